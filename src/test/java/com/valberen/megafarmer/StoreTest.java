/*
 * Calls c_TAppProductManager directly. A noads purchase must return 1 and report busy until the
 * 500 ms wait lets the answer arrive. After that, nothing may count as bought and no .purchases
 * file may exist. A restore with nothing owned must then raise the store_request_error alert.
 */
package com.valberen.megafarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.*;

/**
 * c_MonkeyStore's request rules through c_TAppProductManager, with the billing stand-in as it
 * answers: a purchase ends unpaid and nothing is owned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class StoreTest{
	@Test
	public void unpaidPurchaseIsNotRecordedAndEmptyRestoreIsAnError(){
		GameRunner t_game=new GameRunner().toMainMenu();
		c_TAppProductManager t_store=bb_gameconfig.g_GameInApp;
		assertTrue(t_store.p_IsOpen());
		assertEquals(1,t_store.p_PurchaseProduct(t_store.m_InAppProduct.p_Get("noads")));
		assertTrue(t_store.p_IsBusy());
		t_game.waitMs(500);
		assertFalse(t_store.p_IsBusy());
		assertFalse(t_store.p_IsProductPurchased(3));
		assertFalse(t_store.m_InAppProduct.p_Get("noads").m_bPurchased);
		assertFalse(new File(t_game.activity.getFilesDir(),".purchases").exists());
		t_game.tap(480,500);
		assertEquals(1,t_store.p_RestoreProduct());
		t_game.waitMs(500);
		assertEquals(GameRunner.alertHead("store_request_error"),GameRunner.shownAlert());
	}
}
