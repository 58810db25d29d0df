/*
 * Pulses an object's alpha over the duration given to p_Start, with time counted by summing engine
 * time deltas. Each p_OnUpdate2 sets alpha along a half sine wave between the maximum and the
 * minimum, and returns true once time runs out, leaving the last alpha set.
 */
package com.valberen.megafarmer;

class c_myObjectSinBlend extends c_myObjectAnimation
{
	float m_alphaDifference;
	float m_alphaMin;
	float m_alphaMax;
	public c_myObjectSinBlend() { m_alphaDifference = 0.0f; m_alphaMin = 0.0f; m_alphaMax = 0.0f; }
	public final c_myObjectSinBlend m_myObjectSinBlend_new(float t__minValue,float t__maxValue)
	{
		super.m_myObjectAnimation_new();
		m_alphaDifference=t__maxValue-t__minValue;
		m_alphaMin=t__minValue;
		m_alphaMax=t__maxValue;
		m_progress=0.0f;
		return this;
	}
	public final c_myObjectSinBlend m_myObjectSinBlend_new2()
	{
		super.m_myObjectAnimation_new();
		return this;
	}
	public final void p_Start(int t__duration){
		m_AnimationTimer=0;
		m_progress=0.0f;
		m_AnimationTime=t__duration;
		m_lastTime=c_myEngine.m_AppTime;
		m_newTime=m_lastTime;
	}
	public final boolean p_OnUpdate2(c_myGuiObject t__pointer){
		if(t__pointer!=null){
			m_newTime=c_myEngine.m_AppTime;
			// Elapsed time is summed from deltas; a null object leaves the timer untouched.
			m_AnimationTimer+=m_newTime-m_lastTime;
			m_lastTime=m_newTime;
			if(m_AnimationTimer>=m_AnimationTime){
				return true;
			}else{
				// Alpha dips from max towards min and back over a half sine period
				float t_diff=(1.0f*(float)m_AnimationTimer)/(float)m_AnimationTime;
				// Example: min 0.3, max 1.0, 500 of 1000 ms gives diff 0.5, and the sine of 90
				// degrees is 1, so alpha bottoms out at 0.3.
				float t_calcedAlpha=m_alphaMax-m_alphaDifference*(float)Math.sin(180.0f*t_diff*bb_std_lang.D2R);
				t__pointer.m_currentAlpha=t_calcedAlpha;
			}
		}
		return false;
	}
}
