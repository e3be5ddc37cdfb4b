package com.valritor.sunnywords;

/**
 * Text in a bitmap font, drawn at a scale and tinted by its colour. The node size is the measured
 * text size times the scale, so resizing the node rescales the text.
 */
class c_Label extends c_Node2d{
	c_BitmapFont m_font=null;
	String m_text="";
	/**
	 * 2 centres each line in the text block, anything else aligns it left.
	 */
	int m_align=1;
	/**
	 * Lines break before this width, in font pixels (0 breaks only at \n).
	 */
	float m_wrapWidth=.0f;
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	String[] m_lines=new String[0];
	float[] m_lineWidths=new float[0];
	int m_lineCount=0;
	float m_textWidth=.0f;
	float m_textHeight=.0f;
	int[] m_color=new int[]{255,255,255};
	/**
	 * t_wrapWidth is in node units at t_scale. t_a, t_b and t_f2 are not used (every caller
	 * passes false, false, 0).
	 */
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_scale,int t_align,boolean t_a,boolean t_b,float t_wrapWidth,float t_f2,String t_langCode){
		super.m_Node2d_new();
		m_font=t_font;
		m_scaleX=t_scale;
		m_scaleY=t_scale;
		m_align=t_align;
		// Stored in font pixels: a wrap of 200 at scale 0.5 becomes 400.
		m_wrapWidth=t_wrapWidth/t_scale;
		p_setText2(t_text,t_langCode);
		return this;
	}
	/**
	 * t_langCode is the text's language ("" for the UI language); Japanese and Chinese text may
	 * break between any two characters, other text only at spaces.
	 */
	public final void p_setText2(String t_text,String t_langCode){
		m_text=t_text;
		String t_lang=t_langCode;
		if(t_lang.length()==0){
			t_lang=bb_director.g_uiLanguageCode(false);
		}
		boolean t_anywhere=t_lang.compareTo("ja")==0 || t_lang.compareTo("zh")==0;
		m_lines=new String[t_text.length()+1];
		m_lineCount=0;
		String[] t_paragraphs=bb_std_lang.split(t_text,"\n");
		for(int t_p=0;t_p<bb_std_lang.length(t_paragraphs);t_p=t_p+1){
			String t_s=t_paragraphs[t_p];
			int t_start=0;
			while(true){
				float t_w=.0f;
				int t_cut=-1;
				int t_next=-1;
				int t_i=t_start;
				while(t_i<t_s.length()){
					int t_c=t_s.charAt(t_i);
					// A space is the preferred break: the line ends before it and the next one
					// starts after it.
					if(t_c==32){
						t_cut=t_i;
						t_next=t_i+1;
					}else if(t_anywhere && t_i>t_start){
						t_cut=t_i;
						t_next=t_i;
					}
					t_w+=m_font.p_charWidth(t_c);
					// t_i>t_start keeps at least one character per line, so a narrow wrap cannot
					// loop forever.
					if(m_wrapWidth>.0f && t_w>m_wrapWidth && t_i>t_start){
						break;
					}
					t_i+=1;
				}
				if(t_i>=t_s.length()){
					m_lines[m_lineCount]=bb_std_lang.slice(t_s,t_start);
					m_lineCount+=1;
					break;
				}
				// A word wider than the wrap width is cut where it overflows.
				if(t_cut<=t_start){
					t_cut=t_i;
					t_next=t_i;
				}
				m_lines[m_lineCount]=bb_std_lang.slice(t_s,t_start,t_cut);
				m_lineCount+=1;
				t_start=t_next;
			}
		}
		m_lineWidths=new float[m_lineCount];
		m_textWidth=.0f;
		for(int t_l=0;t_l<m_lineCount;t_l=t_l+1){
			m_lineWidths[t_l]=m_font.p_GetTxtWidth(m_lines[t_l]);
			m_textWidth=bb_math.g_Max2(m_textWidth,m_lineWidths[t_l]);
		}
		// Worked: three lines at font height 20 with kerningY 4 give 3*20+2*4 = 68.
		m_textHeight=(float)(m_lineCount*m_font.p_GetFontHeight())+(float)(m_lineCount-1)*m_font.m_kerningY;
		super.p_setSize(m_textWidth*m_scaleX,m_textHeight*m_scaleY,false,false);
	}
	/**
	 * Sets the scale that makes the text fill the new size; an empty text keeps the scale uniform.
	 */
	public final void p_setSize(float t_newWidth,float t_newHeight,boolean t_setChildSize,boolean t_setChildPositions){
		m_scaleY=t_newHeight/m_textHeight;
		m_scaleX=m_scaleY;
		if(m_textWidth>.0f){
			m_scaleX=t_newWidth/m_textWidth;
		}
		super.p_setSize(t_newWidth,t_newHeight,t_setChildSize,t_setChildPositions);
	}
	public final void p_setColor(int t_red,int t_green,int t_blue){
		m_color=new int[]{t_red,t_green,t_blue};
		if(p_visible()){
			// Only a visible label asks for a redraw.
			bb_director.g_invalidated=true;
		}
	}
	public final void p_setColor2(int[] t_color){
		p_setColor(t_color[0],t_color[1],t_color[2]);
	}
	public final void p_clearColor(){
		p_setColor(255,255,255);
	}
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		// Alpha is global graphics state, so it is saved here and restored after drawing.
		float t_tempAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		// The anchor offset is in node units, so it is applied before g_Scale.
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		bb_graphics.g_Scale(m_scaleX,m_scaleY);
		bb_graphics.g_SetColor(m_color[0],m_color[1],m_color[2]);
		float t_lineStep=(float)m_font.p_GetFontHeight()+m_font.m_kerningY;
		for(int t_l=0;t_l<m_lineCount;t_l=t_l+1){
			float t_x=.0f;
			if(m_align==2){
				// Centres the line within the widest one: widths 100 and 60 start the shorter line
				// at 20.
				t_x=(m_textWidth-m_lineWidths[t_l])*0.5f;
			}
			m_font.p_DrawText(m_lines[t_l],t_x,(float)t_l*t_lineStep);
		}
		// Reset to white so later drawing is not tinted.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(t_tempAlpha);
		bb_graphics.g_PopMatrix();
	}
}
