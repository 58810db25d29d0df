/*
 * Scales a GUI object through one full sine cycle around its root scale and then restores it.
 * Start3 resets the timer and puts the object at root scale. Each OnRun call then advances the
 * timer and writes both current scales. When the duration is reached, OnRun restores root scale,
 * marks the effect finished and returns -1 instead of 0.
 */
package com.valberen.megafarmer;

class c_bAnimationScaleEffect extends c_bAnimator
{
	float m_flStrengthX=.0f;
	float m_flStrengthY=.0f;
	public final c_bAnimationScaleEffect m_bAnimationScaleEffect_new(c_myGuiObject t__obj,float t__strengthX,float t__strengthY,int t__duration,int t__flag){
		super.m_bAnimator_new();
		this.m_pObject_=t__obj;
		this.m_nDuration=t__duration;
		this.m_flStrengthX=t__strengthX;
		this.m_flStrengthY=t__strengthY;
		// Each strength is capped at 0.9, so for a positive strength the trough lies at most 0.9
		// below root scale; negative strengths are not bounded.
		if(this.m_flStrengthX>0.9f){
			this.m_flStrengthX=0.9f;
		}
		if(this.m_flStrengthY>0.9f){
			this.m_flStrengthY=0.9f;
		}
		this.m_nFlag=t__flag;
		return this;
	}
	public final c_bAnimationScaleEffect m_bAnimationScaleEffect_new2(){
		super.m_bAnimator_new();
		return this;
	}
	public final void p_Start3(){
		this.m_nTimer=0;
		this.m_pObject_.m_currentScaleX=this.m_pObject_.m_rootScaleX;
		this.m_pObject_.m_currentScaleY=this.m_pObject_.m_rootScaleY;
		this.m_lIsAnimation=true;
		this.m_lIsFinished=false;
	}
	public final int p_OnRun(int t__time){
		int t_result=0;
		if(this.m_lIsAnimation){
			// A non-zero argument sets the elapsed time outright, while zero advances it by one
			// engine cycle.
			if(t__time!=0){
				this.m_nTimer=t__time;
			}else{
				this.m_nTimer+=c_myEngine.m_AppCyklus;
			}
			if(this.m_nTimer>=this.m_nDuration){
				this.m_pObject_.m_currentScaleX=this.m_pObject_.m_rootScaleX;
				this.m_pObject_.m_currentScaleY=this.m_pObject_.m_rootScaleY;
				this.m_lIsAnimation=false;
				this.m_lIsFinished=true;
				t_result=-1;
			}else{
				// With duration 1000, timer 250 gives 90° and root plus strength, and timer 750
				// gives 270° and root minus strength.
				float t__process=((float)(1)*(float)this.m_nTimer/(float)this.m_nDuration)*360.0f;
				t__process=(float)Math.sin((double)(t__process*bb_std_lang.D2R));
				this.m_pObject_.m_currentScaleX=this.m_pObject_.m_rootScaleX+this.m_flStrengthX*t__process;
				this.m_pObject_.m_currentScaleY=this.m_pObject_.m_rootScaleY+this.m_flStrengthY*t__process;
			}
		}
		return t_result;
	}
}
