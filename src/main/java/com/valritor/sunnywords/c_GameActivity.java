package com.valritor.sunnywords;

/**
 * The app: builds the shared services on create, then feeds input and time to the current scene
 * and draws it when something changed.
 */
class c_GameActivity extends c_App{
	boolean m_backPressed=false;
	int m_lastMillisecs=0;
	public final c_GameActivity m_GameActivity_new(){
		super.m_App_new();
		// Set in the constructor, before p_OnCreate, so other code can reach the app from the
		// start.
		bb_director.g_activity=this;
		return this;
	}
	public final int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		// Created first, as the bonus and currency managers keep their state in it.
		bb_director.g_sharedPreferences=new c_SharedPreferences().m_SharedPreferences_new();
		c_ProgressManager.m_loadData();
		bb_director.g_imagePool=new c_ImagePool().m_ImagePool_new();
		bb_director.g_fontPool=new c_FontPool().m_FontPool_new();
		bb_director.g_soundManager=new c_SoundManager().m_SoundManager_new();
		// The font choice reads g_uiLanguageId now, so fonts have to be loaded again if the
		// language changes later.
		p_loadFonts();
		// The puzzle manager decodes its files with the currency manager's SKU prefix, so the
		// currency manager comes first.
		bb_.g_currencyManager=new c_CurrencyManager().m_CurrencyManager_new();
		bb_.g_puzzleManager=new c_PuzzleManager().m_PuzzleManager_new();
		bb_.g_adManager=new c_AdManager().m_AdManager_new();
		bb_purchasemanager.g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new(new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new(bb_.g_currencyManager));
		c_JSONObject t_settings=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(bb_app.g_LoadString("settings/parse.json")));
		// Missing settings keys fall back to empty strings and market 0.
		bb_parselite.g_parseClientLite=new c_ParseClientLite().m_ParseClientLite_new(t_settings.p_GetItem2("appId",""),t_settings.p_GetItem2("serverUrl",""),t_settings.p_GetItem3("marketId",0));
		bb_parselite.g_parseClientLite.p_addParseDelegate(new c_ParseLogger().m_ParseLogger_new(t_settings.p_GetItem2("logClass",""),t_settings.p_GetItem2("user",""),t_settings.p_GetItem2("password","")));
		// A negative UI language id sends the player to the language scene first.
		if(bb_director.g_uiLanguageId<0){
			bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
		}else{
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
		// Starts the frame clock, so the first update's delta covers only the time since create.
		m_lastMillisecs=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * The UI fonts for the UI language; CJK languages (id 7 and up) get the CJK fonts.
	 */
	public final void p_loadFonts(){
		String t_prefix="fonts/noto/noto_";
		if(bb_director.g_uiLanguageId>=7){
			t_prefix="fonts/noto/noto_cjk_";
		}
		bb_.g_thinFont=bb_director.g_fontPool.p_getCached3(t_prefix+"light_white_48.txt","",null);
		bb_uigraphics.g_boldFont=bb_director.g_fontPool.p_getCached3(t_prefix+"bold_white_64.txt","",null);
		bb_uigraphics.g_smallFont=bb_director.g_fontPool.p_getCached3(t_prefix+"regular_white_32.txt","",null);
	}
	/**
	 * The back key counts for one update: the flag is cleared after the scene has seen it.
	 */
	public final int p_OnUpdate(){
		int t_now=bb_app.g_Millisecs();
		// Milliseconds since the last update, about 16 at 60 updates per second.
		int t_delta=t_now-m_lastMillisecs;
		m_lastMillisecs=t_now;
		// Input comes before update, so the scene acts on this frame's touches in the same step.
		bb_director.g_currentScene.p_receiveInput();
		bb_director.g_currentScene.p_update(t_delta);
		m_backPressed=false;
		return 0;
	}
	public final int p_OnRender(){
		// Draws only when something set g_invalidated. The flag is cleared before drawing, so a
		// change made during the draw marks the next frame.
		if(bb_director.g_invalidated){
			bb_director.g_invalidated=false;
			bb_graphics.g_Cls(0.0f,0.0f,0.0f);
			bb_director.g_currentScene.p_draw();
		}
		return 0;
	}
	public final int p_OnBack(){
		m_backPressed=true;
		return 0;
	}
	/**
	 * Time spent in the background is not passed on to the scene as one huge step.
	 */
	public final int p_OnResume(){
		m_lastMillisecs=bb_app.g_Millisecs();
		bb_director.g_currentScene.p_onResume();
		return 0;
	}
	public final boolean p_isBackPressed(boolean t_reset){
		boolean t_pressed=m_backPressed;
		if(t_reset){
			m_backPressed=false;
		}
		return t_pressed;
	}
	public final void p_exitApp(){
		bb_app.g_EndApp();
	}
}
