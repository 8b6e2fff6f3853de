package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;

import g.GameScr;

import javax.microedition.lcdui.Image;

import not1.mGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * The captcha through the stand-in: it comes with a puff, a wrong answer brings a new one, the
 * right one makes it explode and go.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class CapchaTest {

	@Test
	public void wrongAnswerIsRefusedRightOneExplodes() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		server.addAccount("guard", "pw", "Guard01", 1, 9);
		PeaTreeTest t = new PeaTreeTest();
		Host host = t.host = Host.start("127.0.0.1", server.port());
		host.waitUntil("LoginScr", 5000);
		host.text("guard");
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.text("pw");
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.waitUntil("GameScr", 5000);

		server.command("capcha 2468");
		t.until(() -> GameScr.gI().mobCapcha != null && PeaTreeTest.playing(18));
		assertEquals(4, GameScr.gI().capchaLength);
		assertEquals(38 * mGraphics.zoomLevel, GameScr.imgCapcha.getWidth());
		Image first = GameScr.imgCapcha;
		host.text("1357");
		t.until(() -> GameScr.imgCapcha != first); // refused: a new captcha to try
		assertEquals("", GameScr.gI().keyInput);
		assertNotNull(GameScr.gI().mobCapcha);

		Image second = GameScr.imgCapcha;
		server.command("capcha 9012");
		t.until(() -> GameScr.imgCapcha != second);
		host.text("9012");
		t.until(() -> GameScr.gI().mobCapcha == null && PeaTreeTest.playing(18));
		host.stop();
		server.stop();
	}
}
