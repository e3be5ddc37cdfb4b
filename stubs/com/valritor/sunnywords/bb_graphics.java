// Stands in for mojo.graphics: Java2D drawing onto the Host's frame with mojo's matrix stack, colour and alpha.
package com.valritor.sunnywords;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

class bb_graphics{
	static Graphics2D m_g;
	static AffineTransform m_matrix=new AffineTransform();
	static ArrayDeque<AffineTransform> m_stack=new ArrayDeque<>();
	static int m_rgb;
	static float m_alpha;
	static void m_reset(){
		m_g=null;
		m_resetState();
		c_Image.m_DefaultFlags=0;
	}
	static void m_resetState(){
		m_matrix=new AffineTransform();
		m_stack.clear();
		m_rgb=0xffffff;
		m_alpha=1;
	}
	/** Starts a render into the frame; matrix, colour and alpha are reset as mojo does before OnRender. */
	static void m_begin(BufferedImage t_frame){
		m_resetState();
		m_g=t_frame.createGraphics();
		m_g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	}
	static void m_end(){
		m_g.dispose();
		m_g=null;
	}
	/**
	 * The frame count and flags are ignored in this stub, so each image is a single whole frame,
	 * whereas mojo's LoadImage cuts frameCount frames from the picture and applies flags such as
	 * MidHandle.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		try(InputStream t_in=bb_graphics.class.getClassLoader().getResourceAsStream(t_path)){
			BufferedImage t_read=t_in==null?null:ImageIO.read(t_in);
			if(t_read==null){
				return null;
			}
			BufferedImage t_img=new BufferedImage(t_read.getWidth(),t_read.getHeight(),BufferedImage.TYPE_INT_ARGB);
			Graphics2D t_g=t_img.createGraphics();
			t_g.drawImage(t_read,0,0,null);
			t_g.dispose();
			return new c_Image().m_Image_new(t_img);
		}catch(java.io.IOException t_e){
			return null;
		}
	}
	/** Fills the whole frame, ignoring matrix and alpha. */
	public static int g_Cls(float t_r,float t_g,float t_b){
		m_g.setTransform(new AffineTransform());
		m_g.setComposite(AlphaComposite.Src);
		m_g.setColor(new Color(m_pack(t_r,t_g,t_b)));
		m_g.fillRect(0,0,bb_app.m_width,bb_app.m_height);
		return 0;
	}
	static int m_pack(float t_r,float t_g,float t_b){
		return m_channel(t_r)<<16|m_channel(t_g)<<8|m_channel(t_b);
	}
	static int m_channel(float t_v){
		return Math.round(Math.max(0,Math.min(255,t_v)));
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		m_rgb=m_pack(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		m_alpha=t_alpha;
		return 0;
	}
	public static float g_GetAlpha(){
		return m_alpha;
	}
	public static int g_PushMatrix(){
		m_stack.push(new AffineTransform(m_matrix));
		return 0;
	}
	public static int g_PopMatrix(){
		m_matrix=m_stack.pop();
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		m_matrix.translate(t_x,t_y);
		return 0;
	}
	/** mojo's convention: x'=c*x+s*y, y'=-s*x+c*y (positive angles turn counter-clockwise on screen). */
	public static int g_Rotate(float t_angle){
		m_matrix.rotate(-Math.toRadians(t_angle));
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		m_matrix.scale(t_x,t_y);
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		return g_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.p_Width(),t_image.p_Height(),t_rotation,t_scaleX,t_scaleY,t_frame);
	}
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,int t_frame){
		return g_DrawImageRect2(t_image,t_x,t_y,t_srcX,t_srcY,t_srcW,t_srcH,0,1,1,t_frame);
	}
	/** Draws the image's sub-rect with its top-left at (x,y), rotated and scaled about that point; every image has one frame. */
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		AffineTransform t_m=new AffineTransform(m_matrix);
		t_m.translate(t_x,t_y);
		t_m.rotate(-Math.toRadians(t_rotation));
		t_m.scale(t_scaleX,t_scaleY);
		m_prepare(t_m);
		m_g.drawImage(t_image.p_tinted(m_rgb),0,0,t_srcW,t_srcH,t_srcX,t_srcY,t_srcX+t_srcW,t_srcY+t_srcH,null);
		return 0;
	}
	static void m_prepare(AffineTransform t_m){
		m_g.setTransform(t_m);
		m_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0,Math.min(1,m_alpha))));
	}
}
