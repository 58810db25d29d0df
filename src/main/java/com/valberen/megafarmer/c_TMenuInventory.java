/*
 * Shows the player's stock as a grid of radio-button slots and turns slot clicks into stock
 * selections. p_InitInventory takes a c_TStock, keeps its stock list and lays out the slots
 * through p_UpdateInventory. p_OnUpdate and p_OnRender forward to the GUI manager each frame, and
 * p_Reset hides everything and drops the stock. Slot 1 stands for "no selection", and slot N (N ≥
 * 2) shows stock entry N-2. The fields m_enumID and m_CurrentWare hold loop and lookup state
 * across calls, and both p_UpdateInventory and p_FindWareOnInventory overwrite them.
 */
package com.valberen.megafarmer;

class c_TMenuInventory {

    c_myGuiManager m_Gui = null;
    /**
     * Set only by p_InitInventory and cleared by p_Reset. p_UpdateInventory dereferences it
     * without a null check, so it must be initialised first.
     */
    c_TStockList m_InventoryStock = null;
    int m_InventoryX = 0;
    /**
     * Used as the loop counter by both p_UpdateInventory and p_FindWareOnInventory, so its value
     * after either call is one past the last slot visited, or the slot returned from.
     */
    int m_enumID = 0;
    c_TWareTemplate m_CurrentWare = null;
    int m_InventorySelect = 0;
    
    /**
     * Builds the GUI from the given asset against the shared graphics list and the configured
     * vertical ad offset, then resizes it. The instance needs this constructor before any other
     * method is called.
     */
    public final c_TMenuInventory m_TMenuInventory_new(String t_asset) {
        this.m_Gui = new c_myGuiManager().m_myGuiManager_new(2, t_asset, c_TGameGraphic.m_GameGFX.m_gfxList, bb_gameconfig.g_GuiAdOffsetY);
        this.m_Gui.p_ResizeGuiOptimal();
        return this;
    }

    /**
     * Leaves m_Gui null, so every other method would fail until a GUI is assigned some other way.
     */
    public final c_TMenuInventory m_TMenuInventory_new2() {
        return this;
    }

    public final int p_UpdateInventory() {
        // Everything is disabled first so that slots beyond the current slot count stay hidden.
        // Only the slots enabled below become visible.
        this.m_Gui.p_DisableAll();
        this.m_InventoryX = bb_ext_function.g_fnCalcListStart(120, 3, 480);
        // Visits StockSlotCount + 1 slots: the extra slot 1 is the empty-hand entry, and slot N
        // maps to stock index N-2.
        for (this.m_enumID = 1; this.m_enumID <= this.m_InventoryStock.m_StockSlotCount + 1; this.m_enumID++) {
            int offY;
            int offX;
            // Slots 1 to 3 share the top row at y = 320, and later slots wrap to y = 460. Example:
            // slot 5 gets x = start + (5-4)*120 = start + 120 on the lower row.
            if (this.m_enumID >= 1 && this.m_enumID <= 3) {
                offX = this.m_InventoryX + (this.m_enumID - 1) * 120;
                offY = 320;
            } else {
                offX = this.m_InventoryX + (this.m_enumID - 4) * 120;
                offY = 460;
            }
            // Sum marks how many stock entries are filled. For example, with Sum = 2, slots 1 to 3
            // are active and slots 4 and up are shown locked, with no image or count.
            if (this.m_enumID - 1 > this.m_InventoryStock.m_Sum) {
                this.m_Gui.p_EnableObject("item_radio_" + String.valueOf(this.m_enumID));
                this.m_Gui.p_LockObject("item_radio_" + String.valueOf(this.m_enumID));
                this.m_Gui.p_SetObjectPosition("item_radio_" + String.valueOf(this.m_enumID), offX, offY);
                if (this.m_enumID > 1) {
                    this.m_Gui.p_EnableObject("sumbg_radio_" + String.valueOf(this.m_enumID));
                    this.m_Gui.p_LockObject("sumbg_radio_" + String.valueOf(this.m_enumID));
                    this.m_Gui.p_SetObjectPosition("sumbg_radio_" + String.valueOf(this.m_enumID), offX, offY + 70);
                }
            } else {
                this.m_Gui.p_EnableObject("item_radio_" + String.valueOf(this.m_enumID));
                this.m_Gui.p_EnableObject("image_radio_" + String.valueOf(this.m_enumID));
                this.m_Gui.p_UnlockObject("item_radio_" + String.valueOf(this.m_enumID));
                this.m_Gui.p_SetObjectPosition("item_radio_" + String.valueOf(this.m_enumID), offX, offY);
                this.m_Gui.p_SetObjectPosition("image_radio_" + String.valueOf(this.m_enumID), offX, offY);
                // Slot 1 has no count or progress widgets; only stock slots get them. The count
                // background and text sit 70 below the item, the type symbol 35 to the left, and
                // the bar 44 to the left at item height.
                if (this.m_enumID > 1) {
                    this.m_Gui.p_EnableObject("sumbg_radio_" + String.valueOf(this.m_enumID));
                    this.m_Gui.p_EnableObject("sum_radio_" + String.valueOf(this.m_enumID));
                    this.m_Gui.p_EnableObject("sumtype_radio_" + String.valueOf(this.m_enumID));
                    this.m_Gui.p_EnableObject("p_radio_" + String.valueOf(this.m_enumID));
                    this.m_Gui.p_UnlockObject("sumbg_radio_" + String.valueOf(this.m_enumID));
                    this.m_Gui.p_SetObjectPosition("sumbg_radio_" + String.valueOf(this.m_enumID), offX, offY + 70);
                    this.m_Gui.p_SetObjectPosition("sum_radio_" + String.valueOf(this.m_enumID), offX, offY + 70);
                    this.m_Gui.p_SetObjectPosition("sumtype_radio_" + String.valueOf(this.m_enumID), offX - 35, offY + 70);
                    this.m_Gui.p_SetObjectPosition("p_radio_" + String.valueOf(this.m_enumID), offX - 44, offY);
                }
                // Slot 1 and slots whose stored quantity is 0 skip the ware lookup.
                if (this.m_enumID != 1 && this.m_InventoryStock.m_WareSum[this.m_enumID - 2] > 0) {
                    this.m_CurrentWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(this.m_InventoryStock.m_WareID[this.m_enumID - 2]);
                    if (this.m_CurrentWare != null) {
                        this.m_Gui.p_SetObjectImage("image_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_CurrentWare.m_WareImageID], -1);
                        // Ware type 5 is split by tool type. Types 13 and 15 show current energy
                        // against max energy, types 10 and 16 show water against max water, and
                        // any other tool shows its quantity with a progress range of 1.
                        if (this.m_CurrentWare.m_WareType == 5) {
                            int t_tooltype = bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolType(this.m_CurrentWare.m_ID);
                            if (t_tooltype == 13) {
                                this.m_Gui.p_SetObjectImage("sumtype_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_water"), -1);
                                this.m_Gui.p_SetObjectValue("sum_radio_" + String.valueOf(this.m_enumID), String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolEnergy(this.m_CurrentWare.m_ID)));
                                this.m_Gui.p_SetProgressRange("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolMaxEnergy(this.m_CurrentWare.m_ID));
                                this.m_Gui.p_SetObjectValue3("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolEnergy(this.m_CurrentWare.m_ID));
                            } else if (t_tooltype == 15) {
                                this.m_Gui.p_SetObjectImage("sumtype_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_water"), -1);
                                this.m_Gui.p_SetObjectValue("sum_radio_" + String.valueOf(this.m_enumID), String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolEnergy(this.m_CurrentWare.m_ID)));
                                this.m_Gui.p_SetProgressRange("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolMaxEnergy(this.m_CurrentWare.m_ID));
                                this.m_Gui.p_SetObjectValue3("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolEnergy(this.m_CurrentWare.m_ID));
                            } else if (t_tooltype == 10) {
                                this.m_Gui.p_SetObjectImage("sumtype_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_water"), -1);
                                this.m_Gui.p_SetObjectValue("sum_radio_" + String.valueOf(this.m_enumID), String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID)));
                                this.m_Gui.p_SetProgressRange("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolMaxWater(this.m_CurrentWare.m_ID));
                                this.m_Gui.p_SetObjectValue3("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID));
                            } else if (t_tooltype == 16) {
                                this.m_Gui.p_SetObjectImage("sumtype_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_water"), -1);
                                this.m_Gui.p_SetObjectValue("sum_radio_" + String.valueOf(this.m_enumID), String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID)));
                                this.m_Gui.p_SetProgressRange("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolMaxWater(this.m_CurrentWare.m_ID));
                                this.m_Gui.p_SetObjectValue3("p_radio_" + String.valueOf(this.m_enumID), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID));
                            } else {
                                this.m_Gui.p_SetObjectImage("sumtype_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_sum"), -1);
                                this.m_Gui.p_SetObjectValue("sum_radio_" + String.valueOf(this.m_enumID), String.valueOf(this.m_InventoryStock.m_WareSum[this.m_enumID - 2]));
                                this.m_Gui.p_SetProgressRange("p_radio_" + String.valueOf(this.m_enumID), 1);
                                this.m_Gui.p_SetObjectValue3("p_radio_" + String.valueOf(this.m_enumID), this.m_InventoryStock.m_WareSum[this.m_enumID - 2]);
                            }
                        } else if (this.m_CurrentWare.m_WareType == 12) {
                            this.m_Gui.p_SetObjectImage("sumtype_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_age"), -1);
                            this.m_Gui.p_SetObjectValue("sum_radio_" + String.valueOf(this.m_enumID), (String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimalAge(this.m_InventoryStock.m_WareData[this.m_enumID - 2])) + " ") + bb_gameconfig.g_GameEngine.p_GetWord("game", "str_day_word", "D"));
                            this.m_Gui.p_SetProgressRange("p_radio_" + String.valueOf(this.m_enumID), 1);
                            this.m_Gui.p_SetObjectValue3("p_radio_" + String.valueOf(this.m_enumID), 1);
                        } else {
                            // Every other ware shows its quantity against the entry's maximum
                            // quantity as the bar range.
                            this.m_Gui.p_SetObjectImage("sumtype_radio_" + String.valueOf(this.m_enumID), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_sum"), -1);
                            this.m_Gui.p_SetObjectValue("sum_radio_" + String.valueOf(this.m_enumID), String.valueOf(this.m_InventoryStock.m_WareSum[this.m_enumID - 2]));
                            this.m_Gui.p_SetProgressRange("p_radio_" + String.valueOf(this.m_enumID), this.m_InventoryStock.m_WareMaxSum[this.m_enumID - 2]);
                            this.m_Gui.p_SetObjectValue3("p_radio_" + String.valueOf(this.m_enumID), this.m_InventoryStock.m_WareSum[this.m_enumID - 2]);
                        }
                    }
                }
            }
        }
        // The stock's selected index is converted back to a radio value with the same +2 offset
        // used by p_OnUpdate. For example, selected index 0 gives value 2, and -1 gives value 1
        // for the empty slot.
        this.m_InventorySelect = this.m_InventoryStock.m_Selected;
        if (this.m_InventorySelect == -1) {
            this.m_Gui.p_SetRadioButtonState(1, 1);
        } else {
            this.m_Gui.p_SetRadioButtonState(1, this.m_InventorySelect + 2);
        }
        return 0;
    }

    /**
     * Returns -1 and keeps the previous stock when given null; otherwise it loads the list and
     * redraws at once, returning 0.
     */
    public final int p_InitInventory(c_TStock t_List) {
        if (t_List == null) {
            return -1;
        }
        this.m_InventoryStock = t_List.p_GetStockList();
        p_UpdateInventory();
        return 0;
    }

    /**
     * Returns the screen coordinates of the first active slot holding the given ware id, read back
     * from the laid-out item widget. It returns null when no stock is loaded, the id is -1, or no
     * active slot matches.
     */
    public final c_TPickedCoord p_FindWareOnInventory(int t_wareid) {
        if (this.m_InventoryStock == null || t_wareid == -1) {
            return null;
        }
        for (this.m_enumID = 1; this.m_enumID <= this.m_InventoryStock.m_StockSlotCount + 1; this.m_enumID++) {
            if (this.m_enumID - 1 <= this.m_InventoryStock.m_Sum) {
                if (this.m_enumID == 1 && t_wareid == -1) {
                    return new c_TPickedCoord().m_TPickedCoord_new(this.m_Gui.p_GetObjectCoordX("item_radio_" + String.valueOf(this.m_enumID)), this.m_Gui.p_GetObjectCoordY("item_radio_" + String.valueOf(this.m_enumID)));
                }
                // Only slots within Sum are searched, so a match in a locked slot is never
                // returned. For example, a ware stored at stock index 1 is found at slot 3.
                if (this.m_enumID > 1 && this.m_InventoryStock.m_WareID[this.m_enumID - 2] == t_wareid) {
                    return new c_TPickedCoord().m_TPickedCoord_new(this.m_Gui.p_GetObjectCoordX("item_radio_" + String.valueOf(this.m_enumID)), this.m_Gui.p_GetObjectCoordY("item_radio_" + String.valueOf(this.m_enumID)));
                }
            }
        }
        return null;
    }

    public final int p_OnUpdate() {
        this.m_Gui.p_OnUpdate();
        // Returns 0 unless the GUI reported an event of type 4 from the object named "1"; the -1
        // check runs first, so no event is read when none is pending.
        if (this.m_Gui.m_GuiEvent == -1 || this.m_Gui.p_GetGuiEvent() != 4 || this.m_Gui.m_GuiEventObject.compareTo("1") != 0) {
            return 0;
        }
        // Radio value 1 clears the selection; higher values select stock slot (value - 2)
        if (this.m_Gui.m_GuiEventValue == 1) {
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SelectSlot(-1);
        } else if (this.m_Gui.m_GuiEventValue <= 5) {
            bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SelectSlot(this.m_Gui.m_GuiEventValue - 2);
        }
        return -1;
    }

    public final int p_OnRender() {
        this.m_Gui.p_OnRender2(1.0f);
        return 0;
    }

    /**
     * After this call, p_FindWareOnInventory returns null until p_InitInventory supplies a new
     * stock.
     */
    public final void p_Reset() {
        this.m_Gui.p_DisableAll();
        this.m_InventoryStock = null;
    }
}
