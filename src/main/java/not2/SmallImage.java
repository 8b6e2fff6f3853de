/*
 * Loads the small image table once and draws its regions. loadBigImage reads every line of
 * smallimage.txt, gives each distinct image path an index in imgFiles, builds smallImg by id and
 * then loads every image. drawSmallImage loads again any image that clearHastable dropped. Until
 * loadBigImage runs, smallImg is empty and nothing is drawn.
 */
package not2;

import com.blue.dragonball.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import not1.mGraphics;
import not1.mSystem;

/**
 * Small images (part pieces, icons, NPC pieces) by id, each a region of a bigger image. The table
 * is the asset smallimage.txt: one line per id, "id image x y w h", where image is the path given
 * to mSystem.loadImage and the region is in logical pixels. Lines starting with '#' are comments.
 */
public class SmallImage {

	/** smallImg[id] = {image index, x, y, w, h}; null for an id the table does not have. */
	public static int[][] smallImg = new int[0][];

	static String[] imgFiles = new String[0];
	static Image[] imgs = new Image[0];

	public static void loadBigImage() {
		Vector<int[]> rows = new Vector<int[]>();
		Vector<String> files = new Vector<String>();
		int maxId = -1;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(MainActivity.asset.open("smallimage.txt"), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					line = line.trim();
					if (line.length() == 0 || line.startsWith("#")) {
						continue;
					}
					String[] f = line.split("\\s+");
					// Lines with the same path share one index, so each image file is loaded once.
					int index = files.indexOf(f[1]);
					if (index < 0) {
						index = files.size();
						files.addElement(f[1]);
					}
					int id = Integer.parseInt(f[0]);
					rows.addElement(new int[] { id, index, Integer.parseInt(f[2]), Integer.parseInt(f[3]),
							Integer.parseInt(f[4]), Integer.parseInt(f[5]) });
					if (id > maxId) {
						maxId = id;
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			System.out.println("SmallImage: cannot read smallimage.txt " + e);
		}
		// The table is sized by the largest id, and ids not listed stay null. If nothing could be
		// read, maxId stays -1 and the table is empty. A read error part way through keeps the
		// rows read so far.
		int[][] table = new int[maxId + 1][];
		for (int i = 0; i < rows.size(); i++) {
			int[] r = rows.elementAt(i);
			// A duplicate id keeps the later line.
			table[r[0]] = new int[] { r[1], r[2], r[3], r[4], r[5] };
		}
		imgFiles = new String[files.size()];
		files.copyInto(imgFiles);
		imgs = new Image[imgFiles.length];
		smallImg = table;
		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = mSystem.loadImage(imgFiles[i]);
		}
	}

	/** Drops the loaded images; each is loaded again when next drawn. */
	public static void clearHastable() {
		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = null;
		}
	}

	/** Draws the region of id at x, y; an id without a region or image draws nothing. */
	public static void drawSmallImage(mGraphics g, int id, int x, int y, int transform, int anchor) {
		if (id < 0 || id >= smallImg.length || smallImg[id] == null) {
			return;
		}
		int[] s = smallImg[id];
		// If loading fails, the id draws nothing this time and loading is tried again on the next
		// draw.
		if (imgs[s[0]] == null) {
			imgs[s[0]] = mSystem.loadImage(imgFiles[s[0]]);
			if (imgs[s[0]] == null) {
				return;
			}
		}
		g.drawRegion(imgs[s[0]], s[1], s[2], s[3], s[4], transform, x, y, anchor);
	}
}
