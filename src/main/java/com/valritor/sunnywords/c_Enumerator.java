/*
 * Walks a circular linked list that starts from its head sentinel and yields the JSON data item of
 * each node.
 */
package com.valritor.sunnywords;

class c_Enumerator{
	c_List m__list;
	c_Node2 m__curr;
	public final c_Enumerator m_Enumerator_new(c_List t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final c_Enumerator m_Enumerator_new2(){
		return this;
	}
	/**
	 * A node whose successor no longer links back to it has been unlinked, so such nodes are
	 * passed over, and reaching the head again means the end; skipping happens only here, so call
	 * this before each p_NextObject.
	 */
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_JSONDataItem p_NextObject(){
		c_JSONDataItem t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
