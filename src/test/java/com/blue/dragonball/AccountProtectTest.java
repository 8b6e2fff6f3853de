/*
 * Plays one logged-in player through the game menu and reuses the input dialog's text field for
 * every PIN entry. It alternates InGamePlayer's two ways of typing: key events through host.text,
 * and the Android text box through box, opened by a tap near the field's corner. After each
 * submit, answer reads the message dialog's text and dismisses it, so the next menu step starts
 * with no dialog open.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import e.mResources;

import main.GameCanvas;

import not2.TField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Account protection from the game menu: PINs under 6 characters or with letters are refused,
 * 123456 is kept by the stand-in, a wrong PIN cannot unlock, and the right one cancels it.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountProtectTest {

	@Test
	public void pinRulesAndTheStandInsAnswers() throws Exception {
		InGamePlayer p = new InGamePlayer();
		// Taken once, because the same field serves every later PIN dialog; this lets its length
		// limit be checked after a dialog closes.
		TField tf = GameCanvas.inputDlg.tfInput;
		p.menu(mResources.REGISTOPROTECT);
		p.host.text("12345");
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(mResources.ALERT_PRIVATE_PASS_1, p.answer(s -> true));
		p.menu(mResources.REGISTOPROTECT);
		p.box(tf.x + 5, tf.y + 5, "12a456");
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(mResources.ALERT_PRIVATE_PASS_2, p.answer(s -> true));

		p.menu(mResources.REGISTOPROTECT);
		p.host.text("12345678");
		// Eight typed digits leave six, because the field caps its length while this dialog is
		// open.
		assertEquals("123456", tf.getText()); // 6 at most
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Account protection is on for ann: keep your PIN.", p.answer(s -> s.contains("ann")));
		// Typing straight into the field after the dialog ended checks that the cap was lifted:
		// seven characters now stay.
		tf.setText("");
		for (char c : "1234567".toCharArray()) {
			tf.keyPressed(c);
		}
		assertEquals("1234567", tf.getText()); // endDlg gave back 500

		p.menu("Unlock account");
		p.host.text("654321");
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Wrong PIN.", p.answer(s -> true));
		p.menu("Cancel protection");
		p.box(tf.x + 5, tf.y + 5, "12345x");
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(mResources.ALERT_PRIVATE_PASS_2, p.answer(s -> true));
		p.menu("Cancel protection");
		p.host.text("123456");
		p.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// Cancelling first asks for confirmation; answer's OK press is the Yes, and the server's
		// reply follows it.
		assertEquals(mResources.cancelAccountProtection, p.answer(s -> true)); // Yes
		assertEquals("Account protection is off for ann.", p.answer(s -> s.contains("off")));
		p.stop();
	}
}
