/*
 * Logs a prepared account into a local GameServer and talks to NPCs by tapping them on screen,
 * then checks each menu's captions and the words the server sends back. The helpers share the host
 * field. open taps an NPC, menu waits until a menu with the expected captions has fully slid in,
 * and tapItem taps one of its items. said waits for a popup whose text is no longer the
 * placeholder shown while a choice is in flight.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import b.ChatPopup;

import e.Command;
import e.Npc;

import g.Char;
import g.GameScr;
import g.Menu;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * NPC talk through the stand-in: a tapped NPC's words and menu, a choice with a sub-menu, a menu
 * by ids and a text box, each choice answered with words that name it.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class NpcTalkTest {
	Host host;

	String captions() {
		StringBuilder s = new StringBuilder();
		for (Object c : GameCanvas.menu.menuItems) {
			s.append(s.length() == 0 ? "" : ",").append(((Command) c).caption);
		}
		return s.toString();
	}

	/** Waits for the menu of these captions to slide in. */
	void menu(String captions) {
		Menu m = GameCanvas.menu;
		// The wait ends only once the last menuTemY entry is at or above menuY, which means the
		// slide has finished and taps land on the items' final places.
		host.until(() -> m.showMenu && captions().equals(captions) && Menu.menuTemY[Menu.menuTemY.length - 1] <= m.menuY, "menu " + captions);
	}

	void tapItem(int i) {
		Menu m = GameCanvas.menu;
		// Items sit side by side, each menuW wide, and the tap goes to the middle of item i less
		// the menu's own scroll Menu.cmx; for i = 1 that is menuX + 1.5 menuW - cmx.
		host.tap(m.menuX + i * m.menuW + m.menuW / 2 - Menu.cmx, m.menuY + m.menuH / 2);
	}

	/** What the current (or the server's) popup says, once it is not the "..." of a choice sent. */
	String said(boolean server) {
		host.until(() -> {
			ChatPopup cp = server ? ChatPopup.serverChatPopUp : ChatPopup.currChatPopup;
			// Waiting past "..." keeps the read from happening before the server's reply replaces
			// the placeholder.
			return cp != null && !cp.says[0].equals("...");
		}, "words");
		return String.join(" ", (server ? ChatPopup.serverChatPopUp : ChatPopup.currChatPopup).says);
	}

	/** Taps the NPC of that template on the screen. */
	void open(int templateId) {
		Npc npc = null;
		// toArray gives a snapshot, so the loop does not walk the vector while the game thread
		// changes it; with two matches the last one is used.
		for (Object o : GameScr.vNpc.toArray()) {
			if (((Npc) o).template.npcTemplateId == templateId) {
				npc = (Npc) o;
			}
		}
		// World coordinates minus the camera give screen coordinates; the tap lands 20 pixels
		// above the NPC's position.
		host.tap(npc.cx - GameScr.cmx, npc.cy - 20 - GameScr.cmy);
	}

	@Test
	public void npcMenuSubMenuMenuByIdsAndTextBoxReachTheServer() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		// The account already has a character name, so the login goes straight into the game.
		server.addAccount("talker", "pw", "Talker1", 0, 64);
		host = Host.start("127.0.0.1", server.port());
		host.login("talker", "pw");
		host.waitUntil("GameScr", 5000);

		open(0);
		menu("Talk,Task,Train");
		assertEquals("Welcome, young one. The village is quiet today.", String.join(" ", Char.chatPopup.says));
		host.key(KeyEvent.KEYCODE_DPAD_LEFT); // wraps to the last: Train
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		menu("Strength,Speed");
		// Item 1 of the sub-menu is Speed, and the reply names both the first choice and this one.
		tapItem(1);
		assertEquals("Elder: you chose Train / Speed.", said(false));
		host.tap(200, 20); // closes the words
		host.until(() -> ChatPopup.currChatPopup == null, "words closed");

		open(5);
		menu("Buy,Sell,Order");
		tapItem(0);
		menu("Bean,Potion,Cape");
		assertEquals("Shopkeeper: which Buy?", String.join(" ", Char.chatPopup.says));
		tapItem(1);
		assertEquals("You chose Potion (id 502).", said(false));
		host.tap(200, 20);
		host.until(() -> ChatPopup.currChatPopup == null, "words closed");

		open(5);
		menu("Buy,Sell,Order");
		tapItem(2);
		// The third item opens a text box instead of a sub-menu. Its reply arrives in the server's
		// popup, hence said(true).
		host.waitUntil("GameScr + InputDlg", 5000);
		host.text("tea");
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Text box 7 got: tea", said(true));
		host.stop();
		server.stop();
	}
}
