/*
 * Turns two on-screen buttons into a direction and press counters on each update, for the base
 * class queries to read.
 */
package com.valberen.megafarmer;

class c_TGameButtonControll extends c_TGameControll {
	c_myGuiObject m_BtnLeft = null;
	c_myGuiObject m_BtnRight = null;
	public final c_TGameButtonControll m_TGameButtonControll_new()
	{
		super.m_TGameControll_new();
		return this;
	}
	@Override
	public final int p_OnUpdate()
	{
		// The direction resets on every update. Right is checked after left, so right (2) wins
		// when both are pushed.
		this.m_CurrentDirection = -1;
		if (this.m_BtnLeft.p_IsPushed()) {
			this.m_CurrentDirection = 4;
			// The counter is capped at 2, so it equals 1 only on the first update of a press.
			if (this.m_btnLeftHit < 2) {
				this.m_btnLeftHit = this.m_btnLeftHit + 1;
			}
		} else {
			this.m_btnLeftHit = 0;
		}
		if (this.m_BtnRight.p_IsPushed()) {
			this.m_CurrentDirection = 2;
			if (this.m_btnRightHit < 2) {
				this.m_btnRightHit = this.m_btnRightHit + 1;
			}
		} else {
			this.m_btnRightHit = 0;
		}
		return 0;
	}
}
