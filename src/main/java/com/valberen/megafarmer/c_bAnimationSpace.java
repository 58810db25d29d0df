/*
 * Holds a list of animations, created by the constructor. Update here always returns 0, and
 * IsAnimationInList reports whether that list has any entries.
 */
package com.valberen.megafarmer;

class c_bAnimationSpace
{
	c_List9 m_listAnimation=null;
	public final c_bAnimationSpace m_bAnimationSpace_new(){
		this.m_listAnimation=new c_List9().m_List_new();
		return this;
	}
	public int p_Update(){
		return 0;
	}
	public final boolean p_IsAnimationInList(){
		return this.m_listAnimation.p_Count()>0;
	}
}
