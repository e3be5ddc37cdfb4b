/*
 * Rounded rectangle built from two overlapping white square sprites that form a cross, plus circle
 * sprites at the corners, all tinted together by p_setColor2.
 */
package com.valritor.sunnywords;

class c_RoundedRectangle extends c_Node2d {
	c_Sprite[] m_bg = new c_Sprite[] {
		null,
		null
	};
	c_Sprite[] m_circles = new c_Sprite[0];
	
	public final c_RoundedRectangle m_RoundedRectangle_new( float width,float height,float radius,int[] color,boolean roundTop ) {
		super.m_Node2d_new();
		this.p_setSize( width,height, true, true );
		
		m_bg[0] = ( new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "nuts_square_white_16.png","", 1, c_Image.m_DefaultFlags ) ) );
		// Full-height middle strip, narrowed by one radius on each side to leave room for the
		// corner circles.
		m_bg[0].p_setSize( width-radius*2,height, true, true );
		m_bg[0].p_setPosition( width/2.0f, height/2.0f );
		this.p_addChild( m_bg[0] );
		
		m_bg[1] = ( new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "nuts_square_white_16.png","", 1, c_Image.m_DefaultFlags ) ) );
		// With roundTop the wide strip loses only the top radius; anchored at the bottom, it spans
		// from radius down to height.
		if( roundTop ){
			m_bg[1].p_setSize( width,height-radius, true, true );
		}else{
			m_bg[1].p_setSize( width,height-radius*2, true, true );
		}
		
		if( roundTop ){
			m_bg[1].p_setAnchorPoint( 0.5f, 1.0f );
			m_bg[1].p_setPosition( width/2.0f, height );
		}else{
			m_bg[1].p_setPosition( width/2.0f, height/2.0f );
		}
		
		this.p_addChild( m_bg[1] );
		
		int ncircles = 4;
		// With roundTop only the top two corners get circles, taken from the first two entries of
		// the position arrays below.
		if( roundTop != false ){
			ncircles = 2;
		}
		
		//create the circles
		m_circles = new c_Sprite[ncircles];
		
		float[] xcircles = new float[] { radius, width - radius, width - radius, radius };
		// With width 100, height 25 and radius 5, the strips are 90 by 25 and 100 by 15, and the
		// circles are 10 across, centred at (5,5), (95,5), (95,20) and (5,20).
		float[] ycircles = new float[] { radius, radius, height - radius, height - radius };
		for( int k = 0; k<bb_std_lang.length(m_circles); k=k+1 ){
			m_circles[k] = ( new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "nuts_circle_white_256.png","", 1, c_Image.m_DefaultFlags ) ) );
			m_circles[k].p_setSize( radius*2, radius*2, true, true );
			m_circles[k].p_setPosition( xcircles[k], ycircles[k] );
			this.p_addChild( m_circles[k] );
		}
		
		// Must come after the sprites exist, since p_setColor2 tints each of them.
		this.p_setColor2( color );
		return this;
	}
	
	public final c_RoundedRectangle m_RoundedRectangle_new2() {
		super.m_Node2d_new();
		return this;
	}
	
	public final void p_setColor2( int[] c ) {
		// A colour that does not have three components, or that is white, leaves the sprites as
		// they are.
		if( bb_std_lang.length(c) != 3 || c_ArrayUtil2.m_areEqual( c_UIGraphics.m_COLOR_WHITE, c ) ){
			return;
		}
		
		for( int k = 0; k<bb_std_lang.length(m_bg); k=k+1 ){
			m_bg[k].p_setColor2( c );
		}
		
		for( int k2 = 0; k2<bb_std_lang.length(m_circles); k2=k2+1 ){
			m_circles[k2].p_setColor2( c );
		}

	}
}
