/*
 * Builds a full-screen title backdrop from layered sprites loaded from the title_bg image folder.
 * The mesh is scaled to fill the screen height and pinned bottom-right. That same height scale is
 * reused for the two corner highlights and the tulips, so they stay in proportion with the mesh.
 * The branch gets its own scale, limited by a share of the screen width. The petals reuse the
 * branch scale and hang from the branch.
 */
package com.valritor.sunnywords;

class c_TitleBackground extends c_Node2d{
	public final c_TitleBackground m_TitleBackground_new(){
		super.m_Node2d_new();
		p_setSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),true,true);
		c_Sprite t_meshBackground=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/title_bg/mesh.jpg",1,c_Image.m_DefaultFlags));
		// The shared scale is the screen height over the mesh height; a 1920-high screen and a
		// 1280-high image give 1.5.
		float t_resizeMultiplier=super.p_height()/t_meshBackground.p_height();
		t_meshBackground.p_resizeBy2(t_resizeMultiplier,true,true);
		t_meshBackground.p_setAnchorPoint(1.0f,1.0f);
		t_meshBackground.p_setPosition(super.p_width(),super.p_height());
		p_addChild(t_meshBackground);
		c_Sprite t_highlightBottomLeft=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/title_bg/hl_bottom_left.png",1,c_Image.m_DefaultFlags));
		t_highlightBottomLeft.p_resizeBy2(t_resizeMultiplier,true,true);
		t_highlightBottomLeft.p_setAnchorPoint(0.0f,1.0f);
		t_highlightBottomLeft.p_setPosition(0.0f,super.p_height());
		p_addChild(t_highlightBottomLeft);
		c_Sprite t_highlightTopRight=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/title_bg/hl_top_right.png",1,c_Image.m_DefaultFlags));
		t_highlightTopRight.p_resizeBy2(t_resizeMultiplier,true,true);
		t_highlightTopRight.p_setAnchorPoint(1.0f,0.0f);
		t_highlightTopRight.p_setPosition(super.p_width(),0.0f);
		p_addChild(t_highlightTopRight);
		c_Sprite t_branch=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/title_bg/branch.png",1,c_Image.m_DefaultFlags));
		float t_maxBranchWidth=super.p_width()*0.9f;
		float t_deviceAspectRatio=(float)bb_app.g_DeviceWidth()/(float)bb_app.g_DeviceHeight();
		// Screens wider than 0.7 width per height cap the branch at 80% of the width. A 1080x1920
		// screen (0.5625) keeps 90%, while 1536x2048 (0.75) drops to 80%.
		if(t_deviceAspectRatio>0.7f){
			t_maxBranchWidth=super.p_width()*0.8f;
		}
		// Taking the smaller value keeps the branch no larger than the shared scale while still
		// fitting the width cap.
		float t_branchResizeMultiplier=bb_math.g_Min2(t_resizeMultiplier,t_maxBranchWidth/t_branch.p_width());
		t_branch.p_resizeBy2(t_branchResizeMultiplier,true,true);
		t_branch.p_setAnchorPoint(0.0f,0.0f);
		t_branch.p_setPosition(0.0f,super.p_height()*0.02f);
		p_addChild(t_branch);
		c_Sprite t_petals=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/title_bg/petals.png",1,c_Image.m_DefaultFlags));
		t_petals.p_resizeBy2(t_branchResizeMultiplier,true,true);
		t_petals.p_setAnchorPoint(0.5f,0.0f);
		// The petals are centred under the branch with their top edge a quarter of the branch
		// height above its bottom, so the two overlap.
		t_petals.p_setPosition(t_branch.p_centerX(),t_branch.p_bottom()-t_branch.p_height()*0.25f);
		p_addChild(t_petals);
		c_Sprite t_tulip=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/title_bg/tulips.png",1,c_Image.m_DefaultFlags));
		t_tulip.p_resizeBy2(t_resizeMultiplier,true,true);
		t_tulip.p_setAnchorPoint(1.0f,1.0f);
		t_tulip.p_setPosition(super.p_width(),super.p_height());
		p_addChild(t_tulip);
		return this;
	}
}
