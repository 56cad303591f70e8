/*
 * Backs a DateField item on a form with one or two native date-time picker windows, created by
 * createWindows as children of the form's content window according to the field's input mode.
 * Dates set from code go through setDate, which packs them into a short array and pushes them into
 * each existing control. Values the user edits are read back only in traverseOut, via
 * getCurrentDate, and only when fDatePressed shows that a key or click may have changed them.
 * fCachedDate holds the last known value, and notifyStateChanged fires only when fDate differs
 * from it. Layout and invalidation are queued on the UI thread with Device.asyncExec, while show
 * and getCurrentDate wait for it with syncExec.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.IEventListener;
import com.ibm.ive.midp.OS;

import java.util.Calendar;
import java.util.Date;

class DateFieldPeer extends WinItemPeer implements IEventListener {
	
	DateField fDateField;
	DisplayablePeer fDisplayablePeer;
	/**
	 * Native handle of the date control, or 0 when the mode has no date part or after
	 * destroyHandles; most methods test it against 0 to know whether the part exists.
	 */
	int fDateHandle;
	int fTimeHandle;
	/**
	 * Last date value this peer has set or reported; traverseOut compares fDateField.fDate with it
	 * to decide whether the user changed the value.
	 */
	Date fCachedDate;
	/**
	 * Set when a key or mouse press may have altered a control's value; traverseOut then re-reads
	 * the controls and clears it.
	 */
	boolean fDatePressed;
	
	static native int createDate(int windowHandle, int flags);
	
	/**
	 * The field's screen peer must be a FormPeer, because createWindows casts it. When fDate is
	 * null the controls keep the 'DATE'/'TIME' strings sent here through message 4146; otherwise
	 * setDate sends the numeric patterns again.
	 */
	DateFieldPeer(DateField dateField)	{
		super(dateField);
		fDateField = dateField;
		fDateField.fPeer = this;
		fDisplayablePeer = fDateField.fScreen.fPeer;
		createWindows();
		if (fDateHandle != 0)
			OS.SendMessageW(fDateHandle, 4146, 0, "'DATE'");
		if (fTimeHandle != 0)
			OS.SendMessageW(fTimeHandle, 4146, 0, "'TIME'");
		if (fDateField.fDate != null) {
			setDate(fDateField.fDate);
		}
	}
	
	/**
	 * In DATE_TIME mode getFlags adds no style, so the second control gets the time and up-down
	 * styles here. Each created control is then given its pattern through message 4146 and
	 * registered with Device, so its events reach dispatchEvent. updateInputMode calls this again
	 * after destroyHandles has zeroed both handles.
	 */
	void createWindows() {
		switch (fDateField.fInputMode) {
		case DateField.DATE:
			fDateHandle = createDate(((FormPeer)fDisplayablePeer).fContentComponent.fHandle, getFlags());
			break;
		case DateField.TIME:
			fTimeHandle = createDate(((FormPeer)fDisplayablePeer).fContentComponent.fHandle, getFlags());
			break;
		case DateField.DATE_TIME:
			fDateHandle = createDate (((FormPeer)fDisplayablePeer).fContentComponent.fHandle, getFlags());
			fTimeHandle = createDate (((FormPeer)fDisplayablePeer).fContentComponent.fHandle, getFlags() | OS.DTS_TIMEFORMAT | OS.DTS_UPDOWN);
		}
		if (fDateHandle != 0) {
			OS.SendMessageW(fDateHandle, 4146, 0, "M'/'dd'/'yyyy");
			Device.addEventListener(this, fDateHandle);
		}
		if (fTimeHandle != 0) {
			OS.SendMessageW(fTimeHandle, 4146, 0, "hh':'mm' 'tt");
			Device.addEventListener(this, fTimeHandle);
		}
	}
	
	/**
	 * Nothing is drawn into gc; the native controls repaint once they are invalidated.
	 */
	void paint(Graphics gc) {
		// Invalidate the native date/time windows later on the UI thread
		Device.asyncExec(new Runnable() {
			public void run() {
				if (fDateHandle != 0) 
					OS.InvalidateRect(fDateHandle, true);
				if (fTimeHandle != 0)
					OS.InvalidateRect(fTimeHandle, true);
			}
		});
	}
	
	/**
	 * Blocks until the UI thread has shown both controls; sizeChanged also calls this from its own
	 * queued task after moving the windows.
	 */
	void show() {
		Device.syncExec(new Runnable () {
			public void run() 			{
				if (fTimeHandle != 0)
					OS.ShowWindow(fTimeHandle, OS.SW_SHOW);
				if (fDateHandle != 0)
					OS.ShowWindow(fDateHandle, OS.SW_SHOW);
			}
		});
	}
	
	/**
	 * Unlike show, this runs on the calling thread.
	 */
	void hide() {
		if (fDateHandle != 0)
			OS.ShowWindow(fDateHandle, OS.SW_HIDE);
		if (fTimeHandle != 0)
			OS.ShowWindow(fTimeHandle, OS.SW_HIDE);
	}
	
	/**
	 * Sizes come from fWidth and getHeight, and positions from the item's origin in the form. In
	 * DATE_TIME mode each control is 90 wide and the time control starts 95 to the right, leaving
	 * a 5 pixel gap. For an origin x of 10, the date spans 10 to 100 and the time spans 105 to
	 * 195.
	 */
	void sizeChanged(int w, int h) {
		Device.asyncExec(new Runnable() {
			public void run() {
				int flags = OS.SWP_NOACTIVATE | OS.SWP_NOZORDER | OS.SWP_FRAMECHANGED;
				if (OS.IsWinCE) {
						if ((flags & OS.SWP_NOSIZE) != 0)  {
								flags &= ~OS.SWP_FRAMECHANGED;
						}
				}

				// The origin is read inside the task, so it reflects the layout at the moment the
				// UI thread runs it.
				int cur_x = fItemComponent.getOriginX(DateFieldPeer.this);
				int cur_y = fItemComponent.getOriginY(DateFieldPeer.this);
				if (fDateField.fInputMode == DateField.DATE_TIME) {
					OS.SetWindowPos(fDateHandle, 0, cur_x, cur_y, 90, getHeight(), flags);
					OS.SetWindowPos(fTimeHandle, 0, cur_x + 90 + 5, cur_y,  90, getHeight(), flags);
				} else {
					if (fDateHandle != 0) {
						OS.SetWindowPos(fDateHandle, 0, cur_x, cur_y, fWidth, getHeight(), flags);
					}
					if (fTimeHandle != 0) {
						OS.SetWindowPos(fTimeHandle, 0, cur_x, cur_y,  fWidth, getHeight(), flags);
					}
				}
				show();
			}
		});
	}
	int getHeight() {
		return fHeight;
	}
	/**
	 * Uses the same placement as sizeChanged but does not call show.
	 */
	void updatePosition() {
		Device.asyncExec(new Runnable() {
			public void run() {
				int cur_x = fItemComponent.getOriginX(DateFieldPeer.this);
				int cur_y = fItemComponent.getOriginY(DateFieldPeer.this);
				int flags = OS.SWP_NOACTIVATE | OS.SWP_NOZORDER | OS.SWP_FRAMECHANGED;
				if (fDateField.fInputMode == DateField.DATE_TIME) {
					OS.SetWindowPos(fDateHandle, 0, cur_x, cur_y, 90, fHeight, flags);
					OS.SetWindowPos(fTimeHandle, 0, cur_x + 90 + 5, cur_y, 90, fHeight, flags);
				} else {
					if (fDateHandle != 0) {
						OS.SetWindowPos(fDateHandle, 0, cur_x, cur_y, fWidth, fHeight, flags);
					}
					if (fTimeHandle != 0) {
						OS.SetWindowPos(fTimeHandle, 0, cur_x, cur_y, fWidth, fHeight, flags);
					}				
				}
			}
		});
	}
	/**
	 * Every control is a visible bordered child window; only DATE and TIME add a style of their
	 * own here.
	 */
	int getFlags() {
		int flags = OS.WS_CHILD | OS.WS_VISIBLE | OS.WS_BORDER;
		switch(fDateField.fInputMode) {
			case DateField.DATE:
				flags |= OS.DTS_SHORTDATEFORMAT;
				break;
			case DateField.TIME:
				flags |= OS.DTS_TIMEFORMAT | OS.DTS_UPDOWN;
				break;
		}
		return flags;
	}
	/**
	 * Each listener is removed before its window is destroyed, and the handles are zeroed so later
	 * 0-checks skip them; the field is then detached from this peer.
	 */
	void dispose() {
		if (fDateHandle != 0) {
			Device.removeEventListener(this, fDateHandle);
			OS.DestroyWindow(fDateHandle);
			fDateHandle = 0;
		}
		if (fTimeHandle != 0) {
			Device.removeEventListener(this, fTimeHandle);
			OS.DestroyWindow(fTimeHandle);
			fTimeHandle = 0;
		}
		fDateField.fPeer = null;
	}
	
	/**
	 * Converts through the field's calendar from getCalendar; a null date is passed on as a null
	 * Calendar, which clears the value.
	 */
	void setDate(final Date date) {
		Calendar cal = null;
		if (date != null) {
			cal = fDateField.getCalendar();
			cal.setTime(date);
		}
		setDate(cal);
	}
	
	/**
	 * Packs the fields in the order year, month, day-of-week, day, hour, minute, second,
	 * millisecond, shifting Java's bases: MONTH 0 becomes 1 and DAY_OF_WEEK 1 becomes 0. fDate
	 * becomes cal.getTime(), so it keeps the calendar's seconds and milliseconds.
	 */
	public void setDate(final Calendar cal) {
		if(cal != null) {
			final short st [] = new short[8];
			st[0] = (short)cal.get(Calendar.YEAR);
			st[1] = (short)(cal.get(Calendar.MONTH) + 1);  //since jan is 0 in java
			st[2] = (short)(cal.get(Calendar.DAY_OF_WEEK) - 1); //since sunday = 1 in java
			st[3] = (short)cal.get(Calendar.DAY_OF_MONTH);
			st[4] = (short)cal.get(Calendar.HOUR_OF_DAY);
			st[5] = (short)cal.get(Calendar.MINUTE);
			st[6] = (short)cal.get(Calendar.SECOND);
			st[7] = (short)cal.get(Calendar.MILLISECOND);
			
			if (fDateHandle != 0) {
				OS.SendMessageW(fDateHandle, OS.DTM_SETSYSTEMTIME, 0, st);
				OS.SendMessageW(fDateHandle, 4146, 0, "M'/'dd'/'yyyy");
			}
			if (fTimeHandle != 0) {
				OS.SendMessageW(fTimeHandle, OS.DTM_SETSYSTEMTIME, 0, st);
				OS.SendMessageW(fTimeHandle, 4146, 0, "hh':'mm' 'tt");
			}
			fDateField.fDate = cal.getTime();
		}
		else {
			if (fDateHandle != 0)
				OS.SendMessageW(fDateHandle, 4146, 0, "'DATE'");
			if (fTimeHandle != 0)
				OS.SendMessageW(fTimeHandle, 4146, 0, "'TIME'");
			fDateField.fDate = null;
		}
		// Syncing fCachedDate here means a value set from code will not look like a user edit in
		// traverseOut, so it triggers no notifyStateChanged.
		if (fCachedDate != fDateField.fDate && 
			(fCachedDate == null || !fCachedDate.equals(fDateField.fDate))) {
			fCachedDate = fDateField.fDate;
		}
	}
	
	/**
	 * Same teardown as dispose, but fDateField.fPeer keeps pointing here so that windows can be
	 * rebuilt.
	 */
	void destroyHandles() {
		if (fDateHandle != 0) {
			Device.removeEventListener(this, fDateHandle);
			OS.DestroyWindow(fDateHandle);
			fDateHandle = 0;
		}
		if (fTimeHandle != 0) {
			Device.removeEventListener(this, fTimeHandle);
			OS.DestroyWindow(fTimeHandle);
			fTimeHandle = 0;
		}
	}
	
	/**
	 * Order matters: the old windows and listeners go first, createWindows builds the set for the
	 * new mode, and sizeChanged then places and shows it.
	 */
	void updateInputMode() {
		//Updates the input mode on the peer side
		destroyHandles();
		createWindows();
		sizeChanged(fWidth, fHeight);
	}
	
	
	/**
	 * A fixed 25 for every mode.
	 */
	int getMinContentHeight() {
		return minContentHeight;
	}
	
	/**
	 * Adds 90 for each existing control: 90 for DATE or TIME, 180 for DATE_TIME, and 0 if none was
	 * created.
	 */
	int getMinContentWidth () {
		int w = 0;
			if (fDateHandle != 0) 
				w += 90;
			if (fTimeHandle != 0)
				w += 90;
		return w;
	}
	/**
	 * Starts from fCachedDate in the field's time zone, so seconds and milliseconds keep their
	 * cached values. It then overwrites the other fields with what the controls hold, read on the
	 * UI thread. Indices 0 to 2 of each filled array are used as year, 1-based month and day, and
	 * indices 3 and 4 as hour and minute.
	 */
	Date getCurrentDate () {
		final Calendar cal = Calendar.getInstance();
		if (fDateField.fTimeZone != null) 
			cal.setTimeZone(fDateField.fTimeZone);
		if (fCachedDate != null)
			cal.setTime(fCachedDate);
		
		Device.syncExec(new Runnable() {
			public void run() {
				if (fDateHandle != 0 && fTimeHandle != 0) {
					int st[] = new int[5];
					int tt[] = new int[5];
						
					OS.DateTime_GetSystemTime(fDateHandle, st);
					OS.DateTime_GetSystemTime(fTimeHandle, tt);
					
					cal.set(Calendar.YEAR, st[0]);
					cal.set(Calendar.MONTH, st[1] - 1);
					cal.set(Calendar.DAY_OF_MONTH, st[2]);
					cal.set(Calendar.HOUR_OF_DAY, tt[3]);
					cal.set(Calendar.MINUTE, tt[4]);
				} else if (fDateHandle != 0) {
					int st[] = new int[5];
						
					OS.DateTime_GetSystemTime(fDateHandle, st);
					
					cal.set(Calendar.YEAR, st[0]);
					cal.set(Calendar.MONTH, st[1] - 1);
					cal.set(Calendar.DAY_OF_MONTH, st[2]);
					cal.set(Calendar.HOUR_OF_DAY, 0);
					cal.set(Calendar.MINUTE, 0);
				} else {
					int tt[] = new int[5];
					
					OS.DateTime_GetSystemTime(fTimeHandle, tt);
					
					cal.set(Calendar.YEAR, 1970);
					cal.set(Calendar.MONTH, 0);
					cal.set(Calendar.DAY_OF_MONTH, 1);
					cal.set(Calendar.HOUR_OF_DAY, tt[3]);
					cal.set(Calendar.MINUTE, tt[4]);
				}
			}
		});
		return cal.getTime();
	}
	
	Date getDate() {
		return fDateField.fDate;
	}
	
	/**
	 * A key press or release while one of the controls has focus and some date is known marks the
	 * value as possibly changed. Up, Down and Return are forwarded to the display peer and
	 * reported as handled; other keys return false.
	 */
	public boolean dispatchEvent(Event event) {
		if (event.fType == OS.WM_KEYDOWN || event.fType == OS.WM_KEYUP) {
			if ((fCachedDate != null || fDateField.fDate != null) && 
					(OS.GetFocus() == fDateHandle || OS.GetFocus() == fTimeHandle)) {
				fDatePressed = true;
			}
			if (event.fKeyCode == OS.VK_DOWN || 
					event.fKeyCode == OS.VK_UP || 
					event.fKeyCode == OS.VK_RETURN) {
				((FormPeer)fDisplayablePeer).fDisplay.fPeer.dispatchEvent(event);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A left press sends each control its pattern again through message 4146, as setDate does for
	 * a non-null date, and flags a possible change.
	 */
	public boolean dispatchPointerEvent(Event event) {
		if (event.fType == OS.WM_LBUTTONDOWN) {
			if (fDateHandle != 0) {
				OS.SendMessageW(fDateHandle, 4146, 0, "M'/'dd'/'yyyy");
			}
			if (fTimeHandle != 0) {
				OS.SendMessageW(fTimeHandle, 4146, 0, "hh':'mm' 'tt");
			}
			//Assume that the date may have changed
			fDatePressed = true;
		}
		//Translate the point into the form's coordinates
		event.fX += fItemComponent.getOriginX(this);
		event.fY += fItemComponent.getOriginY(this);
		// Every pointer event, whatever its type, is passed on to the display peer after the
		// shift.
		return ((FormPeer)fDisplayablePeer).fDisplay.fPeer.dispatchPointerEvent(event);
	}

	public boolean getAllowMenuEvents() {
		return false;
	}
	
	/**
	 * For key code -5 with focus on the date control, a left-button press is sent with lParam 80 +
	 * 12 * 0x10000, which by the Win32 convention puts x 80 in the low word and y 12 in the high
	 * word. Other cases use the inherited handling.
	 */
	boolean keyPressed (int keyCode) {
		if (keyCode == -5 && OS.GetFocus() == fDateHandle) {
			OS.SendMessageW(fDateHandle, OS.WM_LBUTTONDOWN, 1, 80 + 12 * 0x10000);
			return true;
		} else {
			return super.keyPressed(keyCode);
		}
	}
	
	/**
	 * A non-zero DTM_GETMONTHCAL result is treated as the drop-down case. When entering, UP
	 * prefers the time control and DOWN prefers the date control. Once inside, UP and DOWN move
	 * between the two DATE_TIME controls and return false at either end, so that the form can move
	 * on.
	 */
	boolean traverse(int direction, int key, int lParam, int[] dimensions, int topItemIndex, int bottomItemIndex) {
		//if the month calendar is dropped down, keep the focus in it
		int focusHandle = OS.SendMessageW(fDateHandle, OS.DTM_GETMONTHCAL, 0, 0);
		if (focusHandle == 0) {
			if (!hasFocus()) {
				//Focus the correct handle when entering the DateField
				switch (direction) {
				case Canvas.UP:
					if (fDateField.fInputMode == DateField.TIME || fDateField.fInputMode == DateField.DATE_TIME)
						OS.SetFocus(fTimeHandle);
					else
						OS.SetFocus(fDateHandle);
					return true; //all the information is handled internally
				case Canvas.DOWN:
					if (fDateField.fInputMode == DateField.DATE || fDateField.fInputMode == DateField.DATE_TIME)
						OS.SetFocus(fDateHandle);
					else
						OS.SetFocus(fTimeHandle);
					return true; //all the information is handled internally
				}
			} 
			//If already focused
			switch (direction) {
			case Canvas.UP:
				if (fDateField.fInputMode == DateField.DATE_TIME && OS.GetFocus() == fTimeHandle) {
					OS.SetFocus(fDateHandle);
					return true; //all the information is handled internally
				}
				return false; //let the control know that it can tab out of the DateField
			case Canvas.DOWN:
				if (fDateField.fInputMode == DateField.DATE_TIME && OS.GetFocus() == fDateHandle) {
					OS.SetFocus(fTimeHandle);
					return true;  //all the information is handled internally
				}
				return false; //let the control know that it can tab out of the DateField
			}		
			//Any other direction: focus the date handle, or the time handle if there is no date
			if (fDateField.fInputMode == DateField.DATE || fDateField.fInputMode == DateField.DATE_TIME) {
				OS.SetFocus(fDateHandle);
				OS.InvalidateRect(fDateHandle, true);
			} else {
				OS.SetFocus(fTimeHandle);
				OS.InvalidateRect(fTimeHandle, true);
			}
			return true;
		} else {
			OS.SetFocus(focusHandle);
			return true;
		}
	}
	
	/**
	 * Focus moves to the form content only when it was on one of this field's controls or on
	 * nothing. With fDatePressed set, the controls are re-read into fDate. notifyStateChanged
	 * fires only when the result differs from fCachedDate both by reference and by equals, so
	 * re-reading an unchanged value stays silent.
	 */
	void traverseOut() {
		//Give the focus back to the form's content
		int focusHandle = OS.GetFocus();
		if (focusHandle == 0 || focusHandle == fDateHandle || focusHandle == fTimeHandle)
			OS.SetFocus(((FormPeer)fDisplayablePeer).fContentComponent.fHandle);
		
		if (fDatePressed) {
			fDateField.fDate = getCurrentDate();
			fDatePressed = false;
		}
		if (fCachedDate != fDateField.fDate && 
				(fCachedDate == null || !fCachedDate.equals(fDateField.fDate))) {
				fCachedDate = fDateField.fDate;
				fDateField.notifyStateChanged();
		}
	}
	
	public final static int minContentHeight = 25;
	/**
	 * Matches the literal 90 used per control in layout and in getMinContentWidth.
	 */
	public final static int minContentWidth = 90;	
}
