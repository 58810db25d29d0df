/*
 * Base for GUI screens. Every overridable hook answers 0, null or nothing until a subclass
 * overrides it. The final pick helpers hit-test buttons of the shared menus in c_TGuiLib, so
 * m_InitLibs must have run before they are called.
 */
package com.valberen.megafarmer;

class c_TGuiScreenLayout extends c_TGameScreen{
	int m_CurrentScreen=0;
	boolean m_ShouldClose=false;
	public final c_TGuiScreenLayout m_TGuiScreenLayout_new(){
		super.m_TGameScreen_new();
		return this;
	}
	public int p_OnExit(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnRenderWithAlpha(float t_alpha){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnBackPressed(){
		return 0;
	}
	public c_TPickedCoord p_OnPickItem(int t_stockID,int t_wareID){
		return null;
	}
	public void p_OnReceiveMessage(int t_Msg){
	}
	public int p_GetData(){
		return 0;
	}
	public int p_OnReceiveStock(int t_stockID,c_TStock t_stock){
		return 0;
	}
	public int p_OnReceiveProduction(c_TProduction t_prod){
		return 0;
	}
	public void p_OnReceiveStartCondition(int t_startCondition){
	}
	public int p_OnReceiveAnimalShed(c_TBuildingAnimalShed t_hutch){
		return 0;
	}
	public final c_TPickedCoord p_OnPickQuitButton(){
		return c_TGuiLib.m_MenuBackground.p_PickQuitButton();
	}
	/**
	 * Reports m_CurrentScreen, which starts at 0 and is only changed by subclasses.
	 */
	public final int p_GetScreenState(){
		return this.m_CurrentScreen;
	}
	public final c_TPickedCoord p_OnPickShopButton(int t_id){
		return c_TGuiLib.m_MenuShop.p_OnPickShopButton(t_id);
	}
	public final c_TPickedCoord p_OnPickListButtonRight(){
		return c_TGuiLib.m_MenuList.p_OnPickRightButton();
	}
}
