/*
 * Checks the start-up path: the first start asks for a language, later starts go straight to the
 * title in that language, and back on the title ends the app. It also feeds the puzzle manager a
 * hand-made level config.
 */
package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The start through the host. */
class StartTest{
	@Test
	void firstStartAsksLanguageSecondGoesToTitleEscapeEnds(){
		GameDriver t_d=new GameDriver();
		t_d.start();
		t_d.tap(ScreensTest.langButton(t_d,2));
		assertInstanceOf(c_TitleScene.class,t_d.scene());
		Host t_h=t_d.start();
		c_TitleScene t_title=(c_TitleScene)t_d.scene();
		assertEquals("ЯЗЫК",t_title.m_languageButton.m_label.m_text);
		int t_levels=bb_.g_puzzleManager.p_getLevelCount();
		// One level "x" holding a single puzzle. It is XOR-encoded with the currency manager's SKU
		// prefix and then Base64-encoded, and parsing it must add exactly one level.
		String t_config="{\"levels\":\"x\",\"x\":{\"puzzles\":\"cw/home\"}}";
		bb_.g_puzzleManager.p_parseConfig(c_Base64.m_encode(c_XORCipher.m_encode(bb_std_lang.toChars(t_config),bb_.g_currencyManager.p_SKUPrefix())));
		assertEquals(t_levels+1,bb_.g_puzzleManager.p_getLevelCount(),"a level with no tokens still loads");
		t_h.back();
		t_h.step(2);
		assertTrue(t_h.exited());
	}
}
