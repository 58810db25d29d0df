/*
 * Holds one String key, its c_TGuiScreenLayout value, a color and the parent and child links.
 * m_Node_new sets all of these except the children, which start null.
 */
package com.valberen.megafarmer;

/**
 * Red-black tree node. m_color is 0 for red, 1 for black.
 */
class c_Node1 extends Object{
	String m_key;
	c_TGuiScreenLayout m_value;
	int m_color;
	c_Node1 m_parent;
	c_Node1 m_left;
	c_Node1 m_right;
	public final c_Node1 m_Node_new(String t_key,c_TGuiScreenLayout t_value,int t_color,c_Node1 t_parent){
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
}
