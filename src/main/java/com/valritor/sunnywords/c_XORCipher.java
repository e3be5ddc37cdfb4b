/*
 * XORs each int with the key's character codes, walking the key backwards from its last character
 * and wrapping, so a three-character key uses positions 2,1,0,2,1,0. Decoding runs the same
 * operation.
 */
package com.valritor.sunnywords;

class c_XORCipher{
	/**
	 * Default key for the one-argument overloads.
	 */
	static String m_key;
	public static int[] m_encode(int[] t_input,String t_key){
		int[] t_result=new int[bb_std_lang.length(t_input)];
		int t_j=t_key.length();
		// Key is applied back to front, cycling
		for(int t_i=0;t_i<bb_std_lang.length(t_input);t_i=t_i+1){
			t_j-=1;
			t_result[t_i]=t_input[t_i]^t_key.charAt(t_j);
			if(t_j==0){
				t_j=t_key.length();
			}
		}
		return t_result;
	}
	public static int[] m_encode2(int[] t_inputCodeList){
		return m_encode(t_inputCodeList,m_key);
	}
	public static int[] m_decode(int[] t_inputCodeList){
		return m_encode2(t_inputCodeList);
	}
	public static int[] m_decode2(int[] t_inputCodeList,String t_key){
		return m_encode(t_inputCodeList,t_key);
	}
}
