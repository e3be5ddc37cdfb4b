/*
 * Drives the game through the Host. One test opens every screen and every puzzle in four languages
 * and walks each scene tree. Others step a fixed number of frames to catch popups and the picture
 * zoom mid-tween, check that an action re-added while running is not doubled, and read pixels from
 * the rendered screen. Going by the timing comments, 6 frames stand for 100 ms and 15 for 250 ms.
 */
package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The game's framework: screens, popups, eased actions, sprite and label drawing. */
class FrameworkTest{
	/** Every sprite has its image, every label its font pages and a glyph for each character. */
	static void assertDrawable(c_Node2d t_n,String t_where){
		// Recurses over the children, so every node under the scene is checked however deep it
		// sits.
		if(t_n instanceof c_Sprite){
			assertNotNull(((c_Sprite)t_n).m_image,t_where+": sprite without image");
		}
		if(t_n instanceof c_Label){
			c_Label t_l=(c_Label)t_n;
			for(int t_p=0;t_p<t_l.m_font.m_pages.length;t_p++){
				assertNotNull(t_l.m_font.m_pages[t_p],t_where+": font page "+t_l.m_font.m_pageFiles[t_p]);
			}
			// Newlines are dropped because they only break lines; a p_rangeOf below 0 means the
			// font lacks the glyph.
			for(char t_c:t_l.m_text.replace("\n","").toCharArray()){
				assertTrue(t_l.m_font.p_rangeOf(t_c)>=0,t_where+": no glyph for U+"+Integer.toHexString(t_c)+" in \""+t_l.m_text+"\"");
			}
		}
		for(int t_i=0;t_i<t_n.m_children.p_Size();t_i++){
			assertDrawable(t_n.m_children.p_Get2(t_i),t_where);
		}
	}
	static void visit(GameDriver d,String t_where){
		d.host.step(30);
		assertDrawable(d.scene(),t_where);
	}

	@Test
	void everyScreenOpensAndDrawsWithNoMissingResource(){
		// Output goes to a buffer so any ERROR line logged while loading fails the test at the
		// end.
		PrintStream t_out=System.out;
		ByteArrayOutputStream t_log=new ByteArrayOutputStream();
		System.setOut(new PrintStream(t_log,true));
		try{
			// English plus the three languages with their own texts in c_UIText: ids 2, 5 and 7.
			for(int t_lang:new int[]{0,2,5,7}){
				GameDriver d=new GameDriver();
				Host h=d.start();
				visit(d,"languages");
				d.tap(LibrariesTest.langButton((c_LanguageScene)d.scene(),t_lang));
				c_TitleScene t_title=(c_TitleScene)d.scene();
				visit(d,"title "+t_lang);
				d.tap(t_title.m_resetButton);
				visit(d,"reset dialog "+t_lang);
				h.back();
				h.step(30);
				d.tap(t_title.m_playButton);
				visit(d,"levels "+t_lang);
				d.tap(((c_LevelScene)d.scene()).m_levelList.p_getTile(0));
				visit(d,"first puzzle "+t_lang);
				// Every puzzle of every level is put on screen directly with replaceScene, without
				// tapping through the level list.
				for(int t_l=0;t_l<bb_.g_puzzleManager.p_getLevelCount();t_l++){
					c_ArrayList2 t_level=bb_.g_puzzleManager.p_getLevelConfig(t_l);
					for(int t_i=0;t_i<t_level.p_Size();t_i++){
						bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(bb_.g_puzzleManager.p_loadPuzzle(t_level.p_Get2(t_i))),true,true);
						visit(d,t_level.p_Get2(t_i).m_id+" "+t_lang);
					}
				}
				h.back();
				visit(d,"leaving a puzzle "+t_lang);
			}
		}finally{
			System.setOut(t_out);
		}
		assertFalse(t_log.toString().contains("ERROR"),t_log.toString());
	}

	@Test
	void anActionAddedAgainWhileRunningStepsOncePerFrame(){
		GameDriver d=new GameDriver();
		Host h=d.startIn(0);
		c_Node2d t_n=new c_Node2d().m_Node2d_new();
		d.scene().p_addChild(t_n);
		c_ScaleAction t_running=new c_ScaleAction().m_ScaleAction_new(2.0f,1000,null,0);
		t_n.p_addAction(t_running);
		c_TimerAction t_timer=new c_TimerAction().m_TimerAction_new(0,0,null,false);
		// A timer with no delay whose next action is t_running, which is still in the node's list.
		// After two frames the list must hold it just once.
		t_timer.p_setNextAction(t_running,t_n);
		t_n.p_addAction(t_timer);
		h.step(2);
		assertEquals(1,t_n.m__actions.p_Size());
		assertSame(t_running,t_n.m__actions.p_Get2(0));
	}

	@Test
	void popupsScaleInAndOutWithTheirTweens(){
		GameDriver d=new GameDriver();
		Host h=d.startIn(0);
		c_TitleScene t_title=(c_TitleScene)d.scene();
		c_ResetDialog t_dlg=t_title.m_resetDialog;
		float t_w=t_dlg.m_standardWidth;
		c_Point t_p=t_title.m_resetButton.p_toScene(t_title.m_resetButton.p_width()*0.5f,t_title.m_resetButton.p_height()*0.5f);
		h.tap(t_p.m_x,t_p.m_y);
		h.step(6);
		// 100 of 250 ms: quint ease-out (23) has done 92.2% of the growth from 10% (linear: 40%).
		assertTrue(t_dlg.p_visible());
		// 6 frames are 0.4 of the opening, and 1 − 0.6^5 ≈ 0.922, so the width ratio is 0.1 + 0.9
		// × 0.922 ≈ 0.930.
		assertEquals(0.1f+0.9f*(1-(float)Math.pow(0.6,5)),t_dlg.p_width()/t_w,0.002f);
		h.step(30);
		assertEquals(t_w,t_dlg.p_width(),0.01f);
		assertEquals(t_dlg.m_standardHeight,t_dlg.p_height(),0.01f);
		assertTrue(t_title.m_dlgShade.p_visible());
		assertEquals(c_Shade.m_ALPHA,t_title.m_dlgShade.p_alpha(),0.001f);

		h.back();
		h.step(6);
		// Closing: quart ease-out (22) has done 87% of the shrink to 10%.
		assertTrue(t_dlg.m_isLocked);
		// 1 − 0.9 × (1 − 0.6^4) = 1 − 0.9 × 0.870 ≈ 0.217 of the full width.
		assertEquals(1-0.9f*(1-(float)Math.pow(0.6,4)),t_dlg.p_width()/t_w,0.002f);
		h.step(30);
		assertFalse(t_dlg.p_visible());
		assertFalse(t_title.m_dlgShade.p_visible());
		assertEquals(t_w,t_dlg.p_width(),0.01f,"full size again for the next opening");
	}

	@Test
	void pictureZoomMovesAndScalesWithTheirTweens(){
		GameDriver d=new GameDriver();
		Host h=d.startIn(0);
		d.tap(((c_TitleScene)d.scene()).m_playButton);
		d.tap(((c_LevelScene)d.scene()).m_levelList.p_getTile(0));
		c_PuzzleScene t_scene=(c_PuzzleScene)d.scene();
		h.back();
		h.step(30);
		c_PictureFrame t_frame=t_scene.m_picture.m_frame;
		float t_h0=t_frame.p_height();
		// The frame's position in scene coordinates. A tap zooms it toward (270, 480), the centre
		// of the 540 × 960 screen; 15 frames give t = 0.5, and 1 − 0.5^5 = 0.96875.
		c_Point t_p=t_scene.m_picture.p_toScene(t_frame.p_x(),t_frame.p_y());
		float t_x0=t_p.m_x,t_y0=t_p.m_y;
		h.tap(t_x0,t_y0);
		h.step(15);
		// 250 of 500 ms: zooming in moves with quint ease-out (23), 96.9% of the way (linear: 50%).
		assertEquals(0.96875f,(t_frame.p_y()-t_y0)/(480-t_y0),0.005f);
		h.step(30);
		assertEquals(270,t_frame.p_x(),0.01f);
		assertEquals(480,t_frame.p_y(),0.01f);
		assertTrue(t_frame.p_height()>t_h0*1.5f,"the picture is enlarged");

		h.tap(270,480);
		h.step(15);
		// Zooming out moves with quart ease-out (22): 93.75% of the way back.
		assertEquals(0.9375f,(480-t_frame.p_y())/(480-t_y0),0.005f);
		h.step(30);
		// After zooming out, the frame is back under the picture at its first height.
		assertSame(t_scene.m_picture,t_frame.p_parent2());
		assertEquals(t_h0,t_frame.p_height(),0.5f);
	}

	static int rgb(BufferedImage t_img,int t_x,int t_y){
		return t_img.getRGB(t_x,t_y)&0xffffff;
	}

	@Test
	void spritesAndLabelsShowOnTheScreen(){
		GameDriver d=new GameDriver();
		Host h=d.startIn(0);
		c_Scene t_scene=new c_Scene().m_Scene_new();
		bb_director.g_replaceScene(t_scene,true,true);
		c_Sprite t_sprite=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,0));
		t_sprite.p_setSize(60,60,true,true);
		t_sprite.p_setPosition(60,60);
		t_sprite.p_setColor(200,40,240);
		t_sprite.p_setAlpha(0.5f,true);
		t_scene.p_addChild(t_sprite);
		// Font cells are 29 x 64 px; at scale 0.5 with a wrap width of 7 cells "abcdef gh" makes
		// two lines, the second centred under the first.
		c_Label t_label=new c_Label().m_Label_new("abcdef gh",bb_.g_thinFont,0.5f,2,false,false,101.5f,0,"");
		t_label.p_setAnchorPoint(0,0);
		t_label.p_setPosition(100,300);
		t_label.p_setColor(40,90,200);
		t_scene.p_addChild(t_label);
		h.step(1);
		BufferedImage t_img=h.screen();
		// (200, 40, 240) at alpha 0.5 over black gives (100, 20, 120), which is 0x641478. x = 95
		// stays black, so the 60 px sprite is centred on (60, 60).
		assertEquals(0x641478,rgb(t_img,60,60),"tinted and half transparent over black");
		assertEquals(0,rgb(t_img,95,60));
		// A cell is 14.5 px at scale 0.5. "abcdef gh" needs 130.5 px, more than 101.5, so it
		// breaks at the space; the width is the 6-cell line, 87, and the height is two 32 px
		// lines.
		assertEquals(87,t_label.p_width(),0.01f);
		assertEquals(64,t_label.p_height(),0.01f);
		assertEquals(0x285ac8,rgb(t_img,105,310));
		assertEquals(0x285ac8,rgb(t_img,180,310));
		// "gh" is 29 px wide and centred under 87, so it spans x 129 to 158 on the second line:
		// 143 is lit, while 110, 180 and the row below the label are not.
		assertEquals(0x285ac8,rgb(t_img,143,350));
		assertEquals(0,rgb(t_img,110,350));
		assertEquals(0,rgb(t_img,180,350));
		assertEquals(0,rgb(t_img,143,370));
	}
}
