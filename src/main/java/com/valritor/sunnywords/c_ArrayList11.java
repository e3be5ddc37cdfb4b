/*
 * Appends c_MarkerData and hands out c_ArrayListEnumerator4. That enumerator reads the size on
 * each step, so markers appended during a walk are still visited.
 */
package com.valritor.sunnywords;

/**
 * Growing array list of c_MarkerData.
 */
class c_ArrayList11{
	c_MarkerData[] m_elements=new c_MarkerData[8];
	int m_size=0;
	public final c_ArrayList11 m_ArrayList_new(){
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_MarkerData p_Get2(int t_index){
		return m_elements[t_index];
	}
	public final boolean p_Add10(c_MarkerData t_o){
		if(m_size==m_elements.length){
			// Grows to twice the size plus 8, for example from 8 to 24, and keeps the order.
			c_MarkerData[] t_grown=new c_MarkerData[m_size*2+8];
			System.arraycopy(m_elements,0,t_grown,0,m_size);
			m_elements=t_grown;
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
	public final c_IEnumerator4 p_ObjectEnumerator(){
		return new c_ArrayListEnumerator4().m_ArrayListEnumerator_new(this);
	}
}
