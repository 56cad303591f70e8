/*
 * Wraps a native scroll bar owned by a ScrollablePeer and turns its value changes into scroll pane
 * adjustment events. The range top and thumb size are cached in max and thumbSize. setMaximum and
 * setVisibleAmount each work out their pair of native values from both fields, so each depends on
 * the other's latest setting. Every native call runs between OS.lock and OS.unlock on Device.qApp.
 * Setters raise ignoreValueChanged so that callbacks fired during their own updates post nothing.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Point;

public class ScrollBar extends WidgetPeer {
	
	/**
	 * Owner whose scrolledHandle hosts the new bar; its enabled and visible state also gate this
	 * bar's.
	 */
	ScrollablePeer parent;
	/**
	 * True only while a setter is changing native state; valueChanged drops callbacks while it is
	 * set.
	 */
	boolean ignoreValueChanged;
	/**
	 * Cached range top and thumb size; getMaximum and getVisibleAmount return these without asking
	 * the native widget.
	 */
	int max = 100, thumbSize = 10;
	
	ScrollBar() {
		}
	
	ScrollBar (ScrollablePeer parent, int style) {
		super(parent, style);
		this.parent = parent;
		createWidget (0);
	}
	
	/**
	 * Adopts a handle that already exists, so createHandle only hooks callbacks onto it instead of
	 * creating one.
	 */
	ScrollBar (ScrollablePeer parent, int style, int handle) {
		super(parent, style);
		this.parent = parent;
		this.handle = handle;
		createWidget (0);
	}

	void createHandle (int index) {		
		OS.lock (Device.qApp);
		try {
			// An adopted handle gets an event filter carrying the same two callbacks, and all the
			// setup below is skipped.
			if (handle != 0) {
				int eventFilter = OS.a1262();
				OS.a1263 (eventFilter, handle, this, new String [] {"event(I)Z", "valueChanged(II)V"});
				return;
			}
			// Style bit 256 (HORIZONTAL, the same bit as ScrollablePeer.H_SCROLL) maps to
			// orientation 0; any other style is vertical.
			int orientation = (style & HORIZONTAL) != 0 ? 0 : 1;
			handle = OS.a1250 (orientation, parent.scrolledHandle, null);		
			if (handle == 0) error(2);
			
			OS.a1251 (handle, this, new String [] {"event(I)Z", "valueChanged(II)V"});
	        OS.a1296(handle, 0, 0);
	        // The bar is shown only when the parent's top handle reports visible, using the same
	        // native check as getVisible.
	        if (OS.a1286(parent.topHandle ())) {
	        	OS.a1313(handle);
	    	}
	        OS.a1288(topHandle());
	        OS.a1304(handle, 0);
	        int qpalette = OS.a1017( handle);
	        OS.a1311(handle, qpalette);
	        OS.a1205( qpalette);
	        int qfont = OS.a1015(handle);
	        OS.a1305( handle, qfont);
	        OS.a1076( qfont);
		} finally {
			OS.unlock (Device.qApp, false);
		}
	}
	
	/**
	 * HORIZONTAL and VERTICAL have the same bit values as ScrollablePeer.H_SCROLL and V_SCROLL, so
	 * styles from either class test alike.
	 */
	public static final int HORIZONTAL = 256;
	public static final int VERTICAL = 512;
	
	/**
	 * The native callback registered as event(I)Z lands here and answers false for every event.
	 */
	boolean event (int eventPtr) {
		return false;
	}
	
	public Display getDisplay () {
		ScrollablePeer parent = this.parent;
		if (parent == null) error(24);
		return parent.getDisplay();
	}

	public Point getSize () {
		checkWidget ();
		OS.lock (Device.qApp);
		try {
			return _getSize();
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}
	
	/**
	 * The caller must already hold the lock; getSize is the locked entry point.
	 */
	Point _getSize () {
		int width = OS.a1323( handle);
		int height = OS.a1280( handle);
		return new Point(width, height);
	}

	public int getMinimum () {
		checkWidget ();
		OS.lock (Device.qApp);
		try {
			return OS.a1254( handle);
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}
	
	public int getMaximum () {
		checkWidget ();
		return max;
	}
	
	public int getValue () {
		checkWidget ();
		OS.lock (Device.qApp);
		try{
			return OS.a1261( handle);
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}
	
	public void setBlockIncrement (int value) {
		checkWidget ();
		// Block increment and visible amount are one setting here, so changing either resizes the
		// thumb.
		setVisibleAmount(value);
	}
	
	public void setVisibleAmount (int value) {
		checkWidget ();
		// Values below 1 are ignored and leave the thumb as it was.
		if (value < 1) return;
		OS.lock (Device.qApp);
		try {
			int oldValue = OS.a1261( handle); //used to retrieve value of scrollbar
			ignoreValueChanged = true;
			// A thumb at least as large as the range is clamped: max 100 and value 150 give
			// thumbSize 100 and send 0 for both native values. Otherwise max 100 and value 10 send
			// 90 and 10.
			if (value >= max) {
				thumbSize = max;				
				OS.a1256( handle, 0);								
				OS.a1259( handle, 0);
			} else {
				thumbSize = value;				
				OS.a1256( handle, max-value);				
				OS.a1259( handle, value);
			}
			ignoreValueChanged = false;
			// A move of the value caused by the new thumb size is posted once, after suppression
			// ends.
			int newValue = OS.a1261( handle);
			if (oldValue != newValue) {
				valueChanged(newValue, 3);
			}
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}
	
	public boolean getEnabled () {
		checkWidget ();
		OS.lock (Device.qApp);
		try{			
			return OS.a1283( handle);
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}

	public boolean getVisible () {
		checkWidget ();
		OS.lock (Device.qApp);
		try{
			return OS.a1286( handle);
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}
	
	public boolean isEnabled () {
		checkWidget ();
		// Enabled only when both this bar and its parent report enabled.
		return getEnabled () && parent.isEnabled ();
	}

	public boolean isVisible () {
		checkWidget ();
		return getVisible () && parent.isVisible ();
	}
	
	public void setEnabled (boolean enabled) {
		checkWidget ();		
		OS.lock (Device.qApp);
		try {
			OS.a1301(handle, enabled);
		} finally {
			OS.unlock (Device.qApp, false);
		}
	}
	
	public int getVisibleAmount () {
		checkWidget ();
		return thumbSize;
	}
	
	public void setUnitIncrement (int value) {
		checkWidget ();
		OS.lock (Device.qApp);
		try{
			int old = OS.a1253( handle);
			// The native call is made only when the increment differs, and its callbacks are
			// suppressed.
			if (value != old) {
				ignoreValueChanged = true;
				OS.a1255(handle, value);
				ignoreValueChanged = false;
			}
		} finally {
			OS.unlock (Device.qApp, false);
		}		
	}
	
	public void setValue (int value) {
		checkWidget ();
		OS.lock (Device.qApp);
		try{
			// Negative values are ignored. A changed value is set with callbacks suppressed, so a
			// move made by the program posts no event.
			if (value < 0) return;
			int old = OS.a1261( handle);
			if (value != old) {
				ignoreValueChanged = true;
				OS.a1260(handle, value);
				ignoreValueChanged = false;
			}
		} finally {
			OS.unlock (Device.qApp, false);
		}		
	}

	
	public void setVisible (boolean visible) {
		checkWidget ();
		OS.lock (Device.qApp);
		try {
			if(visible){		
				OS.a1313( topHandle());
			}else{		
				OS.a1281( topHandle());
			}
        	 // Showing or hiding the bar changes the space left for content, so the parent's
        	 // resizeClientArea runs afterward, still under the lock.
        	 parent.resizeClientArea();
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}
	
	public void setMaximum (int value) {
		checkWidget ();
		if (value < 0) return;
		OS.lock (Device.qApp);
		try{
			ignoreValueChanged = true;
			max = value;			
			// If the cached thumb exceeds the new max, both native values get the new max: thumb
			// 10 with max 5 sends 5 and 5, while thumbSize stays 10. Otherwise thumb 10 with max
			// 200 sends 10 and 190. This method posts no adjustment event.
			if (thumbSize > value) {
				OS.a1259(handle, value);
				OS.a1256(handle, value);				
			} else {
				OS.a1259( handle, thumbSize);
				OS.a1256( handle, value - thumbSize);
			}
			ignoreValueChanged = false;
		} finally {
			OS.unlock (Device.qApp, false);
		}
	}
	
	public void setMinimum (int value) {
		checkWidget ();
		OS.lock (Device.qApp);
		try {
			int old = OS.a1254( handle);
			if (value != old) {
				ignoreValueChanged = true;
				OS.a1257(handle, value);
				ignoreValueChanged = false;
			}
		
		} finally {
			OS.unlock (Device.qApp, false);
		}		
	}
	
	/**
	 * Registered as the native valueChanged(II)V callback in createHandle. It posts through the
	 * shared event poster with this widget's data as the target. It does nothing once disposed,
	 * while a setter runs, or when no data is attached.
	 */
	void valueChanged (int value, int actionType) {
		if (isDisposed ())  return;
		if (ignoreValueChanged) return;
		Object data = this.getData();
		if (data == null)  return;    
		
		IEventPoster postEvent = Util.getEventPoster();
		postEvent.postScrollPaneAdjustmentEvent(data, value, actionType);
		
	}
	
	void repaint(){
		checkWidget();
		OS.lock (Device.qApp);
		try {
			_repaint();
		} finally {
			OS.unlock (Device.qApp, false);
		}				
	}
	
	/**
	 * Unlocked worker for repaint; the caller holds the lock.
	 */
	void _repaint(){
		OS.a1295(handle);
	}
	
}
