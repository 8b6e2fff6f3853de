/*
 * Replays a script against the app. The server comes from the system properties run.host and
 * run.port, the script from run.input, and screenshots go under run.shots. Each script line is one
 * step, and blank lines or lines starting with # are skipped. After every step the current screen
 * name is printed, and the run stops early once the activity is finishing. The game loop is then
 * ended.
 */
package com.blue.dragonball;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The app run of Run: each step of the input file is given to the app through Host. */
@RunWith(GameTestRunner.class)
@Config(shadows = FrameShadow.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class AppRun {
	@Test
	public void run() throws Exception {
		File out = new File(System.getProperty("run.shots"));
		Host host = Host.start(System.getProperty("run.host"), Integer.parseInt(System.getProperty("run.port")));
		host.waitMs(300);
		int n = 0;
		for (String line : Files.readAllLines(new File(System.getProperty("run.input")).toPath())) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			// Splits only at the first whitespace, so text keeps its spaces: "text hello all"
			// types "hello all".
			String[] w = line.split("\\s+", 2);
			String arg = w.length > 1 ? w[1] : "";
			switch (w[0]) {
			case "tap":
				String[] xy = arg.split("\\s+");
				host.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
				break;
			case "key":
				host.key(keyCode(arg));
				break;
			case "text":
				host.text(arg);
				break;
			case "wait":
				host.waitMs(Long.parseLong(arg));
				break;
			case "shot":
				// A short pause first, so the shot shows a frame drawn after the last step.
				host.waitMs(100);
				host.screenshot(new File(out, arg + ".png"));
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + line);
			}
			System.out.println("step " + (++n) + ": " + line + " -> " + host.screen());
			if (host.ended()) {
				System.out.println("the app has ended");
				break;
			}
		}
		host.stop();
	}

	/**
	 * A number is used as a raw key code, so "key 66" and "key enter" give the same KEYCODE_ENTER.
	 * A name is upper-cased and prefixed, so "dpad_center" becomes KEYCODE_DPAD_CENTER.
	 */
	static int keyCode(String name) {
		if (name.matches("\\d+")) {
			return Integer.parseInt(name);
		}
		return android.view.KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase());
	}
}
