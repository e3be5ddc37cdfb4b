/*
 * Walks a circular linked list that starts from its head sentinel and yields each node's parse
 * callback.
 */
package com.valritor.sunnywords;

class c_Enumerator3{
	c_List2 m__list;
	c_Node6 m__curr;
	public final c_Enumerator3 m_Enumerator_new(c_List2 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final c_Enumerator3 m_Enumerator_new2(){
		return this;
	}
	/**
	 * Skips nodes whose successor no longer points back to them, meaning they have been unlinked,
	 * and stops when the head sentinel is reached again; p_NextObject does no skipping of its own.
	 */
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_IParseCallback p_NextObject(){
		c_IParseCallback t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
