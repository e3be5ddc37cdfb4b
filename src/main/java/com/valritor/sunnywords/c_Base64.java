package com.valritor.sunnywords;

/**
 * Standard Base64 (A-Z a-z 0-9 + /, padded with =) over byte values 0..255.
 */
class c_Base64{
	static String m_ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	/**
	 * Characters outside the alphabet (whitespace, padding) are skipped; bits left over after the
	 * last whole byte are dropped.
	 */
	public static int[] m_decode(String t_s){
		// An upper bound: 4 characters give at most 3 bytes, and +1 covers lengths that are not a
		// multiple of 4.
		int[] t_out=new int[t_s.length()*3/4+1];
		int t_n=0;
		int t_bits=0;
		int t_count=0;
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			int t_v=m_ALPHABET.indexOf(t_s.charAt(t_i));
			if(t_v==-1){
				continue;
			}
			// Only the low t_count bits are still unread (at most 12), so bits pushed off the top
			// of the int are never needed.
			t_bits=(t_bits<<6)|t_v;
			t_count+=6;
			if(t_count>=8){
				t_count-=8;
				// "TQ" gives 19 and 16: of the 12 bits, the first 8 make 77, and the last 4 are
				// dropped.
				t_out[t_n]=(t_bits>>t_count)&255;
				t_n+=1;
			}
		}
		int[] t_result=new int[t_n];
		System.arraycopy(t_out,0,t_result,0,t_n);
		return t_result;
	}
	/**
	 * Only the low 8 bits of each value are encoded.
	 */
	public static String m_encode(int[] t_data){
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<t_data.length;t_i=t_i+3){
			// Three bytes make 24 bits, read as four 6-bit indexes.
			int t_b=(t_data[t_i]&255)<<16;
			if(t_i+1<t_data.length){
				t_b|=(t_data[t_i+1]&255)<<8;
			}
			if(t_i+2<t_data.length){
				t_b|=t_data[t_i+2]&255;
			}
			t_sb.append(m_ALPHABET.charAt((t_b>>18)&63));
			t_sb.append(m_ALPHABET.charAt((t_b>>12)&63));
			// One trailing byte gives two characters plus "=="; two trailing bytes give three
			// characters plus "=".
			t_sb.append(t_i+1<t_data.length?m_ALPHABET.charAt((t_b>>6)&63):'=');
			t_sb.append(t_i+2<t_data.length?m_ALPHABET.charAt(t_b&63):'=');
		}
		return t_sb.toString();
	}
}
