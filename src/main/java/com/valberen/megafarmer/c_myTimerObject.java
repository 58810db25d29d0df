/*
 * Base for timers, with a shared static registry made of a list, a count and the entry currently
 * being visited. m_UpdateAll walks the list, calls p_Update on each timer, drops null entries, and
 * prints either the count or Notimer.
 */
package com.valberen.megafarmer;

abstract class c_myTimerObject {
    /**
     * Shared cursor, left pointing at the last entry visited.
     */
    static c_myTimerObject m_TimerEnum = null;
    static c_List7 m_TimerList = null;
    static int m_TimerSum = 0;
    int m_Time = 0;
    boolean m_isRunning = false;
    boolean m_UseAppTime2 = false;

    public final c_myTimerObject m_myTimerObject_new() {
        return this;
    }

    public static void m_UpdateAll() {
        // When the count is 0 the list is not touched at all, so timers in it are updated only
        // while the count is positive.
        if (m_TimerSum > 0) {
            bb_std_lang.print("" + String.valueOf(m_TimerSum) + "");
            c_Enumerator4 it = m_TimerList.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                m_TimerEnum = it.p_NextObject();
                if (m_TimerEnum == null) {
                    m_TimerList.p_Remove5(m_TimerEnum);
                    // Clamped so the count never goes negative.
                    m_TimerSum--;
                    if (m_TimerSum < 0) {
                        m_TimerSum = 0;
                    }
                } else {
                    m_TimerEnum.p_Update();
                }
            }
            return;
        }
        bb_std_lang.print("Notimer");
    }

    /**
     * Defaults for subclasses that don't track time.
     */
    public int p_GetTimeInSeconds() {
        return 0;
    }

    public void p_SetTimeInSeconds(int seconds) {
    }

    public abstract void p_Update();
}
