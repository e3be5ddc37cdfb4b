package com.valritor.sunnywords;

/**
 * The game's sounds by id: 0 click, 1 puzzle solved, 5 purchase. Each has its own channel, so a
 * sound played again restarts instead of piling up.
 */
class c_SoundManager{
	c_IntMap2 m_sounds=null;
	public final c_SoundManager m_SoundManager_new(){
		m_sounds=new c_IntMap2().m_IntMap_new();
		m_sounds.p_Set10(0,new c_SoundConfig().m_SoundConfig_new("sounds/click.ogg",0));
		m_sounds.p_Set10(1,new c_SoundConfig().m_SoundConfig_new("sounds/solved.ogg",1));
		// Ids and channels differ: id 5 plays on channel 2.
		m_sounds.p_Set10(5,new c_SoundConfig().m_SoundConfig_new("sounds/purchase.ogg",2));
		return this;
	}
	/**
	 * Channel -1 is the sound's own channel. The engine has no channel volume, so t_volume (always
	 * 1) is not applied.
	 */
	public final void p_playSound(int t_id,int t_channel,float t_volume){
		c_SoundConfig t_config=m_sounds.p_Get2(t_id);
		// An unknown id is logged and nothing plays.
		if(t_config==null){
			bb_std_lang.print("ERROR: unknown sound "+String.valueOf(t_id));
			return;
		}
		if(t_channel<0){
			t_channel=t_config.m_channel;
		}
		// Flags 0 play the sound once without looping.
		bb_audio.g_PlaySound(t_config.m_sound,t_channel,0);
	}
}
