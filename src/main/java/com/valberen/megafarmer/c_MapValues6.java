/*
 * Keeps the c_Map12 from m_MapValues_new and creates a fresh c_ValueEnumerator6 from its
 * p_FirstNode for each enumeration.
 */
package com.valberen.megafarmer;

class c_MapValues6 extends Object{
	c_Map12 m_map;
	public final c_MapValues6 m_MapValues_new(c_Map12 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator6 p_ObjectEnumerator(){
		return (new c_ValueEnumerator6()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
