/*
 * Doubly linked list of c_JSONDataItem around a sentinel head: p_AddLast links each node in just
 * before the sentinel, and p_Count walks from the head back to it.
 */
package com.valritor.sunnywords;

class c_List
{
	c_Node2 m__head = new c_HeadNode().m_HeadNode_new();

	public final c_Node2 p_AddLast(c_JSONDataItem data)
	{
		return new c_Node2().m_Node_new(m__head, m__head.m__pred, data);
	}

	public final c_List m_List_new2(c_JSONDataItem[] data)
	{
		int i = 0;
		while(i < bb_std_lang.length(data)){
			c_JSONDataItem t = data[i];
			i = i + 1;
			p_AddLast(t);
		}
		return this;
	}

	public final c_Enumerator p_ObjectEnumerator()
	{
		return new c_Enumerator().m_Enumerator_new(this);
	}

	public final int p_Count()
	{
		int n = 0;
		c_Node2 node = m__head.m__succ;
		// Stops on reaching the sentinel again; an empty list gives 0.
		while(node!=m__head){
			node=node.m__succ;
			n+=1;
		}
		return n;
	}

	public final c_List m_List_new()
	{
		return this;
	}
}
