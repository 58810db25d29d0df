/*
 * Keeps the c_Map19 from m_MapValues_new; each enumeration gets a c_ValueEnumerator8 started at
 * its p_FirstNode.
 */
package com.valberen.megafarmer;

class c_MapValues8 extends Object{
	c_Map19 m_map;
	public final c_MapValues8 m_MapValues_new(c_Map19 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator8 p_ObjectEnumerator(){
		return (new c_ValueEnumerator8()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
