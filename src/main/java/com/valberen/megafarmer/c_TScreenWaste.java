/*
 * Drives the waste box's modal menu with the same two-page layout as the shed screen: page 1 shows
 * two stocks, and page 2 lists the "upgrade_wastebox" upgrade. p_OnStart enables the shared menus,
 * loads the template and enters page 1. p_SetScreen2 rebuilds the background, the headers and the
 * four radio tabs on every page change. p_OnUpdate maps touch, switches pages on tab changes, and
 * forwards input to the current page's menu; purchases are charged through the bank. When the
 * player acts on a slot on page 1, a ware of type 5 raises a "remove_tools" alert. p_OnExit resets
 * the static c_TGuiLib menus that other screens share.
 */
package com.valberen.megafarmer;

class c_TScreenWaste extends c_TGuiScreenLayout
{
	/**
	 * Starts at -1, so until p_SearchBuilding finds the waste building, the "symbol_wastebox"
	 * graphic is drawn in the header and on tab 0.
	 */
	int m_WasteUpgradeImage;
	c_TUpgradeTemplate m_WasteUpgrade;
	public c_TScreenWaste()
	{
		super();
		m_WasteUpgradeImage=-1;
		m_WasteUpgrade=null;
	}
	public final c_TScreenWaste m_TScreenWaste_new()
	{
		super.m_TGuiScreenLayout_new();
		return this;
	}
	public final void p_UpdateUpgradeImage()
	{
		// If no building is found, the previous value stays, which may still be the initial -1.
		c_TObject t_Waste=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(7);
		if(t_Waste!=null){
			m_WasteUpgradeImage=t_Waste.p_GetRenderImageAsInt();
		}
	}
	/**
	 * The image is re-read first, so the header and the tab built below use the current one. Tabs
	 * are built after the page switch, so a level bought just before shows at once; for example,
	 * buying level 3 of 4 labels tab 0 "3/4". The method reads m_WasteUpgrade, so p_OnStart must
	 * have loaded it.
	 */
	public final void p_SetScreen2(int screenID)
	{
		p_UpdateUpgradeImage();
		m_CurrentScreen=screenID;
		switch(m_CurrentScreen){
		case 1:
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			c_TGuiLib.m_MenuStock.p_UpdateStock(0,true);
			c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
			// The left header uses the building's image when known, otherwise the fallback symbol.
			if(m_WasteUpgradeImage!=-1){
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,c_TGuiLib.m_MenuStock.m_StockLink[0].p_GetStockHeadString(),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_WasteUpgradeImage]);
			}else{
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,c_TGuiLib.m_MenuStock.m_StockLink[0].p_GetStockHeadString(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_wastebox"));
			}
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadString(),c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadImage());
			break;
		case 2:
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			c_TGuiLib.m_MenuList.p_SetUpgrade(m_WasteUpgrade);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_upgrade_waste",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_upgrade_building"));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			break;
		}
		if(m_WasteUpgradeImage!=-1){
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_WasteUpgradeImage],false,0,0,String.valueOf(m_WasteUpgrade.p_GetLevel())+"/"+String.valueOf(m_WasteUpgrade.m_LevelCount));
		}else{
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_wastebox"),false,0,0,String.valueOf(m_WasteUpgrade.p_GetLevel())+"/"+String.valueOf(m_WasteUpgrade.m_LevelCount));
		}
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_upgrade_building"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_upgrade",""));
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
	}
	public final int p_OnBackPressed()
	{
		// Any page other than 2 sets the close flag, which p_OnUpdate clears on its next call.
		if(m_CurrentScreen==2){
			p_SetScreen2(1);
		}else{
			m_ShouldClose=true;
		}
		return 0;
	}
	public final int p_OnReceiveStock(int stockID,c_TStock stock)
	{
		// Unlike the shed screen, this passes a null stock straight to the stock menu.
		c_TGuiLib.m_MenuStock.p_SetStock(stockID,stock);
		return 0;
	}
	public final void p_OnStart()
	{
		bb_app_special.g_ShowAppAds();
		m_ShouldClose=false;
		c_TGuiLib.m_MenuStock.p_SetMode(1);
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
		c_TGuiLib.m_MenuStock.p_EnableStock(0);
		c_TGuiLib.m_MenuStock.p_EnableStock(1);
		c_TGuiLib.m_MenuStock.p_EnableTransferButton();
		c_TGuiLib.m_MenuStock.p_SetMode(1);
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		// Loaded after the menus are enabled but before p_SetScreen2(1), which reads its level for
		// tab 0.
		m_WasteUpgrade=bb_worlddata.g_GameManager.m_GameTemplate.p_GetUpgradeTemplate("upgrade_wastebox");
		p_SetScreen2(1);
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(10,1,-1);
		}
	}
	public final c_TPickedCoord p_OnPickItem(int stockID,int wareID)
	{
		if(stockID>=0 && stockID<=1 && wareID!=-1){
			if(m_CurrentScreen==1){
				return c_TGuiLib.m_MenuStock.p_FindWareOnStockSite(stockID,wareID);
			}
		}
		return null;
	}
	public final int p_OnUpdate()
	{
		int t_r=-1;
		// Touch coordinates are converted into the GUI's offset and scale before any menu handles
		// them.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		// A pending close returns -1 and skips every menu for this frame.
		if(m_ShouldClose){
			m_ShouldClose=false;
		}else{
			t_r=c_TGuiLib.m_MenuBackground.p_OnUpdate();
			if(t_r!=-1){
				// Tab change (result 2). During the tutorial the radio state is forced back to 1
				// instead of switching.
				if(t_r==2){
					if(!bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
						p_SetScreen2(c_TGuiLib.m_MenuBackground.p_GetRadioState());
					}else{
						c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(1);
					}
				}
				// Read after the possible switch, so the new page handles this frame.
				int t_screen=m_CurrentScreen;
				if(t_screen==1){
					t_r=c_TGuiLib.m_MenuStock.p_OnUpdate();
					if(t_r==3){
						// On stock result 3, element 1 of the clicked slot's array is passed to
						// p_GetWareType as the ware ID, and type 5 raises the alert before the
						// tutorial step.
						int[] t_ware=c_TGuiLib.m_MenuStock.p_GetClickedSlotWare();
						if(bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareType(t_ware[1])==5){
							bb_gameconfig.g_GameHandler.p_PushAlert("game_text","remove_tools",null);
						}
						if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
							bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(10,3,-1);
						}
					}
				}else{
					if(t_screen==2){
						t_r=c_TGuiLib.m_MenuList.p_OnUpdate();
						if(t_r==1){
							switch(c_TGuiLib.m_MenuList.p_GetPushedButton()){
							case 2:
								// The next level's price is checked with p_CheckDispo before being
								// deducted; if the check fails, only the "shop_nomoney" alert is
								// shown.
								if(bb_worlddata.g_GameManager.m_GameBank.p_CheckDispo(m_WasteUpgrade.p_GetNextLevel().m_upgradePrice)){
									bb_worlddata.g_GameManager.m_GameBank.p_DecreaseMoney(m_WasteUpgrade.p_GetNextLevel().m_upgradePrice,0);
									m_WasteUpgrade.p_Upgrade();
									bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
									// p_SetScreen2(2) passes the upgraded template to the list
									// menu again, which refreshes the list without a separate
									// call.
									p_SetScreen2(2);
								}else{
									bb_gameconfig.g_GameHandler.p_PushAlert("game_text","shop_nomoney",null);
								}
								break;
							}
						}
					}
				}
				// A handled background event is always reported as 0.
				t_r=0;
			}
		}
		return t_r;
	}
	public final int p_OnRender()
	{
		// Dims the whole resolution with 40% black, then resets colour and alpha before drawing
		// the GUI inside a push/pop transform.
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,(float)(c_myEngine.m_ResX),(float)(c_myEngine.m_ResY));
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		int t_screen=m_CurrentScreen;
		if(t_screen==1){
			c_TGuiLib.m_MenuStock.p_OnRender();
		}else{
			if(t_screen==2){
				c_TGuiLib.m_MenuList.p_OnRender();
			}
		}
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	public final int p_OnExit()
	{
		// Ads are hidden before the tutorial step, then the touch state and the three shared menus
		// are reset.
		bb_app_special.g_HideAppAds();
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(10,2,-1);
		}
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuStock.p_Reset();
		c_TGuiLib.m_MenuList.p_Reset();
		return 0;
	}
}
