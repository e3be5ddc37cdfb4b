/*
 * Wraps one float value, giving string and float access to it.
 */
package com.valritor.sunnywords;

class c_FloatObject{
	float m_value;
	/**
	 * The int argument is widened to float, so p_ToString of 3 yields "3.0".
	 */
	public final c_FloatObject m_FloatObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value){
		m_value=t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
	public final float p_ToFloat(){
		return m_value;
	}
}
