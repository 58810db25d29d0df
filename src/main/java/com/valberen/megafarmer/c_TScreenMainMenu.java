/*
 * Runs the main menu as a state machine keyed by the inherited m_CurrentScreen. p_SetScreen2
 * switches screens and sets up the shared GUI widgets in c_TGuiLib. p_OnUpdate reads touch results
 * from the background and the active list widget each frame and turns them into screen changes or
 * actions, and p_OnRender draws the widget belonging to the current screen. The slot, option,
 * store and purchase lists are rebuilt as arrays and handed to m_MenuShop, each followed by an
 * UpdateView call. The picked slot and product are kept in two fields so that alert confirmations,
 * the product view and the loading step can act on them later.
 */
package com.valberen.megafarmer;

/**
 * m_CurrentScreen is not declared here, so it comes from c_TGuiScreenLayout; every screen ID used
 * below must be handled consistently in p_SetScreen2, p_OnUpdate and p_OnRender.
 */
class c_TScreenMainMenu extends c_TGuiScreenLayout
{
	/**
	 * Index of the save slot last picked on the slot screen, taken from the list entry's return
	 * value (0 to 2). It stays -1 until a slot is picked, so p_GetData returns -1 before that.
	 * Screen 3 shows it plus one in its header.
	 */
	int m_CurrentSlotClicked=-1;
	/**
	 * Clicked ID from the store list. Product lookups in p_UpdateInAppProduct, p_OnBuyInAppProduct
	 * and the purchase confirmation all use it. The value 99 is treated as a restore request in
	 * p_OnUpdate rather than as a product.
	 */
	int m_CurrentSelectedInApp=0;
	/**
	 * Returns this so the call can be chained directly after new, as the other constructors in
	 * this code are used.
	 */
	public final c_TScreenMainMenu m_TScreenMainMenu_new()
	{
		super.m_TGuiScreenLayout_new();
		return this;
	}
	/**
	 * Builds one entry for each of the three save slots and installs them in m_MenuShop. Each
	 * entry's return value is its slot index, which p_OnUpdate reads back through p_GetClickedID
	 * on screen 2.
	 */
	final public void p_UpdateSlotView()
	{
		c_TListData[] t_m=new c_TListData[0];
		// Resizing the empty array to length 3 leaves three null cells; the loop must fill every
		// one before the array goes to SetList.
		t_m=(c_TListData[])bb_std_lang.resize(t_m,3,c_TListData.class);
		c_TListData[] t_menuEntry=t_m;
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			t_menuEntry[t_i]=(new c_TListData()).m_TListData_new();
			if(c_TSaveGame.m_SaveGameList.p_IsSaveGame(t_i)){
				c_TSaveSlot t_saveSlotInfo=c_TSaveGame.m_SaveGameList.p_GetSaveGame(t_i);
				t_menuEntry[t_i].m_productLayout=2;
				t_menuEntry[t_i].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_loadgame","");
				t_menuEntry[t_i].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_running");
				t_menuEntry[t_i].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
				t_menuEntry[t_i].m_productIcon=t_menuEntry[t_i].m_nameIcon;
				t_menuEntry[t_i].m_productLine1=bb_textfunction.g_fnTextTimeAsString(t_saveSlotInfo.m_SlotTime);
				t_menuEntry[t_i].m_productLine1Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_clock");
				t_menuEntry[t_i].m_productLine2=bb_textfunction.g_fnTextNumber2Decimal(t_saveSlotInfo.m_SlotMoney);
				t_menuEntry[t_i].m_productLine2Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_money");
				t_menuEntry[t_i].m_returnValue=t_i;
			}else{
				// An empty slot uses layout 1 with only the third line, which holds the empty-slot
				// word. Its product icon is -1 instead of a graphic ID.
				t_menuEntry[t_i].m_productLayout=1;
				t_menuEntry[t_i].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_newgame","");
				t_menuEntry[t_i].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_add");
				t_menuEntry[t_i].m_productActionIcon=t_menuEntry[t_i].m_nameIcon;
				t_menuEntry[t_i].m_productIcon=-1;
				t_menuEntry[t_i].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_empty","");
				t_menuEntry[t_i].m_returnValue=t_i;
			}
		}
		// SetList installs the new entries and UpdateView refreshes the widget; every list builder
		// in this class calls them in this order.
		c_TGuiLib.m_MenuShop.p_SetList(t_menuEntry,1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
	}
	/**
	 * Builds the five option rows. Their return values 1 to 5 are the clicked IDs that p_OnUpdate
	 * matches on screen 4: 1 language, 2 tutorial, 3 sign-in service, 4 music, 5 sound. After each
	 * toggle p_OnUpdate calls this again so the status lines show the new state.
	 */
	final public void p_UpdateOptionMenu()
	{
		c_TListData[] t_m=new c_TListData[0];
		// t_iPos advances after each row and reaches 4 for the last one, filling exactly the five
		// cells created by the resize.
		int t_iPos=0;
		t_m=(c_TListData[])bb_std_lang.resize(t_m,5,c_TListData.class);
		c_TListData[] t_menuEntry=t_m;
		t_menuEntry[t_iPos]=(new c_TListData()).m_TListData_new();
		t_menuEntry[t_iPos].m_productLayout=1;
		t_menuEntry[t_iPos].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_option_language","");
		// The flag graphic name is "flag_" followed by the current language value, so a flag
		// graphic must exist for each language the engine can report.
		t_menuEntry[t_iPos].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("flag_"+String.valueOf(bb_engine_language.g_GetCurrentLanguage()));
		t_menuEntry[t_iPos].m_returnValue=1;
		t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_current_language","");
		t_menuEntry[t_iPos].m_productIcon=t_menuEntry[t_iPos].m_nameIcon;
		t_iPos+=1;
		t_menuEntry[t_iPos]=(new c_TListData()).m_TListData_new();
		t_menuEntry[t_iPos].m_productLayout=1;
		t_menuEntry[t_iPos].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_tutorial","");
		t_menuEntry[t_iPos].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_ask");
		t_menuEntry[t_iPos].m_returnValue=2;
		// The tutorial flag defaults to true, so a missing variable shows as activated; the toggle
		// in p_OnUpdate reads it with the same default.
		if(c_myEngine.m_EngineVar.p_GetBoolVar("app_tutorial",true)){
			t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
			t_menuEntry[t_iPos].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_arrow_ok");
		}else{
			t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_deactivated","");
			t_menuEntry[t_iPos].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_quit");
		}
		t_iPos+=1;
		t_menuEntry[t_iPos]=(new c_TListData()).m_TListData_new();
		t_menuEntry[t_iPos].m_productLayout=1;
		// This row's name is a fixed string rather than a looked-up word, so it does not change
		// when the language is switched.
		t_menuEntry[t_iPos].m_name="Google Play Service";
		t_menuEntry[t_iPos].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("google_service");
		t_menuEntry[t_iPos].m_returnValue=3;
		t_menuEntry[t_iPos].m_productIcon=t_menuEntry[t_iPos].m_nameIcon;
		// The login or logout line is set only when g_GoogleService exists; otherwise the row has
		// no third line.
		if(bb_app_special.g_GoogleService!=null){
			if(bb_app_special.g_GoogleService.IsLoggedIn()){
				t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_google_logout","");
			}else{
				t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_google_login","");
			}
		}
		t_iPos+=1;
		t_menuEntry[t_iPos]=(new c_TListData()).m_TListData_new();
		t_menuEntry[t_iPos].m_productLayout=1;
		t_menuEntry[t_iPos].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_option_music","");
		t_menuEntry[t_iPos].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_music");
		t_menuEntry[t_iPos].m_returnValue=4;
		// Music state is read live from the music player, not from the stored variable, so the row
		// reflects what is actually playing.
		if(bb_worlddata.g_GameManager.m_GameMusic.p_IsMusic()){
			t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
			t_menuEntry[t_iPos].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_arrow_ok");
		}else{
			t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_deactivated","");
			t_menuEntry[t_iPos].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_quit");
		}
		t_iPos+=1;
		t_menuEntry[t_iPos]=(new c_TListData()).m_TListData_new();
		t_menuEntry[t_iPos].m_productLayout=1;
		t_menuEntry[t_iPos].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_option_sound","");
		t_menuEntry[t_iPos].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_sound");
		t_menuEntry[t_iPos].m_returnValue=5;
		if(c_myEngine.m_EngineSound.p_IsSound()){
			t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
			t_menuEntry[t_iPos].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_arrow_ok");
		}else{
			t_menuEntry[t_iPos].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_deactivated","");
			t_menuEntry[t_iPos].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_quit");
		}
		c_TGuiLib.m_MenuShop.p_SetList(t_menuEntry,1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
	}
	/**
	 * Fills the shared list widget with the product list from g_GameInApp; always returns 0.
	 */
	final public int p_UpdateInAppShop()
	{
		c_TListData[] t_menuEntry=bb_gameconfig.g_GameInApp.p_GetProductList(true);
		c_TGuiLib.m_MenuShop.p_SetList(t_menuEntry,1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
		return 0;
	}
	/**
	 * Sets up the product detail screen for m_CurrentSelectedInApp: header, a back button in slot
	 * 0, an action button in slot 1, a description and a one-entry list. If the lookup returns
	 * null nothing is set up and the widgets keep their previous content; 0 is returned in both
	 * cases.
	 */
	final public int p_UpdateInAppProduct()
	{
		c_TAppProduct t_SelectedProduct=bb_gameconfig.g_GameInApp.p_GetProduct2(this.m_CurrentSelectedInApp);
		c_TMenuListData[] t_ListEntry=new c_TMenuListData[1];
		if(t_SelectedProduct!=null){
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game",t_SelectedProduct.m_pNameLink,""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(t_SelectedProduct.m_pIconLink));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_back"),false);
			int t_langID=bb_engine_language.g_GetCurrentLanguageID();
			// Language ID 1 uses the "gui_symbol_buy" icon and every other ID uses
			// "gui_symbol_buy2"; otherwise the two branches are the same.
			if(t_langID==1){
				// Type 1 gets a buy button showing the price, type 3 a rate button, and any other
				// type a download button.
				if(t_SelectedProduct.m_pType==1){
					c_TGuiLib.m_MenuList.p_EnableBigButton(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_buy",""),t_SelectedProduct.p_GetPrice(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy"),null,false);
				}else{
					if(t_SelectedProduct.m_pType==3){
						c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_rate",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
					}else{
						c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_download",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
					}
				}
			}else{
				if(t_SelectedProduct.m_pType==1){
					c_TGuiLib.m_MenuList.p_EnableBigButton(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_buy",""),t_SelectedProduct.p_GetPrice(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy2"),null,false);
				}else{
					if(t_SelectedProduct.m_pType==3){
						c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_rate",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
					}else{
						c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_download",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
					}
				}
			}
			c_TGuiLib.m_MenuList.p_EnableDescription(t_SelectedProduct.m_cDescriptionFile);
			// A single entry built with ID -1 and empty texts. The switch below fills it by
			// product type; a type other than 1, 2 or 3 leaves only those constructor values and
			// the enabled flag.
			t_ListEntry[0]=(new c_TMenuListData()).m_TMenuListData_new(-1,"","");
			t_ListEntry[0].m_enabled=true;
			switch(t_SelectedProduct.m_pType){
			case 1:
				t_ListEntry[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_SelectedProduct.m_pIconLink);
				t_ListEntry[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game",t_SelectedProduct.m_pNameLink,"");
				// The sub line is the price prefixed with "="; type 2 uses the download name and
				// type 3 the rate word in the same way.
				t_ListEntry[0].m_productSub="="+t_SelectedProduct.p_GetPrice();
				break;
			case 2:
				t_ListEntry[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_SelectedProduct.m_cDownloadIcon);
				t_ListEntry[0].m_productName="Download App";
				t_ListEntry[0].m_productSub="="+t_SelectedProduct.m_cDownloadName;
				break;
			case 3:
				t_ListEntry[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_SelectedProduct.m_pIconLink);
				t_ListEntry[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game",t_SelectedProduct.m_pNameLink,"");
				t_ListEntry[0].m_productSub="="+bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_rate","");
			}
			c_TGuiLib.m_MenuList.p_SetList2(1,t_ListEntry);
		}
		return 0;
	}
	/**
	 * Fills the shared list with the purchases list from g_GameInApp (flag false) and refreshes
	 * it; returns 0.
	 */
	final public int p_UpdateInAppPurchasedView()
	{
		c_TListData[] t_ListEntry=bb_gameconfig.g_GameInApp.p_GetPurchasesList(false);
		c_TGuiLib.m_MenuShop.p_SetList(t_ListEntry,1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
		return 0;
	}
	/**
	 * Switches to t_iNewScreen. It first registers this screen as the alert link target, saves
	 * variables when leaving options, and clears pending touch input and the sub text and big ad.
	 * It then enables and disables the background elements for the new screen and fills its
	 * widget. Each branch explicitly disables elements that an earlier screen may have left on,
	 * because the widgets are shared singletons.
	 */
	final public void p_SetScreen2(int t_iNewScreen)
	{
		bb_gameconfig.g_GameHandler.p_EnableAlertLink(this);
		// Option toggles only change variables in memory; they are written out here when screen 4
		// is left for another screen. Re-entering screen 4 does not write.
		if(m_CurrentScreen==4 && t_iNewScreen!=4){
			c_myEngine.m_EngineVar.p_SaveVars(false);
		}
		m_CurrentScreen=t_iNewScreen;
		// Pending touch is cleared so the widgets of the new screen do not receive the tap that
		// caused the switch.
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuBackground.p_DisableSubText();
		c_TGuiLib.m_MenuBackground.p_DisableBigAd();
		int t_1=m_CurrentScreen;
		// Screen 1 (title): ads are shown, radio buttons and the quit button are off, there are
		// four main buttons, the header is off, and the sub text and big ad are on.
		if(t_1==1){
			bb_app_special.g_ShowAppAds();
			c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(0);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
			c_TGuiLib.m_MenuBackground.p_EnableMainButton(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_play",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_running"));
			c_TGuiLib.m_MenuBackground.p_EnableMainButton(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_option",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_option"));
			if(bb_engine_language.g_CurrentLanguageID==1){
				c_TGuiLib.m_MenuBackground.p_EnableMainButton(2,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inapptitle",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_buy"));
			}else{
				c_TGuiLib.m_MenuBackground.p_EnableMainButton(2,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inapptitle",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_buy2"));
			}
			c_TGuiLib.m_MenuBackground.p_EnableMainButton(3,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_more",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_moregames"));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(0);
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			c_TGuiLib.m_MenuBackground.p_EnableSubText("(c)2014-16 by Example Studio",bb_gameconfig.g_GameEngine.p_GetWord("game","str_website",""));
			c_TGuiLib.m_MenuBackground.p_EnableBigAd("fpm_ad");
		}else{
			// Screen 2: slot list with a quit button and header; the main buttons are turned off
			// so only the list reacts.
			if(t_1==2){
				bb_app_special.g_ShowAppAds();
				c_TGuiLib.m_MenuBackground.p_EnableQuitButton();
				c_TGuiLib.m_MenuBackground.p_DisableMainButton();
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_slots",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_option"));
				c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
				p_UpdateSlotView();
			}else{
				// Screen 3: the two slot action buttons for the slot in m_CurrentSlotClicked. The
				// header adds one to the index, so index 0 shows "Slot 1".
				if(t_1==3){
					bb_app_special.g_HideAppAds();
					c_TGuiLib.m_MenuBackground.p_EnableQuitButton();
					c_TGuiLib.m_MenuBackground.p_DisableSubText();
					c_TGuiLib.m_MenuBackground.p_DisableMainButton();
					c_TGuiLib.m_MenuBackground.p_EnableMainButton(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_slotopt_a",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_running"));
					c_TGuiLib.m_MenuBackground.p_EnableMainButton(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_slotopt_b",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_quit"));
					c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,"Slot "+String.valueOf(this.m_CurrentSlotClicked+1),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_running"));
					c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
				}else{
					// Screen 4: options list, filled by p_UpdateOptionMenu.
					if(t_1==4){
						bb_app_special.g_ShowAppAds();
						c_TGuiLib.m_MenuBackground.p_EnableQuitButton();
						c_TGuiLib.m_MenuBackground.p_DisableMainButton();
						c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_option",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_option"));
						c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
						p_UpdateOptionMenu();
					}else{
						// Screen 5 (store): background variant 1, ads hidden, and radio buttons 0
						// to 2 for back, store and purchases. Radio states count from 1, so state
						// 2 marks the store button as selected; p_OnUpdate maps state 1 to back
						// and state 3 to purchases.
						if(t_1==5){
							bb_app_special.g_HideAppAds();
							c_TGuiLib.m_MenuBackground.p_SetBackground(-1,1);
							c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
							c_TGuiLib.m_MenuBackground.p_DisableMainButton();
							p_UpdateInAppShop();
							if(bb_engine_language.g_GetCurrentLanguageID()==1){
								c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inappshop",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy"));
							}else{
								c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inappshop",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy2"));
							}
							c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
							c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_back"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""));
							if(bb_engine_language.g_GetCurrentLanguageID()==1){
								c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy"),false,0,0,"Store");
								c_TGuiLib.m_MenuBackground.p_EnableRadioButton(2,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_inapp_purchase",""));
							}else{
								c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_buy2"),false,0,0,"Store");
								c_TGuiLib.m_MenuBackground.p_EnableRadioButton(2,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase2"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_inapp_purchase",""));
							}
							c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
							c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(2);
						}else{
							// Screen 6 (product detail): background variant 2 and only the back
							// radio button. The content lives in m_MenuList instead of m_MenuShop.
							if(t_1==6){
								bb_app_special.g_HideAppAds();
								c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
								c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_back"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""));
								c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
								c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
								c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
								c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
								p_UpdateInAppProduct();
							}else{
								// Screen 7 (purchases): background variant 3 with the purchases
								// header; the list comes from p_UpdateInAppPurchasedView.
								if(t_1==7){
									bb_app_special.g_HideAppAds();
									c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
									c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
									if(bb_engine_language.g_GetCurrentLanguageID()==1){
										c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inapp_purchases",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase"));
									}else{
										c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_inapp_purchases",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_purchase2"));
									}
									c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
									p_UpdateInAppPurchasedView();
								}else{
									// Screen 8 (loading): the main buttons are turned off and
									// progress starts at 0 of 100. Once a game starter exists,
									// p_OnUpdate replaces this with real step counts.
									if(t_1==8){
										bb_app_special.g_HideAppAds();
										c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
										c_TGuiLib.m_MenuBackground.p_DisableMainButton();
										c_TGuiLib.m_MenuLoading.p_EnableLoading();
										c_TGuiLib.m_MenuLoading.p_UpdateProgress(0,100);
										c_TGuiLib.m_MenuList.p_OnUpdate();
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Maps the back key to the parent screen: 5 and 4 and 2 go to the title, 6 and 7 go to the
	 * store, 3 goes to the slot list. On the title it returns -10 to the caller; every other case,
	 * including screen 8, returns 0.
	 */
	public final int p_OnBackPressed()
	{
		int t_2=m_CurrentScreen;
		if(t_2==5){
			p_SetScreen2(1);
		}else{
			if(t_2==6){
				p_SetScreen2(5);
			}else{
				if(t_2==7){
					p_SetScreen2(5);
				}else{
					if(t_2==4){
						p_SetScreen2(1);
					}else{
						if(t_2==2){
							p_SetScreen2(1);
						}else{
							if(t_2==3){
								p_SetScreen2(2);
							}else{
								if(t_2==1){
									return -10;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sets up the shared background for the menu (variant 1, all four radio buttons and the quit
	 * button off, game logo on) and then opens the title screen.
	 */
	public final void p_OnStart()
	{
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1,1);
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(0);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
		c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
		c_TGuiLib.m_MenuLoading.p_EnableGameLogo();
		p_SetScreen2(1);
	}
	/**
	 * Callback for alert answers; t_iLinkID tells which kind of alert was answered. For links 2
	 * and 8 only answer 1 acts. Link 2 deletes the slot in m_CurrentSlotClicked and reshows the
	 * slot list, where it now appears empty. Link 8 purchases the selected product. Link 99 runs a
	 * restore on any answer other than 2. Always returns 0.
	 */
	public final int p_OnAlertConfirm(int t_iConfirmID,int t_iLinkID)
	{
		if(t_iLinkID==2){
			if(t_iConfirmID==1){
				c_TSaveGame.m_SaveGameList.p_RemoveSaveGame(this.m_CurrentSlotClicked);
				p_SetScreen2(2);
			}
		}else{
			if(t_iLinkID==8){
				if(t_iConfirmID==1){
					c_TAppProduct t_Product=bb_gameconfig.g_GameInApp.p_GetProduct2(this.m_CurrentSelectedInApp);
					bb_gameconfig.g_GameInApp.p_PurchaseProduct(t_Product);
				}
			}else{
				if(t_iLinkID==99){
					if(t_iConfirmID!=2){
						// A restore result of -2 sends the menu back to the title screen; other
						// results leave the current screen as it is.
						if(bb_gameconfig.g_GameInApp.p_RestoreProduct()==-2){
							p_SetScreen2(1);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Opens the purchases screen only when at least one purchase exists. Otherwise the radio state
	 * is reset to 2 so the store stays marked, and an alert is shown. Returns whether the view was
	 * opened.
	 */
	final public boolean p_OpenInAppPurchasedView()
	{
		int t_iPurchasedCount=bb_gameconfig.g_GameInApp.p_GetPurchasedCount();
		boolean t_bOpenView=true;
		if(t_iPurchasedCount<=0){
			c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(2);
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_nopurchase",null);
			t_bOpenView=false;
		}else{
			p_SetScreen2(7);
		}
		return t_bOpenView;
	}
	/**
	 * Opens the store only if g_GameInApp reports it available; otherwise shows a connection
	 * alert. Returns whether the store was opened.
	 */
	final public boolean p_OpenInAppShop()
	{
		boolean t_bOpenAppShop=false;
		if(bb_gameconfig.g_GameInApp.p_CheckStoreAvailable()){
			p_SetScreen2(5);
			t_bOpenAppShop=true;
		}else{
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_connection",null);
		}
		return t_bOpenAppShop;
	}
	/**
	 * Switches between language IDs 1 and 2; any other ID leaves the language unchanged and
	 * returns false. After a change the game text list, the word list and the banner graphic are
	 * reloaded. For example, ID 1 requests 2, and if that succeeds the English files are loaded.
	 */
	final public boolean p_NextLanguage()
	{
		boolean t_bLangChanged=false;
		int t_CurrentLang=bb_engine_language.g_GetCurrentLanguageID();
		if(t_CurrentLang==1){
			t_bLangChanged=bb_engine_language.g_ChangeLanguage(2);
		}else{
			if(t_CurrentLang==2){
				t_bLangChanged=bb_engine_language.g_ChangeLanguage(1);
			}
		}
		if(t_bLangChanged){
			// The ID is read back rather than assumed, so the files loaded always match what the
			// language engine now reports.
			int t_NewLang=bb_engine_language.g_GetCurrentLanguageID();
			if(t_NewLang==1){
				bb_gameconfig.g_GameEngine.p_ChangeTextList("game_text","asset/textfiles/textlist_german.xml");
				bb_gameconfig.g_GameEngine.p_ChangeWordList("game","asset/wordlist/gamewords_de.xml");
				bb_fpm_advertising.g_fpmLoadBannerGraphic();
			}else{
				bb_gameconfig.g_GameEngine.p_ChangeTextList("game_text","asset/textfiles/textlist_english.xml");
				bb_gameconfig.g_GameEngine.p_ChangeWordList("game","asset/wordlist/gamewords_en.xml");
				bb_fpm_advertising.g_fpmLoadBannerGraphic();
			}
		}
		return t_bLangChanged;
	}
	/**
	 * Acts on the selected product unless it is already purchased or the lookup returns null. Type
	 * 3 shows the rate alert; other types start a purchase, and a -2 result returns to the title
	 * screen. Always returns 0.
	 */
	final public int p_OnBuyInAppProduct()
	{
		c_TAppProduct t_Product=bb_gameconfig.g_GameInApp.p_GetProduct2(this.m_CurrentSelectedInApp);
		if(t_Product!=null){
			if(!t_Product.m_bPurchased){
				if(t_Product.m_pType==3){
					bb_std_lang.print("Oeffne!");
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_rategame",null);
				}else{
					if(bb_gameconfig.g_GameInApp.p_PurchaseProduct(t_Product)==-2){
						p_SetScreen2(1);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Activates the purchase whose list ID was clicked, then rebuilds the purchases list so the
	 * change shows.
	 */
	final public int p_OnPushInAppPurchase(int t_ID)
	{
		bb_gameconfig.g_GameInApp.p_ActivateProduct(t_ID);
		p_UpdateInAppPurchasedView();
		return 0;
	}
	/**
	 * Per-frame input handling in two stages. The background is updated first, and its result is
	 * handled: -1 for quit, 2 for a radio change, 1 for a main button. Then the widget of the
	 * current screen is updated, which may already reflect a screen change made in the first
	 * stage. Returns 8 after an empty slot is picked and 9 after load is pressed on a saved slot,
	 * both after switching to the loading screen; otherwise returns 0.
	 */
	public final int p_OnUpdate()
	{
		// Touch positions are translated into the background GUI's coordinates before any widget
		// update reads them.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		int t_iBackgroundResult=c_TGuiLib.m_MenuBackground.p_OnUpdate();
		// The quit button steps back in the same way as p_OnBackPressed for screens 2, 3 and 4; on
		// other screens it is ignored.
		if(t_iBackgroundResult==-1){
			int t_6=m_CurrentScreen;
			if(t_6==2){
				p_SetScreen2(1);
			}else{
				if(t_6==4){
					p_SetScreen2(1);
				}else{
					if(t_6==3){
						p_SetScreen2(2);
					}
				}
			}
		}else{
			// Radio states count from 1. On screen 5, state 1 goes to the title and state 3 tries
			// the purchases view. On screen 6, state 1 returns to the store. On screen 7, state 1
			// goes to the title and state 2 to the store.
			if(t_iBackgroundResult==2){
				int t_7=m_CurrentScreen;
				if(t_7==5){
					int t_iRadioState=c_TGuiLib.m_MenuBackground.p_GetRadioState();
					if(t_iRadioState==1){
						p_SetScreen2(1);
					}else{
						if(t_iRadioState==2){
						}else{
							if(t_iRadioState==3){
								p_OpenInAppPurchasedView();
							}
						}
					}
				}else{
					if(t_7==6){
						int t_iRadioState2=c_TGuiLib.m_MenuBackground.p_GetRadioState();
						if(t_iRadioState2==1){
							p_SetScreen2(5);
						}
					}else{
						if(t_7==7){
							int t_iRadioState3=c_TGuiLib.m_MenuBackground.p_GetRadioState();
							if(t_iRadioState3==1){
								p_SetScreen2(1);
							}else{
								if(t_iRadioState3==2){
									p_SetScreen2(5);
								}
							}
						}
					}
				}
			}else{
				// Title buttons 1 to 4 open the slot list, the options, the store (if available)
				// and the more-games action; 99 opens link 4.
				if(t_iBackgroundResult==1){
					if(this.m_CurrentScreen==1){
						int t_iButtonClicked=c_TGuiLib.m_MenuBackground.p_GetButtonState();
						if(t_iButtonClicked==1){
							p_SetScreen2(2);
						}else{
							if(t_iButtonClicked==2){
								p_SetScreen2(4);
							}else{
								if(t_iButtonClicked==3){
									p_OpenInAppShop();
								}else{
									if(t_iButtonClicked==4){
										bb_appfunction.g_OnTouchMoreGames();
									}else{
										if(t_iButtonClicked==99){
											c_TLinkUrl.m_OpenLink(4);
										}
									}
								}
							}
						}
					}else{
						// On the slot action screen, button 1 returns 9 at once, skipping the rest
						// of this frame's update. Button 2 only asks for confirmation; the slot is
						// deleted later in p_OnAlertConfirm.
						if(this.m_CurrentScreen==3){
							int t_iSlotButtonClicked=c_TGuiLib.m_MenuBackground.p_GetButtonState();
							if(t_iSlotButtonClicked==1){
								p_SetScreen2(8);
								return 9;
							}else{
								if(t_iSlotButtonClicked==2){
									bb_gameconfig.g_GameHandler.p_PushAlert("game_text","main_del",null);
								}
							}
						}
					}
				}
			}
		}
		int t_3=m_CurrentScreen;
		if(t_3==1){
			c_TGuiLib.m_MenuLoading.p_OnUpdate();
		}else{
			if(t_3==4){
				int t_OptionsMenuResult=c_TGuiLib.m_MenuShop.p_OnUpdate();
				if(t_OptionsMenuResult==1){
					int t_iClickedEntry=c_TGuiLib.m_MenuShop.p_GetClickedID();
					// Toggles music and records the choice in "app_music"; it is written to
					// storage when screen 4 is left through p_SetScreen2.
					if(t_iClickedEntry==4){
						if(bb_worlddata.g_GameManager.m_GameMusic.p_IsMusic()){
							bb_worlddata.g_GameManager.m_GameMusic.p_Disable2(true);
							c_myEngine.m_EngineVar.p_SetVar("app_music",false);
						}else{
							bb_worlddata.g_GameManager.m_GameMusic.p_Enable2(true);
							c_myEngine.m_EngineVar.p_SetVar("app_music",true);
						}
						p_UpdateOptionMenu();
					}else{
						if(t_iClickedEntry==5){
							if(c_myEngine.m_EngineSound.p_IsSound()){
								c_myEngine.m_EngineSound.p_Disable();
								c_myEngine.m_EngineVar.p_SetVar("app_sound",false);
							}else{
								c_myEngine.m_EngineSound.p_Enable();
								c_myEngine.m_EngineVar.p_SetVar("app_sound",true);
							}
							p_UpdateOptionMenu();
						}else{
							if(t_iClickedEntry==1){
								// The language variable is stored and the rows rebuilt only when
								// the switch succeeded.
								if(p_NextLanguage()){
									c_myEngine.m_EngineVar.p_SetVar2("app_language",bb_engine_language.g_GetCurrentLanguageID());
									p_UpdateOptionMenu();
								}
							}else{
								if(t_iClickedEntry==2){
									if(c_myEngine.m_EngineVar.p_GetBoolVar("app_tutorial",true)){
										c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
									}else{
										c_myEngine.m_EngineVar.p_SetVar("app_tutorial",true);
									}
									p_UpdateOptionMenu();
								}else{
									// Signing out clears "googleservice" and saves variables right
									// away. Signing in hides ads and asks the handler to check the
									// service result later.
									if(t_iClickedEntry==3){
										if(bb_app_special.g_GoogleService!=null){
											if(bb_app_special.g_GoogleService.IsLoggedIn()){
												bb_app_special.g_GoogleService.SignOut();
												c_myEngine.m_EngineVar.p_SetVar("googleservice",false);
												c_myEngine.m_EngineVar.p_SaveVars(false);
											}else{
												bb_app_special.g_GoogleService.BeginUserSignIn();
												bb_app_special.g_HideAppAds();
												bb_gameconfig.g_GameHandler.p_EnableCheckGoogleService();
											}
										}
									}
								}
							}
						}
					}
				}
			}else{
				if(t_3==2){
					int t_SlotMenuResult=c_TGuiLib.m_MenuShop.p_OnUpdate();
					if(t_SlotMenuResult==1){
						// The clicked ID is the slot index set as the entry's return value in
						// p_UpdateSlotView.
						this.m_CurrentSlotClicked=c_TGuiLib.m_MenuShop.p_GetClickedID();
						if(c_TSaveGame.m_SaveGameList.p_IsSaveGame(this.m_CurrentSlotClicked)){
							p_SetScreen2(3);
						}else{
							// An empty slot goes straight to loading and returns 8, while an
							// occupied slot first opens the action screen 3.
							p_SetScreen2(8);
							return 8;
						}
					}
				}else{
					if(t_3==5){
						int t_InAppShopResult=c_TGuiLib.m_MenuShop.p_OnUpdate();
						if(t_InAppShopResult==1){
							this.m_CurrentSelectedInApp=c_TGuiLib.m_MenuShop.p_GetClickedID();
							// 99 is handled as the restore entry and shows the restore alert; any
							// other ID opens the detail screen for that product.
							if(this.m_CurrentSelectedInApp==99){
								bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_restore",null);
							}else{
								p_SetScreen2(6);
							}
						}
					}else{
						if(t_3==6){
							int t_InAppProdResult=c_TGuiLib.m_MenuList.p_OnUpdate();
							if(t_InAppProdResult==1){
								int t_ClickedButton=c_TGuiLib.m_MenuList.p_GetPushedButton();
								// Pushed button 1 returns to the store and button 2 runs the
								// product action. This matches the back button set in slot 0 and
								// the action button in slot 1 by p_UpdateInAppProduct.
								if(t_ClickedButton==1){
									p_SetScreen2(5);
								}else{
									if(t_ClickedButton==2){
										p_OnBuyInAppProduct();
									}
								}
							}
						}else{
							if(t_3==7){
								int t_InAppPurchasedListResult=c_TGuiLib.m_MenuShop.p_OnUpdate();
								if(t_InAppPurchasedListResult==1){
									p_OnPushInAppPurchase(c_TGuiLib.m_MenuShop.p_GetClickedID());
								}
							}else{
								if(t_3==8){
									int t_LoadingProgresStep;
									int t_LoadingProgresMax;
									// Progress is updated only while a game starter exists; until
									// then the 0 of 100 set by p_SetScreen2 stays on display.
									if(bb_worlddata.g_GameManager.m_GameStarter!=null){
										t_LoadingProgresStep=bb_worlddata.g_GameManager.m_GameStarter.m_currentStep;
										t_LoadingProgresMax=bb_worlddata.g_GameManager.m_GameStarter.m_stepCount;
										c_TGuiLib.m_MenuLoading.p_UpdateProgress(t_LoadingProgresStep,t_LoadingProgresMax);
									}
									c_TGuiLib.m_MenuLoading.p_OnUpdate();
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_GetData()
	{
		return this.m_CurrentSlotClicked;
	}
	/**
	 * Dims the whole screen with black at alpha 0.3. It then draws the background at 0.8 inside
	 * the GUI offset and scale, except on loading screen 8, and the current screen's widget at
	 * full alpha. PopMatrix restores the transform pushed here; always returns 0.
	 */
	public final int p_OnRender()
	{
		bb_graphics2.g_SetAlpha(0.3f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,c_myEngine.m_ResX,c_myEngine.m_ResY);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(0.8f);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		if(m_CurrentScreen!=8){
			c_TGuiLib.m_MenuBackground.p_OnRender();
		}
		bb_graphics2.g_SetAlpha(1.0f);
		int t_8=m_CurrentScreen;
		if(t_8==1){
			c_TGuiLib.m_MenuLoading.p_OnRender();
		}else{
			if(t_8==4){
				c_TGuiLib.m_MenuShop.p_OnRender();
			}else{
				if(t_8==2){
					c_TGuiLib.m_MenuShop.p_OnRender();
				}else{
					if(t_8==8){
						c_TGuiLib.m_MenuLoading.p_OnRender();
					}else{
						if(t_8==5){
							c_TGuiLib.m_MenuShop.p_OnRender();
						}else{
							if(t_8==6){
								c_TGuiLib.m_MenuList.p_OnRender();
							}else{
								if(t_8==7){
									c_TGuiLib.m_MenuShop.p_OnRender();
								}
							}
						}
					}
				}
			}
		}
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	/**
	 * Fade version of p_OnRender where every alpha is scaled by (1 - t_fAlpha). For example, 0.5
	 * gives a 0.15 dim, 0.4 for the background and 0.5 for the loading widget, and 1.0 draws
	 * everything fully transparent. It draws only the background and loading widgets, whatever the
	 * current screen.
	 */
	public final int p_OnRenderWithAlpha(float t_fAlpha)
	{
		bb_graphics2.g_SetAlpha(0.3f-0.3f*t_fAlpha);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,c_myEngine.m_ResX,c_myEngine.m_ResY);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(0.8f-0.8f*t_fAlpha);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		bb_graphics2.g_SetAlpha(1.0f-1.0f*t_fAlpha);
		c_TGuiLib.m_MenuLoading.p_OnRender();
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	/**
	 * Resets the shared background and loading widgets so the next screen starts from their
	 * defaults; returns 0.
	 */
	public final int p_OnExit()
	{
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuLoading.p_Reset();
		return 0;
	}
	/**
	 * Message 100 opens the purchases screen directly, without the purchase count check done in
	 * p_OpenInAppPurchasedView; other IDs are ignored.
	 */
	public final void p_OnReceiveMessage(int t_iMessageID)
	{
		if(t_iMessageID==100){
			p_SetScreen2(7);
		}
	}
}
