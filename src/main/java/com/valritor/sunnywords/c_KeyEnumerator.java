/*
 * Walks c_Node5 keys from a start node, following p_NextNode until it reaches null.
 */
package com.valritor.sunnywords;

class c_KeyEnumerator{
	c_Node5 m_node;
	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node5 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final String p_NextObject(){
		c_Node5 t_current=m_node;
		// Advance before returning, so p_HasNext already sees the following node.
		m_node=m_node.p_NextNode();
		return t_current.m_key;
	}
}
