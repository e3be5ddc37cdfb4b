/*
 * Exponential ease-out from b toward b+c over d: t=0 gives 2^0=1 and returns b, while t/d=0.1
 * gives 2^-1, which returns b+0.5c.
 */
package com.valritor.sunnywords;

class c_EaseOutExpo implements c_Tweener{
	public final c_EaseOutExpo m_EaseOutExpo_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		return c*(-(float)Math.pow(2.0,-10.0f*t/d)+1.0f)+b;
	}
}
