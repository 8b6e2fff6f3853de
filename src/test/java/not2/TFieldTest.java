/*
 * Feeds TField key codes one at a time and checks its text. Printable characters are added, -1 and
 * 10 add nothing, and 8 deletes one. Numeric input drops non-digits, and a maximum length stops
 * further typing. The last test goes through the Android text box and back.
 */
package not2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.blue.dragonball.MainActivity;

import not1.myEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.blue.dragonball.GameTestRunner;
import org.robolectric.Shadows;

@RunWith(GameTestRunner.class)
public class TFieldTest {

	static void type(TField tf, String keys) {
		for (int i = 0; i < keys.length(); i++) {
			tf.keyPressed(keys.charAt(i));
		}
	}

	@Test
	public void typingBackspaceAndClear() {
		TField tf = new TField();
		type(tf, "aB 1");
		tf.keyPressed(-1); // arrow key: no character
		tf.keyPressed(10); // enter: no character
		assertEquals("aB 1", tf.getText());
		// 8 removes the last character, here the 1.
		tf.keyPressed(8);
		assertEquals("aB ", tf.getText());
		tf.clear();
		assertEquals("aB", tf.getText());
		tf.clearAllText();
		tf.clear(); // nothing left to delete
		assertEquals("", tf.getText());
	}

	@Test
	public void numericTypeTakesDigitsOnly() {
		TField tf = new TField();
		tf.setIputType(TField.INPUT_TYPE_NUMERIC);
		type(tf, "1a2 Z3");
		assertEquals("123", tf.getText());
	}

	@Test
	public void maxLengthStopsTyping() {
		TField tf = new TField();
		tf.setMaxTextLenght(6);
		// The 7 and the 8 are dropped once there are 6 characters.
		type(tf, "12345678");
		assertEquals("123456", tf.getText());
	}

	@Test
	public void textBoxReturnsTextWithinLimit() {
		MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
		myEditText.isVisible = false;
		TField tf = new TField();
		tf.setMaxTextLenght(4);
		tf.setText("ab");
		tf.doChangeToTextBox();
		// Idling the main looper runs the work queued there before the box is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		myEditText box = myEditText.current;
		assertTrue(myEditText.isVisible);
		assertEquals("ab", box.getText().toString());
		box.setText("abcdefg");
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The seven characters typed in the box are cut to the maximum of 4 on return.
		assertEquals("abcd", tf.getText());
		assertTrue(tf.justReturnFromTextBox);
	}
}
