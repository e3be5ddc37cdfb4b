/*
 * Level selection screen: a header, a vertical carousel of c_LevelTile entries and a hidden coin
 * purchase dialog over a full-height background. Input goes to the base scene, then an open popup
 * or dialog, the back key, the carousel and, on a touch, the header. A dialog button sends a
 * purchase request; p_onPurchaseComplete reports the outcome in a reused c_TextPopup. Tapping an
 * unlocked tile opens its puzzle and records the level in the static m_lastPlayedLevel.
 */
package com.valritor.sunnywords;

class c_LevelScene extends c_Scene implements c_ICarouselCallback, c_ICoinCounterCallback, c_IDialogCallback, c_IPurchaseListener
{
	c_HeaderArea m_headerArea = null;
	c_Carousel m_levelList = null;
	int m_bgColorIndex = 0;
	boolean m_isLeftTile = true;
	c_PurchaseDialog m_coinPurchaseDialog = null;
	c_TextPopup m_msgPopup = null;
	c_Shade m_dlgShade = null;
	static int m_lastPlayedLevel = 0;
	
	public final void p_addTilesToCarousel()
	{
		// Starts at the current tile count, so a later call only appends tiles for levels added
		// since.
		int firstIndex = m_levelList.m_tiles.p_Size();
		for(int i = firstIndex; i < bb_.g_puzzleManager.p_getLevelCount(); i = i + 1)
		{
			m_bgColorIndex = bb_utilities.g_wrapNumber(m_bgColorIndex, 0, bb_std_lang.length(c_ImageManager.m_PALETTE) - 1);
			c_LevelTile tile = new c_LevelTile().m_LevelTile_new(i, m_levelList.p_width());
			m_levelList.p_addTile(tile);
			m_isLeftTile = !m_isLeftTile;
			m_bgColorIndex = bb_utilities.g_wrapNumber(m_bgColorIndex + 1, 0, bb_std_lang.length(c_ImageManager.m_PALETTE) - 1);
		}
	}
	
	public final void p_scrollToTile(c_LevelTile tile)
	{
		// Scene position of the tile's local point (0, height).
		c_Point pos = tile.p_toScene(0.0f, tile.p_height());
		if (pos.m_y > p_safeBottomY())
		{
			// Scrolls by exactly the overflow: the point at 1200 with safe bottom 1000 lowers the
			// scroll position by 200.
			m_levelList.p_setScrollPosition(m_levelList.p_getScrollPosition() - (pos.m_y - p_safeBottomY()));
		}
	}
	
	//Scroll so that the first locked level, or the last level if it is not complete, is visible
	public final void p_setInitialScrollPosition()
	{
		// Stops at the first locked tile; with none locked it scrolls only if the last tile is
		// incomplete, so a fully complete list stays put.
		for(int i = 0; i < m_levelList.m_tiles.p_Size(); i = i + 1)
		{
			c_LevelTile tile = bb_std_lang.as(c_LevelTile.class, m_levelList.p_getTile(i));
			if (tile.m_isLocked)
			{
				p_scrollToTile(tile);
				break;
			}
			else if (i == m_levelList.m_tiles.p_Size() - 1 && !tile.m_isComplete)
			{
				p_scrollToTile(tile);
				break;
			}
		}
	}
	
	public final c_LevelScene m_LevelScene_new()
	{
		super.m_Scene_new();
		c_Sprite background = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_levels.jpg", "", 1, c_Image.m_DefaultFlags));
		background.p_resizeBy2(p_height() / background.p_height(), true, true);
		background.p_setPosition(p_width()* .5f, p_height()* .5f);
		p_addChild2(background, -2);
		m_headerArea = new c_HeaderArea().m_HeaderArea_new(p_width(), p_safeHeight() * .065f, this);
		m_headerArea.p_setAnchorPoint(0.0f, 0.0f);
		m_headerArea.p_setPosition(0.0f, p_safeTopY());
		p_addChild2(m_headerArea, 1);
		float carouselWidth = p_width() * .7f;
		// A 1080×1920 screen has ratio 0.5625, so width is 756; at ratio 0.75 it would be half the
		// width.
		if (p_width() / p_height() >= .7f)
		{
			carouselWidth = p_width() * .5f;
		}
		// Fills the safe area below the header and its 12% gap, keeping 2% of safe height free at
		// the bottom.
		m_levelList = new c_Carousel().m_Carousel_new(0, this, carouselWidth, p_safeHeight() - m_headerArea.p_height() * 1.12f - p_safeHeight() * .02f, true);
		m_levelList.p_setAnchorPoint(.5f, 0.0f);
		m_levelList.p_setPosition(p_width()* .5f, p_safeTopY() + m_headerArea.p_height() * 1.12f);
		p_addChild(m_levelList);
		// Tiles must exist before p_setInitialScrollPosition walks them.
		p_addTilesToCarousel();
		p_setInitialScrollPosition();
		m_coinPurchaseDialog = new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight() * .45f, p_safeHeight() * .45f, c_UIText.m_getCoins[bb_director.g_uiLanguageId], 0, this, c_BonusManager.m_canShowRewardedAds());
		m_coinPurchaseDialog.p_setPosition(p_width()* .5f, p_safeTopY() + p_safeHeight()* .5f);
		// Hidden until p_showPurchaseDialog; drawn above the shade at z-order 8.
		m_coinPurchaseDialog.p_visible2(false);
		p_addChild2(m_coinPurchaseDialog, 12);
		return this;
	}
	
	public final void p_exitScene()
	{
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
	}
	
	public final boolean p_receiveInput()
	{
		if (super.p_receiveInput())
		{
			return true;
		}
		//Handle messages
		if (m_msgPopup != null && m_msgPopup.p_visible())
		{
			// A visible popup, then a visible dialog, takes all input, so back key, carousel and
			// header are skipped meanwhile.
			return m_msgPopup.p_receiveInput();
		}
		//Handle dialog
		if (m_coinPurchaseDialog != null && m_coinPurchaseDialog.p_visible())
		{
			return m_coinPurchaseDialog.p_receiveInput();
		}
		if (bb_input.g_KeyHit(27) != 0 || bb_input.g_JoyHit(6, 0) != 0 || bb_director.g_activity.p_isBackPressed(false))
		{
			p_exitScene();
			return true;
		}
		if (m_levelList.p_receiveInput())
		{
			return true;
		}
		if (bb_input.g_TouchHit(0) != 0)
		{
			if (m_headerArea.p_receiveInput())
			{
				return true;
			}
		}
		return false;
	}
	
	public final void p_onCarouselTileTap(int index, c_Node2d tile, float x, float y)
	{
		c_LevelTile levelTile = bb_std_lang.as(c_LevelTile.class, tile);
		if (levelTile.m_isLocked)
		{
			return;
		}
		// p_processTouchAt switches scene only when the point hits the tile; only then are the
		// sound and level recorded.
		if (levelTile.p_processTouchAt(x, y))
		{
			bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
			m_lastPlayedLevel = levelTile.m_index;
		}
	}
	
	public final void p_showPurchaseDialog(int currencyId)
	{
		// Only currency 0 has a dialog here; other ids do nothing.
		if (currencyId == 0)
		{
			m_coinPurchaseDialog.p_show(true);
		}
	}
	
	public final void p_initPurchaseRequest(int sku, int currencyId)
	{
		String purchaseId = bb_.g_currencyManager.p_getSku(currencyId, sku);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(purchaseId);
	}
	
	public final void p_onButtonPressed(c_Popup popup, int buttonId)
	{
		if (popup == m_coinPurchaseDialog)
		{
			// Button ids index the currency-0 price list; ids outside it start no purchase.
			if (buttonId >= 0 && buttonId < bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[0]))
			{
				p_initPurchaseRequest(buttonId, 0);
			}
		}
	}
	
	public final void p_onPurchaseComplete(int response, c_Product product, int sku, String msg)
	{
		// Responses 0, 2 and 3 use their own m_iapMsg entry, 1 shows nothing, and any other value
		// shows entry 4 under the error title.
		if (response == 0)
		{
			m_msgPopup = p_showPopup(m_msgPopup, c_UIText.m_success[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][response], 15);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0), 0);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(1), 1);
			bb_director.g_soundManager.p_playSound(5, -1, 1.0f);
		}
		else if (response == 3)
		{
			m_msgPopup = p_showPopup(m_msgPopup, c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][response], 15);
		}
		else if (response == 1)
		{
		}
		else if (response == 2)
		{
			m_msgPopup = p_showPopup(m_msgPopup, c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][response], 15);
		}
		else
		{
			m_msgPopup = p_showPopup(m_msgPopup, c_UIText.m_error[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4], 15);
		}
	}
	
	public final void p_onRestorePurchasesComplete(int response, c_Product[] products)
	{
	}
	
	public final void p_showDialogShade(boolean show)
	{
		// Created lazily, hidden and scene-sized; later calls only toggle it.
		if (m_dlgShade == null)
		{
			m_dlgShade = new c_Shade().m_Shade_new(true);
			m_dlgShade.p_setSize(p_width(), p_height(), true, true);
			m_dlgShade.p_setPosition(p_width()* .5f, p_height()* .5f);
			p_addChild2(m_dlgShade, 8);
			m_dlgShade.p_visible2(false);
		}
		m_dlgShade.p_show(show);
	}
	
	public final c_TextPopup p_showPopup(c_TextPopup popup, String title, String msg, int zOrder)
	{
		// Created on first use, later reused with new text only; callers must keep the returned
		// instance, as m_msgPopup does.
		if (popup == null)
		{
			popup = new c_TextPopup().m_TextPopup_new(p_safeHeight() * .4f, p_safeHeight() * .3f, title, msg, this,.035f);
			popup.p_setPosition(p_width()* .5f, p_safeTopY() + p_safeHeight()* .5f);
			popup.p_visible2(false);
			p_addChild2(popup, zOrder);
		}
		else
		{
			popup.p_setMsg(title, msg);
		}
		popup.p_show(true);
		return popup;
	}
}
