/*
 * Represents a node in a 2D scene tree, with position, size, anchor, angle, alpha, visibility and
 * a z-order. Each node owns a child list that is kept ordered by z-order, and p_draw and p_update
 * recurse through it. On each frame, p_update runs the node's actions and then updates its
 * children. Actions added or removed while that loop runs are queued or marked dead, and the
 * changes are applied once the loop ends. Most setters raise bb_director.g_invalidated when the
 * node is visible, to request a redraw. p_toLocal and p_toScene walk the parent chain and share
 * one scratch matrix and one point.
 */
package com.valritor.sunnywords;

class c_Node2d {
	/**
	 * True only while p_update steps the action list; addAction, removeAction and removeAllActions
	 * defer their list changes while it is set.
	 */
	boolean m__isUpdating=false;
	c_ArrayList5 m__actions=null;
	/**
	 * Holds actions added during an update pass; they move into m__actions after the dead ones are
	 * pruned.
	 */
	c_ArrayList5 m__newActions=null;
	/**
	 * Kept in ascending z-order unless m__skipSorting is set, and that order is the draw order.
	 */
	c_ArrayList6 m_children=null;
	boolean m__visible=true;
	float m__alpha=1.0f;
	float m__x=.0f;
	float m__y=.0f;
	float m__angle=.0f;
	float m__width=.0f;
	/**
	 * Gives the anchor as a fraction of the width; 0.5 centres the node horizontally on m__x.
	 */
	float m__anchorX=0.5f;
	float m__height=.0f;
	float m__anchorY=0.5f;
	c_Scene m__scene=null;
	c_Node2d m__parent=null;
	boolean m__skipSorting=false;
	int m__zOrder=0;
	/**
	 * Scratch list that p_getAncestors fills and that p_toLocal and p_toScene clear after use.
	 */
	c_ArrayList6 m__ancestors=new c_ArrayList6().m_ArrayList_new();
	c_Matrix m__matrix=new c_Matrix().m_Matrix_new();
	/**
	 * Shared result of p_toLocal and p_toScene, so each call overwrites the point the previous
	 * call returned; callers must copy it first.
	 */
	c_Point m__point=new c_Point().m_Point_new();
	public final c_Node2d m_Node2d_new(){
		this.m_children=new c_ArrayList6().m_ArrayList_new();
		// The comparator must be in place before any child is added, because p_sortChildren calls
		// it.
		this.m_children.p_Comparator2(new c_NodeComparator().m_NodeComparator_new());
		this.m__actions=new c_ArrayList5().m_ArrayList_new();
		this.m__newActions=new c_ArrayList5().m_ArrayList_new();
		return this;
	}
	public void p_setPosition(float t_newX,float t_newY){
		this.m__x=t_newX;
		this.m__y=t_newY;
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Scales children by the old-to-new ratio of each axis. For example, going from width 100 to
	 * 200 gives an x ratio of 2, so a child at x 10 with width 20 becomes x 20 with width 40. When
	 * an old size is 0, that axis keeps a ratio of 1.
	 */
	public void p_setSize(float t_newWidth,float t_newHeight,boolean t_setChildSize,boolean t_setChildPositions){
		float t_xRatio=1.0f;
		if(this.m__width>.0f){
			t_xRatio=t_newWidth/this.m__width;
		}
		float t_yRatio=1.0f;
		if(this.m__height>.0f){
			t_yRatio=t_newHeight/this.m__height;
		}
		this.m__width=t_newWidth;
		this.m__height=t_newHeight;
		// When neither ratio changes, the children are left untouched.
		if(t_xRatio!=1.0f || t_yRatio!=1.0f){
			for(int t_i=0;t_i<this.m_children.p_Size();t_i=t_i+1){
				c_Node2d t_child=this.m_children.p_Get2(t_i);
				if(t_setChildPositions==true){
					t_child.p_setPosition(t_child.p_x()*t_xRatio,t_child.p_y()*t_yRatio);
				}
				if(t_setChildSize==true){
					// Passes true for child sizing, so every descendant below a resized child is
					// resized as well.
					t_child.p_setSize(t_child.p_width()*t_xRatio,t_child.p_height()*t_yRatio,true,t_setChildPositions);
				}
			}
		}
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public void p_setAnchorPoint(float t_newX,float t_newY){
		this.m__anchorX=t_newX;
		this.m__anchorY=t_newY;
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public void p_setColor(int t_red,int t_green,int t_blue){
	}
	public void p_setColor2(int[] t_color){
	}
	public int[] p_getColor(){
		return bb_std_lang.emptyIntArray;
	}
	public void p_setAngle(float t_angle){
		this.m__angle=bb_utilities.g_normalizeAngle(t_angle);
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final float p_alpha(){
		return this.m__alpha;
	}
	public final float p_x(){
		return this.m__x;
	}
	public void p_x2(float t_newX){
		this.m__x=t_newX;
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final float p_y(){
		return this.m__y;
	}
	public void p_y2(float t_newY){
		this.m__y=t_newY;
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final float p_angle(){
		return this.m__angle;
	}
	public final float p_scaleX(){
		return 1.0f;
	}
	public final float p_scaleY(){
		return 1.0f;
	}
	public final float p_width(){
		return this.m__width;
	}
	public final float p_anchorX(){
		return this.m__anchorX;
	}
	public final float p_height(){
		return this.m__height;
	}
	public final float p_anchorY(){
		return this.m__anchorY;
	}
	/**
	 * Runs in three steps: it steps the live actions, prunes the dead ones, then activates the
	 * queued ones; the children are updated after that.
	 */
	public void p_update(int t_deltaTime){
		this.m__isUpdating=true;
		for(int t_i=0;t_i<this.m__actions.p_Size();t_i=t_i+1){
			c_Action t_action=this.m__actions.p_Get2(t_i);
			// Skips actions killed earlier in this pass, for example by removeAction.
			if(t_action.m_isDead==true){
				continue;
			}
			t_action.p_doStep(this,t_deltaTime);
			if(t_action.p_isDone(this,t_deltaTime)==true){
				t_action.m_isDead=true;
			}
		}
		this.m__isUpdating=false;
		for(int t_i2=0;t_i2<this.m__actions.p_Size();t_i2=t_i2+1){
			c_Action t_action2=this.m__actions.p_Get2(t_i2);
			if(t_action2.m_isDead==true){
				this.m__actions.p_Remove2(t_action2);
				// Steps back one place after a removal so that the element shifted into slot t_i2
				// is still checked.
				t_i2=t_i2-1;
			}
		}
		for(int t_i3=0;t_i3<this.m__newActions.p_Size();t_i3=t_i3+1){
			c_Action t_action3=this.m__newActions.p_Get2(t_i3);
			// Revives actions that were killed and re-queued in the same frame; they are activated
			// only after the prune, so their first step comes on the next update.
			t_action3.m_isDead=false;
			this.m__actions.p_Add4(t_action3);
			t_action3.p_onActivated(this);
		}
		this.m__newActions.p_Clear();
		for(int t_i4=0;t_i4<this.m_children.p_Size();t_i4=t_i4+1){
			this.m_children.p_Get2(t_i4).p_update(t_deltaTime);
		}
	}
	/**
	 * Draws nothing of its own; it only sets up the transform and alpha for its children, then
	 * restores both.
	 */
	public void p_draw(){
		if(!this.m__visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_tempAlpha=bb_graphics.g_GetAlpha();
		// Replaces the current alpha rather than multiplying it, so a child's alpha does not
		// combine with its parent's.
		bb_graphics.g_SetAlpha(this.p_alpha());
		bb_graphics.g_Translate(this.p_x(),this.p_y());
		bb_graphics.g_Rotate(this.p_angle());
		// Shifts by the anchor so that the anchor point lands on (x, y); children then draw with
		// their origin at this node's top-left corner.
		bb_graphics.g_Translate(-this.p_width()*this.p_anchorX(),-this.p_height()*this.p_anchorY());
		for(int t_i=0;t_i<this.m_children.p_Size();t_i=t_i+1){
			this.m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_tempAlpha);
		bb_graphics.g_PopMatrix();
	}
	public void p_setScene(c_Scene t_scene){
		this.m__scene=t_scene;
		c_IEnumerator t_enumerator=this.m_children.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Node2d t_node=t_enumerator.p_NextObject();
			t_node.p_setScene(t_scene);
		}
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final c_Scene p_scene(){
		return this.m__scene;
	}
	/**
	 * Only sets the link; addChild and removeChild keep the children list in step.
	 */
	public void p_parent(c_Node2d t_parent){
		this.m__parent=t_parent;
	}
	public c_Node2d p_parent2(){
		return this.m__parent;
	}
	/**
	 * Returns early when the child is already in order with both of its neighbours. Otherwise it
	 * removes the child and reinserts it before the first sibling with a larger z-order, which
	 * puts it after any equal ones. For example, with z-orders [1,3,5] and the first child changed
	 * to 4, the list becomes [3,5] and the child is inserted at index 1, giving [3,4,5].
	 */
	public final void p_sortChildren(c_Node2d t_child,int t_index){
		boolean t_correct=true;
		if(t_index>0){
			c_Node2d t_prevChild=this.m_children.p_Get2(t_index-1);
			if(this.m_children.p_Comparator().p_Compare3(t_prevChild,t_child)>0){
				t_correct=false;
			}
		}
		if(t_correct==true && t_index<this.m_children.p_Size()-1){
			c_Node2d t_nextChild=this.m_children.p_Get2(t_index+1);
			if(this.m_children.p_Comparator().p_Compare3(t_nextChild,t_child)<0){
				t_correct=false;
			}
		}
		if(t_correct==true){
			return;
		}
		this.m_children.p_RemoveAt(t_index);
		int t_insertIndex=this.m_children.p_Size();
		for(int t_i=0;t_i<this.m_children.p_Size();t_i=t_i+1){
			c_Node2d t_tempChild=this.m_children.p_Get2(t_i);
			if(this.m_children.p_Comparator().p_Compare3(t_tempChild,t_child)>0){
				t_insertIndex=t_i;
				break;
			}
		}
		this.m_children.p_Insert4(t_insertIndex,t_child);
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_sortChildren2(c_Node2d t_child){
		// A node that is not a child is ignored.
		int t_index=this.m_children.p_IndexOf(t_child);
		if(t_index<0){
			return;
		}
		this.p_sortChildren(t_child,t_index);
	}
	/**
	 * Appends the child and then sorts it from the last index; with m__skipSorting set, children
	 * stay in insertion order.
	 */
	public final void p_addChild(c_Node2d t_child){
		if(t_child==null){
			return;
		}
		t_child.p_setScene(this.m__scene);
		t_child.p_parent(this);
		this.m_children.p_Add5(t_child);
		if(this.m__skipSorting==false){
			this.p_sortChildren(t_child,this.m_children.p_Size()-1);
		}
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_addChild2(c_Node2d t_child,int t_zOrder){
		if(t_child==null){
			return;
		}
		// The z-order is set before the child is added, so the sort inside p_addChild sees the new
		// value.
		t_child.p_setZOrder(t_zOrder);
		this.p_addChild(t_child);
	}
	public final void p_removeChild(c_Node2d t_child){
		if(t_child==null){
			return;
		}
		// Clears the link only when it points here, so a node already moved under another parent
		// keeps its new parent.
		if(t_child.p_parent2()==this){
			t_child.p_parent(null);
		}
		this.m_children.p_Remove3(t_child);
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_resizeBy(float t_xRatio,float t_yRatio,boolean t_setChildSize,boolean t_setChildPositions){
		this.p_setSize(this.m__width*t_xRatio,this.m__height*t_yRatio,t_setChildSize,t_setChildPositions);
	}
	public final void p_resizeBy2(float t_ratio,boolean t_setChildSize,boolean t_setChildPositions){
		this.p_resizeBy(t_ratio,t_ratio,t_setChildSize,t_setChildPositions);
	}
	/**
	 * For example, x 200, width 100 and anchorX 0.5 give a left edge of 150; the same values give
	 * 250 in p_right.
	 */
	public final float p_left(){
		return this.p_x()-this.p_width()*this.p_anchorX();
	}
	public final float p_centerX(){
		return this.p_left()+this.p_width()*0.5f;
	}
	public final float p_bottom(){
		return this.p_y()+this.p_height()*(1.0f-this.p_anchorY());
	}
	public final boolean p_hasChild(c_Node2d t_child){
		if(t_child==null){
			return false;
		}
		return this.m_children.p_Contains7(t_child);
	}
	public final boolean p_visible(){
		return this.m__visible;
	}
	public final void p_visible2(boolean t_visible){
		// Invalidates only on a real change, including when the node is being hidden.
		if(this.m__visible!=t_visible){
			bb_director.g_invalidated=true;
		}
		this.m__visible=t_visible;
	}
	public final void p_setAlpha(float t_alpha,boolean t_alphaChildren){
		this.m__alpha=t_alpha;
		if(t_alphaChildren==true){
			c_IEnumerator t_enumerator=this.m_children.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_Node2d t_child=t_enumerator.p_NextObject();
				t_child.p_setAlpha(t_alpha,true);
			}
		}
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final float p_top(){
		return this.p_y()-this.p_height()*this.p_anchorY();
	}
	public final float p_centerY(){
		return this.p_top()+this.p_height()*0.5f;
	}
	public final float p_right(){
		return this.p_x()+this.p_width()*(1.0f-this.p_anchorX());
	}
	/**
	 * Outside an update, the action is added and activated at once, and a second add of the same
	 * action does nothing.
	 */
	public final void p_addAction(c_Action t_action){
		if(this.m__isUpdating==true){
			// Duplicates are ignored, both in the queue and in the active list; one killed earlier
			// in this frame stays dead until the prune pass, then is added again.
			if(this.m__newActions.p_Contains6(t_action)==false && (this.m__actions.p_Contains6(t_action)==false || t_action.m_isDead==true)){
				this.m__newActions.p_Add4(t_action);
			}
			return;
		}
		if(this.m__actions.p_Contains6(t_action)==false){
			this.m__actions.p_Add4(t_action);
			t_action.m_isDead=false;
			t_action.p_onActivated(this);
		}
	}
	/**
	 * Appends without clearing, adding self first and then each parent up to the root; the caller
	 * must clear m__ancestors afterwards.
	 */
	public final void p_getAncestors(boolean t_includeSelf){
		if(t_includeSelf==true){
			this.m__ancestors.p_Add5(this);
		}
		c_Node2d t_cNode=this.p_parent2();
		while(t_cNode!=null){
			this.m__ancestors.p_Add5(t_cNode);
			t_cNode=t_cNode.p_parent2();
		}
	}
	/**
	 * Undoes each node's draw transform, using a reciprocal scale and negated angle and
	 * translation. The result has its origin at this node's top-left corner.
	 */
	public final c_Point p_toLocal(float t_sceneX,float t_sceneY){
		this.p_getAncestors(true);
		this.m__matrix.p_setIdentity();
		for(int t_i=0;t_i<=this.m__ancestors.p_Size()-1;t_i=t_i+1){
			c_Node2d t_n=this.m__ancestors.p_Get2(t_i);
			this.m__matrix.p_translate(t_n.p_width()*t_n.p_anchorX(),t_n.p_height()*t_n.p_anchorY());
			this.m__matrix.p_rotate(-t_n.p_angle());
			this.m__matrix.p_scale(1.0f/t_n.p_scaleX(),1.0f/t_n.p_scaleY());
			this.m__matrix.p_translate(-t_n.p_x(),-t_n.p_y());
		}
		this.m__ancestors.p_Clear();
		this.m__point.m_x=this.m__matrix.p_transformX(t_sceneX,t_sceneY);
		this.m__point.m_y=this.m__matrix.p_transformY(t_sceneX,t_sceneY);
		return this.m__point;
	}
	public final c_Point p_toScene(float t_localX,float t_localY){
		this.p_getAncestors(true);
		this.m__matrix.p_setIdentity();
		// Walks from the root down to self, matching the order in which p_draw nests transforms.
		for(int t_i=this.m__ancestors.p_Size()-1;t_i>=0;t_i=t_i+-1){
			c_Node2d t_n=this.m__ancestors.p_Get2(t_i);
			this.m__matrix.p_translate(t_n.p_x(),t_n.p_y());
			this.m__matrix.p_scale(t_n.p_scaleX(),t_n.p_scaleY());
			this.m__matrix.p_rotate(t_n.p_angle());
			this.m__matrix.p_translate(-t_n.p_width()*t_n.p_anchorX(),-t_n.p_height()*t_n.p_anchorY());
		}
		this.m__ancestors.p_Clear();
		this.m__point.m_x=this.m__matrix.p_transformX(t_localX,t_localY);
		this.m__point.m_y=this.m__matrix.p_transformY(t_localX,t_localY);
		return this.m__point;
	}
	/**
	 * The bounds are inclusive. For example, with width 100, height 50, anchors 0.5, position
	 * (200,100), no parent and no rotation, the scene point (160,90) maps to (10,15) and is
	 * inside.
	 */
	public final boolean p_containsPoint(float t_sceneX,float t_sceneY){
		this.m__point=this.p_toLocal(t_sceneX,t_sceneY);
		if(this.m__point.m_x>=.0f && this.m__point.m_x<=this.p_width() && this.m__point.m_y>=.0f && this.m__point.m_y<=this.p_height()){
			return true;
		}
		return false;
	}
	public final boolean p_containsPoint2(float t_sceneX,float t_sceneY,float t_marginX,float t_marginY){
		this.m__point=this.p_toLocal(t_sceneX,t_sceneY);
		// The margins widen each side; a margin of 10 accepts local x from -10 to width+10.
		if(this.m__point.m_x>=.0f-t_marginX && this.m__point.m_x<=this.p_width()+t_marginX && this.m__point.m_y>=.0f-t_marginY && this.m__point.m_y<=this.p_height()+t_marginY){
			return true;
		}
		return false;
	}
	public final int p_zOrder(){
		return this.m__zOrder;
	}
	public final void p_setZOrder(int t_zOrder){
		// An unchanged value returns before any resort or invalidation.
		if(this.m__zOrder==t_zOrder){
			return;
		}
		this.m__zOrder=t_zOrder;
		// Z-order changes resort only among siblings, unless the parent has skipSorting set.
		if(this.p_parent2()!=null && this.p_parent2().m__skipSorting==false){
			this.p_parent2().p_sortChildren2(this);
		}
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_removeAllActions(){
		if(this.m__isUpdating==true){
			// During an update, the actions are marked dead so the running loop is not disturbed;
			// p_update prunes them afterwards.
			for(int t_i=0;t_i<this.m__actions.p_Size();t_i=t_i+1){
				c_Action t_action=this.m__actions.p_Get2(t_i);
				t_action.m_isDead=true;
			}
		}else{
			this.m__actions.p_Clear();
		}
		this.m__newActions.p_Clear();
	}
	public final void p_removeAction(c_Action t_action){
		this.m__newActions.p_Remove2(t_action);
		if(this.m__isUpdating==true){
			t_action.m_isDead=true;
		}else{
			this.m__actions.p_Remove2(t_action);
		}
	}
	/**
	 * Still counts actions that were marked dead this frame until p_update prunes them.
	 */
	public final boolean p_hasAction(c_Action t_action){
		boolean t_result=false;
		if(this.m__newActions.p_Contains6(t_action)==true){
			t_result=true;
		}
		if(this.m__actions.p_Contains6(t_action)==true){
			t_result=true;
		}
		return t_result;
	}
	public final void p_removeAllChildren(){
		// Children keep their parent and scene references.
		this.m_children.p_Clear();
		if(this.m__visible){
			bb_director.g_invalidated=true;
		}
	}
	c_Point m_speed=new c_Point().m_Point_new();
}
