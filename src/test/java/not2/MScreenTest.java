/*
 * Sets a 240x320 screen, lays out the soft-key bar with initPos, and gives an mScreen left, centre
 * and right commands. Their listener stores ids 1, 2 and 3 in done. Tests feed key slots or
 * pointer releases to updateKey and read done afterwards.
 */
package not2;

import static org.junit.Assert.assertEquals;

import e.Command;
import e.IActionListener;

import main.GameCanvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.blue.dragonball.GameTestRunner;

/** Soft keys of a screen: key slots 12/5/13 and taps released on the bar buttons. */
@RunWith(GameTestRunner.class)
public class MScreenTest {
	int done;
	mScreen scr;

	@Before
	public void setUp() {
		GameCanvas.w = 240;
		GameCanvas.h = 320;
		mScreen.initPos();
		IActionListener l = (id, p) -> done = id;
		scr = new mScreen();
		scr.left = new Command("L", l, 1, null);
		scr.center = new Command("C", l, 2, null);
		scr.right = new Command("R", l, 3, null);
		// Key and pointer state is static, so it is cleared before each test.
		GameCanvas.clearKeyPressed();
		GameCanvas.isPointerDown = false;
	}

	void release(int x, int y) {
		GameCanvas.px = x;
		GameCanvas.py = y;
		GameCanvas.isPointerJustRelease = true;
	}

	@Test
	public void keySlotRunsItsCommand() {
		int[] slot = { 12, 5, 13 };
		for (int i = 0; i < 3; i++) {
			done = 0;
			GameCanvas.keyPressed[slot[i]] = true;
			scr.updateKey();
			assertEquals(i + 1, done);
			scr.updateKey(); // the press was used up
			assertEquals(i + 1, done);
			done = 0;
			// done is reset first, so this third call shows the press ran only once.
			scr.updateKey();
			assertEquals(0, done);
		}
	}

	@Test
	public void tapRunsOnlyTheButtonReleasedOn() {
		for (int i = 0; i < 3; i++) {
			done = 0;
			// Releases at the centre of each bar button.
			release(mScreen.xCmd[i] + mScreen.cmdW / 2, mScreen.yCmd + mScreen.cmdH / 2);
			scr.updateKey();
			assertEquals(i + 1, done);
		}
		done = 0;
		// Mid-screen is on no button.
		release(GameCanvas.w / 2, GameCanvas.h / 2);
		scr.updateKey();
		assertEquals(0, done);
		// A command without a caption has no button: a tap on its place runs nothing.
		scr.center.caption = "";
		release(mScreen.xCmd[1] + mScreen.cmdW / 2, mScreen.yCmd + 2);
		scr.updateKey();
		assertEquals(0, done);
	}
}
