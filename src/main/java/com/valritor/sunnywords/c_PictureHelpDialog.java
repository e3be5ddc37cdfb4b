/*
 * Builds a popup holding one coin-priced button per help option, taken from the current UI
 * language's text tables, and stacks the buttons vertically below the header. Costs are passed in
 * later through p_setItemCosts, which also refreshes each cost label. Tapping an enabled button
 * plays a sound, hides the dialog and reports that button's index to the callback.
 */
package com.valritor.sunnywords;

class c_PictureHelpDialog extends c_Popup{
	/**
	 * Both arrays are sized from the big-text table of the UI language in use at construction, so
	 * that language must be set before the dialog is built.
	 */
	c_MenuButtonWithCoins[] m_buttons = new c_MenuButtonWithCoins[bb_std_lang.length(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId])];
	int[] m_cost = new int[bb_std_lang.length(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId])];
	public final c_PictureHelpDialog m_PictureHelpDialog_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		float t_ypos=t_height-m_headerBg.p_bottom();
		float t_buttonWidth=0.95f*t_width;
		float t_buttonHeight=0.23f*t_buttonWidth;
		float t_spacing=t_buttonHeight*1.15f;
		// Centres the stack in the space below the header. The free height, less one button and
		// the gaps between the buttons, is halved; with 4 buttons of height 20, spacing 23 and 200
		// free, the stack starts 55.5 below the header.
		t_ypos=m_headerBg.p_bottom()+(t_ypos-t_buttonHeight-t_spacing*(bb_std_lang.length(m_buttons)-1))*0.5f;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_i,t_buttonWidth,t_buttonHeight,c_ImageManager.m_PALETTE[t_i%bb_std_lang.length(c_ImageManager.m_PALETTE)],c_TextManager.m_hbBigText[bb_director.g_uiLanguageId][t_i],c_TextManager.m_hbSmallText[bb_director.g_uiLanguageId][t_i],m_cost[t_i],c_ImageManager.m_COIN_COLOR,false,"","");
			m_buttons[t_i].p_setAnchorPoint(0.5f,0.0f);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_ypos);
			t_ypos+=t_spacing;
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_PictureHelpDialog m_PictureHelpDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final void p_setItemCosts(int[] t_cost){
		m_cost=t_cost;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i].p_setCostText(t_cost[t_i],true,"");
		}
	}
	public final void p_setSkipEnabled(boolean t_enabled){
		// Only the last button is affected.
		m_buttons[bb_std_lang.length(m_buttons)-1].p_setEnabled(t_enabled);
	}
	public final void p_updateButtonStatus(){
		bb_.g_currencyManager.p_getBalance(0);
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i].p_setCostText(m_cost[t_i],true,"");
		}
	}
	@Override public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// Input is checked here only when the base popup did not take it: it was not locked and
		// not closed.
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].m_isEnabled && m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
