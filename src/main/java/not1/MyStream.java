/*
 * Opens a packaged asset at the path Image.getLink builds from the name, or prints the stack trace
 * and returns null.
 */
package not1;

import com.blue.dragonball.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class MyStream {

	public static InputStream readFile(String filename) {
		InputStream bb = null;
		try {
			bb = MainActivity.asset.open(Image.getLink(filename));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bb;
	}

}
