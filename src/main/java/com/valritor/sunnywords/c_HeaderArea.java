/*
 * Builds the top bar of a scene with an exit button at the left, a coin counter at the right and,
 * only for a `c_PuzzleScene` parent, a level label above a solved-count label. `p_receiveInput`
 * hit-tests the first touch against the exit button, then the coin counter. `p_init5` fills the
 * two labels, and `p_updateBalance` refreshes the counter when a type-0 currency balance changes.
 */
package com.valritor.sunnywords;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver{
	c_Scene m_parentScene=null;
	c_Label m_levelLabel=null;
	c_Label m_wordLabel=null;
	c_Node2d m_exitButton=null;
	c_CoinCounter m_coinCounter=null;
	int m_puzzleCount=0;
	public final c_HeaderArea m_HeaderArea_new(float t_areaWidth,float t_areaHeight,c_Scene t_parentScene){
		super.m_Node2d_new();
		p_setSize(t_areaWidth,t_areaHeight,true,true);
		m_parentScene=t_parentScene;
		// The labels exist only under a puzzle scene; elsewhere they stay null, which is why
		// `p_init5` returns early for other scenes.
		if(bb_std_lang.as(c_PuzzleScene.class,t_parentScene)!=null){
			m_levelLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			m_levelLabel.p_resizeBy2(t_areaHeight*0.5f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_levelLabel.p_height(),true,true);
			m_levelLabel.p_setAnchorPoint(0.5f,0.0f);
			m_levelLabel.p_setPosition(t_areaWidth*0.5f,t_areaHeight*0.03f);
			m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_HDR_LEVEL_LABEL);
			p_addChild(m_levelLabel);
			m_wordLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			m_wordLabel.p_resizeBy2(t_areaHeight*0.45f/m_wordLabel.p_height(),true,true);
			m_wordLabel.p_setAnchorPoint(0.5f,0.0f);
			// The solved-count label starts 20% of the level label's height above its bottom, so
			// the two lines sit tightly stacked.
			m_wordLabel.p_setPosition(t_areaWidth*0.5f,m_levelLabel.p_bottom()-m_levelLabel.p_height()*0.2f);
			m_wordLabel.p_setColor2(c_ImageManager.m_COLOR_HDR_SOLVED_COUNT_LABEL);
			p_addChild(m_wordLabel);
		}
		m_exitButton=new c_Node2d().m_Node2d_new();
		// The exit button is an empty square node the height of the bar, used as the touch target;
		// the mirrored icon is only its visual child.
		m_exitButton.p_setSize(t_areaHeight,t_areaHeight,true,true);
		m_exitButton.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_exitButton);
		c_Sprite t_exitButtonSprite=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/play_icon.png","",1,c_Image.m_DefaultFlags));
		t_exitButtonSprite.m_mirrorY=true;
		t_exitButtonSprite.p_resizeBy2(m_exitButton.p_height()*0.65f/t_exitButtonSprite.p_height(),true,true);
		t_exitButtonSprite.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.45f);
		t_exitButtonSprite.p_setColor2(c_ImageManager.m_COLOR_HDR_BACK_ARROW);
		m_exitButton.p_addChild(t_exitButtonSprite);
		m_coinCounter=new c_CoinCounter().m_CoinCounter_new(t_areaHeight*0.7f,0);
		m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		m_coinCounter.p_setPosition(t_areaWidth*0.98f,t_areaHeight*0.45f);
		m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
		p_addChild(m_coinCounter);
		return this;
	}
	public final c_HeaderArea m_HeaderArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setPosition(float t_x,float t_y){
		super.p_setPosition(t_x,t_y);
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			// The exit button is checked before the coin counter, and either hit returns true so
			// the touch is consumed.
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				// Each scene type has its own exit call, so the parent is cast to whichever of the
				// two types it is.
				if(bb_std_lang.as(c_PuzzleScene.class,m_parentScene)!=null){
					bb_std_lang.as(c_PuzzleScene.class,m_parentScene).p_exitScene2(true);
				}
				if(bb_std_lang.as(c_LevelScene.class,m_parentScene)!=null){
					bb_std_lang.as(c_LevelScene.class,m_parentScene).p_exitScene();
				}
				return true;
			}
			if(m_coinCounter!=null && m_coinCounter.p_receiveInput()){
				return true;
			}
		}
		return false;
	}
	public final void p_init5(int t_levelIndex,int t_solvedCount,String t_levelName){
		if(bb_std_lang.as(c_PuzzleScene.class,m_parentScene)==null){
			return;
		}
		if(t_levelName.length()>0){
			// Level index is zero-based, so index 4 is shown as 5; the level name is appended in
			// parentheses only when non-empty.
			m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_levelIndex+1)+" ("+t_levelName+")","");
		}else{
			m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_levelIndex+1),"");
		}
		// The total comes from the puzzle manager for that level, so the second label reads solved
		// count "of" total in the UI language.
		m_puzzleCount=bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex);
		m_wordLabel.p_setText2(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_solvedCount)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
		m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
	}
	public final void p_updateBalance(int t_newBalance,int t_currencyTypeId){
		// Only currency type 0 is shown in the counter; other types are ignored.
		if(t_currencyTypeId==0){
			m_coinCounter.p_value(t_newBalance);
		}
	}
}
