/*
 * Plain float rectangle given by its left, top, right and bottom edges, all zero until set.
 */
package com.valritor.sunnywords;

class c_RectF {
	float m_left;
	float m_top;
	float m_right;
	float m_bottom;
	
	public c_RectF() {
		m_left = 0.0f;
		m_top = 0.0f;
		m_right = 0.0f;
		m_bottom = 0.0f;
	}
	
	public final c_RectF m_RectF_new2( float aleft, float atop, float aright, float abottom ) {
		this.p_set( aleft, atop, aright, abottom );
		return this;
	}
	
	public final c_RectF m_RectF_new() {
		return this;
	}
	
	/**
	 * Stores the four edges as given, without putting them in order; always returns 0.
	 */
	public final int p_set( float aleft, float atop, float aright, float abottom ) {
		this.m_left = aleft;
		this.m_top = atop;
		this.m_right = aright;
		this.m_bottom = abottom;
		return 0;
	}
}
