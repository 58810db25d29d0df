/*
 * Holds the c_Map27 passed to m_MapKeys_new and creates a c_KeyEnumerator5 from its p_FirstNode on
 * each call.
 */
package com.valberen.megafarmer;

class c_MapKeys5 extends Object{
	c_Map27 m_map;
	public final c_MapKeys5 m_MapKeys_new(c_Map27 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_KeyEnumerator5 p_ObjectEnumerator(){
		return (new c_KeyEnumerator5()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
