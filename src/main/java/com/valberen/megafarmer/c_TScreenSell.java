/*
 * Runs the sell-box menu with three sub-screens chosen by radio buttons on the shared c_TGuiLib
 * menus: 1 shows two stocks with a transfer button, 2 a paged shop price list, and 3 the sell-box
 * upgrade. p_OnReceiveStartCondition and p_OnReceiveStock supply the box type and stocks;
 * p_OnStart then reads the type to decide whether the upgrade tab exists and opens screen 1.
 * p_OnUpdate routes touches to the menu of the current screen, p_OnRender draws it, and p_OnExit
 * resets the shared menus. The current screen is kept in m_CurrentScreen, which p_SetScreen2 sets
 * and each update, render and back press reads.
 */
package com.valberen.megafarmer;

class c_TScreenSell extends c_TGuiScreenLayout{
	/**
	 * Start condition from p_OnReceiveStartCondition; 1 enables the upgrade tab, and it also
	 * selects which shop price list is fetched.
	 */
	int sellBoxType;
	/**
	 * Rows from the simulation's shop price list: [0] is a ware id, or -1 for an unknown ware, and
	 * [1] is its price.
	 */
	int[][] priceList;
	int priceListSum;
	int priceListSiteCount;
	/**
	 * Current page, 1-based. Each page holds 8 rows, shown as two lists of 4.
	 */
	int priceListSite;
	
	/**
	 * Upgrade template shown on screen 3. It is only non-null when sellBoxType is 1, and the
	 * upgrade tab is only offered then.
	 */
	c_TUpgradeTemplate sellUpgrade;
	
	c_TScreenSell() {
		
		sellBoxType=0;
		priceList=new int[][]{};
		priceListSum=0;
		priceListSiteCount=0;
		priceListSite=0;
		
		sellUpgrade=null;
	}
	
	public final c_TScreenSell m_TScreenSell_new(){
		super.m_TGuiScreenLayout_new();
		return this;
	}
	//public:
	public final void p_OnReceiveStartCondition(int arg_startCondition){
		sellBoxType=arg_startCondition;
	}
	public final int p_OnReceiveStock(int arg_stockId,c_TStock arg_stock){
		// Screen 1 later reads this stock back through m_StockLink to rebuild the head texts.
		c_TGuiLib.m_MenuStock.p_SetStock(arg_stockId,arg_stock);
		c_TGuiLib.m_MenuBackground.p_EnableHeadText(arg_stockId,arg_stock.p_GetStockHeadString(),arg_stock.p_GetStockHeadImage());
		return 0;
	}
	/**
	 * Pass -1 to keep the current page. Any other value is clamped to 1..priceListSiteCount, so
	 * the previous and next buttons can pass page ±1 without checks.
	 */
	public final void p_OnUpdatePriceList(int arg_setSite){
		
		// Ceiling division by 8: 19 rows give 18/8+1 = 3 pages. With 0 rows, Java truncates -1/8
		// to 0, which gives 1 page.
		priceListSiteCount=((priceListSum-1)/8+1);
		if(priceListSiteCount<0){
			priceListSiteCount=0;
		}
		
		if(arg_setSite!=-1){
			priceListSite=arg_setSite;
			if(priceListSite<1){
				priceListSite=1;
			}
			if(priceListSite>priceListSiteCount){
				priceListSite=priceListSiteCount;	
			}
		}
		
		
		// The last flag is true only on the first page for the back arrow, and only on the last
		// page for the continue arrow.
		if(priceListSite==1){
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),true);	
		}else{
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),false);
		}
		
		if(priceListSite==priceListSiteCount){
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_continue",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),true);	
		}else{
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_continue",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),false);
		}
		
		// Both buttons use the up-arrow graphic, rotated to point left (90) and right (270).
		// p_SetScreen2 undoes this when leaving screen 2.
		c_TGuiLib.m_MenuList.p_SetBigButtonRotation(0,90);
		c_TGuiLib.m_MenuList.p_SetBigButtonRotation(1,270);
		
		c_TMenuListData[] currentList_OLD = new c_TMenuListData[]{};
		
		int[] currentSiteDataCount = new int[]{0,0};
		
		// Rows left from this page onward. The left list gets up to 4 and the right list the next
		// up to 4. With 19 rows, page 2 has 11 left, giving 4+4, and page 3 has 3, giving 3+0.
		int displaySum=priceListSum-(priceListSite-1)*8;
		
		if(displaySum>0){
			currentSiteDataCount[0]=displaySum;
			if(currentSiteDataCount[0]>4){
				currentSiteDataCount[0]=4;
			}
			currentSiteDataCount[1]=0;
			if(displaySum>4){
				currentSiteDataCount[1]=displaySum-4;
				if(currentSiteDataCount[1]>4){
					currentSiteDataCount[1]=4;
				}
			}
		}else{
			currentSiteDataCount[0]=0;
			currentSiteDataCount[1]=0;
		}
		
		
		
		for(int currentSite=0;currentSite<=1;currentSite=currentSite+1){
			if(currentSiteDataCount[currentSite]!=0){
				currentList_OLD=(c_TMenuListData[])bb_std_lang.resize(currentList_OLD,currentSiteDataCount[currentSite],c_TMenuListData.class);
				c_TMenuListData[] currentList=currentList_OLD;
				for(int currentWare=0;currentWare<=currentSiteDataCount[currentSite]-1;currentWare=currentWare+1){
					// Index into priceList: page 2, right list, item 1 gives 4 + 8 + 1 = 13.
					int currentPriceId=currentSite*4 + (priceListSite-1)*8  + currentWare;
					
					
					if(currentPriceId+1>priceListSum){
						break;
					}
					currentList[currentWare]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
					currentList[currentWare].m_enabled=true;
						
					if(priceList[currentPriceId][0]!=-1){
						currentList[currentWare].m_productName=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(priceList[currentPriceId][0]);
						currentList[currentWare].m_productImage=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(priceList[currentPriceId][0]);
						currentList[currentWare].m_productSub=String.valueOf(priceList[currentPriceId][1]);
					}else{
						currentList[currentWare].m_productName="???";
						currentList[currentWare].m_productImage=-1;
						currentList[currentWare].m_productSub="-";
					}
				}
				c_TGuiLib.m_MenuList.p_SetList2(currentSite,currentList);
			}else{
				// An empty half is hidden rather than shown as an empty list.
				c_TGuiLib.m_MenuList.p_DisableList(currentSite);			
			}
		}
		
	}
	public final void p_SetScreen2(int arg_screenId){
		// Leaving the price list clears the arrow rotations that p_OnUpdatePriceList set, since
		// the big buttons are shared with other screens.
		if(m_CurrentScreen==2 && arg_screenId!=2){
			c_TGuiLib.m_MenuList.p_SetBigButtonRotation(0,0.0f);
			c_TGuiLib.m_MenuList.p_SetBigButtonRotation(1,0.0f);		
		}
		m_CurrentScreen=arg_screenId;
		int ir=arg_screenId;
		if(ir==1){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			c_TGuiLib.m_MenuStock.p_UpdateStock(0,true);
			c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
			// Restores the stock head texts that screens 2 and 3 overwrite.
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,c_TGuiLib.m_MenuStock.m_StockLink[0].p_GetStockHeadString(),c_TGuiLib.m_MenuStock.m_StockLink[0].p_GetStockHeadImage());
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadString(),c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadImage());
			c_TGuiLib.m_MenuList.p_DisableBigButton(0);	
			c_TGuiLib.m_MenuList.p_DisableBigButton(1);
			c_TGuiLib.m_MenuList.p_DisableList(0);
			c_TGuiLib.m_MenuList.p_DisableList(1);
			
		}else if(ir==2){
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_pricelist",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_money"));	
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			
			
			// The list is fetched each time screen 2 opens, so it shows current prices, and the
			// view always restarts at page 1.
			priceList=bb_worlddata.g_GameManager.m_GameSimulation.p_GetShopPriceList(sellBoxType);
			priceListSum=bb_std_lang.length(priceList);
			p_OnUpdatePriceList(1);
			
		}else if(ir==3){
			c_TGuiLib.m_MenuList.p_DisableList(0);
			c_TGuiLib.m_MenuList.p_DisableList(1);
			c_TGuiLib.m_MenuList.p_DisableBigButton(0);
			
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","symbol_upgrade_building",""),null);	
			
			
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			// Screen 3 only opens from the upgrade radio button, which p_OnStart creates only when
			// sellUpgrade is set.
			c_TGuiLib.m_MenuList.p_SetUpgrade(sellUpgrade);
		}
		
	}
	//public:
	public final int p_OnBackPressed(){
		int ir=m_CurrentScreen;
		if(ir==2){
			p_SetScreen2(1);
		}else if(ir==1){
			m_ShouldClose=true;
		}else if(ir==3){
			p_SetScreen2(1);
		}
		return 0;
	}
	
	public final void p_OnStart(){
	
		
		m_ShouldClose=false;
	
		if(sellBoxType==1){
			sellUpgrade=bb_worlddata.g_GameManager.m_GameTemplate.p_GetUpgradeTemplate("upgrade_sellbox");
		}else{
			sellUpgrade=null;
		}
		
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
		
		
		
		c_TGuiLib.m_MenuStock.p_EnableStock(0);
		c_TGuiLib.m_MenuStock.p_EnableStock(1);
		c_TGuiLib.m_MenuStock.p_EnableTransferButton();
		c_TGuiLib.m_MenuStock.p_SetMode(1);
			
		c_TGuiLib.m_MenuBackground.p_EnableBackground();

		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_sellbox"),false,0,0,"");
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy2"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_prices",""));
		if(sellBoxType==1){
			// Radio button 2 selects screen 3, so hiding it when sellBoxType is not 1 keeps the
			// null sellUpgrade from being used.
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(2,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_upgrade_building"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_upgrading",""));
		}else{
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
		}
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
		
		c_TGuiLib.m_MenuStock.p_UpdateStock(0,true);
		c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
		
		// Screen 1 is entered only after the stocks and radio buttons are set, because
		// p_SetScreen2(1) reads m_StockLink.
		p_SetScreen2(1);
				
		bb_app_special.g_ShowAppAds();
	}
	/**
	 * Returns -1 when closing or when the background reports -1, and 0 after handling input, which
	 * presumably keeps the screen open.
	 */
	public final int p_OnUpdate(){
		int ir=-1;
	
		// Maps touches into the background GUI's coordinate space before any menu reads them.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
	
		if(m_ShouldClose==true){
			m_ShouldClose=false;
			return ir;
		}
	
		//_____________________________________________________________________________
		
		int res_GuiBackground=c_TGuiLib.m_MenuBackground.p_OnUpdate();
		if(res_GuiBackground!=-1){
			
			if(res_GuiBackground==2){
				// Result 2 means the radio selection changed. The radio state is used directly as
				// the screen id.
				p_SetScreen2(c_TGuiLib.m_MenuBackground.p_GetRadioState());
			}
			
			//_____________________________________________________________________________
			
			int ir2=m_CurrentScreen;
			if(ir2==1){
				c_TGuiLib.m_MenuStock.p_OnUpdate();
			}else if(ir2==2){
				int res_GuiShop=c_TGuiLib.m_MenuList.p_OnUpdate();
				if(res_GuiShop==1){
					int res_BigButtonPressed=c_TGuiLib.m_MenuList.p_GetPushedButton();
					if(res_BigButtonPressed==1){
						// Pushed button 1 is the back arrow and 2 is continue. Out-of-range pages
						// are clamped inside p_OnUpdatePriceList.
						p_OnUpdatePriceList(priceListSite-1);
					}else if(res_BigButtonPressed==2){
						p_OnUpdatePriceList(priceListSite+1);
					}
				}
				
			}else if(ir2==3){
				int res_GuiUpgrade=c_TGuiLib.m_MenuList.p_OnUpdate();	
				if(res_GuiUpgrade==1){
					int res_BigButtonPressed=c_TGuiLib.m_MenuList.p_GetPushedButton();
					if(res_BigButtonPressed==2){ //Upgrade
						// The price is checked before money is taken. On success the level rises,
						// the HUD is refreshed, and the upgrade view is rebuilt to show the next
						// level.
						if(bb_worlddata.g_GameManager.m_GameBank.p_CheckDispo(sellUpgrade.p_GetNextLevel().m_upgradePrice)==true){
						
							bb_worlddata.g_GameManager.m_GameBank.p_DecreaseMoney(sellUpgrade.p_GetNextLevel().m_upgradePrice,0);
							sellUpgrade.p_Upgrade();
							bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();				
													
							c_TGuiLib.m_MenuList.p_SetUpgrade(sellUpgrade);
						}else{
							bb_gameconfig.g_GameHandler.p_PushAlert("game_text","shop_nomoney",null);	
						}
					}
				}
			}
		
		
			ir=0;
			return ir;
		}
			
		return ir;
	}


	public final int p_OnRender(){
	
		// Dims the whole screen with black at 40% alpha, then restores white and full alpha so the
		// menus draw unaffected.
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,c_myEngine.m_ResX,c_myEngine.m_ResY);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
	
		// Draws all menus in GUI space by using the background GUI's offset and scale. The matrix
		// is popped after the current screen's menu.
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		int ir=m_CurrentScreen;
		if(ir==1){
			c_TGuiLib.m_MenuStock.p_OnRender();
		}else if(ir==2){
			c_TGuiLib.m_MenuList.p_OnRender();
		}else if(ir==3){
			c_TGuiLib.m_MenuList.p_OnRender();
		}
	
		bb_graphics2.g_PopMatrix();
	
		return 0;
	}
	
	/**
	 * The c_TGuiLib menus are shared, so they are reset here to leave no buttons, lists or stocks
	 * for the next screen.
	 */
	public final int p_OnExit(){	
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
	
		c_TGuiLib.m_MenuBackground.p_Reset();	
		c_TGuiLib.m_MenuStock.p_Reset();
		c_TGuiLib.m_MenuList.p_Reset();
		
		bb_app_special.g_HideAppAds();
		return 0;
	}
	

}
