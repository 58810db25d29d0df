/*
 * Opens link number 1 through c_TLinkUrl when the more-games entry is touched.
 */
package com.valberen.megafarmer;

class bb_appfunction {
    public static void g_OnTouchMoreGames()
    {
        //more games link
        c_TLinkUrl.m_OpenLink(1);
    }
}
