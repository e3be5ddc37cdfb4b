package com.valritor.sunnywords;

/**
 * Text sizing: a wanted text height times this, divided by a font's height, gives the label
 * scale; 1 keeps the fonts' own line height.
 */
class bb_manager_text{
	/**
	 * At 1 a label scaled this way comes out exactly the wanted height; raising it enlarges all
	 * such labels.
	 */
	static float g_FONT_HEIGHT_MULTIPLIER=1.0f;
}
