package com.valritor.sunnywords;

/**
 * Any JSON value: object, array, string, number, true/false or null.
 */
abstract class c_JSONDataItem{
	public final c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	/**
	 * Each subclass writes itself; arrays and objects call this on their items.
	 */
	public abstract String p_ToJSONString();
}
