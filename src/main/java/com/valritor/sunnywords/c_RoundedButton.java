/*
 * Button node drawn as a rounded rectangle, with an optional base rectangle shifted down behind it
 * and a centred label fitted inside. A colour array is applied only when it has three components.
 */
package com.valritor.sunnywords;

class c_RoundedButton extends c_Node2d {
	float m_relTextHeight = 0.0f;
	c_RoundedRectangle m_bg = null;
	c_Label m_lbl = null;
	
	public final void p_setText( String text ) {
		
		m_lbl.p_setText2( text, "" );
		// Fits the label to m_relTextHeight of the button height, capped at 90% of its width; the
		// label is created at size 1 and depends on this scaling.
		float sx = bb_math.g_Min2( this.p_height() * m_relTextHeight / m_lbl.p_height(),this.p_width() * 0.9f / m_lbl.p_width() );
		m_lbl.p_resizeBy2( sx, true, true );
	}
	
	public final c_RoundedButton m_RoundedButton_new( float width,float height,String text,c_BitmapFont font,int[] textColor,int[] bgColor,int[] bgBottomColor,float radius,float relTextHeight ) {
		super.m_Node2d_new();
		this.p_setSize( width,height, true, true );
		
		m_relTextHeight = relTextHeight;
		
		// The base rectangle is added first, so it draws behind m_bg and shows only as a lip below
		// it.
		if( bb_std_lang.length(bgBottomColor) == 3 ){//draw the bottom side of the button, slightly shifted down
			// The corner radius is a fraction of the height: 0.2 on a 25-high button gives 5.
			c_RoundedRectangle bgs = new c_RoundedRectangle().m_RoundedRectangle_new( width, height, height * radius, bgBottomColor, false );
			bgs.p_setPosition( width * 0.5f, height * 0.55f );

			this.p_addChild(bgs);
		}

		m_bg = new c_RoundedRectangle().m_RoundedRectangle_new( width, height, height * radius, bgColor, false );
		m_bg.p_setPosition( width / 2.0f, height / 2.0f );
		this.p_addChild(m_bg);
		
		m_lbl = new c_Label().m_Label_new( "", font, 1.0f, 1, false, false, 0, 0, "" );
		this.p_setText(text);
		m_lbl.p_setPosition( width / 2.0f, height * 0.54f );
		// A white text colour is skipped, leaving the label's own colour.
		if( bb_std_lang.length(textColor) == 3 && !c_ArrayUtil2.m_areEqual( textColor, c_UIGraphics.m_COLOR_WHITE ) ){
			m_lbl.p_setColor2( textColor );
		}
		this.p_addChild(m_lbl);
		return this;
	}
	public final c_RoundedButton m_RoundedButton_new2() {
		super.m_Node2d_new();
		return this;
	}
}
