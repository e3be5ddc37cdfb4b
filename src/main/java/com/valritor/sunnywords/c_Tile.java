/*
 * Drives a tappable keyboard letter tile whose integer status picks its look: 0 is normal, 1 is
 * selected (alpha 0.6), 2 is locked (alpha 0.25), and 3 hides it. A touch in p_receiveInput
 * toggles only between 0 and 1, and only after the puzzle scene accepts adding or removing the
 * tile's letter. p_animate runs an optional delay, then a contract scale and an expand scale.
 * These are chained through p_onActionComplete, which finally restores the stored size and
 * notifies the caller.
 */
package com.valritor.sunnywords;

class c_Tile extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	/**
	 * The label colour is cleared first so every branch sets it fresh. Only status 0 also clears
	 * the background colour. Status 3 falls into the last branch too, even though the tile is
	 * hidden.
	 */
	public final void p_updateColors(){
		m_letterLabel.p_clearColor();
		if(m_status==1){
			p_setAlpha(0.6f,true);
			m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_KBD_TEXT_SELECTED);
		}else{
			if(m_status==2){
				p_setAlpha(0.25f,true);
				m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_KBD_TEXT_LOCKED);
			}else{
				p_setAlpha(1.0f,true);
				m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_KBD_TEXT_NORMAL);
				m_bg.p_clearColor();
			}
		}
	}
	public final void p_setStatus(int t_status){
		m_status=t_status;
		// Status 3 is the only value that hides the tile; any other status makes it visible again.
		p_visible2(t_status!=3);
		p_updateColors();
	}
	public final c_Tile m_Tile_new(float t_tileWidth,float t_tileHeight,float t_bgInset,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		p_setSize(t_tileWidth,t_tileHeight,true,true);
		// The construction size is stored so the end of the expand animation can put the tile back
		// to exactly this size.
		m_stdWidth=super.p_width();
		m_stdHeight=super.p_height();
		m_puzzleScene=t_puzzleScene;
		m_bg=new c_NineSlice().m_NineSlice_new(bb_director.g_imagePool.p_getCached("nuts_square_rounded_256.png","",1,c_Image.m_DefaultFlags),c_UIGraphics.m_SQUARE_ROUNDED_SLICES,true);
		// The background is inset on every side and centred. For example, a 100-unit tile with an
		// inset of 5 gets a 90-unit background.
		m_bg.p_setSize(super.p_width()-t_bgInset*2.0f,super.p_height()-t_bgInset*2.0f,true,true);
		m_bg.p_setPosition(super.p_width()*0.5f,super.p_height()*0.5f);
		p_addChild(m_bg);
		// Wide reference glyph used only to size the label font
		String t_referenceGlyph="";
		if(bb_director.g_uiLanguageId==2){
			t_referenceGlyph="Ш";
		}else{
			if(bb_director.g_uiLanguageId<7){
				t_referenceGlyph="W";
			}else{
				t_referenceGlyph="\u4e09";
			}
		}
		m_letterLabel=new c_Label().m_Label_new(t_referenceGlyph,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Of the three scales, the smallest wins. With a 1000-high device, a 100x100 tile and a
		// 50x60 glyph, the scales are 80/60, 95/50 and 80/60, so the result is about 1.33.
		float t_deviceHeightScale=bb_app.g_DeviceHeight()*0.08f/m_letterLabel.p_height();
		float t_tileWidthScale=super.p_width()*0.95f/m_letterLabel.p_width();
		float t_tileHeightScale=super.p_height()*0.8f/m_letterLabel.p_height();
		float t_resizeMultiplier=bb_math.g_Min2(bb_math.g_Min2(t_deviceHeightScale,t_tileWidthScale),t_tileHeightScale);
		m_letterLabel.p_resizeBy2(t_resizeMultiplier,true,true);
		m_letterLabel.p_setPosition(super.p_width()*0.5f,super.p_height()*0.53f);
		p_addChild(m_letterLabel);
		if(c_ImageManager.m_isNightMode){
			m_letterLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}
		m_letter="";
		m_letterLabel.p_setText2("","");
		// A new tile starts empty and hidden until a letter and status are assigned.
		p_setStatus(3);
		// These three actions are created once and reused by every p_animate call.
		m_delayAction=new c_TimerAction().m_TimerAction_new(0,0,this,false);
		m_contractAction=new c_ScaleAction().m_ScaleAction_new2(1.0f,0.05f,200,null,0);
		m_expandAction=new c_ScaleAction().m_ScaleAction_new2(1.0f,20.0f,200,null,0);
		return this;
	}
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	float m_stdWidth=0.0f;
	float m_stdHeight=0.0f;
	c_IPuzzleScene m_puzzleScene=null;
	c_NineSlice m_bg=null;
	c_Label m_letterLabel=null;
	String m_letter="";
	int m_status=0;
	public final void p_setLetter(String t_l){
		m_letter=t_l;
		// A space is shown as a visible symbol, but m_letter keeps the real space for the scene's
		// letter checks.
		if(t_l.compareTo(" ")==0){
			m_letterLabel.p_setText2("␣","");
		}else{
			m_letterLabel.p_setText2(t_l,"");
		}
	}
	/**
	 * Returns true only when this frame's touch changed the status; hidden and locked tiles never
	 * react.
	 */
	public final boolean p_receiveInput(){
		boolean t_changed=false;
		if(bb_input.g_TouchHit(0)!=0){
			if(m_status!=3){
				if(p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					if(m_status==0){
						if(m_puzzleScene.p_canAddLetters(m_letter)){
							p_setStatus(1);
							bb_director.g_soundManager.p_playSound(0,-1,1.0f);
							m_puzzleScene.p_addLetters(m_letter);
							p_updateColors();
							t_changed=true;
						}
					}else{
						if(m_status==1){
							if(m_puzzleScene.p_canRemoveLetters(m_letter)){
								p_setStatus(0);
								bb_director.g_soundManager.p_playSound(0,-1,1.0f);
								m_puzzleScene.p_removeLetters(m_letter,this);
								p_updateColors();
								t_changed=true;
							}
						}
					}
				}
			}
		}
		return t_changed;
	}
	public final void p_swapContentWith(c_Tile t_otherTile){
		String t_letter=m_letter;
		int t_status=m_status;
		// Visibility is restored after the status because p_setStatus overwrites visibility from
		// the status value.
		boolean t_visible=p_visible();
		p_setLetter(t_otherTile.m_letter);
		p_setStatus(t_otherTile.m_status);
		p_visible2(t_otherTile.p_visible());
		t_otherTile.p_setLetter(t_letter);
		t_otherTile.p_setStatus(t_status);
		t_otherTile.p_visible2(t_visible);
	}
	c_TimerAction m_delayAction=null;
	c_ScaleAction m_contractAction=null;
	c_ScaleAction m_expandAction=null;
	boolean m_isShuffled=false;
	boolean m_isInAnimation=false;
	c_IActionCallback m_animationCallback=null;
	public final void p_animate(int t_delayTime,c_IActionCallback t_caller){
		if(m_isInAnimation){
			return;
		}
		// Clears running actions so a restarted animation does not stack scales on top of old
		// ones.
		p_removeAllActions();
		m_animationCallback=t_caller;
		// Re-initialised with this tile as receiver so the contract's completion triggers the
		// expand step.
		m_contractAction.p_init2(1.0f,0.05f,200,this,0);
		if(t_delayTime>0){
			m_delayAction.p_reset();
			m_delayAction.p_delay(t_delayTime);
			// The timer hands off to the contract action once the delay passes.
			m_delayAction.p_setNextAction(m_contractAction,this);
			p_addAction(m_delayAction);
		}else{
			p_addAction(m_contractAction);
		}
	}
	public final void p_onActionComplete(c_Action t_a,c_Node2d t_caller){
		if(t_a==m_contractAction){
			m_expandAction.p_init2(1.0f,20.0f,200,this,0);
			p_addAction(m_expandAction);
		}else{
			if(t_a==m_expandAction){
				// Restores the size stored at construction, whatever the scale actions left,
				// before reporting completion.
				p_setSize(m_stdWidth,m_stdHeight,true,true);
				if(m_animationCallback!=null){
					m_animationCallback.p_onActionComplete(t_a,this);
				}
			}
		}
	}
}
