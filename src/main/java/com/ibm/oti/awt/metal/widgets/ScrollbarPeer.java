/*
 * Peer for a standalone scroll bar placed directly in a container, forwarding native value changes
 * as scrollbar adjustment events. Like ScrollBar, it caches max and thumb, and setMaximum and
 * setThumb work out the native pair of values from both. It raises ignoreValueChanged around its
 * own updates so their callbacks post nothing. A thumb change that moves the value still posts
 * once.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

public class ScrollbarPeer extends ComponentPeer {

	int lastAction = 0;
	boolean ignoreValueChanged;
	/**
	 * Cached range top and thumb size used to compute the native values; the defaults are 100 and
	 * 10.
	 */
	int max = 100;
	int thumb = 10;
	
	public ScrollbarPeer(ContainerPeer parent, int style) {
		super(parent, style);
		this.parent = parent;
	}

	public ScrollbarPeer(ContainerPeer parent) {
		// With no style given, the bar is vertical.
		super(parent, ScrollablePeer.V_SCROLL);
		this.parent = parent;
	}

	int getBackgroundColorRole() {
		return 1;
	}
	
	int getForegroundColorRole() {
		return 8;
	}
	
	public int getSelection(){
		checkWidget();

		OS.lock(Device.qApp);
		try {
			return OS.a1261(handle);
		} finally {
			OS.unlock (Device.qApp, false);
		}
	}
	
	void createHandle(int index) {
		// An existing handle is kept, so nothing is created or hooked twice.
		if (handle != 0) return;
		state |= 0x800;
		// Add callback handlers to obtain scrolling updates.
		int qorientation = (style & ScrollablePeer.H_SCROLL) != 0 ? 0 : 1; 
		OS.lock (Device.qApp);
		try {
			// Created under the parent container's handle rather than an outer scrolled handle.
			handle = OS.a1250(qorientation, parent.handle, null);
			if (handle == 0) error (2);
			OS.a1251(handle, this, new String [] {"event(I)Z", "valueChanged(II)V"});
		} finally {
			OS.unlock (Device.qApp, false);
		}
	}
	
	void destroyWidget () {
		OS.lock (Device.qApp);
		try {
			OS.a1252(handle);
		} finally {
			OS.unlock (Device.qApp, false);
		}
	}
			
	public void setMaximum (int value) {
		checkWidget ();
		if (value < 0) return;
		OS.lock (Device.qApp);
		try {
			ignoreValueChanged = true;
			max = value;			
			// Same rule as ScrollBar.setMaximum: thumb 10 with max 5 sends 5 for both values, and
			// thumb 10 with max 200 sends 10 and 190.
			if (thumb > value) {
				OS.a1259(handle, value);
				OS.a1256(handle, value);				
			} else {
				OS.a1259( handle, thumb);
				OS.a1256( handle, value - thumb);
			}
			ignoreValueChanged = false;
		} finally {
			OS.unlock (Device.qApp, false);
		}
	}//setMaximum
	
	public void setMinimum (int value) {
		checkWidget ();
		OS.lock (Device.qApp);
		try {
			// Unlike ScrollBar.setMinimum, the native call runs even when the minimum is
			// unchanged.
			ignoreValueChanged = true;
			OS.a1257(handle, value);
			ignoreValueChanged = false;
		} finally {
			OS.unlock (Device.qApp, false);
		}		
	}//setMinimum
	
	public void setThumb (int value) {
		checkWidget ();
		// Values below 1 are ignored. At or above max, the thumb becomes max and both native
		// values are 0. Otherwise max 100 and value 25 send 75 and 25. If the resize moves the
		// value, one event with action 3 is posted.
		if (value < 1) return;
		OS.lock (Device.qApp);
		try {
			int selection = OS.a1261( handle);
			ignoreValueChanged = true;
			if (value >= max) {
				thumb = max;				
				OS.a1256( handle, 0);								
				OS.a1259( handle, 0);
			} else {
				thumb = value;				
				OS.a1256( handle, max-value);				
				OS.a1259( handle, value);
			}
			ignoreValueChanged = false;
			int newSelection = OS.a1261( handle);
			if (selection != newSelection) {
				valueChanged(newSelection, 3);
			}
		} finally {
			OS.unlock (Device.qApp, false);
		}		
	}//setThumb
	
	public void setSelection (int value) {
		checkWidget ();
		// Negative values are ignored; the move posts no event because callbacks are suppressed.
		if (value < 0) return;
		OS.lock (Device.qApp);
		try {
			ignoreValueChanged = true;
			OS.a1260(handle, value);
			ignoreValueChanged = false;
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}//setSelection
	
	public void setIncrement (int value) {
		checkWidget ();
		// The flag is raised before the lock is taken and cleared after it is released.
		ignoreValueChanged = true;
		OS.lock (Device.qApp);
		try {
			OS.a1255(handle, value);
		} finally {
			OS.unlock (Device.qApp, false);
		}
		ignoreValueChanged = false;
	}//setIncrement
	
	public void setPageIncrement (int value) {
		checkWidget ();
		// Page increment and thumb are one setting, so this resizes the thumb.
		setThumb(value);
	}//setPageIncrement
	
	public void setOrientation (int awtOrientation) {
		checkWidget();
		int qorientation = 0;
		// 0 selects horizontal and 1 vertical, replacing every other style bit. Any other value
		// keeps the style but still sends orientation 0.
		switch (awtOrientation) {  
			case 0: 
				style = ScrollablePeer.H_SCROLL;
				qorientation = 0;
				break;          
			case 1: 
				style = ScrollablePeer.V_SCROLL;
				qorientation = 1;
				break;
		}
		OS.lock (Device.qApp);
		try {
			OS.a1258(handle, qorientation);
		} finally {
			OS.unlock (Device.qApp, false);
		}		
	}//setOrientation

	/**
	 * Native valueChanged(II)V callback registered in createHandle. It posts through the shared
	 * event poster with this peer's data unless the peer is disposed, a setter is running, or no
	 * data is attached.
	 */
	void valueChanged (int value, int actionType) {
		if (isDisposed ())  return;
		if (ignoreValueChanged) return;
		Object data = this.getData();
		if (data == null)  return;    
		
		IEventPoster postEvent = Util.getEventPoster();
		
		postEvent.postScrollbarAdjustmentEvent(data, value, actionType);
	}
	
	
}//class ScrollbarPeer
