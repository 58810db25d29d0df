/*
 * Base for map objects: it gives default hooks that return neutral values (0, -1, null or false)
 * for subclasses to override, and holds touch-fade state and notice flags. p_OnPlayerTouch and
 * p_OnPlayerLeave start a 400 ms fade, and p_UpdateTouchAnimation, called while it runs, turns
 * elapsed time into progress and alpha. m_GetSingleID hands out IDs from one static counter shared
 * by every instance.
 */
package com.valberen.megafarmer;

class c_TObject {
    /**
     * Shared by all objects; because it is incremented before it is read, the first ID returned is
     * 1.
     */
    static int m_IDGenerator;
    boolean m_ObjectLockAction = false;
    int m_CurrentState = 0;
    boolean m_IsObjectNotice = false;
    int m_ObjectNoticeID = 0;
    int m_ObjectNoticeSubImage = 0;
    int m_ObjectNoticeSubValue = 0;
    int m_ObjectType = 0;
    int m_TemplateID = 0;
    int m_TileObjectX = 0;
    int m_TileObjectWidth = 0;
    int m_ObjectTopX = 0;
    int m_ObjectTopY = 0;
    int m_RenderImage = 0;
    boolean m_CurrentTouched = false;
    boolean m_CurrentTouchAnimation = false;
    int m_TouchAnimationTimer = 0;
    int m_TouchAnimationDuration = 0;
    int m_RenderX = 0;
    int m_RenderY = 0;
    float m_CurrentTouchAlpha = 0.0f;
    int m_RelationID = 0;
    int m_ObjectNoticeImage = -1;
    float m_ObjectNoticeScale = 1.0f;
    boolean m_ObjectHidden = false;
    int m_enumUpd = 0;
    float m_CurrentTouchProgress = 0.0f;

    public int p_GetAction() {
        return -1;
    }

    public final int p_GetState() {
        return this.m_CurrentState;
    }

    public int p_OnPlayerAction2(int action, int ID) {
        return 0;
    }

    /**
     * The parameter order differs from the fields: ID goes into the sub-image and action_id into
     * the sub-value.
     */
    public final void p_EnableNotice(int noticeType, int action_id, int ID) {
        this.m_IsObjectNotice = true;
        this.m_ObjectNoticeID = noticeType;
        this.m_ObjectNoticeSubImage = ID;
        this.m_ObjectNoticeSubValue = action_id;
    }

    public final void p_DisableNotice() {
        this.m_IsObjectNotice = false;
    }

    public final c_TObject m_TObject_new() {
        return this;
    }

    public int p_OnAlertQuit() {
        return 0;
    }

    public String p_OnSave2(c_TSaveGame savegame) {
        return "<obj/>";
    }

    /**
     * Only acts while touched, so repeated leave calls do not restart the fade timer.
     */
    public final int p_OnPlayerLeave() {
        if (this.m_CurrentTouched) {
            this.m_CurrentTouched = false;
            this.m_CurrentTouchAnimation = true;
            this.m_TouchAnimationTimer = c_myEngine.m_AppTime2;
            this.m_TouchAnimationDuration = 400;
        }
        return 0;
    }

    /**
     * Only acts when not already touched, so holding a touch does not restart the 400 ms fade.
     */
    public final int p_OnPlayerTouch() {
        if (!this.m_CurrentTouched) {
            this.m_CurrentTouched = true;
            this.m_CurrentTouchAnimation = true;
            this.m_TouchAnimationTimer = c_myEngine.m_AppTime2;
            this.m_TouchAnimationDuration = 400;
        }
        return 0;
    }

    public static int m_GetSingleID() {
        m_IDGenerator++;
        return m_IDGenerator;
    }

    public void p_UpgradeToLevel(int level) {
    }

    public int p_UpdateStep() {
        return 0;
    }

    public final void p_Show() {
        this.m_ObjectHidden = false;
    }

    public final void p_Hide() {
        this.m_ObjectHidden = true;
    }

    public int p_OnLoadObject(c_XMLNode l_node) {
        return 0;
    }

    public int p_OnGetShedID() {
        return -1;
    }

    public int p_OnReceiveAnimal(c_TDatabaseAnimal l_animal) {
        return -1;
    }

    public int p_OnUpdate() {
        return 0;
    }

    public int p_GetCount(int count_for) {
        return 0;
    }

    public c_TProduction p_GetProduction() {
        return null;
    }

    public int p_GetProduct() {
        return -1;
    }

    public boolean p_HasBonus() {
        return false;
    }

    public void p_SetBonus(int bonus_type, int val2) {
    }

    public int p_OnDailyUpdate() {
        return 0;
    }

    public void p_Reset() {
    }

    public int p_OnRender() {
        return 0;
    }

    /**
     * Progress is elapsed time over duration, capped at 1. Example: 200 ms into a 400 ms fade
     * gives 0.5. A duration of 0 reaches the first branch before any division, as long as elapsed
     * time is not negative.
     */
    public final int p_UpdateTouchAnimation() {
        if (c_myEngine.m_AppTime2 - this.m_TouchAnimationTimer >= this.m_TouchAnimationDuration) {
            this.m_CurrentTouchAnimation = false;
            this.m_CurrentTouchProgress = 1.0f;
        } else {
            this.m_CurrentTouchProgress = (float) (c_myEngine.m_AppTime2 - this.m_TouchAnimationTimer) / this.m_TouchAnimationDuration;
        }
        // A touched object fades its touch alpha from 1 to 0; after leaving, it rises from 0 to 1.
        if (this.m_CurrentTouched) {
            this.m_CurrentTouchAlpha = 1.0f - this.m_CurrentTouchProgress;
        } else {
            this.m_CurrentTouchAlpha = this.m_CurrentTouchProgress;
        }
        return 0;
    }

    public void p_OnMoved() {
    }

    public final int p_GetRenderImageAsInt() {
        return this.m_RenderImage;
    }
}
