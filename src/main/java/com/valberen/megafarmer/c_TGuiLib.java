/*
 * Static registry of the shared menu components and of named screen layouts. m_InitLoadingLib
 * builds only the loading menu, and m_InitLibs builds the other menu components from their XML
 * assets. m_InitScreens creates one instance of each screen and stores it under a string key for
 * m_GetScreen to look up.
 */
package com.valberen.megafarmer;

class c_TGuiLib{
	static c_TMenuBackground m_MenuBackground;
	static c_TMenuStock m_MenuStock;
	static c_TMenuLoading m_MenuLoading;
	static c_TMenuShop m_MenuShop;
	static c_TMenuList m_MenuList;
	static c_TMenuInventory m_MenuInventory;
	static c_StringMap m_GuiTemplate;
	public static c_TGuiScreenLayout m_GetScreen(String t_screen){
		// Unknown names give null. A known name returns the same stored instance every time, so a
		// screen keeps its state between visits.
		if(m_GuiTemplate.p_Contains2(t_screen)){
			return m_GuiTemplate.p_Get(t_screen);
		}
		return null;
	}
	public static void m_InitLoadingLib(){
		m_MenuLoading=new c_TMenuLoading().m_TMenuLoading_new("asset/gui/lib_loading.xml");
	}
	public static void m_InitLibs(){
		m_MenuBackground=new c_TMenuBackground().m_TMenuBackground_new("asset/gui/lib_menubackground.xml");
		m_MenuStock=new c_TMenuStock().m_TMenuStock_new("asset/gui/lib_menustock.xml");
		m_MenuShop=new c_TMenuShop().m_TMenuShop_new("asset/gui/lib_menushop.xml");
		m_MenuList=new c_TMenuList().m_TMenuList_new("asset/gui/lib_menulist.xml");
		m_MenuInventory=new c_TMenuInventory().m_TMenuInventory_new("asset/gui/lib_menuinventory.xml");
	}
	public static void m_InitScreens(){
		// m_GuiTemplate must already exist before this runs.
		c_TGuiScreenLayout t_screen=new c_TScreenShed().m_TScreenShed_new();
		m_GuiTemplate.p_Add("shed",t_screen);
		t_screen=new c_TScreenHome().m_TScreenHome_new();
		m_GuiTemplate.p_Add("home",t_screen);
		t_screen=new c_TScreenShop().m_TScreenShop_new();
		m_GuiTemplate.p_Add("shop",t_screen);
		t_screen=new c_TScreenOrder().m_TScreenOrder_new();
		m_GuiTemplate.p_Add("order",t_screen);
		t_screen=new c_TScreenInventory().m_TScreenInventory_new();
		m_GuiTemplate.p_Add("inventory",t_screen);
		t_screen=new c_TScreenEndMenu().m_TScreenEndMenu_new();
		m_GuiTemplate.p_Add("endmenu",t_screen);
		t_screen=new c_TScreenAnimalShed().m_TScreenAnimalShed_new();
		m_GuiTemplate.p_Add("animalshed",t_screen);
		t_screen=new c_TScreenProduction().m_TScreenProduction_new();
		m_GuiTemplate.p_Add("production",t_screen);
		t_screen=new c_TScreenSell().m_TScreenSell_new();
		m_GuiTemplate.p_Add("sell",t_screen);
		t_screen=new c_TScreenEndMenu().m_TScreenEndMenu_new();
		m_GuiTemplate.p_Add("endmenu",t_screen);
		t_screen=new c_TScreenWaste().m_TScreenWaste_new();
		m_GuiTemplate.p_Add("waste",t_screen);
		t_screen=new c_TScreenMainMenu().m_TScreenMainMenu_new();
		m_GuiTemplate.p_Add("mainmenu",t_screen);
		t_screen=new c_TScreenBreak().m_TScreenBreak_new();
		m_GuiTemplate.p_Add("break",t_screen);
	}
}
