/*
 * Drives the language, title and level screens through GameDriver and Host, and calls
 * c_ProgressManager directly to set up and check progress. Each test builds its own driver. Where
 * progress must be in place before a screen shows, the test saves it and restarts, so the screen
 * reads it from saved data.
 */
package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import org.junit.jupiter.api.Test;

/** The language, title and level screens through the host, and the rules they rest on. */
class ScreensTest{
	static c_NineSliceButton langButton(GameDriver t_d,int t_lang){
		c_ArrayList8 t_buttons=((c_LanguageScene)t_d.scene()).m_buttons;
		for(int t_i=0;t_i<t_buttons.p_Size();t_i=t_i+1){
			// Buttons are matched by an id equal to the language number as text.
			if(t_buttons.p_Get2(t_i).m_id.equals(String.valueOf(t_lang))){
				return t_buttons.p_Get2(t_i);
			}
		}
		// Because fail is generic, it can serve as this method's return value.
		return fail("no button for language "+t_lang);
	}
	static c_LevelTile tile(GameDriver t_d,int t_index){
		return (c_LevelTile)((c_LevelScene)t_d.scene()).m_levelList.p_getTile(t_index);
	}

	@Test
	void languageScreenListsDeviceLanguageFirstAndCjkLoadsFonts(){
		Locale t_old=Locale.getDefault();
		// The default locale is shared by the whole JVM, so the finally block puts it back for the
		// other tests.
		Locale.setDefault(Locale.GERMANY);
		try{
			GameDriver t_d=new GameDriver();
			Host t_h=t_d.start();
			c_ArrayList8 t_buttons=((c_LanguageScene)t_d.scene()).m_buttons;
			String t_ids="";
			for(int t_i=0;t_i<t_buttons.p_Size();t_i=t_i+1){
				t_ids+=t_buttons.p_Get2(t_i).m_id+" ";
			}
			// The expected order of the button ids; the test's name says the device language comes
			// first.
			assertEquals("5 0 2 7 ",t_ids);
			t_d.tap(langButton(t_d,2));
			c_TitleScene t_title=(c_TitleScene)t_d.scene();
			assertEquals("ЯЗЫК",t_title.m_languageButton.m_label.m_text);
			t_d.tap(t_title.m_languageButton);
			c_LanguageScene t_scene=(c_LanguageScene)t_d.scene();
			c_NineSliceButton t_ja=langButton(t_d,7);
			c_Point t_p=t_ja.p_toScene(t_ja.p_width()*.5f,t_ja.p_height()*.5f);
			// Taps the Japanese button's centre through the host. Three frames later, the scene
			// has hidden that button and added a loading label; 30 frames later the title shows,
			// using the CJK font from the pool.
			t_h.tap(t_p.m_x,t_p.m_y);
			t_h.step(3);
			assertSame(t_scene,t_d.scene());
			assertFalse(t_ja.p_visible());
			c_Node2d t_last=t_scene.m_children.p_Get2(t_scene.m_children.p_Size()-1);
			assertEquals(c_UIText.m_loading[7],((c_Label)t_last).m_text);
			t_h.step(30);
			assertInstanceOf(c_TitleScene.class,t_d.scene());
			assertSame(bb_director.g_fontPool.p_getCached3("fonts/noto/noto_cjk_light_white_48.txt","",null),bb_.g_thinFont);
		}finally{
			Locale.setDefault(t_old);
		}
	}

	@Test
	void titleResetErasesThisLanguagesProgressCancelKeepsIt(){
		GameDriver t_d=new GameDriver();
		t_d.startIn(2);
		// Level 1 is unlocked in language 2 and in language 0. Language 0 is set last before
		// saving, so the reset below clears only its progress.
		c_ProgressManager.m_unlockLevel(1);
		c_ProgressManager.m_setLanguage(0);
		c_ProgressManager.m_unlockLevel(1);
		c_ProgressManager.m_saveData(false);
		Host t_h=t_d.start();
		c_TitleScene t_title=(c_TitleScene)t_d.scene();
		t_d.tap(t_title.m_resetButton);
		assertTrue(t_title.m_resetDialog.p_visible());
		// Button 1 cancels, so level 1 stays unlocked; button 0 then confirms the reset.
		t_d.tap(t_title.m_resetDialog.m_buttons[1]);
		assertFalse(t_title.m_resetDialog.p_visible());
		t_d.tap(t_title.m_playButton);
		assertFalse(tile(t_d,1).m_isLocked);
		t_h.back();
		t_h.step(2);
		// The title is fetched again after going back, since the old reference may not be the
		// scene now showing.
		t_title=(c_TitleScene)t_d.scene();
		t_d.tap(t_title.m_resetButton);
		t_d.tap(t_title.m_resetDialog.m_buttons[0]);
		t_d.tap(t_title.m_playButton);
		assertFalse(tile(t_d,0).m_isLocked);
		assertTrue(tile(t_d,1).m_isLocked);
		t_d.start();
		// After a restart, language 0 has level 1 locked again, while language 2 keeps its unlock.
		assertEquals(0,c_ProgressManager.m_getLevelStatus2(1));
		assertEquals(1,c_ProgressManager.m_getLevelStatus(1,c_ProgressManager.m_getLangPack(2)));
	}

	@Test
	void levelListOpensFirstUnsolvedPuzzleOfUnlockedLevelOnly(){
		GameDriver t_d=new GameDriver();
		Host t_h=t_d.startIn(0);
		c_ArrayList2 t_level=bb_.g_puzzleManager.p_getLevelConfig(0);
		// With level 1's first puzzle solved, its tile later opens the second puzzle.
		c_ProgressManager.m_markPuzzleAsSolved(t_level.p_Get2(0).m_id,0);
		c_ProgressManager.m_saveData(false);
		t_d.tap(((c_TitleScene)t_d.scene()).m_playButton);
		c_LevelScene t_list=(c_LevelScene)t_d.scene();
		assertFalse(tile(t_d,0).m_isLocked);
		assertTrue(tile(t_d,1).m_isLocked);
		t_d.tap(tile(t_d,1));
		assertSame(t_list,t_d.scene());
		t_d.tap(t_list.m_headerArea.m_coinCounter);
		assertTrue(t_list.m_coinPurchaseDialog.p_visible());
		t_h.back();
		t_h.step(30);
		assertFalse(t_list.m_coinPurchaseDialog.p_visible());
		assertSame(t_list,t_d.scene());
		// Back closes the dialog, a second back leads to the title, and a third ends the app.
		t_h.back();
		t_h.step(2);
		assertInstanceOf(c_TitleScene.class,t_d.scene());
		t_h.back();
		t_h.step(2);
		assertTrue(t_h.exited());
		t_d.start();
		t_d.tap(((c_TitleScene)t_d.scene()).m_playButton);
		t_d.tap(tile(t_d,0));
		assertEquals(t_level.p_Get2(1).m_id,((c_PuzzleScene)t_d.scene()).m_currentPuzzle.m_puzzleConfig.m_id);
	}

	/** On a short landscape device the list is longer than its strip: a drag scrolls it, clamped at both ends, and is no tap. */
	@Test
	void levelListDragIsClampedToItsContent(){
		GameDriver t_d=new GameDriver();
		t_d.startIn(0);
		// A 540 x 200 host makes the list taller than its strip, so t_end is negative: the
		// farthest the list can scroll.
		t_d.host=new Host(540,200);
		t_d.host.start();
		t_d.tap(((c_TitleScene)t_d.scene()).m_playButton);
		c_Carousel t_list=((c_LevelScene)t_d.scene()).m_levelList;
		float t_end=t_list.p_height()-t_list.m_contentLength;
		assertTrue(t_end<0.0f);
		// A drag up of 130 px stops at t_end, and a drag down stops at 0; afterwards the level
		// scene still shows, so no tile was tapped.
		t_d.host.drag(270.0f,150.0f,270.0f,20.0f,10);
		assertEquals(t_end,t_list.p_getScrollPosition(),.01f);
		t_d.host.drag(270.0f,40.0f,270.0f,190.0f,10);
		assertEquals(0.0f,t_list.p_getScrollPosition(),.01f);
		assertInstanceOf(c_LevelScene.class,t_d.scene());
	}

	@Test
	void progressUnlocksEachLevelOnceAndIgnoresInactiveLanguages(){
		GameDriver t_d=new GameDriver();
		t_d.startIn(5);
		// Level 0 is already unlocked, so only the first unlock of level 1 returns true.
		assertFalse(c_ProgressManager.m_unlockLevel(0));
		assertTrue(c_ProgressManager.m_unlockLevel(1));
		assertFalse(c_ProgressManager.m_unlockLevel(1));
		c_ProgressManager.m_setLanguage(1);
		// Languages 1 and 10 are ignored, leaving the UI language at 5. After switching to 7,
		// level 1 is locked again, since unlocks belong to one language.
		c_ProgressManager.m_setLanguage(10);
		assertEquals(5,bb_director.g_uiLanguageId);
		c_ProgressManager.m_setLanguage(7);
		assertEquals(0,c_ProgressManager.m_getLevelStatus2(1));
	}
}
