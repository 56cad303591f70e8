/*
 * Constant names shared by the calendar classes: the MIME type and version the calendar object
 * sets, property names for the calendar and for its event and to-do components, and recurrence
 * frequency codes with two-letter weekday tokens.
 */
package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.VDefinition;

public interface VCalendarDefinition extends VDefinition {
	
	//Versions
	static final String MIME_X_VCALENDAR = "text/x-vcalendar";	//v1.0
	static final String VERSION_10 = "1.0";

	//VCALENDAR object properties
	static final String PROP_DAYLIGHT = "DAYLIGHT";
	static final String PROP_GEO = "GEO";
	static final String PROP_PRODID = "PRODID";
	static final String PROP_TZ = "TZ";
	static final String PROP_VERSION = "VERSION";

	//VEVENT object properties
	static final String PROP_ATTACH = "ATTACH";
	static final String PROP_ATTENDEE = "ATTENDEE";
	static final String PROP_AALARM = "AALARM";
	static final String PROP_CATEGORIES = "CATEGORIES";
	static final String PROP_CLASS = "CLASS";
	/**
	 * DCREATED is the property behind VCalendarComponent's created-date accessors.
	 */
	static final String PROP_DCREATED = "DCREATED";
	static final String PROP_COMPLETED = "COMPLETED";
	static final String PROP_DESCRIPTION = "DESCRIPTION";
	static final String PROP_DALARM = "DALARM";
	static final String PROP_DUE = "DUE";
	static final String PROP_DTEND = "DTEND";
	/**
	 * EXDATE and RDATE hold semicolon-separated date lists, read and written through
	 * VCalendarComponent's date-list helpers.
	 */
	static final String PROP_EXDATE = "EXDATE";
	static final String PROP_EXRULE = "EXRULE";
	static final String PROP_LAST_MODIFIED = "LAST-MODIFIED";
	static final String PROP_LOCATION = "LOCATION";
	static final String PROP_MALARM = "MALARM";
	static final String PROP_RNUM = "RNUM";
	static final String PROP_PRIORITY = "PRIORITY";
	static final String PROP_PALARM = "PALARM";
	static final String PROP_RELATED_TO = "RELATED-TO";
	static final String PROP_RDATE = "RDATE";
	/**
	 * RRULE and RDATE are the two properties whose presence marks a component as recurrent.
	 */
	static final String PROP_RRULE = "RRULE";
	static final String PROP_RESOURCES = "RESOURCES";
	static final String PROP_SEQUENCE = "SEQUENCE";
	static final String PROP_DTSTART = "DTSTART";
	static final String PROP_STATUS = "STATUS";
	static final String PROP_SUMMARY = "SUMMARY";
	static final String PROP_TRANSP = "TRANSP";
	static final String PROP_URL = "URL";
	static final String PROP_UID = "UID";

	//Recurrence rule frequency
	static final int FREQ_DAILY = 1;
	/**
	 * Frequency codes 1 to 6 tell apart daily, weekly, two monthly forms and two yearly forms.
	 */
	static final int FREQ_WEEKLY = 2;
	static final int FREQ_MONTHLY_POS = 3;
	static final int FREQ_MONTHLY_DAY = 4;
	static final int FREQ_YEARLY_MONTH = 5;
	static final int FREQ_YEARLY_DAY = 6;

	/**
	 * Weekday tokens in two-letter form, Sunday first.
	 */
	static final String FREQ_SUN = "SU";
	static final String FREQ_MON = "MO";
	static final String FREQ_TUE = "TU";
	static final String FREQ_WED = "WE";
	static final String FREQ_THU = "TH";
	static final String FREQ_FRI = "FR";
	static final String FREQ_SAT = "SA";
	
}
