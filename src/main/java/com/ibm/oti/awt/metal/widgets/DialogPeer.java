package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Rectangle;

public class DialogPeer extends WindowPeer {
	public static final int MODAL = 65536;

public DialogPeer (Display display, int widgetStyle) {
	super(display, widgetStyle);
}
public DialogPeer (Display display, WindowPeer parent, int widgetStyle) {
	super(display, parent, widgetStyle);
}
int _borderStyle () {
	return 32;
}
boolean _hasBorder () {
	return true;
}
boolean _hasTitle () {
	return true;
}
boolean _hasModalStyle () {
	// MODAL is 65536, and that bit in style makes the dialog modal.
	if ((style & MODAL) != 0) return true;

	return false;
}
boolean isModal () {
	return _hasModalStyle ();
}
int _windowFlags () {
	int wFlags = super._windowFlags ();
	if (_hasModalStyle ()) {
		// A modal dialog adds flag 2 to the inherited window flags.
		wFlags |= 2;
	}
	return wFlags;
}

/**
 * When showing, restore the bounds the dialog had before it was shown.
 */
void _setVisible (boolean visible) {
	Rectangle rect = null;
	// The bounds are read before showing and set again afterwards, so showing keeps the earlier
	// position and size. rect is only set and used when visible is true.
	if (visible) {
		rect = _getBounds ();
	} 
	super._setVisible (visible);
	if (visible) {
		_setBounds (rect.x, rect.y, rect.width, rect.height);
	}
}

void _primResize (int width, int height) {
	// The shell handle is given the same size as the client handle.
	super._primResize (width, height);
	OS.a1296 (shellHandle, width, height);
}

void resizeShell (int width, int height) {	
	super.resizeShell (width, height);
	setShellSize(shellHandle, width, height);
}

/**
 * repaint its children even if the children are hidden.
 */
void _fixDamagedPaintingAreas() {
	super._fixDamagedPaintingAreas();
	// Make sure that the parent window will get 
	// _fixDamagedPaintingAreas called as well.
	WindowPeer parentWindow = (WindowPeer)parent;
	parentWindow._fixDamagedPaintingAreas();
}
}
