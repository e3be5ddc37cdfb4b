/*
 * Eases from b toward b+c over d along a sine of t/d, scaled by fixed constants and passed through
 * D2R; t=0 gives b.
 */
package com.valritor.sunnywords;

class c_EaseOutSine implements c_Tweener{
	public final c_EaseOutSine m_EaseOutSine_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		return c*(float)Math.sin(t/d*1.57079637f*57.29578f*bb_std_lang.D2R)+b;
	}
}
