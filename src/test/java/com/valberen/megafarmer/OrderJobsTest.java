/*
 * Drives the order and mailbox jobs with GameRunner taps and touches on a 960x640 landscape
 * screen, then reads the results straight from the game manager. Each test starts a fresh game
 * through newGame. The walking helpers hold a HUD arrow until the player stands on tile 13 or tile
 * 5. runOrder makes an order current directly instead of going through the accept screens. The
 * accessors reread bb_worlddata.g_GameManager on every call, so after a quit or a new game they
 * follow whatever manager the game then holds.
 */
package com.valberen.megafarmer;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * Orders at the trolley (tile 13) and mail at the mailbox (tile 5), played in a new game without
 * the tutorial (jobs 46 to 50).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class OrderJobsTest{
	private static c_TWorldData gm(){
		return bb_worlddata.g_GameManager;
	}
	private static c_TPlayer player(){
		return gm().m_GameWorld.m_WorldPlayer;
	}
	private static c_TOrderManager orders(){
		return gm().m_GameOrder;
	}
	/**
	 * Turns the tutorial off, then starts a new game in slot 1 from the main menu.
	 */
	private static GameRunner newGame(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		t_game.tap(480,250);
		t_game.tap(222,285);
		// The new world counts as loaded once game state reaches 3, and the game gets up to 15
		// seconds to get there.
		assertTrue(t_game.waitFor(15000,()->gm().m_GameState==3));
		return t_game;
	}
	/**
	 * Holds the arrow towards the tile until the player heads for it, then lets go.
	 */
	private static void walkTo(GameRunner t_game,int t_tile){
		// A tile with a larger index than the player's is reached with the arrow at x 235, and any
		// other tile with the arrow at x 85.
		float t_x=t_tile>player().m_actorTileX ? 235 : 85;
		t_game.touch(MotionEvent.ACTION_DOWN,t_x,555);
		// The result of this wait is ignored. The arrow is released once the target tile is set,
		// or after 5 seconds, and the assertion below decides whether the walk worked.
		t_game.waitFor(5000,()->player().m_actorTargetTileX==t_tile);
		t_game.touch(MotionEvent.ACTION_UP,t_x,555);
		// Both conditions must hold within 2 seconds: the player is on the tile and in actor state
		// 0. A player still mid-step fails here.
		assertTrue(t_game.waitFor(2000,()->player().m_actorTileX==t_tile && player().m_actorState==0));
	}
	/**
	 * Walks to the trolley and taps the action button.
	 */
	private static c_TScreenOrder openOrders(GameRunner t_game){
		walkTo(t_game,13);
		// The game state is checked with no wait, so the order screen must open within this single
		// tap.
		t_game.tap(875,555);
		assertEquals(14,gm().m_GameState);
		// The cast assumes that state 14 put an order screen in m_GameGui; any other GUI throws
		// ClassCastException.
		return (c_TScreenOrder)gm().m_GameGui;
	}
	/**
	 * Order k made current as accepting does it.
	 */
	private static void runOrder(int t_order){
		// Stock for the order is created first, and p_EnableOrder must then return true, or the
		// calling test stops here.
		orders().p_CreateStock(t_order);
		assertTrue(orders().p_EnableOrder());
	}
	private static boolean listed(int t_order){
		// Only the first m_OrderCount entries are scanned. A match needs both the ID and state -1;
		// after job49 cancels order 2, its entry with state -1 makes this return true.
		for(int t_i=0;t_i<orders().m_OrderList.m_OrderCount;t_i++){
			if(orders().m_OrderList.m_OrderID[t_i]==t_order && orders().m_OrderList.m_OrderState[t_i]==-1) return true;
		}
		return false;
	}

	@Test
	public void job46_acceptOrder(){
		GameRunner t_game=newGame();
		c_TScreenOrder t_screen=openOrders(t_game);
		assertEquals(1,t_screen.m_CurrentScreen);
		t_game.tap(222,285);
		assertEquals(2,t_screen.m_CurrentScreen);
		// Tapping the first card leads to screen 2, and this tap must make order 2 current with
		// state 1 and move on to screen 3.
		t_game.tap(659,490);
		assertEquals(2,orders().m_CurrentOrderID);
		assertEquals(1,orders().m_CurrentOrderState);
		assertEquals(3,t_screen.m_CurrentScreen);
	}

	@Test
	public void job46_newGameAfterQuittingHasNoOrderRunning(){
		GameRunner t_game=newGame();
		// An order is made current before quitting, so the -1 checks below show that the new game
		// resets it and did not just find it empty.
		runOrder(2);
		gm().p_OnWorldQuit();
		assertTrue(t_game.waitFor(5000,()->gm().m_GameState==99));
		t_game.tap(480,250);
		t_game.tap(394,285);
		assertTrue(t_game.waitFor(15000,()->gm().m_GameState==3));
		assertEquals(-1,orders().m_CurrentOrderState);
		assertEquals(-1,orders().m_CurrentOrderID);
	}

	@Test
	public void job47_deliverGoods(){
		GameRunner t_game=newGame();
		runOrder(3);
		// p_AddWare3 must return 1 here. Because an order is already running, the order screen
		// then opens on screen 3 rather than 1.
		assertEquals(1,gm().m_GameWareManager.p_AddWare3(12,player().m_plStock,4,0,0,-1));
		c_TScreenOrder t_screen=openOrders(t_game);
		assertEquals(3,t_screen.m_CurrentScreen);
		t_game.tap(480,522);
		t_game.tap(575,155);
		// After the two taps none of ware 12 is left in the player's stock, and the order's
		// progress reads 100.
		assertEquals(0,player().m_plStock.p_SearchForWare(12));
		assertEquals(100,orders().m_CurrentOrderProgress);
		t_game.back();
		t_game.back();
		assertTrue(t_game.waitFor(1000,()->gm().m_GameState==3));
		// The order state is read only after p_OnWorldEnd has run, once both back taps have
		// returned the game to state 3.
		gm().p_OnWorldEnd();
		assertEquals(2,orders().m_CurrentOrderState);
	}

	@Test
	public void job48_collectOrderReward(){
		GameRunner t_game=newGame();
		runOrder(3);
		orders().p_FinishOrder();
		// Money and the resolved count are taken after p_FinishOrder but before the screen opens.
		// The +200 and +1 checked below therefore come from the collect tap alone.
		int t_money=gm().m_GameBank.m_CurrentMoney;
		int t_resolved=orders().p_GetResolvedOrderSum();
		c_TScreenOrder t_screen=openOrders(t_game);
		assertEquals(1,t_screen.m_CurrentScreen);
		t_game.tap(394,285);
		assertEquals(t_money+200,gm().m_GameBank.m_CurrentMoney);
		assertTrue(orders().m_ResolvedOrder.p_Contains(3));
		assertEquals(t_resolved+1,orders().p_GetResolvedOrderSum());
		assertEquals(-1,orders().m_CurrentOrderState);
	}

	@Test
	public void job48_lastOrderLeavesAnEmptyList(){
		GameRunner t_game=newGame();
		// Orders 1 to 4 are unlocked and order 5 is run. Collecting it must leave the shop list's
		// m_CurrentDataSum at 0, and a second tap on the same card must leave the money at t_paid.
		for(int t_order=1;t_order<=4;t_order++) orders().p_UnlockStart(t_order);
		runOrder(5);
		orders().p_FinishOrder();
		int t_money=gm().m_GameBank.m_CurrentMoney;
		openOrders(t_game);
		t_game.tap(222,285);
		int t_paid=gm().m_GameBank.m_CurrentMoney;
		assertTrue(t_paid>t_money);
		assertEquals(0,c_TGuiLib.m_MenuShop.m_CurrentDataSum);
		t_game.tap(222,285);
		assertEquals(t_paid,gm().m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job49_cancelOrder(){
		GameRunner t_game=newGame();
		runOrder(2);
		c_TScreenOrder t_screen=openOrders(t_game);
		assertEquals(3,t_screen.m_CurrentScreen);
		// This tap raises the quit_order alert, and confirming it at 640,485 must clear the
		// current order, return to screen 1 and list order 2 again with state -1.
		t_game.tap(60,340);
		assertEquals(GameRunner.alertHead("quit_order"),GameRunner.shownAlert());
		t_game.tap(640,485);
		assertEquals(-1,orders().m_CurrentOrderState);
		assertEquals(1,t_screen.m_CurrentScreen);
		assertTrue(listed(2));
	}

	@Test
	public void job50_readMail(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=gm();
		// The birthday is set one day ahead before the day ends. After the night's state 4 is
		// confirmed at 659,490, the registered mailbox must no longer be free.
		t_gm.m_GameSimulation.m_BirthdayDay=t_gm.m_GameCalendar.p_GetDay()+1;
		t_gm.p_OnWorldEnd();
		assertTrue(t_game.waitFor(3000,()->t_gm.m_GameState==4));
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(3000,()->t_gm.m_GameState==3));
		c_TMessageBox t_box=t_gm.m_GameSimulation.m_SimMessageSystem.m_RegisteredMailBox.m_MessageBox;
		assertFalse(t_box.p_IsFree());
		// Money is read before walking to tile 5, so t_gift is exactly what the confirmed alert
		// paid. For example, 1000 before and 1050 after gives 50, which must lie within the
		// birthday minimum and maximum, both inclusive.
		int t_money=t_gm.m_GameBank.m_CurrentMoney;
		walkTo(t_game,5);
		t_game.tap(875,555);
		assertEquals(GameRunner.alertHead("msg_birthday"),GameRunner.shownAlert());
		t_game.tap(640,485);
		assertTrue(t_game.waitFor(1000,()->GameRunner.shownAlert()==null));
		int t_gift=t_gm.m_GameBank.m_CurrentMoney-t_money;
		assertTrue(t_gift>=t_gm.m_GameSimulation.m_BirthdayMinMoney && t_gift<=t_gm.m_GameSimulation.m_BirthdayMaxMoney);
		assertTrue(t_box.p_IsFree());
	}
}
