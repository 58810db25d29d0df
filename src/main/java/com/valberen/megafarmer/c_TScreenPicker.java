/*
 * Draws animated markers at a list of stored coordinates; each marker flips between two images,
 * spins and pulses in size. p_OnUpdate advances one shared frame, rotation and pulse from the
 * engine clock, and p_OnRender draws every stored coordinate with that state, so all markers
 * animate in step. p_SetScale supplies the GUI scale and offset applied at render time.
 */
package com.valberen.megafarmer;

class c_TScreenPicker {
    c_Image[] m_PickGFX = new c_Image[2];
    int m_ScaleTimer = 0;
    int m_FrameTimer = 0;
    float m_scX = 0.0F;
    float m_scY = 0.0F;
    int m_offX = 0;
    int m_offY = 0;
    boolean m_translateCoord = false;
    /**
     * Until p_SetScale gets a non-null manager, m_scX and m_scY stay 0, so markers are drawn at
     * zero scale.
     */
    c_List m_PickedList = new c_List().m_List_new();
    int m_ScaleTime = 0;
    float m_ScaleProgress = 0.0F;
    int m_PickFrm = 0;
    float m_CurrentRotation = 0.0F;

    public final c_TScreenPicker m_TScreenPicker_new() {
        this.m_PickGFX[0] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("screenpicker_0");
        this.m_PickGFX[1] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("screenpicker_1");
        // Both timers start at the current engine time, so the pulse and the frame flip begin a
        // fresh cycle.
        this.m_ScaleTimer = c_myEngine.m_AppTime2;
        this.m_FrameTimer = c_myEngine.m_AppTime2;
        return this;
    }

    public final void p_SetScale(c_myGuiManager gui, boolean useTranslate) {
        // A null manager leaves the previous scale, offset and translate flag unchanged.
        if (gui != null) {
            this.m_scX = gui.m_GuiScaleX;
            this.m_scY = gui.m_GuiScaleY;
            this.m_offX = gui.m_GuiOffX;
            this.m_offY = gui.m_GuiOffY;
            this.m_translateCoord = useTranslate;
        }
    }

    public final void p_PickCoord(c_TPickedCoord picked) {
        if (picked != null) {
            this.m_PickedList.p_AddLast(picked);
        }
    }

    public final void p_PickCoord2(int x, int y) {
        c_TPickedCoord pick = new c_TPickedCoord().m_TPickedCoord_new2();
        pick.m_x = x;
        pick.m_y = y;
        this.m_PickedList.p_AddLast(pick);
    }

    public final void p_ClearCoords() {
        this.m_PickedList.p_Clear();
    }

    public final int p_OnUpdate() {
        if (c_myEngine.m_AppTime2 > this.m_ScaleTimer + 2000) {
            this.m_ScaleTimer = c_myEngine.m_AppTime2;
        }
        // Ranges from 0 down to -2000, since the timer resets once more than 2000 ms have passed.
        this.m_ScaleTime = this.m_ScaleTimer - c_myEngine.m_AppTime2;
        this.m_ScaleProgress = this.m_ScaleTime / 2000.0F;
        // pulse scale over a 2 second cycle, proportional to the map tile scale
        this.m_ScaleProgress = 0.25F * (float) Math.sin(this.m_ScaleProgress * 360.0F * bb_std_lang.D2R) * c_TMap.m_TileScale;
        if (c_myEngine.m_AppTime2 - this.m_FrameTimer > 400) {
            this.m_FrameTimer = c_myEngine.m_AppTime2;
            this.m_PickFrm = 1 - this.m_PickFrm;
        }
        this.m_CurrentRotation += 100.0F * c_myEngine.m_AppSpeed;
        // Resets to 0 rather than subtracting 360, so any overshoot past 360 is dropped.
        if (this.m_CurrentRotation >= 360.0F) {
            this.m_CurrentRotation = 0.0F;
        }
        return 0;
    }

    public final int p_OnRender() {
        c_Enumerator6 enumerator = this.m_PickedList.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            c_TPickedCoord pickObj = enumerator.p_NextObject();
            bb_graphics2.g_SetAlpha(0.6F);
            bb_graphics2.g_PushMatrix();
            if (this.m_translateCoord) {
                // The translate comes before the scale, so the offset is in unscaled screen units
                // while the coordinates are multiplied by the GUI scale.
                bb_graphics2.g_Translate(this.m_offX, this.m_offY);
            }
            bb_graphics2.g_Scale(this.m_scX, this.m_scY);
            bb_graphics2.g_DrawImage2(this.m_PickGFX[this.m_PickFrm], pickObj.m_x, pickObj.m_y,
                    this.m_CurrentRotation, this.m_ScaleProgress + 1.0F, this.m_ScaleProgress + 1.0F, 0);
            bb_graphics2.g_PopMatrix();
            bb_graphics2.g_SetAlpha(1.0F);
        }
        return 0;
    }
}
