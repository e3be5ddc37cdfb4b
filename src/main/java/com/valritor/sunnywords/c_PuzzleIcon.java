/*
 * Builds a 100x100 node that shows one character of a fixed string as a font label, centered and
 * scaled to 1.2 times the icon. The label is tinted from a palette when the stored puzzle status
 * is 2. The index wraps to 0..9 to choose the character and is taken mod 4 to choose the color.
 */
package com.valritor.sunnywords;

class c_PuzzleIcon extends c_Node2d
{
	int m_status;
	c_Label m_bg;
	/**
	 * With t_isLocked set, the stored progress is ignored and the icon shows as not solved.
	 */
	public final c_PuzzleIcon m_PuzzleIcon_new(int t_index,c_PuzzleConfig t_puzzleConfig,boolean t_isLocked){
		super.m_Node2d_new();
		p_setSize(100.0f,100.0f,true,true);
		if(t_isLocked){
			m_status=0;
		}else{
			m_status=c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_puzzleConfig.m_id));
		}
		t_index=bb_utilities.g_wrapNumber(t_index,0,9);
		m_bg=(new c_Label()).m_Label_new(bb_std_lang.slice("AVCYFGHKNP",t_index,t_index+1),bb_.g_hibicusFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The scale fits the tighter axis. For example, a 50x80 label gives min(120/80, 120/50) =
		// 1.5.
		m_bg.p_resizeBy2(bb_math.g_Min2(p_height()*1.2f/m_bg.p_height(),p_width()*1.2f/m_bg.p_width()),true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		if(m_status==2){
			m_bg.p_setColor2(c_ImageManager.m_PALETTE_SE_FLOWERS[t_index%4]);
		}
		return this;
	}
	public final c_PuzzleIcon m_PuzzleIcon_new2(){
		super.m_Node2d_new();
		return this;
	}
}
