/*
 * Lays out one word as a row of c_GridTile cells and manages the letters typed into them. Tiles
 * sit left to right with a gap of 5% of the tile size. Letters fill the first empty cells. Removal
 * strikes matching unlocked letters from a requested string. A cursor marks the first empty cell
 * while the block has focus. Solving compares each tile with its correct letter, and hints either
 * reveal one unlocked tile or the whole word.
 */
package com.valritor.sunnywords;

class c_TileBlock extends c_Node2d{
	public final c_TileBlock m_TileBlock_new(float t_tileSize,c_WordData t_word){
		super.m_Node2d_new();
		m_wordData=t_word;
		int t_l=t_word.m_word.length();
		float t_margin=t_tileSize*0.05f;
		// For example, 4 tiles of size 100 with a margin of 5 give a width of 400 + 15 = 415, the
		// same formula as m_estimateWidth.
		p_setSize(t_l*t_tileSize+(t_l-1)*t_margin,t_tileSize,true,true);
		m_tiles=new c_GridTile[t_l];
		for(int t_i=0;t_i<t_l;t_i=t_i+1){
			m_tiles[t_i]=new c_GridTile().m_GridTile_new(t_tileSize,t_tileSize);
			m_tiles[t_i].p_initWith4(t_word,t_i);
			// The tile centre x is half a width plus one (width + margin) step per index; for size
			// 100, tile 2 sits at 50 + 210 = 260.
			m_tiles[t_i].p_setPosition(m_tiles[t_i].p_width()*0.5f+(m_tiles[t_i].p_width()+t_margin)*t_i,t_tileSize*0.5f);
			p_addChild(m_tiles[t_i]);
		}
		return this;
	}
	public final c_TileBlock m_TileBlock_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_WordData m_wordData=null;
	c_GridTile[] m_tiles=new c_GridTile[0];
	public final void p_updateCursorPosition(){
		boolean t_cursorSet=false;
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			// The cursor appears only on the first empty tile; once it is placed, every later tile
			// is told to hide it.
			m_tiles[t_i].p_isCursorVisible2(!t_cursorSet && m_tiles[t_i].m_letter.length()==0);
			if(m_tiles[t_i].p_isCursorVisible()){
				t_cursorSet=true;
			}
		}
	}
	public final void p_hideCursor(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_isCursorVisible2(false);
		}
	}
	public final void p_setFocus(boolean t_isInFocus){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].m_isInFocus=t_isInFocus;
			// Losing focus wipes unlocked letters, while locked ones stay in place.
			if(!t_isInFocus){
				if(!m_tiles[t_i].m_isLetterLocked){
					m_tiles[t_i].p_setLetter("");
				}
			}
			m_tiles[t_i].p_flashOnError(false);
			m_tiles[t_i].p_updateAppearance();
		}
		if(t_isInFocus){
			p_updateCursorPosition();
		}else{
			p_hideCursor();
		}
	}
	public final void p_updateLinks2(c_TileBlock t_focusedBlock){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_updateMarker(t_focusedBlock.m_wordData);
		}
	}
	public final c_GridTile p_getTileAt(float t_x,float t_y){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].p_containsPoint(t_x,t_y)){
				return m_tiles[t_i];
			}
		}
		return null;
	}
	public final int p_getEmptyCount(){
		int t_count=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(m_tiles[t_i].p_isEmpty()){
				t_count+=1;
			}
		}
		return t_count;
	}
	public final void p_addLetters(String t_letters){
		int t_l=0;
		// Each character goes into the first empty tile. If no tile is empty, the character is
		// dropped without notice.
		while(t_l<t_letters.length()){
			for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
				if(m_tiles[t_i].p_isEmpty()){
					m_tiles[t_i].p_setLetter(bb_std_lang.slice(t_letters,t_l,t_l+1));
					break;
				}
			}
			t_l+=1;
		}
	}
	public final boolean p_isSolved(){
		boolean t_solved=true;
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			// Compares each tile's correct letter with its current one and stops at the first
			// mismatch.
			if(m_tiles[t_i].m_correctLetter.compareTo(m_tiles[t_i].m_letter)!=0){
				t_solved=false;
				break;
			}
		}
		return t_solved;
	}
	public final void p_markAsSolved(){
		m_wordData.p_wordStatus2(1);
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_setAsRevealed();
		}
	}
	public final void p_flash(boolean t_useRed){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_flashOnError(t_useRed);
		}
	}
	public final boolean p_canRemoveLetters(String t_lettersToTest){
		boolean t_canRemove=false;
		// Unlocked, filled tiles are scanned left to right, each striking one matching character
		// from a copy of the request. Tiles A, C, B against "AB" leave "" and return true. An
		// empty request returns true even with no tiles.
		String t_remaining=t_lettersToTest;
		for(int t_j=0;t_j<bb_std_lang.length(m_tiles);t_j=t_j+1){
			if(!m_tiles[t_j].m_isLetterLocked){
				if(!m_tiles[t_j].p_isEmpty()){
					int t_letterPos=t_remaining.indexOf(m_tiles[t_j].m_letter,0);
					if(t_letterPos>=0){
						t_remaining=bb_std_lang.slice(t_remaining,0,t_letterPos)+bb_std_lang.slice(t_remaining,t_letterPos+1,t_remaining.length());
					}
					if(t_remaining.length()==0){
						t_canRemove=true;
						break;
					}
				}
			}
		}
		if(t_remaining.length()==0){
			t_canRemove=true;
		}
		return t_canRemove;
	}
	public final boolean p_removeLetters2(String t_lettersToRemove){
		boolean t_allRemoved=false;
		String t_remaining=t_lettersToRemove;
		// Scans from the right. Matched tiles are cleared as they are found, so a request that
		// cannot be fully matched still clears some letters before returning false.
		for(int t_j=bb_std_lang.length(m_tiles)-1;t_j>=0;t_j=t_j+-1){
			if(!m_tiles[t_j].m_isLetterLocked){
				if(!m_tiles[t_j].p_isEmpty()){
					int t_letterPos=t_remaining.indexOf(m_tiles[t_j].m_letter,0);
					if(t_letterPos>=0){
						t_remaining=bb_std_lang.slice(t_remaining,0,t_letterPos)+bb_std_lang.slice(t_remaining,t_letterPos+1,t_remaining.length());
						m_tiles[t_j].p_setLetter("");
					}
					if(t_remaining.length()==0){
						// The cursor is recomputed only when every requested letter was removed.
						p_updateCursorPosition();
						t_allRemoved=true;
						break;
					}
				}
			}
		}
		return t_allRemoved;
	}
	public final void p_revealLetters(boolean t_fullReveal){
		// Any hint first clears all unlocked letters the player typed.
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			if(!m_tiles[t_i].m_isLetterLocked){
				m_tiles[t_i].p_setLetter("");
			}
		}
		if(t_fullReveal){
			p_markAsSolved();
			m_wordData.m_solvedByHint=true;
		}else{
			// A random start index is walked forward through g_wrapNumber until an unlocked tile
			// is found. Coming back to the start means every tile is locked, so the word is marked
			// solved.
			int t_startingIndex=(int)bb_random.g_Rnd3(bb_std_lang.length(m_tiles));
			int t_index=t_startingIndex;
			while(m_tiles[t_index].m_isLetterLocked){
				t_index+=1;
				t_index=bb_utilities.g_wrapNumber(t_index,0,bb_std_lang.length(m_tiles)-1);
				if(t_index==t_startingIndex){
					p_markAsSolved();
					m_wordData.m_solvedByHint=true;
					return;
				}
			}
			m_tiles[t_index].p_setAsRevealed();
			if(p_isSolved()){
				p_markAsSolved();
				m_wordData.m_solvedByHint=true;
			}
		}
		p_updateCursorPosition();
	}
	public final int p_animateSolvedWord2(){
		int t_delay=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_animatePop(t_delay);
			t_delay+=50;
		}
		// Tiles pop 50 ms apart; for 3 tiles the last starts at 100, the loop ends at 150, and 650
		// is returned.
		return t_delay+500;
	}
	/**
	 * Uses the same width formula as the constructor, so callers can size a row before building
	 * it.
	 */
	public static float m_estimateWidth(float t_tileSize,int t_tileCount){
		float t_margin=t_tileSize*0.05f;
		return t_tileCount*t_tileSize+(t_tileCount-1)*t_margin;
	}
}
