/*
 * Drives the game on a 960 by 640 landscape screen through GameRunner taps and touches at fixed
 * points, mixed with direct calls on the global world data. Each test starts its own game through
 * newGame. gm() and player() read the static manager on every call, so they follow that game. Shed
 * tests walk to tile 15 and press the action button, and nights are run by calling p_OnDailyUpdate
 * directly.
 */
package com.valberen.megafarmer;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * The hen house on tiles 15 to 17 and a hatchery placed on tile 14, played in a new game without
 * the tutorial (jobs 51 to 59).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class AnimalJobsTest{
	private static c_TWorldData gm(){
		return bb_worlddata.g_GameManager;
	}
	private static c_TPlayer player(){
		return gm().m_GameWorld.m_WorldPlayer;
	}
	/**
	 * Turns the tutorial off, then starts a new game in slot 1 from the main menu.
	 */
	private static GameRunner newGame(){
		GameRunner t_game=new GameRunner().toMainMenu();
		// Set once the main menu is up and before the two taps that start the game, so that game
		// is played without the tutorial.
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		t_game.tap(480,250);
		t_game.tap(222,285);
		assertTrue(t_game.waitFor(15000,()->gm().m_GameState==3));
		return t_game;
	}
	/**
	 * Holds the arrow towards the tile until the player heads for it, then lets go.
	 */
	private static void walkTo(GameRunner t_game,int t_tile){
		// Picks the right arrow (235) when the target lies right of the player's tile, else the
		// left one (85); going from tile 9 to tile 15 holds 235.
		float t_x=t_tile>player().m_actorTileX ? 235 : 85;
		t_game.touch(MotionEvent.ACTION_DOWN,t_x,555);
		// Letting go once the target tile is set stops the walk on that tile; this wait is not
		// asserted, the check after the release is.
		t_game.waitFor(5000,()->player().m_actorTargetTileX==t_tile);
		t_game.touch(MotionEvent.ACTION_UP,t_x,555);
		assertTrue(t_game.waitFor(2000,()->player().m_actorTileX==t_tile && player().m_actorState==0));
	}
	private static void addWare(int t_ware,int t_sum){
		assertEquals(1,gm().m_GameWareManager.p_AddWare3(t_ware,player().m_plStock,t_sum,0,0,-1));
		player().p_UpdateSelectedWare();
	}
	private static c_TBuildingAnimalShed henHouse(){
		return (c_TBuildingAnimalShed)gm().m_GameWorld.m_WorldMap.p_GetMapObject(15);
	}
	/**
	 * A hen whose record names the hen house, placed there as loading a game places it.
	 */
	private static c_TDatabaseAnimal henInShed(){
		// The shed id is set before the shed receives the hen, and each call adds one more hen to
		// the same house.
		c_TDatabaseAnimal t_hen=gm().m_GameWareManager.p_GetAnimal(gm().m_GameWareManager.p_CreateChickenLife(40,false));
		t_hen.p_SetShedID(henHouse().m_AnimalShedID);
		henHouse().p_OnReceiveAnimal(t_hen);
		return t_hen;
	}
	/**
	 * Walks to the hen house and taps the action button.
	 */
	private static c_TScreenAnimalShed openShed(GameRunner t_game){
		walkTo(t_game,15);
		t_game.tap(875,555);
		assertEquals(10,gm().m_GameState);
		return (c_TScreenAnimalShed)gm().m_GameGui;
	}
	/**
	 * From the shed overview: the animal list (radio 2), then the first animal.
	 */
	private static void showFirstAnimal(GameRunner t_game,c_TScreenAnimalShed t_screen){
		t_game.tap(60,230);
		assertEquals(2,t_screen.m_CurrentScreen);
		t_game.tap(222,285);
		assertEquals(3,t_screen.m_CurrentScreen);
	}
	private static c_TBuildingHatchery hatchery(){
		assertTrue(gm().m_GameWorld.m_WorldMap.p_AddBuilding(14,"hatchery",-1,true));
		return (c_TBuildingHatchery)gm().m_GameWorld.m_WorldMap.p_GetMapObject(14);
	}

	@Test
	public void job51_putAnimalIntoShed(){
		GameRunner t_game=newGame();
		addWare(71,1);
		int t_hen=player().m_plStock.m_listSlotWareData[0];
		c_TScreenAnimalShed t_screen=openShed(t_game);
		assertEquals(0,t_screen.m_CurrentShed.m_AnimalSum);
		// The tap at (575,155) puts the selected ware into the shed: the hen leaves the player's
		// stock, the shed count goes from 0 to 1 and the record takes the shed's id.
		t_game.tap(575,155);
		assertEquals(1,t_screen.m_CurrentShed.m_AnimalSum);
		assertEquals(1,t_screen.m_CurrentShed.m_AnimalStock.p_SearchForWare(71));
		assertEquals(0,player().m_plStock.p_SearchForWare(71));
		assertEquals(henHouse().m_AnimalShedID,gm().m_GameWareManager.p_GetAnimal(t_hen).m_AnimalShedID);
	}

	@Test
	public void job52_feedAnimals(){
		GameRunner t_game=newGame();
		addWare(40,5);
		c_TScreenAnimalShed t_screen=openShed(t_game);
		t_game.tap(575,155);
		t_game.tap(575,155);
		t_game.tap(575,155);
		// Each tap uses one unit: five feed and three taps give food factor 3 and leave 2.
		assertEquals(3,t_screen.m_CurrentShed.m_FactorFood);
		assertEquals(2,player().m_plStock.p_SearchForWare(40));
	}

	@Test
	public void job53_waterAnimals(){
		GameRunner t_game=newGame();
		addWare(51,1);
		c_TTool t_bucket=gm().m_GameWareManager.p_GetTool(51);
		t_bucket.p_Fill(5);
		c_TScreenAnimalShed t_screen=openShed(t_game);
		t_game.tap(575,155);
		t_game.tap(575,155);
		assertEquals(2,t_screen.m_CurrentShed.m_FactorWater);
		// Water is drawn from the bucket one unit per tap: 5 filled, two taps, water factor 2 and
		// 3 left.
		assertEquals(3,t_bucket.p_GetWater());
	}

	@Test
	public void job54_collectEggs(){
		GameRunner t_game=newGame();
		henHouse().m_ProductSum=2;
		c_TScreenAnimalShed t_screen=openShed(t_game);
		// Of the two products set on the shed, one tap moves one egg (ware 10) into the player's
		// stock.
		t_game.tap(301,490);
		assertEquals(1,t_screen.m_CurrentShed.m_ProductSum);
		assertEquals(1,player().m_plStock.p_SearchForWare(10));
	}

	@Test
	public void job55_inspectAnimals(){
		GameRunner t_game=newGame();
		c_TDatabaseAnimal t_hen=henInShed();
		t_hen.m_AnimalHealth=73;
		c_TScreenAnimalShed t_screen=openShed(t_game);
		t_game.tap(60,230);
		assertEquals(2,t_screen.m_CurrentScreen);
		assertEquals(henHouse().m_AnimalStock.p_GetStockList().m_Sum,c_TGuiLib.m_MenuShop.m_CurrentDataSum);
		t_game.tap(222,285);
		assertEquals(3,t_screen.m_CurrentScreen);
		assertEquals("73 %",c_TGuiLib.m_MenuList.m_CurrentList[0][0].m_progressTxt);
		assertTrue(c_TGuiLib.m_MenuList.m_CurrentList[0][1].m_productSub.startsWith(t_hen.p_GetAge()+" "));
		assertEquals(t_hen.p_GetWeight(),c_TGuiLib.m_MenuList.m_CurrentList[1][0].m_progressVal);
		assertEquals(t_hen.p_GetWeightClass(),c_TGuiLib.m_MenuList.m_CurrentList[1][1].m_progressVal);
	}

	@Test
	public void job52_unfedHenLosesWeightOvernight(){
		newGame();
		c_TDatabaseAnimal t_hen=henInShed();
		int t_weight=t_hen.p_GetWeight();
		// A new shed starts with food factor 0, so one daily update with no feeding must lower the
		// weight.
		assertEquals(0,henHouse().m_FactorFood);
		henHouse().p_OnDailyUpdate();
		assertTrue(t_hen.p_GetWeight()<t_weight);
	}

	@Test
	public void job55_twoDeathsInOneNightLeaveTheListWhole(){
		GameRunner t_game=newGame();
		c_TDatabaseAnimal t_first=henInShed();
		c_TDatabaseAnimal t_survivor=henInShed();
		c_TDatabaseAnimal t_last=henInShed();
		// Two of three hens reach their maximum age, so one night removes both; the survivor must
		// end up in slot 0 and be the one shown.
		t_first.m_AnimalAge=t_first.m_AnimalMaxAge;
		t_last.m_AnimalAge=t_last.m_AnimalMaxAge;
		henHouse().p_OnDailyUpdate();
		assertEquals(1,henHouse().m_AnimalSum);
		assertEquals(t_survivor.m_dbID,henHouse().m_AnimalStock.m_listSlotWareData[0]);
		showFirstAnimal(t_game,openShed(t_game));
		assertEquals(t_survivor.p_GetHealth()+" %",c_TGuiLib.m_MenuList.m_CurrentList[0][0].m_progressTxt);
	}

	@Test
	public void job56_giveMedicine(){
		GameRunner t_game=newGame();
		c_TDatabaseAnimal t_hen=henInShed();
		t_hen.m_AnimalHealth=40;
		int t_money=gm().m_GameBank.m_CurrentMoney;
		c_TScreenAnimalShed t_screen=openShed(t_game);
		showFirstAnimal(t_game,t_screen);
		t_game.tap(301,490);
		assertEquals(100,t_hen.p_GetHealth());
		// Medicine costs 80 here and brings health from 40 to 100, and the HUD money label must
		// show the new balance.
		assertEquals(t_money-80,gm().m_GameBank.m_CurrentMoney);
		assertEquals(gm().m_GameBank.p_GetBankBalanceAsString(),((c_myGuiLabel)gm().m_GameHud.m_HudGui.p_GetGuiElementByName("hud_money")).m_LabelText);
	}

	@Test
	public void job57_takeAnimalOut(){
		GameRunner t_game=newGame();
		c_TDatabaseAnimal t_hen=henInShed();
		c_TScreenAnimalShed t_screen=openShed(t_game);
		showFirstAnimal(t_game,t_screen);
		t_game.tap(659,490);
		assertEquals(0,henHouse().m_AnimalSum);
		assertEquals(1,t_screen.m_CurrentScreen);
		assertEquals(1,player().m_plStock.p_SearchForWare(71));
		// The -1 turns the slot number from p_FindSlotWithWare into an array index; that slot's
		// data holds the taken hen's database id, and the record's shed id goes back to -1.
		assertEquals(t_hen.m_dbID,player().m_plStock.m_listSlotWareData[player().m_plStock.p_FindSlotWithWare(71)-1]);
		assertEquals(-1,t_hen.m_AnimalShedID);
	}

	@Test
	public void job58_putEggIntoHatchery(){
		GameRunner t_game=newGame();
		c_TBuildingHatchery t_hatchery=hatchery();
		addWare(10,3);
		// Ware 10 is selected before walking, so standing on tile 14 offers action 14; the press
		// puts one egg in, sets state 2 and the HUD count reads 2.
		player().m_plStock.p_SelectSlotById(10);
		player().p_UpdateSelectedWare();
		walkTo(t_game,14);
		assertEquals(14,gm().m_GameWorld.m_ActionID);
		t_game.tap(875,555);
		assertEquals(2,t_hatchery.m_CurrentState);
		assertEquals(2,player().m_plStock.p_SearchForWare(10));
		assertEquals("2",((c_myGuiLabel)gm().m_GameHud.m_HudGui.p_GetGuiElementByName("hud_inventory_sum")).m_LabelText);
	}

	@Test
	public void job59_takeChickFromHatchery(){
		GameRunner t_game=newGame();
		c_TBuildingHatchery t_hatchery=hatchery();
		t_hatchery.p_OnPlayerAction2(1,0);
		// Fourteen nights follow the direct action call, after which tile 14 offers action 15 and
		// the press hands over one ware 70 and sets state 1.
		for(int t_night=1;t_night<=14;t_night++) t_hatchery.p_OnDailyUpdate();
		walkTo(t_game,14);
		assertEquals(15,gm().m_GameWorld.m_ActionID);
		t_game.tap(875,555);
		assertEquals(1,t_hatchery.m_CurrentState);
		assertEquals(1,player().m_plStock.p_SearchForWare(70));
	}

	@Test
	public void job59_chickGrowsIntoAHenInAFullHenHouse(){
		newGame();
		for(int t_i=1;t_i<=4;t_i++) henInShed();
		c_TAnimalChicken t_chick=(c_TAnimalChicken)gm().m_GameWareManager.p_GetAnimal(gm().m_GameWareManager.p_CreateChickenLife(1,true));
		t_chick.p_SetShedID(henHouse().m_AnimalShedID);
		henHouse().p_OnReceiveAnimal(t_chick);
		assertEquals(5,henHouse().m_AnimalPool.m_ActorSum);
		// One night past the grow age turns slot 4 into ware 71 while the pool still counts five,
		// so the grown chick keeps its place instead of taking another.
		t_chick.m_AnimalAge=t_chick.m_ChickenGrowAge-1;
		henHouse().p_OnDailyUpdate();
		assertEquals(71,henHouse().m_AnimalStock.m_listSlotWareID[4]);
		assertEquals(5,henHouse().m_AnimalPool.m_ActorSum);
	}
}
