package com.valberen.megafarmer;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * Production (jobs 60-63) at a mill placed through the map's own build call on tiles 25-26 of a
 * new game without the tutorial: the queue, buying a recipe, the wizard and collecting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class ProductionJobsTest{
	/**
	 * A new game with a mill on tiles 25-26 and the player walked onto it (only objects on screen
	 * update, so the mill works while the player is there); the mill's queue is returned.
	 */
	private static c_TProduction newGameAtMill(GameRunner t_game){
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		t_game.tap(480,250);
		t_game.tap(222,285);
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		assertTrue(t_game.waitFor(15000,()->t_gm.m_GameState==3));
		assertTrue(t_gm.m_GameWorld.m_WorldMap.p_AddBuilding(25,"mill",-1,false));
		c_TPlayer t_player=t_gm.m_GameWorld.m_WorldPlayer;
		t_game.touch(MotionEvent.ACTION_DOWN,235,555);
		t_game.waitFor(6000,()->t_player.m_actorTargetTileX==25);
		t_game.touch(MotionEvent.ACTION_UP,235,555);
		assertTrue(t_game.waitFor(1000,()->t_player.m_actorTileX==25 && t_player.m_actorState==0));
		return t_gm.m_GameWorld.m_WorldMap.p_GetMapObject(25).p_GetProduction();
	}

	/** Taps the action button on the mill, which opens its production screen. */
	private static void openMill(GameRunner t_game){
		t_game.tap(875,555);
		assertEquals(11,bb_worlddata.g_GameManager.m_GameState);
	}

	@Test
	public void job60_openProductionAndSeeItsQueue(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TProduction t_mill=newGameAtMill(t_game);
		t_mill.p_StartProduction(bb_worlddata.g_GameManager.m_GameTemplate.p_GetRecipeByID(1));
		assertTrue(t_game.waitFor(500,()->t_mill.m_pSlot[0].m_ProductionState==2));
		openMill(t_game);
		c_TListData[] t_queue=c_TGuiLib.m_MenuShop.m_CurrentData;
		assertEquals(3,t_queue.length);
		assertEquals(3,t_queue[0].m_productLayout);
		assertTrue(t_queue[0].m_progressTxt.endsWith(" %"));
		String t_empty=bb_gameconfig.g_GameEngine.p_GetWord("game","str_slotempty","");
		assertEquals(t_empty,t_queue[1].m_name);
		assertEquals(t_empty,t_queue[2].m_name);
	}

	@Test
	public void job61_buyRecipe(){
		GameRunner t_game=new GameRunner().toMainMenu();
		newGameAtMill(t_game);
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		openMill(t_game);
		t_game.tap(60,230);
		assertFalse(t_gm.m_GameWareManager.p_IsRecipe(1));
		t_game.tap(215,155);
		assertTrue(t_gm.m_GameWareManager.p_IsRecipe(1));
		assertEquals(1000-t_gm.m_GameTemplate.p_GetRecipeByID(1).m_recipePrice,t_gm.m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job62_putIngredientsTogetherAndProduce(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TProduction t_mill=newGameAtMill(t_game);
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		t_gm.m_GameWareManager.p_AddWare3(8,t_gm.m_GameWorld.m_WorldPlayer.m_plStock,3,0,-1,-1);
		openMill(t_game);
		t_game.tap(222,285);
		t_game.tap(575,155);
		t_game.tap(575,155);
		t_game.tap(575,155);
		t_game.tap(301,490);
		assertEquals(1,t_mill.m_pSlotRunning);
		assertEquals(0,t_gm.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(8));
		assertTrue(t_game.waitFor(500,()->t_mill.m_pSlot[0].m_ProductionState==2));
		t_game.back();
		assertTrue(t_game.waitFor(15000,()->t_mill.m_pSlot[0].m_ProductionState==3));
		assertTrue(t_gm.m_GameCalendar.p_GetDayElapsedTime()>=60);
		assertEquals(2,t_gm.m_GameSimulation.p_GetStat(6,0));
		assertEquals(1,t_gm.m_GameSimulation.p_GetStat(7,0));
		// A second batch behind the finished, uncollected one still works through the night.
		t_mill.p_StartProduction(t_gm.m_GameTemplate.p_GetRecipeByID(1));
		assertTrue(t_game.waitFor(500,()->t_mill.m_pSlot[1].m_ProductionState==2));
		t_gm.p_OnWorldEnd();
		assertTrue(t_game.waitFor(3000,()->t_gm.m_GameState==4));
		t_game.tap(659,490);
		assertEquals(3,t_mill.m_pSlot[1].m_ProductionState);
	}

	@Test
	public void job63_collectFinishedProducts(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TProduction t_mill=newGameAtMill(t_game);
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		t_mill.p_StartProduction(t_gm.m_GameTemplate.p_GetRecipeByID(1));
		assertTrue(t_game.waitFor(500,()->t_mill.m_pSlot[0].m_ProductionState==2));
		t_gm.m_GameCalendar.p_LoadClockTime(10,0);
		assertTrue(t_game.waitFor(500,()->t_mill.m_pSlot[0].m_ProductionState==3));
		assertTrue(t_gm.m_GameWorld.m_WorldMap.p_GetMapObject(25).m_IsObjectNotice);
		openMill(t_game);
		t_game.tap(222,285);
		assertEquals(2,t_gm.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(12));
		assertEquals(0,t_mill.m_pSlotRunning);
	}
}
