/*
 * Iterates c_Node20 entries from a starting node, returning each c_TGameAchievement value;
 * p_NextObject needs a non-null current node, checked by p_HasNext.
 */
package com.valberen.megafarmer;

class c_ValueEnumerator6 {
	c_Node20 m_node;
	public c_ValueEnumerator6(){
		m_node=null;
	}
	public final c_ValueEnumerator6 m_ValueEnumerator_new(c_Node20 t_node){
		m_node=t_node;
		return this;
	}
	public final c_ValueEnumerator6 m_ValueEnumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_TGameAchievement p_NextObject(){
		c_Node20 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_value;
	}
}
