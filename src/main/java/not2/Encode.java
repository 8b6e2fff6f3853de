/*
 * Applies a repeating-key XOR to bytes and uses it to load image assets from a folder picked by
 * zoom level. Reading and writing keep separate key positions, curR and curW, that wrap modulo the
 * key length. encode and decode reset theirs to zero first, so each array starts at the key's
 * first byte, and because XOR undoes itself the two are symmetric.
 */
package not2;

import com.blue.dragonball.MainActivity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import not1.mGraphics;

public class Encode {
	// Placeholder XOR key; the real asset key must be supplied here.
	public static byte key[] = { 0, 0, 0, 0, 0, 0, 0 };
	public int curR = 0;

	public byte readKey(byte from) {
		byte b;

		// Masks both bytes to 0–255 before the XOR, and with a 7-byte key the position runs 0 to
		// 6, then wraps to 0.
		b = (byte) ((key[curR++] & 0xff) ^ (from & 0xff));
		if (curR >= key.length)
			curR %= key.length;

		return b;
	}

	public int curW = 0;

	public byte writeKey(byte from) {
		byte b;
		b = (byte) ((key[curW++] & 0xff) ^ (from & 0xff));
		if (curW >= key.length)
			curW %= key.length;

		return b;
	}

	public void encode(byte[] from) {

		curW = 0;
		for (int i = 0; i < from.length; i++)
			from[i] = writeKey(from[i]);
	}

	public void decode(byte[] from) {
		curR = 0;
		for (int i = 0; i < from.length; i++)
			from[i] = readKey(from[i]);
	}

	public static Image createEncodedImage(String path) {
		Image img = new Image();

		// For zoomLevel 2 and path "/a.png" this gives "/x2/a.png".
		path = "/x" + mGraphics.zoomLevel + path;
		try {
			InputStream is = MainActivity.asset.open(Image.getLink(path));
			DataInputStream file = new DataInputStream(is);
			// Takes available() as the whole asset size and reads it in one call.
			int size = file.available();
			byte data[] = new byte[size];
			file.read(data, 0, size);
			file.close();

			Encode encode = new Encode();
			encode.curR = 0;
			for (int i = 0; i < data.length; i++)
				data[i] = encode.readKey(data[i]);

			img = Image.createImage(data, 0, data.length);
		} catch (IOException e) {

		} catch (IllegalArgumentException iae) {

		} catch (NullPointerException npe) {

		}

		// Fall back to loading the image unencoded
		if (img.image == null) {
			// If decoding or creation failed, the same path is loaded directly as a plain image,
			// and null is returned when that also gives no image.
			try {
				img = Image.createImage(path);
			} catch (IOException e) {
			}

			if (img == null || (img != null && img.image == null))
				img = null;
		}

		return img;
	}
}
