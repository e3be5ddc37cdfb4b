/*
 * Runs the game against a Parse server on localhost and reads the results back through the
 * server's REST API. api sends one request, where builds a URL-encoded query, and network steps
 * frames until the game has its replies. The first test makes a paid coin purchase and checks the
 * login, the stored session, the user's markets and the new PurchaseLog row. The second test
 * checks that a stored token is validated at start and dropped once its session is gone.
 */
package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.regex.Matcher;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** Purchase logging to the local Parse server (backend/start.sh) and the stored session; the test reads the server back with the master key. */
class ParseTest{
	static final String SERVER="http://localhost:1337/parse";
	final GameDriver d=new GameDriver();

	/**
	 * Returns the body whatever the HTTP status; a connection failure becomes a RuntimeException
	 * and fails the test.
	 */
	static String api(String t_verb,String t_path,String t_body){
		try{
			HttpRequest t_req=HttpRequest.newBuilder(URI.create(SERVER+t_path)).header("X-Parse-Application-Id","wordgame")
				.header("X-Parse-Master-Key","local-master-key").header("Content-Type","application/json")
				.method(t_verb,t_body==null?HttpRequest.BodyPublishers.noBody():HttpRequest.BodyPublishers.ofString(t_body)).build();
			return HttpClient.newHttpClient().send(t_req,HttpResponse.BodyHandlers.ofString()).body();
		}catch(Exception t_e){
			throw new RuntimeException(t_e);
		}
	}
	static String where(String t_json){
		return "?where="+URLEncoder.encode(t_json,StandardCharsets.UTF_8);
	}
	static String objectId(String t_json){
		Matcher t_m=Pattern.compile("\"objectId\":\"(\\w+)\"").matcher(t_json);
		assertTrue(t_m.find(),t_json);
		return t_m.group(1);
	}
	/** Steps frames until the game has had the reply it waits for (10 s at most). */
	void network(BooleanSupplier t_came){
		long t_end=System.nanoTime()+10000000000L;
		while(!t_came.getAsBoolean()){
			assertTrue(System.nanoTime()<t_end,"no reply");
			d.host.step(1);
		}
	}
	static String logger(){
		return objectId(api("GET","/users"+where("{\"username\":\"purchase-logger\"}"),null));
	}

	@Test
	void paidPurchaseLogsInKeepsTheTokenAddsTheMarketAndPostsTheRecord(){
		String t_user=logger();
		// Deletes the logger user's markets first, so the "markets":[1] found later comes from
		// this run.
		api("PUT","/users/"+t_user,"{\"markets\":{\"__op\":\"Delete\"}}");
		// Only PurchaseLog rows created after this instant are counted below.
		String t_since=Instant.now().toString();
		d.startIn(0);
		int[] t_replies={0};
		// Counts successes and errors alike, so network waits for three replies of either kind.
		bb_parselite.g_parseClientLite.p_addParseDelegate(new c_IParseCallback(){
			public void p_onParseError(c_ParseRequest t_req,int t_errCode,String t_errMessage){
				t_replies[0]+=1;
			}
			public void p_onParseSuccess(c_ParseRequest t_req,c_JSONObject t_res){
				t_replies[0]+=1;
			}
		});
		d.tap(((c_TitleScene)d.scene()).m_playButton);
		c_LevelScene t_s=(c_LevelScene)d.scene();
		d.tap(t_s.m_headerArea.m_coinCounter);
		BBMonkeyStore.answerPaidForTests(true);
		try{
			// Button 2 is the 1000-coin pack: 100 + 1000 = 1100.
			d.tap(t_s.m_coinPurchaseDialog.m_buttons[2]);
		}finally{
			BBMonkeyStore.answerPaidForTests(false);
		}
		assertEquals(1100,bb_.g_currencyManager.p_getBalance(0));
		network(()->t_replies[0]==3);	// the login, then the user's markets and the log record
		String t_token=bb_parselite.g_parseClientLite.m_me.p_sessionToken();
		assertTrue(t_token.startsWith("r:"),t_token);
		String t_saved=new c_SharedPreferences().m_SharedPreferences_new().p_GetItem2("parselite","");
		// A new SharedPreferences reads the saved session back from storage; after Base64 and XOR
		// decoding it must hold the token.
		assertTrue(bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(t_saved))).contains(t_token));
		assertTrue(api("GET","/users/"+t_user,null).contains("\"markets\":[1]"));
		String t_logs=api("GET","/classes/PurchaseLog"+where("{\"createdAt\":{\"$gt\":{\"__type\":\"Date\",\"iso\":\""+t_since+"\"}}}"),null);
		// Splitting on objectId gives one piece more than the matches, so this demands exactly one
		// row since t_since.
		assertEquals(1,t_logs.split("\"objectId\"").length-1,t_logs);
		assertTrue(t_logs.contains("\"unit\":\"coins_1000\"") && t_logs.contains("\"marketId\":1") && t_logs.contains("\"uiLang\":\"en\""),t_logs);
	}

	@Test
	void storedTokenIsCheckedAtStartAndCode209ClearsIt(){
		d.startIn(0);
		bb_parselite.g_parseClientLite.p_loginAsRegularUser(c_ParseLogger.m_instance.m_userId,c_ParseLogger.m_instance.m_password);
		network(()->bb_parselite.g_parseClientLite.m_me.p_sessionToken().length()>0);
		String t_token=bb_parselite.g_parseClientLite.m_me.p_sessionToken();
		d.start();
		network(()->bb_parselite.g_parseClientLite.p_isValidSession());	// the user (its objectId) came back from /users/me
		assertEquals(t_token,bb_parselite.g_parseClientLite.m_me.p_sessionToken());
		String t_session=objectId(api("GET","/sessions"+where("{\"sessionToken\":\""+t_token+"\"}"),null));
		// Deleting the session on the server makes the next start's check fail, and the game then
		// clears its token.
		api("DELETE","/sessions/"+t_session,null);
		d.start();
		network(()->bb_parselite.g_parseClientLite.m_me.p_sessionToken().isEmpty());
		d.start();
		// With no token stored, the start sends no request, so the request counter stays 0.
		assertEquals(0,bb_parselite.g_parseClientLite.m__reqId,"no check without a token");
		assertEquals("",bb_parselite.g_parseClientLite.m_me.p_sessionToken());
	}
}
