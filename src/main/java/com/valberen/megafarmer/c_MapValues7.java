/*
 * Holds the c_Map13 given to m_MapValues_new and starts a new c_ValueEnumerator7 at its
 * p_FirstNode on every call.
 */
package com.valberen.megafarmer;

class c_MapValues7 extends Object{
	c_Map13 m_map;
	public final c_MapValues7 m_MapValues_new(c_Map13 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator7 p_ObjectEnumerator(){
		return (new c_ValueEnumerator7()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
