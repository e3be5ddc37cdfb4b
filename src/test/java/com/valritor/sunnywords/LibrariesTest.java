package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The translated libraries (JSON, maps, Base64, utilities) and the jobs that rest on them. */
class LibrariesTest{
	static c_NineSliceButton langButton(c_LanguageScene t_s,int t_id){
		for(int t_i=0;t_i<t_s.m_buttons.p_Size();t_i++){
			if(t_s.m_buttons.p_Get2(t_i).m_id.equals(String.valueOf(t_id))){
				return t_s.m_buttons.p_Get2(t_i);
			}
		}
		throw new AssertionError("no button for language "+t_id);
	}

	@Test
	void savedProgressSurvivesRestart(){
		GameDriver d=new GameDriver();
		d.start();
		d.tap(langButton((c_LanguageScene)d.scene(),2));
		d.tap(((c_TitleScene)d.scene()).m_playButton);
		d.tap(((c_LevelScene)d.scene()).m_levelList.p_getTile(0));
		c_PuzzleScene t_first=(c_PuzzleScene)d.scene();
		String t_id=t_first.m_currentPuzzle.m_puzzleConfig.m_id;
		assertNotNull(t_first.m_instructionsPopup,"rules are shown on the first visit");

		d.start();
		assertInstanceOf(c_TitleScene.class,d.scene(),"the chosen language is remembered");
		assertEquals(2,bb_director.g_uiLanguageId);
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_id)));
		d.tap(((c_TitleScene)d.scene()).m_playButton);
		d.tap(((c_LevelScene)d.scene()).m_levelList.p_getTile(0));
		assertNull(((c_PuzzleScene)d.scene()).m_instructionsPopup,"the rules were seen before the restart");
	}

	static c_Sprite square(int t_r,int t_g,int t_b){
		c_Sprite t_s=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,0));
		t_s.p_setSize(40,40,true,true);
		t_s.p_setPosition(100,100);
		t_s.p_setColor(t_r,t_g,t_b);
		return t_s;
	}

	@Test
	void childrenDrawInZOrder(){
		GameDriver d=new GameDriver();
		Host h=d.startIn(0);
		c_Scene t_scene=new c_Scene().m_Scene_new();
		bb_director.g_replaceScene(t_scene,true,true);
		c_Sprite t_red=square(255,0,0);
		t_scene.p_addChild2(t_red,30);
		t_scene.p_addChild2(square(0,0,255),10);
		t_scene.p_addChild2(square(0,255,0),20);
		h.step(1);
		assertEquals(0xff0000,h.screen().getRGB(100,100)&0xffffff,"highest z-order on top, whatever the adding order");
		t_red.p_setZOrder(5);
		h.step(1);
		assertEquals(0x00ff00,h.screen().getRGB(100,100)&0xffffff,"a lowered child goes under its siblings");
	}

	@Test
	void jsonRoundTripKeepsNestingEscapesAndNonAscii(){
		String t_text="a \"quoted\" \\ back/slash\n\ttab \u0001 Zo\u00eb \u0416\u0443\u043a \u65e5\u672c \ud83d\ude00";
		c_JSONObject t_obj=new c_JSONObject().m_JSONObject_new();
		t_obj.p_AddPrim4("text",t_text);
		t_obj.p_AddPrim2("neg",-42);
		t_obj.p_AddPrim("flag",true);
		c_JSONArray t_arr=new c_JSONArray().m_JSONArray_new();
		t_arr.p_AddPrim6(7);
		c_JSONObject t_inner=new c_JSONObject().m_JSONObject_new();
		t_inner.p_AddItem("deep",new c_JSONArray().m_JSONArray_new());
		t_inner.p_AddPrim4("\u00df\u00fc","\u00e9");
		t_arr.m_values.p_AddLast(t_inner);
		t_obj.p_AddItem("list",t_arr);

		String t_json=t_obj.p_ToJSONString();
		c_JSONObject t_back=(c_JSONObject)c_JSONData.m_ReadJSON(t_json);
		assertEquals(t_json,t_back.p_ToJSONString());
		assertEquals(t_text,t_back.p_GetItem2("text",""));
		assertEquals(-42,t_back.p_GetItem3("neg",0));
		assertTrue(t_back.p_GetItem5("flag",false));
		c_JSONArray t_list=(c_JSONArray)t_back.p_GetItem("list");
		c_Enumerator t_items=t_list.m_values.p_ObjectEnumerator();
		assertEquals("7",t_items.p_NextObject().p_ToJSONString());
		c_JSONObject t_in=(c_JSONObject)t_items.p_NextObject();
		assertEquals("\u00e9",t_in.p_GetItem2("\u00df\u00fc",""));
		assertEquals("[]",t_in.p_GetItem("deep").p_ToJSONString());

		c_JSONObject t_read=(c_JSONObject)c_JSONData.m_ReadJSON(" {\"s\":\"\\u00C9\\/\\b\\f\\r\",\"a\":[1.5e2,-0.25,null,false,{}],\"o\":{\"x\":{\"y\":[[\"\u65e5\"]]}}} ");
		assertEquals("\u00c9/\b\f\r",t_read.p_GetItem2("s",""));
		assertEquals("[150.0,-0.25,null,false,{}]",t_read.p_GetItem("a").p_ToJSONString());
		assertEquals("{\"x\":{\"y\":[[\"\\u65e5\"]]}}",t_read.p_GetItem("o").p_ToJSONString());
	}

	@Test
	void readJsonGivesNullForTextThatIsNotJson(){
		String[] t_bad={"","  ","{","}","[1,]","[1 2]","{\"a\":1,}","{\"a\" 1}","{a:1}","\"abc","\"a\\x\"","\"\\u12G4\"",
			"\"a\nb\"","tru","nul","01","1.","-",".5","1e","+1","{} {}","[1]]","<html>"};
		for(String t_s:t_bad){
			assertNull(c_JSONData.m_ReadJSON(t_s),t_s);
		}
	}

	@Test
	void mapsKeepKeyOrderThroughReplaceAndRemove(){
		c_StringMap t_map=new c_StringMap().m_StringMap_new();
		for(int t_i=0;t_i<200;t_i++){
			int t_k=t_i*37%200;
			assertTrue(t_map.p_Set(String.format("k%03d",t_k),new c_JSONInteger().m_JSONInteger_new(t_k)));
		}
		assertFalse(t_map.p_Set("k050",new c_JSONInteger().m_JSONInteger_new(-1)),"an existing key is replaced");
		assertEquals(200,t_map.p_Count());
		assertEquals("-1",t_map.p_Get("k050").p_ToJSONString());
		for(int t_i=0;t_i<200;t_i++){
			int t_k=t_i*71%200;
			if(t_k%3!=0){
				assertTrue(t_map.p_Remove(String.format("k%03d",t_k)));
			}
		}
		assertFalse(t_map.p_Remove("k001"));
		StringBuilder t_want=new StringBuilder();
		for(int t_k=0;t_k<200;t_k+=3){
			t_want.append(String.format("k%03d=%d ",t_k,t_k==50?-1:t_k));
		}
		StringBuilder t_got=new StringBuilder();
		c_NodeEnumerator t_e=t_map.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Node t_n=t_e.p_NextObject();
			t_got.append(t_n.m_key+"="+t_n.m_value.p_ToJSONString()+" ");
		}
		assertEquals(t_want.toString().replace("k050=-1 ",""),t_got.toString());
		assertNull(t_map.p_Get("k002"));

		c_StringMap4 t_params=new c_StringMap4().m_StringMap_new();
		for(String t_k:new String[]{"where","limit","order","count","keys"}){
			t_params.p_Add3(t_k,t_k.toUpperCase());
		}
		assertFalse(t_params.p_Add3("limit","x"));
		StringBuilder t_keys=new StringBuilder();
		c_KeyEnumerator t_ke=t_params.p_Keys().p_ObjectEnumerator();
		while(t_ke.p_HasNext()){
			String t_k=t_ke.p_NextObject();
			t_keys.append(t_k+"="+t_params.p_Get(t_k)+" ");
		}
		assertEquals("count=COUNT keys=KEYS limit=LIMIT order=ORDER where=WHERE ",t_keys.toString());
	}

	@Test
	void base64BothWaysOnKnownVectors(){
		String[][] t_rfc={{"",""},{"f","Zg=="},{"fo","Zm8="},{"foo","Zm9v"},{"foob","Zm9vYg=="},{"fooba","Zm9vYmE="},{"foobar","Zm9vYmFy"}};
		for(String[] t_v:t_rfc){
			assertEquals(t_v[1],c_Base64.m_encode(bb_std_lang.toChars(t_v[0])));
			assertEquals(t_v[0],bb_std_lang.fromChars(c_Base64.m_decode(t_v[1])));
		}
		int[] t_high={0,255,254,128,127,63};
		assertEquals("AP/+gH8/",c_Base64.m_encode(t_high));
		assertArrayEquals(t_high,c_Base64.m_decode("AP/+gH8/"));
	}

	@Test
	void wrapNumberWrapsAtBothEnds(){
		assertEquals(3,bb_utilities.g_wrapNumber(3,3,7));
		assertEquals(7,bb_utilities.g_wrapNumber(7,3,7));
		assertEquals(3,bb_utilities.g_wrapNumber(8,3,7));
		assertEquals(7,bb_utilities.g_wrapNumber(2,3,7));
		assertEquals(4,bb_utilities.g_wrapNumber(14,3,7));
		assertEquals(6,bb_utilities.g_wrapNumber(-4,3,7));
		assertEquals(5,bb_utilities.g_wrapNumber(-1,0,5));
		assertEquals(0,bb_utilities.g_wrapNumber(6,0,5));
	}
}
