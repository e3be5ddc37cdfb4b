package com.valritor.sunnywords;
import org.junit.jupiter.api.Test;
import javax.imageio.ImageIO;
import java.io.File;
class ZzExploreStartTest{
	@Test void explore() throws Exception{
		java.util.Locale t_old=java.util.Locale.getDefault();
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		try{
		GameDriver d=new GameDriver();
		Host h=d.start();
		System.out.println("SCENE "+d.scene().getClass());
		ImageIO.write(h.screen(),"png",new File("/tmp/explore/lang.png"));
		c_LanguageScene ls=(c_LanguageScene)d.scene();
		for(int i=0;i<ls.m_buttons.p_Size();i++){ c_NineSliceButton b=ls.m_buttons.p_Get2(i); c_Point p=b.p_toScene(b.p_width()/2,b.p_height()/2); System.out.println("BTN "+b.m_id+" "+p.m_x+","+p.m_y+" "+b.p_width()+"x"+b.p_height());}
		d.tap(ls.m_buttons.p_Get2(1));
		System.out.println("SCENE "+d.scene().getClass()+" lang "+bb_director.g_uiLanguageId);
		ImageIO.write(h.screen(),"png",new File("/tmp/explore/title.png"));
		c_TitleScene ts=(c_TitleScene)d.scene();
		d.tap(ts.m_playButton);
		System.out.println("SCENE "+d.scene().getClass());
		ImageIO.write(h.screen(),"png",new File("/tmp/explore/levels.png"));
		c_LevelScene lv=(c_LevelScene)d.scene();
		System.out.println("levels "+lv.m_levelList.m_tiles.p_Size()+" len "+lv.m_levelList.p_length()+" content "+lv.m_levelList.m_contentLength+" scroll "+lv.m_levelList.p_getScrollPosition());
		for(int i=0;i<lv.m_levelList.m_tiles.p_Size();i++){c_LevelTile t=(c_LevelTile)lv.m_levelList.p_getTile(i); c_Point p=t.p_toScene(t.p_width()/2,t.p_height()/2); System.out.println("TILE "+i+" locked "+t.m_isLocked+" at "+p.m_x+","+p.m_y+" h "+t.p_height());}
		h.back(); h.step(5);
		System.out.println("SCENE "+d.scene().getClass());
		h.back(); h.step(5);
		System.out.println("exited "+h.exited());
		}finally{java.util.Locale.setDefault(t_old);}
	}
}
