package com.valritor.sunnywords;

/**
 * Doubly linked list node of c_List; the constructor splices itself between pred and succ.
 */
class c_Node2{
	c_Node2 m__succ;
	c_Node2 m__pred;
	c_JSONDataItem m__data;
	public final c_Node2 m_Node_new(c_Node2 t_succ,c_Node2 t_pred,c_JSONDataItem t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Both neighbours are updated, so t_pred and t_succ must be adjacent nodes of one list.
		t_succ.m__pred=this;
		t_pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	/**
	 * No links are set; they stay null.
	 */
	public final c_Node2 m_Node_new2(){
		return this;
	}
}
