package com.valritor.sunnywords;

/**
 * Store links, indexed by market id (1: the phone store), and the title background shared by the
 * title and language scenes.
 */
class bb_globals{
	/**
	 * Entry 0 is empty in both arrays; only market id 1 has a link.
	 */
	static String[] g_marketUriBase=new String[]{"","https://play.google.com/store/apps/details?id="};
	static String[] g_packageId=new String[]{"","com.valritor.sunnywords"};
	static c_TitleBackground g_titleSceneBackground=null;
}
