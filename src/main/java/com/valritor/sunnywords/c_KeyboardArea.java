package com.valritor.sunnywords;

/**
 * Letter keys for the focused word in up to two centred rows of eight, plus a help button in the
 * right column. Keys hold the word's letters, shuffled, with decoy letters where the language has
 * a letter table.
 */
class c_KeyboardArea extends c_Node2d implements c_IUserInputReceiver{
	c_IPuzzleScene m_puzzleScene=null;
	c_Tile[] m_tiles=new c_Tile[16];
	int m_keyCount=0;
	float m_keyWidth=.0f;
	float m_keyHeight=.0f;
	c_NineSliceButton m_helpButton=null;
	boolean m_isLocked=false;
	public final c_KeyboardArea m_KeyboardArea_new(float t_width,float t_height,c_IPuzzleScene t_scene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_puzzleScene=t_scene;
		// Half the height, so two rows of keys fill the area.
		m_keyHeight=t_height*0.5f;
		// Nine columns: eight for keys, the last for the help button.
		m_keyWidth=bb_math.g_Min2(t_width/9.0f,m_keyHeight);
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i]=new c_Tile().m_Tile_new(m_keyWidth,m_keyHeight,m_keyWidth*0.05f,t_scene);
			p_addChild(m_tiles[t_i]);
		}
		m_helpButton=new c_NineSliceButton().m_NineSliceButton_new("?",bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,false,0.5f,0.8f);
		m_helpButton.p_setColor2(c_ImageManager.m_COLOR_SE_RED);
		m_helpButton.p_setSize(m_keyWidth*0.9f,m_keyWidth*0.9f,true,true);
		// Centred in the ninth column, at mid height.
		m_helpButton.p_setPosition(t_width-m_keyWidth*0.5f,t_height*0.5f);
		p_addChild(m_helpButton);
		return this;
	}
	public final void p_setLocked(boolean t_locked){
		m_isLocked=t_locked;
	}
	/**
	 * A word of n letters gets n plus half as many keys (at least two more), at most 16; keys that
	 * get no letter stay hidden.
	 */
	public final void p_initWith2(c_WordData t_word){
		String t_letters=t_word.m_word;
		// Worked: 6 letters give 6+max(2,3)=9 keys, 3 letters give 3+2=5; 12 letters would need 18
		// and are capped at the 16 tiles.
		int t_count=t_letters.length()+bb_math.g_Max(2,t_letters.length()/2);
		if(t_count>bb_std_lang.length(m_tiles)){
			t_count=bb_std_lang.length(m_tiles);
		}
		String t_lang=bb_director.g_uiLanguageCode(true);
		// Decoys are added only when the language has a letter table (a non-zero random char);
		// otherwise only the word's own letters are used.
		if(c_Letters.m_getRandomChar(t_lang,false)!=0){
			while(t_letters.length()<t_count){
				t_letters=t_letters+c_Letters.m_getRandomLetter(t_lang,true);
			}
		}
		m_keyCount=t_letters.length();
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_removeAllActions();
			m_tiles[t_i].p_setSize(m_keyWidth,m_keyHeight,true,true);
			if(t_i<m_keyCount){
				m_tiles[t_i].p_setLetter(bb_std_lang.slice(t_letters,t_i,t_i+1));
			}else{
				m_tiles[t_i].p_setStatus(3);
			}
		}
		p_mixKeys();
		// Up to eight keys use one row in the middle; more are split over two rows.
		int t_rows=1;
		if(m_keyCount>8){
			t_rows=2;
		}
		// Ceiling division: 9 keys over 2 rows put 5 on the first row and 4 on the last.
		int t_perRow=(m_keyCount+t_rows-1)/t_rows;
		float t_rowsWidth=p_width()-m_keyWidth;
		for(int t_i2=0;t_i2<m_keyCount;t_i2=t_i2+1){
			int t_row=t_i2/t_perRow;
			int t_inRow=t_perRow;
			if(t_row==t_rows-1){
				t_inRow=m_keyCount-t_row*t_perRow;
			}
			// Each row is centred in the width left of the help column.
			float t_x=(t_rowsWidth-(float)(t_inRow)*m_keyWidth)*0.5f+((float)(t_i2-t_row*t_perRow)+0.5f)*m_keyWidth;
			// Rows sit around the middle: with two rows the offsets are -0.5 and +0.5 key heights.
			float t_y=p_height()*0.5f+((float)(t_row)-(float)(t_rows-1)*0.5f)*m_keyHeight;
			m_tiles[t_i2].p_setPosition(t_x,t_y);
		}
		p_syncWithWordData(t_word);
	}
	/**
	 * Fisher-Yates over the used keys.
	 */
	public final void p_mixKeys(){
		for(int t_i=m_keyCount-1;t_i>0;t_i=t_i-1){
			// t_j must lie in 0..t_i; anything larger would reach past the used keys.
			int t_j=(int)(bb_random.g_Rnd3(t_i+1));
			if(t_j!=t_i){
				m_tiles[t_i].p_swapContentWith(m_tiles[t_j]);
			}
		}
	}
	/**
	 * Touches go to the key under the finger (the key asks the scene whether its letter can be
	 * added or removed), then to the help button.
	 */
	public final boolean p_receiveInput(){
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_keyCount;t_i=t_i+1){
				// Invisible keys are skipped, so the touch can still reach the help button.
				if(m_tiles[t_i].p_visible() && m_tiles[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					m_tiles[t_i].p_receiveInput();
					return true;
				}
			}
			if(m_helpButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				m_puzzleScene.p_showHelpDialog();
				return true;
			}
		}
		return false;
	}
	public final void p_clearSelection(){
		for(int t_i=0;t_i<m_keyCount;t_i=t_i+1){
			if(m_tiles[t_i].m_status==1){
				m_tiles[t_i].p_setStatus(0);
			}
		}
	}
	/**
	 * Each letter of t_letters moves one key from the other state to t_selected; t_animate pops
	 * the changed keys.
	 */
	public final void p_setSelected(String t_letters,boolean t_selected,boolean t_animate){
		int t_from=1;
		int t_to=0;
		if(t_selected){
			t_from=0;
			t_to=1;
		}
		for(int t_l=0;t_l<t_letters.length();t_l=t_l+1){
			String t_letter=bb_std_lang.slice(t_letters,t_l,t_l+1);
			for(int t_i=0;t_i<m_keyCount;t_i=t_i+1){
				// Only one key changes per letter, so a doubled letter must appear twice in
				// t_letters.
				if(m_tiles[t_i].m_status==t_from && m_tiles[t_i].m_letter.compareTo(t_letter)==0){
					m_tiles[t_i].p_setStatus(t_to);
					if(t_animate){
						m_tiles[t_i].p_animate(0,null);
					}
					break;
				}
			}
		}
	}
	/**
	 * Shows and unselects every used key, then locks one key per revealed letter (every letter of a solved word).
	 */
	public final void p_syncWithWordData(c_WordData t_word){
		for(int t_i=0;t_i<m_keyCount;t_i=t_i+1){
			// Every used key is reset first, so locks from an earlier sync do not pile up.
			m_tiles[t_i].p_setStatus(0);
		}
		for(int t_l=0;t_l<t_word.m_word.length();t_l=t_l+1){
			// A solved word locks all its letters; otherwise a non-zero letter status marks a
			// revealed one.
			if(t_word.p_isSolved() || t_word.m_letterStatus[t_l]!=0){
				String t_letter=bb_std_lang.slice(t_word.m_word,t_l,t_l+1);
				for(int t_i2=0;t_i2<m_keyCount;t_i2=t_i2+1){
					// Takes the first free key with that letter, so repeated letters lock separate
					// keys.
					if(m_tiles[t_i2].m_status==0 && m_tiles[t_i2].m_letter.compareTo(t_letter)==0){
						m_tiles[t_i2].p_setStatus(2);
						break;
					}
				}
			}
		}
	}
	/**
	 * Mixes the keys' letters and states, then pops the keys one after another.
	 */
	public final void p_shuffle(){
		p_mixKeys();
		for(int t_i=0;t_i<m_keyCount;t_i=t_i+1){
			// The delay grows by 30 per key, so the fifth key starts at 120.
			m_tiles[t_i].p_animate(t_i*30,null);
		}
	}
}
