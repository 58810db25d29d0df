/*
 * Keeps the c_Map21 from m_MapKeys_new and starts a new c_KeyEnumerator2 at its p_FirstNode on
 * each call.
 */
package com.valberen.megafarmer;

class c_MapKeys2 extends Object{
	c_Map21 m_map;
	public final c_MapKeys2 m_MapKeys_new(c_Map21 t_map){
		this.m_map=t_map;
		return this;
	}
	{
		m_map=null;
	}
	public final c_KeyEnumerator2 p_ObjectEnumerator(){
		return (new c_KeyEnumerator2()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
