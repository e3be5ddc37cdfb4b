// Stands in for the Monkey language runtime (the Java target's lang module): the members the translated code uses.
package com.valritor.sunnywords;

class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;
	static final int[] emptyIntArray=new int[0];
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		java.util.Arrays.fill(t_arr,"");
		return t_arr;
	}
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	/** Negative indices count from the end; both ends are clamped to the string. */
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		if(t_from<0){
			t_from=Math.max(0,t_from+t_len);
		}else if(t_from>t_len){
			t_from=t_len;
		}
		if(t_term<0){
			t_term=Math.max(0,t_term+t_len);
		}else if(t_term>t_len){
			t_term=t_len;
		}
		return t_term>t_from?t_str.substring(t_from,t_term):"";
	}
	/** Keeps empty entries; an empty separator splits into single characters. */
	public static String[] split(String t_str,String t_sep){
		if(t_sep.length()==0){
			String[] t_chars=new String[t_str.length()];
			for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
				t_chars[t_i]=String.valueOf(t_str.charAt(t_i));
			}
			return t_chars;
		}
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<>();
		int t_start=0;
		int t_at;
		while((t_at=t_str.indexOf(t_sep,t_start))!=-1){
			t_parts.add(t_str.substring(t_start,t_at));
			t_start=t_at+t_sep.length();
		}
		t_parts.add(t_str.substring(t_start));
		return t_parts.toArray(new String[0]);
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	/** One UTF-16 code unit per int, as Monkey strings are. */
	public static String fromChars(int[] t_chars){
		char[] t_buf=new char[t_chars.length];
		for(int t_i=0;t_i<t_buf.length;t_i=t_i+1){
			t_buf[t_i]=(char)t_chars[t_i];
		}
		return new String(t_buf);
	}
	public static int[] toChars(String t_str){
		int[] t_chars=new int[t_str.length()];
		for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
			t_chars[t_i]=t_str.charAt(t_i);
		}
		return t_chars;
	}
	public static int length(Object t_arr){
		return java.lang.reflect.Array.getLength(t_arr);
	}
	public static <T> T as(Class<T> t_c,Object t_o){
		return t_c.isInstance(t_o)?t_c.cast(t_o):null;
	}
}
