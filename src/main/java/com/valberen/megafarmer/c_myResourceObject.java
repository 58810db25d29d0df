/*
 * Describes one loadable resource: its name, path, numeric type and an optional frame layout, plus
 * flags set afterward through small setters. The constructor copies frame count and size only for
 * type 2, and for type 6 it also copies the frame x and y. Every other type keeps those fields at
 * 0, whatever is passed in. p_SetLanguage marks the object as a language file and records the
 * language in one step.
 */
package com.valberen.megafarmer;

class c_myResourceObject {
    int m_resHandler = 0;
    String m_name = "";
    String m_path = "";
    int m_type = 0;
    int m_framecount = 0;
    int m_framewidth = 0;
    int m_frameheight = 0;
    int m_framex = 0;
    int m_framey = 0;
    String m_resDir = "";
    boolean m_isMiddle = false;
    boolean m_isLanguageFile = false;
    String m_LanguageType = "";
    boolean m_useJPG = false;
    boolean m_bPrecache = false;
    int m_channel = 0;
    float m_volume = 0.0f;
    String m_cValue = "";

    public final c_myResourceObject m_myResourceObject_new(String t_name, String t_path,
            int t_type, int t_frames, int t_frameWidth, int t_frameHeight, int t_frameX, int t_frameY) {
        this.m_resHandler = 0;
        this.m_name = t_name;
        this.m_path = t_path;
        this.m_type = t_type;
        if (this.m_type == 2) {
            this.m_framecount = t_frames;
            this.m_framewidth = t_frameWidth;
            this.m_frameheight = t_frameHeight;
        }
        if (this.m_type == 6) {
            this.m_framecount = t_frames;
            this.m_framewidth = t_frameWidth;
            this.m_frameheight = t_frameHeight;
            this.m_framex = t_frameX;
            this.m_framey = t_frameY;
        }
        return this;
    }

    public final c_myResourceObject m_myResourceObject_new2() {
        return this;
    }

    public final void p_SetDir(String t_dir) {
        this.m_resDir = t_dir;
    }

    public final void p_SetMiddle() {
        this.m_isMiddle = true;
    }

    public final void p_SetLanguage(String t_language) {
        this.m_isLanguageFile = true;
        this.m_LanguageType = t_language;
    }

    public final void p_SetPrecache() {
        this.m_bPrecache = true;
    }


}
