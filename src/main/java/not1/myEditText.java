/*
 * Holds the single Android text box shown over the game. The game thread clears isVisible at once,
 * while current is set and cleared only on the UI thread, so removeCurrent leaves the view work to
 * runOnUiThread.
 */
package not1;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blue.dragonball.MainActivity;

/**
 * The Android text box that TField.doChangeToTextBox puts over the game. Only one is shown at a
 * time: current is the one on screen, and removeCurrent takes it away.
 */
public class myEditText extends EditText {

	public static boolean isVisible;
	public static myEditText current;

	public myEditText(Context context) {
		super(context);
	}

	/**
	 * Takes the current box off the screen and hides the keyboard. Runs on the UI thread, so it
	 * may be called from the game thread.
	 */
	public static void removeCurrent() {
		isVisible = false;
		MainActivity.instance.runOnUiThread(new Runnable() {
			public void run() {
				// current is read and cleared inside the runnable, so a box added by a runnable
				// queued later is not the one removed.
				myEditText box = current;
				current = null;
				if (box == null) {
					return;
				}
				InputMethodManager imm = (InputMethodManager) box.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(box.getWindowToken(), 0);
				}
				if (box.getParent() instanceof ViewGroup) {
					((ViewGroup) box.getParent()).removeView(box);
				}
			}
		});
	}
}
