/*
 * Plays the store jobs by tapping through the main menu's store screens, and for job 18 through
 * the in-game town shop. It then checks the game's purchase state and the .purchases file in the
 * app's files directory. BBMonkeyStore's static PayPurchases flag and Owned set decide how
 * purchases and restores are answered. Being static, they outlive a single test, so resetStore
 * clears both after each one.
 */
package com.valberen.megafarmer;

import org.junit.After;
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
 * The in-app store's jobs (14 to 18) played through the main menu's store screens, and in game
 * through the town shop, with the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class StoreJobsTest{
	@After
	public void resetStore(){
		BBMonkeyStore.PayPurchases=false;
		BBMonkeyStore.Owned.clear();
	}

	/**
	 * The cast holds only while the main menu screen is the current GUI; in game it would throw
	 * ClassCastException.
	 */
	private static int screen(){
		return ((c_TScreenMainMenu)bb_worlddata.g_GameManager.m_GameGui).m_CurrentScreen;
	}

	/**
	 * Files.readString throws when the file is missing, which fails the calling test rather than
	 * returning an empty string.
	 */
	private static String purchases() throws Exception{
		return Files.readString(new File(RuntimeEnvironment.getApplication().getFilesDir(),".purchases").toPath());
	}

	/** Taps Store on the main menu, then the product card t_card (0..3). */
	private static void openProduct(GameRunner t_game,int t_card){
		t_game.tap(480,420);
		// The cards are spaced 172 pixels apart, so card 0 is at x 222 and card 3 at 222+516=738.
		t_game.tap(222+172*t_card,285);
	}

	@Test
	public void job14_browseTheStore(){
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,420);
		assertEquals(5,screen());
		assertEquals(4,c_TGuiLib.m_MenuShop.m_CurrentData.length);
		// x 566 is card 2, and detail screen 6 records it as m_CurrentSelectedInApp 2.
		t_game.tap(566,285);
		assertEquals(6,screen());
		assertEquals(2,((c_TScreenMainMenu)bb_worlddata.g_GameManager.m_GameGui).m_CurrentSelectedInApp);
		assertEquals("=0.99 EUR",c_TGuiLib.m_MenuList.m_CurrentList[1][0].m_productSub);
	}

	@Test
	public void job14_descriptionEndingInALineBreakShows(){
		GameRunner t_game=new GameRunner().toMainMenu();
		openProduct(t_game,1);
		assertEquals(6,screen());
		// The text is set directly and frames get 50 ms to run, after which the text box must
		// still hold the trailing line break unchanged.
		c_TGuiLib.m_MenuList.m_Gui.p_SetObjectValue("list_desc","Fresh carrots.\n");
		t_game.waitMs(50);
		assertEquals("Fresh carrots.\n",((c_myGuiTextBox)c_TGuiLib.m_MenuList.m_Gui.p_GetGuiElementByName("list_desc")).m_TextContent);
	}

	@Test
	public void job15_buyPaidProduct() throws Exception{
		GameRunner t_game=new GameRunner().toMainMenu();
		// The flag is set before the buy tap, so the purchase is answered as paid. After it, ads
		// must be off and screen 7 shown.
		BBMonkeyStore.PayPurchases=true;
		openProduct(t_game,0);
		t_game.tap(659,490);
		assertTrue(t_game.waitFor(3000,()->GameRunner.alertHead("store_buy_success").equals(GameRunner.shownAlert())));
		assertTrue(purchases().contains("\"noads\":true"));
		assertTrue(bb_gameconfig.g_GameInApp.p_IsProductPurchased(3));
		assertFalse(bb_app_special.g_AppAdsActivated);
		assertEquals(7,screen());
	}

	@Test
	public void job16_rateTheGameForTheTractor() throws Exception{
		GameRunner t_game=new GameRunner().toMainMenu();
		openProduct(t_game,1);
		t_game.tap(659,490);
		// Card 1 raises the rating alert instead of a payment. Confirming it must write tractor to
		// .purchases and start an activity whose data string is checked below.
		assertEquals(GameRunner.alertHead("store_rategame"),GameRunner.shownAlert());
		t_game.tap(640,485);
		assertTrue(purchases().contains("\"tractor\":true"));
		assertEquals("http://play.google.com/store/apps/details?id=com.example.megafarmer",shadowOf(t_game.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void job17_restoreOwnedProduct() throws Exception{
		GameRunner t_game=new GameRunner().toMainMenu();
		// wateringcan is already owned before card 3 opens, so the restore alert shows at once.
		// Afterwards the purchased count must be exactly 1.
		BBMonkeyStore.Owned.add("wateringcan");
		openProduct(t_game,3);
		assertEquals(GameRunner.alertHead("store_restore"),GameRunner.shownAlert());
		t_game.tap(640,485);
		assertTrue(t_game.waitFor(3000,()->GameRunner.alertHead("store_restore_ok").equals(GameRunner.shownAlert())));
		assertTrue(purchases().contains("\"wateringcan\":true"));
		assertEquals(1,bb_gameconfig.g_GameInApp.p_GetPurchasedCount());
	}

	@Test
	public void job18_activatePurchaseInGame() throws Exception{
		// The file is written before GameRunner starts, so the game reads the purchase while
		// loading and no store request is made in this test.
		Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(),".purchases").toPath(),"{\"wateringcan\":true}");
		GameRunner t_game=new GameRunner().toMainMenu();
		t_game.tap(480,250);
		t_game.tap(222,285);
		assertTrue(t_game.waitFor(15000,()->bb_worlddata.g_GameManager.m_GameState==3));
		while(GameRunner.shownAlert()!=null) t_game.tap(640,485);
		c_TWareManager t_wares=bb_worlddata.g_GameManager.m_GameWareManager;
		assertFalse(t_wares.p_IsTool(54));
		// p_OnActionPushed is called directly instead of walking to a building, and it must leave
		// the game in state 7.
		bb_worlddata.g_GameManager.p_OnActionPushed(2,0);
		assertEquals(7,bb_worlddata.g_GameManager.m_GameState);
		t_game.tap(60,340);
		t_game.tap(222,285);
		assertTrue(t_wares.p_IsTool(54));
		assertTrue(bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_SearchForWare(54)>=0);
	}
}
