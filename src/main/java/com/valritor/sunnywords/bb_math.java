/*
 * Small Int and Float helpers with no shared state: absolute value, clamping to a closed range,
 * and the larger or smaller of two values.
 */
package com.valritor.sunnywords;

/**
 * Int and Float helpers; the numbered names are the Float overloads.
 */
class bb_math{
	public static float g_Abs2(float t_x){
		if(t_x>=0.0f){
			return t_x;
		}
		return -t_x;
	}
	/**
	 * The lower bound is checked first, so if t_min exceeds t_max, any t_n below t_min gives
	 * t_min: Clamp(5,10,0) gives 10.
	 */
	public static int g_Clamp(int t_n,int t_min,int t_max){
		if(t_n<t_min){
			return t_min;
		}
		if(t_n>t_max){
			return t_max;
		}
		return t_n;
	}
	public static float g_Clamp2(float t_n,float t_min,float t_max){
		if(t_n<t_min){
			return t_min;
		}
		if(t_n>t_max){
			return t_max;
		}
		return t_n;
	}
	public static int g_Max(int t_x,int t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	/**
	 * On a tie it returns t_y.
	 */
	public static float g_Max2(float t_x,float t_y){
		if(t_x>t_y){
			return t_x;
		}
		return t_y;
	}
	public static float g_Min2(float t_x,float t_y){
		if(t_x<t_y){
			return t_x;
		}
		return t_y;
	}
}
