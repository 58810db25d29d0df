package com.valberen.megafarmer;

/**
 * Runs the animators it is given until each one finishes, then drops them, so an empty list means
 * every animation is over.
 */
class c_bAnimationList extends c_bAnimationSpace
{
	public final c_bAnimationList m_bAnimationList_new(){
		super.m_bAnimationSpace_new();
		return this;
	}
	public final void p_PlayAnimation(c_bAnimator t__ani){
		t__ani.p_Start3();
		this.m_listAnimation.p_AddLast9(t__ani);
	}
	/**
	 * Advances every animator by one app cycle. One that returns -1 has finished and is removed.
	 */
	public final int p_Update(){
		c_Enumerator9 t_=this.m_listAnimation.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_bAnimator t_ani=t_.p_NextObject();
			if(t_ani.p_OnRun(0)==-1){
				this.m_listAnimation.p_Remove8(t_ani);
			}
		}
		return 0;
	}
}
