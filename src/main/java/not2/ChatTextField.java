/*
 * Runs one shared chat input popup, reached through gI(). It wraps a TField that collects the text
 * and two soft-key commands, one to send and one to delete. initChatTextField must run before
 * keyPressed or startChat, because both set the caption of the right command that it creates. Text
 * goes to the IChatable screen given to startChat through onChatFromMe, either from the OK command
 * or in update when the field returns from the native text box. Cancelling hides the popup, and
 * closeChat also hides and empties the chat fields held by GameCanvas.panel and panel2.
 */
package not2;

import com.blue.dragonball.MainActivity;

import e.Command;
import e.IActionListener;
import e.PopUp;
import e.mResources;

import g.IChatable;
import g.Res;

import main.GameCanvas;

import not1.mGraphics;
import not1.myEditText;

public class ChatTextField implements IActionListener {

	private static ChatTextField instance;
	public boolean isShow = false;
	public IChatable parentScreen;
	public TField tfChat;
	/**
	 * Time in milliseconds of the last send made through the OK command, so that it allows at most
	 * one send per second.
	 */
	long lastChatTime = 0;

	int x, y, w, h;

	public Command left, center, right;
	/**
	 * Recipient passed back unchanged to onChatFromMe with each message.
	 */
	public String to;

	public static String strChat = "Chat ";

	public ChatTextField() {
		tfChat = new TField();
		tfChat.name = "chat";
		tfChat.width = GameCanvas.w;
		tfChat.height = mScreen.ITEM_HEIGHT + 2;
		// Centres the field, and because its width equals GameCanvas.w this always gives x = 0.
		tfChat.x = GameCanvas.w / 2 - tfChat.width / 2;
		tfChat.isFocus = true;
		tfChat.setMaxTextLenght(40);
	}

	public void initChatTextField() {
		left = new Command(mResources.OK, this, 8000, null, 1, GameCanvas.h
				- mScreen.cmdH + 1);
		right = new Command(mResources.DELETE, this, 8001, null,
				GameCanvas.w - 70, GameCanvas.h - mScreen.cmdH + 1);
		center = null;
		// The popup frame is 10 pixels wider and taller than the field, centred horizontally and
		// lined up with the field's current y.
		this.w = tfChat.width + 10;
		this.h = tfChat.height + 10;
		x = GameCanvas.w / 2 - w / 2;
		y = tfChat.y;
		left.x = x;
		right.x = x + w - mScreen.cmdW;
		// On touch screens the two buttons sit side by side, 5 pixels either side of the centre
		// line and 30 pixels above the bottom, and the frame moves up and grows taller to hold
		// them.
		if (GameCanvas.isTouch) {
			tfChat.y -= 5;
			y -= 20;
			h += 30;
			left.x = GameCanvas.w / 2 - mScreen.cmdW - 5;
			right.x = GameCanvas.w / 2 + 5;
			left.y = GameCanvas.h - 30;
			right.y = GameCanvas.h - 30;
		}
	}

	public void keyPressed(int keyCode) {
		if (isShow)
			tfChat.keyPressed(keyCode);
		// This runs even while hidden: the right command reads Close while the field is empty and
		// Delete once it has text, so one key both erases and dismisses.
		if (tfChat.getText().equals("")) {
			right.caption = mResources.CLOSE;
		} else {
			right.caption = mResources.DELETE;
		}
	}

	public static ChatTextField gI() {
		if (instance == null) {
			instance = new ChatTextField();
		}
		return instance;
	}

	public void startChat(int firstCharacter, IChatable parentScreen, String to) {
		right.caption = mResources.CLOSE;
		this.to = to;
		// Feeds the key that opened chat into the field, and the popup shows only if that key
		// produced text and no dialog is open.
		tfChat.keyPressed(firstCharacter);
		if (!tfChat.getText().equals("") && GameCanvas.currentDialog == null) {
			this.parentScreen = parentScreen;
			isShow = true;
		}
	}

	public void startChat(IChatable parentScreen, String to) {
		right.caption = mResources.CLOSE;
		this.to = to;
		this.parentScreen = parentScreen;
		if (GameCanvas.currentDialog == null) {
			// Hides any other visible chat field, the shared instance and both panel fields, so
			// that only this one shows.
			if (gI().isShow == true) {
				gI().isShow = false;
			}
			if (GameCanvas.panel != null && GameCanvas.panel.chatTField != null
					&& GameCanvas.panel.chatTField.isShow == true) {
				GameCanvas.panel.chatTField.isShow = false;
			}
			if (GameCanvas.panel2 != null
					&& GameCanvas.panel2.chatTField != null
					&& GameCanvas.panel2.chatTField.isShow == true) {
				GameCanvas.panel2.chatTField.isShow = false;
			}
			this.isShow = true;
			// On touch screens input moves straight to the native text box, and its result is
			// picked up in update.
			if (GameCanvas.isTouch) {
				tfChat.doChangeToTextBox();
			}
		}
	}

	public void update() {
		if (isShow) {
			tfChat.update();
			// The field sets this flag when the user finishes in the text box, and clearing it
			// here sends the text once rather than again on every later frame.
			if (tfChat.justReturnFromTextBox == true) {
				tfChat.justReturnFromTextBox = false;
				parentScreen.onChatFromMe(tfChat.getText(), to);
				tfChat.setText("");
				right.caption = mResources.CLOSE;
			}
		}
	}

	public void close() {
		tfChat.setText("");
		isShow = false;
	}

	public void paint(mGraphics g) {
		if (isShow) {
			// The popup is drawn 12 pixels below y and 100 pixels taller than the frame height.
			PopUp.paintPopUp(g, x, y + 12, w, h + 100, -1, true);
			tfChat.paint(g);
		}
	}

	@Override
	public void perform(int idAction, Object p) {
		switch (idAction) {
		case 8000:
			Res.out("perform chat 1");
			if (parentScreen != null) {
				long now = System.currentTimeMillis();
				// Throttles sending: a second OK at now = lastChatTime + 400 is ignored and the
				// text stays in the field, while one at +1000 is sent.
				if (now - lastChatTime >= 1000) {
					lastChatTime = now;
					parentScreen.onChatFromMe(tfChat.getText(), to);
					tfChat.clearAllText();
					right.caption = mResources.CLOSE;
				}
			}
			break;
		case 8001:
			Res.out("perform chat 2");
			// Delete removes text through clear, and only when that leaves the field empty is the
			// popup hidden and the parent told to cancel.
			tfChat.clear();
			if (tfChat.getText().equals("")) {
				isShow = false;
				parentScreen.onCancelChat();
			}
			break;

		}
	}

	public void closeChat() {
		Res.out("hehe");
		// Acts only while the native edit text is visible, removing it before it resets the chat
		// fields.
		if (myEditText.isVisible) {
			myEditText.isVisible = false;
			MainActivity.instance.removeEditText();
			if (gI().isShow == true) {
				gI().isShow = false;
				gI().tfChat.setText("");
			}
			if (GameCanvas.panel != null
					&& GameCanvas.panel.chatTField != null) {
				GameCanvas.panel.chatTField.isShow = false;
				GameCanvas.panel.chatTField.tfChat.setText("");
			}
			if (GameCanvas.panel2 != null
					&& GameCanvas.panel2.chatTField != null) {
				GameCanvas.panel2.chatTField.isShow = false;
				GameCanvas.panel2.chatTField.tfChat.setText("");
			}
		}
	}
}
