package com.valritor.sunnywords;

/**
 * Shared UI constants: greys (RGB), the nine-slice insets of "nuts_square_rounded_256.png" and the
 * safe band height.
 */
class c_UIGraphics{
	/**
	 * Red, green, blue from 0 to 255. These arrays are shared statics, so writing to one changes
	 * that colour everywhere.
	 */
	static int[] m_COLOR_WHITE=new int[]{255,255,255};
	static int[] m_COLOR_GREY_48=new int[]{48,48,48};
	static int[] m_COLOR_GREY_64=new int[]{64,64,64};
	static int[] m_COLOR_GREY_96=new int[]{96,96,96};
	static int[] m_COLOR_GREY_192=new int[]{192,192,192};
	static int[] m_COLOR_GREY_224=new int[]{224,224,224};
	/**
	 * Left, top, right and bottom insets in pixels of the 256 px rounded square: the corners.
	 */
	static c_RectF m_SQUARE_ROUNDED_SLICES=new c_RectF().m_RectF_new2(64.0f,64.0f,64.0f,64.0f);
	/**
	 * Height of the safe band: the device height, capped so that the band is no taller than a
	 * 9:20 phone of the device's width (taller screens keep a margin above and below).
	 */
	public static float m_SAFE_HEIGHT(){
		// Example: a 1080 x 2600 device gives min(2600, 1080*20/9 = 2400) = 2400, and a 1080 x
		// 1920 device gives 1920.
		return bb_math.g_Min2(bb_app.g_DeviceHeight(),bb_app.g_DeviceWidth()*20.0f/9.0f);
	}
}
