/*
 * Holds static colour constants as three-int RGB arrays and, in m_PALETTE and
 * m_PALETTE_SE_FLOWERS, lists of such arrays that code can pick from by index;
 * m_SQUARE_ROUNDED_SLICES reuses the slice rectangle of c_UIGraphics instead of defining its own.
 */
package com.valritor.sunnywords;

/**
 * Game colours (RGB 0..255) for a light theme; white sprites are tinted with them.
 */
class c_ImageManager{
	static boolean m_isNightMode=false;
	/**
	 * Each colour is one shared static array, so writing an element changes that colour for every
	 * later reader.
	 */
	static int[] m_COLOR_SE_BLUE=new int[]{84,156,232};
	static int[] m_COLOR_SE_MID_BLUE=new int[]{48,110,190};
	static int[] m_COLOR_SE_DARK_BLUE=new int[]{24,62,122};
	static int[] m_COLOR_SE_RED=new int[]{230,80,70};
	static int[] m_COIN_COLOR=new int[]{255,193,7};
	static int[] m_COLOR_GRID_CURSOR=new int[]{255,200,60};
	static int[] m_COLOR_GRID_MARKER_IN_FOCUS=new int[]{255,160,40};
	static int[] m_COLOR_GRID_MARKER_REGULAR=new int[]{170,200,235};
	static int[] m_COLOR_HDR_BACK_ARROW=new int[]{48,110,190};
	static int[] m_COLOR_HDR_LEVEL_LABEL=new int[]{60,60,60};
	static int[] m_COLOR_HDR_SOLVED_COUNT_LABEL=new int[]{120,120,120};
	/**
	 * Normal, selected and locked keyboard text use dark grey, the blue of m_COLOR_SE_MID_BLUE,
	 * and light grey.
	 */
	static int[] m_COLOR_KBD_TEXT_NORMAL=new int[]{48,48,48};
	static int[] m_COLOR_KBD_TEXT_SELECTED=new int[]{48,110,190};
	static int[] m_COLOR_KBD_TEXT_LOCKED=new int[]{150,150,150};
	static int[] m_COLOR_LANG_BUTTON_TEXT=new int[]{48,110,190};
	static int[] m_COLOR_PHRASE_RESET_BUTTON=new int[]{245,150,50};
	static int[] m_COLOR_PIC_FRAME=new int[]{255,204,92};
	static int[] m_COLOR_DIALOG_HEADER_BG=new int[]{48,110,190};
	static int[] m_COLOR_DIALOG_HEADER_TEXT=new int[]{255,255,255};
	static int[] m_COLOR_DIALOG_CLOSE_CROSS=new int[]{255,255,255};
	static int[] m_COLOR_DIALOG_TEXT=new int[]{64,64,64};
	static int[] m_COLOR_DIALOG_RATE_BUTTON=new int[]{76,175,80};
	/**
	 * m_COLOR_DIALOG_CLOSE_RATE_BUTTON and m_COLOR_DIALOG_CANCEL_BUTTON hold the same grey, and
	 * the reset button repeats m_COLOR_SE_RED.
	 */
	static int[] m_COLOR_DIALOG_CLOSE_RATE_BUTTON=new int[]{158,158,158};
	static int[] m_COLOR_DIALOG_RESET_BUTTON=new int[]{230,80,70};
	static int[] m_COLOR_DIALOG_CANCEL_BUTTON=new int[]{158,158,158};
	/**
	 * Level tiles, help buttons and particles.
	 */
	static int[][] m_PALETTE=new int[][]{{255,179,0},{244,81,30},{67,160,71},{30,136,229},{142,36,170},{0,172,193}};
	/**
	 * Solved puzzle icons.
	 */
	static int[][] m_PALETTE_SE_FLOWERS=new int[][]{{236,64,122},{255,167,38},{126,87,194},{38,166,154}};
	/**
	 * "images/square_rounded.png" is cut like the 256 px rounded square.
	 */
	static c_RectF m_SQUARE_ROUNDED_SLICES=c_UIGraphics.m_SQUARE_ROUNDED_SLICES;
}
