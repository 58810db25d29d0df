/*
 * Drives the shed's modal menu, which has two pages: page 1 shows two stocks side by side, and
 * page 2 lists the shed upgrade for purchase. p_OnStart loads the "upgrade_shed" template, enables
 * the shared stock and background menus, and enters page 1 through p_SetScreen2, which every page
 * change goes through. Each frame, p_OnUpdate feeds touch input to the background menu, switches
 * pages when a tab changes, then forwards to the stock menu or the list menu of the current page.
 * The menus are static members of c_TGuiLib and are also used by the waste screen, so p_OnExit
 * resets them.
 */
package com.valberen.megafarmer;

class c_TScreenShed extends c_TGuiScreenLayout
{
	/**
	 * Index into the graphics list's m_gfxImage for the shed building's image. When it is -1, the
	 * named "toolshed_1" graphic or the stock's head image is drawn instead of indexing the array.
	 */
	int m_ShedUpgradeImage;
	/**
	 * Loaded in p_OnStart and null until then; building the tabs dereferences it.
	 */
	c_TUpgradeTemplate m_ShedUpgrade;
	public c_TScreenShed()
	{
		super();
		m_ShedUpgradeImage=0;
		m_ShedUpgrade=null;
	}
	public final c_TScreenShed m_TScreenShed_new()
	{
		super.m_TGuiScreenLayout_new();
		return this;
	}
	/**
	 * A stock reaches the shared stock menu only when it is non-null; a null stock leaves that
	 * slot as it was.
	 */
	public final int p_OnReceiveStock(int stockID,c_TStock stock)
	{
		if(stock!=null){
			c_TGuiLib.m_MenuStock.p_SetStock(stockID,stock);
		}
		return 0;
	}
	/**
	 * A coordinate is returned only while page 1 is showing, for stock slot 0 or 1 and a ware ID
	 * other than -1; every other case gives null.
	 */
	public final c_TPickedCoord p_OnPickItem(int stockID,int wareID)
	{
		if(stockID>=0 && stockID<=1 && wareID!=-1){
			if(m_CurrentScreen==1){
				return c_TGuiLib.m_MenuStock.p_FindWareOnStockSite(stockID,wareID);
			}
		}
		return null;
	}
	public final void p_UpdateUpgradeImage()
	{
		// If p_SearchBuilding(4) finds nothing, the previous image value stays.
		c_TObject t_Shed=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(4);
		if(t_Shed!=null){
			m_ShedUpgradeImage=t_Shed.p_GetRenderImageAsInt();
		}
	}
	/**
	 * Tab 0 shows the shed image with its level as "level/count" (level 2 of 5 gives "2/5"). Tab 1
	 * carries the localized upgrade caption, and tabs 2 and 3 are hidden.
	 */
	public final void p_UpdateRadioButton()
	{
		if(m_ShedUpgradeImage!=-1){
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_ShedUpgradeImage],false,0,0,String.valueOf(m_ShedUpgrade.p_GetLevel())+"/"+String.valueOf(m_ShedUpgrade.m_LevelCount));
		}else{
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("toolshed_1"),false,0,0,String.valueOf(m_ShedUpgrade.p_GetLevel())+"/"+String.valueOf(m_ShedUpgrade.m_LevelCount));
		}
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_upgrade_building"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_upgrade",""));
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
	}
	public final void p_SetScreen2(int screenID)
	{
		// The image and tabs are rebuilt on every page change, so the level label reflects a
		// purchase made just before.
		p_UpdateUpgradeImage();
		p_UpdateRadioButton();
		m_CurrentScreen=screenID;
		switch(m_CurrentScreen){
		case 1:
			c_TGuiLib.m_MenuStock.p_UpdateStock(0,true);
			c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
			// The left header uses the shed's own image when one is known, otherwise the stock's
			// head image.
			if(m_ShedUpgradeImage!=-1){
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,c_TGuiLib.m_MenuStock.m_StockLink[0].p_GetStockHeadString(),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_ShedUpgradeImage]);
			}else{
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,c_TGuiLib.m_MenuStock.m_StockLink[0].p_GetStockHeadString(),c_TGuiLib.m_MenuStock.m_StockLink[0].p_GetStockHeadImage());
			}
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadString(),c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadImage());
			break;
		case 2:
			// Page 2 hands the template to the list menu and hides the second header.
			c_TGuiLib.m_MenuList.p_SetUpgrade(m_ShedUpgrade);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_upgrade_shed",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_upgrade_building"));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			break;
		}
	}
	/**
	 * Back on page 2 returns to page 1. Back on page 1 only sets the close flag, which p_OnUpdate
	 * consumes on its next call.
	 */
	public final int p_OnBackPressed()
	{
		switch(m_CurrentScreen){
		case 1:
			m_ShouldClose=true;
			break;
		case 2:
			p_SetScreen2(1);
			break;
		}
		return 0;
	}
	public final void p_OnStart()
	{
		m_ShouldClose=false;
		// Must be loaded before p_SetScreen2(1), because the tab labels read its level.
		m_ShedUpgrade=bb_worlddata.g_GameManager.m_GameTemplate.p_GetUpgradeTemplate("upgrade_shed");
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
		c_TGuiLib.m_MenuStock.p_EnableStock(0);
		c_TGuiLib.m_MenuStock.p_EnableStock(1);
		c_TGuiLib.m_MenuStock.p_EnableTransferButton();
		c_TGuiLib.m_MenuStock.p_SetMode(1);
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		p_SetScreen2(1);
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(7,1,-1);
		}
		bb_app_special.g_ShowAppAds();
	}
	public final int p_OnUpdate()
	{
		int t_r=-1;
		// Touches are mapped into the GUI's offset and scaled space before any menu reads them,
		// matching the transform p_OnRender applies.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		// A pending close is consumed here: the flag is cleared and -1 is returned without polling
		// any menu this frame.
		if(m_ShouldClose){
			m_ShouldClose=false;
		}else{
			t_r=c_TGuiLib.m_MenuBackground.p_OnUpdate();
			if(t_r!=-1){
				// A background result of 2 means a tab changed. During the tutorial the change is
				// refused by forcing the radio state back to 1.
				if(t_r==2){
					if(!bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
						p_SetScreen2(c_TGuiLib.m_MenuBackground.p_GetRadioState());
					}else{
						c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(1);
					}
				}
				// The page is read after any switch above, so the newly selected page's menu gets
				// this frame's update.
				int t_screen=m_CurrentScreen;
				if(t_screen==1){
					t_r=c_TGuiLib.m_MenuStock.p_OnUpdate();
					// Stock result 3 advances the tutorial; other results need no handling here.
					if(t_r==3){
						if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
							bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(7,3,-1);
						}
					}
				}else{
					if(t_screen==2){
						t_r=c_TGuiLib.m_MenuList.p_OnUpdate();
						if(t_r==1){
							// For list button 2, the next level's price must pass p_CheckDispo
							// before money is taken. The template is then upgraded and the page
							// rebuilt, so the list and tab label show the new level.
							switch(c_TGuiLib.m_MenuList.p_GetPushedButton()){
							case 2:
								if(bb_worlddata.g_GameManager.m_GameBank.p_CheckDispo(m_ShedUpgrade.p_GetNextLevel().m_upgradePrice)){
									bb_worlddata.g_GameManager.m_GameBank.p_DecreaseMoney(m_ShedUpgrade.p_GetNextLevel().m_upgradePrice,0);
									m_ShedUpgrade.p_Upgrade();
									bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
									c_TGuiLib.m_MenuList.p_SetUpgrade(m_ShedUpgrade);
									p_SetScreen2(2);
								}else{
									bb_gameconfig.g_GameHandler.p_PushAlert("game_text","shop_nomoney",null);
								}
								break;
							}
						}
					}
				}
				// Any event the background menu handled is reported as 0, whatever the sub-menu
				// returned.
				t_r=0;
			}
		}
		return t_r;
	}
	public final int p_OnRender()
	{
		// A 40% black rectangle over the full resolution dims the scene behind the menu. Colour
		// and alpha are restored before the menu draws.
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,(float)(c_myEngine.m_ResX),(float)(c_myEngine.m_ResY));
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		// The push/pop pair limits the GUI offset and scale to this menu's drawing.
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
		// The tutorial step is reported first. Touch state and all three static menus are then
		// reset, so the next screen using them starts from a reset state.
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(7,2,-1);
		}
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuStock.p_Reset();
		c_TGuiLib.m_MenuList.p_Reset();
		bb_app_special.g_HideAppAds();
		return 0;
	}
}
