/*
 * Moves a camera actor back and forth across the map along a sine wave, completing one cycle every
 * m_CameraDuration ms. The camera's x position swings between half a screen from the left edge and
 * half a screen from the right edge; for example, with an 800 px screen and a 2000 px map it
 * ranges from 400 to 1600. It renders nothing.
 */
package com.valberen.megafarmer;

class c_TCamera extends c_TActor {
    int m_CameraDuration;
    int m_CameraTimer;
    float m_CameraProgress;
    float m_CameraRange;

    public c_TCamera() {
        m_CameraDuration = 0;
        m_CameraTimer = 0;
        m_CameraProgress = 0.0f;
        m_CameraRange = 0.0f;
    }

    public final c_TCamera m_TCamera_new(int t_time) {
        super.m_TActor_new();
        this.m_CameraDuration = t_time;
        this.m_CameraTimer = bb_app.g_Millisecs();
        this.m_CameraProgress = 0.0f;
        this.m_actorRootTileX = c_myEngine.m_ResX / 2;
        this.m_CameraRange = (float)(c_TMap.m_MapWidthPx - c_myEngine.m_ResX);
        this.m_actorCoordX = (float)this.m_actorRootTileX;
        return this;
    }

    public final c_TCamera m_TCamera_new2() {
        // The duration stays 0 here, so p_OnUpdate always takes its reset branch and the camera
        // stays at the centre.
        super.m_TActor_new();
        return this;
    }

    @Override public final int p_OnUpdate() {
        if (bb_app.g_Millisecs() - this.m_CameraTimer >= this.m_CameraDuration) {
            this.m_CameraTimer = bb_app.g_Millisecs();
            this.m_CameraProgress = 0.0f;
        } else {
            this.m_CameraProgress = (float)(bb_app.g_Millisecs() - this.m_CameraTimer) / (float)this.m_CameraDuration;
        }
        // Multiplying by 360 degrees turns one period into one full sine cycle; a quarter period
        // gives sin 90° = 1, the right end.
        this.m_CameraProgress = (float)Math.sin((double)(360.0f * this.m_CameraProgress * bb_std_lang.D2R));
        this.m_actorCoordX = (float)this.m_actorRootTileX + this.m_CameraRange / 2.0f + (float)((int)(this.m_CameraProgress * this.m_CameraRange * 0.5f));
        return 0;
    }

    @Override public final int p_OnRender() {
        return 0;
    }
}
