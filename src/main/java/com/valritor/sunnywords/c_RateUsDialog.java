/*
 * Popup asking the player to rate the game, with a message label and two buttons, rate and close,
 * whose indexes 0 and 1 go to the dialog callback when tapped. The message and header depend on
 * bb_.g_ratingInvitationMode, and the layout is sized from the dialog size and the safe screen
 * height.
 */
package com.valritor.sunnywords;

class c_RateUsDialog extends c_Popup {

	c_Label m_helpLabel = null;
	c_RoundedButton[] m_buttons = new c_RoundedButton[] {
		null,
		null
	};
	
	public final c_RateUsDialog m_RateUsDialog_new( float width,float height,String title,c_IDialogCallback callback ) {
		super.m_Popup_new( width,height,title,callback );
		// Scale that makes the text 3.5% of the safe height: the target height, times the global
		// multiplier, divided by the font's own height.
		float fh = c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/bb_.g_thinFont.p_GetFontHeight();
		String text = c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		String invitation;
		// Mode 0 offers coins and puts c_BonusManager.m_COINS_FOR_RATING into the text. Any other
		// mode uses the free wording and also replaces the header with the rate label.
		if( bb_.g_ratingInvitationMode == 0 ){
			invitation = c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId];
			final String[] sparams = { String.valueOf( c_BonusManager.m_COINS_FOR_RATING ) };
			invitation = bb_utilities.g_formatString(invitation, sparams);
			text = text + invitation;
		}else{
			invitation = c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			text = text + invitation;
			m_headerLabel.p_setText2( c_UIText.m_rate[bb_director.g_uiLanguageId], "" );
		}
		
		m_helpLabel = new c_Label().m_Label_new( text, bb_.g_thinFont, fh, 2, false, false, width * 0.9f, 0, "" );

		m_helpLabel.p_setPosition( width * 0.5f, height * 0.40f );
		m_helpLabel.p_setColor2( c_ImageManager.m_COLOR_DIALOG_TEXT );
		this.p_addChild( m_helpLabel );
		
		final float[] ybuttons = new float[] { 0.69f, 0.85f };
		final String[] texts = new String[] { c_UIText.m_rate[bb_director.g_uiLanguageId], c_UIText.m_close[bb_director.g_uiLanguageId] };
		final int[][] colors = new int[][] { c_ImageManager.m_COLOR_DIALOG_RATE_BUTTON, c_ImageManager.m_COLOR_DIALOG_CLOSE_RATE_BUTTON };
		// The arrays above are indexed by k, so button 0 is rate and button 1 is close, and that
		// index is what the callback receives.
		for( int k = 0; k<bb_std_lang.length(m_buttons); k=k+1 ){
		
			float bw = 100;
			float bh = 25;
			m_buttons[k] = new c_RoundedButton().m_RoundedButton_new( bw,bh,texts[k],bb_.g_thinFont,bb_std_lang.emptyIntArray,colors[k], bb_std_lang.emptyIntArray,0.2f,0.8f );
			// Scales the button so its height is 5.5% of the safe height, but keeps its width
			// within 80% of the dialog. A safe height of 1000 gives 55/25 = 2.2, but a 200-wide
			// dialog caps it at 160/100 = 1.6.
			float sx = bb_math.g_Min2( c_UIGraphics.m_SAFE_HEIGHT() * 0.055f / m_buttons[k].p_height(), 0.8f * width / m_buttons[k].p_width() );
			m_buttons[k].p_resizeBy2( sx, true, true );
			m_buttons[k].p_setPosition(width * 0.5f, ybuttons[k] * height);
			this.p_addChild(m_buttons[k]);
		}
		
		return this;
	}
	
	public final c_RateUsDialog m_RateUsDialog_new2() {
		super.m_Popup_new2();
		return this;
	}
	
	public final boolean p_receiveInput() {
		// The base popup gets the input first; only touches it does not claim are tested against
		// the buttons.
		if( super.p_receiveInput() ){
			return true;
		}
					
		if( bb_input.g_TouchHit(0) != 0 ){
			final float x = bb_input.g_TouchX(0);
			final float y = bb_input.g_TouchY(0);
			for( int k = 0; k<bb_std_lang.length(m_buttons); k=k+1 ){
				if( m_buttons[k].p_containsPoint(x,y) ){
					bb_director.g_soundManager.p_playSound( 0, -1, 1.0f );
					// The dialog is hidden before the callback runs, and the touch is reported as
					// consumed.
					this.p_show(false);
					m_callback.p_onButtonPressed(this, k);
					return true;
				}
			}
		}
		
		return false;
	}
	
}
