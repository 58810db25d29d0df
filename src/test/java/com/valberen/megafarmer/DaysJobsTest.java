package com.valberen.megafarmer;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * Days and money (jobs 64-68): the clock runs the day out, sleep ends it early, the end-of-day
 * report leads into the next day, the farm advances overnight, and the balance and statistics show.
 * Each starts a new game with the tutorial off (world_game.xml) through the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class DaysJobsTest{
	private static GameRunner newGame(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_myEngine.m_EngineVar.p_SetVar("app_tutorial",false);
		t_game.tap(480,250);
		t_game.tap(222,285);
		assertTrue(t_game.waitFor(15000,()->bb_worlddata.g_GameManager.m_GameState==3));
		return t_game;
	}

	/** Holds the HUD arrow (left 85, right 235) until the player walks onto the tile. */
	private static void walkTo(GameRunner t_game,float t_arrowX,int t_tile){
		c_TPlayer t_player=bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer;
		t_game.touch(MotionEvent.ACTION_DOWN,t_arrowX,555);
		t_game.waitFor(6000,()->t_player.m_actorTargetTileX==t_tile);
		t_game.touch(MotionEvent.ACTION_UP,t_arrowX,555);
		assertTrue(t_game.waitFor(1000,()->t_player.m_actorTileX==t_tile && t_player.m_actorState==0));
	}

	/** Ends the day as the game does when the clock or sleep ends it, and waits for the report. */
	private static void endDay(GameRunner t_game){
		bb_worlddata.g_GameManager.p_OnWorldEnd();
		assertTrue(t_game.waitFor(3000,()->bb_worlddata.g_GameManager.m_GameState==4));
	}

	/** Ends the day, then leaves the report into the next morning. */
	private static void nextDay(GameRunner t_game){
		endDay(t_game);
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(2000,()->bb_worlddata.g_GameManager.m_GameState==3));
	}

	@Test
	public void job64_dayRunsOutOnTheClock(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		c_TCalendar t_clock=t_gm.m_GameCalendar;
		// Month 3 is spring: 8:00 to 17:00 of a 240 s day gives 90 s.
		assertEquals(0,t_clock.m_CurrentSeason);
		assertEquals(90000,t_clock.m_ClockMaxTime);
		t_clock.p_LoadClockTime(16,50);
		assertTrue(t_game.waitFor(1000,()->t_clock.p_GetMin()>50));
		// world_game.xml's dusk filter fades in toward the day's end.
		assertTrue(t_clock.m_CurrentFilter.m_filterRender);
		assertEquals(140,t_clock.m_CurrentFilter.m_filterG);
		assertTrue(t_clock.m_CurrentFilter.m_currentAlpha>0.0f);
		assertTrue(t_game.waitFor(3000,()->t_gm.m_GameState==5));
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==4));
		assertSame(c_TGuiLib.m_GetScreen("endmenu"),t_gm.m_GameGui);
		assertEquals(1,t_clock.p_GetDay());
		// Summer runs 6:00 to 20:00: 14 hours of a 240 s day give 140 s.
		t_clock.p_SetStartDate(1,6,-1);
		t_clock.p_UpdateSeason();
		assertEquals(140000,t_clock.m_ClockMaxTime);
	}

	@Test
	public void job65_sleepEndsTheDay(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		walkTo(t_game,85,8);
		t_game.tap(875,555);
		assertEquals(6,t_gm.m_GameState);
		t_game.tap(222,285);
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==4));
		assertSame(c_TGuiLib.m_GetScreen("endmenu"),t_gm.m_GameGui);
		assertTrue(t_gm.m_GameCalendar.m_ClockTime<t_gm.m_GameCalendar.m_ClockMaxTime);
		// Next morning the player is back on tile 9, whose action is not the house's.
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==3));
		assertEquals(9,t_gm.m_GameWorld.m_WorldPlayer.m_actorTileX);
		assertEquals(-1,t_gm.m_GameWorld.m_ActionID);
	}

	@Test
	public void job66_endOfDayReportAndNextDay(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		c_TGameSimulation t_sim=t_gm.m_GameSimulation;
		c_TSellList t_prices=t_sim.m_ListSell[t_sim.p_GetSellShop(1)];
		t_gm.m_GameWareManager.p_AddWare3(2,t_gm.m_StockSellBox,3,0,-1,-1);
		t_gm.m_GameWareManager.p_AddWare3(6,t_gm.m_StockSellBox,3,0,-1,-1);
		int t_earned=3*t_prices.p_GetPrice2(2,-1)+3*t_prices.p_GetPrice2(6,-1);
		endDay(t_game);
		assertEquals("= "+bb_textfunction.g_fnTextNumber2Decimal(t_earned),c_TGuiLib.m_MenuList.m_CurrentList[0][2].m_productSub);
		int t_adDays=bb_app_special.g_CurrentDayEnd;
		t_game.tap(659,490);
		assertEquals(t_adDays+1,bb_app_special.g_CurrentDayEnd);
		assertEquals(2,t_gm.m_GameCalendar.p_GetDay());
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==3));
		assertEquals(1000+t_earned,t_gm.m_GameBank.m_CurrentMoney);
	}

	@Test
	public void job66_backLeavesTheReportIntoTheNextDay(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		endDay(t_game);
		int t_adDays=bb_app_special.g_CurrentDayEnd;
		t_game.back();
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==3));
		assertEquals(t_adDays+1,bb_app_special.g_CurrentDayEnd);
		assertEquals(2,t_gm.m_GameCalendar.p_GetDay());
	}

	@Test
	public void job66_theNightsEggsShowInTheNextReport(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		c_TBuildingAnimalShed t_shed=(c_TBuildingAnimalShed)t_gm.m_GameWorld.m_WorldMap.p_GetMapObject(15);
		// Five fed and watered hens each lay an egg overnight.
		for(int t_i=0;t_i<5;t_i++){
			c_TDatabaseAnimal t_hen=t_gm.m_GameWareManager.p_GetAnimal(t_gm.m_GameWareManager.p_CreateChickenLife(40,false));
			t_hen.p_SetShedID(t_shed.m_AnimalShedID);
			t_shed.p_OnReceiveAnimal(t_hen);
		}
		t_shed.m_FactorFood=t_shed.m_FoodMax;
		t_shed.m_FactorWater=t_shed.m_WaterMax;
		nextDay(t_game);
		endDay(t_game);
		assertEquals("= 5",c_TGuiLib.m_MenuList.m_CurrentList[1][0].m_productSub);
	}

	@Test
	public void job67_overnightSimulationAdvancesTheFarm(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		c_TMap t_map=t_gm.m_GameWorld.m_WorldMap;
		c_TCalendar t_clock=t_gm.m_GameCalendar;
		assertTrue(t_map.p_AddFlower(25,1));
		t_map.p_SetWater(25);
		c_TFlower t_carrot=(c_TFlower)t_map.p_GetMapObject(25);
		int t_step=t_carrot.m_flCurrentStep;
		t_clock.p_SetStartDate(7,12,-1);
		t_gm.m_GameBank.p_IncreaseMoney(30,0);
		int t_dayID=t_clock.p_GetDayID();
		endDay(t_game);
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(2000,()->t_gm.m_GameState==3));
		assertEquals(t_step+1,t_carrot.m_flCurrentStep);
		assertFalse(t_map.p_IsWatered(25));
		assertEquals(t_dayID+1,t_clock.p_GetDayID());
		assertEquals(1,t_clock.p_GetDay());
		assertEquals(1,t_clock.p_GetMonth());
		assertEquals(30,t_gm.m_GameBank.m_MonthlyIncome[1]);
		assertEquals(0,t_gm.m_GameBank.m_MonthlyIncome[0]);
		assertEquals(30,t_gm.m_GameBank.m_YearlyIncome[1]);
		assertEquals(0,t_gm.m_GameBank.m_YearlyIncome[0]);
	}

	@Test
	public void job68_moneyAndFarmStatistics(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		walkTo(t_game,235,22);
		t_game.tap(875,555);
		walkTo(t_game,85,8);
		t_game.tap(875,555);
		t_game.tap(60,230);
		assertEquals("= 1",c_TGuiLib.m_MenuList.m_CurrentList[0][1].m_productSub);
		c_myGuiLabel t_money=(c_myGuiLabel)t_gm.m_GameHud.m_HudGui.p_GetGuiElementByName("hud_money");
		assertEquals(t_gm.m_GameBank.p_GetBankBalanceAsString(),t_money.m_LabelText);
		assertEquals("1,000",t_money.m_LabelText);
	}

	@Test
	public void job68_bestDayStatisticsKeepTheBest(){
		GameRunner t_game=newGame();
		c_TWorldData t_gm=bb_worlddata.g_GameManager;
		// Day 1 takes 100 and spends 80 (profit 20); day 2 takes 150 (profit 150).
		t_gm.m_GameBank.p_IncreaseMoney(100,0);
		t_gm.m_GameBank.p_DecreaseMoney(80,0);
		nextDay(t_game);
		t_gm.m_GameBank.p_IncreaseMoney(150,0);
		nextDay(t_game);
		assertEquals(150,t_gm.m_GameSimulation.p_GetStat(12,0));
		assertEquals(150,t_gm.m_GameSimulation.p_GetStat(13,0));
		assertEquals(80,t_gm.m_GameSimulation.p_GetStat(14,0));
		walkTo(t_game,85,8);
		t_game.tap(875,555);
		t_game.tap(60,230);
		t_game.tap(659,490);
		assertEquals("= 150",c_TGuiLib.m_MenuList.m_CurrentList[0][3].m_productSub);
	}
}
