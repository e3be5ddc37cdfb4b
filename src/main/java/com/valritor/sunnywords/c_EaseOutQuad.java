/*
 * Quadratic ease-out from b to b+c over d; at t/d=0.5 it returns b+0.75c, from -c*0.5*(-1.5).
 */
package com.valritor.sunnywords;

class c_EaseOutQuad implements c_Tweener{
	public final c_EaseOutQuad m_EaseOutQuad_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		t=t/d;
		return -c*t*(t-2.0f)+b;
	}
}
