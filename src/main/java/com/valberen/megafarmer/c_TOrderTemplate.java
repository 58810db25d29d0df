/*
 * Loads order templates from an XML file in which orders are nested under clients, and registers
 * both clients and orders with a c_TTemplateManager. Each order keeps its conditions and its
 * rewards ("trophies") in parallel arrays, where slot i of every array describes the same entry.
 * Both kinds share the type codes from m_ConvertConditionType; trophies act only on 1 (ware) and 4
 * (money). The getters turn one trophy slot into an image, a name and a sub-label for display, and
 * p_Unlock grants all trophies to the game state.
 */
package com.valberen.megafarmer;

class c_TOrderTemplate {
	/**
	 * Count of filled slots in the three parallel condition arrays; p_AddCondition never lets it
	 * pass 6.
	 */
	int m_ConditionSum = 0;
	int[] m_ConditionTYPE = bb_std_lang.emptyIntArray;
	int[] m_ConditionID = bb_std_lang.emptyIntArray;
	int[] m_ConditionVAL = bb_std_lang.emptyIntArray;
	int m_ID = 0;
	int m_ClientListID = 0;
	int m_OrderHeadImage = 0;
	String m_OrderHeadID = "";
	/**
	 * Order IDs parsed from the need_order attribute; m_NeedResolvedOrderSum holds its length.
	 */
	int[] m_NeedResolvedOrderID = bb_std_lang.emptyIntArray;
	int m_NeedResolvedOrderSum = 0;
	/**
	 * Count of slots in the six parallel trophy arrays, which p_AddTrophy always grows together.
	 */
	int m_TrophySum = 0;
	int[] m_TrophyId = bb_std_lang.emptyIntArray;
	int[] m_TrophyType = bb_std_lang.emptyIntArray;
	int[] m_TrophyPriceOff = bb_std_lang.emptyIntArray;
	int[] m_TrophyPriceOffShop = bb_std_lang.emptyIntArray;
	int[] m_TrophyPriceOffLimit = bb_std_lang.emptyIntArray;
	int[] m_TrophyPriceOffValid = bb_std_lang.emptyIntArray;
	/**
	 * Index returned by the manager's p_AddOrder for this order.
	 */
	int m_ListID = 0;

	public final c_TOrderTemplate m_TOrderTemplate_new() {
		return this;
	}

	/**
	 * Splits a comma list and trims each part, so "3, 7" gives {3, 7}; an empty string gives the
	 * empty array, and a non-numeric part makes Integer.parseInt throw NumberFormatException out
	 * of the loader.
	 */
	public static int[] m_ConvertNeedOrder(final String id) {
		int[] tmp_int = bb_std_lang.emptyIntArray;
		if (id.compareTo("") != 0) {
			final String[] parts = bb_std_lang.split(id, ",");
			if (bb_std_lang.length(parts) > 0) {
				tmp_int = (int[])bb_std_lang.resize(tmp_int, bb_std_lang.length(parts), int.class);
				for (int i = 0; i <= bb_std_lang.length(parts) - 1; i = i + 1) {
					tmp_int[i] = Integer.parseInt(parts[i].trim());
				}
			}
		}
		return tmp_int;
	}

	/**
	 * Maps ware to 1, daily_sale to 2, monthly_sale to 3 and money to 4; any other word returns
	 * tmp_int unchanged, which the loader passes as -1.
	 */
	public static int m_ConvertConditionType(final String id, int tmp_int) {
		if (id.compareTo("ware") == 0) {
			tmp_int = 1;
		} else {
			if (id.compareTo("daily_sale") == 0) {
				tmp_int = 2;
			} else {
				if (id.compareTo("monthly_sale") == 0) {
					tmp_int = 3;
				} else {
					if (id.compareTo("money") == 0) {
						tmp_int = 4;
					}
				}
			}
		}
		return tmp_int;
	}

	/**
	 * Adds a condition only while fewer than six are stored, the type is known, id is non-empty
	 * and valspec is positive; a missing val attribute reads as -1 and is rejected, and the loader
	 * ignores the false result.
	 */
	public final boolean p_AddCondition(final c_TTemplateManager tmp_tmanager, final int type, final String id, final int valspec) {
		final boolean tmp_success = false;
		if (m_ConditionSum < 6 && type != -1 && id.compareTo("") != 0 && valspec > 0) {
			m_ConditionSum += 1;
			// All three arrays grow by one before the new last slot is written, so their indices
			// stay aligned.
			m_ConditionID = (int[])bb_std_lang.resize(m_ConditionID, m_ConditionSum, int.class);
			m_ConditionVAL = (int[])bb_std_lang.resize(m_ConditionVAL, m_ConditionSum, int.class);
			m_ConditionTYPE = (int[])bb_std_lang.resize(m_ConditionTYPE, m_ConditionSum, int.class);
			m_ConditionTYPE[m_ConditionSum - 1] = type;
			m_ConditionVAL[m_ConditionSum - 1] = valspec;
			do {
				final int tmp_type = type;
				// Only ware conditions resolve id into a ware ID; for other types this slot is not
				// set here.
				if (tmp_type == 1) {
					m_ConditionID[m_ConditionSum - 1] = tmp_tmanager.p_GetWareID(id);
				}
				break;
			} while(false);
			return true;
		}
		return tmp_success;
	}

	/**
	 * Unlike conditions, trophies have no cap or checks: every call adds a slot, even for an
	 * unknown type -1, whose slot then holds only the type.
	 */
	public final boolean p_AddTrophy(final c_TTemplateManager tmp_tmanager, final int type, final String id,
			final int offpercent, final int offsaleID, final int offlimit, final int offdays, final int money) {
		m_TrophySum += 1;
		m_TrophyId = (int[])bb_std_lang.resize(m_TrophyId, m_TrophySum, int.class);
		m_TrophyType = (int[])bb_std_lang.resize(m_TrophyType, m_TrophySum, int.class);
		m_TrophyPriceOff = (int[])bb_std_lang.resize(m_TrophyPriceOff, m_TrophySum, int.class);
		m_TrophyPriceOffShop = (int[])bb_std_lang.resize(m_TrophyPriceOffShop, m_TrophySum, int.class);
		m_TrophyPriceOffLimit = (int[])bb_std_lang.resize(m_TrophyPriceOffLimit, m_TrophySum, int.class);
		m_TrophyPriceOffValid = (int[])bb_std_lang.resize(m_TrophyPriceOffValid, m_TrophySum, int.class);
		m_TrophyType[m_TrophySum - 1] = type;
		do {
			final int tmp_type = m_TrophyType[m_TrophySum - 1];
			// Ware trophies store discount data too; a -1 from a missing attribute means no
			// discount, as p_Unlock checks.
			if (tmp_type == 1) {
				m_TrophyId[m_TrophySum - 1] = tmp_tmanager.p_GetWareID(id);
				m_TrophyPriceOff[m_TrophySum - 1] = offpercent;
				m_TrophyPriceOffShop[m_TrophySum - 1] = offsaleID;
				m_TrophyPriceOffLimit[m_TrophySum - 1] = offlimit;
				m_TrophyPriceOffValid[m_TrophySum - 1] = offdays;
			} else {
				if (tmp_type == 4) {
					// money trophies keep the amount in the id slot
					m_TrophyId[m_TrophySum - 1] = money;
				}
			}
			break;
		} while(false);
		return true;
	}

	/**
	 * For each client element the client is registered first, then each of its orders is built
	 * with needs, conditions and trophies before being added. Returns false only when the XML
	 * fails to parse; skipped clients do not change the result.
	 */
	public static boolean m_LoadTemplate(final String filename, final c_TTemplateManager tmp_tmanager) {
		boolean tmp_success = true;
		c_XMLDoc tmp_doc = null;
		final c_XMLError errormsg = new c_XMLError().m_XMLError_new();
		tmp_doc = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(filename), errormsg, 1);
		if (tmp_doc != null && !errormsg.m_error) {
			c_XMLNode tmp_node = tmp_doc.p_GetChild2("client");
			// Loops stop on the returned node's m_valid flag rather than on a null check.
			while (tmp_node.m_valid) {
				final c_TClientTemplate client = new c_TClientTemplate().m_TClientTemplate_new(
						tmp_node.p_GetAttribute3("id", -1), tmp_node.p_GetAttribute5("name_id", ""),
						tmp_node.p_GetAttribute5("image_id", ""));
				client.m_clientListID = tmp_tmanager.p_AddClient(client, client.m_clientID);
				// A client the manager rejects with -1 is skipped along with all its orders.
				if (client.m_clientListID == -1) {
					tmp_node = tmp_node.p_GetNextSibling("");
					continue;
				}
				c_XMLNode tmp_node2 = tmp_node.p_GetChild2("order");
				while (tmp_node2.m_valid) {
					c_TOrderTemplate order = new c_TOrderTemplate().m_TOrderTemplate_new();
					// A missing id attribute gives -1.
					order.m_ID = tmp_node2.p_GetAttribute3("id", -1);
					order.m_ClientListID = client.m_clientListID;
					order.m_OrderHeadImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(tmp_node2.p_GetAttribute5("image", ""));
					order.m_OrderHeadID = tmp_node2.p_GetAttribute5("head", "");
					order.m_NeedResolvedOrderID = m_ConvertNeedOrder(tmp_node2.p_GetAttribute5("need_order", ""));
					order.m_NeedResolvedOrderSum = bb_std_lang.length(order.m_NeedResolvedOrderID);
					c_XMLNode tmp_node3 = tmp_node2.p_GetChild2("conditions");
					c_Enumerator8 tmp_enum = tmp_node3.p_GetChildren2("condition", null).p_ObjectEnumerator();
					while (tmp_enum.p_HasNext()) {
						final c_XMLNode tmp_node4 = tmp_enum.p_NextObject();
						if (tmp_node4 != null) {
							order.p_AddCondition(tmp_tmanager, m_ConvertConditionType(tmp_node4.p_GetAttribute5("type", ""), -1),
									tmp_node4.p_GetAttribute5("id", ""), tmp_node4.p_GetAttribute3("val", -1));
						}
					}
					c_XMLNode tmp_node5 = tmp_node2.p_GetChild2("unlock");
					c_Enumerator8 tmp_enum2 = tmp_node5.p_GetChildren2("trophy", null).p_ObjectEnumerator();
					while (tmp_enum2.p_HasNext()) {
						final c_XMLNode tmp_node6 = tmp_enum2.p_NextObject();
						if (tmp_node6 != null) {
							order.p_AddTrophy(tmp_tmanager, m_ConvertConditionType(tmp_node6.p_GetAttribute5("type", ""), -1),
									tmp_node6.p_GetAttribute5("id", ""), tmp_node6.p_GetAttribute3("priceoff", -1),
									tmp_node6.p_GetAttribute3("shop", -1), tmp_node6.p_GetAttribute3("priceoff_limit", -1),
									tmp_node6.p_GetAttribute3("priceoff_valid", -1), tmp_node6.p_GetAttribute3("val", -1));
						}
					}
					// The order is registered only after its conditions and trophies are filled
					// in.
					order.m_ListID = tmp_tmanager.p_AddOrder(order, order.m_ID);
					tmp_node2 = tmp_node2.p_GetNextSibling("");
				}
				tmp_node = tmp_node.p_GetNextSibling("");
			}
		} else {
			bb_std_lang.print("Fehler ( Order Template ) ");
			tmp_success = false;
		}
		return tmp_success;
	}

	/**
	 * -1 means the order has no head image.
	 */
	public final int p_GetOrderImage() {
		int tmp_image = -1;
		if (m_OrderHeadImage != -1) {
			tmp_image = m_OrderHeadImage;
		}
		return tmp_image;
	}

	/**
	 * Looks up the localized text for the head key in the "game" group, with "" as default.
	 */
	public final String p_GetOrderName() {
		String tmp_name = "";
		tmp_name = bb_gameconfig.g_GameEngine.p_GetWord("game", m_OrderHeadID, "");
		return tmp_name;
	}

	/**
	 * index must be below m_TrophySum; types other than 1 and 4 give -1.
	 */
	public final int p_GetTrophyImage(final int index) {
		int tmp_image = -1;
		final int tmp = m_TrophyType[index];
		do {
			if (tmp == 1) {
				tmp_image = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(m_TrophyId[index]);
			} else {
				if (tmp == 4) {
					tmp_image = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_money");
				}
			}
			break;
		} while(false);
		return tmp_image;
	}

	/**
	 * Types other than 1 and 4 give an empty string.
	 */
	public final String p_GetTrophyName(final int index) {
		String tmp_name = "";
		final int tmp = m_TrophyType[index];
		do {
			if (tmp == 1) {
				tmp_name = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(m_TrophyId[index]);
			} else {
				if (tmp == 4) {
					tmp_name = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_money", "");
				}
			}
			break;
		} while(false);
		return tmp_name;
	}

	/**
	 * A money trophy of 500 gives "= 500"; a ware trophy gives an arrow and the localized unlock
	 * word.
	 */
	public final String p_GetTrophySub(final int index) {
		String tmp_name = "";
		final int tmp = m_TrophyType[index];
		do {
			if (tmp == 1) {
				tmp_name = "-> " + bb_gameconfig.g_GameEngine.p_GetWord("game", "str_unlock", "");
			} else {
				if (tmp == 4) {
					tmp_name = "= " + String.valueOf(m_TrophyId[index]);
				}
			}
			break;
		} while(false);
		return tmp_name;
	}

	/**
	 * Grants every trophy in order: wares are unlocked, with a shop discount registered only if
	 * both percent and shop ID were given, and money goes to the bank with an immediate HUD
	 * refresh so the new balance shows; other types are skipped.
	 */
	public final void p_Unlock() {
		for (int i = 0; i <= m_TrophySum - 1; i = i + 1) {
			final int tmp = m_TrophyType[i];
			do {
				if (tmp == 1) {
					bb_worlddata.g_GameManager.m_GameWareManager.p_UnlockWare(m_TrophyId[i]);
					if (m_TrophyPriceOff[i] != -1 && m_TrophyPriceOffShop[i] != -1) {
						c_TShopSimulation.m_RegisterPriceOffByShopID(m_TrophyPriceOffShop[i], m_TrophyId[i], m_TrophyPriceOff[i],
								m_TrophyPriceOffLimit[i], m_TrophyPriceOffValid[i]);
					}
				} else {
					if (tmp == 4) {
						bb_worlddata.g_GameManager.m_GameBank.p_IncreaseMoney(m_TrophyId[i], 0);
						bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
					}
				}
				break;
			} while(false);
		}
	}
}
