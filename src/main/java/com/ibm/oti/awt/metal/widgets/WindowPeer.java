package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;

/**
 * Window state bits kept in the inherited state field; DISPOSING is set by aboutToDispose and read
 * by isDisposing and the Close event.
 */
public class WindowPeer extends ContainerPeer {
	//the disposing state bit
	static final int DISPOSING = 0x2000;
	
	// indicates whether we just got an activated / deactivated event
	static final int ACTIVATED = 0x4000;
	static final int DEACTIVATED = 0x8000;

	/**
	 * Recorded even before the first show, so _primSetVisible can apply them when the window
	 * appears.
	 */
	boolean maximized, minimized;
	int shellHandle, dialogHandle;
	Display display;
	/**
	 * quietHideShow is set around the internal hide and show in _setBounds, so the Shown and
	 * Hidden events do not post deiconify or iconify.
	 */
	boolean firstExpose, trimAdjusted, quietHideShow;
	
	transient boolean ignorePaintRequests = false;
	transient boolean resizePaintThreadRunning = false;
	long lastResizeTime;
	
	public static final int RESIZE	= 1 << 4; // to allow native window to be resized

	boolean shouldFixDamagedPaintingAreas() {
		return true;
	}

	void _updateAndRepaint() {
		super._updateAndRepaint();
		OS.a1322(handle);
	}
public WindowPeer (Display display, WindowPeer parent) {
	this (display, parent, 0);
}
public WindowPeer (Display display, WindowPeer parent, int style) {
	this (display, parent, style, 0);
}
public WindowPeer (Display display, int style) {
	this (display, null, style, 0);
}
WindowPeer (Display display, WindowPeer parent, int style, int handle) {
	this.style = style;
    this.parent = parent;
	this.display = display;
	this.handle = handle;
	createWidget (0);
}
	public WindowPeer getWindow() {
		checkWidget();
		return this;
	}

 /**
  * Outer size is the client size plus trim: side borders on left and right, title on top, and a
  * bottom border as wide as a side. With trim width 4, title 20 and a 100x50 client, this gives
  * 108x74.
  */
 Point _getSize () {	
	int topHandle = topHandle ();
	if (topHandle == 0)	return new Point(0, 0);
	int width = OS.a1323 (topHandle) + 2 * decorationsWidth ();
	int height = OS.a1280 (topHandle) + decorationsHeight () + decorationsWidth ();
	return new Point(width, height);
}

 Rectangle _getBounds() {	
	Point loc = _getLocation ();
	Point size = _getSize ();
	return new Rectangle(loc.x, loc.y, size.x, size.y);
}
 Point _getLocation() {
	// Uses the same decoration adjustment as the Move event, so queried and reported positions
	// agree.
	Point location = super._getLocation ();
	Point adjustment = positionAdjustment();
	location.x -= adjustment.x;
	location.y -= adjustment.y;
	return location;
}
	 
/**
 * Returns the receiver's display.
 *
 */
public Display getDisplay () {
	if (display == null) error (24);
	return display;
}
void _setBounds(int x, int y, int width, int height) {
	int topHandle = topHandle();
	int oldX = OS.a1324(topHandle);
	int oldY = OS.a1325(topHandle);
	// Under QWS the requested origin is shifted by the trim before it is compared with the native
	// position.
	if (OS.QWS) {
		x += decorationsWidth();
		y += decorationsHeight();
	}
	
	// see if moving the window will generate move event
	boolean moveEventWillBeGenerated = true;
	if (x == oldX && y == oldY) moveEventWillBeGenerated = false;
	
	int oldWidth = OS.a1323(topHandle);
	int oldHeight = OS.a1280(topHandle);
	
	// see if resizing the window will generate resize event
	boolean resizeEventWillBeGenerated = true;
	if (width == oldWidth && height == oldHeight) resizeEventWillBeGenerated = false;
	
	// if neither is needed dont do anything nor generate events
	if (!(moveEventWillBeGenerated || resizeEventWillBeGenerated)) return;
	
	// first quietly hide the window
	boolean visible = _getVisible();
	// A visible window is hidden while it is moved and resized, then shown again. quietHideShow
	// keeps those two steps from reaching AWT as iconify or deiconify.
	if (visible) {
		quietHideShow = true;
		_primSetVisible(false);
	}
	
	// move the window if needed
	if (moveEventWillBeGenerated) {
		OS.a1291(topHandle, x, y);
	}
	
	// re-size the window if needed
	if (resizeEventWillBeGenerated) resizeShell (width, height);
		
	// re-show the window if needed
	if (visible) {
		_primSetVisible(true);
	}
	quietHideShow = false;
}
void resizeShell(int width, int height) {
	setShellSize(topHandle(), width, height);
}
public void setMaximized (boolean maximized) {
	checkWidget ();
	if (this.maximized == maximized) return;
	this.maximized = maximized;
	// Before the first Shown event only the field is updated; _primSetVisible applies it when the
	// window is shown.
	if (firstExpose) return;
	
	OS.lock(Device.qApp);
	try {
		if (maximized) {
			OS.a1314(topHandle());
		} else {
			OS.a1316(topHandle());
		}
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
public void setMinimized (boolean minimized) {
	// On Zaurus this is a no-op, and minimized is never recorded.
	if(AWTPeer.isZaurus()) return;
	
	checkWidget ();
	if (this.minimized == minimized) return;
	this.minimized = minimized;
	if (firstExpose) return;
	
	OS.lock(Device.qApp);
	try {
		if (minimized) {
			OS.a1315(topHandle());
		} else {
			OS.a1316(topHandle());
		}
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
public boolean getMinimized () {
	checkWidget ();
	return minimized;
}
Rectangle _paintRectangle(int paintEvent) {
	Rectangle rect = super._paintRectangle(paintEvent);
	//Add decorations
	rect.width += decorationsWidth();
	rect.height += decorationsHeight();
	return rect;
}
void _setVisible(boolean visible) {
	boolean isVisible = OS.a1286(topHandle());
	if (visible != isVisible) {
		_primSetVisible(visible);
	}
}
/**
 * When shown, the recorded state picks the native call: minimized first, then maximized, otherwise
 * a normal show.
 */
void _primSetVisible(boolean visible) {
	if (visible) {
		if (minimized) {
			OS.a1315(topHandle());
		} else if (maximized) {
			OS.a1314(topHandle());
		} else {
			OS.a1316(topHandle());
		}
	} else {
		OS.a1281(topHandle());
	}
}
public void setText (String string) {
	// A null title is treated as an empty title. The native string is freed right after it is set.
	if (string == null) string = "";
	OS.lock(Device.qApp);
	try {
		int qString = OS.a1267(string);
		OS.a1299(topHandle(), qString);
		OS.a1268(qString);
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
public void setResizable (boolean resizable) {
	int topHandle = topHandle ();
	OS.lock(Device.qApp);
	try {
		if (resizable) {
			style |= RESIZE;
			OS.a1309(topHandle, 0, 0);
			OS.a1308(topHandle, 32767, 32767);
		} else {
			style &= ~RESIZE;
			Point size = _getSize ();
			if (!_getVisible()) {
				size.x += 2 * decorationsWidth();
				size.y += decorationsHeight() + decorationsWidth();
			}
			// force applies the fixed size even if the computed size matches the current one.
			setShellSize(topHandle, size.x, size.y, true);
		}
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
/**
 * This is the inverse of _getSize: it turns an outer size into a client size and clamps at 0. A
 * request of 108x74 with trim width 4 and title 20 gives 100x50.
 */
Point computePeerWindowSize(int requestedWidth, int requestedHeight) {
	int width = Math.max(requestedWidth - 2 * decorationsWidth(), 0);
	int height = Math.max(requestedHeight - decorationsHeight() - decorationsWidth(), 0);
	return new Point(width, height);
}
void setShellSize(int handle, int requestedWidth, int requestedHeight) {
	setShellSize(handle, requestedWidth, requestedHeight, false);
}
void setShellSize(int handle, int requestedWidth, int requestedHeight, boolean force) {
	Point computed = computePeerWindowSize(requestedWidth, requestedHeight);
	int width = computed.x;
	int height = computed.y;
	int oldWidth = OS.a1323(handle);
	int oldHeight = OS.a1280(handle);
	// The native call is skipped when the size is unchanged, unless force is set.
	if (force || width != oldWidth || height != oldHeight) {
		setShellSizeImpl(handle, width, height);
	}
}

void setShellSizeImpl(int handle, int width, int height) {
	OS.lock(Device.qApp);
	try {
		// The RESIZE style bit selects which native sizing call is used.
		if ((style & RESIZE) != 0) {
			OS.a1296(handle, width, height);
		} else {
			OS.a1302(handle, width, height);			
		}
		OS.a1013();
		OS.a1022();
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
 /**
  * Paints are suppressed while resizes keep arriving. A helper thread polls every 100 ms, repaints
  * once no resize has come for 200 ms, and exits after 2 s without one. Only one helper is meant
  * to run at a time.
  */
 void sendAWTComponentResizeEvent(int width, int height) {
	if (getData() == null) return;
	
	ignorePaintRequests = true;
	lastResizeTime = System.currentTimeMillis();
	
	// start the thread only if not already running
	if (!resizePaintThreadRunning) {
		resizePaintThreadRunning = true;
		Thread resizeThread = new Thread(new Runnable() {
			public void run() {
				// This locks the Runnable, not the peer, and only serves the timed wait.
				synchronized (this) {
					resizePaintThreadRunning = true;
					
					while(true) {
						long now = System.currentTimeMillis();
						long timeDelta = now - lastResizeTime;
						
						// check and see if there was any new resizes since last
						if(ignorePaintRequests && (timeDelta > 200)) {
							ignorePaintRequests = false;
							componentRepaint();
						}
						
						// if there was no resizes for the last 2 seconds,  exit
						if (timeDelta > 2000) {
							resizePaintThreadRunning = false;
							ignorePaintRequests = false;
							break;
						}
						
						// now wait
						try { 
							wait(100);
						} catch (InterruptedException e) {
							System.out.println("There was an exception in the ResizeAfterRepaintThread thread: \n" + e);
						}
					}
				}
			}
		}, "ResizePaintThread");
		resizeThread.start();
	}
	
	IEventPoster awtEventPoster = Util.getEventPoster();
	awtEventPoster.postComponentResizeEvent(getData(), width, height);
}

boolean ignorePaintsForResize() {
	return ignorePaintRequests;
}
void _componentRepaint() {
	super._componentRepaint();

	// repaint children that are not windows
 	WidgetPeer[] children = _getChildren(false);
	for (int i = 0; i < children.length; i++) {
		if (!(children[i] instanceof WindowPeer))
			((ComponentPeer)children[i])._componentRepaint();
	}
}
void componentRepaint() {
	OS.lock(Device.qApp);
	try {
		if (getData() == null)
			return;
		_componentRepaint();
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
void sendAWTComponentMoveEvent(int x, int y) {
	if (getData() == null) return;

	IEventPoster awtEventPoster = Util.getEventPoster();
	awtEventPoster.postComponentMoveEvent(getData(), x, y);
}
 void handleFocusIn(int focusEventPtr) {
	if (OS.QWS) {
		if (OS.a1282(topHandle())){
			sendAWTWindowActivatedEvent();
		}
	}
}
 void handleFocusOut(int focusEventPtr) {
}
WindowPeer menuShell () {
	return this;
}

boolean isModal () {
	return false;
}
public boolean isEnabled () {
	checkWidget ();
	return getEnabled ();
}
void deregister () {
	super.deregister ();

	// deregister handles
	if (dialogHandle != 0) {
		WidgetTable.remove (dialogHandle);
	}
	WidgetTable.remove (shellHandle);
}
void register () {
	super.register ();

	// register handles
	if (dialogHandle != 0) {
		WidgetTable.put (dialogHandle, this);
	}
	WidgetTable.put (shellHandle, this);
}
void releaseHandle() {
	shellHandle = 0;
	dialogHandle = 0;
	super.releaseHandle();
}

void releaseWidget () {
	releaseWindows ();
	super.releaseWidget ();
	display = null;
}

/**
 * Collects every window with this peer anywhere in its parent chain, not just direct children;
 * this peer itself is never included. The first pass only counts, to size the array.
 */
public WindowPeer[] getWindows () {
	checkWidget ();
	int count = 0;
	WindowPeer[] shells = display.getWindows();
	for (int i = 0; i < shells.length; i++) {
		ComponentPeer shell = shells[i];
		while ((shell = shell.parent) != null) {
			if (shell == this) {
				count++;
				break;
			}
		}
	}
	int index = 0;
	WindowPeer[] result = new WindowPeer[count];
	for (int i = 0; i < shells.length; i++) {
		ComponentPeer shell = shells[i];
		while ((shell = shell.parent) != null) {
			if (shell == this) {
				result[index++] = shells[i];
				break;
			}
		}
	}
	return result;
}

/**
 * Releases the top level Shells from a parent.
 * Assumes the parent is valid and not disposed.
 */
void releaseWindows () {
	// Owned windows are released before this peer's own release.
	WindowPeer [] windows = getWindows ();
	for (int i = 0; i < windows.length; i++) {
		WindowPeer window = windows [i];
		if (!window.isDisposed()) window.releaseResources();
	}
}
public void close () {
	checkWidget();
	closeWidget();
}
void bringToTop () {
	OS.lock(Device.qApp);
	try {
		OS.a1294(topHandle());
	} finally {
		OS.unlock(Device.qApp, false);
	}
}

/**
 * Closes just this widget in a widget tree. If a modal dialog is in the tree, give it activation
 * 
 */
void closeWidget () {	
	// dont do anything if we're not enabled
	if (!isEnabled()) return;

	// see if we are in a modal dialog's tree
	ComponentPeer widget = parent;
	// Looks for a modal window among the ancestors. If one is found, the close goes ahead.
	while (widget != null && !widget.getWindow ().isModal ()) {
		widget = widget.parent;
	}

	// if not in a modal tree, look for a visible modal child window
	if (widget == null) {
		// With no modal ancestor, a visible modal descendant is raised instead, and no
		// WINDOW_CLOSING is posted.
		WindowPeer[] shells = getWindows();
		for (int i = 0; i < shells.length; i++) {
			WindowPeer shell = shells[i];
			  if (shell != this && shell.isModal () && shell.isVisible ()) {
				shell.bringToTop();
				return;
			  }
		}
	}
	
	sendAWTWindowEvent(WindowEvent.WINDOW_CLOSING);
}
public void dispose () {	
	if(isDisposed()) return;
	super.dispose();
}
void destroyWidget () {
	OS.lock(Device.qApp);
	try {
		if (dialogHandle != 0) {
			OS.a1059(dialogHandle);
		} else {
			OS.a1146(shellHandle); 
		}
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
/**
 * Returns the height of the area used by the Window trimmings.
 */
int decorationsHeight () {	
	if (_hasTitle()) return Display.titleTrimHeight;
	if (_hasBorder()) return Display.borderTrimHeight;
	return 0;
}
/**
 * Returns the width of the area used by the Window trimmings.
 */
int decorationsWidth () {	
	if (_hasTitle()) return Display.titleTrimWidth;
	if (_hasBorder()) return Display.borderTrimWidth;
	return 0;
}
void taskActivated (boolean activated) {
}
/**
 * Dispatches native events for the window. It always returns false except for Close, which returns
 * true. Exceptions are passed to the native exception handler rather than thrown back to the
 * native side.
 */
boolean shellEvent (int qEvent) {
	try {
	
	if (isDisposed ()) return false;
	int topHandle = topHandle ();
	OS.lock(Device.qApp);
	try {
	switch (OS.a1062 (qEvent)) {
		/* Focus in */
		case 8: 
			handleFocusIn(qEvent);
			break;
		/* Focus out */
		case 9:
			handleFocusOut(qEvent);
			break;

		/* Paint */
		case 12:
			voidPaintEvent(qEvent);
			break;
		/* Move */
		case 13: {
			int pos = OS.a1165 (qEvent);
			int x = OS.a1214 (pos);
			int y = OS.a1215 (pos);

			// fix the damaged screen 
			_fixDamagedPaintingAreas();
			
			// remove the decorations from the reported position
			Point adjustment = positionAdjustment();
			x -= adjustment.x;
			y -= adjustment.y;
			sendAWTComponentMoveEvent(x, y);
			break;
		}
		/* Resize */
		case 14: {
			// see if the trim on the window has been set
			if (!firstExpose && !trimAdjusted) adjustTrim();

			// set the maximized field
			maximized = OS.a1284(topHandle);
			
			// fix the shell size
			int width = OS.a1323(topHandle);
			int height = OS.a1280(topHandle);
			// For a dialog, the inner shell is forced to the dialog's current size.
			if (dialogHandle != 0) setShellSize(shellHandle, width, height, true);
			OS.a1322(shellHandle);

			resizeClientArea(width, height);
			// No resize event before the first show; the Shown event sends the initial one.
			if (firstExpose) break;

			Point size = _getSize ();
			width = size.x;
			height = size.y;
			sendAWTComponentResizeEvent(width, height);
			break;
		}
		/* Shown */
		case 17: {
			// The first Shown event only sets up the initial size. Later ones mean a restore from
			// minimized.
			if (firstExpose) {
				firstExpose = false;

				// compute the shell size
				int width = OS.a1323(topHandle);
				int height = OS.a1280(topHandle);
				if (dialogHandle != 0) setShellSize(shellHandle, width, height, true);

				// a window that is not resizable gets its layout reset and its size fixed
				if ((style & RESIZE) == 0) {
					int layout = OS.a1287(shellHandle);
					OS.a1106(layout, 0);
					setShellSize(shellHandle, width, height, true);
				}
				Point size = _getSize ();
				width = size.x;
				height = size.y;
				sendAWTComponentResizeEvent(width, height);
				break;
			} else {
				// the window is being restored
				minimized = false;
				if(!quietHideShow) sendAWTWindowDeiconifiedEvent();
			}
			break;
		}
		/* Hidden */
		case 18:
			if(!quietHideShow) sendAWTWindowIconifiedEvent();
			break;
		/* Close */
		case 19: {
			// A close that arrives during disposal finishes the dispose.
			if(isDisposing() && !isDisposed()) {
				dispose();
				return true;
			}
			else {
				// we don't want to allow widgets to accept qt close events by default
				// generate the AWTEvent
				sendAWTWindowEvent(WindowEvent.WINDOW_CLOSING);				
				
				// ignore the event
				OS.a1034(qEvent);
				return true;				
			}
		}
		/* Window deactivated */
		case 25:
			sendAWTWindowDeactivatedEvent();
			state &= ~ACTIVATED;
			state |= DEACTIVATED;
			// The activation check is posted as custom event 875 and runs after the current event
			// has been handled.
			int activatedEvent = OS.a1061(875);
			OS.a1018(topHandle(), activatedEvent); // post this to be handled later in WindowPeer (see case 875)
			break;
		/* Posted activation check */
		case 875:		
			generateActivatedEvent();
			break;
		default:
			break;
	}
	} finally {
		OS.unlock(Device.qApp, false);
	}
	} catch (Exception e) {
		AWTPeer.handleNativeException("Fatal exception in shellEvent(I)Z:", e);
	}
	
	return false;
}
void generateActivatedEvent() {
	// Qt does not tell us which widget got the activation, so query the
	// currently active window and report it only if it is a dialog.
	WindowPeer focusWidget = null;
	//	first get the active window
	int focusWidgetPtr = OS.a1009 (Device.qApp);
	// Only a DialogPeer that is the active window and not already marked ACTIVATED gets an
	// activated event.
	focusWidget = (WindowPeer) WidgetTable.get (focusWidgetPtr);
	if(focusWidget == null) 
		return;
		
	// if this is not the dialogPeer then then exit
	if(!(focusWidget instanceof DialogPeer)) 
		return;
		
	// check to see if this is just spurious... in which case do nothing
	if ((focusWidget.state & ACTIVATED) != 0)
		return;
	
	
	// generate an activated event.
	focusWidget.state |= ACTIVATED;
	focusWidget.state &= ~DEACTIVATED;
	focusWidget.sendAWTWindowActivatedEvent();
}
void sendAWTWindowEvent(int eventID) {
	// check for disposed or non awt data
	if (getData() == null) return;
		
	IEventPoster awtEventPoster = Util.getEventPoster();
	awtEventPoster.postWindowEvent(getData (), eventID);
}
void sendAWTWindowIconifiedEvent() {
	// check for disposed or non awt data
	if (getData() == null) return;

	IEventPoster awtEventPoster = Util.getEventPoster();
	awtEventPoster.postWindowIconifiedEvent(getData());	
}
void sendAWTWindowDeiconifiedEvent() {
	// check for disposed or non awt data
	if (getData() == null) return;

	IEventPoster awtEventPoster = Util.getEventPoster();
	awtEventPoster.postWindowDeiconifiedEvent(getData());	
}
void sendAWTWindowActivatedEvent() {
	// check for disposed or non awt data
	if (getData() == null) return;
		
	IEventPoster awtEventPoster = Util.getEventPoster();
	awtEventPoster.postWindowActivatedEvent(getData());
}
void sendAWTWindowDeactivatedEvent() {
	// check for disposed or non awt data
	if (getData() == null) return;	
		
	IEventPoster awtEventPoster = Util.getEventPoster();
	awtEventPoster.postWindowDeactivatedEvent(getData());
}
void adjustTrim () {
}

boolean _hasBorder() {
	return false;
}
boolean _hasTitle() {
	return false;
}
public Rectangle computeTrim (int x, int y, int width, int height) {
	checkWidget();

	int left = decorationsWidth();
	int right = left;
	int bottom = left;
	int top = decorationsHeight();

	// Left, right and bottom use the side trim, and top uses the title trim. With trim width 4 and
	// title 20, (0,0,100,50) gives (-4,-20,108,74).
	Rectangle rect = new Rectangle(x - left, y - top, width + left + right, height + top + bottom);
	return rect;
}
/* It is the same as computeTrim for this widget */
public Rectangle computeGraphicsTrim (int x, int y, int width, int height) {
	return computeTrim(x, y, width, height);
}
void createHandle (int index) {
	state |= 0x1800;

	OS.lock(Device.qApp);
	try {
		_createWindow();
		createScrolledHandle(shellHandle);
		OS.a1147(shellHandle, scrolledHandle);
		OS.a1322(shellHandle);
	} finally {
		OS.unlock(Device.qApp, false);
	}
	
	// firstExpose stays true until the first Shown event, so size, maximize and minimize changes
	// made before that are only recorded.
	firstExpose = true; 
	trimAdjusted = false; 
}
void _createWindow () {
	int windowFlags = _windowFlags(); 
	int parentHandle = (parent == null) ? 0 : parent.handle;
	// Without a parent handle a main window is created; otherwise a dialog is created on top of
	// the parent.
	if (parentHandle == 0) {
		/* Create the widget as a top level main window */
		_createMainWindow(_windowFlags(), parentHandle);	
	} else {
		_createDialogWindow(_windowFlags(), _isModal(), parentHandle);
	}
}

 int _windowFlags() {
	return _borderStyle();
}
boolean showEvent (int qEvent) {
	int topHandle = topHandle();
	OS.a1322 (topHandle);
	return false;
}
boolean _isModal () {
	return false;
}
boolean isDisposing () {
	if((state & DISPOSING) != 0) 
		return true;
	return false;
}
int _borderStyle () {
	//NOTE: could be overriden to change border style
	return 32784;
}
void _createDialogWindow (int windowFlags, boolean modal, int parentHandle) {
	OS.lock(Device.qApp);
	try {
		dialogHandle = OS.a1058 (
			parentHandle,
			null,
			modal,
			windowFlags);
		String[] signatures = {"shellEvent(I)Z"};
		// Event callbacks for a dialog are bound to the dialog handle. The inner shell is created
		// as its child.
		OS.a1060 (dialogHandle, this, signatures);
		shellHandle = OS.a1144(dialogHandle, null, 0);
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
void _createMainWindow (int windowFlags, int parentHandle) {
	OS.lock(Device.qApp);
	try {
		shellHandle = OS.a1144(
			parentHandle,
			componentNameAsBytes (),
			windowFlags);
		String[] signatures = {"shellEvent(I)Z", "taskActivated(Z)V"};
		OS.a1145(shellHandle, this, signatures);
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
/**
 * Returns null when there is no AWT component or it has no name. Otherwise it encodes the name
 * with the platform default charset.
 */
byte[] componentNameAsBytes () {
	if (getData() == null) return null;
	String componentName = ((Component)getData()).getName();
	if (componentName == null) return null;
	return componentName.getBytes();
}
int topHandle () {
	// The dialog handle is the outermost native window when present. Sizing, visibility and
	// stacking go through it.
	if (dialogHandle != 0) return dialogHandle;
	return shellHandle;
}
public boolean isVisible () {
	checkWidget ();
	return getVisible ();
}
public Point positionAdjustment () {
	Point adjust = super.positionAdjustment();
	adjust.x += decorationsWidth();
	adjust.y += decorationsHeight();
	return adjust;
}
public void makeFullScreenWindow () {
	Rectangle bounds = display.getBounds ();
	int width = bounds.width;
	int height = bounds.height;
	// resizeShell subtracts the trim, so the outer window matches the display bounds.
	resizeShell (width, height);
}

public void aboutToDispose() {
	state |= DISPOSING;
}

public void aboutToLayout() {
	// no need to do anything for awt
}
public void layoutComplete() {
	// no need to do anything for awt
}
}
