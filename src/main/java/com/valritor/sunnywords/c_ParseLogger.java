/*
 * Sends JSON log objects as new records of the class given at construction, through POST requests
 * to "/classes". When no session is valid, the object is queued and a login with the stored
 * credentials is started. Each p_onParseSuccess call then sends at most one queued object. The
 * constructor also stores itself in the static m_instance.
 */
package com.valritor.sunnywords;

class c_ParseLogger implements c_IParseCallback {
    static c_ParseLogger m_instance;
    String m_logClass = "";
    String m_userId = "";
    String m_password = "";
    c_ArrayList9 m_dataQueue = new c_ArrayList9().m_ArrayList_new();

    public final c_ParseLogger m_ParseLogger_new(String logClass, String userId, String password) {
        m_instance = this;
        this.m_logClass = logClass;
        this.m_userId = userId;
        this.m_password = password;
        return this;
    }

    public final void p_onParseSuccess(c_ParseRequest request, c_JSONObject object) {
        // Returns early while the queue is empty or no session is valid yet, and the queued
        // objects stay for a later call.
        if (this.m_dataQueue.p_Size() <= 0 || !bb_parselite.g_parseClientLite.p_isValidSession()) {
            return;
        }
        new c_ParseRequest().m_ParseRequest_new("POST", "/classes", bb_parselite.g_parseClientLite, null, this.m_logClass, "").p_Send2(this.m_dataQueue.p_RemoveFirst().p_ToJSONString(), "application/json;charset=utf-8", "utf8");
    }

    public final void p_onParseError(c_ParseRequest request, int code, String message) {
        bb_std_lang.print("ERROR " + String.valueOf(code) + " in ParseLogger: " + message);
    }

    public final void p_log(c_JSONObject object) {
        if (bb_parselite.g_parseClientLite.p_isValidSession()) {
            new c_ParseRequest().m_ParseRequest_new("POST", "/classes", bb_parselite.g_parseClientLite, null, this.m_logClass, "").p_Send2(object.p_ToJSONString(), "application/json;charset=utf-8", "utf8");
            return;
        }
        // The object is queued before the login so that a later success callback with a valid
        // session can send it.
        this.m_dataQueue.p_Add8(object);
        bb_parselite.g_parseClientLite.p_loginAsRegularUser(this.m_userId, this.m_password);
    }

    public final c_ParseLogger m_ParseLogger_new2() {
        return this;
    }
}
