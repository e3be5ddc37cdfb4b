/*
 * Builds and drives one square letter cell of a word grid: a border sprite, an inner background, a
 * hidden marker label, a cursor dot and the letter label, each centred in the node. A cell holds
 * up to two word entries in parallel slots (`m_wordData` and `m_letterIndex`). `p_initWith4` must
 * fill slot 0 before `p_addWordData` fills slot 1. `p_checkLetterStatus` locks the cell from those
 * words' solved or per-letter status, and `p_updateAppearance` recolours it from focus, lock and
 * cursor state. Timer actions report back through `p_onActionComplete` to run the red error flash
 * and delayed pop animations.
 */
package com.valritor.sunnywords;

class c_GridTile extends c_Node2d implements c_IActionCallback{
    /**
     * Height captured once at construction; `p_doPopAnimation` scales relative to it, so later
     * resizes do not change the pop target.
     */
    float m_initialHeight = .0f;
	c_Sprite m_bg=null;
	c_Sprite m_innerBg=null;
	c_Label m_marker=null;
	c_Sprite m_cursor=null;
	c_Label m_letterLabel=null;
	String m_letter="";
	/**
	 * Two slots because a cell can sit where two words cross; `m_letterIndex[i]` is this cell's
	 * position inside `m_wordData[i].m_word`, and -1 marks an unused slot after cleanup.
	 */
	c_WordData[] m_wordData=new c_WordData[2];
	int[] m_letterIndex=new int[2];
	boolean m_isLetterLocked=false;
	String m_correctLetter="";
	boolean m_isInFocus=false;
	c_TimerAction m_flashTimer=null;
	int m_flashCount=0;
	int m_wordDataToHighlight=0;
	c_TimerAction m_popAnimationTimer=null;
	public final void p_resetLetterSize(){
		// Picks the smallest of three scale factors so the glyph fits all of 8% of device height,
		// 95% of tile width and 90% of tile height, e.g. device 1000, tile 60x60, label 20 wide 30
		// high gives min(80/30, 57/20, 54/30) = 1.8.
		float t_sc=bb_math.g_Min2(bb_math.g_Min2(bb_app.g_DeviceHeight()*0.08f/m_letterLabel.p_height(),p_width()*0.95f/m_letterLabel.p_width()),p_height()*0.9f/m_letterLabel.p_height());
		m_letterLabel.p_resizeBy2(t_sc,true,true);
	}
	public final void p_setTileSize(float t_tileWidth,float t_tileHeight){
		p_setSize(t_tileWidth,t_tileHeight,true,true);
		// Border is 3% of height but never under one pixel, e.g. height 50 gives 1.5 and
		// outer/inner backgrounds of 48.5 and 45.5, height 20 gives 1.
		float t_borderSize=bb_math.g_Max2(1.0f,p_height()*0.03f);
		m_bg.p_setSize(p_width()-t_borderSize,p_height()-t_borderSize,true,true);
		m_innerBg.p_setSize(m_bg.p_width()-t_borderSize*2.0f,m_bg.p_height()-t_borderSize*2.0f,true,true);
		String t_boldTestLetter="";
		// The label is sized against a sample glyph chosen by UI language rather than the current
		// letter, so every tile gets the same text scale whatever letter it shows; the real letter
		// is restored afterwards.
		if(bb_director.g_uiLanguageId==2){
			t_boldTestLetter=String.valueOf((char)1064);
		}else if(bb_director.g_uiLanguageId<7){
			t_boldTestLetter="W";
		}else{
			t_boldTestLetter=String.valueOf((char)19977);
		}
		m_letterLabel.p_setText2(t_boldTestLetter,"");
		p_resetLetterSize();
		m_letterLabel.p_setText2(m_letter,"");
	}
	public final c_GridTile m_GridTile_new(float t_tileWidth,float t_tileHeight){
		super.m_Node2d_new();
		p_setSize(t_tileWidth,t_tileHeight,true,true);
        m_initialHeight=p_height();
		// Both backgrounds use the same image; the inner one is smaller, so the outer one shows as
		// a border around it.
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_innerBg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags));
		m_innerBg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_innerBg);
		m_marker=new c_Label().m_Label_new(bb_std_lang.slice("AVCYFGHKNP",0,1),bb_.g_hibicusFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_marker.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_marker.p_resizeBy2(p_height()*0.6f/m_marker.p_height(),true,true);
		m_marker.p_visible2(false);
		p_addChild(m_marker);
		m_cursor=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_cursor.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_cursor.p_setSize(p_width()*0.2f,p_height()*0.2f,true,true);
		m_cursor.p_setColor2(c_ImageManager.m_COLOR_GRID_CURSOR);
		m_cursor.p_setAlpha(0.75f,true);
		m_cursor.p_visible2(false);
		p_addChild(m_cursor);
		m_letterLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.53f);
		p_addChild(m_letterLabel);
		m_letter="";
		// Runs the sizing pass once children exist, since it resizes `m_bg`, `m_innerBg` and
		// `m_letterLabel`.
		p_setTileSize(t_tileWidth,t_tileHeight);
		return this;
	}
	/**
	 * Creates no child nodes, so the sprite and label fields stay null.
	 */
	public final c_GridTile m_GridTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_cleanup(){
		for(int t_ii=0;t_ii<2;t_ii=t_ii+1){
			m_wordData[t_ii]=null;
			m_letterIndex[t_ii]=-1;
		}
		m_letter="";
		m_letterLabel.p_setText2("","");
		m_isLetterLocked=false;
		m_correctLetter="";
		m_marker.p_visible2(false);
		// Hides the whole tile; `p_initWith4` makes it visible again, so a cleaned tile stays off
		// screen until reused.
		p_visible2(false);
	}
	public final void p_setLetter(String t_letter){
		m_letter=t_letter;
		// A space is stored as-is in `m_letter` but displayed as a substitute glyph so it stays
		// visible on the tile.
		if(t_letter.compareTo(" ")==0){
			m_letterLabel.p_setText2(String.valueOf((char)9251),"");
		}else{
			m_letterLabel.p_setText2(t_letter,"");
		}
	}
	public final void p_checkLetterStatus(){
		for(int t_ii=0;t_ii<2;t_ii=t_ii+1){
			// Locks when either word is solved or has a non-zero status for this letter, and then
			// forces the correct letter; otherwise the lock is cleared.
			if(m_wordData[t_ii]!=null && (m_wordData[t_ii].p_isSolved() || m_wordData[t_ii].m_letterStatus[m_letterIndex[t_ii]]!=0)){
				m_isLetterLocked=true;
				p_setLetter(m_correctLetter);
				return;
			}
		}
		m_isLetterLocked=false;
	}
	public final boolean p_isLinkTile(){
		// Only slot 0 is consulted; a link tile needs a puzzle of type 3 and a linked word at this
		// letter position.
		return m_wordData[0]!=null && m_wordData[0].m_puzzleConfig.m_type==3 && m_wordData[0].m_linkedWords[m_letterIndex[0]]!=null;
	}
	public final void p_updateAppearance(){
		if(m_isInFocus){
			m_innerBg.p_visible2(false);
			m_letterLabel.p_clearColor();
			if(m_isLetterLocked){
				m_bg.p_setColor2(c_ImageManager.m_COLOR_SE_MID_BLUE);
			}else{
				m_bg.p_setColor2(c_ImageManager.m_COLOR_SE_BLUE);
			}
			m_marker.p_setColor2(c_ImageManager.m_COLOR_GRID_MARKER_IN_FOCUS);
		}else{
			m_innerBg.p_visible2(true);
			m_bg.p_setColor2(c_ImageManager.m_COLOR_SE_BLUE);
			m_cursor.p_visible2(false);
			m_marker.p_setColor2(c_ImageManager.m_COLOR_GRID_MARKER_REGULAR);
			m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_SE_MID_BLUE);
		}
		// Marker shows only when the cursor is hidden, the letter is empty or a space, and the
		// tile is a link tile.
		m_marker.p_visible2(!(m_cursor.p_visible() || m_letter.length()>0 && m_letter.compareTo(" ")!=0 || !p_isLinkTile()));
	}
	public final void p_initWith4(c_WordData t_wordData,int t_letterIndex){
		p_cleanup();
		m_wordData[0]=t_wordData;
		m_letterIndex[0]=t_letterIndex;
		// The expected letter is the single character at `t_letterIndex` in the word.
		m_correctLetter=bb_std_lang.slice(t_wordData.m_word,t_letterIndex,t_letterIndex+1);
		m_isInFocus=false;
		p_visible2(true);
		p_checkLetterStatus();
		p_updateAppearance();
	}
	public final void p_addWordData(c_WordData t_wordData,int t_letterIndex){
		m_wordData[1]=t_wordData;
		m_letterIndex[1]=t_letterIndex;
		// Merges the two words' status for the shared letter so both agree, e.g. statuses 0 and 2
		// both become 2. Slot 0 must already be set.
		int t_maxStatus=bb_math.g_Max(m_wordData[0].m_letterStatus[m_letterIndex[0]],m_wordData[1].m_letterStatus[m_letterIndex[1]]);
		for(int t_ii=0;t_ii<2;t_ii=t_ii+1){
			m_wordData[t_ii].m_letterStatus[m_letterIndex[t_ii]]=t_maxStatus;
		}
		p_checkLetterStatus();
	}
	public final void p_flashOnError(boolean t_state){
		if(t_state){
			if(m_flashTimer==null){
				m_flashTimer=new c_TimerAction().m_TimerAction_new(100,0,this,true);
			}else{
				m_flashTimer.p_reset();
			}
			if(!p_hasAction(m_flashTimer)){
				p_addAction(m_flashTimer);
			}
			// Re-initialising the timer and zeroing the count restarts the flash sequence from the
			// beginning even if one is running.
			m_flashTimer.p_init4(100,0,this,true);
			m_flashCount=0;
		}else{
			p_removeAction(m_flashTimer);
			p_updateAppearance();
		}
	}
	public final int p_getWordDataIndex(c_WordData t_wordData){
		for(int t_ii=0;t_ii<2;t_ii=t_ii+1){
			if(m_wordData[t_ii]==t_wordData){
				return t_ii;
			}
		}
		return -1;
	}
	public final boolean p_isCursorVisible(){
		return m_cursor.p_visible();
	}
	public final void p_isCursorVisible2(boolean t_flag){
		m_cursor.p_visible2(t_flag);
		p_updateAppearance();
	}
	public final void p_animateMarker(){
		m_marker.p_removeAllActions();
		m_marker.p_setAngle(0.0f);
		// Starts the marker at 1% of its normal size (60% of tile height), after which the scale
		// action and a chained rotation to 45, -30 and back to 0 degrees animate it in.
		m_marker.p_resizeBy2(p_height()*0.6f*0.01f/m_marker.p_height(),true,true);
		m_marker.p_addAction(new c_ScaleAction().m_ScaleAction_new(100.0f,416,null,0));
		c_RotateToAction t_firstRotation=new c_RotateToAction().m_RotateToAction_new(45.0f,360.0f,null,0);
		c_RotateToAction t_secondRotation=new c_RotateToAction().m_RotateToAction_new(-30.0f,360.0f,null,0);
		t_secondRotation.p_setNextAction(new c_RotateToAction().m_RotateToAction_new(0.0f,360.0f,null,0),m_marker);
		t_firstRotation.p_setNextAction(t_secondRotation,m_marker);
		m_marker.p_addAction(t_firstRotation);
	}
	public final void p_showParticleEffect(){
		// walk up to the enclosing word list area, which hosts the emitter
		c_Node2d t_node=p_parent2();
		// The emitter is attached to the nearest `c_WordListArea` ancestor; with none, no effect
		// is shown.
		while(t_node!=null && bb_std_lang.as(c_WordListArea.class,t_node)==null){
			t_node=t_node.p_parent2();
		}
		if(t_node!=null){
			c_ParticleEmitter t_sparkles=new c_ParticleEmitter().m_ParticleEmitter_new(p_height()*1.1f,t_node);
			// The tile centre goes through scene coordinates into the ancestor's local space
			// because the emitter is that ancestor's child, not the tile's.
			c_Point t_scenePoint=p_toScene(p_width()*0.5f,p_height()*0.5f);
			c_Point t_localPoint=t_node.p_toLocal(t_scenePoint.m_x,t_scenePoint.m_y);
			t_sparkles.p_setPosition(t_localPoint.m_x,t_localPoint.m_y);
			t_node.p_addChild(t_sparkles);
			t_sparkles.p_show2(1500);
		}
	}
	public final void p_updateMarker(c_WordData t_currentWordData){
		boolean t_wasLocked=m_isLetterLocked;
		p_checkLetterStatus();
		// Counts as newly locked only if the lock was off before this check and the marker was
		// showing, i.e. an empty link cell just got its letter.
		boolean t_lockedThisTurn=m_isLetterLocked && !t_wasLocked && m_marker.p_visible();
		p_updateAppearance();
		if(m_marker.p_visible()){
			// Safe to read slot 0 here because a visible marker requires `p_isLinkTile`, which
			// checks slot 0 is non-null.
			if(m_wordData[0].m_linkedWords[m_letterIndex[0]]==t_currentWordData || m_isInFocus){
				m_marker.p_setColor2(c_ImageManager.m_COLOR_GRID_MARKER_IN_FOCUS);
				if(!m_isInFocus){
					p_animateMarker();
				}
			}else{
				m_marker.p_setColor2(c_ImageManager.m_COLOR_GRID_MARKER_REGULAR);
			}
		}else if(t_lockedThisTurn){
			p_resetLetterSize();
			// Shrinks the freshly locked letter to 1% and scales it back up alongside the sparkle
			// effect.
			m_letterLabel.p_resizeBy2(0.01f,true,true);
			m_letterLabel.p_addAction(new c_ScaleAction().m_ScaleAction_new(100.0f,500,null,23));
			p_showParticleEffect();
		}
	}
	public final boolean p_hasWordData(c_WordData t_wordData){
		for(int t_ii=0;t_ii<bb_std_lang.length(m_wordData);t_ii=t_ii+1){
			if(t_wordData==m_wordData[t_ii]){
				return true;
			}
		}
		return false;
	}
	public final c_WordData p_cycleWordData(){
		c_WordData t_wd=m_wordData[m_wordDataToHighlight];
		// Falls back to the other slot when the current one is empty or already solved; the index
		// advances on every call either way.
		if(t_wd==null || t_wd.p_isSolved()){
			t_wd=m_wordData[bb_utilities.g_wrapNumber(m_wordDataToHighlight+1,0,1)];
		}
		m_wordDataToHighlight=bb_utilities.g_wrapNumber(m_wordDataToHighlight+1,0,1);
		return t_wd;
	}
	public final boolean p_isEmpty(){
		return m_letter.length()==0;
	}
	public final void p_setAsRevealed(){
		m_isLetterLocked=true;
		p_setLetter(m_correctLetter);
		for(int t_ii=0;t_ii<bb_std_lang.length(m_wordData);t_ii=t_ii+1){
			if(m_wordData[t_ii]!=null){
				m_wordData[t_ii].p_revealLetter(m_letterIndex[t_ii]);
			}
		}
		p_updateAppearance();
	}
	public final void p_doPopAnimation(){
        // Shrinks the tile to 10% of `m_initialHeight`, and the factor 10 passed to the scale
        // action is the inverse of that shrink.
        p_resizeBy2(m_initialHeight*0.1f/p_height(),true,true);
		p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,150,null,23));
	}
	public final void p_animatePop(int t_offset){
		// Zero pops at once; any other offset replaces a pending pop timer so only the latest
		// delay fires.
		if(t_offset==0){
			p_doPopAnimation();
		}else{
			if(m_popAnimationTimer!=null){
				p_removeAction(m_popAnimationTimer);
			}
			m_popAnimationTimer=new c_TimerAction().m_TimerAction_new(t_offset,0,this,false);
			p_addAction(m_popAnimationTimer);
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(t_action==m_flashTimer){
			// Even counts paint the border red and odd counts restore the normal look, so counts 0
			// to 9 give five red flashes before the timer is removed at 10.
			if(m_flashCount>=10){
				p_flashOnError(false);
			}else{
				if(m_flashCount%2==0){
					m_bg.p_setColor2(c_ImageManager.m_COLOR_SE_RED);
					m_letterLabel.p_clearColor();
				}else{
					p_updateAppearance();
				}
				m_flashCount+=1;
			}
		}else if(t_action==m_popAnimationTimer){
			p_doPopAnimation();
		}
	}
}
