package com.valritor.sunnywords;

/**
 * One puzzle entry of config.txt. The id's folder prefix gives the type: "cw/…" crossword with
 * picture (0), "ph/…" phrase (1), "df/…" differences (2), "wl/…" word list with picture (3).
 */
class c_PuzzleConfig{
	static String[] m_TYPE_PREFIXES=new String[]{"cw/","ph/","df/","wl/"};
	String m_id="";
	/**
	 * This stays -1 when no prefix matches.
	 */
	int m_type=-1;
	int m_levelIndex=0;
	int m_puzzleIndex=0;
	int m_tokens=0;
	public final c_PuzzleConfig m_PuzzleConfig_new(String t_id,int t_levelIndex,int t_puzzleIndex){
		m_id=t_id;
		m_levelIndex=t_levelIndex;
		m_puzzleIndex=t_puzzleIndex;
		for(int t_i=0;t_i<bb_std_lang.length(m_TYPE_PREFIXES);t_i=t_i+1){
			// No loop break: if several prefixes matched, the last one would win.
			if(t_id.startsWith(m_TYPE_PREFIXES[t_i])){
				m_type=t_i;
			}
		}
		return this;
	}
}
