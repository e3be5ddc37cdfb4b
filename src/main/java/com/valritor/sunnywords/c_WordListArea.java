/*
 * Lays out one tile block per puzzle word as columns plus one extra row, keeps track of which
 * block has focus, and sends touches, typed letters, removals and reveals to that block.
 * p_initWith3 reads the container size, so it needs the sizing constructor m_WordListArea_new to
 * have run first; it builds the blocks and focuses a random unsolved word. Results go back to the
 * puzzle scene through its focus-change, letter-removal, solved and finalize callbacks. After any
 * change to focus, solving or reveals, p_updateLinks refreshes each unfocused block against the
 * focused one.
 */
package com.valritor.sunnywords;

class c_WordListArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	c_IPuzzleScene m_puzzleScene=null;
	c_Node2d m_wordContainer=null;
	c_PuzzleData m_puzzleData=null;
	c_TileBlock[] m_tileBlocks=new c_TileBlock[0];
	/**
	 * The only block that receives letters. p_setFocusTo clears it before searching, so it stays
	 * null if no block holds the requested word.
	 */
	c_TileBlock m_focusedTileBlock=null;
	boolean m_isLocked=false;
	/**
	 * Created on first use and reused for every later solve animation.
	 */
	c_TimerAction m_animationTimer=null;
	public final c_WordListArea m_WordListArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		m_puzzleScene=t_puzzleScene;
		p_setSize(t_width,t_height,true,true);
		m_wordContainer=(new c_Node2d()).m_Node2d_new();
		m_wordContainer.p_setSize(t_width,t_height,true,true);
		m_wordContainer.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(m_wordContainer);
		return this;
	}
	/**
	 * Builds only the base node; m_wordContainer stays null.
	 */
	public final c_WordListArea m_WordListArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_updateLinks(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tileBlocks);t_i=t_i+1){
			if(m_tileBlocks[t_i]!=m_focusedTileBlock){
				m_tileBlocks[t_i].p_updateLinks2(m_focusedTileBlock);
			}
		}
	}
	/**
	 * Ignores null, solved or already focused words. The scene is told only when a matching block
	 * is found, but links are refreshed in every case that gets past the first check.
	 */
	public final void p_setFocusTo(c_WordData t_newWord){
		c_WordData t_oldFocus=null;
		if(m_focusedTileBlock!=null){
			t_oldFocus=m_focusedTileBlock.m_wordData;
		}
		if(t_newWord==null || t_newWord.p_isSolved()==true || t_newWord==t_oldFocus){
			return;
		}
		if(m_focusedTileBlock!=null){
			m_focusedTileBlock.p_setFocus(false);
		}
		m_focusedTileBlock=null;
		for(int t_i=0;t_i<bb_std_lang.length(m_tileBlocks);t_i=t_i+1){
			if(m_tileBlocks[t_i].m_wordData==t_newWord){
				m_focusedTileBlock=m_tileBlocks[t_i];
				m_focusedTileBlock.p_setFocus(true);
				m_puzzleScene.p_onWordFocusChanged(t_newWord);
				break;
			}
		}
		p_updateLinks();
	}
	public final c_WordData p_initWith3(c_PuzzleData t_puzzleData){
		m_puzzleData=t_puzzleData;
		m_puzzleData.m_sortedList=(new c_ArrayList10()).m_ArrayList_new();
		c_ArrayList10 t_words=t_puzzleData.p_createSortedList();
		m_wordContainer.p_removeAllChildren();
		m_tileBlocks=new c_TileBlock[t_words.p_Size()];
		// The vertical gap between rows is 1% of the height (the variable is named for columns);
		// the top and bottom margins are 5% each.
		float t_colMargin=m_wordContainer.p_height()*0.01f;
		float t_rowMargin=m_wordContainer.p_height()*0.05f;
		float t_maxGridWidth=p_width()*0.95f;
		float t_bestSize=0.0f;
		float[] t_bestColWidths=new float[]{};
		// Layouts wider than 0.7 width to height keep the grid within 90% of the width instead of
		// 95%.
		if(p_width()/p_height()>0.7f){
			t_maxGridWidth=p_width()*0.9f;
		}
		float t_maxTileSize=bb_app.g_DeviceHeight()*0.05f;
		int t_colCount=0;
		int t_bestColCount=0;
		int t_bestRowCount=0;
		// Try 1..4 columns and keep the layout giving the largest tiles
		do{
			// Each pass tries one more column. The row count is a ceiling division: 10 blocks in 3
			// columns give 1+9/3=4 rows.
			t_colCount+=1;
			int t_rowCount=1+(bb_std_lang.length(m_tileBlocks)-1)/t_colCount;
			// The tile size is the usable height split across the rows, clamped to 0..20% of the
			// height, then capped at 5% of the device height.
			float t_currentSize=(m_wordContainer.p_height()-2.0f*t_rowMargin-(t_rowCount-1)*t_colMargin)/t_rowCount;
			t_currentSize=bb_math.g_Clamp2(t_currentSize,0.0f,m_wordContainer.p_height()*0.2f);
			if(t_currentSize>t_maxTileSize){
				t_currentSize=t_maxTileSize;
			}
			float t_colMarginX=t_currentSize*0.75f;
			// The width starts at minus one gap, so n columns count only n-1 gaps of 0.75 tile
			// each.
			float t_columnsWidth=-t_colMarginX;
			float t_extraRowWidth=-t_colMarginX;
			// Floor split, in sorted order: 10 words in 3 columns fill 3 per column and leave 1
			// word for the extra row.
			int t_wordsPerColumn=bb_std_lang.length(m_tileBlocks)/t_colCount;
			float[] t_currentColWidths=new float[t_colCount];
			int t_index=0;
			for(int t_i=0;t_i<t_colCount;t_i=t_i+1){
				for(int t_j=0;t_j<t_wordsPerColumn;t_j=t_j+1){
					float t_estWidth=c_TileBlock.m_estimateWidth(t_currentSize,t_words.p_Get2(t_index).m_word.length());
					if(t_estWidth>t_currentColWidths[t_i]){
						t_currentColWidths[t_i]=t_estWidth;
					}
					t_index+=1;
				}
				t_columnsWidth+=t_currentColWidths[t_i]+t_colMarginX;
			}
			// Remaining words go into a single extra row below the columns
			for(int t_i2=t_index;t_i2<bb_std_lang.length(m_tileBlocks);t_i2=t_i2+1){
				t_extraRowWidth+=c_TileBlock.m_estimateWidth(t_currentSize,t_words.p_Get2(t_i2).m_word.length())+t_colMarginX;
			}
			// The grid is as wide as the wider of the columns and the extra row. If that passes
			// the limit, the tile size and the column widths shrink by the same ratio.
			float t_realGridWidth=bb_math.g_Max2(t_columnsWidth,t_extraRowWidth);
			if(t_realGridWidth>t_maxGridWidth){
				float t_realSizeScale=t_maxGridWidth/t_realGridWidth;
				t_currentSize*=t_realSizeScale;
				for(int t_i3=0;t_i3<t_colCount;t_i3=t_i3+1){
					t_currentColWidths[t_i3]*=t_realSizeScale;
				}
			}
			// A strict comparison keeps the fewer columns when sizes tie.
			if(t_currentSize>t_bestSize){
				t_bestColWidths=t_currentColWidths;
				t_bestSize=t_currentSize;
				t_bestColCount=t_colCount;
				t_bestRowCount=t_rowCount;
			}
		}while(!(t_colCount>=4 || bb_std_lang.length(m_tileBlocks)<6));
		// Centres the column rows vertically.
		float t_startY=(m_wordContainer.p_height()-t_bestRowCount*t_bestSize-(t_bestRowCount-1)*t_colMargin)*0.5f;
		float t_currentY=0.0f;
		float t_colX=0.0f;
		float t_realColMarginX=t_bestSize*0.75f;
		int t_wordsPerColumn2=bb_std_lang.length(m_tileBlocks)/t_bestColCount;
		int t_index2=0;
		for(int t_i4=0;t_i4<t_bestColCount;t_i4=t_i4+1){
			// Blocks are centre-anchored, so x moves half a column width to reach the centre, then
			// the other half plus a gap after the column is filled.
			t_colX+=t_bestColWidths[t_i4]*0.5f;
			for(int t_j2=0;t_j2<t_wordsPerColumn2;t_j2=t_j2+1){
				m_tileBlocks[t_index2]=(new c_TileBlock()).m_TileBlock_new(t_bestSize,t_words.p_Get2(t_index2));
				m_wordContainer.p_addChild(m_tileBlocks[t_index2]);
				m_tileBlocks[t_index2].p_setAnchorPoint(0.5f,0.0f);
				t_currentY=t_startY+t_j2*(t_bestSize+t_colMargin);
				m_tileBlocks[t_index2].p_setPosition(t_colX,t_currentY);
				t_index2+=1;
			}
			// The container width follows the right edge of the latest column, which is later used
			// to centre the extra row.
			m_wordContainer.p_setSize(t_colX+t_bestColWidths[t_i4]*0.5f,m_wordContainer.p_height(),false,false);
			t_colX+=t_bestColWidths[t_i4]*0.5f+t_realColMarginX;
		}
		// The leftover words go into this row from left to right, and the row's width grows to the
		// right edge of its last block.
		c_Node2d t_row=(new c_Node2d()).m_Node2d_new();
		t_row.p_setSize(1.0f,t_bestSize,true,true);
		float t_currentX=0.0f;
		float t_colMarginX2=t_bestSize*0.75f;
		for(int t_i5=t_index2;t_i5<bb_std_lang.length(m_tileBlocks);t_i5=t_i5+1){
			m_tileBlocks[t_i5]=(new c_TileBlock()).m_TileBlock_new(t_bestSize,t_words.p_Get2(t_i5));
			t_row.p_addChild(m_tileBlocks[t_i5]);
			m_tileBlocks[t_i5].p_setAnchorPoint(0.0f,0.0f);
			m_tileBlocks[t_i5].p_setPosition(t_currentX,0.0f);
			t_row.p_setSize(m_tileBlocks[t_i5].p_right(),t_row.p_height(),false,false);
			t_currentX+=m_tileBlocks[t_i5].p_width()+t_colMarginX2;
		}
		t_row.p_setAnchorPoint(0.5f,0.0f);
		// t_currentY still holds the last column block's top, so the row sits one row step below
		// it.
		t_row.p_setPosition(m_wordContainer.p_width()*0.5f,t_currentY+t_bestSize+t_colMargin);
		m_wordContainer.p_addChild(t_row);
		// The returned word is the one focused here.
		p_setFocusTo(t_puzzleData.p_getRandomUnsolvedWord());
		return m_focusedTileBlock.m_wordData;
	}
	public final void p_setLocked(boolean t_value){
		m_isLocked=t_value;
	}
	/**
	 * Returns true, taking the touch, whenever it lands on any block. A tap on the focused block
	 * clears an unlocked filled tile and hands its letter back to the scene; a tap on another
	 * block moves focus there.
	 */
	public final boolean p_receiveInput(){
		if(m_isLocked==true){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_tileBlocks);t_i=t_i+1){
				if(m_tileBlocks[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))==true){
					if(m_tileBlocks[t_i]==m_focusedTileBlock){
						c_GridTile t_tile=m_focusedTileBlock.p_getTileAt(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
						if(t_tile!=null && t_tile.m_letter.length()>0 && t_tile.m_isLetterLocked==false){
							m_puzzleScene.p_removeLetters(t_tile.m_letter,this);
							t_tile.p_setLetter("");
							m_focusedTileBlock.p_updateCursorPosition();
						}
					}else{
						p_setFocusTo(m_tileBlocks[t_i].m_wordData);
					}
					return true;
				}
			}
		}
		return false;
	}
	public final boolean p_canAddLetters(String t_letter){
		if(m_focusedTileBlock==null){
			return false;
		}
		// Needs at least one empty tile for each character of the string.
		return m_focusedTileBlock.p_getEmptyCount()>=t_letter.length();
	}
	public final void p_addLetters(String t_letter){
		if(m_focusedTileBlock==null){
			return;
		}
		m_focusedTileBlock.p_addLetters(t_letter);
		// Solving marks the block, refreshes links and tells the scene. Otherwise, when no empty
		// tile remains (a full word that is still not solved), the block flashes.
		if(m_focusedTileBlock.p_isSolved()==true){
			m_focusedTileBlock.p_markAsSolved();
			p_updateLinks();
			m_puzzleScene.p_onWordSolved(m_focusedTileBlock.m_wordData);
		}else{
			if(p_canAddLetters(" ")==false){
				m_focusedTileBlock.p_flash(true);
			}
		}
		m_focusedTileBlock.p_updateCursorPosition();
	}
	public final boolean p_canRemoveLetters(String t_letter){
		if(m_focusedTileBlock==null){
			return false;
		}
		return m_focusedTileBlock.p_canRemoveLetters(t_letter);
	}
	public final boolean p_removeLetters2(String t_letter){
		if(m_focusedTileBlock==null){
			return false;
		}
		boolean t_success=m_focusedTileBlock.p_removeLetters2(t_letter);
		m_focusedTileBlock.p_updateCursorPosition();
		return t_success;
	}
	/**
	 * Returns null when there is no focus or the word is already solved; otherwise returns the
	 * word that was revealed.
	 */
	public final c_WordData p_revealLetters(boolean t_fullReveal){
		if(m_focusedTileBlock==null || m_focusedTileBlock.m_wordData.p_isSolved()==true){
			return null;
		}
		m_focusedTileBlock.p_revealLetters(t_fullReveal);
		p_updateLinks();
		return m_focusedTileBlock.m_wordData;
	}
	public final void p_animateSolvedWord(c_WordData t_wordData){
		// A solved word that is not focused is finalized at once, with no animation.
		if(m_focusedTileBlock.m_wordData!=t_wordData){
			m_puzzleScene.p_finalizeWordSolved(t_wordData);
			return;
		}
		int t_waitTime=m_focusedTileBlock.p_animateSolvedWord2();
		// The one timer is removed if it is running, then reset to this word's wait and added
		// again, so a second solve restarts the wait.
		if(p_hasAction(m_animationTimer)==true){
			p_removeAction(m_animationTimer);
		}
		// One timer is reused: removed if running, then reset to this word's wait and re-added,
		// so a second solve restarts the wait.
		if(m_animationTimer==null){
			m_animationTimer=(new c_TimerAction()).m_TimerAction_new(t_waitTime,0,this,false);
		}
		m_animationTimer.p_reset();
		m_animationTimer.p_delay(t_waitTime);
		p_addAction(m_animationTimer);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(t_action==m_animationTimer){
			// Finalizes whichever word has focus when the timer ends.
			m_puzzleScene.p_finalizeWordSolved(m_focusedTileBlock.m_wordData);
		}
	}
	public final void p_moveFocusToNextUnsolved(c_WordData t_wordData){
		c_WordData t_nextWord=m_puzzleData.p_getNextUnsolvedWord(t_wordData);
		// A null next word leaves focus where it is.
		if(t_nextWord!=null){
			p_setFocusTo(t_nextWord);
		}
	}
}
