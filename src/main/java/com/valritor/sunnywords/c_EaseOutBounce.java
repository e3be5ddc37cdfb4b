/*
 * Eases from b to b+c over d in four parabolic segments chosen by t/d, each one rising back toward
 * the end value. For example, t/d=0.2 falls in the first segment: 7.5625*0.04 gives 0.3025, so the
 * result is b+0.3025c.
 */
package com.valritor.sunnywords;

class c_EaseOutBounce implements c_Tweener{
	public final c_EaseOutBounce m_EaseOutBounce_new(){
		return this;
	}
	public final float p_Do(float t,float b,float c,float d){
		t=t/d;
		if(t<0.36363637f){
			t=7.5625f*t*t;
		}else{
			if(t<0.72727275f){
				t-=0.54545456f;
				t=7.5625f*t*t+0.75f;
			}else{
				if(t<0.90909094f){
					t-=0.8181818f;
					t=7.5625f*t*t+0.9375f;
				}else{
					t-=0.95454544f;
					t=7.5625f*t*t+0.984375f;
				}
			}
		}
		return c*t+b;
	}
}
