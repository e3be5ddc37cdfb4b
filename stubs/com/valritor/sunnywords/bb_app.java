// Stands in for mojo.app: device, clock, data files and state as the Host provides them.
package com.valritor.sunnywords;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	static c_App g__app;
	static int m_width;
	static int m_height;
	static int m_millis;
	static boolean m_ended;
	static int m_updateRate;
	static void m_reset(int t_width,int t_height){
		g__app=null;
		m_width=t_width;
		m_height=t_height;
		m_millis=0;
		m_ended=false;
		m_updateRate=60;
	}
	public static int g_DeviceWidth(){
		return m_width;
	}
	public static int g_DeviceHeight(){
		return m_height;
	}
	/** Host clock: ms since start. */
	public static int g_Millisecs(){
		return m_millis;
	}
	/** A data file (classpath resource) as UTF-8 text, "" when missing. */
	public static String g_LoadString(String t_path){
		try(InputStream t_in=bb_app.class.getClassLoader().getResourceAsStream(t_path)){
			return t_in==null?"":new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
		}catch(java.io.IOException t_e){
			return "";
		}
	}
	static Path m_stateFile(){
		return Paths.get(System.getProperty("game.state.dir",System.getProperty("user.home")+"/.wordgame"),"state.txt");
	}
	public static String g_LoadState(){
		try{
			Path t_file=m_stateFile();
			return Files.exists(t_file)?Files.readString(t_file,StandardCharsets.UTF_8):"";
		}catch(java.io.IOException t_e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		try{
			Path t_file=m_stateFile();
			Files.createDirectories(t_file.getParent());
			Files.writeString(t_file,t_state,StandardCharsets.UTF_8);
		}catch(java.io.IOException t_e){
			throw new java.io.UncheckedIOException(t_e);
		}
		return 0;
	}
	/** The host stops after the current frame. */
	public static int g_EndApp(){
		m_ended=true;
		return 0;
	}
	/** No browser here: the URL is printed. */
	public static int g_OpenUrl(String t_url){
		System.out.println("OpenUrl: "+t_url);
		return 0;
	}
	/** Updates per second of the Host's real-time loop. */
	public static int g_SetUpdateRate(int t_hertz){
		m_updateRate=t_hertz;
		return 0;
	}
}
