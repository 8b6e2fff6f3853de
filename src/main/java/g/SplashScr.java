/*
 * First screen on the display: on its first update it records the start time and finishes setting
 * up the canvas, and once TIME_SPLASH ms have passed it calls GameCanvas.connect a single time.
 * isInit and isConnect make each of those steps run once, however many updates arrive. paint only
 * clears to white and centres imgSplash, which stays blank until loadSplashScr has loaded it.
 */
package g;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.mGraphics;
import not1.mSystem;

import not2.mScreen;

/**
 * The first screen. It finishes the canvas set-up, shows the splash for a moment and then
 * connects; Controller.onConnectOK moves on to the login screen, and a failure is handled by
 * mSystem.onConnectionFail.
 */
public class SplashScr extends mScreen {

	public static SplashScr instance;
	public static Image imgSplash;
	/**
	 * How long the splash shows before connecting, in ms.
	 */
	public static final int TIME_SPLASH = 1000;

	long timeStart;
	boolean isInit, isConnect;

	public SplashScr() {
		// Each new splash replaces the static reference, so instance is always the one built last.
		instance = this;
	}

	public static void loadSplashScr() {
		imgSplash = mSystem.loadImage("/mainImage/myTexture2dsplash.png");
	}

	@Override
	public void update() {
		if (!isInit) {
			isInit = true;
			timeStart = System.currentTimeMillis();
			GameCanvas.instance.initGameCanvas();
		}
		// The wait is timed from the first update, not from construction, so time spent before the
		// screen is shown does not shorten it.
		if (!isConnect && System.currentTimeMillis() - timeStart >= TIME_SPLASH) {
			isConnect = true;
			GameCanvas.connect();
		}
	}

	@Override
	public void paint(mGraphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, GameCanvas.w, GameCanvas.h);
		if (imgSplash != null) {
			g.drawImage(imgSplash, GameCanvas.hw, GameCanvas.hh, mGraphics.HCENTER | mGraphics.VCENTER);
		}
	}
}
