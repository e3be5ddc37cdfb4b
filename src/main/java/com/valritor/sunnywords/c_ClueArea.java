package com.valritor.sunnywords;

/**
 * The focused word's clue, wrapped to 90% of the area width and centred, optionally on a
 * coloured panel (then in white, else in the phrase text grey).
 */
class c_ClueArea extends c_Node2d{
	c_Sprite m_bg=null;
	c_Label m_label=null;
	float m_fontScale=.0f;
	public final c_ClueArea m_ClueArea_new(float t_width,float t_height,boolean t_withBg,float t_relFontHeight){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		if(t_withBg){
			m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
			m_bg.p_setColor2(c_ImageManager.m_COLOR_SE_BLUE);
			m_bg.p_setSize(t_width,t_height,true,true);
			m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
			p_addChild(m_bg);
		}
		// Font height is t_relFontHeight of the safe height, whatever the bitmap font size.
		m_fontScale=c_UIGraphics.m_SAFE_HEIGHT()*t_relFontHeight*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/bb_.g_thinFont.p_GetFontHeight();
		m_label=new c_Label().m_Label_new("",bb_.g_thinFont,m_fontScale,2,false,false,t_width*0.9f,0.0f,"");
		if(!t_withBg){
			if(c_ImageManager.m_isNightMode){
				m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
			}else{
				m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
			}
		}
		m_label.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(m_label);
		return this;
	}
	/**
	 * The clue is shown at the area's font scale, or smaller when that would not fit its height.
	 */
	public final void p_setClue(String t_clue){
		m_label.p_setText2(t_clue,"");
		// Height at scale 1, so the fit does not depend on the label's current scale.
		float t_unscaledHeight=m_label.p_height()/m_label.m_scaleY;
		// resizeBy2 multiplies, so the target scale is divided by the current one. Example: target
		// 0.5, current 0.8, factor 0.625.
		m_label.p_resizeBy2(bb_math.g_Min2(m_fontScale,p_height()/t_unscaledHeight)/m_label.m_scaleY,true,true);
		m_label.p_setPosition(p_width()*0.5f,p_height()*0.5f);
	}
	public final void p_shrinkToLabel(){
		// Only the height follows the label; the width stays.
		p_setSize(p_width(),m_label.p_height(),false,false);
		m_label.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		if(m_bg!=null){
			m_bg.p_setSize(p_width(),p_height(),true,true);
			m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		}
	}
}
