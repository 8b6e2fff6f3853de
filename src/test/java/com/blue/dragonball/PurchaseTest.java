/*
 * Buys a gem product from the charge menu twice. The store leaves the first purchase unpaid, so
 * the game server credits nothing. The second is marked paid beforehand, so it reaches the
 * GameServer, is credited to the player and is then consumed from the store. buy reads the product
 * dialog's text before pressing its left key.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import e.mResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import store.StoreStandIn;

/**
 * The in-app purchase: the store's stand-in answers unpaid and nothing reaches the game server;
 * a purchase this test has the store pay goes to the game server and is consumed.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class PurchaseTest {

	@Test
	public void unpaidThenPaidByTheTest() throws Exception {
		InGamePlayer p = new InGamePlayer();
		p.menu(mResources.charger, "gems.10");
		assertEquals("10 gems: 0.99 USD", buy(p));
		assertEquals("The purchase was not paid.", p.answer(s -> true));
		assertTrue(p.server.credited.isEmpty());

		// Marks the next purchase as paid, so the same steps now end in a credit.
		StoreStandIn.payNextPurchaseForTest();
		p.menu(mResources.charger, "gems.10");
		buy(p);
		assertEquals("gems.10 (order order-1) is credited to Hero01.", p.answer(s -> s.contains("credited")));
		assertEquals(1, p.server.credited.size());
		assertTrue(new StoreStandIn().ownedPurchases().isEmpty()); // consumed
		p.stop();
	}

	/** Buy in the product's dialog (its left key); gives the dialog's text. */
	static String buy(InGamePlayer p) {
		p.host.until(() -> main.GameCanvas.currentDialog != null, "product");
		// Read before the key press, because the key acts on this dialog.
		String s = String.join(" ", main.GameCanvas.msgdlg.info);
		p.host.key(KeyEvent.KEYCODE_SOFT_LEFT);
		return s;
	}
}
