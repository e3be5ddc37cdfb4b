package com.valritor.sunnywords;

/**
 * Orders two objects: negative when the first goes before the second, 0 when equal.
 */
abstract class c_IComparator{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	/**
	 * Swapping the two arguments must flip the sign of the result.
	 */
	public abstract int p_Compare3(Object t_o1,Object t_o2);
}
