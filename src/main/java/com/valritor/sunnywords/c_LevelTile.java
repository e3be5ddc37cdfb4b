/*
 * Builds one level entry: a panel scaled to the given width, a two-digit level number and one
 * c_PuzzleIcon per configured puzzle, dimmed when the level is locked. Tapping an unlocked tile
 * through p_processTouchAt loads that level's unsolved puzzle, or its first puzzle, marks it
 * started and switches to c_PuzzleScene.
 */
package com.valritor.sunnywords;

class c_LevelTile extends c_Node2d
{
	int m_index = 0;
	boolean m_isLocked = false;
	c_Sprite m_bg = null;
	boolean m_isComplete = false;
	
	public final c_LevelTile m_LevelTile_new(int levelIndex, float width)
	{
		super.m_Node2d_new();
		m_index = levelIndex;
		int status = c_ProgressManager.m_getLevelStatus2(levelIndex);
		// Status 0 from c_ProgressManager means locked.
		m_isLocked = status == 0;
		m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/level_panel_bg.png", "", 1, c_Image.m_DefaultFlags));
		m_bg.p_resizeBy2(width / m_bg.p_width(), true, true);
		// The node is 10% taller than its panel, which sits centred in it.
		p_setSize(width, m_bg.p_height()* 1.1f, true, true);
		m_bg.p_setPosition(width* .5f, p_height()* .5f);
		p_addChild(m_bg);
		c_BitmapFont digitFont = bb_director.g_fontPool.p_getCached3("fonts/modern/modern_white_96_digits.txt", "", null);
		// Pads to two digits: index 0 shows "01", index 11 shows "12".
		c_Label levelNumberLabel = new c_Label().m_Label_new(bb_utilities.g_padString(String.valueOf(levelIndex + 1), "0", 2, false), digitFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		levelNumberLabel.p_resizeBy2(m_bg.p_height()* .7f / levelNumberLabel.p_height(), true, true);
		levelNumberLabel.p_setAnchorPoint(.5f, .45f);
		levelNumberLabel.p_setPosition(m_bg.p_width()* .5f, m_bg.p_height()* .35f);
		m_bg.p_addChild(levelNumberLabel);
		c_ArrayList2 puzzles = bb_.g_puzzleManager.p_getLevelConfig(levelIndex);
		if (puzzles != null && puzzles.p_Size() != 0)
		{
			c_Node2d iconHolder = new c_Node2d().m_Node2d_new();
			// One square icon per puzzle at a quarter of the panel height, so 4 puzzles span one
			// panel height.
			iconHolder.p_setSize(puzzles.p_Size() * m_bg.p_height()* .25f, m_bg.p_height()* .25f, true, true);
			iconHolder.p_setAnchorPoint(.5f, 0.0f);
			iconHolder.p_setPosition(m_bg.p_width()* .5f, levelNumberLabel.p_bottom() - levelNumberLabel.p_height() * .15f);
			m_bg.p_addChild(iconHolder);
			// Shared font, loaded once on first need.
			if (bb_.g_hibicusFont == null)
			{
				bb_.g_hibicusFont = c_BitmapFont.m_Load("fonts/hibicus/hibicus_white_10chars_90.txt", false);
			}
			for(int puzzleIndex = 0; puzzleIndex < puzzles.p_Size(); puzzleIndex = puzzleIndex + 1)
			{
				c_PuzzleIcon icon = new c_PuzzleIcon().m_PuzzleIcon_new(puzzleIndex, puzzles.p_Get2(puzzleIndex), m_isLocked);
				icon.p_resizeBy2(iconHolder.p_height() / icon.p_height(), true, true);
				icon.p_setAnchorPoint(0.0f, 0.0f);
				icon.p_setPosition(puzzleIndex * icon.p_width(), 0.0f);
				iconHolder.p_addChild(icon);
			}
			if (m_isLocked)
			{
				p_setAlpha(.25f, true);
			}
		}
		return this;
	}
	
	public final c_LevelTile m_LevelTile_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	
	public final boolean p_processTouchAt(float x, float y)
	{
		if (m_isLocked)
		{
			return false;
		}
		if (p_containsPoint(x, y))
		{
			// Prefers the level's unsolved puzzle, else the first configured one.
			c_PuzzleData puzzle = bb_.g_puzzleManager.p_loadUnsolvedPuzzle(m_index);
			if (puzzle == null)
			{
				puzzle = bb_.g_puzzleManager.p_loadPuzzle(bb_.g_puzzleManager.p_getLevelConfig(m_index).p_Get2(0));
			}
			// A not-yet-started puzzle becomes status 1 and is saved before the scene switch.
			if (puzzle.m_status == 0)
			{
				puzzle.m_status = 1;
				puzzle.p_save2(true);
			}
			bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(puzzle), true, true);
			return true;
		}
		return false;
	}
}
