/*
 * Maps strings to JSON data items in a red-black binary search tree whose nodes link to their
 * parent and both children. Lookups descend from m_root by String.compareTo. p_Set links a new red
 * leaf and calls p_InsertFixup, and p_Remove unlinks one node and calls p_DeleteFixup when the
 * node it unlinked was black. Both fixups work only by recolouring and the two rotations, which
 * move m_root when they turn at the top. p_Count and the enumerator start at p_FirstNode and
 * follow p_NextNode.
 */
package com.valritor.sunnywords;

/**
 * Red-black tree map, the JSON object map (String to c_JSONDataItem), ordered by String.compareTo; colour -1 is red, 1 black.
 */
class c_StringMap{
	c_Node m_root=null;
	public final c_StringMap m_StringMap_new(){
		return this;
	}
	/**
	 * Order is by UTF-16 code units, so "Z" sorts before "a". A null key finds nothing in an empty
	 * map, but throws NullPointerException once it is compared with a node.
	 */
	public final c_Node p_FindNode(String t_key){
		c_Node t_node=m_root;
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
	public final boolean p_Contains(String t_key){
		return p_FindNode(t_key)!=null;
	}
	/**
	 * Value of the key, null when absent.
	 */
	public final c_JSONDataItem p_Get(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node==null){
			return null;
		}
		return t_node.m_value;
	}
	/**
	 * Inserts or replaces; true when the key was new.
	 */
	public final boolean p_Set(String t_key,c_JSONDataItem t_value){
		c_Node t_node=m_root;
		c_Node t_parent=null;
		int t_cmp=0;
		// t_cmp keeps the last comparison, so the new leaf goes on the side of t_parent that the
		// search was heading.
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
		// A red leaf leaves every black height unchanged, so only a red parent needs repair.
		t_node=new c_Node().m_Node_new(t_key,t_value,-1,t_parent);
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
	public final void p_InsertFixup(c_Node t_node){
		// Example: insert "a", "b" and "c" into an empty map. "c" has the red parent "b", which is
		// the right child of "a" and has no uncle on the left. So "b" turns black and "a" red, and
		// a left rotation at "a" makes "b" the black root over red "a" and red "c".
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1){
			c_Node t_grand=t_node.m_parent.m_parent;
			if(t_node.m_parent==t_grand.m_left){
				c_Node t_uncle=t_grand.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_grand.m_color=-1;
					t_node=t_grand;
				}else{
					// An inner child is rotated outward first, so the rotation at the grandparent
					// works on a straight line of three nodes.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_grand.m_color=-1;
					p_RotateRight(t_grand);
				}
			}else{
				c_Node t_uncle2=t_grand.m_left;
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
	/**
	 * t_node needs a right child, which takes t_node's place. The child's left subtree becomes
	 * t_node's right subtree, which keeps the in-order key order.
	 */
	public final void p_RotateLeft(c_Node t_node){
		c_Node t_child=t_node.m_right;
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
	public final void p_RotateRight(c_Node t_node){
		c_Node t_child=t_node.m_left;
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
	public final c_Node p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node t_node=p_FirstNode();
		while(t_node!=null){
			t_n+=1;
			t_node=t_node.p_NextNode();
		}
		return t_n;
	}
	public final c_NodeEnumerator p_ObjectEnumerator(){
		return new c_NodeEnumerator().m_NodeEnumerator_new(p_FirstNode());
	}
	/**
	 * Removes the key; false when it was absent.
	 */
	public final boolean p_Remove(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node==null){
			return false;
		}
		// A node with two children takes over its successor's entry, and the successor, which has
		// at most one child, is unlinked instead.
		c_Node t_splice=t_node;
		if(t_node.m_left!=null && t_node.m_right!=null){
			t_splice=t_node.p_NextNode();
		}
		c_Node t_child=t_splice.m_left;
		if(t_child==null){
			t_child=t_splice.m_right;
		}
		c_Node t_parent=t_splice.m_parent;
		if(t_child!=null){
			t_child.m_parent=t_parent;
		}
		if(t_parent==null){
			m_root=t_child;
		}else if(t_splice==t_parent.m_left){
			t_parent.m_left=t_child;
		}else{
			t_parent.m_right=t_child;
		}
		if(t_splice!=t_node){
			t_node.m_key=t_splice.m_key;
			t_node.m_value=t_splice.m_value;
		}
		// Removing a red node keeps every black height. Removing a black one leaves its path one
		// black short, and that is repaired from t_child upward.
		if(t_splice.m_color==1){
			p_DeleteFixup(t_child,t_parent);
		}
		return true;
	}
	/**
	 * t_parent is passed separately because t_node may be null, standing for an empty leaf with no
	 * parent link. The sibling is never null, since its side still holds the black node that the
	 * other path lost.
	 */
	public final void p_DeleteFixup(c_Node t_node,c_Node t_parent){
		while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
			if(t_node==t_parent.m_left){
				c_Node t_sib=t_parent.m_right;
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateLeft(t_parent);
					t_sib=t_parent.m_right;
				}
				// When both nephews are black, the sibling turns red to even the two sides, and
				// the shortfall moves up to the parent.
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=-1;
						p_RotateRight(t_sib);
						t_sib=t_parent.m_right;
					}
					// The sibling takes the parent's colour, the parent and the far nephew turn
					// black, and the rotation fills in the missing black. Setting t_node to m_root
					// ends the loop.
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					p_RotateLeft(t_parent);
					t_node=m_root;
				}
			}else{
				c_Node t_sib2=t_parent.m_left;
				if(t_sib2.m_color==-1){
					t_sib2.m_color=1;
					t_parent.m_color=-1;
					p_RotateRight(t_parent);
					t_sib2=t_parent.m_left;
				}
				if((t_sib2.m_left==null || t_sib2.m_left.m_color==1) && (t_sib2.m_right==null || t_sib2.m_right.m_color==1)){
					t_sib2.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib2.m_left==null || t_sib2.m_left.m_color==1){
						t_sib2.m_right.m_color=1;
						t_sib2.m_color=-1;
						p_RotateLeft(t_sib2);
						t_sib2=t_parent.m_left;
					}
					t_sib2.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib2.m_left.m_color=1;
					p_RotateRight(t_parent);
					t_node=m_root;
				}
			}
		}
		if(t_node!=null){
			t_node.m_color=1;
		}
	}
}
