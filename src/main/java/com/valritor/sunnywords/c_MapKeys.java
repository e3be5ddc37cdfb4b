package com.valritor.sunnywords;

/**
 * The keys of a c_StringMap4, walked in key order.
 */
class c_MapKeys{
	c_StringMap4 m_map;
	public final c_MapKeys m_MapKeys_new(c_StringMap4 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		// Enumeration begins at the map's first node and follows key order.
		return new c_KeyEnumerator().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
