/*
 * Shows a card top-up form over the still-running game scene: a wrapped prompt, a serial field, a
 * code field, and close and submit commands. The constructor sizes the box from the number of
 * prompt lines, updateKey moves focus between the fields, and perform handles close (1) or
 * validates and sends the card data (2). One shared instance comes from gI, and clearScreen drops
 * it so the next gI builds empty fields.
 */
package g;

import e.Command;
import e.IActionListener;
import e.PopUp;
import e.mResources;

import f.Service;

import main.GameCanvas;

import not1.mGraphics;

import not2.TField;
import not2.mFont;
import not2.mScreen;

public class MoneyCharge extends mScreen implements IActionListener {
	int focus;
	/**
	 * Screen width minus 20, capped at 320 by the constructor.
	 */
	private int w = GameCanvas.w - 20;
	String[] strPaint;
	private int x = 0;
	private int y = 0;
	private int h = 0;
	public TField tfSerial;
	public TField tfCode;

	public MoneyCharge() {
		if (w > 320) {
			w = 320;
		}
		strPaint = mFont.tahoma_7b_green2.splitFontArray(mResources.pay_card, w - 20);
		x = (GameCanvas.w - w) >> 1;
		// Each extra prompt line adds 20 px and moves the box up, e.g. 3 lines give y = h - 190
		// and a height of 150.
		y = GameCanvas.h - 150 - (strPaint.length - 1) * 20;
		h = (strPaint.length - 1) * 20 + 110;
		tfSerial = new TField();
		tfSerial.name = mResources.SERI_NUM;
		tfSerial.x = x + 10;
		tfSerial.y = y + 35 + (strPaint.length - 1) * 20;
		tfSerial.width = w - 20;
		tfSerial.height = ITEM_HEIGHT + 2;
		if (GameCanvas.isTouch) {
			tfSerial.isFocus = false;
		} else {
			tfSerial.isFocus = true;
		}
		tfSerial.setIputType(0);
		// Without touch, the right soft key clears the focused field, and updateKey swaps it when
		// focus moves.
		if (!GameCanvas.isTouch) {
			right = tfSerial.cmdClear;
		}

		tfCode = new TField();
		tfCode.name = mResources.CARD_CODE;
		tfCode.x = x + 10;
		tfCode.y = tfSerial.y + 35;
		tfCode.width = w - 20;
		tfCode.height = ITEM_HEIGHT + 2;
		tfCode.isFocus = false;
		tfCode.setIputType(0);

		left = new Command(mResources.CLOSE, this, 1, null);
		center = new Command(mResources.pay_card2, this, 2, null);
		// On touch screens both buttons sit 5 px below the box, either side of centre.
		if (GameCanvas.isTouch) {
			center.x = GameCanvas.w / 2 + 18;
			left.x = GameCanvas.w / 2 - 85;
			left.y = y + h + 5;
			center.y = y + h + 5;
		}
	}

	@Override
	public void switchToMe() {
		focus = 0;
		super.switchToMe();
	}

	@Override
	public void paint(mGraphics g) {
		GameScr.gI().paint(g);
		PopUp.paintPopUp(g, x, y, w, h, -1, true);
		for (int i = 0; i < strPaint.length; i++) {
			mFont.tahoma_7b_green2.drawString(g, strPaint[i], GameCanvas.w / 2, i * 20 + (y + 15), 2);
		}

		tfSerial.paint(g);
		tfCode.paint(g);

		super.paint(g);
	}

	@Override
	public void update() {
		// The game scene keeps updating and painting behind the form.
		GameScr.gI().update();
		tfSerial.update();
		tfCode.update();
	}

	@Override
	public void keyPress(int keyCode) {

		// Keys go only to the focused field.
		if (tfSerial.isFocus) {
			tfSerial.keyPressed(keyCode);
		} else {
			if (tfCode.isFocus) {
				tfCode.keyPressed(keyCode);
			}
		}
		super.keyPress(keyCode);
	}

	@Override
	public void updateKey() {
		if (GameCanvas.keyPressed[2]) {
			focus--;
			if (focus < 0) {
				focus = 1;
			}
		} else if (GameCanvas.keyPressed[8]) {
			focus++;
			if (focus > 1) {
				focus = 1;
			}
		}
		if (GameCanvas.keyPressed[2] || GameCanvas.keyPressed[8]) {
			GameCanvas.clearKeyPressed();
			// focus 0 is the serial field and 1 the code field; the flags and soft key change only
			// after a key 2 or 8 press.
			if (focus == 1) {
				tfSerial.isFocus = false;
				tfCode.isFocus = true;
				if (!GameCanvas.isTouch) {
					right = tfCode.cmdClear;
				}
			} else if (focus == 0) {
				tfSerial.isFocus = true;
				tfCode.isFocus = false;
				if (!GameCanvas.isTouch) {
					right = tfSerial.cmdClear;
				}
			} else {
				tfSerial.isFocus = false;
				tfCode.isFocus = false;
			}
		}

		if (GameCanvas.isPointerJustRelease) {
			if (GameCanvas.isPointerHoldIn(tfSerial.x, tfSerial.y, tfSerial.width, tfSerial.height)) {
				focus = 0;
			} else if (GameCanvas.isPointerHoldIn(tfCode.x, tfCode.y, tfCode.width, tfCode.height)) {
				focus = 1;
			}
		}

		super.updateKey();
		GameCanvas.clearKeyPressed();
	}

	public void clearScreen() {
		// The next gI call builds a new screen with empty fields.
		instance = null;
	}

	@Override
	public void perform(int idAction, Object p) {
		if (idAction == 1) {
			GameScr.instance.switchToMe();
			clearScreen();
		}
		if (idAction == 2) {
			// Each field must be non-null and non-empty; a blank one shows a dialog and keeps the
			// form open.
			if (tfSerial.getText() == null || tfSerial.getText().equals("")) {
				GameCanvas.startOKDlg(mResources.serial_blank);
				return;
			}
			if (tfCode.getText() == null || tfCode.getText().equals("")) {
				GameCanvas.startOKDlg(mResources.card_code_blank);
				return;
			}
			Service.gI().sendCardInfo(tfSerial.getText(), tfCode.getText());
			GameScr.instance.switchToMe();
			clearScreen();
		}
	}

	public static MoneyCharge gI() {
		if (instance == null) {
			instance = new MoneyCharge();
		}
		return instance;
	}

	public static MoneyCharge instance;
}
