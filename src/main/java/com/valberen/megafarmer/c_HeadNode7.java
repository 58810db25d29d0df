/*
 * Sentinel node linked to itself, so the circular list starts empty.
 */
package com.valberen.megafarmer;

class c_HeadNode7 extends c_Node26{
	public final c_HeadNode7 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node26)(this);
		this.m__pred=(c_Node26)(this);
		return this;
	}
}
