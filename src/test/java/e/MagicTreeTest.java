/*
 * Checks MagicTree's update without a server. Each check sets the pea count, countdown and upgrade
 * flag, runs update and reads the popup's lines, its placement over the tree's image, the end of
 * the countdown and the pea-slot count. setUp gives the tree the template and small-image entry it
 * reads, and sets last to now so update counts no second unless a test moves last back.
 */
package e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blue.dragonball.GameTestRunner;

import not2.SmallImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The pea tree's popup text, countdown and pea slots. */
@RunWith(GameTestRunner.class)
public class MagicTreeTest {
	MagicTree t;

	@Before
	public void setUp() {
		Npc.arrNpcTemplate = new NpcTemplate[5];
		Npc.arrNpcTemplate[4] = new NpcTemplate();
		Npc.arrNpcTemplate[4].npcTemplateId = 4;
		SmallImage.smallImg = new int[5001][];
		SmallImage.smallImg[5000] = new int[] { 0, 0, 0, 40, 48 };
		t = new MagicTree(100, 1, 200, 300, 4, 0);
		t.id = 5000;
		t.maxPeas = 5;
		t.last = System.currentTimeMillis();
	}

	String[] popup(int peas, int seconds, boolean upgrading) {
		t.currPeas = peas;
		t.seconds = seconds;
		t.isUpdate = upgrading;
		// isUpdateTree makes this update rebuild the popup's text.
		t.isUpdateTree = true;
		t.update();
		return t.p.says;
	}

	@Test
	public void popupShowsGrowingUpgradingOrFull() {
		// 65 seconds reads as 1m 5s.
		assertArrayEquals(new String[] { "2/5", "1m 5s" }, popup(2, 65, false));
		assertArrayEquals(new String[] { mResources.UPGRADING, "45s" }, popup(5, 45, true));
		assertArrayEquals(new String[] { mResources.can_harvest, "5/5" }, popup(5, 0, false));
		// centred over the tree's image
		assertEquals(200, t.p.x + t.p.w / 2);
		// The popup's bottom sits 20 pixels above an image 48 pixels tall standing at y 300: 300 -
		// 20 - 48 = 232.
		assertEquals(300 - 20 - 48, t.p.y + t.p.h);
	}

	@Test
	public void countdownStopsAtZeroThenAsksAfter20Frames() {
		popup(2, 1, false);
		assertEquals(1, t.seconds); // less than a second has gone
		// Moving last back one second makes the next update count down a second without waiting.
		t.last -= 1000;
		t.update();
		t.last -= 1000;
		t.update();
		assertEquals(0, t.seconds);
		assertTrue(t.waitToUpdate);
		// After the count reaches zero, the request waits out a delay counted in updates; after
		// these, delay is back to 0 and waitToUpdate is cleared.
		for (int i = 0; i < 18; i++) {
			t.update();
		}
		assertEquals(0, t.delay); // asked: getMagicTree(2)
		assertFalse(t.waitToUpdate);

		popup(5, 1, true); // an upgrade ends the same way, when the tree is full too
		t.last -= 1000;
		t.update();
		assertFalse(t.isUpdate);
		assertTrue(t.waitToUpdate);
	}

	@Test
	public void peaCountIsScaledToTheSlots() {
		t.peaPostionX = new int[12];
		t.maxPeas = 6;
		t.currPeas = 3;
		t.update();
		// 3 peas out of 6 on 12 slots scale to 3 * 12 / 6 = 6.
		assertEquals(6, t.num);
	}
}
