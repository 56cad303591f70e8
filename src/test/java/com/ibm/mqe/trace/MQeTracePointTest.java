/*
 * Checks how a trace point fills each '#' in its text with the parameters in order. A marker with
 * no parameter stays '#', a null parameter prints "null", and a null array leaves the text as it
 * is.
 */
package com.ibm.mqe.trace;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MQeTracePointTest {

	@Test
	public void markersTakeTheParametersInOrder() {
		MQeTracePoint point = new MQeTracePoint((short) 7, "open # on # (#)", "C", "m", (short) 1);
		assertEquals("open q1 on qm (#)", point.getMessage(new Object[] {"q1", "qm"}));
		assertEquals("open null on 3 (#)", point.getMessage(new Object[] {null, new Integer(3)}));
		assertEquals("open # on # (#)", point.getMessage(null));
	}
}
