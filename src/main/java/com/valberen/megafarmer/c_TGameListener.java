/*
 * Base listener whose hooks do nothing: it never reports finished, and update and close return 0.
 */
package com.valberen.megafarmer;

class c_TGameListener {
    public final c_TGameListener m_TGameListener_new() {
        return this;
    }

    public boolean p_HasFinished() {
        return false;
    }

    public int p_OnUpdate() {
        return 0;
    }

    public int p_OnClose() {
        return 0;
    }
}
