package com.valritor.sunnywords;

/**
 * Walks a c_ArrayList2 by index from the front; the size is read on every call.
 */
class c_ArrayListEnumerator2 extends c_IEnumerator2{
	c_ArrayList2 m_list;
	int m_index=0;
	public final c_ArrayListEnumerator2 m_ArrayListEnumerator_new(c_ArrayList2 t_list){
		super.m_IEnumerator_new();
		m_list=t_list;
		return this;
	}
	public final boolean p_HasNext(){
		// The size is read on each call, so items added while walking are visited, and a removal
		// skips the next item.
		return m_index<m_list.p_Size();
	}
	public final c_PuzzleConfig p_NextObject(){
		m_index+=1;
		return m_list.p_Get2(m_index-1);
	}
}
