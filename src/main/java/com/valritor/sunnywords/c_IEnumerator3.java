/*
 * Abstract iterator over c_WordData items; check p_HasNext before each p_NextObject.
 */
package com.valritor.sunnywords;

abstract class c_IEnumerator3{
	public final c_IEnumerator3 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_WordData p_NextObject();
}
