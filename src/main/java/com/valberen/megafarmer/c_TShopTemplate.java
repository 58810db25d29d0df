/*
 * Loads shop definitions from an XML file and builds one shop per entry, with its title, image,
 * closed weekdays and offers. Each shop is then registered with a template manager, which returns
 * its list id. The closed weekdays are kept in a growing array with a matching count. p_IsOpen2
 * scans that array for one day, and p_GetOpenTimeAsString walks it to build a localized seven-day
 * schedule.
 */
package com.valberen.megafarmer;

class c_TShopTemplate {
	int m_ID = 0;
	int m_ShopOfferCount = 0;
	c_TShopOffer[] m_ShopOfferList = new c_TShopOffer[0];
	int m_ShopClosedDays = 0;
	int[] m_ShopClosed = bb_std_lang.emptyIntArray;
	String m_ShopTitle = "";
	int m_ShopImage = 0;
	String m_ShopName = "";
	boolean m_ShopDebugMode = false;
	int m_ListID = 0;

	public final c_TShopOffer[] p_GetShopOffers() {
		return m_ShopOfferList;
	}

	/**
	 * Any day above 7 is treated as day 1 (so 8 becomes 1); the shop is closed only if the day
	 * appears in the closed list.
	 */
	public final boolean p_IsOpen2(int t_day) {
		if (t_day > 7) {
			t_day = 1;
		}
		if (m_ShopClosedDays > 0) {
			for (int t_i = 0; t_i <= m_ShopClosedDays - 1; t_i++) {
				if (m_ShopClosed[t_i] == t_day) {
					return false;
				}
			}
		}
		return true;
	}

	public final c_TShopTemplate m_TShopTemplate_new(String t_shopTitle, String t_shopImage, String t_openDays) {
		m_ShopTitle = t_shopTitle;
		// The image name is resolved to a numeric graphic id through the global graphics list.
		m_ShopImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_shopImage);
		if (t_openDays.compareTo("") != 0) {
			// Comma-separated list of closed weekdays (single digits 1-7)
			String[] t_timeStrings = bb_std_lang.split(t_openDays, ",");
			if (bb_std_lang.length(t_timeStrings) > 0) {
				String[] t_dayList = t_timeStrings;
				int t_dayIndex = 0;
				while (t_dayIndex < bb_std_lang.length(t_dayList)) {
					String t_time = t_dayList[t_dayIndex];
					t_dayIndex = t_dayIndex + 1;
					// Only one-character entries count, so " 3" (length 2) is skipped, and digits
					// outside 1-7 are ignored; a single non-digit character makes parseInt throw.
					if (t_time.length() == 1) {
						int t_tmp = Integer.parseInt(t_time.trim());
						if (t_tmp >= 1 && t_tmp <= 7) {
							m_ShopClosedDays++;
							// The array grows by one per accepted day, so m_ShopClosedDays always
							// equals its length.
							m_ShopClosed = (int[]) bb_std_lang.resize(m_ShopClosed, m_ShopClosedDays, int.class);
							m_ShopClosed[m_ShopClosedDays - 1] = t_tmp;
						}
					}
				}
			}
		}
		return this;
	}

	public final c_TShopTemplate m_TShopTemplate_new2() {
		return this;
	}

	public final void p_AddOffer(c_TShopOffer t_offer) {
		// Null offers are ignored, which keeps m_ShopOfferCount equal to the array length.
		if (t_offer != null) {
			m_ShopOfferCount++;
			m_ShopOfferList = (c_TShopOffer[]) bb_std_lang.resize(m_ShopOfferList, m_ShopOfferCount,
					c_TShopOffer.class);
			m_ShopOfferList[m_ShopOfferCount - 1] = t_offer;
		}
	}

	public static boolean m_LoadTemplate(String t_filename, c_TTemplateManager t_templateManager) {
		boolean t_readOK = false;
		c_XMLError t_error = new c_XMLError().m_XMLError_new();
		c_XMLDoc t_docXML = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(t_filename), t_error, 1);
		// A parse error or missing document prints a message and returns false without adding any
		// shops.
		if (t_docXML != null && !t_error.m_error) {
			c_XMLNode t_xml_shoptemplates = t_docXML.p_GetChild2("shoplist");
			c_XMLNode t_xml_shoptemplate = t_xml_shoptemplates.p_GetChild2("shop");
			while (t_xml_shoptemplate.m_valid) {
				c_TShopTemplate t_shopTemplate = new c_TShopTemplate().m_TShopTemplate_new(t_xml_shoptemplate
						.p_GetAttribute5("title_id", ""), t_xml_shoptemplate.p_GetAttribute5("img_id", ""),
						t_xml_shoptemplate.p_GetAttribute5("closetime", ""));
				t_shopTemplate.m_ID = t_xml_shoptemplate.p_GetAttribute3("id", -1);
				String fullIdent = t_xml_shoptemplate.p_GetAttribute5("name", "");
				t_shopTemplate.m_ShopName = fullIdent;
				t_shopTemplate.m_ShopDebugMode = bb_myengine.g_ConvertToBool(t_xml_shoptemplate.p_GetAttribute5("debug",
						""), false);
				c_XMLNode t_xml_offer = t_xml_shoptemplate.p_GetChild2("offer");
				while (t_xml_offer.m_valid) {
					// Missing numeric attributes default to -1, except sum, which defaults to 1.
					c_TShopOffer t_offer = new c_TShopOffer().m_TShopOffer_new(t_xml_offer.p_GetAttribute5("id", ""),
							t_xml_offer.p_GetAttribute3("price", -1), t_xml_offer.p_GetAttribute3("price_osc", -1),
							t_xml_offer.p_GetAttribute3("sum", 1), t_xml_offer.p_GetAttribute3("shippable_max", -1),
							t_xml_offer.p_GetAttribute3("limit", -1), t_xml_offer.p_GetAttribute3("need", -1),
							t_xml_offer.p_GetAttribute3("season", -1), t_xml_offer.p_GetAttribute5("desc", ""));
					// Only the exact string "true" sets the tool limit; any other value, or none,
					// leaves it false.
					if (t_xml_offer.p_GetAttribute5("tool_limit", "").compareTo("true") == 0) {
						t_offer.m_OfferLimitByTool = true;
					} else {
						t_offer.m_OfferLimitByTool = false;
					}
					t_shopTemplate.p_AddOffer(t_offer);
					t_xml_offer = t_xml_offer.p_GetNextSibling("");
				}
				// The manager assigns the list id, so it can differ from the XML id stored in
				// m_ID.
				t_shopTemplate.m_ListID = t_templateManager.p_AddShop(t_shopTemplate, t_shopTemplate.m_ID, fullIdent);
				t_xml_shoptemplate = t_xml_shoptemplate.p_GetNextSibling("");
			}
			t_readOK = true;
		} else {
			bb_std_lang.print("Fehler ( ShopTemplate ) ");
			t_readOK = false;
		}
		return t_readOK;
	}

	public final String p_GetOpenTimeAsString() {
		String t_open = "";
		String t_gameDay = "";
		String t_description = "";
		String t_status = "";
		t_description = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_opened", "");
		t_status = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_closed", "");
		int t_day = 0;
		int t_i = 1;
		while (t_i <= 7) {
			boolean t_finished = false;
			t_gameDay = "str_dayreal_" + String.valueOf(t_i);
			t_open += bb_gameconfig.g_GameEngine.p_GetWord("game", t_gameDay, "");
			t_open += ": ";
			if (m_ShopClosedDays > 0) {
				// Closed days are matched in the order they were listed, advancing t_day only on a
				// match. A list such as "5,2" therefore marks day 5 closed but shows day 2 as
				// open, because index 0 never matches 2.
				if (t_day < m_ShopClosedDays) {
					if (m_ShopClosed[t_day] == t_i) {
						t_open += t_status;
						t_finished = true;
						t_day += 1;
					}
				}
			}
			if (!t_finished) {
				t_open += t_description;
			}
			// The calendar's day, 1 to 7, is the weekday marked as today.
			if (t_i == bb_worlddata.g_GameManager.m_GameCalendar.p_GetDay()) {
				t_open += " (" + bb_gameconfig.g_GameEngine.p_GetWord("game", "str_today", "") + ")";
			}
			// No separator follows day 7, so the text ends without one.
			if (t_i != 7) {
				t_open += "/n";
			}
			t_i += 1;
		}
		return t_open;
	}
}
