/*
 * Starts a test server with one account, logs in, and uses server commands to send captchas with
 * known answers. Each wait polls game state through Host.until: the captcha mob and image in
 * GameScr, plus the same PeaTreeTest.playing(18) check for the captcha's arrival and for its end.
 * A new captcha is detected by comparing image references, since the field gets a new Image object
 * each time.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import g.Char;
import g.GameScr;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.mGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * The captcha through the stand-in: it comes with a puff, a wrong answer brings a new one, the
 * right one makes it explode and go; typing an answer works no game key.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class CapchaTest {

	@Test
	public void wrongAnswerIsRefusedRightOneExplodes() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		server.addAccount("guard", "pw", "Guard01", 1, 9);
		Host host = Host.start("127.0.0.1", server.port());
		host.login("guard", "pw");
		host.waitUntil("GameScr", 5000);

		server.command("capcha 2468");
		host.until(() -> GameScr.gI().mobCapcha != null && PeaTreeTest.playing(18), "captcha");
		// The length follows the answer sent: 2468 has four digits.
		assertEquals(4, GameScr.gI().capchaLength);
		// The image is 38 game pixels wide scaled by the zoom level, for example 76 at zoom 2.
		assertEquals(38 * mGraphics.zoomLevel, GameScr.imgCapcha.getWidth());
		Char me = Char.myCharz();
		assertNotNull(me.npcFocus); // the pea tree beside me: key 5 would open its menu
		// The position is saved here, so the end can show that the typed digits moved the
		// character nowhere.
		int x = me.cx, y = me.cy;
		Image first = GameScr.imgCapcha;
		// 1357 is wrong: afterwards the typed input is empty, no menu has opened from the focused
		// NPC, and the captcha mob remains.
		host.text("1357");
		host.until(() -> GameScr.imgCapcha != first, "new captcha"); // refused: a new captcha to try
		assertFalse(GameCanvas.menu.showMenu);
		assertEquals("", GameScr.gI().keyInput);
		assertNotNull(GameScr.gI().mobCapcha);

		Image second = GameScr.imgCapcha;
		// The server sends a captcha with a chosen answer, so the right one can be typed.
		server.command("capcha 6012");
		host.until(() -> GameScr.imgCapcha != second, "second captcha");
		host.text("6012");
		host.until(() -> GameScr.gI().mobCapcha == null && PeaTreeTest.playing(18), "explosion");
		assertEquals(x + "," + y, me.cx + "," + me.cy); // 6 and 2 neither ran nor jumped
		host.stop();
		server.stop();
	}
}
