/*
 * Maps strings to images in a red-black binary search tree ordered by String.compareTo. p_Get
 * descends from m_root through p_FindNode. p_Set9 overwrites an existing key's image, or links a
 * new red node, which becomes the root if the tree was empty and otherwise goes to p_InsertFixup9.
 * That fixup reads the parent and grandparent afresh through the links on each pass and uses
 * p_RotateLeft9 and p_RotateRight9, which move m_root whenever the rotated node was at the top.
 */
package com.valritor.sunnywords;

/**
 * Map from string to image: a red-black tree of c_Node9 (colour -1 red, 1 black).
 */
class c_StringMap7{
	c_Node9 m_root=null;
	public final c_StringMap7 m_StringMap_new(){
		return this;
	}
	public final c_Node9 p_FindNode(String t_key){
		c_Node9 t_node=m_root;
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
	 * Null when the key is absent.
	 */
	public final c_Image p_Get(String t_key){
		c_Node9 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Returns false when the key was present and only its value was replaced.
	 */
	public final boolean p_Set9(String t_key,c_Image t_value){
		c_Node9 t_node=m_root;
		c_Node9 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=t_key.compareTo(t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node.m_value=t_value;
				return false;
			}
		}
		t_node=new c_Node9().m_Node_new(t_key,t_value,-1,t_parent);
		// The first node of an empty tree becomes m_root directly, without a fixup pass.
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup9(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
	public final void p_RotateLeft9(c_Node9 t_node){
		c_Node9 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
	}
	public final void p_RotateRight9(c_Node9 t_node){
		c_Node9 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
	}
	public final void p_InsertFixup9(c_Node9 t_node){
		// The loop also stops when the parent has no parent of its own, so a pass never reads a
		// missing grandparent.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node9 t_uncle=t_node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					// t_uncle.m_parent is the grandparent. It turns red and becomes the next node
					// to check.
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// For an inner child, rotating at the parent first lines up node, parent and
					// grandparent before the rotation at the grandparent.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft9(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight9(t_node.m_parent.m_parent);
				}
			}else{
				c_Node9 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight9(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft9(t_node.m_parent.m_parent);
				}
			}
		}
		// Blackens the root after any recolouring that reached the top.
		m_root.m_color=1;
	}
}
