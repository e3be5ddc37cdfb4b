/*
 * Keeps a small JSON object of local data in shared preferences under the "parselite" key, stored
 * as JSON text run through the XOR cipher and then Base64. The constructor loads it once, and
 * setters change only memory until p_save encodes, stores and commits it.
 */
package com.valritor.sunnywords;

class c_ParseLiteLocalStorage {
    c_JSONObject m__data = null;

    public final c_ParseLiteLocalStorage m_ParseLiteLocalStorage_new() {
        String str = bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("parselite", ""))));
        // When nothing is stored, decoding yields an empty string, so parsing starts from an empty
        // object instead.
        if (str.length() == 0) {
            str = "{}";
        }
        this.m__data = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(str));
        return this;
    }

    public final String p_parseToken() {
        return this.m__data.p_GetItem2("pt", "");
    }

    public final void p_parseToken2(String str) {
        this.m__data.p_AddPrim4("pt", str);
    }

    public final void p_save() {
        String str = c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(this.m__data.p_ToJSONString())));
        bb_director.g_sharedPreferences.p_AddPrim4("parselite", str);
        bb_director.g_sharedPreferences.p_commit(false);
    }
}
