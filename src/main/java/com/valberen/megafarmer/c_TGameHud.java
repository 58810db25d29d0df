/*
 * Drives the in-game heads-up display: a GUI manager built from filePath holds named objects
 * (action button, inventory symbol, info texts, compass, date and money) that the methods show,
 * hide, retext, re-image or lock, while four clock images are drawn by hand. m_TGameHud_new must
 * run before any method that uses m_HudGui, and p_LoadClockImages before p_OnRender draws the
 * clock. Each frame p_OnUpdate recomputes the clock angles from the game calendar and turns a GUI
 * click into a result code, and p_OnRender draws the GUI and clock under the GUI scale.
 * p_SetActionEvent stores the event that a later action-button press forwards to the game manager.
 */
package com.valberen.megafarmer;

class c_TGameHud {
    //Fields
    int m_BtnActionEvent;
    int m_BtnActionEventValue;
    /**
     * Graphic name for the action button; an empty string means the image object is hidden rather
     * than looked up.
     */
    String m_BtnActionImage;
    c_myGuiManager m_HudGui;
    boolean m_HudInventoryEnabled;
    /**
     * True while object group 5 is shown in place of group 2; only the two build-actor methods
     * change it.
     */
    boolean m_HudBuildActor;
    /**
     * Remembers the current lock state so p_SetActionButtonLockState only calls lock or unlock on
     * an actual change.
     */
    boolean m_BtnActionLocked;
    /**
     * Rotation angles in degrees handed straight to g_DrawImage2; the constructor values are
     * overwritten as soon as p_OnUpdate runs with no alert showing.
     */
    float m_HudClockBigHandPos;
    float m_HudClockSmallHandPos;
    float m_HudLimiterPos;
    /**
     * Last event id polled from the GUI; -1 means no event this frame.
     */
    int m_HudEvent;
    c_Image m_HudClockImage;
    /**
     * Clock position copied once from the "hud_clock" object and drawn under the same scale as the
     * GUI, so it stays aligned with the layout.
     */
    int m_HudClockX;
    int m_HudClockY;
    c_Image m_HudClockSmallHand;
    c_Image m_HudClockBigHand;
    c_Image m_HudClockLimiterImage;

    //Constructor
    public c_TGameHud(){
        // Default values
        m_BtnActionEvent = -1;
        m_BtnActionEventValue = -1;
        m_BtnActionImage = "";
        m_HudGui = null;
        m_HudInventoryEnabled = true;
        m_HudBuildActor = false;
        m_BtnActionLocked = false;
        m_HudClockBigHandPos = 66f;
        m_HudClockSmallHandPos = 155f;
        m_HudLimiterPos = 0f;
        m_HudEvent = 0;
        m_HudClockImage = null;
        m_HudClockX = 0;
        m_HudClockY = 0;
        m_HudClockSmallHand = null;
        m_HudClockBigHand = null;
        m_HudClockLimiterImage = null;
    }

    // Methods
    public final int p_SetActionEvent(int eventId,int eventVal){
        this.m_BtnActionEvent = eventId;
        this.m_BtnActionEventValue = eventVal;
        switch (eventId) {
            case -1:
                this.m_BtnActionImage = "";
                break;
            case 59:
                this.m_BtnActionImage = "action_vehicle_in";
                break;
            case 60:
                this.m_BtnActionImage = "action_vehicle_out";
                break;
            case 53:
                this.m_BtnActionImage = "action_axe";
                break;
            case 58:
                this.m_BtnActionImage = "action_axe";
                break;
            case 1:
                this.m_BtnActionImage = "action_door";
                break;
            case 15:
                this.m_BtnActionImage = "action_take_chicken";
                break;
            case 14:
                this.m_BtnActionImage = "action_put_egg";
                break;
            case 50:
                this.m_BtnActionImage = "action_door";
                break;
            case 2:
                this.m_BtnActionImage = "action_town";
                break;
            case 7:
                this.m_BtnActionImage = "action_door";
                break;
            case 4:
                this.m_BtnActionImage = "action_door";
                break;
            case 63:
                this.m_BtnActionImage = "action_door";
                break;
            case 5:
                this.m_BtnActionImage = "action_door";
                break;
            case 51:
                this.m_BtnActionImage = "51";
                break;
            case 20:
                this.m_BtnActionImage = "action_water_fillup";
                break;
            case 6:
                this.m_BtnActionImage = "action_door";
                break;
            case 21:
                this.m_BtnActionImage = "action_gather";
                break;
            case 61:
                this.m_BtnActionImage = "action_gather";
                break;
            case 22:
                this.m_BtnActionImage = "action_seed";
                break;
            case 56:
                this.m_BtnActionImage = "action_seed";
                break;
            case 23:
                this.m_BtnActionImage = "action_heel";
                break;
            case 24:
                this.m_BtnActionImage = "action_watering";
                break;
            case 52:
                this.m_BtnActionImage = "action_remove_weed";
                break;
            case 25:
                this.m_BtnActionImage = "action_use_spade";
                break;
            case 40:
                this.m_BtnActionImage = "symbol_build";
                break;
            case 11:
                this.m_BtnActionImage = "action_door";
                break;
            case 10:
                this.m_BtnActionImage = "action_door";
                break;
            case 9:
                this.m_BtnActionImage = "action_door";
                break;
            case 12:
                this.m_BtnActionImage = "action_door";
                break;
            case 64:
                this.m_BtnActionImage = "action_door";
                break;
            case 30:
                this.m_BtnActionImage = "action_fertilize";
                break;
            case 31:
                this.m_BtnActionImage = "action_pesticide";
                break;
            case 62:
                this.m_BtnActionImage = "action_weed";
                break;
            case 70:
                this.m_BtnActionImage = "gui_symbol_info";
                break;
            case 71:
                this.m_BtnActionImage = "gui_symbol_info";
                break;
        }
        // Empty comes from id -1 or from the constructor default; the object is disabled instead
        // of requesting a graphic with no name.
        if (this.m_BtnActionImage.compareTo("") == 0) {
            this.m_HudGui.p_DisableObject("action_button_image");
        } else {
            this.m_HudGui.p_EnableObject("action_button_image");
            this.m_HudGui.p_SetObjectImage("action_button_image", c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(this.m_BtnActionImage), -1);
        }
        return 0;
    }
    public final void p_DisableInventory(){
        m_HudInventoryEnabled = false;
    }
    /**
     * Shows info group 10 first, so disabling an empty text afterwards is not undone by the group
     * enable; each empty argument hides its text object instead of setting it.
     */
    public final void p_EnableHudInfo(String txt_a,String txt_b){
        m_HudGui.p_EnableObjectGroup(10,false);
        if(txt_a.compareTo("") != 0){
            m_HudGui.p_SetObjectValue("hud_info_txt_a",txt_a);
        }else{m_HudGui.p_DisableObject("hud_info_txt_a");}
        if(txt_b.compareTo("") != 0){
            m_HudGui.p_SetObjectValue("hud_info_txt_b",txt_b);
        }else{m_HudGui.p_DisableObject("hud_info_txt_b");}
    }
    /**
     * Shows compass group 12, rotates the needle by direction (1 to 180, 2 to 90, 3 to 0, 4 to 270
     * degrees; any other value keeps the current rotation) and starts its sine blend animation.
     */
    public final void p_EnableCompass(int dir){
        m_HudGui.p_EnableObjectGroup(12,false);
        switch (dir) {
            case 4:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 270f);
                break;
            case 2:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 90f);
                break;
            case 3:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 0f);
                break;
            case 1:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 180f);
                break;
        }
        m_HudGui.p_SetObjectSinBlendAnimation("hud_info_compass", 0.5f, 0, 1200);
    }
    public final void p_EnableInventory(){
        m_HudInventoryEnabled = true;
    }
    /**
     * Returns a new coordinate holding the GUI manager's position for "hud_inventory_symbol".
     */
    public final c_TPickedCoord p_PickInventory(){
        return new c_TPickedCoord().m_TPickedCoord_new(m_HudGui.p_GetObjectCoordX("hud_inventory_symbol"),m_HudGui.p_GetObjectCoordY("hud_inventory_symbol"));
    }
    public final void p_DisableHudInfo(){
        m_HudGui.p_DisableObjectGroup(10);
    }
    public final void p_DisableCompass(){
        m_HudGui.p_DisableObjectGroup(12);
    }
    /**
     * Mirror of p_EnableBuildActor: clears the flag and swaps group 5 back to group 2.
     */
    public final void p_DisableBuildActor(){
        m_HudBuildActor = false;
        m_HudGui.p_DisableObjectGroup(5);
        m_HudGui.p_EnableObjectGroup(2,false);
    }
    /**
     * Copies the calendar date string and the bank balance string into their text objects; returns
     * 0.
     */
    public final int p_UpdateHud(){
        m_HudGui.p_SetObjectValue("hud_date",bb_worlddata.g_GameManager.m_GameCalendar.p_GetDate());
        m_HudGui.p_SetObjectValue("hud_money",bb_worlddata.g_GameManager.m_GameBank.p_GetBankBalanceAsString());
        return 0;
    }
    public final void p_EnableBuildActor(){
        m_HudBuildActor = true;
        m_HudGui.p_DisableObjectGroup(2);
        m_HudGui.p_EnableObjectGroup(5,false);
    }
    /**
     * The two strings follow the same rule as the info texts, empty hides the object; wareGfxID
     * indexes m_gfxImage directly, so it must be a valid index into that array.
     */
    public final int p_UpdateDisplayInventory(int wareGfxID, String wareMiniSym, String wareGfxTxt){
        if(wareMiniSym.compareTo("") != 0){
            m_HudGui.p_EnableObject("hud_inventory_sumbg");
            m_HudGui.p_SetObjectImage("hud_inventory_sumbg",c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(wareMiniSym),-1);
        }else{
            m_HudGui.p_DisableObject("hud_inventory_sumbg");
        }
        if(wareGfxTxt.compareTo("") != 0){
            m_HudGui.p_EnableObject("hud_inventory_sum");
            m_HudGui.p_SetObjectValue("hud_inventory_sum",wareGfxTxt);
        }else{
            m_HudGui.p_DisableObject("hud_inventory_sum");
        }
        m_HudGui.p_SetObjectImage("hud_inventory_symbol",c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[wareGfxID],-1);
        return 0;
    }
    /**
     * The button and its image are always locked or unlocked together, and a call repeating the
     * current state does nothing.
     */
    public final void p_SetActionButtonLockState(boolean lockState){
        if(lockState){
            if (!m_BtnActionLocked){
                m_BtnActionLocked = true;
                m_HudGui.p_LockObject("action_button");
                m_HudGui.p_LockObject("action_button_image");
            }
        }else{
            if(m_BtnActionLocked){
                m_BtnActionLocked = false;
                m_HudGui.p_UnlockObject("action_button");
                m_HudGui.p_UnlockObject("action_button_image");
            }
        }
    }
    /**
     * While an alert is enabled the whole update is skipped: no touch handling, the clock keeps
     * its last angles, and 0 is returned.
     */
    public final int p_OnUpdate(){
        int hudActionResult = 0;
        if(!c_TGameHandler.m_AlertEnabled){
            // Touches are translated by the same scale p_OnRender draws with, before the GUI
            // processes them, so hit tests match what is on screen.
            c_myEngine.m_EngineTouch.p_TranslateTouch(m_HudGui.m_GuiScaleX,m_HudGui.m_GuiScaleY,0,0);
            m_HudGui.p_OnUpdate();
            //Update Hud
            m_HudClockBigHandPos = ((float)bb_worlddata.g_GameManager.m_GameCalendar.p_GetMin()/60f);
            m_HudClockSmallHandPos = (float)bb_worlddata.g_GameManager.m_GameCalendar.p_GetHour();
            m_HudClockSmallHandPos = ((m_HudClockSmallHandPos/24f)*2f);
            if(m_HudClockSmallHandPos >= 1f){m_HudClockSmallHandPos -= 1f;}
            m_HudClockSmallHandPos = (m_HudClockSmallHandPos*360f)+((float)30*m_HudClockBigHandPos);
            m_HudClockSmallHandPos = 360f-m_HudClockSmallHandPos;
            m_HudClockBigHandPos = 360f-(m_HudClockBigHandPos*360f);
            // Same dial formula for the calendar's clock end time; at 20:00 it gives 20/24*2 =
            // 1.667, minus 1 = 0.667, times 360 = 240, stored as 120.
            m_HudLimiterPos = (float)bb_worlddata.g_GameManager.m_GameCalendar.m_ClockEndHour;
            m_HudLimiterPos = ((m_HudLimiterPos/24f)*2f);
            if(m_HudLimiterPos >= 1f){m_HudLimiterPos -= 1f;}
            m_HudLimiterPos = (m_HudLimiterPos*360f)+((float)30*((float)bb_worlddata.g_GameManager.m_GameCalendar.m_ClockEndMin/(float)60));
            m_HudLimiterPos = 360f-m_HudLimiterPos;
            // Only event 1 is handled, by object name: "hud_inventory" returns 1 if the inventory
            // is enabled, "action_button" forwards the stored pair (even -1) and returns 2,
            // "btn_disable" forwards event 41 and returns 3, and "hud_info_btn" calls tutorial
            // step 9 during the tutorial but returns 0.
            m_HudEvent = m_HudGui.p_GetGuiEvent();
            if (m_HudEvent != -1){
                switch (m_HudEvent) {
                    case 1:
                        String hudObject = m_HudGui.m_GuiEventObject;
                        if(hudObject.compareTo("hud_inventory") == 0){
                            if(m_HudInventoryEnabled){
                                hudActionResult = 1;
                            }
                        }else if(hudObject.compareTo("action_button") == 0){
                            bb_worlddata.g_GameManager.p_OnActionPushed(m_BtnActionEvent,m_BtnActionEventValue);
                            hudActionResult = 2;
                        }else if(hudObject.compareTo("btn_disable") == 0){
                            bb_worlddata.g_GameManager.p_OnActionPushed(41,-1);
                            hudActionResult = 3;
                        }else if(hudObject.compareTo("hud_info_btn") == 0){
                            if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
                                bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(9,-1,-1);
                            }
                        }
                        break;
                }
            }
        }
        return hudActionResult;
    }
    /**
     * Rotates the needle with the same mapping as p_EnableCompass, without showing group 12 or
     * restarting its animation.
     */
    public final void p_ChangeCompass(int dir){
        switch (dir) {
            case 4:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 270f);
                break;
            case 2:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 90f);
                break;
            case 3:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 0f);
                break;
            case 1:
                m_HudGui.p_SetObjectRotation("hud_info_compass", 180f);
                break;
        }
    }
    /**
     * Draws inside a pushed, GUI-scaled matrix that is popped at the end so later drawing is
     * unaffected; order is GUI, dial, small hand, big hand, limiter, so the limiter lands on top.
     * The clock images must be loaded first.
     */
    public final int p_OnRender(){
        bb_graphics2.g_PushMatrix();
        bb_graphics2.g_Scale(m_HudGui.m_GuiScaleX,m_HudGui.m_GuiScaleY);
        m_HudGui.p_OnRender2(1.0f);
        //Render clock
        bb_graphics2.g_DrawImage(m_HudClockImage,m_HudClockX,m_HudClockY,0);
        bb_graphics2.g_DrawImage2(m_HudClockSmallHand,m_HudClockX,m_HudClockY,m_HudClockSmallHandPos,1.0f,1.0f,0);
        bb_graphics2.g_DrawImage2(m_HudClockBigHand,m_HudClockX,m_HudClockY,m_HudClockBigHandPos,1.0f,1.0f,0);
        bb_graphics2.g_DrawImage2(m_HudClockLimiterImage,m_HudClockX,m_HudClockY,m_HudLimiterPos,1.0f,1.0f,0);
        bb_graphics2.g_PopMatrix();
        return 0;
    }
    /**
     * Builds the GUI, resizes it, then reads the clock position once, so it is fixed from this
     * point on. Money starts as "0", the date empty, and groups 1, 2 and 3 are shown; group 2 is
     * the one the build-actor methods swap with group 5.
     */
    public final c_TGameHud m_TGameHud_new(String filePath){
        m_HudGui = new c_myGuiManager().m_myGuiManager_new(5,filePath,c_TGameGraphic.m_GameGFX.m_gfxList,0);
        m_HudGui.p_ResizeGuiOptimal();
        m_HudClockX = m_HudGui.p_GetObjectCoordX("hud_clock");
        m_HudClockY = m_HudGui.p_GetObjectCoordY("hud_clock");
        m_HudGui.p_SetObjectValue("hud_money","0");
        m_HudGui.p_SetObjectValue("hud_date","");
        m_HudGui.p_EnableObjectGroup(1,false);
        m_HudGui.p_EnableObjectGroup(2,false);
        m_HudGui.p_EnableObjectGroup(3,false);
        return this;
    }
    /**
     * Returns this without building a GUI, so m_HudGui stays null and any method using it throws
     * NullPointerException until one is assigned.
     */
    public final c_TGameHud m_TGameHud_new2(){
        return this;
    }
    /**
     * Looks up the dial, small hand, big hand and limiter graphics by name, in argument order.
     */
    public final void p_LoadClockImages(String img1,String img2,String img3,String img4){
        m_HudClockImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(img1);
        m_HudClockSmallHand = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(img2);
        m_HudClockBigHand = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(img3);
        m_HudClockLimiterImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(img4);
    }
}
