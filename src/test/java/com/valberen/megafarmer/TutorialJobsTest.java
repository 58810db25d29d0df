package com.valberen.megafarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * The guided tutorial of a new game (data/world_game_tut.xml, app_tutorial on by default): played
 * to its end, its hint repeated, and left early (jobs 73-75).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class TutorialJobsTest{
	private static c_TWorldData gm(){
		return bb_worlddata.g_GameManager;
	}

	private static c_TPlayer player(){
		return gm().m_GameWorld.m_WorldPlayer;
	}

	private static int step(){
		c_TGameTutorial t_tut=gm().m_GameSimulation.m_SimTutorial;
		return t_tut==null ? -1 : t_tut.m_CurrentTutorialStep;
	}

	/**
	 * Main menu, Play, first slot: the tutorial starts at step 1 with its alert.
	 */
	private static GameRunner newTutorial(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,250);
		t_game.tap(222,285);
		assertTrue(t_game.waitFor(10000,()->gm().m_GameState==3 && step()==1));
		assertEquals(GameRunner.alertHead("tut_1"),GameRunner.shownAlert());
		return t_game;
	}

	/**
	 * Waits for the step, sees its alert and closes the alert pages with OK.
	 */
	private static void reach(GameRunner t_game,int t_step){
		assertTrue("step "+t_step+" not reached at "+step(),t_game.waitFor(2000,()->step()==t_step && c_TGameHandler.m_AlertEnabled));
		assertEquals(GameRunner.alertHead("tut_"+t_step),GameRunner.shownAlert());
		ok(t_game);
	}

	private static void ok(GameRunner t_game){
		while(c_TGameHandler.m_AlertEnabled){
			t_game.tap(640,485);
			t_game.waitMs(200);
		}
	}

	private static void walkTo(GameRunner t_game,int t_tile){
		while(player().m_actorTileX!=t_tile){
			int t_from=player().m_actorTileX;
			t_game.tap(t_tile<t_from ? 85 : 235,555);
			assertTrue(t_game.waitFor(2000,()->player().m_actorTileX!=t_from && player().m_actorAllowAction));
		}
	}

	/**
	 * Taps the action button once the player may act, and waits for the work to end.
	 */
	private static void act(GameRunner t_game){
		assertTrue(t_game.waitFor(3000,()->player().m_actorAllowAction && !gm().m_GameHud.m_BtnActionLocked));
		t_game.tap(875,555);
		assertTrue(t_game.waitFor(3000,()->player().m_actorAllowAction && !player().m_plWork));
	}

	/**
	 * Walks to the tile, opens what stands there and closes the alerts it shows.
	 */
	private static void open(GameRunner t_game,int t_tile){
		walkTo(t_game,t_tile);
		act(t_game);
		ok(t_game);
	}

	/**
	 * Works each of the three tutorial fields 26-28 once.
	 */
	private static void fields(GameRunner t_game){
		for(int t_x=26;t_x<=28;t_x++){
			walkTo(t_game,t_x);
			act(t_game);
		}
	}

	/**
	 * Taps the field of a ware on the first page of a two-stock screen (0 left, 1 right).
	 */
	private static void field(GameRunner t_game,c_TStock t_stock,int t_side,int t_ware){
		int t_slot=t_stock.p_FindSlotWithWare(t_ware)-1;
		t_game.tap((t_slot%2==0 ? 215 : 385)+360*t_side,155+112*(t_slot/2));
	}

	/**
	 * Picks the ware from the HUD inventory.
	 */
	private static void select(GameRunner t_game,int t_ware){
		int t_item=player().m_plStock.p_FindSlotWithWare(t_ware);
		t_game.tap(890,70);
		t_game.tap(360+120*(t_item%3),320+140*(t_item/3));
		if(gm().m_GameState==12) t_game.tap(900,80);
		assertEquals(t_ware,player().p_GetCurrentWare());
	}

	/**
	 * In the town's builder, buys the building named by the word and places it on the next free
	 * tile.
	 */
	private static void build(GameRunner t_game,String t_word){
		open(t_game,1);
		t_game.tap(222,285);
		String t_name=bb_gameconfig.g_GameEngine.p_GetWord("game",t_word,"");
		c_TMenuShop t_shop=c_TGuiLib.m_MenuShop;
		int t_card=t_shop.m_CurrentStartID;
		while(!t_name.equals(t_shop.m_CurrentData[t_card].m_name)) t_card++;
		t_game.tap(222+172*(t_card-t_shop.m_CurrentStartID),285);
		t_game.tap(659,490);
		assertEquals(13,gm().m_GameState);
		c_TActor t_actor=gm().m_GameWorld.m_WorldMap.m_CurrentActor;
		while(!gm().m_GameWorld.m_WorldMap.p_CanAddMapObject(t_actor.m_actorTileX,1)) t_game.tap(235,555);
		t_game.tap(875,555);
	}

	@Test
	public void job73_guidedTutorialToItsEnd(){
		GameRunner t_game=newTutorial();
		c_TStock t_shed=gm().m_StockToolSed;
		c_TStock t_hands=player().m_plStock;
		ok(t_game);
		t_game.tap(85,555);
		t_game.waitMs(5000);
		reach(t_game,2);
		fields(t_game);
		reach(t_game,3);
		open(t_game,12);
		t_game.tap(480,522);
		field(t_game,t_hands,1,3);
		t_game.tap(900,80);
		reach(t_game,4);
		open(t_game,11);
		field(t_game,t_shed,0,55);
		field(t_game,t_shed,0,20);
		t_game.tap(900,80);
		reach(t_game,5);
		select(t_game,55);
		fields(t_game);
		reach(t_game,6);
		select(t_game,20);
		fields(t_game);
		reach(t_game,7);
		build(t_game,"str_ware_build_fountain");
		reach(t_game,8);
		open(t_game,11);
		field(t_game,t_hands,1,55);
		field(t_game,t_shed,0,50);
		t_game.tap(900,80);
		reach(t_game,9);
		// In the open inventory the pointer is on the watering can.
		t_game.tap(890,70);
		c_TPickedCoord t_can=c_TGuiLib.m_MenuInventory.p_FindWareOnInventory(50);
		c_TPickedCoord t_pointer=gm().m_ScreenPick.m_PickedList.p_ObjectEnumerator().p_NextObject();
		assertEquals(t_can.m_x,t_pointer.m_x);
		assertEquals(t_can.m_y,t_pointer.m_y);
		t_game.tap(900,80);
		select(t_game,50);
		walkTo(t_game,gm().m_GameWorld.m_WorldMap.p_SearchBuilding(10).m_TileObjectX);
		act(t_game);
		reach(t_game,10);
		fields(t_game);
		reach(t_game,11);
		open(t_game,13);
		t_game.tap(222,285);
		t_game.tap(659,490);
		reach(t_game,12);
		open(t_game,11);
		field(t_game,t_hands,1,50);
		t_game.tap(900,80);
		for(int t_x=26;t_x<=28;t_x++){
			walkTo(t_game,t_x);
			while(gm().m_GameHud.m_BtnActionEvent==21) act(t_game);
		}
		reach(t_game,13);
		open(t_game,13);
		field(t_game,t_hands,1,6);
		t_game.tap(410,522);
		field(t_game,t_hands,1,6);
		t_game.tap(900,80);
		reach(t_game,14);
		act(t_game);
		t_game.tap(222,285);
		reach(t_game,15);
		build(t_game,"str_ware_build_sellbox");
		reach(t_game,16);
		open(t_game,gm().m_GameWorld.m_WorldMap.p_SearchBuilding(3).m_TileObjectX);
		t_game.tap(480,522);
		field(t_game,t_hands,1,6);
		t_game.tap(900,80);
		reach(t_game,17);
		open(t_game,11);
		field(t_game,t_shed,0,56);
		t_game.tap(900,80);
		reach(t_game,18);
		select(t_game,56);
		fields(t_game);
		reach(t_game,19);
		open(t_game,8);
		t_game.tap(222,285);
		// step 20 shows tut_end and ends the tutorial on its next check
		assertTrue(t_game.waitFor(1000,()->GameRunner.alertHead("tut_end").equals(GameRunner.shownAlert())));
		ok(t_game);
		assertTrue(t_game.waitFor(2000,()->gm().m_GameState==4));
		assertNull(gm().m_GameSimulation.m_SimTutorial);
		assertFalse(gm().m_GameCalendar.m_ClockLimitedEnabled);
		assertTrue(c_TGameScoreSystem.m_ScoreSystem.m_AchievementList.p_Get("tutorial_finish").m_achievementUnlocked);
	}

	@Test
	public void job74_infoButtonRepeatsTheHint(){
		GameRunner t_game=newTutorial();
		ok(t_game);
		t_game.tap(235,555);
		t_game.waitMs(5000);
		reach(t_game,2);
		assertNull(GameRunner.shownAlert());
		t_game.tap(770,46);
		assertEquals(GameRunner.alertHead("tut_2"),GameRunner.shownAlert());
	}

	@Test
	public void job75_quitLeavesTheTutorial(){
		GameRunner t_game=newTutorial();
		ok(t_game);
		c_TGameSimulation t_sim=gm().m_GameSimulation;
		assertTrue(gm().m_GameCalendar.m_ClockLimitedEnabled);
		t_game.back();
		t_game.tap(394,285);
		t_game.tap(640,485);
		assertTrue(t_game.waitFor(5000,()->gm().m_GameState==99));
		assertNull(t_sim.m_SimTutorial);
		assertFalse(gm().m_GameCalendar.m_ClockLimitedEnabled);
		assertNull(GameRunner.shownAlert());
	}
}
