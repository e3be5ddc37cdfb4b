/*
 * Eases from b toward b+c over duration d, overshooting past the end before settling; the
 * overshoot size comes from the shared bb_tweening.g_Bounce, so changing that global changes every
 * call. At t=d the shifted t is 0, giving c*(0+1)+b = b+c.
 */
package com.valritor.sunnywords;

class c_EaseOutBack implements c_Tweener{
	public final c_EaseOutBack m_EaseOutBack_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		t=t/d-1.0f;
		return c*(t*t*((bb_tweening.g_Bounce+1.0f)*t+bb_tweening.g_Bounce)+1.0f)+b;
	}
}
