package com.valritor.sunnywords;

/**
 * Images loaded once and shared, keyed by id (or by path when the id is empty).
 */
class c_ImagePool extends c_StringMap7{
	public final c_ImagePool m_ImagePool_new(){
		super.m_StringMap_new();
		return this;
	}
	/**
	 * A missing image prints an error and is not cached, so the result is null.
	 */
	public final c_Image p_getCached(String t_path,String t_id,int t_frameCount,int t_flags){
		// An empty id keys the image by its path, so one file loads once.
		if(t_id.length()==0){
			t_id=t_path;
		}
		c_Image t_image=p_Get(t_id);
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage(t_path,t_frameCount,t_flags);
			if(t_image!=null){
				p_Set9(t_id,t_image);
			}else{
				bb_std_lang.print("ERROR: image not found "+t_path);
			}
		}
		return t_image;
	}
}
