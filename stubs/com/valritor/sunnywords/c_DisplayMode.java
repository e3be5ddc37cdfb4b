// Stands in for mojo.app DisplayMode: only named as the value type of c_Node7, so it holds nothing.
package com.valritor.sunnywords;

class c_DisplayMode{
}
