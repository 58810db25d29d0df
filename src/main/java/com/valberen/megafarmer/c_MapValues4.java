/*
 * Keeps the c_Map26 from m_MapValues_new and starts a new c_ValueEnumerator4 at its p_FirstNode
 * per enumeration.
 */
package com.valberen.megafarmer;

class c_MapValues4 extends Object{
	c_Map26 m_map;
	public final c_MapValues4 m_MapValues_new(c_Map26 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator4 p_ObjectEnumerator(){
		return (new c_ValueEnumerator4()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
