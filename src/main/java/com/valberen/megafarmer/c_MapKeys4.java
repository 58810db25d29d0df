/*
 * Keeps the c_Map25 from m_MapKeys_new and starts a fresh c_KeyEnumerator4 at its p_FirstNode for
 * every enumeration.
 */
package com.valberen.megafarmer;

class c_MapKeys4 extends Object{
	c_Map25 m_map;
	public final c_MapKeys4 m_MapKeys_new(c_Map25 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_KeyEnumerator4 p_ObjectEnumerator(){
		return (new c_KeyEnumerator4()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
