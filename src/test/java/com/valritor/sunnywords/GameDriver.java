package com.valritor.sunnywords;

import java.nio.file.Files;
import java.nio.file.Path;

/** Starts the game through the host in its own state folder and taps nodes where a player would. */
class GameDriver{
	final Path dir;
	Host host;
	GameDriver(){
		try{
			dir=Files.createTempDirectory("game-state");
		}catch(java.io.IOException e){
			throw new RuntimeException(e);
		}
	}
	/** A start (or restart) of the game on this driver's saved state. */
	Host start(){
		// Set before every start, so a restart reads this folder even after another driver has set
		// the property.
		System.setProperty("game.state.dir",dir.toString());
		host=new Host(540,960);
		host.start();
		host.step(2);
		return host;
	}
	/** A fresh game that has already chosen language id t_lang and shows the title screen. */
	Host startIn(int t_lang){
		start();
		// The language is saved, then the game is restarted, so it opens on the title screen as
		// for a returning player.
		c_ProgressManager.m_setLanguage(t_lang);
		c_ProgressManager.m_saveData(false);
		return start();
	}
	c_Scene scene(){
		return bb_director.g_currentScene;
	}
	void tap(c_Node2d t_node){
		// Taps the node's centre in scene coordinates. 30 frames (500 ms) let tweens and scene
		// changes finish.
		c_Point t_p=t_node.p_toScene(t_node.p_width()*0.5f,t_node.p_height()*0.5f);
		host.tap(t_p.m_x,t_p.m_y);
		host.step(30);
	}
}
