/*
 * Fills ClanImage.vClanImage with seven icons and opens the tab on a 400x240 touch screen. Key and
 * pointer input goes in through updateKey. The test checks the chosen row in lastSelect and the
 * offsets of the static scroll scrMain.
 */
package g;

import static org.junit.Assert.assertEquals;

import a.ClanImage;

import com.blue.dragonball.GameTestRunner;

import e.Item;
import e.Scroll;

import main.GameCanvas;

import not2.MyVT;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The clan icon list of 7 on a 400x240 touch screen: choosing by keys (wrapping), taps and drags;
 * a request confirmed with no row tapped.
 */
@RunWith(GameTestRunner.class)
public class TabClanIconTest {
	TabClanIcon tab = new TabClanIcon();

	void key(int slot) {
		// Each key sets its slot flag and runs exactly one updateKey.
		GameCanvas.keyPressed[slot] = true;
		tab.updateKey();
	}

	void pointer(int y, boolean down) {
		// x is fixed 40 px into the tab, so only y decides which row is hit.
		GameCanvas.px = tab.posX + 40;
		GameCanvas.py = y;
		GameCanvas.isPointerDown = down;
		GameCanvas.isPointerJustRelease = !down;
		tab.updateKey();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void keysTapsAndDrag() {
		GameCanvas.w = 400;
		GameCanvas.h = 240;
		GameCanvas.isTouch = true;
		ClanImage.vClanImage = new MyVT("icons");
		for (int i = 0; i < 7; i++) {
			ClanImage.vClanImage.addElement(new ClanImage());
		}
		tab.show(false);
		Scroll s = TabClanIcon.scrMain;
		key(2); // up from none: the last, scrolled as far as the list goes
		assertEquals(6, tab.lastSelect);
		// Rows are 24 px high and 120 px of them show, so showing the last row needs 7 × 24 − 120
		// = 48.
		assertEquals(7 * 24 - 120, s.cmtoY);
		key(8); // wraps to the first
		key(8);
		assertEquals(1, tab.lastSelect);
		assertEquals(0, s.cmtoY);

		// The rows begin 50 px below posY; this point is 5 px into row 3.
		int row3 = tab.posY + 50 + 3 * 24 + 5;
		pointer(row3, true);
		pointer(row3, false);
		assertEquals(3, tab.lastSelect);
		pointer(row3, true); // a drag scrolls and chooses nothing
		pointer(row3 - 30, true);
		pointer(row3 - 30, false);
		// Moving the held pointer 30 px up scrolls by 30. The release that follows the move leaves
		// lastSelect at 3.
		assertEquals(30, s.cmy);
		assertEquals(3, tab.lastSelect);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void confirmingARequestWithNoRowTappedTakesTheLastChoice() {
		GameCanvas.isTouch = true;
		tab.vItems.addElement(new Item());
		tab.showRequest(0);
		tab.updateKey(); // nothing tapped: the scroll's selection is -1
		// Action 1 confirms. With no row tapped, the tab takes its last choice, the only item, 0.
		tab.perform(1, null);
		assertEquals(0, tab.lastSelect);
	}
}
