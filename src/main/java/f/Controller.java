package f;

import g.ServerListScreen;
import g.SplashScr;

import java.io.DataInputStream;

import main.GameCanvas;

import not1.mSystem;

import not2.LoginScr;

/**
 * The session's handler. Its callbacks run on the network threads.
 */
public class Controller {

	/**
	 * While set, the session holds each received message until it is cleared.
	 */
	public static boolean isStopReadMessage;
	/**
	 * Set while the game data is loading; a connection lost then asks for a restart.
	 */
	public static boolean isLoadingData;

	static Controller instance;

	public static Controller gI() {
		if (instance == null) {
			instance = new Controller();
		}
		return instance;
	}

	/**
	 * A connection made from the splash or from the server list goes on to the login screen. A
	 * reconnect from anywhere else keeps the screen it is on.
	 */
	public void onConnectOK() {
		if (GameCanvas.currentScreen == SplashScr.instance || ServerListScreen.isWait) {
			ServerListScreen.isWait = false;
			if (GameCanvas.loginScr == null) {
				GameCanvas.loginScr = new LoginScr();
			}
			GameCanvas.loginScr.switchToMe();
		}
	}

	public void onConnectionFail() {
		mSystem.onConnectionFail();
	}

	public void onDisconnected() {
		mSystem.onDisconnected();
	}

	/**
	 * One message from the server: its command and a stream over its payload. No command is
	 * handled yet, so every message is read past.
	 */
	public void onMessage(byte cmd, DataInputStream msg) {
	}
}
