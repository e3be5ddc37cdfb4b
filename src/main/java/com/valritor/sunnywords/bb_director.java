package com.valritor.sunnywords;

/**
 * Scene director: the current scene, the redraw flag, the UI language and the shared pools.
 */
class bb_director{
	static boolean g_invalidated=false;
	static c_GameActivity g_activity=null;
	static c_Scene g_currentScene=null;
	static c_FontPool g_fontPool=null;
	static c_ImagePool g_imagePool=null;
	static c_SoundManager g_soundManager=null;
	static c_SharedPreferences g_sharedPreferences=null;
	/**
	 * Indexed by language id, as c_Config.m_langActive.
	 */
	static String[] g_langCodesLong=new String[]{"en","fr","ru","es","it","de","pt","ja","zh","ko"};
	/**
	 * Either -1 or an index into g_langCodesLong, 0 for "en" through 9 for "ko".
	 */
	static int g_uiLanguageId=-1;
	/**
	 * The two flags are the transition options of the original signature (every caller passes
	 * true,true); the new scene is shown at once and drawn on the next render.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_a,boolean t_b){
		// The replaced scene is only dropped; nothing is called on it here.
		g_currentScene=t_scene;
		g_invalidated=true;
	}
	/**
	 * Code of the UI language, "" while none is chosen. Only long codes exist, so the flag of the
	 * original signature changes nothing.
	 */
	public static String g_uiLanguageCode(boolean t_b){
		if(g_uiLanguageId<0){
			return "";
		}
		// Only ids 0..9 are valid; any higher id throws here.
		return g_langCodesLong[g_uiLanguageId];
	}
}
