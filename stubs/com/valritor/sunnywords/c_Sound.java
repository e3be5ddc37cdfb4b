// Stands in for mojo.audio Sound on a silent device: it only names the sample it was loaded from.
package com.valritor.sunnywords;

class c_Sound{
	String m_path;
	public c_Sound m_Sound_new(String t_path){
		m_path=t_path;
		return this;
	}
}
