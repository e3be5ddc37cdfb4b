/*
 * Implements a timer action that adds each frame's delta in p_doStep and compares the total with
 * the delay in p_isDone. Once the delay is reached it notifies the receiver, then queues any
 * chained next action on its next node. It then finishes, or resets and waits again if repeated.
 * Elapsed time is zeroed on activation and by p_reset.
 */
package com.valritor.sunnywords;

class c_TimerAction extends c_Action{
	public final void p_init4(int t_delay,int t_id,c_IActionCallback t_receiver,boolean t_isRepeated){
		m__delay=t_delay;
		m__callbackReceiver=t_receiver;
		m__timerId=t_id;
		m__isRepeated=t_isRepeated;
	}
	public final c_TimerAction m_TimerAction_new(int t_delay,int t_id,c_IActionCallback t_receiver,boolean t_isRepeated){
		super.m_Action_new();
		p_init4(t_delay,t_id,t_receiver,t_isRepeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	int m__delay=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__timerId=0;
	boolean m__isRepeated=false;
	public final void p_onActivated(c_Node2d t_caller){
		m__elapsedTime=0;
	}
	int m__elapsedTime=0;
	public final void p_reset(){
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_caller,int t_deltaTime){
		boolean t_done=false;
		// Fires on the first check where elapsed reaches the delay. A delay of 0 fires on the
		// first check, and with 16 ms steps a 200 ms delay fires once 208 has built up.
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_caller);
			}
			if(p_nextAction()!=null){
				// The chained action is added to the node returned by p_nextNode, which need not
				// be the caller.
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				t_done=true;
			}else{
				// A repeated timer never reports done; it restarts and fires again after another
				// full delay.
				p_reset();
			}
		}
		return t_done;
	}
	public final void p_doStep(c_Node2d t_caller,int t_deltaTime){
		m__elapsedTime+=t_deltaTime;
	}
	public final void p_delay(int t_d){
		// Changing the delay leaves elapsed time untouched, so callers reusing the timer reset it
		// first, as c_Tile does.
		m__delay=t_d;
	}
	public final int p_delay2(){
		return m__delay;
	}
	public final int p_getId(){
		return m__timerId;
	}
}
