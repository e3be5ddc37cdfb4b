package com.valritor.sunnywords;

/**
 * Moves a node from where it is when the action starts to a target position along a tween.
 */
class c_MoveToWithTweenAction extends c_Action{
	float m__finalX=.0f;
	float m__finalY=.0f;
	int m__timeMs=0;
	c_IActionCallback m__receiver=null;
	int m__tween=0;
	int m__elapsedTime=0;
	float m__startX=.0f;
	float m__startY=.0f;
	/**
	 * t_id is the caller's tag of the original signature (-1: none); nothing reads it.
	 */
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_x,float t_y,int t_timeMs,c_IActionCallback t_receiver,int t_tween,int t_id){
		super.m_Action_new();
		m__finalX=t_x;
		m__finalY=t_y;
		m__timeMs=t_timeMs;
		m__receiver=t_receiver;
		m__tween=t_tween;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__elapsedTime=0;
		// The start is taken at activation, not at construction, so a move chained after another
		// begins where the previous one ended.
		m__startX=t_node.p_x();
		m__startY=t_node.p_y();
	}
	public final boolean p_isDone(c_Node2d t_node,int t_elapsed){
		if(m__elapsedTime>=m__timeMs){
			// The node snaps to the exact target, whatever the last tween step produced.
			t_node.p_setPosition(m__finalX,m__finalY);
			// The chained action is handed to its node only now that this one has finished.
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node,int t_elapsed){
		m__elapsedTime+=t_elapsed;
		// Arguments are tween kind, elapsed time, start, total change and duration.
		float t_x=bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startX,m__finalX-m__startX,m__timeMs);
		float t_y=bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startY,m__finalY-m__startY,m__timeMs);
		t_node.p_setPosition(t_x,t_y);
	}
}
