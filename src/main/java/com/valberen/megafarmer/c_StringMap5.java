/*
 * Gives the c_Map5 base String keys ordered by String.compareTo.
 */
package com.valberen.megafarmer;

class c_StringMap5 extends c_Map5{
	public final c_StringMap5 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	/**
	 * Case-sensitive, comparing UTF-16 code units in order.
	 */
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
