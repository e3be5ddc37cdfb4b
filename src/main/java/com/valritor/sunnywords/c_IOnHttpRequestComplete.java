/*
 * Callback invoked with the c_HttpRequest once that request has completed.
 */
package com.valritor.sunnywords;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
