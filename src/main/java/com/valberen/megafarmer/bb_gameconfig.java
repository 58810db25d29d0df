package com.valberen.megafarmer;

/**
 * The game's global objects, set while the game starts and loads. g_GuiAdOffsetY moves every GUI
 * element up to leave room for a 50 px banner.
 */
class bb_gameconfig
{
	static c_myEngine g_GameEngine;
	static c_TGameHandler g_GameHandler;
	static c_TAppProductManager g_GameInApp;
	static c_TObjectAnimation g_GameObjectAnimation;
	static c_myParticleManager g_GameParticle;
	static int g_GuiAdOffsetY;
}
