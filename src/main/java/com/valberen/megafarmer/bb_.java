/*
 * Program start in two parts: bbInit gives each global of the game's modules listed here its start
 * value (nulls, zeros, empty maps, lists and arrays, and a few fixed settings), and bbMain creates
 * a c_FarmTycoon and runs its m_FarmTycoon_new. The state that bbInit sets is what code run from
 * bbMain finds. Calling bbInit again later would overwrite live values with these defaults. Both
 * methods return 0 whatever happens.
 */
package com.valberen.megafarmer;

class bb_{
	public static int bbMain(){
		// The new game object is not stored by this method.
		new c_FarmTycoon().m_FarmTycoon_new();
		return 0;
	}

	public static int bbInit(){
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		// Among the engine handles here, only g__game is filled from a live object; bb_app's
		// wrappers call through it, so they throw a null reference error until this line has run.
		bb_app.g__game=BBGame.Game();
		bb_graphics2.g_device=null;
		// A fresh graphics context is built even though the graphics devices stay null at this
		// point.
		bb_graphics2.g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		// Starts as a zero-length array rather than null, so length checks and loops over it work
		// before the display modes are enumerated.
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics2.g_renderDevice=null;
		bb_gameconfig.g_GameHandler=null;
		c_TGameHandler.m_AlertEnabled=false;
		c_TGameHandler.m_GameAlert=null;
		bb_worlddata.g_GameManager=null;
		c_TGuiLib.m_GuiTemplate=(new c_StringMap()).m_StringMap_new();
		c_TGameGraphic.m_GameGFX=null;
		c_myEngine.m_GFX=(new c_StringMap3()).m_StringMap_new();
		c_TMap.m_MapWidth=0;
		bb_gameconfig.g_GameEngine=null;
		c_myEngine.m_AppTime2=0;
		// Tile size starts at 64 and m_TileSizeHalf below at 32, its half; the two are set
		// independently, so a change to one needs the matching change to the other.
		c_TMap.m_TileSize=64;
		c_TMap.m_TileScale=0.0f;
		c_TGuiLib.m_MenuInventory=null;
		c_myEngine.m_EngineTouch=null;
		bb_app_special.g_AppAdsRunning=false;
		bb_app_special.g_GoogleAdmob=null;
		// Number splitter and the language fields below start with a comma separator, an empty
		// default, current language "de" and ID 0.
		bb_engine_language.g_CurrentLanguageNumberSplitter=",";
		c_myEngine.m_EngineVar=null;
		c_myVarsystem.m_inVar=(new c_StringMap10()).m_StringMap_new();
		bb_gameconfig.g_GameInApp=null;
		c_Stack2.m_NIL=null;
		bb_asyncevent.g__sources=new c_Stack3().m_Stack_new();
		bb_app.g__updateRate=0;
		// A fixed start seed means the random sequence begins the same on every launch unless the
		// seed is changed.
		bb_random.g_Seed=1234;
		bb_gui_label.g__my_Grab=0;
		c_myEngine.m_VERSION="0.0";
		bb_engine_language.g_LanguageList=(new c_StringMap5()).m_StringMap_new();
		bb_engine_language.g_DefaultLanguage="";
		bb_engine_language.g_CurrentLanguage="de";
		bb_engine_language.g_CurrentLanguageID=0;
		c_myEngine.m_AppTime=0;
		c_myEngine.m_AppSpeed=0.0f;
		c_myResource.m_SoundFormat="ogg";
		c_myEngine.m_EngineResource=null;
		c_TLinkUrl.m_UrlList=(new c_IntMap3()).m_IntMap_new();
		c_myVarsystem.m_errorVar=(new c_StringMap10()).m_StringMap_new();
		c_TGameScoreSystem.m_ScoreSystem=null;
		c_Stack4.m_NIL=null;
		// Shared JSON constants are built once here: an empty string, the number "0", true, false
		// and one null instance.
		c_JsonString.m__null=(new c_JsonString()).m_JsonString_new("");
		c_JsonNumber.m__zero=(new c_JsonNumber()).m_JsonNumber_new("0");
		c_JsonBool.m__true=(new c_JsonBool()).m_JsonBool_new(true);
		c_JsonBool.m__false=(new c_JsonBool()).m_JsonBool_new(false);
		c_JsonNull.m__instance=(new c_JsonNull()).m_JsonNull_new();
		bb_app_special.g_AppAdsActivated=false;
		bb_app_special.g_GoogleInterstitial=null;
		bb_app_special.g_GameAppbrain=null;
		bb_app_special.g_GoogleService=null;
		bb_gameloading.g_GameInitor=null;
		bb_asyncevent.g__current=null;
		c_Stack3.m_NIL=null;
		c_myEngine.m_AppCyklus=0;
		c_myEngine.m_AppDelta=0.0f;
		c_myEngine.m_isAppBreak=false;
		c_myEngine.m_AppBreakTime=0;
		c_myEngine.m_AppFps=0;
		c_myTimerObject.m_TimerSum=0;
		c_myTimerObject.m_TimerList=(new c_List7()).m_List_new();
		c_myTimerObject.m_TimerEnum=null;
		c_myEngine.m_EngineState=0;
		c_myEngine.m_ResX=0;
		c_myEngine.m_ResY=0;
		c_myEngine.m_AppCalcX=0;
		c_myEngine.m_AppCalcY=0;
		c_myEngine.m_ScreenSelector="";
		c_myEngine.m_gScreenScaleX=0.0f;
		c_myEngine.m_gScreenScaleY=0.0f;
		c_myEngine.m_SFX=(new c_StringMap16()).m_StringMap_new();
		c_myEngine.m_ATLAS=(new c_StringMap3()).m_StringMap_new();
		c_myResource.m_ResourcePrecache=(new c_List8()).m_List_new();
		c_myEngine.m_FONTS=(new c_StringMap17()).m_StringMap_new();
		c_myEngine.m_WaitTimer=null;
		c_myScene.m_SceneState=0;
		c_myEngine.m_WaitImageAlpha=0.0f;
		c_myScene.m_ScenePointer=null;
		c_myScene.m_SceneTimer=null;
		// Scene alpha starts fully opaque at 1.0, unlike the other float fields, which start at 0.
		c_myScene.m_SceneAlpha=1.0f;
		c_myEngine.m_ShowWaitImage=false;
		bb_gameconfig.g_GameObjectAnimation=null;
		c_TMap.m_MapHeight=0;
		c_TObject.m_IDGenerator=0;
		c_TSaveGame.m_SaveGameList=null;
		c_TMap.m_MapWidthPx=0;
		c_TMap.m_MapHeightPx=0;
		c_TMap.m_TileSizeHalf=32;
		c_TMap.m_MapBorderLeft=0;
		c_TMap.m_MapBorderRight=0;
		c_TMap.m_MapBorderTileLeft=0;
		c_TMap.m_MapBorderTileRight=0;
		c_myRandom.m_randomer=(new c_myRandom()).m_myRandom_new();
		bb_worlddata.g_DisableTutorial=false;
		c_myEngine.m_EngineSound=null;
		bb_gamesound.g_AtmoLast=0;
		bb_gamesound.g_AtmoNext=0;
		c_TMap.m_MapOffset=0.0f;
		c_TMap.m_MapOffsetPercent=0.0f;
		c_TMap.m_TileFactor=0.0f;
		c_TGuiLib.m_MenuStock=null;
		c_TGuiLib.m_MenuBackground=null;
		c_TGuiLib.m_MenuShop=null;
		c_TGuiLib.m_MenuList=null;
		bb_worlddata.g_EnableOrderCheat=false;
		bb_gameconfig.g_GameParticle=null;
		// Zero-length array, like the display modes, with its count m_ParticleGFXSum also set to 0
		// further down.
		c_myParticleManager.m_ParticleGFX=new c_myResourceList[0];
		c_TGameGraphic.m_LoaderGFX=null;
		bb_gameconfig.g_GuiAdOffsetY=-50;
		c_TGuiLib.m_MenuLoading=null;
		c_myParticleManager.m_ParticleGFXSum=0;
		c_TMap.m_MapSizeCalced=false;
		c_TMap.m_MapOffsetFactor=0.0f;
		bb_worlddata.g_EnableMusic=true;
		bb_gamesound.g_ChickenAtmoLast=0;
		// The chicken atmosphere's next value starts at 1, while the general atmosphere's next
		// value starts at 0.
		bb_gamesound.g_ChickenAtmoNext=1;
		bb_worlddata.g_EnableCheatMode=false;
		// The allowed set is ASCII lowercase and uppercase letters, digits, comma and period.
		bb_app_inapp.g_AllAllowedChars="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789,.";
		bb_app_special.g_CurrentDayEnd=0;
		bb_worlddata.g_EnableAllRecipes=false;
		return 0;
	}
}
