/*
 * Searches and p_Add15 descend from m_root by the sign of p_Compare. An insert links a leaf
 * coloured 0 (red; 1 is black), and p_InsertFixup rebalances the tree, possibly changing m_root.
 * p_Count, and the c_MapKeys6 returned by p_Keys, both start from p_FirstNode, the leftmost node.
 */
package com.valberen.megafarmer;

/**
 * Map from int to String, kept as a red-black tree ordered by p_Compare.
 * Walking the nodes from p_FirstNode with p_NextNode gives the keys in ascending order.
 */
abstract class c_Map23 extends Object{
	c_Node30 m_root;
	public final c_Map23 m_Map_new(){
		return this;
	}
	{
		m_root=null;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
	/**
	 * No size is stored, so each call walks every node through p_NextNode and its cost grows with
	 * the map.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node30 t_node=p_FirstNode();
		while(t_node!=null){
			t_n+=1;
			t_node=t_node.p_NextNode();
		}
		return t_n;
	}
	public final c_Node30 p_FindNode(int t_key){
		c_Node30 t_node=m_root;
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
		// This is reached only after falling off a leaf, so null means the key is absent.
		return t_node;
	}
	public final boolean p_Contains(int t_key){
		return p_FindNode(t_key)!=null;
	}
	public final String p_Get2(int t_key){
		c_Node30 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		// A missing key gives an empty String, the same as a stored empty value; p_Contains tells
		// the two apart.
		return "";
	}
	/**
	 * Inserts the pair only when the key is absent; an existing value is kept. Returns true when
	 * it inserted.
	 */
	public final boolean p_Add15(int t_key,String t_value){
		c_Node30 t_node=m_root;
		c_Node30 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				// A duplicate key leaves the tree untouched, including its old value.
				return false;
			}
		}
		// The node starts red (0), so black heights stay equal; only the rule against a red parent
		// may break, and p_InsertFixup repairs that.
		t_node=(new c_Node30()).m_Node_new(t_key,t_value,0,t_parent);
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
	public final c_Node30 p_FirstNode(){
		if(m_root==null){
			return null;
		}
		c_Node30 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys6 p_Keys(){
		return (new c_MapKeys6()).m_MapKeys_new(this);
	}
	public final int p_RotateLeft(c_Node30 t_node){
		c_Node30 t_child=t_node.m_right;
		// t_child takes t_node's place and t_node becomes its left child; t_child's old left
		// subtree moves to t_node's right, so in-order key order is kept.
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
	public final int p_RotateRight(c_Node30 t_node){
		c_Node30 t_child=t_node.m_left;
		// This mirrors p_RotateLeft: t_child's old right subtree becomes t_node's left, and t_node
		// becomes t_child's right child.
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
	public final int p_InsertFixup(c_Node30 t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==0){
			c_Node30 t_grand=t_node.m_parent.m_parent;
			// A red parent cannot be the root, so t_grand is never null here.
			if(t_node.m_parent==t_grand.m_left){
				c_Node30 t_uncle=t_grand.m_right;
				// With a red uncle, the parent and uncle turn black and the grandparent turns red;
				// the check then repeats two levels up.
				if(t_uncle!=null && t_uncle.m_color==0){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_grand.m_color=0;
					t_node=t_grand;
				}else{
					// An inner child is rotated to the outside first, so the rotation at t_grand
					// restores the rules.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_grand.m_color=0;
					p_RotateRight(t_grand);
				}
			}else{
				c_Node30 t_uncle2=t_grand.m_left;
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
		// Recolouring may leave the root red; making it black is always allowed and ends the
		// repair.
		m_root.m_color=1;
		return 0;
	}
}
