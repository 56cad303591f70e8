/*
 * Checks that quoted-printable coding round-trips UTF-8 text, and that an ISO 8601 UTC date parses
 * to whole seconds and formats back to the same text.
 */
package com.ibm.emtools.vo.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class QPTest {

	@Test
	public void quotedPrintableRoundTripsUtf8() {
		String text = "Gr\u00fc\u00dfe, \u65e5\u672c";
		String encoded = QPEncoder.encode(text);
		assertEquals("Gr=C3=BC=C3=9Fe=2C=20=E6=97=A5=E6=9C=AC", encoded);
		assertEquals(text, QPDecoder.decode(encoded));
		// The soft line break "=" plus CRLF is dropped on decode, joining the two halves.
		assertEquals("ab" + "cd", QPDecoder.decode("ab=\r\ncd"));
	}

	@Test
	public void isoDatesHaveNoMilliseconds() {
		Date date = VUtil.getDateFromISO8601String("20040105T090000Z");
		assertEquals(0, date.getTime() % 1000);
		assertEquals("20040105T090000Z", VUtil.getISO8601Date(date));
	}
}
