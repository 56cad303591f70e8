/*
 * Base for calendar sub-components such as events and to-dos, created with no parent. Date
 * properties are turned into Date objects and back: setters format each Date with
 * VUtil.getISO8601Date and replace the property with a new one, and getters parse the stored text
 * with getDateFromString. Date lists are joined with semicolons on write and split through the
 * property's compound value on read. Subclasses supply the parser, and getParser installs the
 * default one when none is set.
 */
package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.UnsupportedVTypeException;
import com.ibm.emtools.vo.VComponent;
import com.ibm.emtools.vo.VParser;
import com.ibm.emtools.vo.VProperty;
import com.ibm.emtools.vo.util.VUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class VCalendarComponent extends VComponent implements VCalendarDefinition {

	protected VCalendarComponent(String type) {
		super(null, type);
	}

	protected abstract void setDefaultParser();
	
	protected abstract void setParser(String ptype);

	/**
	 * The second super call is needed so a parser just installed by setDefaultParser is returned
	 * rather than the earlier null.
	 */
	public VParser getParser() {
		VParser vp = super.getParser();
		if(vp==null) {
			setDefaultParser();
		}
		return super.getParser();
	}

	/**
	 * True when an RRULE or an RDATE property is present; EXRULE and EXDATE do not count.
	 */
	public boolean isRecurrent() {
		if(getProperty(PROP_RRULE)!=null) return true;
		if(getProperty(PROP_RDATE)!=null) return true;
		return false;
	}

	/**
	 * Only RRULE is wrapped, so a component that recurs through RDATE alone returns null here.
	 */
	public VRecurrence getRecurrenceObject() {
		VProperty vp = getProperty(PROP_RRULE);
		if(vp!=null) {
			return new VRecurrence(vp);
		}
		return null;
	}

	public Date getStartDate() {
		return getDateProperty(PROP_DTSTART);
	}

	public void setStartDate(Date dt) {
		setDateProperty(PROP_DTSTART, dt);
	}

	public Date getEndDate() {
		return getDateProperty(PROP_DTEND);
	}

	public void setEndDate(Date dt) {
		setDateProperty(PROP_DTEND, dt);
	}

	public Date getDueDate() {
		return getDateProperty(PROP_DUE);
	}

	public void setDueDate(Date dt) {
		setDateProperty(PROP_DUE, dt);
	}

	public Date getCompletedDate() {
		return getDateProperty(PROP_COMPLETED);
	}

	public void setCompletedDate(Date dt) {
		setDateProperty(PROP_COMPLETED, dt);
	}

	public Date getCreatedDate() {
		return getDateProperty(PROP_DCREATED);
	}

	public void setCreatedDate(Date dt) {
		setDateProperty(PROP_DCREATED, dt);
	}

	public Date getLastModifiedDate() {
		return getDateProperty(PROP_LAST_MODIFIED);
	}

	public void setLastModifiedDate(Date dt) {
		setDateProperty(PROP_LAST_MODIFIED, dt);
	}

	public Date[] getExceptionDateList() {
		return getDateListProperty(PROP_EXDATE);
	}

	public void setExceptionDateList(Date[] dates) {
		setDateListProperty(PROP_EXDATE, dates);
	}

	public Date[] getRecurrenceDateList() {
		return getDateListProperty(PROP_RDATE);
	}

	public void setRecurrenceDateList(Date[] dates) {
		setDateListProperty(PROP_RDATE, dates);
	}

	///////////////////////////////////////////////////////////////////////////
	//utility for date access
	
	private Date[] getDateListProperty(String propname) {
		VProperty vp = getProperty(propname);
		if(vp!=null) {
			// Each entry is parsed separately, so a short or unparsable entry becomes a null slot
			// in the array rather than failing the whole list.
			String[] dts = vp.getCompoundValue();
			if(dts==null) return null;
			Date[] dt = new Date[dts.length];
			for(int i=0; i<dts.length; i++) {
				dt[i] = getDateFromString(dts[i]);
			}
			return dt;
		}
		return null;
	}

	/**
	 * A null array writes an empty value instead of removing the property; two dates give "d1;d2"
	 * in ISO 8601 form. UnsupportedVTypeException from setProperty is swallowed and the caller is
	 * not told.
	 */
	private void setDateListProperty(String propname, Date[] dates) {
		String ret = "";
		if(dates!=null) {
			StringBuffer sb = new StringBuffer();
			for(int i=0; i<dates.length; i++) {
				if(i>0) sb.append(";");
				sb.append(VUtil.getISO8601Date(dates[i]));
			}
			ret = sb.toString();
		}
		try {
			setProperty(new VProperty(propname, ret));
		} catch(UnsupportedVTypeException e) {
		}
	}

	private Date getDateProperty(String propname) {
		VProperty vp = getProperty(propname);
		if(vp!=null) {
			return getDateFromString(vp.getValue());
		}
		return null;
	}

	/**
	 * A null date writes an empty value, which getDateProperty reads back as null because it is
	 * shorter than 8 characters.
	 */
	private void setDateProperty(String propname, Date dt) {
		String str = "";
		if(dt!=null) {
			str = VUtil.getISO8601Date(dt);
		} 
		try {
			setProperty(new VProperty(propname, str));
		} catch(UnsupportedVTypeException e) {
		}
	}

	/**
	 * Parses "yyyyMMddTHHmmss"; a 'Z' at index 15 selects GMT, else the default zone applies. E.g.
	 * "19990915T103000Z" is 10:30:00 GMT, 15 September 1999. A date-only "yyyyMMdd" is midnight.
	 * Strings shorter than 8 characters, and parse failures, give null.
	 */
	protected Date getDateFromString(String s) {
		int len = s.length();
		Calendar cal = Calendar.getInstance();
		// clear() drops the current time, so fields not set below stay zero, which gives midnight
		// for a date-only string.
		cal.clear();
		if((len>=16)&&(s.charAt(15)=='Z')) {
			cal.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
		if(len>=8) {
			try {
				cal.set(Calendar.YEAR, Integer.parseInt(s.substring(0, 4)));
				// Calendar months are zero-based, so "09" becomes 8.
				cal.set(Calendar.MONTH, (Integer.parseInt(s.substring(4, 6))-1));
				cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(s.substring(6, 8)));
				// Any length from 10 reads the time, so a string of 10 to 14 characters throws in
				// substring and ends in the catch, giving null.
				if(len>9) {
					cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s.substring(9, 11)));
					cal.set(Calendar.MINUTE, Integer.parseInt(s.substring(11, 13)));
					cal.set(Calendar.SECOND, Integer.parseInt(s.substring(13, 15)));
				}
				return cal.getTime();
			} catch(Throwable th) {
				System.out.println(th);
			}
		}
		return null;
	}
}
