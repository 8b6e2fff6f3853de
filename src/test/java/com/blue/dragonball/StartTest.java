package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import e.mResources;

import java.net.InetAddress;
import java.net.ServerSocket;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The start, from MainActivity as Android opens it; each test class runs in a fresh JVM. */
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
			host.key(KeyEvent.KEYCODE_BACK);
			assertEquals(mResources.DOYOUWANTEXIT, GameCanvas.msgdlg.info[0]);
			host.key(KeyEvent.KEYCODE_SOFT_LEFT);
			assertTrue(host.ended());
			host.stop();
		}
	}
}
