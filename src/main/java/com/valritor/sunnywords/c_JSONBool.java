/*
 * JSON boolean item that serialises to the literal true or false.
 */
package com.valritor.sunnywords;

class c_JSONBool extends c_JSONDataItem{
	boolean m_value=false;
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	public final String p_ToJSONString(){
		if(m_value){
			return "true";
		}
		return "false";
	}
}
