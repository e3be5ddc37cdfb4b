/*
 * Gets a c_ParseRequest's outcome: an error code and message, or a JSON result object.
 */
package com.valritor.sunnywords;

interface c_IParseCallback{
	void p_onParseError(c_ParseRequest t_req,int t_errCode,String t_errMessage);
	void p_onParseSuccess(c_ParseRequest t_req,c_JSONObject t_res);
}
