/*
 * Base for timed animations of a GUI object: p_Start sets the duration and resets the clock, and
 * p_OnUpdate2 is called repeatedly with the object, returning true once finished.
 */
package com.valberen.megafarmer;

abstract class c_myObjectAnimation
{
	float m_progress;
	int m_AnimationTimer;
	int m_AnimationTime;
	int m_lastTime;
	int m_newTime;
	public c_myObjectAnimation() { m_progress = 0.0f; m_AnimationTimer = 0; m_AnimationTime = 0; m_lastTime = 0; m_newTime = 0; }
	public abstract boolean p_OnUpdate2(c_myGuiObject t__pointer);
	public abstract void p_Start(int t__duration);
	public final c_myObjectAnimation m_myObjectAnimation_new()
	{
		return this;
	}
}
