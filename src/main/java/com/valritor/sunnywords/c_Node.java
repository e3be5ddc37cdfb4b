/*
 * One tree entry with parent links, which let p_NextNode step to the next node in order without a
 * stack.
 */
package com.valritor.sunnywords;

/**
 * Map tree node with string key and JSON item value, and in-order successor lookup.
 */
class c_Node{
	String m_key="";
	c_Node m_right;
	c_Node m_left;
	c_JSONDataItem m_value;
	int m_color;
	c_Node m_parent;
	public final c_Node p_NextNode(){
		if(this.m_right!=null){
			c_Node t_node=this.m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// No right subtree: climb past ancestors reached from their right side; the first reached
		// from the left is next, and null comes after the last.
		c_Node t_node2=this;
		c_Node t_parent=this.m_parent;
		while(t_parent!=null && t_node2==t_parent.m_right){
			t_node2=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final c_Node m_Node_new(String t_key,c_JSONDataItem t_value,int t_color,c_Node t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
