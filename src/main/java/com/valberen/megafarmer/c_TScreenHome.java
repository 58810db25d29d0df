/*
 * Drives a three-tab home menu on top of the shared global GUI widgets. Tab 1 lists home actions,
 * tab 2 pages through three statistics pages, and tab 3 shows and buys the home upgrade. p_OnStart
 * builds the action list, loads the upgrade template, fills the radio buttons and opens tab 1, and
 * p_SetScreen2 switches tabs by reconfiguring m_MenuBackground and m_MenuList. p_OnUpdate polls
 * the background widget first, then routes input to the current tab's widget and reports outcomes
 * to its caller as codes. A quit confirmation arrives separately through p_OnAlertConfirm as a
 * flag that the next p_OnUpdate consumes.
 */
package com.valberen.megafarmer;

class c_TScreenHome extends c_TGuiScreenLayout{
	/**
	 * Graphic index of the building that p_SearchBuilding(1) finds, or -1 when none has been
	 * found; -1 makes the radio button and the header fall back to "home_2". p_UpdateUpgradeImage
	 * never resets it, so once set it keeps its last value.
	 */
	int m_HomeUpgradeImage=-1;
	/**
	 * Null until p_OnStart loads "upgrade_home"; p_UpdateRadioButton and the tab-3 purchase code
	 * dereference it, so both depend on p_OnStart having run first.
	 */
	c_TUpgradeTemplate m_HomeUpgrade=null;
	/**
	 * Statistics page, kept between 1 and 3 by p_PreviousStatSite and p_NextStatSite and reset to
	 * 1 each time tab 2 is entered.
	 */
	int m_CurrentStatSite=1;
	/**
	 * Set by p_OnAlertConfirm and cleared the next time p_OnUpdate reads it, so one confirmation
	 * yields one return of 3.
	 */
	boolean m_HomeQuitPushed=false;
	public final c_TScreenHome m_TScreenHome_new(){
		super.m_TGuiScreenLayout_new();
		return this;
	}
	/**
	 * Rebuilt on every p_OnStart with 3 or 5 entries; p_OnUpdate handles clicked IDs 0 to 4 in the
	 * same order as these entries.
	 */
	c_TListData[] m_HomeList=new c_TListData[0];
	/**
	 * Only overwrites the cached image when a building is found, so a missing building leaves the
	 * previous value in place.
	 */
	public final void p_UpdateUpgradeImage(){
		c_TObject t_building=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchBuilding(1);
		if(t_building!=null){
			this.m_HomeUpgradeImage=t_building.p_GetRenderImageAsInt();
		}
	}
	/**
	 * Refreshes the image first so the radio button and its caption agree; the caption is level
	 * over level count, for example level 2 of 5 shows "2/5".
	 */
	public final void p_UpdateRadioButton(){
		this.p_UpdateUpgradeImage();
		if(this.m_HomeUpgradeImage!=-1){
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_HomeUpgradeImage],false,0,0,String.valueOf(this.m_HomeUpgrade.p_GetLevel())+"/"+String.valueOf(this.m_HomeUpgrade.m_LevelCount));
		}else{
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("home_2"),false,0,0,String.valueOf(this.m_HomeUpgrade.p_GetLevel())+"/"+String.valueOf(this.m_HomeUpgrade.m_LevelCount));
		}
		// During the tutorial only the home tab stays selectable; outside it the statistics and
		// upgrade tabs are offered. Radio button 3 is disabled in both cases.
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
		}else{
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat",""));
			c_TGuiLib.m_MenuBackground.p_EnableRadioButton(2,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_upgrade_building"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_menu_upgrade",""));
		}
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
	}
	/**
	 * Fills two columns of four rows for the current statistics page and hands them to m_MenuList.
	 * Rows a page does not fill keep the defaults image -1 and empty text, and a page number
	 * outside 1 to 3 would leave every row at those defaults.
	 */
	public final int p_OnUpdateStat(){
		c_TMenuListData[] t_lstData=new c_TMenuListData[4];
		c_TMenuListData[] t_rstData=new c_TMenuListData[4];
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			t_lstData[t_i]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
			t_rstData[t_i]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		}
		c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
		// The last argument is true exactly at the end a button can't move past: page 1 for back,
		// page 3 for continue.
		if(this.m_CurrentStatSite==1){
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),true);
		}else{
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),false);
		}
		if(this.m_CurrentStatSite==3){
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_continue",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),true);
		}else{
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_continue",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_up"),false);
		}
		// Both buttons use the same up-arrow graphic, and these opposite rotations turn it into
		// the two paging directions; p_SetScreen2 sets them back to 0 when leaving tab 2.
		c_TGuiLib.m_MenuList.p_SetBigButtonRotation(0,90.0f);
		c_TGuiLib.m_MenuList.p_SetBigButtonRotation(1,270.0f);
		int t_statSite=this.m_CurrentStatSite;
		// Page 1 shows general counters: played time, harvests, animal products, animals bought
		// and died, orders, production and weeds.
		if(t_statSite==1){
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_statsite_common",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"));
			t_lstData[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_clock");
			t_lstData[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_playedtime","");
			t_lstData[0].m_productSub="= "+bb_textfunction.g_fnTextTimeAsString(bb_worlddata.g_GameManager.m_GameTimer.p_GetTimeInSeconds());
			t_lstData[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_harvest");
			t_lstData[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_harvest","");
			t_lstData[1].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(2,0));
			t_lstData[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_animalproduct");
			t_lstData[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_animalproduct","");
			t_lstData[2].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(8,0));
			t_lstData[3].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_animaladd");
			t_lstData[3].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_animalbought","");
			t_lstData[3].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(11,0));
			t_rstData[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_order");
			t_rstData[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_order_complete","");
			// Shows resolved orders over all orders, for example 3 resolved of 10 gives "= 3 /
			// 10".
			t_rstData[0].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameOrder.p_GetResolvedOrderSum())+" / "+String.valueOf(bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderSum());
			t_rstData[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_produced");
			t_rstData[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_production","");
			t_rstData[1].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(6,0));
			t_rstData[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_root");
			t_rstData[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_weed","");
			t_rstData[2].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(5,0));
			t_rstData[3].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_animaldied");
			t_rstData[3].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_animaldied","");
			t_rstData[3].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(10,0));
		}else{
			int t_statSite2=this.m_CurrentStatSite;
			// Page 2 shows finances; the plain totals come from m_GameBank, while the "highest"
			// values come from simulation stats 12 to 14.
			if(t_statSite2==2){
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_statsite_finance",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"));
				t_lstData[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_income");
				t_lstData[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_income","")+bb_gameconfig.g_GameEngine.p_GetWord("game","str_all","");
				t_lstData[0].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_OverallIncome);
				t_lstData[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_sales");
				t_lstData[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_sales","")+bb_gameconfig.g_GameEngine.p_GetWord("game","str_all","");
				// Net value is income minus outcome, for example income 500 and outcome 320 shows
				// 180.
				t_lstData[1].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_OverallIncome-bb_worlddata.g_GameManager.m_GameBank.m_OverallOutcome);
				t_lstData[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_income");
				t_lstData[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_income","")+bb_gameconfig.g_GameEngine.p_GetWord("game","str_highest","");
				t_lstData[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(13,0));
				t_lstData[3].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_sales");
				t_lstData[3].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_sales","")+bb_gameconfig.g_GameEngine.p_GetWord("game","str_highest","");
				// The highest sales are the best day's profit (stat 12).
				t_lstData[3].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(12,0));
				t_rstData[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_outcome");
				t_rstData[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_outcome","")+bb_gameconfig.g_GameEngine.p_GetWord("game","str_all","");
				t_rstData[0].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_OverallOutcome);
				// Rows 1 and 3 of the right column are disabled rather than filled, so this page
				// shows only three values on the right.
				t_rstData[1].m_enabled=false;
				t_rstData[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_outcome");
				t_rstData[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_outcome","")+bb_gameconfig.g_GameEngine.p_GetWord("game","str_highest","");
				t_rstData[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(14,0));
				t_rstData[3].m_enabled=false;
			}else{
				int t_statSite3=this.m_CurrentStatSite;
				// Page 3 shows crop counters: seeded and dead counts, plus one highest-harvest
				// entry per crop, read through p_GetFlowerStat by the crop's template name.
				if(t_statSite3==3){
					c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_statsite_flower",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"));
					t_lstData[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("action_seed");
					t_lstData[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_seeded","");
					t_lstData[0].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(1,0));
					t_lstData[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_carrote");
					t_lstData[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_highestharvest","");
					t_lstData[1].m_productSub="= "+bb_worlddata.g_GameManager.m_GameSimulation.p_GetFlowerStat("flower_carrote");
					t_lstData[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_potato");
					t_lstData[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_highestharvest","");
					t_lstData[2].m_productSub="= "+bb_worlddata.g_GameManager.m_GameSimulation.p_GetFlowerStat("flower_potato");
					t_lstData[3].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_onion");
					t_lstData[3].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_highestharvest","");
					t_lstData[3].m_productSub="= "+bb_worlddata.g_GameManager.m_GameSimulation.p_GetFlowerStat("flower_onion");
					t_rstData[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_flowerdead");
					t_rstData[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_flowerdead","");
					t_rstData[0].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(4,0));
					t_rstData[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_turnip");
					t_rstData[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_highestharvest","");
					t_rstData[1].m_productSub="= "+bb_worlddata.g_GameManager.m_GameSimulation.p_GetFlowerStat("flower_turnip");
					t_rstData[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_tomato");
					t_rstData[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_highestharvest","");
					t_rstData[2].m_productSub="= "+bb_worlddata.g_GameManager.m_GameSimulation.p_GetFlowerStat("flower_tomato");
					t_rstData[3].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_grape");
					t_rstData[3].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_highestharvest","");
					t_rstData[3].m_productSub="= "+bb_worlddata.g_GameManager.m_GameSimulation.p_GetFlowerStat("flower_grape");
				}
			}
		}
		// List 0 receives the left column and list 1 the right column.
		c_TGuiLib.m_MenuList.p_SetList2(0,t_lstData);
		c_TGuiLib.m_MenuList.p_SetList2(1,t_rstData);
		return 0;
	}
	/**
	 * Switches tab and rebuilds what the shared widgets show for it. IDs 1, 2 and 3 are handled;
	 * any other ID only updates m_CurrentScreen and the radio buttons.
	 */
	public final int p_SetScreen2(int t_screenID){
		// m_MenuList is shared by tabs 2 and 3, so leaving tab 2 removes the paging buttons and
		// their rotations; a switch from 2 to 2 keeps them.
		if(this.m_CurrentScreen==2 && t_screenID!=2){
			c_TGuiLib.m_MenuList.p_DisableBigButton(0);
			c_TGuiLib.m_MenuList.p_DisableBigButton(1);
			c_TGuiLib.m_MenuList.p_SetBigButtonRotation(0,0.0f);
			c_TGuiLib.m_MenuList.p_SetBigButtonRotation(1,0.0f);
		}
		this.m_CurrentScreen=t_screenID;
		// Called before the header is set, because the tab-1 header reuses the m_HomeUpgradeImage
		// that this call refreshes.
		this.p_UpdateRadioButton();
		int t_screen=t_screenID;
		if(t_screen==1){
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			if(this.m_HomeUpgradeImage!=-1){
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_head_home","Home"),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_HomeUpgradeImage]);
			}else{
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_head_home","Home"),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("home_2"));
			}
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
		}else{
			int t_screen2=t_screenID;
			if(t_screen2==2){
				c_TGuiLib.m_MenuBackground.p_SetBackground(-1,1);
				c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
				// Entering tab 2 always restarts at page 1 and redraws it at once.
				this.m_CurrentStatSite=1;
				this.p_OnUpdateStat();
			}else{
				int t_screen3=t_screenID;
				if(t_screen3==3){
					c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
					c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_upgrade_home",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_upgrade_building"));
					// Loads the current upgrade template into the list; the purchase code calls
					// this again after each upgrade.
					c_TGuiLib.m_MenuList.p_SetUpgrade(this.m_HomeUpgrade);
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnBackPressed(){
		int t_screen=this.m_CurrentScreen;
		if(t_screen==1){
			this.m_ShouldClose=true;
		}else{
			int t_screen2=this.m_CurrentScreen;
			if(t_screen2==2){
				this.p_SetScreen2(1);
			}else{
				int t_screen3=this.m_CurrentScreen;
				if(t_screen3==3){
					this.p_SetScreen2(1);
				}
			}
		}
		return 0;
	}
	/**
	 * Sign-in is checked once here to size the list; p_OnUpdate checks it again before acting on
	 * entries 3 and 4.
	 */
	public final void p_UpdateHomeStart(){
		boolean t_showGoogle=false;
		if(bb_app_special.g_GoogleService!=null){
			if(bb_app_special.g_GoogleService.IsLoggedIn()==true){
				t_showGoogle=true;
			}
		}
		if(t_showGoogle==true){
			// After resizing, every slot is replaced with a new c_TListData, so no entry data
			// survives from an earlier opening.
			this.m_HomeList=(c_TListData[])bb_std_lang.resize(this.m_HomeList,5,c_TListData.class);
			this.m_HomeList[0]=new c_TListData().m_TListData_new();
			this.m_HomeList[1]=new c_TListData().m_TListData_new();
			this.m_HomeList[2]=new c_TListData().m_TListData_new();
			this.m_HomeList[3]=new c_TListData().m_TListData_new();
			this.m_HomeList[4]=new c_TListData().m_TListData_new();
		}else{
			this.m_HomeList=(c_TListData[])bb_std_lang.resize(this.m_HomeList,3,c_TListData.class);
			this.m_HomeList[0]=new c_TListData().m_TListData_new();
			this.m_HomeList[1]=new c_TListData().m_TListData_new();
			this.m_HomeList[2]=new c_TListData().m_TListData_new();
		}
		m_HomeList[0].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_sleep","");
		m_HomeList[0].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_sleep");
		m_HomeList[0].m_nameIcon=m_HomeList[0].m_productIcon;
		m_HomeList[0].m_productLayout=1;
		m_HomeList[0].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_sleep2","");
		m_HomeList[0].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
		m_HomeList[1].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_save","");
		m_HomeList[1].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_save");
		m_HomeList[1].m_nameIcon=m_HomeList[1].m_productIcon;
		m_HomeList[1].m_productLayout=1;
		m_HomeList[1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_save2","");
		m_HomeList[1].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
		m_HomeList[2].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_quit","");
		m_HomeList[2].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_quit");
		m_HomeList[2].m_nameIcon=m_HomeList[2].m_productIcon;
		m_HomeList[2].m_productLayout=1;
		m_HomeList[2].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_quit2","");
		m_HomeList[2].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
		// Entries 3 and 4 exist only in the five-entry list and use the same layout as the base
		// entries.
		if(t_showGoogle==true){
			this.m_HomeList[3].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_google_achievement","");
			this.m_HomeList[3].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("google_achievement");
			this.m_HomeList[3].m_nameIcon=this.m_HomeList[3].m_productIcon;
			this.m_HomeList[3].m_productLayout=1;
			this.m_HomeList[3].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_google_watch","");
			this.m_HomeList[3].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
			this.m_HomeList[4].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_google_leaderboard","");
			this.m_HomeList[4].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("google_leaderboard");
			this.m_HomeList[4].m_nameIcon=this.m_HomeList[4].m_productIcon;
			this.m_HomeList[4].m_productLayout=1;
			this.m_HomeList[4].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_google_watch","");
			this.m_HomeList[4].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
		}
	}
	@Override
	public final void p_OnStart(){
		this.m_ShouldClose=false;
		this.m_HomeQuitPushed=false;
		this.p_UpdateHomeStart();
		// Registers this screen for alert results, which p_OnAlertConfirm receives.
		bb_gameconfig.g_GameHandler.p_EnableAlertLink(this);
		c_myEngine.m_EngineSound.p_Play(2,23,false);
		this.m_HomeUpgrade=bb_worlddata.g_GameManager.m_GameTemplate.p_GetUpgradeTemplate("upgrade_home");
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		c_TGuiLib.m_MenuShop.p_SetList(this.m_HomeList,1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
		this.p_UpdateRadioButton();
		// Tutorial step (6,1) is triggered on opening, and p_OnExit triggers (6,2) on leaving.
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(6,1,-1);
		}
		this.p_SetScreen2(1);
		bb_app_special.g_ShowAppAds();
	}
	@Override
	public final int p_OnAlertConfirm(int t_button,int t_value){
		if(t_value==3){
			int t_pressed=t_button;
			if(t_pressed==1){
				this.m_HomeQuitPushed=true;
			}
		}
		return 0;
	}
	/**
	 * Does nothing on page 1, so the page never drops below 1.
	 */
	public final int p_PreviousStatSite(){
		if(this.m_CurrentStatSite>1){
			this.m_CurrentStatSite=this.m_CurrentStatSite-1;
			this.p_OnUpdateStat();
		}
		return 0;
	}
	/**
	 * Does nothing on page 3, so the page never rises above 3.
	 */
	public final int p_NextStatSite(){
		if(this.m_CurrentStatSite<3){
			this.m_CurrentStatSite=this.m_CurrentStatSite+1;
			this.p_OnUpdateStat();
		}
		return 0;
	}
	// Returns -1 without GUI input, 0 after handled input, 1 or 2 for the first two menu entries and 3 after a confirmed quit.
	@Override
	public final int p_OnUpdate(){
		// The close flag is checked before the quit flag, so if both are set this call returns -1
		// and the quit is reported on the following call.
		if(this.m_ShouldClose==true){
			this.m_ShouldClose=false;
			return -1;
		}
		if(this.m_HomeQuitPushed==true){
			this.m_HomeQuitPushed=false;
			return 3;
		}
		// Touch input is mapped into GUI space before any widget reads it.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		// When the background reports no input, the method returns -1 without polling the tab
		// widgets. A result of 2 means a radio button changed, and the new tab is taken from the
		// radio state.
		int t_result=c_TGuiLib.m_MenuBackground.p_OnUpdate();
		if(t_result!=-1){
			if(t_result==2){
				this.p_SetScreen2(c_TGuiLib.m_MenuBackground.p_GetRadioState());
			}
			int t_screen=this.m_CurrentScreen;
			if(t_screen==1){
				int t_temp1=c_TGuiLib.m_MenuShop.p_OnUpdate();
				if(t_temp1==1){
					int t_menuID=c_TGuiLib.m_MenuShop.p_GetClickedID();
					// IDs 0 and 1 are passed to the caller as 1 and 2, while the other IDs are
					// handled here.
					if(t_menuID==0){
						return 1;
					}else{
						if(t_menuID==1){
							return 2;
						}else{
							if(t_menuID==2){
								// The quit only takes effect once the alert is confirmed through
								// p_OnAlertConfirm.
								bb_gameconfig.g_GameHandler.p_PushAlert("game_text","main_quit",null);
							}else{
								if(t_menuID==3){
									// Sign-in is checked again because it can change after the
									// list was built; ads are hidden before the service's own view
									// opens.
									if(bb_app_special.g_GoogleService!=null){
										if(bb_app_special.g_GoogleService.IsLoggedIn()==true){
											bb_app_special.g_HideAppAds();
											bb_app_special.g_GoogleService.ShowAchievements();
										}
									}
								}else{
									if(t_menuID==4){
										if(bb_app_special.g_GoogleService!=null){
											if(bb_app_special.g_GoogleService.IsLoggedIn()==true){
												bb_app_special.g_HideAppAds();
												bb_app_special.g_GoogleService.ShowAllLeaderBoards();
											}
										}
									}
								}
							}
						}
					}
				}
			}else{
				int t_screen2=this.m_CurrentScreen;
				if(t_screen2==2){
					int t_temp2=c_TGuiLib.m_MenuList.p_OnUpdate();
					if(t_temp2==1){
						int t_ButtonID=c_TGuiLib.m_MenuList.p_GetPushedButton();
						// Pushed button 1 pages back and pushed button 2 pages forward.
						if(t_ButtonID==1){
							this.p_PreviousStatSite();
						}else{
							if(t_ButtonID==2){
								this.p_NextStatSite();
							}
						}
					}
				}else{
					int t_screen3=this.m_CurrentScreen;
					if(t_screen3==3){
						int t_temp3=c_TGuiLib.m_MenuList.p_OnUpdate();
						if(t_temp3==1){
							int t_ButtonID2=c_TGuiLib.m_MenuList.p_GetPushedButton();
							if(t_ButtonID2==2){
								// Both price reads happen before p_Upgrade, so the amount charged
								// is the amount just checked. Afterwards the HUD, the upgrade list
								// and the radio caption are refreshed so they show the new level.
								if(bb_worlddata.g_GameManager.m_GameBank.p_CheckDispo(this.m_HomeUpgrade.p_GetNextLevel().m_upgradePrice)==true){
									bb_worlddata.g_GameManager.m_GameBank.p_DecreaseMoney(this.m_HomeUpgrade.p_GetNextLevel().m_upgradePrice,0);
									this.m_HomeUpgrade.p_Upgrade();
									bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
									c_TGuiLib.m_MenuList.p_SetUpgrade(this.m_HomeUpgrade);
									this.p_UpdateRadioButton();
								}else{
									bb_gameconfig.g_GameHandler.p_PushAlert("game_text","shop_nomoney",null);
								}
							}
						}
					}
				}
			}
			// Returns 0 whenever the background reported input, whether or not a tab widget acted.
			return 0;
		}
		return -1;
	}
	@Override
	public final int p_OnRender(){
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,c_myEngine.m_ResX,c_myEngine.m_ResY);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		int t_screen=this.m_CurrentScreen;
		// Chooses the widget by the same tab mapping that p_OnUpdate uses; tabs 2 and 3 both draw
		// m_MenuList.
		if(t_screen==1){
			c_TGuiLib.m_MenuShop.p_OnRender();
		}else{
			int t_screen2=this.m_CurrentScreen;
			if(t_screen2==2){
				c_TGuiLib.m_MenuList.p_OnRender();
			}else{
				int t_screen3=this.m_CurrentScreen;
				if(t_screen3==3){
					c_TGuiLib.m_MenuList.p_OnRender();
				}
			}
		}
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_OnExit(){
		// In the tutorial this only triggers the tutorial step and returns 0. Touch, widgets and
		// ads are then left as they are.
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(6,2,-1);
			return 0;
		}
		// Clears pending touches and resets the three shared widgets so the next screen using them
		// does not inherit this screen's setup.
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuShop.p_Reset();
		c_TGuiLib.m_MenuList.p_Reset();
		bb_app_special.g_HideAppAds();
		return 0;
	}
}
