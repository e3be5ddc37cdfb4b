package com.valritor.sunnywords;

/**
 * Persisted key/value settings: a JSON object kept in the engine's state.
 */
class c_SharedPreferences extends c_JSONObject{
	/**
	 * Loads the saved state; empty or unreadable state gives an empty object.
	 */
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		// Anything that is not a JSON object is ignored, leaving the object empty.
		c_JSONObject t_saved=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(bb_app.g_LoadState()));
		if(t_saved!=null){
			m_values=t_saved.m_values;
		}
		return this;
	}
	/**
	 * Writes the whole object at once; the flag of the original signature (background write,
	 * always false) changes nothing.
	 */
	public final void p_commit(boolean t_inBackground){
		// The whole saved state is replaced by this object's JSON.
		bb_app.g_SaveState(p_ToJSONString());
	}
}
