/*
 * Draws onto a blank 20x20 ARGB bitmap through Graphics and reads pixels back. This checks
 * anchors, region transforms, clipping after translation, and mGraphics zoom. Pixels never drawn
 * read as 0, and the tests use that to find the edges of each shape.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.blue.dragonball.GameTestRunner;

import not1.mGraphics;

@RunWith(GameTestRunner.class)
public class GraphicsTest {
	static final int RED = 0xffff0000, BLUE = 0xff0000ff;
	Bitmap dst;
	Graphics g;

	@Before
	public void setUp() {
		dst = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		g = new Graphics(new Image(dst));
	}

	/**
	 * Returns a w × h bitmap filled with one ARGB colour.
	 */
	static Bitmap solid(int w, int h, int col) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(col);
		return b;
	}

	@Test
	public void drawImageAnchors() {
		// A 4x2 image centred on (10,10) covers x 8..11 and y 9..10. The zero reads sit just
		// outside that box.
		g.drawImage(solid(4, 2, RED), 10, 10, Graphics.HCENTER | Graphics.VCENTER);
		assertEquals(RED, dst.getPixel(8, 9));
		assertEquals(RED, dst.getPixel(11, 10));
		assertEquals(0, dst.getPixel(7, 9));
		assertEquals(0, dst.getPixel(12, 10));
		assertEquals(0, dst.getPixel(8, 8));
		// 8 is RIGHT in MIDP, so (5,5) is the bottom-right corner and the 4x2 image fills x 1..4,
		// y 3..4.
		g.drawImage(solid(4, 2, BLUE), 5f, 5f, Graphics.BOTTOM | 8);
		assertEquals(BLUE, dst.getPixel(1, 3));
		assertEquals(BLUE, dst.getPixel(4, 4));
		assertEquals(0, dst.getPixel(5, 4));
		assertEquals(0, dst.getPixel(1, 2));
	}

	@Test
	public void drawRegionTransforms() {
		// 4x2 blue with one red pixel at (1,0); the region starts at x 1, so red is its corner.
		Bitmap src = solid(4, 2, BLUE);
		src.setPixel(1, 0, RED);
		// MIRROR (2): the corner goes to the right end of the top row.
		g.drawRegion(src, 1, 0, 3, 2, Graphics.TRANS_MIRROR, 0, 0, 0);
		// Anchor 0 puts the 3x2 box's top-left corner at (0,0), so the red corner lands on (2,0)
		// and (0,0) stays blue.
		assertEquals(RED, dst.getPixel(2, 0));
		assertEquals(BLUE, dst.getPixel(0, 0));
		// ROT90 (5): the box is 2 wide, 3 high, anchored by its bottom-right corner at (20,20).
		g.drawRegion(src, 1, 0, 3, 2, Graphics.TRANS_ROT90, 20, 20, Graphics.BOTTOM | 8);
		// A bottom-right corner at (20,20) makes the box x 18..19, y 17..19. MIDP's ROT90 turns
		// clockwise, which takes the top-left corner to the top-right, (19,17).
		assertEquals(RED, dst.getPixel(19, 17));
		assertEquals(BLUE, dst.getPixel(18, 17));
		assertEquals(BLUE, dst.getPixel(18, 19));
		assertEquals(0, dst.getPixel(17, 19));
		assertEquals(0, dst.getPixel(19, 16));
	}

	@Test
	public void clipIsRelativeToTranslation() {
		g.translate(5, 5);
		g.setClip(0, 0, 4, 4);
		assertEquals(0, g.getClipX());
		// The colour has no alpha bits, yet it paints opaque red, 0xffff0000.
		g.setColor(0xff0000);
		// The fill covers the whole bitmap, so only the clip, device pixels 5..8, limits it.
		g.fillRect(-5, -5, 20, 20);
		assertEquals(RED, dst.getPixel(5, 5));
		assertEquals(RED, dst.getPixel(8, 8));
		assertEquals(0, dst.getPixel(9, 9));
		assertEquals(0, dst.getPixel(4, 4));
		g.translate(2, 0);
		// The clip stays on the same device pixels, so moving the origin 2 px right reports the
		// clip at x −2.
		assertEquals(-2, g.getClipX());
		assertEquals(4, g.getClipWidth());
	}

	@Test
	public void arcAtZoomTwoScalesItsBoxNotItsAngles() {
		// zoomLevel is static, so the finally block restores 1 and later tests draw unscaled.
		mGraphics.zoomLevel = 2;
		try {
			mGraphics mg = new mGraphics(g);
			mg.setColor(0xff0000);
			mg.fillArc(0, 0, 10, 10, 0, 90); // the quarter up and right of (10,10)
			// At zoom 2 the box becomes 20x20 centred on (10,10), while 0 to 90 degrees stays the
			// upper-right quarter. So (14,5) is inside, and the upper-left and lower-right points
			// are not.
			assertEquals(RED, dst.getPixel(14, 5));
			assertEquals(0, dst.getPixel(5, 5));
			assertEquals(0, dst.getPixel(14, 15));
		} finally {
			mGraphics.zoomLevel = 1;
		}
	}
}
