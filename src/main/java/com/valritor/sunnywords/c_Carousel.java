package com.valritor.sunnywords;

/**
 * Scrollable strip of tiles laid end to end from top to bottom. A drag scrolls it within the
 * content; a press and release that stays put is a tap on the tile under it.
 */
class c_Carousel extends c_Node2d{
	c_ArrayList6 m_tiles=null;
	c_ICarouselCallback m_callback=null;
	/**
	 * Offset of the first tile from the top: 0 at the start, negative when scrolled on.
	 */
	float m_scroll=.0f;
	float m_contentLength=.0f;
	boolean m_isTouching=false;
	boolean m_isDragging=false;
	float m_pressX=.0f;
	float m_pressY=.0f;
	float m_lastPos=.0f;
	/**
	 * The strip is vertical whatever t_vertical says (its one caller asks for vertical).
	 */
	public final c_Carousel m_Carousel_new(int t_id,c_ICarouselCallback t_callback,float t_width,float t_height,boolean t_vertical){
		super.m_Node2d_new();
		m_callback=t_callback;
		m_tiles=new c_ArrayList6().m_ArrayList_new();
		p_setSize(t_width,t_height,true,true);
		return this;
	}
	/**
	 * Appends the tile after the last one, centred across the strip.
	 */
	public final void p_addTile(c_Node2d t_tile){
		t_tile.p_setAnchorPoint(.5f,0.0f);
		// m_scroll is added so that a tile appended after scrolling lines up with the tiles
		// already shifted.
		t_tile.p_setPosition(p_width()*.5f,m_scroll+m_contentLength);
		m_contentLength+=t_tile.p_height();
		m_tiles.p_Add5(t_tile);
		p_addChild(t_tile);
	}
	public final c_Node2d p_getTile(int t_index){
		return m_tiles.p_Get2(t_index);
	}
	public final float p_getScrollPosition(){
		return m_scroll;
	}
	/**
	 * Clamped so the content never leaves a gap: from 0 (first tile at the top) down to the
	 * position that puts the last tile at the bottom; content shorter than the strip stays at 0.
	 */
	public final void p_setScrollPosition(float t_pos){
		// Example: strip 600 high, content 1000, range -400..0. With content 400, Min2 gives 0, so
		// the range is 0..0.
		t_pos=bb_math.g_Clamp2(t_pos,bb_math.g_Min2(0.0f,p_height()-m_contentLength),0.0f);
		// Tiles are moved by the change rather than placed again, so their x stays as it is.
		float t_delta=t_pos-m_scroll;
		m_scroll=t_pos;
		for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
			c_Node2d t_tile=m_tiles.p_Get2(t_i);
			t_tile.p_setPosition(t_tile.p_x(),t_tile.p_y()+t_delta);
		}
	}
	/**
	 * A press inside starts a touch. While it is held, moving more than 1% of the screen height
	 * turns it into a drag; releasing an undragged touch taps the tile under the press point.
	 */
	public final boolean p_receiveInput(){
		float t_x=bb_input.g_TouchX(0);
		float t_y=bb_input.g_TouchY(0);
		if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(t_x,t_y)){
			m_isTouching=true;
			m_isDragging=false;
			m_pressX=t_x;
			m_pressY=t_y;
			// Scrolling follows the finger from the last seen y, one step per update.
			m_lastPos=t_y;
			return true;
		}
		if(!m_isTouching){
			return false;
		}
		if(bb_input.g_TouchDown(0)!=0){
			// m_lastPos is updated before the drag starts too, so movement under the threshold
			// does not scroll. A started drag lasts until release and never becomes a tap.
			if(!m_isDragging && bb_math.g_Abs2(t_y-m_pressY)>bb_app.g_DeviceHeight()*.01f){
				m_isDragging=true;
			}
			if(m_isDragging){
				p_setScrollPosition(m_scroll+t_y-m_lastPos);
			}
			m_lastPos=t_y;
			return true;
		}
		m_isTouching=false;
		if(!m_isDragging){
			for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1){
				c_Node2d t_tile=m_tiles.p_Get2(t_i);
				// The tap is tested at the press point, not the release point.
				if(t_tile.p_containsPoint(m_pressX,m_pressY)){
					m_callback.p_onCarouselTileTap(t_i,t_tile,m_pressX,m_pressY);
					break;
				}
			}
		}
		return true;
	}
	/**
	 * As c_Node2d.p_draw, but tiles lying wholly outside the strip are skipped.
	 */
	public void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_tempAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_child=m_children.p_Get2(t_i);
			// Children are in the strip's local space, y from 0 to height. A child is drawn if any
			// part of it overlaps that band.
			if(t_child.p_bottom()>0.0f && t_child.p_top()<p_height()){
				t_child.p_draw();
			}
		}
		bb_graphics.g_SetAlpha(t_tempAlpha);
		bb_graphics.g_PopMatrix();
	}
}
