/*
 * Orders c_Node2d objects by z-order difference; for example, lhs 3 and rhs 5 give -2, so lhs
 * sorts first.
 */
package com.valritor.sunnywords;

class c_NodeComparator extends c_IComparator{
	public final c_NodeComparator m_NodeComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	public final int p_Compare3(Object t_lhs,Object t_rhs){
		return bb_std_lang.as(c_Node2d.class,t_lhs).p_zOrder()-bb_std_lang.as(c_Node2d.class,t_rhs).p_zOrder();
	}
}
