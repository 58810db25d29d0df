/*
 * Tracks the player's orders in three parts: the set of resolved order ids, one pending order
 * being previewed (m_TmpOrderID, m_TmpOrderStock), and one current order whose state is -1 (none),
 * 1 (running) or 2 (finished). p_CreateStock builds the pending stock from a template, and
 * p_EnableOrder moves it into the current slot. p_OnDailyUpdate finishes a running order once its
 * stock is full, and p_UnlockOrder then records it as resolved and clears the current slot.
 * p_RefreshOrderList rebuilds the visible c_TOrderList from templates whose prerequisites are
 * resolved. p_OnSave and p_OnLoad write and read the resolved ids and the current order as XML
 * text.
 */
package com.valberen.megafarmer;

class c_TOrderManager {
    /**
     * Used as a set of order ids: every insert stores 1, and only key presence is ever checked.
     */
    c_IntMap2 m_ResolvedOrder = new c_IntMap2().m_IntMap_new();
    int m_CurrentOrderState = 0;
    int m_CurrentOrderID = 0;
    int m_CurrentOrderProgress = 0;
    c_TStock m_CurrentOrderStock = null;
    c_TOrderTemplate m_OrderTmp = null;
    c_TStock m_TmpOrderStock = null;
    int m_TmpOrderID = 0;
    /**
     * A loop counter shared by p_CreateStock, p_GetOrderListAsData and p_GetOrderStockAsList, so
     * these must not run interleaved.
     */
    int m_enumID = 0;
    c_TOrderList m_OrderList = null;

    c_TOrderManager() {
    }

    public final String p_GetResolvedAsString() {
        String l_data = "";
        // For example, ids 3 and 7 enumerated in that order build "3,7,", and the replace then
        // yields "3,7". With no ids the result stays empty.
        if (this.m_ResolvedOrder.p_Count() > 0) {
            c_KeyEnumerator2 l_keys = this.m_ResolvedOrder.p_Keys().p_ObjectEnumerator();
            while (l_keys.p_HasNext()) {
                int l_ID = l_keys.p_NextObject();
                l_data = l_data + String.valueOf(l_ID) + ",";
            }
            // drop the trailing comma
            l_data = bb_std_lang.replace(l_data + "#", ",#", "");
        }
        return l_data;
    }

    public final String p_GetCurrentOrderAsString() {
        String l_data = "";
        // Only a running (1) or finished (2) order is written. In state -1 this returns empty, and
        // p_OnSave writes just a blank line in its place.
        if (this.m_CurrentOrderState == 1 || this.m_CurrentOrderState == 2) {
            l_data = l_data + "\t\t<subdata id=\"current\" state=\"" + String.valueOf(this.m_CurrentOrderState) + "\" order=\"" + String.valueOf(this.m_CurrentOrderID) + "\" p=\"" + String.valueOf(this.m_CurrentOrderProgress) + "\" >\n";
            // The stock's own save text is nested inside this subdata element, and p_OnLoad passes
            // its "obj" child back to the stock.
            l_data = l_data + this.m_CurrentOrderStock.p_OnSave3("order", "obj", "id=\"stock\"", "\t\t\t") + "\n";
            l_data = l_data + "\t\t</subdata>";
        }
        return l_data;
    }

    public final String p_OnSave() {
        String l_data = "\t<data id=\"order\">\n";
        // The resolved ids go in as comma-separated text content, matching the split on "," in
        // p_OnLoad.
        l_data = l_data + "\t\t<subdata id=\"resolved\">" + p_GetResolvedAsString() + "</subdata>\n";
        l_data = l_data + p_GetCurrentOrderAsString() + "\n";
        return l_data + "\t</data>";
    }

    /**
     * Clears the resolved set and the current and pending order.
     */
    public final void p_Reset() {
        if (this.m_ResolvedOrder != null) {
            this.m_ResolvedOrder.p_Clear();
        }
        p_DisableOrder();
        // -1 marks that no order is pending, the same value p_EnableOrder leaves behind.
        this.m_TmpOrderID = -1;
        this.m_TmpOrderStock = null;
    }

    public final void p_UnlockStart(int r_ID) {
        // Adds an id to the resolved set without touching the current order, unlike p_UnlockOrder.
        this.m_ResolvedOrder.p_Add10(r_ID, 1);
    }

    public final int p_CreateStock(int r_ID) {
        // The template is kept in m_OrderTmp, a field that p_GetCurrentOrderImage and
        // p_GetOrderTrophyAsList also overwrite.
        this.m_OrderTmp = bb_worlddata.g_GameManager.m_GameTemplate.p_GetOrderTemplateById(r_ID);
        if (this.m_OrderTmp == null) {
            // For an unknown id, the pending id and stock are left unchanged.
            bb_std_lang.print("ORDER ERROR");
        } else {
            // A fresh stock replaces any earlier pending one. Only conditions of type 1 add a
            // slot, using the condition id and value as the slot's id and limit. For example,
            // conditions (type 1, id 4, val 10) and (type 2, id 6, val 3) give one slot for id 4
            // limited to 10.
            this.m_TmpOrderStock = c_TStock.m_CreateStockWithLimit("", "");
            this.m_TmpOrderID = r_ID;
            this.m_enumID = 1;
            while (this.m_enumID <= this.m_OrderTmp.m_ConditionSum) {
                int l_Type = this.m_OrderTmp.m_ConditionTYPE[this.m_enumID - 1];
                if (l_Type == 1) {
                    this.m_TmpOrderStock.p_AddSingleSlotWithLimit(this.m_OrderTmp.m_ConditionID[this.m_enumID - 1], this.m_OrderTmp.m_ConditionVAL[this.m_enumID - 1]);
                }
                this.m_enumID++;
            }
        }
        // Always returns 0, so callers check m_TmpOrderStock to learn whether a stock was built.
        return 0;
    }

    public final boolean p_OnLoad(c_XMLNode r_LoadData) {
        boolean l_erg = false;
        if (r_LoadData != null) {
            c_XMLNode l_ChildData = r_LoadData.p_GetChild2("subdata");
            String[] l_NodeList = bb_std_lang.emptyStringArray;
            // Walks every subdata sibling until a node reports invalid. Ids other than "resolved"
            // and "current" are skipped.
            while (l_ChildData.m_valid) {
                String l_Dataid = l_ChildData.p_GetAttribute5("id", "");
                if (l_Dataid.compareTo("resolved") == 0) {
                    // An empty value, as saved when nothing is resolved, adds nothing. Otherwise
                    // each comma-separated piece is trimmed and parsed as an int.
                    if (l_ChildData.m_value.compareTo("") != 0) {
                        l_NodeList = bb_std_lang.split(l_ChildData.m_value, ",");
                        if (bb_std_lang.length(l_NodeList) > 0) {
                            for (String l_Node : l_NodeList) {
                                this.m_ResolvedOrder.p_Add10(Integer.parseInt(l_Node.trim()), 1);
                            }
                        }
                    }
                } else if (l_Dataid.compareTo("current") == 0) {
                    // Missing attributes default to state -1, order -1 and progress 0.
                    this.m_CurrentOrderState = l_ChildData.p_GetAttribute3("state", -1);
                    this.m_CurrentOrderID = l_ChildData.p_GetAttribute3("order", -1);
                    this.m_CurrentOrderProgress = l_ChildData.p_GetAttribute3("p", 0);
                    // The stock's slots and limits are rebuilt from the order template through the
                    // pending fields, and the saved "obj" child is then loaded into that stock.
                    p_CreateStock(this.m_CurrentOrderID);
                    if (this.m_TmpOrderStock != null) {
                        this.m_CurrentOrderStock = this.m_TmpOrderStock;
                        this.m_CurrentOrderStock.p_OnLoad(l_ChildData.p_GetChild2("obj"));
                    }
                    // Loading borrowed the pending fields, so they are cleared here to leave no
                    // pending order.
                    this.m_TmpOrderID = -1;
                    this.m_TmpOrderStock = null;
                }
                l_ChildData = l_ChildData.p_GetNextSibling("");
            }
            // Returns true whenever a node was given, even if no subdata matched; only null input
            // gives false.
            l_erg = true;
        }
        return l_erg;
    }

    public final void p_FinishOrder() {
        // Only a running order can finish. Its stock is reset with false, and the state moves to 2
        // to await p_UnlockOrder.
        if (this.m_CurrentOrderState == 1) {
            this.m_CurrentOrderState = 2;
            this.m_CurrentOrderStock.p_ResetStock(false);
            if (bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()) {
                bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3, 6, -1);
            }
        }
    }

    public final int p_OnDailyUpdate() {
        // When g_EnableOrderCheat is set, a running order finishes however full its slots are.
        if (this.m_CurrentOrderState == 1 && (this.m_CurrentOrderStock.p_AreAllSlotsFull() || bb_worlddata.g_EnableOrderCheat)) {
            p_FinishOrder();
        }
        return 0;
    }

    /**
     * Must be called after construction: it sets the state to -1 and creates the order list that
     * p_RefreshOrderList and p_GetOrderListAsData use.
     */
    public final c_TOrderManager m_TOrderManager_new() {
        this.m_CurrentOrderState = -1;
        this.m_CurrentOrderProgress = 0;
        this.m_OrderList = new c_TOrderList().m_TOrderList_new();
        return this;
    }

    public final boolean p_CheckResolved(int[] r_List) {
        // An empty list counts as all resolved.
        for (int l_i = 0; l_i < bb_std_lang.length(r_List); l_i++) {
            if (!this.m_ResolvedOrder.p_Contains(r_List[l_i])) {
                return false;
            }
        }
        return true;
    }

    public final void p_RefreshOrderList() {
        this.m_OrderList.p_Reset();
        for (int l_i = 0; l_i <= bb_worlddata.g_GameManager.m_GameTemplate.m_tmpOrderCount - 1; l_i++) {
            c_TOrderTemplate l_Orders = bb_worlddata.g_GameManager.m_GameTemplate.m_tmpOrder[l_i];
            // An order is listed when its template exists, it is not yet resolved, and it either
            // needs no prerequisites or all its m_NeedResolvedOrderID ids are resolved. For
            // example, template 9 needing ids 2 and 3, with only 2 resolved, is skipped.
            if (l_Orders != null && !this.m_ResolvedOrder.p_Contains(l_Orders.m_ID) && (l_Orders.m_NeedResolvedOrderSum <= 0 || p_CheckResolved(l_Orders.m_NeedResolvedOrderID))) {
                this.m_OrderList.p_AddOrder2(l_Orders.m_ClientListID, l_Orders.m_ID);
            }
        }
        // Copies the current order's state and progress onto its list entry, while other entries
        // keep state -1.
        if (this.m_CurrentOrderState != -1) {
            this.m_OrderList.p_SetOrderState(this.m_CurrentOrderID, this.m_CurrentOrderState, this.m_CurrentOrderProgress);
        }
    }

    public final c_TListData[] p_GetOrderListAsData() {
        c_TListData[] l_data = new c_TListData[0];
        // Holds one c_TListData per listed order, in list order.
        l_data = (c_TListData[]) bb_std_lang.resize(l_data, this.m_OrderList.m_OrderCount, c_TListData.class);
        this.m_enumID = 0;
        while (this.m_enumID <= this.m_OrderList.m_OrderCount - 1) {
            l_data[this.m_enumID] = new c_TListData().m_TListData_new();
            c_TOrderTemplate l_Tmp = bb_worlddata.g_GameManager.m_GameTemplate.p_GetOrderTemplateById(this.m_OrderList.m_OrderID[this.m_enumID]);
            int l_State = this.m_OrderList.m_OrderState[this.m_enumID];
            // An untaken entry (-1) uses layout 2 with the client's icon and name. A taken one
            // uses layout 3 with a progress bar over a range of 100 and a percent label, e.g. "40
            // %".
            if (l_State == -1) {
                l_data[this.m_enumID].m_productLayout = 2;
                l_data[this.m_enumID].m_returnValue = this.m_OrderList.m_OrderID[this.m_enumID];
                l_data[this.m_enumID].m_productIcon = l_Tmp.p_GetOrderImage();
                l_data[this.m_enumID].m_name = l_Tmp.p_GetOrderName();
                l_data[this.m_enumID].m_nameIcon = this.m_OrderList.p_GetClientImage(this.m_OrderList.m_OrderClientID[this.m_enumID]);
                l_data[this.m_enumID].m_productLine1Icon = l_data[this.m_enumID].m_nameIcon;
                l_data[this.m_enumID].m_productLine2Icon = -1;
                l_data[this.m_enumID].m_productLine2 = "";
                l_data[this.m_enumID].m_productLine1 = this.m_OrderList.p_GetClientName(this.m_OrderList.m_OrderClientID[this.m_enumID]);
                l_data[this.m_enumID].m_productActionIcon = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_detail");
            } else {
                l_data[this.m_enumID].m_productLayout = 3;
                l_data[this.m_enumID].m_returnValue = this.m_OrderList.m_OrderID[this.m_enumID];
                l_data[this.m_enumID].m_productIcon = l_Tmp.p_GetOrderImage();
                l_data[this.m_enumID].m_nameIcon = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_arrow_ok");
                l_data[this.m_enumID].m_progressImg = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_green");
                l_data[this.m_enumID].m_progressRange = 100;
                l_data[this.m_enumID].m_progressVal = this.m_OrderList.m_OrderProgress[this.m_enumID];
                l_data[this.m_enumID].m_progressTxt = String.valueOf(this.m_OrderList.m_OrderProgress[this.m_enumID]) + " %";
                // A finished order (2) shows the "take order" text next to the ok arrow. A running
                // one shows a star, and its button is locked.
                if (this.m_OrderList.m_OrderState[this.m_enumID] == 2) {
                    l_data[this.m_enumID].m_name = l_Tmp.p_GetOrderName();
                    l_data[this.m_enumID].m_productLine2Icon = l_data[this.m_enumID].m_nameIcon;
                    l_data[this.m_enumID].m_productLine2 = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_order_take", "");
                } else {
                    l_data[this.m_enumID].m_name = l_Tmp.p_GetOrderName();
                    l_data[this.m_enumID].m_productLine2Icon = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_star");
                    l_data[this.m_enumID].m_productLine2 = "";
                    l_data[this.m_enumID].m_btnLocked = true;
                }
            }
            this.m_enumID++;
        }
        return l_data;
    }

    public final boolean p_IsCurrentOrderRunning() {
        boolean z = true;
        if (this.m_CurrentOrderState != 1) {
            z = false;
        }
        return z;
    }

    public final int p_GetCurrentOrderImage() {
        int l_Image = -1;
        // Returns -1 when no order is current or its template is missing.
        if (this.m_CurrentOrderState != -1) {
            this.m_OrderTmp = bb_worlddata.g_GameManager.m_GameTemplate.p_GetOrderTemplateById(this.m_CurrentOrderID);
            if (this.m_OrderTmp != null) {
                l_Image = this.m_OrderTmp.p_GetOrderImage();
            }
        }
        return l_Image;
    }

    public final int p_GetOrderProgress() {
        return this.m_CurrentOrderProgress;
    }

    public final c_TMenuListData[] p_GetOrderStockAsList(boolean r_Tmp, boolean r_WithSum) {
        c_TMenuListData[] l_List = new c_TMenuListData[0];
        c_TStock l_Stock;
        // r_Tmp selects the pending stock instead of the current one. A null stock gives an empty
        // array.
        if (r_Tmp) {
            l_Stock = this.m_TmpOrderStock;
        } else {
            l_Stock = this.m_CurrentOrderStock;
        }
        if (l_Stock != null) {
            c_TStockList l_Ware = l_Stock.p_GetStockList();
            l_List = (c_TMenuListData[]) bb_std_lang.resize(l_List, l_Ware.m_Sum, c_TMenuListData.class);
            this.m_enumID = 0;
            while (this.m_enumID <= l_Ware.m_Sum - 1) {
                l_List[this.m_enumID] = new c_TMenuListData().m_TMenuListData_new(-1, "", "");
                l_List[this.m_enumID].m_productImage = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(l_Ware.m_WareID[this.m_enumID]);
                l_List[this.m_enumID].m_productName = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(l_Ware.m_WareID[this.m_enumID]);
                // Without sums each row reads "x limit", e.g. "x 10". With sums it reads "amount /
                // limit", e.g. "4 / 10".
                if (!r_WithSum) {
                    l_List[this.m_enumID].m_productSub = "x " + String.valueOf(l_Ware.m_WareSumLimit[this.m_enumID]);
                } else {
                    l_List[this.m_enumID].m_productSub = String.valueOf(l_Ware.m_WareSum[this.m_enumID]) + " / " + String.valueOf(l_Ware.m_WareSumLimit[this.m_enumID]);
                }
                this.m_enumID++;
            }
        }
        return l_List;
    }

    public final c_TMenuListData[] p_GetOrderTrophyAsList() {
        c_TMenuListData[] l_List = new c_TMenuListData[0];
        // Trophies come from the pending order's template, so the list is empty unless
        // p_CreateStock built a stock that p_EnableOrder has not yet taken.
        if (this.m_TmpOrderStock != null) {
            this.m_OrderTmp = bb_worlddata.g_GameManager.m_GameTemplate.p_GetOrderTemplateById(this.m_TmpOrderID);
            if (this.m_OrderTmp != null) {
                l_List = (c_TMenuListData[]) bb_std_lang.resize(l_List, this.m_OrderTmp.m_TrophySum, c_TMenuListData.class);
                for (int l_i = 0; l_i <= this.m_OrderTmp.m_TrophySum - 1; l_i++) {
                    l_List[l_i] = new c_TMenuListData().m_TMenuListData_new(-1, "", "");
                    l_List[l_i].m_productImage = this.m_OrderTmp.p_GetTrophyImage(l_i);
                    l_List[l_i].m_productName = this.m_OrderTmp.p_GetTrophyName(l_i);
                    l_List[l_i].m_productSub = this.m_OrderTmp.p_GetTrophySub(l_i);
                }
            }
        }
        return l_List;
    }

    public final c_TStock p_GetOrderStock() {
        return this.m_CurrentOrderStock;
    }

    public final void p_RefreshProgress() {
        if (this.m_CurrentOrderState != -1) {
            // Progress is the stock's slot capacity value, which the list builder shows against a
            // range of 100 with a % sign.
            this.m_CurrentOrderProgress = this.m_CurrentOrderStock.p_GetSlotCapacity();
        } else {
            this.m_CurrentOrderProgress = 0;
        }
    }

    public final int p_GetSlotState(int r_ID) {
        // Any id other than the current order's reports -1.
        if (this.m_CurrentOrderID == r_ID) {
            return this.m_CurrentOrderState;
        }
        return -1;
    }

    public final void p_UnlockOrder(int r_ID) {
        // Only the current order can be unlocked. The current slot is cleared, the id joins the
        // resolved set, and the template's p_Unlock runs, so a new order can then be enabled.
        if (this.m_CurrentOrderID == r_ID) {
            if (bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()) {
                bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3, 5, -1);
            }
            this.m_CurrentOrderState = -1;
            this.m_CurrentOrderStock = null;
            this.m_CurrentOrderProgress = 0;
            this.m_CurrentOrderID = -1;
            this.m_ResolvedOrder.p_Add10(r_ID, 1);
            c_TOrderTemplate l_Order = bb_worlddata.g_GameManager.m_GameTemplate.p_GetOrderTemplateById(r_ID);
            if (l_Order != null) {
                l_Order.p_Unlock();
            }
        }
    }

    public final boolean p_IsCurrentOrderFinish() {
        boolean z = true;
        if (this.m_CurrentOrderState != 2) {
            z = false;
        }
        return z;
    }

    public final boolean p_EnableOrder() {
        boolean l_back = true;
        // Fails when no stock is pending, for example right after p_Reset or a previous enable.
        // Otherwise it moves the pending order into the current slot as running and clears the
        // pending fields.
        if (this.m_TmpOrderStock == null) {
            l_back = false;
        } else {
            if (bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()) {
                bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3, 4, -1);
            }
            this.m_CurrentOrderID = this.m_TmpOrderID;
            this.m_CurrentOrderStock = this.m_TmpOrderStock;
            this.m_TmpOrderID = -1;
            this.m_TmpOrderStock = null;
            this.m_CurrentOrderState = 1;
        }
        return l_back;
    }

    public final void p_DisableOrder() {
        // Drops the current order without marking it resolved, unlike p_UnlockOrder.
        if (this.m_CurrentOrderState != -1) {
            this.m_CurrentOrderState = -1;
            this.m_CurrentOrderStock = null;
            this.m_CurrentOrderProgress = 0;
            this.m_CurrentOrderID = -1;
        }
    }

    public final int p_GetResolvedOrderSum() {
        // Counts distinct resolved ids, because the map stores each id once.
        return this.m_ResolvedOrder.p_Count();
    }

    public final int p_GetOrderSum() {
        // Counts template order slots, the same range p_RefreshOrderList walks, not just the
        // orders currently listed.
        return bb_worlddata.g_GameManager.m_GameTemplate.m_tmpOrderCount;
    }
}
