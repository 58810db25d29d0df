/*
 * Base input control. A subclass's p_OnUpdate sets the direction and counters, and a hit means a
 * counter equals 1.
 */
package com.valberen.megafarmer;

class c_TGameControll {
	int m_btnLeftHit = 0;
	int m_btnRightHit = 0;
	/**
	 * -1 means no direction is held.
	 */
	int m_CurrentDirection = -1;
	public final c_TGameControll m_TGameControll_new()
	{
		return this;
	}
	public int p_OnUpdate()
	{
		return 0;
	}
	public final boolean p_IsButtonLeftHit()
	{
		if (this.m_btnLeftHit == 1) {
			return true;
		}
		return false;
	}
	public final boolean p_IsButtonRightHit()
	{
		if (this.m_btnRightHit == 1) {
			return true;
		}
		return false;
	}
	public final int p_GetDirection()
	{
		return this.m_CurrentDirection;
	}
}
