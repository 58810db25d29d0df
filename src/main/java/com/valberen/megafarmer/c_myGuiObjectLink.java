/*
 * A GUI object with nothing to draw and no behaviour, placed in a group at a position on layer 1
 * under a name: update and getter return 0, render draws nothing and the value setters ignore
 * their input.
 */
package com.valberen.megafarmer;

class c_myGuiObjectLink extends c_myGuiObject {
    public final c_myGuiObjectLink m_myGuiObjectLink_new(String finalname, int finalx, int finaly, int finalgroup) {
        super.m_myGuiObject_new();
        // Root and current values start equal, so p_Reset leaves a new link where it was placed.
        this.m_rootX = finalx;
        this.m_currentX = finalx;
        this.m_rootY = finaly;
        this.m_currentY = finaly;
        this.m_rootAlpha = 1.0f;
        this.m_currentAlpha = 1.0f;
        this.m_rootScaleX = 1.0f;
        this.m_rootScaleY = 1.0f;
        this.m_currentScaleX = 1.0f;
        this.m_currentScaleY = 1.0f;
        this.m_GuiObjectNAME = finalname;
        this.m_GuiObjectGROUP = finalgroup;
        this.m_GuiLayer = 1;
        return this;
    }

    /**
     * Leaves every field at its declared default.
     */
    public final c_myGuiObjectLink m_myGuiObjectLink_new2() {
        super.m_myGuiObject_new();
        return this;
    }

    public final int p_OnUpdate() {
        return 0;
    }

    public final void p_OnRender2(float anim) {
    }

    public final void p_SetValue(int val) {
    }

    public final void p_SetValue2(String val) {
    }

    public final void p_SetValue3(boolean val) {
    }

    public final int p_GetValue2() {
        return 0;
    }
}
