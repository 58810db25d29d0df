/*
 * Drives a production building's menu, with an overview of production slots (screen 1), a recipe
 * list where recipes are bought or inspected (screen 2), and a production wizard (screen 4) where
 * wares are moved between the player's inventory and the building's ingredient stock. The
 * production and the inventory are handed in through p_OnReceiveProduction and p_OnReceiveStock,
 * and the production must be set before p_OnStart, which picks the building's name and icon and
 * opens the overview. Each frame, p_OnUpdate sends touches from the shared menu widgets in
 * c_TGuiLib to the handler for the current screen, and p_OnRender draws those same widgets. Every
 * change to the wizard's ingredient stock refreshes m_productionStockList and runs p_UpdateRecipe,
 * which matches the ingredients against the building's recipes and shows or hides the produce
 * button. p_OnExit drops the production and resets the menus.
 */
package com.valberen.megafarmer;

// TScreenProduction

class c_TScreenProduction extends c_TGuiScreenLayout {

    /**
     * Production building being shown; it supplies the slot list, the production place and the
     * wizard ingredient stock, and is nulled again in p_OnExit.
     */
    c_TProduction m_screenProduction = null;
    /**
     * Player inventory that wares are taken from and returned to; screen 4 and slot emptying read
     * it without a null check, so a stock must have arrived first.
     */
    c_TStock m_screenInventory = null;

    /**
     * Heading text and graphic index for the building, chosen by production place in p_OnStart;
     * the image index stays -1 until then.
     */
    String m_CurrentProductionName = "";
    int m_CurrentProductionImage = -1;
    /**
     * Recipes available at this production place; each entry's m_WareData holds a recipe ID,
     * looked up by list position.
     */
    c_TStockList m_screenRecipe = null;
    /**
     * Snapshot of the wizard's ingredient stock, re-read after each add or remove so that matching
     * and the wizard box see the current contents.
     */
    c_TStockList m_productionStockList = null;
    /**
     * Recipe last matched by p_UpdateRecipe, started by p_OnAcceptRecipe.
     */
    c_TRecipeTemplate m_CurrentRecipe = null;

    /**
     * Runs the base layout setup and returns this instance so creation and use can be chained.
     */
    public final c_TScreenProduction m_TScreenProduction_new() {
        super.m_TGuiScreenLayout_new();
        return this;
    }

    /**
     * Stores the production to show; p_OnStart, p_UpdateRecipeList and the slot handlers
     * dereference it, so it has to be received before the screen starts.
     */
    @Override
    public final int p_OnReceiveProduction (c_TProduction packet) {
        // reserve production
        m_screenProduction = packet;
        return 0;
    }

    /**
     * A null stock is ignored, which keeps the previously received inventory.
     */
    @Override
    public final int p_OnReceiveStock(int stockID, c_TStock stock) {
        // reserve inventory
        if(stock != null) { m_screenInventory = stock; }
        return 0;
    }

    /**
     * Reloads the recipe list for the building's production place from the game template.
     */
    public final void p_UpdateRecipeList() {
        m_screenRecipe = bb_worlddata.g_GameManager.m_GameTemplate.p_GetRecipeList(m_screenProduction.m_productionPlace);
    }

    /**
     * Hides both menu lists and then, for a valid list position, fills header 1 and list 1 with
     * the product name, icon and ingredients of the recipe found there; -1 only clears the window.
     */
    public final int p_SetRecipeWindow(int pos) {
        c_TGuiLib.m_MenuList.p_DisableList(0);
        c_TGuiLib.m_MenuList.p_DisableList(1);
        if(pos != -1) {
            int recipeID = m_screenRecipe.m_WareData[pos];
            c_TRecipeTemplate recipe = bb_worlddata.g_GameManager.m_GameTemplate.p_GetRecipeByID(recipeID);
            if(recipe != null) {
                c_TGuiLib.m_MenuBackground.p_EnableHeadText(1, recipe.p_GetProductName(), recipe.p_GetProductIcon());
                c_TGuiLib.m_MenuList.p_SetList2(1, recipe.p_GetIngredientList());
                c_TGuiLib.m_MenuList.p_UpdateView2(1);
            }
        }
        return 0;
    }

    /**
     * Searches the place's recipes for one whose ingredients match the wizard contents exactly by
     * ware ID and amount, with animal weight class where a recipe asks for it, and returns that
     * recipe's ID or -1.
     */
    public final int p_OnCheckWizard() {

        int ID = -1;
        // An empty recipe list means nothing can match.
        if(m_screenRecipe.m_Sum <= 0) {
            return -1;
        }
        // Example: a recipe needing 2 of ware A and 1 of ware B, with the wizard holding exactly
        // those two entries, passes the count test; found becomes 1 after ingredient A and 2 after
        // B, which equals the ingredient count, so that recipe's ID is returned.
        recipeLoop: for(int recipe = 0; recipe < m_screenRecipe.m_Sum; recipe++) {
            c_TRecipeTemplate tmp_recipe = bb_worlddata.g_GameManager.m_GameTemplate.p_GetRecipeByID(m_screenRecipe.m_WareData[recipe]);
            if(tmp_recipe == null) { continue recipeLoop; }
            // The number of distinct wizard entries must equal the recipe's ingredient count, so
            // extra or missing wares rule the recipe out before any comparison.
            if(tmp_recipe.m_recipeIngredientSum != m_productionStockList.m_Sum) { continue recipeLoop; }
            int found = 0;
            c_TRecipeIngredient[] arr = tmp_recipe.m_recipeIngredient;
            for(c_TRecipeIngredient ingredient : arr) {
                // Scans every wizard entry for one with this ingredient's ware ID and exact
                // amount.
                for(int ware = 0; ware <= m_productionStockList.m_Sum-1; ware++) {
                    if((ingredient.m_needProduct == m_productionStockList.m_WareID[ware]) && (ingredient.m_needSum == m_productionStockList.m_WareSum[ware])) {
                        // When a weight class is required, the entry only counts if it is a farm
                        // animal whose database record exists and has that weight class.
                        if(ingredient.m_needWeight != -1) {
                            // found weight needed, test for product type
                            if(bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareType(m_productionStockList.m_WareID[ware]) != 12) {
                                continue;    // product is no farm animal
                            }
                            c_TDatabaseAnimal animal = bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimal(m_productionStockList.m_WareData[ware]);
                            if(animal != null) {
                                if(animal.p_GetWeightClass() != ingredient.m_needWeight) {
                                    continue;
                                }
                            }
                            else {
                                continue;
                            }
                        }
                        found += 1;
                    }
                }
                if(found == -1) continue recipeLoop;
                // the match count is checked after every ingredient
                if(found == tmp_recipe.m_recipeIngredientSum) {
                    ID = tmp_recipe.m_ID;
                    break recipeLoop;
                }
            }
        }
        // Stays -1 when the list is empty or no recipe matched.
        return ID;
    }

    /**
     * Re-runs the wizard match and updates the produce button to fit the result.
     */
    public final int p_UpdateRecipe() {
        int ID = p_OnCheckWizard();
        if(ID != -1) {
            // Matching a recipe in the wizard unlocks it even if it was never bought.
            if(!(bb_worlddata.g_GameManager.m_GameWareManager.p_IsRecipe(ID))) {
                bb_worlddata.g_GameManager.m_GameWareManager.p_UnlockRecipe(ID);
            }
            m_CurrentRecipe = bb_worlddata.g_GameManager.m_GameTemplate.p_GetRecipeByID(ID);
            // Button 0 is labelled with the produce word and shows the resulting product's name
            // and icon.
            c_TGuiLib.m_MenuList.p_EnableBigButton(0, bb_gameconfig.g_GameEngine.p_GetWord("game", "str_production_produce", ""), bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(m_CurrentRecipe.m_recipeProduce), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(m_CurrentRecipe.m_recipeProduce)], c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_do"), false);
        }
        else {
            // With no match the produce button is hidden.
            c_TGuiLib.m_MenuList.p_DisableBigButton(0);
        }
        return 0;
    }

    /**
     * Switches to a sub-screen and sets up the shared widgets for it; param is a recipe list
     * position for screen 2.
     */
    public final void p_SetScreen(int screenID, int param) {
        c_myEngine.m_EngineTouch.p_ClearTouch(0);
        m_CurrentScreen = screenID;

        switch(screenID) {
            case 0:

                break;
            // OVERVIEW
            case 1:
                // The overview lists the production's slots in the shop menu and hides the wizard
                // parts and the second list.
                c_TGuiLib.m_MenuBackground.p_SetBackground(-1, 3);
                c_TGuiLib.m_MenuBackground.p_EnableHeadText(0, bb_gameconfig.g_GameEngine.p_GetWord("game", "str_production_overview", "") + ": " + m_CurrentProductionName, c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentProductionImage]);
                c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
                c_TGuiLib.m_MenuShop.p_SetList(m_screenProduction.p_GetSlotList(), 1);
                c_TGuiLib.m_MenuShop.p_UpdateView();

                c_TGuiLib.m_MenuList.p_DisableWizardBox();
                c_TGuiLib.m_MenuList.p_DisableBigButton(0);
                c_TGuiLib.m_MenuList.p_DisableList(1);
                break;

                // RECIPES
            case 2:
                p_UpdateRecipeList(); // update list when we enter screen
                c_TGuiLib.m_MenuBackground.p_SetBackground(-1, 2);
                c_TGuiLib.m_MenuBackground.p_EnableHeadText(0, bb_gameconfig.g_GameEngine.p_GetWord("game", "str_production_recipe", ""), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_ingredients"));
                c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
                c_TGuiLib.m_MenuStock.p_EnableStock(0);
                c_TGuiLib.m_MenuStock.p_DisableStock(1);
                // Stock panel 0 shows the recipe list in place of wares.
                c_TGuiLib.m_MenuStock.p_SetRecipeStock(0, m_screenRecipe);
                c_TGuiLib.m_MenuList.p_DisableWizardBox();
                c_TGuiLib.m_MenuList.p_DisableBigButton(0);
                c_TGuiLib.m_MenuList.p_DisableList(1);


                // if a param is sent, show recipe details
                if(param == -1) break; // no recipe passed, no details to show
                // Opens the details of the recipe at that position, as used after buying one.
                p_SetRecipeWindow(param);
                break;

            case 3:
                break;

                // PRODUCTION WIZARD
            case 4:
                c_TGuiLib.m_MenuBackground.p_SetBackground(-1, 2);
                c_TGuiLib.m_MenuBackground.p_EnableHeadText(0, bb_gameconfig.g_GameEngine.p_GetWord("game", "str_production_wizard", ""), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_ingredients"));
                // Header 1 and stock panel 1 show the player's inventory, which the wizard draws
                // wares from.
                c_TGuiLib.m_MenuBackground.p_EnableHeadText(1, m_screenInventory.p_GetStockHeadString(), m_screenInventory.p_GetStockHeadImage());
                c_TGuiLib.m_MenuStock.p_DisableStock(0);
                c_TGuiLib.m_MenuStock.p_EnableStock(1);
                c_TGuiLib.m_MenuStock.p_SetMode(2);
                c_TGuiLib.m_MenuStock.p_SetStock(1, m_screenInventory);

                c_TGuiLib.m_MenuList.p_EnableWizardBox();
                // Takes a fresh snapshot of the building's ingredient stock so the wizard box
                // shows what is already placed.
                m_productionStockList = m_screenProduction.m_productionStock.p_GetStockList();
                c_TGuiLib.m_MenuList.p_UpdateWizardBox(m_productionStockList);
                c_TGuiLib.m_MenuList.p_DisableList(1);
                // Checks at once whether the ingredients already placed match a recipe.
                p_UpdateRecipe();

                break;
            default:break;
       }
    }

    /**
     * Overview closes the screen; recipes and wizard go back to the overview; other screens do
     * nothing.
     */
    @Override
    public final int p_OnBackPressed() {
        switch(m_CurrentScreen) {
            case 0:
                break;
            // OVERVIEW
            case 1:
                // The flag is read and cleared by the next p_OnUpdate, which then returns -1.
                m_ShouldClose = true;
                break;

            // RECIPES
            case 2:
                p_SetScreen(1, -1);
                break;
            case 3:
                break;
            // PRODUCTION WIZARD
            case 4:
                p_SetScreen(1, -1);
                break;
            default:break;
        }

        return 0;
    }


    /**
     * Sets the building name and icon from the production place, sets up the radio buttons and
     * recipe list, and opens the overview.
     */
    @Override
    public final void p_OnStart() {
        m_ShouldClose = false;
        // Only places 9, 10, 11, 12 and 64 have a name and icon; any other place keeps the current
        // values.
        switch(m_screenProduction.m_productionPlace) {
            // WINDMILL
            case 9:
                m_CurrentProductionImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_mill");
                m_CurrentProductionName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_building_mill", "");
                break;
            // BAKERY
            case 10:
                m_CurrentProductionImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_bakery");
                m_CurrentProductionName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_building_bakery", "");
                break;
            // BUTCHERY
            case 11:
                m_CurrentProductionImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_butchery");
                m_CurrentProductionName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_building_butchery", "");
                break;
            // KITCHEN
            case 12:
                m_CurrentProductionImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_kitchen");
                m_CurrentProductionName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_building_kitchen", "");
                break;
            // WINECELLAR
            case 64:
                m_CurrentProductionImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_winecellar");
                m_CurrentProductionName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_building_winecellar", "");
                break;
            default: break;
        }
        // Radio buttons 0 and 1 show the building icon and the recipes symbol; 2 and 3 are hidden.
        // p_OnUpdate uses the radio state directly as the screen ID.
        c_TGuiLib.m_MenuBackground.p_EnableBackground();
        // radio buttons
        c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0, c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentProductionImage], false, 0, 0, "");
        c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1, c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_ingredients"), false, 0, 0, bb_gameconfig.g_GameEngine.p_GetWord("game", "str_recipes", ""));
        c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
        c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);

        // The recipe list is loaded here as well as on entering screen 2.
        p_UpdateRecipeList();

        p_SetScreen(1, -1); // -1 param means: no slot
        bb_app_special.g_ShowAppAds();
    }

    /**
     * A filled slot is emptied into the inventory as far as space allows; an empty slot opens the
     * wizard.
     */
    public final int p_OnSlotPushed(int slot) {
        // if slot holds a product, take it out, else open the production wizard
        if(m_screenProduction.p_IsSlot(slot)) {
            int sum = m_screenProduction.p_GetProductSum(slot);
            int ware = m_screenProduction.p_GetProductID(slot);
            // A filled slot that reports -1 for ware or amount is left alone.
            if((ware != -1) && (sum != -1)) {
                // not empty slot
                // add ware to storage, check if storage size allows this
                int storage = m_screenInventory.p_GetAddableSum(ware, sum);
                // Example: the slot holds 10 units and the inventory can take 4; storage is 4, not
                // 10, so 4 are added and 6 stay in the slot. With room for all 10 the slot is
                // removed.
                if(storage == sum) {
                    // merge everything to inventory
                    m_screenInventory.p_AddWare(ware, sum, -1);
                    m_screenProduction.p_RemoveSlot(slot);
                }
                else {
                        // merge some to inventory, some are left over
                    m_screenInventory.p_AddWare(ware, storage, -1);
                    m_screenProduction.p_TakeProductFromSlot(slot, storage);
                }
                // Rebuilds the overview so the slot list shows the new contents.
                p_SetScreen(1, -1);
            }

        }
        else {
            // empty slot clicked, open the production wizard
            p_SetScreen(4, slot);
        }
        return 0;
    }

    /**
     * Buys the recipe at the clicked list position if it exists and is still locked, then reopens
     * the recipe screen with its details.
     */
    public final int p_OnBuyRecipe(int recipeID_clicked) {
        // Keeps the list position because the parameter is replaced by the recipe ID just below.
        int rpos = recipeID_clicked;
        recipeID_clicked = m_screenRecipe.m_WareData[recipeID_clicked];
        c_TRecipeTemplate recipe = bb_worlddata.g_GameManager.m_GameTemplate.p_GetRecipeByID(recipeID_clicked);
        if((recipe != null) && !(bb_worlddata.g_GameManager.m_GameWareManager.p_IsRecipe(recipeID_clicked))) {
            // The price is only charged and the recipe only unlocked when the bank reports it can
            // be paid.
            if(bb_worlddata.g_GameManager.m_GameBank.p_CheckDispo(recipe.m_recipePrice))  {
                bb_worlddata.g_GameManager.m_GameBank.p_DecreaseMoney(recipe.m_recipePrice, 0);
                bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
                bb_worlddata.g_GameManager.m_GameWareManager.p_UnlockRecipe(recipeID_clicked);
                p_SetScreen(2, rpos);
            }
        }
        return 0;
    }

    /**
     * Moves one unit of the clicked inventory ware into the wizard; index 1 of the array holds the
     * ware template ID and index 3 its extra data.
     */
    public final int p_OnInventoryClicked(int[] ware) {
        if(ware.length == 0) return 0; // no right data passed
        c_TWareTemplate tmp_ware = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(ware[1]);
        if(tmp_ware == null) return 0; // something is wrong here

        // A tool is never placed itself: one unit of water (ware ID 1) is taken from it and added
        // to the wizard.
        if(tmp_ware.m_WareType == 5) {
            // place clicked ware to wizard tab
            c_TTool adw_tool = bb_worlddata.g_GameManager.m_GameWareManager.p_GetTool(tmp_ware.m_ID);
            if(adw_tool != null) {
                if(adw_tool.p_GetWater() > 0) {
                    // The wizard must have room for exactly one unit of water, otherwise nothing
                    // changes.
                    int m_Sum = m_screenProduction.m_productionStock.p_GetAddableSum(1, 1);
                    if(m_Sum == 1) {
                        // there is a free place in wizard box
                        adw_tool.p_Decrease();
                        c_TGuiLib.m_MenuStock.p_UpdateStock(1, true); // self update
                        m_screenProduction.m_productionStock.p_AddWare(1, 1, -1);
                        m_productionStockList = m_screenProduction.m_productionStock.p_GetStockList();
                        c_TGuiLib.m_MenuList.p_UpdateWizardBox(m_productionStockList);

                        // check for new recipe
                        p_UpdateRecipe();
                    }
                }
            }
        }
        else {
            // place clicked ware to wizard tab
            int m_Sum = m_screenProduction.m_productionStock.p_GetAddableSum(tmp_ware.m_ID, 1);
            // Any other ware is moved only when the wizard can take one unit of it.
            if(m_Sum == 1) {
                // there is a free place in wizard box
                m_screenProduction.m_productionStock.p_AddWare(tmp_ware.m_ID, 1, ware[3]); // inflate data, if any data was sent, like from tool, animal
                // The clicked ware is removed through the stock menu, and the wizard receives the
                // unit with its extra data, such as an animal record.
                c_TGuiLib.m_MenuStock.p_RemoveClickedWare(1);
                c_TGuiLib.m_MenuStock.p_UpdateStock(1, true); // self update
                m_productionStockList = m_screenProduction.m_productionStock.p_GetStockList();
                c_TGuiLib.m_MenuList.p_UpdateWizardBox(m_productionStockList);

                // check for new recipe
                p_UpdateRecipe();
            }
        }
        return 0;
    }

    /**
     * Sends one unit of the wizard entry at the given position back: water goes back into a tool,
     * other wares return to the inventory.
     */
    public final int p_OnWizardClick(int pos) {
        // Clicks beyond the entries listed, or before the wizard has been opened, are ignored.
        if((m_productionStockList != null) && (pos < m_productionStockList.m_Sum)) {
            c_TWareTemplate tmp_ware = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(m_productionStockList.m_WareID[pos]);

            if(tmp_ware == null) return 0;
            if(tmp_ware.m_ID == 1) {
                // give the water back to the first tool that can take it
                if(m_screenInventory.m_SlotReserved <= 0)  return 0;
                // Goes through the inventory's reserved slots and fills the first tool that can
                // take more water; if none can, the water stays in the wizard.
                for(int ware = 0; ware <= m_screenInventory.m_SlotReserved-1; ware++) {
                    c_TTool adw_tool = bb_worlddata.g_GameManager.m_GameWareManager.p_GetTool(m_screenInventory.m_listSlotWareID[ware]);
                    if(adw_tool != null) {
                        if(adw_tool.p_CanIncreaseWater()) {
                            adw_tool.p_Fill(1);
                            // Stock slots are addressed from 1, so list position pos is slot
                            // pos+1.
                            m_screenProduction.m_productionStock.p_RemoveWareFromSlot(pos+1, 1);  // empty slot
                            c_TGuiLib.m_MenuStock.p_UpdateStock(1, true); // self update
                            m_productionStockList = m_screenProduction.m_productionStock.p_GetStockList();
                            c_TGuiLib.m_MenuList.p_UpdateWizardBox(m_productionStockList);
                            p_UpdateRecipe();
                            return 0;   // click only one at the time
                        }
                    }
                }
            }
            else if((tmp_ware.m_WareType != 5) && (m_screenInventory.p_GetAddableSum(tmp_ware.m_ID, 1) == 1)) {
                // The ware goes back with its stored data, and only when the inventory has room
                // for one unit.
                m_screenInventory.p_AddWare(tmp_ware.m_ID, 1, m_productionStockList.m_WareData[pos]);
                m_screenProduction.m_productionStock.p_RemoveWareFromSlot(pos+1, 1);  // empty slot
                c_TGuiLib.m_MenuStock.p_UpdateStock(1, true); // self update
                m_productionStockList = m_screenProduction.m_productionStock.p_GetStockList();
                c_TGuiLib.m_MenuList.p_UpdateWizardBox(m_productionStockList);
                p_UpdateRecipe();
            }
        }
        return 0;
    }

    /**
     * Starts production of the matched recipe with the wizard contents and returns to the
     * overview; returns -1 when no recipe has been matched.
     */
    public final int p_OnAcceptRecipe() {
        int ret = -1;

        if(m_CurrentRecipe != null) {
            // use all in wizard and produce product

            m_screenProduction.p_StartProduction(m_CurrentRecipe);

            p_SetScreen(1, -1);
            ret = 0;
        }
        return ret;
    }

    /**
     * Processes one frame of input, returning -1 when the screen has asked to close or the
     * background reports -1, and 0 otherwise.
     */
    @Override
    public final int p_OnUpdate() {
        int touch;
        int ret = -1;
        // Converts raw touches into the coordinates of the scaled and offset GUI before any widget
        // reads them.
        c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);

        // Consumes the close request from the back button, so the next frame starts clean.
        if(m_ShouldClose) {
            m_ShouldClose = false;
            return ret;
        }

        // BACKGROUND
        touch = c_TGuiLib.m_MenuBackground.p_OnUpdate();
        // Background code 2 means a radio button changed, and the screen switches to the new radio
        // state.
        if(touch == -1) return ret;
        else if(touch == 2) { p_SetScreen(c_TGuiLib.m_MenuBackground.p_GetRadioState(), -1); }

        // OVERVIEW
        if(m_CurrentScreen == 1) {
            // Code 1 from the shop menu is a slot tap, passed on with the clicked slot ID.
            touch = c_TGuiLib.m_MenuShop.p_OnUpdate();
            if(touch == 1) {
                p_OnSlotPushed(c_TGuiLib.m_MenuShop.p_GetClickedID());
            }
        }

        // RECIPES
        else if(m_CurrentScreen == 2) {
            touch = c_TGuiLib.m_MenuStock.p_OnUpdate();
            if(touch == 1) {
                int[] slotPos = c_TGuiLib.m_MenuStock.p_GetClickedSlotWare();
                // Element 5 of the clicked data is a 1-based list position; a false m_WareMoveAll
                // entry there sends the click to buying, any other value shows the details.
                if(m_screenRecipe.m_WareMoveAll[slotPos[5]-1] == false) {
                    // buy if clicked
                    p_OnBuyRecipe(slotPos[5]-1);
                }
                else {
                    // clicked -> show description recipe
                    p_SetRecipeWindow(slotPos[5]-1);
                }
            }
            c_TGuiLib.m_MenuList.p_OnUpdate();
        }

        // PRODUCTION WIZARD
        else if(m_CurrentScreen == 4) {
            touch = c_TGuiLib.m_MenuStock.p_OnUpdate();
            // Code 6 from the stock panel is a tap on an inventory ware.
            if(touch == 6) p_OnInventoryClicked(c_TGuiLib.m_MenuStock.p_GetClickedSlotWare());
            touch = c_TGuiLib.m_MenuList.p_OnUpdate();
            // Code 7 is a tap on a wizard entry and ends the frame at once; code 1 with button 1
            // accepts the matched recipe.
            if(touch == 7) { p_OnWizardClick(c_TGuiLib.m_MenuList.p_GetPushedButton()); return 0; }
            else if(touch == 1) {
                touch = c_TGuiLib.m_MenuList.p_GetPushedButton();
                if(touch == 1) p_OnAcceptRecipe();
            }
        }

        ret = 0;
        return ret;
    }

    /**
     * Dims the whole display, then draws the background and the widgets of the current screen in
     * GUI space.
     */
    @Override
    public final int p_OnRender() {
        // A black rectangle at 40% alpha over the full resolution shades the game behind the menu.
        bb_graphics2.g_SetAlpha(0.4F);
        bb_graphics2.g_SetColor(0.0F, 0.0F, 0.0F);
        bb_graphics2.g_DrawRect(0.0F, 0.0F, c_myEngine.m_ResX, c_myEngine.m_ResY);
        // Colour and alpha are put back to opaque white so the menus draw untinted.
        bb_graphics2.g_SetColor(255.0F, 255.0F, 255.0F);

        bb_graphics2.g_SetAlpha(1.0F);

        // The GUI offset and scale apply only between push and pop, so later drawing is not
        // transformed.
        bb_graphics2.g_PushMatrix();
        bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX, c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
        bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX, c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);

        c_TGuiLib.m_MenuBackground.p_OnRender();

        switch(m_CurrentScreen) {
            case 0:

                break;

                // OVERVIEW
            case 1:
                c_TGuiLib.m_MenuShop.p_OnRender();

                break;

                // RECIPES
            case 2:
                c_TGuiLib.m_MenuStock.p_OnRender();
                c_TGuiLib.m_MenuList.p_OnRender();

                break;

            case 3:
                break;

                // PRODUCTION WIZARD
            case 4:
                c_TGuiLib.m_MenuStock.p_OnRender();
                c_TGuiLib.m_MenuList.p_OnRender();
                break;
            default:break;
        }


        bb_graphics2.g_PopMatrix();
        return 0;
    }

    /**
     * Clears touches, drops the production and matched recipe, resets the background, stock and
     * list menus and hides ads; a new production must be received before the next p_OnStart.
     */
    @Override
    public final int p_OnExit() {
        c_myEngine.m_EngineTouch.p_ClearTouch(0);
        m_screenProduction =null;
        m_CurrentRecipe = null;

        c_TGuiLib.m_MenuBackground.p_Reset();
        c_TGuiLib.m_MenuStock.p_Reset();
        c_TGuiLib.m_MenuList.p_Reset();
        bb_app_special.g_HideAppAds();
        return 0;
    }


}
