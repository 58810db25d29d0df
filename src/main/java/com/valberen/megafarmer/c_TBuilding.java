/*
 * Represents a placed building: a factory picks the concrete subclass from the template's class
 * code, places it on the tile grid and tracks which upgrade step it is at. Each template step
 * supplies a back image and a set of animations, and p_InitAnimation loads that step's data into
 * parallel per-animation arrays, so callers must set m_BuildingCurrentStep first. p_OnUpdate
 * advances rotation angles and frame counters in those arrays, and p_OnRender draws the back image
 * and each animation scaled by the tile scale and shifted by the map offset. Saving writes type,
 * template id, tile x and step, and loading here restores only the step.
 */
package com.valberen.megafarmer;

class c_TBuilding extends c_TObject
{
    boolean m_BuildingAnimateFront = false;
    int m_BuildingAction = -1;
    /**
     * 1-based step number, used as m_BuildingCurrentStep - 1 to index the template's
     * m_BuildingStep array, so it must lie between 1 and the template's step count before
     * p_InitAnimation runs.
     */
    int m_BuildingCurrentStep = 0;
    int m_BuildingMaxStep = 0;
    int m_BuildingAni_SUM = 0;
    /**
     * Parallel per-animation arrays, all indexed 0..m_BuildingAni_SUM-1: animation type (1
     * rotating, 2 frame-cycled), per-frame image indices, pixel offsets from the render point,
     * rotation speed or frame interval, running progress, current frame and frame count.
     */
    int[] m_BuildingAni = bb_std_lang.emptyIntArray;
    int[][] m_BuildingAni_GFX = new int[0][];
    int[] m_BuildingAni_X = bb_std_lang.emptyIntArray;
    int[] m_BuildingAni_Y = bb_std_lang.emptyIntArray;
    int[] m_BuildingAni_TIME = bb_std_lang.emptyIntArray;
    float[] m_BuildingAni_PROGRESS = bb_std_lang.emptyFloatArray;
    int[] m_BuildingAni_FRM = bb_std_lang.emptyIntArray;
    int[] m_BuildingAni_FRMCOUNT = bb_std_lang.emptyIntArray;
    int m_RenderFrontID = -1;
    boolean m_BuildingRenderFront = false;
    boolean m_BuildingHasFront = false;

    public final c_TBuilding m_TBuilding_new() {
        super.m_TObject_new();
        return this;
    }

    /**
     * Returns -1 for a null template, else 0. When the step has no animations, only
     * m_BuildingAni_SUM changes to 0; the older arrays stay but the update and render loops skip
     * them.
     */
    public final int p_InitAnimation(final c_TBuildingTemplate t) {
        if (t == null) {
            return -1;
        }
        this.m_BuildingAni_SUM = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingAnimationCount;
        if (this.m_BuildingAni_SUM > 0) {
            // Java array assignment, so these fields refer to the template step's own arrays,
            // except the offsets, which are copied because they are scaled below.
            this.m_BuildingAni = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingAnimation;
            this.m_BuildingAni_GFX = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingAnimationImage;
            this.m_BuildingAni_X = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingAnimationX.clone();
            this.m_BuildingAni_Y = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingAnimationY.clone();
            this.m_BuildingAni_TIME = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingAnimationTime;
            // Progress and frame arrays are per-instance state, resized to the animation count and
            // zeroed in the loop, so a step change restarts every animation at angle 0 and frame
            // 0.
            this.m_BuildingAni_PROGRESS = (float[])bb_std_lang.resize(this.m_BuildingAni_PROGRESS, this.m_BuildingAni_SUM, float.class);
            this.m_BuildingAni_FRM = (int[])bb_std_lang.resize(this.m_BuildingAni_FRM, this.m_BuildingAni_SUM, int.class);
            this.m_BuildingAni_FRMCOUNT = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingAnimationImageFrames;
            this.m_BuildingAni_PROGRESS[this.m_BuildingAni_SUM - 1] = 0.0f;
            // Scale the animation offsets to the current tile scale
            for (int n = 0; n <= this.m_BuildingAni_SUM - 1; ++n) {
                this.m_BuildingAni_PROGRESS[n] = 0.0f;
                this.m_BuildingAni_FRM[n] = 0;
                // Because the offsets were cloned from the template, each call scales the template
                // values afresh instead of compounding; an offset of 10 at tile scale 1.5 becomes
                // 15, and fractions are truncated by the int cast.
                this.m_BuildingAni_X[n] = (int)(this.m_BuildingAni_X[n] * c_TMap.m_TileScale);
                this.m_BuildingAni_Y[n] = (int)(this.m_BuildingAni_Y[n] * c_TMap.m_TileScale);
            }
            this.m_BuildingAni_FRM[this.m_BuildingAni_SUM - 1] = 0;
        }
        return 0;
    }

    /**
     * The template is dereferenced directly, so it must not be null. The building starts at step 1
     * and takes width, action and step count from the template.
     */
    public void p_Create(final int x, final c_TBuildingTemplate t) {
        this.m_ObjectType = 1;
        this.m_TileObjectX = x;
        this.m_TileObjectWidth = t.m_BuildingWidth;
        this.m_TemplateID = t.m_ID;
        this.m_BuildingAction = t.m_tmpBuildingAction;
        this.m_BuildingCurrentStep = 1;
        this.m_BuildingMaxStep = t.m_BuildingStepCount;
        // Horizontal render point is the pixel centre of the footprint; the vertical one sits on
        // the world map's background render line.
        this.m_RenderX = this.m_TileObjectX * c_TMap.m_TileSize + this.m_TileObjectWidth * c_TMap.m_TileSizeHalf;
        this.m_RenderY = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
        // Same centre using integer division, e.g. x 3, width 3, tile size 32 gives 96 + 96/2 =
        // 144; the notice icon is drawn here, shifted vertically by the template's notice offset
        // times the tile scale.
        this.m_ObjectTopX = this.m_TileObjectX * c_TMap.m_TileSize + this.m_TileObjectWidth * c_TMap.m_TileSize / 2;
        this.m_ObjectTopY = (int)(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine + t.m_NoticeOffsetY * c_TMap.m_TileScale);
        this.m_RenderImage = t.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingBackImage;
        // Must come after the step is set to 1, since the animation data is read from the current
        // step.
        this.p_InitAnimation(t);
    }

    /**
     * Classes 3 and 4 both yield an animal shed, set up by different methods with 1 or 2 as third
     * argument; 1, 2, 5 and 6 yield fountain, mailbox, production and hatchery; any other value
     * gives a plain c_TBuilding. A null template yields null.
     */
    public static c_TBuilding m_CreateBuilding(final int x, final c_TBuildingTemplate t) {
        if (t == null) {
            return null;
        }
        if (t.m_BuildingClass == 3) {
            final c_TBuildingAnimalShed shed = new c_TBuildingAnimalShed().m_TBuildingAnimalShed_new();
            shed.p_CreateChickenHouse(x, t, 1);
            return shed;
        }
        if (t.m_BuildingClass == 4) {
            final c_TBuildingAnimalShed shed = new c_TBuildingAnimalShed().m_TBuildingAnimalShed_new();
            shed.p_CreateCowShed(x, t, 2);
            return shed;
        }
        if (t.m_BuildingClass == 1) {
            final c_TBuildingFountain fountain = new c_TBuildingFountain().m_TBuildingFountain_new();
            fountain.p_Create(x, t);
            return fountain;
        }
        if (t.m_BuildingClass == 2) {
            final c_TBuildingMailBox mailbox = new c_TBuildingMailBox().m_TBuildingMailBox_new();
            mailbox.p_Create(x, t);
            return mailbox;
        }
        if (t.m_BuildingClass == 5) {
            final c_TBuildingProduction production = new c_TBuildingProduction().m_TBuildingProduction_new();
            production.p_Create(x, t);
            return production;
        }
        if (t.m_BuildingClass == 6) {
            final c_TBuildingHatchery hatchery = new c_TBuildingHatchery().m_TBuildingHatchery_new();
            hatchery.p_Create(x, t);
            return hatchery;
        }
        final c_TBuilding building = new c_TBuilding().m_TBuilding_new();
        building.p_Create(x, t);
        return building;
    }

    @Override
    public final void p_UpgradeToLevel(final int level) {
        // The instance keeps only the template id, so the template is looked up again here.
        final c_TBuildingTemplate tmp = bb_worlddata.g_GameManager.m_GameTemplate.p_GetBuildingTemplateById(this.m_TemplateID);
        if (tmp != null) {
            this.m_BuildingCurrentStep = level;
            // Clamps only from above, e.g. level 5 on a 3-step template becomes step 3.
            if (this.m_BuildingCurrentStep > tmp.m_BuildingStepCount) {
                this.m_BuildingCurrentStep = tmp.m_BuildingStepCount;
            }
            this.m_RenderImage = tmp.m_BuildingStep[this.m_BuildingCurrentStep - 1].m_buildingBackImage;
        } else {
            bb_std_lang.print("Not found!");
        }
        // Runs even when the template was not found; p_InitAnimation then returns -1 at once and
        // the current animations stay as they were.
        this.p_InitAnimation(tmp);
    }

    @Override
    public int p_OnUpdate() {
        if (this.m_BuildingAni_SUM > 0) {
            // Loops with the inherited m_enumUpd field, the same counter the render loop uses.
            // Types other than 1 and 2 are ignored.
            for (this.m_enumUpd = 0; this.m_enumUpd <= this.m_BuildingAni_SUM - 1; ++this.m_enumUpd) {
                final int animType = this.m_BuildingAni[this.m_enumUpd];
                if (animType == 1) {
                    // Rotation: progress is an angle in degrees
                    final float[] progress = this.m_BuildingAni_PROGRESS;
                    final int index = this.m_enumUpd;
                    progress[index] += this.m_BuildingAni_TIME[this.m_enumUpd] * c_myEngine.m_AppSpeed;
                    // Wraps once by subtracting 360, so 350 plus a step of 20 gives 370 and then
                    // 10, keeping the remainder rather than snapping to 0.
                    if (this.m_BuildingAni_PROGRESS[this.m_enumUpd] >= 360.0f) {
                        final float[] progress2 = this.m_BuildingAni_PROGRESS;
                        final int index2 = this.m_enumUpd;
                        progress2[index2] -= 360.0f;
                    }
                }
                else if (animType == 2 && c_myEngine.m_AppTime2 - this.m_BuildingAni_PROGRESS[this.m_enumUpd] > this.m_BuildingAni_TIME[this.m_enumUpd]) {
                    // Frame animation: progress holds the time of the last frame change
                    this.m_BuildingAni_PROGRESS[this.m_enumUpd] = c_myEngine.m_AppTime2;
                    // Advances at most one frame per update however much time has passed; with a
                    // frame count of 4 the sequence is 0,1,2,3,0.
                    final int[] frames = this.m_BuildingAni_FRM;
                    final int index3 = this.m_enumUpd;
                    ++frames[index3];
                    if (this.m_BuildingAni_FRM[this.m_enumUpd] >= this.m_BuildingAni_FRMCOUNT[this.m_enumUpd]) {
                        this.m_BuildingAni_FRM[this.m_enumUpd] = 0;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public int p_OnDailyUpdate() {
        return 0;
    }

    @Override
    public final int p_GetAction() {
        // A locked object reports action 0 instead of its template action; m_BuildingAction stays
        // -1 until p_Create sets it.
        if (this.m_ObjectLockAction) {
            return 0;
        }
        return this.m_BuildingAction;
    }

    @Override
    public int p_OnRender() {
        if (!this.m_ObjectHidden) {
            // The back image is drawn first, unrotated, at world x minus the map's scroll offset;
            // animations follow in index order and so overlay it and each other.
            bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_RenderImage], this.m_RenderX - c_TMap.m_MapOffset, this.m_RenderY, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            if (this.m_BuildingAni_SUM > 0) {
                for (this.m_enumUpd = 0; this.m_enumUpd <= this.m_BuildingAni_SUM - 1; ++this.m_enumUpd) {
                    final int animType = this.m_BuildingAni[this.m_enumUpd];
                    if (animType == 1) {
                        // Rotating parts are drawn at their progress angle; p_OnUpdate never
                        // advances their frame, so they always use the first image of their frame
                        // list.
                        bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_BuildingAni_GFX[this.m_enumUpd][this.m_BuildingAni_FRM[this.m_enumUpd]]], this.m_RenderX + this.m_BuildingAni_X[this.m_enumUpd] - c_TMap.m_MapOffset, this.m_RenderY + this.m_BuildingAni_Y[this.m_enumUpd], this.m_BuildingAni_PROGRESS[this.m_enumUpd], c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
                    }
                    else if (animType == 2) {
                        bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_BuildingAni_GFX[this.m_enumUpd][this.m_BuildingAni_FRM[this.m_enumUpd]]], this.m_RenderX + this.m_BuildingAni_X[this.m_enumUpd] - c_TMap.m_MapOffset, this.m_RenderY + this.m_BuildingAni_Y[this.m_enumUpd], 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
                    }
                }
            }
            // The notice icon is drawn last, above the building and its animations.
            if (this.m_IsObjectNotice) {
                bb_gameconfig.g_GameObjectAnimation.p_OnRender4(this.m_ObjectNoticeID, (int)(this.m_ObjectTopX - c_TMap.m_MapOffset), this.m_ObjectTopY, this.m_ObjectNoticeSubValue, this.m_ObjectNoticeSubImage, 1.0f, 1.0f);
            }
        }
        return 0;
    }

    @Override
    public String p_OnSave2(final c_TSaveGame save) {
        // Produces one self-closing element such as <obj t="1" tmp="7" x="3" step="2" />, each
        // value wrapped in quotes built from the quote character.
        return "<obj t=" + String.valueOf('\"') + String.valueOf(this.m_ObjectType) + String.valueOf('\"') + " tmp=" + String.valueOf('\"') + String.valueOf(this.m_TemplateID) + String.valueOf('\"') + " x=" + String.valueOf('\"') + String.valueOf(this.m_TileObjectX) + String.valueOf('\"') + " step=" + String.valueOf('\"') + String.valueOf(this.m_BuildingCurrentStep) + String.valueOf('\"') + " />";
    }

    @Override
    public int p_OnLoadObject(final c_XMLNode node) {
        if (node == null) {
            return -1;
        }
        // A missing step attribute gives -1 and leaves the step set at creation; otherwise
        // p_UpgradeToLevel clamps it and rebuilds image and animations.
        final int step = node.p_GetAttribute3("step", -1);
        if (step != -1) {
            this.p_UpgradeToLevel(step);
        }
        return 0;
    }

    @Override
    public final void p_OnMoved() {
        // Recomputes only the horizontal render centre after m_TileObjectX changes, using the same
        // formula as p_Create.
        this.m_RenderX = this.m_TileObjectX * c_TMap.m_TileSize + this.m_TileObjectWidth * c_TMap.m_TileSizeHalf;
    }
}
