package com.ibm.oti.vm;

import java.io.IOException;

/**
 * Stand-in for the internals of the device VM that the class libraries were written for. On a
 * standard JVM these are served by the JDK where it can, and refused where it cannot.
 */
public final class VM {

	private VM() {
	}

	/**
	 * Loads a native library of the VM; throws IOException when it is absent.
	 */
	public static void loadLibrary(String name) throws IOException {
		try {
			System.loadLibrary(name);
		} catch (UnsatisfiedLinkError e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Whether the caller is a class of the runtime itself. Here every class of the program is
	 * loaded by the same class loader, so the answer is always yes.
	 */
	public static boolean callerIsBootstrap() {
		return true;
	}

	/**
	 * Runs the runnable when the VM shuts down.
	 */
	public static void addShutdownClass(final Runnable runnable) {
		Runtime.getRuntime().addShutdownHook(new Thread(runnable));
	}
}
