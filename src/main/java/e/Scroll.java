/*
 * Tracks a vertical scroll over a grid of equal rows and turns taps into a selected index.
 * setStyle must run first: it sets the box and sizes and works out cmyLim, the largest scroll.
 * updateKey follows the pointer each frame, moveTo aims at a row, and updatecm eases cmy toward
 * cmtoY.
 */
package e;

import main.GameCanvas;

/**
 * A scrolling list of equal rows in a box (xPos, yPos, width, height). cmy is how far the list is
 * scrolled, eased toward cmtoY by updatecm. selectedItem is the list's current row: a tap on a
 * row or moveTo to it makes it current; -1 until then.
 */
public class Scroll {
	public int cmy;
	public int cmtoY;
	public int cmvy;
	public int cmdy;
	public int cmyLim;
	public int selectedItem = -1;
	public int ITEM_SIZE;
	public int nItem;
	public int nItemPerLine = 1;
	public int xPos, yPos, width, height;
	public boolean styleUPDOWN;
	boolean pointerIsDowning, isDragged;
	int pyStart, cmyStart;

	public Scroll() {
	}

	/**
	 * nItem rows of ITEM_SIZE pixels (nItemPerLine to a row) shown in the box. cmyLim is the
	 * height of the rows beyond the box: 7 rows of 24 in a box of 120 give 48.
	 */
	public void setStyle(int nItem, int ITEM_SIZE, int xPos, int yPos, int width, int height, boolean styleUPDOWN,
			int nItemPerLine) {
		this.nItem = nItem;
		this.ITEM_SIZE = ITEM_SIZE;
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = width;
		this.height = height;
		this.styleUPDOWN = styleUPDOWN;
		this.nItemPerLine = nItemPerLine < 1 ? 1 : nItemPerLine;
		// Rows are rounded up: 7 items at 2 to a row take (7 + 1) / 2 = 4 rows.
		int lines = (nItem + this.nItemPerLine - 1) / this.nItemPerLine;
		cmyLim = lines * ITEM_SIZE - height;
		if (cmyLim < 0) {
			cmyLim = 0;
		}
		cmy = cmtoY = 0;
		selectedItem = -1;
	}

	/** Eases cmy toward cmtoY: a quarter of the gap per call, snapping when within 1 px. */
	public void updatecm() {
		if (cmy != cmtoY) {
			// The gap times 4 over 16 moves cmy a quarter of the gap, and the lost fraction is
			// kept in cmdy's low 4 bits for the next call: a gap of 40 moves 10.
			cmvy = (cmtoY - cmy) << 2;
			cmdy += cmvy;
			cmy += cmdy >> 4;
			cmdy = cmdy & 15;
			if (Math.abs(cmtoY - cmy) <= 1) {
				cmy = cmtoY;
			}
		}
	}

	/**
	 * Touch: a drag that starts in the box scrolls the list with the pointer (within 0..cmyLim);
	 * a release that did not drag (moved under 6 px) makes the row under it current.
	 */
	public void updateKey() {
		if (GameCanvas.isPointerDown) {
			if (!pointerIsDowning) {
				if (GameCanvas.isPointer(xPos, yPos, width, height)) {
					pointerIsDowning = true;
					isDragged = false;
					pyStart = GameCanvas.py;
					cmyStart = cmy;
				}
			} else {
				int dy = GameCanvas.py - pyStart;
				// A move of 6 px or more either way makes this press a drag for the rest of it.
				if (Math.abs(dy) >= 6) {
					isDragged = true;
				}
				if (isDragged) {
					// During a drag, cmy jumps to the pointer with no easing.
					cmtoY = limit(cmyStart - dy);
					cmy = cmtoY;
				}
			}
		}
		if (GameCanvas.isPointerJustRelease && pointerIsDowning) {
			pointerIsDowning = false;
			if (!isDragged && GameCanvas.isPointer(xPos, yPos, width, height)) {
				// With a box 120 wide, 3 to a row, 24 px rows and cmy 48, a point 50 px in and 30
				// px down hits row 78 / 24 = 3 and column 150 / 120 = 1, so index 10, kept only if
				// below nItem.
				int line = (GameCanvas.py - yPos + cmy) / ITEM_SIZE;
				int col = (GameCanvas.px - xPos) * nItemPerLine / width;
				int i = line * nItemPerLine + col;
				if (i >= 0 && i < nItem) {
					selectedItem = i;
				}
			}
		}
	}

	/**
	 * Makes the row at position to (row * ITEM_SIZE) current and scrolls so that it is in the
	 * middle of the box, as far as the list allows.
	 */
	public void moveTo(int to) {
		if (ITEM_SIZE > 0) {
			selectedItem = to / ITEM_SIZE * nItemPerLine;
		}
		// Lifts the target by half of what the box shows beyond one row, so that row sits mid-box
		// before limit clamps it.
		cmtoY = limit(to - (height - ITEM_SIZE) / 2);
	}

	int limit(int y) {
		if (y < 0) {
			return 0;
		}
		return y > cmyLim ? cmyLim : y;
	}
}
