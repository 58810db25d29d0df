package com.valberen.megafarmer;

/**
 * Map from String to c_myFontStack, kept as a red-black tree ordered by p_Compare.
 * Walking the nodes from p_FirstNode with p_NextNode gives the keys in ascending order.
 */
abstract class c_Map17 extends Object{
	c_Node19 m_root;
	public final c_Map17 m_Map_new(){
		return this;
	}
	{
		m_root=null;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Node19 p_FindNode(String t_key){
		c_Node19 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return t_node;
	}
	public final boolean p_Contains2(String t_key){
		return p_FindNode(t_key)!=null;
	}
	public final c_myFontStack p_Get(String t_key){
		c_Node19 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Inserts the pair only when the key is absent; an existing value is kept. Returns true when
	 * it inserted.
	 */
	public final boolean p_Add16(String t_key,c_myFontStack t_value){
		c_Node19 t_node=m_root;
		c_Node19 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return false;
			}
		}
		t_node=(new c_Node19()).m_Node_new(t_key,t_value,0,t_parent);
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
	/**
	 * Returns 1 when the key was there and is now gone, 0 when it was absent.
	 */
	public final int p_Remove2(String t_key){
		c_Node19 t_node=p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}
	public final int p_RotateLeft(c_Node19 t_node){
		c_Node19 t_child=t_node.m_right;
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
		return 0;
	}
	public final int p_RotateRight(c_Node19 t_node){
		c_Node19 t_child=t_node.m_left;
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
		return 0;
	}
	/**
	 * Restores the red-black rules after t_node was linked in red: no red node has a red parent,
	 * and the root is black.
	 */
	public final int p_InsertFixup(c_Node19 t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==0){
			c_Node19 t_grand=t_node.m_parent.m_parent;
			if(t_node.m_parent==t_grand.m_left){
				c_Node19 t_uncle=t_grand.m_right;
				if(t_uncle!=null && t_uncle.m_color==0){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_grand.m_color=0;
					t_node=t_grand;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_grand.m_color=0;
					p_RotateRight(t_grand);
				}
			}else{
				c_Node19 t_uncle2=t_grand.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==0){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_grand.m_color=0;
					t_node=t_grand;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_grand.m_color=0;
					p_RotateLeft(t_grand);
				}
			}
		}
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Puts t_with (which may be null) where t_node hangs in the tree.
	 */
	public final int p_ReplaceNode(c_Node19 t_node,c_Node19 t_with){
		if(t_node.m_parent==null){
			m_root=t_with;
		}else if(t_node==t_node.m_parent.m_left){
			t_node.m_parent.m_left=t_with;
		}else{
			t_node.m_parent.m_right=t_with;
		}
		if(t_with!=null){
			t_with.m_parent=t_node.m_parent;
		}
		return 0;
	}
	/**
	 * Unlinks t_node. A node with two children is replaced by its successor node itself (not by a
	 * copy of its key), so other nodes keep their identity.
	 */
	public final int p_RemoveNode(c_Node19 t_node){
		c_Node19 t_child=null;
		c_Node19 t_parent=null;
		int t_color=t_node.m_color;
		if(t_node.m_left==null){
			t_child=t_node.m_right;
			t_parent=t_node.m_parent;
			p_ReplaceNode(t_node,t_child);
		}else if(t_node.m_right==null){
			t_child=t_node.m_left;
			t_parent=t_node.m_parent;
			p_ReplaceNode(t_node,t_child);
		}else{
			c_Node19 t_next=t_node.m_right;
			while(t_next.m_left!=null){
				t_next=t_next.m_left;
			}
			t_color=t_next.m_color;
			t_child=t_next.m_right;
			if(t_next.m_parent==t_node){
				t_parent=t_next;
			}else{
				t_parent=t_next.m_parent;
				p_ReplaceNode(t_next,t_child);
				t_next.m_right=t_node.m_right;
				t_next.m_right.m_parent=t_next;
			}
			p_ReplaceNode(t_node,t_next);
			t_next.m_left=t_node.m_left;
			t_next.m_left.m_parent=t_next;
			t_next.m_color=t_node.m_color;
		}
		if(t_color==1){
			p_DeleteFixup(t_child,t_parent);
		}
		return 0;
	}
	/**
	 * Restores the black height after a black node was taken out above t_node (null for an empty
	 * leaf, hence the separate t_parent).
	 */
	public final int p_DeleteFixup(c_Node19 t_node,c_Node19 t_parent){
		while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
			if(t_node==t_parent.m_left){
				c_Node19 t_sib=t_parent.m_right;
				if(t_sib.m_color==0){
					t_sib.m_color=1;
					t_parent.m_color=0;
					p_RotateLeft(t_parent);
					t_sib=t_parent.m_right;
				}
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=0;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=0;
						p_RotateRight(t_sib);
						t_sib=t_parent.m_right;
					}
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					p_RotateLeft(t_parent);
					t_node=m_root;
				}
			}else{
				c_Node19 t_sib2=t_parent.m_left;
				if(t_sib2.m_color==0){
					t_sib2.m_color=1;
					t_parent.m_color=0;
					p_RotateRight(t_parent);
					t_sib2=t_parent.m_left;
				}
				if((t_sib2.m_left==null || t_sib2.m_left.m_color==1) && (t_sib2.m_right==null || t_sib2.m_right.m_color==1)){
					t_sib2.m_color=0;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib2.m_left==null || t_sib2.m_left.m_color==1){
						t_sib2.m_right.m_color=1;
						t_sib2.m_color=0;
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
		return 0;
	}
}
