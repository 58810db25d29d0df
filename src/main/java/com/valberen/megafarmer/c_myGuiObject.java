/*
 * Base for GUI elements: each keeps rest ("root") and current values for position, alpha and
 * scale, plus an image, lock data, a raster anchor and object-animation state. Subclasses supply
 * update, render and the value accessors, and several hooks here default to doing nothing. p_Reset
 * copies root values back into current ones. p_SetRaster stores an anchor mode and offset, which
 * p_CalcByRaster turns once into a position inside a given area and makes the root.
 */
package com.valberen.megafarmer;

abstract class c_myGuiObject {
    int m_GuiObjectRenderPos = -1;
    int m_GuiLayer = 0;
    String m_GuiObjectNAME = "";
    boolean m_isActiv = true;
    boolean m_MissingImage = false;
    float m_rootAlpha = 1.0f;
    float m_currentAlpha = 1.0f;
    int m_rootX = 0;
    int m_currentX = 0;
    int m_rootY = 0;
    int m_currentY = 0;
    float m_rootScaleX = 1.0f;
    float m_currentScaleX = 1.0f;
    float m_rootScaleY = 1.0f;
    float m_currentScaleY = 1.0f;
    c_Image m_ImageLink = null;
    int m_GuiObjectGROUP = 0;
    float m_currentRotation = 0.0f;
    c_myObjectAnimation m_animationPointer = null;
    boolean m_animationRepeat = false;
    int m_animationRepeatTime = 1;
    boolean m_isObjectAnimation = false;
    int m_animationTime = 0;
    int m_currentAnimation = 0;
    int m_SubGroup = 0;
    boolean m_isLocked = false;
    boolean m_LockEnabled = false;
    float m_LockImageAlpha = 1.0f;
    c_Image m_LockImage = null;
    int m_LockImageFrame = 0;
    int m_raster = 0;
    int m_rasterx = 0;
    int m_rastery = 0;
    int m_GuiObjectID = 0;
    int m_width = 0;
    int m_height = 0;
    boolean m_rastercalced = false;
    int m_animationTimer = 0;

    public abstract int p_GetValue2();

    public abstract int p_OnUpdate();

    public abstract void p_OnRender2(float alpha);

    public abstract void p_SetValue(int value);

    public abstract void p_SetValue2(String value);

    public abstract void p_SetValue3(boolean value);

    c_myGuiObject() {
    }

    public void p_PlayAnimation(c_bAnimator animator) {
    }

    public void p_SetFormatter(c_myTextFormatter formatter) {
    }

    public void p_SetRange(int pagecount) {
    }

    public void p_EnableAnimation(int time) {
    }

    public void p_DisableAnimation() {
    }

    /**
     * Default for objects that cannot be pushed.
     */
    public boolean p_IsPushed() {
        return false;
    }

    /**
     * Rotation is not part of the root state and is left as it is.
     */
    public final void p_Reset() {
        this.m_currentAlpha = this.m_rootAlpha;
        this.m_currentX = this.m_rootX;
        this.m_currentY = this.m_rootY;
        this.m_currentScaleX = this.m_rootScaleX;
        this.m_currentScaleY = this.m_rootScaleY;
    }

    /**
     * The image changes only when the engine's image store holds the name; otherwise the old image
     * and the missing-image flag stay as they were.
     */
    public void p_SetObjectImage2(String filename) {
        if (c_myEngine.m_GFX.p_Contains2(filename)) {
            this.m_ImageLink = c_myEngine.m_GFX.p_Get(filename);
            this.m_MissingImage = false;
        }
    }

    public void p_SetObjectImage3(c_Image finalImage, int flag) {
        this.m_ImageLink = finalImage;
        this.m_MissingImage = false;
    }

    public final void p_SetRotation(float finalangle) {
        this.m_currentRotation = finalangle;
    }

    /**
     * Replaces any previous object animation with a blend from the root alpha to endAlpha; it does
     * not start it.
     */
    public final void p_SetAnimationSinBlend(float endAlpha) {
        this.m_animationPointer = new c_myObjectSinBlend().m_myObjectSinBlend_new(endAlpha, this.m_rootAlpha);
    }

    /**
     * The object is flagged as animating even when no animation is set; the time is kept so
     * p_CheckAnimation can restart a cycle with the same length.
     */
    public final void p_StartAnimation(boolean repeat, int repeats, int time) {
        this.m_animationRepeat = repeat;
        this.m_animationRepeatTime = repeats;
        if (this.m_animationPointer != null) {
            this.m_animationPointer.p_Start(time);
        }
        this.m_isObjectAnimation = true;
        this.m_animationTime = time;
    }

    /**
     * Counts one finished cycle. With repeat on, repeats 0 restarts forever; with repeats 2 the
     * first call restarts (count 1), and the second resets the count and ends the animation. With
     * repeat on, an animation must already be set, because the restart uses it without a null
     * check. With repeat off, only the counter changes.
     */
    public final void p_CheckAnimation() {
        this.m_currentAnimation++;
        if (this.m_animationRepeat) {
            if (this.m_animationRepeatTime != 0 && this.m_animationRepeatTime <= this.m_currentAnimation) {
                this.m_currentAnimation = 0;
                this.m_isObjectAnimation = false;
                return;
            }
            this.m_animationPointer.p_Start(this.m_animationTime);
        }
    }

    public void p_LockObjectElement() {
        this.m_isLocked = true;
    }

    public final void p_UnlockObjectElement() {
        this.m_isLocked = false;
    }

    public final c_myGuiObject m_myGuiObject_new() {
        return this;
    }

    public final void p_SetRaster(int mode, int x, int y) {
        this.m_raster = mode;
        this.m_rasterx = x;
        this.m_rastery = y;
    }

    public final void p_SetID(int finalid) {
        this.m_GuiObjectID = finalid;
    }

    public final void p_SetLockInfo(c_Image lock, int lockframe, float lockalpha) {
        this.m_LockImage = lock;
        this.m_LockImageAlpha = lockalpha;
        this.m_LockImageFrame = lockframe;
        // Locking gets a visible effect when there is a lock image or a lock alpha other than 1;
        // this never turns m_LockEnabled back off.
        if (this.m_LockImage != null || this.m_LockImageAlpha != 1.0f) {
            this.m_LockEnabled = true;
        }
    }

    /**
     * Runs only once per object, and only for a mode other than 0. Modes 1 to 8 go clockwise from
     * the area's top-left corner through the top middle, top-right, right middle and so on to the
     * left middle. For a width of 800, a height of 480, mode 4 and offset (-50, 10), the position
     * is (750, 250). Any other mode adds nothing, the same as mode 1.
     */
    public final void p_CalcByRaster(int width, int height) {
        int calcx = 0;
        int calcy = 0;
        if (this.m_raster != 0 && !this.m_rastercalced) {
            if (this.m_raster == 1) {
                calcx = 0;
                calcy = 0;
            } else if (this.m_raster == 2) {
                calcx = (int) (((float) width) * 0.5f);
                calcy = 0;
            } else if (this.m_raster == 3) {
                calcx = width;
                calcy = 0;
            } else if (this.m_raster == 4) {
                calcx = width;
                calcy = (int) (((float) height) * 0.5f);
            } else if (this.m_raster == 5) {
                calcx = width;
                calcy = height;
            } else if (this.m_raster == 6) {
                calcx = (int) (((float) width) * 0.5f);
                calcy = height;
            } else if (this.m_raster == 7) {
                calcx = 0;
                calcy = height;
            } else if (this.m_raster == 8) {
                calcx = 0;
                calcy = (int) (((float) height) * 0.5f);
            }
            this.m_currentX = this.m_rasterx + calcx;
            this.m_currentY = this.m_rastery + calcy;
            // The computed spot becomes the root, so p_Reset returns the object here.
            this.m_rootX = this.m_currentX;
            this.m_rootY = this.m_currentY;
            this.m_rastercalced = true;
        }
    }

    public final void p_Enable() {
        this.m_isActiv = true;
    }

    public final void p_Disable() {
        this.m_isActiv = false;
    }
}
