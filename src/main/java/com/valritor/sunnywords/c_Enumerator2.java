/*
 * Yields the Product entries of a stack by index, from 0 up to p_Length2, reading the stack's data
 * array directly.
 */
package com.valritor.sunnywords;

class c_Enumerator2{
	c_Stack3 m_stack;
	int m_index;
	public final c_Enumerator2 m_Enumerator_new(c_Stack3 t_stack){
		m_stack=t_stack;
		return this;
	}
	public final c_Enumerator2 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length2();
	}
	/**
	 * The index is advanced first and the previous slot returned, so the first call returns
	 * m_data[0]; it does no bounds check, so it relies on p_HasNext.
	 */
	public final c_Product p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
