/*
 * Fades the alpha of one entry in a c_myGuiManager's m_GuiElements array in a straight line from a
 * start value to an end value over a set duration. m_myGuiBlend_new stores the target index, the
 * times and the precomputed difference. p_Start2 snaps the alpha to the start value only when
 * overwrite is set. p_OnUpdate3 runs once per tick with the current time and returns true once the
 * duration has passed, and p_Stop forces the end value.
 */
package com.valberen.megafarmer;

class c_myGuiBlend extends c_myAnimation{
	float m_alphaStart;
	float m_alphaEnd;
	float m_alphaDifference;
	public c_myGuiBlend() {
		m_alphaStart=0.0f;
		m_alphaEnd=0.0f;
		m_alphaDifference=0.0f;
	}
	public final c_myGuiBlend m_myGuiBlend_new(int t__id,float t__startValue,float t__endValue,int t__start,int t__duration,boolean t__overwrite){
		super.m_myAnimation_new();
		m_AnimatedGuiObjectID=t__id;
		m_alphaStart=t__startValue;
		m_alphaEnd=t__endValue;
		m_AnimationStartPoint=t__start;
		m_AnimationTime=t__duration;
		// The difference is cached so each update needs only one multiply, one divide and one add.
		m_alphaDifference=this.m_alphaEnd-this.m_alphaStart;
		this.m_overwriteDATA=t__overwrite;
		return this;
	}
	public final c_myGuiBlend m_myGuiBlend_new2(){
		super.m_myAnimation_new();
		return this;
	}
	public final void p_Start2(c_myGuiManager t__pointer){
		if(this.m_overwriteDATA){
			t__pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentAlpha=this.m_alphaStart;
		}
	}
	public final void p_Stop(c_myGuiManager t__pointer){
		t__pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentAlpha=this.m_alphaEnd;
	}
	public final boolean p_OnUpdate3(c_myGuiManager t__pointer,int t__time){
		// Time is measured from the start point. A negative value means the blend has not begun,
		// so nothing is written and false is returned.
		int t_CurrentTime=t__time-this.m_AnimationStartPoint;
		if(t_CurrentTime>=0){
			// This check runs before the division, so a duration of 0 finishes right away and
			// never divides by zero.
			if(t_CurrentTime>=this.m_AnimationTime){
				t__pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentAlpha=this.m_alphaEnd;
				return true;
			}else{
				// Example: start 0.2, end 1.0, duration 400 and 100 elapsed gives 0.8*100/400+0.2
				// = 0.4.
				float t_calcAlpha=this.m_alphaDifference*(float)t_CurrentTime;
				t_calcAlpha=t_calcAlpha/(float)this.m_AnimationTime;
				t_calcAlpha=t_calcAlpha+this.m_alphaStart;
				t__pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentAlpha=t_calcAlpha;
				return false;
			}
		}
		return false;
	}
}
