package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * This class is used to layout components for entering date and times.
 */
class DateTimeComponent extends Composite {

	// DateField or TimeField or Both?
	private int type = -1;

	// Items visible for entering date and time.
	private Text datePart, timePart;

	// Keep track of the location of the x coordinate.
	private int xLoc = 0;

	// The calendar to work with.
	private Calendar calendar;

	// The timezone for the calendar.
	private TimeZone timeZone;

	// Listener used when editing
	private TextListener listener;

	// Index of the current field
	private int index;

	// Current field
	private Text currentText;
	
	// Current field index
	private int currentTextIndex;

	/**
	 * Constructor.
	 */
	public DateTimeComponent(Composite parent, int type, Date date, TimeZone tz) {
		super(parent, SWT.NONE);

		// Set the default standard foreground and background colors.
		setForeground(NativeLcdUIImpl.fgColor);
		setBackground(NativeLcdUIImpl.bgColor);

		// Keep the timezone.
		timeZone = tz;

		// Create the contents.
		setInputType(type);
		// Must run after setInputType, which creates the text fields this writes into.
		setDate(date);
	}

	/**
	 * Set the given date in the component.
	 * 
	 * @param date The date to use.
	 */
	public void setDate(Date date) {
		
		// If null then keep the current calendar if it was created before.
		if (date != null) {
		
			// If needed, create a calendar.
			if (calendar == null) {
				// The calendar is created once and reused. A null date keeps it and only shows
				// placeholders.
				calendar = Calendar.getInstance();
			}
	
			// If available set the timeZone.
			if (timeZone != null) {
				calendar.setTimeZone(timeZone);
			}
	
			// Set the date in the calendar.
			calendar.setTime(date);
		}
		
		// Adapt the date part with the given date.
		if (type == DateField.DATE || type == DateField.DATE_TIME) {

			// Set the date in the control.
			if (date != null) {
				// Text layout is ddmmyyyy. E.g. DAY_OF_MONTH 7, MONTH 0 and YEAR 2010 give
				// "07012010". The year is not padded.
				StringBuffer datePartContent = new StringBuffer();
				datePartContent.append(adapt(calendar.get(Calendar.DAY_OF_MONTH)));
				// Calendar.MONTH is zero-based, so 1 is added for display.
				datePartContent.append(adapt(calendar.get(Calendar.MONTH) + 1));
				datePartContent.append("" + calendar.get(Calendar.YEAR));
				datePart.setText(datePartContent.toString());
			}
			else {
				// The placeholder has the same 8 characters as the text limit.
				datePart.setText("ddmmyyyy");
			}
		}

		//	Adapt the time part with the given time.
		if (type == DateField.TIME || type == DateField.DATE_TIME) {

			if (date != null) {
				StringBuffer timePartContent = new StringBuffer();
				// 24-hour hhmm. E.g. hour 9 and minute 5 give "0905".
				timePartContent.append(adapt(calendar.get(Calendar.HOUR_OF_DAY)));
				timePartContent.append(adapt(calendar.get(Calendar.MINUTE)));
				// Set the time in the control.
				timePart.setText(timePartContent.toString());
			}
			else {
				timePart.setText("hhmm");
			}
		}
	}

	/**
	 * Layout the component according to the desired inputType.
	 * 
	 * @param type The desired type.
	 */
	public void setInputType(int type) {
		// type starts at -1, so the constructor's first call always builds the fields. Repeating
		// the current type keeps the entered text.
		if(this.type == type)
			return; //Same Type, don't bother changing
		
		this.type = type;
		// Editing restarts at the first character after a type change.
		index = 0;
		xLoc = 0;
		//Keep the heights so that we may know how much free space remains
		int dHeight = 0, tHeight = 0;

		// Show the datePart if needed.
		if (type == DateField.DATE || type == DateField.DATE_TIME) {
			
			if (datePart == null) {
				datePart = new Text(this, SWT.BORDER);
				datePart.setVisible(false);
				// Limit 8 matches ddmmyyyy. getDate splits the text at positions 2 and 4.
				datePart.setTextLimit(8);
				datePart.setText("ddmmyyyy");
				dHeight = addControl(datePart);
			}
			else {
				datePart.setText("ddmmyyyy");
				Rectangle dBounds = datePart.getBounds();
				// A reused date field keeps its bounds. xLoc continues after its width.
				xLoc = dBounds.width;
				dHeight = dBounds.height;
				datePart.setVisible(true);
			}
			
		} else {
			// Otherwise hide it if it was previously made visible.
			if(datePart != null)
				datePart.setVisible(false);
		}

		// If there's a date and a time show a bit of extra space.
		if (type == DateField.DATE_TIME) {
			// A 10-pixel gap separates the date field from the time field.
			xLoc += 10;
		}

		// Show the timePart if needed.
		if (type == DateField.TIME || type == DateField.DATE_TIME) {
			
			if (timePart == null) {
				timePart = new Text(this, SWT.BORDER);
				timePart.setVisible(false);
				// Limit 4 matches hhmm. getDate splits the text at position 2.
				timePart.setTextLimit(4);
				timePart.setText("hhmm");
				tHeight = addControl(timePart);
			}
			else {
				timePart.setText("hhmm");
				Rectangle tempRect = timePart.getBounds();
				// A reused time field is moved, since its x depends on whether a date field
				// precedes it.
				timePart.setBounds(xLoc, 1, tempRect.width, tempRect.height);
				xLoc += tempRect.width;
				tHeight = tempRect.height;
				timePart.setVisible(true);
			}
		} else {
			// Otherwise hide it if it was previously made visible.
			if(timePart != null)
				timePart.setVisible(false);
		}
		
		Rectangle b = getBounds();
		// Width is the sum of the field widths plus any gap; e.g. 60 + 10 + 30 = 100. Height is
		// the tallest field plus 1, for the y of 1 used by addControl.
		setBounds(b.x, b.y, xLoc, Math.max(tHeight, dHeight) + 1);
		setVisible(true);
	}

	/**
	 * Determine if the given year is a leap year.
	 * 
	 * A leap year is every 4 years but not every 100 years but every 1000 years
	 * 
	 * @param year
	 *            The year to check
	 * @return true if it is a leap year, false otherwise.
	 */
	private boolean leapYear(int year) {

		if ((year % 400) == 0) {
			return true;
		}

		if ((year % 100) == 0) {
			return false;
		}

		if ((year % 4) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * Determine the date based on the values in the text and return it.
	 * 
	 * @return The date.
	 * 
	 * @throws NumberFormatException
	 *             If any of the numbers are not correct.
	 */
	public Date getDate() throws NumberFormatException {
		// Create a Calendar in Default Java timezone, with no time of day yet.
		calendar = Calendar.getInstance();
		calendar.clear();

		// If a timeZone is given then use it
		if (timeZone != null) {
			// A fresh calendar replaces the field on every call. A later setDate(null) keeps this
			// one.
			calendar.setTimeZone(timeZone);
		}

		// If the date is to be edited as well,
		// then get the date in the field.
		if (type == DateField.DATE || type == DateField.DATE_TIME) {
			// Text under 4 characters makes substring throw StringIndexOutOfBoundsException. The
			// placeholder ddmmyyyy fails in parseInt with NumberFormatException.
			String datePartContent = datePart.getText();
			// Get the day, month and year
			String day = datePartContent.substring(0, 2);
			String month = datePartContent.substring(2, 4);
			String year = datePartContent.substring(4);

			// Parse the year.
			int yValue = Integer.parseInt(year);
			calendar.set(Calendar.YEAR, yValue);

			// Check the month
			int mValue = Integer.parseInt(month);
			if (mValue < 1 || mValue > 12) {
				throw new NumberFormatException();
			}

			// Set the month
			calendar.set(Calendar.MONTH, mValue - 1);

			// Check the number of days
			int value = Integer.parseInt(day);
			// Day checks depend on the month: 31 is refused for months 4, 6, 9 and 11, and above
			// 29 for February. February 29 is accepted only where leapYear holds.
			if (value < 1 || value > 31) {
				throw new NumberFormatException();
			}

			// Only 31 days in 1, 3, 5, 7, 8, 10 and 12.
			if (value > 30 && (mValue == 4 || mValue == 6 || mValue == 9 || mValue == 11)) {
				throw new NumberFormatException();
			}

			// February should always get max 29 days.
			if (value > 29 && mValue == 2) {
				throw new NumberFormatException();
			}

			// And only if it is not a leap year than only 28 days.
			if (value > 28 && mValue == 2 && !leapYear(yValue)) {
				throw new NumberFormatException();
			}
			// Set the day for the date
			calendar.set(Calendar.DAY_OF_MONTH, value);
		}

		// Handle the time, the time should start from the beginning of the day.
		if (type == DateField.TIME || type == DateField.DATE_TIME) {
			// Set it to zero.
			if (type == DateField.TIME) {
				// A time-only value starts from the Date(0) instant, with only hour and minute
				// replaced.
				calendar.setTime(new Date(0));
			}

			String timePartContent = timePart.getText();

			// Determine the hour
			int value = Integer.parseInt(timePartContent.substring(0, 2));
			calendar.set(Calendar.HOUR_OF_DAY, value);
			if (value < 0 || value > 23) {
				throw new NumberFormatException();
			}

			// Determine the minutes
			value = Integer.parseInt(timePartContent.substring(2));
			calendar.set(Calendar.MINUTE, value);
			if (value < 0 || value > 59) {
				throw new NumberFormatException();
			}
		}
		return calendar.getTime();
	}

	/**
	 * Add a control to the container. Set the colors. Set the new location and
	 * set the control visible.
	 * 
	 * @param control
	 *            The control to add.
	 * @return The preferred height of the control.
	 */
	private int addControl(Control control) {
		control.setForeground(NativeLcdUIImpl.fgColor);
		control.setBackground(NativeLcdUIImpl.bgColor);
		// The font is set before computeSize so the preferred size reflects it.
		control.setFont(NativeLcdUIImpl.view.getDefaultFont());
		Point preferredSize = control.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// y = 1 leaves one pixel row above each field, matching the +1 height in setInputType.
		control.setBounds(xLoc, 1, preferredSize.x, preferredSize.y);
		control.setVisible(true);

		// The next field is placed directly to the right.
		xLoc += preferredSize.x;

		return preferredSize.y;
	}

	/**
	 * Always show at least two characters. Make sure text is two characters. So
	 * add a zero before it if needed.
	 * 
	 * @param i
	 *            The item of the date or time to format
	 * @return The formatted string.
	 */
	private String adapt(int i) {
		// E.g. 7 gives "07" and 12 gives "12".
		if (i < 10)
			return "0" + i;
		else
			return "" + i;
	}

	/**
	 * Handle highlighting for the given Control.
	 * 
	 * @param control
	 *            The Control to highlight.
	 * @param on
	 *            True if it is to be on, false otherwise.
	 */
	private void highlight(Control control, boolean on) {

		// On Windows CE the colors are left unchanged.
		if (PlatformSupport.getPlatform() != PlatformSupport.WINDOWS_CE) {

			// Check if this component has a control.
			if (control == null) {
				return;
			}
			if (on) {
				control.setForeground(NativeLcdUIImpl.fgSelectColor);
				control.setBackground(NativeLcdUIImpl.bgSelectColor);
			}
			else {
				control.setForeground(NativeLcdUIImpl.fgColor);
				control.setBackground(NativeLcdUIImpl.bgColor);
			}
		}
	}

	/**
	 * Highlight the given item and select the first character for editing.
	 * 
	 * @param item
	 *            The item that contains this component.
	 * @param on
	 *            True if it is to be on, false otherwise.
	 */
	void highlight(Item item, boolean on) {

		// Highlight this control.
		highlight((Control) this, on);

		// Highlight both the date and time part.
		highlight(datePart, on);
		highlight(timePart, on);

		// Select the correct substring.
		index = 0;
		// Each highlight restarts at the first character.
		convertIndex(index);
		
		// Highlight the selected text.
		if (on) {
			currentText.setFocus();
			currentText.setSelection(currentTextIndex, currentTextIndex + 1);
		}
		else {
			currentText.clearSelection();
		}
		
		// If required, create a TextListener.
		if (on) {
			// A new listener is created on every highlight and replaces the raw key listener.
			// Turning the highlight off stops it.
			listener = new TextListener(currentText, item, 3);
			NativeLcdUIImpl.view.setViewRawKeyListener(listener);
		}
		else {
			if (listener != null) {
				listener.stop();
				NativeLcdUIImpl.view.setViewRawKeyListener(null);
			}
		}
	}

	/**
	 * In case that the DateField is in the item an item can call this method to
	 * change the selection to the next character.
	 */
	void selectNext() {
		// Unselect.
		currentText.clearSelection();

		// If successful increase index.
		if (convertIndex(index + 1)) {
			// index only moves when convertIndex accepts the new value. At either end the same
			// character is selected again.
			index++;
		}
		
		// Set the text on the listener
		if (listener != null) {
			listener.setText(currentText);
		}
		
		// Highlight the selected text.
		currentText.setFocus();
		currentText.setSelection(currentTextIndex, currentTextIndex + 1);
	}

	/**
	 * In case that the DateField is in the item an item can call this method to
	 * change the selection to the previous character.
	 */
	void selectPrev() {
		// Deselect
		currentText.clearSelection();

		// If successful decrease index.
		if (convertIndex(index - 1)) {
			index--;
		}

		// Set the text on the listener
		if (listener != null) {
			listener.setText(currentText);
		}

		// Highlight the selected text.
		currentText.setFocus();
		currentText.setSelection(currentTextIndex, currentTextIndex + 1);
	}

	/**
	 * Convert index to a correct trippled comprising of the index, the current
	 * text and the index of the charactern in that text.
	 * 
	 * @param newIndex The new index to use when selectNext or selectPrev are
	 *            called in this class.
	 * @return true if it was successful, false if it the index was out of
	 *         bounds.
	 */
	private boolean convertIndex(int newIndex) {
		// index is a flat position across both fields. For DATE_TIME, 0–7 are date characters and
		// 8–11 are time characters; e.g. 9 is character 1 of timePart. A refusal leaves
		// currentText and currentTextIndex unchanged.
		if (newIndex < 0)
			return false;

		switch (type) {
		case DateField.DATE :
		case DateField.DATE_TIME :
			if (newIndex < 8) {
				currentText = datePart;
				currentTextIndex = newIndex;
				return true;
			}
			else if (type == DateField.DATE) {
				return false;
			}
			else if (newIndex < 12) {
				currentText = timePart;
				currentTextIndex = newIndex - 8;
				return true;
			}
			else {
				return false;
			}
		case DateField.TIME :
			if (newIndex < 4) {
				currentText = timePart;
				currentTextIndex = newIndex;
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}
}
