package com.valritor.sunnywords;

/**
 * Spot-the-differences area (type 2): pictures a and b one above the other, a mistake counter and
 * a hint button below. A found marker is circled on both pictures.
 */
class c_DifferencesArea extends c_Node2d implements c_IUserInputReceiver{
	static int m_MAX_MISTAKES=5;
	c_IPuzzleScene m_scene;
	c_PuzzleData m_puzzleData;
	c_Sprite[] m_pictures=new c_Sprite[2];
	c_Sprite[] m_circles;
	c_NineSliceButton m_hintButton;
	c_Label m_mistakesLabel;
	int m_mistakes=0;
	boolean m_isLocked=false;
	float m_rowHeight;
	float m_gap;
	public final c_DifferencesArea m_DifferencesArea_new(float t_width,float t_height,c_IPuzzleScene t_scene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_scene=t_scene;
		m_rowHeight=t_height*0.08f;
		m_gap=t_height*0.02f;
		m_hintButton=new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_help[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,false,0.5f,0.8f);
		m_hintButton.p_setColor2(c_ImageManager.m_COLOR_SE_BLUE);
		m_hintButton.p_setSize(m_rowHeight*4.0f,m_rowHeight,true,true);
		m_hintButton.p_setAnchorPoint(1.0f,1.0f);
		m_hintButton.p_setPosition(t_width,t_height);
		p_addChild(m_hintButton);
		m_mistakesLabel=new c_Label().m_Label_new("0/"+String.valueOf(m_MAX_MISTAKES),bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_mistakesLabel.p_resizeBy2(m_rowHeight*0.6f/m_mistakesLabel.p_height(),true,true);
		if(c_ImageManager.m_isNightMode){
			m_mistakesLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}else{
			m_mistakesLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
		}
		m_mistakesLabel.p_setAnchorPoint(0.0f,0.5f);
		m_mistakesLabel.p_setPosition(0.0f,t_height-m_rowHeight*0.5f);
		p_addChild(m_mistakesLabel);
		return this;
	}
	public final void p_setLocked(boolean t_locked){
		m_isLocked=t_locked;
	}
	/**
	 * Fits both pictures into equal slots above the button row and places a circle per marker on
	 * each, shown at once for markers already found.
	 */
	public final void p_initWith3(c_PuzzleData t_puzzle){
		m_puzzleData=t_puzzle;
		// The two slots share what is left after the button row and two gaps. Example: height
		// 1000, row 80, gaps 20, slot (1000-80-40)/2 = 440.
		float t_slotHeight=(p_height()-m_rowHeight-m_gap*2.0f)*0.5f;
		for(int t_i=0;t_i<2;t_i=t_i+1){
			c_Image t_img=bb_director.g_imagePool.p_getCached(t_puzzle.m_imageFolder+t_puzzle.m_imageFile[t_i],"",1,c_Image.m_DefaultFlags);
			m_pictures[t_i]=new c_Sprite().m_Sprite_new(t_img);
			p_addChild(m_pictures[t_i]);
			// One uniform scale, the tighter of the width and height fits, so the picture keeps
			// its aspect.
			m_pictures[t_i].p_resizeBy2(bb_math.g_Min2(p_width()/m_pictures[t_i].p_width(),t_slotHeight/m_pictures[t_i].p_height()),true,true);
			// Picture i is centred in slot i, with picture 1 one gap lower. In the example the
			// centres are 220 and 680.
			m_pictures[t_i].p_setPosition(p_width()*0.5f,t_slotHeight*(0.5f+t_i)+m_gap*t_i);
		}
		c_Image t_circleImg=bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags);
		// Two circles per marker: index 2j on picture a, 2j+1 on picture b.
		m_circles=new c_Sprite[t_puzzle.m_markers.p_Size()*2];
		for(int t_j=0;t_j<bb_std_lang.length(m_circles);t_j=t_j+1){
			c_MarkerData t_marker=t_puzzle.m_markers.p_Get2(t_j/2);
			c_Sprite t_pic=m_pictures[t_j%2];
			// Marker radius and x are fractions of the picture width, y a fraction of its height,
			// so the circles follow the drawn size.
			float t_size=t_marker.m_radius*2.0f*t_pic.p_width();
			m_circles[t_j]=new c_Sprite().m_Sprite_new(t_circleImg);
			m_circles[t_j].p_setSize(t_size,t_size,true,true);
			m_circles[t_j].p_setPosition(t_pic.p_left()+t_marker.m_x*t_pic.p_width(),t_pic.p_top()+t_marker.m_y*t_pic.p_height());
			m_circles[t_j].p_setColor2(c_ImageManager.m_COLOR_SE_RED);
			m_circles[t_j].p_setAlpha(0.5f,true);
			m_circles[t_j].p_visible2(t_marker.p_isSolved());
			p_addChild2(m_circles[t_j],1);
		}
	}
	/**
	 * A tap on a picture finds the first unfound marker under it; a tap on a found one is free,
	 * anywhere else on a picture it counts as a mistake.
	 */
	public final boolean p_receiveInput(){
		// Only a new touch counts, so holding a finger down adds no mistakes.
		if(m_isLocked || bb_input.g_TouchHit(0)==0){
			return false;
		}
		float t_tx=bb_input.g_TouchX(0);
		float t_ty=bb_input.g_TouchY(0);
		// The hint button is tested before the pictures.
		if(m_hintButton.p_containsPoint(t_tx,t_ty)){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			m_scene.p_onMarkerHintRequested();
			return true;
		}
		for(int t_i=0;t_i<2;t_i=t_i+1){
			c_Sprite t_pic=m_pictures[t_i];
			if(t_pic.p_containsPoint(t_tx,t_ty)){
				c_Point t_p=t_pic.p_toLocal(t_tx,t_ty);
				// The touch as a fraction of the picture, so the same markers serve both pictures.
				float t_u=t_p.m_x/t_pic.p_width();
				float t_v=t_p.m_y/t_pic.p_height();
				boolean t_onFound=false;
				for(int t_j=0;t_j<m_puzzleData.m_markers.p_Size();t_j=t_j+1){
					c_MarkerData t_marker=m_puzzleData.m_markers.p_Get2(t_j);
					if(t_marker.p_contains(t_u,t_v,t_pic.p_height()/t_pic.p_width())){
						if(!t_marker.p_isSolved()){
							// Only the first unfound marker under the tap is found; a second one
							// at the same spot needs another tap.
							p_revealMarker(t_j,false);
							return true;
						}
						t_onFound=true;
					}
				}
				if(!t_onFound){
					m_mistakes+=1;
					m_mistakesLabel.p_setText2(String.valueOf(m_mistakes)+"/"+String.valueOf(m_MAX_MISTAKES),"");
					// Reached at the fifth mistake. Every later mistake reports again unless the
					// area is locked first.
					if(m_mistakes>=m_MAX_MISTAKES){
						m_scene.p_onMaxAttemptsReached();
					}
				}
				// Any tap on a picture is consumed, even one that only hits a found marker.
				return true;
			}
		}
		return false;
	}
	/**
	 * Marks the marker found and circles it; t_byHint is passed on so a hint earns no coins.
	 */
	public final void p_revealMarker(int t_index,boolean t_byHint){
		c_MarkerData t_marker=m_puzzleData.m_markers.p_Get2(t_index);
		t_marker.m_status=2;
		// Both circles of the marker, at 2*index and 2*index+1.
		m_circles[t_index*2].p_visible2(true);
		m_circles[t_index*2+1].p_visible2(true);
		m_scene.p_onMarkerFound(t_marker,t_byHint);
	}
}
