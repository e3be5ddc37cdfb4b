package com.valritor.sunnywords;

/**
 * Start screen over the shared title background: a letter-tile play button and buttons for the language and for erasing the current language's progress.
 */
class c_TitleScene extends c_Scene implements c_IDialogCallback{
	c_TileButton m_playButton=null;
	c_NineSliceButton m_languageButton=null;
	c_NineSliceButton m_resetButton=null;
	c_ResetDialog m_resetDialog=null;
	c_Shade m_dlgShade=null;
	public final c_NineSliceButton p_addMenuButton(String t_text,float t_y){
		// Same size rules as the language scene's buttons: 6.6% of the safe height, at most four
		// heights or 80% of the screen wide.
		float t_height=p_safeHeight()*.066f;
		c_NineSliceButton t_button=new c_NineSliceButton().m_NineSliceButton_new(t_text.toUpperCase(),bb_.g_thinFont,c_ImageManager.m_COLOR_LANG_BUTTON_TEXT,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("nuts_square_rounded_256.png","",1,c_Image.m_DefaultFlags),c_UIGraphics.m_SQUARE_ROUNDED_SLICES,true,.5f,.8f);
		t_button.p_setAlpha(.75f,true);
		t_button.p_setSize(bb_math.g_Min2(p_width()*.8f,t_height/.25f),t_height,true,true);
		t_button.p_setPosition(p_width()*.5f,t_y);
		p_addChild(t_button);
		return t_button;
	}
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		// The background is shared by every title scene. It is created and anchored top-left only
		// once, then reused.
		if(bb_globals.g_titleSceneBackground==null){
			bb_globals.g_titleSceneBackground=new c_TitleBackground().m_TitleBackground_new();
			bb_globals.g_titleSceneBackground.p_setAnchorPoint(0.0f,0.0f);
		}
		// Depth -1 places the background behind the buttons added afterwards.
		p_addChild2(bb_globals.g_titleSceneBackground,-1);
		m_playButton=new c_TileButton().m_TileButton_new(c_UIText.m_play[bb_director.g_uiLanguageId]);
		// The play button is scaled to the smaller of 10% of the safe height and 70% of the screen
		// width, keeping its proportions.
		m_playButton.p_resizeBy2(bb_math.g_Min2(p_safeHeight()*.1f/m_playButton.p_height(),p_width()*.7f/m_playButton.p_width()),true,true);
		m_playButton.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		p_addChild(m_playButton);
		m_languageButton=p_addMenuButton(c_UIText.m_chooseLanguage[bb_director.g_uiLanguageId],p_safeTopY()+p_safeHeight()*.64f);
		m_resetButton=p_addMenuButton(c_UIText.m_reset[bb_director.g_uiLanguageId],p_safeTopY()+p_safeHeight()*.73f);
		// The reset dialog is a square 40% of the safe height wide. It starts hidden and is shown
		// from the reset button.
		m_resetDialog=new c_ResetDialog().m_ResetDialog_new(p_safeHeight()*.4f,p_safeHeight()*.4f,c_UIText.m_reset[bb_director.g_uiLanguageId],this);
		m_resetDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		m_resetDialog.p_visible2(false);
		// Depth 12 keeps the dialog above the shade, which is added at depth 8.
		p_addChild2(m_resetDialog,12);
		return this;
	}
	/**
	 * An open dialog takes all input; otherwise back ends the program and a tap on a button opens
	 * its screen or the reset dialog.
	 */
	public final boolean p_receiveInput(){
		// Input the base scene consumes never reaches the dialog or the buttons.
		if(super.p_receiveInput()){
			return true;
		}
		if(m_resetDialog.p_visible()){
			return m_resetDialog.p_receiveInput();
		}
		// Key 27 is Escape. Escape, this joystick button or the platform back button leaves the
		// app whenever no dialog is open.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			float t_x=bb_input.g_TouchX(0);
			float t_y=bb_input.g_TouchY(0);
			// Buttons are tested in this order, and the first one containing the touch wins.
			if(m_playButton.p_containsPoint(t_x,t_y)){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
				return true;
			}
			if(m_languageButton.p_containsPoint(t_x,t_y)){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
				return true;
			}
			if(m_resetButton.p_containsPoint(t_x,t_y)){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				m_resetDialog.p_show(true);
				return true;
			}
		}
		return false;
	}
	/**
	 * Button 0 of the reset dialog erases the current language's progress; cancel, close and back
	 * (1 and -1) keep it.
	 */
	public final void p_onButtonPressed(c_Popup t_dialog,int t_buttonIndex){
		// Presses from any other popup, and any other index, are ignored.
		if(t_dialog==m_resetDialog && t_buttonIndex==0){
			c_ProgressManager.m_eraseData();
		}
	}
	public final void p_showDialogShade(boolean t_show){
		// The shade is created on the first call, covering the whole scene at depth 8: above the
		// buttons and below the dialog at 12.
		if(m_dlgShade==null){
			m_dlgShade=new c_Shade().m_Shade_new(true);
			m_dlgShade.p_setSize(p_width(),p_height(),true,true);
			m_dlgShade.p_setPosition(p_width()*.5f,p_height()*.5f);
			p_addChild2(m_dlgShade,8);
			m_dlgShade.p_visible2(false);
		}
		m_dlgShade.p_show(t_show);
	}
}
