/*
 * Shows one rounded button per active language, stacked in the safe area, with the device's
 * language first when its code matches. Tapping another language saves it and locks input. Fonts
 * then reload either at once or after a loading label and a c_TimerAction whose completion calls
 * back into p_onActionComplete. Every path ends in c_TitleScene.
 */
package com.valritor.sunnywords;

class c_LanguageScene extends c_Scene implements c_IActionCallback
{
	float m_btnHeight = .0f;
	float m_btnWidth = .0f;
	c_BitmapFont m_languageNamesFont = null;
	c_ArrayList8 m_buttons = new c_ArrayList8().m_ArrayList_new();
	/**
	 * Set once a change starts so further taps are ignored; the back-press check above it still
	 * runs.
	 */
	boolean m_isLocked = false;
	
	public final void p_addLanguageButton(int langIndex)
	{
		c_NineSliceButton addLangBtn = new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_language[langIndex].toUpperCase(), m_languageNamesFont, c_ImageManager.m_COLOR_LANG_BUTTON_TEXT, bb_std_lang.emptyIntArray, bb_director.g_imagePool.p_getCached("nuts_square_rounded_256.png", "", 1, c_Image.m_DefaultFlags), c_UIGraphics.m_SQUARE_ROUNDED_SLICES, true, .5f, .8f);
		addLangBtn.p_setAlpha(.75f, true);
		addLangBtn.p_setSize(m_btnWidth, m_btnHeight, true, true);
		// Language index as text, compared with the current UI language id and parsed back on tap.
		addLangBtn.m_id = String.valueOf(langIndex);
		m_buttons.p_Add7(addLangBtn);
		p_addChild(addLangBtn);
	}
	
	public final c_LanguageScene m_LanguageScene_new()
	{
		super.m_Scene_new();
		if (bb_globals.g_titleSceneBackground == null)
		{
			bb_globals.g_titleSceneBackground = new c_TitleBackground().m_TitleBackground_new();
			bb_globals.g_titleSceneBackground.p_setAnchorPoint(0.0f, 0.0f);
		}
		if (!p_hasChild(bb_globals.g_titleSceneBackground)){
			p_addChild(bb_globals.g_titleSceneBackground);
		}
		//Build languages buttons
		int deviceLanguageIndex = -1;
		String language = nuts.userLanguage();
		if (language.length() != 0)
		{
			// Only the first two letters, lower-cased, are compared with g_langCodesLong.
			language = bb_std_lang.slice(language, 0, 2).toLowerCase();
		}
		//Find exact match
		int count = 0;
		for(int langIndex = 0; langIndex < bb_std_lang.length(c_Config.m_langActive); langIndex = langIndex + 1)
		{
			if (c_Config.m_langActive[langIndex] == 1)
			{
				count += 1;
				if (bb_director.g_langCodesLong[langIndex].compareTo(language) == 0)
				{
					deviceLanguageIndex = langIndex;
				}
			}
		}
		// Smaller of an even share of safe height and 6.6% of it: safe height 1000 with 10
		// languages gives 1000/10/1.25 = 80 against 66, so 66. With zero languages the float
		// division is infinite and 66 wins.
		m_btnHeight = bb_math.g_Min2(p_safeHeight() / (float)count / 1.25f, p_safeHeight()* .055f * 1.2f);
		// With height 66 and scene width 600: min(480, 264) = 264.
		m_btnWidth = bb_math.g_Min2(p_width() * .8f, m_btnHeight / .25f);
		m_languageNamesFont = c_BitmapFont.m_Load("fonts/noto/noto_medium_white_44_language_names.txt", false);
		if (deviceLanguageIndex >= 0)
		{
			p_addLanguageButton(deviceLanguageIndex);
		}
		for(int langIndex = 0; langIndex < bb_std_lang.length(c_Config.m_langActive); langIndex = langIndex + 1)
		{
			if (c_Config.m_langActive[langIndex] != 0 && langIndex != deviceLanguageIndex)
			{
				p_addLanguageButton(langIndex);
			}
		}
		int buttonCount = m_buttons.p_Size();
		for(int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex = buttonIndex + 1)
		{
			c_NineSliceButton button = m_buttons.p_Get2(buttonIndex);
			// Button i is offset from the safe-area centre by (i - (n-1)/2) × 1.25 heights; for n
			// = 3 that is -1.25h, 0, +1.25h, so the first-added button has the smallest y.
			button.p_setPosition(p_width()* .5f, p_safeTopY() + p_safeHeight() * .5f + ((float)buttonIndex - (float)(buttonCount - 1) * .5f) * button.p_height()* 1.25f);
		}
		return this;
	}
	
	public final void p_changeFontsAndExit(boolean doLoad)
	{
		if (doLoad)
		{
			//Show loading message
			for(int i = 0; i < m_buttons.p_Size(); i = i + 1)
			{
				m_buttons.p_Get2(i).p_visible2(false);
			}
			c_Label loadingLabel = new c_Label().m_Label_new(c_UIText.m_loading[bb_director.g_uiLanguageId], m_languageNamesFont, p_height()* .05f / m_languageNamesFont.p_GetFontHeight(), 2, false, false, p_width()* .8f, 0.0f, bb_director.g_uiLanguageCode(false));
			loadingLabel.p_setPosition(p_width()* .5f, p_height()* .45f);
			p_addChild(loadingLabel);
			if (!c_ImageManager.m_isNightMode)
			{
				loadingLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			}
			// Defers the font load so the label can show first; completion re-enters with doLoad
			// false.
			p_addAction(new c_TimerAction().m_TimerAction_new(250, 0, this, false));
		}
		else
		{
			bb_director.g_activity.p_loadFonts();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
		}
	}
	
	public final boolean p_receiveInput()
	{
		if (bb_director.g_activity.p_isBackPressed(false))
		{
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if (m_isLocked)
		{
			return false;
		}
		if (bb_input.g_TouchHit(0) != 0)
		{
			for(int i = 0; i < m_buttons.p_Size(); i = i + 1)
			{
				c_NineSliceButton button = m_buttons.p_Get2(i);
				if (button.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0)))
				{
					bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
					if (button.m_id.compareTo(String.valueOf(bb_director.g_uiLanguageId)) != 0)
					{
						m_isLocked = true;
						// The flag passed to p_changeFontsAndExit reads g_uiLanguageId after this
						// call; ids 7 and up take the loading-label route.
						c_ProgressManager.m_setLanguage(Integer.parseInt(button.m_id.trim()));
						c_ProgressManager.m_saveData(false);
						//Show loading message before reloading fonts
						p_changeFontsAndExit(bb_director.g_uiLanguageId >= 7);
					}
					else
					{
						// Same language: no saving and no font reload.
						bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
					}
					return true;
				}
			}
		}
		return false;
	}
	
	public final void p_onActionComplete(c_Action action, c_Node2d node)
	{
		p_changeFontsAndExit(false);
	}
}
