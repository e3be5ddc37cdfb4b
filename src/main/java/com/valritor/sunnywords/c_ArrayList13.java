/*
 * List of c_GridTile that is filled by appending, walked with c_ArrayListEnumerator5 and emptied
 * with p_Clear so it can be filled again.
 */
package com.valritor.sunnywords;

/**
 * Growing array list of c_GridTile.
 */
class c_ArrayList13{
	c_GridTile[] m_elements=new c_GridTile[8];
	int m_size=0;
	public final c_ArrayList13 m_ArrayList_new(){
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_GridTile p_Get2(int t_index){
		return m_elements[t_index];
	}
	public final boolean p_Add12(c_GridTile t_o){
		if(m_size==m_elements.length){
			c_GridTile[] t_grown=new c_GridTile[m_size*2+8];
			System.arraycopy(m_elements,0,t_grown,0,m_size);
			m_elements=t_grown;
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
	/**
	 * Nulls only the used slots so the tiles can be freed, and keeps the grown array for the next
	 * fill.
	 */
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_size=0;
	}
	public final c_IEnumerator5 p_ObjectEnumerator(){
		return new c_ArrayListEnumerator5().m_ArrayListEnumerator_new(this);
	}
}
