package com.valberen.megafarmer;

class c_KeyEnumerator2 {
	c_Node27 m_node;
	public c_KeyEnumerator2(){
		m_node=null;
	}
	public final c_KeyEnumerator2 m_KeyEnumerator_new(c_Node27 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Call only after p_HasNext is true. This advances first, then returns the earlier node's key.
	 */
	public final int p_NextObject(){
		c_Node27 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_key;
	}
}
