/*
 * Quintic ease-out from b to b+c over d; at t/d=0.5 the shifted t is -0.5, which returns
 * b+0.96875c.
 */
package com.valritor.sunnywords;

class c_EaseOutQuint implements c_Tweener{
	public final c_EaseOutQuint m_EaseOutQuint_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		t=t/d-1.0f;
		return c*(t*t*t*t*t+1.0f)+b;
	}
}
