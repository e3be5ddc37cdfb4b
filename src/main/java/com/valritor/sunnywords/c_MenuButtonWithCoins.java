package com.valritor.sunnywords;

/**
 * Wide coloured button: big text over small text on the left, a cost with a coin icon (or a
 * price text) on the right. Disabled buttons turn grey and ignore touches (the dialog checks
 * m_isEnabled).
 */
class c_MenuButtonWithCoins extends c_Node2d{
	int[] m_color=new int[]{};
	boolean m_isEnabled=true;
	c_NineSlice m_bg=null;
	c_Label m_costLabel=null;
	c_Sprite m_coin=null;
	/**
	 * t_showCoins and t_priceText give the first cost shown (see p_setCostText); the button itself
	 * needs neither its index nor t_tag.
	 */
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(int t_index,float t_width,float t_height,int[] t_color,String t_bigText,String t_smallText,int t_cost,int[] t_coinColor,boolean t_showCoins,String t_priceText,String t_tag){
		super.m_Node2d_new();
		// The size is set before the children are built, since their layout reads p_width() and
		// p_height().
		p_setSize(t_width,t_height,true,true);
		m_color=t_color;
		m_bg=new c_NineSlice().m_NineSlice_new(bb_director.g_imagePool.p_getCached("nuts_square_rounded_256.png","",1,c_Image.m_DefaultFlags),c_UIGraphics.m_SQUARE_ROUNDED_SLICES,true);
		m_bg.p_setSize(t_width,t_height,true,true);
		m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		m_bg.p_setColor2(t_color);
		p_addChild(m_bg);
		// The big text is centred at 38% of the height and is 40% high; the small text is centred
		// at 76% and is 24% high.
		p_addText(t_bigText,bb_uigraphics.g_boldFont,t_height*0.38f,t_height*0.4f);
		p_addText(t_smallText,bb_uigraphics.g_smallFont,t_height*0.76f,t_height*0.24f);
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_setSize(t_height*0.36f,t_height*0.36f,true,true);
		m_coin.p_setPosition(t_width-t_height*0.4f,t_height*0.5f);
		m_coin.p_setColor2(t_coinColor);
		p_addChild(m_coin);
		// This starts empty; p_setCostText below fills, sizes and places it.
		m_costLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Right-middle anchor: the cost's right edge sits at the set x, and longer text grows to
		// the left.
		m_costLabel.p_setAnchorPoint(1.0f,0.5f);
		p_addChild(m_costLabel);
		p_setCostText(t_cost,t_showCoins,t_priceText);
		return this;
	}
	/**
	 * A left-aligned label centred at t_y, t_textHeight high and at most 65% of the width.
	 */
	public final void p_addText(String t_text,c_BitmapFont t_font,float t_y,float t_textHeight){
		c_Label t_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		// Scaling is skipped for empty text, whose measured size the divisions would use.
		if(t_text.length()>0){
			// The smaller factor wins; e.g. a height fit of 0.5 and a width fit of 0.3 scale by
			// 0.3, so the text stays inside 65% of the width.
			t_label.p_resizeBy2(bb_math.g_Min2(t_textHeight/t_label.p_height(),p_width()*0.65f/t_label.p_width()),true,true);
		}
		t_label.p_setAnchorPoint(0.0f,0.5f);
		// The left margin is 30% of the button height.
		t_label.p_setPosition(p_height()*0.3f,t_y);
		p_addChild(t_label);
	}
	/**
	 * With t_showCoins the cost is shown beside the coin (nothing for a free item), else t_text
	 * alone.
	 */
	public final void p_setCostText(int t_cost,boolean t_showCoins,String t_text){
		String t_s=t_text;
		// With coins but a cost of zero or less, t_text is kept and the coin is hidden.
		if(t_showCoins && t_cost>0){
			t_s=String.valueOf(t_cost);
		}
		m_coin.p_visible2(t_showCoins && t_cost>0);
		// An empty string hides the label and skips the resize, which would divide by its size.
		m_costLabel.p_visible2(t_s.length()>0);
		if(t_s.length()>0){
			m_costLabel.p_setText2(t_s,"");
			// The cost fits both 36% of the height and 25% of the width.
			m_costLabel.p_resizeBy2(bb_math.g_Min2(p_height()*0.36f/m_costLabel.p_height(),p_width()*0.25f/m_costLabel.p_width()),true,true);
		}
		// The coin's visibility was decided above, so the label sits 10% of the height left of the
		// coin, or otherwise near the right edge.
		if(m_coin.p_visible()){
			m_costLabel.p_setPosition(m_coin.p_left()-p_height()*0.1f,p_height()*0.5f);
		}else{
			m_costLabel.p_setPosition(p_width()-p_height()*0.25f,p_height()*0.5f);
		}
	}
	public final void p_setEnabled(boolean t_enabled){
		m_isEnabled=t_enabled;
		if(t_enabled){
			m_bg.p_setColor2(m_color);
		}else{
			// m_color is left untouched, so enabling again restores the button's own colour.
			m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}
	}
}
