/*
 * Linear easing: b plus the fraction t/d of change c, so t = d/2 gives b + c/2.
 */
package com.valritor.sunnywords;

class c_LinearTween extends Object implements c_Tweener
{
	public final c_LinearTween m_LinearTween_new()
	{
		return this;
	}
	
	public final float p_Do(float t, float b, float c, float d)
	{
		return c * t / d + b;
	}
}
