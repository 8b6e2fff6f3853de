/*
 * Opens the top-up screen from the game menu and submits it three times by tapping 30 right and 10
 * below its center, reading the message each time. Serial and code are typed through the Android
 * text box, opened by a tap inside each field. The answers show the order of the checks: the
 * serial first, then the code, then the server's reply, after which the game screen is current
 * again.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import e.mResources;

import g.GameScr;
import g.MoneyCharge;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The top-up card: blank fields are refused, then the stand-in's refusal of the card is shown. */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class CardTest {

	@Test
	public void blankFieldsThenTheCardIsRefused() throws Exception {
		InGamePlayer p = new InGamePlayer();
		p.menu(mResources.pay_card2);
		p.host.until(() -> GameCanvas.currentScreen == MoneyCharge.instance, "card screen");
		MoneyCharge m = MoneyCharge.instance;
		// With both fields still empty, the serial check is the one that answers.
		p.host.tap(m.center.x + 30, m.center.y + 10);
		assertEquals(mResources.serial_blank, p.answer(s -> true));
		p.box(m.tfSerial.x + 10, m.tfSerial.y + 5, "SN-77");
		p.host.tap(m.center.x + 30, m.center.y + 10);
		assertEquals(mResources.card_code_blank, p.answer(s -> true));
		p.box(m.tfCode.x + 10, m.tfCode.y + 5, "1234");
		p.host.tap(m.center.x + 30, m.center.y + 10);
		assertEquals("The card SN-77 is not accepted: this stand-in reaches no card network.", p.answer(s -> s.contains("SN-77")));
		assertSame(GameScr.gI(), GameCanvas.currentScreen);
		p.stop();
	}
}
