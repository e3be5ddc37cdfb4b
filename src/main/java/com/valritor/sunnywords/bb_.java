package com.valritor.sunnywords;

/**
 * Main module: the game's globals, their start values (bbInit) and the start (bbMain).
 */
class bb_{
	static int g_INTERSTITIAL_AD_FREQUENCY;
	static int g_INTERSTITIAL_AD_INITIAL_COUNTDOWN;
	static c_AdManager g_adManager;
	static c_CurrencyManager g_currencyManager;
	static c_BitmapFont g_hibicusFont;
	static c_PuzzleManager g_puzzleManager;
	static int g_ratingInvitationMode;
	static boolean g_ratingInvitationShown;
	static c_BitmapFont g_thinFont;
	/**
	 * Gives every global that changes at run time its start value, so a second start in the same
	 * process starts afresh.
	 */
	public static int bbInit(){
		// Together with the line below, these are start values that a second start in the same
		// process restores.
		g_INTERSTITIAL_AD_FREQUENCY=3;
		g_INTERSTITIAL_AD_INITIAL_COUNTDOWN=2;
		g_adManager=null;
		g_currencyManager=null;
		g_hibicusFont=null;
		g_puzzleManager=null;
		g_ratingInvitationMode=0;
		g_ratingInvitationShown=false;
		g_thinFont=null;
		bb_director.g_invalidated=false;
		bb_director.g_activity=null;
		bb_director.g_currentScene=null;
		bb_director.g_fontPool=null;
		bb_director.g_imagePool=null;
		bb_director.g_soundManager=null;
		bb_director.g_sharedPreferences=null;
		// -1 means no UI language is chosen yet; bb_director.g_uiLanguageCode then returns "".
		bb_director.g_uiLanguageId=-1;
		bb_globals.g_titleSceneBackground=null;
		bb_tweening.g_Amplitude=0.0f;
		bb_tweening.g_Power=0.0f;
		// The same seed as the field initializer in bb_random, so letter draws repeat identically
		// after a restart.
		bb_random.g_Seed=1234;
		bb_uigraphics.g_boldFont=null;
		bb_uigraphics.g_smallFont=null;
		bb_parselite.g_parseClientLite=null;
		bb_purchasemanager.g_purchaseManager=null;
		c_ProgressManager.m_data=null;
		c_ProgressManager.m_langPack=null;
		c_ParseLogger.m_instance=null;
		c_LevelScene.m_lastPlayedLevel=0;
		c_XORCipher.m_key="sw-progress:7Qe#Lm2v!Rk9";
		// Cumulative letter frequencies: letter i is picked when a random value lies between
		// bounds i and i+1 (A..Z; А..Я then Ё).
		c_Letters.m_freqEN=new float[]{.0f,.0817f,.0966f,.1244f,.1669f,.2940f,.3162f,.3364f,.3973f,.4670f,.4685f,.4762f,.5165f,.5406f,.6080f,.6831f,.7024f,.7034f,.7632f,.8265f,.9171f,.9446f,.9544f,.9780f,.9795f,.9993f,1.0f};
		// The last bound 1.0 matches g_Rnd's [0,1), so every draw lands on a letter. Here 34
		// bounds serve 33 letters; m_freqEN has 27 for 26, e.g. A below .0817 and B from .0817 to
		// .0966.
		c_Letters.m_freqRU=new float[]{.0f,.0801f,.0960f,.1414f,.1584f,.1882f,.2727f,.2821f,.2986f,.3721f,.3842f,.4191f,.4631f,.4952f,.5621f,.6718f,.6999f,.7472f,.8019f,.8645f,.8907f,.8933f,.9030f,.9078f,.9222f,.9295f,.9331f,.9335f,.9525f,.9699f,.9731f,.9795f,.9996f,1.0f};
		return 0;
	}
	public static int bbMain(){
		new c_GameActivity().m_GameActivity_new();
		return 0;
	}
}
