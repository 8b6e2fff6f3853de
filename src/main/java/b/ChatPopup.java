/*
 * addChatPopup wraps the text, sizes the box to its widest line and files the bubble in a static
 * slot, in vEffect2, or in both. isShown and close read and clear those same slots and that list,
 * so a bubble stays visible only while one of them still holds it. update ends timed bubbles, and
 * paint lays the box out in screen space on every frame.
 */
package b;

import e.Npc;

import g.Char;
import g.GameScr;

import main.GameCanvas;

import not1.mGraphics;

import not2.MyVT;
import not2.mFont;

/**
 * A speech bubble: words over a character's head, or the server's own words (serverChatPopUp)
 * at the top of the screen when nobody says them. While GameCanvas.menu shows, an NPC's words go
 * with the menu (Char.chatPopup) and leave the input to it; otherwise they are currChatPopup,
 * which takes the input until a tap or a key closes it. A player's words take no input: they
 * show (from vEffect2) until their time is up.
 */
public class ChatPopup extends Effect2 {
	public static ChatPopup currChatPopup;
	public static ChatPopup serverChatPopUp;
	public static MyVT vEffect2Outside = new MyVT("vEffect2Outside");

	/**
	 * Wrap widths: the server's popup uses 220 and any character's bubble 150. PAD is taken off
	 * each side, so the text wraps at 210 or 140.
	 */
	static final int NPC_W = 150;
	static final int SERVER_W = 220;
	static final int PAD = 5;
	static final int TAIL = 6;

	public String[] says;
	public Char c;
	public int w;
	public int h;
	/**
	 * When the bubble closes by itself (System.currentTimeMillis()); 0 keeps it until closed.
	 */
	long endTime;

	/**
	 * Shows chat over c (over nobody when c is null: the server's popup) for howLong seconds, or
	 * until closed when howLong is 0 or less. Empty words show "..." (a choice was sent, the
	 * answer is awaited). New words of a character replace its old bubble.
	 */
	public static ChatPopup addChatPopup(String chat, int howLong, Char c) {
		ChatPopup cp = new ChatPopup();
		cp.c = c;
		cp.says = mFont.tahoma_7.splitFontArray(chat.length() == 0 ? "..." : chat, (c == null ? SERVER_W : NPC_W) - PAD * 2);
		int lineW = 0;
		for (int i = 0; i < cp.says.length; i++) {
			lineW = Math.max(lineW, mFont.tahoma_7.getWidth(cp.says[i]));
		}
		cp.w = lineW + PAD * 2;
		cp.h = cp.says.length * mFont.tahoma_7.getHeight() + PAD * 2;
		if (howLong > 0) {
			// 1000L makes the product a long, so a large howLong cannot overflow int.
			cp.endTime = System.currentTimeMillis() + howLong * 1000L;
		}
		// The server's popup lives only in its slot and never in vEffect2. A new one replaces the
		// old one, and the loop below never closes it.
		if (c == null) {
			serverChatPopUp = cp;
			return cp;
		}
		// Walks backward because close removes entry i from the list. Besides this character's old
		// bubble, it also closes any bubble that isShown no longer counts as shown.
		for (int i = vEffect2.size() - 1; i >= 0; i--) {
			Object e = vEffect2.elementAt(i);
			if (e instanceof ChatPopup && (((ChatPopup) e).c == c || !((ChatPopup) e).isShown())) {
				((ChatPopup) e).close();
			}
		}
		// Only an NPC's bubble takes a slot. A player's bubble depends on endTime alone, and with
		// howLong 0 it lasts until that player speaks again.
		if (c instanceof Npc) {
			if (GameCanvas.menu != null && GameCanvas.menu.showMenu) {
				Char.chatPopup = cp;
			} else {
				currChatPopup = cp;
			}
		}
		vEffect2.addElement(cp);
		return cp;
	}

	/**
	 * Shown while it is the server's popup, the current one or the menu's; a player's while its
	 * time lasts.
	 */
	boolean isShown() {
		if (this == serverChatPopUp || this == currChatPopup || this == Char.chatPopup) {
			return true;
		}
		return c != null && !(c instanceof Npc) && (endTime == 0 || System.currentTimeMillis() < endTime) && vEffect2.contains(this);
	}

	void close() {
		if (this == serverChatPopUp) {
			serverChatPopUp = null;
		}
		if (this == currChatPopup) {
			currChatPopup = null;
		}
		if (this == Char.chatPopup) {
			Char.chatPopup = null;
		}
		vEffect2.removeElement(this);
	}

	public void update() {
		if (endTime > 0 && System.currentTimeMillis() >= endTime) {
			close();
		}
	}

	/**
	 * Any key or a tap closes the bubble. The input is used up either way, so the screen behind
	 * does not act on it too.
	 */
	public void updateKey() {
		boolean key = GameCanvas.isPointerJustRelease;
		for (int i = 0; i < GameCanvas.keyPressed.length; i++) {
			key |= GameCanvas.keyPressed[i];
		}
		if (key) {
			close();
		}
		GameCanvas.clearAllPointerEvent();
		GameCanvas.clearKeyPressed();
		GameCanvas.clearKeyHold();
	}

	/**
	 * A light box with dark centred lines. Over an NPC it points at the NPC's name (the map is
	 * seen from GameScr.cmx, cmy) and stays on the screen.
	 */
	public void paint(mGraphics g) {
		if (!isShown()) {
			return;
		}
		// Drops whatever translation and clip the caller left, so the bubble is placed in canvas
		// pixels and is not shifted by the camera.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
		int x = (GameCanvas.w - w) / 2;
		int y = 20;
		int tipX = 0;
		int tipY = 0;
		if (c != null) {
			tipX = c.cx - GameScr.cmx;
			// The tip sits 17 pixels above one line of text above the character's top, which is cy
			// minus ch.
			tipY = c.cy - c.ch - mFont.tahoma_7.getHeight() - 17 - GameScr.cmy;
			// Centres the box on the tip but keeps it 2 pixels from each side. With canvas width
			// 320, w 100 and tipX 20, the left edge would be 20 - 50 = -30, so it is clamped to 2.
			x = Math.max(2, Math.min(tipX - w / 2, GameCanvas.w - w - 2));
			y = Math.max(2, tipY - TAIL - h);
		}
		g.setColor(0xffffff);
		g.fillRoundRect(x, y, w, h, 8, 8);
		// When the clamp at the top pushes the box down over the tip, tipY is no longer below the
		// box and no tail is drawn.
		if (c != null && tipY > y + h) {
			int bx = Math.max(x + 6, Math.min(tipX, x + w - 6));
			g.fillTriangle(bx - 4, y + h - 1, bx + 4, y + h - 1, tipX, tipY);
		}
		g.setColor(0x222222);
		g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
		for (int i = 0; i < says.length; i++) {
			mFont.tahoma_7.drawString(g, says[i], x + w / 2, y + PAD + i * mFont.tahoma_7.getHeight(), 2);
		}
	}
}
