/*
 * Runs one puzzle screen: the constructor builds a layout chosen by the puzzle's type, adds the
 * shades, dialogs and particle emitters, and ends with p_startPuzzle, which fills the areas and
 * unlocks them. Input enters through p_receiveInput, which gives the first visible popup exclusive
 * input and reaches the puzzle areas only when no popup is open. The areas call back into
 * p_onWordSolved, p_onMarkerFound, p_onMaxAttemptsReached and the letter methods, which pay or
 * charge coins, save progress, unlock the next level and show the next or try-again button. Dialog
 * buttons arrive in p_onButtonPressed and lead to hints, purchases, the promoted-ad dialog or the
 * rating prompt. A replay of an already solved puzzle, flagged in m_isReplay, earns no word coins,
 * pays nothing for hints and saves none of the words or markers it solves.
 */
package com.valritor.sunnywords;

class c_PuzzleScene extends c_Scene implements c_IPuzzleScene, c_IDialogCallback, c_IPurchaseListener, c_ICoinCounterCallback, c_IActionCallback{
	c_RateUsDialog m_rateUsDialog;
	public final void p_showRateUsDialog(){
		// The dialog is square, 40% of the safe height on each side, and is titled with the bonus
		// text in the current UI language.
		m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this);
		m_rateUsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_rateUsDialog.p_visible2(false);
		// Layer 11 places the rating dialog between the promoted-ad dialog (10) and the purchase
		// dialog (12).
		p_addChild2(m_rateUsDialog,11);
		m_rateUsDialog.p_show(true);
		// The flag is global, so once the dialog has appeared no later exit from any puzzle scene
		// brings it back through p_showRatingPromptOnExit.
		bb_.g_ratingInvitationShown=true;
	}
	public final boolean p_showRatingPromptOnExit(){
		// Inviting needs all of these: an invitation mode below 2, a non-empty store URI base and
		// package id in slot 1, and no rating recorded yet.
		boolean t_canInvite=bb_.g_ratingInvitationMode<2 && bb_globals.g_marketUriBase[1].length()>0 && bb_globals.g_packageId[1].length()>0 && !c_BonusManager.m_hasRated();
		if(t_canInvite){
			if(!bb_.g_ratingInvitationShown){
				p_showRateUsDialog();
				return true;
			}
		}
		return false;
	}
	/**
	 * t_allowRatingPrompt=true allows the rating prompt to intercept the exit; false leaves
	 * immediately to the level scene.
	 */
	public final void p_exitScene2(boolean t_allowRatingPrompt){
		// Returns early when the prompt is shown, so the scene stays up until a button on the
		// rating dialog calls this again with false.
		if(t_allowRatingPrompt){
			if(p_showRatingPromptOnExit()){
				return;
			}
		}
		bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
	}
	c_AdDialog m_cpAdDialog;
	public final boolean p_showCPAdDialog(){
		// The && short-circuits, so p_chooseNextAd is only called when the ad manager reports it
		// is ready.
		boolean t_ready=bb_.g_adManager.p_isReady() && bb_.g_adManager.p_chooseNextAd();
		if(!t_ready){
			return false;
		}
		String t_text=bb_.g_adManager.p_adText();
		// With 50 ad coins, the text gets a second line made of the bonus label, a colon, 50 and
		// the coins label.
		if(bb_.g_adManager.p_adCoins()>0){
			t_text=t_text+"\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId];
		}
		m_cpAdDialog=new c_AdDialog().m_AdDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,bb_.g_adManager.p_adTitle(),t_text,this);
		m_cpAdDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		p_addChild2(m_cpAdDialog,10);
		m_cpAdDialog.p_show(true);
		return true;
	}
	public final int p_showNetworkAd(){
		// Always -1; p_showInterstitial reads -1 as a result that still restarts the countdown, so
		// the branch for a network ad never shows one here.
		return -1;
	}
	public final boolean p_showBackendPromoScreen(){
		// Always false, so p_showInterstitial always goes on to the countdown.
		return false;
	}
	public final boolean p_showInterstitial(){
		if(p_showBackendPromoScreen()){
			return true;
		}
		// The countdown under "IACD" starts at the initial-countdown constant when no value is
		// stored, and each puzzle start lowers it by one until it reaches zero.
		int t_countdown=bb_director.g_sharedPreferences.p_GetItem3("IACD",bb_.g_INTERSTITIAL_AD_INITIAL_COUNTDOWN);
		int t_result=t_countdown;
		// For example, a stored 1 is written back as 0 and returns false, and the next call then
		// takes this branch and tries to show an ad.
		if(t_result<=0){
			boolean t_shown=p_showCPAdDialog();
			if(!t_shown){
				t_result=p_showNetworkAd();
				t_shown=(t_result==0);
			}
			// The countdown is restarted at the ad frequency after a shown ad or a -1 result; any
			// other network result keeps it at zero or below, so the next start tries again.
			if(t_shown || t_result==-1){
				bb_director.g_sharedPreferences.p_AddPrim2("IACD",bb_.g_INTERSTITIAL_AD_FREQUENCY);
				bb_director.g_sharedPreferences.p_commit(false);
			}
			return t_shown;
		}
		// Stores t_countdown-1 rather than t_result-1. The two are equal on this path, since
		// t_result only diverges inside the branch above.
		bb_director.g_sharedPreferences.p_AddPrim2("IACD",t_countdown-1);
		bb_director.g_sharedPreferences.p_commit(false);
		return false;
	}
	c_Shade m_clueShade;
	c_Shade m_dlgShade;
	c_HeaderArea m_headerArea;
	c_PictureHelpDialog m_helpDialog;
	c_KeyboardArea m_keyboard;
	c_PictureArea m_picture;
	c_GridArea m_grid;
	c_WordListArea m_wordListArea;
	c_PhraseArea m_phraseArea;
	c_DifferencesArea m_differences;
	c_PurchaseDialog m_purchaseDialog;
	/**
	 * Each area is checked for null because only the areas for the current puzzle type are
	 * created; a type 2 puzzle, for instance, has no keyboard.
	 */
	public final void p_lockPuzzleAreas(boolean t_locked){
		if(m_keyboard!=null){
			m_keyboard.p_setLocked(t_locked);
		}
		if(m_grid!=null){
			m_grid.p_setLocked(t_locked);
		}
		if(m_wordListArea!=null){
			m_wordListArea.p_setLocked(t_locked);
		}
		if(m_differences!=null){
			m_differences.p_setLocked(t_locked);
		}
		if(m_phraseArea!=null){
			m_phraseArea.p_setLocked(t_locked);
		}
	}
	/**
	 * True when the puzzle was already solved on entry; it controls coins, hint charges, saving
	 * and the flag passed on to the next puzzle.
	 */
	boolean m_isReplay;
	public final void p_startPuzzle(){
		// The interstitial check runs before the areas are filled, so each puzzle start advances
		// or resets the ad countdown.
		p_showInterstitial();
		if(m_picture!=null){
			m_picture.p_initContent(m_currentPuzzle);
		}
		if(m_grid!=null){
			// The grid, word list and phrase areas each return the word that gets focus first, and
			// the keyboard is built from its letters; these areas are only made for types that
			// also create a keyboard.
			c_WordData t_word=m_grid.p_initWith3(m_currentPuzzle);
			m_keyboard.p_initWith2(t_word);
		}
		if(m_wordListArea!=null){
			c_WordData t_word=m_wordListArea.p_initWith3(m_currentPuzzle);
			m_keyboard.p_initWith2(t_word);
		}
		if(m_differences!=null){
			m_differences.p_initWith3(m_currentPuzzle);
		}
		if(m_phraseArea!=null){
			c_WordData t_word=m_phraseArea.p_initWith3(m_currentPuzzle);
			m_keyboard.p_initWith2(t_word);
		}
		// Areas start unlocked only after every present area has its content.
		p_lockPuzzleAreas(false);
	}
	/**
	 * Six emitters: p_showNextButton fires indices 0 to 3, which sit on layer 8, while 4 and 5 sit
	 * on layer 5.
	 */
	c_Emitter[] m_starEmitters=new c_Emitter[6];
	c_TextPopup m_instructionsPopup;
	c_TextPopup m_bonusPopup;
	c_TextPopup m_msgPopup;
	c_NineSliceButton m_nextButton;
	c_Label m_msgLabel;
	c_ClueArea m_clue;
	public final c_PuzzleScene m_PuzzleScene_new(c_PuzzleData puzzleData){
		super.m_Scene_new();
		m_currentPuzzle=puzzleData;
		// Clearing the solved status makes p_isSolved false again, so the replay can be solved
		// from the start while m_isReplay keeps the original state.
		m_isReplay=m_currentPuzzle.p_isSolved();
		if(m_isReplay){
			m_currentPuzzle.p_clearSolvedStatus();
		}
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_levels.jpg","",1,c_Image.m_DefaultFlags));
		// The background is scaled so its height matches the scene height, then centred.
		t_bg.p_resizeBy2(p_height()/t_bg.p_height(),true,true);
		t_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(t_bg,-2);
		m_clueShade=new c_Shade().m_Shade_new(true);
		m_clueShade.p_setSize(p_width(),p_height(),true,true);
		m_clueShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// The clue shade sits on layer 6, just under the zoomed clue added at layer 7 by
		// p_showZoomedClue.
		p_addChild2(m_clueShade,6);
		m_clueShade.p_visible2(false);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// The dialog shade sits on layer 8, under the result label and next button on layer 9.
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(m_headerArea);
		int t_levelIndex=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
		// The header gets the level index and the number of puzzles already solved in that level.
		m_headerArea.p_init5(t_levelIndex,bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,null),"");
		float t_gap=p_safeHeight()*0.018f;
		float t_contentWidth;
		// Narrow screens use more of the width: 720 by 1280 gives a ratio of 0.5625, so the
		// content is 0.94 times 720, or 676.8 wide.
		if(p_width()/p_height()<0.6f){
			t_contentWidth=p_width()*0.94f;
		}else{
			t_contentWidth=p_width()*0.9f;
		}
		float t_topAreaY=m_headerArea.p_bottom()+t_gap;
		// t_topAreaY and t_bottomAreaY bound the free band between header and safe bottom, each
		// inset by one gap of 1.8% of the safe height; the areas below are sized to fill that
		// band.
		float t_bottomAreaY=p_safeBottomY()-t_gap;
		// Every type except 2 gets a help dialog and a keyboard; the keyboard is anchored at the
		// bottom and shrinks the free band from below.
		if(m_currentPuzzle.m_puzzleConfig.m_type!=2){
			m_helpDialog=new c_PictureHelpDialog().m_PictureHelpDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.52f,c_UIText.m_help[bb_director.g_uiLanguageId],this);
			m_helpDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			m_helpDialog.p_visible2(false);
			p_addChild2(m_helpDialog,13);
			// The four costs match help buttons 0 to 3 in p_onButtonPressed: letter hint, word
			// hint, and the free shuffle and skip.
			m_helpDialog.p_setItemCosts(new int[]{c_CurrencyManager.m_HINT_COST_LETTER,c_CurrencyManager.m_HINT_COST_WORD,0,0});
			// Skipping is allowed while at least two puzzles of the level are unsolved, or on a
			// replay; with 10 puzzles it is enabled while fewer than 9 are solved.
			m_helpDialog.p_setSkipEnabled(bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,null)<bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex)-1 || m_isReplay);
			m_helpDialog.p_updateButtonStatus();
			m_keyboard=new c_KeyboardArea().m_KeyboardArea_new(t_contentWidth,p_safeHeight()*0.15f,this);
			m_keyboard.p_setAnchorPoint(0.5f,1.0f);
			m_keyboard.p_setPosition(p_width()*0.5f,t_bottomAreaY);
			p_addChild(m_keyboard);
			t_bottomAreaY=m_keyboard.p_top()-t_gap;
		}
		int t_type=m_currentPuzzle.m_puzzleConfig.m_type;
		// Types 0 and 3 put a picture on top and a grid (0) or word list (3) beneath it; type 1
		// uses a phrase area and type 2 a differences area, each filling the whole band.
		if(t_type==0 || t_type==3){
			m_picture=new c_PictureArea().m_PictureArea_new(p_width(),p_safeHeight()*0.25f,this);
			m_picture.p_setAnchorPoint(0.5f,0.0f);
			m_picture.p_setPosition(p_width()*0.5f,t_topAreaY);
			p_addChild(m_picture);
			float t_belowPictureY=m_picture.p_bottom()+t_gap;
			if(m_currentPuzzle.m_puzzleConfig.m_type==0){
				m_grid=new c_GridArea().m_GridArea_new(t_contentWidth,t_bottomAreaY-t_belowPictureY,this);
				m_grid.p_setAnchorPoint(0.5f,0.0f);
				m_grid.p_setPosition(p_width()*0.5f,t_belowPictureY);
				p_addChild(m_grid);
			}else{
				m_wordListArea=new c_WordListArea().m_WordListArea_new(t_contentWidth,t_bottomAreaY-t_belowPictureY,this);
				m_wordListArea.p_setAnchorPoint(0.5f,0.0f);
				m_wordListArea.p_setPosition(p_width()*0.5f,t_belowPictureY);
				p_addChild(m_wordListArea);
			}
		}else{
			if(m_currentPuzzle.m_puzzleConfig.m_type==1){
				m_phraseArea=new c_PhraseArea().m_PhraseArea_new(t_contentWidth,t_bottomAreaY-t_topAreaY,this);
				m_phraseArea.p_setAnchorPoint(0.5f,0.0f);
				m_phraseArea.p_setPosition(p_width()*0.5f,t_topAreaY);
				p_addChild(m_phraseArea);
			}else{
				if(m_currentPuzzle.m_puzzleConfig.m_type==2){
					m_differences=new c_DifferencesArea().m_DifferencesArea_new(t_contentWidth,t_bottomAreaY-t_topAreaY,this);
					m_differences.p_setAnchorPoint(0.5f,0.0f);
					m_differences.p_setPosition(p_width()*0.5f,t_topAreaY);
					p_addChild(m_differences);
				}
			}
		}
		// The purchase dialog is created hidden for every type, since coin shortfalls in hints and
		// marker hints both open it.
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,c_BonusManager.m_canShowRewardedAds());
		m_purchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog,12);
		// Each emitter shares one particle image and settings; only position, start delay and the
		// emitting flag change when p_fireEmitter fires it.
		int t_i=0;
		while(t_i<bb_std_lang.length(m_starEmitters)){
			m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/snowflake_particle.png","",1,c_Image.m_DefaultFlags),null,null,true);
			m_starEmitters[t_i].p_setParticleSize(p_height()*0.05f,0.25f);
			m_starEmitters[t_i].p_setFadeRate(-0.1f,0.05f);
			m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			m_starEmitters[t_i].m_maxEmittedParticles=20;
			m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleSpeed(p_height()*0.2f,p_height()*0.01f);
			m_starEmitters[t_i].p_setFriction(0.9f);
			m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
			m_starEmitters[t_i].p_setParticleGrowthRate2(-p_height()*0.02f);
			m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
			m_starEmitters[t_i].p_setGravity(p_height()*0.035f,270.0f);
			m_starEmitters[t_i].m_particleAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleColors(c_ImageManager.m_PALETTE);
			if(t_i<4){
				p_addChild2(m_starEmitters[t_i],8);
			}else{
				p_addChild2(m_starEmitters[t_i],5);
			}
			m_starEmitters[t_i].p_cacheParticles(15);
			t_i=t_i+1;
		}
		// The key combines puzzle type and UI language, e.g. "tut1_0" for type 1 in language 0, so
		// the rules appear once per type and language.
		String t_tutorialKey="tut"+String.valueOf(m_currentPuzzle.m_puzzleConfig.m_type)+"_"+String.valueOf(bb_director.g_uiLanguageId);
		boolean t_tutorialSeen=bb_director.g_sharedPreferences.p_GetItem5(t_tutorialKey,false);
		if(!t_tutorialSeen && m_instructionsPopup==null){
			m_instructionsPopup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.45f,c_UIText.m_rules[bb_director.g_uiLanguageId],c_TextManager.m_helpText[m_currentPuzzle.m_puzzleConfig.m_type][bb_director.g_uiLanguageId],null,0.035f);
			m_instructionsPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			p_addChild2(m_instructionsPopup,14);
			m_instructionsPopup.p_show(true);
			// The tutorial is marked as seen and committed as soon as it is shown, not when it is
			// closed.
			bb_director.g_sharedPreferences.p_AddPrim(t_tutorialKey,true);
			bb_director.g_sharedPreferences.p_commit(false);
		}
		p_startPuzzle();
		return this;
	}
	/**
	 * Builds only the base scene; no areas, dialogs or puzzle are created, so m_currentPuzzle and
	 * every area stay null.
	 */
	public final c_PuzzleScene m_PuzzleScene_new2(){
		super.m_Scene_new();
		return this;
	}
	public final void p_updateCoinCounters(){
		// Balance slot 0 is the coin currency used throughout the scene; the help dialog rechecks
		// its buttons because the coins on hand may change which hints are affordable.
		m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
		if(m_helpDialog!=null){
			m_helpDialog.p_updateButtonStatus();
		}
	}
	/**
	 * Reuses the passed popup by changing its text, or creates one on the given layer; callers
	 * store the returned popup back into their field so later calls reuse it.
	 */
	public final c_TextPopup p_showPopup(c_TextPopup t_dlg,String t_title,String t_msg,int t_layer){
		if(t_dlg!=null){
			t_dlg.p_setMsg(t_title,t_msg);
		}else{
			t_dlg=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,t_title,t_msg,this,0.035f);
			t_dlg.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			t_dlg.p_visible2(false);
			p_addChild2(t_dlg,t_layer);
		}
		t_dlg.p_show(true);
		return t_dlg;
	}
	public final boolean p_onResume(){
		// When the periodic bonus alarm has fired, the header is refreshed and a bonus popup is
		// shown unless one is already visible, so repeated resumes don't stack messages.
		boolean t_alarmActivated=c_BonusManager.m_processBonusAlarm(1);
		if(t_alarmActivated){
			p_updateCoinCounters();
			boolean t_showDialog=true;
			if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
				t_showDialog=false;
			}
			if(t_showDialog){
				String t_msg=c_UIText.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
				m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_msg,16);
			}
		}
		return super.p_onResume();
	}
	/**
	 * Showing a zoomed clue dims the scene with the clue shade, locks the areas and adds the node
	 * at layer 7; hiding reverses all three.
	 */
	public final void p_showZoomedClue(c_Node2d node,boolean bShow){
		m_clueShade.p_show(bShow);
		p_lockPuzzleAreas(bShow);
		if(bShow){
			p_addChild2(node,7);
		}else{
			p_removeChild(node);
		}
	}
	/**
	 * t_replay is passed to the puzzle manager as the replay flag. A null result, i.e. no next
	 * puzzle, returns to the level scene through the rating-prompt path.
	 */
	public final void p_startNextPuzzle(boolean t_replay){
		c_PuzzleData t_next=bb_.g_puzzleManager.p_loadNextPuzzle(m_currentPuzzle.m_puzzleConfig.m_levelIndex,m_currentPuzzle.m_puzzleConfig.m_puzzleIndex,t_replay);
		if(t_next!=null){
			// A puzzle with status 0 is saved as status 1 before its scene is built.
			if(t_next.m_status==0){
				t_next.m_status=1;
				t_next.p_save2(true);
			}
			bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(t_next),true,true);
		}else{
			p_exitScene2(true);
		}
	}
	public final void p_onNextButtonPressed(){
		m_dlgShade.p_show(false);
		if(m_msgLabel!=null){
			m_msgLabel.p_visible2(false);
		}
		if(m_nextButton!=null){
			m_nextButton.p_visible2(false);
		}
		// The flag passed on keeps a replay in replay mode for the next puzzle.
		if(m_currentPuzzle.p_isSolved()){
			if(m_isReplay){
				p_startNextPuzzle(true);
			}else{
				p_startNextPuzzle(false);
			}
		}else{
			// On failure the same puzzle restarts with its progress erased, in a fresh scene. A
			// replay gets its solved status back, so the new scene is a replay too.
			m_currentPuzzle.p_eraseProgress();
			if(m_isReplay){
				m_currentPuzzle.m_status=2;
			}
			bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(m_currentPuzzle),true,true);
		}
	}
	/**
	 * Input runs down a fixed order: the base scene, then the first visible popup, which gets
	 * input exclusively even when it returns false, so areas underneath never react while a dialog
	 * is open.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
			return m_bonusPopup.p_receiveInput();
		}
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_instructionsPopup!=null && m_instructionsPopup.p_visible()){
			return m_instructionsPopup.p_receiveInput();
		}
		if(m_helpDialog!=null && m_helpDialog.p_visible()){
			return m_helpDialog.p_receiveInput();
		}
		if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
			return m_purchaseDialog.p_receiveInput();
		}
		if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()){
			return m_rateUsDialog.p_receiveInput();
		}
		if(m_cpAdDialog!=null && m_cpAdDialog.p_visible()){
			return m_cpAdDialog.p_receiveInput();
		}
		// The picture only gets input while the next button is hidden.
		if((m_nextButton==null || !m_nextButton.p_visible()) && m_picture!=null && m_picture.p_receiveInput()){
			return true;
		}
		// Any of these back inputs leaves through the rating-prompt path.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene2(true);
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// While the result overlay is up, only the next button takes touches; any other touch
			// returns false so the locked areas never see it.
			if(m_nextButton!=null && m_nextButton.p_visible()){
				if(m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_onNextButtonPressed();
					return true;
				}
				return false;
			}
			// Only one word area exists per puzzle, so at most one of these is non-null besides
			// the keyboard and header.
			if(m_grid!=null && m_grid.p_receiveInput()){
				return true;
			}
			if(m_wordListArea!=null && m_wordListArea.p_receiveInput()){
				return true;
			}
			if(m_phraseArea!=null && m_phraseArea.p_receiveInput()){
				return true;
			}
			if(m_keyboard!=null && m_keyboard.p_receiveInput()){
				return true;
			}
			if(m_differences!=null && m_differences.p_receiveInput()){
				return true;
			}
			if(m_headerArea.p_receiveInput()){
				return true;
			}
		}
		return false;
	}
	c_PuzzleData m_currentPuzzle;
	/**
	 * A negative amount is used to charge hint costs.
	 */
	public final void p_addCoins(int t_amount){
		bb_.g_currencyManager.p_addToBalance(0,t_amount);
		p_updateCoinCounters();
	}
	public final void p_fireEmitter(int t_index,float t_x,float t_y,float t_delay){
		m_starEmitters[t_index].p_setPosition(t_x,t_y);
		// Resetting the emitted count lets the emitter burst again, up to its 20-particle limit.
		m_starEmitters[t_index].m_emittedParticleCount=0;
		m_starEmitters[t_index].p_setStartDelay(t_delay);
		m_starEmitters[t_index].m_emitting=true;
	}
	/**
	 * Shows the result overlay: t_solved picks the celebration, the bravo text and the Next label,
	 * otherwise the failure text and the try-again label.
	 */
	public final void p_showNextButton(boolean t_solved){
		if(t_solved){
			int t_i=0;
			while(t_i<=3){
				// Emitters 0 to 3 fire at random points on the screen with delays of 0, 0.25, 0.5
				// and 0.75 seconds.
				p_fireEmitter(t_i,bb_random.g_Rnd3(p_width()),bb_random.g_Rnd3(p_height()),t_i*0.25f);
				t_i=t_i+1;
			}
			bb_director.g_soundManager.p_playSound(1,-1,1.0f);
		}
		m_dlgShade.p_show(true);
		String t_s=c_UIText.m_failureText[bb_director.g_uiLanguageId];
		if(t_solved){
			// The random float in [0, 4) is truncated, so one of the four bravo texts, index 0 to
			// 3, is picked.
			int t_r=(int)(bb_random.g_Rnd3(4.0f));
			t_s=c_UIText.m_bravoText[bb_director.g_uiLanguageId][t_r];
		}
		if(m_msgLabel==null){
			m_msgLabel=new c_Label().m_Label_new(t_s,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
			p_addChild2(m_msgLabel,9);
		}else{
			m_msgLabel.p_visible2(true);
			m_msgLabel.p_setText2(t_s,"");
		}
		// The label is scaled to fit both 8% of the safe height and 80% of the width: a 200 by 50
		// label with a safe height of 1000 and width of 720 gets min(80/50, 576/200) = 1.6.
		m_msgLabel.p_resizeBy2(bb_math.g_Min2((p_safeHeight()*0.08f)/m_msgLabel.p_height(),(p_width()*0.8f)/m_msgLabel.p_width()),true,true);
		float t_buttonHeight=p_safeHeight()*0.08f;
		// Button width is five times its height but no more than half the screen; with a height of
		// 80 and width 720 that is min(400, 360) = 360.
		float t_buttonWidth=bb_math.g_Min2(t_buttonHeight*5.0f,p_width()*0.5f);
		if(m_nextButton==null){
			m_nextButton=new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_nxt[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,0.5f,0.8f);
			m_nextButton.p_setColor2(c_ImageManager.m_COLOR_SE_RED);
			m_nextButton.p_setSize(t_buttonWidth,t_buttonHeight,true,true);
			p_addChild2(m_nextButton,9);
		}
		if(t_solved){
			m_nextButton.p_setText(c_UIText.m_nxt[bb_director.g_uiLanguageId]);
		}else{
			m_nextButton.p_setText(c_UIText.m_tryAgain[bb_director.g_uiLanguageId]);
		}
		m_nextButton.p_visible2(true);
		m_msgLabel.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.35f);
		// The button is placed one button height below the bottom of the label.
		m_nextButton.p_setPosition(p_width()*0.5f,m_msgLabel.p_bottom()+m_nextButton.p_height());
	}
	public final void p_onMarkerFound(c_MarkerData marker,boolean byHint){
		// Areas are locked first and stay locked on the solved path, since the next button takes
		// over.
		p_lockPuzzleAreas(true);
		if(!byHint && !m_isReplay){
			// Found markers pay word coins unless the marker came from a hint or this is a replay.
			p_addCoins(c_BonusManager.m_COINS_FOR_SOLVED_WORD);
		}
		boolean t_solved=m_currentPuzzle.p_isSolved();
		if(t_solved){
			if(!m_isReplay){
				int t_levelIndex=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
				// The solved count is taken with the current puzzle passed in; when it reaches the
				// puzzle count, e.g. 5 of 5, the next level is unlocked.
				boolean t_levelSolved=bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex)<=bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,m_currentPuzzle);
				int t_nextLevel=t_levelIndex+1;
				if(t_levelSolved){
					c_ProgressManager.m_unlockLevel(t_nextLevel);
				}
				m_currentPuzzle.p_save4(marker,true);
			}
			p_showNextButton(true);
		}else{
			if(!m_isReplay){
				m_currentPuzzle.p_save4(marker,true);
			}
			p_lockPuzzleAreas(false);
		}
	}
	public final void p_onMarkerHintRequested(){
		int t_hintCost=c_CurrencyManager.m_HINT_COST_MARKER;
		// In a replay hints are free, so a short balance opens the purchase dialog only outside
		// replays.
		if(bb_.g_currencyManager.p_getBalance(0)<t_hintCost && !m_isReplay){
			m_purchaseDialog.p_show(true);
			return;
		}
		int t_unsolvedIndex=m_currentPuzzle.p_getNextUnsolvedMarkerIndex();
		// A negative index means every marker is found; then nothing is revealed and nothing is
		// charged.
		if(t_unsolvedIndex>=0){
			m_differences.p_revealMarker(t_unsolvedIndex,true);
			if(!m_isReplay){
				p_addCoins(-t_hintCost);
			}
		}
	}
	public final void p_onMaxAttemptsReached(){
		p_lockPuzzleAreas(true);
		p_showNextButton(false);
	}
	public final void p_showHelpDialog(){
		if(m_helpDialog!=null){
			m_helpDialog.p_show(true);
		}
	}
	public final void p_onWordFocusChanged(c_WordData word){
		// A null word is ignored; otherwise the keyboard is rebuilt for the newly focused word.
		if(word!=null){
			m_keyboard.p_initWith2(word);
			if(m_clue!=null){
				m_clue.p_setClue(word.m_clue);
			}
		}
	}
	public final void p_onWordCleared(c_WordData word){
		m_keyboard.p_clearSelection();
	}
	/**
	 * Forwards to whichever word area exists, checked as grid, phrase, then word list; with none,
	 * as in a type 2 puzzle, letters are refused.
	 */
	public final boolean p_canAddLetters(String t_letters){
		if(m_grid!=null){
			return m_grid.p_canAddLetters(t_letters);
		}
		if(m_phraseArea!=null){
			return m_phraseArea.p_canAddLetters(t_letters);
		}
		if(m_wordListArea!=null){
			return m_wordListArea.p_canAddLetters(t_letters);
		}
		return false;
	}
	public final void p_addLetters(String t_letters){
		if(m_grid!=null){
			m_grid.p_addLetters(t_letters);
		}else{
			if(m_phraseArea!=null){
				m_phraseArea.p_addLetters(t_letters);
			}else{
				if(m_wordListArea!=null){
					m_wordListArea.p_addLetters(t_letters);
				}
			}
		}
	}
	public final boolean p_canRemoveLetters(String t_letters){
		if(m_grid!=null){
			return m_grid.p_canRemoveLetters(t_letters);
		}
		if(m_phraseArea!=null){
			return m_phraseArea.p_canRemoveLetters(t_letters);
		}
		if(m_wordListArea!=null){
			return m_wordListArea.p_canRemoveLetters(t_letters);
		}
		return false;
	}
	public final boolean p_removeLetters(String t_letters,c_Node2d t_sender){
		// When a word area is the sender, the letters already left that area, so only the
		// keyboard's selection is cleared; a removal from elsewhere is forwarded to the active
		// word area instead.
		if(t_sender==m_grid || t_sender==m_phraseArea || t_sender==m_wordListArea){
			m_keyboard.p_setSelected(t_letters,false,false);
			return true;
		}
		if(m_grid!=null){
			return m_grid.p_removeLetters2(t_letters);
		}
		if(m_phraseArea!=null){
			return m_phraseArea.p_removeLetters2(t_letters);
		}
		if(m_wordListArea!=null){
			return m_wordListArea.p_removeLetters2(t_letters);
		}
		return false;
	}
	public final void p_onWordSolved(c_WordData word){
		p_lockPuzzleAreas(true);
		// Words revealed or solved through hints, and words in a replay, pay no coins.
		if(!word.m_solvedByHint && !m_isReplay){
			p_addCoins(c_BonusManager.m_COINS_FOR_SOLVED_WORD);
		}
		boolean t_solved=m_currentPuzzle.p_isSolved();
		if(t_solved){
			if(!m_isReplay){
				int t_levelIndex=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
				boolean t_levelSolved=bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex)<=bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,m_currentPuzzle);
				int t_nextLevel=t_levelIndex+1;
				if(t_levelSolved){
					c_ProgressManager.m_unlockLevel(t_nextLevel);
				}
				m_currentPuzzle.p_save3(word,true);
			}
			// Type 3 animates the solved word instead of acting at once, and the areas stay
			// locked; p_finalizeWordSolved holds the matching follow-up of showing the next button
			// or moving focus and unlocking.
			if(m_currentPuzzle.m_puzzleConfig.m_type==3){
				m_wordListArea.p_animateSolvedWord(word);
			}else{
				p_showNextButton(true);
			}
		}else{
			if(!m_isReplay){
				m_currentPuzzle.p_save3(word,true);
			}
			if(m_grid!=null){
				// In a grid, focus jumps to a random unsolved word after each solve.
				m_grid.p_moveFocusToRandomUnsolved();
			}
			if(m_currentPuzzle.m_puzzleConfig.m_type==3){
				m_wordListArea.p_animateSolvedWord(word);
			}else{
				p_lockPuzzleAreas(false);
			}
		}
	}
	/**
	 * Repeats the solved check made in p_onWordSolved and either shows the next button or moves
	 * focus past t_word and unlocks the areas.
	 */
	public final void p_finalizeWordSolved(c_WordData t_word){
		if(m_currentPuzzle.p_isSolved()){
			p_showNextButton(true);
		}else{
			if(m_wordListArea!=null){
				m_wordListArea.p_moveFocusToNextUnsolved(t_word);
			}
			p_lockPuzzleAreas(false);
		}
	}
	public final void p_initPurchaseRequest2(int t_index){
		// The SKU for coin currency 0 at the chosen price index is sent as the purchase request.
		String t_sku=bb_.g_currencyManager.p_getSku(0,t_index);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	public final void p_onButtonPressed(c_Popup dialog,int buttonIndex){
		if(dialog==m_helpDialog){
			c_WordData t_revealedWord=null;
			// Button 0 reveals letters in the active word area; only one area exists, so one call
			// at most sets t_revealedWord.
			if(buttonIndex==0){
				if(bb_.g_currencyManager.p_getBalance(0)<c_CurrencyManager.m_HINT_COST_LETTER && !m_isReplay){
					m_purchaseDialog.p_show(true);
				}else{
					if(m_grid!=null){
						t_revealedWord=m_grid.p_revealLetters(false);
					}
					if(m_phraseArea!=null){
						t_revealedWord=m_phraseArea.p_revealLetters(false);
					}
					if(m_wordListArea!=null){
						t_revealedWord=m_wordListArea.p_revealLetters(false);
					}
					if(t_revealedWord!=null){
						m_keyboard.p_syncWithWordData(t_revealedWord);
						if(!m_isReplay){
							p_addCoins(-c_CurrencyManager.m_HINT_COST_LETTER);
						}
						// A reveal that completes the word goes through p_onWordSolved, which
						// saves it; otherwise the partial word is saved here unless this is a
						// replay.
						if(t_revealedWord.p_isSolved()){
							p_onWordSolved(t_revealedWord);
						}else{
							if(!m_isReplay){
								m_currentPuzzle.p_save3(t_revealedWord,true);
							}
						}
					}
				}
			}else{
				if(buttonIndex==1){
					if(bb_.g_currencyManager.p_getBalance(0)<c_CurrencyManager.m_HINT_COST_WORD && !m_isReplay){
						m_purchaseDialog.p_show(true);
					}else{
						if(m_grid!=null){
							t_revealedWord=m_grid.p_revealLetters(true);
						}
						if(m_phraseArea!=null){
							t_revealedWord=m_phraseArea.p_revealLetters(true);
						}
						if(m_wordListArea!=null){
							t_revealedWord=m_wordListArea.p_revealLetters(true);
						}
						if(t_revealedWord!=null){
							m_keyboard.p_syncWithWordData(t_revealedWord);
							if(!m_isReplay){
								p_addCoins(-c_CurrencyManager.m_HINT_COST_WORD);
							}
							// A full-word reveal always completes the word, so p_onWordSolved runs
							// without a check.
							p_onWordSolved(t_revealedWord);
						}
					}
				}else{
					if(buttonIndex==2){
						m_keyboard.p_shuffle();
					}else{
						if(buttonIndex==3){
							// The skip button keeps the replay flag for the next puzzle.
							p_startNextPuzzle(m_isReplay);
						}
					}
				}
			}
		}else{
			if(dialog==m_rateUsDialog){
				if(buttonIndex==0){
					c_BonusManager.m_setRated(true);
					p_addCoins(c_BonusManager.m_COINS_FOR_RATING);
					// The store page opens only when both the market URI base and package id are
					// set, yet the coins and the rated flag are applied either way.
					if(bb_globals.g_marketUriBase[1].length()>0 && bb_globals.g_packageId[1].length()>0){
						bb_utilities.g_launchBrowser(bb_globals.g_marketUriBase[1]+bb_globals.g_packageId[1]);
					}
				}
				// Runs for any button, including decline, with t_allowRatingPrompt=false so the rating
				// prompt is not shown again.
				p_exitScene2(false);
			}else{
				if(dialog==m_cpAdDialog){
					if(buttonIndex==0){
						bb_.g_adManager.p_setAdClicked();
						if(bb_.g_adManager.p_adCoins()>0){
							p_addCoins(bb_.g_adManager.p_adCoins());
						}
						// Button 1 snoozes the ad; other buttons only close the dialog.
						bb_utilities.g_launchBrowser(bb_globals.g_marketUriBase[1]+bb_.g_adManager.p_appId());
					}else{
						if(buttonIndex==1){
							bb_.g_adManager.p_snoozeAd();
						}
					}
				}else{
					if(dialog==m_purchaseDialog){
						// Only indices inside the price list for currency 0 make a purchase
						// request; others, such as a close button, are ignored.
						if(buttonIndex>=0 && buttonIndex<bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[0])){
							p_initPurchaseRequest2(buttonIndex);
						}
					}else{
						// Closing a purchase result message reopens the help dialog when the
						// puzzle has one.
						if(dialog==m_msgPopup && m_helpDialog!=null){
							m_helpDialog.p_show(true);
						}
					}
				}
			}
		}
	}
	/**
	 * The dialog shade and the area lock always change together.
	 */
	public final void p_showDialogShade(boolean t_show){
		m_dlgShade.p_show(t_show);
		p_lockPuzzleAreas(t_show);
	}
	/**
	 * Opens the same purchase dialog whatever t_extraPrice is.
	 */
	public final void p_showPurchaseDialog(int t_extraPrice){
		m_purchaseDialog.p_show(true);
	}
	public final void p_onPurchaseComplete(int t_result,c_Product t_product,int t_remain,String t_receipt){
		// Result 0 shows success, refreshes the header and help buttons from the current balance
		// and plays sound 5; results 2 and 3 use the cancelled title, 1 shows nothing, and any
		// other code shows the error title with message 4.
		if(t_result==0){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],15);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
			if(m_helpDialog!=null){
				m_helpDialog.p_updateButtonStatus();
			}
			bb_director.g_soundManager.p_playSound(5,-1,1.0f);
		}else{
			if(t_result==3){
				m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],15);
			}else{
				if(t_result==1){
				}else{
					if(t_result==2){
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],15);
					}else{
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
					}
				}
			}
		}
	}
	/**
	 * Has no effect in this scene.
	 */
	public final void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products){
	}
	/**
	 * Has no effect in this scene.
	 */
	public final void p_onActionComplete(c_Action action,c_Node2d node){
	}
	/**
	 * Has no effect in this scene.
	 */
	public final void p_showBackendSignupDialog(){
	}
}
