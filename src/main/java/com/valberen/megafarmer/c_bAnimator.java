/*
 * Base for animators that drive a GUI object over time. Subclasses override Start3 and OnRun and
 * share the target object, duration, timer and state flags declared here.
 */
package com.valberen.megafarmer;

class c_bAnimator
{
	boolean m_lIsAnimation=false;
	boolean m_lLooped=false;
	boolean m_lIsFinished=false;
	int m_nFlag=0;
	c_myGuiObject m_pObject_=null;
	int m_nDuration=0;
	int m_nTimer=0;
	public int p_OnRun(int t__time){
		return 0;
	}
	public void p_Start3(){
	}
	public final c_bAnimator m_bAnimator_new(){
		return this;
	}
}
