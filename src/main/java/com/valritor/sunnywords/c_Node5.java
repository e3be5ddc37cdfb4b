/*
 * Holds a binary tree node with string key and value, a colour and parent/child links, and finds
 * the in-order successor of this node.
 */
package com.valritor.sunnywords;

class c_Node5{
	c_Node5 m_left;
	c_Node5 m_right;
	c_Node5 m_parent;
	String m_key="";
	String m_value="";
	int m_color;
	/**
	 * Returns the leftmost node of the right subtree if there is one. Otherwise it climbs until it
	 * leaves a left subtree, returning null past the last node.
	 */
	public final c_Node5 p_NextNode(){
		if(this.m_right!=null){
			c_Node5 t_node=this.m_right;
			while(true){
				if(t_node.m_left==null){
					return t_node;
				}
				t_node=t_node.m_left;
			}
		}else{
			c_Node5 t_node2=this;
			c_Node5 t_parent=this.m_parent;
			while(t_parent!=null && t_node2==t_parent.m_right){
				t_node2=t_parent;
				t_parent=t_parent.m_parent;
			}
			return t_parent;
		}
	}
	public final c_Node5 m_Node_new(String t_key,String t_value,int t_color,c_Node5 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node5 m_Node_new2(){
		return this;
	}
}
