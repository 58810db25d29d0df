/*
 * Keeps the c_Map23 from m_MapKeys_new; each p_ObjectEnumerator call starts a new c_KeyEnumerator6
 * at its p_FirstNode.
 */
package com.valberen.megafarmer;

class c_MapKeys6 extends Object{
	c_Map23 m_map;
	public final c_MapKeys6 m_MapKeys_new(c_Map23 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_KeyEnumerator6 p_ObjectEnumerator(){
		return (new c_KeyEnumerator6()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
