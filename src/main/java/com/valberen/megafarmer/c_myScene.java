/*
 * Abstract base for scenes, where static fields hold the single active scene and its fade state.
 * The constructor makes the new scene active and calls p_OnCreate. m_UpdateScene advances the
 * timer, updates the scene, and then acts on m_SceneState: 1 fades in, 2 fades out and removes the
 * scene, and 3 means ready. States 1 and 2 require m_SceneTimer to be set, because they read it.
 * m_RenderScene draws with the scene alpha, then restores full alpha.
 */
package com.valberen.megafarmer;

abstract class c_myScene {
    public abstract void p_OnCreate ();
    public abstract void p_OnExit ();
    public abstract void p_OnUpdate ();
    public abstract void p_OnRender2 (float fade);
    static c_myCountdown m_SceneTimer;
    static float m_SceneAlpha;
    static int m_SceneState;
    static c_myScene m_ScenePointer;
    /**
     * Marks the scene ready right away, with no fade, and turns touch input back on.
     */
    public static void m_SetSceneReady ()
    {
        m_SceneState = 3;
        c_myEngine.m_EngineTouch.p_EnableTouch();
    }
    public static boolean m_isSceneReady ()
    {
        if (m_SceneState == 3) return true;
        return false;
    }
    /**
     * p_OnExit runs first, then clearing the pointer stops all further update and render calls.
     */
    public final void p_Remove () // clear scene
    {
        p_OnExit();
        m_ScenePointer=null;
    }
    public static void m_UpdateScene ()
    {
        if (m_ScenePointer != null)
        {
            if (m_SceneTimer!= null) m_SceneTimer.p_Update();

            m_ScenePointer.p_OnUpdate();

            // state 1: fading in
            if (m_SceneState==1)
            {
                // When the fade-in finishes, the scene becomes fully opaque, touch is re-enabled
                // and the wait image is hidden.
                if (m_SceneTimer.p_isReady()==true)
                {
                    m_SceneTimer = null;
                    m_SceneState = 3;
                    m_SceneAlpha = 1;
                    c_myEngine.m_EngineTouch.p_EnableTouch();
                    c_myEngine.m_ShowWaitImage = false;
                    c_myEngine.m_WaitImageAlpha = 0;
                }
                else
                {
                    m_SceneAlpha = m_SceneTimer.p_GetProgress();
                }

            }
            // state 2: fading out, then the scene is removed
            if (m_SceneState==2)
            {

                // When the fade-out ends, the state returns to 3 before removal, and the scene is
                // then removed.
                if (m_SceneTimer.p_isReady()==true)
                {
                    m_SceneTimer = null;
                    m_SceneState = 3;
                    m_SceneAlpha = 0;
                    m_ScenePointer.p_Remove();
                }
                else
                {
                    // Alpha runs from 1 down to 0 as the timer progresses.
                    m_SceneAlpha = 1.0f - m_SceneTimer.p_GetProgress();
                }

            }
        }
    }
    public static void m_RenderScene ()
    {
        if (m_ScenePointer != null)
        {
            bb_graphics2.g_SetAlpha(m_SceneAlpha);
            m_ScenePointer.p_OnRender2(m_SceneAlpha);
            bb_graphics2.g_SetAlpha(1.0f);

        }
    }
    public final c_myScene m_myScene_new()
    {
        m_ScenePointer=this;
        p_OnCreate();
        return this;
    }
}
