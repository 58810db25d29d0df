/*
 * Keeps a slot-based inventory in parallel arrays, with one entry per slot for ware id, amount,
 * shown maximum, limit, extra data and a move-all flag. Occupied slots are treated as packed at
 * the front and counted by m_SlotReserved. Stocks are built by m_CreateStock or
 * m_CreateStockWithLimit, which call p_Init4 before any other use because it creates the shared
 * stock list and sizes the arrays. Adding goes through p_IsProductAllowed, which also caches the
 * ware template in m_WareEnum for p_GetAddableSum and p_AddWareToStock to read. Removal refills a
 * freed slot from the last occupied one so the packing holds, and p_OnSave3 and p_OnLoad write and
 * read the same slot attributes as XML.
 */
package com.valberen.megafarmer;

class c_TStock {

    /**
     * Number of occupied slots. Saving, p_GetStockList and p_GetStockWareIds read only indices
     * below it, so occupied slots must stay at the front.
     */
    int m_SlotReserved = 0;
    /**
     * Loop cursor shared as a field by several methods, so a method walking the slots must not
     * call another method that also moves it.
     */
    int m_EnumID = 0;
    int m_SlotCount = 0;
    /**
     * Extra per-slot value. -1 means none, and that value is left out when saving.
     */
    int[] m_listSlotWareData = bb_std_lang.emptyIntArray;
    /**
     * Set to true by p_AddWareToStock for non-stackable wares whose stack sum is above 1.
     */
    boolean[] m_listSlotWareMoveAll = bb_std_lang.emptyBoolArray;
    /**
     * Per-slot cap used by limit stocks. It is 0 elsewhere and is omitted from the save when 0.
     */
    int[] m_listSlotLimit = bb_std_lang.emptyIntArray;
    int[] m_listSlotWareID = bb_std_lang.emptyIntArray;
    int[] m_listSlotSum = bb_std_lang.emptyIntArray;
    /**
     * 0-based slot index, or -1 when nothing is selected.
     */
    int m_SlotSelected = -1;
    /**
     * Cap per slot for stackable wares. It is -1 in limit stocks, where each slot's own limit is
     * used instead.
     */
    int m_SlotMaxContent = 0;
    /**
     * Slot count set by p_Init4. m_SlotMaxCount is the ceiling that upgrades may not pass.
     */
    int m_SlotRootCount = 0;
    int m_SlotMaxCount = 0;
    c_TStockList m_StockList = null;
    /**
     * Maximum recorded per slot when ware is added or loaded, and copied into the stock list for
     * display.
     */
    int[] m_listSlotMax = bb_std_lang.emptyIntArray;
    String m_StockHeadID = "";
    String m_StockHeadGFX = "";
    /**
     * Template cached by p_IsProductAllowed and read by the adding methods right after that call.
     */
    c_TWareTemplate m_WareEnum = null;
    /**
     * 1 means the ware must be on the sell list of m_AllowShop, and 2 means its ware type must be
     * in m_AllowedProductGroup. Any other value allows every ware.
     */
    int m_AllowMode = 0;
    int m_AllowedCount = 0;
    int[] m_AllowedProductGroup = bb_std_lang.emptyIntArray;
    int m_AllowShop = -1;
    int m_MaxWareAdd = 0;
    /**
     * True for stocks made by m_CreateStockWithLimit, where each slot is bound to one ware and has
     * its own limit.
     */
    boolean m_StockUsedLimit = false;
    /**
     * Separate cursor used only by p_AddWareToStock.
     */
    int m_EnumID2 = 0;
    int m_WareSum = 0;

    /**
     * Builds an element named t_head with a stock attribute and one slot child per reserved slot,
     * each child line prefixed with t_tabb plus a tab. For example, head "stock", empty tabb and
     * one slot with ware 7, sum 3, data -1 and no limit gives an opening tag, a tabbed slot
     * ware="7" sum="3" line, and a closing tag. t_wareGroup is inserted after a space as raw
     * attribute text.
     */
    public final String p_OnSave3(String t_saveStock, String t_head, String t_wareGroup, String t_tabb) {
        String t_xmlData = t_tabb + "<" + t_head;
        if (t_wareGroup.compareTo("") != 0) {
            t_xmlData = t_xmlData + " " + t_wareGroup;
        } else {
            t_xmlData = t_xmlData + t_wareGroup;
        }
        t_xmlData = t_xmlData + " stock=" + String.valueOf('\"') + t_saveStock + String.valueOf('\"');
        t_xmlData = t_xmlData + " >" + String.valueOf('\n');

        // *** OPEN SAVE XML DATA ***
        this.m_EnumID = 0;
        while (this.m_EnumID <= this.m_SlotCount - 1) {
            String t_dataText = "";
            // Slots at or past m_SlotReserved are skipped, which relies on occupied slots being
            // packed at the front.
            if (this.m_EnumID < this.m_SlotReserved) {
                // Optional attributes are written only when they differ from the defaults p_OnLoad
                // uses (data -1, all 0, limit 0), so a round trip restores the same values.
                if (this.m_listSlotWareData[this.m_EnumID] != -1) {
                    t_dataText = t_dataText + " data=" + String.valueOf('\"') + String.valueOf(this.m_listSlotWareData[this.m_EnumID]) + String.valueOf('\"');
                }
                if (this.m_listSlotWareMoveAll[this.m_EnumID]) {
                    t_dataText = t_dataText + " all=" + String.valueOf('\"') + "1" + String.valueOf('\"');
                }
                if (this.m_listSlotLimit[this.m_EnumID] != 0) {
                    t_dataText = t_dataText + " limit=" + String.valueOf('\"') + String.valueOf(this.m_listSlotLimit[this.m_EnumID]) + String.valueOf('\"');
                }
                t_xmlData = t_xmlData + t_tabb + String.valueOf('\t') + "<slot ware=" + String.valueOf('\"') + String.valueOf(this.m_listSlotWareID[this.m_EnumID]) + String.valueOf('\"');
                t_xmlData = t_xmlData + " sum=" + String.valueOf('\"') + String.valueOf(this.m_listSlotSum[this.m_EnumID]) + String.valueOf('\"') + t_dataText + " />" + String.valueOf('\n');
            }
            this.m_EnumID += 1;
        }

        // *** CLOSE SAVE XML DATA ***
        t_xmlData = t_xmlData + t_tabb + "</" + t_head + ">";
        return t_xmlData;
    }

    /**
     * Resolves the selected slot's ware id through the game template. Returns null when nothing is
     * selected.
     */
    public final c_TWareTemplate p_GetSelectedWare() {
        if (this.m_SlotSelected < 0) {
            return null;
        } else {
            return bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(this.m_listSlotWareID[this.m_SlotSelected]);
        }
    }

    /**
     * Returns the instance itself so construction can be chained, as in new
     * c_TStock().m_TStock_new().
     */
    public final c_TStock m_TStock_new() {
        return this;
    }

    /**
     * Sets the active slot count and resizes all six slot arrays to it, so they keep the same
     * length as m_SlotCount. Always returns 0.
     */
    public final int p_RefreshStock(int t_slotCount) {
        this.m_SlotCount = t_slotCount;
        this.m_listSlotSum = (int[]) bb_std_lang.resize(this.m_listSlotSum, this.m_SlotCount, int.class);
        this.m_listSlotMax = (int[]) bb_std_lang.resize(this.m_listSlotMax, this.m_SlotCount, int.class);
        this.m_listSlotWareID = (int[]) bb_std_lang.resize(this.m_listSlotWareID, this.m_SlotCount, int.class);
        this.m_listSlotLimit = (int[]) bb_std_lang.resize(this.m_listSlotLimit, this.m_SlotCount, int.class);
        this.m_listSlotWareData = (int[]) bb_std_lang.resize(this.m_listSlotWareData, this.m_SlotCount, int.class);
        this.m_listSlotWareMoveAll = (boolean[]) bb_std_lang.resize(this.m_listSlotWareMoveAll, this.m_SlotCount, boolean.class);
        return 0;
    }

    /**
     * Sets the starting slot count, the upgrade ceiling and the per-slot content, and zeroes the
     * reserved count. It also creates the list object that p_GetStockList later fills.
     */
    public final void p_Init4(int t_maxSlots, int t_maxSlots2, int t_maxContent) {
        this.m_SlotRootCount = t_maxSlots;
        this.m_SlotMaxCount = t_maxSlots2;
        this.m_SlotMaxContent = t_maxContent;
        this.m_SlotReserved = 0;
        this.m_StockList = new c_TStockList().m_TStockList_new();
        p_RefreshStock(this.m_SlotRootCount);
    }

    /**
     * Factory for an ordinary stock. It starts with t_startInventory slots, may grow to
     * t_startInventory2 through upgrades, and holds t_startStacksize per slot.
     */
    public static c_TStock m_CreateStock(int t_startInventory, int t_startInventory2, int t_startStacksize, String t_name, String t_gfx) {
        c_TStock t_newStock = new c_TStock().m_TStock_new();
        t_newStock.p_Init4(t_startInventory, t_startInventory2, t_startStacksize);
        t_newStock.m_StockHeadID = t_name;
        t_newStock.m_StockHeadGFX = t_gfx;
        return t_newStock;
    }

    /**
     * Accepts only wares of type 10, whose values 1 and 2 give the slot count and per-slot
     * content. For example, with 4 slots, content 50 and ceiling 8, an upgrade to 6/50 is applied,
     * while 9/60 (over the ceiling) and 6/40 (less content) are rejected. Equal values are
     * accepted, and a value of -1 rejects the upgrade.
     */
    public final boolean p_UpgradeStock(c_TWareTemplate t_Ware) {
        boolean t_confmOK = false;
        int t_slots = 0;
        int t_content = 0;
        if (t_Ware.m_WareType == 10) {
            t_confmOK = true;
            t_slots = t_Ware.p_GetValue(1);
            t_content = t_Ware.p_GetValue(2);
            if ((t_slots == -1) || (t_content == -1)) {
                t_confmOK = false;
            } else {
                if (t_slots < this.m_SlotCount) {
                    t_confmOK = false;
                }
                if (t_content < this.m_SlotMaxContent) {
                    t_confmOK = false;
                }
                if (t_slots > this.m_SlotMaxCount) {
                    t_confmOK = false;
                }
            }
        }
        if (t_confmOK) {
            this.m_SlotMaxContent = t_content;
            p_RefreshStock(t_slots);
        }
        return t_confmOK;
    }

    /**
     * Sets m_WareEnum to the template for t_ware in every mode, even when the result is false.
     */
    public final boolean p_IsProductAllowed(int t_ware) {
        boolean t_allow = true;
        this.m_WareEnum = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(t_ware);
        if (this.m_AllowMode == 2) {
            // An empty group list means no restriction in group mode.
            if (this.m_AllowedCount <= 0) {
                return t_allow;
            }
            t_allow = false;
            // In group mode a ware without a template is rejected. The other modes do not look at
            // the template.
            if (this.m_WareEnum != null) {
                for (int t_loop = 0; t_loop <= this.m_AllowedCount - 1; t_loop = t_loop + 1) {
                    if (this.m_AllowedProductGroup[t_loop] == this.m_WareEnum.m_WareType) {
                        return true;
                    }
                }
                return t_allow;
            }
            return t_allow;
        } else {
            if (this.m_AllowMode == 1) {
                t_allow = bb_worlddata.g_GameManager.m_GameSimulation.p_IsWareOnSellList(t_ware, this.m_AllowShop);
            }
            return t_allow;
        }
    }

    /**
     * Returns how much of t_sum would fit without changing any slot. It returns t_sum as soon as
     * the capacity found reaches it, the smaller total otherwise, and -1 when the ware is not
     * allowed or has no template. For example, with content 50, slots [this ware at 30, empty,
     * other ware at 10] and t_sum 60 of a stackable ware: slot 0 gives 20 and slot 1 gives 50, so
     * the total of 70 reaches 60 and 60 is returned.
     */
    public final int p_GetAddableSum(int t_ware, int t_sum) {
        if (p_IsProductAllowed(t_ware)) {
            if (this.m_WareEnum != null) {
                this.m_MaxWareAdd = 0;
                this.m_EnumID = 0;
                while (this.m_EnumID <= this.m_SlotCount - 1) {
                    if (this.m_listSlotWareID[this.m_EnumID] == t_ware) {
                        // A slot already holding the ware can take up to its cap. That cap is the
                        // slot limit in limit stocks, m_SlotMaxContent for stackable wares, and
                        // the ware's stack sum for non-stackable ones.
                        if (this.m_WareEnum.m_WareStackable) {
                            if (this.m_StockUsedLimit) {
                                if (this.m_listSlotSum[this.m_EnumID] < this.m_listSlotLimit[this.m_EnumID]) {
                                    this.m_MaxWareAdd += this.m_listSlotLimit[this.m_EnumID] - this.m_listSlotSum[this.m_EnumID];
                                }
                            } else if (this.m_listSlotSum[this.m_EnumID] < this.m_SlotMaxContent) {
                                this.m_MaxWareAdd += this.m_SlotMaxContent - this.m_listSlotSum[this.m_EnumID];
                            }
                        } else {
                            if (this.m_listSlotSum[this.m_EnumID] < this.m_WareEnum.m_WareStackSum) {
                                this.m_MaxWareAdd += this.m_WareEnum.m_WareStackSum - this.m_listSlotSum[this.m_EnumID];
                            }
                        }
                    } else if (this.m_listSlotSum[this.m_EnumID] == 0 && !this.m_StockUsedLimit) {
                        if (this.m_WareEnum.m_WareStackable) {
                            if (!this.m_StockUsedLimit) {
                                this.m_MaxWareAdd += this.m_SlotMaxContent;
                            }
                        } else {
                            this.m_MaxWareAdd += this.m_WareEnum.m_WareStackSum;
                        }
                    }
                    // Checked after every slot, so the scan stops as soon as enough room is found.
                    if (this.m_MaxWareAdd >= t_sum) {
                        return t_sum;
                    }
                    this.m_EnumID += 1;
                }
                return this.m_MaxWareAdd;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Puts t_sum of the ware into slots in index order. It tops up slots that already hold the
     * ware, fills empty slots, and carries any overflow on to the next slot. It returns true once
     * nothing is left, and false if an amount remains after the last slot or the ware is rejected.
     */
    public final boolean p_AddWareToStock(c_TWareTemplate t_enumWare, int t_sum, int t_wareData) {
        boolean t_success = false;
        int t_Rest = t_sum;
        if (t_Rest != -1 && t_enumWare != null) {
            // also sets m_WareEnum, whose stack settings are used below
            if (p_IsProductAllowed(t_enumWare.m_ID)) {
                this.m_EnumID2 = 0;
                while (this.m_EnumID2 <= this.m_SlotCount - 1) {
                    // In limit stocks the slot's limit stands in for m_SlotMaxContent for this one
                    // slot, and is set back to -1 at the end of the iteration.
                    if (this.m_StockUsedLimit) {
                        this.m_SlotMaxContent = this.m_listSlotLimit[this.m_EnumID2];
                    }
                    if (this.m_listSlotWareID[this.m_EnumID2] == t_enumWare.m_ID) {
                        if (this.m_WareEnum.m_WareStackable) {
                            // A slot that is already full is skipped, and t_Rest carries on
                            // unchanged.
                            if (this.m_SlotMaxContent - this.m_listSlotSum[this.m_EnumID2] > 0) {
                                this.m_listSlotSum[this.m_EnumID2] += t_Rest;
                                this.m_listSlotMax[this.m_EnumID2] = this.m_SlotMaxContent;
                                this.m_listSlotWareMoveAll[this.m_EnumID2] = false;
                                if (this.m_listSlotSum[this.m_EnumID2] > this.m_SlotMaxContent) {
                                    // For example, with content 50, a slot holding 40 and t_Rest
                                    // 25: the slot reaches 65, is clamped to 50, and 15 carries
                                    // on.
                                    t_Rest = this.m_listSlotSum[this.m_EnumID2] - this.m_SlotMaxContent;
                                    this.m_listSlotSum[this.m_EnumID2] = this.m_SlotMaxContent;
                                } else {
                                    t_Rest = 0;
                                }
                            }
                        } else {
                            if (this.m_WareEnum.m_WareStackSum - this.m_listSlotSum[this.m_EnumID2] > 0) {
                                if (this.m_WareEnum.m_WareStackSum > 1) {
                                    this.m_listSlotWareMoveAll[this.m_EnumID2] = true;
                                } else {
                                    this.m_listSlotWareMoveAll[this.m_EnumID2] = false;
                                }
                                this.m_listSlotSum[this.m_EnumID2] += t_Rest;
                                this.m_listSlotMax[this.m_EnumID2] = this.m_WareEnum.m_WareStackSum;
                                if (this.m_listSlotSum[this.m_EnumID2] > this.m_WareEnum.m_WareStackSum) {
                                    t_Rest = this.m_listSlotSum[this.m_EnumID2] - this.m_WareEnum.m_WareStackSum;
                                    this.m_listSlotSum[this.m_EnumID2] = this.m_WareEnum.m_WareStackSum;
                                } else {
                                    t_Rest = 0;
                                }
                            }
                        }
                    } else if (this.m_listSlotSum[this.m_EnumID2] == 0 && !this.m_StockUsedLimit) {
                        // A new ware takes a slot with a zero amount and records its ware id and
                        // data there. Limit stocks never claim empty slots.
                        if (this.m_WareEnum.m_WareStackable) {
                            this.m_listSlotSum[this.m_EnumID2] = t_Rest;
                            this.m_listSlotWareID[this.m_EnumID2] = t_enumWare.m_ID;
                            this.m_listSlotWareData[this.m_EnumID2] = t_wareData;
                            this.m_listSlotMax[this.m_EnumID2] = this.m_SlotMaxContent;
                            this.m_listSlotWareMoveAll[this.m_EnumID2] = false;
                            if (this.m_listSlotSum[this.m_EnumID2] > this.m_SlotMaxContent) {
                                t_Rest = this.m_listSlotSum[this.m_EnumID2] - this.m_SlotMaxContent;
                                this.m_listSlotSum[this.m_EnumID2] = this.m_SlotMaxContent;
                            } else {
                                t_Rest = 0;
                            }
                            // Claiming an empty slot counts it as reserved, so the following empty
                            // slot is the next one claimed.
                            this.m_SlotReserved += 1;
                        } else {
                            if (this.m_WareEnum.m_WareStackSum > 1) {
                                this.m_listSlotWareMoveAll[this.m_EnumID2] = true;
                            } else {
                                this.m_listSlotWareMoveAll[this.m_EnumID2] = false;
                            }
                            this.m_listSlotSum[this.m_EnumID2] = t_Rest;
                            this.m_listSlotWareID[this.m_EnumID2] = t_enumWare.m_ID;
                            this.m_listSlotWareData[this.m_EnumID2] = t_wareData;
                            this.m_listSlotMax[this.m_EnumID2] = this.m_WareEnum.m_WareStackSum;
                            if (this.m_listSlotSum[this.m_EnumID2] > this.m_WareEnum.m_WareStackSum) {
                                t_Rest = this.m_listSlotSum[this.m_EnumID2] - this.m_WareEnum.m_WareStackSum;
                                this.m_listSlotSum[this.m_EnumID2] = this.m_WareEnum.m_WareStackSum;
                            } else {
                                t_Rest = 0;
                            }
                            this.m_SlotReserved += 1;
                        }
                    }
                    if (this.m_StockUsedLimit) {
                        this.m_SlotMaxContent = -1;
                    }
                    // Checked after each slot, so adding stops at the first slot that absorbs the
                    // remainder.
                    if (t_Rest <= 0) {
                        return true;
                    }
                    this.m_EnumID2 += 1;
                }
            }
        }
        return t_success;
    }

    /**
     * Resets m_WareSum and passes the template found by p_IsProductAllowed on to p_AddWareToStock,
     * which checks allowance again. Returns true when the ware is allowed and has a template.
     */
    public final boolean p_AddWare(int t_ware, int t_sum, int t_wareData) {
        boolean t_success = false;
        if (p_IsProductAllowed(t_ware)) {
            if (this.m_WareEnum != null) {
                this.m_WareSum = 0;
                p_AddWareToStock(this.m_WareEnum, t_sum, t_wareData);
                t_success = true;
            }
        }
        return t_success;
    }

    /**
     * Switches to sell-list mode. Later checks ask the game simulation whether the ware is on shop
     * t_shop's sell list.
     */
    public final void p_AllowProductsBySellList(int t_shop) {
        this.m_AllowMode = 1;
        this.m_AllowShop = t_shop;
    }

    /**
     * Only grows the slot count, and only up to m_SlotMaxCount. For example, with 4 slots and
     * ceiling 8, a request for 6 applies, while 3 and 9 are ignored.
     */
    public final void p_UpgradeSlotCount(int t_slotCount) {
        if (t_slotCount > this.m_SlotCount) {
            if (t_slotCount <= this.m_SlotMaxCount) {
                p_RefreshStock(t_slotCount);
            }
        }
    }

    /**
     * Only raises the per-slot content. A lower value is ignored.
     */
    public final void p_UpgradeSlotMaxContent(int t_maxContent) {
        if (t_maxContent > this.m_SlotMaxContent) {
            this.m_SlotMaxContent = t_maxContent;
        }
    }

    /**
     * Reads slot children in document order into slots 0..m_SlotCount-1; extra children are
     * skipped. Attributes that are missing read as 0, except data, which reads as -1.
     * m_SlotReserved is only ever raised here. A null node returns false.
     */
    public final boolean p_OnLoad(c_XMLNode t_StockNode) {
        boolean t_success = false;
        if (t_StockNode != null) {
            c_XMLNode t_slotNode = t_StockNode.p_GetChild2("slot");
            int t_count = 0;
            // The loop ends at the first sibling that is not valid.
            while (t_slotNode.m_valid) {
                if (t_count < this.m_SlotCount) {
                    t_count += 1;
                    this.m_listSlotSum[t_count - 1] = t_slotNode.p_GetAttribute3("sum", 0);
                    this.m_listSlotWareID[t_count - 1] = t_slotNode.p_GetAttribute3("ware", 0);
                    this.m_listSlotWareData[t_count - 1] = t_slotNode.p_GetAttribute3("data", -1);
                    this.m_listSlotLimit[t_count - 1] = t_slotNode.p_GetAttribute3("limit", 0);
                    // The shown maximum is not saved, so it is reset to the current per-slot
                    // content.
                    this.m_listSlotMax[t_count - 1] = this.m_SlotMaxContent;
                    if (t_slotNode.p_GetAttribute3("all", 0) == 1) {
                        this.m_listSlotWareMoveAll[t_count - 1] = true;
                    } else {
                        this.m_listSlotWareMoveAll[t_count - 1] = false;
                    }
                }
                t_slotNode = t_slotNode.p_GetNextSibling("");
            }
            // The reserved count is not lowered here, so a higher existing count is kept.
            if (this.m_SlotReserved < t_count) {
                this.m_SlotReserved = t_count;
            }
            t_success = true;
        }
        return t_success;
    }

    /**
     * Factory for a stock with zero slots, which grows by one bound slot per call to
     * p_AddSingleSlotWithLimit. Content -1 signals that per-slot limits apply, and the ceiling is
     * 6 slots.
     */
    public static c_TStock m_CreateStockWithLimit(String t_name, String t_gfx) {
        c_TStock t_newStock = new c_TStock().m_TStock_new();
        t_newStock.m_StockUsedLimit = true;
        t_newStock.m_StockHeadID = t_name;
        t_newStock.m_StockHeadGFX = t_gfx;
        t_newStock.p_Init4(0, 6, -1);
        return t_newStock;
    }

    /**
     * Appends one slot already bound to t_wareID, with limit t_count and amount 0. The slot is
     * counted as reserved at once, so saving and p_GetStockList include it while it is still
     * empty. This is not checked against m_SlotMaxCount.
     */
    public final void p_AddSingleSlotWithLimit(int t_wareID, int t_count) {
        this.m_SlotCount += 1;
        this.m_SlotReserved += 1;
        this.m_listSlotSum = (int[]) bb_std_lang.resize(this.m_listSlotSum, this.m_SlotCount, int.class);
        this.m_listSlotWareID = (int[]) bb_std_lang.resize(this.m_listSlotWareID, this.m_SlotCount, int.class);
        this.m_listSlotLimit = (int[]) bb_std_lang.resize(this.m_listSlotLimit, this.m_SlotCount, int.class);
        this.m_listSlotMax = (int[]) bb_std_lang.resize(this.m_listSlotMax, this.m_SlotCount, int.class);
        this.m_listSlotWareData = (int[]) bb_std_lang.resize(this.m_listSlotWareData, this.m_SlotCount, int.class);
        this.m_listSlotWareMoveAll = (boolean[]) bb_std_lang.resize(this.m_listSlotWareMoveAll, this.m_SlotCount, boolean.class);
        this.m_listSlotSum[this.m_SlotCount - 1] = 0;
        this.m_listSlotWareID[this.m_SlotCount - 1] = t_wareID;
        this.m_listSlotLimit[this.m_SlotCount - 1] = t_count;
        this.m_listSlotMax[this.m_SlotCount - 1] = -1;
        this.m_listSlotWareData[this.m_SlotCount - 1] = 0;
        this.m_listSlotWareMoveAll[this.m_SlotCount - 1] = false;
    }

    /**
     * Stores any index up to m_SlotCount as it is. It receives 0-based indices from
     * p_SelectSlotById.
     */
    public final void p_SelectSlot(int t_slot) {
        if (t_slot <= this.m_SlotCount) {
            this.m_SlotSelected = t_slot;
        }
    }

    /**
     * Selects the first slot holding the ware and returns 1. Returns 0 when the ware is not found
     * or the id is -1, and the selection is then left unchanged.
     */
    public final int p_SelectSlotById(int t_wareID) {
        if (t_wareID == -1) {
            return 0;
        }
        this.m_EnumID = 0;
        while (this.m_EnumID <= this.m_SlotCount - 1) {
            if (this.m_listSlotWareID[this.m_EnumID] == t_wareID) {
                p_SelectSlot(this.m_EnumID);
                return 1;
            }
            this.m_EnumID += 1;
        }
        return 0;
    }

    /**
     * Returns -1 when nothing is selected. A selected slot without data also holds -1.
     */
    public final int p_GetSelectedSlotData() {
        if (this.m_SlotSelected < 0) {
            return -1;
        } else {
            return this.m_listSlotWareData[this.m_SlotSelected];
        }
    }

    public final int p_GetSelectedSlotSum() {
        if (this.m_SlotSelected < 0) {
            return -1;
        } else {
            return this.m_listSlotSum[this.m_SlotSelected];
        }
    }

    /**
     * Totals the amounts of this ware across all active slots, not only the reserved ones.
     */
    public final int p_SearchForWare(int t_wareID) {
        int t_sum = 0;
        this.m_EnumID = 0;
        while (this.m_EnumID <= this.m_SlotCount - 1) {
            if (this.m_listSlotWareID[this.m_EnumID] == t_wareID) {
                t_sum += this.m_listSlotSum[this.m_EnumID];
            }
            this.m_EnumID += 1;
        }
        return t_sum;
    }

    /**
     * Returns a new array with the ware ids of the first m_SlotReserved slots, or an empty array
     * when none are reserved.
     */
    public final int[] p_GetStockWareIds() {
        int[] t_idList = bb_std_lang.emptyIntArray;
        if (this.m_SlotReserved > 0) {
            t_idList = (int[]) bb_std_lang.resize(t_idList, this.m_SlotReserved, int.class);
            int[] t_loop = (int[]) t_idList;
            for (int t_loop2 = 0; t_loop2 <= this.m_SlotReserved - 1; t_loop2 = t_loop2 + 1) {
                t_loop[t_loop2] = this.m_listSlotWareID[t_loop2];
            }
        }
        return t_idList;
    }

    /**
     * Clears every reserved slot and sets m_SlotReserved to 0. When t_withWareManager is true,
     * each occupied slot's amount is first removed from the game ware manager. Ware data and the
     * selection are not touched.
     */
    public final void p_ResetStock(boolean t_withWareManager) {
        if (this.m_SlotReserved > 0) {
            for (int t_i = 0; t_i <= this.m_SlotReserved - 1; t_i = t_i + 1) {
                if (t_withWareManager) {
                    if (this.m_listSlotSum[t_i] > 0) {
                        if (this.m_listSlotWareID[t_i] != -1) {
                            bb_worlddata.g_GameManager.m_GameWareManager.p_RemoveWare(this.m_listSlotWareID[t_i], this.m_listSlotSum[t_i]);
                        }
                    }
                }
                this.m_listSlotSum[t_i] = 0;
                this.m_listSlotMax[t_i] = this.m_SlotMaxContent;
                this.m_listSlotWareID[t_i] = 0;
                this.m_listSlotWareMoveAll[t_i] = false;
                this.m_listSlotLimit[t_i] = 0;
            }
            this.m_SlotReserved = 0;
        }
    }

    /**
     * Fills and returns the one list object created in p_Init4, so each call overwrites the
     * contents seen by earlier callers. Its arrays are sized to m_SlotReserved.
     */
    public final c_TStockList p_GetStockList() {
        this.m_StockList.m_Sum = this.m_SlotReserved;
        this.m_StockList.m_StockSlotCount = this.m_SlotCount;
        this.m_StockList.m_Selected = this.m_SlotSelected;
        this.m_StockList.m_WareID = (int[]) bb_std_lang.resize(this.m_StockList.m_WareID, this.m_SlotReserved, int.class);
        this.m_StockList.m_WareSum = (int[]) bb_std_lang.resize(this.m_StockList.m_WareSum, this.m_SlotReserved, int.class);
        this.m_StockList.m_WareMaxSum = (int[]) bb_std_lang.resize(this.m_StockList.m_WareMaxSum, this.m_SlotReserved, int.class);
        this.m_StockList.m_WareSumLimit = (int[]) bb_std_lang.resize(this.m_StockList.m_WareSumLimit, this.m_SlotReserved, int.class);
        this.m_StockList.m_WareData = (int[]) bb_std_lang.resize(this.m_StockList.m_WareData, this.m_SlotReserved, int.class);
        this.m_StockList.m_WareMoveAll = (boolean[]) bb_std_lang.resize(this.m_StockList.m_WareMoveAll, this.m_SlotReserved, boolean.class);
        for (int t_i = 0; t_i <= this.m_SlotReserved - 1; t_i = t_i + 1) {
            this.m_StockList.m_WareID[t_i] = this.m_listSlotWareID[t_i];
            this.m_StockList.m_WareSum[t_i] = this.m_listSlotSum[t_i];
            this.m_StockList.m_WareMaxSum[t_i] = this.m_listSlotMax[t_i];
            this.m_StockList.m_WareSumLimit[t_i] = this.m_listSlotLimit[t_i];
            this.m_StockList.m_WareData[t_i] = this.m_listSlotWareData[t_i];
            this.m_StockList.m_WareMoveAll[t_i] = this.m_listSlotWareMoveAll[t_i];
        }
        return this.m_StockList;
    }

    /**
     * True only when there is at least one slot and every slot's amount has reached its limit. For
     * example, limits 10 and 5 with amounts 10 and 4 give false.
     */
    public final boolean p_AreAllSlotsFull() {
        boolean t_allFull = false;
        if (this.m_SlotCount > 0) {
            this.m_EnumID = 0;
            while (this.m_EnumID <= this.m_SlotCount - 1) {
                if (this.m_listSlotSum[this.m_EnumID] < this.m_listSlotLimit[this.m_EnumID]) {
                    return t_allFull;
                }
                this.m_EnumID += 1;
            }
            t_allFull = true;
        }
        return t_allFull;
    }

    /**
     * Clears the selection once it points past m_SlotCount.
     */
    public final void p_CheckSelectedSlot() {
        if (this.m_SlotSelected != -1) {
            if (this.m_SlotSelected > this.m_SlotCount) {
                this.m_SlotSelected = -1;
            }
        }
    }

    // t_Slot is 1-based; an emptied slot is filled with the last reserved slot
    public final int p_RemoveWareFromSlot(int t_Slot, int t_Sum) {
        // Returns -1 when the slot is past m_SlotCount or already empty, and 1 otherwise.
        int t_RSum = 1;
        boolean t_jobDone = false;
        int t_isSlot = t_Slot - 1;
        // t_Slot must be at least 1, because the amount is read at index t_Slot - 1.
        if (t_isSlot + 1 > this.m_SlotCount || this.m_listSlotSum[t_isSlot] <= 0) {
            t_RSum = -1;
        } else {
            // A t_Sum of -1 empties the slot whatever it holds. A larger amount than the slot
            // holds is clamped to 0.
            if (t_Sum == -1) {
                this.m_listSlotSum[t_isSlot] = 0;
                t_jobDone = true;
            } else {
                this.m_listSlotSum[t_isSlot] -= t_Sum;
                if (this.m_listSlotSum[t_isSlot] <= 0) {
                    this.m_listSlotSum[t_isSlot] = 0;
                    t_jobDone = true;
                }
            }
            if (t_jobDone) {
                // For example, with 3 reserved slots, emptying slot 1 copies index 2 into index 0,
                // clears index 2 and leaves 2 reserved. If the emptied slot is the last reserved
                // one, only its ware id is cleared.
                if (t_isSlot + 1 < this.m_SlotReserved) {
                    this.m_listSlotSum[t_isSlot] = this.m_listSlotSum[this.m_SlotReserved - 1];
                    this.m_listSlotMax[t_isSlot] = this.m_listSlotMax[this.m_SlotReserved - 1];
                    this.m_listSlotWareID[t_isSlot] = this.m_listSlotWareID[this.m_SlotReserved - 1];
                    this.m_listSlotWareData[t_isSlot] = this.m_listSlotWareData[this.m_SlotReserved - 1];
                    this.m_listSlotWareMoveAll[t_isSlot] = this.m_listSlotWareMoveAll[this.m_SlotReserved - 1];
                    this.m_listSlotWareMoveAll[this.m_SlotReserved - 1] = false;
                    this.m_listSlotSum[this.m_SlotReserved - 1] = 0;
                    this.m_listSlotWareID[this.m_SlotReserved - 1] = 0;
                    this.m_listSlotWareData[this.m_SlotReserved - 1] = -1;
                    this.m_listSlotMax[this.m_SlotReserved - 1] = this.m_SlotMaxContent;
                } else {
                    this.m_listSlotWareID[t_isSlot] = 0;
                }
                // The reserved count drops in both cases, after which a selection past m_SlotCount
                // is cleared.
                this.m_SlotReserved -= 1;
                p_CheckSelectedSlot();
            }
        }
        return t_RSum;
    }

    public final int p_GetFreeSlots() {
        int t_Slots = this.m_SlotCount - this.m_SlotReserved;
        return t_Slots;
    }

    /**
     * Returns the 1-based slot number of the first slot holding the ware, matching
     * p_RemoveWareFromSlot, or -1 when the ware is absent.
     */
    public final int p_FindSlotWithWare(int t_ware) {
        this.m_EnumID = 0;
        while (this.m_EnumID <= this.m_SlotCount - 1) {
            if (this.m_listSlotWareID[this.m_EnumID] == t_ware) {
                return this.m_EnumID + 1;
            }
            this.m_EnumID += 1;
        }
        return -1;
    }

    /**
     * Uses a local cursor instead of m_EnumID, and sums the amounts of all active slots.
     */
    public final int p_GetStockWareSum() {
        int t_SlotSum = 0;
        int t_enumID = 0;
        while (t_enumID <= this.m_SlotCount - 1) {
            t_SlotSum += this.m_listSlotSum[t_enumID];
            t_enumID += 1;
        }
        return t_SlotSum;
    }

    /**
     * Returns the percent of capacity in use, truncated. Capacity per slot is m_SlotMaxContent, or
     * the slot's limit when that is -1. For example, 3 slots with content 50 holding 50, 20 and 0
     * give 70 of 150, which is 46. Equal totals return 100 directly, which also covers a stock
     * with no slots.
     */
    public final int p_GetSlotCapacity() {
        int t_slotFull = 0;
        int t_slotSum = 0;
        int t_Percent = 0;
        this.m_EnumID = 0;
        while (this.m_EnumID <= this.m_SlotCount - 1) {
            if (this.m_SlotMaxContent != -1) {
                t_slotSum += this.m_SlotMaxContent;
            } else {
                t_slotSum += this.m_listSlotLimit[this.m_EnumID];
            }
            t_slotFull += this.m_listSlotSum[this.m_EnumID];
            this.m_EnumID += 1;
        }
        if (t_slotSum == t_slotFull) {
            t_Percent = 100;
        } else {
            t_Percent = (int) ((float) 100 * (((float) t_slotFull / (float) t_slotSum)));
        }
        return t_Percent;
    }

    /**
     * Looks up the localized text for the head id in the "game" word group. An empty id gives an
     * empty string without a lookup.
     */
    public final String p_GetStockHeadString() {
        if (this.m_StockHeadID.compareTo("") != 0) {
            return bb_gameconfig.g_GameEngine.p_GetWord("game", this.m_StockHeadID, "");
        } else {
            return "";
        }
    }

    /**
     * Fetches the head graphic by its name from the global graphics list.
     */
    public final c_Image p_GetStockHeadImage() {
        return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(this.m_StockHeadGFX);
    }
}
