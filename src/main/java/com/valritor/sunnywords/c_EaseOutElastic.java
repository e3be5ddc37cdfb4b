/*
 * Elastic ease-out from b to b+c over d that oscillates with decaying size around the end value.
 * It reads and may overwrite the shared globals bb_tweening.g_Power and g_Amplitude, so values
 * written here carry over to later calls.
 */
package com.valritor.sunnywords;

class c_EaseOutElastic implements c_Tweener{
	public final c_EaseOutElastic m_EaseOutElastic_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		// The start returns b before t is normalized, and before any global is touched.
		if(t==0.0f){
			return b;
		}
		t=t/d;
		// After t is normalized, t==d returns the exact end value instead of the oscillating
		// formula.
		if(t==1.0f){
			return b+c;
		}
		// Power is defaulted to 0.3*d only while it is zero; because the default is stored
		// globally, later calls with a different d reuse it.
		if(bb_tweening.g_Power==0.0f){
			bb_tweening.g_Power=d*0.3f;
		}
		float f=.0f;
		// An unset amplitude, or one smaller than |c|, is replaced by c and the phase becomes
		// power/4; otherwise the phase is derived from asin(c/amplitude).
		if(bb_tweening.g_Amplitude==0.0f || bb_tweening.g_Amplitude<bb_math.g_Abs2(c)){
			bb_tweening.g_Amplitude=c;
			f=bb_tweening.g_Power/4.0f;
		}else{
			f=bb_tweening.g_Power/6.28318548f*(float)(Math.asin(c/bb_tweening.g_Amplitude)*bb_std_lang.R2D);
		}
		// 2^(-10t) shrinks the sine swing as t grows, so at t/d=0.5 the swing is amplitude/32, and
		// the +c+b term makes it settle on b+c.
		return bb_tweening.g_Amplitude*(float)Math.pow(2.0,-10.0f*t)*(float)Math.sin((t*d-f)*6.28318548f/bb_tweening.g_Power*bb_std_lang.D2R)+c+b;
	}
}
