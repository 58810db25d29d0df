/*
 * Scales a GUI object through half a sine wave, so it swells away from its root scale and eases
 * back, then restores it. Start3 resets the timer and puts the object at root scale. OnRun
 * advances the timer, or sets it outright when given a non-zero time, and returns -1 once the
 * duration is reached. Unlike the full-cycle effect, strengths are not capped here.
 */
package com.valberen.megafarmer;

class c_bAnimationScaleEffect2 extends c_bAnimator
{
	float m_flStrengthX=.0f;
	float m_flStrengthY=.0f;
	public final c_bAnimationScaleEffect2 m_bAnimationScaleEffect2_new(c_myGuiObject t__obj,float t__strengthX,float t__strengthY,int t__duration,int t__flag){
		super.m_bAnimator_new();
		this.m_pObject_=t__obj;
		this.m_nDuration=t__duration;
		this.m_flStrengthX=t__strengthX;
		this.m_flStrengthY=t__strengthY;
		this.m_nFlag=t__flag;
		return this;
	}
	public final c_bAnimationScaleEffect2 m_bAnimationScaleEffect2_new2(){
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
				// Only 0° to 180° is covered, so with duration 1000 a timer of 500 gives 90° and
				// the peak of root plus strength, and the sign never flips for positive strengths.
				float t__process=((float)(1)*(float)this.m_nTimer/(float)this.m_nDuration)*180.0f;
				t__process=(float)Math.sin((double)(t__process*bb_std_lang.D2R));
				this.m_pObject_.m_currentScaleX=this.m_pObject_.m_rootScaleX+this.m_flStrengthX*t__process;
				this.m_pObject_.m_currentScaleY=this.m_pObject_.m_rootScaleY+this.m_flStrengthY*t__process;
			}
		}
		return t_result;
	}
}
