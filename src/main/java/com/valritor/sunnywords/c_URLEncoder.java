package com.valritor.sunnywords;

class c_URLEncoder{
	/**
	 * Percent-encodes the UTF-8 bytes of a query value, keeping only A-Z a-z 0-9 - _ . ~ as they
	 * are; a space becomes %20.
	 */
	public static String m_encode(String t_s){
		byte[] t_bytes=t_s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+1){
			// Masking turns Java's signed byte into 0..255, so b>>4 stays a valid index into the
			// hex table.
			int t_b=t_bytes[t_i]&255;
			// The RFC 3986 unreserved set; everything else is escaped, including '+', '/' and '='.
			// For example, é becomes %C3%A9.
			if((t_b>=65 && t_b<=90) || (t_b>=97 && t_b<=122) || (t_b>=48 && t_b<=57) || t_b==45 || t_b==95 || t_b==46 || t_b==126){
				t_sb.append((char)t_b);
			}else{
				t_sb.append('%');
				t_sb.append("0123456789ABCDEF".charAt(t_b>>4));
				t_sb.append("0123456789ABCDEF".charAt(t_b&15));
			}
		}
		return t_sb.toString();
	}
}
