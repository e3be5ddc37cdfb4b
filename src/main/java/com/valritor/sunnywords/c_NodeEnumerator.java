/*
 * Iterates c_Node objects by following p_NextNode from a start node until it reaches null;
 * p_NextObject returns the current node and then advances.
 */
package com.valritor.sunnywords;

class c_NodeEnumerator{
	c_Node m_node;
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node t_node){
		this.m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return this.m_node!=null;
	}
	public final c_Node p_NextObject(){
		c_Node t_current=this.m_node;
		this.m_node=this.m_node.p_NextNode();
		return t_current;
	}
	public final c_NodeEnumerator m_NodeEnumerator_new2(){
		return this;
	}
}
