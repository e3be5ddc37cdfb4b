package com.valritor.sunnywords;

/**
 * UI fonts, loaded by c_GameActivity.p_loadFonts for the UI language.
 */
class bb_uigraphics{
	/**
	 * Null until the fonts are loaded; bbInit clears both again.
	 */
	static c_BitmapFont g_boldFont=null;
	static c_BitmapFont g_smallFont=null;
}
