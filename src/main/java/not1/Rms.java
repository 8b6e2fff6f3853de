/*
 * Stores each record as a file named after it in the app's files folder, reached through
 * MainActivity.instance, so an activity must exist first. saveRMSInt and loadRMSInt keep one
 * four-byte big-endian int per record on top of saveRMS and loadRMS. Because loadRMSInt returns -1
 * for a missing or unreadable record, a stored -1 looks the same as no record.
 */
package not1;

import com.blue.dragonball.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Record store: each record is one file, named as the record, in the app's files folder.
 */
public class Rms {

	static File file(String name) {
		return new File(MainActivity.instance.getFilesDir(), name);
	}

	/**
	 * Replaces the whole record. A failed write leaves no record behind.
	 */
	public static void saveRMS(String name, byte[] data) {
		File f = file(name);
		try {
			// Opening the file truncates it, so the record is replaced whole rather than appended
			// to.
			FileOutputStream out = new FileOutputStream(f);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			f.delete();
		}
	}

	/**
	 * Returns null when there is no such record or it cannot be read.
	 */
	public static byte[] loadRMS(String name) {
		File f = file(name);
		if (!f.isFile()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(f);
			try {
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int n;
				// Reads in 1 KB chunks until the end of the file; an empty file gives an empty
				// array, not null.
				while ((n = in.read(buf)) > 0) {
					bo.write(buf, 0, n);
				}
				return bo.toByteArray();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static void saveRMSInt(String name, int value) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bo);
			// Four bytes, high byte first.
			dos.writeInt(value);
			dos.flush();
			saveRMS(name, bo.toByteArray());
		} catch (Exception e) {
		}
	}

	/**
	 * Returns -1 when the record is absent or holds no int.
	 */
	public static int loadRMSInt(String name) {
		byte[] data = loadRMS(name);
		if (data == null) {
			return -1;
		}
		try {
			// Only the first four bytes are read and any more are ignored; fewer than four throw,
			// which gives -1.
			return new DataInputStream(new ByteArrayInputStream(data)).readInt();
		} catch (Exception e) {
			return -1;
		}
	}
}
