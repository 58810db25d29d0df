package com.valberen.megafarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * MonkeyGame starts as Android starts it, runs its frames and loads up to the main menu (job 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class StartTest{
	@Test
	public void startsLoadsAndShowsTheMainMenu(){
		GameRunner t_game=new GameRunner();
		assertNotNull(bb_gameconfig.g_GameEngine);
		assertTrue(t_game.waitFor(10000,()->bb_worlddata.g_GameManager!=null && bb_worlddata.g_GameManager.m_GameState==99));
		assertEquals(7,c_myEngine.m_EngineState);
		assertSame(c_TGuiLib.m_GetScreen("mainmenu"),bb_worlddata.g_GameManager.m_GameGui);
		assertEquals(1,((c_TScreenMainMenu)bb_worlddata.g_GameManager.m_GameGui).m_CurrentScreen);
		assertNotNull(c_TSaveGame.m_SaveGameList);
	}

	/** The default asset is flagged for clearing: a later load pass drops its images and fonts. */
	@Test
	public void aLoadedAssetFlaggedForClearingDropsItsEntries(){
		new GameRunner().toMainMenu();
		assertTrue(c_myEngine.m_FONTS.p_Contains2("txtwhite16"));
		c_myEngine.m_EngineResource.p_StartLoadProcess();
		assertFalse(c_myEngine.m_GFX.p_Contains2("ui_bar"));
		assertFalse(c_myEngine.m_FONTS.p_Contains2("txtwhite16"));
		assertFalse(c_myEngine.m_FONTS.p_Contains2("txtdark28"));
	}
}
