/*
 * Wraps one Host and its own GameServer. Each helper drives the app and waits on game state before
 * returning, so callers can chain helpers without extra waits. Tests use menu, box and answer in
 * turn: open menu entries, fill the text box, then read the reply and dismiss it with OK.
 */
package com.blue.dragonball;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import e.Command;

import g.Panel;

import main.GameCanvas;

import not1.myEditText;

import server.GameServer;

/** What the panel, card, PIN and purchase tests do as a player: log in, use the game menu, type. */
class InGamePlayer {
	final GameServer server;
	final Host host;

	/** A stand-in with the player "ann" (character Hero01) in the game. */
	InGamePlayer() throws Exception {
		server = new GameServer(0);
		host = Host.inGame(server);
	}

	/** Opens the game menu by its soft key, then taps the entries so captioned. */
	void menu(String... captions) {
		host.key(android.view.KeyEvent.KEYCODE_SOFT_LEFT);
		for (String caption : captions) {
			host.until(() -> GameCanvas.menu.showMenu, "menu");
			host.waitMs(500);
			// The list object is remembered, so a submenu that replaces it counts as the menu
			// closing, just as hiding the menu does.
			Object items = GameCanvas.menu.menuItems;
			for (int i = 0; i < GameCanvas.menu.menuItems.size(); i++) {
				if (((Command) GameCanvas.menu.menuItems.elementAt(i)).caption.equals(caption)) {
					// Entries sit side by side menuW apart, and the tap lands 30 in from an
					// entry's left and top edges, so the third entry is tapped at menuX + 2 *
					// menuW + 30.
					host.tap(GameCanvas.menu.menuX + i * GameCanvas.menu.menuW + 30, GameCanvas.menu.menuY + 30);
				}
			}
			host.until(() -> !GameCanvas.menu.showMenu || GameCanvas.menu.menuItems != items, "menu closed");
			host.waitMs(200);
		}
	}

	/** Types into the Android text box (opened by a tap at x, y when given) and presses Done. */
	void box(int x, int y, String text) {
		// A negative x skips the tap, for a text box that is already open.
		if (x >= 0) {
			host.tap(x, y);
		}
		host.until(() -> myEditText.current != null, "text box");
		myEditText.current.setText(text);
		myEditText.current.onEditorAction(EditorInfo.IME_ACTION_DONE);
		host.waitMs(300);
	}

	/** The dialog's text once it says what ok accepts; then OK. */
	String answer(java.util.function.Predicate<String> ok) {
		// Waits for the message dialog to be current with matching text; the predicate lets
		// callers pass over an earlier message.
		host.until(() -> GameCanvas.currentDialog == GameCanvas.msgdlg && ok.test(String.join(" ", GameCanvas.msgdlg.info)), "answer");
		String s = String.join(" ", GameCanvas.msgdlg.info);
		// Center dismisses the dialog, so the next step starts without it.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		return s;
	}

	void stop() throws Exception {
		host.stop();
		server.stop();
	}
}
