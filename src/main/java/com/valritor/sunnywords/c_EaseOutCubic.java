/*
 * Cubic ease-out from b to b+c over d; at t=0 the shifted t is -1, giving c*0+b = b.
 */
package com.valritor.sunnywords;

class c_EaseOutCubic implements c_Tweener{
	public final c_EaseOutCubic m_EaseOutCubic_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		t=t/d-1.0f;
		return c*(t*t*t+1.0f)+b;
	}
}
