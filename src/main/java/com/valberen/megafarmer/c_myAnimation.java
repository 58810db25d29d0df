/*
 * Abstract animation that subclasses complete with start, per-cycle update and stop steps, each of
 * which receives the GUI manager. SetClear only raises m_shouldBeCleared, leaving callers to act
 * on it.
 */
package com.valberen.megafarmer;

abstract class c_myAnimation
{
	boolean m_shouldBeCleared=false;
	int m_AnimatedGuiObjectID=0;
	int m_AnimationStartPoint=0;
	int m_AnimationTime=0;
	boolean m_overwriteDATA=false;
	public final c_myAnimation m_myAnimation_new(){
		return this;
	}
	public abstract void p_Start2(c_myGuiManager t__gm_);
	public abstract boolean p_OnUpdate3(c_myGuiManager t__gm_,int t__appCyklus_);
	public abstract void p_Stop(c_myGuiManager t__gm_);
	public final void p_SetClear(){
		this.m_shouldBeCleared=true;
	}
}
