package com.valritor.sunnywords;

/**
 * Doubly linked list node of c_List3; the constructor splices itself between pred and succ.
 */
class c_Node12{
	c_Node12 m__succ;
	c_Node12 m__pred;
	c_Particle m__data;
	public final c_Node12 m_Node_new(c_Node12 t_succ,c_Node12 t_pred,c_Particle t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Both neighbours are repointed, so t_pred and t_succ must be non-null and adjacent.
		t_succ.m__pred=this;
		t_pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	/**
	 * No links are set; m__succ and m__pred stay null.
	 */
	public final c_Node12 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks the node; its own links are kept, so a walk standing on it can still step on.
	 */
	public final void p_Remove(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
	}
}
