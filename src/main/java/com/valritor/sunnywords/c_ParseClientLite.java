/*
 * Talks to a REST server that keeps a user session. The constructor loads local storage and
 * creates the current user, and if a session token is stored it checks it with GET /users/me. Each
 * reply comes back through p_OnHttpRequestComplete. It parses the body as a JSON object and routes
 * 2xx statuses to p_onParseSuccess and all other statuses to p_onParseError. Both handlers first
 * update the user state for known API points, then notify every registered delegate in the order
 * they were added.
 */
package com.valritor.sunnywords;

class c_ParseClientLite implements c_IOnHttpRequestComplete, c_IParseCallback {
    c_ParseLiteLocalStorage m__prefs = null;
    String m_appId = "";
    int m__marketId = 0;
    c_ParseUser m_me = null;
    int m__reqId = 0;
    String m_serverUrl = "";
    c_List2 m_parseDelegates = (new c_List2()).m_List_new();
    public final c_ParseClientLite m_ParseClientLite_new(String t_appId, String t_serverUrl, int t_marketId) {
        this.m_serverUrl = t_serverUrl;
        this.m_appId = t_appId;
        this.m__marketId = t_marketId;
        this.m__prefs = new c_ParseLiteLocalStorage().m_ParseLiteLocalStorage_new();
        this.m_me = new c_ParseUser().m_ParseUser_new(this, this.m__prefs);
        if (this.m_me.p_sessionToken().length() > 0) {
            (new c_ParseRequest().m_ParseRequest_new("GET", "/users/me", this, null, "", "")).p_Send();
        }
        return this;
    }
    public final void p_addParseDelegate(c_IParseCallback t_callback) {
        this.m_parseDelegates.p_AddLast2(t_callback);
    }
    public final void p_onParseError(c_ParseRequest t_req, int t_errCode, String t_errMessage) {
        // Error 209 from /users/me clears the stored session token; the error is still forwarded
        // to the delegates.
        if (t_req.m_apiPoint.compareTo("/users/me") == 0 && t_errCode == 209) {
            this.m_me.p_sessionToken2("");
        }
        c_Enumerator3 t_enumerator=this.m_parseDelegates.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_IParseCallback t_cb = t_enumerator.p_NextObject();
            t_cb.p_onParseError(t_req, t_errCode, t_errMessage);
        }
    }
    public final void p_onParseSuccess(c_ParseRequest t_req, c_JSONObject t_res) {
        String t_apiPoint = t_req.m_apiPoint;
        // /users/me, POST /users and /login refresh the user from the response, while /logout
        // clears both the token and the user; /classes changes no state here.
        if (t_apiPoint.compareTo("/users/me") == 0) {
            this.m_me.p_initWith(t_res);
        } else if (t_apiPoint.compareTo("/users") == 0) {
            String t_verb = t_req.m_verb;
            if (t_verb.compareTo("POST") == 0) {
                this.m_me.p_initWith(t_res);
            }
        } else if (t_apiPoint.compareTo("/login") == 0) {
            this.m_me.p_initWith(t_res);
        } else if (t_apiPoint.compareTo("/logout") == 0) {
            this.m_me.p_sessionToken2("");
            this.m_me.p_clear();
        } else if (t_apiPoint.compareTo("/classes") == 0) {
            String t_verb2 = t_req.m_verb;
            if (t_verb2.compareTo("GET") == 0) {
            } else if (t_verb2.compareTo("PUT") == 0) {
            } else if (t_verb2.compareTo("POST") == 0) {
            }
        }
        c_Enumerator3 t_enumerator = this.m_parseDelegates.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_IParseCallback t_cb = t_enumerator.p_NextObject();
            t_cb.p_onParseSuccess(t_req, t_res);
        }
    }
    public final void p_OnHttpRequestComplete(c_HttpRequest t_req) {
        c_ParseRequest t_pReq = bb_std_lang.as(c_ParseRequest.class, t_req);
        // Replies to requests that are not c_ParseRequest are ignored.
        if (t_pReq == null) {
            return;
        }
        c_JSONObject t_res = null;
        c_JSONDataItem t_resData = c_JSONData.m_ReadJSON(t_pReq.p_ResponseText());
        if (t_resData != null) {
            t_res = bb_std_lang.as(c_JSONObject.class, t_resData);
        }
        // A body that is missing, not JSON, or JSON but not an object becomes error -2 and is
        // never treated as a success.
        if (t_res == null) {
            this.p_onParseError(t_pReq, -2, "response text is not a JSON string");
            return;
        }
        // Integer division groups the status by class; for example, 201 / 100 = 2 counts as
        // success.
        int t_statusClass = t_pReq.p_Status() / 100;
        if (t_statusClass == 2) {
            this.p_onParseSuccess(t_pReq, t_res);
        } else {
            // When the error body lacks the fields, the defaults are code -1 and message "unknown
            // error".
            int t_errCode = t_res.p_GetItem3("code", -1);
            String t_errMessage = t_res.p_GetItem2("error", "unknown error");
            this.p_onParseError(t_pReq, t_errCode, t_errMessage);
        }
    }
    public final boolean p_isValidSession() {
        return this.m_me.p_isValidSession();
    }
    /**
     * Sends the credentials as the request's data map; the user is updated when the /login reply
     * arrives in p_onParseSuccess.
     */
    public final void p_loginAsRegularUser(String t_username, String t_password) {
        c_StringMap4 t_data = new c_StringMap4().m_StringMap_new();
        t_data.p_Add3("username", t_username);
        t_data.p_Add3("password", t_password);
        (new c_ParseRequest().m_ParseRequest_new("GET", "/login", this, t_data, "", "")).p_Send();
    }
    public final c_ParseClientLite m_ParseClientLite_new2() {
        return this;
    }
}
