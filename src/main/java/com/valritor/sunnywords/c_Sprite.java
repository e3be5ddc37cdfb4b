package com.valritor.sunnywords;

/**
 * Node that draws an image stretched to its size, tinted by its colour, then its children.
 */
class c_Sprite extends c_Node2d{
	c_Image m_image=null;
	int[] m_color=new int[]{255,255,255};
	/**
	 * m_mirrorX flips the image across the horizontal axis (top to bottom), m_mirrorY across the
	 * vertical axis (left to right).
	 */
	boolean m_mirrorX=false;
	boolean m_mirrorY=false;
	/**
	 * The image must be non-null, because p_setImage reads its width and height at once. The node
	 * takes the image's size, and children are resized and repositioned with it.
	 */
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		p_setImage(t_image,true,true);
		return this;
	}
	public final c_Sprite m_Sprite_new3(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The node takes the image's size; the flags are passed on to p_setSize.
	 */
	public final void p_setImage(c_Image t_image,boolean t_setChildSize,boolean t_setChildPositions){
		m_image=t_image;
		p_setSize(t_image.p_Width(),t_image.p_Height(),t_setChildSize,t_setChildPositions);
	}
	/**
	 * Only a visible sprite marks the director invalidated, so recolouring a hidden sprite asks
	 * for no redraw.
	 */
	public void p_setColor(int t_red,int t_green,int t_blue){
		m_color=new int[]{t_red,t_green,t_blue};
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Only the first three entries are read, so the array needs at least three.
	 */
	public void p_setColor2(int[] t_color){
		p_setColor(t_color[0],t_color[1],t_color[2]);
	}
	public void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		// The previous alpha is restored at the end, so this node's alpha reaches its children but
		// not its later siblings.
		float t_tempAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		if(m_image!=null){
			// For example, a 200-wide node showing a 100-wide image gives t_sx 2.
			float t_sx=p_width()/m_image.p_Width();
			float t_sy=p_height()/m_image.p_Height();
			bb_graphics.g_SetColor(m_color[0],m_color[1],m_color[2]);
			// A negative scale draws the image leftwards or upwards from the far edge.
			bb_graphics.g_DrawImage2(m_image,m_mirrorY?p_width():.0f,m_mirrorX?p_height():.0f,.0f,m_mirrorY?-t_sx:t_sx,m_mirrorX?-t_sy:t_sy,0);
			// Reset to white so later draws are not tinted with this sprite's colour.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_tempAlpha);
		bb_graphics.g_PopMatrix();
	}
}
