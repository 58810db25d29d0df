package com.valberen.megafarmer;

/**
 * Tutorial state machine for steps 1 to 20. updateStep sets up each step when it is entered.
 * onUpdate polls the finish condition of most steps. onPlayerAction moves the screen picker
 * highlights inside menus and finishes the steps that end in a menu.
 */
class GameTutorial {
    boolean running = false;
    int tutorialUpdateTimer = 0; //UPDATE REFRESH TIME
    int currentTutorialStep = 0;
    int maxTutorialStep = 0;
    boolean taskReady = false;
    int tutorialTimer = 0; //TIME COUNTER FOR STEPS
    int runningUpdateTimer = 0;
    boolean compassTarget = false;                //Zeigt das Ausrichten
    int compassTargetX1 = 0;
    int compassTargetX2 = 0;    //Zeigt das Ausrichten
    /**
     * Per-slot flags: index i belongs to map slot 26 + i. Steps 2, 5 and 10 share them, and step 4
     * and step 12 use indices 0 and 1 for their own conditions.
     */
    boolean[] tutorialReady = new boolean[3];    //bis 3 werte für tutorial vermerken
    int tutOldCounter = 0;
    /**
     * Steps 4 and 5 use this as last seen counts and as a redraw flag. Step 18 uses it as the
     * per-slot done flags for slots 26 to 28.
     */
    int[] tutorialValue = new int[3];
    int tutorialBuffer = 0;

    String tutorialMessage = ""; //Wechselt die zu gebende info
    int tutCounter = 0;
    boolean tutorialMessagePlayed = false;
    int[] tutorialSearchStock = StdLang.emptyIntArray;
    int tutEnum = 0;

    public final boolean isRunning() { return running; }

    public final void updateStep() {
        // Step 1 locks every map object and disables the inventory, so moving left or right is the
        // only thing the player can do.
        if (currentTutorialStep == 1) {
            //STEUERUNG LINKS/RECHTS ZEIGEN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameHud.disableInventory(); //DISABLE INV FUNCTION
            taskReady = false;
            tutorialTimer = App.millisecs();
            runningUpdateTimer = 0;
            WorldData.gameManager.gameHud.hudGui.enableObjectAnimation("controll_left", 400);
            WorldData.gameManager.gameHud.hudGui.enableObjectAnimation("controll_right", 400);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_1", ""), "");
        } else if (currentTutorialStep == 2) {
            //OBJEKTE 26-28 FREIGEBEN
            WorldData.gameManager.gameWorld.worldPlayer.stopMovement();
            // From step 2 on, the checks in onUpdate run at most once per 100 accumulated
            // appCyklus units.
            runningUpdateTimer = 100;
            WorldData.gameManager.gameHud.hudGui.disableObjectAnimation("controll_left");
            WorldData.gameManager.gameHud.hudGui.disableObjectAnimation("controll_right");
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject(); //MAP OBJEKT SPERREN
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(26);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(27);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(28);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = 26;
            compassTargetX2 = 28;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.gameWorld.updateActionButton();
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_2", "") + " (0/3)", "");
            // Reset here because step 2 reuses the flags that other steps also set.
            tutorialReady[0] = false;
            tutorialReady[1] = false;
            tutorialReady[2] = false;
            // With tutOldCounter at 0, the first removed object raises the count and redraws
            // "(1/3)".
            tutOldCounter = 0;
        } else if (currentTutorialStep == 3) {
            //GEBÄUDE 7 ANSTEUERN
            WorldData.gameManager.gameHud.enableInventory();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(7);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            // The compass target range is inclusive on both ends. For example, tileObjectX 40 with
            // width 3 gives 40 to 42.
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(4);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_3", ""), "");
            // Step 3 finishes in onUpdate when the sum of the player's stock reaches 0.
            WorldData.gameManager.enableScreenPicker();
        } else if (currentTutorialStep == 4) {
            //GEBÄUDE 4 ANSTEUERN, WAREN 55 UND 20 AUFNEHMEN

            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.searchBuilding(7).disableNotice();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(4);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_4a", "") + " (0/1)", GameConfig.gameEngine.getWord("game", "tutorial_4b", "") + " (0/3)");
            tutorialReady[0] = false;
            tutorialReady[1] = false;
            // Counts start at 0, so any ware already in stock differs on the first check and
            // redraws the HUD.
            tutorialValue[0] = 0;
            tutorialValue[1] = 0;
            tutorialBuffer = 0;
            // The message key is pushed once, on the first storage open in step 4. Nothing in this
            // class resets tutorialMessagePlayed, so it plays at most once per GameTutorial
            // instance.
            tutorialMessage = "tut_shed";
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.enableScreenPicker();
        } else if (currentTutorialStep == 5) {
            //TUTORIAL-OBJEKTE MIT WARE 55 AUF 26-28 SETZEN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.searchBuilding(4).disableNotice();
            // Fills slots 26 to 28 with tutorial objects carrying ware 55. Step 5 is done when all
            // three tiles report map type 2.
            WorldData.gameManager.gameWorld.worldMap.addMapObject(TTutorialObject.create(26, true, 55), 26, 1);
            WorldData.gameManager.gameWorld.worldMap.addMapObject(TTutorialObject.create(27, true, 55), 27, 1);
            WorldData.gameManager.gameWorld.worldMap.addMapObject(TTutorialObject.create(28, true, 55), 28, 1);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_5", "") + " (0/3)", "");
            tutorialReady[0] = false;
            tutorialReady[1] = false;
            tutorialReady[2] = false;
            compassTarget = true;
            compassTargetX1 = 26;
            compassTargetX2 = 28;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.screenPick.setScale(WorldData.gameManager.gameHud.hudGui, false);
            // The inventory button is highlighted only if the player does not already hold ware
            // 55.
            if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 55) {
                WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
            }
        } else if (currentTutorialStep == 6) {
            //TUTORIAL-OBJEKTE MIT WARE 56 AUF 26-28 SETZEN

            WorldData.gameManager.gameWorld.worldMap.addMapObject(TTutorialObject.create(26, true, 56), 26, 1);
            WorldData.gameManager.gameWorld.worldMap.addMapObject(TTutorialObject.create(27, true, 56), 27, 1);
            WorldData.gameManager.gameWorld.worldMap.addMapObject(TTutorialObject.create(28, true, 56), 28, 1);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_6", "") + " (0/3)", "");
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.screenPick.setScale(WorldData.gameManager.gameHud.hudGui, false);
            // Skip the highlight when ware 20 is already selected.
            if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 20) {
                WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
            }
        } else if (currentTutorialStep == 7) {
            //MAP OBJEKT 0 ANSTEUERN

            taskReady = false;
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(0);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_7a", ""), GameConfig.gameEngine.getWord("game", "tutorial_7b", ""));
        } else if (currentTutorialStep == 8) {
            //GEBÄUDE 4 ANSTEUERN, WARE 50 AUFNEHMEN

            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.getMapObject(0).disableNotice();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(4);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_8", ""), "");
            WorldData.gameManager.enableScreenPicker();
        } else if (currentTutorialStep == 9) {
            //GEBÄUDE 10 ANSTEUERN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.searchBuilding(4).disableNotice();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(10);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            // Cleared so that only the player action reported in onPlayerAction (action 2) can
            // finish step 9.
            taskReady = false;
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_9", ""), "");
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.screenPick.setScale(WorldData.gameManager.gameHud.hudGui, false);
            // Skip the highlight when ware 50 is already selected.
            if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 50) {
                WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
            }
        } else if (currentTutorialStep == 10) {
            //FELDER 26-28 GIESSEN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(10);
            // Building 10 stays usable while its notice is removed.
            getObject.objectLockAction = false;
            getObject.disableNotice();
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(26);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(27);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(28);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = 26;
            compassTargetX2 = 28;
            WorldData.gameManager.gameHud.enableCompass(2);
            // Watering progress starts from zero; slots already watered are counted on the first
            // check.
            tutorialReady[0] = false;
            tutorialReady[1] = false;
            tutorialReady[2] = false;
            tutOldCounter = 0;
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_10", "") + " (0/3)", "");
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.screenPick.setScale(WorldData.gameManager.gameHud.hudGui, false);
            if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 50) {
                WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
            }
        } else if (currentTutorialStep == 11) {
            //GEBÄUDE 6 ANSTEUERN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.getMapObject(26).disableNotice();
            WorldData.gameManager.gameWorld.worldMap.getMapObject(27).disableNotice();
            WorldData.gameManager.gameWorld.worldMap.getMapObject(28).disableNotice();

            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(6);
            // Step 11 has no check in onUpdate. It ends in onPlayerAction on mode 4, which closes
            // the order first.
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_11a", ""), GameConfig.gameEngine.getWord("game", "tutorial_11b", ""));
        } else if (currentTutorialStep == 12) {
            //FELDER 26-28 ZURÜCKSETZEN, WARE 6 SAMMELN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.searchBuilding(6).disableNotice();
            // Reserved slots in the player stock send the player back to building 4. With none
            // reserved, the stock condition of step 12 counts as already met.
            if (WorldData.gameManager.gameWorld.worldPlayer.plStock.slotReserved > 0) {
                WorldData.gameManager.enableScreenPicker();
                tutorialReady[0] = false;
                TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(4);
                getObject.enableNotice(2, 0, 0);
                getObject.objectLockAction = false;
            } else {
                tutorialReady[0] = true;
            }
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(26);
            getObject.objectLockAction = false;
            // Each field gets action 8 before its watered value is set to 0, so the fields start
            // step 12 unwatered.
            getObject.onPlayerAction2(8, 0);
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(27);
            getObject.objectLockAction = false;
            getObject.onPlayerAction2(8, 0);
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(28);
            getObject.objectLockAction = false;
            getObject.onPlayerAction2(8, 0);
            compassTarget = true;
            compassTargetX1 = 26;
            compassTargetX2 = 28;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.gameWorld.worldMap.mapWatered[26] = 0;
            WorldData.gameManager.gameWorld.worldMap.mapWatered[27] = 0;
            WorldData.gameManager.gameWorld.worldMap.mapWatered[28] = 0;
            // tutCounter holds the stock of ware 6 from here on; the goal is 9.
            tutCounter = 0;
            tutOldCounter = 0;
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_12a", "") + " (0/9)", GameConfig.gameEngine.getWord("game", "tutorial_12b", ""));
        } else if (currentTutorialStep == 13) {
            //GEBÄUDE 6 ANSTEUERN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.enableScreenPicker();

            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(6);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            tutCounter = 0;
            tutOldCounter = 0;
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_13", ""), "");
            WorldData.gameManager.enableScreenPicker();
        } else if (currentTutorialStep == 14) {
            //GEBÄUDE 6 ERNEUT ANSTEUERN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(6);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            // Step 14 uses compass mode 3 instead of 2.
            WorldData.gameManager.gameHud.enableCompass(3);
            WorldData.gameManager.gameWorld.updateActionButton();
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_14", ""), "");
        } else if (currentTutorialStep == 15) {
            //MAP OBJEKT 0 ANSTEUERN

            taskReady = false;
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.searchBuilding(6).disableNotice();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(0);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.enableScreenPicker();
            // Guarded because screenPick may be null here.
            if (WorldData.gameManager.screenPick != null) {
                WorldData.gameManager.screenPick.clearCoords(); //ALLE COORDS LÖSCHEN
            }
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_15", ""), "");
        } else if (currentTutorialStep == 16) {
            //GEBÄUDE 3 ANSTEUERN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.getMapObject(0).disableNotice();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(3);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            // The step finishes when no ware 6 is left in the player stock.
            tutCounter = 0;
            tutOldCounter = 0;
            WorldData.gameManager.enableScreenPicker();
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_16", "") + " (0/3)", "");
        } else if (currentTutorialStep == 17) {
            //GEBÄUDE 4 ANSTEUERN, WARE 56 AUFNEHMEN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.searchBuilding(3).disableNotice();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(4);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_17", ""), "");
            WorldData.gameManager.enableScreenPicker();
        } else if (currentTutorialStep == 18) {
            //OBJEKTE 26-28 FREIGEBEN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            WorldData.gameManager.gameWorld.worldMap.searchBuilding(4).disableNotice();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(26);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(27);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            getObject = WorldData.gameManager.gameWorld.worldMap.getMapObject(28);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = 26;
            compassTargetX2 = 28;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_18", "") + " (0/3)", "");
            tutCounter = 0;
            tutOldCounter = 0;
            // Step 18 keeps its per-slot flags in tutorialValue, not in tutorialReady.
            tutorialValue[0] = 0;
            tutorialValue[1] = 0;
            tutorialValue[2] = 0;
            WorldData.gameManager.enableScreenPicker();
            // In this step the inventory menu is scaled, not the HUD.
            WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
            // Skip the highlight when ware 56 is already selected.
            if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 56) {
                WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
            }
        } else if (currentTutorialStep == 19) {
            //GEBÄUDE 1 ANSTEUERN
            WorldData.gameManager.gameWorld.worldMap.lockAllMapObject();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(1);
            getObject.enableNotice(2, 0, 0);
            getObject.objectLockAction = false;
            compassTarget = true;
            compassTargetX1 = getObject.tileObjectX;
            compassTargetX2 = getObject.tileObjectX + getObject.tileObjectWidth - 1;
            WorldData.gameManager.gameHud.enableCompass(2);
            WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_19", ""), "");
            WorldData.gameManager.enableScreenPicker();
        } else if (currentTutorialStep == 20) {
            //TUTORIAL BEENDEN
            WorldData.gameManager.gameWorld.worldMap.unlockAllMapObject();
            WorldData.gameManager.gameHud.disableHudInfo();
            WorldData.gameManager.gameHud.disableCompass();
            TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(1);
            getObject.disableNotice();
        }
    }

    /**
     * Pushes the alert for the current step. Step 20 uses "tut_end", and any other step number
     * pushes nothing.
     */
    public final void outputStep() {
        if (currentTutorialStep == 1) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_1", null);
        } else if (currentTutorialStep == 2) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_2", null);
        } else if (currentTutorialStep == 3) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_3", null);
        } else if (currentTutorialStep == 4) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_4", null);
        } else if (currentTutorialStep == 5) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_5", null);
        } else if (currentTutorialStep == 6) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_6", null);
        } else if (currentTutorialStep == 7) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_7", null);
        } else if (currentTutorialStep == 8) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_8", null);
        } else if (currentTutorialStep == 9) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_9", null);
        } else if (currentTutorialStep == 10) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_10", null);
        } else if (currentTutorialStep == 11) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_11", null);
        } else if (currentTutorialStep == 12) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_12", null);
        } else if (currentTutorialStep == 13) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_13", null);
        } else if (currentTutorialStep == 14) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_14", null);
        } else if (currentTutorialStep == 15) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_15", null);
        } else if (currentTutorialStep == 16) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_16", null);
        } else if (currentTutorialStep == 17) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_17", null);
        } else if (currentTutorialStep == 18) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_18", null);
        } else if (currentTutorialStep == 19) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_19", null);
        } else if (currentTutorialStep == 20) {
            GameConfig.gameHandler.pushAlert("game_text", "tut_end", null);
        }

    }

    /**
     * Order matters here. The old step's screen picker is dropped before the step number changes.
     * updateStep then builds the new scene before outputStep pushes its alert, so the alert
     * appears over the prepared HUD.
     */
    public final void setNextStep() {
        if (WorldData.gameManager.screenPick != null) {
            WorldData.gameManager.disableScreenPick();
        }
        currentTutorialStep++;
        //FORTSCHRITT AUF DIE UHR ÜBERTRAGEN (MAX 98)
        if (currentTutorialStep <= maxTutorialStep - 1) {
            float calcProgress = (float) currentTutorialStep / (maxTutorialStep - 1) * 98.0F;
            WorldData.gameManager.gameCalendar.limitClock((int) calcProgress);
        } else {
            WorldData.gameManager.gameCalendar.limitClock(98);
        }
        updateStep();
        outputStep();
    }

    /**
     * initialize must run first. setNextStep then moves the step from 0 to 1 and sets up step 1.
     */
    public final void onStart() {
        running = true;
        tutorialUpdateTimer = 0;
        setNextStep();
    }

    /**
     * maxTutorialStep only sets the scale of the clock progress; steps still run up to 20. Returns
     * this so the call can be chained.
     */
    public final GameTutorial initialize() {
        currentTutorialStep = 0;
        maxTutorialStep = 18;
        return this;
    }

    /**
     * Steers the screen picker through menus and advances the steps that finish inside a menu.
     * Action 9 only replays the current step's alert. In most steps mode 3 is folded into mode 1.
     * screenPick is used here without a null check, so each step handled here must have called
     * enableScreenPicker in updateStep. Always returns 0.
     */
    public final int onPlayerAction(int action, int mode, int value) {
        int buttonId = 0;
        if (action == 9) {
            outputStep();
        } else if (currentTutorialStep == 4) { //LAGER: WAREN 55 UND 20
            if ((action == 0 ? 1 : 0) != 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                if (buttonId == 1) {
                    if (!tutorialMessagePlayed) {
                        GameConfig.gameHandler.pushAlert("game_text", tutorialMessage, null);
                        tutorialMessagePlayed = true;
                    }
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuStock.stockGui, true);
                    WorldData.gameManager.screenPick.clearCoords();

                    // The quit button is highlighted only when the counts are exactly 1 of ware 55
                    // and 3 of ware 20. Otherwise the two target wares are picked with 0, and
                    // every other stocked ware with 1.
                    if ((WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(55) == 1) && (WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(20) == 3)) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickQuitButton());
                    } else {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(0, 55));
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(0, 20));
                        //LISTE ALLER WAREN IM SPIELERLAGER
                        int[] wareIds = WorldData.gameManager.gameWorld.worldPlayer.plStock.getStockWareIds();
                        if (StdLang.length(wareIds) > 0) {
                            for (int wareId : wareIds) { //ALLE ÜBRIGEN WAREN MARKIEREN
                                if ((wareId != 55) && (wareId != 20)) {
                                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(1, wareId));
                                }
                            }
                        }
                    }
                } else if (buttonId == 2) {
                    WorldData.gameManager.screenPick.clearCoords();
                    // Closing the storage with the counts not met pushes an error alert. The step
                    // itself still waits for onUpdate.
                    if ((WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(55) != 1) || (WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(20) != 3)) {
                        GameConfig.gameHandler.pushAlert("game_text", "tut_4error1", null);

                    }
                }
            }
        } else if (currentTutorialStep == 5) { //INVENTAR: WARE 55
            if ((action == 0 ? 1 : 0) != 8) {
                WorldData.gameManager.screenPick.clearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(-1, 55));
                } else if (buttonId == 2) {
                    WorldData.gameManager.screenPick.setScale(WorldData.gameManager.gameHud.hudGui, false);
                    if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 55) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
                    }
                }
            }

        } else if (currentTutorialStep == 3) { //ABFALLBOX: WARE 3
            if ((action == 0 ? 1 : 0) != 10) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuStock.stockGui, true);
                    // The quit button is highlighted once the waste box holds exactly 3 of ware 3.
                    if (WorldData.gameManager.stockWasteBox.searchForWare(3) == 3) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickQuitButton());
                    } else {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(1, 3));
                    }
                }
            }

        } else if (currentTutorialStep == 6) { //INVENTAR: WARE 20
            if ((action == 0 ? 1 : 0) != 8) {
                WorldData.gameManager.screenPick.clearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(-1, 20));
                } else if (buttonId == 2) {
                    if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 20) {
                        WorldData.gameManager.screenPick.setScale(WorldData.gameManager.gameHud.hudGui, true);
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
                    }

                }
            }

        } else if (currentTutorialStep == 7) { //SHOP
            if ((action == 0 ? 1 : 0) != 11) {
                WorldData.gameManager.screenPick.clearCoords();
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                if (buttonId == 1) {
                    // Screen states 1 and 2 highlight the same shop button; state 3 highlights the
                    // right list button.
                    int currentScreen = WorldData.gameManager.gameGui.getScreenState();
                    if (currentScreen == 2) {
                        WorldData.gameManager.screenPick.setScale(TGuiLib.menuShop.gui, true);
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickShopButton(0));
                    } else if (currentScreen == 1) {
                        WorldData.gameManager.screenPick.setScale(TGuiLib.menuShop.gui, true);
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickShopButton(0));
                    } else if (currentScreen == 3) {
                        WorldData.gameManager.screenPick.setScale(TGuiLib.menuShop.gui, true);
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickListButtonRight());
                    }
                } else if (buttonId == 8 && value == 91) {
                    setNextStep();
                }
            }
        } else if (currentTutorialStep == 8) { //LAGER: WARE 50
            if ((action == 0 ? 1 : 0) != 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuStock.stockGui, true);
                    if (WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(50) == 1) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickQuitButton());
                    } else {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(0, 50));
                        //LISTE ALLER WAREN IM SPIELERLAGER
                        int[] wareIds = WorldData.gameManager.gameWorld.worldPlayer.plStock.getStockWareIds();
                        if (StdLang.length(wareIds) > 0) {
                            for (int wareId : wareIds) { //ALLE ÜBRIGEN WAREN MARKIEREN
                                if (wareId != 50) {
                                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(1, wareId));
                                }
                            }
                        }
                    }
                }
            }

        } else if (currentTutorialStep == 9) { //INVENTAR: WARE 50
            if (action == 8) {
                WorldData.gameManager.screenPick.clearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(-1, 20));
                } else if (buttonId == 2) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 50) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
                    }

                }
            } else if (action == 2) { //SPIELER AKTION ERLEDIGT
                taskReady = true;
            }
        } else if (currentTutorialStep == 10) { //INVENTAR: WARE 50
            if (action == 8) {
                WorldData.gameManager.screenPick.clearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(-1, 20));
                } else if (buttonId == 2) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 50) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
                    }

                }
            }
        } else if (currentTutorialStep == 11) { //FALL:Händler Verkaufs menü
            if ((action == 0 ? 1 : 0) != 3) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                WorldData.gameManager.screenPick.setScale(TGuiLib.menuBackground.gui, true);
                if (buttonId == 1) {
                    int currentScreen = WorldData.gameManager.gameGui.getScreenState();
                    if (currentScreen == 1) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickShopButton(0));
                    } else if (currentScreen == 2) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickListButtonRight());
                    }
                } else if (buttonId == 4) {
                    // The order is closed before the next step starts.
                    WorldData.gameManager.closeOrder();
                    setNextStep();
                }
            }

        } else if (currentTutorialStep == 12) { //LAGER: NUR WARE 6 BEHALTEN
            if ((action == 0 ? 1 : 0) != 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                WorldData.gameManager.screenPick.setScale(TGuiLib.menuBackground.gui, true);
                if (buttonId == 1) {
                    // Starts as ready. It is cleared if stockToolSed still holds ware 6 or the
                    // player stock holds any ware other than 6. Mode 2 then takes building 4 out
                    // of play, but only while it is still set.
                    tutorialReady[0] = true;
                    if (WorldData.gameManager.stockToolSed.searchForWare(6) > 0) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(0, 6));
                        tutorialReady[0] = false;
                    }
                    tutorialSearchStock = WorldData.gameManager.gameWorld.worldPlayer.plStock.getStockWareIds();
                    if ((tutorialSearchStock.length != 0) && (StdLang.length(tutorialSearchStock) > 0)) {
                        for (int wareId : tutorialSearchStock) { //ALLE ÜBRIGEN WAREN MARKIEREN
                            if (wareId != 6) {
                                tutorialReady[0] = false;
                                WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(1, wareId));
                            }
                        }
                    }

                } else if (buttonId == 2) {
                    if (tutorialReady[0]) {
                        TObject getObject = WorldData.gameManager.gameWorld.worldMap.searchBuilding(4);
                        getObject.disableNotice();
                        getObject.objectLockAction = true;
                    }
                }
            }

        } else if (currentTutorialStep == 13) { //BESTELLUNG: WARE 6
            if ((action == 0 ? 1 : 0) != 3) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                WorldData.gameManager.screenPick.setScale(TGuiLib.menuBackground.gui, true);
                if (buttonId == 1) {
                    // More than 3 of ware 6 in the player stock highlights ware 6.
                    if (WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(6) > 3) {
                        WorldData.gameManager.screenPick.setScale(TGuiLib.menuStock.stockGui, true);
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(1, 6));
                    }

                } else if (buttonId == 2) {
                    //KEINE AKTION
                } else if (buttonId == 6) {
                    // Step 13 ends on mode 6.
                    WorldData.gameManager.closeOrder();
                    setNextStep();
                }
            }

        } else if (currentTutorialStep == 14) { //BESTELLUNG
            if ((action == 0 ? 1 : 0) != 3) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickShopButton(0));
                } else if (buttonId == 2) {
                    //KEINE AKTION
                } else if (buttonId == 5) {
                    // Step 14 ends on mode 5.
                    WorldData.gameManager.closeOrder();
                    setNextStep();
                }
            }

        } else if (currentTutorialStep == 15) { //SHOP
            if ((action == 0 ? 1 : 0) != 11) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                WorldData.gameManager.screenPick.setScale(TGuiLib.menuShop.gui, true);
                if (buttonId == 1) {
                    int currentScreen = WorldData.gameManager.gameGui.getScreenState();
                    if (currentScreen == 2) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickShopButton(0));
                    } else if (currentScreen == 1) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickShopButton(0));
                    } else if (currentScreen == 3) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickListButtonRight());
                    }
                } else if (buttonId == 2) {
                    //KEINE AKTION
                } else if (buttonId == 8 && value == 89) {
                    setNextStep();
                }
            }

        } else if (currentTutorialStep == 17) { //LAGER: WARE 56
            if ((action == 0 ? 1 : 0) != 7) {
                buttonId = mode;
                if (buttonId == 3) {
                    buttonId = 1;
                }
                WorldData.gameManager.screenPick.clearCoords();
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuStock.stockGui, true);
                    // Exactly 1 of ware 56 leads to the quit button; the same count finishes step
                    // 17 in onUpdate.
                    if (WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(56) == 1) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickQuitButton());
                    } else {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(0, 56));
                        //LISTE ALLER WAREN IM SPIELERLAGER
                        int[] wareIds = WorldData.gameManager.gameWorld.worldPlayer.plStock.getStockWareIds();
                        if (StdLang.length(wareIds) > 0) {
                            for (int wareId : wareIds) { //ALLE ÜBRIGEN WAREN MARKIEREN
                                if (wareId != 56) {
                                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(1, wareId));
                                }
                            }
                        }
                    }
                }
            }

        } else if (currentTutorialStep == 18) { //INVENTAR: WARE 56
            if (action == 8) {
                WorldData.gameManager.screenPick.clearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickItem(-1, 56));
                } else if (buttonId == 2) {
                    WorldData.gameManager.screenPick.setScale(TGuiLib.menuInventory.gui, true);
                    if (WorldData.gameManager.gameWorld.worldPlayer.getCurrentWare() != 56) {
                        WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameHud.pickInventory());
                    }

                }
            }

        } else if (currentTutorialStep == 19) { //FALL: OFFNEN
            if ((action == 0 ? 1 : 0) != 6) {
                WorldData.gameManager.screenPick.clearCoords();
                buttonId = mode;
                if (buttonId == 1) {
                    WorldData.gameManager.screenPick.pickCoord(WorldData.gameManager.gameGui.onPickShopButton(0));
                } else if (buttonId == 7) {
                    setNextStep();
                }
            }

        }
        return 0;
    }


    /**
     * Runs once per frame. tutorialUpdateTimer adds up MyEngine.appCyklus, and the compass and
     * step checks run only when it reaches runningUpdateTimer; otherwise the method returns before
     * any step check. It always returns 0.
     */
    public final int onUpdate() {
        tutorialUpdateTimer += MyEngine.appCyklus;
        // runningUpdateTimer is 0 during step 1, so the checks run on every call there; from step
        // 2 on they run at most once per 100 accumulated units.
        if (tutorialUpdateTimer >= runningUpdateTimer) {
            tutorialUpdateTimer = 0;
            //COMPASS LENKT NACH ZIEL
            if (compassTarget) {
                // The player is compared with the inclusive range from compassTargetX1 to
                // compassTargetX2: inside gives 3, a tile below the range gives 2, and a tile
                // above it gives 4.
                if ((WorldData.gameManager.gameWorld.worldPlayer.actorTileX >= compassTargetX1) && (WorldData.gameManager.gameWorld.worldPlayer.actorTileX <= compassTargetX2)) {
                    WorldData.gameManager.gameHud.changeCompass(3);
                } else if (WorldData.gameManager.gameWorld.worldPlayer.actorTileX < compassTargetX1) {
                    WorldData.gameManager.gameHud.changeCompass(2);
                } else {
                    WorldData.gameManager.gameHud.changeCompass(4);
                }
            }
        } else {
            return 0;
        }
        //SCHRITTBEDINGUNGEN PRÜFEN
        if (currentTutorialStep == 1) {
            if (!taskReady) {
                //INPUT NUTZEN
                if ((WorldData.gameManager.gameControll.isButtonLeftHit()) || (WorldData.gameManager.gameControll.isButtonRightHit())) {
                    taskReady = true;
                    tutorialTimer = App.millisecs();
                    WorldData.gameManager.gameHud.hudGui.disableObjectAnimation("controll_left");
                    WorldData.gameManager.gameHud.hudGui.disableObjectAnimation("controll_right");
                }
            } else {
                //5SEK WARTEN
                if (App.millisecs() - tutorialTimer > 5000) {
                    // Step 1 advances only when more than 5000 ms have passed since the first left
                    // or right press and no alert is open. An open alert holds the step until it
                    // is closed.
                    if (!TGameHandler.alertEnabled) {
                        //NEXTSTEP
                        setNextStep();
                        WorldData.gameManager.gameWorld.worldPlayer.stopMovement();
                    }
                }
            }

        } else if (currentTutorialStep == 2) {
            tutCounter = 0;
            tutEnum = 0;
            // Checks map slots 26 to 28 through tutEnum + 26. A slot is counted once its object is
            // gone (null), and its flag stays set, so it keeps counting even if an object appears
            // there again.
            while (tutEnum <= 2) {
                if (!tutorialReady[tutEnum]) {
                    if (WorldData.gameManager.gameWorld.worldMap.getMapObject((tutEnum + 26)) == null) {
                        tutorialReady[tutEnum] = true;
                        tutCounter++;
                    }
                } else {
                    tutCounter++;
                }
                tutEnum++;
            }
            // The HUD text is redrawn only when the count rises, so a drop in the count leaves the
            // old text showing.
            if (tutCounter > tutOldCounter) {
                WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_2", "") + " (" + String.valueOf(tutCounter) + "/3)", "");
            }
            tutOldCounter = tutCounter;
            if (tutCounter == 3) {
                setNextStep();
            }
        } else if (currentTutorialStep == 3) {
            // The step finishes when the player stock sum is exactly 0.
            if (WorldData.gameManager.gameWorld.worldPlayer.plStock.getStockWareSum() == 0) { //LAGER LEER
                setNextStep();
            }

        } else if (currentTutorialStep == 4) {
            tutEnum = 0;
            //WARE 55 GENAU 1?
            tutorialBuffer = WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(55);
            // In step 4, tutEnum is used as a "changed" flag: 1 means at least one of the two
            // counts differs from the last check and the HUD needs redrawing.
            if (tutorialBuffer != tutorialValue[0]) {
                tutorialValue[0] = tutorialBuffer;
                tutEnum = 1;
            }
            // Exactly 1 of ware 55 is needed; 0 or 2 both count as not ready.
            if (tutorialBuffer == 1) {
                tutorialReady[0] = true;
            } else {
                tutorialReady[0] = false;
            }
            //WARE 20 GENAU 3?
            tutorialBuffer = WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(20);
            if (tutorialBuffer != tutorialValue[1]) {
                tutorialValue[1] = tutorialBuffer;
                tutEnum = 1;
            }
            // Exactly 3 of ware 20 are needed.
            if (tutorialBuffer == 3) {
                tutorialReady[1] = true;
            } else {
                tutorialReady[1] = false;
            }
            if (tutEnum == 1) {
                WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_4a", "") + " (" + String.valueOf(tutorialValue[0]) + "/1)", GameConfig.gameEngine.getWord("game", "tutorial_4b", "") + " (" + String.valueOf(tutorialValue[1]) + "/3)");
            }
            if ((tutorialReady[0]) && (tutorialReady[1])) {
                setNextStep();
            }
        } else if (currentTutorialStep == 5) {
            tutorialBuffer = 0;
            tutorialValue[0] = 0;
            tutEnum = 0;
            while (tutEnum <= 2) {
                if (!tutorialReady[tutEnum]) {
                    // A slot counts as done when its map type is 2. Nothing in this loop sets
                    // tutorialReady, so every pass counts every tile of type 2 again, and
                    // tutorialValue[0] asks for a HUD redraw whenever at least one was found.
                    if (WorldData.gameManager.gameWorld.worldMap.getMapType((tutEnum + 26)) == 2) {
                        WorldData.gameManager.gameWorld.worldMap.getMapObject((tutEnum + 26)).disableNotice();
                        tutorialBuffer++;
                        tutorialValue[0] = 1;
                    }
                } else {
                    tutorialBuffer++;
                }
                tutEnum++;
            }
            if (tutorialValue[0] == 1) {
                WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_5", "") + " (" + String.valueOf(tutorialBuffer) + "/3)", "");
            }
            if (tutorialBuffer == 3) {
                setNextStep();
            }
        } else if (currentTutorialStep == 6) {
            // All three slots must hold an object with objectType 2 at the same time.
            if ((WorldData.gameManager.gameWorld.worldMap.getMapObject(26).objectType == 2) && (WorldData.gameManager.gameWorld.worldMap.getMapObject(27).objectType == 2) && (WorldData.gameManager.gameWorld.worldMap.getMapObject(28).objectType == 2)) {
                setNextStep();
            }
        } else if (currentTutorialStep == 7) {
            if (taskReady) {
                setNextStep();
            }
        } else if (currentTutorialStep == 8) {
            if (WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(50) == 1) {
                setNextStep();
            }
        } else if (currentTutorialStep == 9) {
            if (taskReady) {
                setNextStep();
            }
        } else if (currentTutorialStep == 10) {
            tutCounter = 0;
            tutEnum = 0;
            while (tutEnum <= 2) {
                if (!tutorialReady[tutEnum]) {
                    // A watered slot is counted once and loses its notice; its flag keeps it
                    // counted afterwards.
                    if (WorldData.gameManager.gameWorld.worldMap.isWatered((tutEnum + 26))) {
                        tutorialReady[tutEnum] = true;
                        tutCounter++;
                        WorldData.gameManager.gameWorld.worldMap.getMapObject((tutEnum + 26)).disableNotice();
                    }
                } else {
                    tutCounter++;
                }
                tutEnum++;
            }
            if (tutOldCounter != tutCounter) {
                WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_10", "") + " (" + String.valueOf(tutCounter) + "/3)", "");
            }
            if (tutCounter == 3) {
                setNextStep();
            }
        } else if (currentTutorialStep == 11) {
        } else if (currentTutorialStep == 12) {
            // Step 12 finishes only at exactly 9 of ware 6 in the player stock. The HUD is redrawn
            // whenever the count changes in either direction.
            tutCounter = WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(6);
            if (tutCounter != tutOldCounter) {
                tutOldCounter = tutCounter;
                WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_12a", "") + " (" + String.valueOf(tutCounter) + "/9)", GameConfig.gameEngine.getWord("game", "tutorial_12b", ""));
            }
            if (tutCounter == 9) {
                setNextStep();
            }

        } else if (currentTutorialStep == 13) {
            //BESTELLUNGEN LAUFEND AKTUALISIEREN
            WorldData.gameManager.gameOrder.onDailyUpdate();
        } else if (currentTutorialStep == 15) {
            if (taskReady) {
                setNextStep();
            }
        } else if (currentTutorialStep == 16) {
            //WARE 6 ABBAUEN BIS KEINE MEHR IM LAGER
            tutCounter = WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(6);
            if (tutCounter != tutOldCounter) {
                tutOldCounter = tutCounter;
                // Counts down: the HUD shows 3 minus the stock of ware 6. For example, 1 left
                // shows "2/3", and 0 left advances the step.
                WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_16", "") + " (" + String.valueOf(3 - tutCounter) + "/3)", "");
            }
            if (tutCounter == 0) {
                setNextStep();
            }
        } else if (currentTutorialStep == 17) {
            if (WorldData.gameManager.gameWorld.worldPlayer.plStock.searchForWare(56) == 1) {
                setNextStep();
            }
        } else if (currentTutorialStep == 18) {
            tutCounter = 0;
            tutEnum = 0;
            while (tutEnum <= 2) {
                // Same counting as step 2, with tutorialValue as the flags; a removed object marks
                // its slot done.
                if (tutorialValue[tutEnum] == 0) {
                    if (WorldData.gameManager.gameWorld.worldMap.getMapObject((tutEnum + 26)) == null) {
                        tutorialValue[tutEnum] = 1;
                        tutCounter++;
                    }
                } else {
                    tutCounter++;
                }
                tutEnum++;
            }
            if (tutCounter != tutOldCounter) {
                WorldData.gameManager.gameHud.enableHudInfo(GameConfig.gameEngine.getWord("game", "tutorial_18", "") + " (" + String.valueOf(tutCounter) + "/3)", "");
            }
            if (tutCounter == 3) {
                setNextStep();
            }
        } else if (currentTutorialStep == 19) {
        } else if (currentTutorialStep == 20) {
            // Stays on step 20 and calls onTutorialEnd(true) on every throttled check that reaches
            // this point.
            WorldData.gameManager.onTutorialEnd(true);
        }
        return 0;
    }

    /**
     * Jumps straight to step 20 and runs its setup. outputStep is not called, so the "tut_end"
     * alert is never pushed on this path. The step 1 control animations are stopped and the
     * inventory is re-enabled, because the player may quit before steps 2 and 3 undo them. The
     * clock limit is left as it was.
     */
    public final void quitEarly() {
        if (WorldData.gameManager.screenPick != null) {
            WorldData.gameManager.disableScreenPick();
        }
        currentTutorialStep = 20;
        WorldData.gameManager.gameHud.hudGui.disableObjectAnimation("controll_left");
        WorldData.gameManager.gameHud.hudGui.disableObjectAnimation("controll_right");
        WorldData.gameManager.gameHud.enableInventory();
        updateStep();
    }
}
