package com.valritor.sunnywords;

/**
 * Balance of one currency: the amount with a coin to its right. Its width follows the amount, so
 * a counter anchored at its right edge grows to the left. A tap asks the scene to sell more.
 */
class c_CoinCounter extends c_Node2d{
	int m_currencyId=0;
	c_Label m_label=null;
	c_Sprite m_coin=null;
	public final c_CoinCounter m_CoinCounter_new(float t_height,int t_currencyId){
		super.m_Node2d_new();
		m_currencyId=t_currencyId;
		// Starts square. p_value sets the real width, and the height never changes after this.
		p_setSize(t_height,t_height,true,true);
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_setSize(t_height*.8f,t_height*.8f,true,true);
		m_coin.p_setAnchorPoint(1.0f,.5f);
		m_coin.p_setColor2(c_ImageManager.m_COIN_COLOR);
		p_addChild(m_coin);
		m_label=new c_Label().m_Label_new("0",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Text height is 80% of the counter height times the font multiplier, matching the coin's
		// size.
		m_label.p_resizeBy2(t_height*.8f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_label.p_height(),true,true);
		m_label.p_setAnchorPoint(0.0f,.5f);
		m_label.p_setColor2(c_ImageManager.m_COLOR_HDR_LEVEL_LABEL);
		p_addChild(m_label);
		p_value(0);
		return this;
	}
	/**
	 * Shows the amount and lays out again: the amount, a gap of a quarter height, then the coin.
	 */
	public final void p_value(int t_value){
		m_label.p_setText2(String.valueOf(t_value),"");
		float t_width=m_label.p_width()+p_height()*.25f+m_coin.p_width();
		p_setSize(t_width,p_height(),false,false);
		m_label.p_setPosition(0.0f,p_height()*.5f);
		// The coin is anchored at its right edge, so it sits flush with the counter's right side.
		m_coin.p_setPosition(t_width,p_height()*.5f);
	}
	/**
	 * The hit area is padded by a quarter of the height, as the counter is small.
	 */
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0 && p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),p_height()*.25f,p_height()*.25f)){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			((c_ICoinCounterCallback)p_scene()).p_showPurchaseDialog(m_currencyId);
			return true;
		}
		return false;
	}
}
