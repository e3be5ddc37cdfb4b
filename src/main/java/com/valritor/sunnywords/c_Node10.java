package com.valritor.sunnywords;

/**
 * Map tree node with string key and bitmap font value.
 */
class c_Node10{
	String m_key="";
	c_Node10 m_right;
	c_Node10 m_left;
	c_BitmapFont m_value;
	int m_color;
	c_Node10 m_parent;
	/**
	 * Children start null; only the key, value, colour and parent are set here.
	 */
	public final c_Node10 m_Node_new(String t_key,c_BitmapFont t_value,int t_color,c_Node10 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
