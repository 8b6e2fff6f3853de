/*
 * Draws the shared screen furniture: the soft-key command bar, light dialog boxes, frames and the
 * input dialog. paintCmdBar passes each command with its slot index to paintCmd. paintCmd places
 * the command through mScreen, tests it against the held pointer and records the slot in
 * mScreen.keyTouch. paintPopUp and paintFrame fill a rectangle and share paintBorder for the
 * outline and corner images.
 */
package e;

import g.GameScr;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.mGraphics;

import not2.mFont;
import not2.mScreen;

/**
 * The common painter (GameCanvas.paintz): command bar buttons, popup boxes and frames, drawn as
 * plain fills with a dark border so dark text stays readable on them.
 */
public class Paint {
	/**
	 * Height of the tab under a menu. GameCanvas lowers it to 15 on screens 160 px tall or less.
	 */
	public static int hTab = 25;

	/**
	 * Shared in the package: Info and PopUp fill with COLOR_POPUP, and PopUp outlines with
	 * COLOR_BORDER.
	 */
	static final int COLOR_POPUP = 0xfff4d8;
	static final int COLOR_FRAME = 0xe8d0a0;
	static final int COLOR_BORDER = 0x6a3c14;
	static final int COLOR_BUTTON = 0xd8a860;
	static final int COLOR_BUTTON_FOCUS = 0xf4d080;
	static final int COLOR_BAR = 0x2a1a0a;

	public Paint() {
	}

	/**
	 * Draws each command that has a caption as a button at its x, y (commands never placed go to
	 * the bottom bar). The button held under the pointer is drawn focused.
	 */
	public void paintCmdBar(mGraphics g, Command left, Command center, Command right) {
		paintCmd(g, left, 0);
		paintCmd(g, center, 1);
		paintCmd(g, right, 2);
	}

	void paintCmd(mGraphics g, Command c, int i) {
		// setCmdPos runs for every slot, even an empty one, before c.x and c.y are read below.
		mScreen.setCmdPos(c, i);
		if (c == null || c.caption == null || c.caption.equals("")) {
			return;
		}
		int w = mScreen.cmdW;
		int h = mScreen.cmdH;
		// The hit box is one pixel short of the button on its right and bottom edges, matching the
		// drawn outline.
		boolean focus = GameCanvas.isPointerDown && GameCanvas.isPointer(c.x, c.y, w - 1, h - 1);
		if (focus) {
			// Records which slot (0 left, 1 centre, 2 right) the held pointer is on.
			mScreen.keyTouch = i;
		}
		Image img = focus ? GameScr.imgLbtnFocus : GameScr.imgLbtn;
		// Without the button image, the button is drawn as a rounded box with a border instead.
		if (img != null) {
			g.drawImage(img, c.x + w / 2, c.y + h / 2, mGraphics.VCENTER | mGraphics.HCENTER);
		} else {
			g.setColor(focus ? COLOR_BUTTON_FOCUS : COLOR_BUTTON);
			g.fillRoundRect(c.x, c.y, w, h, 6, 6);
			g.setColor(COLOR_BORDER);
			g.drawRoundRect(c.x, c.y, w - 1, h - 1, 6, 6);
		}
		// Centres the caption vertically: a 24 px button and a 10 px font put its top 7 px down.
		mFont.tahoma_7b_dark.drawString(g, c.caption, c.x + w / 2, c.y + (h - mFont.tahoma_7b_dark.getHeight()) / 2, 2);
	}

	/**
	 * A light box with a dark frame, for dialog text.
	 */
	public void paintPopUp(int x, int y, int w, int h, mGraphics g) {
		g.setColor(COLOR_POPUP);
		g.fillRect(x, y, w, h);
		paintBorder(x, y, w, h, g);
	}

	/**
	 * The dark strip of the bottom command bar behind a dialog's soft keys. Touch dialogs place
	 * their buttons themselves and get no strip.
	 */
	public void paintTabSoft(mGraphics g) {
		if (!GameCanvas.isTouch) {
			g.setColor(COLOR_BAR);
			// A strip one command height tall across the full width at the screen's bottom.
			g.fillRect(0, GameCanvas.h - mScreen.cmdH, GameCanvas.w, mScreen.cmdH);
		}
	}

	/**
	 * The input dialog box with its prompt lines centred from the top; the text field is drawn by
	 * the dialog below them.
	 */
	public void paintInputDlg(mGraphics g, int x, int y, int w, int h, String[] info) {
		paintPopUp(x, y, w, h, g);
		int lineH = mFont.tahoma_8b.getHeight();
		for (int i = 0; i < info.length; i++) {
			mFont.tahoma_8b.drawString(g, info[i], x + w / 2, y + 5 + i * lineH, 2);
		}
	}

	public void paintFrame(int x, int y, int w, int h, mGraphics g) {
		g.setColor(COLOR_FRAME);
		g.fillRect(x, y, w, h);
		paintBorder(x, y, w, h, g);
	}

	/**
	 * A 2 px dark border, with the border corner image (GameCanvas.imgBorder[0]) in each corner
	 * when it is loaded.
	 */
	void paintBorder(int x, int y, int w, int h, mGraphics g) {
		g.setColor(COLOR_BORDER);
		// Two nested outlines make the border 2 px wide; w - 1 and h - 1 keep the outer one inside
		// the w by h box.
		g.drawRect(x, y, w - 1, h - 1);
		g.drawRect(x + 1, y + 1, w - 3, h - 3);
		Image c = GameCanvas.imgBorder[0];
		if (c != null) {
			int cw = mGraphics.getImageWidth(c);
			int ch = mGraphics.getImageHeight(c);
			g.drawImage(c, x, y, 0);
			// Each corner image is set back by its own size, so it ends flush with the box's right
			// or bottom edge.
			g.drawImage(c, x + w - cw, y, 0);
			g.drawImage(c, x, y + h - ch, 0);
			g.drawImage(c, x + w - cw, y + h - ch, 0);
		}
	}
}
