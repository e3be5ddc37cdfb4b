package com.valritor.sunnywords;

/**
 * Circular doubly linked list of particles around a sentinel head.
 */
class c_List3{
	c_Node12 m__head=new c_HeadNode3().m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	/**
	 * Inserting between the head's predecessor and the head puts the node at the tail; the new
	 * node is returned.
	 */
	public final c_Node12 p_AddLast3(c_Particle t_data){
		return new c_Node12().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Removes every node holding t_value and returns how many there were.
	 */
	public final int p_Remove4(c_Particle t_value){
		int t_n=0;
		c_Node12 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is read before the node may be unlinked, so a removal never ends or
			// derails the walk.
			c_Node12 t_next=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				t_n+=1;
			}
			t_node=t_next;
		}
		return t_n;
	}
}
