/*
 * Drives an on-screen menu of two six-row lists, two large buttons, a description panel and a
 * four-slot box. It does all of this by toggling numbered object groups and named objects in one
 * GUI manager. Callers fill the lists directly through p_SetList2 or from an upgrade's current and
 * next levels through p_SetUpgrade. Each frame, p_OnUpdate polls the GUI for a click and turns it
 * into a return code plus a stored button index, which p_GetPushedButton reads back. The GUI
 * manager is only created by m_TMenuList_new, so that constructor must run before any other
 * method.
 */
package com.valberen.megafarmer;

class c_TMenuList {
    c_myGuiManager m_Gui;
    /**
     * Label of the text now shown in the description panel, so the same text is not loaded again.
     */
    String m_LastDescription;
    /**
     * One entry array per list (index 0 or 1), kept so p_UpdateView2 can redraw the rows from it.
     */
    c_TMenuListData[][] m_CurrentList;
    /**
     * Entry count per list; rows past this count are hidden.
     */
    int[] m_CurrentListLength;
    /**
     * Set by p_OnUpdate: 1 or 2 for the two big buttons, 0 to 3 for the four box slots, and -1
     * after p_Reset.
     */
    int m_CurrentPushed;
    c_TUpgradeTemplate m_CurrentUpgrade;

    /**
     * Returns the on-screen position of the second big button ("btnbig2").
     */
    public final c_TPickedCoord p_OnPickRightButton() {
        return new c_TPickedCoord().m_TPickedCoord_new(m_Gui.p_GetObjectCoordX("btnbig2"), m_Gui.p_GetObjectCoordY("btnbig2"));
    }

    /**
     * Starts with two empty lists of length zero; m_Gui stays null until m_TMenuList_new builds
     * it.
     */
    c_TMenuList() {
        m_Gui = null;
        m_LastDescription = "";
        m_CurrentList = new c_TMenuListData[2][];
        m_CurrentListLength = new int[]{0, 0};
        m_CurrentPushed = 0;
        m_CurrentUpgrade = null;
    }

    public final c_TMenuList m_TMenuList_new(String p_AssetPath) {
        // Builds the GUI from the asset path with the shared game graphics list, shifted by the
        // configured ad offset.
        m_Gui = new c_myGuiManager().m_myGuiManager_new(4, p_AssetPath, c_TGameGraphic.m_GameGFX.m_gfxList, bb_gameconfig.g_GuiAdOffsetY);
        m_Gui.p_ResizeGuiOptimal();
        return this;
    }

    public final c_TMenuList m_TMenuList_new2() {
        return this;
    }

    /**
     * Lists 0 and 1 live in object groups 1 and 2.
     */
    public final void p_DisableList(int p_ID) {
        m_Gui.p_DisableObjectGroup(p_ID + 1);
    }

    /**
     * IDs outside 0..1 are ignored; buttons 0 and 1 live in object groups 3 and 4.
     */
    public final void p_DisableBigButton(int p_ButtonID) {
        if (p_ButtonID < 0 || p_ButtonID > 1) {
            return;
        }
        m_Gui.p_DisableObjectGroup(p_ButtonID + 3);
    }

    public final void p_EnableDescription(String p_DescLabel) {
        // The description panel takes the place of list 0, so that list is hidden first.
        p_DisableList(0);
        //got description label?
        if (p_DescLabel.compareTo("") != 0) {
            // Group 20 holds the description panel.
            m_Gui.p_EnableObjectGroup(20, false);
            //enable only different descriptions
            if (m_LastDescription.compareTo(p_DescLabel) != 0) {
                //load text
                String t_Text = bb_app.g_LoadString(bb_gameconfig.g_GameEngine.p_GetTextPath("game_text", p_DescLabel, ""));
                // The label is stored before cleaning the text, so a later call with the same
                // label skips the load.
                m_LastDescription = p_DescLabel;
                t_Text = bb_textfunction.g_fnCleanText(t_Text);
                //set text
                m_Gui.p_SetObjectValue("list_desc", t_Text);
            }
        } else {
            // An empty label only hides the panel and leaves m_LastDescription as it was, so
            // showing the same label again reuses the text already set.
            m_Gui.p_DisableObjectGroup(20);
        }
    }

    /**
     * Redraws the six fixed rows of one list, whose object names follow "list{ID}_{part}_{row}"
     * with rows numbered 1 to 6. Entries past the sixth are never shown. p_ListID must be 0 or 1,
     * because nothing here checks it.
     */
    public final int p_UpdateView2(int p_ListID) {
        m_Gui.p_EnableObjectGroup(p_ListID + 1, false);
        for (int t_I = 1; t_I <= 6; t_I = t_I + 1) {
            boolean t_Disable = false;
            // The length test comes first, so the `||` short-circuit never indexes past the array.
            // For example, with length 2, rows 3 to 6 are hidden without reading any entry.
            if (t_I > m_CurrentListLength[p_ListID] || !m_CurrentList[p_ListID][t_I - 1].m_enabled) {
                t_Disable = true;
            } else {
                // An image index of -1 means no product image.
                if (m_CurrentList[p_ListID][t_I - 1].m_productImage != -1) {
                    m_Gui.p_SetObjectImage("list" + String.valueOf(p_ListID) + "_product_" + String.valueOf(t_I), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentList[p_ListID][t_I - 1].m_productImage], -1);
                } else {
                    m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_product_" + String.valueOf(t_I));
                }
                if (m_CurrentList[p_ListID][t_I - 1].m_productName.compareTo("") != 0) {
                    m_Gui.p_SetObjectValue("list" + String.valueOf(p_ListID) + "_head_" + String.valueOf(t_I), m_CurrentList[p_ListID][t_I - 1].m_productName);
                } else {
                    m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_head_" + String.valueOf(t_I));
                }
                // A row shows either a sub-text or a progress bar, never both. Without progress,
                // all three progress objects are hidden.
                if (!m_CurrentList[p_ListID][t_I - 1].m_enableProgress) {
                    m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_progress_" + String.valueOf(t_I));
                    m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_progress_img_" + String.valueOf(t_I));
                    m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_progress_txt_" + String.valueOf(t_I));
                    if (m_CurrentList[p_ListID][t_I - 1].m_productSub.compareTo("") != 0) {
                        m_Gui.p_SetObjectValue("list" + String.valueOf(p_ListID) + "_sub_" + String.valueOf(t_I), m_CurrentList[p_ListID][t_I - 1].m_productSub);
                    } else {
                        m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_sub_" + String.valueOf(t_I));
                    }
                } else {
                    m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_sub_" + String.valueOf(t_I));
                    if (m_CurrentList[p_ListID][t_I - 1].m_progressIcon != -1) {
                        //set progress
                        m_Gui.p_SetObjectImage("list" + String.valueOf(p_ListID) + "_progress_" + String.valueOf(t_I), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentList[p_ListID][t_I - 1].m_progressIcon], -1);
                    }
                    // The range is set before the value, so the value is applied against the row's
                    // own range.
                    m_Gui.p_SetProgressRange("list" + String.valueOf(p_ListID) + "_progress_" + String.valueOf(t_I), m_CurrentList[p_ListID][t_I - 1].m_progressRange);
                    m_Gui.p_SetObjectValue3("list" + String.valueOf(p_ListID) + "_progress_" + String.valueOf(t_I), m_CurrentList[p_ListID][t_I - 1].m_progressVal);
                    if (m_CurrentList[p_ListID][t_I - 1].m_progressTxt.compareTo("") != 0) {
                        m_Gui.p_SetObjectValue("list" + String.valueOf(p_ListID) + "_progress_txt_" + String.valueOf(t_I), m_CurrentList[p_ListID][t_I - 1].m_progressTxt);
                    } else {
                        m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_progress_txt_" + String.valueOf(t_I));
                    }
                }
            }
            // Hidden or disabled rows lose every object, including the background.
            if (t_Disable) {
                m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_bg_" + String.valueOf(t_I));
                m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_product_" + String.valueOf(t_I));
                m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_head_" + String.valueOf(t_I));
                m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_sub_" + String.valueOf(t_I));
                m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_progress_" + String.valueOf(t_I));
                m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_progress_img_" + String.valueOf(t_I));
                m_Gui.p_DisableObject("list" + String.valueOf(p_ListID) + "_progress_txt_" + String.valueOf(t_I));
            }
        }
        return 0;
    }

    /**
     * IDs outside 0..1 are ignored. The array is kept as given, and the list redraws at once.
     */
    public final void p_SetList2(int p_ListID, c_TMenuListData[] p_List) {
        if (p_ListID < 0 || p_ListID > 1) {
            return;
        }
        m_CurrentList[p_ListID] = p_List;
        m_CurrentListLength[p_ListID] = bb_std_lang.length(p_List);
        p_UpdateView2(p_ListID);
    }

    /**
     * Fills a big button with two text lines and two images, and hides the single-line text
     * "_txtc". Button IDs 0 and 1 map to objects "btnbig1" and "btnbig2".
     */
    public final void p_EnableBigButton(int p_ButtonID, String p_Txt1, String p_Txt2, c_Image p_Line1Img, c_Image p_Line2Img, boolean p_Locked) {
        if (p_ButtonID < 0 || p_ButtonID > 1) {
            return;
        }
        m_Gui.p_EnableObjectGroup(p_ButtonID + 3, false);
        m_Gui.p_SetObjectValue("btnbig" + String.valueOf(p_ButtonID + 1) + "_txta", p_Txt1);
        m_Gui.p_SetObjectValue("btnbig" + String.valueOf(p_ButtonID + 1) + "_txtb", p_Txt2);
        m_Gui.p_DisableObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_txtc");
        // Locking covers the button and both of its images together.
        if (p_Locked) {
            //item is locked (not available)
            m_Gui.p_LockObject("btnbig" + String.valueOf(p_ButtonID + 1));
            m_Gui.p_LockObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_imgb");
            m_Gui.p_LockObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_img");
        } else {
            m_Gui.p_UnlockObject("btnbig" + String.valueOf(p_ButtonID + 1));
            m_Gui.p_UnlockObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_imgb");
            m_Gui.p_UnlockObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_img");
        }
        // A null image falls back to the default arrow for line one and the money symbol for line
        // two.
        if (p_Line1Img == null) {
            m_Gui.p_SetObjectImage("btnbig" + String.valueOf(p_ButtonID + 1) + "_img", c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_ok"), -1);
        } else {
            m_Gui.p_SetObjectImage("btnbig" + String.valueOf(p_ButtonID + 1) + "_img", p_Line1Img, -1);
        }
        if (p_Line2Img == null) {
            m_Gui.p_SetObjectImage("btnbig" + String.valueOf(p_ButtonID + 1) + "_imgb", c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_money"), -1);
        } else {
            m_Gui.p_SetObjectImage("btnbig" + String.valueOf(p_ButtonID + 1) + "_imgb", p_Line2Img, -1);
        }
    }

    /**
     * Single-line variant: shows only "_txtc" and the first image, and hides both two-line texts
     * and the second image.
     */
    public final void p_EnableBigButton2(int p_ButtonID, String p_Txt, c_Image p_Line1Img, boolean p_Locked) {
        if (p_ButtonID < 0 || p_ButtonID > 1) {
            return;
        }
        m_Gui.p_EnableObjectGroup(p_ButtonID + 3, false);
        m_Gui.p_SetObjectValue("btnbig" + String.valueOf(p_ButtonID + 1) + "_txtc", p_Txt);
        m_Gui.p_DisableObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_txta");
        m_Gui.p_DisableObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_txtb");
        m_Gui.p_DisableObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_imgb");
        if (p_Locked) {
            m_Gui.p_LockObject("btnbig" + String.valueOf(p_ButtonID + 1));
            m_Gui.p_LockObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_img");
        } else {
            m_Gui.p_UnlockObject("btnbig" + String.valueOf(p_ButtonID + 1));
            m_Gui.p_UnlockObject("btnbig" + String.valueOf(p_ButtonID + 1) + "_img");
        }
        if (p_Line1Img == null) {
            m_Gui.p_SetObjectImage("btnbig" + String.valueOf(p_ButtonID + 1) + "_img", c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_ok"), -1);
        } else {
            m_Gui.p_SetObjectImage("btnbig" + String.valueOf(p_ButtonID + 1) + "_img", p_Line1Img, -1);
        }
    }

    /**
     * Returns 1 when a big button is clicked, 7 when a box slot is clicked, and 0 otherwise. The
     * clicked slot is left in m_CurrentPushed.
     */
    public final int p_OnUpdate() {
        m_Gui.p_OnUpdate();
        //process neede events?
        if (m_Gui.m_GuiEvent != -1) {
            // Only event type 1 (a button push) is handled here; other events are read and
            // dropped.
            int t_Event = m_Gui.p_GetGuiEvent();
            if (t_Event == 1) {
                //button pushed?
                String t_GuiObject = m_Gui.m_GuiEventObject;
                if (t_GuiObject.compareTo("btnbig1") == 0) {
                    // "btnbig1" stores 1 and "btnbig2" stores 2, one above the button IDs used by
                    // the other methods.
                    m_CurrentPushed = 1;
                    return 1;
                } else if (t_GuiObject.compareTo("btnbig2") == 0) {
                    m_CurrentPushed = 2;
                    return 1;
                }
                if (t_GuiObject.compareTo("wizardbox_1") == 0) {
                    // Box slots "wizardbox_1" to "wizardbox_4" store 0 to 3.
                    m_CurrentPushed = 0;
                    return 7;
                } else if (t_GuiObject.compareTo("wizardbox_2") == 0) {
                    m_CurrentPushed = 1;
                    return 7;
                } else if (t_GuiObject.compareTo("wizardbox_3") == 0) {
                    m_CurrentPushed = 2;
                    return 7;
                } else if (t_GuiObject.compareTo("wizardbox_4") == 0) {
                    m_CurrentPushed = 3;
                    return 7;
                }
            }
        }
        return 0;
    }

    public final int p_GetPushedButton() {
        return m_CurrentPushed;
    }

    public final int p_OnRender() {
        m_Gui.p_OnRender2(1.0f);
        return 0;
    }

    /**
     * Rotates only the first image of the button; IDs outside 0..1 are ignored.
     */
    public final void p_SetBigButtonRotation(int p_ButtonID, float p_Angle) {
        if (p_ButtonID < 0 || p_ButtonID > 1) {
            return;
        }
        m_Gui.p_SetObjectRotation("btnbig" + String.valueOf(p_ButtonID + 1) + "_img", p_Angle);
    }

    /**
     * Clears the pushed state to -1, so no button counts as pushed until the next click. It also
     * straightens both button images and hides every object.
     */
    public final void p_Reset() {
        m_CurrentUpgrade = null;
        m_CurrentPushed = -1;
        p_SetBigButtonRotation(0, 0.0f);
        p_SetBigButtonRotation(1, 0.0f);
        m_Gui.p_DisableAll();
    }

    /**
     * Shows an upgrade's current level in list 0 and its next level in list 1. Each list has a
     * header row and then one row per known condition. A missing level hides its list, and a
     * missing next level also hides the cost button. Returns -1 for a null upgrade, otherwise 0.
     */
    public final int p_SetUpgrade(c_TUpgradeTemplate p_Upgrade) {
        if (p_Upgrade == null) {
            return -1;
        }
        c_TUpgradeLevel[] t_Upgrade = new c_TUpgradeLevel[2];
        c_TUpgradeLevel t_CUpgrade;
        c_TMenuListData[] t_List = new c_TMenuListData[0];
        t_Upgrade[0] = p_Upgrade.p_GetCurrentLevel();
        t_Upgrade[1] = p_Upgrade.p_GetNextLevel();
        for (int t_J = 0; t_J <= 1; t_J = t_J + 1) {
            //get current upgrade level
            t_CUpgrade = t_Upgrade[t_J];
            if (t_CUpgrade == null) {
                m_Gui.p_DisableObjectGroup(t_J + 1);
            } else {
                int t_I = 1;
                // Room for the header plus one row per condition. The same array variable is
                // resized again for the second level.
                t_List = (c_TMenuListData[]) bb_std_lang.resize(t_List, t_CUpgrade.m_upgradeCount + 1, c_TMenuListData.class);
                if (t_J == 0) {
                    // The header shows the current level number plus t_J, so the next-level list
                    // reads one higher.
                    t_List[0] = new c_TMenuListData().m_TMenuListData_new(c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_running"), bb_gameconfig.g_GameEngine.p_GetWord("game", "str_current_lvl", ""), "" + String.valueOf(p_Upgrade.p_GetLevel() + t_J));
                } else {
                    t_List[0] = new c_TMenuListData().m_TMenuListData_new(c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_upgrade_building"), bb_gameconfig.g_GameEngine.p_GetWord("game", "str_next_lvl", ""), "" + String.valueOf(p_Upgrade.p_GetLevel() + t_J));
                }
                for (int t_Cond = 0; t_Cond <= t_CUpgrade.m_upgradeCount - 1; t_Cond = t_Cond + 1) {
                    // A row is created before its type is checked, so skipped types leave a spare
                    // object in the slot.
                    t_List[t_I] = new c_TMenuListData().m_TMenuListData_new(-1, "", "");
                    int t_UType = t_CUpgrade.m_upgradeType[t_Cond];
                    if (t_UType == 3) {
                        //slotcount
                        t_List[t_I].m_productImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_slotcount");
                        t_List[t_I].m_productName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_upgrade_slotcount", "");
                        t_List[t_I].m_productSub = "x " + String.valueOf(t_CUpgrade.m_upgradeValue[t_Cond]);
                    } else if (t_UType == 4) {
                        //slotcontent
                        t_List[t_I].m_productImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_slotcontent");
                        t_List[t_I].m_productName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_upgrade_slotcontent", "");
                        t_List[t_I].m_productSub = "x " + String.valueOf(t_CUpgrade.m_upgradeValue[t_Cond]);
                    } else if (t_UType == 1) {
                        //mapwidth
                        t_List[t_I].m_productImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_mapwidth");
                        t_List[t_I].m_productName = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_upgrade_mapwidth", "");
                        // For map width, the sub-text is the map size for the stored value,
                        // followed by the field word.
                        t_List[t_I].m_productSub = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapSize(t_CUpgrade.m_upgradeValue[t_Cond]) + " " + bb_gameconfig.g_GameEngine.p_GetWord("game", "str_map_field", "");
                    } else {
                        //unknown condition types are skipped; their slot is reused
                        continue;
                    }
                    t_I = t_I + 1;
                }
                // Trims the spare slots left by skipped types. For example, with 3 conditions of
                // types 3, 4 and 9, the array has 4 slots, t_I ends at 3, and the array shrinks to
                // 3 (header plus two rows).
                if (t_I != t_CUpgrade.m_upgradeCount + 1) {
                    t_List = (c_TMenuListData[]) bb_std_lang.resize(t_List, t_I, c_TMenuListData.class);
                }
                //finally set list
                p_SetList2(t_J, t_List);
            }
        }
        //enable cost button
        if (t_Upgrade[1] != null) {
            // The cost button is button 1. It passes null images, so it shows the default arrow
            // and money symbol.
            p_EnableBigButton(1, bb_gameconfig.g_GameEngine.p_GetWord("game", "str_cost", ""), t_Upgrade[1].m_upgradePrice + "", null, null, false);
        } else {
            p_DisableBigButton(1);
        }
        return 0;
    }

    public final void p_DisableWizardBox() {
        // Group 10 holds the four-slot box.
        m_Gui.p_DisableObjectGroup(10);
    }

    public final void p_EnableWizardBox() {
        m_Gui.p_EnableObjectGroup(10, false);
    }

    /**
     * Shows up to four wares from the stock list, icon and amount. Slots past m_Sum are hidden,
     * and a null stock list leaves the box as it was.
     */
    public final int p_UpdateWizardBox(c_TStockList p_Stock) {
        if (p_Stock == null) {
            return 0;
        }
        p_EnableWizardBox();
        for (int t_I = 1; t_I <= 4; t_I = t_I + 1) {
            //main icons
            if (t_I > p_Stock.m_Sum) {
                m_Gui.p_DisableObject("wizardbox_img_" + String.valueOf(t_I));
                m_Gui.p_DisableObject("wizardbox_txt_" + String.valueOf(t_I));
                continue;
            } else {
                //set image
                m_Gui.p_SetObjectImage("wizardbox_img_" + String.valueOf(t_I), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(p_Stock.m_WareID[t_I - 1])], -1);
                //set values
                m_Gui.p_SetObjectValue("wizardbox_txt_" + String.valueOf(t_I), String.valueOf(p_Stock.m_WareSum[t_I - 1]));
            }
        }
        return 0;
    }
}
