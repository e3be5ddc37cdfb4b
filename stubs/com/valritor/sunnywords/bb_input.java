// Stands in for mojo.input: touch and key state the Host applies before each update.
package com.valritor.sunnywords;

import java.util.Arrays;

class bb_input{
	static int[] m_touchHits=new int[32];
	static boolean[] m_touchDown=new boolean[32];
	static float[] m_touchX=new float[32];
	static float[] m_touchY=new float[32];
	static int[] m_keyHits=new int[512];
	static void m_reset(){
		m_clearHits();
		Arrays.fill(m_touchDown,false);
		Arrays.fill(m_touchX,0);
		Arrays.fill(m_touchY,0);
	}
	static void m_clearHits(){
		Arrays.fill(m_touchHits,0);
		Arrays.fill(m_keyHits,0);
	}
	static void m_press(int t_index,float t_x,float t_y){
		m_touchHits[t_index]+=1;
		m_touchDown[t_index]=true;
		m_move(t_index,t_x,t_y);
	}
	static void m_move(int t_index,float t_x,float t_y){
		m_touchX[t_index]=t_x;
		m_touchY[t_index]=t_y;
	}
	static void m_release(int t_index){
		m_touchDown[t_index]=false;
	}
	/** Presses since the previous update. */
	public static int g_TouchHit(int t_index){
		return m_touchHits[t_index];
	}
	public static int g_TouchDown(int t_index){
		return m_touchDown[t_index]?1:0;
	}
	public static float g_TouchX(int t_index){
		return m_touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return m_touchY[t_index];
	}
	public static int g_KeyHit(int t_key){
		return m_keyHits[t_key];
	}
	/** No joystick on this host. */
	public static int g_JoyHit(int t_joy,int t_unit){
		// Always 0 in this stub, whereas mojo's JoyHit counts presses of the given joystick
		// button.
		return 0;
	}
}
