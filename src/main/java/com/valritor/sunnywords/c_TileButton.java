/*
 * Builds a horizontal strip of c_LetterTile children, one per character of the given string. Each
 * tile is anchored at its top-left corner with a 1-unit gap after it. The node is resized as each
 * tile is added so it always covers the last one. p_updateColors reapplies one colour scheme to
 * every c_LetterTile child.
 */
package com.valritor.sunnywords;

class c_TileButton extends c_Node2d{
	public final c_TileButton m_TileButton_new(String t_letters){
		super.m_Node2d_new();
		float t_current_x=0.0f;
		int t_l=0;
		while(t_l<t_letters.length()){
			c_LetterTile t_tile=new c_LetterTile().m_LetterTile_new(bb_std_lang.slice(t_letters,t_l,t_l+1),new int[]{255,255,255},new int[]{255,255,255});
			t_tile.p_setAnchorPoint(0.0f,0.0f);
			t_tile.p_setPosition(t_current_x,0.0f);
			p_addChild(t_tile);
			// The size is recomputed each pass as the current tile's x plus its width, with the
			// height taken from that tile.
			p_setSize(t_current_x+t_tile.p_width(),t_tile.p_height(),false,false);
			t_current_x+=t_tile.p_width()+1.0f;
			p_updateTileColors(t_tile);
			t_l+=1;
		}
		return this;
	}
	public final c_TileButton m_TileButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_updateTileColors(c_LetterTile t_tile){
		int[] t_bg=bb_std_lang.emptyIntArray;
		int[] t_fg=bb_std_lang.emptyIntArray;
		if(!c_ImageManager.m_isNightMode){
			t_bg=c_UIGraphics.m_COLOR_WHITE;
			t_fg=c_ImageManager.m_COLOR_SE_DARK_BLUE;
		}else{
			t_bg=c_UIGraphics.m_COLOR_WHITE;
			t_fg=c_ImageManager.m_COLOR_SE_DARK_BLUE;
		}
		// The tile body takes the foreground colour and its label takes the background colour.
		t_tile.p_setColor2(t_fg);
		t_tile.m_letterLabel.p_setColor2(t_bg);
	}
	public final void p_updateColors(){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			// Children that are not c_LetterTile come back null from the cast and are skipped.
			c_LetterTile t_tile=bb_std_lang.as(c_LetterTile.class,m_children.p_Get2(t_i));
			if(t_tile!=null){
				p_updateTileColors(t_tile);
			}
		}
	}
}
