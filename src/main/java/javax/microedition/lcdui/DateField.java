package javax.microedition.lcdui;

import java.util.Date;
import java.util.TimeZone;

/**
 * An editable date and/or time in a Form. Once shown, the date is the one the user entered.
 */
public class DateField extends Item {

	public static final int DATE = 1;
	public static final int TIME = 2;
	public static final int DATE_TIME = 3;

	private int mode;
	private Date date;
	TimeZone timeZone;

	public DateField(String label, int mode) {
		this(label, mode, null);
	}

	/**
	 * @exception IllegalArgumentException if mode is not DATE, TIME or DATE_TIME
	 */
	public DateField(String label, int mode, TimeZone timeZone) {
		super(label);
		checkMode(mode);
		this.mode = mode;
		this.timeZone = timeZone;
		id = NativeDateField.create(label, mode, timeZone);
	}

	private static void checkMode(int mode) {
		if (mode != DATE && mode != TIME && mode != DATE_TIME)
			throw new IllegalArgumentException();
	}

	/**
	 * The date, or null if none is set or the entered one is not valid.
	 */
	public Date getDate() {
		if (!NativeItem.isShown(id))
			return date;
		try {
			date = NativeDateField.getDate(id);
		} catch (RuntimeException e) {
			// The text entered so far is not a valid date or time.
			return null;
		}
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
		NativeDateField.setDate(id, date);
	}

	public int getInputMode() {
		return mode;
	}

	public void setInputMode(int mode) {
		checkMode(mode);
		this.mode = mode;
		NativeDateField.setInputMode(id, mode);
	}

	void setLocation(int x, int y) {
		NativeDateField.setLocation(id, x, y);
	}

	int getWidth() {
		return NativeDateField.getWidth(id);
	}

	int getHeight() {
		return NativeDateField.getHeight(id);
	}

	boolean selectItem() {
		NativeDateField.highlight(id, this, true);
		return false;
	}

	void unselectItem() {
		NativeDateField.highlight(id, this, false);
	}

	/**
	 * Moves the edited character one to the right.
	 */
	boolean selectNext() {
		NativeDateField.selectNext(id);
		return false;
	}

	boolean selectPrev() {
		NativeDateField.selectPrev(id);
		return false;
	}

	void dispose() {
		// The date entered on the widget is kept before the widget goes.
		getDate();
		super.dispose();
	}
}
