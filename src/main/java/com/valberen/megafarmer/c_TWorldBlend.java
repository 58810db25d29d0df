/*
 * Fades the whole screen with a black rectangle whose alpha runs from a start value to an end
 * value over a duration in milliseconds, timed from construction. p_OnUpdate advances the value
 * and p_GetVal reads it.
 */
package com.valberen.megafarmer;

class c_TWorldBlend extends c_TWorldAnimation{
	float m_aniBlendStart;
	float m_aniBlendTarget;
	float m_aniBlendDifference;
	float m_aniBlendProcess;
	public c_TWorldBlend(){
		m_aniBlendStart=0.0f;
		m_aniBlendTarget=0.0f;
		m_aniBlendDifference=0.0f;
		m_aniBlendProcess=0.0f;
	}
	public final c_TWorldBlend m_TWorldBlend_new(int p_duration,int p_id,float p_start,float p_end){
		super.m_TWorldAnimation_new();
		m_aniStart=bb_app.g_Millisecs();
		m_aniDuration=p_duration;
		m_aniDestination=p_id;
		m_aniBlendStart=p_start;
		m_aniBlendTarget=p_end;
		m_aniBlendDifference=p_end-p_start;
		m_aniBlendProcess=m_aniBlendStart;
		return this;
	}
	public final c_TWorldBlend m_TWorldBlend_new2(){
		super.m_TWorldAnimation_new();
		return this;
	}
	public final int p_OnUpdate(){
		// Elapsed fraction, then mapped onto start..target. For example, start 0, end 1 and
		// duration 400 with 100 ms gone gives 0.25.
		m_aniBlendProcess=(float)(bb_app.g_Millisecs()-m_aniStart)/(float)(m_aniDuration);
		// Returns 1 once the duration has passed, and pins the value at the target.
		if(m_aniBlendProcess>=1.0f){
			m_aniBlendProcess=m_aniBlendTarget;
			return 1;
		}else{
			m_aniBlendProcess=m_aniBlendStart+m_aniBlendDifference*m_aniBlendProcess;
			return 0;
		}
	}
	public final float p_GetVal(){
		return m_aniBlendProcess;
	}
	public final int p_OnRender(){
		bb_graphics2.g_SetAlpha(m_aniBlendProcess);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,c_myEngine.m_ResX,c_myEngine.m_ResY);
		// Restores white colour and full alpha so later drawing is not tinted.
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		return 0;
	}
}
