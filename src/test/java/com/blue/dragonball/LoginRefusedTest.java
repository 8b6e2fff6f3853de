/*
 * Drives the login screen through a Host against a local GameServer that holds one account. The
 * client must refuse an empty user name and then an empty password with its own dialogs. A wrong
 * password must go to the server and come back as a message, while the app stays on the login
 * screen.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import e.mResources;

import main.GameCanvas;

import not2.LoginScr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/** Blank fields are refused on the client; a wrong password is refused by the server. */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class LoginRefusedTest {

	@Test
	public void blankFieldsAndWrongPasswordStayOnLogin() throws Exception {
		// Port 0 lets the server take any free port, which port() reports so the Host can connect
		// to it.
		GameServer server = new GameServer(0);
		server.addAccount("ann", "right", null, 0, 0);
		server.start();
		Host host = Host.start("127.0.0.1", server.port());
		host.waitUntil("LoginScr", 5000);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(mResources.userBlank, String.join(" ", GameCanvas.msgdlg.info));
		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // OK
		host.text("ann");
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(mResources.passwordBlank, String.join(" ", GameCanvas.msgdlg.info));
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// Moves focus from the user field to the password field, so the next typed text lands in
		// the password.
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.text("wrong");
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		host.waitUntil("LoginScr + MsgDlg", 5000);
		assertEquals("Wrong password for ann.", String.join(" ", GameCanvas.msgdlg.info));
		// The server's refusal must not leave the login flow flagged as continuing.
		assertFalse(LoginScr.isContinueToLogin);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // OK: 8884
		host.waitUntil("LoginScr", 5000);
		host.stop();
		server.stop();
	}
}
