/*
 * Fades a node's alpha in a straight line to a target over a time given in seconds. When done, it
 * queues any chained next action on its node and notifies the receiver. p_onActivated fixes the
 * start alpha and rate, p_doStep applies them as time passes, and p_isDone snaps to the exact
 * target.
 */
package com.valritor.sunnywords;

class c_FadeAction extends c_Action{
	float m__finalAlpha;
	int m__timeMs;
	c_IActionCallback m__receiver;
	/**
	 * The time in seconds is stored as truncated milliseconds, so 0.5 becomes 500.
	 */
	public final void p_init7(float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		m__finalAlpha=t_finalAlpha;
		m__timeMs=(int)(t_timeSec*1000.0f);
		m__receiver=t_receiver;
	}
	public final c_FadeAction m_FadeAction_new(float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init7(t_finalAlpha,t_timeSec,t_receiver);
		return this;
	}
	public final c_FadeAction m_FadeAction_new2(){
		super.m_Action_new();
		return this;
	}
	int m__elapsedTime;
	float m__origAlpha;
	float m__rate;
	public final void p_onActivated(c_Node2d t_node){
		m__elapsedTime=0;
		m__origAlpha=t_node.p_alpha();
		// The rate is alpha per time unit: going from 1 to 0 over 500 gives -0.002, so alpha is
		// 0.5 after 250.
		m__rate=(m__finalAlpha-m__origAlpha)/m__timeMs;
	}
	/**
	 * Setting the final alpha exactly here corrects any overshoot from the last step; with a time
	 * of 0 this holds on the first check.
	 */
	public final boolean p_isDone(c_Node2d t_node,int t_elapsed){
		if(m__elapsedTime>=m__timeMs){
			t_node.p_setAlpha(m__finalAlpha,true);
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
		t_node.p_setAlpha(m__origAlpha+m__rate*m__elapsedTime,true);
	}
}
