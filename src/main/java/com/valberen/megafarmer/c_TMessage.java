/*
 * Carries one in-game message of type 1 (birthday), 2 (Christmas) or 3 (price offer), built by the
 * static factories, and applies its reward when asked. Types 1 and 2 pay money and refresh the
 * HUD; type 3 registers a price offer with a shop.
 */
package com.valberen.megafarmer;

class c_TMessage {
	int m_MessageType = 0;
	int m_MessageTrophyMoney = 0;
	int m_MessageShop = -1;
	int m_MessagePriceOffID = -1;
	int m_MessagePriceOff = -1;
	int m_MessagePriceOffValid = -1;
	String m_Message = "";
	
	// public:
	public final c_TMessage m_TMessage_new() {
		return this;
	}
	/**
	 * Returns a text key for the two fixed message types. A price offer or an unset type gives an
	 * empty string; the price-offer text is kept in m_Message instead.
	 */
	public final String p_GetMessage() {
		int t_1 = m_MessageType;
		if(t_1 == 1) {
			return "msg_birthday";
		} else if(t_1 == 2) {
			return "msg_christmas";
		}
		return "";
	}
	public final void p_GetTrophy() {
		// get trophy of valid message
		int t_2 = m_MessageType;
		if(t_2 == 1) {
			bb_worlddata.g_GameManager.m_GameBank.p_IncreaseMoney(m_MessageTrophyMoney, 0);
			bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
		} else if(t_2 == 2) {
			bb_worlddata.g_GameManager.m_GameBank.p_IncreaseMoney(m_MessageTrophyMoney, 0);
			bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
		} else if(t_2 == 3) {
			// The fourth argument is always -1 here, and the valid value is passed last.
			c_TShopSimulation.m_RegisterPriceOffByShopID(m_MessageShop, m_MessagePriceOffID, m_MessagePriceOff, -1, m_MessagePriceOffValid);
		}
	}
	public static c_TMessage m_CreateBirthdayMessage(int t__money) {
		c_TMessage t_nMessage = (new c_TMessage()).m_TMessage_new();
		t_nMessage.m_MessageType = 1;
		t_nMessage.m_MessageTrophyMoney = t__money;
		return t_nMessage;
	}
	public static c_TMessage m_CreateChristmasMessage(int t__money) {
		c_TMessage t_nMessage = (new c_TMessage()).m_TMessage_new();
		t_nMessage.m_MessageType = 2;
		t_nMessage.m_MessageTrophyMoney = t__money;
		return t_nMessage;
	}
	/**
	 * The argument order differs: the valid value comes before the price off here but after it in
	 * the shop registration.
	 */
	public static c_TMessage m_CreatePriceOffMessage(String t__msg, int t__shopId, int t__priceWareID, int t__priceWareValid, int t__priceOff) {
		c_TMessage t_nMessage = (new c_TMessage()).m_TMessage_new();
		t_nMessage.m_MessageType = 3;
		t_nMessage.m_MessagePriceOffID = t__priceWareID;
		t_nMessage.m_MessagePriceOffValid = t__priceWareValid;
		t_nMessage.m_MessagePriceOff = t__priceOff;
		t_nMessage.m_Message = t__msg;
		t_nMessage.m_MessageShop = t__shopId;
		return t_nMessage;
	}
}
