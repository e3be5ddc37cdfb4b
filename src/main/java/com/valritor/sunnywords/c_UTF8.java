package com.valritor.sunnywords;

class c_UTF8{
	/**
	 * UTF-8 bytes to UTF-16 code units for fromChars; characters above U+FFFF become surrogate
	 * pairs, and a malformed or cut-off sequence gives U+FFFD.
	 */
	public static int[] m_decode(int[] t_data){
		// The output has at most one unit per input byte: a four-byte sequence gives only two
		// units, so this buffer never overflows.
		int[] t_out=new int[t_data.length];
		int t_n=0;
		int t_i=0;
		while(t_i<t_data.length){
			int t_c=t_data[t_i];
			int t_extra=0;
			if(t_c>=0xf0 && t_c<0xf8){
				t_extra=3;
				t_c&=0x07;
			}else if(t_c>=0xe0 && t_c<0xf0){
				t_extra=2;
				t_c&=0x0f;
			}else if(t_c>=0xc0 && t_c<0xe0){
				t_extra=1;
				t_c&=0x1f;
			}else if(t_c>=0x80){
				t_c=0xfffd;
			}
			t_i+=1;
			for(int t_k=0;t_k<t_extra;t_k=t_k+1){
				// A missing or non-continuation byte ends the character as U+FFFD. That byte is
				// not consumed, so it starts the next character.
				if(t_i>=t_data.length || (t_data[t_i]&0xc0)!=0x80){
					t_c=0xfffd;
					break;
				}
				t_c=(t_c<<6)|(t_data[t_i]&0x3f);
				t_i+=1;
			}
			if(t_c>0xffff){
				t_c-=0x10000;
				// Example: U+1F600 minus 0x10000 is 0xF600, which gives 0xD83D and 0xDE00.
				t_out[t_n]=0xd800+(t_c>>10);
				t_out[t_n+1]=0xdc00+(t_c&0x3ff);
				t_n+=2;
			}else{
				t_out[t_n]=t_c;
				t_n+=1;
			}
		}
		int[] t_result=new int[t_n];
		System.arraycopy(t_out,0,t_result,0,t_n);
		return t_result;
	}
}
