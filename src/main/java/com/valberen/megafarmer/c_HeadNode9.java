/*
 * Sentinel node linked to itself, so the circular list starts empty.
 */
package com.valberen.megafarmer;

class c_HeadNode9 extends c_Node39{
	public final c_HeadNode9 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node39)(this);
		this.m__pred=(c_Node39)(this);
		return this;
	}
}
