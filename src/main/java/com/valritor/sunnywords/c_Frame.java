/*
 * Holds an integer x and y coordinate pair set by the constructor.
 */
package com.valritor.sunnywords;

class c_Frame{
	int m_x;
	int m_y;
	public final c_Frame m_Frame_new(int t_x,int t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
	public final c_Frame m_Frame_new2(){
		return this;
	}
}
