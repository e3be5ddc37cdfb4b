package com.valritor.sunnywords;

/**
 * Set of strings, kept as the keys of a String to Object map.
 */
class c_StringSet{
	c_StringMap3 m_map=new c_StringMap3().m_StringMap_new();
	public final c_StringSet m_StringSet_new(){
		return this;
	}
	public final boolean p_Contains(String t_value){
		return m_map.p_Contains(t_value);
	}
	/**
	 * True when the value was not in the set yet.
	 */
	public final boolean p_Insert(String t_value){
		// The map value is always null, because only the key marks membership. Inserting an
		// existing string changes nothing and returns false.
		return m_map.p_Insert(t_value,null);
	}
}
