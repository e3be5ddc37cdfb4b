// Stands in for mojo.audio on a silent device: sounds load without a file and play nothing.
package com.valritor.sunnywords;

class bb_audio{
	/**
	 * Never null here, even for a missing file; mojo's LoadSound gives null when loading fails.
	 */
	public static c_Sound g_LoadSound(String t_path){
		return new c_Sound().m_Sound_new(t_path);
	}
	/** The device is silent: nothing is output. */
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		return 0;
	}
}
