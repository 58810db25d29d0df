/*
 * Holds the c_Map28 passed to m_MapValues_new; each p_ObjectEnumerator call starts a
 * c_ValueEnumerator5 at its p_FirstNode.
 */
package com.valberen.megafarmer;

class c_MapValues5 extends Object{
	c_Map28 m_map;
	public final c_MapValues5 m_MapValues_new(c_Map28 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator5 p_ObjectEnumerator(){
		return (new c_ValueEnumerator5()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
