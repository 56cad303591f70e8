package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.AWTPeer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;

public abstract class WidgetPeer {
	public int handle;
	int state;
	int style;

	static final int	DISPOSED	= 1 << 10;
	static final int	HANDLE		= 1 << 11;
	static final int	CANVAS		= 1 << 12;
	
	static final int	DEFAULT_WIDTH = 64;
	static final int	DEFAULT_HEIGHT = 64;
	/**
	 * BORDER has the same value as HANDLE, 1 << 11.
	 */
	public static final int BORDER          = HANDLE;
	
	protected Object data;

/**
 * Constructs a new instance of this class given its parent
 * and a style value describing its behavior and appearance.
 *
 * @param parent a widget which will be the parent of the new instance (cannot be null)
 * @param style the style of widget to construct
 */
public WidgetPeer(WidgetPeer parent, int style) {
	this();
	checkParent(parent);
	this.style = style;
}

WidgetPeer() {
	super();
}

void checkParent(WidgetPeer parent) {
	if (parent == null) error (4);
	if (!parent.isValidThread()) error (22);
	if (parent.isDisposed()) error(5);
}	

void register() {
	// A zero handle is never registered.
	if (handle == 0) return;
	WidgetTable.put(handle, this);
}

int topHandle() {
	return handle;
}

/**
 * Returns true if the receiver has been disposed,
 * and false otherwise.
 *
 * @return <code>true</code> when the widget is disposed, and <code>false</code> otherwise
 */
public boolean isDisposed() {
	// A nonzero handle means live. With handle 0, the widget counts as disposed once HANDLE or
	// DISPOSED is set; a widget that was never created is not disposed.
	if (handle != 0) return false;
	if ((state & HANDLE) != 0) return true;
	if ((state & DISPOSED) != 0) return true;
	return false;
}

void createHandle(int index) {
}

void createWidget(int index) {
	createHandle(index);
	register();
}

void checkWidget() {
	if (isDisposed()) error(24);
}

void destroyWidget() {
	releaseHandle();
}

void releaseHandle() {
	// Clearing the handle and setting DISPOSED makes isDisposed return true from then on.
	handle = 0;
	state |= DISPOSED;
}

void releaseWidget() {
	deregister();
	data = null;
}

void releaseResources () {
	releaseWidget();
	releaseHandle();
}

boolean isValidThread() {
	return getDisplay().isValidThread();
}

abstract public Display getDisplay();

void deregister() {
	if (handle == 0) return;
	WidgetTable.remove(handle);
}

/**
 * Disposes of the operating system resources associated with
 * the receiver. Does nothing when the receiver is already disposed.
 *
 * @see #isDisposed
 */
public void dispose() {
	if (isDisposed()) return;
	if (!isValidThread()) error (22);
	releaseChild ();
	// releaseWidget must run while the handle is still set, because deregister skips handle 0;
	// destroyWidget zeroes it afterwards.
	releaseWidget();
	destroyWidget();
}
protected static void error(int code) {
	AWTPeer.error(code);
}
/**
 * Exactly one of the six bits is kept: int0 if none is set, and the last listed bit if several
 * are. Example: int0 = 1, int1 = 2, style 3 gives 2.
 */
static int checkBits(int style, int int0, int int1, int int2, int int3, int int4, int int5) {
	int mask = int0 | int1 | int2 | int3 | int4 | int5;
	if ((style & mask) == 0) style |= int0;
	if ((style & int0) != 0) style = (style & ~mask) | int0;
	if ((style & int1) != 0) style = (style & ~mask) | int1;
	if ((style & int2) != 0) style = (style & ~mask) | int2;
	if ((style & int3) != 0) style = (style & ~mask) | int3;
	if ((style & int4) != 0) style = (style & ~mask) | int4;
	if ((style & int5) != 0) style = (style & ~mask) | int5;
	return style;
}
void releaseChild () {
}

/**
 * Sets the application defined widget data associated
 * with the receiver to be the argument.
 * 
 * @param object the new widget data
 */
public void setData(Object object) {
	this.data = object;
}

/**
 * Returns the application defined widget data associated
 * with the receiver, or null if it has not been set.
 *
 * @return the widget data
 */
public Object getData() {
	return data;
}

int setInputState (int type, int keyMask, int button, int key) {
	
	int stateMask = 0;
	
	//set the modifiers
	if ((keyMask & 0x20) != 0)	stateMask |= 8;
	if ((keyMask & 8) != 0)		stateMask |= 1;
	if ((keyMask & 0x10) != 0)	stateMask |= 2;
	if ((keyMask & 1) != 0)		stateMask |= 0x10;
	if ((keyMask & 4) != 0)		stateMask |= 8;
	if ((keyMask & 2) != 0)		stateMask |= 4;

	switch (type) {
		case 400:
		case 401: {
			// For types 400 and 401 the bit of the key itself is cleared; for 402 it is set.
			if (key == 18)	stateMask &= ~8;
			if (key == 16)	stateMask &= ~1;
			if (key == 17)	stateMask &= ~2;
			break;
		}
		case 402: {
			if (key == 18)	stateMask |= 8;
			if (key == 16)	stateMask |= 1;
			if (key == 17)	stateMask |= 2;
			break;
		}
		case 500:	
		case 501: {
			// For types 500 and 501 the bit of the button itself is cleared.
			if (button == 1)	stateMask &= ~0x10;
			if (button == 2)	stateMask &= ~8;
			if (button == 3)	stateMask &= ~4;
			break;
		}
		case 502: {
			if (button == 1)	stateMask |= 0x10;
			if (button == 2)	stateMask |= 8;	
			if (button == 3)	stateMask |= 4;
			break;
		}
	}
	return stateMask;
}

protected boolean runningPeerStandalone () {
	if (getData() == null) {
		return true;
	}
	return false;
}

void _fixDamagedPaintingAreas () {
}

protected void handleNativeException(String logMessage, Exception ex) {
	AWTPeer.handleNativeException(logMessage, ex);
}

protected void handleNativeException(Exception ex) {
	//TODO: This does not dump the stack
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	// A new Exception captures the current stack; the text after the last '.' on line index 5 is
	// taken as the method name.
	new Exception().printStackTrace(ps);
	String stack = baos.toString();
	StringReader reader = new StringReader(stack);
	BufferedReader in = new BufferedReader(reader);	
	String str = "";
	int i = 0;
	String methodName = "";
	while (str != null) {
		try {
			str = in.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (i == 5) {
			methodName = str.substring(str.lastIndexOf('.') + 1).trim();
		}
		
		i++;
	}
	handleNativeException("Fatal exception in " + methodName, ex);
}

}
