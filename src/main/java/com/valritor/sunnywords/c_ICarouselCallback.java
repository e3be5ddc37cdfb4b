/*
 * Receives taps on carousel tiles: tile index, tile node and touch coordinates.
 */
package com.valritor.sunnywords;

interface c_ICarouselCallback{
	void p_onCarouselTileTap(int t_index,c_Node2d t_tile,float t_x,float t_y);
}
