/*
 * Checks camera placement and my character's movement on map 40 with a 400x240 view. setUp loads
 * the map and its tiles and takes my character. Each test sets positions directly, steps
 * updateCamera or my update, and asserts the resulting pixels.
 */
package g;

import static org.junit.Assert.assertEquals;

import com.blue.dragonball.GameTestRunner;
import com.blue.dragonball.MainActivity;

import main.GameCanvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The game screen's rules on map 40 (720x480, a raised block at its left end) and a 400x240 view. */
@RunWith(GameTestRunner.class)
public class GameScrRulesTest {
	Char me;

	@Before
	public void setUp() throws Exception {
		MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
		MainActivity.asset = RuntimeEnvironment.getApplication().getAssets();
		GameCanvas.w = 400;
		GameCanvas.h = 240;
		TileMap.loadMap(40);
		TileMap.loadMainTile();
		me = Char.myCharz();
	}

	@Test
	public void cameraCentresMeButStaysWithinTheMap() {
		GameScr.loadCamera(false, 360, 300);
		// x is 360 minus half of the 400 px view, which gives 160; the asserted y sits 160 px
		// above my 300.
		assertEquals(160, GameScr.cmx);
		assertEquals(300 - 160, GameScr.cmy);
		GameScr.loadCamera(false, 20, 20);
		// Near the top-left corner the centred values would be negative, so they are held at 0.
		assertEquals(0, GameScr.cmx);
		assertEquals(0, GameScr.cmy);
		// following me to the map's far corner: it gets there and no further
		me.cx = 708;
		me.cy = 470;
		for (int i = 0; i < 40; i++) {
			GameScr.updateCamera();
		}
		// The far corner holds at map size minus view size: 720 − 400 = 320 and 480 − 240 = 240.
		assertEquals(720 - 400, GameScr.cmx);
		assertEquals(480 - 240, GameScr.cmy);
	}

	int ticks(int n) {
		for (int i = 0; i < n; i++) {
			me.update();
		}
		return me.cx;
	}

	@Test
	public void iFallToTheGroundWallsStopMeAndAJumpGetsOnTop() {
		me.cx = 168;
		me.cy = 350;
		ticks(20);
		assertEquals(384, me.cy);
		assertEquals(Char.A_STAND, me.statusMe);
		me.cvx = -Char.SPEED;
		ticks(30); // the block (tiles 0..3, two rows high) stops me short of x 96
		assertEquals(96 + 6, me.cx);
		assertEquals(Char.A_RUN, me.statusMe);
		me.jump();
		ticks(30);
		assertEquals(336, me.cy);
		assertEquals(12, me.cx); // and on it to the map's left side
		me.cvx = Char.SPEED;
		ticks(30); // off its edge, down again
		assertEquals(384, me.cy);
	}
}
