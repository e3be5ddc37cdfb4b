package com.valritor.sunnywords;

/**
 * Crossword of type-0 puzzles: the focused word's clue on top, below it one grid tile per
 * occupied cell, shared by the across and down word that cross there.
 */
class c_GridArea extends c_Node2d implements c_IUserInputReceiver{
	c_IPuzzleScene m_puzzleScene=null;
	c_PuzzleData m_puzzleData=null;
	c_ClueArea m_clue=null;
	c_Node2d m_gridContainer=null;
	c_GridTile[] m_cells=new c_GridTile[0];
	c_WordData m_focusedWord=null;
	boolean m_isLocked=false;
	public final c_GridArea m_GridArea_new(float t_width,float t_height,c_IPuzzleScene t_scene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_puzzleScene=t_scene;
		float t_clueHeight=bb_math.g_Min2(t_height*0.25f,c_UIGraphics.m_SAFE_HEIGHT()*0.08f);
		m_clue=new c_ClueArea().m_ClueArea_new(t_width,t_clueHeight,true,0.03f);
		m_clue.p_setPosition(t_width*0.5f,t_clueHeight*0.5f);
		p_addChild(m_clue);
		m_gridContainer=new c_Node2d().m_Node2d_new();
		p_addChild(m_gridContainer);
		return this;
	}
	public final void p_setLocked(boolean t_locked){
		m_isLocked=t_locked;
	}
	/**
	 * Index in m_cells of letter t_index of t_word; cells are stored row by row from (1,1).
	 */
	public final int p_cellIndex(c_WordData t_word,int t_index){
		if(t_word.m_isAcross){
			// Example: 5 columns, across word at row 2, col 3. Letter 1 is at (2-1)*5+3-1+1 = 8.
			return (t_word.m_row-1)*m_puzzleData.m_cols+t_word.m_col-1+t_index;
		}
		// A down word steps one whole row, m_cols cells, per letter.
		return (t_word.m_row-1+t_index)*m_puzzleData.m_cols+t_word.m_col-1;
	}
	public final c_GridTile p_getCell(c_WordData t_word,int t_index){
		return m_cells[p_cellIndex(t_word,t_index)];
	}
	/**
	 * Builds the cells; revealed letters show again through the tiles' own status check. A word
	 * whose letters are all revealed by crossing words counts as solved.
	 */
	public final c_WordData p_initWith3(c_PuzzleData t_puzzle){
		m_puzzleData=t_puzzle;
		m_gridContainer.p_removeAllChildren();
		m_cells=new c_GridTile[t_puzzle.m_cols*t_puzzle.m_rows];
		// The clue takes 1.2 times its height, leaving a gap under it.
		float t_gridHeight=p_height()-m_clue.p_height()*1.2f;
		// Square cells sized by the tighter fit. Example: 600x500 for 10 columns and 5 rows gives
		// min(60,100) = 60.
		float t_size=bb_math.g_Min2(p_width()/(float)(t_puzzle.m_cols),t_gridHeight/(float)(t_puzzle.m_rows));
		m_gridContainer.p_setSize((float)(t_puzzle.m_cols)*t_size,(float)(t_puzzle.m_rows)*t_size,true,true);
		// The grid is centred in the space under the clue.
		m_gridContainer.p_setPosition(p_width()*0.5f,p_height()-t_gridHeight*0.5f);
		for(int t_w=0;t_w<t_puzzle.m_wordList.p_Size();t_w=t_w+1){
			c_WordData t_word=t_puzzle.m_wordList.p_Get2(t_w);
			for(int t_i=0;t_i<t_word.m_word.length();t_i=t_i+1){
				int t_index=p_cellIndex(t_word,t_i);
				// The first word reaching a cell creates it; a crossing word only adds itself to
				// it.
				if(m_cells[t_index]==null){
					m_cells[t_index]=new c_GridTile().m_GridTile_new(t_size,t_size);
					m_cells[t_index].p_initWith4(t_word,t_i);
					// Cell centre from its index: column index%cols, row index/cols.
					m_cells[t_index].p_setPosition(((float)(t_index%t_puzzle.m_cols)+0.5f)*t_size,((float)(t_index/t_puzzle.m_cols)+0.5f)*t_size);
					m_gridContainer.p_addChild(m_cells[t_index]);
				}else{
					m_cells[t_index].p_addWordData(t_word,t_i);
				}
			}
		}
		for(int t_w2=0;t_w2<t_puzzle.m_wordList.p_Size();t_w2=t_w2+1){
			c_WordData t_word2=t_puzzle.m_wordList.p_Get2(t_w2);
			// Checked only after all cells exist, since a lock can come from any crossing word.
			if(!t_word2.p_isSolved() && p_countUnlocked(t_word2)==0){
				t_word2.p_wordStatus2(1);
			}
		}
		// Cleared so that p_setFocusTo does not clear cells through a word of the previous puzzle.
		m_focusedWord=null;
		p_setFocusTo(t_puzzle.p_getRandomUnsolvedWord());
		return m_focusedWord;
	}
	public final int p_countUnlocked(c_WordData t_word){
		int t_count=0;
		for(int t_i=0;t_i<t_word.m_word.length();t_i=t_i+1){
			if(!p_getCell(t_word,t_i).m_isLetterLocked){
				t_count+=1;
			}
		}
		return t_count;
	}
	/**
	 * Null, solved or already focused words leave the focus as it is. The old word loses its
	 * unlocked letters, as the keyboard is rebuilt for the new one.
	 */
	public final void p_setFocusTo(c_WordData t_word){
		if(t_word==null || t_word.p_isSolved() || t_word==m_focusedWord){
			return;
		}
		if(m_focusedWord!=null){
			for(int t_i=0;t_i<m_focusedWord.m_word.length();t_i=t_i+1){
				c_GridTile t_cell=p_getCell(m_focusedWord,t_i);
				if(!t_cell.m_isLetterLocked){
					t_cell.p_setLetter("");
				}
				t_cell.m_isInFocus=false;
				t_cell.p_flashOnError(false);
				t_cell.p_isCursorVisible2(false);
			}
		}
		m_focusedWord=t_word;
		for(int t_i2=0;t_i2<t_word.m_word.length();t_i2=t_i2+1){
			p_getCell(t_word,t_i2).m_isInFocus=true;
		}
		p_updateCursor();
		m_clue.p_setClue(t_word.m_clue);
		m_puzzleScene.p_onWordFocusChanged(t_word);
	}
	/**
	 * The cursor marks the first empty cell of the focused word.
	 */
	public final void p_updateCursor(){
		boolean t_cursorSet=false;
		// Needs a focused word. Only the first empty cell shows the cursor; every other cell hides
		// it.
		for(int t_i=0;t_i<m_focusedWord.m_word.length();t_i=t_i+1){
			c_GridTile t_cell=p_getCell(m_focusedWord,t_i);
			t_cell.p_isCursorVisible2(!t_cursorSet && t_cell.p_isEmpty());
			if(t_cell.p_isEmpty()){
				t_cursorSet=true;
			}
		}
	}
	/**
	 * A tap on a filled, unlocked cell of the focused word takes its letter back; any other tap on
	 * a cell focuses one of its words, and a tap on a crossing cell of the focused word switches
	 * to the crossing word.
	 */
	public final boolean p_receiveInput(){
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_cells);t_i=t_i+1){
				c_GridTile t_cell=m_cells[t_i];
				if(t_cell!=null && t_cell.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					if(t_cell.p_hasWordData(m_focusedWord) && !t_cell.p_isEmpty() && !t_cell.m_isLetterLocked){
						// The scene gets the letter back before the cell is cleared, while
						// m_letter still holds it.
						m_puzzleScene.p_removeLetters(t_cell.m_letter,this);
						t_cell.p_setLetter("");
						t_cell.p_flashOnError(false);
						p_updateCursor();
					}else{
						c_WordData t_word=t_cell.p_cycleWordData();
						if(t_word==m_focusedWord){
							// When the first cycle lands on the focused word, cycling once more
							// moves to the crossing word.
							t_word=t_cell.p_cycleWordData();
						}
						p_setFocusTo(t_word);
					}
					return true;
				}
			}
		}
		return false;
	}
	public final boolean p_canAddLetters(String t_letters){
		if(m_focusedWord==null){
			return false;
		}
		int t_empty=0;
		for(int t_i=0;t_i<m_focusedWord.m_word.length();t_i=t_i+1){
			if(p_getCell(m_focusedWord,t_i).p_isEmpty()){
				t_empty+=1;
			}
		}
		return t_empty>=t_letters.length();
	}
	public final boolean p_isWordCorrect(){
		for(int t_i=0;t_i<m_focusedWord.m_word.length();t_i=t_i+1){
			c_GridTile t_cell=p_getCell(m_focusedWord,t_i);
			if(t_cell.m_correctLetter.compareTo(t_cell.m_letter)!=0){
				return false;
			}
		}
		return true;
	}
	/**
	 * Revealing every cell also reveals the crossing words' letters.
	 */
	public final void p_markAsSolved(){
		m_focusedWord.p_wordStatus2(1);
		for(int t_i=0;t_i<m_focusedWord.m_word.length();t_i=t_i+1){
			p_getCell(m_focusedWord,t_i).p_setAsRevealed();
		}
		p_updateCursor();
	}
	/**
	 * Letters fill the empty cells in order; a full word is either solved or flashes red.
	 */
	public final void p_addLetters(String t_letters){
		if(m_focusedWord==null){
			return;
		}
		for(int t_l=0;t_l<t_letters.length();t_l=t_l+1){
			for(int t_i=0;t_i<m_focusedWord.m_word.length();t_i=t_i+1){
				c_GridTile t_cell=p_getCell(m_focusedWord,t_i);
				if(t_cell.p_isEmpty()){
					// One character at a time, each into the first cell empty at that moment, so
					// letters fill from the start.
					t_cell.p_setLetter(bb_std_lang.slice(t_letters,t_l,t_l+1));
					break;
				}
			}
		}
		p_updateCursor();
		// Checked after every add; a wrong full word falls through to the flash below.
		if(p_isWordCorrect()){
			p_markAsSolved();
			m_puzzleScene.p_onWordSolved(m_focusedWord);
		}else{
			// A single space only asks whether any cell is still empty. If none is, the wrong word
			// flashes in every cell.
			if(!p_canAddLetters(" ")){
				for(int t_i2=0;t_i2<m_focusedWord.m_word.length();t_i2=t_i2+1){
					p_getCell(m_focusedWord,t_i2).p_flashOnError(true);
				}
			}
		}
	}
	/**
	 * Each placed, unlocked letter matches at most one requested letter.
	 */
	public final boolean p_canRemoveLetters(String t_letters){
		if(m_focusedWord==null){
			return false;
		}
		// Works on a local copy of t_letters and stops once every letter is matched.
		for(int t_i=0;t_i<m_focusedWord.m_word.length() && t_letters.length()>0;t_i=t_i+1){
			c_GridTile t_cell=p_getCell(m_focusedWord,t_i);
			if(!t_cell.m_isLetterLocked && !t_cell.p_isEmpty()){
				// Duplicates count singly: "AA" needs two cells holding A.
				int t_index=t_letters.indexOf(t_cell.m_letter);
				if(t_index>=0){
					t_letters=bb_std_lang.slice(t_letters,0,t_index)+bb_std_lang.slice(t_letters,t_index+1);
				}
			}
		}
		// True only when every requested letter was matched. The grid is left unchanged.
		return t_letters.length()==0;
	}
	/**
	 * Removes from the last cell backwards, so the latest letters go first.
	 */
	public final boolean p_removeLetters2(String t_letters){
		if(m_focusedWord==null){
			return false;
		}
		for(int t_i=m_focusedWord.m_word.length()-1;t_i>=0 && t_letters.length()>0;t_i=t_i-1){
			c_GridTile t_cell=p_getCell(m_focusedWord,t_i);
			if(!t_cell.m_isLetterLocked && !t_cell.p_isEmpty()){
				int t_index=t_letters.indexOf(t_cell.m_letter);
				if(t_index>=0){
					t_letters=bb_std_lang.slice(t_letters,0,t_index)+bb_std_lang.slice(t_letters,t_index+1);
					t_cell.p_setLetter("");
					t_cell.p_flashOnError(false);
				}
			}
		}
		// Letters that were found are removed even when the result is false.
		p_updateCursor();
		return t_letters.length()==0;
	}
	/**
	 * Clears the guesses, then reveals one random unlocked cell of the focused word (the whole
	 * word when t_full). Null when there is nothing to reveal.
	 */
	public final c_WordData p_revealLetters(boolean t_full){
		if(m_focusedWord==null || m_focusedWord.p_isSolved()){
			return null;
		}
		for(int t_i=0;t_i<m_focusedWord.m_word.length();t_i=t_i+1){
			c_GridTile t_cell=p_getCell(m_focusedWord,t_i);
			if(!t_cell.m_isLetterLocked){
				t_cell.p_setLetter("");
			}
			t_cell.p_flashOnError(false);
		}
		if(!t_full){
			int t_unlocked=p_countUnlocked(m_focusedWord);
			if(t_unlocked>0){
				int t_pick=(int)(bb_random.g_Rnd3(t_unlocked));
				for(int t_i2=0;t_i2<m_focusedWord.m_word.length();t_i2=t_i2+1){
					c_GridTile t_cell2=p_getCell(m_focusedWord,t_i2);
					// t_pick counts down over unlocked cells only, so a locked cell is never
					// chosen.
					if(!t_cell2.m_isLetterLocked){
						if(t_pick==0){
							t_cell2.p_setAsRevealed();
							break;
						}
						t_pick-=1;
					}
				}
			}
		}
		// Revealing the last unlocked letter also solves the word, and that counts as solved by
		// hint.
		if(t_full || p_countUnlocked(m_focusedWord)==0){
			p_markAsSolved();
			m_focusedWord.m_solvedByHint=true;
		}
		p_updateCursor();
		// Returns the word even when only one letter was revealed.
		return m_focusedWord;
	}
	public final void p_moveFocusToRandomUnsolved(){
		p_setFocusTo(m_puzzleData.p_getRandomUnsolvedWord());
	}
}
