/*
 * Maps strings to strings in a red-black binary search tree ordered by String.compareTo. p_Add3
 * keeps the first value stored for a key and reports false for every later one, so repeated adds
 * never overwrite. Lookups descend from m_root through p_FindNode. p_FirstNode returns the
 * leftmost node, and p_Keys hands the map itself to a c_MapKeys. The map has no removal.
 */
package com.valritor.sunnywords;

/**
 * Red-black tree map, String to String, ordered by String.compareTo; colour -1 is red, 1 black.
 */
class c_StringMap4{
	c_Node5 m_root=null;
	public final c_StringMap4 m_StringMap_new(){
		return this;
	}
	public final c_Node5 p_FindNode(String t_key){
		c_Node5 t_node=m_root;
		while(t_node!=null){
			int t_cmp=t_key.compareTo(t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return null;
	}
	/**
	 * Value of the key, "" when absent.
	 */
	public final String p_Get(String t_key){
		// A stored "" value and a missing key give the same result here. p_FindNode tells the two
		// apart.
		c_Node5 t_node=p_FindNode(t_key);
		if(t_node==null){
			return "";
		}
		return t_node.m_value;
	}
	/**
	 * Inserts only when the key is absent; false (and no change) when it is already there.
	 */
	public final boolean p_Add3(String t_key,String t_value){
		c_Node5 t_node=m_root;
		c_Node5 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=t_key.compareTo(t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				// An existing key returns at once without touching the stored value, so the first
				// value for a key stays.
				return false;
			}
		}
		t_node=new c_Node5().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp>0){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		p_InsertFixup(t_node);
		return true;
	}
	public final void p_InsertFixup(c_Node5 t_node){
		// Example: add "b", then "a", then "c". This leaves "b" black with two red children, and
		// no rotation happens. Adding "d" finds the red parent "c" and the red uncle "a", so both
		// turn black and "b" turns red. The loop then stops at the root, which the last step
		// blackens again.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1){
			c_Node5 t_grand=t_node.m_parent.m_parent;
			if(t_node.m_parent==t_grand.m_left){
				c_Node5 t_uncle=t_grand.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_grand.m_color=-1;
					t_node=t_grand;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_grand.m_color=-1;
					p_RotateRight(t_grand);
				}
			}else{
				c_Node5 t_uncle2=t_grand.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_grand.m_color=-1;
					t_node=t_grand;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_grand.m_color=-1;
					p_RotateLeft(t_grand);
				}
			}
		}
		m_root.m_color=1;
	}
	public final void p_RotateLeft(c_Node5 t_node){
		c_Node5 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent==null){
			m_root=t_child;
		}else if(t_node==t_node.m_parent.m_left){
			t_node.m_parent.m_left=t_child;
		}else{
			t_node.m_parent.m_right=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
	}
	public final void p_RotateRight(c_Node5 t_node){
		c_Node5 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent==null){
			m_root=t_child;
		}else if(t_node==t_node.m_parent.m_right){
			t_node.m_parent.m_right=t_child;
		}else{
			t_node.m_parent.m_left=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
	}
	/**
	 * The node with the smallest key, or null when the map is empty.
	 */
	public final c_Node5 p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node5 t_node=m_root;
		// The leftmost node holds the smallest key, because every step left goes to smaller keys.
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys p_Keys(){
		return new c_MapKeys().m_MapKeys_new(this);
	}
}
