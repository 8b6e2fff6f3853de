/*
 * Provides named text styles and measures and draws text with them. Each mFont keeps one Paint
 * that getPaint sets up again on every use with the tahoma typeface, the size times
 * mGraphics.zoomLevel, and a colour. Widths and heights are divided back by the zoom and rounded
 * up, so callers work in logical pixels. splitFontArray wraps text using getWidth, and the shadow
 * and border variants draw offset copies first.
 */
package not2;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.blue.dragonball.MainActivity;

import java.util.Vector;

import not1.mGraphics;

/**
 * The game's fonts: a colour, a size in logical pixels and a bold flag, drawn with the tahoma.ttf
 * asset. Sizes and positions are logical; the Paint is scaled by mGraphics.zoomLevel when used.
 */
public class mFont {
	public static mFont tahoma_7 = new mFont(0x000000, 8, false);
	public static mFont tahoma_7_blue = new mFont(0x0066ff, 8, false);
	public static mFont tahoma_7_blue1 = new mFont(0x66ccff, 8, false);
	public static mFont tahoma_7_green = new mFont(0x33ff33, 8, false);
	public static mFont tahoma_7_green2 = new mFont(0x00a000, 8, false);
	public static mFont tahoma_7_grey = new mFont(0x808080, 8, false);
	public static mFont tahoma_7_red = new mFont(0xff0000, 8, false);
	public static mFont tahoma_7_white = new mFont(0xffffff, 8, false);
	public static mFont tahoma_7_yellow = new mFont(0xffff00, 8, false);
	public static mFont tahoma_7b_dark = new mFont(0x222222, 8, true);
	public static mFont tahoma_7b_green2 = new mFont(0x00a000, 8, true);
	public static mFont tahoma_7b_white = new mFont(0xffffff, 8, true);
	public static mFont tahoma_8b = new mFont(0x222222, 9, true);
	public static mFont bigNumber_green = new mFont(0x00ff00, 10, true);
	public static mFont bigNumber_orange = new mFont(0xff9900, 10, true);
	public static mFont bigNumber_red = new mFont(0xff0000, 10, true);
	public static mFont bigNumber_yellow = new mFont(0xffff00, 10, true);

	// Game alignments: 0 left, 1 right, 2 centre; y is the top of the text.
	private static final int[] ANCHOR = { mGraphics.LEFT | mGraphics.TOP, mGraphics.RIGHT | mGraphics.TOP,
			mGraphics.HCENTER | mGraphics.TOP };

	private static Typeface typeface;

	private int color;
	private float size;
	/**
	 * The border drawing changes this Paint's colour, so getPaint sets the colour again before
	 * every use.
	 */
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private mFont(int color, float size, boolean bold) {
		this.color = color;
		this.size = size;
		paint.setFakeBoldText(bold);
	}

	private static Typeface getTypeface() {
		if (typeface == null) {
			// While the assets are not ready, the default typeface is returned and not cached, so
			// the asset font is used once it can be loaded.
			if (MainActivity.asset == null)
				return Typeface.DEFAULT;
			typeface = Typeface.createFromAsset(MainActivity.asset, "tahoma.ttf");
		}
		return typeface;
	}

	// The Paint at the current zoom, in the given colour.
	private Paint getPaint(int rgb) {
		paint.setTypeface(getTypeface());
		paint.setTextSize(size * mGraphics.zoomLevel);
		// Forces full alpha: 0x0066ff becomes 0xff0066ff.
		paint.setColor(0xff000000 | rgb);
		return paint;
	}

	/**
	 * Splits text into lines no wider than maxWidth: at each '\n', between words, and inside a word
	 * that alone is wider than maxWidth.
	 */
	public String[] splitFontArray(String text, int maxWidth) {
		Vector<String> lines = new Vector<String>();
		// The -1 keeps trailing empty parts, so a text ending in '\n' gets a final empty line.
		String[] paragraphs = text.split("\n", -1);
		for (int i = 0; i < paragraphs.length; i++) {
			String line = "";
			String[] words = paragraphs[i].split(" ");
			for (int j = 0; j < words.length; j++) {
				String word = words[j];
				// Runs of spaces give empty words, which are skipped, so lines keep single spaces.
				if (word.length() == 0)
					continue;
				String joined = line.length() == 0 ? word : line + " " + word;
				if (getWidth(joined) <= maxWidth) {
					line = joined;
					continue;
				}
				if (line.length() > 0)
					lines.addElement(line);
				line = word;
				// A word too wide alone is cut, at least one character a line.
				while (getWidth(line) > maxWidth && line.length() > 1) {
					// Each round keeps the longest prefix that fits, at least one character. For
					// "ABCDE" where three letters fit, "ABC" becomes a line and "DE" stays open
					// for the words that follow.
					int n = 1;
					while (n < line.length() && getWidth(line.substring(0, n + 1)) <= maxWidth)
						n++;
					lines.addElement(line.substring(0, n));
					line = line.substring(n);
				}
			}
			// Every paragraph adds its last line, even an empty one.
			lines.addElement(line);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	public int getWidth(String s) {
		// At zoomLevel 2, a string measuring 31 device pixels reports 16.
		return (int) Math.ceil(getPaint(color).measureText(s) / mGraphics.zoomLevel);
	}

	public int getHeight() {
		Paint.FontMetrics fm = getPaint(color).getFontMetrics();
		// The height of the font from ascent to descent, whatever the text is.
		return (int) Math.ceil((fm.descent - fm.ascent) / mGraphics.zoomLevel);
	}

	private void draw(mGraphics g, String s, int x, int y, int align, int rgb) {
		g.drawString(s, x, y, ANCHOR[align], getPaint(rgb));
	}

	public void drawString(mGraphics g, String s, int x, int y, int align) {
		draw(g, s, x, y, align, color);
	}

	public void drawString(mGraphics g, String s, int x, int y, int align, mFont shadowFont) {
		// The shadow goes first, 1 px down and right, so the main text covers it.
		shadowFont.drawString(g, s, x + 1, y + 1, align);
		drawString(g, s, x, y, align);
	}

	public void drawStringBorder(mGraphics g, String s, int x, int y, int align) {
		// Eight black copies at 1 px offsets, then the text on top.
		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++)
				if (i != 0 || j != 0)
					draw(g, s, x + i, y + j, align, 0x000000);
		drawString(g, s, x, y, align);
	}

	public void drawStringBorder(mGraphics g, String s, int x, int y, int align, mFont borderFont) {
		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++)
				if (i != 0 || j != 0)
					borderFont.drawString(g, s, x + i, y + j, align);
		drawString(g, s, x, y, align);
	}
}
