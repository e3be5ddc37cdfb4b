package com.valritor.sunnywords;

/**
 * One row per SKU of a currency (quantity and price), plus a rewarded-ad row when ads can be
 * shown; the callback gets the row index, so the ad row comes right after the last SKU.
 */
class c_PurchaseDialog extends c_Popup{
	c_RoundedButton[] m_buttons=null;
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_width,float t_height,String t_title,int t_currencyId,c_IDialogCallback t_callback,boolean t_rewardedAds){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		c_CurrencyManager t_cm=bb_.g_currencyManager;
		int t_skuCount=bb_std_lang.length(t_cm.m_skuPrice[t_currencyId]);
		// One extra slot is added for the rewarded-ad row.
		m_buttons=new c_RoundedButton[t_rewardedAds?t_skuCount+1:t_skuCount];
		float t_top=m_headerBg.p_bottom();
		// Rows are 1.3 row heights apart and centred in the space below the header.
		float t_rowHeight=bb_math.g_Min2(t_height*0.14f,(t_height-t_top)/(1.3f*bb_std_lang.length(m_buttons)+0.3f));
		// This is the first row's centre; in the example, 200+(800-1.3*140*3)/2 = 327.
		float t_y=t_top+(t_height-t_top-1.3f*t_rowHeight*(bb_std_lang.length(m_buttons)-1))*0.5f;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			// Rows past the last SKU keep the bonus text.
			String t_text=c_UIText.m_bonus[bb_director.g_uiLanguageId];
			if(t_i<t_skuCount){
				t_text=String.valueOf(t_cm.m_skuQuantity[t_currencyId][t_i])+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+" - "+t_cm.m_skuPrice[t_currencyId][t_i];
			}
			// Colours cycle through the palette by row index.
			m_buttons[t_i]=new c_RoundedButton().m_RoundedButton_new(t_width*0.85f,t_rowHeight,t_text,bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_PALETTE[t_i%bb_std_lang.length(c_ImageManager.m_PALETTE)],bb_std_lang.emptyIntArray,0.2f,0.6f);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_y);
			p_addChild(m_buttons[t_i]);
			t_y+=1.3f*t_rowHeight;
		}
		return this;
	}
	@Override public final boolean p_receiveInput(){
		// Input the base popup consumes does not reach the rows.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// The dialog hides before the callback runs.
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
