package com.ibm.oti.vm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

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
	 * The bytes of META-INF/MANIFEST.MF in the zip file of that name, or null if the file is no
	 * zip file or has no manifest.
	 */
	public static byte[] manifestFromZip(String zipName) {
		try {
			ZipFile zip = new ZipFile(zipName);
			try {
				ZipEntry entry = zip.getEntry("META-INF/MANIFEST.MF");
				if (entry == null)
					return null;
				InputStream in = zip.getInputStream(entry);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count;
				while ((count = in.read(buffer)) != -1)
					out.write(buffer, 0, count);
				return out.toByteArray();
			} finally {
				zip.close();
			}
		} catch (IOException e) {
			return null;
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

	/**
	 * Runs the thread when the VM shuts down.
	 */
	public static void addShutdownHook(Thread hook) {
		Runtime.getRuntime().addShutdownHook(hook);
	}

	/**
	 * Closes the device VM's exit gate, so that MIDlets cannot end the VM; a standard JVM has no
	 * such gate, so this does nothing.
	 */
	public static void stopExit() {
	}

	/**
	 * Opens the exit gate again for the runtime's own exit; nothing to do on a standard JVM.
	 */
	public static void allowMidpExit() {
	}
}
