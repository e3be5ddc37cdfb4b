package com.valritor.sunnywords;

/**
 * Scales a node (and its children) from a factor to a factor of the size it has when the action
 * starts, along a tween, then starts any chained action.
 */
class c_ScaleAction extends c_Action{
	float m__fromScale=1.0f;
	float m__toScale=1.0f;
	int m__timeMs=0;
	c_IActionCallback m__receiver=null;
	int m__tween=0;
	int m__elapsedTime=0;
	float m__scale=1.0f;
	public final c_ScaleAction m_ScaleAction_new(float t_toScale,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		super.m_Action_new();
		// Starting from 1 means this action scales from the current size.
		p_init2(1.0f,t_toScale,t_timeMs,t_receiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new2(float t_fromScale,float t_toScale,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		super.m_Action_new();
		p_init2(t_fromScale,t_toScale,t_timeMs,t_receiver,t_tween);
		return this;
	}
	public final void p_init2(float t_fromScale,float t_toScale,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		m__fromScale=t_fromScale;
		m__toScale=t_toScale;
		m__timeMs=t_timeMs;
		m__receiver=t_receiver;
		m__tween=t_tween;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__elapsedTime=0;
		// m__scale is the factor already applied to the start size.
		m__scale=1.0f;
	}
	public final boolean p_isDone(c_Node2d t_node,int t_elapsed){
		// The final factor is applied here rather than in p_doStep, so the end value is exact.
		if(m__elapsedTime>=m__timeMs){
			// Dividing by the applied factor makes the net result toScale of the start size; e.g.
			// 0.9 applied with a target of 0.5 resizes by about 0.556.
			t_node.p_resizeBy2(m__toScale/m__scale,true,true);
			m__scale=m__toScale;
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
		// Time is capped at the duration: a late frame must not drive a shrinking factor to zero
		// or below, which p_resizeBy2 could not undo.
		float t_scale=bb_tweening.g_Tweening(m__tween,bb_math.g_Min2(m__elapsedTime,m__timeMs),m__fromScale,m__toScale-m__fromScale,m__timeMs);
		// Resizing is relative: with 1.2 applied and the tween giving 1.5, the node is resized by
		// 1.25.
		t_node.p_resizeBy2(t_scale/m__scale,true,true);
		m__scale=t_scale;
	}
}
