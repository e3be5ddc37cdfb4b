package com.valritor.sunnywords;

class c_Config{
	/**
	 * Per language id (see bb_director.g_langCodesLong): 1 active, 0 not offered.
	 */
	static int[] m_langActive=new int[]{1,0,1,0,0,1,0,1,0,0};
}
