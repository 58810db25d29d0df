/*
 * Runs the order screen as three pages kept in m_CurrentScreen: 1 lists orders in the shop widget,
 * 2 shows one order's needed goods and trophies with an accept button, and 3 shows the order stock
 * next to a second stock used for handing goods over. p_SetScreen switches pages and rebuilds the
 * background, the widgets and up to three radio button functions. Shop clicks, list buttons, radio
 * pushes, back presses and alert confirmations all lead back to p_SetScreen. Order state itself
 * lives in the shared game order manager. The screen registers for alerts in p_OnStart and
 * unregisters in p_OnExit.
 */
package com.valberen.megafarmer;

//---------------------------------------------------------------------------------------------------------------------
//--- Screen creates new order orders, which the player can select and as soon active he needs to deliver 
//--- the needed goods. When the goods are delivered he earns the order goods and can start another order.
//---------------------------------------------------------------------------------------------------------------------
class c_TScreenOrder extends c_TGuiScreenLayout{
	/**
	 * Number of radio slots in use, from 0 to 3.
	 */
	int m_nRadioSum=0;
	/**
	 * Function code per radio slot: 0 opens the order list, 1 opens the order stock and shows
	 * progress, 2 goes back, and 3 quits the order.
	 */
	int[] m_nRadioFunction=new int[3];
	/**
	 * Loop index kept as a field and reused by p_MarkRadioButton and p_UpdateRadioButton.
	 */
	int m_nEnum=0;
	//--- Init Functions --------------------------------------------------------------------------------
	public final c_TScreenOrder m_TScreenOrder_new(){
		super.m_TGuiScreenLayout_new();
		return this;
	}
	/**
	 * A ware position is looked up only on page 3, for stock IDs 0 or 1, and for a real ware ID
	 * other than -1; every other case returns null.
	 */
	@Override
	public final c_TPickedCoord p_OnPickItem(int t_StockID,int t_WareID){
		//--- Find Ware on Stock Site if Possible
		if(t_StockID>=0 && t_StockID<=1){
			if(t_WareID!=-1){
				if(m_CurrentScreen==3){
					return c_TGuiLib.m_MenuStock.p_FindWareOnStockSite(t_StockID,t_WareID);
				}
			}
		}
		return null;
	}
	/**
	 * Whatever t_StockID is given, the received stock always goes into stock widget slot 1, the
	 * side next to the order stock on page 3.
	 */
	@Override
	public final int p_OnReceiveStock(int t_StockID,c_TStock t_Obj){
		//--- Show Order Stock on Add
		c_TGuiLib.m_MenuStock.p_SetStock(1,t_Obj);
		return 0;
	}
	//--- Radio Button Functions ------------------------------------------------------------------------
	public final void p_ClearRadio(){
		//--- Clear Radio
		m_nRadioSum=0;
	}
	/**
	 * Adds past the third are ignored; for example, adding 0, 1 and 3 fills slots 0 to 2, and a
	 * fourth add leaves everything unchanged.
	 */
	public final void p_AddRadioButton(int t_Function){
		//--- Add Button and Set Paramter
		if(m_nRadioSum<3){
			m_nRadioSum+=1;
			m_nRadioFunction[m_nRadioSum-1]=t_Function;
		}
	}
	/**
	 * Background radio states count from 1, so a function found at slot index i marks state i+1.
	 * If several slots match, the last one wins, and if none match nothing is marked. With no
	 * slots in use, state 1 is marked.
	 */
	public final void p_MarkRadioButton(int t_Function){
		//--- Marks an Radio Button
		if(m_nRadioSum>0){
			for(m_nEnum=0;m_nEnum<=m_nRadioSum-1;m_nEnum=m_nEnum+1){
				if(m_nRadioFunction[m_nEnum]==t_Function){
					c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(m_nEnum+1);
				}
			}
		}else{
			c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(1);
		}
	}
	/**
	 * Indices 0 to 3 cover all four background buttons; since at most three slots are used, index
	 * 3 is always turned off.
	 */
	public final void p_UpdateRadioButton(){
		//--- Update Radio Buttons
		int t_NeedStock=0;
		for(m_nEnum=0;m_nEnum<=3;m_nEnum=m_nEnum+1){
			//--- Set All Button States
			if(m_nEnum<m_nRadioSum){
				t_NeedStock=m_nRadioFunction[m_nEnum];
				if(t_NeedStock==0){
					c_TGuiLib.m_MenuBackground.p_EnableRadioButton(m_nEnum,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_trolley"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_order",""));
				}else if(t_NeedStock==1){
					//--- Get Current Running Order Image
					int t_GeneralImage=bb_worlddata.g_GameManager.m_GameOrder.p_GetCurrentOrderImage();
					// The progress button is shown only when the manager gives an image other than
					// -1, and it uses a maximum of 100 with a "N %" label. Otherwise this slot is
					// neither enabled nor disabled here.
					if(t_GeneralImage!=-1){
						c_TGuiLib.m_MenuBackground.p_EnableRadioButton(m_nEnum,c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[t_GeneralImage],true,100,bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderProgress(),String.valueOf(bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderProgress())+" %");
					}
				}else if(t_NeedStock==2){
					c_TGuiLib.m_MenuBackground.p_EnableRadioButton(m_nEnum,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_arrow_back"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_back",""));
				}else if(t_NeedStock==3){
					c_TGuiLib.m_MenuBackground.p_EnableRadioButton(m_nEnum,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_quitorder"),false,0,0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_quit",""));
				}
			}else{
				c_TGuiLib.m_MenuBackground.p_DisableRadioButton(m_nEnum);
			}
		}
	}
	/**
	 * Progress is refreshed first so that the need list and the radio button's percentage show the
	 * same numbers.
	 */
	public final void p_UpdateOrderStock(){
		//--- Update Order Stock Manager
		bb_worlddata.g_GameManager.m_GameOrder.p_RefreshProgress();
		//--- Update Need List
		c_TGuiLib.m_MenuList.p_SetList2(0,bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderStockAsList(false,true));
		//--- Update Radio
		p_UpdateRadioButton();
	}
	/**
	 * t_ScreenValue is used only by page 2, as the order slot whose stock is built.
	 */
	public final void p_SetScreen(int t_SiteID,int t_ScreenValue){
		//--- Set Screen Site and Init it
		m_CurrentScreen=t_SiteID;
		if(m_CurrentScreen==1){
			//--- Init Background
			c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_head_order",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_order"));
			c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			//--- Setup Shop Orders
			bb_worlddata.g_GameManager.m_GameOrder.p_RefreshOrderList();
			c_TGuiLib.m_MenuShop.p_SetList(bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderListAsData(),1);
			c_TGuiLib.m_MenuShop.p_UpdateView();
			//--- Init Radio Buttons
			p_ClearRadio();
			//--- Set Radio Buttons
			p_AddRadioButton(0);
			if(bb_worlddata.g_GameManager.m_GameOrder.p_IsCurrentOrderRunning()){
				p_AddRadioButton(1);
			}
			p_MarkRadioButton(0);
			p_UpdateRadioButton();
		}else if(m_CurrentScreen==2){
			//--- Prepare Order Stock
			bb_worlddata.g_GameManager.m_GameOrder.p_CreateStock(t_ScreenValue);
			//--- Show Screen
			//--- Init Background
			c_TGuiLib.m_MenuBackground.p_SetBackground(1,4);
			c_TGuiLib.m_MenuBackground.p_SetBackground(2,2);
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_head_need",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_order"));
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_head_trophy",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_star"));
			//--- Setup Menu List
			c_TGuiLib.m_MenuList.p_SetList2(0,bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderStockAsList(true,false));
			c_TGuiLib.m_MenuList.p_SetList2(1,bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderTrophyAsList());
			c_TGuiLib.m_MenuList.p_EnableBigButton2(1,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_accept",""),null,false);
			//--- Init Radio Buttons
			p_ClearRadio();
			//--- Set Radio Buttons
			p_AddRadioButton(0);
			if(bb_worlddata.g_GameManager.m_GameOrder.p_IsCurrentOrderRunning()){
				p_AddRadioButton(1);
			}
			// Marking runs before the back button is added, which works because only slots already
			// present are searched. The result is functions 0, then 1 if an order is running, then
			// 2.
			p_MarkRadioButton(0);
			p_AddRadioButton(2);
			p_UpdateRadioButton();
		}else if(m_CurrentScreen==3){
			//--- Init Background
			c_TGuiLib.m_MenuBackground.p_SetBackground(1,4);
			c_TGuiLib.m_MenuBackground.p_SetBackground(2,2);
			c_TGuiLib.m_MenuList.p_DisableList(1);
			c_TGuiLib.m_MenuList.p_DisableBigButton(1);
			//--- Show Only Needed Stock
			c_TGuiLib.m_MenuStock.p_SetStock(0,bb_worlddata.g_GameManager.m_GameOrder.p_GetOrderStock());
			c_TGuiLib.m_MenuStock.p_SetMode(1);
			c_TGuiLib.m_MenuStock.p_EnableStockWithoutDisplayed(0);
			c_TGuiLib.m_MenuStock.p_EnableStock(1);
			c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
			//--- Setup Order Stock Button
			c_TGuiLib.m_MenuStock.p_EnableTransferButton();
			//--- Update Order Stock
			p_UpdateOrderStock();
			c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_head_need",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_order"));
			// Head text slot 1 shows the linked second stock's title only if that stock exists.
			if(c_TGuiLib.m_MenuStock.m_StockLink[1]!=null){
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadString(),c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadImage());
			}else{
				c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
			}
			//--- Init Radio Buttons
			p_ClearRadio();
			//--- Set Radio Buttons
			p_AddRadioButton(0);
			// A running order outside the tutorial gives functions 0, 1 and 3, and marking
			// function 1 then selects radio state 2. Without a running order the slots are just 0
			// and 1.
			if(bb_worlddata.g_GameManager.m_GameOrder.p_IsCurrentOrderRunning()){
				p_AddRadioButton(1);
				//--- Add Quit Button if not in tutorial
				if(!bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
					p_AddRadioButton(3);
				}
			}else{
				p_AddRadioButton(1);
			}
			p_MarkRadioButton(1);
			p_UpdateRadioButton();
		}
	}
	/**
	 * A slot in state 2 is unlocked and the list is rebuilt; every other state opens the detail
	 * page for that slot.
	 */
	public final int p_OnOrderClick(int t_ClickID){
		//--- Check Order State
		int t_State=bb_worlddata.g_GameManager.m_GameOrder.p_GetSlotState(t_ClickID);
		//--- Depends on State
		if(t_State==2){
			//--- Unlock Order
			bb_worlddata.g_GameManager.m_GameOrder.p_UnlockOrder(t_ClickID);
			bb_worlddata.g_GameManager.m_GameOrder.p_RefreshOrderList();
			p_SetScreen(1,-1);
		}else{
			//--- Goto Order Screen
			p_SetScreen(2,t_ClickID);
		}
		return 0;
	}
	public final int p_OnRadioPushed(){
		//--- Get Radio State
		int t_RadioState=c_TGuiLib.m_MenuBackground.p_GetRadioState();
		// Radio state k reads the function stored at slot k-1.
		int t_NeedStock=m_nRadioFunction[t_RadioState-1];
		// Quitting only raises a confirmation alert, and the stock button is marked again so the
		// page stays on the stock until the alert is confirmed.
		if(t_NeedStock==3){
			//--- Alert Quit Order
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","quit_order",null);
			p_MarkRadioButton(1);
		}else if(t_NeedStock==2){
			//--- Back to Order List
			p_SetScreen(1,-1);
			//--- Update Tutoria
			if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
				bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3,3,-1);
			}
		}else if(t_NeedStock==1){
			//--- Open Mission Stock
			p_SetScreen(3,-1);
		}else if(t_NeedStock==0){
			//--- Open List View
			p_SetScreen(1,-1);
		}
		return 0;
	}
	/**
	 * A running or finished order only raises an alert; otherwise the screen moves to page 3 only
	 * when p_EnableOrder returns true.
	 */
	public final int p_AcceptOrder(){
		//--- Check Order State
		if(bb_worlddata.g_GameManager.m_GameOrder.p_IsCurrentOrderRunning()){
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","running_order",null);
		}else if(bb_worlddata.g_GameManager.m_GameOrder.p_IsCurrentOrderFinish()){
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","finish_order",null);
		}else{
			//--- Set Order State
			if(bb_worlddata.g_GameManager.m_GameOrder.p_EnableOrder()){
				//--- Update List State
				bb_worlddata.g_GameManager.m_GameOrder.p_RefreshOrderList();
				//--- Goto Order Screen
				p_SetScreen(3,-1);
			}
		}
		return 0;
	}
	public final int p_UnAcceptOrder(){
		//--- Disable Current Order
		bb_worlddata.g_GameManager.m_GameOrder.p_DisableOrder();
		bb_worlddata.g_GameManager.m_GameOrder.p_RefreshOrderList();
		p_SetScreen(1,-1);
		return 0;
	}
	//--- Loop ------------------------------------------------------------------------------------------
	@Override
	public final void p_OnStart(){
		// The alert link routes alert confirmations to p_OnAlertConfirm.
		bb_gameconfig.g_GameHandler.p_EnableAlertLink(this);
		//--- Init Backbround
		m_ShouldClose=false;
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		//--- Refresh Order List
		bb_worlddata.g_GameManager.m_GameOrder.p_RefreshOrderList();
		//--- Update Tutorial
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3,1,-1);
		}
		//--- Show Order Screen or Goto Order Started Stock
		if(bb_worlddata.g_GameManager.m_GameOrder.p_IsCurrentOrderRunning()){
			p_SetScreen(3,-1);
		}else{
			p_SetScreen(1,-1);
		}
		//--- Show Ads
		bb_app_special.g_ShowAppAds();
	}
	@Override
	public final int p_OnUpdate(){
		int t_Result=-1;
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		//--- Check Background State
		int t_State=c_TGuiLib.m_MenuBackground.p_OnUpdate();
		// A background result of -1 makes the whole update return -1. A result of 2 means a radio
		// button was pushed, and it is handled before the close check.
		if(t_State!=-1){
			if(t_State==2){
				p_OnRadioPushed();
			}
			// After a back press, one update skips the page widgets and returns -1.
			if(m_ShouldClose){
				m_ShouldClose=false;
			}else{
				//--- Depends on Screen State
				if(m_CurrentScreen==1){
					t_State=c_TGuiLib.m_MenuShop.p_OnUpdate();
					// A shop click returns 0 at once, because p_OnOrderClick may already have
					// switched pages.
					if(t_State==1){
						p_OnOrderClick(c_TGuiLib.m_MenuShop.p_GetClickedID());
						//--- Update Tutorial
						if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
							bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3,1,-1);
						}
						return 0;
					}
				}else if(m_CurrentScreen==2){
					t_State=c_TGuiLib.m_MenuList.p_OnUpdate();
					// Only list button 2 accepts the order.
					if(t_State==1 && c_TGuiLib.m_MenuList.p_GetPushedButton()==2){
						p_AcceptOrder();
					}
				}else if(m_CurrentScreen==3){
					// The list is updated here, but its result is ignored; only a stock result of
					// 3 refreshes progress, the need list and the radio labels.
					c_TGuiLib.m_MenuList.p_OnUpdate();
					//--- Check Stock State
					int t_Stock=c_TGuiLib.m_MenuStock.p_OnUpdate();
					if(t_Stock==3){
						p_UpdateOrderStock();
						//--- Update Tutorial
						if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
							bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3,1,-1);
						}
					}
				}
				t_Result=0;
			}
		}
		return t_Result;
	}
	/**
	 * Alert type 1 quits the current order, and type 2 marks the stock radio button again.
	 */
	@Override
	public final int p_OnAlertConfirm(int t_AlertType,int t_AlertValue){
		//--- Check Alert Type
		if(t_AlertType==1){
			//--- Quit Current Order
			p_UnAcceptOrder();
		}else if(t_AlertType==2){
			//--- Keep Stock Radio Marked
			p_MarkRadioButton(1);
		}
		return 0;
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
		//--- Render Screen Layout
		if(m_CurrentScreen==1){
			c_TGuiLib.m_MenuShop.p_OnRender();
		}else if(m_CurrentScreen==2){
			c_TGuiLib.m_MenuList.p_OnRender();
		}else if(m_CurrentScreen==3){
			// The list draws first, so the stock widget appears on top of it.
			c_TGuiLib.m_MenuList.p_OnRender();
			c_TGuiLib.m_MenuStock.p_OnRender();
		}
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	/**
	 * Back from page 2 or 3 returns to the list, and only on page 1 does it close the screen.
	 */
	@Override
	public final int p_OnBackPressed(){
		//--- Back to Order List or Close Screen
		if(m_CurrentScreen==3){
			p_SetScreen(1,-1);
		}else if(m_CurrentScreen==2){
			p_SetScreen(1,-1);
		}else if(m_CurrentScreen==1){
			m_ShouldClose=true;
		}
		return 0;
	}
	/**
	 * The background widget is not reset here, unlike the list, shop and stock widgets.
	 */
	@Override
	public final int p_OnExit(){
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		bb_gameconfig.g_GameHandler.p_DisableAlertLink();
		//--- Update Tutorial
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(3,2,-1);
		}
		c_TGuiLib.m_MenuList.p_Reset();
		c_TGuiLib.m_MenuShop.p_Reset();
		c_TGuiLib.m_MenuStock.p_Reset();
		//--- Hide Ads
		bb_app_special.g_HideAppAds();
		return 0;
	}
}
