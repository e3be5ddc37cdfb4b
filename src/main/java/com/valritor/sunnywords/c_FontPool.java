/*
 * Caches bitmap fonts by id, loading each one on first request.
 */
package com.valritor.sunnywords;

class c_FontPool extends c_StringMap6{
	public final c_FontPool m_FontPool_new(){
		super.m_StringMap_new();
		return this;
	}
	/**
	 * An empty path falls back to the id. A failed load prints an error, returns null and stores
	 * nothing, so a later request tries again. A non-null offset is applied as kerning before the
	 * font is stored.
	 */
	public final c_BitmapFont p_put4(String t_id,String t_path,c_DrawingPoint t_offset){
		if(t_path.length()==0){
			t_path=t_id;
		}
		c_BitmapFont t_font=c_BitmapFont.m_Load(t_path,false);
		if(t_font!=null){
			if(t_offset!=null){
				t_font.p_Kerning2(t_offset);
			}
			p_Set8(t_id,t_font);
		}else{
			bb_std_lang.print("ERROR: font not found "+t_path);
		}
		return t_font;
	}
	/**
	 * Cached ids return immediately and skip the path and kerning, so a later kerning change for a
	 * cached id has no effect.
	 */
	public final c_BitmapFont p_getCached3(String t_id,String t_path,c_DrawingPoint t_kerning){
		if(p_Contains(t_id)){
			return p_Get(t_id);
		}
		return p_put4(t_id,t_path,t_kerning);
	}
}
