/*
 * Opens the in-game panel from the game menu, with an InGamePlayer already in the game, and steps
 * through its tabs. The task tab must show the steps of a task the server sets. The clan tab
 * refuses a taken name and then creates a clan with a chosen icon. The message tab sends a private
 * message to the player's own name. makeClan drives the create-clan dialog and the icon picker by
 * keys.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import clan.ClanMessage;

import e.mResources;

import g.Char;
import g.Panel;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The panel from the game menu: my task, a clan made with a chosen icon (a taken name refused),
 * a private message the stand-in delivers, and a tap beside the panel closing it.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class PanelTest {

	@Test
	public void taskClanAndPrivateMessage() throws Exception {
		InGamePlayer p = new InGamePlayer();
		Host host = p.host;
		Panel panel = GameCanvas.panel;
		// Registers a clan named Taken so that the later attempt with "taken" in lower case is
		// refused.
		p.server.addClan("Taken", 1);
		// The task text splits at | into name, description and steps, and the steps split at ;, as
		// the subNames assert shows.
		p.server.command("task 3 1 0 Meet the elder | Walk to the elder | Leave home; Find him; Talk");
		p.menu(mResources.mainTab2[0][0]);
		// The taps below use positions relative to the panel, so the wait lasts until the panel
		// sits at X 0.
		p.host.until(() -> panel.isShow && panel.X == 0, "panel");
		assertEquals(Panel.TAB_TASK, panel.currentTabIndex);
		assertArrayEquals(new String[] { "Leave home", "Find him", "Talk" }, Char.myCharz().taskMaint.subNames);

		host.tap(panel.W / 2, 10); // the clan tab
		assertEquals(Panel.TAB_CLAN, panel.currentTabIndex);
		makeClan(p, "taken", 0);
		assertTrue(p.answer(s -> s.contains("taken")).contains("is taken"));
		makeClan(p, "Alpha", 2);
		p.host.until(() -> "Alpha".equals(Char.myCharz().clan), "clan");
		// The icon reached with two downs is the one Panel records as 3001.
		assertEquals(3001, Panel.clanIcon);
		p.host.until(() -> ClanMessage.vMessage.size() == 1, "clan message");

		host.tap(panel.W - 10, 10); // the message tab
		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // Chat
		host.text("hero01");
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		p.box(-1, 0, "hello me");
		p.host.until(() -> Panel.vChat.size() == 1, "private message");
		// Sending to one's own name brings the message back as the single entry in vChat.
		assertArrayEquals(new String[] { "Hero01", "Hero01", "hello me" }, (String[]) Panel.vChat.elementAt(0));

		// A tap just past the panel's right edge must close it.
		host.tap(panel.W + 10, 100); // beside the panel
		p.host.until(() -> !panel.isShow, "panel closed");
		p.stop();
	}

	/** Create clan, the name, then the icon chosen by keys (downs from none), Select. */
	static void makeClan(InGamePlayer p, String name, int downs) {
		// The first center opens Create clan and the second confirms the typed name. The icon list
		// must be showing before the downs move through it, and the left soft key selects.
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		p.host.text(name);
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		p.host.until(() -> GameCanvas.panel.tabIcon != null && GameCanvas.panel.tabIcon.isShow, "icons");
		for (int i = 0; i < downs; i++) {
			p.host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		p.host.key(KeyEvent.KEYCODE_SOFT_LEFT);
	}
}
