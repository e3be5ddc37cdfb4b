package com.valritor.sunnywords;

/**
 * Seeded linear congruential generator; the same seed always gives the same sequence.
 */
class bb_random{
	static int g_Seed=1234;
	/**
	 * Steps the seed and returns its upper 24 bits as a fraction, so the result is in [0,1).
	 */
	public static float g_Rnd(){
		// Int overflow wraps, which the generator relies on: every step is taken mod 2^32.
		g_Seed=g_Seed*1664525+1013904223;
		// The low 8 bits are the least random in such a generator and are dropped;
		// 0xffffff/16777216 stays below 1.
		return ((g_Seed>>>8)&0xffffff)/16777216.0f;
	}
	/**
	 * The result lies in [0,t_range).
	 */
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
