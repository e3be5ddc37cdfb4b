package com.valritor.sunnywords;

class bb_utilities{
	/**
	 * Replaces each "{i}" with t_params[i]: ("Get {0} coins",{"50"}) gives "Get 50 coins".
	 */
	public static String g_formatString(String t_s,String[] t_params){
		for(int t_i=0;t_i<t_params.length;t_i=t_i+1){
			// Placeholders are replaced in index order, so a parameter that itself contains "{1}"
			// is replaced again by the next pass.
			t_s=t_s.replace("{"+String.valueOf(t_i)+"}",t_params[t_i]);
		}
		return t_s;
	}
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
	/**
	 * Maps any angle in degrees into [0,360), e.g. -90 gives 270 and 720 gives 0.
	 */
	public static float g_normalizeAngle(float t_angle){
		// Java's % keeps the sign of the dividend: -90%360 is -90, and the next step adds 360.
		t_angle=t_angle%360.0f;
		if(t_angle<0.0f){
			t_angle+=360.0f;
		}
		// A tiny negative angle plus 360 can round up to exactly 360.
		if(t_angle>=360.0f){
			t_angle-=360.0f;
		}
		return t_angle;
	}
	/**
	 * Repeats t_pad until t_s is at least t_len long, on the right when t_right is true, else on
	 * the left: ("5","0",2,false) gives "05".
	 */
	public static String g_padString(String t_s,String t_pad,int t_len,boolean t_right){
		// t_pad must not be empty while t_s is shorter than t_len. A pad of several characters can
		// overshoot t_len.
		while(t_s.length()<t_len){
			if(t_right){
				t_s=t_s+t_pad;
			}else{
				t_s=t_pad+t_s;
			}
		}
		return t_s;
	}
	/**
	 * Upper-cases t_s; for German every ß stays as it is instead of turning into SS.
	 */
	public static String g_toUpperWithEszett(String t_s,boolean t_isGerman){
		if(!t_isGerman){
			return t_s.toUpperCase();
		}
		String t_result="";
		int t_start=0;
		int t_i=t_s.indexOf("\u00df");
		while(t_i!=-1){
			t_result=t_result+t_s.substring(t_start,t_i).toUpperCase()+"\u00df";
			// ß is a single char, so the next piece starts right after it.
			t_start=t_i+1;
			t_i=t_s.indexOf("\u00df",t_start);
		}
		return t_result+t_s.substring(t_start).toUpperCase();
	}
	/**
	 * Wraps t_n into t_min..t_max, both ends included: with 0..9, 10 gives 0, -1 gives 9 and 23
	 * gives 3.
	 */
	public static int g_wrapNumber(int t_n,int t_min,int t_max){
		// t_max must be at least t_min; otherwise t_range is zero or negative.
		int t_range=t_max-t_min+1;
		int t_r=(t_n-t_min)%t_range;
		// For t_n below t_min the remainder is negative: -1 with 0..9 gives -1, plus 10 gives 9.
		if(t_r<0){
			t_r+=t_range;
		}
		return t_min+t_r;
	}
}
