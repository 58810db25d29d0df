/*
 * Keeps catalogues of game templates: flowers, wares, shops, buildings, clients, orders, recipes
 * and upgrades. Each kind lives in an array that grows by one per add, together with a count. An
 * integer-id map, and for most kinds a name map, each give the array index of a template. Add
 * methods append a template and register its keys. Load methods pass a path and this manager to
 * the template class's loader. Getters go from key to index to element. The relationship table is
 * filled by p_InitFlowerRelationship, which resolves bonus flower names through the flower name
 * map, so it only finds flowers already added.
 */
package com.valberen.megafarmer;

class c_TTemplateManager {
    /**
     * Maps a shop id to its index in m_tmpShop. The other IntMap2/StringMap2 fields pair the same
     * way with their own arrays.
     */
    c_IntMap2 m_tmpShopId = null;
    c_StringMap2 m_tmpShopName = null;
    c_IntMap2 m_tmpWareId = null;
    c_TWareTemplate[] m_tmpWare = new c_TWareTemplate[0];
    /**
     * Equals m_tmpWare.length, because each add resizes the array to exactly this count.
     */
    int m_tmpWareCount = 0;
    c_StringMap2 m_tmpBuildingName = null;
    c_TBuildingTemplate[] m_tmpBuilding = new c_TBuildingTemplate[0];
    c_IntMap2 m_tmpBuildingId = null;
    c_IntMap2 m_tmpFlowerId = null;
    c_TFlowerTemplate[] m_tmpFlower = new c_TFlowerTemplate[0];
    c_StringMap2 m_tmpWareName = null;
    /**
     * Holds relation values keyed by pairs of flower m_RelationID values, written only by
     * p_InitFlowerRelationship.
     */
    c_myValueTable m_tmpFlowerRelationship = null;
    int m_tmpShopCount = 0;
    c_TShopTemplate[] m_tmpShop = new c_TShopTemplate[0];
    c_IntMap2 m_tmpUpgradeId = null;
    c_TUpgradeTemplate[] m_tmpUpgrade = new c_TUpgradeTemplate[0];
    c_IntMap2 m_tmpOrderId = null;
    c_TOrderTemplate[] m_tmpOrder = new c_TOrderTemplate[0];
    c_IntMap2 m_tmpRecipeId = null;
    c_IntMap2 m_tmpClientId = null;
    c_StringMap2 m_tmpUpgradeName = null;
    c_StringMap2 m_tmpFlowerName = null;
    int m_tmpFlowerCount = 0;

    public final String p_GetShopName(int id) {
        // An unknown id gives "" rather than null, which is also what comes back if no name maps
        // to the index.
        if (!this.m_tmpShopId.p_Contains(id)) {
            return "";
        }
        int shopIndex = this.m_tmpShopId.p_Get2(id);
        // Reverse lookup: find the name that maps to the same array index
        c_KeyEnumerator keys = this.m_tmpShopName.p_Keys().p_ObjectEnumerator();
        // This is a linear scan over every shop name, so its cost grows with the number of shops.
        while (keys.p_HasNext()) {
            String shopName = keys.p_NextObject();
            if (this.m_tmpShopName.p_Get(shopName) == shopIndex) {
                return shopName;
            }
        }
        return "";
    }

    /**
     * All id and name getters in this class follow one pattern: check that the key is present,
     * then index the array. They return null for an unknown key, so callers must check before
     * dereferencing.
     */
    public final c_TWareTemplate p_GetWareTemplateById(int id) {
        if (this.m_tmpWareId.p_Contains(id)) {
            return this.m_tmpWare[this.m_tmpWareId.p_Get2(id)];
        }
        return null;
    }

    public final c_TBuildingTemplate p_GetBuildingTemplate(String name) {
        if (this.m_tmpBuildingName.p_Contains2(name)) {
            return this.m_tmpBuilding[this.m_tmpBuildingName.p_Get(name)];
        }
        return null;
    }

    public final c_TBuildingTemplate p_GetBuildingTemplateById(int id) {
        if (this.m_tmpBuildingId.p_Contains(id)) {
            return this.m_tmpBuilding[this.m_tmpBuildingId.p_Get2(id)];
        }
        return null;
    }

    public final c_TFlowerTemplate p_GetFlowerTemplateById(int id) {
        if (this.m_tmpFlowerId.p_Contains(id)) {
            return this.m_tmpFlower[this.m_tmpFlowerId.p_Get2(id)];
        }
        return null;
    }

    public final c_TWareTemplate p_GetWareTemplate(String name) {
        if (this.m_tmpWareName.p_Contains2(name)) {
            return this.m_tmpWare[this.m_tmpWareName.p_Get(name)];
        }
        return null;
    }

    public final c_TShopTemplate p_GetShopTemplateById(int id) {
        if (this.m_tmpShopId.p_Contains(id)) {
            return this.m_tmpShop[this.m_tmpShopId.p_Get2(id)];
        }
        return null;
    }

    public final c_TUpgradeTemplate p_GetUpgradeTemplateByID(int id) {
        if (this.m_tmpUpgradeId.p_Contains(id)) {
            return this.m_tmpUpgrade[this.m_tmpUpgradeId.p_Get2(id)];
        }
        return null;
    }

    public final c_TOrderTemplate p_GetOrderTemplateById(int id) {
        if (this.m_tmpOrderId.p_Contains(id)) {
            return this.m_tmpOrder[this.m_tmpOrderId.p_Get2(id)];
        }
        return null;
    }

    /**
     * Looks up a word in the engine's "game" set using the ware's m_WareWordID, with "" as the
     * default. An unknown ware id also yields "".
     */
    public final String p_GetWareName(int id) {
        if (this.m_tmpWareId.p_Contains(id)) {
            return bb_gameconfig.g_GameEngine.p_GetWord("game", this.m_tmpWare[this.m_tmpWareId.p_Get2(id)].m_WareWordID, "");
        }
        return "";
    }

    /**
     * Must run before any add or lookup, since every map field starts out null and would throw. It
     * does not clear the arrays or counts, so calling it again on a filled manager leaves arrays
     * whose indices no longer appear in the fresh maps.
     */
    public final c_TTemplateManager m_TTemplateManager_new() {
        this.m_tmpRecipeId = new c_IntMap2().m_IntMap_new();
        this.m_tmpOrderId = new c_IntMap2().m_IntMap_new();
        this.m_tmpClientId = new c_IntMap2().m_IntMap_new();
        this.m_tmpUpgradeId = new c_IntMap2().m_IntMap_new();
        this.m_tmpUpgradeName = new c_StringMap2().m_StringMap_new();
        this.m_tmpFlowerName = new c_StringMap2().m_StringMap_new();
        this.m_tmpFlowerId = new c_IntMap2().m_IntMap_new();
        this.m_tmpFlowerRelationship = new c_myValueTable().m_myValueTable_new();
        this.m_tmpWareName = new c_StringMap2().m_StringMap_new();
        this.m_tmpWareId = new c_IntMap2().m_IntMap_new();
        this.m_tmpShopName = new c_StringMap2().m_StringMap_new();
        this.m_tmpShopId = new c_IntMap2().m_IntMap_new();
        this.m_tmpBuildingName = new c_StringMap2().m_StringMap_new();
        this.m_tmpBuildingId = new c_IntMap2().m_IntMap_new();
        return this;
    }

    /**
     * Returns the new array index, or -1 if the id is -1, the flower is null, or the name or id is
     * already registered. For example, the first accepted flower gets index 0 and the count
     * becomes 1. A rejected add changes nothing.
     */
    public final int p_AddFlower3(c_TFlowerTemplate flower, int flowerId, String flowerName) {
        int result;
        if (flowerId == -1 || flower == null || this.m_tmpFlowerName.p_Contains2(flowerName) || this.m_tmpFlowerId.p_Contains(flowerId)) {
            result = -1;
        } else {
            // The count goes up first, so after the resize the last slot (count - 1) is the free
            // one for the new flower.
            this.m_tmpFlowerCount++;
            this.m_tmpFlower = (c_TFlowerTemplate[]) bb_std_lang.resize(this.m_tmpFlower, this.m_tmpFlowerCount, c_TFlowerTemplate.class);
            this.m_tmpFlower[this.m_tmpFlowerCount - 1] = flower;
            this.m_tmpFlowerName.p_Add2(flowerName, this.m_tmpFlowerCount - 1);
            this.m_tmpFlowerId.p_Add10(flowerId, this.m_tmpFlowerCount - 1);
            result = this.m_tmpFlowerCount - 1;
        }
        return result;
    }

    public final boolean p_LoadFlowers(String flowerPath) {
        return c_TFlowerTemplate.m_LoadTemplate(flowerPath, this);
    }

    public final c_TFlowerTemplate p_GetFlowerTemplate(String name) {
        if (this.m_tmpFlowerName.p_Contains2(name)) {
            return this.m_tmpFlower[this.m_tmpFlowerName.p_Get(name)];
        }
        return null;
    }

    /**
     * Returns -1 when no flowers are loaded, otherwise 0. Bonuses whose flower name is not
     * registered are skipped, leaving their m_BonusFlowerID unchanged. Running it again writes the
     * same pairs into the table a second time.
     */
    public final int p_InitFlowerRelationship() {
        if (this.m_tmpFlowerCount <= 0) {
            return -1;
        }
        // Resolve bonus flower names to ids and record the pairwise relation values
        for (c_TFlowerTemplate flower : this.m_tmpFlower) {
            if (flower.m_flBonusSum > 0) {
                for (c_TFlowerBonus bonus : flower.m_flBonusList) {
                    c_TFlowerTemplate bonusFlower = p_GetFlowerTemplate(bonus.m_BonusFlowerNAME);
                    if (bonusFlower != null) {
                        bonus.m_BonusFlowerID = bonusFlower.m_ID;
                        this.m_tmpFlowerRelationship.p_AddValue(flower.m_RelationID, bonusFlower.m_RelationID, bonus.m_BonusFlowerRELATION);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Follows the same rules as p_AddFlower3: -1 means the ware was refused, otherwise the result
     * is its index in m_tmpWare.
     */
    public final int p_AddWare2(c_TWareTemplate ware, int wareId, String wareName) {
        int result;
        if (wareId == -1 || ware == null || this.m_tmpWareName.p_Contains2(wareName) || this.m_tmpWareId.p_Contains(wareId)) {
            result = -1;
        } else {
            this.m_tmpWareCount++;
            this.m_tmpWare = (c_TWareTemplate[]) bb_std_lang.resize(this.m_tmpWare, this.m_tmpWareCount, c_TWareTemplate.class);
            this.m_tmpWare[this.m_tmpWareCount - 1] = ware;
            this.m_tmpWareName.p_Add2(wareName, this.m_tmpWareCount - 1);
            this.m_tmpWareId.p_Add10(wareId, this.m_tmpWareCount - 1);
            result = this.m_tmpWareCount - 1;
        }
        return result;
    }

    public final boolean p_LoadWares(String warePath) {
        return c_TWareTemplate.m_LoadTemplate(warePath, this);
    }

    /**
     * Returns the template's own m_ID field, not its array index, or -1 if the name is unknown.
     */
    public final int p_GetWareID(String name) {
        return this.m_tmpWareName.p_Contains2(name) ? p_GetWareTemplate(name).m_ID : -1;
    }

    /**
     * Follows the same rules as p_AddFlower3. Both the name and the id must be new for the shop to
     * be stored.
     */
    public final int p_AddShop(c_TShopTemplate shop, int shopId, String shopName) {
        int result;
        if (shopId == -1 || shop == null || this.m_tmpShopName.p_Contains2(shopName) || this.m_tmpShopId.p_Contains(shopId)) {
            result = -1;
        } else {
            this.m_tmpShopCount++;
            this.m_tmpShop = (c_TShopTemplate[]) bb_std_lang.resize(this.m_tmpShop, this.m_tmpShopCount, c_TShopTemplate.class);
            this.m_tmpShop[this.m_tmpShopCount - 1] = shop;
            this.m_tmpShopName.p_Add2(shopName, this.m_tmpShopCount - 1);
            this.m_tmpShopId.p_Add10(shopId, this.m_tmpShopCount - 1);
            result = this.m_tmpShopCount - 1;
        }
        return result;
    }

    public final boolean p_LoadShops(String shopPath) {
        return c_TShopTemplate.m_LoadTemplate(shopPath, this);
    }

    int m_tmpBuildingCount = 0;

    /**
     * Follows the same rules as p_AddFlower3, for buildings.
     */
    public final int p_AddBuilding2(c_TBuildingTemplate building, int buildingId, String buildingName) {
        int result;
        if (buildingId == -1 || building == null || this.m_tmpBuildingName.p_Contains2(buildingName) || this.m_tmpBuildingId.p_Contains(buildingId)) {
            result = -1;
        } else {
            this.m_tmpBuildingCount++;
            this.m_tmpBuilding = (c_TBuildingTemplate[]) bb_std_lang.resize(this.m_tmpBuilding, this.m_tmpBuildingCount, c_TBuildingTemplate.class);
            this.m_tmpBuilding[this.m_tmpBuildingCount - 1] = building;
            this.m_tmpBuildingName.p_Add2(buildingName, this.m_tmpBuildingCount - 1);
            this.m_tmpBuildingId.p_Add10(buildingId, this.m_tmpBuildingCount - 1);
            result = this.m_tmpBuildingCount - 1;
        }
        return result;
    }

    public final boolean p_LoadBuildings(String buildingPath) {
        return c_TBuildingTemplate.m_LoadTemplate(buildingPath, this);
    }

    int m_tmpClientCount = 0;
    c_TClientTemplate[] m_tmpClient = new c_TClientTemplate[0];

    /**
     * Clients are registered by id only, with no name map. An id of -1, a null template or a
     * repeated id returns -1.
     */
    public final int p_AddClient(c_TClientTemplate clientTmp, int clientId) {
        if (clientId == -1 || clientTmp == null || this.m_tmpClientId.p_Contains(clientId)) {
            return -1;
        }
        this.m_tmpClientCount++;
        this.m_tmpClient = (c_TClientTemplate[]) bb_std_lang.resize(this.m_tmpClient, this.m_tmpClientCount, c_TClientTemplate.class);
        this.m_tmpClient[this.m_tmpClientCount - 1] = clientTmp;
        this.m_tmpClientId.p_Add10(clientId, this.m_tmpClientCount - 1);
        return this.m_tmpClientCount - 1;
    }

    int m_tmpOrderCount = 0;

    /**
     * Orders are keyed by id only, with the same refusal rules as p_AddClient.
     */
    public final int p_AddOrder(c_TOrderTemplate orderTmp, int orderId) {
        if (orderId == -1 || orderTmp == null || this.m_tmpOrderId.p_Contains(orderId)) {
            return -1;
        }
        this.m_tmpOrderCount++;
        this.m_tmpOrder = (c_TOrderTemplate[]) bb_std_lang.resize(this.m_tmpOrder, this.m_tmpOrderCount, c_TOrderTemplate.class);
        this.m_tmpOrder[this.m_tmpOrderCount - 1] = orderTmp;
        this.m_tmpOrderId.p_Add10(orderId, this.m_tmpOrderCount - 1);
        return this.m_tmpOrderCount - 1;
    }

    public final boolean p_LoadOrders(String orderPath) {
        return c_TOrderTemplate.m_LoadTemplate(orderPath, this);
    }

    int m_tmpRecipeCount = 0;
    c_TRecipeTemplate[] m_tmpRecipe = new c_TRecipeTemplate[0];

    /**
     * Unlike the other add methods, this one does not refuse an id of -1. Only a null template or
     * a repeated id returns -1.
     */
    public final int p_AddRecipe(c_TRecipeTemplate recipeTmp, int tmpId) {
        if (recipeTmp == null || this.m_tmpRecipeId.p_Contains(tmpId)) {
            return -1;
        }
        this.m_tmpRecipeCount++;
        this.m_tmpRecipe = (c_TRecipeTemplate[]) bb_std_lang.resize(this.m_tmpRecipe, this.m_tmpRecipeCount, c_TRecipeTemplate.class);
        this.m_tmpRecipe[this.m_tmpRecipeCount - 1] = recipeTmp;
        this.m_tmpRecipeId.p_Add10(tmpId, this.m_tmpRecipeCount - 1);
        return this.m_tmpRecipeCount - 1;
    }

    public final boolean p_LoadRecipes(String recipePath) {
        return c_TRecipeTemplate.m_LoadTemplate(recipePath, this);
    }

    /**
     * Returns the building template's m_ID field, or -1 if the name is not registered.
     */
    public final int p_GetBuildingRealID(String name) {
        return this.m_tmpBuildingName.p_Contains2(name) ? this.m_tmpBuilding[this.m_tmpBuildingName.p_Get(name)].m_ID : -1;
    }

    int m_tmpUpgradeCount = 0;

    /**
     * Follows the same rules as p_AddFlower3, for upgrades.
     */
    public final int p_AddUpgrade(c_TUpgradeTemplate upgrade, int upgradeId, String upgradeName) {
        int result;
        if (upgradeId == -1 || upgrade == null || this.m_tmpUpgradeName.p_Contains2(upgradeName) || this.m_tmpUpgradeId.p_Contains(upgradeId)) {
            result = -1;
        } else {
            this.m_tmpUpgradeCount++;
            this.m_tmpUpgrade = (c_TUpgradeTemplate[]) bb_std_lang.resize(this.m_tmpUpgrade, this.m_tmpUpgradeCount, c_TUpgradeTemplate.class);
            this.m_tmpUpgrade[this.m_tmpUpgradeCount - 1] = upgrade;
            this.m_tmpUpgradeName.p_Add2(upgradeName, this.m_tmpUpgradeCount - 1);
            this.m_tmpUpgradeId.p_Add10(upgradeId, this.m_tmpUpgradeCount - 1);
            result = this.m_tmpUpgradeCount - 1;
        }
        return result;
    }

    public final boolean p_LoadUpgrades(String upgradePath) {
        return c_TUpgradeTemplate.m_LoadTemplate(upgradePath, this);
    }

    /**
     * Returns the ware's m_WareImageID, or -1 for an unknown id.
     */
    public final int p_GetWareIcon(int id) {
        if (this.m_tmpWareId.p_Contains(id)) {
            return this.m_tmpWare[this.m_tmpWareId.p_Get2(id)].m_WareImageID;
        }
        return -1;
    }

    public final c_TUpgradeTemplate p_GetUpgradeTemplate(String name) {
        if (this.m_tmpUpgradeName.p_Contains2(name)) {
            return this.m_tmpUpgrade[this.m_tmpUpgradeName.p_Get(name)];
        }
        return null;
    }

    /**
     * Returns null when no recipes exist at all. If recipes exist but none match, it returns a
     * list with m_Sum 0 and empty arrays. Otherwise it keeps, in load order, each displayed recipe
     * whose production place equals the argument.
     */
    public final c_TStockList p_GetRecipeList(int productionPlace) {
        c_TStockList stockList = null;
        if (this.m_tmpRecipeCount > 0) {
            int count = 0;
            stockList = new c_TStockList().m_TStockList_new();
            // Sizes every array for the worst case, where all recipes match, so the fill loop
            // never needs to grow them.
            stockList.m_Sum = this.m_tmpRecipeCount;
            stockList.m_WareID = (int[]) bb_std_lang.resize(stockList.m_WareID, this.m_tmpRecipeCount, Integer.TYPE);
            stockList.m_WareData = (int[]) bb_std_lang.resize(stockList.m_WareData, this.m_tmpRecipeCount, Integer.TYPE);
            stockList.m_WareSum = (int[]) bb_std_lang.resize(stockList.m_WareSum, this.m_tmpRecipeCount, Integer.TYPE);
            stockList.m_WareMoveAll = (boolean[]) bb_std_lang.resize(stockList.m_WareMoveAll, this.m_tmpRecipeCount, Boolean.TYPE);
            for (int index = 0; index <= this.m_tmpRecipeCount - 1; index++) {
                if (this.m_tmpRecipe[index].m_recipeProductionPlace == productionPlace && this.m_tmpRecipe[index].m_recipeDisplayed) {
                    count++;
                    // Per entry, m_WareID holds the produced ware, m_WareSum the price, m_WareData
                    // the recipe id and m_WareMoveAll whether the recipe is available.
                    stockList.m_WareID[count - 1] = this.m_tmpRecipe[index].m_recipeProduce;
                    stockList.m_WareSum[count - 1] = this.m_tmpRecipe[index].m_recipePrice;
                    stockList.m_WareData[count - 1] = this.m_tmpRecipe[index].m_ID;
                    // Locked recipes are only available once unlocked by the ware manager
                    if (this.m_tmpRecipe[index].m_recipeLock) {
                        stockList.m_WareMoveAll[count - 1] = bb_worlddata.g_GameManager.m_GameWareManager.p_IsRecipe(this.m_tmpRecipe[index].m_ID);
                    } else {
                        stockList.m_WareMoveAll[count - 1] = true;
                    }
                }
            }
            // Shrink the arrays to the number of matching recipes
            if (this.m_tmpRecipeCount != count) {
                stockList.m_Sum = count;
                stockList.m_WareID = (int[]) bb_std_lang.resize(stockList.m_WareID, count, Integer.TYPE);
                stockList.m_WareData = (int[]) bb_std_lang.resize(stockList.m_WareData, count, Integer.TYPE);
                stockList.m_WareSum = (int[]) bb_std_lang.resize(stockList.m_WareSum, count, Integer.TYPE);
                stockList.m_WareMoveAll = (boolean[]) bb_std_lang.resize(stockList.m_WareMoveAll, count, Boolean.TYPE);
            }
        }
        return stockList;
    }

    public final c_TRecipeTemplate p_GetRecipeByID(int id) {
        if (this.m_tmpRecipeId.p_Contains(id)) {
            return this.m_tmpRecipe[this.m_tmpRecipeId.p_Get2(id)];
        }
        return null;
    }

    /**
     * Returns the ware's m_WareType, or -1 for an id that is not registered.
     */
    public final int p_GetWareType(int realId) {
        if (this.m_tmpWareId.p_Contains(realId)) {
            return this.m_tmpWare[this.m_tmpWareId.p_Get2(realId)].m_WareType;
        }
        return -1;
    }
}
