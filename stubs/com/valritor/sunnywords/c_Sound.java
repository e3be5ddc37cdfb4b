// Stands in for mojo.audio Sound on a silent device: it holds nothing.
package com.valritor.sunnywords;

class c_Sound{
	public c_Sound m_Sound_new(String t_path){
		return this;
	}
}
