/*
 * Builds and opens an HTTP request to the client's server URL. The path is apiPoint, then an
 * optional class name segment and an optional object id segment, then params as a query string.
 * Each request takes the client's current request counter as its id and then advances it. It
 * carries the application id header, and the session token when one is set.
 */
package com.valritor.sunnywords;

class c_ParseRequest extends c_HttpRequest {
    int m_id = 0;
    String m_verb = "";
    String m_apiPoint = "";
    c_StringMap4 m_params = null;
    String m_className = "";
    String m_objectId = "";

    public final c_ParseRequest m_ParseRequest_new(String verb, String apiPoint, c_ParseClientLite client, c_StringMap4 params, String className, String objectId) {
        super.m_HttpRequest_new();
        this.m_id = client.m__reqId;
        this.m_verb = verb;
        this.m_apiPoint = apiPoint;
        this.m_params = params;
        this.m_className = className;
        this.m_objectId = objectId;
        // For example, serverUrl + "/classes" with className "Log" and objectId "abc" gives
        // serverUrl + "/classes/Log/abc". An empty className or objectId adds no segment.
        String url = client.m_serverUrl + apiPoint;
        if (className.length() > 0) {
            url = url + "/" + className;
        }
        if (objectId.length() > 0) {
            url = url + "/" + objectId;
        }
        if (params != null) {
            c_KeyEnumerator keys = params.p_Keys().p_ObjectEnumerator();
            boolean first = true;
            while (keys.p_HasNext()) {
                String key = keys.p_NextObject();
                if (first) {
                    url += "?";
                } else {
                    url += "&";
                }
                // Only values are URL-encoded and keys are appended as given. "?" precedes the
                // first pair and "&" each later one.
                url = url + key + "=" + c_URLEncoder.m_encode(params.p_Get(key));
                first = false;
            }
        }
        p_Open(verb, url, client);
        client.m__reqId++;
        p_SetHeader("X-Parse-Application-Id", client.m_appId);
        // The token is sent only when it sorts after "0" as a string, so an empty token is skipped
        // and so is "0" itself.
        if (client.m_me.p_sessionToken().compareTo("0") > 0) {
            p_SetHeader("X-Parse-Session-Token", client.m_me.p_sessionToken());
        }
        return this;
    }

    public final c_ParseRequest m_ParseRequest_new2() {
        super.m_HttpRequest_new();
        return this;
    }
}
