package com.valritor.sunnywords;

/**
 * A loaded sound and the channel it plays on by default.
 */
class c_SoundConfig{
	c_Sound m_sound=null;
	int m_channel=0;
	public final c_SoundConfig m_SoundConfig_new(String t_path,int t_channel){
		// The sound is loaded once here and replayed from this object.
		m_sound=bb_audio.g_LoadSound(t_path);
		m_channel=t_channel;
		return this;
	}
}
