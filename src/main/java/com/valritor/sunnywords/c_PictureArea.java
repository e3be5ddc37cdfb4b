/*
 * Shows a puzzle's picture inside a frame and lets a tap zoom it to fill the screen and back
 * again. m_state runs a cycle: 0 at rest, 2 zooming in, 1 zoomed, 3 zooming out. changeState
 * starts each animation, and onActionComplete finishes it when the move action calls back. While
 * zoomed, the frame is detached from this node and handed to the scene through showZoomedClue; it
 * is reattached and refitted once the zoom-out ends.
 */
package com.valritor.sunnywords;

class c_PictureArea extends c_Node2d implements c_IActionCallback,c_IUserInputReceiver{
	public final c_PictureArea m_PictureArea_new(float t_width,float t_height,c_PuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		this.m_puzzleScene=t_puzzleScene;
		p_setSize(t_width,t_height,true,true);
		this.m_frame=(new c_PictureFrame().m_PictureFrame_new(true));
		this.m_frame.p_setSize(t_width,t_height,true,true);
		this.m_frame.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(this.m_frame);
		return this;
	}
	public final c_PictureArea m_PictureArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_PuzzleScene m_puzzleScene;
	c_PictureFrame m_frame;
	int m_puzzleType;
	c_Slideshow m_video;
	c_Sprite m_photo;
	/**
	 * Removes any video child, creates the photo sprite on first use and only swaps its image
	 * afterwards. The photo is scaled to fit inside this area at the smaller ratio, and the frame
	 * shrinks to match. Example: an 800×600 image has ratio 0.75 < 0.8, so it is rotated when
	 * zoomed.
	 */
	public final void p_initPhoto(c_Image t_img){
		if(this.m_video!=null){
			this.m_frame.p_removeChild(this.m_video);
			this.m_video=null;
		}
		if(this.m_photo==null){
			this.m_photo=(new c_Sprite().m_Sprite_new(t_img));
			this.m_photo.p_setPosition(this.m_frame.p_width()*0.5f,this.m_frame.p_height()*0.5f);
			this.m_frame.p_addChild(this.m_photo);
		}else{
			this.m_photo.p_setImage(t_img,true,true);
		}
		float t_imgRatio=(float)(t_img.p_Height())/(float)(t_img.p_Width());
		this.m_needsRotation=t_imgRatio<0.8f;
		float t_zoomOut=bb_math.g_Min2((p_height()-0.0f)/this.m_photo.p_height(),(p_width()-0.0f)/this.m_photo.p_width());
		this.m_photo.p_resizeBy2(t_zoomOut,true,true);
		this.m_frame.p_setSize(this.m_photo.p_width()+0.0f,this.m_photo.p_height()+0.0f,false,true);
		this.m_frame.p_showBg(true);
	}
	/**
	 * Only types 0 and 3 load a photo, taken from the image folder plus the first image file.
	 */
	public final void p_initContent(c_PuzzleData t_puzzleData){
		this.m_puzzleType=t_puzzleData.m_puzzleConfig.m_type;
		int t_type=t_puzzleData.m_puzzleConfig.m_type;
		if(t_type==0 || t_type==3){
			c_Image t_img=bb_graphics.g_LoadImage(t_puzzleData.m_imageFolder+t_puzzleData.m_imageFile[0],1,c_Image.m_DefaultFlags);
			this.p_initPhoto(t_img);
		}
	}
	boolean m_needsRotation;
	int m_state;
	float m_origHeight;
	float m_startX;
	float m_startY;
	/**
	 * Zooming in records the frame's height and scene position so that zooming out can restore
	 * them. Only the move action passes this as its callback. States 2 and 3 are ignored, so taps
	 * cannot restart a running animation.
	 */
	public final void p_changeState(){
		if(this.m_state==0){
			this.m_state=2;
			this.m_origHeight=this.m_frame.p_height();
			c_Point t_p=this.p_toScene(this.m_frame.p_x(),this.m_frame.p_y());
			this.m_startX=t_p.m_x;
			this.m_startY=t_p.m_y;
			this.p_removeChild(this.m_frame);
			this.m_puzzleScene.p_showZoomedClue(this.m_frame,true);
			this.m_frame.p_setPosition(t_p.m_x,t_p.m_y);
			this.m_frame.p_addAction((new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(bb_app.g_DeviceWidth()*0.5f,bb_app.g_DeviceHeight()*0.5f,500,this,23,-1)));
			if(this.m_needsRotation){
				this.m_frame.p_addAction(new c_RotateToAction().m_RotateToAction_new(-90.0f,360.0f,null,0));
				// Rotation swaps the sides, so the frame's width is fitted to 95% of the device
				// height and its height to 95% of the device width.
				this.m_frame.p_addAction(new c_ScaleAction().m_ScaleAction_new(bb_math.g_Min2(bb_app.g_DeviceHeight()*0.95f/this.m_frame.p_width(),bb_app.g_DeviceWidth()*0.95f/this.m_frame.p_height()),500,null,23));
			}else{
				this.m_frame.p_addAction(new c_ScaleAction().m_ScaleAction_new(bb_math.g_Min2(bb_app.g_DeviceWidth()*0.95f/this.m_frame.p_width(),bb_app.g_DeviceHeight()*0.95f/this.m_frame.p_height()),500,null,23));
			}
			this.m_frame.p_showBg(false);
		}else{
			if(this.m_state==1){
				this.m_state=3;
				this.m_frame.p_addAction((new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(this.m_startX,this.m_startY,500,this,22,-1)));
				if(this.m_needsRotation){
					this.m_frame.p_addAction(new c_RotateToAction().m_RotateToAction_new(0.0f,180.0f,null,22));
				}
				this.m_frame.p_addAction(new c_ScaleAction().m_ScaleAction_new(this.m_origHeight/this.m_frame.p_height(),500,null,22));
			}
		}
	}
	/**
	 * During either animation (states 2 and 3), all input is swallowed. When zoomed, key 27,
	 * joystick button 6 or a back press zooms out. Otherwise the video gets the input first, and a
	 * tap inside the frame toggles the zoom.
	 */
	public final boolean p_receiveInput(){
		if(this.m_state>1){
			return true;
		}
		if(this.m_state==1){
			if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
				this.p_changeState();
				return true;
			}
		}
		if(this.m_video!=null){
			if(this.m_video.p_receiveInput()){
				return true;
			}
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(this.m_frame.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				this.p_changeState();
				return true;
			}
		}
		return false;
	}
	/**
	 * Going from state 3 back to 0 reattaches the frame, re-centres it and scales it to fit this
	 * area again. The background is shown only for the photo types.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_bindObj){
		if(this.m_state==2){
			this.m_state=1;
		}else{
			if(this.m_state==3){
				this.m_state=0;
				this.m_puzzleScene.p_showZoomedClue(this.m_frame,false);
				this.p_addChild(this.m_frame);
				this.m_frame.p_setPosition(this.p_width()*0.5f,this.p_height()*0.5f);
				float t_zoomOut=bb_math.g_Min2(this.p_height()/this.m_frame.p_height(),this.p_width()/this.m_frame.p_width());
				this.m_frame.p_resizeBy2(t_zoomOut,true,true);
				this.m_frame.p_showBg(this.m_puzzleType==0 || this.m_puzzleType==3);
			}
		}
	}
}
