/*
 * Moves one GUI element, held in a c_myGuiManager, from a start offset to an end offset over a
 * time window by writing its current position. p_Start2 must run first: it turns both offsets into
 * absolute points using the element's root position and precomputes the distances and curve
 * factors. p_OnUpdate3 is then called with a running time value and places the element on the
 * chosen curve; it returns true once the window has passed and the element sits on the target.
 * p_Stop jumps straight to the target. The movement type picks linear, sine ease-out, sine
 * ease-in, or two curves that pass beyond the path's ends, shaped by m_MoveSin.
 */
package com.valberen.megafarmer;

class c_myGuiMovement extends c_myAnimation {
    int m_xStart = 0;
    int m_yStart = 0;
    int m_xEnd = 0;
    int m_yEnd = 0;
    int m_MovementType = 0;
    float m_MoveSin = 0.0f;
    int m_fromX1 = 0;
    int m_fromY1 = 0;
    int m_toX2 = 0;
    int m_toY2 = 0;
    float m_distanceX = 0.0f;
    float m_distanceY = 0.0f;
    /**
     * Overshoot factors for types 3 and 4, set in p_Start2 only when m_MoveSin is within 0..90
     * degrees; otherwise they keep their earlier values.
     */
    float m_optimumX = 0.0f;
    float m_optimumY = 0.0f;
    float m_optimumXAdd = 0.0f;
    float m_optimumYAdd = 0.0f;
    float m_optimum = 0.0f;

    public final c_myGuiMovement m_myGuiMovement_new(int finalid, int startx, int endx, int starty, int endy, int animationStartTime, int animationTime, int movement, float movesin, boolean overwriteDATA) {
        super.m_myAnimation_new();
        this.m_AnimatedGuiObjectID = finalid;
        this.m_xStart = startx;
        this.m_yStart = starty;
        this.m_xEnd = endx;
        this.m_yEnd = endy;
        this.m_MovementType = movement;
        this.m_MoveSin = movesin;
        this.m_AnimationStartPoint = animationStartTime;
        this.m_AnimationTime = animationTime;
        this.m_overwriteDATA = overwriteDATA;
        return this;
    }

    public final c_myGuiMovement m_myGuiMovement_new2() {
        super.m_myAnimation_new();
        return this;
    }

    public final void p_Start2(c_myGuiManager pointer) {
        int r_extraX = pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_rootX;
        int r_extraY = pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_rootY;
        // The root position is read once here, so a later change to the element's root does not
        // move an animation already started.
        this.m_fromX1 = this.m_xStart + r_extraX;
        this.m_fromY1 = this.m_yStart + r_extraY;
        this.m_toX2 = this.m_xEnd + r_extraX;
        this.m_toY2 = this.m_yEnd + r_extraY;
        this.m_distanceX = (float) (this.m_toX2 - this.m_fromX1);
        this.m_distanceY = (float) (this.m_toY2 - this.m_fromY1);
        if (this.m_MoveSin >= 0.0f && this.m_MoveSin <= 90.0f) {
            // Dividing by sin(m_MoveSin) lets type 3 end exactly on the target: its angle stops at
            // 180 - m_MoveSin, whose sine equals sin(m_MoveSin). With m_MoveSin 30, m_optimumX is
            // twice the distance, so the element peaks at 2x the distance at 90 degrees and then
            // comes back to it.
            this.m_optimumX = this.m_distanceX / ((float) Math.sin(this.m_MoveSin * bb_std_lang.D2R));
            this.m_optimumY = this.m_distanceY / ((float) Math.sin(this.m_MoveSin * bb_std_lang.D2R));
            this.m_optimumXAdd = this.m_optimumX - this.m_distanceX;
            this.m_optimumYAdd = this.m_optimumY - this.m_distanceY;
            this.m_optimum = (90.0f - this.m_MoveSin) + 90.0f;
        }
        // When set, the element is placed on the start point now rather than at its first update.
        if (this.m_overwriteDATA) {
            pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentX = this.m_fromX1;
            pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentY = this.m_fromY1;
        }
    }

    public final void p_Stop(c_myGuiManager pointer) {
        pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentX = this.m_toX2;
        pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentY = this.m_toY2;
    }

    public final boolean p_OnUpdate3(c_myGuiManager pointer, int offset) {
        float deltaX = 0.0f;
        float deltaY = 0.0f;
        int currentTime = offset - this.m_AnimationStartPoint;
        // Before the start point the element is left where it is and the animation counts as
        // unfinished.
        if (currentTime < 0) {
            return false;
        }
        // Past the end the element is snapped to the exact target, so float rounding never leaves
        // it a pixel short.
        if (currentTime >= this.m_AnimationTime) {
            pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentX = this.m_toX2;
            pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentY = this.m_toY2;
            return true;
        }
        float finalTime = (1.0f * ((float) currentTime)) / ((float) this.m_AnimationTime);
        if (this.m_MovementType == 0) {
            deltaX = this.m_distanceX * finalTime;
            deltaY = this.m_distanceY * finalTime;
        } else if (this.m_MovementType == 1) {
            finalTime *= 90.0f;
            deltaX = ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R)) * this.m_distanceX;
            deltaY = ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R)) * this.m_distanceY;
        } else if (this.m_MovementType == 2) {
            finalTime = (finalTime * 90.0f) + 90.0f;
            deltaX = this.m_distanceX - (this.m_distanceX * ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R)));
            deltaY = this.m_distanceY - (this.m_distanceY * ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R)));
        } else if (this.m_MovementType == 3) {
            finalTime *= this.m_optimum;
            deltaX = this.m_optimumX * ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R));
            deltaY = this.m_optimumY * ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R));
        } else if (this.m_MovementType == 4) {
            finalTime *= this.m_optimum;
            finalTime = this.m_optimum - finalTime;
            deltaX = (this.m_optimumX - this.m_optimumXAdd) - (this.m_optimumX * ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R)));
            deltaY = (this.m_optimumY - this.m_optimumYAdd) - (this.m_optimumY * ((float) Math.sin(((double) finalTime) * bb_std_lang.D2R)));
        }
        // Any other movement type leaves both deltas 0 and holds the element at the start point;
        // the int cast truncates toward zero.
        pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentX = (int) (((float) this.m_fromX1) + deltaX);
        pointer.m_GuiElements[this.m_AnimatedGuiObjectID].m_currentY = (int) (((float) this.m_fromY1) + deltaY);
        return false;
    }
}
