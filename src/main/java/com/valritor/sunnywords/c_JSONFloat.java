package com.valritor.sunnywords;

class c_JSONFloat extends c_JSONDataItem{
	/**
	 * Single precision, so only about seven significant digits survive a read.
	 */
	float m_value=0.0f;
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	/**
	 * Always has a fraction or exponent ("2.0", "1.0E10"), so it reads back as a float.
	 */
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
