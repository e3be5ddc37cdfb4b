// Stands in for mojo.graphics Image: a BufferedImage of one frame, with tinted copies cached.
package com.valritor.sunnywords;

import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.HashMap;

class c_Image{
	static int m_DefaultFlags;
	BufferedImage m_img;
	HashMap<Integer,BufferedImage> m_tints=new HashMap<>();
	public c_Image m_Image_new(BufferedImage t_img){
		m_img=t_img;
		return this;
	}
	public int p_Width(){
		return m_img.getWidth();
	}
	public int p_Height(){
		return m_img.getHeight();
	}
	/** The image multiplied by an RGB colour (0xRRGGBB). */
	BufferedImage p_tinted(int t_rgb){
		if(t_rgb==0xffffff){
			return m_img;
		}
		BufferedImage t_tinted=m_tints.get(t_rgb);
		if(t_tinted==null){
			if(m_tints.size()>=64){
				m_tints.clear();
			}
			float[] t_scale={(t_rgb>>16&255)/255f,(t_rgb>>8&255)/255f,(t_rgb&255)/255f,1};
			t_tinted=new RescaleOp(t_scale,new float[4],null).filter(m_img,null);
			m_tints.put(t_rgb,t_tinted);
		}
		return t_tinted;
	}
}
