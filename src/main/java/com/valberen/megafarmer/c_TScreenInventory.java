/*
 * Shows the inventory screen over a dimmed backdrop by driving the shared menu background and
 * inventory widgets held in c_TGuiLib. p_OnStart sets up the background with radio buttons 0 to 3
 * turned off and runs a tutorial step. Each frame, touch is mapped into GUI space, then the
 * background and the inventory are updated and drawn under the GUI's offset and scale. Stock
 * reaches the inventory through p_OnReceiveStock, and p_OnPickItem asks the inventory where a ware
 * sits. p_OnExit refreshes the player's selected ware and resets both widgets; a back press makes
 * the next update return -1 without touching the widgets.
 */
package com.valberen.megafarmer;

//---------------------------------------------------------------------------------------------------------------------
//--- Screen and leads you to the inventory, where you can change your player equipment and inventory.
//---------------------------------------------------------------------------------------------------------------------
class c_TScreenInventory extends c_TGuiScreenLayout{
	public final c_TScreenInventory m_TScreenInventory_new(){
		super.m_TGuiScreenLayout_new();
		return this;
	}
	//--- Override Methods ------------------------------------------------------------------------------
	@Override
	public final void p_OnStart(){
		bb_app_special.g_ShowAppAds();
		//--- Init Backbround
		m_ShouldClose=false;
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuBackground.p_SetBackground(-1,1);
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		// The inventory screen uses no radio buttons, so all four slots from index 0 to 3 are
		// turned off.
		for(int t_Index=0;t_Index<=3;t_Index=t_Index+1){
			c_TGuiLib.m_MenuBackground.p_DisableRadioButton(t_Index);
		}
		//--- Update Tutorial
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(8,1,-1);
		}
	}
	//--- ScreenMethods -------------------------------------------------------------------------------
	@Override
	public final int p_OnUpdate(){
		int t_Result=-1;
		// Touch must be mapped into the background GUI's space before any widget reads it, so that
		// hit tests match the translated and scaled layout drawn in p_OnRender.
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		if(m_ShouldClose){
			m_ShouldClose=false;
		}else{
			// The inventory is updated only when the background does not report -1, and the result
			// is 0 only when both widgets report something other than -1.
			if(c_TGuiLib.m_MenuBackground.p_OnUpdate()!=-1){
				if(c_TGuiLib.m_MenuInventory.p_OnUpdate()!=-1){
					t_Result=0;
				}
			}
		}
		return t_Result;
	}
	@Override
	public final int p_OnRender(){
		// A black rectangle at 40% alpha dims the whole screen; colour and alpha are then restored
		// to opaque white so the widgets draw untinted.
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,c_myEngine.m_ResX,c_myEngine.m_ResY);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		c_TGuiLib.m_MenuInventory.p_OnRender();
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_OnExit(){
		// The selected ware is refreshed before touch and the widgets are reset.
		bb_app_special.g_HideAppAds();
		//--- Update Player Ware
		bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
		//--- Update Tutorial
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(8,2,-1);
		}
		//--- Reset All
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		c_TGuiLib.m_MenuInventory.p_Reset();
		c_TGuiLib.m_MenuBackground.p_Reset();
		return 0;
	}
	@Override
	public final int p_OnBackPressed(){
		m_ShouldClose=true;
		return 0;
	}
	//--- Project Methods -------------------------------------------------------------------------------
	@Override
	public final c_TPickedCoord p_OnPickItem(int t_StockID,int t_WareID){
		//--- Get Ware Position by Inventory
		return c_TGuiLib.m_MenuInventory.p_FindWareOnInventory(t_WareID);
	}
	/**
	 * The received stock fills the inventory and also sets its own title and image as head text
	 * slot 0.
	 */
	@Override
	public final int p_OnReceiveStock(int t_StockID,c_TStock t_Obj){
		//--- Init Inventory
		c_TGuiLib.m_MenuInventory.p_InitInventory(t_Obj);
		c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,t_Obj.p_GetStockHeadString(),t_Obj.p_GetStockHeadImage());
		return 0;
	}
}
