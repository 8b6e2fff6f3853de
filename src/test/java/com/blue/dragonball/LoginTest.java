/*
 * Runs a complete first login against a local GameServer. A new account reaches character creation
 * with the game data already loaded, makes a character, and the game screen shows its map and
 * head. A server-side disconnect then returns the app to the server list with a message. A second
 * login with the fields left as they were goes straight to the game with the same name and gender,
 * which shows the server kept the character.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import e.Npc;
import e.mResources;

import f.Controller;

import g.Char;
import g.CreateCharScr;
import g.GameScr;
import g.TileMap;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * The login through the stand-in: a new user reaches character creation, makes a character
 * and enters the game; a typed disconnect brings the app back with the message; the second login
 * of that user goes straight to the game.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class LoginTest {

	@Test
	public void newUserCreatesCharacterThenLogsInAgainAfterDisconnect() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		Host host = Host.start("127.0.0.1", server.port());
		host.login("newbie", "secret");
		host.waitUntil("CreateCharScr", 5000);
		// the game data came before
		assertEquals(1640, GameScr.parts[64].pi[0].id);
		assertEquals("Shopkeeper", Npc.arrNpcTemplate[5].name);
		assertNotNull(GameScr.efs[98].arrEfInfo[2]);
		assertEquals(3, TileMap.getBIById(3).layer);

		CreateCharScr.tAddName.setText("Hero01");
		// Action 8000 submits the name typed into tAddName, as the screen's own confirm would.
		CreateCharScr.gI().perform(8000, null);
		host.waitUntil("GameScr", 5000);
		int gender = CreateCharScr.indexGender;
		// The starting map follows the chosen gender: gender 0 lands on map 39 and gender 2 on map
		// 41.
		assertEquals(39 + gender, TileMap.mapID);
		assertEquals(CreateCharScr.hairID[gender][CreateCharScr.indexHair], Controller.myHead);
		// the map's two NPCs, besides the pea tree that follows the game message
		assertEquals(2, GameScr.vNpc.stream().filter(n -> !(n instanceof e.MagicTree)).count());

		server.command("disconnect");
		host.waitUntil("ServerListScreen + MsgDlg", 5000);
		assertEquals(mResources.maychutathoacmatsong, String.join(" ", GameCanvas.msgdlg.info));
		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // OK
		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // the server
		host.waitUntil("LoginScr", 5000);
		// Cleared so that the name assert below can only pass if the second login sets it again.
		Controller.myName = null;
		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // login, the fields as they were
		host.waitUntil("GameScr", 5000);
		assertEquals("Hero01", Controller.myName);
		assertEquals(gender, Char.myCharz().cgender);
		assertTrue(Char.myCharz().charID > 0);
		host.stop();
		server.stop();
	}
}
