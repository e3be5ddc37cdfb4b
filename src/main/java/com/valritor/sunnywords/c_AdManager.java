package com.valritor.sunnywords;

/**
 * House ads for the maker's other apps, read from ads/ads.json: "ads" lists the app ids in
 * showing order, each id keys an object with "coins" and per-language "title" and "text", and
 * "install" is the per-language install button text. The preferences remember which ads were
 * clicked ("adClicked_<id>": never shown again, so each ad's coins are credited at most once),
 * until when an ad is snoozed ("adSnooze_<id>", unix seconds) and where the rotation resumes
 * ("adNext").
 */
class c_AdManager{
	/**
	 * 259200 seconds is 3 days.
	 */
	static int m_SNOOZE_SECONDS=259200;
	c_JSONObject m_data=null;
	String[] m_ids=new String[0];
	int m_current=-1;
	public final c_AdManager m_AdManager_new(){
		// A missing or unreadable file leaves m_data null, so p_isReady stays false.
		m_data=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(bb_app.g_LoadString("ads/ads.json")));
		if(m_data==null){
			bb_std_lang.print("ERROR: cannot read ads/ads.json");
			return this;
		}
		// Ids may carry spaces around the commas; every use trims them.
		m_ids=bb_std_lang.split(m_data.p_GetItem2("ads",""),",");
		return this;
	}
	public final boolean p_isReady(){
		// Only the first listed id is checked, not every one.
		return m_data!=null && m_data.m_values.p_Contains(m_ids[0].trim());
	}
	/**
	 * Picks the next ad in rotation that was neither clicked nor is snoozed; false when none is left.
	 */
	public final boolean p_chooseNextAd(){
		c_SharedPreferences t_prefs=bb_director.g_sharedPreferences;
		// m_data must be non-null, so call this only once p_isReady holds. With no ids the loop
		// does not run.
		int t_n=bb_std_lang.length(m_ids);
		int t_start=t_prefs.p_GetItem3("adNext",0);
		for(int t_k=0;t_k<t_n;t_k=t_k+1){
			// Starts at the stored position and wraps, so each id is tried once: with 3 ids and
			// adNext 2, the order is 2, 0, 1.
			int t_i=(t_start+t_k)%t_n;
			String t_id=m_ids[t_i].trim();
			// An unset snooze reads as 0, so such an ad qualifies at once.
			if(m_data.m_values.p_Contains(t_id) && !t_prefs.p_GetItem5("adClicked_"+t_id,false) && t_prefs.p_GetItem3("adSnooze_"+t_id,0)<=nuts.unixTime()){
				m_current=t_i;
				// Committed at once, so the rotation resumes after this ad even after a restart.
				t_prefs.p_AddPrim2("adNext",(t_i+1)%t_n);
				t_prefs.p_commit(false);
				return true;
			}
		}
		return false;
	}
	public final String p_appId(){
		// Valid only after p_chooseNextAd returned true; before that m_current is -1.
		return m_ids[m_current].trim();
	}
	public final c_JSONObject p_ad(){
		return bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(p_appId()));
	}
	/**
	 * The entry of t_key in the UI language, else in English.
	 */
	public final String p_localized(c_JSONObject t_obj,String t_key){
		c_JSONObject t_texts=bb_std_lang.as(c_JSONObject.class,t_obj.p_GetItem(t_key));
		// Tries the UI language, then "en", then "" when neither entry exists.
		return t_texts.p_GetItem2(bb_director.g_uiLanguageCode(false),t_texts.p_GetItem2("en",""));
	}
	public final String p_adTitle(){
		return p_localized(p_ad(),"title");
	}
	public final String p_adText(){
		return p_localized(p_ad(),"text");
	}
	public final int p_adCoins(){
		return p_ad().p_GetItem3("coins",0);
	}
	public final String p_installText(){
		return p_localized(m_data,"install");
	}
	public final void p_setAdClicked(){
		bb_director.g_sharedPreferences.p_AddPrim("adClicked_"+p_appId(),true);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final void p_snoozeAd(){
		// The ad stays hidden until now plus three days.
		bb_director.g_sharedPreferences.p_AddPrim2("adSnooze_"+p_appId(),nuts.unixTime()+m_SNOOZE_SECONDS);
		bb_director.g_sharedPreferences.p_commit(false);
	}
}
