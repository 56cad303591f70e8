package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Point;
import java.awt.Rectangle;

public class ContainerPeer extends ScrollablePeer {
	ContainerPeer() {
	}

	public ContainerPeer(ContainerPeer parent, int style) {
		super(parent, style);
	}

	/**
	 * Set the bounds of the widget relative to the parent.
	 * Resize the clients area to match.
	 */
	void _setBounds(int x, int y, int width, int height) {
		super._setBounds(x, y, width, height);
		_resizeClientArea(width, height);
	}

	/**
	 * Paint requests on the scrolled handle are ignored.
	 */
	void scrolledHandlePaintEvent(int eventPtr) {
	}

	/**
	 * Paint requests on the handle are ignored.
	 */
	boolean paintEvent(int eventPtr) {
		return false;
	}

	/**
	 * Resize the client area when the scrolled handle is resized or shown.
	 */
	boolean scrolledHandleEvent(int eventPtr) {
		try {
			if (isDisposed())
				return false;
			OS.lock(Device.qApp);
			try {
				switch(OS.a1062(eventPtr)) {
				case 14: // resize
				case 17: // show
					int width = OS.a1323(scrolledHandle);
					int height = OS.a1280(scrolledHandle);
					resizeClientArea(width, height);
				}
			} finally {
				OS.unlock(Device.qApp, false);
			}
		} catch(Exception ex) {
			AWTPeer.handleNativeException("Fatal exception in scrolledHandleEvent(I)Z:", ex);
		}
		return false;
	}

	Point minimumSize() {
		ComponentPeer[] children = getChildren();
		int width = 0, height = 0;
		for (int i = 0; i<children.length; i++) {
			Rectangle rect = children[i].getBounds();
			width = Math.max (width, rect.x + rect.width);
			height = Math.max (height, rect.y + rect.height);
		}
		return new Point (width, height);
	}

	/**
	 * Answer an array of the receiver's child widgets, optionally
	 * including those which are not components.
	 */
	WidgetPeer[] _getChildren(boolean includeNonComponents) {
		int children = OS.a1195(handle);
		if (children == 0)
			return new ComponentPeer[0];
		int count = OS.a1198(children);
		WidgetPeer[] result = new WidgetPeer[count];
		// Fills result from the end backwards, so the kept children are in reverse native order.
		// Example: count 5 with 3 kept leaves index 2, and slots 2 to 4 are copied out.
		int index = count;

		/* Remove children that do not match expected type */
		for (int i = 0; i < count; i++) {
			int child = OS.a1197(children, i);
			WidgetPeer widget = WidgetTable.get(child);

			if (!(widget == null || widget == this)) {
				if (includeNonComponents || widget instanceof ComponentPeer) {
					result[--index] = widget;
				}
			}
		}

		// This additional check with index == 0 allows us to save on a System.arraycopy()
		if (index == 0)
			return result;
		WidgetPeer[] newChildren = new WidgetPeer[count - index];
		System.arraycopy(result, index, newChildren, 0, count - index);
		return newChildren;
	}

	public ComponentPeer[] getChildren() {
		// All entries are ComponentPeer because non-components are excluded, so this copy cannot
		// fail on element type.
		WidgetPeer[] widgetChildren = getChildren(false);
		ComponentPeer[] result = new ComponentPeer[widgetChildren.length];
		System.arraycopy(widgetChildren, 0, result, 0, widgetChildren.length);
		return result;
	}

	WidgetPeer[] getChildren(boolean includeWidgetKids) {
		checkWidget();
		OS.lock(Device.qApp);
		try {
			return _getChildren(includeWidgetKids);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	public Point computeSize(int wHint, int hHint, boolean changed) {
		checkWidget();
		Point size = minimumSize();
		// An empty or zero-extent container defaults to 64 in that direction before the hints are
		// applied.
		if (size.x == 0)
			size.x = 64;
		if (size.y == 0)
			size.y = 64;

		if (wHint != -1)
			size.x = wHint;
		if (hHint != -1)
			size.y = hHint;

		/* The scroll bars must be taken into account in the minimum size */
		Rectangle trim = computeTrim(0, 0, size.x, size.y);
		return new Point(trim.width, trim.height);
	}

	/**
	 * Create the widget within the parent.
	 */
	void createHandle(int index) {
		state |= 0x1800;
		// Without any of the style bits in 0x300, the handle goes directly under the parent.
		// Otherwise a scrolled handle sits between them.
		if ((style & 0x300) == 0)
			createHandleNoScroll();
		else
			createScrolledHandle(parent.handle);
	}

	/**
	 * Create the handle without the intermediate scrolled handle.
	 */
	void createHandleNoScroll() {
		OS.lock(Device.qApp);
		try {
			handle = OS.a1091(parent.handle, null, 0);
			OS.a1092(handle, this,
				new String[] { "event(I)Z"
					, "voidPaintEvent(I)V" });
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	/**
	 * Create a root handle with a scrolled handle beneath.
	 */
	void createScrolledHandle(int parentHandle) {
		OS.lock(Device.qApp);
		try {
			// The scrolled handle is created first because it becomes the parent of handle. It
			// starts at 0 by 0, and scrolledHandleEvent resizes the client area when it is resized
			// or shown.
			scrolledHandle = OS.a1091(parentHandle, null, 0);
			OS.a1092(scrolledHandle, this,
				new String[] { "scrolledHandleEvent(I)Z"
					, "scrolledHandlePaintEvent(I)V" });
			OS.a1296(scrolledHandle, 0, 0);
			handle = OS.a1091(scrolledHandle, null, 0);
			OS.a1092(handle, this,
				new String[] { "event(I)Z"
					, "voidPaintEvent(I)V" });
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	/**
	 * Destroy the widget created by the receiver.
	 */
	void destroyWidget() {
		OS.lock(Device.qApp);
		try {
			OS.a1093(scrolledHandle != 0 ? scrolledHandle : handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	void releaseWidget() {
		/*
		 * Destroying a widget could cause events to be generated which destroy
		 * more widgets, so children already disposed are skipped.
		 */
		WidgetPeer[] children = getChildren(true);
		for (int i = 0; i < children.length; i++) {
			WidgetPeer child = children[i];
			if (!child.isDisposed()) {
				child.releaseWidget();
				child.releaseHandle();
			}
		}
		super.releaseWidget();
	}

	/**
	 * Resize the client area to the size of the scrolled handle.
	 */
	void resizeClientArea() {
		int width, height;
		OS.lock(Device.qApp);
		try {
			width = OS.a1323(scrolledHandle);
			height = OS.a1280(scrolledHandle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
		resizeClientArea(width, height);
	}

	void resizeClientArea(int width, int height) {
		if (isDisposed())
			return;
		OS.lock(Device.qApp);
		try {
			_resizeClientArea(width, height);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	/**
	 * A Container control should generate paint requests for its KIDS when it enters or loses focus.
	 */
	boolean _shouldGeneratePaintOnFocusChange() {
		return true;
	}

	/**
	 * Lay out the visible scroll bars and resize the handle
	 * to the remaining client area.
	 */
	void _resizeClientArea(int width, int height) {
		// Each visible bar takes its preferred size from the client area. The corner is left
		// uncovered. Example: 200 by 100 with 16-pixel bars gives a client of 184 by 84. The
		// horizontal bar goes at (0, 84, 184, 16) and the vertical bar at (184, 0, 16, 84).
		boolean hBarVisible = horizontalBar != null && horizontalBar.isVisible();
		boolean vBarVisible = verticalBar != null && verticalBar.isVisible();
		/*
		 * Get the preferred size of a scroll bar and subtract it
		 * from the client area.
		 */
		int hBarHeight = 0, vBarWidth = 0;
		if (hBarVisible) {
			int qSize = OS.a1317(horizontalBar.handle);
			hBarHeight = OS.a1265(qSize);
			OS.a1264(qSize);
			height -= hBarHeight;
		}
		if (vBarVisible) {
			int qSize = OS.a1317(verticalBar.handle);
			vBarWidth = OS.a1266(qSize);
			OS.a1264(qSize);
			width -= vBarWidth;
		}
		if (hBarVisible) {
			OS.a1306(horizontalBar.handle, 0, height, width, hBarHeight);
		}
		if (vBarVisible) {
			OS.a1306(verticalBar.handle, width, 0, vBarWidth, height);
		}
		/*
		 * Resize the handle only if its extent differs from the new one.
		 */
		checkWidget();
		OS.a1324(handle);
		OS.a1325(handle);
		int oldWidth = OS.a1323(handle);
		int oldHeight = OS.a1280(handle);
		boolean sameExtent = width == oldWidth && height == oldHeight;
		if (sameExtent)
			return;
		_primResize(width, height);
	}

	void _primResize(int width, int height) {
		OS.a1296(handle, width, height);
	}

	/**
	 * Visible status of the container before layouting, restored
	 * after layouting.
	 */
	boolean wasVisible = false;

	void updateWasVisible() {
		wasVisible = getVisible();
	}

	/**
	 * Actions to do before shell layouting.
	 */
	public void aboutToLayout() {
		// Must be paired with layoutComplete. wasVisible holds the visibility seen here, and only
		// a container hidden here is shown again.
		updateWasVisible();
		if (wasVisible) {
			setVisible(false);
		}
	}

	/**
	 * Actions to do after shell layouting.
	 */
	public void layoutComplete() {
		if (wasVisible) {
			setVisible(true);
		}
	}

	/**
	 * repaint its children even if the children are hidden.
	 */
	void _fixDamagedPaintingAreas() {
		// Children are handled before the container itself.
		WidgetPeer[] children = _getChildren(true);
		for (int i=0; i<children.length; i++) {
			if (!(children[i] instanceof WindowPeer)) //WindowPeer will be painted by OS
				children[i]._fixDamagedPaintingAreas();
		}
		super._fixDamagedPaintingAreas();
	}
} //ContainerPeer
