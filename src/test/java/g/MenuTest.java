/*
 * Drives a three-command menu tick by tick on a 400x240 touch screen and checks which command id,
 * if any, the shared listener records. The helpers only set the static key and pointer fields of
 * GameCanvas and then tick. updateMenu and updateMenuKey read that input on the following ticks.
 */
package g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blue.dragonball.GameTestRunner;
import com.blue.dragonball.MainActivity;

import e.Command;
import e.IActionListener;

import main.GameCanvas;

import not2.MyVT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Menu selection by keys and taps on a 400x240 touch screen: which command runs, if any. */
@RunWith(GameTestRunner.class)
public class MenuTest {
	Menu menu;
	String done = "";

	@Before
	public void setUp() {
		MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
		MainActivity.asset = RuntimeEnvironment.getApplication().getAssets();
		GameCanvas.w = 400;
		GameCanvas.h = 240;
		GameCanvas.isTouch = true;
		GameCanvas.panel = new Panel();
		menu = GameCanvas.menu = new Menu();
		// Each run appends its command id to done, so "12" would mean two runs and "" means none.
		IActionListener l = (id, p) -> done += id;
		MyVT items = new MyVT("items");
		for (int i = 0; i < 3; i++) {
			items.addElement(new Command("c" + i, l, i, null));
		}
		menu.startAt(items, 0);
		ticks(20); // slides in
	}

	void ticks(int n) {
		// Stops as soon as the menu closes, so extra ticks asked for after closing do nothing.
		for (int i = 0; i < n && menu.showMenu; i++) {
			menu.updateMenu();
			menu.updateMenuKey();
		}
	}

	void key(int slot) {
		GameCanvas.keyPressed[slot] = true;
		ticks(1);
	}

	void tap(int x, int y) {
		GameCanvas.px = x;
		GameCanvas.py = y;
		GameCanvas.isPointerDown = true;
		// The pointer is held for two ticks, then the release flag is set for one, so a tap is a
		// press followed by a release on a later tick.
		ticks(2);
		GameCanvas.isPointerDown = false;
		GameCanvas.isPointerJustRelease = true;
		ticks(1);
	}

	@Test
	public void keysWrapAndCentreRunsTheSelectedCommandOnceClosed() {
		assertEquals(-1, menu.menuSelectedItem); // touch: none yet
		key(4);
		// From no selection, slot 4 lands on the last item, 2. Slot 6 from 2 then wraps to 0.
		assertEquals(2, menu.menuSelectedItem);
		key(6);
		assertEquals(0, menu.menuSelectedItem);
		key(6);
		key(5);
		assertEquals("", done); // not before the menu has slid out
		ticks(40);
		assertFalse(menu.showMenu);
		assertEquals("1", done);
	}

	@Test
	public void centreWithNothingSelectedRunsNothing() {
		key(5);
		ticks(40);
		assertTrue(menu.showMenu);
		assertEquals("", done);
	}

	@Test
	public void tapRunsTheButtonUnderItAndTapBesideClosesWithNone() {
		// The buttons start at menuX and are menuW wide, so this point is 5 px into the third
		// button, whose id is 2.
		tap(menu.menuX + menu.menuW * 2 + 5, menu.menuY + 10);
		ticks(60);
		assertFalse(menu.showMenu);
		assertEquals("2", done);

		menu.startAt(menu.menuItems, 0);
		ticks(20);
		Char.chatPopup = new b.ChatPopup(); // the words that came with the menu
		// (5,5) is on no button. The menu closes, done keeps the earlier "2", and the chat popup
		// is dropped.
		tap(5, 5);
		ticks(60);
		assertFalse(menu.showMenu);
		assertEquals("2", done);
		assertNull(Char.chatPopup);
	}
}
