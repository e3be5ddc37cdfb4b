/*
 * Action that turns a node to a target angle at a fixed angular speed, going the shorter way
 * round. p_init9 stores the target, speed and tweening. p_onActivated reads the node's angle,
 * picks the direction and computes the duration. p_doStep then sets the tweened angle on each
 * step, and p_isDone snaps to the target and chains the next action.
 */
package com.valritor.sunnywords;

class c_RotateToAction extends c_Action {
	float m__finalAngle;
	float m__angularVelocity;
	c_IActionCallback m__callbackReceiver;
	int m__tween;
	int m__elapsedTime;
	float m__startAngle;
	float m__delta;
	int m__timeMs;
	
	public c_RotateToAction() {
		m__finalAngle = 0.0f;
		m__angularVelocity = 0.0f;
		m__callbackReceiver = null;
		m__tween = 0;
		m__elapsedTime = 0;
		m__startAngle = 0.0f;
		m__delta = 0.0f;
		m__timeMs = 0;
	}
	
	public final c_RotateToAction m_RotateToAction_new( float targetAngle, float velocity, c_IActionCallback callbackReceiver, int tweening ) {
		super.m_Action_new();
		this.p_init9( targetAngle, velocity, callbackReceiver, tweening );
		return this;
	}
	
	public final c_RotateToAction m_RotateToAction_new2() {
		super.m_Action_new();
		return this;
	}
	
	public final void p_init9( float targetAngle, float velocity, c_IActionCallback callbackReceiver, int tweening ) {
		m__finalAngle = bb_utilities.g_normalizeAngle(targetAngle);
		// The velocity is taken as degrees per second and kept as a positive per-millisecond
		// speed; the direction is chosen later.
		m__angularVelocity = bb_math.g_Abs2(velocity/1000.0f);
		m__callbackReceiver = callbackReceiver;
		m__tween = tweening;
	}
	
	public final void p_onActivated( c_Node2d node ) {
		m__elapsedTime = 0;
	
		float sa = node.p_angle();
		m__startAngle = sa;
		
		float ta = m__finalAngle;
		m__delta = ta-sa;
		
		int dir = 1;//cw
		// A ta-sa above 180, or between -180 and 0, turns counter-clockwise; every other value
		// turns clockwise. For sa 350 and ta 10 the difference is -340, so the turn is clockwise
		// with delta 10+(360-350) = 20. For sa 10 and ta 350 it is 340, so the turn is
		// counter-clockwise with delta 20, later negated to -20.
		if( m__delta>180.0f || (m__delta>-180 && m__delta<0) ){
			dir = -1;
		}
		
		if( dir==-1 ){//ccw
			if( sa>=ta ){
				m__delta = sa-ta;
			}else{
				m__delta = sa+(360-ta);
			}
		}else{//cw
			if( sa<=ta ){
				m__delta = ta-sa;
			}else{
				m__delta = ta+(360-sa);
			}
		}
		
		//time = d/v
		m__timeMs = (int)(m__delta/(bb_math.g_Abs2(m__angularVelocity)));
		m__angularVelocity = m__angularVelocity*dir;
		// Delta gets its sign only after the duration is computed, so the time stays positive
		// while the tween still moves the right way.
		m__delta = m__delta*dir;
	}
	
	public final boolean p_isDone( c_Node2d node, int elapsedMillis ) {
		if( m__elapsedTime>=m__timeMs  ){	
		
			// The tween can pass 360 or go below 0 (350 + 20 = 370), so the normalized target is
			// set exactly at the end.
			node.p_setAngle(m__finalAngle);//make sure it ends up on the exact value
		
			//notify on completion
			if( this.p_nextAction() != null ){
				this.p_nextNode().p_addAction( this.p_nextAction() );
			}			
			if( m__callbackReceiver != null ){
				m__callbackReceiver.p_onActionComplete(this, node);
			}
			
			return true;
		}
		return false;
	}
	
	public final void p_doStep( c_Node2d node, int elapsedMillis ) {
		m__elapsedTime = m__elapsedTime + elapsedMillis;
		
		final float newAngle = bb_tweening.g_Tweening(m__tween, m__elapsedTime,m__startAngle,m__delta,m__timeMs);
		
		node.p_setAngle(newAngle);
	}
}
