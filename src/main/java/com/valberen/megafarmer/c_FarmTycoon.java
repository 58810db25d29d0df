/*
 * Application class that forwards back, suspend and resume events to the global game handler when
 * one exists, and drives the engine each frame. OnCreate must run first: it builds the engine,
 * controller, stored variables, in-app product manager and loader that OnUpdate and OnRender use.
 */
package com.valberen.megafarmer;

class c_FarmTycoon extends c_App{
	public final c_FarmTycoon m_FarmTycoon_new(){
		super.m_App_new();
		return this;
	}
	public final int p_OnBack(){
		if(bb_gameconfig.g_GameHandler!=null){
			bb_gameconfig.g_GameHandler.p_OnBackPressed();
		}
		return 0;
	}
	public final int p_OnSuspend(){
		if(bb_gameconfig.g_GameHandler!=null){
			bb_gameconfig.g_GameHandler.p_OnSuspend();
		}
		return 0;
	}
	public final int p_OnResume(){
		if(bb_gameconfig.g_GameHandler!=null){
			bb_gameconfig.g_GameHandler.p_OnResume();
		}
		return 0;
	}
	public final int p_OnCreate(){
		// Fixes the update rate at 60 and seeds the random generator from the millisecond clock,
		// so each run differs.
		bb_app.g_SetUpdateRate(60);
		bb_random.g_Seed=bb_app.g_Millisecs();
		bb_gui_label.g_fnSetFontMinGrab(-4);
		bb_gameconfig.g_GameEngine=(new c_myEngine()).m_myEngine_new("asset",false,60,false);
		bb_gameconfig.g_GameEngine.p_AddGameResolution(960,640);
		bb_gameconfig.g_GameEngine.p_LoadEngineWithProperty("","1");
		bb_gameconfig.g_GameEngine.p_SetEngineController(new c_TFarmTycoonController().m_TFarmTycoonController_new());
		// Variables are registered with their initial values before LoadVars is called.
		c_myEngine.m_EngineVar.p_AddBoolVar("app_music",true);
		c_myEngine.m_EngineVar.p_AddBoolVar("app_sound",true);
		c_myEngine.m_EngineVar.p_AddBoolVar("app_noads",false);
		c_myEngine.m_EngineVar.p_AddBoolVar("app_tutorial",true);
		c_myEngine.m_EngineVar.p_AddIntVar("app_language",bb_engine_language.g_GetCurrentLanguageID());
		new c_TGPlayLink().m_TGPlayLink_new("com.example.treasureminerfree","","",-1,2);
		new c_TNormalLink().m_TNormalLink_new("play.google.com/store/search?q=pub:Example+Publisher","","",-1,1);
		new c_TGPlayLink().m_TGPlayLink_new("com.example.megafarmer","","",-1,3);
		new c_TGPlayLink().m_TGPlayLink_new("com.example.footballpocketmanager","","",-1,4);
		c_myEngine.m_EngineVar.p_AddBoolVar("googleserviceasked",false);
		c_myEngine.m_EngineVar.p_AddBoolVar("googleservice",false);
		c_myEngine.m_EngineVar.p_LoadVars();
		c_TGameScoreSystem.m_Init();
		bb_gameconfig.g_GameInApp=(new c_TAppProductManager()).m_TAppProductManager_new();
		// Ads are set up only when the product with ID 3 has not been purchased.
		if(!bb_gameconfig.g_GameInApp.p_IsProductPurchased(3)){
			bb_app_special.g_InitAds();
		}
		bb_app_special.g_InitSocial();
		bb_app_special.g_GoogleService=new BBGameService();
		bb_gameloading.g_GameInitor=new c_TLoading().m_TLoading_new();
		bb_gameconfig.g_GameEngine.p_SetEngineLoader(bb_gameloading.g_GameInitor);
		return 0;
	}
	public final int p_OnUpdate(){
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_gameconfig.g_GameEngine.p_OnUpdate();
		// Scenes update only when the engine reports state 7. In other states only the engine
		// itself is updated.
		if(c_myEngine.m_EngineState==7){
			c_myScene.m_UpdateScene();
		}
		return 0;
	}
	public final int p_OnRender(){
		// Clears to black, then renders scenes when the engine flag is set, or lets the engine
		// draw itself otherwise.
		bb_graphics2.g_Cls(0.0f,0.0f,0.0f);
		if(bb_gameconfig.g_GameEngine.m_EngineRender==true){
			c_myScene.m_RenderScene();
		}else{
			bb_gameconfig.g_GameEngine.p_RenderEngine();
		}
		return 0;
	}
}
