package com.valritor.sunnywords;

/**
 * Strict JSON reader; each read* method returns null on a syntax error, and the JSON null
 * literal is a c_JSONNull, so null always means "not JSON".
 */
class c_JSONData{
	String m_text="";
	int m_pos=0;
	public final c_JSONData m_JSONData_new(String t_text){
		m_text=t_text;
		return this;
	}
	/**
	 * The value of the whole text, or null when it is not one JSON value (trailing text included).
	 */
	public static c_JSONDataItem m_ReadJSON(String t_jsonString){
		c_JSONData t_reader=new c_JSONData().m_JSONData_new(t_jsonString);
		c_JSONDataItem t_item=t_reader.p_ReadValue();
		// Trailing text such as the 2 in "1 2" makes the whole read fail.
		if(t_item==null || t_reader.p_SkipWhitespace()!=-1){
			return null;
		}
		return t_item;
	}
	/**
	 * Moves past spaces, tabs and line breaks; returns the next character, or -1 at the end.
	 */
	public final int p_SkipWhitespace(){
		while(m_pos<m_text.length()){
			char t_c=m_text.charAt(m_pos);
			// Only the four JSON whitespace characters are skipped; anything else stops here.
			if(t_c!=' ' && t_c!='\t' && t_c!='\n' && t_c!='\r'){
				return t_c;
			}
			m_pos+=1;
		}
		return -1;
	}
	public final c_JSONDataItem p_ReadValue(){
		int t_c=p_SkipWhitespace();
		if(t_c=='{'){
			return p_ReadObject();
		}
		if(t_c=='['){
			return p_ReadArray();
		}
		if(t_c=='"'){
			String t_s=p_ReadString();
			if(t_s==null){
				return null;
			}
			return new c_JSONString().m_JSONString_new(t_s);
		}
		// Literals match by prefix, so "trueX" reads true and leaves X for the caller to reject.
		if(m_text.startsWith("true",m_pos)){
			m_pos+=4;
			return new c_JSONBool().m_JSONBool_new(true);
		}
		if(m_text.startsWith("false",m_pos)){
			m_pos+=5;
			return new c_JSONBool().m_JSONBool_new(false);
		}
		if(m_text.startsWith("null",m_pos)){
			m_pos+=4;
			return new c_JSONNull().m_JSONNull_new();
		}
		// Anything else must be a number; p_ReadNumber gives null otherwise.
		return p_ReadNumber();
	}
	public final c_JSONDataItem p_ReadObject(){
		c_JSONObject t_obj=new c_JSONObject().m_JSONObject_new();
		// Steps over the '{' that p_ReadValue saw.
		m_pos+=1;
		if(p_SkipWhitespace()=='}'){
			m_pos+=1;
			return t_obj;
		}
		while(true){
			if(p_SkipWhitespace()!='"'){
				return null;
			}
			String t_key=p_ReadString();
			if(t_key==null || p_SkipWhitespace()!=':'){
				return null;
			}
			m_pos+=1;
			c_JSONDataItem t_value=p_ReadValue();
			if(t_value==null){
				return null;
			}
			// A repeated key keeps its last value.
			t_obj.p_AddItem(t_key,t_value);
			int t_c=p_SkipWhitespace();
			// Steps past the separator before checking it; a wrong one ends in null, so the
			// position no longer matters.
			m_pos+=1;
			if(t_c=='}'){
				return t_obj;
			}
			if(t_c!=','){
				return null;
			}
		}
	}
	public final c_JSONDataItem p_ReadArray(){
		c_JSONArray t_arr=new c_JSONArray().m_JSONArray_new();
		m_pos+=1;
		if(p_SkipWhitespace()==']'){
			m_pos+=1;
			return t_arr;
		}
		while(true){
			c_JSONDataItem t_value=p_ReadValue();
			if(t_value==null){
				return null;
			}
			t_arr.m_values.p_AddLast(t_value);
			int t_c=p_SkipWhitespace();
			m_pos+=1;
			if(t_c==']'){
				return t_arr;
			}
			if(t_c!=','){
				return null;
			}
		}
	}
	/**
	 * Reads from the opening quote to the closing one; escapes \" \\ \/ \b \f \n \r \t and \\uXXXX.
	 * A raw control character, a bad escape or a missing closing quote gives null.
	 */
	public final String p_ReadString(){
		StringBuilder t_sb=new StringBuilder();
		m_pos+=1;
		while(m_pos<m_text.length()){
			char t_c=m_text.charAt(m_pos);
			m_pos+=1;
			if(t_c=='"'){
				return t_sb.toString();
			}
			if(t_c<32){
				return null;
			}
			if(t_c!='\\'){
				t_sb.append(t_c);
				continue;
			}
			if(m_pos>=m_text.length()){
				return null;
			}
			char t_e=m_text.charAt(m_pos);
			m_pos+=1;
			// The escape letter's index picks the character at the same index in the second
			// string.
			int t_k="\"\\/bfnrt".indexOf(t_e);
			if(t_k!=-1){
				t_sb.append("\"\\/\b\f\n\r\t".charAt(t_k));
			}else if(t_e=='u' && m_pos+4<=m_text.length()){
				int t_code=0;
				for(int t_i=0;t_i<4;t_i=t_i+1){
					// Indexes 16..21 are A-F; minus 6 maps them to 10..15, e.g. 'C' at index 18
					// gives 12.
					int t_d="0123456789abcdefABCDEF".indexOf(m_text.charAt(m_pos));
					if(t_d==-1){
						return null;
					}
					if(t_d>15){
						t_d-=6;
					}
					t_code=t_code*16+t_d;
					m_pos+=1;
				}
				// Surrogate pairs pass through as two separate chars.
				t_sb.append((char)t_code);
			}else{
				return null;
			}
		}
		return null;
	}
	/**
	 * -?(0|[1-9][0-9]*)(.[0-9]+)?([eE][+-]?[0-9]+)?; a plain integer in int range becomes a
	 * c_JSONInteger, anything else a c_JSONFloat.
	 */
	public final c_JSONDataItem p_ReadNumber(){
		int t_start=m_pos;
		boolean t_isInt=true;
		if(p_Peek()=='-'){
			m_pos+=1;
		}
		// A leading 0 takes no more digits: in "012" only the 0 is read, and the caller rejects
		// the rest.
		if(p_Peek()=='0'){
			m_pos+=1;
		}else if(p_SkipDigits()==0){
			return null;
		}
		if(p_Peek()=='.'){
			m_pos+=1;
			t_isInt=false;
			if(p_SkipDigits()==0){
				return null;
			}
		}
		if(p_Peek()=='e' || p_Peek()=='E'){
			m_pos+=1;
			t_isInt=false;
			if(p_Peek()=='+' || p_Peek()=='-'){
				m_pos+=1;
			}
			if(p_SkipDigits()==0){
				return null;
			}
		}
		// Only the span checked above is parsed, so parseDouble cannot throw here.
		double t_d=Double.parseDouble(m_text.substring(t_start,m_pos));
		// An integer outside int range, e.g. 2147483648, becomes a c_JSONFloat.
		if(t_isInt && t_d>=-2147483648.0 && t_d<=2147483647.0){
			return new c_JSONInteger().m_JSONInteger_new((int)t_d);
		}
		return new c_JSONFloat().m_JSONFloat_new((float)t_d);
	}
	public final int p_Peek(){
		if(m_pos<m_text.length()){
			return m_text.charAt(m_pos);
		}
		return -1;
	}
	public final int p_SkipDigits(){
		int t_start=m_pos;
		while(p_Peek()>='0' && p_Peek()<='9'){
			m_pos+=1;
		}
		return m_pos-t_start;
	}
}
