// Stands in for mojo.app DisplayMode: a display size.
package com.valritor.sunnywords;

class c_DisplayMode{
	int m_width;
	int m_height;
	public c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		m_width=t_width;
		m_height=t_height;
		return this;
	}
}
