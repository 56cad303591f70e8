/*
 * Creates and destroys the native widget behind a canvas component, and opts into repair of
 * damaged painting areas. Each native call runs under the application lock, and the lock is
 * released in a finally block so that a failing call cannot leave it held.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

public class CanvasPeer extends ComponentPeer {
	public CanvasPeer(ContainerPeer parent, int style) {
		super(parent, style);
	}

	boolean shouldFixDamagedPaintingAreas() {
		return true;
	}

	/**
	 * create the widget within the parent.
	 */
	void createHandle(int index) {
		state |= 0x1800;
		OS.lock(Device.qApp);
		try {
			handle = OS.a1091(parent.handle, null, 0);
			// A zero handle means creation failed, and it is reported before any callbacks are
			// registered on the handle.
			if (handle == 0)
				WidgetPeer.error(2);
			OS.a1092(handle, this, new String[] { "event(I)Z"});
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	void destroyWidget() {
		OS.lock(Device.qApp);
		try {
			OS.a1093(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
} //CanvasPeer
