/*
 * Loads a native profiler library when the class initializes and passes user trace event numbers
 * to it; if loading failed, every trace call does nothing.
 */
package com.ibm.ive.profiler.runtime;

import com.ibm.oti.vm.VM;

import java.io.IOException;

public class TargetProfiling {
	
	public static final int USER_TRACE_EVENT_START = 100;

	private static final int defaultTargetPort = 4820;
	private static final int defaultHostPort = 4821;
	
	private static boolean userEventDllFound = false;

	static {
		try {
			// Load failures are only printed, so the class still initializes.
			VM.loadLibrary("j9prf" + System.getProperty("com.ibm.oti.vm.library.version")); //$NON-NLS-1$ //$NON-NLS-2$
			userEventDllFound = true;
		} catch (SecurityException e) {
			System.out.println("User events do not have permission to load library, put in bootclasspath"); //$NON-NLS-1$
		} catch (IOException e) {
			System.out.println("User events are not available because the native library is missing."); //$NON-NLS-1$
		}
	}

	private native static void profUserEvent(int eventNumber);

	public synchronized static void traceEvent(int eventNumber) {
		if (!userEventDllFound)
			return;
		// traceEvent(99) throws and traceEvent(100) reaches native code; no check runs when the
		// library is absent.
		if (eventNumber < USER_TRACE_EVENT_START)
			throw new RuntimeException("Invalid user event number."); //$NON-NLS-1$
		profUserEvent(eventNumber);
	}
}
