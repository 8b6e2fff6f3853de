/*
 * Each test gets one Host from start or inGame, which builds MainActivity with host and port
 * extras. It then plays the surface life cycle on the game canvas's FrameHolder, so TCanvas's own
 * thread starts drawing. Input goes in as Android events: keys and text to the activity, and
 * touches to the canvas at game coordinates times the zoom. Waiting is done by polling: waitMs
 * runs the main looper every 20 ms, until and waitUntil poll a condition or a screen name, and
 * ticks counts GameCanvas.gameTick so the loop sees each press. stop ends the loop and the network
 * session, and must run before the next start.
 */
package com.blue.dragonball;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import main.GameCanvas;
import main.GameMidlet;
import not1.TCanvas;
import not1.mGraphics;

import server.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/**
 * Does what Android does for the app: opens MainActivity with the server setting, creates the
 * surface, and passes taps, keys and text in. The game's own loop (TCanvas.GThread) runs the app.
 */
public class Host {
	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	/**
	 * The holder the game draws into; frame and screenshot read its last post.
	 */
	public FrameShadow.FrameHolder frames;

	public static Host start(String host, int port) {
		Host h = new Host();
		// Reset before the activity is built, because the field is static and an earlier run in
		// the same process may have set it.
		GameMidlet.isStartGame = false;
		Intent intent = new Intent().putExtra("host", host).putExtra("port", port);
		h.controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		h.activity = h.controller.get();
		GameCanvas canvas = GameMidlet.gameCanvas;
		FrameShadow shadow = Shadow.extract(canvas);
		h.frames = shadow.frames();
		// The holder must be sized before surfaceCreated, or lockCanvas returns null.
		h.frames.setSize(TCanvas.realWidth, TCanvas.realHeight);
		// The surface events are delivered by hand: each registered callback hears of creation,
		// then of the size.
		for (SurfaceHolder.Callback c : h.frames.getCallbacks()) {
			c.surfaceCreated(h.frames);
		}
		h.frames.emitSurfaceChanged(1, TCanvas.realWidth, TCanvas.realHeight);
		return h;
	}

	/** Starts the stand-in with the player ann (character Hero01) and the app logged in as ann. */
	public static Host inGame(GameServer server) throws Exception {
		server.start();
		server.addAccount("ann", "pw", "Hero01", 0, 64);
		Host host = start("127.0.0.1", server.port());
		host.login("ann", "pw");
		host.waitUntil("GameScr", 5000);
		return host;
	}

	/** Lets the game loop run for ms milliseconds, running what was posted to the main thread. */
	public void waitMs(long ms) {
		// The loop runs at least once, so waitMs(0) still runs the looper; the time slept can
		// exceed ms by up to about 20 ms.
		long end = System.currentTimeMillis() + ms;
		do {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Waits up to ms for the screen (as screen() names it); fails if it does not come. */
	public void waitUntil(String screen, long ms) {
		until(() -> screen().equals(screen), screen, ms);
	}

	/** Waits up to 8 s for ok; fails naming what did not come. */
	public void until(BooleanSupplier ok, String what) {
		until(ok, what, 8000);
	}

	void until(BooleanSupplier ok, String what, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!ok.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				// The message names both the missing condition and the current screen, for example
				// "no captcha; screen GameScr".
				throw new AssertionError("no " + what + "; screen " + screen());
			}
			waitMs(50);
		}
	}

	/** Types user and password into the login screen and logs in. */
	public void login(String user, String pass) {
		waitUntil("LoginScr", 5000);
		text(user);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		// the game loop moves the focus; a busy machine may take a while
		until(() -> GameCanvas.loginScr.tfPass.isFocus, "password field");
		text(pass);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
	}

	/** A tap at game coordinates (the screen's size over the zoom). */
	public void tap(int x, int y) {
		// Each half waits 80 ms and two game ticks, so the loop sees the press and the release in
		// separate updates.
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(80);
		ticks(2);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(80);
		ticks(2);
	}

	/** Lets the game loop run at least n more updates (up to 5 s), however busy the machine. */
	void ticks(int n) {
		long end = System.currentTimeMillis() + 5000;
		// Counts changes of gameTick rather than fixed time; after 5 s it returns without error
		// even if fewer than n ticks passed.
		int last = GameCanvas.gameTick;
		while (n > 0 && System.currentTimeMillis() < end) {
			waitMs(10);
			if (GameCanvas.gameTick != last) {
				last = GameCanvas.gameTick;
				n--;
			}
		}
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Touch coordinates are game pixels times zoomLevel: tap(100, 50) at zoom 2 reaches the
		// view at 200, 100.
		int z = mGraphics.zoomLevel;
		MotionEvent e = MotionEvent.obtain(now, now, action, x * z, y * z, 0);
		GameMidlet.gameCanvas.dispatchTouchEvent(e);
		e.recycle();
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		waitMs(80);
		ticks(2);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		waitMs(40);
		ticks(2);
	}

	public void text(String s) {
		// The virtual keyboard map turns the characters into key down and up events; a down is
		// followed by the longer pause.
		for (KeyEvent e : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(s.toCharArray())) {
			activity.dispatchKeyEvent(e);
			waitMs(e.getAction() == KeyEvent.ACTION_DOWN ? 60 : 30);
		}
	}

	public String screen() {
		Object s = GameCanvas.currentScreen;
		// Gives names like "GameScr + MsgDlg" when a dialog is open, the form that waitUntil
		// compares against.
		String name = s == null ? "none" : s.getClass().getSimpleName();
		if (GameCanvas.currentDialog != null) {
			name += " + " + GameCanvas.currentDialog.getClass().getSimpleName();
		}
		return name;
	}

	public boolean ended() {
		return activity.isFinishing();
	}

	public Bitmap frame() {
		return frames.lastFrame();
	}

	public void screenshot(File file) throws Exception {
		// Creates the parent folders first; the frame written is the last one posted.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Ends the game loop and the session so the next start begins afresh. */
	public void stop() {
		// Clears the loop's running flag, waits up to 2 s for the thread to end, then closes the
		// session.
		GameMidlet.gameCanvas.thread.setRunning(false);
		try {
			GameMidlet.gameCanvas.thread.join(2000);
		} catch (InterruptedException e) {
		}
		not1.Session_ME.gI().close();
	}
}
