/*
 * Groups resource objects queued for loading in an ordered list, with flags for loaded and
 * to-be-cleared state.
 */
package com.valberen.megafarmer;

class c_myResourceAsset {
    boolean m_isLoaded = false;
    c_List5 m_LoadingList = new c_List5().m_List_new();
    boolean m_shouldBeCleared = false;

    public final c_myResourceAsset m_myResourceAsset_new() {
        m_isLoaded = false;
        return this;
    }

    public final void p_AddRessource(c_myResourceObject t_resource) {
        m_LoadingList.p_AddLast5(t_resource);
    }
}
