/*
 * Abstract iterator over c_PuzzleConfig items; check p_HasNext before each p_NextObject.
 */
package com.valritor.sunnywords;

abstract class c_IEnumerator2{
	public final c_IEnumerator2 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_PuzzleConfig p_NextObject();
}
