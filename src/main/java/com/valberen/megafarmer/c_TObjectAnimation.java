/*
 * Shared pulse, bob and spin clock plus the images for object notices. p_Init3 must run before
 * anything else, because it loads the images, sets the bob height and starts the clock;
 * p_OnRender4 reads null images without it. p_OnUpdate, called once per frame, recomputes a
 * one-second sine cycle into a scale offset and a vertical offset, and advances a rotation angle.
 * p_OnRender4 then draws one notice style per render mode, scaled by the map's tile scale.
 */
package com.valberen.megafarmer;

class c_TObjectAnimation {
    int m_ScaleTimer = 0;
    int m_ScaleTime = 0;
    float m_ScaleProgress = 0.0f;
    int m_MoveHeight = 0;
    int m_MoveDistance = 0;
    float m_RotationProgress = 0.0f;
    float m_BackgroundRotation = 0.0f;
    c_Image[] m_NoticeImage = new c_Image[2];
    c_Image[] m_BackgroundImage = new c_Image[2];
    c_Image[] m_HarvestImage = new c_Image[5];
    c_Image m_BugImage = null;
    c_Image[] m_WaterProgress = new c_Image[3];

    public final void p_OnUpdate() {
        // Restarts the cycle once more than 1000 ms have passed. Because the timer is subtracted
        // from the current time, progress runs from 0 to about -1 over each second.
        if (c_myEngine.m_AppTime2 > this.m_ScaleTimer + 1000) {
            this.m_ScaleTimer = c_myEngine.m_AppTime2;
        }
        this.m_ScaleTime = this.m_ScaleTimer - c_myEngine.m_AppTime2;
        this.m_ScaleProgress = (float) (this.m_ScaleTime) / 1000.0f;
        // Example: 250 ms into a cycle, progress is -0.25, sin(-90 degrees) is -1, and the offset
        // becomes -m_MoveHeight times the tile scale.
        this.m_MoveDistance = (int) (this.m_MoveHeight * (float) Math.sin(this.m_ScaleProgress * 360.0f * bb_std_lang.D2R));
        this.m_MoveDistance = (int) (this.m_MoveDistance * c_TMap.m_TileScale);
        // The progress field is reused as a pulse in the range ±0.25 times the tile scale, which
        // mode 1 adds to its draw scale.
        this.m_ScaleProgress = 0.25f * (float) Math.sin(this.m_ScaleProgress * 360.0f * bb_std_lang.D2R);
        this.m_ScaleProgress *= c_TMap.m_TileScale;
        // Spin speed follows m_AppSpeed; a single subtraction of 360 keeps the angle in range for
        // steps below one full turn.
        this.m_RotationProgress += c_myEngine.m_AppSpeed * 100.0f;
        if (this.m_RotationProgress > 360.0f) {
            this.m_RotationProgress -= 360.0f;
        }
        this.m_BackgroundRotation = this.m_RotationProgress;
    }

    /**
     * Mode 1 draws a pulsing ready notice and mode 2 a bobbing here notice. Mode 3 draws the bug
     * image on the red background. Mode 4 draws harvest image 0 to 4 on the green background, plus
     * an optional gfx-list sub-image. Modes 5 and 6 draw a bar filled by the water value. Any
     * other mode draws nothing.
     */
    public final void p_OnRender4(int render_mode, int x, int y, int image, int subimage, float water, float subimage_scale) {
        int i = render_mode;
        if (i == 1) {
            bb_graphics2.g_DrawImage2(this.m_NoticeImage[0], x, y, 0.0f, c_TMap.m_TileScale + this.m_ScaleProgress, c_TMap.m_TileScale + this.m_ScaleProgress, 0);
        } else if (i == 2) {
            bb_graphics2.g_DrawImage2(this.m_NoticeImage[1], x, y + this.m_MoveDistance, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
        } else if (i == 4) {
            bb_graphics2.g_DrawImage2(this.m_BackgroundImage[1], x, y, this.m_BackgroundRotation, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            bb_graphics2.g_DrawImage2(this.m_HarvestImage[image], x, y, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            if (subimage != -1) {
                bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[subimage], x, y, 0.0f, subimage_scale * c_TMap.m_TileScale, subimage_scale * c_TMap.m_TileScale, 0);
            }
        } else if (i == 3) {
            bb_graphics2.g_DrawImage2(this.m_BackgroundImage[0], x, y, this.m_BackgroundRotation, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            bb_graphics2.g_DrawImage2(this.m_BugImage, x, y, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
        } else if (i == 5) {
            bb_graphics2.g_DrawImage2(this.m_WaterProgress[0], x, y, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            if (water > 0.0f) {
                // The fill width is water times 48 pixels of a 12-pixel-high strip, so 0.5 shows
                // 24 pixels.
                bb_graphics2.g_DrawImageRect2(this.m_WaterProgress[1], x, y, 0, 0, (int) (water * 48.0f), 12, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            }
        } else if (i == 6) {
            bb_graphics2.g_DrawImage2(this.m_WaterProgress[0], x, y, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            if (water > 0.0f) {
                bb_graphics2.g_DrawImageRect2(this.m_WaterProgress[2], x, y, 0, 0, (int) (water * 48.0f), 12, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            }
        }
    }

    public final c_TObjectAnimation m_TObjectAnimation_new() {
        return this;
    }

    public final void p_Init3() {
        this.m_BackgroundImage[0] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("bg_notice_red");
        this.m_BackgroundImage[1] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("bg_notice_green");
        this.m_NoticeImage[0] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("notice_ready");
        this.m_NoticeImage[1] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("notice_here");
        // The bob amplitude is half the height of the here notice.
        this.m_MoveHeight = (int) (this.m_NoticeImage[1].p_Height() * 0.5f);
        this.m_BugImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("notice_bug");
        // Loads notice_1 through notice_5 into indices 0 to 4, which mode 4 selects with its image
        // argument.
        for (int l_j = 1; l_j <= 5; l_j++) {
            this.m_HarvestImage[(l_j - 1)] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("notice_" + String.valueOf(l_j));
        }
        this.m_WaterProgress[0] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("water_percent_a");
        this.m_WaterProgress[1] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("water_percent_b");
        this.m_WaterProgress[2] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("health_percent_b");
        this.m_ScaleTimer = c_myEngine.m_AppTime2;
    }
}
