/*
 * Popup that warns about erasing progress and offers two buttons, reset at index 0 and cancel at
 * index 1. A tap on either hides the dialog and passes the index to the callback.
 */
package com.valritor.sunnywords;

class c_ResetDialog extends c_Popup {

	c_RoundedButton[] m_buttons = new c_RoundedButton[] {
		null,
		null
	};
	
	public final c_ResetDialog m_ResetDialog_new( float width,float height,String title,c_IDialogCallback callback ) {
		super.m_Popup_new( width,height,title,callback );
		// Scale that makes the warning text 3.5% of the safe height, relative to the font's own
		// height and the global multiplier.
		float fh = c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/bb_.g_thinFont.p_GetFontHeight();
		c_Label helpLabel = new c_Label().m_Label_new( c_UIText.m_eraseWarning[bb_director.g_uiLanguageId], bb_.g_thinFont, fh, 2, false, false, width * 0.9f, 0, "" );
		helpLabel.p_setPosition( width * 0.5f, height * 0.32f );
		helpLabel.p_setColor2( c_ImageManager.m_COLOR_DIALOG_TEXT );
		this.p_addChild( helpLabel );
		
		//buttons
		m_buttons[0] = ( new c_RoundedButton().m_RoundedButton_new( 100.0f,25.0f,c_UIText.m_reset[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_DIALOG_RESET_BUTTON,bb_std_lang.emptyIntArray,0.2f,0.8f ) );
		m_buttons[1] = ( new c_RoundedButton().m_RoundedButton_new( 100.0f,25.0f,c_UIText.m_cancel[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_DIALOG_CANCEL_BUTTON,bb_std_lang.emptyIntArray,0.2f,0.8f ) );
		
		// The scale is the smaller of two: the one that makes the height 5.5% of the safe height,
		// and the one that keeps the width within 80% of the dialog width.
		m_buttons[0].p_resizeBy2( bb_math.g_Min2( c_UIGraphics.m_SAFE_HEIGHT() * 0.055f / m_buttons[0].p_height(), 0.8f * width / m_buttons[0].p_width() ), true, true );
		m_buttons[0].p_setPosition( width / 2.0f, 0.62f * height );
		this.p_addChild( m_buttons[0] );
		
		m_buttons[1].p_resizeBy2( bb_math.g_Min2( c_UIGraphics.m_SAFE_HEIGHT() * 0.055f / m_buttons[1].p_height(), 0.8f * width / m_buttons[1].p_width() ), true, true );
		m_buttons[1].p_setPosition( width / 2.0f, 0.82f * height );
		this.p_addChild( m_buttons[1] );
		
		return this;
	}
	
	public final c_ResetDialog m_ResetDialog_new2() {
		super.m_Popup_new2();
		return this;
	}

	public final boolean p_receiveInput() {
		// Input goes to the base popup first; if it claims the input, the buttons are not checked.
		if( super.p_receiveInput() ){
			return true;
		}
					
		if( bb_input.g_TouchHit(0) != 0 ){
			final float x = bb_input.g_TouchX(0);
			final float y = bb_input.g_TouchY(0);
			for( int k = 0; k<bb_std_lang.length(m_buttons); k=k+1 ){
				// The first button in index order that contains the touch wins, and the dialog is
				// hidden before the callback is told which one it was.
				if( m_buttons[k].p_containsPoint(x,y) ){
					bb_director.g_soundManager.p_playSound( 0, -1, 1.0f );
					this.p_show(false);
					m_callback.p_onButtonPressed(this, k);
					return true;
				}
			}
		}
		
		return false;
	}
}
