/*
 * Holds shared static flags for game options and one shared c_TWorldData instance.
 */
package com.valberen.megafarmer;

class bb_worlddata
{
	static boolean g_DisableTutorial;
	static boolean g_EnableAllRecipes;
	static boolean g_EnableCheatMode;
	static boolean g_EnableMusic;
	static boolean g_EnableOrderCheat;
	static c_TWorldData g_GameManager;
}
