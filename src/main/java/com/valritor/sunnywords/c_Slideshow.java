/*
 * Keeps one sprite and swaps its image on each tap, scaling it to fit the node while keeping its
 * aspect and centring it.
 */
package com.valritor.sunnywords;

/**
 * Pictures shown one at a time, fitted into the node's size; a tap on it shows the next one.
 */
class c_Slideshow extends c_Node2d implements c_IUserInputReceiver{
	c_Image[] m_images=new c_Image[0];
	int m_current=0;
	c_Sprite m_picture=null;
	public final c_Slideshow m_Slideshow_new(float t_width,float t_height,c_Image[] t_images){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_images=t_images;
		m_picture=new c_Sprite().m_Sprite_new(t_images[0]);
		p_addChild(m_picture);
		p_showPicture(0);
		return this;
	}
	public final void p_showPicture(int t_index){
		m_current=t_index;
		m_picture.p_setImage(m_images[t_index],true,true);
		// The smaller of the two node-to-picture ratios fits the picture: a 200x100 picture in a
		// 100x100 node gets min(0.5,1)=0.5, giving 100x50.
		m_picture.p_resizeBy2(bb_math.g_Min2(p_width()/m_picture.p_width(),p_height()/m_picture.p_height()),true,true);
		m_picture.p_setPosition(p_width()*0.5f,p_height()*0.5f);
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			// Wraps to the first picture after the last.
			p_showPicture((m_current+1)%bb_std_lang.length(m_images));
			return true;
		}
		return false;
	}
}
