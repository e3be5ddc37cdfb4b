package com.valritor.sunnywords;

/**
 * Extra spacing of a bitmap font: x between glyphs, y between lines, in font pixels.
 */
class c_DrawingPoint{
	float m_x=.0f;
	/**
	 * Both default to 0, which adds no extra spacing.
	 */
	float m_y=.0f;
}
