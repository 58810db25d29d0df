/*
 * Holds the game's simulation state: the town shops, the sell price lists for the sell box and the
 * restaurant, integer statistics, best flower harvests, the message system and an optional
 * tutorial. p_OnLoadTemplate builds the price lists from an XML asset, and p_OnInit creates the
 * town shops from the game template and sets the first prices. p_OnDailyUpdate advances the shops,
 * pays out stocked wares and then recalculates prices. p_OnSave writes bank, calendar, shops,
 * statistics and messages as XML text, and p_OnLoad restores them into shops and maps that already
 * exist. The field m_SimEnum is one shared loop counter reused by several methods.
 */
package com.valberen.megafarmer;

class c_TGameSimulation {
    c_TGameTutorial m_SimTutorial = null;
    /**
     * Number of shops in use; m_SimShop is resized to exactly this length on each add, so the two
     * always match.
     */
    int m_SimShopSum = 0;
    c_TShopSimulation[] m_SimShop = new c_TShopSimulation[0];
    /**
     * Statistic id to value; ids 3, 7 and 9 are removed by p_ResetDailyStat, the others persist
     * until p_Reset.
     */
    c_IntMap2 m_SimStat = (new c_IntMap2()).m_IntMap_new();
    /**
     * Flower template id to the highest harvest count recorded for it.
     */
    c_IntMap2 m_SimStatFlower = (new c_IntMap2()).m_IntMap_new();
    c_TMessageSimulation m_SimMessageSystem = null;
    boolean m_HasDatofBirthday = false;
    boolean m_HasDatofChristmas = false;
    /**
     * Shop template id to its index in m_SimShop, used to reject duplicates and to find shops by
     * template.
     */
    c_IntMap2 m_SimShopListID = (new c_IntMap2()).m_IntMap_new();
    /**
     * Stock id (1 for the sell box, 2 for the restaurant) to its index in m_ListSell.
     */
    c_IntMap2 m_ListShopID = (new c_IntMap2()).m_IntMap_new();
    c_TSellList[] m_ListSell = new c_TSellList[0];
    int m_BirthdayDay = 0;
    int m_BirthdayMonth = 0;
    int m_BirthdayMinMoney = 0;
    int m_BirthdayMaxMoney = 0;
    int m_ChristmasDay = 0;
    int m_ChristmasMonth = 0;
    int m_ChristmasMinMoney = 0;
    int m_ChristmasMaxMoney = 0;
    /**
     * Shared loop index; a method looping on it must not call another method that resets it inside
     * the loop.
     */
    int m_SimEnum = 0;
    int m_ListSellSum = 0;

    /**
     * A null tutorial gives false, so callers need no null check.
     */
    public final boolean p_IsTutorial() {
        return !(m_SimTutorial == null) && m_SimTutorial.m_Running;
    }

    /**
     * The running check keeps repeated calls from restarting a tutorial that is already in
     * progress.
     */
    public final void p_CheckTutorial() {
        if (!(m_SimTutorial == null) && !m_SimTutorial.p_IsRunning()) {
            m_SimTutorial.p_OnStart();
        }
    }

    /**
     * Builds the save text by concatenation. The shops block is always written, even when empty,
     * while the stat blocks appear only for non-empty maps. For example, stats {3:10, 7:2} become
     * "3:10;7:2" once the trailing separator is cut.
     */
    public final String p_OnSave() {
        String t__saveSim = String.valueOf('\t') + "<data id=" + String.valueOf('\"') + "simulation" + String.valueOf('\"') + ">" + String.valueOf('\n');
        t__saveSim += String.valueOf('\t') + String.valueOf('\t') + bb_worlddata.g_GameManager.m_GameBank.p_OnSave() + String.valueOf('\n');
        t__saveSim += String.valueOf('\t') + String.valueOf('\t') + bb_worlddata.g_GameManager.m_GameCalendar.p_OnSave() + String.valueOf('\n');
        t__saveSim += String.valueOf('\t') + String.valueOf('\t') + "<simobj t=" + String.valueOf('\"') + "shops" + String.valueOf('\"') + ">" + String.valueOf('\n');
        if (m_SimShopSum > 0) {
            for (int t_SaveShopSim = 0; t_SaveShopSim <= m_SimShopSum - 1; t_SaveShopSim++) {
                t__saveSim += m_SimShop[t_SaveShopSim].p_OnSave();
            }
        }
        t__saveSim += String.valueOf('\t') + String.valueOf('\t') + "</simobj>" + String.valueOf('\n');
        if (m_SimStat.p_Count() > 0) {
            String t__saveBuild = "";
            for (c_KeyEnumerator2 t_statKeys = m_SimStat.p_Keys().p_ObjectEnumerator(); t_statKeys.p_HasNext(); ) {
                int t_SaveStat = t_statKeys.p_NextObject();
                t__saveBuild = t__saveBuild + String.valueOf(t_SaveStat) + ":" + String.valueOf(m_SimStat.p_Get2(t_SaveStat)) + ";";
            }
            // drop the trailing separator
            t__saveBuild = bb_std_lang.replace(t__saveBuild + "#", ";#", "");
            t__saveSim += "<simobj t=" + String.valueOf('\"') + "stat" + String.valueOf('\"') + ">" + t__saveBuild + "</simobj>";
        }
        if (m_SimStatFlower.p_Count() > 0) {
            String t__saveBuild = "";
            for (c_KeyEnumerator2 t_flowerKeys = m_SimStatFlower.p_Keys().p_ObjectEnumerator(); t_flowerKeys.p_HasNext(); ) {
                int t_SaveFlowerStat = t_flowerKeys.p_NextObject();
                t__saveBuild = t__saveBuild + String.valueOf(t_SaveFlowerStat) + ":" + String.valueOf(m_SimStatFlower.p_Get2(t_SaveFlowerStat)) + ";";
            }
            t__saveBuild = bb_std_lang.replace(t__saveBuild + "#", ";#", "");
            t__saveSim += "<simobj t=" + String.valueOf('\"') + "stat_flower" + String.valueOf('\"') + ">" + t__saveBuild + "</simobj>";
        }
        // Needs a non-null message system; the constructor and p_Reset both create one.
        t__saveSim += m_SimMessageSystem.p_OnSave() + String.valueOf('\n');
        t__saveSim += String.valueOf('\t') + "</data>" + String.valueOf('\n');
        // The ware manager's text is appended after the closing data tag, outside the simulation
        // element.
        return t__saveSim + bb_worlddata.g_GameManager.m_GameWareManager.p_OnSave();
    }

    /**
     * Clears shops, tutorial and statistics and creates a fresh message system. m_ListSell,
     * m_ListShopID and the stored holiday dates are left alone, so price lists loaded from the
     * template survive a reset.
     */
    public final void p_Reset() {
        m_HasDatofBirthday = false;
        m_HasDatofChristmas = false;
        m_SimShopListID.p_Clear();
        // The array, the count and the id map cleared above must be reset together, or
        // p_AddTownShop would skip ids that no longer have a shop.
        m_SimShop = (c_TShopSimulation[])bb_std_lang.resize(m_SimShop, 0, c_TShopSimulation.class);
        m_SimShopSum = 0;
        m_SimTutorial = null;
        m_SimMessageSystem = null;
        m_SimMessageSystem = new c_TMessageSimulation().m_TMessageSimulation_new();
        m_SimStat.p_Clear();
        m_SimStatFlower.p_Clear();
    }

    /**
     * Returns false when no price list exists for the shop id.
     */
    public final boolean p_IsWareOnSellList(int t__wareID, int t__shopID) {
        if (m_ListShopID.p_Contains(t__shopID)) {
            return m_ListSell[m_ListShopID.p_Get2(t__shopID)].p_IsProduct(t__wareID);
        }
        return false;
    }

    /**
     * Adds to the stored value; a missing id starts at t__val. Example: absent id 5, calls with 3
     * and then 4 leave 7.
     */
    public final void p_IncreaseStat(int t__statID, int t__val) {
        if (m_SimStat.p_Contains(t__statID)) {
            m_SimStat.p_Set8(t__statID, m_SimStat.p_Get2(t__statID) + t__val);
        } else {
            m_SimStat.p_Add10(t__statID, t__val);
        }
    }

    /**
     * The date is stored even when rejected; only the flag tells whether it is usable. Example:
     * day 8, month 12 clears the flag because day must be 1 to 7 and month 1 to 12.
     */
    public final void p_InitBirthday(int t__day, int t__month, int t__minMoney, int t__maxMoney) {
        m_HasDatofBirthday = true;
        m_BirthdayDay = t__day;
        m_BirthdayMonth = t__month;
        m_BirthdayMinMoney = t__minMoney;
        m_BirthdayMaxMoney = t__maxMoney;
        if (m_BirthdayDay <= 0 || m_BirthdayDay > 7 || m_BirthdayMonth <= 0 || m_BirthdayMonth > 12) {
            m_HasDatofBirthday = false;
        }
    }

    /**
     * Same range rule as p_InitBirthday: day 1 to 7, month 1 to 12, otherwise the flag is cleared.
     */
    public final void p_InitChristmas(int t__day, int t__month, int t__minMoney, int t__maxMoney) {
        m_HasDatofChristmas = true;
        m_ChristmasDay = t__day;
        m_ChristmasMonth = t__month;
        m_ChristmasMinMoney = t__minMoney;
        m_ChristmasMaxMoney = t__maxMoney;
        if (m_ChristmasDay <= 0 || m_ChristmasDay > 7 || m_ChristmasMonth <= 0 || m_ChristmasMonth > 12) {
            m_HasDatofChristmas = false;
        }
    }

    /**
     * A template id already present is ignored; a new id grows the array by one and records the
     * new index in the id map.
     */
    public final void p_AddTownShop(int t__templateID) {
        if (!m_SimShopListID.p_Contains(t__templateID)) {
            m_SimShopSum++;
            m_SimShop = (c_TShopSimulation[])bb_std_lang.resize(m_SimShop, m_SimShopSum, c_TShopSimulation.class);
            m_SimShop[m_SimShopSum - 1] = new c_TShopSimulation().m_TShopSimulation_new(t__templateID);
            m_SimShopListID.p_Add10(t__templateID, m_SimShopSum - 1);
        }
    }

    /**
     * Recalculates each price list in registration order; nothing happens when no list is
     * registered.
     */
    public final void p_UpdateDailyPrice() {
        if (m_ListSellSum > 0) {
            m_SimEnum = 0;
            while (m_SimEnum <= m_ListSellSum - 1) {
                m_ListSell[m_SimEnum].p_OnCalcDailyPrice();
                m_SimEnum++;
            }
        }
    }

    /**
     * Each template shop is added and immediately given one daily update. The update targets the
     * last array entry, which is the shop just added whenever its id is new.
     */
    public final void p_OnInit() {
        if (bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShopCount > 0) {
            m_SimEnum = 0;
            while (m_SimEnum <= bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShopCount - 1) {
                p_AddTownShop(bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShop[m_SimEnum].m_ID);
                m_SimShop[m_SimShopSum - 1].p_OnDailyUpdate();
                m_SimEnum++;
            }
        }
        // The first prices are calculated only after all shops exist.
        p_UpdateDailyPrice();
    }

    /**
     * Keeps the larger value instead of adding. Example: stored 10, call with 7 keeps 10, call
     * with 12 stores 12. A missing id stores the value as given, even if negative.
     */
    public final void p_UpdateStat(int t__statID, int t__val) {
        if (m_SimStat.p_Contains(t__statID)) {
            if (t__val > m_SimStat.p_Get2(t__statID)) {
                m_SimStat.p_Set8(t__statID, t__val);
            }
        } else {
            m_SimStat.p_Add10(t__statID, t__val);
        }
    }

    /**
     * Like p_UpdateStat, but a new flower entry is only created for a positive count, so a zero
     * harvest leaves no entry.
     */
    public final void p_SetFlowerMaxHarvest(int t__flowerTmp, int t__maxHarvest) {
        if (m_SimStatFlower.p_Contains(t__flowerTmp)) {
            if (t__maxHarvest > m_SimStatFlower.p_Get2(t__flowerTmp)) {
                m_SimStatFlower.p_Set8(t__flowerTmp, t__maxHarvest);
            }
        } else if (t__maxHarvest > 0) {
            m_SimStatFlower.p_Add10(t__flowerTmp, t__maxHarvest);
        }
    }

    /**
     * Returns null when the template id has no shop.
     */
    public final c_TShopSimulation p_GetTownShop(int t__tmpID) {
        if (m_SimShopListID.p_Contains(t__tmpID)) {
            return m_SimShop[m_SimShopListID.p_Get2(t__tmpID)];
        }
        return null;
    }

    /**
     * Reads each simobj child by its t attribute. A "msg" block is skipped here. Values are merged
     * through p_UpdateStat and p_SetFlowerMaxHarvest, which keep maxima, so existing entries
     * larger than the saved ones stay. A non-numeric part makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final void p_OnLoad(c_XMLNode t__node) {
        if (t__node != null) {
            String[] t__splitA = bb_std_lang.emptyStringArray;
            String[] t__splitB = bb_std_lang.emptyStringArray;
            for (c_XMLNode t__sub = t__node.p_GetChild2("simobj"); t__sub.m_valid; t__sub = t__sub.p_GetNextSibling("")) {
                String t__subType = t__sub.p_GetAttribute5("t", "");
                if (t__subType.compareTo("bank") == 0) {
                    bb_worlddata.g_GameManager.m_GameBank.p_OnLoad(t__sub);
                } else if (t__subType.compareTo("clock") == 0) {
                    bb_worlddata.g_GameManager.m_GameCalendar.p_OnLoad(t__sub);
                } else if (t__subType.compareTo("msg") != 0) {
                    if (t__subType.compareTo("stat") == 0) {
                        // Example: "3:10;7:2" splits into "3:10" and "7:2", giving p_UpdateStat(3,
                        // 10) and p_UpdateStat(7, 2); a piece without exactly one colon is
                        // skipped.
                        t__splitA = bb_std_lang.split(t__sub.m_value, ";");
                        if (bb_std_lang.length(t__splitA) > 0) {
                            String[] score = t__splitA;
                            int scoreIndex = 0;
                            while (scoreIndex < bb_std_lang.length(score)) {
                                String i = score[scoreIndex];
                                scoreIndex += 1;
                                t__splitB = bb_std_lang.split(i, ":");
                                if (bb_std_lang.length(t__splitB) == 2) {
                                    p_UpdateStat(Integer.parseInt(t__splitB[0].trim()), Integer.parseInt(t__splitB[1].trim()));
                                }
                            }
                        }
                    } else if (t__subType.compareTo("stat_flower") == 0) {
                        // The two split arrays swap roles here, but the "id:count" format is the
                        // same as for stat.
                        t__splitB = bb_std_lang.split(t__sub.m_value, ";");
                        if (bb_std_lang.length(t__splitB) > 0) {
                            String[] score = t__splitB;
                            int scoreIndex = 0;
                            while (scoreIndex < bb_std_lang.length(score)) {
                                String i = score[scoreIndex];
                                scoreIndex += 1;
                                t__splitA = bb_std_lang.split(i, ":");
                                if (bb_std_lang.length(t__splitA) == 2) {
                                    p_SetFlowerMaxHarvest(Integer.parseInt(t__splitA[0].trim()), Integer.parseInt(t__splitA[1].trim()));
                                }
                            }
                        }
                    } else if (t__subType.compareTo("shops") == 0) {
                        // A shop with a missing id (default -1) or an id with no created shop gets
                        // null from p_GetTownShop and is skipped, so p_OnInit must run first for
                        // shop state to be restored.
                        for (c_XMLNode t__readShops = t__sub.p_GetChild2("shop"); t__readShops.m_valid; t__readShops = t__readShops.p_GetNextSibling("")) {
                            c_TShopSimulation t__updateShop = p_GetTownShop(t__readShops.p_GetAttribute3("id", -1));
                            if (!(t__updateShop == null)) {
                                t__updateShop.p_OnLoad(t__readShops);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void p_InitTutorial() {
        // Replaces any existing tutorial with a new one.
        m_SimTutorial = new c_TGameTutorial().m_TGameTutorial_new();
    }

    /**
     * Player actions are dropped when no tutorial exists.
     */
    public final void p_CallTutorial(int t__callTYPE, int t__callID, int t__callSUB) {
        if (!(m_SimTutorial == null)) {
            m_SimTutorial.p_OnPlayerAction(t__callTYPE, t__callID, t__callSUB);
        }
    }

    /**
     * Returns the index into m_ListSell, or -1 when no list exists for the stock id.
     */
    public final int p_GetSellShop(int t__shopID) {
        if (m_ListShopID.p_Contains(t__shopID)) {
            return m_ListShopID.p_Get2(t__shopID);
        }
        return -1;
    }

    /**
     * Shops are updated first, then today's sell box and restaurant are paid out, and only then do
     * prices move. Sales are therefore valued at the prices from the previous update. Always
     * returns 0.
     */
    public final int p_OnDailyUpdate() {
        // On calendar day 3 the waste box is reset before shops and sales are processed.
        if (bb_worlddata.g_GameManager.m_GameCalendar.p_GetDay() == 3) {
            bb_worlddata.g_GameManager.m_StockWasteBox.p_ResetStock(true);
        }
        if (m_SimShopSum > 0) {
            m_SimEnum = 0;
            while (m_SimEnum <= m_SimShopSum - 1) {
                m_SimShop[m_SimEnum].p_OnDailyUpdate();
                m_SimEnum++;
            }
        }
        // Ids 1 and 2 are the lists p_OnGetStockID assigns to "sellbox" and "restaurant".
        for (int t__stockID = 1; t__stockID <= 2; t__stockID++) {
            c_TStock t__stock = t__stockID == 1 ? bb_worlddata.g_GameManager.m_StockSellBox : bb_worlddata.g_GameManager.m_StockRestaurant;
            c_TStockList t__sellStock = t__stock.p_GetStockList();
            if (t__sellStock.m_Sum > 0) {
                int t__moneyEarned = 0;
                int t__shop = p_GetSellShop(t__stockID);
                if (t__shop != -1) {
                    m_SimEnum = 0;
                    while (m_SimEnum <= t__sellStock.m_Sum - 1) {
                        // Each ware earns its price times its count; for example, a price of 5 and
                        // 4 units adds 20 to the total.
                        t__moneyEarned += m_ListSell[t__shop].p_GetPrice2(t__sellStock.m_WareID[m_SimEnum], -1) * t__sellStock.m_WareSum[m_SimEnum];
                        m_SimEnum++;
                    }
                    // The whole stock is paid as one amount.
                    bb_worlddata.g_GameManager.m_GameBank.p_IncreaseMoney(t__moneyEarned, 0);
                }
                // The stock is emptied even when no price list exists for it and nothing was paid.
                t__stock.p_ResetStock(false);
            }
        }
        p_UpdateDailyPrice();
        return 0;
    }

    public final void p_DisableTutorial() {
        // Once the tutorial is cleared, p_CallTutorial and p_UpdateTutorial do nothing and
        // p_IsTutorial returns false.
        m_SimTutorial = null;
    }

    public final void p_UpdateTutorial() {
        if (!(m_SimTutorial == null)) {
            m_SimTutorial.p_OnUpdate();
        }
    }

    /**
     * After removal, p_GetStat returns the caller's default for ids 7, 9 and 3.
     */
    public final void p_ResetDailyStat() {
        m_SimStat.p_Remove4(7);
        m_SimStat.p_Remove4(9);
        m_SimStat.p_Remove4(3);
    }

    /**
     * Creating the message system here lets p_OnSave call it without a null check.
     */
    public final c_TGameSimulation m_TGameSimulation_new() {
        m_SimMessageSystem = new c_TMessageSimulation().m_TMessageSimulation_new();
        return this;
    }

    /**
     * Any other name gives 0, which p_OnLoadTemplate treats as no list.
     */
    public final int p_OnGetStockID(String t__in) {
        String t__stockName = t__in;
        if (t__stockName.compareTo("sellbox") == 0) {
            return 1;
        } else {
            if (t__stockName.compareTo("restaurant") == 0) {
                return 2;
            }
            return 0;
        }
    }

    /**
     * Null lists and shop ids that are already registered are ignored, so repeated calls with the
     * same object add it only once.
     */
    public final void p_AddSellShop(c_TSellList t__shop) {
        if (!(t__shop == null) && !m_ListShopID.p_Contains(t__shop.m_ShopID)) {
            m_ListSellSum++;
            m_ListSell = (c_TSellList[])bb_std_lang.resize(m_ListSell, m_ListSellSum, c_TSellList.class);
            m_ListSell[m_ListSellSum - 1] = t__shop;
            m_ListShopID.p_Add10(t__shop.m_ShopID, m_ListSellSum - 1);
        }
    }

    /**
     * Always returns 0. A parse error or a null document loads nothing. Wares the template does
     * not know (id -1) are skipped. Because registration happens inside the product loop, a stock
     * element with no sell children is never registered, and a second element with the same id is
     * rejected as a duplicate.
     */
    public final int p_OnLoadTemplate(String t__asset) {
        c_XMLError t__XMLError = new c_XMLError().m_XMLError_new();
        c_XMLDoc t__XMLFile = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(t__asset), t__XMLError, 1);
        if (!(t__XMLFile == null) && !t__XMLError.m_error) {
            for (c_XMLNode t__XMLStock = t__XMLFile.p_GetChild2("stock"); t__XMLStock.m_valid; t__XMLStock = t__XMLStock.p_GetNextSibling("")) {
                c_TSellList t__ReadShop = (new c_TSellList().m_TSellList_new());
                t__ReadShop.m_ShopID = p_OnGetStockID(t__XMLStock.p_GetAttribute5("id", ""));
                if (!(t__ReadShop.m_ShopID == 0)) {
                    for (c_XMLNode t__XMLProduct = t__XMLStock.p_GetChild2("sell"); t__XMLProduct.m_valid; t__XMLProduct = t__XMLProduct.p_GetNextSibling("")) {
                        int t__getWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareID(t__XMLProduct.p_GetAttribute5("id", ""));
                        if (t__getWare != -1) {
                            t__ReadShop.p_AddProduct(t__getWare, t__XMLProduct.p_GetAttribute3("price", 0), t__XMLProduct.p_GetAttribute3("need_product", -1), t__XMLProduct.p_GetAttribute3("need_recipe", -1));
                        }
                        // registered once; later products land in the same list object
                        p_AddSellShop(t__ReadShop);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns t__default only when the id is absent; a stored 0 is returned as 0.
     */
    public final int p_GetStat(int t__statID, int t__default) {
        if (m_SimStat.p_Contains(t__statID)) {
            return m_SimStat.p_Get2(t__statID);
        }
        return t__default;
    }

    /**
     * Example: stored 3 with a template maximum of 10 gives "3 / 10", no entry gives "0 / 10", and
     * an unknown flower name gives "-".
     */
    public final String p_GetFlowerStat(String t__flowerName) {
        c_TFlowerTemplate t__fl = bb_worlddata.g_GameManager.m_GameTemplate.p_GetFlowerTemplate(t__flowerName);
        String t__buildString = "-";
        if (!(t__fl == null)) {
            if (m_SimStatFlower.p_Contains(t__fl.m_ID)) {
                t__buildString = String.valueOf(m_SimStatFlower.p_Get2(t__fl.m_ID));
            } else {
                t__buildString = "0";
            }
            t__buildString += " / " + String.valueOf(t__fl.m_flHarvestMaxCount);
        }
        return t__buildString;
    }

    /**
     * Returns one row per product as ware id and price, or an empty array when the shop has no
     * list or no products. A row is marked -1 in column 0, with its price column left unset, when
     * its needed ware is locked or its needed recipe is unknown, unless g_EnableAllRecipes is set.
     */
    public final int[][] p_GetShopPriceList(int t__shopID) {
        int[][] t_nMenu = new int[0][];
        if (m_ListShopID.p_Contains(t__shopID)) {
            c_TSellList t_nSellList = m_ListSell[m_ListShopID.p_Get2(t__shopID)];
            if (t_nSellList.m_SellProductSum > 0) {
                t_nMenu = bb_myengine.g_InArr2D(t_nSellList.m_SellProductSum, 2);
                for (int t_nI = 0; t_nI <= t_nSellList.m_SellProductSum - 1; t_nI++) {
                    if (t_nSellList.m_SellProduct[t_nI].m__needWareID != -1 && !bb_worlddata.g_EnableAllRecipes && bb_worlddata.g_GameManager.m_GameWareManager.p_IsWareLocked(t_nSellList.m_SellProduct[t_nI].m__needWareID)) {
                        t_nMenu[t_nI][0] = -1;
                    } else if (t_nSellList.m_SellProduct[t_nI].m__needRecipeID != -1 && !bb_worlddata.g_EnableAllRecipes && !bb_worlddata.g_GameManager.m_GameWareManager.p_IsRecipe(t_nSellList.m_SellProduct[t_nI].m__needRecipeID)) {
                        t_nMenu[t_nI][0] = -1;
                    } else {
                        t_nMenu[t_nI][0] = t_nSellList.m_SellProduct[t_nI].m__wareID;
                        t_nMenu[t_nI][1] = t_nSellList.m_SellProduct[t_nI].m__price;
                    }
                }
            }
        }
        return t_nMenu;
    }
}
