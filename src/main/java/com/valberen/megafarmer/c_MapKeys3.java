/*
 * Holds the c_Map24 given to m_MapKeys_new; each enumeration gets a new c_KeyEnumerator3 started
 * at its p_FirstNode.
 */
package com.valberen.megafarmer;

class c_MapKeys3 extends Object{
	c_Map24 m_map;
	public final c_MapKeys3 m_MapKeys_new(c_Map24 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_KeyEnumerator3 p_ObjectEnumerator(){
		return (new c_KeyEnumerator3()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
