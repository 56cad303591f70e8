/*
 * Wraps a native color handle for a Device, reading its red, green and blue components through
 * native calls made while holding the Device.qApp lock. A handle of zero marks the color disposed;
 * the component getters report error 44 in that state, while hashCode returns 0 and toString
 * prints a disposed marker.
 */
package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.qt.OS;

public final class ColorPeer {	
	//
	// The Device instance this color was created for
	//
	Device device;

	//
	// The qColor handle
	//
	public int handle;
	
	// Zero-arg constructor
	ColorPeer() {
	}

	public ColorPeer(Device dev, int red, int green, int blue) {
		init(dev, red, green, blue);		
	}
		
	public void dispose () {
		if (handle == 0) {
			return;
		}
		
		OS.lock(Device.qApp);
		try {
            OS.a1036(handle);
		} finally {
			OS.unlock(Device.qApp, true);
		}
		// Zeroing the handle after freeing makes a second dispose return early.
		handle = 0;
		device = null;
	}
	
	/**
	 * Equality needs the same Device instance and equal components read from both native colors.
	 */
	public boolean equals (Object object) {
		if (object == this) return true;

		if (!(object instanceof ColorPeer)) return false;

		ColorPeer color = (ColorPeer) object;
		int handle = color.handle;
		return device == color.device &&
			getRed() == color.getRed() &&
			getGreen() == color.getGreen() &&
			getBlue() == color.getBlue();
	}
	
	public int getBlue() {
		if (handle == 0) AWTPeer.error(44);

		int retValue = 0;
		
		OS.lock(Device.qApp);
		try {
            retValue = OS.a1037(handle);
		} finally {
			OS.unlock(Device.qApp, true);
		}
		
		return retValue;
	} 
	
	public int getGreen() {
		if (handle == 0) AWTPeer.error(44);

		int retValue = 0;
		
		OS.lock(Device.qApp);
		try {
            retValue = OS.a1038(handle);
		} finally {
			OS.unlock(Device.qApp, true);
		}
		
		return retValue;
	} 
	
	public int getRed() {
		if (handle == 0) AWTPeer.error(44);

		int retValue = 0;
		
		OS.lock(Device.qApp);
		try {
            retValue = OS.a1039(handle);
		} finally {
			OS.unlock(Device.qApp, true);
		}
		
		return retValue;
	} 	
	
	public int hashCode () {
		if (handle == 0) return 0;
		
		int retValue = 0;
		
		OS.lock(Device.qApp);
		try {
            // XOR of the three components, so colors equal under equals hash alike; e.g. (255, 0,
            // 0) gives 255 and (1, 2, 3) gives 0.
            retValue = OS.a1039(handle) ^ OS.a1038(handle) ^ OS.a1037(handle);
		} finally {
			OS.unlock(Device.qApp, true);
		}
		
		return retValue;	
	}
	
	void init(Device dev, int red, int green, int blue) {		
		// Each component must be in 0..255; a value such as 256 or -1 reports error 5.
		if ( (red > 255) || (red < 0) || (green > 255) || (green < 0) || (blue > 255) || (blue < 0) ) {
			AWTPeer.error(5);
		}
		
		this.device = dev;
		OS.lock(Device.qApp);
		try {
            handle = OS.a1035(red, green, blue);
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}
	
	public boolean isDisposed() {
		if (handle == 0) {
			return true;
		}
		
		return false;
	}
	
	public String toString() {
		if (isDisposed()) {
			return "Color {*DISPOSED*}";	
		}
		
		return new StringBuffer("Color {").append(getRed()).append(", ").append(getGreen()).append(", ").append(getBlue()).append("}").toString();
		
	}
	
	/**
	 * Adopts an existing native handle without range checks.
	 */
	public static ColorPeer qt_new(Device dev, int handle) {
		ColorPeer color = new ColorPeer();
		color.device = dev;
		color.handle = handle;
		
		return color;
	}
	
	public static boolean mustBeDisposed() {
		return false;
	}
}
