package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Cursor;

public final class CursorPeer {
	Device device;
	public int handle;
	int shape;
CursorPeer() {}
public CursorPeer(Device device, int style) {
	if (device == null){
		AWTPeer.error(4);
	} 
	this.device = device;
	
	// map the AWT cursor type to the native cursor shape
	int shape = 0;
	// Each AWT style maps to a native shape; opposite-edge resizes share one, e.g. W and E both
	// give 6. An unknown style reports error 5.
	switch (style) {
		case Cursor.CROSSHAIR_CURSOR: shape = 2; break;
		case Cursor.DEFAULT_CURSOR: shape = 0; break;
		case Cursor.W_RESIZE_CURSOR:
		case Cursor.E_RESIZE_CURSOR: shape = 6; break;
		case Cursor.HAND_CURSOR: shape = 13; break;
		case Cursor.MOVE_CURSOR: shape = 9; break;
		case Cursor.N_RESIZE_CURSOR:
		case Cursor.S_RESIZE_CURSOR: shape = 5; break;
		case Cursor.NE_RESIZE_CURSOR: 
		case Cursor.SW_RESIZE_CURSOR: shape = 7; break;
		case Cursor.NW_RESIZE_CURSOR:
		case Cursor.SE_RESIZE_CURSOR: shape = 8; break;
		case Cursor.TEXT_CURSOR: shape = 4; break;
		case Cursor.WAIT_CURSOR: shape = 3; break;
		default:
			AWTPeer.error(5);
			break;
	}

	OS.lock(Device.qApp);
	try {
        handle = OS.a1055(shape);
	}
	finally {
		OS.unlock(Device.qApp, false);
	}
}

/**
 * Free the resources allocated for this cursor.
 * Do not free a cursor currently in use by a widget.
 * Does nothing if the cursor or its device has already been disposed.
 */
public void dispose () {
	/* Check to see if the receiver is disposed */
	if (handle == 0) {
		return;
	}
	/* Make the sure receiver's device is not disposed */
	if (device.isDisposed()) {
		return;
	}	
	OS.lock(Device.qApp);
	try {
		// Delete the native cursor
        OS.a1056(handle);
		// Reset the state of this object
		device = null;
		shape = 0;
		handle = 0;
	}
	finally {
		OS.unlock(Device.qApp, false);
	}
}
public boolean equals (Object object) {
	if (object == this) return true;
	if (!(object instanceof CursorPeer)) return false;
	CursorPeer cursor = (CursorPeer) object;
	// Compares device identity and native handle, not the style.
	return device == cursor.device && handle == cursor.handle;
}
public int hashCode () {
	return handle ^ shape; 
}
/**
 * Returns <code>true</code> if the cursor has been disposed,
 * and <code>false</code> otherwise.
 * <p>
 * This method gets the dispose state for the cursor.
 * When a cursor has been disposed, it is an error to
 * invoke any other method using the cursor.
 *
 * @return <code>true</code> when the cursor is disposed and <code>false</code> otherwise
 */
public boolean isDisposed() {
	if (handle == 0){
		return true;
	}
	else{
		return false;
	}
}
}
