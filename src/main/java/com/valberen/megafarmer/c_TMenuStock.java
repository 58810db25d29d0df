/*
 * Drives a GUI with two paged stock panels, indexed 0 and 1, that show six slots per page and let
 * the player move wares from one stock to the other. p_SetStock or p_SetRecipeStock attach data to
 * a panel, and p_EnableStock makes it visible. p_UpdateStock (stock layout) or p_UpdateRecipeStock
 * (recipe layout) then rebuild the six slot widgets for the current page. Each frame, p_OnUpdate
 * reads one GUI event and routes it to page buttons, tooltips, slot clicks or the transfer-amount
 * radio group. A slot click records the clicked ware in m_ClickedWare and, in mode 1, moves it
 * between the two linked stocks, then redraws both panels. The m_Current* fields are scratch state
 * shared by the loops of several methods, so their values after a call only reflect the last loop
 * that ran.
 */
package com.valberen.megafarmer;

class c_TMenuStock {
    /**
     * Created by m_TMenuStock_new; every method that touches widgets needs it, so
     * m_TMenuStock_new2 alone leaves the menu unusable for drawing.
     */
    c_myGuiManager m_StockGui = null;
    /**
     * All two-element arrays below are indexed by stock number (0 or 1); the GUI object group for
     * stock n is n + 3.
     */
    boolean[] m_StockEnabled = new boolean[2];
    /**
     * A panel can be enabled but not displayed; both redraw methods do nothing unless both flags
     * are set, while a mode 1 transfer only checks the target's enabled flag.
     */
    boolean[] m_StockDisplayed = new boolean[2];
    /**
     * 0 selects the stock view drawn by p_UpdateStock, 1 the recipe view drawn by
     * p_UpdateRecipeStock; page buttons and p_EnableStock branch on it.
     */
    int[] m_StockLayout = new int[2];
    c_TStock[] m_StockLink = new c_TStock[2];
    /**
     * List whose entries are drawn; in stock layout it is refreshed from m_StockLink, in recipe
     * layout it is set directly by p_SetRecipeStock.
     */
    c_TStockList[] m_StockList = new c_TStockList[2];
    /**
     * One-based page number; page p covers list indices (p - 1) * 6 to (p - 1) * 6 + 5.
     */
    int[] m_StockCurrentSite = new int[2];
    int[] m_StockSiteCount = new int[2];
    /**
     * First list index of the current page; click handlers add the one-based widget position to it
     * and subtract 1 to get the absolute slot index.
     */
    int[] m_StockCurrentStart = new int[2];
    /**
     * Evaluates to m_Sum - 1, the last filled list index, so entries past it on a page are treated
     * as empty.
     */
    int[] m_StockCurrentEnd = new int[2];
    int m_CurrentProduct = 0;
    int m_CurrentSlotID = 0;
    c_TWareTemplate m_CurrentWare = null;
    /**
     * 1 lets slot clicks transfer wares to the other stock, 2 makes a click return 6 without
     * transferring, any other value returns 0.
     */
    int m_StockMode = 0;
    /**
     * Amount moved per click; only 1, 5 and 10 are set by p_UpdateTransferSum, and
     * p_EnableTransferButton resets anything else to 1.
     */
    int m_CurrentTransferSum = 1;
    int m_CurrentClicked = 0;
    /**
     * Filled by p_OnSlotClick: [0] stock number, [1] ware id, [2] slot amount, [3] ware data, [4]
     * requested amount, [5] one-based slot number as used by p_RemoveWareFromSlot.
     */
    int[] m_ClickedWare = new int[6];
    int m_MaximumTransfer = 0;

    /**
     * Builds the GUI from the given asset with the game graphics list and the configured vertical
     * offset, adds a tooltip and fits the layout; both panels start disabled and hidden until
     * enabled.
     */
    public final c_TMenuStock m_TMenuStock_new(String t_guiasset) {
        this.m_StockGui = new c_myGuiManager().m_myGuiManager_new(3, t_guiasset, c_TGameGraphic.m_GameGFX.m_gfxList, bb_gameconfig.g_GuiAdOffsetY);
        this.m_StockGui.p_CreateToolTip(0, 0, 0, "txtwhite20", -3, 10);
        this.m_StockGui.p_ResizeGuiOptimal();
        this.m_StockEnabled[0] = false;
        this.m_StockEnabled[1] = false;
        this.m_StockDisplayed[0] = false;
        this.m_StockDisplayed[1] = false;
        return this;
    }

    /**
     * Returns the instance without building the GUI, leaving m_StockGui null.
     */
    public final c_TMenuStock m_TMenuStock_new2() {
        return this;
    }

    /**
     * Redraws the current page of a stock-layout panel. With t_initlist true it re-reads the list
     * from the linked stock and returns to page 1, so transfers reset the view to the first page;
     * page buttons pass false to keep the page.
     */
    public final void p_UpdateStock(int t_stocknr, boolean t_initlist) {
        if (this.m_StockEnabled[t_stocknr] && this.m_StockDisplayed[t_stocknr] && t_stocknr >= 0 && t_stocknr <= 1) {
            if (this.m_StockLink[t_stocknr] == null) {
                return;
            }
            if (t_initlist) {
                this.m_StockList[t_stocknr] = this.m_StockLink[t_stocknr].p_GetStockList();
                this.m_StockCurrentSite[t_stocknr] = 1;
                // Page count comes from the stock's slot capacity, not from how many slots are
                // filled, so empty slots get their own pages; for example 13 slots give (12 / 6) +
                // 1 = 3 pages, and 0 slots still give 1 page because integer division truncates -1
                // / 6 to 0.
                this.m_StockSiteCount[t_stocknr] = ((this.m_StockLink[t_stocknr].m_SlotCount - 1) / 6) + 1;
                if (this.m_StockSiteCount[t_stocknr] < 0) {
                    this.m_StockSiteCount[t_stocknr] = 0;
                }
            }
            // Re-enables the whole panel group first; the per-widget lock, unlock and disable
            // calls below then override individual objects.
            this.m_StockGui.p_EnableObjectGroup(t_stocknr + 3, false);
            this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_siteid", String.valueOf(this.m_StockCurrentSite[t_stocknr]) + "/" + String.valueOf(this.m_StockSiteCount[t_stocknr]));
            // With several pages the up button is locked on the first page and the down button on
            // the last; with a single page the navigation widgets and page label are hidden
            // entirely.
            if (this.m_StockSiteCount[t_stocknr] > 1) {
                if (this.m_StockCurrentSite[t_stocknr] == 1) {
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_up");
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_up_img");
                } else {
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_up");
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_up_img");
                }
                if (this.m_StockCurrentSite[t_stocknr] == this.m_StockSiteCount[t_stocknr]) {
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_down");
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_down_img");
                } else {
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_down");
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_down_img");
                }
            } else {
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_up");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_down");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_up_img");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_down_img");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sitebg");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_siteid");
            }
            this.m_StockCurrentStart[t_stocknr] = (this.m_StockCurrentSite[t_stocknr] - 1) * 6;
            // Simplifies to m_Sum - 1; for page 2 of a list with 8 filled entries, start is 6 and
            // end is 7, so positions 1 and 2 show data and positions 3 to 6 are empty.
            this.m_StockCurrentEnd[t_stocknr] = this.m_StockCurrentStart[t_stocknr] + ((this.m_StockList[t_stocknr].m_Sum - this.m_StockCurrentStart[t_stocknr]) - 1);
            this.m_CurrentProduct = 1;
            while (this.m_CurrentProduct <= 6) {
                this.m_CurrentSlotID = this.m_StockCurrentStart[t_stocknr] + this.m_CurrentProduct;
                this.m_CurrentSlotID -= 1;
                // An empty position is disabled if it lies beyond the stock's capacity, and shown
                // locked with no type symbol if it is an unfilled but existing slot.
                if (this.m_CurrentSlotID > this.m_StockCurrentEnd[t_stocknr]) {
                    if (this.m_CurrentSlotID >= this.m_StockLink[t_stocknr].m_SlotCount) {
                        this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_field_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sumbg_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct));
                    } else {
                        this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_field_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_sumbg_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct));
                        this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct));
                    }
                } else {
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_field_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_sumbg_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct));
                    // Filled position: the ware template supplies the image, and its ware type
                    // decides what the amount label and progress bar show.
                    this.m_CurrentWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(this.m_StockList[t_stocknr].m_WareID[this.m_CurrentSlotID]);
                    this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_CurrentWare.m_WareImageID], -1);
                    int t_waretype = this.m_CurrentWare.m_WareType;
                    // For ware type 5 the tool subtype from the ware manager decides: subtypes 10
                    // and 16 show a water symbol with the tool's water value against its maximum,
                    // others show the slot amount against a range of 1.
                    if (t_waretype == 5) {
                        int t_toolsubtype = bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolType(this.m_CurrentWare.m_ID);
                        if (t_toolsubtype == 10) {
                            this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_water"), -1);
                            this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID)));
                            this.m_StockGui.p_SetProgressRange("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolMaxWater(this.m_CurrentWare.m_ID));
                            this.m_StockGui.p_SetObjectValue3("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID));
                        } else if (t_toolsubtype == 16) {
                            this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_water"), -1);
                            this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID)));
                            this.m_StockGui.p_SetProgressRange("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolMaxWater(this.m_CurrentWare.m_ID));
                            this.m_StockGui.p_SetObjectValue3("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolWater(this.m_CurrentWare.m_ID));
                        } else {
                            this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_sum"), -1);
                            this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]));
                            this.m_StockGui.p_SetProgressRange("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), 1);
                            this.m_StockGui.p_SetObjectValue3("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]);
                        }
                    } else if (t_waretype == 12) {
                        this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_age"), -1);
                        this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimalAge(this.m_StockList[t_stocknr].m_WareData[this.m_CurrentSlotID])) + " " + bb_gameconfig.g_GameEngine.p_GetWord("game", "str_day_word", "D"));
                        this.m_StockGui.p_SetProgressRange("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), 1);
                        this.m_StockGui.p_SetObjectValue3("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), 1);
                    } else if (t_waretype == 17) {
                        this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_sum"), -1);
                        this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]));
                        this.m_StockGui.p_SetProgressRange("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), this.m_StockList[t_stocknr].m_WareMaxSum[this.m_CurrentSlotID]);
                        this.m_StockGui.p_SetObjectValue3("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]);
                    } else if (t_waretype == 16) {
                        this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_sum"), -1);
                        this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]));
                        this.m_StockGui.p_SetProgressRange("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), this.m_StockList[t_stocknr].m_WareMaxSum[this.m_CurrentSlotID]);
                        this.m_StockGui.p_SetObjectValue3("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]);
                    } else {
                        this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("mini_symbol_sum"), -1);
                        this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]));
                        this.m_StockGui.p_SetProgressRange("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), this.m_StockList[t_stocknr].m_WareMaxSum[this.m_CurrentSlotID]);
                        this.m_StockGui.p_SetObjectValue3("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct), this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]);
                    }
                }
                this.m_CurrentProduct++;
            }
            // Drops the scratch template reference once the page is drawn.
            this.m_CurrentWare = null;
        }
    }

    /**
     * Attaches a stock to a panel in stock layout and draws it from page 1; nothing is drawn
     * unless the panel is already enabled and displayed, so p_EnableStock draws it later in that
     * case.
     */
    public final void p_SetStock(int t_stocknr, c_TStock t_stock) {
        if (t_stocknr >= 0 && t_stocknr <= 1 && t_stock != null) {
            this.m_StockLayout[t_stocknr] = 0;
            this.m_StockLink[t_stocknr] = t_stock;
            p_UpdateStock(t_stocknr, true);
        }
    }

    public final void p_SetMode(int t_mode) {
        this.m_StockMode = t_mode;
    }

    /**
     * Lets a panel take part in transfers as a target while its widgets stay undrawn, since the
     * redraw methods require the displayed flag.
     */
    public final void p_EnableStockWithoutDisplayed(int t_stocknr) {
        if (t_stocknr >= 0 && t_stocknr <= 1) {
            this.m_StockEnabled[t_stocknr] = true;
            this.m_StockDisplayed[t_stocknr] = false;
        }
    }

    /**
     * Shows a panel and draws it from page 1 in whichever layout it was last given; the stock
     * layout path also re-reads the list from the linked stock.
     */
    public final void p_EnableStock(int t_stocknr) {
        if (t_stocknr >= 0 && t_stocknr <= 1) {
            this.m_StockEnabled[t_stocknr] = true;
            this.m_StockDisplayed[t_stocknr] = true;
            this.m_StockGui.p_EnableObjectGroup(t_stocknr + 3, false);
            if (this.m_StockLayout[t_stocknr] == 1) {
                this.m_StockCurrentSite[t_stocknr] = 1;
                p_UpdateRecipeStock(t_stocknr);
            } else {
                p_UpdateStock(t_stocknr, true);
            }
        }
    }

    /**
     * Shows the transfer-amount group and syncs radio group 1 with the current amount: 1, 5 and 10
     * map to buttons 1, 2 and 3.
     */
    public final void p_EnableTransferButton() {
        this.m_StockGui.p_EnableObjectGroup(5, false);
        if (this.m_CurrentTransferSum == 1) {
            this.m_StockGui.p_SetRadioButtonState(1, 1);
        } else if (this.m_CurrentTransferSum == 5) {
            this.m_StockGui.p_SetRadioButtonState(1, 2);
        } else if (this.m_CurrentTransferSum == 10) {
            this.m_StockGui.p_SetRadioButtonState(1, 3);
        } else {
            this.m_StockGui.p_SetRadioButtonState(1, 1);
            this.m_CurrentTransferSum = 1;
        }
        this.m_StockGui.p_SetObjectValue("stock_transfer_lbl1", "1");
        this.m_StockGui.p_SetObjectValue("stock_transfer_lbl2", "5");
        this.m_StockGui.p_SetObjectValue("stock_transfer_lbl3", "10");
    }

    /**
     * Scans only the six positions of the current page for the first entry with the given ware id
     * and returns the screen coordinates of its field widget, or null if the panel is inactive or
     * no visible entry matches.
     */
    public final c_TPickedCoord p_FindWareOnStockSite(int t_stockselect, int t_wareid) {
        c_TPickedCoord t_pickedcoord = null;
        if (this.m_StockEnabled[t_stockselect] && this.m_StockDisplayed[t_stockselect] && t_stockselect >= 0 && t_stockselect <= 1) {
            this.m_CurrentProduct = 1;
            while (this.m_CurrentProduct <= 6) {
                this.m_CurrentSlotID = this.m_StockCurrentStart[t_stockselect] + this.m_CurrentProduct;
                this.m_CurrentSlotID -= 1;
                // Positions past the last filled index are skipped before the list is indexed, so
                // empty slots never match.
                if (this.m_CurrentSlotID <= this.m_StockCurrentEnd[t_stockselect] && this.m_StockList[t_stockselect] != null && this.m_StockList[t_stockselect].m_WareID[this.m_CurrentSlotID] == t_wareid) {
                    t_pickedcoord = new c_TPickedCoord().m_TPickedCoord_new2();
                    t_pickedcoord.m_x = this.m_StockGui.p_GetObjectCoordX("stock" + String.valueOf(t_stockselect) + "_field_" + String.valueOf(this.m_CurrentProduct));
                    t_pickedcoord.m_y = this.m_StockGui.p_GetObjectCoordY("stock" + String.valueOf(t_stockselect) + "_field_" + String.valueOf(this.m_CurrentProduct));
                    break;
                }
                this.m_CurrentProduct++;
            }
        }
        return t_pickedcoord;
    }

    /**
     * t_slot is an absolute list index, already offset by the page start in p_OnUpdate; shows the
     * ware's name and icon in the tooltip and always returns 0.
     */
    public final int p_OnToolTip(int t_slot, int t_module) {
        this.m_StockGui.p_EnableToolTip(bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(this.m_StockList[t_module].m_WareID[t_slot]), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(this.m_StockList[t_module].m_WareID[t_slot])]);
        return 0;
    }

    /**
     * Redraws the current page of a recipe-layout panel and returns 0, or -1 when the panel is not
     * enabled, displayed, in recipe layout and given a list. It does not reset the page; callers
     * set m_StockCurrentSite first.
     */
    public final int p_UpdateRecipeStock(int t_stocknr) {
        int t_result = -1;
        if (this.m_StockEnabled[t_stocknr] && this.m_StockLayout[t_stocknr] == 1 && this.m_StockList[t_stocknr] != null && this.m_StockDisplayed[t_stocknr]) {
            // Unlike the stock view, the page count here follows the number of list entries, so
            // only filled entries get pages; 7 entries give (6 / 6) + 1 = 2 pages.
            this.m_StockSiteCount[t_stocknr] = ((this.m_StockList[t_stocknr].m_Sum - 1) / 6) + 1;
            if (this.m_StockSiteCount[t_stocknr] < 0) {
                this.m_StockSiteCount[t_stocknr] = 0;
            }
            this.m_StockGui.p_EnableObjectGroup(t_stocknr + 3, false);
            this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_siteid", String.valueOf(this.m_StockCurrentSite[t_stocknr]) + "/" + String.valueOf(this.m_StockSiteCount[t_stocknr]));
            if (this.m_StockSiteCount[t_stocknr] > 1) {
                if (this.m_StockCurrentSite[t_stocknr] == 1) {
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_up");
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_up_img");
                } else {
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_up");
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_up_img");
                }
                if (this.m_StockCurrentSite[t_stocknr] == this.m_StockSiteCount[t_stocknr]) {
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_down");
                    this.m_StockGui.p_LockObject("stock" + String.valueOf(t_stocknr) + "_btn_down_img");
                } else {
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_down");
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_btn_down_img");
                }
            } else {
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_up");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_down");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_up_img");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_btn_down_img");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sitebg");
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_siteid");
            }
            this.m_StockCurrentStart[t_stocknr] = (this.m_StockCurrentSite[t_stocknr] - 1) * 6;
            this.m_StockCurrentEnd[t_stocknr] = this.m_StockCurrentStart[t_stocknr] + ((this.m_StockList[t_stocknr].m_Sum - this.m_StockCurrentStart[t_stocknr]) - 1);
            this.m_CurrentProduct = 1;
            while (this.m_CurrentProduct <= 6) {
                this.m_CurrentSlotID = this.m_StockCurrentStart[t_stocknr] + this.m_CurrentProduct;
                this.m_CurrentSlotID -= 1;
                // Recipe entries never show a progress bar, and positions past the last entry are
                // hidden outright rather than locked.
                this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_p_" + String.valueOf(this.m_CurrentProduct));
                if (this.m_CurrentSlotID > this.m_StockCurrentEnd[t_stocknr]) {
                    this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_field_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sumbg_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct));
                } else {
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_field_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_sumbg_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct));
                    this.m_StockGui.p_UnlockObject("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct));
                    // Entries without the move-all flag show a generic slot image with the amount
                    // and a money symbol; flagged entries show the ware's own image and hide the
                    // amount widgets.
                    if (!this.m_StockList[t_stocknr].m_WareMoveAll[this.m_CurrentSlotID]) {
                        this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_slot"), -1);
                        this.m_StockGui.p_SetObjectValue("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct), String.valueOf(this.m_StockList[t_stocknr].m_WareSum[this.m_CurrentSlotID]));
                        this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_money"), -1);
                    } else {
                        this.m_CurrentWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(this.m_StockList[t_stocknr].m_WareID[this.m_CurrentSlotID]);
                        // If the ware id has no template, the widgets keep whatever image and
                        // amount they showed before.
                        if (this.m_CurrentWare != null) {
                            this.m_StockGui.p_SetObjectImage("stock" + String.valueOf(t_stocknr) + "_image_" + String.valueOf(this.m_CurrentProduct), c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_CurrentWare.m_WareImageID], -1);
                            this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sumbg_" + String.valueOf(this.m_CurrentProduct));
                            this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sumtype_" + String.valueOf(this.m_CurrentProduct));
                            this.m_StockGui.p_DisableObject("stock" + String.valueOf(t_stocknr) + "_sum_" + String.valueOf(this.m_CurrentProduct));
                        }
                    }
                }
                this.m_CurrentProduct++;
            }
            t_result = 0;
        }
        return t_result;
    }

    /**
     * Steps back one page only when not already on page 1, redrawing with the layout's method; the
     * stock path passes false so the page is not reset.
     */
    public final void p_PreviousSite(int t_stockselect) {
        if (t_stockselect >= 0 && t_stockselect <= 1 && this.m_StockCurrentSite[t_stockselect] > 1) {
            this.m_StockCurrentSite[t_stockselect] = this.m_StockCurrentSite[t_stockselect] - 1;
            if (this.m_StockLayout[t_stockselect] == 1) {
                p_UpdateRecipeStock(t_stockselect);
            } else {
                p_UpdateStock(t_stockselect, false);
            }
        }
    }

    /**
     * Advances one page only while below the page count, then redraws the same way as
     * p_PreviousSite.
     */
    public final void p_NextSite(int t_stockselect) {
        if (t_stockselect >= 0 && t_stockselect <= 1 && this.m_StockCurrentSite[t_stockselect] < this.m_StockSiteCount[t_stockselect]) {
            this.m_StockCurrentSite[t_stockselect] = this.m_StockCurrentSite[t_stockselect] + 1;
            if (this.m_StockLayout[t_stockselect] == 1) {
                p_UpdateRecipeStock(t_stockselect);
            } else {
                p_UpdateStock(t_stockselect, false);
            }
        }
    }

    /**
     * Handles a click on absolute slot t_slot of panel t_module and returns a code: 1 for a
     * recipe-layout panel (no transfer), 3 after a transfer, 4 when the target takes nothing, 6 in
     * mode 2, 0 when transfers are off or the other panel is disabled.
     */
    public final int p_OnSlotClick(int t_slot, int t_module) {
        int t_result = 1;
        this.m_ClickedWare[0] = t_module;
        this.m_ClickedWare[1] = this.m_StockList[t_module].m_WareID[t_slot];
        this.m_ClickedWare[2] = this.m_StockList[t_module].m_WareSum[t_slot];
        this.m_ClickedWare[3] = this.m_StockList[t_module].m_WareData[t_slot];
        this.m_ClickedWare[4] = this.m_CurrentTransferSum;
        // Stored one-based because p_RemoveWareFromSlot, used here and in p_RemoveClickedWare,
        // takes slot + 1.
        this.m_ClickedWare[5] = t_slot + 1;
        // The click sound plays for every slot click, whatever the outcome.
        c_myEngine.m_EngineSound.p_Play(3, 25, false);
        if (this.m_StockLayout[t_module] != 1) {
            // Caps the requested amount at what the slot holds; with amount 10 and a slot holding
            // 7, the request becomes 7.
            if (this.m_ClickedWare[4] > this.m_ClickedWare[2]) {
                this.m_ClickedWare[4] = this.m_ClickedWare[2];
            }
            if (this.m_StockMode == 1) {
                if (!this.m_StockEnabled[1 - t_module]) {
                    t_result = 0;
                } else if (this.m_StockList[t_module].m_WareMoveAll[t_slot]) {
                    this.m_MaximumTransfer = this.m_StockLink[1 - t_module].p_GetAddableSum(this.m_ClickedWare[1], this.m_ClickedWare[2]);
                    if (this.m_MaximumTransfer == this.m_ClickedWare[2]) {
                        this.m_StockLink[1 - t_module].p_AddWare(this.m_ClickedWare[1], this.m_MaximumTransfer, this.m_ClickedWare[3]);
                        this.m_StockLink[t_module].p_RemoveWareFromSlot(t_slot + 1, this.m_MaximumTransfer);
                    }
                    p_UpdateStock(0, true);
                    p_UpdateStock(1, true);
                    t_result = 3;
                } else {
                    // Other entries move as much of the capped request as the target accepts; with
                    // a request of 7 and room for 5, 5 units are added to the other stock and
                    // removed from this slot.
                    this.m_MaximumTransfer = this.m_StockLink[1 - t_module].p_GetAddableSum(this.m_ClickedWare[1], this.m_ClickedWare[4]);
                    if (this.m_MaximumTransfer > 0) {
                        this.m_StockLink[1 - t_module].p_AddWare(this.m_ClickedWare[1], this.m_MaximumTransfer, this.m_ClickedWare[3]);
                        this.m_StockLink[t_module].p_RemoveWareFromSlot(t_slot + 1, this.m_MaximumTransfer);
                        // Both panels are redrawn with list re-reading, which sends each back to
                        // page 1; a hidden panel is skipped by p_UpdateStock's guard.
                        p_UpdateStock(0, true);
                        p_UpdateStock(1, true);
                        t_result = 3;
                    } else {
                        t_result = 4;
                    }
                }
            } else if (this.m_StockMode == 2) {
                t_result = 6;
            } else {
                t_result = 0;
            }
        }
        return t_result;
    }

    /**
     * Maps radio button 1, 2 or 3 to an amount of 1, 5 or 10; any other id leaves the amount
     * unchanged.
     */
    public final void p_UpdateTransferSum(int t_formid) {
        if (t_formid == 1) {
            this.m_CurrentTransferSum = 1;
        } else if (t_formid == 2) {
            this.m_CurrentTransferSum = 5;
        } else if (t_formid == 3) {
            this.m_CurrentTransferSum = 10;
        }
    }

    /**
     * Advances the GUI one step and handles at most one event; returns 0 unless a tooltip or slot
     * click supplies a code.
     */
    public final int p_OnUpdate() {
        String t_eventobject = "";
        int t_result = 0;
        this.m_StockGui.p_OnUpdate();
        if (this.m_StockGui.m_GuiEvent != -1) {
            int gt_event = this.m_StockGui.p_GetGuiEvent();
            // Event 6 on a field widget shows a tooltip; the name "stockN_field_K" is reduced to K
            // and turned into an absolute index, so on page 2 of stock 1 the name "stock1_field_3"
            // gives 6 + 3 - 1 = 8.
            if (gt_event == 6) {
                if (this.m_StockGui.m_GuiEventObject.indexOf("_field_") != -1) {
                    if (this.m_StockGui.m_GuiEventObject.indexOf("stock0") != -1) {
                        // The prefix is stripped in place, so the GUI manager's event object name
                        // no longer holds the full widget name after this.
                        this.m_StockGui.m_GuiEventObject = bb_std_lang.replace(this.m_StockGui.m_GuiEventObject, "stock0_field_", "");
                        this.m_CurrentClicked = this.m_StockCurrentStart[0] + Integer.parseInt(this.m_StockGui.m_GuiEventObject.trim());
                        this.m_CurrentClicked -= 1;
                        t_result = p_OnToolTip(this.m_CurrentClicked, 0);
                    } else if (this.m_StockGui.m_GuiEventObject.indexOf("stock1") != -1) {
                        this.m_StockGui.m_GuiEventObject = bb_std_lang.replace(this.m_StockGui.m_GuiEventObject, "stock1_field_", "");
                        this.m_CurrentClicked = this.m_StockCurrentStart[1] + Integer.parseInt(this.m_StockGui.m_GuiEventObject.trim());
                        this.m_CurrentClicked -= 1;
                        t_result = p_OnToolTip(this.m_CurrentClicked, 1);
                    }
                }
            } else if (gt_event == 1) {
                t_eventobject = this.m_StockGui.m_GuiEventObject;
                if (t_eventobject.compareTo("stock0_btn_up") == 0) {
                    p_PreviousSite(0);
                } else if (t_eventobject.compareTo("stock0_btn_down") == 0) {
                    p_NextSite(0);
                } else if (t_eventobject.compareTo("stock1_btn_up") == 0) {
                    p_PreviousSite(1);
                } else if (t_eventobject.compareTo("stock1_btn_down") == 0) {
                    p_NextSite(1);
                } else if (this.m_StockGui.m_GuiEventObject.indexOf("_field_") != -1) {
                    if (this.m_StockGui.m_GuiEventObject.indexOf("stock0") != -1) {
                        this.m_StockGui.m_GuiEventObject = bb_std_lang.replace(this.m_StockGui.m_GuiEventObject, "stock0_field_", "");
                        this.m_CurrentClicked = this.m_StockCurrentStart[0] + Integer.parseInt(this.m_StockGui.m_GuiEventObject.trim());
                        this.m_CurrentClicked -= 1;
                        t_result = p_OnSlotClick(this.m_CurrentClicked, 0);
                    } else if (this.m_StockGui.m_GuiEventObject.indexOf("stock1") != -1) {
                        this.m_StockGui.m_GuiEventObject = bb_std_lang.replace(this.m_StockGui.m_GuiEventObject, "stock1_field_", "");
                        this.m_CurrentClicked = this.m_StockCurrentStart[1] + Integer.parseInt(this.m_StockGui.m_GuiEventObject.trim());
                        this.m_CurrentClicked -= 1;
                        t_result = p_OnSlotClick(this.m_CurrentClicked, 1);
                    }
                }
            } else if (gt_event == 4 && this.m_StockGui.m_GuiEventObject.compareTo("1") == 0) {
                p_UpdateTransferSum(this.m_StockGui.m_GuiEventValue);
            }
        }
        return t_result;
    }

    /**
     * Draws the whole GUI at scale 1.0 and always returns 0.
     */
    public final int p_OnRender() {
        this.m_StockGui.p_OnRender2(1.0f);
        return 0;
    }

    /**
     * Hides all widgets and detaches both panels' stocks and lists; layouts, pages and the
     * clicked-ware record are left as they were.
     */
    public final void p_Reset() {
        this.m_StockGui.p_DisableAll();
        this.m_StockEnabled[0] = false;
        this.m_StockDisplayed[0] = false;
        this.m_StockLink[0] = null;
        this.m_StockList[0] = null;
        this.m_StockEnabled[1] = false;
        this.m_StockDisplayed[1] = false;
        this.m_StockLink[1] = null;
        this.m_StockList[1] = null;
    }

    /**
     * Hides a panel's widget group and clears both flags, so redraws and transfers to it stop
     * until it is enabled again.
     */
    public final void p_DisableStock(int t_stocknr) {
        if (t_stocknr >= 0 && t_stocknr <= 1) {
            this.m_StockEnabled[t_stocknr] = false;
            this.m_StockDisplayed[t_stocknr] = false;
            this.m_StockGui.p_DisableObjectGroup(t_stocknr + 3);
        }
    }

    /**
     * Returns the array itself, so its contents change with the next slot click; the index layout
     * is that of m_ClickedWare.
     */
    public final int[] p_GetClickedSlotWare() {
        return this.m_ClickedWare;
    }

    /**
     * Removes the given amount from the slot recorded by the last p_OnSlotClick, using its stock
     * number and one-based slot; it needs a prior click.
     */
    public final void p_RemoveClickedWare(int t_removesum) {
        this.m_StockLink[this.m_ClickedWare[0]].p_RemoveWareFromSlot(this.m_ClickedWare[5], t_removesum);
    }

    /**
     * Despite its name, t_slot is the panel number; switches that panel to recipe layout on page 1
     * and draws it if it is enabled and displayed, leaving its linked stock unchanged.
     */
    public final void p_SetRecipeStock(int t_slot, c_TStockList t_recipelist) {
        if (t_slot < 0 || t_slot > 1 || t_recipelist == null) {
            return;
        }
        this.m_StockCurrentSite[t_slot] = 1;
        this.m_StockLayout[t_slot] = 1;
        this.m_StockList[t_slot] = t_recipelist;
        p_UpdateRecipeStock(t_slot);
    }
}
