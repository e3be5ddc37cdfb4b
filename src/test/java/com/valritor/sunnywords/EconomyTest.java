/*
 * Plays the economy through the real scenes. Each test starts a new English game on its own saved
 * state, walks from the title to the level list (levels) and into level 1's tile (open), then taps
 * nodes. It checks the coin counter's label text, saved preferences or manager state. A new player
 * starts with 100 coins, and printed lets tests see the store page the game asks to open.
 */
package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** Coins, purchases, house ads, the rating prompt and the periodic bonus, as a new English player meets them. */
class EconomyTest{
	/**
	 * JUnit makes a new test instance per method, so each test gets its own driver and temporary
	 * state folder and starts with no saved progress.
	 */
	final GameDriver d=new GameDriver();

	c_LevelScene levels(){
		d.startIn(0);
		d.tap(((c_TitleScene)d.scene()).m_playButton);
		return (c_LevelScene)d.scene();
	}
	/** Opens level 1's tile from the level scene and closes the rules popup if it shows. */
	c_PuzzleScene open(){
		d.tap(((c_LevelScene)d.scene()).m_levelList.p_getTile(0));
		c_PuzzleScene t_s=(c_PuzzleScene)d.scene();
		// The rules show only on a puzzle's first visit. Back closes them, and the 30 frames let
		// the closing finish before the caller taps.
		if(t_s.m_instructionsPopup!=null && t_s.m_instructionsPopup.p_visible()){
			d.host.back();
			d.host.step(30);
		}
		return t_s;
	}
	static String coins(c_HeaderArea t_h){
		return t_h.m_coinCounter.m_label.m_text;
	}
	/** What the game prints (OpenUrl lines) while t_r runs. */
	static String printed(Runnable t_r){
		// The old stream is restored in finally, so a failing tap cannot leave later tests
		// printing into this buffer.
		PrintStream t_old=System.out;
		ByteArrayOutputStream t_buf=new ByteArrayOutputStream();
		System.setOut(new PrintStream(t_buf,true));
		try{
			t_r.run();
		}finally{
			System.setOut(t_old);
		}
		return t_buf.toString();
	}

	@Test
	void coinCounterStartsAtTheStartingBalanceAndFollowsSolvedWordsAndHints(){
		assertEquals("100",coins(levels().m_headerArea));
		c_PuzzleScene t_s=open();
		assertEquals("100",coins(t_s.m_headerArea));
		c_WordData t_w=t_s.m_grid.m_focusedWord;
		// Fills only the empty cells of the focused word. For each cell it taps the first unused
		// key (status 0) with that letter, and the break keeps it to one key per cell.
		for(int t_i=0;t_i<t_w.m_word.length();t_i++){
			if(!t_s.m_grid.p_getCell(t_w,t_i).p_isEmpty()){
				continue;
			}
			String t_l=t_w.m_word.substring(t_i,t_i+1);
			for(int t_k=0;t_k<t_s.m_keyboard.m_keyCount;t_k++){
				c_Tile t_key=t_s.m_keyboard.m_tiles[t_k];
				if(t_key.m_status==0 && t_key.m_letter.equals(t_l)){
					d.tap(t_key);
					break;
				}
			}
		}
		assertTrue(t_w.p_isSolved());
		// 100 plus 2 for the solved word.
		assertEquals("102",coins(t_s.m_headerArea));
		d.tap(t_s.m_keyboard.m_helpButton);
		d.tap(t_s.m_helpDialog.m_buttons[0]);
		// The first hint option costs 10: 102 − 10 = 92. The restart below shows that this balance
		// was saved.
		assertEquals("92",coins(t_s.m_headerArea));
		d.start();
		assertEquals(92,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	void buyingCoinsIsCancelledUnlessTheStoreAnswersPaid(){
		levels();
		c_PuzzleScene t_s=open();
		d.tap(t_s.m_headerArea.m_coinCounter);
		assertTrue(t_s.m_purchaseDialog.p_visible());
		assertEquals("300 coins - $2.49",t_s.m_purchaseDialog.m_buttons[1].m_lbl.m_text);
		// The store answers not paid unless the test switch is on, so this attempt ends as
		// cancelled and credits nothing.
		d.tap(t_s.m_purchaseDialog.m_buttons[1]);
		assertEquals(c_UIText.m_cancelled[0],t_s.m_msgPopup.m_headerLabel.m_text);
		assertEquals("100",coins(t_s.m_headerArea));
		for(int t_n=0;t_n<2;t_n++){	// closing the message opens the help dialog
			d.host.back();
			d.host.step(30);
		}
		BBMonkeyStore.answerPaidForTests(true);
		try{
			d.tap(t_s.m_headerArea.m_coinCounter);
			d.tap(t_s.m_purchaseDialog.m_buttons[1]);
		}finally{
			BBMonkeyStore.answerPaidForTests(false);
		}
		assertEquals(c_UIText.m_success[0],t_s.m_msgPopup.m_headerLabel.m_text);
		// 100 + 300 from button 1's pack; hadIAP records that a purchase went through.
		assertEquals("400",coins(t_s.m_headerArea));
		assertTrue(bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false));
	}

	@Test
	void houseAdAppearsOnItsCountdownAndInstallCreditsItsCoinsOnce(){
		levels();
		// The first two openings show no ad; the third opening shows one.
		for(int t_n=0;t_n<2;t_n++){
			assertNull(open().m_cpAdDialog);
			d.host.back();
			d.host.step(30);
			if(t_n==0){
				d.host.back();	// closes the rating prompt, shown on the first exit only
				d.host.step(30);
			}
			assertTrue(d.scene() instanceof c_LevelScene);
		}
		c_PuzzleScene t_s=open();
		assertTrue(t_s.m_cpAdDialog.p_visible());
		assertEquals("Lantern Letters",t_s.m_cpAdDialog.m_headerLabel.m_text);
		String t_out=printed(()->d.tap(t_s.m_cpAdDialog.m_buttons[0]));
		assertTrue(t_out.contains("OpenUrl: https://play.google.com/store/apps/details?id=com.valritor.lanternletters"),t_out);
		// 100 plus the ad's 50 coins, credited on the install tap.
		assertEquals("150",coins(t_s.m_headerArea));
		assertEquals(3,bb_director.g_sharedPreferences.p_GetItem3("IACD",0));
	}

	@Test
	void houseAdRotationSkipsClickedAndSnoozedAds(){
		d.startIn(0);
		c_AdManager t_m=bb_.g_adManager;
		// The first ad comes up; clicking it moves on to the second, and snoozing that one moves
		// on to the third. Once that is clicked too, nothing is left until the snooze time has
		// passed, and then only the snoozed ad returns.
		assertTrue(t_m.p_chooseNextAd());
		assertEquals("com.valritor.lanternletters",t_m.p_appId());
		t_m.p_setAdClicked();
		assertTrue(t_m.p_chooseNextAd());
		assertEquals("com.valritor.mossandmarbles",t_m.p_appId());
		t_m.p_snoozeAd();
		assertTrue(t_m.p_chooseNextAd());
		assertEquals("com.valritor.tidepoolsums",t_m.p_appId());
		assertEquals(30,t_m.p_adCoins());
		t_m.p_setAdClicked();
		assertFalse(t_m.p_chooseNextAd());
		d.host.advanceClock(c_AdManager.m_SNOOZE_SECONDS*1000+1000);
		assertTrue(t_m.p_chooseNextAd());
		assertEquals("com.valritor.mossandmarbles",t_m.p_appId());
		// The title follows g_uiLanguageId: id 5 gives the German title, and id 1 falls back to
		// the English one.
		bb_director.g_uiLanguageId=5;
		assertEquals("Moos und Murmeln",t_m.p_adTitle());
		bb_director.g_uiLanguageId=1;
		assertEquals("Moss and Marbles",t_m.p_adTitle());
	}

	@Test
	void ratingPromptShowsOnceOnLeavingAPuzzleAndRatingCreditsCoins(){
		levels();
		c_PuzzleScene t_s=open();
		d.host.back();
		d.host.step(30);
		assertSame(t_s,d.scene());
		assertTrue(t_s.m_rateUsDialog.p_visible());
		String t_out=printed(()->d.tap(t_s.m_rateUsDialog.m_buttons[0]));
		assertTrue(t_out.contains("OpenUrl: https://play.google.com/store/apps/details?id=com.valritor.sunnywords"),t_out);
		assertTrue(d.scene() instanceof c_LevelScene);
		// 100 + 50 for rating. After the restart on the same state, leaving a puzzle goes straight
		// to the level list with no prompt.
		assertEquals("150",coins(((c_LevelScene)d.scene()).m_headerArea));
		d.start();
		d.tap(((c_TitleScene)d.scene()).m_playButton);
		c_PuzzleScene t_s2=open();
		d.host.back();
		d.host.step(30);
		assertTrue(d.scene() instanceof c_LevelScene);
		assertNull(t_s2.m_rateUsDialog);
	}

	@Test
	void periodicBonusIsCreditedOnResumeOnceItsTimeHasPassed(){
		levels();
		c_PuzzleScene t_s=open();
		// One alarm period in ms. Resuming 60 s before it credits nothing. 120 s later the period
		// is 60 s past, so 20 coins arrive with the bonus popup (100 to 120). A further 120 s adds
		// nothing.
		int t_day=c_BonusManager.m_PERIODIC_ALARM_SECONDS*1000;
		d.host.suspend();
		d.host.advanceClock(t_day-60000);
		d.host.resume();
		d.host.step(30);
		assertEquals("100",coins(t_s.m_headerArea));
		d.host.suspend();
		d.host.advanceClock(120000);
		d.host.resume();
		d.host.step(30);
		assertEquals("120",coins(t_s.m_headerArea));
		assertTrue(t_s.m_bonusPopup.p_visible());
		d.host.suspend();
		d.host.advanceClock(120000);
		d.host.resume();
		assertEquals(120,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	void bonusAlarmIsKeptWhilePendingAndCancelledOnRequest(){
		d.startIn(0);
		// The start sets alarm1 to the Unix time one period ahead, within 2 s. A
		// setNextPeriodicAlarm(false) call 5 s later leaves it unchanged. After cancelling,
		// processing a full period later returns false.
		int t_alarm=bb_director.g_sharedPreferences.p_GetItem3("alarm1",0);
		assertEquals(nuts.unixTime()+c_BonusManager.m_PERIODIC_ALARM_SECONDS,t_alarm,2);
		d.host.advanceClock(5000);
		c_BonusManager.m_setNextPeriodicAlarm(false);
		assertEquals(t_alarm,bb_director.g_sharedPreferences.p_GetItem3("alarm1",0));
		c_BonusManager.m_cancelBonusAlarm(1);
		d.host.advanceClock(c_BonusManager.m_PERIODIC_ALARM_SECONDS*1000);
		assertFalse(c_BonusManager.m_processBonusAlarm(1));
		assertEquals(100,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	void skuLookupsResolveOnlyFullIdsAndUnknownPurchasesCreditNothing(){
		c_LevelScene t_s=levels();
		c_CurrencyManager t_cm=bb_.g_currencyManager;
		// Lookups match full SKU ids only: coins_1000 is index 2 of currency 0, while the bare
		// suffix or an unknown pack gives -1.
		assertEquals("com.valritor.sunnywords.coins_1000",t_cm.p_getSku(0,2));
		assertEquals(0,t_cm.p_getSkuCurrencyId("com.valritor.sunnywords.coins_1000"));
		assertEquals(2,t_cm.p_getSkuIndex("com.valritor.sunnywords.coins_1000"));
		assertEquals(-1,t_cm.p_getSkuCurrencyId("coins_1000"));
		assertEquals(-1,t_cm.p_getSkuIndex("com.valritor.sunnywords.coins_5"));
		assertTrue(t_cm.p_isValidCurrency(1));
		assertFalse(t_cm.p_isValidCurrency(-1));
		assertFalse(t_cm.p_isValidCurrency(2));
		BBMonkeyStore.answerPaidForTests(true);
		try{
			bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest("com.valritor.sunnywords.coins_5");
		}finally{
			BBMonkeyStore.answerPaidForTests(false);
		}
		// A paid answer for an unknown SKU ends in the error popup and credits nothing.
		d.host.step(30);
		assertEquals(c_UIText.m_error[0],t_s.m_msgPopup.m_headerLabel.m_text);
		assertEquals("100",coins(t_s.m_headerArea));
	}
}
