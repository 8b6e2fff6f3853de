package javax.microedition.lcdui;

import android.graphics.Bitmap;

public class Library_Images {
	/**
	 * Each pixel takes four bytes and keeps an alpha channel, so a 100x50 image holds 20,000
	 * bytes.
	 */
	public static Library_Images createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		return new Library_Images(bitmap);
	}

	Bitmap bitmap;

	public Library_Images(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Graphics getGraphics() {
		return new Graphics(this);
	}
}
