/*
 * Puts a player into the game against a local GameServer, types server commands and answers what
 * each one shows. It covers yes/no and confirm prompts whose results come back in a message
 * dialog, a name box that ignores an empty entry, and a web link that starts an Android activity.
 * It also covers a notice, the dragon with its sky colour and wish menu, an item timer, and a task
 * marker on an NPC. dialog and answer read and close the message dialog that carries the server's
 * replies.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import e.ItemTime;
import e.Npc;

import g.Char;
import g.GameScr;
import g.InfoDlg;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * What the stand-in's typed commands start, as a player in the game sees and answers it: prompts
 * (answered through Service, the answer shown), notices, the dragon's wish, an item timer and the
 * task marker.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class ServerPromptsTest {
	Host host;

	/**
	 * Gives an empty string when another dialog, or none, is current, so a wait on it cannot match
	 * a different dialog's text.
	 */
	String dialog() {
		return GameCanvas.currentDialog == GameCanvas.msgdlg ? String.join(" ", GameCanvas.msgdlg.info) : "";
	}

	/**
	 * Waits for the exact reply, closes it with center and waits until no dialog is current, so
	 * the next command starts from a clear screen.
	 */
	void answer(String text) {
		host.until(() -> dialog().equals(text), "answer " + text);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.until(() -> GameCanvas.currentDialog == null, "dialog closed");
	}

	@Test
	public void commandsShowInTheGameAndTheirAnswersComeBack() throws Exception {
		GameServer server = new GameServer(0);
		host = Host.inGame(server);

		server.command("friend Bulma");
		host.until(() -> dialog().startsWith("Bulma wants"), "friend request");
		// Fixed screen points where this layout puts the prompt's Yes button; the point 239, 201
		// below is No.
		host.tap(161, 201); // Yes
		answer("Hero01 and Bulma are friends now.");
		server.command("party 7 Krillin");
		host.until(() -> dialog().startsWith("Krillin invites"), "party invite");
		host.tap(239, 201); // No
		answer("Hero01 said no to the party of Krillin.");
		server.command("lock Crystal Ruby");
		host.until(() -> dialog().equals("Lock Crystal, Ruby?"), "lock question");
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		answer("Hero01 locked Crystal, Ruby.");

		// an empty name sends nothing
		server.command("rename 0 Your new name?");
		host.waitUntil("GameScr + InputDlg", 3000);
		// Center on the still-empty box must not send anything: after 300 ms the input box is
		// still showing.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.waitMs(300);
		assertEquals("GameScr + InputDlg", host.screen());
		host.text("Goku99");
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		answer("Hero01 is now called Goku99.");
		// The name reply must not leave the waiting indicator up.
		assertTrue(!InfoDlg.isShow);

		server.command("web Open Close http://127.0.0.1/news Read the news");
		host.until(() -> dialog().equals("Read the news"), "web link");
		host.tap(161, 201);
		host.until(() -> GameCanvas.currentDialog == null, "the link opened");
		// Robolectric records the started activity, and its data is the link's address.
		Intent web = Shadows.shadowOf(host.activity).getNextStartedActivity();
		assertEquals("http://127.0.0.1/news", web.getDataString());

		server.command("notice Double gold today");
		host.until(() -> GameScr.info1.info.info != null && GameScr.info1.info.info.s.equals("Double gold today"), "notice");

		// the wish menu stays until a wish is chosen
		server.command("dragon 203080");
		// The command's hex value becomes the sky colour mautroi, and the frame's pixel then has
		// it with full alpha.
		host.until(() -> GameScr.gI().isRongThanXuatHien && GameScr.gI().mautroi == 0x203080, "dragon");
		host.waitMs(200);
		assertEquals(0xff203080, host.frame().getPixel(600, 150)); // the sky
		server.command("wish Be rich; Be strong");
		host.until(() -> GameCanvas.menu.showMenu && GameScr.gI().isRongThanMenu() && !GameCanvas.menu.isScrolling(), "wish menu");
		// A tap away from the menu, at the top left, must leave the wish menu open, as the assert
		// after the pause shows.
		host.tap(20, 40);
		host.waitMs(800);
		assertTrue(GameCanvas.menu.showMenu && !GameCanvas.menu.isScrolling());
		// 90 and 30 pixels into the menu hit the second wish, Be strong.
		host.tap(GameCanvas.menu.menuX + 90, GameCanvas.menu.menuY + 30);
		answer("The dragon grants the wish of Goku99: Be strong.");
		assertTrue(!GameScr.gI().activeRongThan);
		server.command("dragon off");
		host.until(() -> !GameScr.gI().isRongThanXuatHien, "the dragon gone");

		server.command("itemtime 4001 90");
		host.until(() -> Char.vItemTime.size() == 1, "item timer");
		ItemTime it = ItemTime.getItemById(4001);
		// 90 seconds shows as minute 1, with the remainder in second.
		assertEquals(1, it.minute);
		server.command("itemtime 4001 5");
		// A second itemtime for the same id restarts the existing timer instead of adding one, so
		// the count stays at 1.
		host.until(() -> it.minute == 0 && it.second <= 5, "restarted timer");
		assertEquals(1, Char.vItemTime.size());

		server.command("task 3 1 5 Buy a bean | Buy one bean from the shopkeeper | Go in; Buy a bean");
		Npc elder = (Npc) GameScr.vNpc.elementAt(0);
		Npc shop = (Npc) GameScr.vNpc.elementAt(1);
		// The task marker is effect 98 from GameScr.efs, placed on the second NPC in vNpc and not
		// on the first.
		host.until(() -> shop.effTask == GameScr.efs[98], "task marker");
		assertNull(elder.effTask);
		assertEquals(3, Char.myCharz().ctaskId);
		assertEquals("Buy a bean", Char.myCharz().taskMaint.subNames[1]);
		// The 5-second timer set above runs out during the test and removes itself.
		host.until(() -> Char.vItemTime.size() == 0, "the timer's end");
		host.stop();
		server.stop();
	}
}
