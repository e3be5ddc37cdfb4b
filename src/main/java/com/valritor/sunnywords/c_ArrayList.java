/*
 * Array-backed list of c_LevelConfig that only appends and reads by index. p_Get2 reads the
 * backing array directly, so an index at or past p_Size but below capacity gives null.
 */
package com.valritor.sunnywords;

/**
 * Growing array list of c_LevelConfig.
 */
class c_ArrayList{
	c_LevelConfig[] m_elements=new c_LevelConfig[8];
	int m_size=0;
	public final c_ArrayList m_ArrayList_new(){
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_LevelConfig p_Get2(int t_index){
		return m_elements[t_index];
	}
	public final boolean p_Add(c_LevelConfig t_o){
		// A full array grows to twice the size plus 8, for example from 8 slots to 24.
		if(m_size==m_elements.length){
			c_LevelConfig[] t_grown=new c_LevelConfig[m_size*2+8];
			System.arraycopy(m_elements,0,t_grown,0,m_size);
			m_elements=t_grown;
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
}
