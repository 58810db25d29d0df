/*
 * Keeps the c_Map2 from m_MapKeys_new and starts a fresh c_KeyEnumerator at its p_FirstNode for
 * each enumeration.
 */
package com.valberen.megafarmer;

class c_MapKeys extends Object{
	c_Map2 m_map;
	public final c_MapKeys m_MapKeys_new(c_Map2 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return (new c_KeyEnumerator()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
