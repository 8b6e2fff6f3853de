/*
 * Holds one line of text and edits it in two ways. keyPressed adds or deletes characters from the
 * codes the game passes. doChangeToTextBox hands the text to a myEditText on the UI thread, and
 * Done or Enter there sends it back through returnFromTextBox. boxOwner and myEditText.isVisible
 * are set together, so only one box exists. paint draws the frame, the text (stars for a
 * password), a grey caption when the field is empty, and a caret that blinks with caretTick.
 */
package not2;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blue.dragonball.MainActivity;

import e.Command;
import e.IActionListener;
import e.mResources;

import main.GameCanvas;

import not1.mGraphics;
import not1.myEditText;

/**
 * The game's one-line text field. Keys type into it (GameCanvas passes ASCII codes); on a touch
 * device a tap opens the Android text box instead, whose text comes back when Done is pressed.
 */
public class TField implements IActionListener {

	public static final int INPUT_TYPE_ANY = 0;
	public static final int INPUT_TYPE_NUMERIC = 1;
	public static final int INPUT_TYPE_PASSWORD = 2;

	/** The field whose text the Android text box on screen belongs to. */
	static TField boxOwner;

	public int x;
	public int y;
	public int width;
	public int height;
	public boolean isFocus;
	public String name;
	public Command cmdClear;
	/**
	 * Set when text comes back from the Android box; nothing in this class clears it.
	 */
	public boolean justReturnFromTextBox;

	String text = "";
	int inputType = INPUT_TYPE_ANY;
	/**
	 * The limit used both by keyPressed and by the box's LengthFilter.
	 */
	int maxTextLength = 500;
	int caretTick;

	public TField() {
		cmdClear = new Command(mResources.DELETE, this, 1, null);
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	public void setIputType(int type) {
		inputType = type;
	}

	public void setMaxTextLenght(int max) {
		maxTextLength = max;
	}

	/**
	 * Backspace (8) deletes the last character. A printable ASCII code (32 to 126) is added while
	 * the text is shorter than the limit; a numeric field takes digits only. Other codes (soft
	 * keys, arrows, enter) change nothing.
	 */
	public void keyPressed(int key) {
		if (key == 8) {
			clear();
			return;
		}
		if (key < 32 || key > 126) {
			return;
		}
		if (inputType == INPUT_TYPE_NUMERIC && (key < '0' || key > '9')) {
			return;
		}
		if (text.length() >= maxTextLength) {
			return;
		}
		text = text + (char) key;
		// Typing restarts the blink, so the caret shows at once.
		caretTick = 0;
	}

	/** Deletes the last character. */
	public void clear() {
		if (text.length() > 0) {
			text = text.substring(0, text.length() - 1);
		}
		caretTick = 0;
	}

	public void clearAllText() {
		text = "";
	}

	@Override
	public void perform(int idAction, Object p) {
		// cmdClear is the only command this field makes.
		clear();
	}

	/**
	 * Blinks the caret. A tap released inside the field focuses it, and on a touch device opens the
	 * Android text box.
	 */
	public void update() {
		// caretTick runs from 0 to 20 and wraps. The caret shows while it is below 10, that is 10
		// of every 21 ticks.
		caretTick++;
		if (caretTick > 20) {
			caretTick = 0;
		}
		if (GameCanvas.isPointerJustRelease && GameCanvas.isPointerHoldIn(x, y, width, height)) {
			isFocus = true;
			if (GameCanvas.isTouch) {
				doChangeToTextBox();
			}
		}
	}

	String shownText() {
		if (inputType != INPUT_TYPE_PASSWORD) {
			return text;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			sb.append('*');
		}
		return sb.toString();
	}

	public void paint(mGraphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(x, y, width, height);
		g.setColor(isFocus ? 0xF0A000 : 0x707070);
		g.drawRect(x, y, width, height);
		mFont font = mFont.tahoma_7b_dark;
		int ty = y + (height - font.getHeight()) / 2;
		// A text wider than the box shows its end, where typing happens.
		String s = shownText();
		// Characters are dropped from the front until the text fits in width less 10; a 160 px
		// field allows 150 px.
		while (s.length() > 0 && font.getWidth(s) > width - 10) {
			s = s.substring(1);
		}
		// The caption is drawn only in an empty field, and the caret then sits at x+5 because s is
		// empty.
		if (text.length() == 0 && name != null) {
			mFont.tahoma_7_grey.drawString(g, name, x + 4, ty, 0);
		} else {
			font.drawString(g, s, x + 4, ty, 0);
		}
		if (isFocus && caretTick < 10) {
			// The caret sits just after the visible text and is inset 3 px at the top and bottom.
			int cx = x + 5 + font.getWidth(s);
			g.setColor(0x000000);
			g.fillRect(cx, y + 3, 1, height - 6);
		}
	}

	/** Text confirmed in the Android text box: kept within the limit, then the box goes away. */
	void returnFromTextBox(String s) {
		// For example, with a limit of 6, "abcdefgh" is kept as "abcdef".
		if (s.length() > maxTextLength) {
			s = s.substring(0, maxTextLength);
		}
		text = s;
		justReturnFromTextBox = true;
		// boxOwner is cleared before the box goes, so the next tap on any field opens a new box.
		boxOwner = null;
		MainActivity.instance.removeEditText();
	}

	/**
	 * Shows the Android text box over the game, holding this field's text. One box is shown at a
	 * time: a box of another field is taken away first.
	 */
	public void doChangeToTextBox() {
		// Another tap on the field whose box is already shown does nothing.
		if (myEditText.isVisible && boxOwner == this) {
			return;
		}
		if (myEditText.current != null || myEditText.isVisible) {
			myEditText.removeCurrent();
		}
		myEditText.isVisible = true;
		boxOwner = this;
		final TField tf = this;
		// The text is taken now on the game thread, because the box is built later on the UI
		// thread.
		final String start = text;
		final MainActivity act = MainActivity.instance;
		act.runOnUiThread(new Runnable() {
			public void run() {
				final myEditText box = new myEditText(act);
				box.setSingleLine(true);
				if (inputType == INPUT_TYPE_NUMERIC) {
					box.setInputType(InputType.TYPE_CLASS_NUMBER);
				} else if (inputType == INPUT_TYPE_PASSWORD) {
					box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					box.setInputType(InputType.TYPE_CLASS_TEXT);
				}
				box.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxTextLength) });
				box.setImeOptions(EditorInfo.IME_ACTION_DONE);
				box.setText(start);
				box.setSelection(box.getText().length());
				box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						// A hardware Enter key-down counts as Done, as does the keyboard's Done
						// action. Any other action returns false and is left to the view.
						boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
								&& event.getAction() == KeyEvent.ACTION_DOWN;
						if (actionId == EditorInfo.IME_ACTION_DONE || enter) {
							tf.returnFromTextBox(v.getText().toString());
							return true;
						}
						return false;
					}
				});
				act.addContentView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
				// current is set only after the box is added, so a removeCurrent queued after this
				// runnable finds it.
				myEditText.current = box;
				box.requestFocus();
				InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showSoftInput(box, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		});
	}
}
