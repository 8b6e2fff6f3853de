/*
 * Shows one shared status popup at the top of the screen. show stores the title, an optional
 * subtitle and a tick countdown, update lowers the countdown once per call and hides the popup at
 * zero, and paint draws the box. The showWait variants also set isLock, which makes paint draw a
 * spinner beside the title instead of the subtitle layout.
 */
package g;

import e.mResources;

import main.GameCanvas;

import not1.mGraphics;

import not2.mFont;

public class InfoDlg {
	private static String title;
	private static String subtitke;
	public static boolean isLock;
	public static boolean isShow;
	public static int delay;

	public static void show(String title, String subtitke, int delay) {
		if (title != null) {
			isShow = true;
			InfoDlg.title = title;
			InfoDlg.subtitke = subtitke;
			InfoDlg.delay = delay;
		}
	}

	public static void showWait() {
		show(mResources.PLEASEWAIT, null, 1000);
		isLock = true;
	}

	public static void showWait(String title) {
		show(title, null, 700);
		isLock = true;
	}

	public static void paint(mGraphics g) {
		// A locked popup is drawn only once delay is 4990 or less; showWait's starting values of
		// 1000 and 700 already meet this. An active game-screen alert hides the popup.
		if (isShow && (!isLock || delay <= 4990) && !GameScr.isPaintAlert) {
			int y = 10;
			GameCanvas.paintz.paintPopUp(GameCanvas.hw - 75, y, 150, 55, g);
			if (isLock) {
				GameCanvas.paintShukiren(GameCanvas.hw - mFont.tahoma_8b.getWidth(title) / 2 - 10, y + 28, g);
				mFont.tahoma_8b.drawString(g, title, GameCanvas.hw + 5, y + 21, 2);
			} else {
				if (subtitke != null) {
					mFont.tahoma_8b.drawString(g, title, GameCanvas.hw, y + 13, 2);
					mFont.tahoma_7_green2.drawString(g, subtitke, GameCanvas.hw, y + 30, 2);
				} else
					mFont.tahoma_8b.drawString(g, title, GameCanvas.hw, y + 21, 2);
			}
		}
	}

	public static void update() {
		if (delay > 0) {
			delay--;
			// Only a countdown that reaches zero here hides the popup; a delay of zero set by show
			// never expires by itself.
			if (delay == 0)
				hide();
		}
	}

	public static void hide() {
		title = "";
		subtitke = null;
		isLock = false;
		delay = 0;
		isShow = false;
	}

}
