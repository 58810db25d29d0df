/*
 * Shows the end-of-day summary screen with four views: day totals (1), monthly (2) and yearly (3)
 * income and outcome comparisons, and an ad screen (4). p_OnStart builds the radio bar and opens
 * view 1. p_SetScreen2 stores the view in the inherited m_CurrentScreen, sets the header texts and
 * the big button, and refills both menu list columns. p_OnBackPressed only raises m_ShouldClose or
 * switches view; p_OnUpdate acts on that flag and on button presses, returning -1 when the screen
 * should leave. p_OnExit undoes the music, GUI and banner-ad state set up on start.
 */
package com.valberen.megafarmer;

class c_TScreenEndMenu extends c_TGuiScreenLayout{
	/**
	 * Cleared whenever view 4 opens and after audio is restored. While it is true on view 4, back
	 * presses are swallowed and the p_CanQuitVideoAd countdown runs.
	 */
	boolean m_EnabledVideoAd=false;
	/**
	 * Together with m_NoteTractorCount, this makes the tractor alert come up at most once per
	 * instance, on the fourth p_OnStart.
	 */
	boolean m_NoteTractorPlayed=false;
	int m_NoteTractorCount=0;
	/**
	 * Runs the parent layout setup and returns this, so construction and setup can be chained in
	 * one expression.
	 */
	public final c_TScreenEndMenu m_TScreenEndMenu_new(){
		super.m_TGuiScreenLayout_new();
		return this;
	}
	/**
	 * Fills column 0 with three rows and column 1 with four, so both columns are rebuilt whole on
	 * each call. The stat ids 3, 7 and 9 go to p_GetStat with a second argument of 0. Money values
	 * use element 0 of the daily arrays.
	 */
	public final int p_UpdateIndex(){
		c_TMenuListData[] t_leftList=new c_TMenuListData[3];
		c_TMenuListData[] t_rightList=new c_TMenuListData[4];
		t_leftList[0]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_harvest");
		t_leftList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_harvest","");
		t_leftList[0].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(3,0));
		t_leftList[1]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_produced");
		t_leftList[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_production","");
		t_leftList[1].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(7,0));
		t_leftList[2]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_income");
		t_leftList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_income","");
		// Money is formatted through g_fnTextNumber2Decimal. Counts from p_GetStat use plain
		// String.valueOf.
		t_leftList[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_DailyIncome[0]);
		t_rightList[0]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_animalproduct");
		t_rightList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_animalproduct","");
		t_rightList[0].m_productSub="= "+String.valueOf(bb_worlddata.g_GameManager.m_GameSimulation.p_GetStat(9,0));
		t_rightList[1]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		// A blank, disabled row that fills the second slot of the right column.
		t_rightList[1].m_enabled=false;
		t_rightList[2]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_outcome");
		t_rightList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_outcome","");
		t_rightList[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_DailyOutcome[0]);
		t_rightList[3]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[3].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_sales");
		t_rightList[3].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_dailysales","");
		// Daily sales are income minus outcome for the same day slot. With income 250 and outcome
		// 400, the text shows "= " followed by the formatted -150, so negative results are shown
		// as they are.
		t_rightList[3].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_DailyIncome[0]-bb_worlddata.g_GameManager.m_GameBank.m_DailyOutcome[0]);
		c_TGuiLib.m_MenuList.p_SetList2(0,t_leftList);
		c_TGuiLib.m_MenuList.p_SetList2(1,t_rightList);
		return 0;
	}
	/**
	 * Column 0 shows element 1 of the monthly arrays, under the str_stat_lmonth heading that
	 * p_SetScreen2 sets. Column 1 shows element 0, under str_stat_cmonth. Each column has income,
	 * outcome and their difference.
	 */
	public final int p_UpdateMonthly(){
		c_TMenuListData[] t_leftList=new c_TMenuListData[3];
		c_TMenuListData[] t_rightList=new c_TMenuListData[3];
		t_leftList[0]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_income");
		t_leftList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_income","");
		t_leftList[0].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_MonthlyIncome[1]);
		t_leftList[1]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_outcome");
		t_leftList[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_outcome","");
		t_leftList[1].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_MonthlyOutcome[1]);
		t_leftList[2]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_sales");
		t_leftList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_sales","");
		// Income 1200 and outcome 450 at index 1 give a sales row of 750 in column 0.
		t_leftList[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_MonthlyIncome[1]-bb_worlddata.g_GameManager.m_GameBank.m_MonthlyOutcome[1]);
		t_rightList[0]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_income");
		t_rightList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_income","");
		t_rightList[0].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_MonthlyIncome[0]);
		t_rightList[1]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_outcome");
		t_rightList[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_outcome","");
		t_rightList[1].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_MonthlyOutcome[0]);
		t_rightList[2]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_sales");
		t_rightList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_sales","");
		t_rightList[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_MonthlyIncome[0]-bb_worlddata.g_GameManager.m_GameBank.m_MonthlyOutcome[0]);
		c_TGuiLib.m_MenuList.p_SetList2(0,t_leftList);
		c_TGuiLib.m_MenuList.p_SetList2(1,t_rightList);
		return 0;
	}
	/**
	 * Same layout as p_UpdateMonthly, using the yearly arrays. Index 1 goes to column 0
	 * (str_stat_lyear heading) and index 0 to column 1 (str_stat_cyear).
	 */
	public final int p_UpdateYearly(){
		c_TMenuListData[] t_leftList=new c_TMenuListData[3];
		c_TMenuListData[] t_rightList=new c_TMenuListData[3];
		t_leftList[0]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_income");
		t_leftList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_income","");
		t_leftList[0].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_YearlyIncome[1]);
		t_leftList[1]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_outcome");
		t_leftList[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_outcome","");
		t_leftList[1].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_YearlyOutcome[1]);
		t_leftList[2]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_leftList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_sales");
		t_leftList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_sales","");
		t_leftList[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_YearlyIncome[1]-bb_worlddata.g_GameManager.m_GameBank.m_YearlyOutcome[1]);
		t_rightList[0]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_income");
		t_rightList[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_income","");
		t_rightList[0].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_YearlyIncome[0]);
		t_rightList[1]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_outcome");
		t_rightList[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_outcome","");
		t_rightList[1].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_YearlyOutcome[0]);
		t_rightList[2]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
		t_rightList[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("stat_sales");
		t_rightList[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_sales","");
		t_rightList[2].m_productSub="= "+bb_textfunction.g_fnTextNumber2Decimal(bb_worlddata.g_GameManager.m_GameBank.m_YearlyIncome[0]-bb_worlddata.g_GameManager.m_GameBank.m_YearlyOutcome[0]);
		c_TGuiLib.m_MenuList.p_SetList2(0,t_leftList);
		c_TGuiLib.m_MenuList.p_SetList2(1,t_rightList);
		return 0;
	}
	/**
	 * Views 1 to 3 keep the radio bar and show the str_end_next button. View 4 strips the
	 * background controls and shows a fullscreen ad. Any other id only stores the value and leaves
	 * the GUI unchanged.
	 */
	public final void p_SetScreen2(int t_screenID){
		this.m_CurrentScreen=t_screenID;
		int t_2=this.m_CurrentScreen;
		
		if(t_2==1){
			//update background
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_dayend",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_sleep"));
			// The day view has a single heading, so the second header slot is turned off in case
			// the month or year view had set it.
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			//update list
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_end_next",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_do"),false);
			//update statistics
			this.p_UpdateIndex();
		}else if(t_2==2){
			//update background
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_lmonth",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"));
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_cmonth",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"));
			//update list
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_end_next",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_do"),false);
			//update statistics
			this.p_UpdateMonthly();
		}else if(t_2==3){
			//update background
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_lyear",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"));
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_stat_cyear",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"));
			//update list
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_end_next",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_do"),false);
			//update statistics
			this.p_UpdateYearly();
		}else if(t_2==4){
			// Banner ads are hidden and the flag is cleared before the fullscreen ad is requested,
			// so the ad view always opens with the countdown state off.
			bb_app_special.g_HideAppAds();
			this.m_EnabledVideoAd=false;
			//update background
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,1);
			// All four radio buttons and the quit button are removed, so the user cannot switch
			// back to a statistics view while on view 4.
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(0);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(1);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
			c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_videoad",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_info"));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			//update list
			c_TGuiLib.m_MenuList.p_Reset();
			// The list is reset first, so after the ad only the single big button remains.
			bb_app_special.g_ShowFullscreenAd();
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_slotopt_a",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_do"),false);
		}
	}
	@Override
	public final int p_OnBackPressed(){
		// Views 2 and 3 go back to the day view and do not close. Views 1 and 4 only raise
		// m_ShouldClose, and p_OnUpdate decides on the next update whether to leave.
		int t_2=this.m_CurrentScreen;
		if(t_2==4){
			this.m_ShouldClose=true;
		}else if(t_2==1){
			this.m_ShouldClose=true;
		}else if(t_2==2){
			this.p_SetScreen2(1);
		}else if(t_2==3){
			this.p_SetScreen2(1);
		}
		return 0;
	}
	@Override
	public final int p_OnReceiveStock(int t_msgID,c_TStock t_stock){
		return 0;
	}
	@Override
	public final void p_OnStart(){
		// Cleared first so that a back press left over from an earlier visit does not close the
		// screen at once.
		this.m_ShouldClose=false;
		//volume
		bb_worlddata.g_GameManager.m_GameMusic.p_FadeVolumeToMax();
		//update background
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_sleep"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_time_day",""));
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_time_month",""));
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(2,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_statistic"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_time_year",""));
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
		c_TGuiLib.m_MenuBackground.p_DisableQuitButton();
		// Calling p_SetScreen2(1) sets m_CurrentScreen away from -1, which lets p_OnUpdate and
		// p_OnRender handle the menu list.
		this.p_SetScreen2(1);
		bb_app_special.g_ShowAppAds();
		if(this.m_NoteTractorPlayed==false){
			this.m_NoteTractorCount+=1;
			// The counter rises once on each start until the alert fires. Starts one to three
			// leave it at 1, 2 and 3; the fourth makes it 4, which is above 3, and it is never
			// checked again.
			if(this.m_NoteTractorCount>3){
				this.m_NoteTractorPlayed=true;
				// The flag is set even when product 1 is already purchased, so owners never get
				// the alert on a later start either.
				if(bb_gameconfig.g_GameInApp.p_IsProductPurchased(1)==false){
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text","note_tractor_android",null);
				}
			}
		}
	}
	/**
	 * Time in milliseconds of the last countdown tick; p_CanQuitVideoAd compares g_Millisecs
	 * against it.
	 */
	int m_EnabledTime=0;
	/**
	 * Seconds still shown on the wait label. The code here only lowers it.
	 */
	int m_EnabledLeft=0;
	/**
	 * Ticks at most once per 1000 ms since m_EnabledTime. Each tick lowers m_EnabledLeft by one
	 * and relabels button 1. It returns true only on a tick that brings the count to zero or
	 * below. Starting from 3, the ticks show 2, then 1, then 0, and the third tick returns true. A
	 * start of 0 returns true on the first tick, at -1.
	 */
	public final boolean p_CanQuitVideoAd(){
		if(bb_app.g_Millisecs()-this.m_EnabledTime>=1000){
			this.m_EnabledLeft-=1;
			this.m_EnabledTime=bb_app.g_Millisecs();
			// The wait label is built in code and is not looked up through p_GetWord.
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,"( Wait "+String.valueOf(this.m_EnabledLeft)+" Sec )",c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_do"),true);
			if(this.m_EnabledLeft<=0){
				return true;
			}
		}
		return false;
	}
	/**
	 * Turns sound and music back on only when the stored settings allow them, with true as the
	 * default when a setting is missing. It never turns either one off.
	 */
	public final void p_QuitVideoAd(){
		if(c_myEngine.m_EngineVar.p_GetBoolVar("app_sound",true)){
			c_myEngine.m_EngineSound.p_Enable();
		}
		if(c_myEngine.m_EngineVar.p_GetBoolVar("app_music",true)){
			bb_worlddata.g_GameManager.m_GameMusic.p_Enable2(true);
		}
	}
	@Override
	public final int p_OnUpdate(){
		// Touch input is mapped into GUI coordinates before either GUI element runs its update.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		// A background result of 2 means the radio state is read. Radio states 1 to 3 map straight
		// to views 1 to 3, and the list is not updated on that frame.
		if(c_TGuiLib.m_MenuBackground.p_OnUpdate()==2){
			int t_2=c_TGuiLib.m_MenuBackground.p_GetRadioState();
			if(t_2==1){
				this.p_SetScreen2(1);
			}else if(t_2==2){
				this.p_SetScreen2(2);
			}else if(t_2==3){
				this.p_SetScreen2(3);
			}
		}else{
			//video ad
			if(this.m_CurrentScreen!=4){
				if(this.m_CurrentScreen==1){
					// On the day screen a back press runs the next-day ad check like button 2:
					// 2 shows a fullscreen ad and leaves, 1 switches to the ad screen and stays,
					// and any other value leaves.
					if(this.m_ShouldClose){
						this.m_ShouldClose=false;
						int t_CheckAd=bb_app_special.g_CheckNextDayAd();
						if(t_CheckAd!=-1){
							if(t_CheckAd==2){
								bb_app_special.g_ShowFullscreenAd();
							}else if(t_CheckAd==1){
								this.p_SetScreen2(4);
							}
						}
						if(t_CheckAd!=1){
							return -1;
						}
					}
				}
			}else{
				// With the flag set, a back press is cleared and ignored, so the user cannot leave
				// by back during the countdown. When the countdown ends, the button gets its final
				// label back.
				if(this.m_EnabledVideoAd){
					if(p_CanQuitVideoAd()==true){
						c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_mainmenu_slotopt_a",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_do"),false);
					}
					if(this.m_ShouldClose){
						this.m_ShouldClose=false;
					}
				}else{
					// Without the flag, back on the ad view leaves at once.
					if(this.m_ShouldClose){
						this.m_ShouldClose=false;
						return -1;
					}
				}
			}
			// The list is updated even on the frame that switched to view 4, so a button press can
			// still be handled on that frame.
			if(this.m_CurrentScreen!=-1){
				if(c_TGuiLib.m_MenuList.p_OnUpdate()==1){
					int t_PressedButton=c_TGuiLib.m_MenuList.p_GetPushedButton();
					// The same next-day ad check runs here as on the back path. Result 2 shows a
					// fullscreen ad and leaves, result 1 moves to view 4 and stays, and any other
					// result leaves.
					if(t_PressedButton==2){
						// On view 4 the press leaves straight away, restoring audio first only
						// when m_EnabledVideoAd is set.
						if(this.m_CurrentScreen==4){
							if(this.m_EnabledVideoAd){
								this.p_QuitVideoAd();
								this.m_EnabledVideoAd=false;
							}
							return -1;
						}else{
							int t_CheckAd=bb_app_special.g_CheckNextDayAd();
							if(t_CheckAd==2){
								bb_app_special.g_ShowFullscreenAd();
								return -1;
							}else if(t_CheckAd==1){
								this.p_SetScreen2(4);
							}else{
								return -1;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		// Background and list are drawn inside one pushed matrix, so the GUI offset and scale do
		// not carry over to other drawing after the pop.
		bb_graphics2.g_PushMatrix();
		// Translate is applied before Scale, so GUI coordinates are scaled first and then moved by
		// the offset.
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		// The list is drawn only after p_OnStart has chosen a view, matching the guard in
		// p_OnUpdate.
		if(this.m_CurrentScreen!=-1){
			c_TGuiLib.m_MenuList.p_OnRender();
		}
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_OnExit(){
		// Reverses p_OnStart: music fades down, both GUI elements reset, and banner ads are hidden
		// again.
		bb_worlddata.g_GameManager.m_GameMusic.p_FadeVolumeToMin();
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuList.p_Reset();
		bb_app_special.g_HideAppAds();
		return 0;
	}
}
