/*
 * Keeps the list of orders shown to the player as parallel arrays indexed by order slot, plus a
 * table of image and name for each distinct client. c_TOrderManager empties it with p_Reset,
 * refills it with p_AddOrder2, and then marks the active order with p_SetOrderState. The client
 * map turns a client id into an index into m_ClientIMG and m_ClientNAME.
 */
package com.valberen.megafarmer;

class c_TOrderList {
    int m_OrderCount = 0;
    /**
     * m_OrderID, m_OrderClientID, m_OrderState and m_OrderProgress are parallel. Slot i of each
     * describes the same order, and p_Reset and p_AddOrder2 keep all four at m_OrderCount entries.
     */
    int[] m_OrderID = new int[]{};
    int[] m_OrderClientID = new int[]{};
    int[] m_OrderState = new int[]{};
    int[] m_OrderProgress = new int[]{};
    int m_ClientCount = 0;
    /**
     * Maps a client id to its slot in m_ClientIMG and m_ClientNAME, with slots assigned in the
     * order clients are first seen.
     */
    c_IntMap2 m_ClientList = new c_IntMap2().m_IntMap_new();
    int[] m_ClientIMG = new int[]{};
    String[] m_ClientNAME = new String[]{};

    c_TOrderList() {
    }

    public final c_TOrderList m_TOrderList_new() {
        return this;
    }

    public final void p_Reset() {
        this.m_OrderCount = 0;
        this.m_OrderID = (int[]) bb_std_lang.resize(this.m_OrderID, 0, int.class);
        this.m_OrderClientID = (int[]) bb_std_lang.resize(this.m_OrderClientID, 0, int.class);
        this.m_OrderState = (int[]) bb_std_lang.resize(this.m_OrderState, 0, int.class);
        this.m_OrderProgress = (int[]) bb_std_lang.resize(this.m_OrderProgress, 0, int.class);
        this.m_ClientCount = 0;
        this.m_ClientList.p_Clear();
        this.m_ClientIMG = (int[]) bb_std_lang.resize(this.m_ClientIMG, 0, int.class);
        this.m_ClientNAME = (String[]) bb_std_lang.resize(this.m_ClientNAME, 0);
    }

    public final void p_AddOrder2(int r_ClientID, int r_OrderID) {
        // A client already seen keeps its first slot, so two orders from client 5 share one image
        // and name entry.
        if (!this.m_ClientList.p_Contains(r_ClientID)) {
            this.m_ClientCount++;
            this.m_ClientIMG = (int[]) bb_std_lang.resize(this.m_ClientIMG, this.m_ClientCount, int.class);
            this.m_ClientNAME = (String[]) bb_std_lang.resize(this.m_ClientNAME, this.m_ClientCount);
            // r_ClientID indexes the template's client array directly, so it must be a valid index
            // there.
            this.m_ClientIMG[this.m_ClientCount - 1] = bb_worlddata.g_GameManager.m_GameTemplate.m_tmpClient[r_ClientID].m_clientImageID;
            this.m_ClientNAME[this.m_ClientCount - 1] = bb_gameconfig.g_GameEngine.p_GetWord("game", bb_worlddata.g_GameManager.m_GameTemplate.m_tmpClient[r_ClientID].m_clientNameID, "");
            this.m_ClientList.p_Add10(r_ClientID, this.m_ClientCount - 1);
        }
        // Each order array grows by one. The new order starts in state -1, which the manager's
        // list builder shows as an untaken entry.
        this.m_OrderCount++;
        this.m_OrderID = (int[]) bb_std_lang.resize(this.m_OrderID, this.m_OrderCount, int.class);
        this.m_OrderClientID = (int[]) bb_std_lang.resize(this.m_OrderClientID, this.m_OrderCount, int.class);
        this.m_OrderState = (int[]) bb_std_lang.resize(this.m_OrderState, this.m_OrderCount, int.class);
        this.m_OrderProgress = (int[]) bb_std_lang.resize(this.m_OrderProgress, this.m_OrderCount, int.class);
        this.m_OrderID[this.m_OrderCount - 1] = r_OrderID;
        this.m_OrderClientID[this.m_OrderCount - 1] = r_ClientID;
        this.m_OrderState[this.m_OrderCount - 1] = -1;
    }

    public final void p_SetOrderState(int r_ID, int r_State, int r_Progress) {
        // This is a linear search by order id. Only the first matching slot is updated, and an
        // unknown id changes nothing.
        for (int l_i = 0; l_i <= this.m_OrderCount - 1; l_i++) {
            if (this.m_OrderID[l_i] == r_ID) {
                this.m_OrderState[l_i] = r_State;
                this.m_OrderProgress[l_i] = r_Progress;
                return;
            }
        }
    }

    public final int p_GetClientImage(int r_ID) {
        // An unknown client yields -1 for the image and an empty name, so callers need no separate
        // check.
        if (!this.m_ClientList.p_Contains(r_ID)) {
            return -1;
        }
        return this.m_ClientIMG[this.m_ClientList.p_Get2(r_ID)];
    }

    public final String p_GetClientName(int r_ID) {
        if (!this.m_ClientList.p_Contains(r_ID)) {
            return "";
        }
        return this.m_ClientNAME[this.m_ClientList.p_Get2(r_ID)];
    }
}
