/*
 * Progress bar that draws a clipped slice of an image over an optional background. p_SetValue
 * stores a value capped at the range, p_OnUpdate turns it into a fraction and a fill length in
 * pixels, and p_OnRender2 draws that length. A vertical bar (finaltype true, type 1) fills from
 * the bottom up and a horizontal one (type 2) from the left; a border trims the fill area on both
 * sides. p_OnUpdate also steps a looping frame counter while m_isAnimation is set.
 */
package com.valberen.megafarmer;

class c_myGuiProgressImage extends c_myGuiObject {
    c_Image m_Bg = null;
    int m_ProgressRange = 0;
    float m_Progress = 0.0f;
    int m_ProgressValue = 0;
    int m_DisplayProgress = 0;
    int m_DisplayBorder = 0;
    int m_DisplayType = 0;
    int m_DisplayCalc = 0;
    boolean m_isAnimation = false;
    int m_newTime = 0;
    int m_lastTime = 0;
    int m_currentTime = 0;
    int m_frameTime = 0;
    boolean m_animationReward = false;
    int m_currentFrame = 0;
    int m_maxFrames = 0;

    public final c_myGuiProgressImage m_myGuiProgressImage_new(String finalname, int finallayer, c_Image finalimage, c_Image finalbg, int finalx, int finaly, int finalrange, boolean finaltype, int finalborder, int finalgroup) {
        super.m_myGuiObject_new();
        this.m_GuiObjectNAME = finalname;
        this.m_GuiLayer = finallayer;
        this.m_GuiObjectGROUP = finalgroup;
        this.m_rootX = finalx;
        this.m_rootY = finaly;
        this.m_currentX = finalx;
        this.m_currentY = finaly;
        this.m_ImageLink = finalimage;
        if (this.m_ImageLink != null) {
            this.m_width = this.m_ImageLink.p_Width();
            this.m_height = this.m_ImageLink.p_Height();
            this.m_MissingImage = false;
        } else {
            this.m_MissingImage = true;
        }
        this.m_Bg = finalbg;
        this.m_ProgressRange = finalrange;
        this.m_Progress = 0.0f;
        this.m_ProgressValue = 0;
        this.m_DisplayProgress = 0;
        this.m_DisplayBorder = finalborder;
        // The border is taken off both ends of the fill length. For a height of 100 and border 10,
        // m_DisplayCalc and m_height become 80; with border 60 the length would be -20, so the
        // border is dropped and the full 100 is used. Without an image, width and height stay 0.
        if (finaltype) {
            this.m_DisplayType = 1;
            this.m_DisplayCalc = this.m_height;
            if (this.m_DisplayBorder != 0) {
                this.m_DisplayCalc -= this.m_DisplayBorder * 2;
                if (this.m_DisplayCalc <= 0) {
                    this.m_DisplayCalc = this.m_height;
                    this.m_DisplayBorder = 0;
                } else {
                    this.m_height -= this.m_DisplayBorder * 2;
                }
            }
        } else {
            this.m_DisplayType = 2;
            this.m_DisplayCalc = this.m_width;
            if (this.m_DisplayBorder != 0) {
                this.m_DisplayCalc -= this.m_DisplayBorder * 2;
                if (this.m_DisplayCalc <= 0) {
                    this.m_DisplayCalc = this.m_width;
                    this.m_DisplayBorder = 0;
                } else {
                    this.m_width -= this.m_DisplayBorder * 2;
                }
            }
        }
        return this;
    }

    public final c_myGuiProgressImage m_myGuiProgressImage_new2() {
        super.m_myGuiObject_new();
        return this;
    }

    public final void p_SetValue2(String val) {
    }

    public final void p_SetValue3(boolean val) {
    }

    public final int p_GetValue2() {
        return 0;
    }

    public final int p_OnUpdate() {
        if (this.m_isAnimation) {
            this.m_newTime = c_myEngine.m_AppTime;
            // Counts down by the application time elapsed since the last update; once below zero,
            // it reloads the frame time and steps one frame, wrapping at either end, backward when
            // m_animationReward is set.
            this.m_currentTime -= this.m_newTime - this.m_lastTime;
            this.m_lastTime = this.m_newTime;
            if (this.m_currentTime < 0) {
                this.m_currentTime = this.m_frameTime;
                if (this.m_animationReward) {
                    this.m_currentFrame--;
                    if (this.m_currentFrame < 0) {
                        this.m_currentFrame = this.m_maxFrames - 1;
                    }
                } else {
                    this.m_currentFrame++;
                    if (this.m_currentFrame > this.m_maxFrames - 1) {
                        this.m_currentFrame = 0;
                    }
                }
            }
        }
        // A zero value empties the bar straight away without dividing.
        if (this.m_ProgressValue == 0) {
            this.m_Progress = 0.0f;
            this.m_DisplayProgress = 0;
        } else {
            // The fraction is clamped to 0..1 because p_SetValue caps only the upper end. With
            // range 200, value 50 and m_DisplayCalc 80, the fraction is 0.25 and the fill is 20
            // pixels.
            this.m_Progress = (((float) this.m_ProgressValue) * 1.0f) / ((float) this.m_ProgressRange);
            if (this.m_Progress > 1.0f) {
                this.m_Progress = 1.0f;
            }
            if (this.m_Progress < 0.0f) {
                this.m_Progress = 0.0f;
            }
            this.m_DisplayProgress = (int) (((float) this.m_DisplayCalc) * this.m_Progress);
            if (this.m_DisplayProgress > this.m_DisplayCalc) {
                this.m_DisplayProgress = this.m_DisplayCalc;
            }
        }
        return 0;
    }

    public final void p_OnRender2(float alpha) {
        // A locked bar draws nothing at all.
        if (!this.m_isLocked) {
            bb_graphics2.g_SetAlpha(this.m_currentAlpha * alpha);
            if (this.m_Bg != null) {
                bb_graphics2.g_DrawImage(this.m_Bg, this.m_currentX, this.m_currentY, 0);
            }
            if (this.m_DisplayProgress > 0) {
                if (this.m_DisplayType == 2) {
                    // The source rectangle starts past the left border and is m_DisplayProgress
                    // wide, and it is drawn at the same offset; for this type m_height was not
                    // trimmed, so the full image height is used.
                    bb_graphics2.g_DrawImageRect(this.m_ImageLink, this.m_currentX + this.m_DisplayBorder, this.m_currentY, this.m_DisplayBorder, 0, this.m_DisplayProgress, this.m_height, 0);
                } else if (this.m_DisplayType == 1) {
                    // Takes the bottom slice of the fill area and draws it at the matching height,
                    // so the bar grows upward: with border 10, m_DisplayCalc 80 and fill 20,
                    // source and screen y are both offset by 70.
                    bb_graphics2.g_DrawImageRect(this.m_ImageLink, this.m_currentX, ((this.m_currentY + this.m_DisplayBorder) + this.m_DisplayCalc) - this.m_DisplayProgress, 0, (this.m_DisplayBorder + this.m_DisplayCalc) - this.m_DisplayProgress, this.m_width, this.m_DisplayProgress, 0);
                }
            }
            // Alpha goes back to 1 so later drawing is not faded.
            bb_graphics2.g_SetAlpha(1.0f);
        }
    }

    public final void p_SetValue(int value) {
        this.m_ProgressValue = value;
        if (this.m_ProgressValue > this.m_ProgressRange) {
            this.m_ProgressValue = this.m_ProgressRange;
        }
    }

    public final void p_SetRange(int pagecount) {
        // The stored value is not rechecked against the new range; p_OnUpdate clamps the fraction
        // to 1 instead.
        this.m_ProgressRange = pagecount;
    }
}
