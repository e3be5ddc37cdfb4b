/*
 * Abstract iterator over c_GridTile items; check p_HasNext before each p_NextObject.
 */
package com.valritor.sunnywords;

abstract class c_IEnumerator5{
	public final c_IEnumerator5 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_GridTile p_NextObject();
}
