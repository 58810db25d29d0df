/*
 * Drives home-screen jobs, ads, the two-stock screen and the store through GameRunner taps, and
 * checks both the game objects and the files the app writes. newGame starts a game without the
 * tutorial in the chosen slot card and returns the game manager. goHome walks the player to the
 * house and enters it (state 6). snapshot flattens money, date, the map arrays, each tile's
 * object, the player's tile and the main stocks into one string, so a save and load round trip is
 * checked by comparing two strings. On the home screen, x 222, 394 and 566 at y 285 sleep, save
 * and quit, and (640,485) confirms an alert.
 */
package com.valberen.megafarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;

/**
 * Home jobs (save, quit, Google entries, scores), ads, the two-stock screen and the store's
 * reconnection, played through MonkeyGame (jobs 69-72, 76, 77, 79).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class HomeJobsTest{
	/**
	 * Starts a game without the tutorial in the empty slot at card x, as the player does it.
	 */
	private static c_TWorldData newGame(GameRunner t_game,float t_x){
		// Set before the taps so the world is created without the tutorial. The slot cards lie at
		// x 222, 394 and 566.
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		t_game.tap(480,250);
		t_game.tap(t_x,285);
		assertTrue(t_game.waitFor(8000,()->bb_worlddata.g_GameManager.m_GameState==3));
		return bb_worlddata.g_GameManager;
	}

	/**
	 * Goes in at the house: the player stands at it, or walks left from the start tile to it.
	 */
	private static void goHome(GameRunner t_game){
		// From any tile right of 8, a 400 ms hold on the left arrow reaches the house; the action
		// button at (875,555) then enters it.
		if(bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_actorTileX>8) t_game.hold(85,555,400);
		t_game.tap(875,555);
		assertTrue(t_game.waitFor(2000,()->bb_worlddata.g_GameManager.m_GameState==6));
	}

	private static String stock(c_TStock t_stock){
		// Slot ware ids followed by slot sums, so equal strings mean the same wares in the same
		// slots.
		return Arrays.toString(t_stock.m_listSlotWareID)+Arrays.toString(t_stock.m_listSlotSum);
	}

	/**
	 * What a save must keep: money, date, tiles and stocks.
	 */
	private static String snapshot(c_TWorldData t_gm){
		c_TMap t_map=t_gm.m_GameWorld.m_WorldMap;
		StringBuilder t_tiles=new StringBuilder();
		for(int t_x=0;t_x<t_map.m_MapWidth;t_x++){
			c_TObject t_obj=t_map.p_GetMapObject(t_x);
			// Each tile becomes "-" or the object's class name plus its type; plants also append
			// their growth step and infection flag.
			t_tiles.append(t_obj==null ? "-" : t_obj.getClass().getSimpleName()+t_obj.m_ObjectType);
			if(t_obj instanceof c_TFlower) t_tiles.append(((c_TFlower)t_obj).m_flCurrentStep).append(((c_TFlower)t_obj).m_flBugInfected);
			t_tiles.append(',');
		}
		return "money "+t_gm.m_GameBank.m_CurrentMoney
			+" date "+t_gm.m_GameCalendar.p_GetDate()
			+" map "+Arrays.deepToString(t_map.m_MapArray)+Arrays.toString(t_map.m_MapSurface)+Arrays.toString(t_map.m_MapRoot)
			+Arrays.toString(t_map.m_MapWatered)+Arrays.toString(t_map.m_MapWeed)+" objects "+t_tiles
			+" player at "+t_gm.m_GameWorld.m_WorldPlayer.m_actorTileX+" "+stock(t_gm.m_GameWorld.m_WorldPlayer.m_plStock)+" shed "+stock(t_gm.m_StockToolSed)
			+" sellbox "+stock(t_gm.m_StockSellBox)+" waste "+stock(t_gm.m_StockWasteBox)+" restaurant "+stock(t_gm.m_StockRestaurant);
	}

	@Test
	public void job69_saveAndLoadBack() throws Exception{
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TWorldData t_gm=newGame(t_game,394);
		// The game starts with 1000, and 1000 minus 266 gives the 734 that the slot list must show
		// after saving.
		t_gm.m_GameBank.p_DecreaseMoney(266,0);
		t_gm.m_GameCalendar.p_NextDay();
		t_gm.m_GameWorld.m_WorldPlayer.m_plStock.p_AddWare(55,1,0);
		t_gm.m_StockToolSed.p_RemoveWareFromSlot(t_gm.m_StockToolSed.p_FindSlotWithWare(55),1);
		assertEquals(1,t_gm.m_GameWareManager.p_AddWare3(72,t_gm.m_GameWorld.m_WorldPlayer.m_plStock,1,0,0,-1));
		// p_FindSlotWithWare is 1-based, hence the -1. The slot's ware data is the id later used
		// to look up the animal.
		int t_cow=t_gm.m_GameWorld.m_WorldPlayer.m_plStock.m_listSlotWareData[t_gm.m_GameWorld.m_WorldPlayer.m_plStock.p_FindSlotWithWare(72)-1];
		c_TUpgradeTemplate t_home=t_gm.m_GameTemplate.p_GetUpgradeTemplate("upgrade_home");
		// Two upgrades take the home to level 3, and the right border is then 59.
		t_home.p_Upgrade();
		t_home.p_Upgrade();
		assertEquals(59,c_TMap.m_MapBorderTileRight);
		t_gm.m_StockRestaurant.p_AddWare(16,1,-1);
		goHome(t_game);
		// Taken inside the house just before the save, so the loaded game is compared with exactly
		// what was saved.
		String t_before=snapshot(t_gm);
		t_game.tap(394,285);
		File t_file=new File(t_game.activity.getFilesDir(),".savegame_1");
		// The save counts as done once the file exists and the alert has closed.
		assertTrue(t_game.waitFor(2000,()->t_file.exists() && !c_TGameHandler.m_AlertEnabled));
		assertTrue(Files.readString(t_file.toPath()).startsWith("<savefile format=\"1\""));
		assertTrue(Files.readString(new File(t_game.activity.getFilesDir(),".savelist").toPath()).contains("money=\"734\""));
		// back to the menu through home's quit, then load slot 1 (job 8)
		goHome(t_game);
		t_game.tap(566,285);
		t_game.tap(640,485);
		assertTrue(t_game.waitFor(5000,()->t_gm.m_GameState==99));
		t_game.tap(480,250);
		t_game.tap(394,285);
		t_game.tap(480,250);
		assertTrue(t_game.waitFor(8000,()->t_gm.m_GameState==3));
		assertEquals(t_before,snapshot(t_gm));
		// The animal id kept in the stock must still resolve to a cow after loading.
		assertTrue(t_gm.m_GameWareManager.p_GetAnimal(t_cow) instanceof c_TAnimalCow);
		// The level-3 home keeps level 2's larger farm.
		assertEquals(3,t_home.p_GetLevel());
		assertEquals(59,c_TMap.m_MapBorderTileRight);
	}

	@Test
	public void job70_quitFromHomeToTheMenu(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TWorldData t_gm=newGame(t_game,222);
		goHome(t_game);
		t_game.tap(566,285);
		assertEquals(GameRunner.alertHead("main_quit"),GameRunner.shownAlert());
		t_game.tap(640,485);
		assertTrue(t_game.waitFor(5000,()->t_gm.m_GameState==99));
		// Quitting a game that was never saved leaves neither a slot-0 file nor a slot-list entry.
		assertFalse(new File(t_game.activity.getFilesDir(),".savegame_0").exists());
		assertFalse(c_TSaveGame.m_SaveGameList.p_IsSaveGame(0));
	}

	@Test
	public void job71_googleEntriesStayHiddenWhileLoggedOut(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TWorldData t_gm=newGame(t_game,222);
		goHome(t_game);
		// While logged out the home list has three entries. A tap where a fourth would lie keeps
		// the state at 6, and ads still run.
		assertEquals(3,((c_TScreenHome)t_gm.m_GameGui).m_HomeList.length);
		t_game.tap(738,285);
		assertEquals(6,t_gm.m_GameState);
		assertTrue(bb_app_special.g_AppAdsRunning);
	}

	@Test
	public void job72_achievementKeptUnreportedWhileLoggedOut(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TWorldData t_gm=newGame(t_game,222);
		// the build actor's own call on confirming a hen house (job 38 builds it by taps)
		assertTrue(t_gm.m_GameWorld.m_WorldMap.p_AddBuilding(25,"henhouse",-1,true));
		c_TGameAchievement t_henhouse=c_TGameScoreSystem.m_ScoreSystem.m_AchievementList.p_Get("building_henhouse");
		assertTrue(t_henhouse.m_achievementUnlocked);
		assertFalse(t_henhouse.m_achievementReported);
		assertFalse(c_TGameScoreSystem.m_ScoreSystem.m_AchievementList.p_Get("building_cowshed").m_achievementUnlocked);
		// sleeping reports all scores again: still not logged in, so nothing is reported
		goHome(t_game);
		// (222,285) on the home screen sleeps and leads to state 4, and the achievement is still
		// unreported afterwards.
		t_game.tap(222,285);
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==4));
		assertFalse(t_henhouse.m_achievementReported);
	}

	@Test
	public void job76_menuShowsAndHidesTheBanner(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TWorldData t_gm=newGame(t_game,222);
		BBAdmob t_banner=bb_app_special.g_GoogleAdmob;
		// The banner is hidden in play, shown while the state 12 menu is open, and hidden again
		// once back returns to state 3.
		assertFalse(t_banner._shown);
		t_game.tap(890,70);
		assertEquals(12,t_gm.m_GameState);
		assertTrue(t_banner._shown);
		t_game.back();
		assertTrue(t_game.waitFor(1000,()->t_gm.m_GameState==3));
		assertFalse(t_banner._shown);
	}

	@Test
	public void job77_tooltipPagesAndTransferAmount(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TWorldData t_gm=newGame(t_game,222);
		// Adding 2 gives the sum 5 asserted below, so a new game's shed holds 3 of ware 20.
		t_gm.m_StockToolSed.p_AddWare(20,2,0);
		// The 1-based slot is made 0-based here, to index the sum arrays.
		int t_slot=t_gm.m_StockToolSed.p_FindSlotWithWare(20)-1;
		assertEquals(5,t_gm.m_StockToolSed.m_listSlotSum[t_slot]);
		// A short step right and then the action button open the two-stock screen (state 8).
		t_game.tap(235,555);
		t_game.tap(875,555);
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==8));
		c_TMenuStock t_menu=c_TGuiLib.m_MenuStock;
		// Slots lie in two columns at x 215 and 385, with rows 112 pixels apart from y 155. For
		// example, slot index 3 sits at (385,267).
		float t_x=t_slot%2==0 ? 215 : 385;
		float t_y=155+112*(t_slot/2);
		// A 700 ms press shows the ware's name as a tooltip, and the release must not move any
		// ware.
		t_game.touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		t_game.waitMs(700);
		assertTrue(t_menu.m_StockGui.m_GuiToolTipRender);
		assertEquals(t_gm.m_GameTemplate.p_GetWareName(20),t_menu.m_StockGui.m_GuiToolTipText.m_LabelText);
		t_game.touch(MotionEvent.ACTION_UP,t_x,t_y);
		t_game.waitMs(100);
		assertEquals(5,t_gm.m_StockToolSed.m_listSlotSum[t_slot]);
		// (480,522) sets the transfer amount to 5, so the slot tap moves all five to the player.
		t_game.tap(480,522);
		assertEquals(5,t_menu.m_CurrentTransferSum);
		t_game.tap(t_x,t_y);
		assertEquals(5,t_gm.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(20));
		// (410,522) sets the amount to 1, and the tap at (575,155) moves one back, leaving 4.
		t_game.tap(410,522);
		t_game.tap(575,155);
		assertEquals(4,t_gm.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(20));
		assertEquals(1,t_menu.m_CurrentTransferSum);
		// (415,467) turns the first stock's page to 2.
		t_game.tap(415,467);
		assertEquals(2,t_menu.m_StockCurrentSite[0]);
	}

	@Test
	public void job79_interruptedNoadsPurchaseTurnsAdsOff() throws Exception{
		// Registered before the activity starts, so the store sees the interrupted purchase at
		// launch; clearing it in finally keeps it out of later tests.
		BBMonkeyStore.Interrupted.add("noads");
		try{
			GameRunner t_game=new GameRunner().toMainMenu();
			c_TAppProductManager t_store=bb_gameconfig.g_GameInApp;
			assertTrue(t_store.m_InAppProduct.p_Get("noads").m_bPurchased);
			assertFalse(bb_app_special.g_AppAdsActivated);
			assertFalse(bb_app_special.g_AppAdsRunning);
			// Recorded and saved as a completed purchase is, so the next start knows it.
			assertTrue(t_store.p_IsProductPurchased(3));
			// Both the in-memory record and the .purchases file must hold the product.
			assertTrue(Files.readString(new File(t_game.activity.getFilesDir(),".purchases").toPath()).contains("noads"));
			// Pausing and resuming must reopen the store without turning ads back on.
			t_game.suspend();
			t_game.resume();
			assertTrue(t_store.p_IsOpen());
			assertFalse(bb_app_special.g_AppAdsActivated);
		}finally{
			BBMonkeyStore.Interrupted.clear();
		}
	}
}
