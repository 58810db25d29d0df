/*
 * Drives the loading screen through a GUI manager built on the loader graphics. It shows object
 * group 1 with a progress bar, then clears the screen to leave only the logo. Unlike the game
 * menus, it uses the loader graphics list.
 */
package com.valberen.megafarmer;

class c_TMenuLoading {
    c_myGuiManager m_Gui;

    c_TMenuLoading() {
        m_Gui = null;
    }

    public final c_TMenuLoading m_TMenuLoading_new(String p_AssetPath) {
        m_Gui = new c_myGuiManager().m_myGuiManager_new(3, p_AssetPath, c_TGameGraphic.m_LoaderGFX.m_gfxList, bb_gameconfig.g_GuiAdOffsetY);
        m_Gui.p_ResizeGuiOptimal();
        return this;
    }

    public final c_TMenuLoading m_TMenuLoading_new2() {
        return this;
    }

    /**
     * Shows the loading group and places the logo at anchor object "p_1".
     */
    public final void p_EnableLoading() {
        m_Gui.p_EnableObjectGroup(1, false);
        m_Gui.p_SetObjectPosition("loading_logo", m_Gui.p_GetObjectCoordX("p_1"), m_Gui.p_GetObjectCoordY("p_1"));
    }

    /**
     * The range is set before the step, so the step is shown against the new maximum.
     */
    public final void p_UpdateProgress(int p_Step, int p_StepMax) {
        m_Gui.p_SetProgressRange("loading_p", p_StepMax);
        m_Gui.p_SetObjectValue3("loading_p", p_Step);
    }

    public final int p_OnUpdate() {
        m_Gui.p_OnUpdate();
        return 0;
    }

    public final int p_OnRender() {
        m_Gui.p_OnRender2(1.0f);
        return 0;
    }

    /**
     * Hides everything first, then shows only the logo, moved to anchor object "p_2".
     */
    public final void p_EnableGameLogo() {
        m_Gui.p_DisableAll();
        m_Gui.p_EnableObject("loading_logo");
        m_Gui.p_SetObjectPosition("loading_logo", m_Gui.p_GetObjectCoordX("p_2"), m_Gui.p_GetObjectCoordY("p_2"));
    }

    public final int p_Reset() {
        m_Gui.p_DisableAll();
        return 0;
    }
}
