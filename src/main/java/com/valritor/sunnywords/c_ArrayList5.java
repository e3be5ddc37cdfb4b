package com.valritor.sunnywords;

/**
 * Growing array list of c_Action, searched by identity.
 */
class c_ArrayList5{
	c_Action[] m_elements=new c_Action[8];
	int m_size=0;
	public final c_ArrayList5 m_ArrayList_new(){
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_Action p_Get2(int t_index){
		return m_elements[t_index];
	}
	public final boolean p_Add4(c_Action t_o){
		if(m_size==m_elements.length){
			c_Action[] t_grown=new c_Action[m_size*2+8];
			System.arraycopy(m_elements,0,t_grown,0,m_size);
			m_elements=t_grown;
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
	/**
	 * Index of the first element identical to t_o, or -1.
	 */
	public final int p_IndexOf(c_Action t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * The remaining elements keep their order; the last slot is cleared afterwards.
	 */
	public final c_Action p_RemoveAt(int t_index){
		c_Action t_o=m_elements[t_index];
		System.arraycopy(m_elements,t_index+1,m_elements,t_index,m_size-t_index-1);
		m_size-=1;
		m_elements[m_size]=null;
		return t_o;
	}
	/**
	 * Removes the first occurrence; false when t_o is not in the list.
	 */
	public final boolean p_Remove2(c_Action t_o){
		int t_i=p_IndexOf(t_o);
		if(t_i<0){
			return false;
		}
		p_RemoveAt(t_i);
		return true;
	}
	/**
	 * Compares identity, not equality.
	 */
	public final boolean p_Contains6(c_Action t_o){
		return p_IndexOf(t_o)>=0;
	}
	public final void p_Clear(){
		// The used slots are nulled so the actions can be collected; the capacity is kept.
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_size=0;
	}
}
