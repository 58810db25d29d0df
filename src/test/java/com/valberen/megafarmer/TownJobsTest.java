/*
 * Plays the town jobs in a new game that is started through c_TSaveGame.m_StartNewGame(0) and
 * p_BlendWorldOut rather than through menu taps. The player is then walked with the HUD arrows,
 * and the test checks money, stocks and map objects. openAt walks to a tile, taps the action
 * button and waits for the expected state. moveActorTo steers the map's current build actor the
 * same way. Most prices are read from the game before a purchase and compared with the bank
 * afterwards; job38 to job40 also pin their costs at 300, 30 and 20.
 */
package com.valberen.megafarmer;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * Town, buildings, storage and selling (jobs 37 to 45): a new game without the tutorial, the
 * player walked to a building with the HUD arrows, its screen opened with the action button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class TownJobsTest{
	private static c_TWorldData gm(){
		return bb_worlddata.g_GameManager;
	}

	/**
	 * Starts a new game in slot 0 with the tutorial off, as the menu's new-game entry does.
	 */
	private static GameRunner newGame(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		// m_GameStarter must be set before p_BlendWorldOut(20), and the new world then has up to
		// 10 seconds to reach state 3.
		gm().m_GameStarter=c_TSaveGame.m_StartNewGame(0);
		gm().p_BlendWorldOut(20);
		assertTrue(t_game.waitFor(10000,()->gm().m_GameState==3));
		return t_game;
	}

	/**
	 * Holds the HUD arrow towards the tile and lets go on the last step, then taps the action
	 * button; the building's screen shows in the given state.
	 */
	private static void openAt(GameRunner t_game,int t_tile,int t_state){
		c_TPlayer t_pl=gm().m_GameWorld.m_WorldPlayer;
		// A tile to the left of the player uses x 85 and any other tile uses x 235. The arrow is
		// only pressed when the tile differs from the player's.
		float t_x=t_tile<t_pl.m_actorTileX ? 85 : 235;
		if(t_tile!=t_pl.m_actorTileX){
			t_game.touch(MotionEvent.ACTION_DOWN,t_x,555);
			// The arrow is released once the player is moving (state 1) with this tile as its
			// target. The wait's result is ignored; the check below decides.
			t_game.waitFor(10000,()->t_pl.m_actorState==1 && t_pl.m_actorTargetTileX==t_tile);
			t_game.touch(MotionEvent.ACTION_UP,t_x,555);
		}
		// Waiting for a state other than 1 lets the last step finish before the action tap, which
		// must then bring t_state within one second.
		assertTrue(t_game.waitFor(3000,()->t_pl.m_actorState!=1 && t_pl.m_actorTileX==t_tile));
		t_game.tap(875,555);
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==t_state));
	}

	/**
	 * Holds the HUD arrow until the build actor stands on the tile.
	 */
	private static void moveActorTo(GameRunner t_game,int t_tile){
		c_TActor t_actor=gm().m_GameWorld.m_WorldMap.m_CurrentActor;
		float t_x=t_tile<t_actor.m_actorTileX ? 85 : 235;
		t_game.touch(MotionEvent.ACTION_DOWN,t_x,555);
		// The actor is read once, before moving. After the release, 100 ms pass before its tile is
		// checked, so drifting past the tile fails the assertion.
		t_game.waitFor(10000,()->t_actor.m_actorTileX==t_tile);
		t_game.touch(MotionEvent.ACTION_UP,t_x,555);
		t_game.waitMs(100);
		assertEquals(t_tile,t_actor.m_actorTileX);
	}

	@Test
	public void job37_buySeedsInTheTownShop(){
		GameRunner t_game=newGame();
		// Half price for one bundle of carrot seeds, as an order's trophy grants it.
		c_TShopSimulation.m_RegisterPriceOffByShopID(1,20,-50,5,7);
		openAt(t_game,1,7);
		c_TStock t_inv=gm().m_GameWorld.m_WorldPlayer.m_plStock;
		int t_money=gm().m_GameBank.m_CurrentMoney;
		t_game.tap(222,285);
		t_game.tap(222,285);
		c_TScreenShop t_shop=(c_TScreenShop)gm().m_GameGui;
		// Two taps on the first card select ware 20. t_price is the price shown with the offer
		// active.
		assertEquals(20,t_shop.m_SelectedWareID);
		int t_price=t_shop.m_SelectedWarePrice;
		t_game.tap(659,490);
		assertEquals(t_money-t_price,gm().m_GameBank.m_CurrentMoney);
		assertEquals(5,t_inv.p_SearchForWare(20));
		// One purchase gives 5 units, and the shop counts all 5 as today's purchase of ware 20.
		assertEquals(5,t_shop.m_CurrentShop.p_GetDailyPurchase(20));
		// The HUD label must already show the new sum, formatted by g_fnTextNumber2Decimal, so it
		// refreshes at purchase time.
		assertEquals(bb_textfunction.g_fnTextNumber2Decimal(t_money-t_price),((c_myGuiLabel)gm().m_GameHud.m_HudGui.p_GetGuiElementByName("hud_money")).m_LabelText);
		// The offer is used up: the next bundle costs the full price, twice the half.
		t_game.tap(659,490);
		assertEquals(t_money-3*t_price,gm().m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job37_offerAfterTheStoreShowsNoBackButton(){
		GameRunner t_game=newGame();
		openAt(t_game,1,7);
		c_TScreenShop t_shop=(c_TScreenShop)gm().m_GameGui;
		c_myGuiManager t_list=c_TGuiLib.m_MenuList.m_Gui;
		t_game.tap(60,280);
		t_game.tap(222,285);
		// The first path must end on screen 6 with btnbig1 in the render list, and the second on
		// screen 3 without it.
		assertEquals(6,t_shop.m_CurrentScreen);
		assertTrue(t_list.m_RenderListNames.p_Contains2("btnbig1"));
		t_game.tap(60,170);
		t_game.tap(222,285);
		t_game.tap(222,285);
		assertEquals(3,t_shop.m_CurrentScreen);
		assertFalse(t_list.m_RenderListNames.p_Contains2("btnbig1"));
	}

	@Test
	public void job38_buildAHenHouse(){
		GameRunner t_game=newGame();
		openAt(t_game,1,7);
		int t_money=gm().m_GameBank.m_CurrentMoney;
		t_game.tap(566,285);
		t_game.tap(566,285);
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==13));
		// The price is value 1 of the build actor, read before it moves. The action tap on tile 25
		// must place template 8 and return the game to state 3.
		int t_price=gm().m_GameWorld.m_WorldMap.m_CurrentActor.p_GetValue(1);
		moveActorTo(t_game,25);
		t_game.tap(875,555);
		assertEquals(3,gm().m_GameState);
		assertEquals(8,gm().m_GameWorld.m_WorldMap.p_GetMapObject(25).m_TemplateID);
		// p_GetMapObject(27) must return an object whose origin is tile 25, so a building is found
		// from any tile it covers.
		assertEquals(25,gm().m_GameWorld.m_WorldMap.p_GetMapObject(27).m_TileObjectX);
		assertEquals(300,t_price);
		assertEquals(t_money-t_price,gm().m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job39_demolishTheHenHouse(){
		GameRunner t_game=newGame();
		openAt(t_game,1,7);
		int t_money=gm().m_GameBank.m_CurrentMoney;
		t_game.tap(566,285);
		// This test taps 775,513 three times and job40 taps it twice. The card tapped afterwards
		// picks the building job.
		for(int t_i=0;t_i<3;t_i++) t_game.tap(775,513);
		t_game.tap(222,285);
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==13));
		c_TActor t_actor=gm().m_GameWorld.m_WorldMap.m_CurrentActor;
		moveActorTo(t_game,15);
		// The cost is value 3, read after the actor reaches tile 15 and before the tap.
		// Demolishing must empty both tile 15 and tile 17.
		int t_cost=t_actor.p_GetValue(3);
		t_game.tap(875,555);
		assertEquals(3,gm().m_GameState);
		assertNull(gm().m_GameWorld.m_WorldMap.p_GetMapObject(15));
		assertNull(gm().m_GameWorld.m_WorldMap.p_GetMapObject(17));
		assertEquals(30,t_cost);
		assertEquals(t_money-t_cost,gm().m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job40_moveTheMailbox(){
		GameRunner t_game=newGame();
		openAt(t_game,1,7);
		int t_money=gm().m_GameBank.m_CurrentMoney;
		c_TObject t_mailbox=gm().m_GameWorld.m_WorldMap.p_GetMapObject(5);
		t_game.tap(566,285);
		for(int t_i=0;t_i<2;t_i++) t_game.tap(775,513);
		t_game.tap(738,285);
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==13));
		c_TActor t_actor=gm().m_GameWorld.m_WorldMap.m_CurrentActor;
		assertEquals(5,t_actor.m_actorTileX);
		// An action tap on tile 5, where the actor starts, comes before the actor is moved to tile
		// 4.
		t_game.tap(875,555);
		moveActorTo(t_game,4);
		int t_cost=t_actor.p_GetValue(3);
		t_game.tap(875,555);
		assertEquals(3,gm().m_GameState);
		assertEquals(4,t_mailbox.m_TileObjectX);
		// The same mailbox object must now sit on tile 4 and tile 5 must be empty, so the building
		// is moved rather than rebuilt.
		assertSame(t_mailbox,gm().m_GameWorld.m_WorldMap.p_GetMapObject(4));
		assertNull(gm().m_GameWorld.m_WorldMap.p_GetMapObject(5));
		assertEquals(20,t_cost);
		assertEquals(t_money-t_cost,gm().m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job41_sellCarrotsOvernight(){
		GameRunner t_game=newGame();
		c_TGameSimulation t_sim=gm().m_GameSimulation;
		gm().m_GameWareManager.p_AddWare3(6,gm().m_GameWorld.m_WorldPlayer.m_plStock,3,0,-1,-1);
		// The unit price comes from the sell shop for list 1 before anything is sold. Three units
		// at 10 would give 30, both in money and in m_DailyIncome[1].
		int t_price=t_sim.m_ListSell[t_sim.p_GetSellShop(1)].p_GetPrice2(6,-1);
		int t_money=gm().m_GameBank.m_CurrentMoney;
		openAt(t_game,3,9);
		for(int t_i=0;t_i<3;t_i++) t_game.tap(575,155);
		assertEquals(3,gm().m_StockSellBox.p_SearchForWare(6));
		t_game.tap(60,230);
		int[][] t_list=((c_TScreenSell)gm().m_GameGui).priceList;
		// Each priceList row is read as ware then price, and at least one row must match ware 6 at
		// t_price.
		assertTrue(java.util.Arrays.stream(t_list).anyMatch(t_e->t_e[0]==6 && t_e[1]==t_price));
		t_game.back();
		t_game.back();
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==3));
		gm().p_OnWorldEnd();
		assertTrue(t_game.waitFor(3000,()->gm().m_GameState==4));
		// Money is checked at state 4, before the next tap, so the sale is already paid when the
		// night screen shows.
		assertEquals(t_money+3*t_price,gm().m_GameBank.m_CurrentMoney);
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(3000,()->gm().m_GameState==3));
		assertEquals(3*t_price,gm().m_GameBank.m_DailyIncome[1]);
		assertEquals(0,gm().m_StockSellBox.p_SearchForWare(6));
	}

	@Test
	public void job42_deliverSoupToTheRestaurant(){
		GameRunner t_game=newGame();
		c_TStock t_inv=gm().m_GameWorld.m_WorldPlayer.m_plStock;
		assertTrue(gm().m_GameWorld.m_WorldMap.p_AddBuilding(25,"restaurant",-1,true));
		gm().m_GameWareManager.p_AddWare3(16,t_inv,2,0,-1,-1);
		gm().m_GameWareManager.p_AddWare3(6,t_inv,2,0,-1,-1);
		openAt(t_game,26,9);
		t_game.tap(575,155);
		t_game.tap(745,155);
		// One unit of ware 16 moves into the restaurant. Ware 6 stays at 2 in hand and 0 in the
		// restaurant, so only ware 16 is taken.
		assertEquals(1,gm().m_StockRestaurant.p_SearchForWare(16));
		assertEquals(1,t_inv.p_SearchForWare(16));
		assertEquals(0,gm().m_StockRestaurant.p_SearchForWare(6));
		assertEquals(2,t_inv.p_SearchForWare(6));
		// Back from the price list, the restaurant keeps its own head.
		t_game.tap(60,230);
		t_game.tap(60,120);
		assertEquals(gm().m_StockRestaurant.p_GetStockHeadString(),((c_myGuiLabel)c_TGuiLib.m_MenuBackground.m_Gui.p_GetGuiElementByName("lib_head0")).m_LabelText);
		t_game.back();
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==3));
		int t_money=gm().m_GameBank.m_CurrentMoney;
		// The price comes from sell shop 2 and must be positive. Only the one unit of ware 16 in
		// the restaurant is paid during the night.
		int t_price=gm().m_GameSimulation.m_ListSell[gm().m_GameSimulation.p_GetSellShop(2)].p_GetPrice2(16,-1);
		assertTrue(t_price>0);
		gm().p_OnWorldEnd();
		assertTrue(t_game.waitFor(3000,()->gm().m_GameState==4));
		assertEquals(t_money+t_price,gm().m_GameBank.m_CurrentMoney);
		assertEquals(0,gm().m_StockRestaurant.p_SearchForWare(16));
	}

	@Test
	public void job43_fetchTheHoeFromTheToolShed(){
		GameRunner t_game=newGame();
		openAt(t_game,10,8);
		// The tool shed starts with one unit of ware 55, and a single tap moves it from the shed
		// into the player's stock.
		assertEquals(1,gm().m_StockToolSed.p_SearchForWare(55));
		t_game.tap(215,155);
		assertEquals(0,gm().m_StockToolSed.p_SearchForWare(55));
		assertEquals(1,gm().m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(55));
	}

	@Test
	public void job44_throwWeedsIntoTheWasteBox(){
		GameRunner t_game=newGame();
		gm().m_GameCalendar.p_SetStartDate(3,-1,-1);
		gm().m_GameWareManager.p_AddWare3(3,gm().m_GameWorld.m_WorldPlayer.m_plStock,2,0,-1,-1);
		// t_weeds counts all of ware 3 in the world, including the two units just added. After the
		// night the count must drop by exactly 2.
		int t_weeds=gm().m_GameWareManager.p_GetWareCount(3);
		openAt(t_game,12,15);
		t_game.tap(575,155);
		t_game.tap(575,155);
		assertEquals(2,gm().m_StockWasteBox.p_SearchForWare(3));
		t_game.back();
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==3));
		gm().p_OnWorldEnd();
		assertTrue(t_game.waitFor(3000,()->gm().m_GameState==4));
		// The waste box must end the night with no reserved slot.
		assertEquals(0,gm().m_StockWasteBox.m_SlotReserved);
		assertEquals(t_weeds-2,gm().m_GameWareManager.p_GetWareCount(3));
	}

	@Test
	public void job45_upgradeTheToolShed(){
		GameRunner t_game=newGame();
		openAt(t_game,11,8);
		c_TUpgradeTemplate t_up=gm().m_GameTemplate.p_GetUpgradeTemplate("upgrade_shed");
		int t_money=gm().m_GameBank.m_CurrentMoney;
		// The next level's price is read before buying. Afterwards the upgrade must be at level 2,
		// with 12 slots in the shed.
		int t_price=t_up.p_GetNextLevel().m_upgradePrice;
		t_game.tap(60,230);
		t_game.tap(659,490);
		assertEquals(2,t_up.p_GetLevel());
		assertEquals(12,gm().m_StockToolSed.m_SlotCount);
		assertEquals(t_money-t_price,gm().m_GameBank.m_CurrentMoney);
	}
}
