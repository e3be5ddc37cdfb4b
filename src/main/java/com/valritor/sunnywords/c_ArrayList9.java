/*
 * Queue-like list of c_JSONObject: objects are appended at the back by p_Add8 and taken from the
 * front by p_RemoveFirst.
 */
package com.valritor.sunnywords;

/**
 * Growing array list of c_JSONObject.
 */
class c_ArrayList9{
	c_JSONObject[] m_elements=new c_JSONObject[8];
	int m_size=0;
	public final c_ArrayList9 m_ArrayList_new(){
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final boolean p_Add8(c_JSONObject t_o){
		if(m_size==m_elements.length){
			c_JSONObject[] t_grown=new c_JSONObject[m_size*2+8];
			System.arraycopy(m_elements,0,t_grown,0,m_size);
			m_elements=t_grown;
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
	public final c_JSONObject p_RemoveAt(int t_index){
		c_JSONObject t_o=m_elements[t_index];
		System.arraycopy(m_elements,t_index+1,m_elements,t_index,m_size-t_index-1);
		m_size-=1;
		m_elements[m_size]=null;
		return t_o;
	}
	/**
	 * Each call shifts all remaining elements down by one. On an empty list the copy length is -1,
	 * so System.arraycopy throws.
	 */
	public final c_JSONObject p_RemoveFirst(){
		return p_RemoveAt(0);
	}
}
