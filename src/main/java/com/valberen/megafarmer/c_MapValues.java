/*
 * Holds the c_Map10 from m_MapValues_new and starts a fresh c_ValueEnumerator at its p_FirstNode
 * for each enumeration.
 */
package com.valberen.megafarmer;

class c_MapValues extends Object{
	c_Map10 m_map;
	public final c_MapValues m_MapValues_new(c_Map10 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_ValueEnumerator p_ObjectEnumerator(){
		return (new c_ValueEnumerator()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
