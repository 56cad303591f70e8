package com.ibm.ive.slprofiler.runtime;

import com.ibm.oti.vm.VM;

import java.io.IOException;

public class TargetProfiling {
	
	public static final int USER_TRACE_EVENT_START = 100;

	public static final int USER_TRACE_EVENT_SLPSTART = 100;
	public static final int USER_TRACE_EVENT_SLPSTOP = 101;

	public static final int USER_TRACE_EVENT_END = 101;
	/**
	 * Changed only inside synchronized traceEvent; getStartStopDepth reads it under the same
	 * lock.
	 */
	private static int startStopDepth = 0;

	public synchronized static int getStartStopDepth() {
		return startStopDepth;
	}

	private static boolean userEventDllFound = false;

	private static String libraryName = "slprof";

	static {
		try {
			VM.loadLibrary(libraryName);
			userEventDllFound = true;
		} catch (SecurityException e) {
			System.out.println("User events do not have permission to load library, put in bootclasspath"); //$NON-NLS-1$
		} catch (IOException e) {
			System.out.println("User events are not available, native library " + libraryName + " not found."); //$NON-NLS-1$
		}
	}
 
	private native static void profUserEvent(int eventNumber);

	public synchronized static void traceEvent(int eventNumber) {
		if (!userEventDllFound)
			return;
		// Only 100 (start) and 101 (stop) pass, and only once the library has loaded; otherwise
		// calls return before this check.
		if (eventNumber < USER_TRACE_EVENT_START || eventNumber > USER_TRACE_EVENT_END)
			throw new RuntimeException("Invalid user event number."); //$NON-NLS-1$
		
		// The startStopDepth ensures that:
		// re-entrant start-stop calls to TargetProfiling.traceEvent
		// are recorded as a single event for the earliest start and the latest stop;
		// profUserEvent is only called for the first start and when the
		// depth counter returns to 0 (idle)
		// Example: this emits only 2 trace events
		// traceEvent(USER_TRACE_EVENT_SLPSTART)
		// 		traceEvent(USER_TRACE_EVENT_SLPSTART)
		// 		traceEvent(USER_TRACE_EVENT_SLPSTOP)
		// traceEvent(USER_TRACE_EVENT_SLPSTOP)

		if (eventNumber == USER_TRACE_EVENT_SLPSTART) {
			startStopDepth++;
			if (startStopDepth == 1) {
				profUserEvent(eventNumber);
			}
		} else if (eventNumber == USER_TRACE_EVENT_SLPSTOP) {
			// A stop with no open start leaves the depth at 0 and still emits a stop event, so
			// unmatched stops each reach the native side.
			if (startStopDepth > 0)
				startStopDepth--;
			if (startStopDepth == 0) {
				profUserEvent(eventNumber);
			}
		}
	}
}
