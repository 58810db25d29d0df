/*
 * Runs a scripted tutorial of 20 steps as a state machine keyed on m_CurrentTutorialStep.
 * p_SetNextStep advances the step and raises a clock limit in line with progress. It then calls
 * p_UpdateStep, which prepares the world for the new step: it locks the map, unlocks and marks the
 * step's target, aims the compass and sets the HUD text. After that, p_OutputStep pushes the
 * step's alert. p_OnUpdate throttles itself, steers the compass and tests the current step's
 * completion condition, while p_OnPlayerAction reacts to menu events by moving the screen picker's
 * highlights and advances steps whose goal is a button press. World, HUD and GUI state are all
 * reached through the shared bb_worlddata.g_GameManager.
 */
package com.valberen.megafarmer;

class c_TGameTutorial {
    /**
     * Set to true by p_OnStart and read through p_IsRunning; nothing in this class sets it back to
     * false.
     */
    boolean m_Running = false;
    /**
     * Sum of c_myEngine.m_AppCyklus since p_OnUpdate last ran its checks; it goes back to 0 each
     * time it reaches m_RunningUpdateTimer, and p_OnStart also resets it.
     */
    int m_TutorialUpdateTimer = 0; //UPDATE REFRESH TIME
    /**
     * Current step: 0 before p_OnStart and 1 to 20 after it. p_SetNextStep raises it by one and
     * p_QuitEarly jumps it straight to 20. Every step branch in this class tests it with ==, so a
     * value above 20 matches no branch and nothing step-specific happens.
     */
    int m_CurrentTutorialStep = 0;
    /**
     * Set to 18 by m_TGameTutorial_new and used only to scale the clock limit in p_SetNextStep; it
     * does not bound the step number, which goes on to 20.
     */
    int m_MaxTutorialStep = 0;
    /**
     * Completion flag for steps 1, 7, 9 and 15; p_UpdateStep clears it when each of those steps
     * begins. Step 1's own check in p_OnUpdate sets it on the first left or right press, and
     * action 2 in step 9 sets it from p_OnPlayerAction. Steps 7, 9 and 15 then advance in
     * p_OnUpdate once it is true.
     */
    boolean m_TaskReady = false;
    /**
     * Millisecond stamp from bb_app.g_Millisecs. Step 1 takes it when it begins and again when the
     * player first presses left or right, then waits until more than 5000 have passed since the
     * second stamp.
     */
    int m_TutorialTimer = 0; //TIME COUNTER FOR STEPS
    /**
     * Threshold that m_TutorialUpdateTimer must reach before p_OnUpdate does any work: 0 during
     * step 1, so every call works, and 100 from step 2 on. With an m_AppCyklus of 16, for example,
     * the checks run on every seventh call, since 7 × 16 = 112 is the first sum at or above 100.
     */
    int m_RunningUpdateTimer = 0;
    /**
     * While true, p_OnUpdate sets the compass on each working pass from where the player's tile
     * lies against the range m_CompassTargetX1..m_CompassTargetX2.
     */
    boolean m_CompassTarget = false;                //Zeigt das Ausrichten
    /**
     * Inclusive tile range of the current target. For a building it runs from m_TileObjectX to
     * m_TileObjectX + m_TileObjectWidth - 1, so tile 10 with width 3 gives 10..12. For the fields
     * it is set directly to 26..28.
     */
    int m_CompassTargetX1 = 0;
    int m_CompassTargetX2 = 0;    //Zeigt das Ausrichten
    /**
     * Per-slot done flags whose meaning depends on the step. Steps 2 and 10 use index i for map
     * object 26 + i. Step 4 uses [0] and [1] for "exactly 1 of ware 55" and "exactly 3 of ware
     * 20". Step 12 uses [0] for "the stock check found only ware 6". Step 5 resets all three and
     * its loop reads them.
     */
    boolean[] m_TutorialReady = new boolean[3];    //bis 3 werte für tutorial vermerken
    /**
     * Count last written to the HUD, so that the progress text is rewritten only on a change. The
     * step set-ups reset it to 0 to match their initial "(0/n)" text.
     */
    int m_TutOldCounter = 0;
    /**
     * Step 4 keeps the last seen counts of ware 55 and ware 20 in [0] and [1]. Step 5 uses [0] as
     * a per-pass flag meaning "a field had map type 2". Step 18 uses all three entries as latches,
     * one for each of map objects 26 to 28 being gone.
     */
    int[] m_TutorialValue = new int[3];
    /**
     * Scratch value: the latest ware count in step 4 and the number of fields with map type 2 in
     * step 5.
     */
    int m_TutorialBuffer = 0;

    /**
     * Alert key that p_OnPlayerAction pushes the first time the stock menu opens in step 4; step
     * 4's set-up assigns it.
     */
    String m_TutorialMessage = ""; //Wechselt die zu gebende info
    /**
     * Number of finished parts in the current step. Steps 2, 10 and 18 rebuild it from scratch on
     * each check, and steps 12 and 16 take it from the stock's count of ware 6.
     */
    int m_TutCounter = 0;
    /**
     * Guards the one-time m_TutorialMessage alert. Within this class it is only ever set, so that
     * alert plays at most once per tutorial object.
     */
    boolean m_TutorialMessagePlayed = false;
    /**
     * Ware IDs of the player's stock, fetched again each time the stock menu opens in step 12.
     */
    int[] m_TutorialSearchStock = bb_std_lang.emptyIntArray;
    /**
     * Loop index over the three fields (0 to 2 for map objects 26 to 28) in steps 2, 5, 10 and 18.
     * Step 4 reuses it as a 0/1 flag meaning "a count changed".
     */
    int m_TutEnum = 0;

    public final boolean p_IsRunning() { return m_Running; }

    /**
     * Sets up the step just entered; a step number with no branch does nothing. Most steps first
     * call p_LockAllMapObject and only afterwards clear m_ObjectLockAction and enable the notice
     * on their target, so the lock-all call does not cover the target. The previous target's
     * notice is removed, the compass gets its tile range and start direction, and the HUD gets the
     * step's text, with a "(0/n)" counter where the step counts something. Most steps also enable
     * the screen picker for highlights.
     */
    public final void p_UpdateStep() {
        if (m_CurrentTutorialStep == 1) {
            //STEUERUNG LINKS/RECHTS ZEIGEN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // The inventory stays disabled until step 3's set-up or p_QuitEarly turns it back on.
            bb_worlddata.g_GameManager.m_GameHud.p_DisableInventory(); //DISABLE INV FUNCTION
            m_TaskReady = false;
            m_TutorialTimer = bb_app.g_Millisecs();
            // A threshold of zero makes p_OnUpdate test for the first left or right press on every
            // call instead of throttling.
            m_RunningUpdateTimer = 0;
            bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_EnableObjectAnimation("controll_left", 400);
            bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_EnableObjectAnimation("controll_right", 400);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_1", ""), "");
        } else if (m_CurrentTutorialStep == 2) {
            //OBJEKTE 26-28 FREIGEBEN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_StopMovement();
            // From here on, p_OnUpdate works only after every 100 units of m_AppCyklus; no later
            // step lowers the threshold again.
            m_RunningUpdateTimer = 100;
            bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_DisableObjectAnimation("controll_left");
            bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_DisableObjectAnimation("controll_right");
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject(); //MAP OBJEKT SPERREN
            // Fields 26, 27 and 28 are fetched by map index, marked and unlocked. p_OnUpdate
            // counts a field as done once p_GetMapObject returns null for it, so the latches and
            // m_TutOldCounter are reset below to match the "(0/3)" text.
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(26);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(27);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(28);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = 26;
            m_CompassTargetX2 = 28;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.m_GameWorld.p_UpdateActionButton();
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_2", "") + " (0/3)", "");
            m_TutorialReady[0] = false;
            m_TutorialReady[1] = false;
            m_TutorialReady[2] = false;
            m_TutOldCounter = 0;
        } else if (m_CurrentTutorialStep == 3) {
            //GEBÄUDE 7 ANSTEUERN
            bb_worlddata.g_GameManager.m_GameHud.p_EnableInventory();
            // Step 3 targets the building found by p_SearchBuilding(7), so the compass range comes
            // from that building's own tiles. p_OnUpdate ends the step once the player's stock sum
            // is 0.
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(7);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            // The compass starts at 4 here; step 14 starts it at 3 and the other steps start it at
            // 2.
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(4);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_3", ""), "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
        } else if (m_CurrentTutorialStep == 4) {
            //GEBÄUDE 4 ANSTEUERN, WAREN 55 UND 20 AUFNEHMEN

            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 4 removes building 7's notice and makes building 4 the target. The HUD shows
            // two counters, ware 55 against 1 and ware 20 against 3, which p_OnUpdate rewrites as
            // the stock changes.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(7).p_DisableNotice();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_4a", "") + " (0/1)", bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_4b", "") + " (0/3)");
            m_TutorialReady[0] = false;
            m_TutorialReady[1] = false;
            // The last seen counts start at 0, so any nonzero count on the first check counts as a
            // change and redraws the HUD.
            m_TutorialValue[0] = 0;
            m_TutorialValue[1] = 0;
            m_TutorialBuffer = 0;
            // The alert for this key is pushed the first time the stock menu opens in this step.
            m_TutorialMessage = "tut_shed";
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
        } else if (m_CurrentTutorialStep == 5) {
            //TUTORIAL-OBJEKTE MIT WARE 55 AUF 26-28 SETZEN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 5 removes building 4's notice and places tutorial objects created with ware 55
            // on fields 26 to 28. p_OnUpdate counts a field once p_GetMapType gives 2 for it.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4).p_DisableNotice();
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddMapObject(c_TTutorialObject.m_Create(26, true, 55), 26, 1);
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddMapObject(c_TTutorialObject.m_Create(27, true, 55), 27, 1);
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddMapObject(c_TTutorialObject.m_Create(28, true, 55), 28, 1);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_5", "") + " (0/3)", "");
            m_TutorialReady[0] = false;
            m_TutorialReady[1] = false;
            m_TutorialReady[2] = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = 26;
            m_CompassTargetX2 = 28;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            // The picker is scaled to the HUD. If the player does not already hold ware 55, the
            // inventory button is highlighted at once; otherwise nothing is highlighted until the
            // inventory opens.
            bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 55) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
            }
        } else if (m_CurrentTutorialStep == 6) {
            //TUTORIAL-OBJEKTE MIT WARE 56 AUF 26-28 SETZEN

            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddMapObject(c_TTutorialObject.m_Create(26, true, 56), 26, 1);
            // Step 6 places objects created with ware 56 on the same fields and keeps step 5's
            // lock state and compass range of 26 to 28. The inventory button is highlighted unless
            // the player holds ware 20. p_OnUpdate advances once all three map objects have
            // m_ObjectType 2.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddMapObject(c_TTutorialObject.m_Create(27, true, 56), 27, 1);
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddMapObject(c_TTutorialObject.m_Create(28, true, 56), 28, 1);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_6", "") + " (0/3)", "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 20) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
            }
        } else if (m_CurrentTutorialStep == 7) {
            //MAP OBJEKT 0 ANSTEUERN

            m_TaskReady = false;
            // Step 7 clears m_TaskReady and targets map object 0. In p_OnPlayerAction this step
            // advances directly on shop button 8 with value 91.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(0);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_7a", ""), bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_7b", ""));
        } else if (m_CurrentTutorialStep == 8) {
            //GEBÄUDE 4 ANSTEUERN, WARE 50 AUFNEHMEN

            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 8 removes object 0's notice and targets building 4 again; p_OnUpdate advances
            // once the stock holds exactly 1 of ware 50.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(0).p_DisableNotice();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_8", ""), "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
        } else if (m_CurrentTutorialStep == 9) {
            //GEBÄUDE 10 ANSTEUERN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 9 targets building 10 and clears m_TaskReady, which action 2 in
            // p_OnPlayerAction sets; p_OnUpdate then advances. The inventory button is highlighted
            // unless the player already holds ware 50.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4).p_DisableNotice();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(10);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            m_TaskReady = false;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_9", ""), "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 50) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
            }
        } else if (m_CurrentTutorialStep == 10) {
            //FELDER 26-28 GIESSEN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 10 leaves building 10 unlocked but without its notice, and marks and unlocks
            // the three fields again. p_OnUpdate counts a field once p_IsWatered holds for it.
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(10);
            getObject.m_ObjectLockAction = false;
            getObject.p_DisableNotice();
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(26);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(27);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(28);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = 26;
            m_CompassTargetX2 = 28;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            m_TutorialReady[0] = false;
            m_TutorialReady[1] = false;
            m_TutorialReady[2] = false;
            m_TutOldCounter = 0;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_10", "") + " (0/3)", "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 50) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
            }
        } else if (m_CurrentTutorialStep == 11) {
            //GEBÄUDE 6 ANSTEUERN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 11 removes the field notices and targets building 6. The step has no p_OnUpdate
            // condition; it advances in p_OnPlayerAction when action 3 reports button 4.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(26).p_DisableNotice();
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(27).p_DisableNotice();
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(28).p_DisableNotice();

            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(6);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_11a", ""), bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_11b", ""));
        } else if (m_CurrentTutorialStep == 12) {
            //FELDER 26-28 ZURÜCKSETZEN, WARE 6 SAMMELN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(6).p_DisableNotice();
            // If the player's stock has reserved slots, building 4 is marked and unlocked, and
            // m_TutorialReady[0] stays false until the stock-open check in p_OnPlayerAction finds
            // only ware 6. With no reserved slots, the flag starts out true.
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotReserved > 0) {
                bb_worlddata.g_GameManager.p_EnableScreenPicker();
                m_TutorialReady[0] = false;
                c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4);
                getObject.p_EnableNotice(2, 0, 0);
                getObject.m_ObjectLockAction = false;
            } else {
                m_TutorialReady[0] = true;
            }
            // Each field is unlocked and sent p_OnPlayerAction2(8, 0), and its m_MapWatered entry
            // is zeroed below. p_OnUpdate then counts ware 6 in the player's stock against 9.
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(26);
            getObject.m_ObjectLockAction = false;
            getObject.p_OnPlayerAction2(8, 0);
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(27);
            getObject.m_ObjectLockAction = false;
            getObject.p_OnPlayerAction2(8, 0);
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(28);
            getObject.m_ObjectLockAction = false;
            getObject.p_OnPlayerAction2(8, 0);
            m_CompassTarget = true;
            m_CompassTargetX1 = 26;
            m_CompassTargetX2 = 28;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapWatered[26] = 0;
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapWatered[27] = 0;
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapWatered[28] = 0;
            m_TutCounter = 0;
            m_TutOldCounter = 0;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_12a", "") + " (0/9)", bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_12b", ""));
        } else if (m_CurrentTutorialStep == 13) {
            //GEBÄUDE 6 ANSTEUERN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 13 targets building 6. While the step lasts, p_OnUpdate calls the order list's
            // p_OnDailyUpdate on every working pass. p_OnPlayerAction advances on action 3 with
            // button 6 after closing the order.
            bb_worlddata.g_GameManager.p_EnableScreenPicker();

            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(6);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            m_TutCounter = 0;
            m_TutOldCounter = 0;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_13", ""), "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
        } else if (m_CurrentTutorialStep == 14) {
            //GEBÄUDE 6 ERNEUT ANSTEUERN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 14 targets the same building, with compass start 3 and a call to
            // p_UpdateActionButton. The step has no p_OnUpdate condition and advances on action 3
            // with button 5.
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(6);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(3);
            bb_worlddata.g_GameManager.m_GameWorld.p_UpdateActionButton();
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_14", ""), "");
        } else if (m_CurrentTutorialStep == 15) {
            //MAP OBJEKT 0 ANSTEUERN

            m_TaskReady = false;
            // Step 15 mirrors step 7: it removes building 6's notice, targets map object 0 and
            // clears m_TaskReady. p_OnPlayerAction advances it on shop button 8 with value 89.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(6).p_DisableNotice();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(0);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            // The picker's coordinates are cleared after enabling it, so the step starts without
            // highlights; the null test comes before the call.
            if (bb_worlddata.g_GameManager.m_ScreenPick != null) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords(); //ALLE COORDS LÖSCHEN
            }
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_15", ""), "");
        } else if (m_CurrentTutorialStep == 16) {
            //GEBÄUDE 3 ANSTEUERN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 16 targets building 3. p_OnUpdate shows how much ware 6 has left the stock, as
            // 3 minus the remaining count, and ends the step when none remains.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(0).p_DisableNotice();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(3);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            m_TutCounter = 0;
            m_TutOldCounter = 0;
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_16", "") + " (0/3)", "");
        } else if (m_CurrentTutorialStep == 17) {
            //GEBÄUDE 4 ANSTEUERN, WARE 56 AUFNEHMEN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 17 targets building 4 again; p_OnUpdate advances once the stock holds exactly 1
            // of ware 56.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(3).p_DisableNotice();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_17", ""), "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
        } else if (m_CurrentTutorialStep == 18) {
            //OBJEKTE 26-28 FREIGEBEN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 18 marks and unlocks fields 26 to 28 again. Completion is latched in
            // m_TutorialValue rather than m_TutorialReady, one entry per field, set once
            // p_GetMapObject returns null for that field.
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4).p_DisableNotice();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(26);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(27);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(28);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = 26;
            m_CompassTargetX2 = 28;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_18", "") + " (0/3)", "");
            m_TutCounter = 0;
            m_TutOldCounter = 0;
            m_TutorialValue[0] = 0;
            m_TutorialValue[1] = 0;
            m_TutorialValue[2] = 0;
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
            bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 56) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
            }
        } else if (m_CurrentTutorialStep == 19) {
            //GEBÄUDE 1 ANSTEUERN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_LockAllMapObject();
            // Step 19 targets building 1. It has no p_OnUpdate condition and advances when action
            // 6 reports button 7.
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(1);
            getObject.p_EnableNotice(2, 0, 0);
            getObject.m_ObjectLockAction = false;
            m_CompassTarget = true;
            m_CompassTargetX1 = getObject.m_TileObjectX;
            m_CompassTargetX2 = getObject.m_TileObjectX + getObject.m_TileObjectWidth - 1;
            bb_worlddata.g_GameManager.m_GameHud.p_EnableCompass(2);
            bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_19", ""), "");
            bb_worlddata.g_GameManager.p_EnableScreenPicker();
        } else if (m_CurrentTutorialStep == 20) {
            //TUTORIAL BEENDEN
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_UnlockAllMapObject();
            // Step 20 ends the tutorial: it unlocks all map objects and removes the HUD text, the
            // compass and building 1's notice. p_QuitEarly runs this branch too.
            bb_worlddata.g_GameManager.m_GameHud.p_DisableHudInfo();
            bb_worlddata.g_GameManager.m_GameHud.p_DisableCompass();
            c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(1);
            getObject.p_DisableNotice();
        }
    }

    /**
     * Pushes the "game_text" alert for the current step: "tut_" followed by the step number for
     * steps 1 to 19, and "tut_end" for step 20. Any other value pushes nothing. p_SetNextStep
     * calls it after p_UpdateStep, and action 9 in p_OnPlayerAction replays it.
     */
    public final void p_OutputStep() {
        if (m_CurrentTutorialStep == 1) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_1", null);
        } else if (m_CurrentTutorialStep == 2) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_2", null);
        } else if (m_CurrentTutorialStep == 3) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_3", null);
        } else if (m_CurrentTutorialStep == 4) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_4", null);
        } else if (m_CurrentTutorialStep == 5) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_5", null);
        } else if (m_CurrentTutorialStep == 6) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_6", null);
        } else if (m_CurrentTutorialStep == 7) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_7", null);
        } else if (m_CurrentTutorialStep == 8) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_8", null);
        } else if (m_CurrentTutorialStep == 9) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_9", null);
        } else if (m_CurrentTutorialStep == 10) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_10", null);
        } else if (m_CurrentTutorialStep == 11) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_11", null);
        } else if (m_CurrentTutorialStep == 12) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_12", null);
        } else if (m_CurrentTutorialStep == 13) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_13", null);
        } else if (m_CurrentTutorialStep == 14) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_14", null);
        } else if (m_CurrentTutorialStep == 15) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_15", null);
        } else if (m_CurrentTutorialStep == 16) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_16", null);
        } else if (m_CurrentTutorialStep == 17) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_17", null);
        } else if (m_CurrentTutorialStep == 18) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_18", null);
        } else if (m_CurrentTutorialStep == 19) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_19", null);
        } else if (m_CurrentTutorialStep == 20) {
            bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_end", null);
        }

    }

    /**
     * Advances one step. The screen picker is disabled first, so the old step's highlights do not
     * carry into the new one. The step's set-up runs before its alert is pushed.
     */
    public final void p_SetNextStep() {
        if (bb_worlddata.g_GameManager.m_ScreenPick != null) {
            bb_worlddata.g_GameManager.p_DisableScreenPick();
        }
        m_CurrentTutorialStep++;
        //FORTSCHRITT AUF DIE UHR ÜBERTRAGEN (MAX 98)
        if (m_CurrentTutorialStep <= m_MaxTutorialStep - 1) {
            // The cast makes this a float division, so nothing is truncated before the multiply.
            // With a max of 18: step 1 gives 5.76 and so 5, step 9 gives 51.88 and so 51, and step
            // 17 gives exactly 98. Steps 18 to 20 take the else branch and also get 98. Without
            // m_TGameTutorial_new the max is 0, and every step takes the else branch.
            float calcProgress = (float) m_CurrentTutorialStep / (m_MaxTutorialStep - 1) * 98.0F;
            bb_worlddata.g_GameManager.m_GameCalendar.p_LimitClock((int) calcProgress);
        } else {
            bb_worlddata.g_GameManager.m_GameCalendar.p_LimitClock(98);
        }
        // Set-up runs before the alert, so the HUD and targets are ready when the step's text
        // appears.
        p_UpdateStep();
        p_OutputStep();
    }

    /**
     * Since the constructor leaves the step at 0, the first p_SetNextStep enters step 1 and pushes
     * "tut_1". Calling this again advances one more step. m_RunningUpdateTimer is not reset here.
     */
    public final void p_OnStart() {
        m_Running = true;
        m_TutorialUpdateTimer = 0;
        p_SetNextStep();
    }

    /**
     * Sets the step to 0 and the clock-scaling max to 18; all other fields keep their declared
     * defaults.
     */
    public final c_TGameTutorial m_TGameTutorial_new() {
        m_CurrentTutorialStep = 0;
        m_MaxTutorialStep = 18;
        return this;
    }

    /**
     * Handles an event from the game's menus. action selects the kind of event, mode goes into
     * buttonId, and value is an extra number that the shop steps test. Action 9 replays the step
     * alert in any step. Otherwise only the current step's branch runs, and it ignores other
     * actions. Many branches map mode 3 to 1, so both run the "menu opened" path that moves the
     * picker's highlights. The method returns 0 in every case.
     */
    public final int p_OnPlayerAction(int action, int mode, int value) {
        int buttonId = 0;
        if (action == 9) {
            p_OutputStep();
        } else if (m_CurrentTutorialStep == 4) { //LAGER: WAREN 55 UND 20
            // In step 4, opening the stock menu plays m_TutorialMessage once. It then highlights
            // the quit button if the stock holds exactly 1 of ware 55 and 3 of ware 20. Otherwise
            // it highlights those two wares with p_OnPickItem's first argument 0 and every other
            // stock ware with 1. A stock of wares 55, 20 and 7, for example, highlights 55 and 20
            // under 0 and 7 under 1.
            if (action == 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                if (buttonId == 1) {
                    if (!m_TutorialMessagePlayed) {
                        bb_gameconfig.g_GameHandler.p_PushAlert("game_text", m_TutorialMessage, null);
                        m_TutorialMessagePlayed = true;
                    }
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuStock.m_StockGui, true);
                    bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();

                    if ((bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(55) == 1) && (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(20) == 3)) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickQuitButton());
                    } else {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(0, 55));
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(0, 20));
                        //LISTE ALLER WAREN IM SPIELERLAGER
                        int[] wareIds = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_GetStockWareIds();
                        if (bb_std_lang.length(wareIds) > 0) {
                            for (int wareId : wareIds) { //ALLE ÜBRIGEN WAREN MARKIEREN
                                if ((wareId != 55) && (wareId != 20)) {
                                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(1, wareId));
                                }
                            }
                        }
                    }
                } else if (buttonId == 2) {
                    // Button 2 clears the highlights and, if the counts are not yet exactly 1 and
                    // 3, pushes the "tut_4error1" alert.
                    bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                    if ((bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(55) != 1) || (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(20) != 3)) {
                        bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "tut_4error1", null);

                    }
                }
            }
        } else if (m_CurrentTutorialStep == 5) { //INVENTAR: WARE 55
            // Inventory event in step 5. Button 1 scales to the inventory menu and highlights ware
            // 55 with argument -1. Button 2 scales back to the HUD and highlights the inventory
            // button unless the player already holds ware 55. Steps 9, 10 and 18 repeat this
            // pattern for their own wares.
            if (action == 8) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuInventory.m_Gui, true);
                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(-1, 55));
                } else if (buttonId == 2) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 55) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
                    }
                }
            }

        } else if (m_CurrentTutorialStep == 3) { //ABFALLBOX: WARE 3
            // Step 3's waste box: opening highlights the quit button once the box holds exactly 3
            // of ware 3, and otherwise highlights ware 3 with argument 1.
            if (action == 10) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuStock.m_StockGui, true);
                    if (bb_worlddata.g_GameManager.m_StockWasteBox.p_SearchForWare(3) == 3) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickQuitButton());
                    } else {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(1, 3));
                    }
                }
            }

        } else if (m_CurrentTutorialStep == 6) { //INVENTAR: WARE 20
            // Step 6 handles the inventory like step 5, but for ware 20. Button 2 rescales the
            // picker only when it adds the inventory highlight.
            if (action == 8) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuInventory.m_Gui, true);
                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(-1, 20));
                } else if (buttonId == 2) {
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 20) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
                    }

                }
            }

        } else if (m_CurrentTutorialStep == 7) { //SHOP
            // In step 7's shop, opening highlights shop button 0 on screen states 1 and 2 and the
            // right list button on state 3; any other state gets no highlight. Button 8 with value
            // 91 advances the step at once, without going through m_TaskReady.
            if (action == 11) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                if (buttonId == 1) {
                    int currentScreen = bb_worlddata.g_GameManager.m_GameGui.p_GetScreenState();
                    if (currentScreen == 2) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuShop.m_Gui, true);
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickShopButton(0));
                    } else if (currentScreen == 1) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuShop.m_Gui, true);
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickShopButton(0));
                    } else if (currentScreen == 3) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuShop.m_Gui, true);
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickListButtonRight());
                    }
                } else if (buttonId == 8 && value == 91) {
                    p_SetNextStep();
                }
            }
        } else if (m_CurrentTutorialStep == 8) { //LAGER: WARE 50
            // Step 8's stock works like step 4's, but for exactly 1 of ware 50 alone: ware 50 is
            // highlighted with argument 0 and every other stock ware with 1. There is no button 2
            // branch here.
            if (action == 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuStock.m_StockGui, true);
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(50) == 1) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickQuitButton());
                    } else {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(0, 50));
                        //LISTE ALLER WAREN IM SPIELERLAGER
                        int[] wareIds = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_GetStockWareIds();
                        if (bb_std_lang.length(wareIds) > 0) {
                            for (int wareId : wareIds) { //ALLE ÜBRIGEN WAREN MARKIEREN
                                if (wareId != 50) {
                                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(1, wareId));
                                }
                            }
                        }
                    }
                }
            }

        } else if (m_CurrentTutorialStep == 9) { //INVENTAR: WARE 50
            // Step 9 uses the inventory pattern for ware 50.
            if (action == 8) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuInventory.m_Gui, true);
                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(-1, 50));
                } else if (buttonId == 2) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 50) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
                    }

                }
            } else if (action == 2) { //SPIELER AKTION ERLEDIGT
                // p_OnUpdate advances to step 10 on its next working pass once this flag is set.
                m_TaskReady = true;
            }
        } else if (m_CurrentTutorialStep == 10) { //INVENTAR: WARE 50
            // Step 10 repeats step 9's inventory handling for ware 50; action 2 has no effect in
            // this step.
            if (action == 8) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuInventory.m_Gui, true);
                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(-1, 50));
                } else if (buttonId == 2) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 50) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
                    }

                }
            }
        } else if (m_CurrentTutorialStep == 11) { //FALL:Händler Verkaufs menü
            // In step 11, every action 3 event clears the highlights and scales to the background
            // menu. Opening highlights shop button 0 on screen state 1 or the right list button on
            // state 2. Button 4 closes the order and advances.
            if (action == 3) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuBackground.m_Gui, true);
                if (buttonId == 1) {
                    int currentScreen = bb_worlddata.g_GameManager.m_GameGui.p_GetScreenState();
                    if (currentScreen == 1) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickShopButton(0));
                    } else if (currentScreen == 2) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickListButtonRight());
                    }
                } else if (buttonId == 4) {
                    bb_worlddata.g_GameManager.p_CloseOrder();
                    p_SetNextStep();
                }
            }

        } else if (m_CurrentTutorialStep == 12) { //LAGER: NUR WARE 6 BEHALTEN
            // Each time step 12's stock opens, m_TutorialReady[0] starts true. It is cleared if
            // the tool stock still holds ware 6, which is then highlighted with argument 0. It is
            // also cleared by any player-stock ware other than 6, each highlighted with argument
            // 1. A player stock of wares 6 and 20 with no ware 6 in the tool stock, for example,
            // leaves the flag false with 20 highlighted, while a stock of ware 6 alone leaves it
            // true.
            if (action == 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuBackground.m_Gui, true);
                if (buttonId == 1) {
                    m_TutorialReady[0] = true;
                    if (bb_worlddata.g_GameManager.m_StockToolSed.p_SearchForWare(6) > 0) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(0, 6));
                        m_TutorialReady[0] = false;
                    }
                    m_TutorialSearchStock = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_GetStockWareIds();
                    // An empty stock skips the loop and leaves the flag as the tool-stock test set
                    // it.
                    if ((m_TutorialSearchStock.length != 0) && (bb_std_lang.length(m_TutorialSearchStock) > 0)) {
                        for (int wareId : m_TutorialSearchStock) { //ALLE ÜBRIGEN WAREN MARKIEREN
                            if (wareId != 6) {
                                m_TutorialReady[0] = false;
                                bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(1, wareId));
                            }
                        }
                    }

                } else if (buttonId == 2) {
                    // Button 2 with the flag set removes building 4's notice and sets
                    // m_ObjectLockAction on it again.
                    if (m_TutorialReady[0]) {
                        c_TObject getObject = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4);
                        getObject.p_DisableNotice();
                        getObject.m_ObjectLockAction = true;
                    }
                }
            }

        } else if (m_CurrentTutorialStep == 13) { //BESTELLUNG: WARE 6
            // In step 13, opening highlights ware 6 with argument 1 in the stock menu only when
            // the player has more than 3 of it, so 4 units get a highlight and 3 do not. Button 6
            // closes the order and advances.
            if (action == 3) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuBackground.m_Gui, true);
                if (buttonId == 1) {
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(6) > 3) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuStock.m_StockGui, true);
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(1, 6));
                    }

                } else if (buttonId == 2) {
                    //KEINE AKTION
                } else if (buttonId == 6) {
                    bb_worlddata.g_GameManager.p_CloseOrder();
                    p_SetNextStep();
                }
            }

        } else if (m_CurrentTutorialStep == 14) { //BESTELLUNG
            // In step 14, opening highlights shop button 0, and button 5 closes the order and
            // advances.
            if (action == 3) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickShopButton(0));
                } else if (buttonId == 2) {
                    //KEINE AKTION
                } else if (buttonId == 5) {
                    bb_worlddata.g_GameManager.p_CloseOrder();
                    p_SetNextStep();
                }
            }

        } else if (m_CurrentTutorialStep == 15) { //SHOP
            // Step 15 repeats step 7's shop handling, except that the picker is scaled to the shop
            // for every event and the advancing event is button 8 with value 89.
            if (action == 11) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuShop.m_Gui, true);
                if (buttonId == 1) {
                    int currentScreen = bb_worlddata.g_GameManager.m_GameGui.p_GetScreenState();
                    if (currentScreen == 2) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickShopButton(0));
                    } else if (currentScreen == 1) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickShopButton(0));
                    } else if (currentScreen == 3) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickListButtonRight());
                    }
                } else if (buttonId == 2) {
                    //KEINE AKTION
                } else if (buttonId == 8 && value == 89) {
                    p_SetNextStep();
                }
            }

        } else if (m_CurrentTutorialStep == 17) { //LAGER: WARE 56
            // Step 17 repeats step 8's stock handling for exactly 1 of ware 56.
            if (action == 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuStock.m_StockGui, true);
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(56) == 1) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickQuitButton());
                    } else {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(0, 56));
                        //LISTE ALLER WAREN IM SPIELERLAGER
                        int[] wareIds = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_GetStockWareIds();
                        if (bb_std_lang.length(wareIds) > 0) {
                            for (int wareId : wareIds) { //ALLE ÜBRIGEN WAREN MARKIEREN
                                if (wareId != 56) {
                                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(1, wareId));
                                }
                            }
                        }
                    }
                }
            }

        } else if (m_CurrentTutorialStep == 18) { //INVENTAR: WARE 56
            // Step 18 uses the inventory pattern for ware 56.
            if (action == 8) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(c_TGuiLib.m_MenuInventory.m_Gui, true);
                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickItem(-1, 56));
                } else if (buttonId == 2) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_SetScale(bb_worlddata.g_GameManager.m_GameHud.m_HudGui, false);
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_GetCurrentWare() != 56) {
                        bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameHud.p_PickInventory());
                    }

                }
            }

        } else if (m_CurrentTutorialStep == 19) { //FALL: OFFNEN
            // In step 19, opening with action 6 highlights shop button 0, and button 7 advances to
            // step 20.
            if (action == 6) {
                bb_worlddata.g_GameManager.m_ScreenPick.p_ClearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    bb_worlddata.g_GameManager.m_ScreenPick.p_PickCoord(bb_worlddata.g_GameManager.m_GameGui.p_OnPickShopButton(0));
                } else if (buttonId == 7) {
                    p_SetNextStep();
                }
            }

        }
        return 0;
    }


    /**
     * Adds m_AppCyklus to m_TutorialUpdateTimer and returns 0 at once until the sum reaches
     * m_RunningUpdateTimer. Then it resets the sum, updates the compass and tests the current
     * step's condition, which may call p_SetNextStep. Steps 11, 14 and 19 have no condition here
     * and advance only through p_OnPlayerAction. The method returns 0 in every case.
     */
    public final int p_OnUpdate() {
        m_TutorialUpdateTimer += c_myEngine.m_AppCyklus;
        if (m_TutorialUpdateTimer >= m_RunningUpdateTimer) {
            m_TutorialUpdateTimer = 0;
            //COMPASS LENKT NACH ZIEL
            if (m_CompassTarget) {
                // Compass direction for a range of 26..28, for example: player tile 27 gives 3,
                // tile 20 (below the range) gives 2, and tile 30 (above it) gives 4.
                if ((bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_actorTileX >= m_CompassTargetX1) && (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_actorTileX <= m_CompassTargetX2)) {
                    bb_worlddata.g_GameManager.m_GameHud.p_ChangeCompass(3);
                } else if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_actorTileX < m_CompassTargetX1) {
                    bb_worlddata.g_GameManager.m_GameHud.p_ChangeCompass(2);
                } else {
                    bb_worlddata.g_GameManager.m_GameHud.p_ChangeCompass(4);
                }
            }
        } else {
            return 0;
        }
        //SCHRITTBEDINGUNGEN PRÜFEN
        if (m_CurrentTutorialStep == 1) {
            // Step 1 has two phases driven by m_TaskReady: first a left or right press, then a
            // wait of more than 5000 ms from that press. The step also holds while
            // c_TGameHandler.m_AlertEnabled is true, so it does not change under an open alert.
            if (!m_TaskReady) {
                //INPUT NUTZEN
                if ((bb_worlddata.g_GameManager.m_GameControll.p_IsButtonLeftHit()) || (bb_worlddata.g_GameManager.m_GameControll.p_IsButtonRightHit())) {
                    m_TaskReady = true;
                    m_TutorialTimer = bb_app.g_Millisecs();
                    bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_DisableObjectAnimation("controll_left");
                    bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_DisableObjectAnimation("controll_right");
                }
            } else {
                //5SEK WARTEN
                if (bb_app.g_Millisecs() - m_TutorialTimer > 5000) {
                    if (!c_TGameHandler.m_AlertEnabled) {
                        //NEXTSTEP
                        p_SetNextStep();
                        // p_SetNextStep has already entered step 2 here, and that step's set-up
                        // also stops movement.
                        bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_StopMovement();
                    }
                }
            }

        } else if (m_CurrentTutorialStep == 2) {
            // In step 2 a field counts once p_GetMapObject returns null for it, and the
            // m_TutorialReady latch keeps it counted. The HUD text is rewritten only when the
            // count rises above m_TutOldCounter, and the step ends at 3.
            m_TutCounter = 0;
            m_TutEnum = 0;
            while (m_TutEnum <= 2) {
                if (!m_TutorialReady[m_TutEnum]) {
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject((m_TutEnum + 26)) == null) {
                        m_TutorialReady[m_TutEnum] = true;
                        m_TutCounter++;
                    }
                } else {
                    m_TutCounter++;
                }
                m_TutEnum++;
            }
            if (m_TutCounter > m_TutOldCounter) {
                bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_2", "") + " (" + String.valueOf(m_TutCounter) + "/3)", "");
            }
            m_TutOldCounter = m_TutCounter;
            if (m_TutCounter == 3) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 3) {
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_GetStockWareSum() == 0) { //LAGER LEER
                p_SetNextStep();
            }

        } else if (m_CurrentTutorialStep == 4) {
            // In step 4, m_TutEnum serves as a change flag. The counts of wares 55 and 20 are
            // compared with the last ones seen, and any change redraws both HUD counters. The step
            // ends only when both counts are exact on the same pass; 2 of ware 55, for instance,
            // keeps flag [0] false even with ware 20 at 3.
            m_TutEnum = 0;
            //WARE 55 GENAU 1?
            m_TutorialBuffer = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(55);
            if (m_TutorialBuffer != m_TutorialValue[0]) {
                m_TutorialValue[0] = m_TutorialBuffer;
                m_TutEnum = 1;
            }
            if (m_TutorialBuffer == 1) {
                m_TutorialReady[0] = true;
            } else {
                m_TutorialReady[0] = false;
            }
            //WARE 20 GENAU 3?
            m_TutorialBuffer = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(20);
            if (m_TutorialBuffer != m_TutorialValue[1]) {
                m_TutorialValue[1] = m_TutorialBuffer;
                m_TutEnum = 1;
            }
            if (m_TutorialBuffer == 3) {
                m_TutorialReady[1] = true;
            } else {
                m_TutorialReady[1] = false;
            }
            if (m_TutEnum == 1) {
                bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_4a", "") + " (" + String.valueOf(m_TutorialValue[0]) + "/1)", bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_4b", "") + " (" + String.valueOf(m_TutorialValue[1]) + "/3)");
            }
            if ((m_TutorialReady[0]) && (m_TutorialReady[1])) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 5) {
            // Step 5 recounts the fields with map type 2 on each pass, because the loop leaves
            // m_TutorialReady false. Each such field has its notice removed, and
            // m_TutorialValue[0] = 1 makes this pass rewrite the HUD text. The step ends when all
            // three fields have type 2.
            m_TutorialBuffer = 0;
            m_TutorialValue[0] = 0;
            m_TutEnum = 0;
            while (m_TutEnum <= 2) {
                if (!m_TutorialReady[m_TutEnum]) {
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapType((m_TutEnum + 26)) == 2) {
                        bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject((m_TutEnum + 26)).p_DisableNotice();
                        m_TutorialBuffer++;
                        m_TutorialValue[0] = 1;
                    }
                } else {
                    m_TutorialBuffer++;
                }
                m_TutEnum++;
            }
            if (m_TutorialValue[0] == 1) {
                bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_5", "") + " (" + String.valueOf(m_TutorialBuffer) + "/3)", "");
            }
            if (m_TutorialBuffer == 3) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 6) {
            // Step 6 needs all three field objects to have m_ObjectType 2 on the same pass.
            if ((bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(26).m_ObjectType == 2) && (bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(27).m_ObjectType == 2) && (bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(28).m_ObjectType == 2)) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 7) {
            if (m_TaskReady) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 8) {
            // Exactly 1 is required, so 2 units of ware 50 do not end step 8.
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(50) == 1) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 9) {
            if (m_TaskReady) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 10) {
            // Step 10 counts the fields that p_IsWatered reports, latched per field in
            // m_TutorialReady; each newly watered field also has its notice removed. The HUD text
            // is rewritten whenever the count differs from m_TutOldCounter.
            m_TutCounter = 0;
            m_TutEnum = 0;
            while (m_TutEnum <= 2) {
                if (!m_TutorialReady[m_TutEnum]) {
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_IsWatered((m_TutEnum + 26))) {
                        m_TutorialReady[m_TutEnum] = true;
                        m_TutCounter++;
                        bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject((m_TutEnum + 26)).p_DisableNotice();
                    }
                } else {
                    m_TutCounter++;
                }
                m_TutEnum++;
            }
            if (m_TutOldCounter != m_TutCounter) {
                bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_10", "") + " (" + String.valueOf(m_TutCounter) + "/3)", "");
            }
            if (m_TutCounter == 3) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 11) {
        } else if (m_CurrentTutorialStep == 12) {
            // Step 12 reads the count of ware 6 straight from the player's stock. Each change
            // updates m_TutOldCounter and the HUD, so 8 units show "(8/9)", and 9 units end the
            // step.
            m_TutCounter = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(6);
            if (m_TutCounter != m_TutOldCounter) {
                m_TutOldCounter = m_TutCounter;
                bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_12a", "") + " (" + String.valueOf(m_TutCounter) + "/9)", bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_12b", ""));
            }
            if (m_TutCounter == 9) {
                p_SetNextStep();
            }

        } else if (m_CurrentTutorialStep == 13) {
            //BESTELLUNGEN LAUFEND AKTUALISIEREN
            bb_worlddata.g_GameManager.m_GameOrder.p_OnDailyUpdate();
        } else if (m_CurrentTutorialStep == 15) {
            if (m_TaskReady) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 16) {
            //WARE 6 ABBAUEN BIS KEINE MEHR IM LAGER
            m_TutCounter = bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(6);
            // Step 16 shows progress as 3 minus the remaining ware 6, so 1 left shows "(2/3)", and
            // more than 3 left would give a negative number. The step ends when none remains.
            if (m_TutCounter != m_TutOldCounter) {
                m_TutOldCounter = m_TutCounter;
                bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_16", "") + " (" + String.valueOf(3 - m_TutCounter) + "/3)", "");
            }
            if (m_TutCounter == 0) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 17) {
            // Exactly 1 of ware 56 is required to leave step 17.
            if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(56) == 1) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 18) {
            // Step 18 latches each field in m_TutorialValue (0 means pending) once p_GetMapObject
            // returns null for it. The HUD text is rewritten when the count differs from
            // m_TutOldCounter.
            m_TutCounter = 0;
            m_TutEnum = 0;
            while (m_TutEnum <= 2) {
                if (m_TutorialValue[m_TutEnum] == 0) {
                    if (bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject((m_TutEnum + 26)) == null) {
                        m_TutorialValue[m_TutEnum] = 1;
                        m_TutCounter++;
                    }
                } else {
                    m_TutCounter++;
                }
                m_TutEnum++;
            }
            if (m_TutCounter != m_TutOldCounter) {
                bb_worlddata.g_GameManager.m_GameHud.p_EnableHudInfo(bb_gameconfig.g_GameEngine.p_GetWord("game", "tutorial_18", "") + " (" + String.valueOf(m_TutCounter) + "/3)", "");
            }
            if (m_TutCounter == 3) {
                p_SetNextStep();
            }
        } else if (m_CurrentTutorialStep == 19) {
        } else if (m_CurrentTutorialStep == 20) {
            // While the step stays at 20, each working pass calls p_OnTutorialEnd(true).
            bb_worlddata.g_GameManager.p_OnTutorialEnd(true);
        }
        return 0;
    }

    /**
     * Ends the tutorial from any step. It disables the picker, jumps to step 20, turns off step
     * 1's control animations and re-enables the inventory in case the early steps left them in
     * that state, then runs step 20's set-up. p_SetNextStep and p_OutputStep are not used, so the
     * clock limit stays as it was and "tut_end" is not pushed. The next working p_OnUpdate pass
     * reaches p_OnTutorialEnd(true).
     */
    public final void p_QuitEarly() {
        if (bb_worlddata.g_GameManager.m_ScreenPick != null) {
            bb_worlddata.g_GameManager.p_DisableScreenPick();
        }
        m_CurrentTutorialStep = 20;
        bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_DisableObjectAnimation("controll_left");
        bb_worlddata.g_GameManager.m_GameHud.m_HudGui.p_DisableObjectAnimation("controll_right");
        bb_worlddata.g_GameManager.m_GameHud.p_EnableInventory();
        p_UpdateStep();
    }
}
