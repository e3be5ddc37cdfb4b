/*
 * Lays out one phrase puzzle as a clue above one or two centred lines of letter tiles, with a
 * reset button below, and lets the player fill and empty those tiles. initWith3 must run before
 * the other methods, because it sets m_wordData and fills m_tiles, which every other method walks.
 * The scene puts letters in through canAddLetters and addLetters and takes them back through
 * canRemoveLetters and removeLetters2. Tapping a filled tile or the reset button hands letters
 * back through the scene callbacks. After each batch added, addLetters either marks the word
 * solved and tells the scene, or, once no tile is empty, flashes the tiles and shows the reset
 * button.
 */
package com.valritor.sunnywords;

class c_PhraseArea extends c_Node2d implements c_IUserInputReceiver{
	/**
	 * Builds the fixed children once: the clue area, an empty tile container that initWith3 fills,
	 * and a reset button five times as wide as it is tall, whose height is 5.5% of the safe
	 * height. The reset button stays hidden until a full but wrong fill. The tile pool and tile
	 * list both start empty.
	 */
	public final c_PhraseArea m_PhraseArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		this.m_puzzleScene=t_puzzleScene;
		this.m_tilePool=(new c_ArrayList13().m_ArrayList_new());
		this.m_tiles=(new c_ArrayList13().m_ArrayList_new());
		this.m_clue=(new c_ClueArea().m_ClueArea_new(t_width,t_height,false,0.04f));
		p_addChild(this.m_clue);
		this.m_tileContainer=(new c_Node2d().m_Node2d_new());
		p_addChild(this.m_tileContainer);
		this.m_resetButton=(new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_reset[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,false,(0.5f),(0.8f)));
		this.m_resetButton.p_setColor2(c_ImageManager.m_COLOR_PHRASE_RESET_BUTTON);
		float t_buttonHeight=c_UIGraphics.m_SAFE_HEIGHT()*0.055f;
		this.m_resetButton.p_setSize(5.0f*t_buttonHeight,t_buttonHeight,true,true);
		p_addChild(this.m_resetButton);
		this.m_resetButton.p_visible2(false);
		return this;
	}
	public final c_PhraseArea m_PhraseArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_IPuzzleScene m_puzzleScene;
	c_ArrayList13 m_tilePool;
	c_ArrayList13 m_tiles;
	c_ClueArea m_clue;
	c_Node2d m_tileContainer;
	c_NineSliceButton m_resetButton;
	c_PuzzleData m_puzzleData;
	/**
	 * Uses only the first entry of the puzzle's word list and returns it. Rebuilds every line and
	 * tile from scratch, then places the clue, tiles and button from the top down.
	 */
	public final c_WordData p_initWith3(c_PuzzleData t_puzzleData){
		m_puzzleData=t_puzzleData;
		m_wordData=t_puzzleData.m_wordList.p_Get2(0);
		this.m_clue.p_setClue(this.m_wordData.m_clue);
		this.m_clue.p_shrinkToLabel();
		float t_maxTileSize=c_UIGraphics.m_SAFE_HEIGHT()*0.065f;
		int t_numLines=2;
		String[] t_wordPieces=new String[]{"",""};
		if(this.m_wordData.m_originalWord.indexOf(" ",0)!=-1){
			// split the phrase into two lines at the space closest to its middle
			String t_str=this.m_wordData.m_originalWord;
			int t_bestSplitIndex=0;
			float t_bestSplitDiff=9999.0f;
			int t_i=0;
			while(t_i<t_str.length()){
				if((t_str.charAt(t_i))==32){
					// Distance from the middle decides the split, and the strict less-than keeps
					// the earlier space on a tie. Example: in "AB CD EF" (length 8, middle 4) the
					// spaces at 2 and 5 score 2 and 1, so the lines are "AB CD" and "EF".
					float t_diff=bb_math.g_Abs2(t_i-t_str.length()*0.5f);
					if(t_diff<t_bestSplitDiff){
						t_bestSplitDiff=t_diff;
						t_bestSplitIndex=t_i;
					}
				}
				t_i+=1;
			}
			t_wordPieces[0]=bb_std_lang.slice(t_str,0,t_bestSplitIndex);
			t_wordPieces[1]=bb_std_lang.slice(t_str,t_bestSplitIndex+1);
		}else{
			t_wordPieces[0]=this.m_wordData.m_originalWord;
			// The second piece stays empty, so the Max below sees only the first piece's length.
			t_numLines=1;
		}
		float t_widthLimit=p_width()*0.85f;
		int t_maxNumLetters=bb_math.g_Max(t_wordPieces[0].length(),t_wordPieces[1].length());
		// Tiles fill 85% of the width but never exceed 6.5% of the safe height. Example: a width
		// of 400 gives a limit of 340, so 10 letters get 34 per tile unless the cap is smaller.
		float t_tileSize=bb_math.g_Min2(t_widthLimit/t_maxNumLetters,t_maxTileSize);
		this.m_tiles.p_Clear();
		this.m_tileContainer.p_removeAllChildren();
		// Tile lines are separated by a quarter-tile gap, so two lines need 2.25 tile sizes. The
		// width starts at 0 and grows to the widest line at the end of each line loop.
		this.m_tileContainer.p_setSize(0.0f,t_numLines*t_tileSize+(t_numLines-1)*0.25f*t_tileSize,true,true);
		int t_tileId=0;
		int t_i2=0;
		while(t_i2<t_numLines){
			c_Node2d t_line=new c_Node2d().m_Node2d_new();
			t_line.p_setSize(0.0f,t_tileSize,true,true);
			int t_j=0;
			while(t_j<t_wordPieces[t_i2].length()){
				String t_letter=bb_std_lang.slice(t_wordPieces[t_i2],t_j,t_j+1);
				if(t_letter.compareTo(" ")==0){
					// A space left inside a line only widens the line by 0.3 tile and adds no
					// tile.
					t_line.p_setSize(t_line.p_width()+0.3f*t_tileSize,t_line.p_height(),false,false);
				}else{
					if(t_letter.compareTo("-")==0){
						// A hyphen is a plain label scaled to 0.3 tile wide and centred in a
						// 0.35-tile gap. It gets no tile id and plays no part in solving.
						c_Label t_label=(new c_Label().m_Label_new("-",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
						t_label.p_resizeBy2(0.3f*t_tileSize/t_label.p_width(),true,true);
						if(c_ImageManager.m_isNightMode){
							t_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
						}else{
							t_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
						}
						t_line.p_setSize(t_line.p_width()+0.35f*t_tileSize,t_line.p_height(),false,false);
						t_label.p_setPosition(t_line.p_width()-0.175f*t_tileSize,t_line.p_height()*0.5f);
						t_line.p_addChild(t_label);
					}else{
						// Tiles are pooled by position and only grow in number. A later, shorter
						// word reuses the first tiles, resized to this word's tile size, and the
						// extra pooled tiles are simply left out of m_tiles.
						if(t_tileId>=this.m_tilePool.p_Size()){
							this.m_tilePool.p_Add12(new c_GridTile().m_GridTile_new(t_tileSize,t_tileSize));
						}
						c_GridTile t_tile=this.m_tilePool.p_Get2(t_tileId);
						t_tile.p_setTileSize(t_tileSize,t_tileSize);
						// t_tileId counts letter tiles across both lines, so it is the same index
						// in m_tilePool and m_tiles.
						t_tile.p_initWith4(this.m_wordData,t_tileId);
						// Centring the tile half a tile past the line's current right edge puts
						// its left edge flush with that edge. The line then grows to the tile's
						// right edge.
						t_tile.p_setPosition(t_line.p_width()+t_tileSize*0.5f,t_line.p_height()*0.5f);
						t_line.p_addChild(t_tile);
						t_line.p_setSize(t_tile.p_right(),t_line.p_height(),false,false);
						this.m_tiles.p_Add12(t_tile);
						t_tile.m_isInFocus=true;
						t_tile.p_updateAppearance();
						t_tileId+=1;
					}
				}
				t_j+=1;
			}
			this.m_tileContainer.p_setSize(bb_math.g_Max2(this.m_tileContainer.p_width(),t_line.p_width()),this.m_tileContainer.p_height(),false,true);
			// Line i is centred at (1.25·i + 0.5) tile heights. Example: with tiles of 40 the
			// lines sit at y = 20 and y = 70, leaving a 10-pixel gap.
			t_line.p_setPosition(this.m_tileContainer.p_width()*0.5f,t_line.p_height()*(t_i2*1.25f+0.5f));
			this.m_tileContainer.p_addChild(t_line);
			t_i2+=1;
		}
		float t_availableVSpace=(p_height()-this.m_clue.p_height()-this.m_tileContainer.p_height());
		// Free space is whatever height remains after the clue, the tiles and a two-tile gap. The
		// clue goes 40% of the way down that space, the tiles two tiles below the clue, and the
		// button one tile below the tiles. The anchor (0.5, 0) makes the container's y its top
		// edge.
		float t_freeY=t_availableVSpace-2.0f*t_tileSize;
		this.m_clue.p_setPosition(p_width()*0.5f,0.4f*t_freeY+this.m_clue.p_height()*0.5f);
		this.m_tileContainer.p_setAnchorPoint(0.5f,0.0f);
		this.m_tileContainer.p_setPosition(p_width()*0.5f,this.m_clue.p_bottom()+2.0f*t_tileSize);
		this.m_resetButton.p_setPosition(p_width()*0.5f,this.m_tileContainer.p_bottom()+t_tileSize+this.m_resetButton.p_height()*0.5f);
		this.m_resetButton.p_visible2(false);
		return this.m_wordData;
	}
	c_WordData m_wordData;
	boolean m_isLocked;
	/**
	 * While locked, receiveInput ignores every touch and returns false.
	 */
	public final void p_setLocked(boolean t_isLocked){
		this.m_isLocked=t_isLocked;
	}
	/**
	 * Empties every unlocked, filled tile. The scene is then told once with the whole word, not
	 * letter by letter as in the tap path.
	 */
	public final void p_clear(){
		c_IEnumerator5 t_enumerator=this.m_tiles.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_GridTile t_tile=t_enumerator.p_NextObject();
			if(!t_tile.m_isLetterLocked && !t_tile.p_isEmpty()){
				t_tile.p_setLetter("");
			}
		}
		this.m_resetButton.p_visible2(false);
		this.m_puzzleScene.p_onWordCleared(m_wordData);
	}
	/**
	 * On a new touch, the first tile under the point consumes it, even if that tile is empty or
	 * locked. A filled, unlocked tile gives its letter back through the scene before it is
	 * emptied. The reset button is tested only when no tile was hit.
	 */
	public final boolean p_receiveInput(){
		if(this.m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			int t_i=0;
			while(t_i<this.m_tiles.p_Size()){
				c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
				if(t_tile.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					if(t_tile.m_letter.length()>0 && !t_tile.m_isLetterLocked){
						this.m_puzzleScene.p_removeLetters(t_tile.m_letter,this);
						t_tile.p_setLetter("");
						this.m_resetButton.p_visible2(false);
					}
					return true;
				}
				t_i+=1;
			}
			if(this.m_resetButton.p_visible() && this.m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				this.p_clear();
				return true;
			}
		}
		return false;
	}
	/**
	 * Only the length of t_test matters: the result is true when at least that many tiles are
	 * empty. Passing " " therefore asks whether any tile is still free, and an empty string always
	 * gives true.
	 */
	public final boolean p_canAddLetters(String t_test){
		int t_numEmpty=0;
		boolean t_canAdd=false;
		int t_i=0;
		while(t_i<this.m_tiles.p_Size()){
			if(this.m_tiles.p_Get2(t_i).p_isEmpty()){
				t_numEmpty+=1;
			}
			t_i+=1;
		}
		if(t_numEmpty>=t_test.length()){
			t_canAdd=true;
		}
		return t_canAdd;
	}
	/**
	 * Stops at the first tile whose letter differs from its correct letter. With no tiles, the
	 * result is true.
	 */
	public final boolean p_isSolved(){
		boolean t_isSolved=true;
		int t_i=0;
		while(t_i<this.m_tiles.p_Size()){
			c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
			if(t_tile.m_correctLetter.compareTo(t_tile.m_letter)!=0){
				t_isSolved=false;
				break;
			}
			t_i+=1;
		}
		return t_isSolved;
	}
	public final void p_markAsSolved(){
		this.m_wordData.p_wordStatus2(1);
		int t_i=0;
		while(t_i<this.m_tiles.p_Size()){
			c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
			t_tile.p_setAsRevealed();
			t_i+=1;
		}
		this.m_resetButton.p_visible2(false);
	}
	public final void p_flashOnError(boolean t_isOn){
		int t_i=0;
		while(t_i<this.m_tiles.p_Size()){
			c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
			t_tile.p_flashOnError(t_isOn);
			t_i+=1;
		}
	}
	/**
	 * Each letter goes into the first empty tile in tile order: the first line left to right, then
	 * the second line. A letter that finds no empty tile is not placed, and canAddLetters can tell
	 * beforehand whether all the letters fit.
	 */
	public final void p_addLetters(String t_letters){
		int t_l=0;
		while(t_l<t_letters.length()){
			int t_i=0;
			while(t_i<this.m_tiles.p_Size()){
				c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
				if(t_tile.p_isEmpty()){
					t_tile.p_setLetter(bb_std_lang.slice(t_letters,t_l,t_l+1));
					break;
				}
				t_i+=1;
			}
			t_l+=1;
		}
		if(this.p_isSolved()){
			this.p_markAsSolved();
			this.m_puzzleScene.p_onWordSolved(m_wordData);
		}else{
			// No empty tile is left, yet the fill is not the answer.
			if(!this.p_canAddLetters(" ")){
				this.p_flashOnError(true);
				this.m_resetButton.p_visible2(true);
			}
		}
	}
	/**
	 * Dry run of removeLetters2 that changes no tile. Each unlocked, filled tile strikes one
	 * matching letter from a local copy of the request. Example: with tiles A, B, A the request
	 * "AA" strikes to "" and gives true, while "AC" ends as "C" and gives false.
	 */
	public final boolean p_canRemoveLetters(String t_letters){
		int t_i=0;
		while(t_i<this.m_tiles.p_Size()){
			c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
			if(!t_tile.m_isLetterLocked && !t_tile.p_isEmpty()){
				int t_index=t_letters.indexOf(t_tile.m_letter,0);
				if(t_index>=0){
					t_letters=bb_std_lang.slice(t_letters,0,t_index)+bb_std_lang.slice(t_letters,t_index+1);
				}
				if(t_letters.length()==0){
					break;
				}
			}
			t_i+=1;
		}
		boolean t_allRemoved=false;
		if(t_letters.length()==0){
			t_allRemoved=true;
		}
		return t_allRemoved;
	}
	/**
	 * Uses the same matching but scans from the last tile backwards, and empties each tile that
	 * matches. If some letters find no match, the function returns false, but the tiles already
	 * emptied stay empty.
	 */
	public final boolean p_removeLetters2(String t_letters){
		boolean t_allRemoved=true;
		int t_i=this.m_tiles.p_Size()-1;
		while(t_i>=0){
			c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
			if(!t_tile.m_isLetterLocked && !t_tile.p_isEmpty()){
				int t_index=t_letters.indexOf(t_tile.m_letter,0);
				if(t_index>=0){
					t_letters=bb_std_lang.slice(t_letters,0,t_index)+bb_std_lang.slice(t_letters,t_index+1);
					t_tile.p_setLetter("");
					this.m_resetButton.p_visible2(false);
				}
				if(t_letters.length()==0){
					break;
				}
			}
			t_i+=-1;
		}
		if(t_letters.length()!=0){
			t_allRemoved=false;
		}
		return t_allRemoved;
	}
	/**
	 * Returns null when the word is already solved. Otherwise it first empties every unlocked
	 * tile. It then either solves the whole word or reveals one random unlocked tile, and in
	 * either case flags a hint solve once the word is complete.
	 */
	public final c_WordData p_revealLetters(boolean t_revealAll){
		if(this.m_wordData.p_isSolved()){
			return null;
		}
		int t_i=0;
		while(t_i<this.m_tiles.p_Size()){
			c_GridTile t_tile=this.m_tiles.p_Get2(t_i);
			if(!t_tile.m_isLetterLocked){
				t_tile.p_setLetter("");
			}
			t_i+=1;
		}
		this.m_resetButton.p_visible2(false);
		if(t_revealAll){
			this.p_markAsSolved();
			this.m_wordData.m_solvedByHint=true;
		}else{
			// Starts at a random tile and steps forward, wrapping to the start, until it reaches
			// an unlocked tile. Coming back round to the starting tile means every tile is locked,
			// so the word is marked solved.
			int t_tileId=(int)(bb_random.g_Rnd3(this.m_tiles.p_Size()));
			int t_startId=t_tileId;
			while(this.m_tiles.p_Get2(t_tileId).m_isLetterLocked){
				t_tileId+=1;
				t_tileId=bb_utilities.g_wrapNumber(t_tileId,0,this.m_tiles.p_Size()-1);
				if(t_tileId==t_startId){
					this.p_markAsSolved();
					this.m_wordData.m_solvedByHint=true;
					return this.m_wordData;
				}
			}
			c_GridTile t_tile2=this.m_tiles.p_Get2(t_tileId);
			t_tile2.p_setAsRevealed();
			if(this.p_isSolved()){
				this.p_markAsSolved();
				this.m_wordData.m_solvedByHint=true;
			}
		}
		return this.m_wordData;
	}
}
