package com.valritor.sunnywords;

/**
 * Nine-slice background with a centred label, refitted whenever the size or the text changes.
 * The button's colour is the background's.
 */
class c_NineSliceButton extends c_Node2d{
	String m_id="";
	c_NineSlice m_bg=null;
	c_Label m_label=null;
	/**
	 * Drawn height of the top border as a fraction of the button height.
	 */
	float m_cornerSize=.0f;
	/**
	 * Label height as a fraction of the button height; its width is capped at 90% of the button.
	 */
	float m_relTextHeight=.0f;
	/**
	 * Empty colour arrays leave the text and the background white.
	 */
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,c_Image t_image,c_RectF t_slices,boolean t_fitSlices,float t_cornerSize,float t_relTextHeight){
		super.m_Node2d_new();
		m_cornerSize=t_cornerSize;
		m_relTextHeight=t_relTextHeight;
		m_bg=new c_NineSlice().m_NineSlice_new(t_image,t_slices,t_fitSlices);
		p_addChild(m_bg);
		m_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,.0f,.0f,"");
		p_addChild(m_label);
		// Only 3-component colours are applied.
		if(bb_std_lang.length(t_textColor)==3){
			m_label.p_setColor2(t_textColor);
		}
		if(bb_std_lang.length(t_bgColor)==3){
			m_bg.p_setColor2(t_bgColor);
		}
		// Going through the override sizes the background, sets the slice scale and fits the
		// label.
		p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		return this;
	}
	public final void p_setSize(float t_newWidth,float t_newHeight,boolean t_setChildSize,boolean t_setChildPositions){
		// Children are not sized by the base; this method sizes and places them itself.
		super.p_setSize(t_newWidth,t_newHeight,false,false);
		m_bg.p_setSize(t_newWidth,t_newHeight,true,true);
		m_bg.p_setPosition(t_newWidth*0.5f,t_newHeight*0.5f);
		// E.g. m_cornerSize 0.25, height 80 and a top inset of 32 give 0.625, so the top border is
		// drawn 20 high.
		m_bg.m_sliceScale=m_cornerSize*t_newHeight/m_bg.m_slices.m_top;
		p_fitLabel();
	}
	public final void p_setText(String t_text){
		m_label.p_setText2(t_text,"");
		p_fitLabel();
	}
	public final void p_fitLabel(){
		// The smaller of the height fit and the width fit wins, so the label never exceeds either
		// limit.
		m_label.p_resizeBy2(bb_math.g_Min2(p_height()*m_relTextHeight/m_label.p_height(),p_width()*0.9f/m_label.p_width()),true,true);
		m_label.p_setPosition(p_width()*0.5f,p_height()*0.5f);
	}
	public final void p_setColor2(int[] t_color){
		m_bg.p_setColor2(t_color);
	}
}
