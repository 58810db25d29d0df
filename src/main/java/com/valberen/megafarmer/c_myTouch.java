/*
 * Tracks a set number of touch slots from polled input. Each slot gets a state, a generated ID,
 * start and latest times, and start and latest coordinates. p_SetTouchUnit must size the arrays
 * first, and p_OnUpdate then runs once per frame to advance each slot. The translate methods map
 * raw (Root) coordinates into the Current coordinates that the overlay tests read. p_ClearTouch
 * lets a caller consume a touch so it is ignored until the finger lifts.
 */
package com.valberen.megafarmer;

class c_myTouch {
    /**
     * State per slot, one of the values listed above p_OnUpdate.
     */
    int[] m_TouchEvent = bb_std_lang.emptyIntArray;
    /**
     * Slot count. It is 1 by default, but the arrays stay empty until p_SetTouchUnit runs.
     */
    int m_TouchLayer = 1;
    int[] m_TouchID = bb_std_lang.emptyIntArray;
    /**
     * Current arrays hold coordinates after translation, and Root arrays hold raw input. First is
     * where the touch began and Last is the latest sample.
     */
    int[] m_TouchCurrentFirstCoordX = bb_std_lang.emptyIntArray;
    int[] m_TouchCurrentFirstCoordY = bb_std_lang.emptyIntArray;
    int[] m_TouchCurrentLastCoordX = bb_std_lang.emptyIntArray;
    int[] m_TouchCurrentLastCoordY = bb_std_lang.emptyIntArray;
    int[] m_TouchRootFirstCoordX = bb_std_lang.emptyIntArray;
    int[] m_TouchRootFirstCoordY = bb_std_lang.emptyIntArray;
    int[] m_TouchRootLastCoordX = bb_std_lang.emptyIntArray;
    int[] m_TouchRootLastCoordY = bb_std_lang.emptyIntArray;
    int[] m_TouchDistanceX = bb_std_lang.emptyIntArray;
    int[] m_TouchDistanceY = bb_std_lang.emptyIntArray;
    int[] m_TouchTimeFirstTouch = bb_std_lang.emptyIntArray;
    int[] m_TouchTimeLastTouch = bb_std_lang.emptyIntArray;
    /**
     * True once the latest position differs from the start in x or y.
     */
    boolean[] m_TouchMoved = bb_std_lang.emptyBoolArray;
    boolean m_TouchInited = false;
    boolean m_TouchAllowed = true;
    /**
     * Scratch flags for the slot being processed; after p_OnUpdate they reflect only the last
     * slot.
     */
    boolean m_IsTouchHit = false;
    boolean m_IsTouchDown = false;
    /**
     * Last ID handed out; it runs from 1 to 10000 and then starts again at 1.
     */
    int m_GenerateTouchID = 0;

    /**
     * Only a touched or just-released slot becomes cleared; an idle slot stays idle, so clearing
     * never blocks a touch that hasn't started.
     */
    public final void p_ClearTouch(int m_touchNum) {
        if (this.m_TouchEvent[m_touchNum] == 1 || this.m_TouchEvent[m_touchNum] == 2) {
            this.m_TouchEvent[m_touchNum] = 3;
        }
    }

    public final c_myTouch m_myTouch_new() {
        return this;
    }

    /**
     * Resizes every per-slot array to the new count. It must run before p_OnUpdate or any query,
     * since they all index these arrays.
     */
    public final void p_SetTouchUnit(int countoftouches) {
        this.m_TouchLayer = countoftouches;
        this.m_TouchID = (int[]) bb_std_lang.resize(this.m_TouchID, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchEvent = (int[]) bb_std_lang.resize(this.m_TouchEvent, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchCurrentFirstCoordX = (int[]) bb_std_lang.resize(this.m_TouchCurrentFirstCoordX, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchCurrentFirstCoordY = (int[]) bb_std_lang.resize(this.m_TouchCurrentFirstCoordY, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchCurrentLastCoordX = (int[]) bb_std_lang.resize(this.m_TouchCurrentLastCoordX, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchCurrentLastCoordY = (int[]) bb_std_lang.resize(this.m_TouchCurrentLastCoordY, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchRootFirstCoordX = (int[]) bb_std_lang.resize(this.m_TouchRootFirstCoordX, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchRootFirstCoordY = (int[]) bb_std_lang.resize(this.m_TouchRootFirstCoordY, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchRootLastCoordX = (int[]) bb_std_lang.resize(this.m_TouchRootLastCoordX, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchRootLastCoordY = (int[]) bb_std_lang.resize(this.m_TouchRootLastCoordY, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchDistanceX = (int[]) bb_std_lang.resize(this.m_TouchDistanceX, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchDistanceY = (int[]) bb_std_lang.resize(this.m_TouchDistanceY, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchTimeFirstTouch = (int[]) bb_std_lang.resize(this.m_TouchTimeFirstTouch, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchTimeLastTouch = (int[]) bb_std_lang.resize(this.m_TouchTimeLastTouch, this.m_TouchLayer, Integer.TYPE);
        this.m_TouchMoved = (boolean[]) bb_std_lang.resize(this.m_TouchMoved, this.m_TouchLayer, Boolean.TYPE);
        this.m_TouchInited = true;
    }

    public final void p_EnableTouch() {
        this.m_TouchAllowed = true;
    }

    // Event states: 0 idle, 1 touched, 2 released, 3 cleared until the finger is lifted
    public final int p_OnUpdate() {
        // With touch disabled all updates are skipped, so states and coordinates keep their last
        // values.
        if (this.m_TouchAllowed) {
            for (int i = 0; i <= this.m_TouchLayer - 1; i++) {
                this.m_IsTouchHit = false;
                this.m_IsTouchDown = false;
                // Hit and down are both read per slot, and either one counts as the finger being
                // on the screen.
                if (bb_input.g_TouchHit(i) != 0) {
                    this.m_IsTouchHit = true;
                }
                if (bb_input.g_TouchDown(i) != 0) {
                    this.m_IsTouchDown = true;
                }
                // A release is reported for exactly one update. It is reset here, before the
                // switch, so a new press in the same frame can start a new touch at once.
                if (this.m_TouchEvent[i] == 2) {
                    this.m_TouchEvent[i] = 0;
                }
                int event = this.m_TouchEvent[i];
                if (event == 0) {
                    if (this.m_IsTouchHit || this.m_IsTouchDown) {
                        // The counter wraps after 10000: 10000 becomes 10001 and is reset to 1.
                        this.m_GenerateTouchID++;
                        if (this.m_GenerateTouchID > 10000) {
                            this.m_GenerateTouchID = 1;
                        }
                        this.m_TouchID[i] = this.m_GenerateTouchID;
                        this.m_TouchEvent[i] = 1;
                        // A new touch starts with every first and last coordinate equal to the raw
                        // position, push time 0 and not moved. Current coordinates stay raw until
                        // a translate call.
                        this.m_TouchTimeFirstTouch[i] = c_myEngine.m_AppTime;
                        this.m_TouchTimeLastTouch[i] = c_myEngine.m_AppTime;
                        this.m_TouchRootFirstCoordX[i] = (int) bb_input.g_TouchX(i);
                        this.m_TouchRootFirstCoordY[i] = (int) bb_input.g_TouchY(i);
                        this.m_TouchCurrentFirstCoordX[i] = this.m_TouchRootFirstCoordX[i];
                        this.m_TouchCurrentFirstCoordY[i] = this.m_TouchRootFirstCoordY[i];
                        this.m_TouchRootLastCoordX[i] = this.m_TouchRootFirstCoordX[i];
                        this.m_TouchRootLastCoordY[i] = this.m_TouchRootFirstCoordY[i];
                        this.m_TouchCurrentLastCoordX[i] = this.m_TouchRootFirstCoordX[i];
                        this.m_TouchCurrentLastCoordY[i] = this.m_TouchRootFirstCoordY[i];
                        this.m_TouchMoved[i] = false;
                    }
                } else if (event == 1) {
                    // While the finger is held only the Last fields update, and the First fields
                    // keep the starting point.
                    if (this.m_IsTouchHit || this.m_IsTouchDown) {
                        this.m_TouchTimeLastTouch[i] = c_myEngine.m_AppTime;
                        this.m_TouchRootLastCoordX[i] = (int) bb_input.g_TouchX(i);
                        this.m_TouchRootLastCoordY[i] = (int) bb_input.g_TouchY(i);
                        this.m_TouchCurrentLastCoordX[i] = this.m_TouchRootLastCoordX[i];
                        this.m_TouchCurrentLastCoordY[i] = this.m_TouchRootLastCoordY[i];
                        // A move from (100,200) to (100,201) sets moved because y differs. Once
                        // set it stays true until the next touch starts, even if the finger
                        // returns.
                        if (this.m_TouchRootFirstCoordX[i] != this.m_TouchRootLastCoordX[i]) {
                            this.m_TouchMoved[i] = true;
                        } else if (this.m_TouchRootFirstCoordY[i] != this.m_TouchRootLastCoordY[i]) {
                            this.m_TouchMoved[i] = true;
                        }
                    } else {
                        // With neither hit nor down, the touch ends.
                        this.m_TouchEvent[i] = 2;
                    }
                } else if (event == 3 && !this.m_IsTouchHit && !this.m_IsTouchDown) {
                    this.m_TouchEvent[i] = 0;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Same mapping as p_TranslateTouch, but the offset and scale come from the GUI manager.
     */
    public final void p_TranslateTouchByGui(c_myGuiManager m_ScreenManager) {
        for (int i = 0; i <= this.m_TouchLayer - 1; i++) {
            this.m_TouchCurrentFirstCoordX[i] = (int) ((this.m_TouchRootFirstCoordX[i] - m_ScreenManager.m_GuiOffX) / m_ScreenManager.m_GuiScaleX);
            this.m_TouchCurrentFirstCoordY[i] = (int) ((this.m_TouchRootFirstCoordY[i] - m_ScreenManager.m_GuiOffY) / m_ScreenManager.m_GuiScaleY);
            this.m_TouchCurrentLastCoordX[i] = (int) ((this.m_TouchRootLastCoordX[i] - m_ScreenManager.m_GuiOffX) / m_ScreenManager.m_GuiScaleX);
            this.m_TouchCurrentLastCoordY[i] = (int) ((this.m_TouchRootLastCoordY[i] - m_ScreenManager.m_GuiOffY) / m_ScreenManager.m_GuiScaleY);
        }
    }

    /**
     * True for as long as the finger stays down, until the touch is released or cleared.
     */
    public final boolean p_IsTouched(int TouchFingerNumber) {
        return this.m_TouchEvent[TouchFingerNumber] == 1;
    }

    /**
     * Maps raw to current coordinates as (raw minus offset) divided by scale, truncated: raw x 500
     * with offset 100 and scale 2 gives 200. Call it after p_OnUpdate each frame, because a new
     * touch resets current coordinates to raw ones.
     */
    public final void p_TranslateTouch(float CoordScaleX, float CoordScaleY, int CoordOffX, int CoordOffY) {
        for (int i = 0; i <= this.m_TouchLayer - 1; i++) {
            this.m_TouchCurrentFirstCoordX[i] = (int) ((this.m_TouchRootFirstCoordX[i] - CoordOffX) / CoordScaleX);
            this.m_TouchCurrentFirstCoordY[i] = (int) ((this.m_TouchRootFirstCoordY[i] - CoordOffY) / CoordScaleY);
            this.m_TouchCurrentLastCoordX[i] = (int) ((this.m_TouchRootLastCoordX[i] - CoordOffX) / CoordScaleX);
            this.m_TouchCurrentLastCoordY[i] = (int) ((this.m_TouchRootLastCoordY[i] - CoordOffY) / CoordScaleY);
        }
    }

    public final boolean p_IsTouchAllowed() {
        return this.m_TouchAllowed;
    }

    /**
     * Returns the most recently generated ID across all slots, not the ID of a given slot.
     */
    public final int p_GetTouchID() {
        return this.m_GenerateTouchID;
    }

    // Mode 1: rectangle test, mode 2: circle test with the width as radius
    public final boolean p_GetTouchFirstOverlay(int m_TouchFingerNumber, int m_TouchMode, int sq_Upleft_X, int sq_Upleft_Y, int sq_Downright_X, int sq_Downright_Y) {
        // Tests the translated starting point. In mode 1 the box spans x from upleft X minus 1 to
        // upleft X plus sq_Downright_X, and y the same way, so a box at x 10 with width 20 accepts
        // x 9 to 30. In mode 2 the point must lie strictly within width plus 1 of the upper-left
        // point. With center (10,10) and width 5, (14,13) passes since 16+9=25 is below 36, while
        // (15,14) fails at 41. Any other mode returns false.
        boolean isOverlay = true;
        int m_TouchX = this.m_TouchCurrentFirstCoordX[m_TouchFingerNumber];
        int m_TouchY = this.m_TouchCurrentFirstCoordY[m_TouchFingerNumber];
        int mode = m_TouchMode;
        if (mode == 1) {
            if (sq_Upleft_X > m_TouchX + 1 || sq_Upleft_X + sq_Downright_X < m_TouchX || sq_Upleft_Y > m_TouchY + 1 || sq_Upleft_Y + sq_Downright_Y < m_TouchY) {
                isOverlay = false;
            }
        } else if (mode != 2 || ((m_TouchX - sq_Upleft_X) * (m_TouchX - sq_Upleft_X)) + ((m_TouchY - sq_Upleft_Y) * (m_TouchY - sq_Upleft_Y)) >= (sq_Downright_X + 1) * (sq_Downright_X + 1)) {
            isOverlay = false;
        }
        return isOverlay;
    }

    public final void p_DisableTouch() {
        this.m_TouchAllowed = false;
    }

    /**
     * Same tests as p_GetTouchFirstOverlay, applied to the latest translated position instead of
     * the starting one.
     */
    public final boolean p_GetTouchLastOverlay(int m_TouchFingerNumber, int m_TouchMode, int sq_Upleft_X, int sq_Upleft_Y, int sq_Downright_X, int sq_Downright_Y) {
        boolean isOverlay = true;
        int m_TouchX = this.m_TouchCurrentLastCoordX[m_TouchFingerNumber];
        int m_TouchY = this.m_TouchCurrentLastCoordY[m_TouchFingerNumber];
        int mode = m_TouchMode;
        if (mode == 1) {
            if (sq_Upleft_X > m_TouchX + 1 || sq_Upleft_X + sq_Downright_X < m_TouchX || sq_Upleft_Y > m_TouchY + 1 || sq_Upleft_Y + sq_Downright_Y < m_TouchY) {
                isOverlay = false;
            }
        } else if (mode != 2 || ((m_TouchX - sq_Upleft_X) * (m_TouchX - sq_Upleft_X)) + ((m_TouchY - sq_Upleft_Y) * (m_TouchY - sq_Upleft_Y)) >= (sq_Downright_X + 1) * (sq_Downright_X + 1)) {
            isOverlay = false;
        }
        return isOverlay;
    }

    /**
     * Time between the slot's first and latest samples in app time; 0 on the frame a touch starts.
     */
    public final int p_GetTouchPushtime(int m_touch) {
        return this.m_TouchTimeLastTouch[m_touch] - this.m_TouchTimeFirstTouch[m_touch];
    }

    /**
     * True only on the single update after the finger lifts.
     */
    public final boolean p_IsTouchUp(int TouchFingerNumber) {
        return this.m_TouchEvent[TouchFingerNumber] == 2;
    }
}
