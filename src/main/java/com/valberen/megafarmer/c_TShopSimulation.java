/*
 * Simulates one town shop built from a shop template. It tracks how many units of each ware were
 * bought today and in total, keeps per-ware price offers that can expire, and decides whether the
 * shop is open and which offers to list. The template is looked up by id through the global game
 * manager and cached on first use, except in p_GetShopList, which reloads it on every call.
 * Purchases reach p_RegisterWareBought, either directly or through the static by-shop-id helper.
 * That method updates both counters and consumes offer stock, while p_OnDailyUpdate recomputes the
 * open flag, resets the daily counts and ages the offers. p_OnSave and p_OnLoad write and read the
 * same comma and colon encoded shopdata lines, so their formats must change together.
 */
package com.valberen.megafarmer;

class c_TShopSimulation {
    /**
     * Id used to look up the template in the game manager; it stays 0 when the shop is built with
     * m_TShopSimulation_new2.
     */
    int m_ShopTemplateID = 0;
    /**
     * Ware id mapped to units bought since the last p_OnDailyUpdate, which clears it;
     * p_GetShopList compares it against each offer's daily limit.
     */
    c_IntMap2 m_DailyPurchased = (new c_IntMap2()).m_IntMap_new();
    /**
     * Ware id mapped to units bought in total; nothing here clears it, it is saved and loaded, and
     * it hides an offer from the list once it reaches the offer's maximum sellable count.
     */
    c_IntMap2 m_AlloverPurchased = (new c_IntMap2()).m_IntMap_new();
    /**
     * Ware id mapped to its active price offer; a ware holds at most one offer, since
     * p_AddProductOffer ignores ids already present.
     */
    c_IntMap5 m_PriceOffList = (new c_IntMap5()).m_IntMap_new();
    /**
     * Template cached lazily from m_ShopTemplateID; it stays null if the id has no template.
     */
    c_TShopTemplate m_CurrentShopTemplate = null;
    /**
     * Set by p_ChekOpenTime: 2 when there is no template or no offer passes the filters, 1 when
     * offers exist but the template reports the shop closed for the next day; it is also left at 2
     * when the shop opens.
     */
    int m_ClosedReason = 0;
    /**
     * Open state computed at the last p_OnDailyUpdate; false until that has run once.
     */
    boolean m_IsOpen = false;
    int m_DebugCounter = 0;

    /**
     * Returns a tab indented XML fragment made of an opening shop tag, one shopdata line per
     * non-empty map, and the closing tag. Empty maps produce no line at all, so p_OnLoad simply
     * finds fewer children.
     */
    public final String p_OnSave() {
        String _local_result = "";
        int _local_readBuffer = 0;
        String _local_writeBuffer = "";
        _local_result = _local_result + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + "<shop id=" + String.valueOf('\"') + String.valueOf(this.m_ShopTemplateID) + String.valueOf('\"') + ">" + String.valueOf('\n');
        if (this.m_DailyPurchased.p_Count() > 0) {
            _local_writeBuffer = "";
            c_KeyEnumerator2 _local_keys = this.m_DailyPurchased.p_Keys().p_ObjectEnumerator();
            while (_local_keys.p_HasNext()) {
                _local_readBuffer = _local_keys.p_NextObject();
                // Each entry is written as id:count plus a comma; for example, ware 5 bought 3
                // times gives 5:3,.
                _local_writeBuffer = _local_writeBuffer + String.valueOf(_local_readBuffer) + ":" + String.valueOf(this.m_DailyPurchased.p_Get2(_local_readBuffer)) + ",";
            }
            // strip the trailing comma
            _local_writeBuffer = bb_std_lang.replace(_local_writeBuffer + "#", ",#", "");
            _local_result = _local_result + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + "<shopdata id=" + String.valueOf('\"') + "dailypurchase" + String.valueOf('\"') + ">" + _local_writeBuffer + "</shopdata>" + String.valueOf('\n');
        }
        if (this.m_AlloverPurchased.p_Count() > 0) {
            _local_writeBuffer = "";
            c_KeyEnumerator2 _local_keys2 = this.m_AlloverPurchased.p_Keys().p_ObjectEnumerator();
            while (_local_keys2.p_HasNext()) {
                _local_readBuffer = _local_keys2.p_NextObject();
                _local_writeBuffer = _local_writeBuffer + String.valueOf(_local_readBuffer) + ":" + String.valueOf(this.m_AlloverPurchased.p_Get2(_local_readBuffer)) + ",";
            }
            // Appending # lets the replace remove only the final comma, so 5:3,7:1,# becomes
            // 5:3,7:1.
            _local_writeBuffer = bb_std_lang.replace(_local_writeBuffer + "#", ",#", "");
            _local_result = _local_result + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + "<shopdata id=" + String.valueOf('\"') + "alloverpurchase" + String.valueOf('\"') + ">" + _local_writeBuffer + "</shopdata>" + String.valueOf('\n');
        }
        if (this.m_PriceOffList.p_Count() > 0) {
            _local_writeBuffer = "";
            c_KeyEnumerator3 _local_keys3 = this.m_PriceOffList.p_Keys().p_ObjectEnumerator();
            while (_local_keys3.p_HasNext()) {
                _local_readBuffer = _local_keys3.p_NextObject();
                c_TPriceOffer _local_readPrice = this.m_PriceOffList.p_Get2(_local_readBuffer);
                // Price offers carry four fields, id:priceOff:remaining sum:valid days, which
                // match the length-4 check in p_OnLoad; -1 in either of the last two fields means
                // unlimited.
                _local_writeBuffer = _local_writeBuffer + String.valueOf(_local_readBuffer) + ":" + String.valueOf(_local_readPrice.m_priceOff) + ":" + String.valueOf(_local_readPrice.m_priceOfferSum) + ":" + String.valueOf(_local_readPrice.m_priceOfferValid) + ",";
            }
            _local_writeBuffer = bb_std_lang.replace(_local_writeBuffer + "#", ",#", "");
            _local_result = _local_result + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + "<shopdata id=" + String.valueOf('\"') + "priceoff" + String.valueOf('\"') + ">" + _local_writeBuffer + "</shopdata>" + String.valueOf('\n');
        }
        return _local_result + String.valueOf('\t') + String.valueOf('\t') + String.valueOf('\t') + "</shop>" + String.valueOf('\n');
    }

    /**
     * Returns 0 and does nothing else; the constructor calls it after setting the template id.
     */
    public final int p_OnInit() {
        return 0;
    }

    /**
     * Creates a shop for the given template id; the template itself is only resolved later, on
     * first use.
     */
    public final c_TShopSimulation m_TShopSimulation_new(int t_tmpID) {
        this.m_ShopTemplateID = t_tmpID;
        p_OnInit();
        return this;
    }

    public final c_TShopSimulation m_TShopSimulation_new2() {
        return this;
    }

    /**
     * Decides whether the shop opens. It needs a template with offers, at least one offer that
     * passes the season, required-ware, tool and lock filters, and a template that reports itself
     * open for the next calendar day. Every path that returns false leaves m_ClosedReason set.
     */
    public final boolean p_ChekOpenTime() {
        boolean _local_result = false;
        if (this.m_CurrentShopTemplate == null) {
            this.m_CurrentShopTemplate = bb_worlddata.g_GameManager.m_GameTemplate.p_GetShopTemplateById(this.m_ShopTemplateID);
        }
        // Default reason, kept when the template is missing, has no offers or has no matching
        // offer.
        this.m_ClosedReason = 2;
        if (this.m_CurrentShopTemplate != null) {
            if (this.m_CurrentShopTemplate.m_ShopOfferCount == 0) {
                this.m_ClosedReason = 2;
            } else {
                boolean _local_foundProduct = false;
                c_TShopOffer[] _local_offers = this.m_CurrentShopTemplate.p_GetShopOffers();
                int _local_offerIndex = 0;
                while (_local_offerIndex < bb_std_lang.length(_local_offers)) {
                    c_TShopOffer _local_product = _local_offers[_local_offerIndex];
                    _local_offerIndex = _local_offerIndex + 1;
                    // Season -1 and required ware -1 mean no restriction; an offer limited by tool
                    // is skipped when its ware is a tool, and a locked ware is skipped.
                    if ((_local_product.m_OfferNeedSeason == -1 || bb_worlddata.g_GameManager.m_GameCalendar.p_GetSeason(-1) == _local_product.m_OfferNeedSeason) && (_local_product.m_OfferNeedWareID == -1 || bb_worlddata.g_GameManager.m_GameWareManager.p_IsWareAvailable(_local_product.m_OfferNeedWareID)) && ((!_local_product.m_OfferLimitByTool || !bb_worlddata.g_GameManager.m_GameWareManager.p_IsTool(_local_product.m_OfferWareID)) && !bb_worlddata.g_GameManager.m_GameWareManager.p_IsWareLocked(_local_product.m_OfferWareID))) {
                        _local_foundProduct = true;
                    }
                }
                if (_local_foundProduct) {
                    // Checks day GetDay() + 1 rather than the current day; for example, on day 9
                    // the opening rule for day 10 decides.
                    if (!this.m_CurrentShopTemplate.p_IsOpen2(bb_worlddata.g_GameManager.m_GameCalendar.p_GetDay() + 1)) {
                        this.m_ClosedReason = 1;
                    } else {
                        _local_result = true;
                    }
                } else {
                    this.m_ClosedReason = 2;
                }
            }
        }
        return _local_result;
    }

    /**
     * Refreshes m_IsOpen, resets daily purchase counts so that daily limits start over, and ages
     * price offers. It always returns 0.
     */
    public final int p_OnDailyUpdate() {
        this.m_IsOpen = p_ChekOpenTime();
        this.m_DailyPurchased.p_Clear();
        if (this.m_CurrentShopTemplate == null) {
            this.m_CurrentShopTemplate = bb_worlddata.g_GameManager.m_GameTemplate.p_GetShopTemplateById(this.m_ShopTemplateID);
        }
        if (this.m_PriceOffList.p_Count() > 0) {
            c_KeyEnumerator3 _local_keys = this.m_PriceOffList.p_Keys().p_ObjectEnumerator();
            while (_local_keys.p_HasNext()) {
                int _local_getOfferID = _local_keys.p_NextObject();
                c_TPriceOffer _local_checkOffer = this.m_PriceOffList.p_Get2(_local_getOfferID);
                // Offers with validity -1 never expire. Any other offer loses one day and is
                // removed at 0 or below; for example, valid 1 becomes 0 and the offer is dropped,
                // while valid 3 becomes 2 and the offer stays.
                if (_local_checkOffer.m_priceOfferValid != -1) {
                    _local_checkOffer.m_priceOfferValid--;
                    if (_local_checkOffer.m_priceOfferValid <= 0) {
                        this.m_PriceOffList.p_Remove4(_local_getOfferID);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Registers a price offer only if the ware has none yet; a second call for the same ware is
     * ignored, even with better terms or a longer validity.
     */
    public final void p_AddProductOffer(int t_productID, int t_productPriceOff, int t_limit, int t_validDays) {
        if (!this.m_PriceOffList.p_Contains(t_productID)) {
            this.m_PriceOffList.p_Add17(t_productID, new c_TPriceOffer().m_TPriceOffer_new(t_productPriceOff, t_limit, t_validDays));
        }
    }

    /**
     * Reads the shopdata children written by p_OnSave and returns -1 for a null node, otherwise 0.
     * Entries are added to the current maps rather than replacing them, and entries with the wrong
     * number of colon fields are skipped. A non-numeric field makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final int p_OnLoad(c_XMLNode t_node) {
        int _local_result = 0;
        if (t_node == null) {
            _local_result = -1;
        } else {
            c_XMLNode _local_shopData = t_node.p_GetChild2("shopdata");
            String[] _local_splitted = bb_std_lang.emptyStringArray;
            String[] _local_subSplit = bb_std_lang.emptyStringArray;
            // Walks sibling nodes until an invalid node ends the chain; shopdata ids other than
            // the three known ones are skipped.
            while (_local_shopData.m_valid) {
                String _local_id = _local_shopData.p_GetAttribute("id");
                if (_local_id.compareTo("dailypurchase") == 0) {
                    _local_splitted = bb_std_lang.split(_local_shopData.m_value, ",");
                    if (bb_std_lang.length(_local_splitted) > 0) {
                        String[] _local_entries = _local_splitted;
                        int _local_entryIndex = 0;
                        while (_local_entryIndex < bb_std_lang.length(_local_entries)) {
                            String _local_entry = _local_entries[_local_entryIndex];
                            _local_entryIndex = _local_entryIndex + 1;
                            _local_subSplit = bb_std_lang.split(_local_entry, ":");
                            // Needs exactly id:count; for example, 5:3 becomes ware 5 with 3
                            // units.
                            if (bb_std_lang.length(_local_subSplit) == 2) {
                                this.m_DailyPurchased.p_Add10(Integer.parseInt(_local_subSplit[0].trim()), Integer.parseInt(_local_subSplit[1].trim()));
                            }
                        }
                    }
                } else if (_local_id.compareTo("alloverpurchase") == 0) {
                    _local_splitted = bb_std_lang.split(_local_shopData.m_value, ",");
                    if (bb_std_lang.length(_local_splitted) > 0) {
                        String[] _local_entries2 = _local_splitted;
                        int _local_entryIndex2 = 0;
                        while (_local_entryIndex2 < bb_std_lang.length(_local_entries2)) {
                            String _local_entry2 = _local_entries2[_local_entryIndex2];
                            _local_entryIndex2 = _local_entryIndex2 + 1;
                            _local_subSplit = bb_std_lang.split(_local_entry2, ":");
                            if (bb_std_lang.length(_local_subSplit) == 2) {
                                this.m_AlloverPurchased.p_Add10(Integer.parseInt(_local_subSplit[0].trim()), Integer.parseInt(_local_subSplit[1].trim()));
                            }
                        }
                    }
                } else if (_local_id.compareTo("priceoff") == 0) {
                    _local_splitted = bb_std_lang.split(_local_shopData.m_value, ",");
                    if (bb_std_lang.length(_local_splitted) > 0) {
                        String[] _local_entries3 = _local_splitted;
                        int _local_entryIndex3 = 0;
                        while (_local_entryIndex3 < bb_std_lang.length(_local_entries3)) {
                            String _local_entry3 = _local_entries3[_local_entryIndex3];
                            _local_entryIndex3 = _local_entryIndex3 + 1;
                            _local_subSplit = bb_std_lang.split(_local_entry3, ":");
                            // Goes through p_AddProductOffer, so a ware that already has an offer
                            // keeps the existing one.
                            if (bb_std_lang.length(_local_subSplit) == 4) {
                                p_AddProductOffer(Integer.parseInt(_local_subSplit[0].trim()), Integer.parseInt(_local_subSplit[1].trim()), Integer.parseInt(_local_subSplit[2].trim()), Integer.parseInt(_local_subSplit[3].trim()));
                            }
                        }
                    }
                }
                _local_shopData = _local_shopData.p_GetNextSibling("");
            }
        }
        return _local_result;
    }

    public final boolean p_HasProductOffer(int t_productID) {
        return this.m_PriceOffList.p_Contains(t_productID);
    }

    /**
     * Returns true only when the ware has no active price offer, the first template offer for that
     * ware passes the season, required-ware, tool and lock filters, and the ware manager's count
     * of the ware is below the offer's maximum, where -1 means no maximum. A ware with an active
     * price offer always yields false here.
     */
    public final boolean p_IsProductAvailable(int t_wareID) {
        boolean _local_result = false;
        if (this.m_CurrentShopTemplate == null) {
            this.m_CurrentShopTemplate = bb_worlddata.g_GameManager.m_GameTemplate.p_GetShopTemplateById(this.m_ShopTemplateID);
        }
        if (!p_HasProductOffer(t_wareID)) {
            c_TShopOffer _local_checkProduct = null;
            c_TShopOffer[] _local_offers = this.m_CurrentShopTemplate.p_GetShopOffers();
            int _local_offerIndex = 0;
            while (_local_offerIndex < bb_std_lang.length(_local_offers)) {
                c_TShopOffer _local_searchProduct = _local_offers[_local_offerIndex];
                _local_offerIndex = _local_offerIndex + 1;
                // Only the first offer for this ware id is checked; later offers for the same ware
                // are ignored.
                if (_local_searchProduct.m_OfferWareID == t_wareID) {
                    _local_checkProduct = _local_searchProduct;
                    break;
                }
            }
            if (_local_checkProduct != null && (_local_checkProduct.m_OfferNeedSeason == -1 || bb_worlddata.g_GameManager.m_GameCalendar.p_GetSeason(-1) == _local_checkProduct.m_OfferNeedSeason) && ((_local_checkProduct.m_OfferNeedWareID == -1 || bb_worlddata.g_GameManager.m_GameWareManager.p_IsWareAvailable(_local_checkProduct.m_OfferNeedWareID)) && ((!_local_checkProduct.m_OfferLimitByTool || !bb_worlddata.g_GameManager.m_GameWareManager.p_IsTool(_local_checkProduct.m_OfferWareID)) && (!bb_worlddata.g_GameManager.m_GameWareManager.p_IsWareLocked(_local_checkProduct.m_OfferWareID) && (_local_checkProduct.m_OfferMaxSellable == -1 || bb_worlddata.g_GameManager.m_GameWareManager.p_GetWareCount(_local_checkProduct.m_OfferWareID) < _local_checkProduct.m_OfferMaxSellable))))) {
                _local_result = true;
            }
            return _local_result;
        }
        return _local_result;
    }

    /**
     * Returns the template title, looked up as a localized word in the game section.
     */
    public final String p_GetShopName2() {
        if (this.m_CurrentShopTemplate == null) {
            this.m_CurrentShopTemplate = bb_worlddata.g_GameManager.m_GameTemplate.p_GetShopTemplateById(this.m_ShopTemplateID);
        }
        return bb_gameconfig.g_GameEngine.p_GetWord("game", this.m_CurrentShopTemplate.m_ShopTitle, "");
    }

    /**
     * Finds the town shop by id through the game simulation and adds the offer there; an unknown
     * shop id is ignored silently.
     */
    public static void m_RegisterPriceOffByShopID(int t_shopID, int t_wareID, int t_priceOff, int t_limit, int t_validDays) {
        c_TShopSimulation _local_shop = bb_worlddata.g_GameManager.m_GameSimulation.p_GetTownShop(t_shopID);
        if (_local_shop != null) {
            _local_shop.p_AddProductOffer(t_wareID, t_priceOff, t_limit, t_validDays);
        }
    }

    /**
     * Consumes offer stock after a purchase. A sum of -1 means unlimited and is left alone.
     * Otherwise the sum drops by the units bought and the offer is removed at 0 or below; for
     * example, 5 left with 3 bought keeps 2, and 5 left with 6 bought removes the offer.
     */
    public final void p_DecreaseOffer(int t_productID, int t_sum) {
        if (p_HasProductOffer(t_productID)) {
            c_TPriceOffer _local_offer = this.m_PriceOffList.p_Get2(t_productID);
            if (_local_offer != null && _local_offer.m_priceOfferSum != -1) {
                _local_offer.m_priceOfferSum -= t_sum;
                if (_local_offer.m_priceOfferSum <= 0) {
                    this.m_PriceOffList.p_Remove4(t_productID);
                } else {
                    // Writes the changed offer back under the same id.
                    this.m_PriceOffList.p_Set14(t_productID, _local_offer);
                }
            }
        }
    }

    /**
     * Adds the units to both the daily and the all-over counter, creating the entry on the first
     * purchase, then reduces any price offer for the ware. For example, buying 4 of ware 7 twice
     * gives 8 in both maps, until the daily map is cleared.
     */
    public final void p_RegisterWareBought(int t_productID, int t_sum) {
        if (this.m_DailyPurchased.p_Contains(t_productID)) {
            this.m_DailyPurchased.p_Set8(t_productID, this.m_DailyPurchased.p_Get2(t_productID) + t_sum);
        } else {
            this.m_DailyPurchased.p_Add10(t_productID, t_sum);
        }
        if (this.m_AlloverPurchased.p_Contains(t_productID)) {
            this.m_AlloverPurchased.p_Set8(t_productID, this.m_AlloverPurchased.p_Get2(t_productID) + t_sum);
        } else {
            this.m_AlloverPurchased.p_Add10(t_productID, t_sum);
        }
        p_DecreaseOffer(t_productID, t_sum);
    }

    /**
     * Looks up the town shop by id and records the purchase there; it does nothing if no such shop
     * exists.
     */
    public static void m_RegisterWareBoughtByShopID(int t_shopID, int t_wareID, int t_sum) {
        c_TShopSimulation _local_shop = bb_worlddata.g_GameManager.m_GameSimulation.p_GetTownShop(t_shopID);
        if (_local_shop != null) {
            _local_shop.p_RegisterWareBought(t_wareID, t_sum);
        }
    }

    /**
     * Returns 0 for a ware not bought since the daily map was last cleared.
     */
    public final int p_GetDailyPurchase(int t_wareID) {
        int _local_result = 0;
        if (this.m_DailyPurchased.p_Contains(t_wareID)) {
            _local_result = this.m_DailyPurchased.p_Get2(t_wareID);
        }
        return _local_result;
    }

    public final int p_GetAllOverPurchase(int t_wareID) {
        int _local_result = 0;
        if (this.m_AlloverPurchased.p_Contains(t_wareID)) {
            _local_result = this.m_AlloverPurchased.p_Get2(t_wareID);
        }
        return _local_result;
    }

    /**
     * Returns 0 for every id, so callers add nothing to the base price.
     */
    public final int p_GetPriceOsc(int t_productID) {
        return 0;
    }

    /**
     * Adds priceOff percent of the given price and truncates toward zero, so a negative priceOff
     * lowers the price. For example, price 200 with priceOff -25 gives 200 + (-50) = 150, and
     * price 99 with -10 gives 99 + (int)(-9.9) = 90.
     */
    public final int p_CalcProductOfferPrice(int t_productID, int t_defaultPrice) {
        int _local_calc = t_defaultPrice;
        if (this.m_PriceOffList.p_Contains(t_productID)) {
            _local_calc += (int) (((float) this.m_PriceOffList.p_Get2(t_productID).m_priceOff) / 100.0f * ((float) t_defaultPrice));
        }
        return _local_calc;
    }

    /**
     * Returns the offer percentage, or 0 when the ware has no offer.
     */
    public final int p_GetProductOfferVal(int t_productID) {
        int _local_val = 0;
        if (this.m_PriceOffList.p_Contains(t_productID)) {
            _local_val = this.m_PriceOffList.p_Get2(t_productID).m_priceOff;
        }
        return _local_val;
    }

    /**
     * Builds the rows for the shop screen. It reloads the template on each call and returns an
     * empty array if there is no template or no offers. It sizes the array for every offer, fills
     * rows only for offers that pass the filters, and then shrinks the array to the filled count.
     */
    public final c_TListData[] p_GetShopList() {
        c_TListData[] _local_shopList = new c_TListData[0];
        int _local_shopCount = 0;
        this.m_CurrentShopTemplate = bb_worlddata.g_GameManager.m_GameTemplate.p_GetShopTemplateById(this.m_ShopTemplateID);
        if (!(this.m_CurrentShopTemplate == null || this.m_CurrentShopTemplate.m_ShopOfferCount <= 0)) {
            int _local_moneyImg = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_money");
            int _local_stockImg = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_sum");
            int _local_actionImg = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_buy");
            int _local_priceOffImg = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_priceoff");
            // index 0: not available, index 1: available
            int[] _local_signalImg = {c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_signal_no"), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_signal_yes")};
            int _local_priceOfferSum = 0;
            _local_shopList = (c_TListData[]) bb_std_lang.resize(_local_shopList, this.m_CurrentShopTemplate.m_ShopOfferCount, c_TListData.class);
            _local_shopList = _local_shopList;
            int t_enumID = 0;
            while (t_enumID <= this.m_CurrentShopTemplate.m_ShopOfferCount - 1) {
                c_TShopOffer _local_enumOffer = this.m_CurrentShopTemplate.m_ShopOfferList[t_enumID];
                boolean _local_iAmOK = true;
                // Uses the same filters as p_ChekOpenTime, except that cheat mode also lists
                // locked wares.
                if ((_local_enumOffer.m_OfferNeedSeason == -1 || bb_worlddata.g_GameManager.m_GameCalendar.p_GetSeason(-1) == _local_enumOffer.m_OfferNeedSeason) && ((_local_enumOffer.m_OfferNeedWareID == -1 || bb_worlddata.g_GameManager.m_GameWareManager.p_IsWareAvailable(_local_enumOffer.m_OfferNeedWareID)) && ((!_local_enumOffer.m_OfferLimitByTool || !bb_worlddata.g_GameManager.m_GameWareManager.p_IsTool(_local_enumOffer.m_OfferWareID)) && (!bb_worlddata.g_GameManager.m_GameWareManager.p_IsWareLocked(_local_enumOffer.m_OfferWareID) || bb_worlddata.g_EnableCheatMode)))) {
                    // An offer that has reached its daily limit is still listed, but shown as
                    // sold.
                    if (_local_enumOffer.m_OfferDailyLimit != -1 && p_GetDailyPurchase(_local_enumOffer.m_OfferWareID) >= _local_enumOffer.m_OfferDailyLimit) {
                        _local_iAmOK = false;
                    }
                    // Offers whose all-over purchases have reached the maximum are left out of the
                    // list entirely rather than shown as sold.
                    if (_local_enumOffer.m_OfferMaxSellable == -1 || p_GetAllOverPurchase(_local_enumOffer.m_OfferWareID) < _local_enumOffer.m_OfferMaxSellable) {
                        int _local_calcPrice = _local_enumOffer.m_OfferPrice + p_GetPriceOsc(_local_enumOffer.m_OfferWareID);
                        boolean _local_IsOffer = false;
                        if (p_HasProductOffer(_local_enumOffer.m_OfferWareID)) {
                            // With an active offer, the row price includes the percentage; for
                            // example, base 200 at -25 becomes 150, and the text adds (-25%).
                            _local_calcPrice = p_CalcProductOfferPrice(_local_enumOffer.m_OfferWareID, _local_calcPrice);
                            _local_priceOfferSum = p_GetProductOfferVal(_local_enumOffer.m_OfferWareID);
                            _local_IsOffer = true;
                        }
                        _local_shopCount++;
                        _local_shopList[_local_shopCount - 1] = new c_TListData().m_TListData_new();
                        // Stores the offer's index in the template list, not the row index,
                        // because skipped offers leave gaps; for example, if offer 1 is filtered
                        // out, the row for offer 2 sits at row 1 but returns 2.
                        _local_shopList[_local_shopCount - 1].m_returnValue = t_enumID;
                        _local_shopList[_local_shopCount - 1].m_name = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(_local_enumOffer.m_OfferWareID);
                        _local_shopList[_local_shopCount - 1].m_productActionIcon = _local_actionImg;
                        _local_shopList[_local_shopCount - 1].m_productLayout = 2;
                        _local_shopList[_local_shopCount - 1].m_productIcon = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(_local_enumOffer.m_OfferWareID);
                        if (_local_iAmOK) {
                            if (_local_IsOffer) {
                                _local_shopList[_local_shopCount - 1].m_nameIcon = _local_priceOffImg;
                                _local_shopList[_local_shopCount - 1].m_productLine1 = bb_textfunction.g_fnTextNumber2Decimal(_local_calcPrice) + " (" + String.valueOf(_local_priceOfferSum) + "%)";
                            } else {
                                _local_shopList[_local_shopCount - 1].m_nameIcon = _local_signalImg[1];
                                _local_shopList[_local_shopCount - 1].m_productLine1 = bb_textfunction.g_fnTextNumber2Decimal(_local_calcPrice);
                            }
                            _local_shopList[_local_shopCount - 1].m_productLine1Icon = _local_moneyImg;
                            _local_shopList[_local_shopCount - 1].m_productLine2Icon = _local_stockImg;
                            _local_shopList[_local_shopCount - 1].m_productLine2 = _local_enumOffer.p_GetSellSum();
                        } else {
                            // Sold rows show the no-signal icon, the localized sold text, and no
                            // stock line, marked by icon -1 and empty text.
                            _local_shopList[_local_shopCount - 1].m_nameIcon = _local_signalImg[0];
                            _local_shopList[_local_shopCount - 1].m_productLine1Icon = _local_signalImg[0];
                            _local_shopList[_local_shopCount - 1].m_productLine1 = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_sold", "");
                            _local_shopList[_local_shopCount - 1].m_productLine2Icon = -1;
                            _local_shopList[_local_shopCount - 1].m_productLine2 = "";
                        }
                    }
                }
                t_enumID++;
            }
            // Trims unused slots so that the caller sees only filled rows.
            if (_local_shopCount < this.m_CurrentShopTemplate.m_ShopOfferCount) {
                _local_shopList = (c_TListData[]) bb_std_lang.resize(_local_shopList, _local_shopCount, c_TListData.class);
                _local_shopList = _local_shopList;
            }
        }
        return _local_shopList;
    }

    /**
     * Returns the value cached by the last p_OnDailyUpdate without rechecking.
     */
    public final boolean p_IsShopOpen() {
        return this.m_IsOpen;
    }

    /**
     * Computes the same price that the shop list computes for a row: the base plus the zero
     * oscillation, then the offer percentage if an offer is active.
     */
    public final int p_GetPriceForProduct(int t_priceDefault, int t_wareID) {
        int _local_calcPrice = t_priceDefault + p_GetPriceOsc(t_wareID);
        if (p_HasProductOffer(t_wareID)) {
            _local_calcPrice = p_CalcProductOfferPrice(t_wareID, _local_calcPrice);
        }
        return _local_calcPrice;
    }
}
