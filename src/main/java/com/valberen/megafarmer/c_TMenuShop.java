/*
 * Drives a paged shop list with four entries per page on a GUI manager built from an asset. A
 * caller hands the entries to p_SetList. Then p_UpdateView fills the slot objects btn1 to btn4 for
 * the current page and shows or locks the left and right arrows. Each frame, p_OnUpdate feeds GUI
 * events back: an arrow turns the page and redraws, while a slot click records the chosen index
 * and returns 1 so the caller can read it through p_GetClickedID. p_OnClick adds to the page start
 * that p_UpdateView stores, so the view must be current before clicks are handled.
 */
package com.valberen.megafarmer;

class c_TMenuShop {
	c_myGuiManager m_Gui = null;
	/**
	 * Entries of the whole list, not just the visible page; p_SetList replaces them and p_Reset
	 * empties them.
	 */
	c_TListData[] m_CurrentData = new c_TListData[0];
	int m_CurrentDataSum = 0;
	int m_CurrentSite = 0;
	int m_CurrentMaxSite = 0;
	/**
	 * Index of the first entry on the shown page; p_UpdateView sets it and p_OnClick uses it to
	 * turn a slot number into a list index.
	 */
	int m_CurrentStartID = 0;
	int m_CurrentEndID = 0;
	int m_EnumID = 0;
	int m_CurrentID = 0;
	/**
	 * Result of the last slot click: the list index, or the entry's return value when it has one.
	 */
	int m_CurrentPushed = 0;
	
	// public:
	public final c_TPickedCoord p_OnPickShopButton(int t__btnID) {
		// Button IDs are zero-based here: 0 maps to btn1_product and 3 to btn4_product; anything
		// else gives null.
		if(t__btnID >= 0 && t__btnID <= 3) {
			return new c_TPickedCoord().m_TPickedCoord_new(m_Gui.p_GetObjectCoordX("btn" + String.valueOf(t__btnID + 1) + "_product"), m_Gui.p_GetObjectCoordY("btn" + String.valueOf(t__btnID + 1) + "_product"));
		}
		return null;
	}
	public final c_TMenuShop m_TMenuShop_new(String t__asset) {
		// Builds the GUI from the asset against the shared game image list and the configured ad
		// offset, then fits it to the screen.
		m_Gui = (new c_myGuiManager()).m_myGuiManager_new(5, t__asset, c_TGameGraphic.m_GameGFX.m_gfxList, bb_gameconfig.g_GuiAdOffsetY);
		m_Gui.p_ResizeGuiOptimal();
		return this;
	}
	public final c_TMenuShop m_TMenuShop_new2() {
		return this;
	}
	/**
	 * An empty list is taken too, and then shows an empty view. The default page is clamped into
	 * 1..max page.
	 */
	public final int p_SetList(c_TListData[] t__list, int t__defaultSite) {
		m_CurrentData = t__list;
		m_CurrentDataSum = bb_std_lang.length(t__list);
		m_CurrentSite = t__defaultSite;
		// four entries per page
		m_CurrentMaxSite = (m_CurrentDataSum - 1) / 4 + 1;
		if(m_CurrentMaxSite < 0) {
			m_CurrentMaxSite = 0;
		}
		// With 3 pages, a default of 5 becomes 3, and a default of 0 or less becomes 1.
		if(m_CurrentSite > m_CurrentMaxSite) {
			m_CurrentSite = m_CurrentMaxSite;
		}
		if(m_CurrentSite <= 0) {
			m_CurrentSite = 1;
		}
		return 0;
	}
	/**
	 * Disables everything first, so an empty list shows an empty view and any object not
	 * re-enabled below stays hidden.
	 */
	public final int p_UpdateView() {
		m_Gui.p_DisableAll();
		if(m_CurrentData.length != 0) {
			// The arrows (group 1) show only when there is more than one page; the left arrow is
			// locked on the first page and the right one on the last.
			if(m_CurrentMaxSite > 1) {
				m_Gui.p_EnableObjectGroup(1, false);
				if(m_CurrentSite == 1) {
					m_Gui.p_LockObject("btn_left");
					m_Gui.p_LockObject("btn_left_img");
				} else {
					m_Gui.p_UnlockObject("btn_left");
					m_Gui.p_UnlockObject("btn_left_img");
				}
				if(m_CurrentSite == m_CurrentMaxSite) {
					m_Gui.p_LockObject("btn_right");
					m_Gui.p_LockObject("btn_right_img");
				} else {
					m_Gui.p_UnlockObject("btn_right");
					m_Gui.p_UnlockObject("btn_right_img");
				}
			} else {
				m_Gui.p_DisableObjectGroup(1);
			}
			m_CurrentStartID = (m_CurrentSite - 1) * 4;
			// This reduces to the last index of the whole list, not of the page; the loop below
			// limits the page to four slots. Example: 9 entries on page 3 give start 8 and end 8,
			// so slots 2 to 4 (indices 9 to 11) are hidden.
			m_CurrentEndID = m_CurrentStartID + ((m_CurrentDataSum - m_CurrentStartID) - 1);
			m_Gui.p_EnableObjectGroup(2, false);
			m_EnumID = 1;
			while(m_EnumID <= 4) {
				m_CurrentID = m_CurrentStartID + m_EnumID - 1;
				if(m_CurrentID > m_CurrentEndID) {
					// A slot past the end hides all of its objects, so no text or icon from an
					// earlier page remains.
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID));
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_name_image");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_name");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1_image");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2_image");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_text");
					m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_action");
				} else {
					// The lock state is set from the entry on every redraw, so a slot reused on
					// another page does not keep the previous page's lock.
					if(m_CurrentData[m_CurrentID].m_btnLocked) {
						m_Gui.p_LockObject("btn" + String.valueOf(m_EnumID));
					} else {
						m_Gui.p_UnlockObject("btn" + String.valueOf(m_EnumID));
					}
					// An icon index of -1 means no icon and hides the object; any other value
					// indexes the shared game image list.
					if(m_CurrentData[m_CurrentID].m_nameIcon != -1) {
						m_Gui.p_SetObjectImage("btn" + String.valueOf(m_EnumID) + "_name_image", c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentData[m_CurrentID].m_nameIcon], -1);
					} else {
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_name_image");
					}
					m_Gui.p_SetObjectValue("btn" + String.valueOf(m_EnumID) + "_name", m_CurrentData[m_CurrentID].m_name);
					if(m_CurrentData[m_CurrentID].m_productIcon != -1) {
						m_Gui.p_SetObjectImage("btn" + String.valueOf(m_EnumID) + "_product", c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentData[m_CurrentID].m_productIcon], -1);
					} else {
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product");
					}
					int t_1 = m_CurrentData[m_CurrentID].m_productLayout;
					if(t_1 == 1) {
						m_Gui.p_SetObjectValue("btn" + String.valueOf(m_EnumID) + "_product_text", m_CurrentData[m_CurrentID].m_productLine3);
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1_image");
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1");
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2_image");
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2");
					} else if(t_1 == 3) {
						m_Gui.p_SetObjectValue("btn" + String.valueOf(m_EnumID) + "_product_line2", m_CurrentData[m_CurrentID].m_productLine2);
						if(m_CurrentData[m_CurrentID].m_productLine2.compareTo("") == 0) {
							m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2");
						}
						if(m_CurrentData[m_CurrentID].m_productLine2Icon != -1) {
							m_Gui.p_SetObjectImage("btn" + String.valueOf(m_EnumID) + "_product_line2_image", c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentData[m_CurrentID].m_productLine2Icon], -1);
						} else {
							m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2_image");
						}
						if(m_CurrentData[m_CurrentID].m_progressImg != -1) {
							// The progress bar of slot n lives in group n+2, so slot 1 uses group
							// 3 and slot 4 uses group 6. Without a progress image the group stays
							// off, as p_DisableAll left it.
							m_Gui.p_EnableObjectGroup(m_EnumID + 2, false);
							m_Gui.p_SetObjectImage("btn" + String.valueOf(m_EnumID) + "_progress", c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentData[m_CurrentID].m_progressImg], -1);
							m_Gui.p_SetProgressRange("btn" + String.valueOf(m_EnumID) + "_progress", m_CurrentData[m_CurrentID].m_progressRange);
							m_Gui.p_SetObjectValue3("btn" + String.valueOf(m_EnumID) + "_progress", m_CurrentData[m_CurrentID].m_progressVal);
							m_Gui.p_SetObjectValue("btn" + String.valueOf(m_EnumID) + "_progress_txt", m_CurrentData[m_CurrentID].m_progressTxt);
							if(m_CurrentData[m_CurrentID].m_progressTxt.compareTo("") == 0) {
								m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_progress_txt");
							}
						}
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1_image");
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1");
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_text");
					} else if(t_1 == 2) {
						m_Gui.p_SetObjectValue("btn" + String.valueOf(m_EnumID) + "_product_line1", m_CurrentData[m_CurrentID].m_productLine1);
						m_Gui.p_SetObjectValue("btn" + String.valueOf(m_EnumID) + "_product_line2", m_CurrentData[m_CurrentID].m_productLine2);
						if(m_CurrentData[m_CurrentID].m_productLine1.compareTo("") == 0) {
							m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1");
						}
						if(m_CurrentData[m_CurrentID].m_productLine2.compareTo("") == 0) {
							m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2");
						}
						if(m_CurrentData[m_CurrentID].m_productLine1Icon != -1) {
							m_Gui.p_SetObjectImage("btn" + String.valueOf(m_EnumID) + "_product_line1_image", c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentData[m_CurrentID].m_productLine1Icon], -1);
						} else {
							m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line1_image");
						}
						if(m_CurrentData[m_CurrentID].m_productLine2Icon != -1) {
							m_Gui.p_SetObjectImage("btn" + String.valueOf(m_EnumID) + "_product_line2_image", c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentData[m_CurrentID].m_productLine2Icon], -1);
						} else {
							m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_line2_image");
						}
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_text");
					}
					// The action icon is handled the same way for every layout.
					if(m_CurrentData[m_CurrentID].m_productActionIcon != -1) {
						m_Gui.p_SetObjectImage("btn" + String.valueOf(m_EnumID) + "_product_action", c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentData[m_CurrentID].m_productActionIcon], -1);
					} else {
						m_Gui.p_DisableObject("btn" + String.valueOf(m_EnumID) + "_product_action");
					}
				}
				m_EnumID = m_EnumID + 1;
			}
		}
		return 0;
	}
	public final void p_PreviousSite2() {
		// Page turns stay within 1 and the page count, and the view redraws only when the page
		// actually changes.
		if(m_CurrentSite > 1) {
			m_CurrentSite -= 1;
			p_UpdateView();
		}
	}
	public final void p_NextSite2() {
		if(m_CurrentSite < m_CurrentMaxSite) {
			m_CurrentSite += 1;
			p_UpdateView();
		}
	}
	public final int p_OnClick(int t__btnID) {
		// Slot numbers are one-based here: on page 2 (start 4), slot 3 gives index 4+3-1 = 6. An
		// entry whose return value is not -1 reports that value instead of its index.
		m_CurrentPushed = m_CurrentStartID + t__btnID - 1;
		if(m_CurrentData[m_CurrentPushed].m_returnValue != -1) {
			m_CurrentPushed = m_CurrentData[m_CurrentPushed].m_returnValue;
		}
		return 0;
	}
	public final int p_OnUpdate() {
		m_Gui.p_OnUpdate();
		// The GUI manager updates first so that an event from this frame is read here; -1 means no
		// pending event.
		if(m_Gui.m_GuiEvent != -1) {
			int t_2 = m_Gui.p_GetGuiEvent();
			if(t_2 == 1) {
				String t_3 = m_Gui.m_GuiEventObject;
				// Arrow clicks turn the page and still return 0; only a slot click returns 1,
				// telling the caller to read p_GetClickedID.
				if(t_3.compareTo("btn_left") == 0) {
					p_PreviousSite2();
				} else if(t_3.compareTo("btn_right") == 0) {
					p_NextSite2();
				} else if(t_3.compareTo("btn1") == 0) {
					p_OnClick(1);
					return 1;
				} else if(t_3.compareTo("btn2") == 0) {
					p_OnClick(2);
					return 1;
				} else if(t_3.compareTo("btn3") == 0) {
					p_OnClick(3);
					return 1;
				} else if(t_3.compareTo("btn4") == 0) {
					p_OnClick(4);
					return 1;
				}
			}
		}
		return 0;
	}
	public final int p_GetClickedID() {
		return m_CurrentPushed;
	}
	public final int p_OnRender() {
		m_Gui.p_OnRender2(1.0f);
		return 0;
	}
	public final void p_Reset() {
		// Only the entries are dropped; the page and counters stay as they are. A later
		// p_UpdateView shows an empty view because it checks the array length.
		c_TListData[] t_nData = new c_TListData[0];
		m_CurrentData = t_nData;
	}
}
