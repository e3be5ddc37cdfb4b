/*
 * Builds a JSON array on a c_List and writes it back out in list order; the two p_Contains methods
 * scan linearly and match only items of the searched type.
 */
package com.valritor.sunnywords;

/**
 * JSON array: items in insertion order on a c_List.
 */
class c_JSONArray extends c_JSONDataItem{
	c_List m_values=new c_List().m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	public final void p_AddPrim6(int t_value){
		m_values.p_AddLast(new c_JSONInteger().m_JSONInteger_new(t_value));
	}
	/**
	 * True when a string item equals t_value.
	 */
	public final boolean p_Contains(String t_value){
		c_Enumerator t_enumerator=m_values.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_JSONDataItem t_item=t_enumerator.p_NextObject();
			// An integer 5 never matches the string "5"; item type must agree as well as value.
			if(t_item instanceof c_JSONString && ((c_JSONString)t_item).m_value.equals(t_value)){
				return true;
			}
		}
		return false;
	}
	/**
	 * True when an integer item equals t_value.
	 */
	public final boolean p_Contains3(int t_value){
		c_Enumerator t_enumerator=m_values.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_JSONDataItem t_item=t_enumerator.p_NextObject();
			if(t_item instanceof c_JSONInteger && ((c_JSONInteger)t_item).m_value==t_value){
				return true;
			}
		}
		return false;
	}
	public final String p_ToJSONString(){
		StringBuilder t_sb=new StringBuilder("[");
		c_Enumerator t_enumerator=m_values.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			// Any length beyond the opening bracket means an item was already written, so a comma
			// goes first: [1,2].
			if(t_sb.length()>1){
				t_sb.append(',');
			}
			t_sb.append(t_enumerator.p_NextObject().p_ToJSONString());
		}
		return t_sb.append(']').toString();
	}
}
