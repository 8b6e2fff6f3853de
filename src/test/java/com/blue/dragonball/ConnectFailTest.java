/*
 * Gets a local port that nobody listens on, then starts the app against it. The splash's failing
 * connects must mark both server slots as tried and save slot 1 as the choice. The start must end
 * on a message dialog asking for a restart, all within 8 seconds.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.mResources;

import g.ServerListScreen;

import java.net.InetAddress;
import java.net.ServerSocket;

import main.GameCanvas;

import not1.Rms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The start with no server: the splash tries address 0, then 1, then asks for a restart. */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class ConnectFailTest {

	@Test
	public void failedConnectTriesBothAddressesThenAsksForRestart() throws Exception {
		int port;
		// Binding port 0 lets the system pick a free port; try-with-resources closes the socket
		// before the app connects, so the connection is refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = closed.getLocalPort();
		}
		Host host = Host.start("127.0.0.1", port);
		host.waitUntil("SplashScr + MsgDlg", 8000);
		assertTrue(ServerListScreen.hasConnected[0] && ServerListScreen.hasConnected[1]);
		assertEquals(1, Rms.loadRMSInt("svselect"));
		assertEquals(mResources.pls_restart_game_error, GameCanvas.msgdlg.info[0]);
		host.stop();
	}
}
