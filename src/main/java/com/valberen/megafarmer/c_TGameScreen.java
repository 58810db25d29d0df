/*
 * Base screen with empty lifecycle hooks: start does nothing, and update, render, destroy,
 * alert-confirm and back-press return 0 without using their arguments.
 */
package com.valberen.megafarmer;

class c_TGameScreen {
    public final c_TGameScreen m_TGameScreen_new() {
        return this;
    }

    public void p_OnStart() {
    }

    public int p_OnUpdate() {
        return 0;
    }

    public int p_OnRender() {
        return 0;
    }

    public int p_OnDestroy() {
        return 0;
    }

    public int p_OnAlertConfirm(int confirmButton, int confirmValue) {
        return 0;
    }

    public int p_OnBackPressed() {
        return 0;
    }
}
