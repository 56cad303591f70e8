package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.image.ImagePeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Rectangle;

/**
 * A top-level shell with a border.
 * 
 */
public class FramePeer extends WindowPeer {

	MenuBarPeer menuBar;
	ImagePeer image;
	
	public FramePeer(Display display, int style) {
		super(display, null,style,0);
	}

	public FramePeer(Display display) {
		super(display,null,0,0);
	}

	/**
	 * Answer a border style for the receiver.
	 */
	int _borderStyle() {
		return 32;
	}
	
	/**
	 * The first frame created on a display becomes its main widget; later frames leave the
	 * existing one in place.
	 */
	void _createWindow () {
		_createMainWindow(_windowFlags(),0);
		if (!getDisplay().hasMainWidget()) {
			_setMainWidget(this);
		}		
	}
	
	/*
	 * Set the receiver as the main widget of the display
	 */
	void _setMainWidget(WindowPeer wpeer) {
		if (!getDisplay().isMainWidget(wpeer)) {
			getDisplay().setMainWidget(wpeer);	
		}
	}
	
	/**
	 * Promote some other top-level widget to the main widget
	 * before closing the receiver.
	 */
	void closeWidget () {
		// Must run before super.closeWidget() so the display is never left with the closing frame
		// as its main widget.
		_setAlternateMainWidget ();
		super.closeWidget();
	}
	
	void _raiseAllVisibleWindows(WindowPeer wpeer) {
		WindowPeer[] shells = getDisplay().getWindows();
		// Walks from last to first, so shells[0] is the last one raised; null, modal and hidden
		// windows are skipped.
		for (int i = shells.length - 1; i >= 0; i--) {
			WindowPeer shell = shells [i];
			if (shell == null ||shell.isModal() || ! shell.isVisible()) continue;
			
			shell.bringToTop();
		}
	}

	void _setAlternateMainWidget () {
		WindowPeer wpeer = _findAlternateMainWidget ();
		_setMainWidget(wpeer);
		_raiseAllVisibleWindows(wpeer);
	}

	/**
	 * Answer a window to make the main widget: the most recently
	 * listed top-level window other than the receiver, or null.
	 * Ignores child windows.
	 */
	WindowPeer _findAlternateMainWidget () {
		WindowPeer [] shells = getDisplay().getWindows();
		
		WindowPeer shell = null;
		// Only windows with no parent qualify, never this frame; the result is null when none
		// remain.
		for (int i = shells.length - 1; i >= 0; i--) {
			shell = shells [i];
			if (shell != null && shell.parent == null && shell != this) {
				return shell;
			}
		}
		return null;
	}

	void taskActivated(boolean viewChange) {
		super.taskActivated(viewChange);
		if (viewChange) {
			_resetAllGraphics();
		}
		_raiseAllVisibleWindows(this);
	}

	/*
	 * Get Images and Gc to reinitialize/repaint sans their widget 
	 */
	void _resetAllGraphics () {
		GraphicsPeer._resetAllGraphics();
	}

	/**
	 * Answers a computed trimmings that accounts for the menu bar.
	 */
	public Rectangle computeTrim (int x, int y, int width, int height) {
		Rectangle rect = super.computeTrim(x, y, width, height);
		// Example: a trim of y=-20, height 120 with a 25-pixel bar becomes y=-45, height 145.
		if (menuBar != null) {
			rect.y -= menuBar.getHeight ();
			rect.height += menuBar.getHeight ();
		}
		return rect;
	}

	/**
	 * Same as computeTrim but without the menu bar's height.
	 */
	public Rectangle computeGraphicsTrim(int x, int y, int width, int height) {
		return super.computeTrim(x, y, width, height);
	}
	
	/*
	 * Sets the receiver's menu bar to the argument, which
	 * may be null.  
	 */
	public void setMenuBar(MenuBarPeer menubar) {
		
		checkWidget ();
		// Setting the current bar again does nothing; null clears it with no native call.
		if (this.menuBar == menubar) {
			return;
		}
		if (menubar != null) {
			// The bar must have been created with this frame as its parent.
			if (menubar.parent != this) {
				WidgetPeer.error (5);
			}
			OS.lock(Device.qApp); try {
				OS.a1313(menubar.handle);	
			} finally { OS.unlock(Device.qApp, false); }
		}
		this.menuBar = menubar;
	}

	boolean _hasBorder() {
		return true;
	}
	
	boolean _hasTitle () {
		return true;
	}

	void releaseWidget () {
		// The bar's resources are released first, then the inherited release runs, and the image
		// reference is dropped last.
		if (menuBar != null) menuBar.releaseResources();
		menuBar = null;
		super.releaseWidget ();
		image = null;
	}
	
	/*
	 * Answer the widget's menu or null
	 */
	public MenuBarPeer getMenuBar() {
		checkWidget ();
		return menuBar;
	}

	public void setImage(ImagePeer image) {
		checkWidget();
		this.image = image;
		// A null image installs a temporary one from createImmutableCopy, disposed right after
		// use.
		if (image == null) {
			OS.lock(Device.qApp); try {
				ImagePeer ip = ImagePeer.createImmutableCopy();
				OS.a1307(topHandle(),ip.handle);
				ip.dispose();
			} finally { OS.unlock(Device.qApp, false); }
			return;
		}
		if (image.isDisposed()) {
			WidgetPeer.error(5);
		}
		OS.lock(Device.qApp); try {
			int width = image.width;
			int height = image.height;
			ImagePeer scaledImage = image;
			// Under QWS the icon is first scaled to exactly 16x16.
			if (OS.QWS && (width != 16 || height != 16)) {
				scaledImage = image.scaledTo(16, 16);
			}
			ImagePeer paintableImage = scaledImage.asPaintableImagePeer(); 
			OS.a1307(topHandle(), paintableImage.handle);
			 
			// Only intermediate copies are disposed; the caller's image never is.
			if (!image.equals (paintableImage)) paintableImage.dispose();
			if (!image.equals (scaledImage)) scaledImage.dispose();
		} finally { OS.unlock(Device.qApp, false); }
	}

	public int menuBarHeightAdjustment() {
		if (menuBar != null) {
			return menuBar.getHeight();
		}
		return 0;
	}

}
