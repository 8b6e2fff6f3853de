/*
 * Maps the two MIDlet calls the game uses onto the android activity: notifyDestroyed finishes it,
 * and platformRequest opens the URL with an ACTION_VIEW intent.
 */
package javax.microedition.midlet;

import android.content.Intent;
import android.net.Uri;

import com.blue.dragonball.MainActivity;

public class MIDlet {
	public void notifyDestroyed() {
		if (MainActivity.instance != null)
			MainActivity.instance.finish();
	}

	public void platformRequest(String url) {
		MainActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
