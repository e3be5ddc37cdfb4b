// Stands in for mojo.app DisplayMode: a display size.
package com.valritor.sunnywords;

class c_DisplayMode{
	int m_width;
	int m_height;
}
