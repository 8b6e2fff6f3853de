/*
 * Logs a player into a local GameServer and follows the MagicTree that arrives among the NPCs. It
 * checks the popup's pea count and countdown, and a new count after the server changes the tree
 * and again after the countdown runs out. It then harvests by pressing the popup and starts an
 * upgrade from the tree's menu. playing and tree scan snapshots of vectors the game thread also
 * changes, and captions joins the open menu's captions for comparison.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import b.EffecMn;
import b.Effect;

import e.Command;
import e.MagicTree;
import e.PopUp;
import e.mResources;

import g.GameScr;
import g.Menu;

import main.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import server.GameServer;

/**
 * The pea tree through the stand-in: it shows its peas and countdown, asks again when the
 * countdown ends, is harvested by a tap on its popup, and its menu starts an upgrade.
 */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class PeaTreeTest {
	Host host;

	static boolean playing(int effId) {
		for (Object o : EffecMn.vEff.toArray()) {
			if (((Effect) o).effId == effId) {
				return true;
			}
		}
		return false;
	}

	static MagicTree tree() {
		for (Object o : GameScr.vNpc.toArray()) {
			if (o instanceof MagicTree) {
				return (MagicTree) o;
			}
		}
		return null;
	}

	String captions() {
		String s = "";
		for (Object c : GameCanvas.menu.menuItems) {
			s += (s.isEmpty() ? "" : ",") + ((Command) c).caption;
		}
		return s;
	}

	@Test
	public void treeGrowsIsHarvestedAndUpgraded() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		server.addAccount("farmer", "pw", "Farmer1", 0, 64);
		host = Host.start("127.0.0.1", server.port());
		host.login("farmer", "pw");
		host.waitUntil("GameScr", 5000);
		host.until(() -> tree() != null && tree().p.says.length == 2, "tree");
		MagicTree t = tree();
		assertEquals("0/5", t.p.says[0]);
		// The countdown starts at 20 seconds but may have ticked once or twice before this read,
		// so 19 and 18 are accepted too.
		assertTrue(t.p.says[1], t.p.says[1].matches("(20|19|18)s"));

		// The command sets what the popup then shows as 3/5; the next wait needs the tree's own
		// refresh to reach 4/5.
		server.command("tree 3 2");
		host.until(() -> "3/5".equals(t.p.says[0]), "3 peas");
		host.until(() -> "4/5".equals(t.p.says[0]), "4 peas"); // the countdown ended and the tree asked again

		PopUp p = t.p;
		// The press goes to the centre of the popup, turned from world to screen coordinates by
		// subtracting the camera.
		int x = p.x + p.w / 2 - GameScr.cmx, y = p.y + p.h / 2 - GameScr.cmy;
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		// Down and up are sent apart, so the game sees a press followed by a release.
		host.waitMs(80);
		host.touch(MotionEvent.ACTION_UP, x, y);
		// Polled in a tight loop rather than with host.until so that the short-lived effect is not
		// missed; past three seconds the assert fails instead of hanging.
		long end = System.currentTimeMillis() + 3000;
		while (!playing(98)) { // effect 98 on each pea picked lives only a few ticks
			assertTrue(System.currentTimeMillis() < end);
			Thread.yield();
		}
		// After the harvest the popup must be painted again showing no peas.
		host.until(() -> "0/5".equals(t.p.says[0]) && t.p.isPaint, "harvest");
		assertEquals(0, t.currPeas);

		host.tap(t.cx - GameScr.cmx, t.cy - 25 - GameScr.cmy);
		Menu m = GameCanvas.menu;
		host.until(() -> m.showMenu && captions().equals("Harvest,Upgrade to level 2")
				&& Menu.menuTemY[Menu.menuTemY.length - 1] <= m.menuY, "tree menu");
		// Taps the middle of the second item, "Upgrade to level 2": menuX + 1.5 menuW, less the
		// menu's scroll.
		host.tap(m.menuX + m.menuW + m.menuW / 2 - Menu.cmx, m.menuY + m.menuH / 2);
		host.until(() -> mResources.UPGRADING.equals(t.p.says[0]), "upgrade");
		// While upgrading, the popup's second line holds the upgrade countdown, 10 seconds here.
		assertEquals("10s", t.p.says[1]);
		host.stop();
		server.stop();
	}
}
