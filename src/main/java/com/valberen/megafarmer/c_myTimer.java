/*
 * Counts elapsed app time while running by adding the engine's cycle length on each p_Update. A
 * timer built with UseAppTime2 set stops counting while the engine reports a break.
 */
package com.valberen.megafarmer;

class c_myTimer extends c_myTimerObject {
    public final void p_Update() {
        if (this.m_isRunning) {
            if (this.m_UseAppTime2) {
                if (!c_myEngine.m_isAppBreak) {
                    this.m_Time += c_myEngine.m_AppCyklus;
                    return;
                }
                return;
            }
            this.m_Time += c_myEngine.m_AppCyklus;
        }
    }

    /**
     * Integer division drops the remainder, so 2999 gives 2.
     */
    public final int p_GetTimeInSeconds() {
        return this.m_Time / 1000;
    }

    public final void p_Enable() {
        if (!this.m_isRunning) {
            this.m_isRunning = true;
        }
    }

    /**
     * Starts stopped at zero; p_Start3 or p_Enable must run before updates count.
     */
    public final c_myTimer m_myTimer_new(boolean UseAppTime2) {
        super.m_myTimerObject_new();
        this.m_isRunning = false;
        this.m_Time = 0;
        this.m_UseAppTime2 = UseAppTime2;
        return this;
    }

    /**
     * Overwrites the count in whole seconds, so 5 becomes 5000, whether or not the timer runs.
     */
    public final void p_SetTimeInSeconds(int seconds) {
        this.m_Time = seconds * 1000;
    }

    public final void p_Start3() {
        this.m_isRunning = true;
    }
}
