package com.valberen.megafarmer;

/**
 * Red-black tree node. m_color is 0 for red, 1 for black.
 */
class c_Node18 extends Object{
	String m_key;
	c_myResourceAsset m_value;
	int m_color;
	c_Node18 m_parent;
	c_Node18 m_left;
	c_Node18 m_right;
	public final c_Node18 m_Node_new(String t_key,c_myResourceAsset t_value,int t_color,c_Node18 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	{
		m_key="";
		m_value=null;
		m_color=0;
		m_parent=null;
		m_left=null;
		m_right=null;
	}
	/**
	 * The node with the next larger key, or null after the last one.
	 */
	public final c_Node18 p_NextNode(){
		c_Node18 t_node=null;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node18 t_parent=this.m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
