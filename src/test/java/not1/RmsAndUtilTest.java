/*
 * Checks record-store reads and writes through Rms, and the text helpers NinjaUtil.replace,
 * NinjaUtil.getTime and Res.formatNumber2, on fixed inputs.
 */
package not1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blue.dragonball.MainActivity;

import e.mResources;

import f.NinjaUtil;

import g.Res;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.blue.dragonball.GameTestRunner;

@RunWith(GameTestRunner.class)
public class RmsAndUtilTest {

	@Test
	public void rmsRoundTripAndAbsentRecords() {
		// The activity instance is set before any record is read or written.
		MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
		assertNull(Rms.loadRMS("x2caycot"));
		assertEquals(-1, Rms.loadRMSInt("lowGraphic"));
		Rms.saveRMS("x2caycot", new byte[] { 1, -2, 3 });
		Rms.saveRMSInt("svselect", 1);
		// The second save replaces the first, and 70000, too large for a short, comes back whole.
		Rms.saveRMSInt("svselect", 70000);
		assertArrayEquals(new byte[] { 1, -2, 3 }, Rms.loadRMS("x2caycot"));
		assertEquals(70000, Rms.loadRMSInt("svselect"));
	}

	@Test
	public void replaceEveryMarker() {
		assertEquals("10 gold, 10 gems", NinjaUtil.replace("# gold, # gems", "#", "10"));
		assertEquals("no marker", NinjaUtil.replace("no marker", "#", "10"));
	}

	@Test
	public void timeShowsTwoLargestUnits() {
		// 3725 s is 1 h 2 m 5 s. Only the two largest units show, so the seconds are dropped.
		assertEquals("1h 2m", NinjaUtil.getTime(3725));
		assertEquals("5m 3s", NinjaUtil.getTime(303));
		assertEquals("45s", NinjaUtil.getTime(45));
	}

	@Test
	public void amountsKeepTheLeadingZeroOfTheirDecimals() {
		// 1,050,000 shows as 1,05 million with a decimal comma, keeping the 0 before the 5.
		assertEquals("1,05" + mResources.million, Res.formatNumber2(1050000));
		assertEquals("2,05k", Res.formatNumber2(2050));
	}
}
