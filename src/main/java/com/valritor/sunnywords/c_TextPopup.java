package com.valritor.sunnywords;

/**
 * Popup with a title and a message that wraps to the popup width and shrinks to fit below the
 * header.
 */
class c_TextPopup extends c_Popup{
	/**
	 * Text line height as a fraction of the safe height.
	 */
	float m_relFontHeight=.0f;
	c_Label m_msgLabel=null;
	public final c_TextPopup m_TextPopup_new(float t_width,float t_height,String t_title,String t_msg,c_IDialogCallback t_callback,float t_relFontHeight){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		m_relFontHeight=t_relFontHeight;
		p_setMsg(t_title,t_msg);
		return this;
	}
	/**
	 * Sizes follow the popup's current size, which differs from the standard one while it
	 * animates.
	 */
	public final void p_setMsg(String t_title,String t_msg){
		m_headerLabel.p_setText2(t_title,"");
		// The header text is scaled to the smaller of two fits: its height to 80% of the header
		// bar, and its width to the bar width less 1.2 bar heights.
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(0.8f*m_headerBg.p_height()*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_headerLabel.p_height(),(m_headerBg.p_width()-1.2f*m_headerBg.p_height())/m_headerLabel.p_width()),true,true);
		if(m_msgLabel!=null){
			// The old label is removed first, so repeated calls do not stack message labels.
			p_removeChild(m_msgLabel);
		}
		// Scaled by the current width over the standard width, so while the popup is at half width
		// the text is also half size.
		float t_fontScale=p_width()/m_standardWidth*c_UIGraphics.m_SAFE_HEIGHT()*m_relFontHeight*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/bb_.g_thinFont.p_GetFontHeight();
		m_msgLabel=new c_Label().m_Label_new(t_msg,bb_.g_thinFont,t_fontScale,2,false,false,p_width()*0.9f,.0f,"");
		float t_top=m_headerBg.p_bottom();
		// The label may fill at most 90% of the space below the header. A taller label is shrunk
		// uniformly to fit.
		float t_space=(p_height()-t_top)*0.9f;
		if(m_msgLabel.p_height()>t_space){
			m_msgLabel.p_resizeBy2(t_space/m_msgLabel.p_height(),true,true);
		}
		// Centred between the header's bottom and the popup's bottom.
		m_msgLabel.p_setPosition(p_width()*0.5f,(t_top+p_height())*0.5f);
		m_msgLabel.p_setColor2(c_ImageManager.m_COLOR_DIALOG_TEXT);
		p_addChild(m_msgLabel);
	}
}
