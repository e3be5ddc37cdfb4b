/*
 * Plays each puzzle type the way a player would, through GameDriver taps, Host back presses and
 * stepped frames, and checks the letters, coins and saved progress that result. To start at a
 * given puzzle, a test marks earlier puzzles solved, saves and restarts, so the level tile opens
 * the next unsolved one. The helpers read whichever area the scene has (grid, phrase or word list)
 * and type by tapping matching keyboard keys. Every restart replaces the Host, so h is reassigned
 * and all helpers must use the field, not a saved copy.
 */
package com.valritor.sunnywords;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Playing the four puzzle types through the host, in English, as a new player (100 coins). */
class PuzzleTypesTest{
	final GameDriver d=new GameDriver();
	/**
	 * Replaced by solved, savedStatus and some tests whenever the game restarts; the host from
	 * before a restart no longer drives the running app.
	 */
	Host h=d.startIn(0);

	/**
	 * The null check comes first, so a popup the scene never built counts as not shown.
	 */
	static boolean shown(c_Node2d t_n){
		return t_n!=null && t_n.p_visible();
	}
	/** Marks these puzzles solved and restarts the game. */
	void solved(String... t_ids){
		for(String t_id:t_ids){
			c_ProgressManager.m_markPuzzleAsSolved(t_id,0);
		}
		// Saving before the restart is what lets the new start read these marks; without it the
		// restart would begin from the unmarked progress.
		c_ProgressManager.m_saveData(false);
		h=d.start();
	}
	/** (Title,) level list, a tap on the level's tile. */
	c_PuzzleScene open(int t_level){
		// Works from either the title or the level list: it taps play only when the title is
		// showing.
		if(d.scene() instanceof c_TitleScene){
			d.tap(((c_TitleScene)d.scene()).m_playButton);
		}
		// Index 0 is the first level; the last test opens index 1 and expects level index 1.
		d.tap(((c_LevelScene)d.scene()).m_levelList.p_getTile(t_level));
		return settle();
	}
	/** The current puzzle scene with its rules popup and a house ad closed. */
	c_PuzzleScene settle(){
		c_PuzzleScene t_ps=(c_PuzzleScene)d.scene();
		// Presses back every 30 frames for as long as either popup shows, because one can appear
		// after the other closes; a popup that never closes keeps this looping.
		while(shown(t_ps.m_instructionsPopup) || shown(t_ps.m_cpAdDialog)){
			h.back();
			h.step(30);
		}
		return t_ps;
	}
	/** Back to the level list (declining the rating prompt when it comes). */
	c_LevelScene leave(){
		h.back();
		h.step(30);
		// The rating prompt comes only sometimes; one more back dismisses it, and the cast below
		// fails if the list is still not showing.
		if(d.scene() instanceof c_PuzzleScene && shown(((c_PuzzleScene)d.scene()).m_rateUsDialog)){
			h.back();
			h.step(30);
		}
		return (c_LevelScene)d.scene();
	}
	static String id(c_PuzzleScene t_ps){
		return t_ps.m_currentPuzzle.m_puzzleConfig.m_id;
	}
	void coins(c_PuzzleScene t_ps,int t_n){
		assertEquals(t_n,bb_.g_currencyManager.p_getBalance(0));
		// Checks both the stored balance and the header label, so a counter that is not refreshed
		// fails even when the balance is right.
		assertEquals(""+t_n,t_ps.m_headerArea.m_coinCounter.m_label.m_text);
	}
	/** Solved status as saved, after a restart of the game. */
	int savedStatus(String t_id){
		// The restart drops in-memory state, so the status is read back from what was saved.
		h=d.start();
		return c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_id));
	}
	static c_WordData focused(c_PuzzleScene t_ps){
		// Only one of these areas exists in a scene, and the checks run in this order: grid, then
		// phrase area, else the word list's focused block.
		if(t_ps.m_grid!=null){
			return t_ps.m_grid.m_focusedWord;
		}
		if(t_ps.m_phraseArea!=null){
			return t_ps.m_phraseArea.m_wordData;
		}
		return t_ps.m_wordListArea.m_focusedTileBlock.m_wordData;
	}
	static c_GridTile tile(c_PuzzleScene t_ps,int t_i){
		if(t_ps.m_grid!=null){
			return t_ps.m_grid.p_getCell(t_ps.m_grid.m_focusedWord,t_i);
		}
		if(t_ps.m_phraseArea!=null){
			return t_ps.m_phraseArea.m_tiles.p_Get2(t_i);
		}
		return t_ps.m_wordListArea.m_focusedTileBlock.m_tiles[t_i];
	}
	/** The focused word's letters whose tiles are still empty, in order. */
	static String missing(c_PuzzleScene t_ps){
		c_WordData t_w=focused(t_ps);
		String t_s="";
		// For a four-letter word whose second tile is already filled, this returns letters 0, 2
		// and 3.
		for(int t_i=0;t_i<t_w.m_word.length();t_i=t_i+1){
			if(tile(t_ps,t_i).p_isEmpty()){
				t_s+=t_w.m_word.charAt(t_i);
			}
		}
		return t_s;
	}
	/** Letters of the shown keys, "_" for a locked one. */
	static String keys(c_PuzzleScene t_ps){
		String t_s="";
		for(int t_i=0;t_i<t_ps.m_keyboard.m_keyCount;t_i=t_i+1){
			c_Tile t_k=t_ps.m_keyboard.m_tiles[t_i];
			// A key with status 2 is locked and shows "_" whatever its letter.
			t_s+=t_k.m_status==2?"_":t_k.m_letter;
		}
		return t_s;
	}
	/** A tap on a key with this letter and status (0 free, 1 selected) for each letter. */
	void type(c_PuzzleScene t_ps,String t_letters,int t_status){
		for(char t_c:t_letters.toCharArray()){
			c_Tile t_key=null;
			// The first key that has this letter and status wins. Status 0 types a letter into a
			// tile, and status 1 takes back a letter already typed.
			for(int t_i=0;t_i<t_ps.m_keyboard.m_keyCount && t_key==null;t_i=t_i+1){
				c_Tile t_k=t_ps.m_keyboard.m_tiles[t_i];
				if(t_k.m_status==t_status && t_k.m_letter.equals(""+t_c)){
					t_key=t_k;
				}
			}
			assertNotNull(t_key,"key "+t_c);
			d.tap(t_key);
		}
	}
	/** Types every word; the first one that can be misspelt is typed backwards first. Returns the words typed. */
	int solveByTyping(c_PuzzleScene t_ps){
		// Stays true until one word has been misspelt. The assertion at the end then requires that
		// some word could be misspelt.
		boolean t_wrong=true;
		int t_n=0;
		while(!shown(t_ps.m_nextButton)){
			c_WordData t_w=focused(t_ps);
			String t_m=missing(t_ps);
			String t_r=new StringBuilder(t_m).reverse().toString();
			// Skips missing letters that read the same backwards, since reversing them would spell
			// the word correctly.
			if(t_wrong && !t_r.equals(t_m)){
				t_wrong=false;
				type(t_ps,t_r,0);
				assertFalse(t_w.p_isSolved());
				c_GridTile t_last=tile(t_ps,t_w.m_word.length()-1);
				assertTrue(t_last.p_hasAction(t_last.m_flashTimer),"a wrong word flashes");
				// Tapping the same letters among selected keys takes them back, and the tiles must
				// be empty again afterwards.
				type(t_ps,t_r,1);
				assertEquals(t_m,missing(t_ps),"taken back");
			}
			type(t_ps,t_m,0);
			// Sixty frames is one second on the host clock, which gives the solve time to register
			// before the check.
			h.step(60);
			assertTrue(t_w.p_isSolved(),t_w.m_word);
			t_n+=1;
		}
		assertFalse(t_wrong,"no word was misspelt");
		return t_n;
	}
	/** The help button, then the help dialog's button (0 letter, 1 word, 2 shuffle, 3 skip). */
	void hint(c_PuzzleScene t_ps,int t_button){
		d.tap(t_ps.m_keyboard.m_helpButton);
		assertTrue(shown(t_ps.m_helpDialog));
		d.tap(t_ps.m_helpDialog.m_buttons[t_button]);
	}
	/** A tap on a picture of the differences at (u,v), fractions of its size. */
	void tapPicture(c_DifferencesArea t_a,int t_pic,float t_u,float t_v){
		c_Sprite t_p=t_a.m_pictures[t_pic];
		// Fractions become the picture's own coordinates and then scene coordinates; on a 200-wide
		// picture, u = 0.98 gives a local x of 196.
		c_Point t_pt=t_p.p_toScene(t_u*t_p.p_width(),t_v*t_p.p_height());
		h.tap(t_pt.m_x,t_pt.m_y);
		h.step(30);
	}
	void tapMarker(c_DifferencesArea t_a,int t_j){
		c_MarkerData t_m=t_a.m_puzzleData.m_markers.p_Get2(t_j);
		// Marker j is tapped on picture j%2, so even markers go on picture 0 and odd ones on
		// picture 1; the marker's x and y are used as fractions.
		tapPicture(t_a,t_j%2,t_m.m_x,t_m.m_y);
	}
	void findAll(c_PuzzleScene t_ps){
		for(int t_j=0;t_j<t_ps.m_currentPuzzle.m_markers.p_Size();t_j=t_j+1){
			tapMarker(t_ps.m_differences,t_j);
			// Each marker has two circles, at 2j and 2j+1, and a find must show both of them.
			assertTrue(t_ps.m_differences.m_circles[t_j*2].p_visible() && t_ps.m_differences.m_circles[t_j*2+1].p_visible());
		}
	}

	@Test
	void crossword(){
		c_PuzzleScene t_ps=open(0);
		assertEquals("cw/home",id(t_ps));
		c_PictureFrame t_frame=t_ps.m_picture.m_frame;
		float t_w=t_frame.p_width();
		// Tapping the picture frame zooms in; back then zooms out and stays in the scene rather
		// than leaving it.
		d.tap(t_frame);
		assertEquals(1,t_ps.m_picture.m_state,"zoomed in");
		assertTrue(t_frame.p_width()>t_w*1.3f);
		h.back();
		h.step(40);
		assertEquals(0,t_ps.m_picture.m_state,"zoomed out");
		assertSame(t_ps,d.scene());
		assertEquals(t_w,t_frame.p_width(),1.0f);
		c_GridTile t_cross=null;
		// Keeps the last empty cell that belongs to two words, so the next two taps on it can
		// switch direction.
		for(c_GridTile t_c:t_ps.m_grid.m_cells){
			if(t_c!=null && t_c.m_wordData[1]!=null && t_c.p_isEmpty()){
				t_cross=t_c;
			}
		}
		d.tap(t_cross);
		c_WordData t_first=focused(t_ps);
		assertTrue(t_cross.p_hasWordData(t_first));
		// A second tap on the same crossing cell switches focus to the word running the other way.
		d.tap(t_cross);
		assertTrue(t_cross.p_hasWordData(focused(t_ps)) && focused(t_ps).m_isAcross!=t_first.m_isAcross,"the other direction");
		assertEquals(focused(t_ps).m_clue,t_ps.m_grid.m_clue.m_label.m_text);
		int t_n=solveByTyping(t_ps);
		assertEquals(4,t_n);
		// Two coins per word: four words take 100 to 108, and the restart must keep that 108.
		coins(t_ps,100+2*t_n);
		d.tap(t_ps.m_nextButton);
		assertEquals("ph/greeting",id(settle()));
		assertEquals(2,savedStatus("cw/home"));
		assertEquals(108,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	void phrase(){
		// With the crossword solved, the first tile opens the phrase.
		solved("cw/home");
		c_PuzzleScene t_ps=open(0);
		assertEquals("ph/greeting",id(t_ps));
		assertEquals(1,solveByTyping(t_ps));
		coins(t_ps,102);
		d.tap(t_ps.m_nextButton);
		assertEquals("df/garden",id(settle()));
		assertEquals(2,savedStatus("ph/greeting"));
		// The test expects the 102 coins to outlast the erase, since the hint costs below count
		// down from 102.
		c_ProgressManager.m_eraseData();
		solved("cw/home");
		t_ps=open(0);
		String t_m=missing(t_ps);
		type(t_ps,new StringBuilder(t_m).reverse().toString(),0);
		assertTrue(shown(t_ps.m_phraseArea.m_resetButton),"a wrong phrase offers the reset");
		// Each letter hint costs 10 coins: after n hints the balance is 102 - 10n, and a wrong
		// phrase's reset button goes away.
		for(int t_n=1;t_n<=t_m.length();t_n=t_n+1){
			hint(t_ps,0);
			assertFalse(shown(t_ps.m_phraseArea.m_resetButton));
			coins(t_ps,102-10*t_n);
		}
		assertTrue(focused(t_ps).m_solvedByHint && shown(t_ps.m_nextButton),"the last letter solves it, with no word's coins");
	}

	@Test
	void differences(){
		solved("cw/home","ph/greeting");
		c_PuzzleScene t_ps=open(0);
		assertEquals("df/garden",id(t_ps));
		// A tap near picture 1's bottom-right corner hits no difference and counts as one mistake.
		tapPicture(t_ps.m_differences,1,0.98f,0.98f);
		assertEquals(1,t_ps.m_differences.m_mistakes);
		findAll(t_ps);
		coins(t_ps,106);
		assertTrue(shown(t_ps.m_nextButton));
		// Level 2 stays at status 0 until the word list, the level's last unsolved puzzle, is
		// done.
		assertEquals(0,c_ProgressManager.m_getLevelStatus2(1),"level 2 waits for the word list");
		d.tap(t_ps.m_nextButton);
		assertEquals("wl/animals",id(settle()));
		assertEquals(2,savedStatus("df/garden"));
	}

	@Test
	void wordList(){
		solved("cw/home","ph/greeting","df/garden");
		c_PuzzleScene t_ps=open(0);
		assertEquals("wl/animals",id(t_ps));
		assertFalse(t_ps.m_helpDialog.m_buttons[3].m_isEnabled,"the level's last puzzle cannot be skipped");
		assertEquals(5,solveByTyping(t_ps));
		// Five words at two coins each: 100 + 10 = 110.
		coins(t_ps,110);
		d.tap(t_ps.m_nextButton);
		assertEquals("ph/proverb",id(settle()));
		assertEquals(2,savedStatus("wl/animals"));
	}

	@Test
	void hintsActChargeTheirCostsAndAskForCoinsWhenTooFew(){
		c_PuzzleScene t_ps=open(0);
		c_WordData t_w=focused(t_ps);
		String t_m=missing(t_ps);
		hint(t_ps,0);
		assertEquals(t_m.length()-1,missing(t_ps).length(),"a letter");
		// A letter costs 10 coins (100 to 90). Its key is locked, along with the keys of the
		// letters already in the word.
		coins(t_ps,90);
		assertEquals(t_w.m_word.length()-t_m.length()+1,keys(t_ps).replaceAll("[^_]","").length(),"its key locked");
		// The hint is stored in the puzzle's progress under "o" plus the word id.
		assertTrue(c_ProgressManager.m_getPuzzleProgress("cw/home").m_values.p_Contains("o"+t_w.m_id),"saved");
		hint(t_ps,1);
		assertTrue(t_w.p_isSolved() && t_w.m_solvedByHint,"the word");
		// A word costs 30 coins (90 to 60), and focus moves on to another word.
		coins(t_ps,60);
		assertNotSame(t_w,focused(t_ps));
		String t_keys=keys(t_ps);
		hint(t_ps,2);
		assertNotEquals(t_keys,keys(t_ps),"shuffled");
		// A shuffle must change the key order but not the letters, and it is free, so the balance
		// stays at 60.
		char[] t_a=t_keys.toCharArray(),t_b=keys(t_ps).toCharArray();
		java.util.Arrays.sort(t_a);
		java.util.Arrays.sort(t_b);
		assertArrayEquals(t_a,t_b);
		coins(t_ps,60);
		// One coin short of a word's 30; the purchase dialog opens and no letter is filled.
		bb_.g_currencyManager.p_setBalance(0,29);
		t_w=focused(t_ps);
		t_m=missing(t_ps);
		hint(t_ps,1);
		assertTrue(shown(t_ps.m_purchaseDialog),"29 coins do not buy a word");
		assertEquals(t_m,missing(t_ps));
		h.back();
		h.step(30);
		// One short of a letter's 10; the balance stays at 9.
		bb_.g_currencyManager.p_setBalance(0,9);
		hint(t_ps,0);
		assertTrue(shown(t_ps.m_purchaseDialog),"9 coins do not buy a letter");
		assertEquals(t_m,missing(t_ps));
		assertEquals(9,bb_.g_currencyManager.p_getBalance(0));
		h.back();
		h.step(30);
		// A skip works even with 9 coins. The skipped crossword gets status 1, not the solved 2.
		hint(t_ps,3);
		t_ps=settle();
		assertEquals("ph/greeting",id(t_ps),"skipped");
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress("cw/home")));
		hint(t_ps,3);
		t_ps=settle();
		assertEquals("df/garden",id(t_ps));
		// A differences hint costs 20: 40 goes to 20 and then 0, and the third hint opens the
		// purchase dialog.
		bb_.g_currencyManager.p_setBalance(0,40);
		d.tap(t_ps.m_differences.m_hintButton);
		assertTrue(t_ps.m_currentPuzzle.m_markers.p_Get2(0).p_isSolved() && t_ps.m_differences.m_circles[0].p_visible(),"a difference");
		coins(t_ps,20);
		d.tap(t_ps.m_differences.m_hintButton);
		coins(t_ps,0);
		d.tap(t_ps.m_differences.m_hintButton);
		assertTrue(shown(t_ps.m_purchaseDialog));
		assertFalse(t_ps.m_currentPuzzle.m_markers.p_Get2(2).p_isSolved());
	}

	@Test
	void wrongTapsOnTheDifferencesCountUpToTheMaximum(){
		solved("cw/home","ph/greeting");
		c_PuzzleScene t_ps=open(0);
		tapMarker(t_ps.m_differences,0);
		// Tapping an already found difference again leaves mistakes at 0.
		tapMarker(t_ps.m_differences,0);
		assertEquals(0,t_ps.m_differences.m_mistakes,"a found difference is no mistake");
		for(int t_i=1;t_i<=c_DifferencesArea.m_MAX_MISTAKES;t_i=t_i+1){
			assertFalse(shown(t_ps.m_nextButton));
			// Top-right corners, alternating between the pictures, are taken to hold no
			// difference.
			tapPicture(t_ps.m_differences,t_i%2,0.98f,0.02f);
			assertEquals(t_i,t_ps.m_differences.m_mistakes);
		}
		assertTrue(shown(t_ps.m_nextButton),"try again");
		// After the last allowed mistake, the picture ignores further taps, even on a real
		// difference.
		tapMarker(t_ps.m_differences,1);
		assertFalse(t_ps.m_currentPuzzle.m_markers.p_Get2(1).p_isSolved(),"locked");
		d.tap(t_ps.m_nextButton);
		t_ps=settle();
		assertEquals("df/garden",id(t_ps));
		assertEquals(0,t_ps.m_differences.m_mistakes);
		assertFalse(t_ps.m_differences.m_circles[0].p_visible(),"started over");
		// With all four solved, level 1 is replayed; two skips are expected to reach its
		// differences puzzle, and failing and then finding everything there must leave the balance
		// unchanged.
		solved("cw/home","ph/greeting","df/garden","wl/animals");
		t_ps=open(0);
		hint(t_ps,3);
		hint(settle(),3);
		t_ps=settle();
		int t_coins=bb_.g_currencyManager.p_getBalance(0);
		for(int t_i=1;t_i<=c_DifferencesArea.m_MAX_MISTAKES;t_i=t_i+1){
			tapPicture(t_ps.m_differences,t_i%2,0.98f,0.02f);
		}
		d.tap(t_ps.m_nextButton);
		findAll(settle());
		assertEquals(t_coins,bb_.g_currencyManager.p_getBalance(0),"a replay tried again pays nothing");
	}

	/** What a tree of nodes shows: letters of its tiles, circles of found differences. */
	static String shows(c_Node2d t_n){
		// Walks the tree depth first, adding each tile's letter and "|", then "o" or "." for each
		// circle of a differences area.
		String t_s="";
		if(t_n instanceof c_GridTile){
			t_s=((c_GridTile)t_n).m_letter+"|";
		}
		if(t_n instanceof c_DifferencesArea){
			for(c_Sprite t_c:((c_DifferencesArea)t_n).m_circles){
				t_s+=t_c.p_visible()?"o":".";
			}
		}
		for(int t_i=0;t_i<t_n.m_children.p_Size();t_i=t_i+1){
			t_s+=shows(t_n.m_children.p_Get2(t_i));
		}
		return t_s;
	}

	@Test
	void leavingMidPuzzleAndComingBackRestoresWhatWasEntered(){
		String[] t_ids={"cw/home","ph/greeting","df/garden","wl/animals"};
		// Round t works on puzzle t: differences get one find, the phrase only a letter hint, and
		// the others their first word typed and then a letter hint.
		for(int t_t=0;t_t<4;t_t=t_t+1){
			c_PuzzleScene t_ps=open(0);
			assertEquals(t_ids[t_t],id(t_ps));
			if(t_t==2){
				tapMarker(t_ps.m_differences,1);
			}else{
				if(t_t!=1){
					type(t_ps,missing(t_ps),0);
					h.step(60);
				}
				hint(t_ps,0);
			}
			String t_shown=shows(t_ps);
			int t_coins=bb_.g_currencyManager.p_getBalance(0);
			leave();
			t_ps=open(0);
			assertEquals(t_shown,shows(t_ps),t_ids[t_t]+" after leaving");
			leave();
			// The restart shows that both the entries and the coins came from saved data, not
			// memory.
			h=d.start();
			t_ps=open(0);
			assertEquals(t_shown,shows(t_ps),t_ids[t_t]+" after a restart");
			coins(t_ps,t_coins);
			leave();
			// Marking this puzzle solved makes the next round open the next puzzle.
			solved(t_ids[t_t]);
		}
	}

	@Test
	void solvingTheLastPuzzleOfLevel1UnlocksLevel2(){
		d.tap(((c_TitleScene)d.scene()).m_playButton);
		c_LevelScene t_ls=(c_LevelScene)d.scene();
		assertTrue(((c_LevelTile)t_ls.m_levelList.p_getTile(1)).m_isLocked);
		d.tap(t_ls.m_levelList.p_getTile(1));
		assertSame(t_ls,d.scene(),"a locked level does not open");
		// Leaving only the differences unsolved makes it level 1's last puzzle, so finding all its
		// differences unlocks level 2 (status 1).
		solved("cw/home","ph/greeting","wl/animals");
		c_PuzzleScene t_ps=open(0);
		assertEquals("df/garden",id(t_ps));
		findAll(t_ps);
		assertEquals(1,c_ProgressManager.m_getLevelStatus2(1));
		d.tap(t_ps.m_nextButton);
		assertEquals("ph/proverb",id(settle()));
		leave();
		h=d.start();
		t_ps=open(1);
		assertEquals("ph/proverb",id(t_ps));
		assertEquals(1,t_ps.m_currentPuzzle.m_puzzleConfig.m_levelIndex);
	}
}
