/*
 * Keeps the c_Map15 from m_MapValues_new; every enumeration gets a new c_ValueEnumerator2 started
 * at its p_FirstNode.
 */
package com.valberen.megafarmer;

class c_MapValues2 extends Object{
	c_Map15 m_map;
	public final c_MapValues2 m_MapValues_new(c_Map15 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator(){
		return (new c_ValueEnumerator2()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
