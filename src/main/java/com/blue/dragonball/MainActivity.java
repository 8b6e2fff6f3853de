/*
 * onCreate sets the static instance and asset manager, applies server overrides from the launch
 * intent, and starts billing before the game, so the game begins with any override already in
 * place. Key events pass through gameKey to the game canvas, while Back always goes to
 * GameCanvas.checkBackButton. onDestroy stops billing before the activity is torn down.
 */
package com.blue.dragonball;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import g.ServerListScreen;

import java.util.Arrays;

import main.GameCanvas;
import main.GameMidlet;

import not1.myEditText;

import not3.AndroidInappBilling;


/**
 * The Android host of the MIDlet: it keeps the assets, starts the game and hands the keys on.
 */
public class MainActivity extends Activity {

	public static MainActivity instance;
	public static AssetManager asset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		asset = getAssets();
		applyServerSetting(getIntent());
		AndroidInappBilling.instance().initService(this);
		// A failure to start is only printed, so the activity stays open.
		try {
			new GameMidlet().startApp();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The extras "host" and "port" point the game at another server: the host replaces the
	 * default address and every entry of the server list.
	 */
	static void applyServerSetting(Intent intent) {
		String host = intent.getStringExtra("host");
		if (host != null) {
			GameMidlet.IP = host;
			// Arrays.fill needs ServerListScreen.address to exist already, and it points every
			// entry at the one host.
			Arrays.fill(ServerListScreen.address, host);
		}
		// A missing or non-positive port keeps the default.
		int port = intent.getIntExtra("port", 0);
		if (port > 0) {
			GameMidlet.PORT = port;
		}
	}

	@Override
	protected void onDestroy() {
		AndroidInappBilling.instance().stopService(this);
		super.onDestroy();
	}

	public void setView(View view) {
		setContentView(view);
		view.requestFocus();
	}

	/** Ad service stand-in: no ad network is reached, so no ad ever completes. */
	public void checkAdComlete() {
	}

	public void removeEditText() {
		myEditText.removeCurrent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameCanvas.checkBackButton();
			// Back is always consumed, so the system never closes the activity from it.
			return true;
		}
		int key = gameKey(keyCode, event);
		// A key that maps to 0, or one that arrives before the canvas exists, gets Android's
		// default handling.
		if (key == 0 || GameMidlet.gameCanvas == null) {
			return super.onKeyDown(keyCode, event);
		}
		GameMidlet.gameCanvas.keyPressed(key);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int key = gameKey(keyCode, event);
		if (key == 0 || GameMidlet.gameCanvas == null) {
			return super.onKeyUp(keyCode, event);
		}
		GameMidlet.gameCanvas.keyReleased(key);
		return true;
	}

	/** Android key codes to the game's: arrows -1..-4, fire -5, soft keys -6/-7, else the character. */
	static int gameKey(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return -5;
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SOFT_LEFT:
			return -6;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return -7;
		// Delete and Enter become the character codes for backspace and line feed.
		case KeyEvent.KEYCODE_DEL:
			return 8;
		case KeyEvent.KEYCODE_ENTER:
			return 10;
		}
		// getUnicodeChar gives 0 for a key with no character, and the callers then pass that key
		// on to Android.
		return event.getUnicodeChar();
	}
}
