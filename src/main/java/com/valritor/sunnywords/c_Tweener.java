package com.valritor.sunnywords;

/**
 * Easing function: value at elapsed time t for start b, change c and duration d.
 */
interface c_Tweener{
	/**
	 * t and d must share a unit; c is the change from b, not the end value.
	 */
	float p_Do(float t,float b,float c,float d);
}
