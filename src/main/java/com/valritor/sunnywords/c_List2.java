/*
 * Same sentinel-headed list for c_IParseCallback values; m_List_new2 appends array items in order
 * and p_ObjectEnumerator iterates them.
 */
package com.valritor.sunnywords;

class c_List2
{
	c_Node6 m__head = new c_HeadNode2().m_HeadNode_new();

	public final c_Node6 p_AddLast2(c_IParseCallback data)
	{
		return new c_Node6().m_Node_new(m__head, m__head.m__pred, data);
	}

	public final c_List2 m_List_new2(c_IParseCallback[] data)
	{
		int i = 0;
		while(i < bb_std_lang.length(data)){
			c_IParseCallback t = data[i];
			i = i + 1;
			p_AddLast2(t);
		}
		return this;
	}

	public final c_Enumerator3 p_ObjectEnumerator()
	{
		return new c_Enumerator3().m_Enumerator_new(this);
	}

	public final c_List2 m_List_new()
	{
		return this;
	}
}
