/*
 * With no profiler library loaded, trace events sent through both TargetProfiling classes change
 * nothing: the start/stop depth stays 0.
 */
package com.ibm.ive.slprofiler.runtime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TargetProfilingTest {

	@Test
	public void withoutTheProfilerLibraryEventsAreIgnored() {
		TargetProfiling.traceEvent(TargetProfiling.USER_TRACE_EVENT_SLPSTART);
		TargetProfiling.traceEvent(5);
		com.ibm.ive.profiler.runtime.TargetProfiling.traceEvent(100);
		assertEquals(0, TargetProfiling.getStartStopDepth());
	}
}
