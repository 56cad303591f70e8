/*
 * Checks the calendar parser and its recurrence rules. A calendar text holding one event and one
 * to-do is parsed, and their dates, exception dates and rules are read back. Rule strings are also
 * parsed straight from properties, malformed rules and dates give null, and dates set on an event
 * must read back unchanged. Expected instants come from gmt, so they compare equal to the parsed
 * UTC values that end in Z.
 */
package com.ibm.emtools.vo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.ibm.emtools.vo.VComponent;
import com.ibm.emtools.vo.VProperty;

import org.junit.Test;

public class VCalendarTest {

	/**
	 * The event's rule names two weekdays with a count of 10 and has two excluded starts. The
	 * to-do's due date has no time part and no Z.
	 */
	static final String CALENDAR = "BEGIN:VCALENDAR\r\n"
		+ "VERSION:1.0\r\n"
		+ "BEGIN:VEVENT\r\n"
		+ "SUMMARY:Standup\r\n"
		+ "DTSTART:20040105T090000Z\r\n"
		+ "DTEND:20040105T091500Z\r\n"
		+ "RRULE:W1 MO TU #10\r\n"
		+ "EXDATE:20040112T090000Z;20040119T090000Z\r\n"
		+ "END:VEVENT\r\n"
		+ "BEGIN:VTODO\r\n"
		+ "SUMMARY:Report\r\n"
		+ "DUE:19990920\r\n"
		+ "RRULE:MD1 1 LD #3\r\n"
		+ "END:VTODO\r\n"
		+ "END:VCALENDAR\r\n";

	/**
	 * Month is 1-based here and shifted for Calendar. clear() zeroes seconds and milliseconds so
	 * Date.equals matches parsed values; gmt(2004, 1, 5, 9, 0) sets month 0 and gives 09:00 UTC on
	 * 5 January 2004.
	 */
	static Date gmt(int y, int m, int d, int h, int min) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		cal.clear();
		cal.set(y, m - 1, d, h, min, 0);
		return cal.getTime();
	}

	@Test
	public void parsesEventAndTodoDatesAndRules() throws Exception {
		VCalendar cal = new VCalendar();
		cal.parse(CALENDAR);
		VComponent[] events = cal.getComponent("VEVENT");
		assertEquals(1, events.length);
		VEvent event = (VEvent) events[0];
		assertEquals(gmt(2004, 1, 5, 9, 0), event.getStartDate());
		assertEquals(gmt(2004, 1, 5, 9, 15), event.getEndDate());
		Date[] except = event.getExceptionDateList();
		assertEquals(2, except.length);
		assertEquals(gmt(2004, 1, 19, 9, 0), except[1]);

		VRecurrence weekly = event.getRecurrenceObject();
		assertEquals("W", weekly.getFrequency());
		assertEquals(1, weekly.getInterval());
		assertEquals(10, weekly.getDuration());
		// MO and TU set w_rule entries 1 and 2 to 1, and entry 3, for a day not named, stays 0.
		assertEquals(1, weekly.w_rule[1]);
		assertEquals(1, weekly.w_rule[2]);
		assertEquals(0, weekly.w_rule[3]);
		assertEquals("W1 MO TU #10", weekly.toVString());

		VTodo todo = (VTodo) cal.getComponent("VTODO")[0];
		// With no time and no Z, the due date is midnight in the default time zone, not GMT; month
		// 8 is September.
		Calendar due = Calendar.getInstance();
		due.clear();
		due.set(1999, 8, 20);
		assertEquals(due.getTime(), todo.getDueDate());
		VRecurrence monthly = todo.getRecurrenceObject();
		assertEquals("MD", monthly.getFrequency());
		assertEquals(3, monthly.getDuration());
		// The LD (last day) token of "MD1 1 LD" is kept in d_rule as "1-", after the day "1".
		assertEquals("1-", monthly.d_rule.elementAt(1));
		assertEquals("MD1 1 LD #3", monthly.toVString());
	}

	@Test
	public void monthlyByPositionRules() {
		VRecurrence rule = new VRecurrence(new VProperty("RRULE", "MP1 1+ MO 2- FR #5"));
		assertEquals("MP", rule.getFrequency());
		assertEquals(5, rule.getDuration());
		assertEquals(1, rule.w_rule[1]);
		// "1+ MO" puts 1 in entry 1, while "2- FR" stores a position counted from the month's end
		// as -2 in entry 5.
		assertEquals(-2, rule.w_rule[5]);

		rule = new VRecurrence(new VProperty("RRULE", "MP1 1MO WE 20040107T090000Z"));
		assertEquals(1, rule.w_rule[1]);
		assertEquals(1, rule.w_rule[3]);
		// A rule ending in a date instead of #count has duration -1 and keeps that date as its
		// text.
		assertEquals(-1, rule.getDuration());
		assertEquals("20040107T090000Z", rule.getEndDate());

		rule = new VRecurrence(new VProperty("RDATE", "19960402T010000Z;19960403T010000Z"));
		// An RDATE list is written back with a space after each semicolon.
		assertEquals("19960402T010000Z; 19960403T010000Z", rule.toVString());
	}

	@Test
	public void badRulesAndDatesGiveNothing() {
		assertNull(new VRecurrence(new VProperty("RRULE", "WX #3")).getFrequency());
		// A rule whose end is neither #count nor a date writes nothing, so toVString is null.
		assertNull(new VRecurrence(new VProperty("RRULE", "W1 MO notadate")).toVString());
		VEvent event = new VEvent();
		assertNull(event.getDateFromString("2004"));
	}

	@Test
	public void datesWrittenAreReadBack() throws Exception {
		VEvent event = new VEvent();
		Date start = gmt(2020, 2, 29, 23, 59);
		event.setStartDate(start);
		event.setRecurrenceDateList(new Date[] {start, gmt(2020, 3, 1, 0, 0)});
		// The start is written as UTC text; 23:59 on the leap day keeps it one minute apart from
		// the next list entry, 1 March 00:00.
		assertEquals("20200229T235900Z", event.getProperty("DTSTART").getValue());
		assertEquals(start, event.getStartDate());
		assertEquals(gmt(2020, 3, 1, 0, 0), event.getRecurrenceDateList()[1]);
	}
}
