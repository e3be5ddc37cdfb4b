/*
 * Holds the current user's JSON data and keeps its session token in step with local storage, which
 * is saved on each token change. A session counts as valid only once the data carries an objectId.
 * So a newly built user with only a stored token is not valid until p_initWith gets server data.
 * p_initWith then makes sure the user's markets list holds the client's market id, and sends a PUT
 * with just that change.
 */
package com.valritor.sunnywords;

class c_ParseUser {
    c_ParseLiteLocalStorage m_storage = null;
    c_ParseClientLite m_parseClient = null;
    c_JSONObject m_data = null;

    public final c_ParseUser m_ParseUser_new(c_ParseClientLite parseClient, c_ParseLiteLocalStorage storage) {
        this.m_storage = storage;
        this.m_parseClient = parseClient;
        this.m_data = new c_JSONObject().m_JSONObject_new();
        this.m_data.p_AddPrim4("sessionToken", storage.p_parseToken());
        return this;
    }

    public final String p_sessionToken() {
        return this.m_data.p_GetItem2("sessionToken", "");
    }

    /**
     * Writes through to storage and saves at once, so the token outlives the process.
     */
    public final void p_sessionToken2(String str) {
        this.m_data.p_AddPrim4("sessionToken", str);
        this.m_storage.p_parseToken2(str);
        this.m_storage.p_save();
    }

    public final boolean p_isValidSession() {
        return this.m_data.p_GetItem2("objectId", "").length() > 0;
    }

    public final String p_id() {
        return this.m_data.p_GetItem2("objectId", "");
    }

    /**
     * Replaces all data with the given object. If the object has no token, an empty one is stored,
     * which overwrites the saved token.
     */
    public final void p_initWith(c_JSONObject data) {
        this.m_data = data;
        p_sessionToken2(data.p_GetItem2("sessionToken", ""));
        if (!p_isValidSession()) {
            return;
        }
        c_JSONObject update = new c_JSONObject().m_JSONObject_new();
        if (this.m_data.m_values.p_Contains("markets")) {
            // If "markets" exists but is not a JSON array, the cast gives null and it is replaced
            // by a new array holding only this market.
            c_JSONArray markets = bb_std_lang.as(c_JSONArray.class, this.m_data.p_GetItem("markets"));
            if (markets != null) {
                if (!markets.p_Contains3(this.m_parseClient.m__marketId)) {
                    markets.p_AddPrim6(this.m_parseClient.m__marketId);
                    update.p_AddItem("markets", markets);
                }
            } else {
                c_JSONArray newMarkets = new c_JSONArray().m_JSONArray_new();
                newMarkets.p_AddPrim6(this.m_parseClient.m__marketId);
                this.m_data.p_AddItem("markets", newMarkets);
                update.p_AddItem("markets", newMarkets);
            }
        } else {
            c_JSONArray newMarkets2 = new c_JSONArray().m_JSONArray_new();
            newMarkets2.p_AddPrim6(this.m_parseClient.m__marketId);
            this.m_data.p_AddItem("markets", newMarkets2);
            update.p_AddItem("markets", newMarkets2);
        }
        // Nothing is sent when the market was already listed. The updateLists flag is added after
        // the count check, so on its own it never triggers a request.
        if (update.m_values.p_Count() > 0) {
            c_ParseRequest request = new c_ParseRequest().m_ParseRequest_new("PUT", "/users", this.m_parseClient, null, "", p_id());
            update.p_AddPrim("updateLists", true);
            request.p_Send2(update.p_ToJSONString(), "application/json;charset=utf-8", "utf8");
        }
    }

    /**
     * Drops the objectId, so the session becomes invalid, but leaves the stored token untouched.
     */
    public final void p_clear() {
        this.m_data = new c_JSONObject().m_JSONObject_new();
    }

    public final c_ParseUser m_ParseUser_new2() {
        return this;
    }
}
