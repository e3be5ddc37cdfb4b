/*
 * Sizes its one black sprite to cover the node and toggles it as a dim backdrop; with fading,
 * p_show starts a c_FadeAction and p_onActionComplete hides the node once a fade-out ends.
 */
package com.valritor.sunnywords;

/**
 * Dark translucent rectangle covering the node, shown behind dialogs; it fades in and out when
 * made with t_fade.
 */
class c_Shade extends c_Node2d implements c_IActionCallback{
	static float m_ALPHA=0.6f;
	static float m_FADE_SECONDS=0.2f;
	boolean m_fade=false;
	boolean m_isShown=false;
	c_Sprite m_rect=null;
	c_FadeAction m_fadeAction=null;
	public final c_Shade m_Shade_new(boolean t_fade){
		super.m_Node2d_new();
		m_fade=t_fade;
		m_rect=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_rect.p_setColor(0,0,0);
		p_addChild(m_rect);
		p_setSize(m_rect.p_width(),m_rect.p_height(),true,true);
		return this;
	}
	/**
	 * Children get false so that only the rect is resized and re-centred here.
	 */
	public final void p_setSize(float t_newWidth,float t_newHeight,boolean t_setChildSize,boolean t_setChildPositions){
		super.p_setSize(t_newWidth,t_newHeight,false,false);
		m_rect.p_setSize(t_newWidth,t_newHeight,true,true);
		m_rect.p_setPosition(t_newWidth*0.5f,t_newHeight*0.5f);
	}
	/**
	 * Showing starts from transparent when the shade was hidden; hiding ends invisible.
	 */
	public final void p_show(boolean t_show){
		// A fade still running is dropped first, so two fades never fight over alpha.
		if(m_fadeAction!=null){
			p_removeAction(m_fadeAction);
			m_fadeAction=null;
		}
		if(t_show && !p_visible()){
			p_setAlpha(m_fade?.0f:m_ALPHA,true);
			p_visible2(true);
		}
		m_isShown=t_show;
		if(m_fade && p_visible()){
			p_addAction(m_fadeAction=new c_FadeAction().m_FadeAction_new(t_show?m_ALPHA:.0f,m_FADE_SECONDS,this));
		}else{
			p_setAlpha(m_ALPHA,true);
			p_visible2(t_show);
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		// Checks both the current action and m_isShown, so a finished fade that a later show has
		// replaced does not hide the shade.
		if(t_action==m_fadeAction && !m_isShown){
			p_visible2(false);
		}
	}
}
