/*
 * Builds a letter tile: the white circle image tinted with the background colour at half alpha,
 * with the upper-cased letter in the thin font scaled to 70% of the tile height and centred.
 */
package com.valritor.sunnywords;

class c_LetterTile extends c_Sprite
{
	c_Label m_letterLabel = null;
	
	public final c_LetterTile m_LetterTile_new(String letter, int[] textColor, int[] bgColor)
	{
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png", "", 1, c_Image.m_DefaultFlags));
		p_setColor2(bgColor);
		p_setAlpha(.5f, true);
		m_letterLabel = new c_Label().m_Label_new(letter.toUpperCase(), bb_.g_thinFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_letterLabel.p_resizeBy2(p_height()* .7f / m_letterLabel.p_height(), true, true);
		m_letterLabel.p_setPosition(p_width()* .5f, p_height()* .5f);
		m_letterLabel.p_setColor2(textColor);
		p_addChild(m_letterLabel);
		return this;
	}
	
	public final c_LetterTile m_LetterTile_new2()
	{
		// Leaves m_letterLabel null.
		super.m_Sprite_new3();
		return this;
	}
}
