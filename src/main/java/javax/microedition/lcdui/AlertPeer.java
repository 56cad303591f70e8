/*
 * Shows an alert as a form in its own child window laid over the display's shell, except on
 * OS.IsSP platforms, where create, dispose, getWindowHandle and event dispatch defer to FormPeer.
 * create disables the shell window, opens and sizes the child window, and registers this peer as
 * that window's event listener. dispose undoes those steps in reverse. While the window exists,
 * native events reach dispatchEvent and dispatchPointerEvent, which give them new type codes and
 * hand them to the superclass dispatchers.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.IEventListener;
import com.ibm.ive.midp.MsgDrawnCommon;
import com.ibm.ive.midp.OS;

/*package*/ class AlertPeer extends FormPeer implements IEventListener {

	int fHandle;
	/**
	 * Set by type 513 and cleared by type 514, so type 512 events are forwarded only between those
	 * two.
	 */
	boolean fMousePressed;

	public AlertPeer(Display display, Alert alert, int x, int y, int width, int height) {
		super(display, alert, x, y, width, height);
	}

	void create() {
		if (OS.IsSP) {
			super.create();
			return;
		}
		// The shell is disabled before the child window exists, and dispose enables it again.
		OS.EnableWindow(fDisplay.fPeer.fHandle, false);
		fHandle = OS.CreateChildWindow(fDisplay.fPeer.fHandle, getFlags());
		Device.addEventListener(this, fHandle);
		// The window spans the full shell width and half its height, starting a quarter of the way
		// down; with a shell height of 320, Y is the display's Y plus 80 and Height is 160.
		int X = fDisplay.fPeer.getX(), Y = fDisplay.fPeer.getY() + Device.getShellHeight() / 4, Width = Device.getShellWidth(), Height = Device.getShellHeight() / 2;
		OS.SetWindowPos(fHandle, 0, X, Y, Width, Height, 52);
		// These are read after positioning and before super.create, so the form lays out against
		// the window's real client area.
		fWidth = OS.GetClientWidth(fHandle);
		fHeight = OS.GetClientHeight(fHandle);
		super.create();
		OS.ShowWindow(fHandle, 5);
		OS.BringWindowToTop(fHandle);
	}
	void dispose() {
		if (OS.IsSP) {
			super.dispose();
			return;
		}
		// The window teardown runs through Device.syncExec, and fHandle becomes 0 so
		// getWindowHandle reports no window afterwards.
		Device.syncExec(new Runnable() {
			public void run() {
				OS.EnableWindow(fDisplay.fPeer.fHandle, true);
				Device.removeEventListener(AlertPeer.this, fHandle);
				OS.DestroyWindow(fHandle);
				fHandle = 0;
			}
		});
		super.dispose();
	}
	int getFlags() {
		return -2134114304;
	}
	void setInitialFocus() {
		/* no item gets initial focus in an alert */
	}
	Item[] getItems() {
		return ((Alert)fDisplayable).fItems;
	}
	int numItems() {
		return ((Alert)fDisplayable).fItemsLength;
	}
	/**
	 * After layout, the alert is marked content-modal when its laid-out height exceeds the visible
	 * content height.
	 */
	void layoutContents() {
		super.layoutContents();
		((Alert)fDisplayable).setContentModal(fLayoutHeight > fContentBounds.height);
	}
	static String getDismissLabel() {
		return MsgDrawnCommon.getString("AlertPeer.DismissLabel");
	}

	/* no selection in alerts */
	public void scrollSelectedItemIntoView() {}
	public void changeType() {}

	public int getWindowHandle() {
		if (OS.IsSP) return super.getWindowHandle();
		return fHandle;
	}

	public boolean dispatchEvent(Event event) {
		if (OS.IsSP) return super.dispatchEvent(event);
		boolean dispatch = false;
		switch (event.fType) {
			case 5:
				// Resizing is skipped while the peer is missing or invalidated.
				if (fDisplayable != null && fDisplayable.fPeer != null && !fDisplayable.fPeer.fInvalidated)
					fDisplayable.fPeer.resize(event.fX, event.fY);
				break;
			case 15:
				int hdc = OS.BeginPaint(fHandle);
				paint();
				OS.EndPaint(fHandle, hdc);
				break;
			// This event advances the alert and is the only case here that reports a dispatch
			// without calling a superclass dispatcher.
			case 16:
				((Alert)fDisplayable).advance();
				dispatch = true;
				break;
			case 256:
				// Key events get a negative type and a converted key code before dispatchKeyEvent.
				event.fType = -1;
				event.fKeyCode = DisplayPeer.convertKey(event.fKeyCode);
				dispatch = super.dispatchKeyEvent(event);
				break;
			case 257:
				event.fType = -2;
				event.fKeyCode = DisplayPeer.convertKey(event.fKeyCode);
				dispatch = super.dispatchKeyEvent(event);
				break;
			case 273:
				event.fType = -9;
				dispatch = super.dispatchEvent(event);
				break;
			case 277:
				// Passes the offset from the current scroll position to fSelectionIndex; with an
				// index of 40 and fContentScrollY of 10, that is scroll(0, 30).
				scroll(0, event.fSelectionIndex - fContentScrollY);
				break;
		}
		return dispatch;
	}

	public boolean dispatchPointerEvent(Event event) {
		if (OS.IsSP) return super.dispatchEvent(event);
		boolean dispatch = false;
		switch (event.fType) {
			case 512:
				if (!fMousePressed) break;
				event.fType = -6;
				super.dispatchPointerEvent(event);
				break;
			case 513:
				fMousePressed = true;
				event.fType = -4;
				super.dispatchPointerEvent(event);
				break;
			case 514:
				fMousePressed = false;
				event.fType = -5;
				super.dispatchPointerEvent(event);
				break;
		}
		// Returns false in every case, whatever the superclass returned.
		return dispatch;
	}
	
	public boolean getAllowMenuEvents() {
		return false;
	}
}
