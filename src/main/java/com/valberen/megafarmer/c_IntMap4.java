/*
 * Supplies c_Map23 with an int key order: p_Compare returns -1, 0 or 1 by plain comparison.
 */
package com.valberen.megafarmer;

class c_IntMap4 extends c_Map23{
	public final c_IntMap4 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(int t_lhs,int t_rhs){
		if(t_lhs<t_rhs){
			return -1;
		}
		if(t_lhs>t_rhs){
			return 1;
		}
		return 0;
	}
}
