package com.valritor.sunnywords;

/**
 * Growing array list of c_WordData, searched by identity.
 */
class c_ArrayList10{
	c_WordData[] m_elements=new c_WordData[8];
	int m_size=0;
	public final c_ArrayList10 m_ArrayList_new(){
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_WordData p_Get2(int t_index){
		return m_elements[t_index];
	}
	public final boolean p_Add9(c_WordData t_o){
		if(m_size==m_elements.length){
			c_WordData[] t_grown=new c_WordData[m_size*2+8];
			System.arraycopy(m_elements,0,t_grown,0,m_size);
			m_elements=t_grown;
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
	public final boolean p_AddAll(c_ArrayList10 t_c){
		// The size is read on every pass, so t_c must not be this list, or the loop never ends.
		for(int t_i=0;t_i<t_c.p_Size();t_i=t_i+1){
			p_Add9(t_c.p_Get2(t_i));
		}
		// True when anything was added.
		return t_c.p_Size()>0;
	}
	/**
	 * Stable insertion sort by t_comp.p_Compare3, descending when t_reverse is true; equal
	 * elements keep their order either way.
	 */
	public final void p_Sort(boolean t_reverse,c_IComparator t_comp){
		for(int t_i=1;t_i<m_size;t_i=t_i+1){
			c_WordData t_o=m_elements[t_i];
			int t_j=t_i-1;
			while(t_j>=0){
				int t_cmp=t_comp.p_Compare3(m_elements[t_j],t_o);
				if(t_reverse){
					// Negating each comparison gives descending order and keeps equal elements in
					// their input order.
					t_cmp=-t_cmp;
				}
				// Stopping on equal keeps equal elements in order; this is what makes the sort
				// stable.
				if(t_cmp<=0){
					break;
				}
				m_elements[t_j+1]=m_elements[t_j];
				t_j-=1;
			}
			m_elements[t_j+1]=t_o;
		}
	}
	/**
	 * Index of the first element identical to t_o, or -1.
	 */
	public final int p_IndexOf2(c_WordData t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}
	public final c_IEnumerator3 p_ObjectEnumerator(){
		return new c_ArrayListEnumerator3().m_ArrayListEnumerator_new(this);
	}
}
