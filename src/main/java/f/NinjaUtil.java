/*
 * Two small text helpers: a literal replace of every match, and a short duration text built from a
 * count of seconds.
 */
package f;

public class NinjaUtil {

	/**
	 * Replaces every occurrence of find in in by with. An empty find leaves the text as it is.
	 */
	public static String replace(String in, String find, String with) {
		if (in == null || find == null || find.length() == 0) {
			return in;
		}
		StringBuffer sb = new StringBuffer();
		int from = 0;
		int at = in.indexOf(find);
		while (at >= 0) {
			sb.append(in.substring(from, at));
			sb.append(with);
			// Searching resumes after the whole match, so matches never overlap and a with that
			// contains find is not replaced again: replace("aaa", "aa", "b") appends "", "b", then
			// the rest "a", giving "ba".
			from = at + find.length();
			at = in.indexOf(find, from);
		}
		sb.append(in.substring(from));
		return sb.toString();
	}

	/**
	 * A short duration: 3720 gives "1h 2m", 303 gives "5m 3s", 45 gives "45s". Only the two
	 * largest units are shown, so seconds are dropped once there are hours.
	 */
	public static String getTime(int seconds) {
		// A negative count prints as "0s".
		if (seconds < 0) {
			seconds = 0;
		}
		int h = seconds / 3600;
		int m = (seconds % 3600) / 60;
		int s = seconds % 60;
		if (h > 0) {
			return h + "h " + m + "m";
		}
		if (m > 0) {
			return m + "m " + s + "s";
		}
		return s + "s";
	}
}
