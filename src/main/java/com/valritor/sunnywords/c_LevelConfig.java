/*
 * Holds one level's puzzle list and the id it was given in the configuration.
 */
package com.valritor.sunnywords;

class c_LevelConfig
{
	c_ArrayList2 m_puzzles = null;
	String m_idInConfig = "";
	
	public final c_LevelConfig m_LevelConfig_new(c_ArrayList2 puzzles, String idInConfig)
	{
		m_puzzles = puzzles;
		m_idInConfig = idInConfig;
		return this;
	}

	public final c_LevelConfig m_LevelConfig_new2()
	{
		return this;
	}
}
