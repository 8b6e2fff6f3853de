/*
 * J2ME drawing calls carried out on an android Canvas. setCanvas starts a frame by saving the
 * canvas and resetting translation and clip; setClip restores to that save and clips again, so
 * clips replace each other instead of stacking. The canvas itself is never left translated between
 * calls: each draw adds tx and ty to its own coordinates, and only drawRegion moves the canvas,
 * inside a save and restore. The colour is held as ARGB and put on the shared Paint by fill or
 * stroke before each shape.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * J2ME Graphics over an android Canvas. Translation is kept here and added to every coordinate;
 * the clip is kept in canvas coordinates and set on the canvas over one saved layer.
 */
public class Graphics {
	/**
	 * Anchor bits; when none of them are set, dx and dy return 0 and the point is the top-left
	 * corner.
	 */
	public static int HCENTER = 1;
	public static int VCENTER = 2;
	public static int BOTTOM = 32;
	private static final int RIGHT = 8;
	private static final int BASELINE = 64;

	// Sprite transforms
	static final int TRANS_NONE = 0;
	/**
	 * Sprite transform codes; drawRegion picks a matrix and a swapped box size for each.
	 */
	static final int TRANS_MIRROR_ROT180 = 1;
	static final int TRANS_MIRROR = 2;
	static final int TRANS_ROT180 = 3;
	static final int TRANS_MIRROR_ROT270 = 4;
	static final int TRANS_ROT90 = 5;
	static final int TRANS_ROT270 = 6;
	static final int TRANS_MIRROR_ROT90 = 7;

	private Canvas canvas;
	/**
	 * Save level from the last setCanvas or setClip; restoring to it drops the current clip.
	 */
	private int saveCount;
	/**
	 * Floats, so fractional translations add up; the int getters truncate the total.
	 */
	private float tx, ty;
	/**
	 * Clip in canvas coordinates, with the translation already added.
	 */
	private int clipX, clipY, clipW, clipH;
	private int color = 0xff000000;
	private Paint paint = new Paint();
	/**
	 * Bitmaps use their own Paint, so the shape colour and style never tint images.
	 */
	private Paint bmpPaint = new Paint();

	public Graphics() {}

	public Graphics(Image img) {
		setCanvas(new Canvas(img.image));
	}

	// A new frame starts as J2ME's paint does: no translation, clip over the whole canvas.
	public void setCanvas(Canvas c) {
		// On the same canvas, restoring first drops the previous frame's clip before the new save;
		// a new canvas has nothing to restore.
		if (c == canvas)
			canvas.restoreToCount(saveCount);
		canvas = c;
		saveCount = c.save();
		tx = ty = 0;
		clipX = clipY = 0;
		clipW = c.getWidth();
		clipH = c.getHeight();
	}

	/**
	 * The clip is returned in the caller's translated space: set at x = 10 with tx = 5 it is
	 * stored as 15 and read back as 10 while tx is still 5.
	 */
	public int getClipX() { return clipX - (int) tx; }
	public int getClipY() { return clipY - (int) ty; }
	public int getClipWidth() { return clipW; }
	public int getClipHeight() { return clipH; }

	public void setClip(int x, int y, int w, int h) {
		clipX = x + (int) tx;
		clipY = y + (int) ty;
		clipW = w;
		clipH = h;
		// Restoring first makes the new clip replace the old one rather than being intersected
		// with it.
		canvas.restoreToCount(saveCount);
		saveCount = canvas.save();
		canvas.clipRect(clipX, clipY, clipX + w, clipY + h);
	}

	public void translate(int x, int y) {
		tx += x;
		ty += y;
	}

	public void translate(float x, float y) {
		tx += x;
		ty += y;
	}

	public int getTranslateX() { return (int) tx; }
	public int getTranslateY() { return (int) ty; }

	public void setColor(int rgb) {
		// Alpha is always forced to 255, so a setAlpha must come after setColor to last.
		color = 0xff000000 | (rgb & 0xffffff);
	}

	public void setAlpha(int alpha) {
		// Keeps the RGB and replaces only the alpha byte.
		color = (alpha & 0xff) << 24 | (color & 0xffffff);
	}

	private Paint fill() {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}

	private Paint stroke() {
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		// Width 0 is android's hairline: one pixel wide whatever the canvas scale.
		paint.setStrokeWidth(0);
		return paint;
	}

	public void fillRect(int x, int y, int w, int h) {
		// A zero or negative size draws nothing.
		if (w <= 0 || h <= 0)
			return;
		canvas.drawRect(x + tx, y + ty, x + tx + w, y + ty + h, fill());
	}

	// J2ME outlines cover w + 1 by h + 1 pixels.
	public void drawRect(int x, int y, int w, int h) {
		if (w < 0 || h < 0)
			return;
		// Four one-pixel strips: drawRect(0, 0, 10, 5) covers 11 columns and 6 rows, corners
		// filled twice.
		fillRect(x, y, w + 1, 1);
		fillRect(x, y + h, w + 1, 1);
		fillRect(x, y, 1, h + 1);
		fillRect(x + w, y, 1, h + 1);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		// Straight lines are filled as rectangles so both ends are included: (2, 3) to (5, 3)
		// fills 4 pixels.
		if (x1 == x2 || y1 == y2) {
			fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
			return;
		}
		Paint p = stroke();
		// The 0.5 offset puts the stroke on pixel centres, and drawPoint adds the end pixel that a
		// stroked line may leave out.
		canvas.drawLine(x1 + tx + 0.5f, y1 + ty + 0.5f, x2 + tx + 0.5f, y2 + ty + 0.5f, p);
		canvas.drawPoint(x2 + tx + 0.5f, y2 + ty + 0.5f, p);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		// Android takes corner radii, J2ME arc diameters, hence the halving.
		canvas.drawRoundRect(new RectF(x + tx + 0.5f, y + ty + 0.5f, x + tx + w + 0.5f, y + ty + h + 0.5f),
				arcW / 2f, arcH / 2f, stroke());
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		canvas.drawRoundRect(new RectF(x + tx, y + ty, x + tx + w, y + ty + h), arcW / 2f, arcH / 2f, fill());
	}

	// J2ME angles run counter-clockwise from 3 o'clock, android's clockwise.
	public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		// Negating both angles keeps the direction on android's y-down canvas: J2ME start 90, arc
		// 90 becomes -90, -90, from 12 o'clock round to 9 o'clock in both.
		canvas.drawArc(new RectF(x + tx + 0.5f, y + ty + 0.5f, x + tx + w + 0.5f, y + ty + h + 0.5f),
				-startAngle, -arcAngle, false, stroke());
	}

	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		// useCenter true draws a filled pie slice, as J2ME fillArc does.
		canvas.drawArc(new RectF(x + tx, y + ty, x + tx + w, y + ty + h), -startAngle, -arcAngle, true, fill());
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1 + tx, y1 + ty);
		path.lineTo(x2 + tx, y2 + ty);
		path.lineTo(x3 + tx, y3 + ty);
		path.close();
		canvas.drawPath(path, fill());
	}

	// Offset of the left (top) edge from the anchor point for a box of the given size.
	private static int dx(int anchor, int w) {
		// HCENTER is checked before RIGHT: a 30 px wide box with HCENTER moves 15 px left.
		if ((anchor & HCENTER) != 0)
			return -w / 2;
		if ((anchor & RIGHT) != 0)
			return -w;
		return 0;
	}

	private static int dy(int anchor, int h) {
		if ((anchor & VCENTER) != 0)
			return -h / 2;
		// BASELINE is treated like BOTTOM, so images and regions sit on the anchor point.
		if ((anchor & (BOTTOM | BASELINE)) != 0)
			return -h;
		return 0;
	}

	public void drawImage(Bitmap img, int x, int y, int anchor) {
		drawImage(img, (float) x, (float) y, anchor);
	}

	public void drawImage(Bitmap img, float x, float y, int anchor) {
		if (img == null)
			return;
		// A 40 by 20 image at (100, 50) with HCENTER | VCENTER has its corner at (80, 40).
		x += dx(anchor, img.getWidth());
		y += dy(anchor, img.getHeight());
		canvas.drawBitmap(img, x + tx, y + ty, bmpPaint);
	}

	public void drawRegion(Bitmap img, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest, int anchor) {
		drawRegion(img, xSrc, ySrc, w, h, transform, (float) xDest, (float) yDest, anchor);
	}

	public void drawRegion(Bitmap img, int xSrc, int ySrc, int w, int h, int transform, float xDest, float yDest, int anchor) {
		if (img == null)
			return;
		// Rotations by 90 or 270 degrees swap the size the anchor applies to.
		boolean swap = transform == TRANS_ROT90 || transform == TRANS_ROT270
				|| transform == TRANS_MIRROR_ROT90 || transform == TRANS_MIRROR_ROT270;
		int tw = swap ? h : w;
		int th = swap ? w : h;
		xDest += dx(anchor, tw);
		yDest += dy(anchor, th);
		// Maps a point (u, v) of the region to its place in the tw x th destination box.
		float[] m;
		switch (transform) {
		// Each row holds a, b, c, d, e, f with x' = a*u + b*v + c and y' = d*u + e*v + f. For
		// TRANS_ROT90, x' = h - v and y' = u, so corner (0, 0) goes to (h, 0) and (w, h) to (0,
		// w), filling an h by w box.
		case TRANS_ROT90: m = new float[] { 0, -1, h, 1, 0, 0 }; break;
		case TRANS_ROT180: m = new float[] { -1, 0, w, 0, -1, h }; break;
		case TRANS_ROT270: m = new float[] { 0, 1, 0, -1, 0, w }; break;
		case TRANS_MIRROR: m = new float[] { -1, 0, w, 0, 1, 0 }; break;
		case TRANS_MIRROR_ROT180: m = new float[] { 1, 0, 0, 0, -1, h }; break;
		case TRANS_MIRROR_ROT90: m = new float[] { 0, -1, h, -1, 0, w }; break;
		case TRANS_MIRROR_ROT270: m = new float[] { 0, 1, 0, 1, 0, 0 }; break;
		default: m = new float[] { 1, 0, 0, 0, 1, 0 }; break;
		}
		Matrix matrix = new Matrix();
		matrix.setValues(new float[] { m[0], m[1], m[2], m[3], m[4], m[5], 0, 0, 1 });
		// The save and restore keep the translate and the matrix from reaching later draws; the
		// clip set before stays in force.
		canvas.save();
		canvas.translate(xDest + tx, yDest + ty);
		canvas.concat(matrix);
		// The source rectangle cuts the region; it is drawn at 0, 0 in w by h before the matrix
		// moves it.
		canvas.drawBitmap(img, new Rect(xSrc, ySrc, xSrc + w, ySrc + h), new RectF(0, 0, w, h), bmpPaint);
		canvas.restore();
	}

	public void drawString(String s, int x, int y, int anchor, android.graphics.Paint p) {
		float left = x;
		if ((anchor & HCENTER) != 0)
			left -= p.measureText(s) / 2;
		else if ((anchor & RIGHT) != 0)
			left -= p.measureText(s);
		Paint.FontMetrics fm = p.getFontMetrics();
		// With no vertical flag, y is the top: ascent is negative, so the baseline lies |ascent|
		// below y. VCENTER puts the midpoint of ascent and descent on y.
		float base = y - fm.ascent;
		if ((anchor & BASELINE) != 0)
			base = y;
		else if ((anchor & BOTTOM) != 0)
			base = y - fm.descent;
		else if ((anchor & VCENTER) != 0)
			base = y - (fm.ascent + fm.descent) / 2;
		canvas.drawText(s, left + tx, base + ty, p);
	}
}
