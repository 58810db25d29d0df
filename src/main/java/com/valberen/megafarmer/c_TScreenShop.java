/*
 * Runs a shop menu with several screens: a town list of shops (1), one shop's offers (2), an
 * offer's detail page with a buy button (3), an in-app product list (5), one in-app product (6)
 * and a purchases list (7). p_SetScreen is the single switch point: it stores the screen number,
 * fills the shared c_TGuiLib widgets (MenuBackground, MenuShop, MenuList) through the matching
 * p_Update method, shows or hides ads, and ends by refreshing the radio buttons. Each frame
 * p_OnUpdate translates touch input, handles radio and back presses, then passes list clicks to
 * p_SetShop, p_OnProductClick, p_OnBuyProduct or the in-app handlers, which call p_SetScreen in
 * turn. The selection fields are written by p_SetShop and p_OnProductClick, and screen 3 reads
 * them without checks, so they must be set first. p_OnStart opens the session and p_OnExit resets
 * the shared widgets.
 */
package com.valberen.megafarmer;

class c_TScreenShop extends c_TGuiScreenLayout{
	/**
	 * Shop chosen in the town list by p_SetShop; screens 2 and 3 and p_OnBuyProduct dereference
	 * it, so it must be set before those screens show.
	 */
	c_TShopSimulation m_CurrentShop;
	/**
	 * Rows handed to MenuShop, rebuilt by p_UpdateTown for the town list and by p_UpdateShop for a
	 * shop's offers; starts as an empty array.
	 */
	c_TListData[] m_ShopData=new c_TListData[0];
	/**
	 * Index into the current shop template's m_ShopOfferList, set by p_OnProductClick and read
	 * again on every detail refresh and purchase.
	 */
	int m_SelectedShopOfferID;
	int m_SelectedWareID;
	/**
	 * Units per purchase, copied from the offer's m_OfferSum; it is added to today's purchases
	 * when checking the daily limit.
	 */
	int m_SelectedWareSum;
	/**
	 * ID clicked on screen 5; p_UpdateInAppProduct, p_OnBuyInApp and p_OnAlertConfirm look the
	 * product up by it, and the value 99 never opens screen 6.
	 */
	int m_SelectedInAppID;
	/**
	 * MenuShop page of the town list when a shop was picked, restored when the radio button leads
	 * back from screen 2 to screen 1.
	 */
	int m_LastShopSite;
	/**
	 * MenuShop page of the offer list when an offer was picked, restored when going from screen 3
	 * back to screen 2.
	 */
	int m_LastProductSite;
	int m_SelectedWarePrice;
	/**
	 * Ware template looked up in p_OnProductClick; p_OnBuyProduct does nothing while it is null.
	 */
	c_TWareTemplate m_SelectedWare;
	/**
	 * Runs only the base constructor, so m_CurrentShop and m_SelectedWare start null and the IDs
	 * start at 0.
	 */
	public final c_TScreenShop m_TScreenShop_new(){
		super.m_TGuiScreenLayout_new();
		return this;
	}
	/**
	 * Shows the bank balance in head-text slot 1, then takes the row list from m_CurrentShop and
	 * hands it to MenuShop, passing t_setSite on unchanged.
	 */
	public final void p_UpdateShop(int t_setSite){
		c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,bb_worlddata.g_GameManager.m_GameBank.p_GetBankBalanceAsString(),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_money")]);
		m_ShopData=m_CurrentShop.p_GetShopList();
		c_TGuiLib.m_MenuShop.p_SetList(m_ShopData,t_setSite);
		c_TGuiLib.m_MenuShop.p_UpdateView();
	}
	public final void p_UpdateTown(int t_setSite){
		// Sized to the full template shop count first so every shop could get a row; t_i counts
		// the rows actually filled, which can stay lower when shops are filtered out or missing.
		m_ShopData=(c_TListData[])bb_std_lang.resize(m_ShopData,bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShopCount,c_TListData.class);
		int t_i=0;
		int t_showID=-1;
		// during the tutorial only shop 3 is listed
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			t_showID=3;
		}
		// t_i2 walks template shops and t_i the output rows; they drift apart once a shop is
		// skipped. Example: 5 template shops in the tutorial; only the shop with ID 3 is written,
		// into row 0, leaving t_i at 1.
		for(int t_i2=0;t_i2<=bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShopCount-1;t_i2=t_i2+1){
			c_TShopSimulation t_tmp=bb_worlddata.g_GameManager.m_GameSimulation.p_GetTownShop(bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShop[t_i2].m_ID);
			if(t_showID==-1 || t_showID==bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShop[t_i2].m_ID){
				if(t_tmp==null){
					// A template shop with no simulation shop gets no row, and t_i is not
					// advanced.
					bb_std_lang.print("tmp not found");
				}else{
					m_ShopData[t_i]=(new c_TListData()).m_TListData_new();
					m_ShopData[t_i].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game",bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShop[t_i2].m_ShopTitle,"");
					m_ShopData[t_i].m_productIcon=bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShop[t_i2].m_ShopImage;
					// Keeps the template index t_i2, not the row position t_i, so the value stays
					// tied to m_tmpShop even when earlier shops were skipped.
					m_ShopData[t_i].m_returnValue=t_i2;
					m_ShopData[t_i].m_productLayout=2;
					if(t_tmp.p_IsShopOpen()){
						m_ShopData[t_i].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_signal_yes");
						m_ShopData[t_i].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_detail");
						m_ShopData[t_i].m_productLine1Icon=m_ShopData[t_i].m_nameIcon;
						m_ShopData[t_i].m_productLine1=bb_gameconfig.g_GameEngine.p_GetWord("game","str_opened","");
					}else{
						m_ShopData[t_i].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_signal_no");
						m_ShopData[t_i].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_info");
						m_ShopData[t_i].m_productLine1Icon=m_ShopData[t_i].m_nameIcon;
						// A closed shop with m_ClosedReason 2 gets the str_closed2 text; every
						// other reason gets str_closed.
						if(t_tmp.m_ClosedReason==2){
							m_ShopData[t_i].m_productLine1=bb_gameconfig.g_GameEngine.p_GetWord("game","str_closed2","");
						}else{
							m_ShopData[t_i].m_productLine1=bb_gameconfig.g_GameEngine.p_GetWord("game","str_closed","");
						}
					}
					t_i+=1;
				}
			}
		}
		// Trims the array to the t_i filled rows so MenuShop never gets trailing null entries; in
		// the example above 5 slots shrink to 1, and if nothing was filled the list is empty.
		if(t_i<bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShopCount){
			this.m_ShopData=(c_TListData[])bb_std_lang.resize(this.m_ShopData,t_i,c_TListData.class);
		}
		c_TGuiLib.m_MenuShop.p_SetList(m_ShopData,t_setSite);
		c_TGuiLib.m_MenuShop.p_UpdateView();
	}
	/**
	 * Rebuilds the detail page for the selected offer, or falls back to screen 2 when the offer
	 * slot now holds a different ware or when m_OfferMaxSellable (unless -1) is reached by all
	 * purchases so far. Otherwise it fills both head texts, the description, three info rows and
	 * the buy button. Always returns 0.
	 */
	public final int p_UpdateProductDetail(){
		if(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferWareID!=m_SelectedWareID){
			// When reached from p_SetScreen(3), this nested switch leaves m_CurrentScreen at 2;
			// the outer call then runs p_UpdateRadioButton, which reads 2, so the buttons match
			// the shop screen.
			p_SetScreen(2,-1);
		}else{
			if(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferMaxSellable!=-1 && m_CurrentShop.p_GetAllOverPurchase(m_SelectedWareID)>=m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferMaxSellable){
				p_SetScreen(2,-1);
			}else{
				if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
					bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(11,3,-1);
				}
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(m_SelectedWareID),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(m_SelectedWareID)]);
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,bb_worlddata.g_GameManager.m_GameBank.p_GetBankBalanceAsString(),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_money")]);
				c_TGuiLib.m_MenuList.p_EnableDescription(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferDescription);
				boolean t_locked=false;
				int t_shippable=-1;
				// A daily limit of -1 means no limit: t_locked stays false and t_shippable stays
				// -1, which later gives row 2 an empty count. Example: limit 10, 8 bought today,
				// pack of 5: 8+5 > 10 locks the offer, and shippable is 10-8 = 2.
				if(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferDailyLimit!=-1){
					if(m_CurrentShop.p_GetDailyPurchase(m_SelectedWareID)+m_SelectedWareSum>m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferDailyLimit){
						t_locked=true;
					}
					t_shippable=m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferDailyLimit-m_CurrentShop.p_GetDailyPurchase(m_SelectedWareID);
					// Clamped to 0 because today's purchases can exceed the limit, for instance
					// after a pack larger than the remaining amount.
					if(t_shippable<0){
						t_shippable=0;
					}
				}
				// Three info rows: price, pack size and availability.
				c_TMenuListData[] t_dataList=new c_TMenuListData[3];
				t_dataList[0]=(new c_TMenuListData()).m_TMenuListData_new(-1,"","");
				t_dataList[0].m_enabled=true;
				// The price shown starts at the offer's base price and, when the ware has a
				// product offer, becomes p_CalcProductOfferPrice plus the percentage in brackets.
				// t_draw is also the big button's sub text, and this shown price is computed apart
				// from m_SelectedWarePrice.
				int t_revenue=m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferPrice;
				String t_draw=String.valueOf(t_revenue);
				if(m_CurrentShop.p_HasProductOffer(m_SelectedWareID)){
					t_revenue=m_CurrentShop.p_CalcProductOfferPrice(m_SelectedWareID,t_revenue);
					t_draw=String.valueOf(t_revenue)+" ("+String.valueOf(m_CurrentShop.p_GetProductOfferVal(m_SelectedWareID))+"%)";
					t_dataList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_priceoff","")+":";
					t_dataList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_priceoff");
					t_dataList[0].m_productSub=t_draw;
				}else{
					t_dataList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_price","")+":";
					t_dataList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_money");
					t_dataList[0].m_productSub=t_draw;
				}
				t_dataList[1]=(new c_TMenuListData()).m_TMenuListData_new(-1,"","");
				t_dataList[1].m_enabled=true;
				t_dataList[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_sum","");
				t_dataList[1].m_productSub="x "+String.valueOf(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferSum);
				t_dataList[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_sum");
				t_dataList[2]=(new c_TMenuListData()).m_TMenuListData_new(-1,"","");
				t_dataList[2].m_enabled=true;
				// Locked offers show str_sold with a count of 0; open offers show the remaining
				// daily count, or no count when there is no limit.
				if(t_locked){
					t_dataList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_sold","");
					t_dataList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_signal_no");
					t_dataList[2].m_productSub="x 0";
				}else {
					t_dataList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_shippable","");
					t_dataList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_signal_yes");
					if(t_shippable==-1){
						t_dataList[2].m_productSub="";
					}else{
						t_dataList[2].m_productSub="x "+String.valueOf(t_shippable);
					}
				}
				c_TGuiLib.m_MenuList.p_SetList2(1,t_dataList);
				// t_locked is passed on as the buy button's last argument.
				c_TGuiLib.m_MenuList.p_EnableBigButton(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_buy",""),t_draw,null,null,t_locked);
			}
		}
		return 0;
	}
	public final void p_UpdateInAppShop(){
		// Always opens the in-app list at page 1, whatever site the caller asked for.
		c_TGuiLib.m_MenuShop.p_SetList(bb_gameconfig.g_GameInApp.p_GetProductList(false),1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
	}
	/**
	 * Fills screen 6 from the product with m_SelectedInAppID; when it is not found, no widget is
	 * touched. Button 0 is always back, and button 1 depends on m_pType: 1 is buy with the price,
	 * 3 is rate, anything else is download. Language ID 1 only swaps the buy icon graphic. Always
	 * returns 0.
	 */
	public final int p_UpdateInAppProduct(){
		c_TAppProduct t_prod=bb_gameconfig.g_GameInApp.p_GetProduct2(m_SelectedInAppID);
		c_TMenuListData[] t_dataList=new c_TMenuListData[1];
		if(t_prod!=null){
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game",t_prod.m_pNameLink,""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(t_prod.m_pIconLink));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_back"),false);
			int t_lang_id=bb_engine_language.g_GetCurrentLanguageID();
			if(t_lang_id==1){
				if(t_prod.m_pType==1){
					c_TGuiLib.m_MenuList.p_EnableBigButton(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_buy",""),t_prod.p_GetPrice(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy"),null,false);
				}else if(t_prod.m_pType==3){
					c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_rate",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
				}else{
					c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_download",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
				}
			}else{
				if(t_prod.m_pType==1){
					c_TGuiLib.m_MenuList.p_EnableBigButton(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_buy",""),t_prod.p_GetPrice(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy2"),null,false);
				}else if(t_prod.m_pType==3){
					c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_rate",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
				}else{
					c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_download",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
				}
			}
			c_TGuiLib.m_MenuList.p_EnableDescription(t_prod.m_cDescriptionFile);
			t_dataList[0]=(new c_TMenuListData()).m_TMenuListData_new(-1,"","");
			t_dataList[0].m_enabled=true;
			// The info row is only filled for types 1, 2 and 3; any other type leaves
			// t_dataList[0] null, and the array is still passed to p_SetList2.
			int t_type=t_prod.m_pType;
			if(t_type==1){
				t_dataList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_prod.m_pIconLink);
				t_dataList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game",t_prod.m_pNameLink,"");
				t_dataList[0].m_productSub="="+t_prod.p_GetPrice();
			}else if(t_type==2){
				t_dataList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_prod.m_cDownloadIcon);
				t_dataList[0].m_productName="Download App";
				t_dataList[0].m_productSub="="+t_prod.m_cDownloadName;
			}else if(t_type==3){
				t_dataList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_prod.m_pIconLink);
				t_dataList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game",t_prod.m_pNameLink,"");
				t_dataList[0].m_productSub="="+bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_rate","");
			}
			c_TGuiLib.m_MenuList.p_SetList2(1,t_dataList);
		}
		return 0;
	}
	public final void p_UpdatePurchaseView(){
		c_TGuiLib.m_MenuShop.p_SetList(bb_gameconfig.g_GameInApp.p_GetPurchasesList(false),1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
	}
	/**
	 * Screen 1 gets town, store and purchases in slots 0 to 2 with slot 3 off; screens 2 and 3
	 * keep only a back button in slot 0. Screens 5, 6 and 7 leave the radio buttons as they were.
	 */
	public final void p_UpdateRadioButton(){
		int t_screen=m_CurrentScreen;
		if(t_screen==1){
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("townway"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_town",""));
			int t_lang=bb_engine_language.g_GetCurrentLanguageID();
			if(t_lang==1){
				c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy"),false,0,0,"Store");
				c_TGuiLib.m_MenuBackground.p_EnableRadioButton(2,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_inapp_purchase",""));
			}else{
				c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy2"),false,0,0,"Store");
				c_TGuiLib.m_MenuBackground.p_EnableRadioButton(2,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase2"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_inapp_purchase",""));
			}
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
		}else if(t_screen==2){
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_back"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""));
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
		}else if(t_screen==3){
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_back"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""));
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
		}
	}
	/**
	 * t_site reaches only the town and shop lists (screens 1 and 2). Ads are shown on screens 1 to
	 * 3 and hidden on 5 to 7. An unknown ID is still stored in m_CurrentScreen, and the radio
	 * buttons are still refreshed.
	 */
	public final void p_SetScreen(int t_screenID,int t_site){
		// Leaving screen 3 or screen 6 clears MenuList's lists and big buttons, as both draw
		// MenuList.
		if(this.m_CurrentScreen==3 || this.m_CurrentScreen==6){
			c_TGuiLib.m_MenuList.p_DisableList(0);
			c_TGuiLib.m_MenuList.p_DisableList(1);
			c_TGuiLib.m_MenuList.p_DisableBigButton(0);
			c_TGuiLib.m_MenuList.p_DisableBigButton(1);
		}
		// Must be stored before the update calls, because p_UpdateRadioButton and the nested
		// switch in p_UpdateProductDetail read it.
		this.m_CurrentScreen=t_screenID;
		int t_screen=this.m_CurrentScreen;
		if(t_screen==2){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			this.p_UpdateShop(t_site);
			c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(2);
			// The head image indexes m_gfxImage directly with the template's m_ShopImage and needs
			// m_CurrentShop to be set.
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game",this.m_CurrentShop.m_CurrentShopTemplate.m_ShopTitle,""),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_CurrentShop.m_CurrentShopTemplate.m_ShopImage]);
			bb_app_special.g_ShowAppAds();
		}else if(t_screen==1){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			this.p_UpdateTown(t_site);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_town",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("townway"));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			bb_app_special.g_ShowAppAds();
		}else if(t_screen==3){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			this.p_UpdateProductDetail();
			bb_app_special.g_ShowAppAds();
		}else if(t_screen==5){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			this.p_UpdateInAppShop();
			int t_lang=bb_engine_language.g_GetCurrentLanguageID();
			if(t_lang==1){
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inappshop",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy"));
			}else{
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inappshop",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy2"));
			}
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			bb_app_special.g_HideAppAds();
		}else if(t_screen==6){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			this.p_UpdateInAppProduct();
			bb_app_special.g_HideAppAds();
		}else if(t_screen==7){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			int t_lang2=bb_engine_language.g_GetCurrentLanguageID();
			if(t_lang2==1){
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inapp_purchases",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase"));
			}else{
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inapp_purchases",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase2"));
			}
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			this.p_UpdatePurchaseView();
			bb_app_special.g_HideAppAds();
		}
		this.p_UpdateRadioButton();
	}
	/**
	 * Back steps one level: 3 to 2, 2 to 1, 6 and 7 to 5, and 5 to 1. On the town screen it only
	 * sets m_ShouldClose, which p_OnUpdate turns into -1 on its next call. Always returns 0.
	 */
	public final int p_OnBackPressed(){
		int t_screen=m_CurrentScreen;
		if(t_screen==5){
			this.p_SetScreen(1,-1);
		}else if(t_screen==6){
			this.p_SetScreen(5,-1);
		}else if(t_screen==7){
			this.p_SetScreen(5,-1);
		}else if(t_screen==3){
			this.p_SetScreen(2,-1);
		}else if(t_screen==2){
			this.p_SetScreen(1,-1);
		}else if(t_screen==1){
			this.m_ShouldClose=true;
		}
		return 0;
	}
	/**
	 * Clears m_ShouldClose so a close left over from an earlier session does not end this one at
	 * once, opens the town screen, and registers this screen as the alert link with g_GameHandler
	 * before showing ads.
	 */
	public final void p_OnStart(){
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		this.m_ShouldClose=false;
		this.p_SetScreen(1,-1);
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(11,1,-1);
		}
		bb_gameconfig.g_GameHandler.p_EnableAlertLink(this);
		bb_app_special.g_ShowAppAds();
	}
	/**
	 * In the tutorial the store stays closed and radio state 1 is set again. Without a store
	 * connection an alert is shown and the screen does not change. Always returns false.
	 */
	public final boolean p_OpenInAppShop(){
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(1);
		}else{
			if(bb_gameconfig.g_GameInApp.p_CheckStoreAvailable()){
				this.p_SetScreen(5,1);
			}else{
				bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_connection",null);
			}
		}
		return false;
	}
	/**
	 * With no purchases it shows an alert and sets the radio state matching the current screen (1
	 * on the town screen, 2 on screens 5 and 6) instead of switching; otherwise it opens screen 7.
	 * Always returns false.
	 */
	public final boolean p_OpenPurchasesView(){
		if(bb_gameconfig.g_GameInApp.p_GetPurchasedCount()<=0){
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_nopurchase",null);
			int t_screen=this.m_CurrentScreen;
			if(t_screen==1){
				c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(1);
			}else if(t_screen==5){
				c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(2);
			}else if(t_screen==6){
				c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(2);
			}
		}else{
			this.p_SetScreen(7,-1);
		}
		return false;
	}
	/**
	 * t_id indexes the template shop list. The current MenuShop page is stored before any switch
	 * so the town list can be reopened at it. A closed shop shows two alerts, the second with its
	 * opening time, and the screen stays put.
	 */
	public final void p_SetShop(int t_id){
		this.m_LastShopSite=c_TGuiLib.m_MenuShop.m_CurrentSite;
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(11,3,-1);
		}
		m_CurrentShop=bb_worlddata.g_GameManager.m_GameSimulation.p_GetTownShop(bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShop[t_id].m_ID);
		if(m_CurrentShop.p_IsShopOpen()){
			// debug shops only open after repeated clicks
			if(m_CurrentShop.m_CurrentShopTemplate.m_ShopDebugMode){
				// The counter goes up once per click until it reaches 5: starting at 0, clicks one
				// to five raise it to 5, and the sixth click opens the shop.
				if(m_CurrentShop.m_DebugCounter>=5){
					this.p_SetScreen(2,-1);
				}else{
					m_CurrentShop.m_DebugCounter+=1;
				}
			}else{
				p_SetScreen(2,-1);
			}
		}else{
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","shop_closed",null);
			bb_gameconfig.g_GameHandler.p_PushAlertWithText(bb_gameconfig.g_GameEngine.p_GetWord("game","str_openingtime",""),bb_worlddata.g_GameManager.m_GameTemplate.m_tmpShop[t_id].p_GetOpenTimeAsString(),2);
		}
	}
	/**
	 * Returns -1 only when the offer slot is empty; a sold-out alert, a missing ware template and
	 * a normal switch to screen 3 all return 0. The selection fields are written before the
	 * daily-limit check, so they change even when no screen opens. p_OnUpdate returns this value
	 * to its caller.
	 */
	public final int p_OnProductClick(int t_id){
		this.m_LastProductSite=c_TGuiLib.m_MenuShop.m_CurrentSite;
		if(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[t_id]!=null){
			this.m_SelectedWareID=m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[t_id].m_OfferWareID;
			// This price is what p_OnBuyProduct checks and charges; each purchase takes it again, as
			// a price-off offer may have ended.
			this.m_SelectedWarePrice=m_CurrentShop.p_GetPriceForProduct(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[t_id].m_OfferPrice,m_SelectedWareID);
			this.m_SelectedWareSum=m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[t_id].m_OfferSum;
			this.m_SelectedShopOfferID=t_id;
			// Same daily-limit rule as p_UpdateProductDetail: a limit of -1 is never checked.
			if(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[t_id].m_OfferDailyLimit!=-1 && m_CurrentShop.p_GetDailyPurchase(m_SelectedWareID)+m_SelectedWareSum>m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[t_id].m_OfferDailyLimit){
				bb_gameconfig.g_GameHandler.p_PushAlert("game_text","shop_sold",null);
				return 0;
			}
			this.m_SelectedWare=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(this.m_SelectedWareID);
			if(this.m_SelectedWare==null){
				return 0;
			}
			this.p_SetScreen(3,-1);
			return 0;
		}
		return -1;
	}
	/**
	 * Does nothing when no ware is selected or the bank refuses the price. The ware is added to
	 * the player's stock first, and money is taken only if that returns 1. A result of -1 shows a
	 * no-space alert, 2 returns 5 through p_OnUpdate, and any other value does nothing.
	 */
	public final int p_OnBuyProduct(){
		if(this.m_SelectedWare==null){
			return 0;
		}
		if(bb_worlddata.g_GameManager.m_GameBank.p_CheckDispo(this.m_SelectedWarePrice)==false){
			return 0;
		}
		int t_decreaseResult=bb_worlddata.g_GameManager.m_GameWareManager.p_AddWare3(this.m_SelectedWareID,bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock,this.m_SelectedWareSum,this.m_SelectedWarePrice,-1,this.m_CurrentShop.m_ShopTemplateID);
		if(t_decreaseResult==1){
			c_myEngine.m_EngineSound.p_Play(2,21,false);
			// Registered before the detail refresh so the daily count and max-sellable check there
			// include this purchase.
			this.m_CurrentShop.p_RegisterWareBought(this.m_SelectedWareID,this.m_SelectedWareSum);
			bb_worlddata.g_GameManager.m_GameBank.p_DecreaseMoney(this.m_SelectedWarePrice,0);
			this.m_SelectedWarePrice=m_CurrentShop.p_GetPriceForProduct(m_CurrentShop.m_CurrentShopTemplate.m_ShopOfferList[m_SelectedShopOfferID].m_OfferPrice,m_SelectedWareID);
			bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
			this.m_ShopData=this.m_CurrentShop.p_GetShopList();
			// Can switch back to screen 2 if this purchase reached the offer's m_OfferMaxSellable.
			this.p_UpdateProductDetail();
		}else if(t_decreaseResult==-1){
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","shop_noplace",null);
		}else if(t_decreaseResult==2){
			return 5;
		}
		return 0;
	}
	/**
	 * Products already bought are ignored. Type 3 only shows the rate alert, and other types start
	 * a purchase; a result of -2 sends the player back to the town screen with radio state 1.
	 * Always returns 0.
	 */
	public final int p_OnBuyInApp(){
		c_TAppProduct t_prod=bb_gameconfig.g_GameInApp.p_GetProduct2(this.m_SelectedInAppID);
		if(t_prod!=null){
			if(t_prod.m_bPurchased==false){
				if(t_prod.m_pType==3){
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_rategame",null);
				}else{
					int t_res=bb_gameconfig.g_GameInApp.p_PurchaseProduct(t_prod);
					if(t_res==-2){
						this.p_SetScreen(1,-1);
						c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(1);
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnPushPurchase(int t_value){
		// The clicked ID is passed on as the product to activate, and the list is rebuilt
		// afterwards.
		bb_gameconfig.g_GameInApp.p_ActivateProduct(t_value);
		this.p_UpdatePurchaseView();
		return 0;
	}
	/**
	 * Returns -1 to close when m_ShouldClose is set or the background reports -1. Background
	 * action 2 is a radio or back press, handled per screen; those branches return 0 so the list
	 * ignores the same frame, except on screen 7, which falls through to the list handling below.
	 * Then only the list of the current screen gets input, and buy results pass straight back to
	 * the caller.
	 */
	public final int p_OnUpdate(){
		// Touch is moved into GUI space first, with the offset and scale that p_OnRender applies,
		// so widget hit tests match what is drawn.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		if(this.m_ShouldClose){
			this.m_ShouldClose=false;
			return -1;
		}else{
			int t_action=c_TGuiLib.m_MenuBackground.p_OnUpdate();
			if(t_action==-1){
				return -1;
			}else if(t_action==2){
				int t_radioScreen=this.m_CurrentScreen;
				if(t_radioScreen==2){
					this.p_SetScreen(1,this.m_LastShopSite);
					if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
						bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(11,3,-1);
					}
					return 0;
				}else if(t_radioScreen==3){
					this.p_SetScreen(2,this.m_LastProductSite);
					if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
						bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(11,3,-1);
					}
					return 0;
				}else if(t_radioScreen==1){
					// On the town screen the radio state picks the target: 2 opens the store and 3
					// the purchases; state 1 is already this screen.
					if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==2){
						this.p_OpenInAppShop();
					}else if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==3){
						this.p_OpenPurchasesView();
					}
					return 0;
				}else if(t_radioScreen==5){
					if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==1){
						this.p_SetScreen(1,-1);
					}else if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==3){
						this.p_OpenPurchasesView();
					}
					return 0;
				}else if(t_radioScreen==6){
					if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==1){
						this.p_SetScreen(1,-1);
					}else if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==3){
						this.p_OpenPurchasesView();
					}
					return 0;
				}else if(t_radioScreen==7){
					if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==1){
						this.p_SetScreen(1,-1);
					}else if(c_TGuiLib.m_MenuBackground.p_GetRadioState()==2){
						this.p_OpenInAppShop();
					}
				}
			}
			// Read again because the radio handling above may have changed the screen.
			int t_screen=this.m_CurrentScreen;
			if(t_screen==1){
				if(c_TGuiLib.m_MenuShop.p_OnUpdate()==1){
					this.p_SetShop(c_TGuiLib.m_MenuShop.p_GetClickedID());
				}
			}else if(t_screen==2){
				if(c_TGuiLib.m_MenuShop.p_OnUpdate()==1){
					return this.p_OnProductClick(c_TGuiLib.m_MenuShop.p_GetClickedID());
				}
			}else if(t_screen==3){
				if(c_TGuiLib.m_MenuList.p_OnUpdate()==1){
					int t_id=c_TGuiLib.m_MenuList.p_GetPushedButton();
					if(t_id==2){
						return this.p_OnBuyProduct();
					}
				}
			}else if(t_screen==5){
				if(c_TGuiLib.m_MenuShop.p_OnUpdate()==1){
					this.m_SelectedInAppID=c_TGuiLib.m_MenuShop.p_GetClickedID();
					// entry 99 is the restore purchases entry
					if(this.m_SelectedInAppID==99){
						bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_restore",null);
					}else{
						this.p_SetScreen(6,-1);
					}
				}
			}else if(t_screen==6){
				if(c_TGuiLib.m_MenuList.p_OnUpdate()==1){
					int t_id2=c_TGuiLib.m_MenuList.p_GetPushedButton();
					if(t_id2==1){
						this.p_SetScreen(5,-1);
					}else if(t_id2==2){
						return this.p_OnBuyInApp();
					}
				}
			}else if(t_screen==7){
				if(c_TGuiLib.m_MenuShop.p_OnUpdate()==1){
					this.p_OnPushPurchase(c_TGuiLib.m_MenuShop.p_GetClickedID());
				}
			}
			return 0;
		}
	}
	/**
	 * Dims the whole screen with black at alpha 0.4, restores white and full alpha, then draws
	 * inside a pushed matrix using the same GUI offset and scale as the touch mapping. Every
	 * screen draws the background, then MenuShop (1, 2, 5, 7) or MenuList (3, 6). Always returns
	 * 0.
	 */
	public final int p_OnRender(){
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,(float)(c_myEngine.m_ResX),(float)(c_myEngine.m_ResY));
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		int t_screen=m_CurrentScreen;
		if(t_screen==1){
			c_TGuiLib.m_MenuBackground.p_OnRender();
			c_TGuiLib.m_MenuShop.p_OnRender();
		}else if(t_screen==2){
			c_TGuiLib.m_MenuBackground.p_OnRender();
			c_TGuiLib.m_MenuShop.p_OnRender();
		}else if(t_screen==3){
			c_TGuiLib.m_MenuBackground.p_OnRender();
			c_TGuiLib.m_MenuList.p_OnRender();
		}else if(t_screen==5){
			c_TGuiLib.m_MenuBackground.p_OnRender();
			c_TGuiLib.m_MenuShop.p_OnRender();
		}else if(t_screen==6){
			c_TGuiLib.m_MenuBackground.p_OnRender();
			c_TGuiLib.m_MenuList.p_OnRender();
		}else if(t_screen==7){
			c_TGuiLib.m_MenuBackground.p_OnRender();
			c_TGuiLib.m_MenuShop.p_OnRender();
		}
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	/**
	 * Hides ads, clears touch and resets all three shared widgets so the next screen that uses
	 * them starts clean. Always returns 0.
	 */
	public final int p_OnExit(){
		bb_app_special.g_HideAppAds();
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(11,2,-1);
		}
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuShop.p_Reset();
		c_TGuiLib.m_MenuList.p_Reset();
		return 0;
	}
	/**
	 * Only button 1 acts. Alert value 8 buys the product with m_SelectedInAppID, and value 99
	 * restores purchases, going back to the town screen on -2. Other values and buttons do
	 * nothing.
	 */
	public final int p_OnAlertConfirm(int t_buttonID,int t_value){
		if(t_value==8){
			if(t_buttonID==1){
				c_TAppProduct t_prod=bb_gameconfig.g_GameInApp.p_GetProduct2(this.m_SelectedInAppID);
				bb_gameconfig.g_GameInApp.p_PurchaseProduct(t_prod);
			}
		}else if(t_value==99){
			if(t_buttonID==1){
				int t_res=bb_gameconfig.g_GameInApp.p_RestoreProduct();
				if(t_res==-2){
					p_SetScreen(1,-1);
				}
			}
		}
		return 0;
	}
	/**
	 * Message 100 opens the purchases view and sets radio state 3 to match; other messages are
	 * ignored.
	 */
	public final void p_OnReceiveMessage(int t_msg){
		if(t_msg==100){
			this.p_SetScreen(7,-1);
			c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(3);
		}
	}
}
