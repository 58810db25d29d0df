/*
 * Plays the main menu from app start through GameRunner taps and the back key. The tests check the
 * menu's sub-screen number, the saved settings text, files in the app's directory and the intents
 * the app starts. screen() reads the main menu GUI's current screen, state() the settings string
 * that BBGame loads, and line() the third text line of a listed entry. Some tests write a
 * .savelist or a save file before creating the activity, so the menu reads them at launch.
 */
package com.valberen.megafarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main menu's jobs (2 to 13, 19, 20) played with taps and the back key from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class MenuJobsTest{
	private static c_TWorldData gm(){
		return bb_worlddata.g_GameManager;
	}

	private static int screen(){
		return ((c_TScreenMainMenu)gm().m_GameGui).m_CurrentScreen;
	}

	private static String state(){
		return BBGame.Game().LoadState();
	}

	/** The text line of entry t_i in the menu list on screen. */
	private static String line(int t_i){
		return c_TGuiLib.m_MenuShop.m_CurrentData[t_i].m_productLine3;
	}

	private static String openedUrl(GameRunner t_game){
		// Takes the next activity started by the app, so each call consumes one opened link.
		return shadowOf(t_game.activity).getNextStartedActivity().getDataString();
	}

	/** Taps Play, then the slot's card, and waits until the world plays. */
	private static void playSlot(GameRunner t_game,int t_slot){
		t_game.tap(480,250);
		// Slot cards are 172 pixels apart from x 222: slot 0 is at 222, slot 1 at 394 and slot 2
		// at 566.
		t_game.tap(222+172*t_slot,285);
		assertTrue(t_game.waitFor(15000,()->gm().m_GameState==3));
	}

	@Test
	public void job02_signInIsDeclinedAndStored(){
		GameRunner t_game=new GameRunner().toMainMenu();
		// Set to true, so the options list shows the login entry in row 2. Tapping 566 declines,
		// which stores false and leaves the service's request state at -1.
		c_myEngine.m_EngineVar.p_SetVar("googleservice",true);
		t_game.tap(480,335);
		assertEquals(bb_gameconfig.g_GameEngine.p_GetWord("game","str_google_login",""),line(2));
		t_game.tap(566,285);
		t_game.waitMs(100);
		assertFalse(c_myEngine.m_EngineVar.p_GetBoolVar("googleservice",true));
		assertTrue(state().contains("<var id=googleservice value=false />"));
		assertEquals(-1,bb_app_special.g_GoogleService.GetRequestState());
	}

	@Test
	public void job03_backKeyOnEachScreen(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,250);
		// Play leads to screen 2 and the second button to screen 4. The third button's first card
		// opens screen 6, and back steps from there to screen 5, then to screen 1.
		assertEquals(2,screen());
		t_game.back();
		assertEquals(1,screen());
		t_game.tap(480,335);
		assertEquals(4,screen());
		t_game.back();
		assertEquals(1,screen());
		t_game.tap(480,420);
		t_game.tap(222,285);
		assertEquals(6,screen());
		t_game.back();
		assertEquals(5,screen());
		t_game.back();
		assertEquals(1,screen());
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		playSlot(t_game,0);
		t_game.back();
		assertEquals(17,gm().m_GameState);
		assertSame(c_TGuiLib.m_GetScreen("break"),gm().m_GameGui);
		// Back on the pause screen raises the quit alert; a second back closes it, and the game
		// stays paused.
		t_game.back();
		assertEquals(GameRunner.alertHead("main_quit"),GameRunner.shownAlert());
		t_game.back();
		assertTrue(t_game.waitFor(2000,()->GameRunner.shownAlert()==null));
		assertEquals(17,gm().m_GameState);
	}

	@Test
	public void job04_backOnTheMainMenuEndsTheApp(){
		GameRunner t_game=new GameRunner().toMainMenu();
		assertFalse(t_game.activity.isFinishing());
		t_game.back();
		assertTrue(t_game.activity.isFinishing());
	}

	@Test
	public void job05_suspendKeepsSettingsAndResumeReconnectsTheStore(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,335);
		t_game.tap(738,285);
		// The music switch is not yet in the saved state; suspend writes it.
		assertFalse(state().contains("<var id=app_music value=false />"));
		t_game.suspend();
		assertTrue(state().contains("<var id=app_music value=false />"));
		// A new, closed store is installed; resume must replace it and open the new store within a
		// second.
		c_MonkeyStore t_closed=new c_MonkeyStore().m_MonkeyStore_new();
		bb_gameconfig.g_GameInApp.m__GameStore=t_closed;
		t_game.resume();
		assertNotSame(t_closed,bb_gameconfig.g_GameInApp.m__GameStore);
		assertTrue(t_game.waitFor(1000,()->bb_gameconfig.g_GameInApp.p_IsOpen()));
		assertFalse(gm().m_GameMusic.p_IsMusic());
	}

	@Test
	public void job06_saveSlotListShowsUsedAndEmptySlots() throws Exception{
		File t_dir=RuntimeEnvironment.getApplication().getFilesDir();
		// Written before the activity starts, so the menu lists one used slot 1 holding 500 money,
		// while slots 0 and 2 show the empty text.
		Files.writeString(new File(t_dir,".savelist").toPath(),"<saves><savegame id=\"1\" time=\"60\" money=\"500\" /></saves>");
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,250);
		assertEquals(2,screen());
		c_TListData[] t_list=c_TGuiLib.m_MenuShop.m_CurrentData;
		assertEquals(3,t_list.length);
		assertEquals(2,t_list[1].m_productLayout);
		// The used slot's second line is its money, formatted by g_fnTextNumber2Decimal.
		assertEquals(bb_textfunction.g_fnTextNumber2Decimal(500),t_list[1].m_productLine2);
		String t_empty=bb_gameconfig.g_GameEngine.p_GetWord("game","str_empty","");
		assertEquals(t_empty,t_list[0].m_productLine3);
		assertEquals(t_empty,t_list[2].m_productLine3);
	}

	@Test
	public void job07_newGameInEmptySlot(){
		GameRunner t_game=new GameRunner().toMainMenu();
		playSlot(t_game,0);
		assertEquals(0,gm().m_GameSlotID);
		assertEquals(1000,gm().m_GameBank.m_CurrentMoney);
		assertTrue(gm().m_StockToolSed.p_SearchForWare(55)>=0);
	}

	@Test
	public void job08_continueSavedSlot(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		playSlot(t_game,1);
		// The game starts with 1000, and 1000 plus 234 gives the 1234 expected after reloading.
		gm().m_GameBank.p_IncreaseMoney(234,0);
		bb_gameconfig.g_GameHandler.p_PushAlertWithListener("game_text","game_save",c_TSaveGame.m_SaveCurrentGame());
		assertTrue(t_game.waitFor(3000,()->c_TSaveGame.m_SaveGameList.p_IsSaveGame(1)));
		gm().p_OnWorldQuit();
		assertTrue(t_game.waitFor(5000,()->gm().m_GameState==99));
		// The result is ignored; this only waits for any alert to close before the menu taps.
		t_game.waitFor(2000,()->GameRunner.shownAlert()==null);
		t_game.tap(480,250);
		// A used slot card opens screen 3, where (480,250) loads the slot.
		t_game.tap(394,285);
		assertEquals(3,screen());
		t_game.tap(480,250);
		assertTrue(t_game.waitFor(15000,()->gm().m_GameState==3));
		assertEquals(1,gm().m_GameSlotID);
		assertEquals(1234,gm().m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job09_deleteSavedSlot() throws Exception{
		File t_dir=RuntimeEnvironment.getApplication().getFilesDir();
		Files.writeString(new File(t_dir,".savelist").toPath(),"<saves><savegame id=\"1\" time=\"60\" money=\"500\" /></saves>");
		Files.writeString(new File(t_dir,".savegame_1").toPath(),"<savefile format=\"1\"></savefile>");
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,250);
		t_game.tap(394,285);
		assertEquals(3,screen());
		// On screen 3, (480,335) asks to delete, and (640,485) confirms.
		t_game.tap(480,335);
		assertEquals(GameRunner.alertHead("main_del"),GameRunner.shownAlert());
		t_game.tap(640,485);
		assertTrue(t_game.waitFor(2000,()->screen()==2));
		// Deletion removes the file, the list entry and the in-memory slot, and the card shows the
		// empty text again.
		assertFalse(new File(t_dir,".savegame_1").exists());
		assertFalse(Files.readString(new File(t_dir,".savelist").toPath()).contains("id=\"1\""));
		assertFalse(c_TSaveGame.m_SaveGameList.p_IsSaveGame(1));
		assertEquals(bb_gameconfig.g_GameEngine.p_GetWord("game","str_empty",""),c_TGuiLib.m_MenuShop.m_CurrentData[1].m_productLine3);
	}

	@Test
	public void job10_musicOff(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,335);
		// On the options screen (738,285) switches music off; row 3 then shows the deactivated
		// text, and back writes the setting.
		t_game.tap(738,285);
		assertFalse(gm().m_GameMusic.p_IsMusic());
		assertEquals(bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_deactivated",""),line(3));
		t_game.back();
		assertTrue(state().contains("<var id=app_music value=false />"));
	}

	@Test
	public void job11_soundOff(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,335);
		t_game.tap(775,513);
		t_game.tap(222,285);
		assertFalse(c_myEngine.m_EngineSound.p_IsSound());
		t_game.back();
		assertTrue(state().contains("<var id=app_sound value=false />"));
	}

	@Test
	public void job12_switchLanguageToGerman(){
		GameRunner t_game=new GameRunner().toMainMenu();
		// Language 2 is current at start, and the first options card switches to 1. Words and
		// number grouping then follow it, so 1000 prints as 1.000.
		assertEquals(2,bb_engine_language.g_GetCurrentLanguageID());
		t_game.tap(480,335);
		t_game.tap(222,285);
		assertEquals(1,bb_engine_language.g_GetCurrentLanguageID());
		assertEquals("Deutsch",line(0));
		assertEquals("Neues Spiel",bb_gameconfig.g_GameEngine.p_GetWord("game","str_newgame",""));
		assertEquals("1.000",bb_textfunction.g_fnTextNumber2Decimal(1000));
		// Back stores the choice, and afterwards the app must keep running on the main screen.
		t_game.back();
		assertTrue(state().contains("<var id=app_language value=1 />"));
		t_game.waitMs(500);
		assertFalse(t_game.activity.isFinishing());
		assertEquals(1,screen());
	}

	@Test
	public void job13_tutorialOffForNewGames(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,335);
		// (394,285) in the options turns the tutorial off; a new game then has no tutorial and no
		// limited clock.
		t_game.tap(394,285);
		t_game.back();
		assertTrue(state().contains("<var id=app_tutorial value=false />"));
		playSlot(t_game,0);
		assertNull(gm().m_GameSimulation.m_SimTutorial);
		assertFalse(gm().m_GameCalendar.m_ClockLimitedEnabled);
	}

	@Test
	public void job19_moreGames(){
		GameRunner t_game=new GameRunner().toMainMenu();
		// Each link tap starts an activity whose data is the exact store address compared here.
		t_game.tap(480,505);
		assertEquals("http://play.google.com/store/search?q=pub:Example+Publisher",openedUrl(t_game));
	}

	@Test
	public void job20_promotedAppBanner(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(700,240);
		assertEquals("http://play.google.com/store/apps/details?id=com.example.footballpocketmanager",openedUrl(t_game));
	}
}
