package com.valritor.sunnywords;

/**
 * JSON object: named items kept in key order; primitives are stored as items too.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values=new c_StringMap().m_StringMap_new();
	public c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	/**
	 * Each AddPrim replaces any item already under the name.
	 */
	public void p_AddPrim(String t_name,boolean t_value){
		m_values.p_Set(t_name,new c_JSONBool().m_JSONBool_new(t_value));
	}
	public void p_AddPrim2(String t_name,int t_value){
		m_values.p_Set(t_name,new c_JSONInteger().m_JSONInteger_new(t_value));
	}
	public void p_AddPrim4(String t_name,String t_value){
		m_values.p_Set(t_name,new c_JSONString().m_JSONString_new(t_value));
	}
	/**
	 * Adds or replaces the item under t_name.
	 */
	public void p_AddItem(String t_name,c_JSONDataItem t_item){
		m_values.p_Set(t_name,t_item);
	}
	public void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	/**
	 * The item under t_name, or null when absent.
	 */
	public c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	/**
	 * The string under t_name; t_default when absent or not a string.
	 */
	public String p_GetItem2(String t_name,String t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// A number under t_name gives t_default, not its text.
		if(t_item instanceof c_JSONString){
			return ((c_JSONString)t_item).m_value;
		}
		return t_default;
	}
	/**
	 * The number under t_name (a float is truncated); t_default when absent or not a number.
	 */
	public int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item instanceof c_JSONInteger){
			return ((c_JSONInteger)t_item).m_value;
		}
		if(t_item instanceof c_JSONFloat){
			// The cast truncates toward zero: 2.9 gives 2, -2.9 gives -2.
			return (int)((c_JSONFloat)t_item).m_value;
		}
		return t_default;
	}
	/**
	 * The boolean under t_name; t_default when absent or not true/false.
	 */
	public boolean p_GetItem5(String t_name,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item instanceof c_JSONBool){
			return ((c_JSONBool)t_item).m_value;
		}
		return t_default;
	}
	public String p_ToJSONString(){
		StringBuilder t_sb=new StringBuilder("{");
		c_NodeEnumerator t_enumerator=m_values.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Node t_node=t_enumerator.p_NextObject();
			// Length above 1 means a pair is already written, so a comma goes first.
			if(t_sb.length()>1){
				t_sb.append(',');
			}
			// Keys go through m_Quote too, so they are escaped like string values.
			t_sb.append(c_JSONString.m_Quote(t_node.m_key)).append(':').append(t_node.m_value.p_ToJSONString());
		}
		return t_sb.append('}').toString();
	}
}
