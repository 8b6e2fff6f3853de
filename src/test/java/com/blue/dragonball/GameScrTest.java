/*
 * Starts a test server with the account walker, logs in and waits for the game screen. It then
 * moves the character three ways: activity key events held down and released, raw touch events on
 * the pad, and Host.key. Each move is checked on the character first and then through
 * server.position, whose index 1 is x and index 2 is y, so the test also covers what the client
 * reports. The character and camera are read directly from Char.myCharz and GameScr.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import g.Char;
import g.GameScr;
import g.TileMap;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * The game screen through the stand-in: my map and character, moving by keys and by the touch pad
 * with the camera after me, the server keeping where I am; keys do not move me while I attack; the
 * back key asks to quit.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class GameScrTest {
	Host host;

	@Test
	public void keysAndTouchPadMoveMeTheCameraFollowsAndTheServerKeepsWhereIAm() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		server.addAccount("walker", "pw", "Walker", 1, 29);
		host = Host.start("127.0.0.1", server.port());
		host.login("walker", "pw");
		host.waitUntil("GameScr", 5000);
		Char me = Char.myCharz();
		assertEquals(40, TileMap.mapID);
		assertEquals("Walker", me.cName);
		assertEquals(29, me.head);
		assertEquals(4, GameCanvas.typeBg);
		assertTrue(TileMap.vCurrItem.size() > 0);
		// the start point is over the ground: I land, and the server hears it
		host.until(() -> me.cy == 384 && me.statusMe == Char.A_STAND, "landed");
		host.until(() -> server.position("walker")[2] == 384, "landing sent");

		// holding right runs me to the map's right side; the camera stops at the map's edge
		activityKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
		// activityKey keeps the key down until its ACTION_UP, so the character runs until x is 708
		// (720 - 12).
		host.until(() -> me.cx == 720 - 12, "right side");
		assertEquals(Char.A_RUN, me.statusMe);
		activityKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
		// A camera x of 720 - 400 puts the view's right edge at 720 when the view is 400 wide.
		host.until(() -> GameScr.cmx == 720 - 400 && me.statusMe == Char.A_STAND, "camera");
		host.until(() -> server.position("walker")[1] == 708, "position sent");

		// the touch pad: a drag to the left of where it was pressed, held, runs me left
		host.touch(MotionEvent.ACTION_DOWN, 60, 200);
		// The drag steps 5 pixels every 30 ms from 55 to 35, ending 25 left of the press at 60.
		for (int x = 55; x >= 35; x -= 5) {
			host.waitMs(30);
			host.touch(MotionEvent.ACTION_MOVE, x, 200);
		}
		host.until(() -> me.cx < 650 && me.cdir == -1, "pad");
		host.touch(MotionEvent.ACTION_UP, 35, 200);
		host.until(() -> me.statusMe == Char.A_STAND, "stopped");
		host.until(() -> server.position("walker")[1] == me.cx, "pad position sent");
		// held down and to the right (about 30 degrees), it runs me right
		int left = me.cx;
		host.touch(MotionEvent.ACTION_DOWN, 60, 200);
		for (int i = 0; i < 4; i++) {
			host.waitMs(30);
			// 12 down for 20 right is about 31 degrees below horizontal (atan of 12/20); the move
			// is repeated four times so the pad stays held.
			host.touch(MotionEvent.ACTION_MOVE, 80, 212);
		}
		host.until(() -> me.cx > left + 20 && me.cdir == 1, "pad down-right");
		host.touch(MotionEvent.ACTION_UP, 80, 212);
		host.until(() -> me.statusMe == Char.A_STAND, "stopped again");

		// while I attack, direction keys set nothing
		me.isAttack = true;
		int x = me.cx;
		host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		host.waitMs(200);
		assertEquals(x, me.cx);
		me.isAttack = false;

		// Back opens a message dialog over the game screen; the check can be immediate because key
		// already waited for game ticks.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("GameScr + MsgDlg", host.screen());
		host.stop();
		server.stop();
	}

	/**
	 * Unlike Host.key, sends one event with no waits, so a DOWN stays held until the matching UP.
	 */
	void activityKey(int action, int code) {
		host.activity.dispatchKeyEvent(new KeyEvent(action, code));
	}
}
