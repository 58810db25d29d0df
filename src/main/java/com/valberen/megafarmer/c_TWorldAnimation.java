/*
 * Base for timed world animations holding start time, duration and destination id; subclasses
 * define update and render.
 */
package com.valberen.megafarmer;

abstract class c_TWorldAnimation {
	int m_aniStart;
	int m_aniDuration;
	int m_aniDestination;
	public c_TWorldAnimation(){
		m_aniStart=0;
		m_aniDuration=0;
		m_aniDestination=0;
	}
	public final c_TWorldAnimation m_TWorldAnimation_new(){
		return this;
	}
	public abstract int p_OnUpdate();
	public float p_GetVal(){
		return 0.0f;
	}
	public abstract int p_OnRender();
}
