/*
 * Passes its arguments to AppRun as system properties, runs AppRun as a JUnit class, prints each
 * failure's trace and exits with 0 on success or 1 otherwise.
 */
package com.blue.dragonball;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric: Run INPUT-FILE [HOST [PORT [SHOT-DIR]]].
 */
public class Run {
	public static void main(String[] args) {
		// The run happens inside Robolectric's sandbox, which has its own copy of AppRun.
		System.setProperty("run.input", args[0]);
		// An argument that is left out takes its default: the local host, port 14445, and
		// target/shots for screenshots.
		System.setProperty("run.host", args.length > 1 ? args[1] : "127.0.0.1");
		System.setProperty("run.port", args.length > 2 ? args[2] : "14445");
		System.setProperty("run.shots", args.length > 3 ? args[3] : "target/shots");
		Result r = JUnitCore.runClasses(AppRun.class);
		for (Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
