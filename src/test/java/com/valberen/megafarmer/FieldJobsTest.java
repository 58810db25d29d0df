/*
 * Plays a fresh game through GameRunner's simulated touches and checks what each field job does to
 * the map, the player's stock and the simulation statistics. Each test starts from newGame, which
 * returns with the world running and the player able to act. walkTo and act drive the HUD arrows
 * and the action button, and each blocks until the player may act again, so tests chain them
 * without extra waits. give and hold put wares straight into the player's stock, so tool tests
 * skip the inventory screen. The accessors read the global game manager on every call, so lambdas
 * passed to waitFor always see current values.
 */
package com.valberen.megafarmer;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * Moving and field work (jobs 21-36) in a new game without the tutorial (world_game.xml), the
 * player walking with the HUD arrows and working with the action button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class FieldJobsTest{
	private static c_TWorldData gm(){
		return bb_worlddata.g_GameManager;
	}

	/**
	 * Read through the game manager on each call rather than cached, so every waitFor condition
	 * polls the live player object.
	 */
	private static c_TPlayer player(){
		return gm().m_GameWorld.m_WorldPlayer;
	}

	private static c_TMap map(){
		return gm().m_GameWorld.m_WorldMap;
	}

	/**
	 * Main menu, tutorial off, Play, first slot: the game runs (GS 3) with the player on tile 9.
	 */
	private static GameRunner newGame(){
		// toMainMenu returns once the game state is 99, so the taps below land on the main menu's
		// cards.
		GameRunner t_game=new GameRunner().toMainMenu();
		// Must be set before the slot tap, because the world is created with the tutorial setting
		// current at that moment.
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		// Play sits at (480,250) and the first slot card at (222,285); the other slot cards follow
		// 172 pixels apart, as MenuJobsTest.playSlot computes.
		t_game.tap(480,250);
		t_game.tap(222,285);
		// Also waits for m_actorAllowAction, so callers can start moving at once; walkTo and act
		// both depend on that flag.
		assertTrue(t_game.waitFor(10000,()->gm().m_GameState==3 && player().m_actorAllowAction));
		return t_game;
	}

	/**
	 * Holds the HUD arrow toward the tile and lets go on the last step, so the player stops there.
	 */
	private static void walkTo(GameRunner t_game,int t_tile){
		// The left arrow is at x 85 and the right one at x 235. A target left of the player picks
		// the left arrow, and any other target, including the current tile, picks the right one.
		float t_x=t_tile<player().m_actorTileX ? 85 : 235;
		t_game.touch(MotionEvent.ACTION_DOWN,t_x,555);
		// The finger stays down until the player's next target tile is the wanted one. For
		// example, walking from tile 9 to tile 14 keeps the arrow held while the target steps
		// through 10, 11 and so on up to 14, and the release below happens at 14.
		assertTrue(t_game.waitFor(5000,()->player().m_actorTargetTileX==t_tile));
		t_game.touch(MotionEvent.ACTION_UP,t_x,555);
		// After the release the player still has to finish the step onto the tile and regain
		// m_actorAllowAction, which act requires before it taps.
		assertTrue(t_game.waitFor(2000,()->player().m_actorTileX==t_tile && player().m_actorAllowAction));
	}

	/**
	 * Taps the action button once the player may act, and waits for the work to end.
	 */
	private static void act(GameRunner t_game){
		// Waiting for the unlock first keeps the tap at (875,555) from landing while the action
		// button is locked.
		assertTrue(t_game.waitFor(3000,()->player().m_actorAllowAction && !gm().m_GameHud.m_BtnActionLocked));
		t_game.tap(875,555);
		// m_plWork is true while the job runs, so this returns only after the work has ended and
		// its effects can be asserted.
		assertTrue(t_game.waitFor(3000,()->player().m_actorAllowAction && !player().m_plWork));
	}

	/**
	 * Puts sum of a ware into the player's stock: from the tool shed where it lies there, else as
	 * the ware manager adds a bought ware.
	 */
	private static void give(int t_ware,int t_sum){
		c_TStock t_shed=gm().m_StockToolSed;
		// The slot number is 1-based, and -1 means the shed has no such ware.
		int t_slot=t_shed.p_FindSlotWithWare(t_ware);
		if(t_slot!=-1){
			// Moving the ware from the shed keeps the game's total of that ware unchanged.
			player().m_plStock.p_AddWare(t_ware,t_sum,0);
			t_shed.p_RemoveWareFromSlot(t_slot,t_sum);
		}else{
			// Otherwise the ware manager creates the ware in the player's stock; it returns 1 on
			// success, and the test fails on any other result.
			assertEquals(1,gm().m_GameWareManager.p_AddWare3(t_ware,player().m_plStock,t_sum,0,-1,-1));
		}
	}

	/**
	 * Gives the ware and selects its slot, as the inventory screen does.
	 */
	private static void hold(int t_ware,int t_sum){
		give(t_ware,t_sum);
		// Selecting by ware id and then calling p_UpdateSelectedWare refreshes the player's held
		// tool or ware from the stock, which later checks on m_plCurrentTool read.
		player().m_plStock.p_SelectSlotById(t_ware);
		player().p_UpdateSelectedWare();
	}

	@Test
	public void job21_walkTheFarmer(){
		GameRunner t_game=newGame();
		// The start tile is fixed at 9, and the short hold to the right must leave it.
		assertEquals(9,player().m_actorTileX);
		float t_offset=c_TMap.m_MapOffset;
		// Half a second on the right arrow must move the player at least one tile and also scroll
		// the map, changing its offset by more than 0.1.
		t_game.hold(235,555,500);
		assertTrue(t_game.waitFor(2000,()->player().m_actorAllowAction));
		assertTrue(player().m_actorTileX>=10);
		assertNotEquals(t_offset,c_TMap.m_MapOffset,0.1f);
		// Four seconds on the left arrow is long enough to reach the left border tile, where the
		// player stops.
		t_game.hold(85,555,4000);
		assertEquals(c_TMap.m_MapBorderTileLeft,player().m_actorTileX);
	}

	@Test
	public void job22_chooseWhatToHold(){
		GameRunner t_game=newGame();
		give(55,1);
		assertNull(player().m_plCurrentTool);
		// (890,70) opens the menu, which is game state 12; (480,320) picks the given ware and
		// returns to state 3.
		t_game.tap(890,70);
		assertTrue(t_game.waitFor(2000,()->gm().m_GameState==12));
		t_game.tap(480,320);
		assertTrue(t_game.waitFor(2000,()->gm().m_GameState==3));
		// Ware 55 becomes tool 11. The HUD's inventory symbol must then show that ware template's
		// image; the GUI name lookup returns an index one higher than the array position.
		assertEquals(11,player().m_plCurrentTool.m_ToolID);
		c_myGuiManager t_hud=gm().m_GameHud.m_HudGui;
		assertSame(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[gm().m_GameTemplate.p_GetWareTemplateById(55).m_WareImageID],
			t_hud.m_GuiElements[t_hud.m_GuiElementsName.p_Get("hud_inventory_symbol")-1].m_ImageLink);
	}

	@Test
	public void job23_pauseThenResumeOrQuit(){
		GameRunner t_game=newGame();
		// Back pauses the game (state 17); one second of frames must not advance the calendar
		// minute.
		t_game.back();
		assertEquals(17,gm().m_GameState);
		int t_min=gm().m_GameCalendar.p_GetMin();
		t_game.waitMs(1000);
		assertEquals(t_min,gm().m_GameCalendar.p_GetMin());
		// On the pause screen (222,285) resumes. After a second back, (394,285) raises the quit
		// alert and (640,485) confirms it.
		t_game.tap(222,285);
		assertTrue(t_game.waitFor(2000,()->gm().m_GameState==3));
		t_game.back();
		t_game.tap(394,285);
		assertEquals(GameRunner.alertHead("main_quit"),GameRunner.shownAlert());
		t_game.tap(640,485);
		assertTrue(t_game.waitFor(5000,()->gm().m_GameState==99));
		// Quitting a new game that was never saved leaves slot 0 unused and no save file of any
		// slot.
		assertFalse(c_TSaveGame.m_SaveGameList.p_IsSaveGame(0));
		for(String t_file : t_game.activity.getFilesDir().list()){
			assertFalse(t_file.startsWith(".savegame"));
		}
	}

	@Test
	public void job24_driveTheTractor(){
		GameRunner t_game=newGame();
		// Product 1 is activated before the tractor is used; the tractor stands on tile 4.
		bb_gameconfig.g_GameInApp.p_ActivateProduct(1);
		c_TVehicle t_tractor=map().p_GetVehicle(0);
		assertEquals(4,t_tractor.m_tractorTileX);
		walkTo(t_game,4);
		// Acting on the tractor's tile mounts it. Walking then uses the tractor's speed, and
		// acting again dismounts and leaves the tractor on tile 10, where the player stopped.
		act(t_game);
		assertSame(t_tractor,player().m_plVehicle);
		walkTo(t_game,10);
		assertEquals(t_tractor.p_GetSpeed(),player().m_actorCurrentSpeed,0.001f);
		act(t_game);
		assertNull(player().m_plVehicle);
		assertEquals(10,t_tractor.m_tractorTileX);
	}

	@Test
	public void job25_loosenSoilWithTheHoe(){
		GameRunner t_game=newGame();
		hold(55,1);
		walkTo(t_game,14);
		// Tile 14 starts as map type 1, and the hoe work turns it into type 2.
		assertEquals(1,map().p_GetMapType(14));
		act(t_game);
		assertEquals(2,map().p_GetMapType(14));
	}

	@Test
	public void job26_sowSeed(){
		GameRunner t_game=newGame();
		hold(20,3);
		// The tile is aerated directly, so sowing works without a hoe step first.
		map().p_DoAerateEarth(14);
		// Stat (1,0) counts sowings. One sowing adds 1 to it and uses one of the three seeds,
		// leaving 2.
		int t_sown=gm().m_GameSimulation.p_GetStat(1,0);
		walkTo(t_game,14);
		act(t_game);
		assertEquals(2,map().p_GetMapObject(14).m_ObjectType);
		assertTrue(map().p_GetMapObject(14) instanceof c_TFlower);
		assertEquals(2,player().m_plStock.p_SearchForWare(20));
		assertEquals(t_sown+1,gm().m_GameSimulation.p_GetStat(1,0));
	}

	@Test
	public void job27_fillTheCanAtTheFountain(){
		GameRunner t_game=newGame();
		hold(50,1);
		// Count 0 of the object on tile 2 is its water; filling moves exactly the can's need from
		// the fountain into the can.
		c_TObject t_fountain=map().p_GetMapObject(2);
		int t_water=t_fountain.p_GetCount(0);
		int t_need=player().m_plCurrentTool.p_GetNeed();
		walkTo(t_game,2);
		act(t_game);
		assertEquals(t_need,player().m_plCurrentTool.p_GetWater());
		assertEquals(t_water-t_need,t_fountain.p_GetCount(0));
		// With no slot selected, acting at the fountain raises an alert whose text contains the
		// water left. For example, a fountain holding 20 and a can needing 5 gives a text
		// containing 15.
		player().m_plStock.p_SelectSlot(-1);
		player().p_UpdateSelectedWare();
		act(t_game);
		c_TAlert t_alert=c_TGameHandler.m_GameAlert;
		assertTrue(t_alert.m_CurrentText.m_SiteText.p_GetText(t_alert.m_CurrentSite).contains(String.valueOf(t_water-t_need)));
	}

	@Test
	public void job28_waterAField(){
		GameRunner t_game=newGame();
		hold(50,1);
		// Filled directly with 5; one watering uses 1, which leaves the 4 asserted below.
		player().m_plCurrentTool.p_Fill(5);
		walkTo(t_game,14);
		assertFalse(map().p_IsWatered(14));
		act(t_game);
		assertTrue(map().p_IsWatered(14));
		assertEquals(4,player().m_plCurrentTool.p_GetWater());
	}

	@Test
	public void job29_fertilizeAPlant(){
		GameRunner t_game=newGame();
		hold(30,2);
		walkTo(t_game,23);
		act(t_game);
		// Of the two units held, one is used on the plant on tile 23, setting its fertilize factor
		// to 1.
		assertEquals(1,((c_TFlower)map().p_GetMapObject(23)).m_flFactorDayFertilize);
		assertEquals(1,player().m_plStock.p_SearchForWare(30));
	}

	@Test
	public void job30_treatPests(){
		GameRunner t_game=newGame();
		hold(31,1);
		c_TFlower t_carrot=(c_TFlower)map().p_GetMapObject(23);
		assertTrue(t_carrot.m_flBugInfected);
		// Set to 1, so the later check shows that curing resets the counter.
		t_carrot.m_flFactorDaysInfected=1;
		walkTo(t_game,23);
		act(t_game);
		assertFalse(t_carrot.m_flBugInfected);
		assertFalse(t_carrot.m_IsObjectNotice);
		// Cured, it no longer runs the nightly death roll of an infected plant.
		assertEquals(0,t_carrot.m_flFactorDaysInfected);
	}

	@Test
	public void job31_harvestCrops(){
		GameRunner t_game=newGame();
		c_TObject t_potato=map().p_GetMapObject(22);
		// Action 8 is applied directly before the walk. Three acts then move three products into
		// the stock and leave the plant's fruit sum at 0.
		t_potato.p_OnPlayerAction2(8,0);
		walkTo(t_game,22);
		act(t_game);
		act(t_game);
		act(t_game);
		assertEquals(3,player().m_plStock.p_SearchForWare(t_potato.p_GetProduct()));
		assertEquals(0,((c_TFlower)t_potato).m_flFruitSum);
		// Wheat cut with the scythe (action 61) counts in the harvest statistics as well.
		int t_harvested=gm().m_GameSimulation.p_GetStat(2,0);
		// Cleared so the potatoes are gone and only ware 52, held next, is in the stock.
		player().m_plStock.p_ResetStock(false);
		hold(52,1);
		map().p_GetMapObject(24).p_OnPlayerAction2(8,0);
		walkTo(t_game,24);
		// Standing on tile 24 with ware 52 held, the world already offers action 61 before the
		// tap.
		assertEquals(61,gm().m_GameWorld.m_ActionID);
		act(t_game);
		assertEquals(t_harvested+1,gm().m_GameSimulation.p_GetStat(2,0));
		// A grape regrows after its last fruit and starts its new crop's days afresh.
		assertTrue(map().p_AddFlower(25,4));
		c_TFlower t_grape=(c_TFlower)map().p_GetMapObject(25);
		t_grape.p_OnPlayerAction2(8,0);
		t_grape.m_flIgnoreHarvestDay=3;
		assertEquals(3,t_grape.p_HarvestFlower(3));
		assertEquals(1,t_grape.m_CurrentState);
		assertEquals(0,t_grape.m_flIgnoreHarvestDay);
	}

	@Test
	public void job32_digOutAPlantWithTheSpade(){
		GameRunner t_game=newGame();
		hold(56,1);
		walkTo(t_game,22);
		act(t_game);
		// The spade removes the plant from tile 22 and yields one of ware 3.
		assertNull(map().p_GetMapObject(22));
		assertEquals(1,player().m_plStock.p_SearchForWare(3));
	}

	@Test
	public void job33_pullWeeds(){
		GameRunner t_game=newGame();
		// A weed object is placed straight onto tile 14. Pulling it clears the tile, gives one of
		// ware 3 and adds 1 to stat (5,0).
		map().p_AddMapObject(c_TWeed.m_Create(14,1),14,1);
		int t_pulled=gm().m_GameSimulation.p_GetStat(5,0);
		walkTo(t_game,14);
		act(t_game);
		assertNull(map().p_GetMapObject(14));
		assertEquals(1,player().m_plStock.p_SearchForWare(3));
		assertEquals(t_pulled+1,gm().m_GameSimulation.p_GetStat(5,0));
	}

	@Test
	public void job34_protectSoilAgainstWeeds(){
		GameRunner t_game=newGame();
		hold(32,2);
		int t_days=map().m_MapWeed[14];
		// The value must be below 84 so the change is visible. One unit adds exactly 84; for
		// example, 10 becomes 94, and one of the two units remains.
		assertTrue(t_days<84);
		walkTo(t_game,14);
		act(t_game);
		assertEquals(t_days+84,map().m_MapWeed[14]);
		assertEquals(1,player().m_plStock.p_SearchForWare(32));
	}

	@Test
	public void job35_chopTrees(){
		GameRunner t_game=newGame();
		// The tree's health sets both the units held and the number of acts. For example, health 3
		// takes three acts and yields 3 of ware 2.
		int t_health=((c_TMapTree)map().p_GetMapObject(19)).m_TreeHealth;
		hold(35,t_health);
		walkTo(t_game,19);
		for(int t_hit=0;t_hit<t_health;t_hit++){
			act(t_game);
		}
		assertNull(map().p_GetMapObject(19));
		assertEquals(t_health,player().m_plStock.p_SearchForWare(2));
		// After the stock has changed, the player's current ware must still be the stock's
		// selected ware.
		assertSame(player().m_plStock.p_GetSelectedWare(),player().m_plCurrentWare);
	}

	@Test
	public void job36_breakStones(){
		GameRunner t_game=newGame();
		// Works like the tree: one act per health point, each one yielding one of ware 4.
		int t_health=((c_TMapStone)map().p_GetMapObject(21)).m_Health;
		hold(36,t_health);
		walkTo(t_game,21);
		for(int t_hit=0;t_hit<t_health;t_hit++){
			act(t_game);
		}
		assertNull(map().p_GetMapObject(21));
		assertEquals(t_health,player().m_plStock.p_SearchForWare(4));
		assertSame(player().m_plStock.p_GetSelectedWare(),player().m_plCurrentWare);
	}
}
