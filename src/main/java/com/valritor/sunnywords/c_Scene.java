package com.valritor.sunnywords;

/**
 * Root node of a screen: covers the device with its top-left at the origin. Layout uses the safe
 * band, the screen's centred middle part of at most a phone's aspect.
 */
class c_Scene extends c_Node2d{
	public c_Scene m_Scene_new(){
		super.m_Node2d_new();
		m__scene=this;
		// The top-left anchor with the device size makes the scene cover the screen from 0,0.
		p_setAnchorPoint(0.0f,0.0f);
		p_setSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),true,true);
		return this;
	}
	public float p_safeHeight(){
		return c_UIGraphics.m_SAFE_HEIGHT();
	}
	public float p_safeTopY(){
		// The safe band is centred vertically; e.g. height 2000 and safe 1600 give top 200 and
		// bottom 1800.
		return (p_height()-p_safeHeight())*0.5f;
	}
	public float p_safeBottomY(){
		return p_safeTopY()+p_safeHeight();
	}
	/**
	 * Scenes override this; the base consumes nothing.
	 */
	public boolean p_receiveInput(){
		return false;
	}
	/**
	 * Called when the app comes back to the front; true when the scene handled it.
	 */
	public boolean p_onResume(){
		return false;
	}
}
