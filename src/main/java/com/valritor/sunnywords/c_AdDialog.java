/*
 * Builds the house-ad popup on top of c_Popup. The upper part holds a wrapped text label, and
 * below it sit two stacked rounded buttons whose texts come from bb_.g_adManager and c_UIText.
 * Input goes to the base popup first. Only when that declines does a touch on a button play a
 * sound, hide the popup and pass the button's index to the callback.
 */
package com.valritor.sunnywords;

/**
 * House ad for another app: title, text and two buttons; the callback gets 0 for install and 1
 * for later.
 */
class c_AdDialog extends c_Popup{
	c_RoundedButton[] m_buttons=new c_RoundedButton[2];
	public final c_AdDialog m_AdDialog_new(float t_width,float t_height,String t_title,String t_text,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		// Scale that makes the text 3.5% of the safe height tall, since scale times font height
		// gives the drawn height.
		float t_fontScale=c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/bb_.g_thinFont.p_GetFontHeight();
		c_Label t_textLabel=new c_Label().m_Label_new(t_text,bb_.g_thinFont,t_fontScale,2,false,false,t_width*0.9f,0,"");
		t_textLabel.p_setPosition(t_width*0.5f,t_height*0.40f);
		t_textLabel.p_setColor2(c_ImageManager.m_COLOR_DIALOG_TEXT);
		p_addChild(t_textLabel);
		float[] t_y=new float[]{0.69f,0.85f};
		String[] t_texts=new String[]{bb_.g_adManager.p_installText(),c_UIText.m_close[bb_director.g_uiLanguageId]};
		int[][] t_colors=new int[][]{c_ImageManager.m_COLOR_DIALOG_RATE_BUTTON,c_ImageManager.m_COLOR_DIALOG_CLOSE_RATE_BUTTON};
		for(int t_k=0;t_k<bb_std_lang.length(m_buttons);t_k=t_k+1){
			m_buttons[t_k]=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,t_texts[t_k],bb_.g_thinFont,bb_std_lang.emptyIntArray,t_colors[t_k],bb_std_lang.emptyIntArray,0.2f,0.8f);
			// Aims for a button 5.5% of the safe height tall, unless that would make it wider than
			// 80% of the popup; the smaller of the two factors wins.
			m_buttons[t_k].p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT()*0.055f/m_buttons[t_k].p_height(),0.8f*t_width/m_buttons[t_k].p_width()),true,true);
			m_buttons[t_k].p_setPosition(t_width*0.5f,t_y[t_k]*t_height);
			p_addChild(m_buttons[t_k]);
		}
		return this;
	}
	@Override public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_k=0;t_k<bb_std_lang.length(m_buttons);t_k=t_k+1){
				if(m_buttons[t_k].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_k);
					return true;
				}
			}
		}
		return false;
	}
}
