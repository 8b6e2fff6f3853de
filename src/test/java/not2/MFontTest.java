/*
 * Checks how mFont.splitFontArray wraps text in the tahoma_7 font, using the font's own string
 * widths as the limits.
 */
package not2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.blue.dragonball.GameTestRunner;

@RunWith(GameTestRunner.class)
public class MFontTest {
	mFont f = mFont.tahoma_7;

	@Test
	public void wrapsAtWordsAndNewlines() {
		int w = f.getWidth("aaa bbb");
		// The limit equals the width of "aaa bbb", so those two words fit and the break falls at
		// the second space.
		assertArrayEquals(new String[] { "aaa bbb", "ccc" }, f.splitFontArray("aaa bbb ccc", w));
		assertArrayEquals(new String[] { "ab", "cd" }, f.splitFontArray("ab\ncd", 500));
	}

	@Test
	public void breaksLongWordByCharacters() {
		int w = f.getWidth("abcd");
		String[] lines = f.splitFontArray("x abcdefghij", w);
		assertEquals("x", lines[0]);
		String joined = "";
		for (int i = 1; i < lines.length; i++) {
			assertTrue(f.getWidth(lines[i]) <= w);
			joined += lines[i];
		}
		assertEquals("abcdefghij", joined);
		// Ten letters at about four to a line need at least three pieces, plus the "x" line.
		assertTrue(lines.length >= 4);
	}
}
