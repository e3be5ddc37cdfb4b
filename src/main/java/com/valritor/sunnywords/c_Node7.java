package com.valritor.sunnywords;

/**
 * Holds a binary tree node with an int key, a c_DisplayMode value, a colour and parent/child
 * links; the constructor sets all of these except the child links.
 */
class c_Node7{
	int m_key;
	c_Node7 m_right;
	c_Node7 m_left;
	c_DisplayMode m_value;
	int m_color;
	c_Node7 m_parent;
	public final c_Node7 m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node7 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node7 m_Node_new2(){
		return this;
	}
}
