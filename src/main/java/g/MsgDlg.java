/*
 * Modal text dialog: setInfo wraps the message and sizes the box, show or pleasewait make it
 * GameCanvas.currentDialog, and paint draws the box near the bottom with centred lines and a
 * spinner when isWait is set. The height is 80 px until the text reaches 5 lines.
 */
package g;

import e.Command;
import e.mResources;

import main.GameCanvas;

import not1.mGraphics;

import not2.LoginScr;
import not2.mFont;
import not2.mScreen;

public class MsgDlg extends Dialog {

	int h;

	public String[] info;
	public boolean isWait;

	/**
	 * Side margin: 10 on screens up to 176 px wide, 80 above 320, otherwise 35.
	 */
	private int padLeft = 35;

	public MsgDlg() {
		if (GameCanvas.w <= 176) {
			padLeft = 10;
		}
		if (GameCanvas.w > 320) {
			padLeft = 80;
		}
	}

	public void pleasewait() {
		this.setInfo(mResources.PLEASEWAIT, null, null, null);
		GameCanvas.currentDialog = this;
	}

	@Override
	public void show() {
		GameCanvas.currentDialog = this;
	}

	public void setInfo(String info) {
		// Wrap width is the screen minus both margins minus 20, e.g. 240 - 90 = 150 at the default
		// margin.
		this.info = mFont.tahoma_8b.splitFontArray(info, GameCanvas.w - (2 * padLeft + 20));
		h = 80;
		if (this.info.length >= 5)
			h = this.info.length * mFont.tahoma_8b.getHeight() + 20;
	}

	public void setInfo(String info, Command left, Command center, Command right) {
		this.info = mFont.tahoma_8b.splitFontArray(info, GameCanvas.w - (2 * padLeft + 20));
		this.left = left;
		this.center = center;
		this.right = right;
		h = 80;
		if (this.info.length >= 5)
			h = this.info.length * mFont.tahoma_8b.getHeight() + 20;
		// On touch screens the buttons sit 50 px above the bottom, around the centre.
		if (GameCanvas.isTouch) {
			if (left != null) {
				this.left.x = GameCanvas.w / 2 - mScreen.cmdW - 5;
				this.left.y = GameCanvas.h - 50;
			}
			if (right != null) {
				this.right.x = GameCanvas.w / 2 + 5;
				this.right.y = GameCanvas.h - 50;
			}
			if (center != null) {
				this.center.x = GameCanvas.w / 2 - 35;
				this.center.y = GameCanvas.h - 50;
			}
		}
		isWait = false;
	}

	@Override
	public void paint(mGraphics g) {
		g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
		// Nothing is drawn while LoginScr.isContinueToLogin is set, though the clip is already
		// reset.
		if (LoginScr.isContinueToLogin) {
			return;
		}

		int y = GameCanvas.h - h - 38;
		int w = GameCanvas.w - padLeft * 2;
		GameCanvas.paintz.paintPopUp(padLeft, y, w, h, g);
		// Centres the text block in the box; isWait moves it down 8 px to fit the spinner above.
		y = (h - this.info.length * mFont.tahoma_8b.getHeight()) / 2 + y - 2;
		if (isWait) {
			y += 8;
			GameCanvas.paintShukiren(GameCanvas.hw, y - 12, g);
		}
		for (int i = 0; i < this.info.length; i++) {
			mFont.tahoma_7b_dark.drawString(g, this.info[i], GameCanvas.hw, y, 2);
			y += mFont.tahoma_8b.getHeight();
		}
		super.paint(g);
	}

	@Override
	public void update() {
		super.update();
	}
}
