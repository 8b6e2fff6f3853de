/*
 * Gives every screen its three soft-key commands and the shared layout of the bottom bar. initPos
 * works out the bar positions once the canvas size is known. updateKey places any unplaced command
 * and then runs the first one whose key or tap matches. paint resets the translation and clip and
 * hands the commands to GameCanvas.paintz. Screens override update, keyPress, updateKey and paint
 * and call super to keep the soft keys and the bar.
 */
package not2;

import e.Command;

import main.GameCanvas;

import not1.mGraphics;

/**
 * Base of every screen. left, center and right are its soft keys: key slot 12, 5 and 13 or a tap
 * released on the command's button runs the command. A command never placed (x and y both 0)
 * takes its place on the bottom command bar.
 */
public class mScreen {
	public static int ITEM_HEIGHT;
	/**
	 * Height of the command bar and of a soft key button. GameCanvas lowers it to 17 on screens
	 * 160 px tall or less.
	 */
	public static int cmdH = 22;
	/**
	 * Width of a soft key button: callers put a right button 68 px left of an edge.
	 */
	public static int cmdW = 68;
	/**
	 * The soft key held under the pointer (0 left, 1 center, 2 right), -1 for none. Set while
	 * painting the bar, cleared when the pointer is released.
	 */
	public static int keyTouch = -1;
	/**
	 * Bar positions from initPos: x of the left, center and right button, and their y.
	 */
	public static int[] xCmd = new int[3];
	public static int yCmd;
	public Command left, center, right;

	/**
	 * Left button at x 1, center in the middle, right 2 px from the right edge, all on the bottom
	 * bar. On a 240x320 screen: 1, 86 and 170, at y 299.
	 */
	public static void initPos() {
		xCmd[0] = 1;
		xCmd[1] = (GameCanvas.w - cmdW) / 2;
		xCmd[2] = GameCanvas.w - cmdW - 2;
		// The bar's y is 1 px below h less cmdH: 299 on a 320 px tall screen.
		yCmd = GameCanvas.h - cmdH + 1;
	}

	/**
	 * Puts a command that was never placed on bar slot i (0 left, 1 center, 2 right). Nothing is
	 * placed before initPos has run.
	 */
	public static void setCmdPos(Command c, int i) {
		// yCmd above 0 shows that initPos has run. A command with a non-zero x or y keeps its own
		// place, as LoginScr's touch buttons do.
		if (c != null && c.x == 0 && c.y == 0 && yCmd > 0) {
			c.x = xCmd[i];
			c.y = yCmd;
		}
	}

	/**
	 * True in the tick the pointer is released on c's button. A command without a caption has no
	 * button (it is not drawn), so only its key runs it.
	 */
	public static boolean getCmdPointerLast(Command c) {
		if (c == null || c.caption == null || c.caption.equals("") || !GameCanvas.isPointerJustRelease) {
			return false;
		}
		// The hit area is the button size less 1 px in each direction.
		return GameCanvas.isPointer(c.x, c.y, cmdW - 1, cmdH - 1);
	}

	public void switchToMe() {
		// Keys still pressed or held from the last screen are cleared so they do not act on this
		// one.
		GameCanvas.clearKeyPressed();
		GameCanvas.clearKeyHold();
		keyTouch = -1;
		GameCanvas.currentScreen = this;
	}

	public void update() {
	}

	/**
	 * GameCanvas sets the key slots itself after this call; screens that take typed keys override
	 * it.
	 */
	public void keyPress(int keyCode) {
	}

	/**
	 * Runs at most one soft key per tick: left, then center, then right. The keys and the release
	 * are cleared before the command runs, so one press acts once.
	 */
	public void updateKey() {
		setCmdPos(left, 0);
		setCmdPos(center, 1);
		setCmdPos(right, 2);
		if (left != null && (GameCanvas.keyPressed[12] || getCmdPointerLast(left))) {
			doCmd(left);
		} else if (center != null && (GameCanvas.keyPressed[5] || getCmdPointerLast(center))) {
			doCmd(center);
		} else if (right != null && (GameCanvas.keyPressed[13] || getCmdPointerLast(right))) {
			doCmd(right);
		}
	}

	private static void doCmd(Command c) {
		GameCanvas.clearKeyPressed();
		GameCanvas.clearKeyHold();
		GameCanvas.isPointerClick = false;
		keyTouch = -1;
		c.performAction();
	}

	/**
	 * The command bar is drawn in screen coordinates, whatever the screen left behind.
	 */
	public void paint(mGraphics g) {
		// Undoes the current translation, whatever it is.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
		GameCanvas.paintz.paintCmdBar(g, left, center, right);
	}
}
