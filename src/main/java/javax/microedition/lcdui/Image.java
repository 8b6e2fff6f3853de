/*
 * A J2ME Image over an android Bitmap, with J2ME factory methods: a blank ARGB image, one decoded
 * from bytes, one from an app asset and one from an ARGB int array. getGraphics gives a Graphics
 * on a new Canvas over this bitmap, so drawing there changes this image's pixels. Width, height
 * and pixel reads come straight from the bitmap.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blue.dragonball.MainActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image in real (device) pixels over an android Bitmap.
 */
public class Image {
	/**
	 * Null after the no-argument constructor until a factory sets it.
	 */
	public Bitmap image;

	public Image() {}

	public Image(Bitmap bitmap) {
		this.image = bitmap;
	}

	/**
	 * Each pixel takes four bytes and keeps an alpha channel, so a 100x50 image holds 20,000
	 * bytes.
	 */
	public static Image createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		return new Image(bitmap);
	}

	public Graphics getGraphics() {
		return new Graphics(this);
	}

	/**
	 * Asset name of a code path: "/x2/mainImage/a.png" is the asset "x2/mainImage/a.png".
	 */
	public static String getLink(String path) {
		// Only one leading slash is removed; any other path is used as it is.
		if (path.startsWith("/"))
			return path.substring(1);
		return path;
	}

	/**
	 * Throws IllegalArgumentException when the bytes are no image.
	 */
	public static Image createImage(byte[] data, int offset, int length) {
		Bitmap b = BitmapFactory.decodeByteArray(data, offset, length);
		if (b == null)
			throw new IllegalArgumentException("not an image");
		Image img = new Image();
		img.image = b;
		return img;
	}

	public static Image createImage(String path) throws IOException {
		// The stream is closed in finally even when decoding throws, and a failed decode becomes
		// an IOException naming the path.
		InputStream is = MainActivity.asset.open(getLink(path));
		Bitmap b;
		try {
			b = BitmapFactory.decodeStream(is);
		} finally {
			is.close();
		}
		if (b == null)
			throw new IOException("not an image: " + path);
		Image img = new Image();
		img.image = b;
		return img;
	}

	public static Image createRGBImage(int[] argb, int w, int h, boolean processAlpha) {
		int[] px = new int[w * h];
		for (int i = 0; i < px.length; i++)
			px[i] = processAlpha ? argb[i] : argb[i] | 0xff000000;
		Image img = new Image();
		img.image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// Stride w: the rows lie packed one after another.
		img.image.setPixels(px, 0, w, 0, 0, w, h);
		return img;
	}

	public int getWidth() { return image.getWidth(); }

	public int getHeight() { return image.getHeight(); }

	public void getRGB(int[] rgb, int offset, int scanlength, int x, int y, int w, int h) {
		// scanlength is the stride of rgb, so the area can go into a wider array.
		image.getPixels(rgb, offset, scanlength, x, y, w, h);
	}
}
