/*
 * Runs a pause screen that lays a dimmed overlay over the game and shows a two-entry list through
 * the shared background and shop menus. The back button and the second list entry both push the
 * same "main_quit" alert instead of quitting at once. The fields m_ShouldClose and m_QuitGame
 * carry input from callbacks into the next p_OnUpdate, which turns them into a return code: 1 when
 * the first entry is clicked, -2 after a confirmed quit, -1 passed on from the background menu.
 */
package com.valberen.megafarmer;

class c_TScreenBreak extends c_TGuiScreenLayout {
	/**
	 * Set only by p_OnAlertConfirm and cleared by the p_OnUpdate call that returns -2 for it.
	 */
	boolean m_QuitGame;

	public final c_TScreenBreak m_TScreenBreak_new() {
		super.m_TGuiScreenLayout_new();
		return this;
	}

	public final int p_OnBackPressed() {
		// Only raises the flag, so the next p_OnUpdate shows the quit alert.
		m_ShouldClose = true;
		return 0;
	}

	public final void p_OnStart() {
		bb_app_special.g_ShowAppAds();
		bb_gameconfig.g_GameHandler.p_EnableAlertLink(this);
		this.m_QuitGame = false;
		// The menus are static members of c_TGuiLib, so they are reset before this screen
		// configures them.
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuShop.p_Reset();
		m_ShouldClose = false;
		c_myEngine.m_EngineSound.p_Play(2, 23, false);
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1, 3);
		c_TGuiLib.m_MenuBackground.p_EnableHeadText(0, bb_gameconfig.g_GameEngine.p_GetWord("game", "str_gamebreak", "BREAK"), c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_wait"));
		c_TGuiLib.m_MenuBackground.p_EnableQuitButton();
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(0);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
		// The array index of each entry is the ID that p_GetClickedID reports in p_OnUpdate.
		c_TListData[] t_BreakList = new c_TListData[]{new c_TListData().m_TListData_new(), new c_TListData().m_TListData_new()};
		t_BreakList[0].m_name = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_mainmenu_slotopt_a", "");
		t_BreakList[0].m_productIcon = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_running");
		t_BreakList[0].m_nameIcon = t_BreakList[0].m_productIcon;
		t_BreakList[0].m_productLayout = 1;
		t_BreakList[0].m_productLine3 = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_mainmenu_slotopt_a", "");
		t_BreakList[0].m_productActionIcon = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
		t_BreakList[1].m_name = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_quit", "");
		t_BreakList[1].m_productIcon = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_quit");
		t_BreakList[1].m_nameIcon = t_BreakList[1].m_productIcon;
		t_BreakList[1].m_productLayout = 1;
		t_BreakList[1].m_productLine3 = bb_gameconfig.g_GameEngine.p_GetWord("game", "str_quit2", "");
		t_BreakList[1].m_productActionIcon = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
		c_TGuiLib.m_MenuShop.p_SetList(t_BreakList, 1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
	}

	public final int p_OnUpdate() {
		int t_1 = 0;
		// Touch is mapped into the background's GUI space before either menu reads it.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		// Each frame handles only one case, in this order: a pending close, then a pending quit,
		// then normal menu input.
		if (m_ShouldClose) {
			m_ShouldClose = false;
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "main_quit", null);
		} else if (this.m_QuitGame) {
			this.m_QuitGame = false;
			t_1 = -2;
		} else {
			int t_BackGroundID = c_TGuiLib.m_MenuBackground.p_OnUpdate();
			if (t_BackGroundID == -1) {
				// Returned at once, so the list is not updated in that frame.
				return -1;
			}
			int t_ListResult = c_TGuiLib.m_MenuShop.p_OnUpdate();
			if (t_ListResult == 1) {
				int t_ButtonID = c_TGuiLib.m_MenuShop.p_GetClickedID();
				if (t_ButtonID == 0) {
					t_1 = 1;
				} else if (t_ButtonID == 1) {
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text", "main_quit", null);
				}
			}
		}
		return t_1;
	}

	public final int p_OnAlertConfirm(int t__confirmButton, int t__confirmValue) {
		// Other alerts or buttons leave the flag unset.
		if (t__confirmValue == 3) {
			int t_2 = t__confirmButton;
			if (t_2 == 1) {
				this.m_QuitGame = true;
			}
		}
		return 0;
	}

	public final int p_OnRender() {
		// Draws a 40% black overlay over the full resolution, then restores white at full alpha
		// for the menus.
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f, 0.0f, 0.0f);
		bb_graphics2.g_DrawRect(0.0f, 0.0f, c_myEngine.m_ResX, c_myEngine.m_ResY);
		bb_graphics2.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		// The push and pop keep the GUI offset and scale from affecting later drawing.
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX, c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX, c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		c_TGuiLib.m_MenuShop.p_OnRender();
		bb_graphics2.g_PopMatrix();
		return 0;
	}

	public final int p_OnExit() {
		// Undoes p_OnStart: touch is cleared, the shared menus are reset and ads are hidden.
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuShop.p_Reset();
		bb_app_special.g_HideAppAds();
		return 0;
	}
}
