package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Issue 2: the start through the host. */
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
		t_h.back();
		t_h.step(2);
		assertTrue(t_h.exited());
	}
}
