/*
 * Provides a modal one-line text entry dialog. The constructor places a TField above the bottom
 * command bar, with smaller side padding on screens 176 pixels wide or less. show clears the
 * field, sets its input type, wraps the prompt text, and installs a Close command plus the
 * caller's confirm command before making itself the current dialog. paint, keyPress and update go
 * to the field first, then to Dialog.
 */
package g;

import e.Command;
import e.mResources;

import main.GameCanvas;

import not1.mGraphics;

import not2.TField;
import not2.mFont;
import not2.mScreen;

public class InputDlg extends Dialog {
	public TField tfInput;
	protected String[] info;

	int padLeft = 40;

	public InputDlg() {
		if (GameCanvas.w <= 176)
			padLeft = 10;
		tfInput = new TField();
		tfInput.x = padLeft + 10;
		tfInput.y = GameCanvas.h - mScreen.ITEM_HEIGHT - 43;
		tfInput.width = GameCanvas.w - (padLeft + 10) * 2;
		tfInput.height = mScreen.ITEM_HEIGHT + 2;
		tfInput.isFocus = true;
		// The right soft key is the field's own clear command.
		right = tfInput.cmdClear;
	}

	public void show(String info, Command ok, int type) {
		tfInput.setText("");
		tfInput.setIputType(type);
		// The prompt wraps to the dialog's inner width, which is the screen width minus padding on
		// both sides.
		this.info = mFont.tahoma_8b.splitFontArray(info, GameCanvas.w - padLeft * 2);
		left = new Command(mResources.CLOSE, GameCanvas.gI(), 8882, null);
		center = ok;
		show();
	}

	@Override
	public void paint(mGraphics g) {
		GameCanvas.paintz.paintInputDlg(g, padLeft, GameCanvas.h - 77 - mScreen.cmdH, GameCanvas.w
				- padLeft * 2, 69, info);
		tfInput.paint(g);
		super.paint(g);
	}

	@Override
	public void keyPress(int keyCode) {
		tfInput.keyPressed(keyCode);
		super.keyPress(keyCode);
	}

	@Override
	public void update() {
		tfInput.update();
		super.update();
	}

	@Override
	public void show() {
		GameCanvas.currentDialog = this;
	}

	public void hide() {
		GameCanvas.endDlg();
	}
}
