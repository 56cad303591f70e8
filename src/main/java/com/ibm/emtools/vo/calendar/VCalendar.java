/*
 * Top-level calendar object that starts with a VCalendarParser registered as PARSER_1_0, the
 * x-vcalendar MIME type and version 1.0.
 */
package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.VObjectAgent;

public class VCalendar extends VObjectAgent implements VCalendarDefinition {
	
	public VCalendar() {
		super("VCALENDAR");
		setDefaultParser();
		setMimeType(MIME_X_VCALENDAR);
		setVersion(VERSION_10);
	}

	protected void setDefaultParser() {
		setParser("PARSER_1_0", new VCalendarParser(this));
	}

	/**
	 * Unknown parser types fall back to the default parser.
	 */
	protected void setParser(String ptype) {
		if("PARSER_1_0".equals(ptype)) {
			setDefaultParser();
		} else if("PARSER_2_0".equals(ptype)) {
			setParser("PARSER_2_0", new VCalendarParser(this));
		} else {
			setDefaultParser();
		}
	}
}
