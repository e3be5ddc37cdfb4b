package com.valritor.sunnywords;

/**
 * Image drawn at the node size in nine parts: the corners keep their shape, the edges and the
 * centre stretch. m_slices holds the border insets in image pixels.
 */
class c_NineSlice extends c_Node2d{
	c_Image m_image=null;
	c_RectF m_slices=null;
	/**
	 * When set, the borders shrink so that opposite ones never overlap.
	 */
	boolean m_fitSlices=false;
	/**
	 * Node units per image pixel for the borders.
	 */
	float m_sliceScale=1.0f;
	int[] m_color=new int[]{255,255,255};
	public final c_NineSlice m_NineSlice_new(c_Image t_image,c_RectF t_slices,boolean t_fitSlices){
		super.m_Node2d_new();
		m_image=t_image;
		m_slices=t_slices;
		m_fitSlices=t_fitSlices;
		// The node starts at the image's size until a caller resizes it.
		p_setSize(t_image.p_Width(),t_image.p_Height(),true,true);
		return this;
	}
	public final void p_setColor(int t_red,int t_green,int t_blue){
		m_color=new int[]{t_red,t_green,t_blue};
		// A redraw is requested only when the change can be seen.
		if(p_visible()){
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
		// The matrix and alpha are saved here and restored at the end, so the transforms below
		// stay local to this node.
		bb_graphics.g_PushMatrix();
		float t_tempAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		// The shift puts the anchor point at the node's position, after rotating about it.
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		float t_s=m_sliceScale;
		if(m_fitSlices){
			// E.g. a width of 40 with left+right insets of 64 caps the scale at 0.625, so the
			// borders exactly fill the width.
			t_s=bb_math.g_Min2(t_s,bb_math.g_Min2(p_width()/(m_slices.m_left+m_slices.m_right),p_height()/(m_slices.m_top+m_slices.m_bottom)));
		}
		float t_iw=m_image.p_Width();
		float t_ih=m_image.p_Height();
		// Column and row edges, in the image and on the node.
		float[] t_srcX=new float[]{.0f,m_slices.m_left,t_iw-m_slices.m_right,t_iw};
		float[] t_srcY=new float[]{.0f,m_slices.m_top,t_ih-m_slices.m_bottom,t_ih};
		// The outer columns keep the scaled border widths; the middle column gets whatever width
		// remains.
		float[] t_dstX=new float[]{.0f,m_slices.m_left*t_s,p_width()-m_slices.m_right*t_s,p_width()};
		float[] t_dstY=new float[]{.0f,m_slices.m_top*t_s,p_height()-m_slices.m_bottom*t_s,p_height()};
		bb_graphics.g_SetColor(m_color[0],m_color[1],m_color[2]);
		for(int t_i=0;t_i<3;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				// Source widths are whole pixels because the source rectangle takes ints.
				int t_sw=(int)t_srcX[t_i+1]-(int)t_srcX[t_i];
				int t_sh=(int)t_srcY[t_j+1]-(int)t_srcY[t_j];
				float t_dw=t_dstX[t_i+1]-t_dstX[t_i];
				float t_dh=t_dstY[t_j+1]-t_dstY[t_j];
				// Empty parts are skipped: this avoids dividing by a zero source size and drawing
				// parts that borders larger than the node would invert.
				if(t_sw>0 && t_sh>0 && t_dw>.0f && t_dh>.0f){
					// Each part is stretched independently per axis by destination size over
					// source size.
					bb_graphics.g_DrawImageRect2(m_image,t_dstX[t_i],t_dstY[t_j],(int)t_srcX[t_i],(int)t_srcY[t_j],t_sw,t_sh,.0f,t_dw/t_sw,t_dh/t_sh,0);
				}
			}
		}
		// The colour is reset to white so that later draws are not tinted.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(t_tempAlpha);
		bb_graphics.g_PopMatrix();
	}
}
