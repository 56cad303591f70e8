/*
 * Event component whose parser, for any parser type, is a VEventTodoParser bound to this event.
 */
package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.VDefinition;

public class VEvent extends VCalendarComponent implements VDefinition {

	public VEvent() {
		super("VEVENT");
	}

	protected void setDefaultParser() {
		// Registers the parser without a type key, unlike setParser("PARSER_2_0", ...).
		setParser(new VEventTodoParser(this));
	}

	protected void setParser(String ptype) {
		if("PARSER_1_0".equals(ptype)) {
			setDefaultParser();
		} else if("PARSER_2_0".equals(ptype)) {
			setParser("PARSER_2_0", new VEventTodoParser(this));
		} else {
			setDefaultParser();
		}
	}
	
}
