/*
 * Builds Robolectric's usual class loader configuration for each test method and wraps it in Shim.
 * Shim adds javax.microedition classes to the ones the sandbox loads itself. The Builder copy
 * carries over every setting of the usual configuration, so only which classes are acquired
 * changes.
 */
package com.blue.dragonball;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves javax.* to the JVM, but the J2ME shim (javax.microedition.*) is the app's own
 * code over android.graphics: this runner loads it inside the sandbox like the rest of the app.
 */
public class GameTestRunner extends RobolectricTestRunner {

	public GameTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new Shim(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
	}

	static class Shim extends InstrumentationConfiguration {
		Shim(InstrumentationConfiguration.Builder b) {
			// Every builder field is passed through, keeping the usual exclusions and instrumented
			// packages.
			super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
					b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
					b.classesToNotInstrumentRegex);
		}

		@Override
		public boolean shouldAcquire(String name) {
			// Names in javax.microedition are always acquired; every other name follows the usual
			// rule.
			return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
		}

		// A sandbox made without the shim must not be reused for it.
		@Override
		public boolean equals(Object o) {
			return o instanceof Shim && super.equals(o);
		}

		@Override
		public int hashCode() {
			// Offset by one, so a Shim and a plain configuration with the same settings hash
			// apart. Two equal Shims still hash alike.
			return super.hashCode() + 1;
		}
	}
}
