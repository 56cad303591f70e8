package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.MsgDrawnPalm;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implementation of the native editors of a DateField.
 * <br>
 * The current implementation handles both DATE and TIME fields, each edited
 * with its own system dialog.
 */
class DateFieldEditor {

	/**
	 * Reference to this object peer.
	 */
	DateFieldPeer fPeer;
	
	/**
	 * Indicate if this item is disposed.
	 * At the beginning, it is true.
	 */
	boolean fDisposed = true;
	
	/**
	 * Loaded on first use and then kept for the life of this editor.
	 */
	String gExternalizedDateTitle;
	String gExternalizedTimeTitle;

	/**
	 * Widht of the date label
	 */
	final static int DATE_WIDTH = Font.getDefaultFont().getStringWidth(formatDate(10, 30, 2000)) + 2 * NativePainter.DATE_FIELD_H_PADDING;
	
	/**
	 * Width of the time label.
	 */
	final static int TIME_WIDTH = Font.getDefaultFont().getStringWidth(formatTime(10, 00)) + 2 * NativePainter.DATE_FIELD_H_PADDING;

	/*
	 * Native interface methods.
	 */
	static native String formatDate(int month, int day, int year);
	static native String formatTime(int hours, int minutes);

	static native boolean selectDayByDay(int[] monthDayYear, String timeTitle);
	static native boolean selectOneTime(int[] hourMinute, String timeTitle);
	

	DateFieldEditor(Display display, Displayable parent, DateFieldPeer peer) {
		fPeer = peer;
	}
	
	void create() {
		// Nothing to do for now
	}
	
	void dispose() {
		// Nothing to do for now
	}
	
	void editDate(Date currentDate, TimeZone timeZone, String dateTitle) {
		// Saved before the native dialog so it can be restored once the dialog returns.
		boolean oldGsiEnabledState = DisplayPeer.isGSIEnabled();

		if (dateTitle == null) {
			if (gExternalizedDateTitle == null) {
				gExternalizedDateTitle = MsgDrawnPalm.getString("DateFieldEditor.DefaultDateTitle");				
			}
			dateTitle = gExternalizedDateTitle;
		}
	
		Calendar cal = (timeZone == null) ? Calendar.getInstance() : Calendar.getInstance(timeZone);
		if (currentDate != null) {
			cal.setTime(currentDate);
		}
		
		// Calendar months count from 0 while the dialog uses 1 to 12, e.g. March is 2 - 0 + 1 = 3.
		int monthDayYear[] = {cal.get(Calendar.MONTH)-Calendar.JANUARY+1, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.YEAR)};
		// The array is read and overwritten by the native dialog with the chosen date.
		boolean okPressed = selectDayByDay(monthDayYear, dateTitle);

		Device.flushPenQueue();
		
		DisplayPeer.enableGSI(oldGsiEnabledState);

		// Only year, month and day are replaced below; hour, minute and seconds of the current
		// date carry through to adjustDate.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		cal.set(Calendar.YEAR, 1976);
		
		if (okPressed) {
			cal.set(Calendar.YEAR, monthDayYear[2]);
			// Back to the 0-based month, e.g. 3 becomes 2.
			cal.set(Calendar.MONTH, monthDayYear[0]-1);
			cal.set(Calendar.DAY_OF_MONTH, monthDayYear[1]);
			fPeer.adjustDate(cal);
		}
	}
	
	/**
	 * Start the native editor for the time part of the field.
	 */
	void editTime(Date currentDate, TimeZone timeZone, String timeTitle) {
		boolean oldGsiEnabledState = DisplayPeer.isGSIEnabled();

		if (timeTitle == null) {
			if (gExternalizedTimeTitle == null) {
				gExternalizedTimeTitle = MsgDrawnPalm.getString("DateFieldEditor.DefaultTimeTitle");				
			}
			timeTitle = gExternalizedTimeTitle;
		}
		
		Calendar cal = (timeZone == null) ? Calendar.getInstance() : Calendar.getInstance(timeZone);
		if (currentDate != null) {
			cal.setTime(currentDate);
		}
		// HOUR_OF_DAY runs 0 to 23, e.g. 3 p.m. is 15.
		int hourMinute[] = {cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)};
		boolean okPressed = selectOneTime(hourMinute, timeTitle);
		DisplayPeer.enableGSI(oldGsiEnabledState);

		// On cancel the peer is left unchanged.
		if (okPressed) {
			cal.set(Calendar.HOUR_OF_DAY, hourMinute[0]);
			cal.set(Calendar.MINUTE, hourMinute[1]);
			fPeer.adjustTime(cal);
		}
	}

	String formatDate(Calendar cal) {
		return formatDate(cal.get(Calendar.MONTH)-Calendar.JANUARY+1, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.YEAR));
	}
	
	String formatTime(Calendar cal) {
		return formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
	}
}
