/*
 * Keeps the static list vPopups of small boxes placed at map coordinates, and draws and hit-tests
 * them against the camera GameScr.cmx, GameScr.cmy. updateXYWH sizes each box from its lines.
 * paintAll draws every box, and updateAll gives a finished tap to the topmost box that has a
 * command. init empties the list.
 */
package e;

import b.ChatPopup;

import g.GameScr;

import main.GameCanvas;

import not1.mGraphics;

import not2.MyVT;
import not2.mFont;

/**
 * A small text box over the map (the pea tree's count and timer). x, y, w, h is its box; it
 * stands centred on, and just above, the point given to updateXYWH. command is what a tap on it
 * runs.
 */
public class PopUp {
	public static MyVT vPopups = new MyVT("vPopups");

	public int x, y, w, h;
	public String[] says;
	public Command command;
	/**
	 * False keeps the box from being drawn and from taking taps.
	 */
	public boolean isPaint = true;

	public PopUp(String say, int x, int y) {
		updateXYWH(new String[] { say }, x, y);
	}

	@SuppressWarnings("unchecked")
	public static void addPopUp(PopUp p) {
		vPopups.addElement(p);
	}

	/**
	 * Draws each popup at its map point, so it moves with the camera, whatever translation the
	 * caller has left.
	 */
	public static void paintAll(mGraphics g) {
		int tx = g.getTranslateX();
		int ty = g.getTranslateY();
		// Cancels whatever translation is set and shifts by the camera, so the map coordinates
		// drawn in the loop land on screen.
		g.translate(-tx - GameScr.cmx, -ty - GameScr.cmy);
		for (int i = 0; i < vPopups.size(); i++) {
			((PopUp) vPopups.elementAt(i)).paint(g);
		}
		// Puts back the translation the caller had.
		g.translate(tx + GameScr.cmx, ty + GameScr.cmy);
	}

	/**
	 * A tap (its release, not a drag) on a shown popup that has a command runs the command and is
	 * used up, so nothing under the popup gets it. A menu, a dialog or an NPC's words over the
	 * game keep the taps to themselves.
	 */
	public static void updateAll() {
		if (!GameCanvas.isPointerJustRelease || !GameCanvas.isPointerClick || GameCanvas.menu.showMenu
				|| GameCanvas.currentDialog != null || ChatPopup.currChatPopup != null) {
			return;
		}
		// Walks from the last popup down, so the one drawn last, on top, wins a tap over any box
		// under it.
		for (int i = vPopups.size() - 1; i >= 0; i--) {
			PopUp p = (PopUp) vPopups.elementAt(i);
			if (p.isPaint && p.command != null
					&& GameCanvas.isPointerHoldIn(p.x - GameScr.cmx, p.y - GameScr.cmy, p.w, p.h)) {
				// Clears the pointer before the command runs, so the same tap reaches nothing else
				// this frame.
				GameCanvas.clearAllPointerEvent();
				p.command.performAction();
				return;
			}
		}
	}

	/**
	 * Empties the list of popups.
	 */
	public static void init() {
		vPopups.removeAllElements();
	}

	/**
	 * A filled box. color -1 takes the popup's own light colour. A button box (one a tap acts on,
	 * or a panel with buttons) gets a 2 px frame, a plain box a 1 px one.
	 */
	public static void paintPopUp(mGraphics g, int x, int y, int w, int h, int color, boolean isButton) {
		g.setColor(color == -1 ? Paint.COLOR_POPUP : color);
		g.fillRoundRect(x, y, w, h, 8, 8);
		g.setColor(Paint.COLOR_BORDER);
		g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
		if (isButton) {
			g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 8, 8);
		}
	}

	public void paint(mGraphics g) {
		if (!isPaint) {
			return;
		}
		paintPopUp(g, x, y, w, h, -1, true);
		int lineH = mFont.tahoma_7b_dark.getHeight();
		for (int i = 0; i < says.length; i++) {
			mFont.tahoma_7b_dark.drawString(g, says[i], x + w / 2, y + 4 + i * lineH, 2);
		}
	}

	/**
	 * Takes the lines and sizes the box to the widest one plus 10 px on each side and 4 px above
	 * and below the lines; x, y is the bottom centre of the box.
	 */
	public void updateXYWH(String[] says, int x, int y) {
		this.says = says;
		int maxW = 0;
		for (int i = 0; i < says.length; i++) {
			int sw = mFont.tahoma_7b_dark.getWidth(says[i]);
			if (sw > maxW) {
				maxW = sw;
			}
		}
		// A widest line of 60 px and one line of 10 px give w 80 and h 18, so the box spans x - 40
		// to x + 40 and ends at y.
		w = maxW + 20;
		h = says.length * mFont.tahoma_7b_dark.getHeight() + 8;
		this.x = x - w / 2;
		this.y = y - h;
	}
}
