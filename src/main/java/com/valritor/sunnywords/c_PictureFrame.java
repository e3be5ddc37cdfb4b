/*
 * Draws a border around a content area, either as two corner sprites at opposite corners or as one
 * frame sprite. Both are drawn at half alpha and tinted with the frame colour unless that colour
 * is white. The overridden setSize lays these decorations out again on every resize, so callers
 * only size the frame.
 */
package com.valritor.sunnywords;

class c_PictureFrame extends c_Node2d{
	public final c_PictureFrame m_PictureFrame_new(boolean t_useCorners){
		super.m_Node2d_new();
		// Corner 0 is anchored (0, 0) at the top-left. Corner 1 is anchored (1, 1) at the
		// bottom-right and mirrored on both axes, so one image serves both corners.
		if(t_useCorners){
			for(int t_i=0;t_i<=1;t_i=t_i+1){
				this.m_corners[t_i]=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/frame2.png","",1,c_Image.m_DefaultFlags)));
				this.m_corners[t_i].p_setAlpha((0.5f),true);
				this.m_corners[t_i].p_setAnchorPoint(t_i,t_i);
				if(!c_ArrayUtil2.m_areEqual(c_ImageManager.m_COLOR_PIC_FRAME,c_UIGraphics.m_COLOR_WHITE)){
					this.m_corners[t_i].p_setColor2(c_ImageManager.m_COLOR_PIC_FRAME);
				}
				this.p_addChild2(this.m_corners[t_i],1);
				if(t_i==1){
					this.m_corners[t_i].m_mirrorX=true;
					this.m_corners[t_i].m_mirrorY=true;
				}
			}
		}else{
			this.m_frame=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/frame1.png","",1,c_Image.m_DefaultFlags)));
			this.m_frame.p_setAlpha((0.5f),true);
			if(!c_ArrayUtil2.m_areEqual(c_ImageManager.m_COLOR_PIC_FRAME,c_UIGraphics.m_COLOR_WHITE)){
				this.m_frame.p_setColor2(c_ImageManager.m_COLOR_PIC_FRAME);
			}
			this.p_addChild2(this.m_frame,1);
		}
		// The default 100×100 size runs the setSize below, which lays out the decorations.
		this.p_setSize((100.0f),(100.0f),false,true);
		return this;
	}
	public final c_PictureFrame m_PictureFrame_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_Sprite[] m_corners=new c_Sprite[2];
	c_Sprite m_frame;
	/**
	 * The decorations extend outward by a margin of 7.5% of the height. Each corner is reset to
	 * 512×482 and then scaled so it stays within 75% of the frame's width and height. Example: for
	 * a 400×300 frame the margin is 22.5 and the scale is min(0.586, 0.467), about 239×225.
	 */
	public final void p_setSize(float t_width,float t_height,boolean t_fitCameraViewportWidth,boolean t_fitCameraViewportHeight){
		super.p_setSize(t_width,t_height,t_fitCameraViewportWidth,t_fitCameraViewportHeight);
		float t_margin=0.075f*t_height;
		if(this.m_corners[0]!=null){
			for(int t_i=0;t_i<=1;t_i=t_i+1){
				this.m_corners[t_i].p_setSize((512.0f),(482.0f),true,true);
				this.m_corners[t_i].p_resizeBy2(bb_math.g_Min2(t_width*0.75f/this.m_corners[t_i].p_width(),t_height*0.75f/this.m_corners[t_i].p_height()),true,true);
			}
			this.m_corners[0].p_setPosition(-t_margin,-t_margin);
			this.m_corners[1].p_setPosition(t_width+t_margin,t_height+t_margin);
		}
		if(this.m_frame!=null){
			this.m_frame.p_setSize(t_width+t_margin*2.0f,t_height+t_margin*2.0f,true,true);
			this.m_frame.p_setPosition(t_width*0.5f,t_height*0.5f);
		}
	}
	/**
	 * Toggles whichever decorations this frame built.
	 */
	public final void p_showBg(boolean t_visible){
		if(this.m_frame!=null){
			this.m_frame.p_visible2(t_visible);
		}
		for(int t_i=0;t_i<=1;t_i=t_i+1){
			if(this.m_corners[t_i]!=null){
				this.m_corners[t_i].p_visible2(t_visible);
			}
		}
	}
}
