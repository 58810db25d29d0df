/*
 * Keeps an in-game calendar and clock, mapping real milliseconds onto a daily window of in-game
 * hours that depends on the season. p_InitCalendar reads the start date, the day length and each
 * season's times and colour filter. p_OnInit then picks the season from the month, converts that
 * season's window into a millisecond budget, and moves the clock to the window's start. Each
 * p_OnUpdate adds the real time elapsed, turns it into an hour and minute, and fades the shared
 * filter in near the start and out near the end; it returns -1 once the budget is spent, unless
 * limit mode is on. m_TCalendar_new must run first because it creates the filter and the four
 * seasons, and p_StartClock must run before time is counted.
 */
package com.valberen.megafarmer;

class c_TCalendar {
    /**
     * Millisecond timestamp of the last time elapsed real time was added to m_ClockTime.
     */
    int m_ClockUpdateTimer;
    boolean m_ClockRunning;
    /**
     * Real milliseconds the whole daily window lasts.
     */
    int m_ClockMaxTime;
    /**
     * Upper bound on m_ClockTime while limit mode is on.
     */
    int m_ClockLimitMax;
    int m_CurrentDay;
    int m_CurrentMonth;
    int m_CurrentYear;
    /**
     * Count of days passed, written to and read from the save data.
     */
    int m_ClockDayID;
    int m_CurrentMin;
    int m_CurrentHour;
    /**
     * Real seconds a full 24-hour in-game day would take; only a fraction of it is used by the
     * season's window.
     */
    int m_Clock24hTime;
    c_TSeason[] m_SeasonList;
    /**
     * -1 before the first season update, then 0 to 3 as an index into m_SeasonList.
     */
    int m_CurrentSeason;
    int m_ClockStartHour;
    int m_ClockStartMin;
    int m_ClockEndHour;
    int m_ClockEndMin;
    /**
     * Window length in in-game minutes, then multiplied by 1000 in p_UpdateClockPeriod.
     */
    int m_ClockRunningTime;
    /**
     * Window start expressed in minutes since midnight.
     */
    int m_ClockCalcedStart;
    c_TMapFilter m_CurrentFilter;
    /**
     * Real milliseconds elapsed in the current day.
     */
    int m_ClockTime;
    boolean m_ClockLimitedEnabled;
    int m_ClockCurrent;
    /**
     * Current in-game time in minutes since midnight.
     */
    int m_ClockCalcedTime;
    float m_CurrentFilterProgress;
    float m_CurrentSunPosition;

    public c_TCalendar() {
        m_ClockUpdateTimer = 0;
        m_ClockRunning = false;
        m_ClockMaxTime = 0;
        m_ClockLimitMax = 0;
        m_CurrentDay = 0;
        m_CurrentMonth = 0;
        m_CurrentYear = 0;
        m_ClockDayID = 0;
        m_CurrentMin = 0;
        m_CurrentHour = 0;
        m_Clock24hTime = 0;
        m_SeasonList = new c_TSeason[4];
        m_CurrentSeason = -1;
        m_ClockStartHour = 0;
        m_ClockStartMin = 0;
        m_ClockEndHour = 0;
        m_ClockEndMin = 0;
        m_ClockRunningTime = 0;
        m_ClockCalcedStart = 0;
        m_CurrentFilter = null;
        m_ClockTime = 0;
        m_ClockLimitedEnabled = false;
        m_ClockCurrent = 0;
        m_ClockCalcedTime = 0;
        m_CurrentFilterProgress = 0.0f;
        m_CurrentSunPosition = 0.0f;
    }

    public final void p_StartClock() {
        this.m_ClockUpdateTimer = bb_app.g_Millisecs();
        this.m_ClockRunning = true;
    }

    /**
     * Clamps the percentage to the range 0 to 100 and caps the clock at that share of the day; for
     * example, 25 percent of 420000 ms gives 90000 ms.
     */
    public final void p_LimitClock(int t_percent) {
        if (t_percent < 0) {
            t_percent = 0;
        }
        if (t_percent > 100) {
            t_percent = 100;
        }
        this.m_ClockLimitMax = (this.m_ClockMaxTime * t_percent) / 100;
    }

    public final void p_StopClock() {
        this.m_ClockRunning = false;
    }

    /**
     * The day label comes from the "str_day_N" word, falling back to "D N", and is followed by
     * month and year, for example " M3 Y1".
     */
    public final String p_GetDate() {
        return bb_gameconfig.g_GameEngine.p_GetWord("game", "str_day_" + String.valueOf(this.m_CurrentDay), "D " + String.valueOf(this.m_CurrentDay)) + " M" + String.valueOf(this.m_CurrentMonth) + " Y" + String.valueOf(this.m_CurrentYear);
    }

    public final int p_GetDayID() {
        return this.m_ClockDayID;
    }

    /**
     * The attribute names day_id, min, hour, d, m and y match those p_OnLoad reads back.
     */
    public final String p_OnSave() {
        return "<simobj t=" + String.valueOf('\"') + "clock" + String.valueOf('\"') + " day_id=" + String.valueOf('\"') + String.valueOf(p_GetDayID()) + String.valueOf('\"') + " min=" + String.valueOf('\"') + String.valueOf(this.m_CurrentMin) + String.valueOf('\"') + " hour=" + String.valueOf('\"') + String.valueOf(this.m_CurrentHour) + String.valueOf('\"') + " d=" + String.valueOf('\"') + String.valueOf(this.m_CurrentDay) + String.valueOf('\"') + " m=" + String.valueOf('\"') + String.valueOf(this.m_CurrentMonth) + String.valueOf('\"') + " y=" + String.valueOf('\"') + String.valueOf(this.m_CurrentYear) + String.valueOf('\"') + " />";
    }

    /**
     * Passing -1 leaves a part of the date unchanged, so p_OnLoad keeps the current values for
     * attributes missing from the save.
     */
    public final void p_SetStartDate(int t_day, int t_month, int t_year) {
        if (t_day != -1) {
            this.m_CurrentDay = t_day;
        }
        if (t_month != -1) {
            this.m_CurrentMonth = t_month;
        }
        if (t_year != -1) {
            this.m_CurrentYear = t_year;
        }
    }

    public final void p_SetClockPeriod(int t_time) {
        this.m_Clock24hTime = t_time;
    }

    /**
     * Returns 0 to 3 for the four season names and returns t_error unchanged for anything else.
     */
    public final int p_GetSeasonInt(String t_in, int t_error) {
        String t_case = t_in;
        if (t_case.compareTo("spring") == 0) {
            t_error = 0;
        } else if (t_case.compareTo("summer") == 0) {
            t_error = 1;
        } else if (t_case.compareTo("autumn") == 0) {
            t_error = 2;
        } else if (t_case.compareTo("winter") == 0) {
            t_error = 3;
        }
        return t_error;
    }

    /**
     * Returns false only for a null node; "info" entries with unknown ids and seasons with unknown
     * names are skipped.
     */
    public final boolean p_InitCalendar(c_XMLNode t_hdlNode) {
        if (t_hdlNode == null) {
            return false;
        }
        c_XMLNode t_node2 = t_hdlNode.p_GetChild2("info");
        while (t_node2.m_valid) {
            String t_set = t_node2.p_GetAttribute5("id", "");
            String t_case = t_set;
            if (t_case.compareTo("clock_date") == 0) {
                // Missing attributes default to day 1, month 1 and year 1, and below, to a daytime
                // of 120 seconds.
                p_SetStartDate(t_node2.p_GetAttribute3("day", 1), t_node2.p_GetAttribute3("month", 1), t_node2.p_GetAttribute3("year", 1));
            } else if (t_case.compareTo("clock_time") == 0) {
                p_SetClockPeriod(t_node2.p_GetAttribute3("daytime", 120));
            } else if (t_case.compareTo("clock_season") == 0) {
                int t_seasonID = p_GetSeasonInt(t_node2.p_GetAttribute5("season", ""), -1);
                if (t_seasonID != -1) {
                    this.m_SeasonList[t_seasonID].p_SetFilter(t_node2.p_GetAttribute3("filter_blend", 0), t_node2.p_GetAttribute4("filter_start", 0.0f), t_node2.p_GetAttribute4("filter_end", 0.0f), t_node2.p_GetAttribute3("filter_time", 0), t_node2.p_GetAttribute("filter"));
                    this.m_SeasonList[t_seasonID].p_SetTime(t_node2.p_GetAttribute5("start_time", ""), t_node2.p_GetAttribute("end_time"));
                }
            }
            t_node2 = t_node2.p_GetNextSibling("");
        }
        return true;
    }

    /**
     * Every integer month falls into exactly one branch, so t_default is never returned as is, and
     * month 0 yields winter (3).
     */
    public final int p_GetSeason(int t_default) {
        if (this.m_CurrentMonth >= 3 && this.m_CurrentMonth <= 5) {
            t_default = 0;
        } else if (this.m_CurrentMonth >= 6 && this.m_CurrentMonth <= 8) {
            t_default = 1;
        } else if (this.m_CurrentMonth >= 9 && this.m_CurrentMonth <= 11) {
            t_default = 2;
        } else if (this.m_CurrentMonth >= 12 || this.m_CurrentMonth <= 2) {
            t_default = 3;
        }
        return t_default;
    }

    /**
     * Worked example: a window from 6:00 to 20:00 is 840 minutes, and with a daytime of 720 s this
     * gives 840/1440·720 = 420 s, or 420000 ms, starting at minute 360. The index is always 0 to 3
     * here because p_GetSeason never returns -1.
     */
    public final void p_UpdateClockPeriod() {
        this.m_ClockStartHour = this.m_SeasonList[this.m_CurrentSeason].m_SeasonStartHour;
        this.m_ClockStartMin = this.m_SeasonList[this.m_CurrentSeason].m_SeasonStartMin;
        this.m_ClockEndHour = this.m_SeasonList[this.m_CurrentSeason].m_SeasonEndHour;
        this.m_ClockEndMin = this.m_SeasonList[this.m_CurrentSeason].m_SeasonEndMin;
        this.m_ClockRunningTime = (this.m_ClockEndHour - this.m_ClockStartHour) * 60 + (this.m_ClockEndMin - this.m_ClockStartMin);
        this.m_ClockMaxTime = (int)((float)this.m_ClockRunningTime / 1440.0f * (float)this.m_Clock24hTime) * 1000;
        this.m_ClockCalcedStart = this.m_ClockStartHour * 60 + this.m_ClockStartMin;
        // Scaling by 1000 keeps minute precision through the float ratio in p_OnUpdate, which
        // divides by 1000 afterwards.
        this.m_ClockRunningTime *= 1000;
    }

    /**
     * Copies the season's colour, blend and start alpha into the shared filter, and converts the
     * fade length the same way as the window; for example, 60 minutes with 720 s gives 30000 ms.
     */
    public final int p_UpdateFilter() {
        if (this.m_SeasonList[this.m_CurrentSeason].m_SeasonHasFilter) {
            this.m_CurrentFilter.m_filterActiv = true;
            this.m_CurrentFilter.m_filterRender = true;
            this.m_CurrentFilter.m_currentAlpha = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterStartAlpha;
            this.m_CurrentFilter.m_filterR = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterR;
            this.m_CurrentFilter.m_filterG = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterG;
            this.m_CurrentFilter.m_filterB = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterB;
            this.m_CurrentFilter.m_filterBlend = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterBlend;
            this.m_CurrentFilter.m_filterTime = (int)(this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterTime / 1440.0f * (float)this.m_Clock24hTime) * 1000;
        } else {
            this.m_CurrentFilter.m_filterActiv = false;
            this.m_CurrentFilter.m_filterRender = false;
        }
        return 0;
    }

    /**
     * Returns 3 when the season changed and 0 otherwise; m_CurrentSeason is set before the two
     * calls because both index the season list with it.
     */
    public final int p_UpdateSeason() {
        int t_season = p_GetSeason(-1);
        if (t_season != this.m_CurrentSeason) {
            this.m_CurrentSeason = t_season;
            p_UpdateClockPeriod();
            p_UpdateFilter();
            return 3;
        }
        return 0;
    }

    public final void p_ResetClock() {
        this.m_CurrentHour = this.m_ClockStartHour;
        this.m_CurrentMin = this.m_ClockStartMin;
        this.m_ClockTime = 0;
    }

    public final int p_OnInit() {
        // Forcing -1 makes p_UpdateSeason always see a change, so the period and filter are
        // recomputed even when the month's season matches the previous one.
        this.m_CurrentSeason = -1;
        p_UpdateSeason();
        p_ResetClock();
        return 0;
    }

    public final int p_GetDay() {
        return this.m_CurrentDay;
    }

    /**
     * Gives minutes since the window start; for example, 8:30 with a 6:00 start gives 150.
     */
    public final int p_GetDayDuration(int t_min, int t_hour) {
        return t_hour * 60 + t_min - (this.m_ClockStartHour * 60 + this.m_ClockStartMin);
    }

    public final void p_LoadClockTime(int t_hour, int t_min) {
        this.m_CurrentHour = t_hour;
        this.m_CurrentMin = t_min;
        int t_calcedTime = p_GetDayDuration(t_min, t_hour);
        // Worked example: 8:30 in a 6:00–20:00 window gives 150/840 ≈ 0.179, times 420000 ≈ 75000
        // ms of clock time.
        float t_calcedPercent = (float)t_calcedTime / (float)p_GetDayDuration(this.m_ClockEndMin, this.m_ClockEndHour);
        this.m_ClockTime = (int)((float)this.m_ClockMaxTime * t_calcedPercent);
    }

    public final void p_SetDayId(int t_id) {
        if (t_id != -1) {
            this.m_ClockDayID = t_id;
        }
    }

    public final void p_OnLoad(c_XMLNode t_hdlNode) {
        if (t_hdlNode != null) {
            p_SetStartDate(t_hdlNode.p_GetAttribute3("d", -1), t_hdlNode.p_GetAttribute3("m", -1), t_hdlNode.p_GetAttribute3("y", -1));
            p_LoadClockTime(t_hdlNode.p_GetAttribute3("hour", -1), t_hdlNode.p_GetAttribute3("min", -1));
            p_SetDayId(t_hdlNode.p_GetAttribute3("day_id", -1));
        }
    }

    public final void p_EnableLimitMode() {
        this.m_ClockLimitedEnabled = true;
        // The limit starts at zero, so the clock is held at the window start until p_LimitClock
        // raises the cap.
        p_LimitClock(0);
    }

    public final int p_OnUpdate() {
        if (c_TGameHandler.m_AlertEnabled) {
            // While an alert is showing, the timer is moved to now on every frame, so almost no
            // real time is added to the day.
            this.m_ClockUpdateTimer = bb_app.g_Millisecs();
        }
        if (this.m_ClockRunning) {
            this.m_ClockCurrent = bb_app.g_Millisecs();
            this.m_ClockTime += this.m_ClockCurrent - this.m_ClockUpdateTimer;
            this.m_ClockUpdateTimer = this.m_ClockCurrent;
            if (this.m_ClockLimitedEnabled) {
                if (this.m_ClockTime >= this.m_ClockLimitMax) {
                    this.m_ClockTime = this.m_ClockLimitMax;
                }
            } else if (this.m_ClockTime >= this.m_ClockMaxTime) {
                // In normal mode, once the budget is spent this returns -1 and leaves hour and
                // minute at their previous values.
                return -1;
            }
            // Worked example: 210000 of 420000 ms is half of 840000, which after dividing by 1000
            // is 420 minutes; adding the 360-minute start gives 780, or 13:00.
            this.m_ClockCalcedTime = (int)((float)this.m_ClockRunningTime * ((float)this.m_ClockTime / (float)this.m_ClockMaxTime));
            this.m_ClockCalcedTime /= 1000;
            this.m_ClockCalcedTime += this.m_ClockCalcedStart;
            this.m_CurrentHour = this.m_ClockCalcedTime / 60;
            this.m_CurrentMin = this.m_ClockCalcedTime - this.m_CurrentHour * 60;
            // During the first m_filterTime ms, alpha moves from its start value to its end value
            // while the sun position goes from 0 to 1. During the last m_filterTime ms both run
            // back the other way. Between the two, the filter is not drawn and stays at its end
            // alpha.
            if (this.m_CurrentFilter.m_filterActiv) {
                if (this.m_ClockTime <= this.m_CurrentFilter.m_filterTime) {
                    this.m_CurrentFilter.m_filterRender = true;
                    this.m_CurrentFilterProgress = (float)this.m_ClockTime / (float)this.m_CurrentFilter.m_filterTime;
                    this.m_CurrentFilter.m_currentAlpha = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterStartAlpha + (this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterEndAlpha - this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterStartAlpha) * this.m_CurrentFilterProgress;
                    this.m_CurrentSunPosition = this.m_CurrentFilterProgress;
                } else if (this.m_ClockTime >= this.m_ClockMaxTime - this.m_CurrentFilter.m_filterTime) {
                    this.m_CurrentFilter.m_filterRender = true;
                    this.m_CurrentFilterProgress = ((float)this.m_ClockTime - (float)(this.m_ClockMaxTime - this.m_CurrentFilter.m_filterTime)) / (float)this.m_CurrentFilter.m_filterTime;
                    this.m_CurrentFilter.m_currentAlpha = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterEndAlpha + (this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterStartAlpha - this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterEndAlpha) * this.m_CurrentFilterProgress;
                    this.m_CurrentSunPosition = 1.0f - this.m_CurrentFilterProgress;
                } else {
                    this.m_CurrentFilter.m_filterRender = false;
                    this.m_CurrentFilter.m_currentAlpha = this.m_SeasonList[this.m_CurrentSeason].m_SeasonFilterEndAlpha;
                    this.m_CurrentFilterProgress = 0.0f;
                    this.m_CurrentSunPosition = 1.0f;
                }
            }
        }
        return 0;
    }

    public final int p_GetMin() {
        return this.m_CurrentMin;
    }

    public final int p_GetHour() {
        return this.m_CurrentHour;
    }

    public final void p_DisableLimitMode() {
        this.m_ClockLimitedEnabled = false;
    }

    /**
     * Only the displayed hour and minute jump to the window's end; m_ClockTime is left unchanged.
     */
    public final void p_QuitDay() {
        this.m_CurrentHour = this.m_ClockEndHour;
        this.m_CurrentMin = this.m_ClockEndMin;
    }

    /**
     * Months have 7 days and years 12 months; returns 0 for the same month, 1 for a new month and
     * 2 for a new year. For example, day 7 of month 12 becomes day 1 of month 1, and the return is
     * 2.
     */
    public final int p_NextDay() {
        this.m_ClockDayID += 1;
        this.m_CurrentDay += 1;
        if (this.m_CurrentDay > 7) {
            this.m_CurrentDay = 1;
            this.m_CurrentMonth += 1;
            if (this.m_CurrentMonth > 12) {
                this.m_CurrentMonth = 1;
                this.m_CurrentYear += 1;
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public final int p_OnUpdateNextDay() {
        int t_next = p_NextDay();
        // Only a new month rechecks the season; a new year moves from month 12 to month 1, and
        // both map to winter.
        if (t_next == 1) {
            p_UpdateSeason();
            p_ResetClock();
            return 1;
        } else {
            p_ResetClock();
            return t_next;
        }
    }

    public final int p_GetMonth() {
        return this.m_CurrentMonth;
    }

    public final c_TCalendar m_TCalendar_new() {
        this.m_CurrentFilter = new c_TMapFilter().m_TMapFilter_new();
        for (int t_i = 0; t_i <= 3; t_i = t_i + 1) {
            this.m_SeasonList[t_i] = new c_TSeason().m_TSeason_new(t_i);
        }
        return this;
    }

    /**
     * Gives minutes elapsed since the window start at the current hour and minute.
     */
    public final int p_GetDayElapsedTime() {
        return this.m_CurrentHour * 60 + this.m_CurrentMin - (this.m_ClockStartHour * 60 + this.m_ClockStartMin);
    }
}
