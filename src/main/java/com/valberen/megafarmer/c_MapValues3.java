/*
 * Holds the c_Map11 given to m_MapValues_new and creates a c_ValueEnumerator3 from its p_FirstNode
 * on each call.
 */
package com.valberen.megafarmer;

class c_MapValues3 extends Object{
	c_Map11 m_map;
	public final c_MapValues3 m_MapValues_new(c_Map11 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator3 p_ObjectEnumerator(){
		return (new c_ValueEnumerator3()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
