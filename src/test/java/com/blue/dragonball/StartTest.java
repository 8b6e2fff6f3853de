/*
 * Starts MainActivity through a Host against a listening socket that no code reads from. It checks
 * the splash and login screens, the game thread stopping and starting again with the surface, and
 * the exit question on Back. A second test builds the activity on a large portrait screen and
 * checks the zoom it picks and the resulting game width.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.SurfaceHolder;

import e.mResources;

import java.net.InetAddress;
import java.net.ServerSocket;

import main.GameCanvas;
import main.GameMidlet;

import not1.mGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The start, from MainActivity as Android opens it, and the game loop as its surface goes and comes
 * back; each test class runs in a fresh JVM.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

	@Test
	public void splashThenLoginScreenThenBackExits() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
			Host host = Host.start("127.0.0.1", server.getLocalPort());
			host.waitMs(200);
			assertEquals("SplashScr", host.screen());
			host.waitUntil("LoginScr", 5000);
			assertNotNull(host.frame());
			// the surface goes (the app is put behind): the game loop ends; it comes back: it runs again
			for (SurfaceHolder.Callback c : host.frames.getCallbacks()) {
				c.surfaceDestroyed(host.frames);
			}
			// surfaceDestroyed must have ended the game thread by the time it returns, since this
			// checks at once.
			assertFalse(GameMidlet.gameCanvas.thread.isAlive());
			for (SurfaceHolder.Callback c : host.frames.getCallbacks()) {
				c.surfaceCreated(host.frames);
			}
			// A gameTick that changes within three ticks shows the new loop is running.
			int tick = GameCanvas.gameTick;
			host.ticks(3);
			assertTrue(GameCanvas.gameTick != tick);
			host.key(KeyEvent.KEYCODE_BACK);
			assertEquals(mResources.DOYOUWANTEXIT, GameCanvas.msgdlg.info[0]);
			// The left soft key confirms the exit question.
			host.key(KeyEvent.KEYCODE_SOFT_LEFT);
			assertTrue(host.ended());
			host.stop();
		}
	}

	@Test
	@Config(qualifiers = "w1920dp-h2560dp-port-mdpi")
	public void aLargeScreenGetsTheLargestZoom() {
		// Cleared before the activity is built, as for a first start.
		GameMidlet.isStartGame = false;
		Robolectric.buildActivity(MainActivity.class).setup();
		// A 1920-wide screen at zoom 4 gives a game width of 1920 / 4 = 480.
		assertEquals(4, mGraphics.zoomLevel);
		assertEquals(480, GameCanvas.w);
	}
}
