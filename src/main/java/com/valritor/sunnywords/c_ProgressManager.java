/*
 * Keeps player progress as one JSON tree, stored in shared preferences under "data" as
 * XOR-ciphered, Base64-encoded text. m_loadData must run first: it restores the UI language from
 * key "l" and, when a language is set, loads that language's pack "lp_<id>". A pack holds level
 * flags "l_<n>" and puzzle records "p_<id>". The mutators only change the tree in memory, and
 * nothing persists until m_saveData, which can also raise a "ver" counter.
 */
package com.valritor.sunnywords;

class c_ProgressManager{
	static c_JSONObject m_data;
	static c_JSONObject m_langPack;
	public static c_JSONObject m_getLangPack(int t_langId){
		String t_key="lp_"+String.valueOf(t_langId);
		// A missing pack is created and attached on first use, so the result always belongs to
		// m_data and any edits to it are saved.
		if(m_data.m_values.p_Contains(t_key)){
			return bb_std_lang.as(c_JSONObject.class, (m_data.p_GetItem(t_key)));
		}
		c_JSONObject t_langPack=new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem(t_key,t_langPack);
		return t_langPack;
	}
	public static c_JSONObject m_getLangPack2(){
		return m_getLangPack(bb_director.g_uiLanguageId);
	}
	public static void m_loadData(){
		String t_dataStr=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("data",""))));
		// Missing stored data, or data that decodes to nothing, starts from an empty object.
		if(t_dataStr.length()==0){
			t_dataStr="{}";
		}
		m_data=bb_std_lang.as(c_JSONObject.class, (c_JSONData.m_ReadJSON(t_dataStr)));
		bb_director.g_uiLanguageId=m_data.p_GetItem3("l",-1);
		// A default of -1 means no language has been chosen; m_langPack is then not set, so pack
		// lookups need m_setLanguage first.
		if(bb_director.g_uiLanguageId>=0){
			m_langPack=m_getLangPack2();
		}
	}
	public static int m_getLevelStatus(int t_levelId,c_JSONObject t_langPack){
		// Level 0 is always reported as status 1, whatever is stored.
		if(t_levelId==0){
			return 1;
		}
		return t_langPack.p_GetItem3("l_"+String.valueOf(t_levelId),0);
	}
	public static int m_getLevelStatus2(int t_levelId){
		return m_getLevelStatus(t_levelId,m_langPack);
	}
	public static boolean m_allLevelsUnlocked(){
		int t_i=0;
		while(t_i<bb_.g_puzzleManager.p_getLevelCount()){
			// Stops at the first level with status 0; with no levels the result is true.
			if(m_getLevelStatus2(t_i)==0){
				return false;
			}
			t_i+=1;
		}
		return true;
	}
	public static void m_setLanguage(int t_langId){
		// Ids that are out of range or marked 0 in the config table are ignored.
		if(t_langId<0 || t_langId>=bb_std_lang.length(c_Config.m_langActive) || c_Config.m_langActive[t_langId]==0){
			return;
		}
		bb_director.g_uiLanguageId=t_langId;
		m_data.p_AddPrim2("l",t_langId);
		m_langPack=m_getLangPack2();
		c_BonusManager.m_setNextPeriodicAlarm(false);
	}
	public static void m_saveData(boolean t_incrementVersion){
		// Reverses m_loadData: JSON text to chars, ciphered, then Base64-encoded.
		String t_dataStr=c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(m_data.p_ToJSONString())));
		bb_director.g_sharedPreferences.p_AddPrim4("data",t_dataStr);
		if(t_incrementVersion){
			bb_director.g_sharedPreferences.p_AddPrim2("ver",bb_director.g_sharedPreferences.p_GetItem3("ver",0)+1);
		}
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static c_JSONObject m_getPuzzleProgress(String t_puzzleId){
		String t_key="p_"+t_puzzleId;
		if(m_langPack.m_values.p_Contains(t_key)){
			return bb_std_lang.as(c_JSONObject.class, (m_langPack.p_GetItem(t_key)));
		}
		return null;
	}
	public static int m_getPuzzleStatus(c_JSONObject t_puzzleProgress){
		if(t_puzzleProgress==null){
			return 0;
		}
		return t_puzzleProgress.p_GetItem3("s",0);
	}
	public static void m_eraseData(){
		m_langPack=new c_JSONObject().m_JSONObject_new();
		// Resets only the current language's pack; other packs and the language choice stay.
		m_data.p_AddItem("lp_"+String.valueOf(bb_director.g_uiLanguageId),m_langPack);
		m_saveData(true);
	}
	public static void m_markPuzzleAsSolved(String t_puzzleId,int t_elementCount){
		c_JSONObject t_puzzleProgress=m_getPuzzleProgress(t_puzzleId);
		if(t_puzzleProgress==null){
			t_puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		// Status 2 is set here, and status 1 by m_unlockPuzzle. The element keys "s<i>" and "o<i>"
		// for each i below t_elementCount are then removed.
		t_puzzleProgress.p_AddPrim2("s",2);
		int t_i=0;
		while(t_i<t_elementCount){
			t_puzzleProgress.p_RemoveItem("s"+String.valueOf(t_i));
			t_puzzleProgress.p_RemoveItem("o"+String.valueOf(t_i));
			t_i+=1;
		}
		m_langPack.p_AddItem("p_"+t_puzzleId,t_puzzleProgress);
	}
	public static void m_unlockPuzzle(String t_puzzleId){
		c_JSONObject t_puzzleProgress=m_getPuzzleProgress(t_puzzleId);
		if(t_puzzleProgress==null){
			t_puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		// Only raises status 0 to 1, so a puzzle at status 2 is never lowered.
		if(m_getPuzzleStatus(t_puzzleProgress)==0){
			t_puzzleProgress.p_AddPrim2("s",1);
		}
		m_langPack.p_AddItem("p_"+t_puzzleId,t_puzzleProgress);
	}
	public static void m_updateElementStatus(String t_puzzleId,String t_elementId,int t_status,int[] t_elementOrderIds){
		c_JSONObject t_puzzleProgress=m_getPuzzleProgress(t_puzzleId);
		if(t_puzzleProgress==null){
			t_puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		if(t_status==0){
			t_puzzleProgress.p_RemoveItem("s"+t_elementId);
		}else{
			t_puzzleProgress.p_AddPrim2("s"+t_elementId,t_status);
		}
		// The order list stores the positions whose entry is 1, so {0,1,1,0} becomes [1,2]. The
		// list is removed at status 2 or when no ids are passed.
		if(t_status==2 || bb_std_lang.length(t_elementOrderIds)==0){
			t_puzzleProgress.p_RemoveItem("o"+t_elementId);
		}else{
			c_JSONArray t_orderJSON=new c_JSONArray().m_JSONArray_new();
			int t_i=0;
			while(t_i<bb_std_lang.length(t_elementOrderIds)){
				if(t_elementOrderIds[t_i]==1){
					t_orderJSON.p_AddPrim6(t_i);
				}
				t_i+=1;
			}
			t_puzzleProgress.p_AddItem("o"+t_elementId,t_orderJSON);
		}
		m_langPack.p_AddItem("p_"+t_puzzleId,t_puzzleProgress);
	}
	public static boolean m_unlockLevel(int t_levelId){
		// Returns false when the level is already at status 1, which level 0 always is.
		if(m_getLevelStatus2(t_levelId)==1){
			return false;
		}
		m_langPack.p_AddPrim2("l_"+String.valueOf(t_levelId),1);
		return true;
	}
}
