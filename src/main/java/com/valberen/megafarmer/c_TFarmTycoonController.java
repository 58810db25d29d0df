/*
 * Game engine controller. Init does nothing; when loading finishes, it marks the scene ready and
 * then starts the game handler.
 */
package com.valberen.megafarmer;

class c_TFarmTycoonController extends c_myEngineController{
	public final c_TFarmTycoonController m_TFarmTycoonController_new(){
		super.m_myEngineController_new();
		return this;
	}
	public final int p_OnInitCallback(){
		return -1;
	}
	public final int p_OnLoadingCallback(){
		c_myScene.m_SetSceneReady();
		bb_gameconfig.g_GameHandler.p_OnStart();
		return -1;
	}
}
