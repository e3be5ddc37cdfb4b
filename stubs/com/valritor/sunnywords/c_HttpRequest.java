/*
 * Failed requests are queued too, keeping status -1 and an empty response, so the completion
 * handler still runs for them.
 */
package com.valritor.sunnywords;

// Stand-in for the platform's native HTTP request (brl.httprequest): real HTTP on java.net.http; the completion is
// handed back on the game thread by bb_asyncevent.g_UpdateAsyncEvents().
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

class c_HttpRequest{
	static final HttpClient m__client=HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
	HttpRequest.Builder m__builder;
	String m__verb="GET";
	c_IOnHttpRequestComplete m__onComplete;
	String m__response="";
	int m__status=-1;
	int m__start=bb_asyncevent.m__start;
	public c_HttpRequest m_HttpRequest_new(){
		return this;
	}
	public void p_Open(String t_verb,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__verb=t_verb;
		m__onComplete=t_onComplete;
		m__builder=HttpRequest.newBuilder(URI.create(t_url)).timeout(Duration.ofSeconds(20));
	}
	public void p_SetHeader(String t_name,String t_value){
		m__builder.setHeader(t_name,t_value);
	}
	public void p_Send(){
		p_send(HttpRequest.BodyPublishers.noBody());
	}
	public void p_Send2(String t_data,String t_mimeType,String t_encoding){
		m__builder.setHeader("Content-Type",t_mimeType);
		p_send(HttpRequest.BodyPublishers.ofString(t_data,java.nio.charset.Charset.forName(t_encoding.equals("utf8")?"UTF-8":t_encoding)));
	}
	void p_send(HttpRequest.BodyPublisher t_body){
		m__client.sendAsync(m__builder.method(m__verb,t_body).build(),HttpResponse.BodyHandlers.ofString()).handle((t_res,t_err)->{
			if(t_res!=null){
				m__status=t_res.statusCode();
				m__response=t_res.body();
			}else{
				bb_std_lang.print("HTTP error: "+t_err);
			}
			bb_asyncevent.m__done.add(this);
			return null;
		});
	}
	public String p_ResponseText(){
		return m__response;
	}
	public int p_Status(){
		return m__status;
	}
}
