/*
 * Base peer for components that may carry horizontal and vertical ScrollBar children, chosen by
 * the H_SCROLL and V_SCROLL style bits once createWidget has run. A nonzero scrolledHandle marks a
 * separate outer handle. That handle is registered alongside handle and returned by topHandle. It
 * is also required before any bar is created or counted in the trim.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Rectangle;

public class ScrollablePeer extends ComponentPeer {

	/**
	 * Zero means no outer handle; bar creation, trim growth and the extra registration all depend
	 * on this.
	 */
	int scrolledHandle;
	ScrollBar horizontalBar, verticalBar;
	
	public static final int V_SCROLL = 0x00000200;
	public static final int H_SCROLL = 0x00000100;

	ScrollablePeer() {}

	public ScrollablePeer (ContainerPeer parent) {
		this (parent, H_SCROLL | V_SCROLL);
	}

	public ScrollablePeer (ContainerPeer parent, int style) {
		super(parent, style);
	}

	public Rectangle computeTrim (int x, int y, int width, int height) {
		checkWidget ();
		OS.lock (Device.qApp);
		try {
			return _computeTrim(x, y, width, height);
		} finally {
			OS.unlock (Device.qApp, false);
		}		
	}
	
	Rectangle _computeTrim (int x, int y, int width, int height) {
		// Without an outer handle the rectangle comes back unchanged.
		if (scrolledHandle == 0) return new Rectangle (x, y, width, height);
		return _primComputeTrim(x, y, width, height);		
	}
	
	/**
	 * Adds a visible horizontal bar's height and a visible vertical bar's width; for example,
	 * 200x100 with a visible horizontal bar 15 high gives 200x115.
	 */
	Rectangle _primComputeTrim (int x, int y, int width, int height) {
		if (horizontalBar != null && horizontalBar.isVisible())
			height += OS.a1280( horizontalBar.handle);
		if (verticalBar != null && verticalBar.isVisible())
			width += OS.a1323( verticalBar.handle);
		return new Rectangle(x, y, width, height);
	}
	
	public Rectangle computeGraphicsTrim(int x, int y, int width, int height) {
		return computeTrim(x, y, width, height);
	}

	void createScrollBars () {
		if (scrolledHandle == 0) return;
		primCreateScrollBars();
	}
	
	/**
	 * Each bar copies this peer's data, so its adjustment events carry the same target.
	 */
	void primCreateScrollBars() {
		if ((style & H_SCROLL) != 0) {
			horizontalBar = new ScrollBar (this, H_SCROLL);
                        horizontalBar.setData(getData());
		}
		if ((style & V_SCROLL) != 0) {
			verticalBar = new ScrollBar (this, V_SCROLL);
                        verticalBar.setData(getData());
		}	
	}

	void createWidget (int index) {
		super.createWidget (index);
		createScrollBars();
	}
	
	void releaseHandle () {
		super.releaseHandle ();
		scrolledHandle = 0;
	}
	
	void releaseWidget () {
		if (horizontalBar != null) horizontalBar.releaseResources ();
		if (verticalBar != null) verticalBar.releaseResources ();
		verticalBar = horizontalBar = null;
		super.releaseWidget ();
	}
	
	void deregister () {
		super.deregister ();
		// The outer handle was put into WidgetTable by register, so it is removed here too.
		if (scrolledHandle != 0) WidgetTable.remove(scrolledHandle);
	}
	
	public ScrollBar getHorizontalBar () {
		checkWidget ();
		return horizontalBar;
	}
	
	public ScrollBar getVerticalBar () {
		checkWidget ();
		return verticalBar;
	}
	
	/**
	 * The size comes from handle alone, with no bar sizes subtracted, and the origin is fixed at
	 * 0,0.
	 */
	public Rectangle getClientArea () {
		checkWidget ();
		OS.lock (Device.qApp);
		try {
			int width = OS.a1323( handle);
			int height = OS.a1280( handle);
			return new Rectangle(0, 0, width, height);
		} finally {
			OS.unlock (Device.qApp, false);
		}			
	}
	
	void register () {
		super.register ();
		if (scrolledHandle != 0) WidgetTable.put (scrolledHandle, this);
	}

	void resizeClientArea () {
	}
	
	/**
	 * Returns the outer handle when one exists, otherwise handle; ScrollBar checks this handle's
	 * visibility when it creates itself.
	 */
	int topHandle () {
		if (scrolledHandle == 0) return handle;	
		return scrolledHandle;
	}
}
