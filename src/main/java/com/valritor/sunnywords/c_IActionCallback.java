package com.valritor.sunnywords;

/**
 * Told when an action it was given finishes on a node.
 */
interface c_IActionCallback{
	/**
	 * t_node is the node the finished action was running on.
	 */
	void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
