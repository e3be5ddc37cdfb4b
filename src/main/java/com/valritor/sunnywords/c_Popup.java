/*
 * Base popup node. It draws a white background, a slightly larger half-transparent grey shadow
 * behind it, and a header strip with a title and a close cross, all sized from the given width and
 * height. p_show animates the popup open from a tenth of its size, or closed back down, and locks
 * input while it is hidden or closing. p_onActionComplete hides the node and restores its full
 * size. p_receiveInput closes the popup on escape, joystick button 6, the back key or a tap near
 * the cross, and reports index -1 to the callback.
 */
package com.valritor.sunnywords;

class c_Popup extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	c_IDialogCallback m_callback=null;
	float m_standardWidth=.0f;
	float m_standardHeight=.0f;
	c_Sprite m_bg=null;
	c_Sprite m_shadow=null;
	c_Sprite m_headerBg=null;
	c_Label m_headerLabel=null;
	c_Sprite m_exitButton=null;
	/**
	 * Set whenever the popup is hidden or closing; p_receiveInput then swallows all input.
	 */
	boolean m_isLocked=false;
	c_ScaleAction m_scaleAction=null;
	public final c_Popup m_Popup_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback){
		super.m_Node2d_new();
		m_callback=t_callback;
		p_setSize(t_width,t_height,true,true);
		m_standardWidth=t_width;
		m_standardHeight=t_height;
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(t_width,t_height,true,true);
		m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(m_bg);
		m_shadow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_shadow.p_setSize(t_width+2.0f,t_height+2.0f,true,true);
		m_shadow.p_setPosition(t_width*0.5f,t_height*0.5f);
		m_shadow.p_setAlpha(0.5f,true);
		m_shadow.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		// Added at depth -1 so the shadow is drawn beneath the background.
		p_addChild2(m_shadow,-1);
		m_headerBg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_headerBg.p_setColor2(c_ImageManager.m_COLOR_DIALOG_HEADER_BG);
		m_headerBg.p_setSize(t_width*0.98f,t_width*0.1f,true,true);
		m_headerBg.p_setAnchorPoint(0.5f,0.0f);
		m_headerBg.p_setPosition(t_width*0.5f,t_width*0.01f);
		p_addChild(m_headerBg);
		m_headerLabel=new c_Label().m_Label_new(t_title,bb_.g_thinFont,1.0f,1,false,false,.0f,.0f,"");
		// Uses the smaller of two scales: one fits the text height to 80% of the header height,
		// adjusted by the font multiplier; the other fits the width to the header width minus room
		// for the cross.
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(0.8f*m_headerBg.p_height()*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_headerLabel.p_height(),(m_headerBg.p_width()-1.2f*m_headerBg.p_height())/m_headerLabel.p_width()),true,true);
		m_headerLabel.p_setColor2(c_ImageManager.m_COLOR_DIALOG_HEADER_TEXT);
		m_headerLabel.p_setAnchorPoint(0.0f,0.5f);
		m_headerLabel.p_setPosition(m_headerBg.p_height()*0.1f,m_headerBg.p_height()*0.5f);
		m_headerBg.p_addChild(m_headerLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/cross.png","",1,c_Image.m_DefaultFlags));
		m_exitButton.p_setColor2(c_ImageManager.m_COLOR_DIALOG_CLOSE_CROSS);
		m_exitButton.p_resizeBy2(0.6f*m_headerBg.p_height()/m_exitButton.p_height(),true,true);
		m_exitButton.p_setPosition(m_headerBg.p_width()-m_headerBg.p_height()*0.5f,m_headerBg.p_height()*0.5f);
		m_headerBg.p_addChild(m_exitButton);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	public void p_show(boolean t_isVisible){
		// Removes any animation still running, so a fast reopen or close never leaves two scale
		// actions on the node.
		if(m_scaleAction!=null){
			p_removeAction(m_scaleAction);
		}
		m_isLocked=!t_isVisible;
		if(t_isVisible){
			p_visible2(true);
			// Starts at 10% of full size; the action scales by 10 to reach the standard size
			// again.
			p_setSize(m_standardWidth*0.1f,m_standardHeight*0.1f,true,true);
			p_addAction(m_scaleAction=new c_ScaleAction().m_ScaleAction_new(10.0f,250,null,23));
			if(m_callback!=null){
				m_callback.p_showDialogShade(true);
			}
		}else{
			// Shrinks to a tenth. Unlike opening, it passes this popup as an argument, which
			// matches p_onActionComplete handling the end of the animation.
			p_addAction(m_scaleAction=new c_ScaleAction().m_ScaleAction_new(0.1f,250,this,22));
			if(m_callback!=null){
				m_callback.p_showDialogShade(false);
			}
		}
	}
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		p_show(false);
		if(m_callback!=null){
			m_callback.p_onButtonPressed(this,-1);
		}
	}
	public boolean p_receiveInput(){
		if(m_isLocked){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitPopup();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// The hit area is widened beyond the cross by a quarter of its width and height.
			if(m_exitButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_exitButton.p_width()*0.25f,m_exitButton.p_height()*0.25f)){
				p_exitPopup();
				return true;
			}
		}
		return false;
	}
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		// Only the latest scale action counts; one that p_show removed is ignored.
		if(t_action==m_scaleAction){
			p_visible2(false);
			// Restores the standard size so the next p_show scales from the right base.
			p_setSize(m_standardWidth,m_standardHeight,true,true);
		}
	}
}
