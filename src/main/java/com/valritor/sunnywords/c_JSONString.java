/*
 * JSON string item; p_ToJSONString quotes its value through the static m_Quote, which c_JSONObject
 * also uses to quote its keys.
 */
package com.valritor.sunnywords;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	public final String p_ToJSONString(){
		return m_Quote(m_value);
	}
	/**
	 * Quoted JSON string; quote, backslash, control and non-ASCII characters are escaped, so the
	 * result is plain ASCII.
	 */
	public static String m_Quote(String t_s){
		StringBuilder t_sb=new StringBuilder("\"");
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			char t_c=t_s.charAt(t_i);
			if(t_c=='"' || t_c=='\\'){
				t_sb.append('\\').append(t_c);
			}else if(t_c=='\n'){
				t_sb.append("\\n");
			}else if(t_c=='\r'){
				t_sb.append("\\r");
			}else if(t_c=='\t'){
				t_sb.append("\\t");
			}else if(t_c<32 || t_c>126){
				t_sb.append("\\u");
				for(int t_k=12;t_k>=0;t_k=t_k-4){
					t_sb.append("0123456789abcdef".charAt((t_c>>t_k)&15));
				}
			}else{
				t_sb.append(t_c);
			}
		}
		return t_sb.append('"').toString();
	}
}
