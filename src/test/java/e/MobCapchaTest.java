/*
 * Drives MobCapcha's static camera from a zeroed state by calling moveCamera repeatedly. Each call
 * must move it part of the remaining way to cmtoX and cmtoY until it settles there, while the
 * frame f steps through three values.
 */
package e;

import static org.junit.Assert.assertEquals;

import com.blue.dragonball.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** How the captcha's mob eases to its target and steps through its frames. */
@RunWith(GameTestRunner.class)
public class MobCapchaTest {

	@Test
	public void easesInSixteenthsAndCyclesThreeFrames() {
		MobCapcha.cmx = MobCapcha.cmy = MobCapcha.cmdx = MobCapcha.cmdy = MobCapcha.f = MobCapcha.tF = 0;
		MobCapcha.cmtoX = 8;
		MobCapcha.cmtoY = -8;
		MobCapcha.moveCamera();
		// The first call already covers 2 of the 8 in each direction, with the signs kept.
		assertEquals(2, MobCapcha.cmx);
		assertEquals(-2, MobCapcha.cmy);
		for (int i = 1; i < 5; i++) {
			MobCapcha.moveCamera();
		}
		// After five calls the frame has advanced once, so f changes every few calls rather than
		// on every call.
		assertEquals(1, MobCapcha.f);
		for (int i = 0; i < 10; i++) {
			MobCapcha.moveCamera();
		}
		assertEquals(0, MobCapcha.f); // 0, 1, 2 and round again
		for (int i = 0; i < 50; i++) {
			MobCapcha.moveCamera();
		}
		assertEquals(8, MobCapcha.cmx);
		assertEquals(-8, MobCapcha.cmy);
	}
}
