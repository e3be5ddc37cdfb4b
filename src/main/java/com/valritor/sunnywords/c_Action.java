package com.valritor.sunnywords;

/**
 * Timed change of a node run by c_Node2d.p_update: doStep each frame, then isDone. An action may
 * carry a chained action that its isDone adds to the given node on completion.
 */
abstract class c_Action{
	boolean m_isDead=false;
	/**
	 * Both fields stay null unless p_setNextAction was called. The chained action goes to
	 * m__nextNode, which need not be the node running this one.
	 */
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public c_Action m_Action_new(){
		return this;
	}
	public abstract void p_onActivated(c_Node2d t_node);
	public abstract boolean p_isDone(c_Node2d t_node,int t_elapsed);
	public abstract void p_doStep(c_Node2d t_node,int t_elapsed);
	public c_Action p_nextAction(){
		return m__nextAction;
	}
	public c_Node2d p_nextNode(){
		return m__nextNode;
	}
	public void p_setNextAction(c_Action t_action,c_Node2d t_node){
		m__nextAction=t_action;
		m__nextNode=t_node;
	}
}
