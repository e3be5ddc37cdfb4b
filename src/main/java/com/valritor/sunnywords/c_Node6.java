/*
 * Links a doubly linked list node that splices itself between t_pred and t_succ; both must be
 * non-null.
 */
package com.valritor.sunnywords;

class c_Node6{
	c_Node6 m__succ;
	c_Node6 m__pred;
	c_IParseCallback m__data;
	public final c_Node6 m_Node_new(c_Node6 t_succ,c_Node6 t_pred,c_IParseCallback t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		t_succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node6 m_Node_new2(){
		return this;
	}
}
