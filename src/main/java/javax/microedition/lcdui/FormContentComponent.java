package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.IEventListener;
import com.ibm.ive.midp.OS;
import com.ibm.ive.midp.Rectangle;

/**
 * The drawable portion of a Form.
 * The content is drawn into a child window
 */
class FormContentComponent implements IEventListener {

	/** The handle of this composite */
	int fHandle = 0;

	/** The form we are drawing contents for */
	FormPeer fFormPeer;

	/**
	 * Last known width of the content window
	 */
	int fContentWidth = -1;

	/** The offline image buffer for this drawable */
	Image fContentBuffer;

	/** Memory Graphics for the offscreen bufer */
	Graphics fGraphics;

	/** Record the state of the mouse */
	boolean fMousePressed = false;
	
	/**
	 * The last bounds applied to this component
	 */
	Rectangle fBounds = null;

	/** Set once dispose has been called */
	volatile boolean fDisposed = false;

	/**
	 * Create the content window for a form
	 */
	FormContentComponent(FormPeer formPeer) {
		fFormPeer = formPeer;
		// The child window is created under the form's own window, so the form peer must already
		// have a window handle when this constructor runs.
		fHandle = OS.CreateChildWindow(fFormPeer.getWindowHandle(), getContentFlags());
		addContentWindowEventListener();
	}
	
	int getContentFlags() {
		return (0x52000000 | 0x140) &~ 0x100000;
	}

	/**
	 * Add event listener to the content window
	 */
	public void addContentWindowEventListener() {
		// Listeners are keyed on fHandle, so this must run after the child window exists; a zero
		// handle would register under 0.
		Device.addEventListener(this, fHandle);
	}

	/*
	 * @see IEventListener#dispatchEvent(Event)
	 */
	public boolean dispatchEvent(Event event) {

		switch (event.fType) {
			case 15: {		// WM_PAINT
					// Every paint message repaints the whole content with fill and activation on,
					// inside the BeginPaint/EndPaint pair.
					int hDC = OS.BeginPaint(fHandle);
					fFormPeer.paintContents(true, true);
					OS.EndPaint(fHandle, hDC);
					
				}
				return false;

			case 5: {		// WM_SIZE: the content window was resized, lay out again.
				
				// Cached sizes are dropped on every resize, even when the width check below skips
				// the relayout.
				for (int i = 0; i < fFormPeer.fItemComponentsLength; i++) {
					fFormPeer.fItemComponents[i].clearCachedSizes();
				}
				
				// Only a width change lays the form out again, since rows are built from the
				// content width; a height-only resize stops here.
				if (event.fX == fContentWidth) {
					return false;
				}

				fContentWidth = event.fX;
				
				fFormPeer.fContentBounds.width = event.fX;
							
				fFormPeer.layoutContents();
				
				// Set the scrollbar thumb size
				fFormPeer.updateScrollBar();
				fFormPeer.repaint();
			}
				return false;

			case 273: {		// WM_COMMAND
				// The notification code is the high 16 bits of fArg1; for example 0x00010005 gives
				// 1.
				int code = (event.fArg1 & 0xFFFF0000) >> 16;
				
				Item item = fFormPeer.getSelectedItem();
				// Assign the choice callbacks to the correct listeners
				if (item != null && item.getType() == 4) {
					ChoiceGroup choiceGroup = (ChoiceGroup)item;
					if (code == 1) {
						// Code 1 on a type-4 item is taken to come from a popup, so the peer is
						// cast to PopupChoice.
						PopupChoice popup = (PopupChoice)choiceGroup.fChoice.fPeer;
						popup.selectionChanged();
					} else if (code == 8) { 
						item.notifyStateChanged();
					}
				}
			}
				return false;

			case 256: {		// WM_KEYDOWN
				event.fType = -1;
				if (fFormPeer.isShown()) {
					event.fKeyCode = DisplayPeer.convertKey(event.fKeyCode);
					return fFormPeer.dispatchKeyEvent(event);
				}
			}
				return false;

			case 257: {		// WM_KEYUP
				event.fType = -2;
				if (fFormPeer.isShown()) {
					event.fKeyCode = DisplayPeer.convertKey(event.fKeyCode);
					return fFormPeer.dispatchKeyEvent(event);
				}
			}
				return false;

			case 277:		// WM_VSCROLL
				if (fFormPeer.isShown()) {
					// The event carries the absolute thumb position while scroll takes a delta;
					// for example position 120 at offset 80 scrolls by 40.
					int dy = event.fSelectionIndex - fFormPeer.fContentScrollY;
					fFormPeer.scroll(0, dy);
				}
				return false;
		}
		return false;
	}

	/*
	 * @see IEventListener#dispatchPointerEvent(Event)
	 */
	public boolean dispatchPointerEvent(Event event) {

		switch (event.fType) {
			case 513:		// WM_LBUTTONDOWN
				fMousePressed = true;
				event.fType = -4;
				if (fFormPeer.isShown())
					return fFormPeer.dispatchPointerEvent(event);
				return false;

			case 512:		// WM_MOUSEMOVE
				// Moves are forwarded only between a button down and the next button up.
				if (!fMousePressed) {
					return false;
				}
				event.fType = -6;
				if (fFormPeer.isShown())
					return fFormPeer.dispatchPointerEvent(event);
				return false;

			case 514:		// WM_LBUTTONUP
				fMousePressed = false;
				event.fType = -5;
				if (fFormPeer.isShown())
					return fFormPeer.dispatchPointerEvent(event);
				return false;
		}
		return false;
	}

	public boolean getAllowMenuEvents() {
		return false;
	}
	
	/**
	 * Set the bounds of this component
	 */
	public void setBounds(final Rectangle bounds) {
		// Equal bounds skip the buffer rebuild. fBounds keeps the caller's Rectangle itself, not a
		// copy.
		if (bounds.equals(fBounds)) {
			return;
		}
		
		fBounds = bounds;
		// The buffer and window position change later on the UI thread, not before this method
		// returns.
		Device.asyncExec(new Runnable() {
			public void run() {
				if (fDisposed) {
					return;
				}
				if (fGraphics != null) {
					fGraphics.dispose();
				}

				if (fContentBuffer != null) {
					fContentBuffer.dispose();
				}

					
				// Image sizes are kept at 1 or more, for example 0 by 40 becomes 1 by 40; the
				// window still gets the raw size.
				int width  = Math.max(1,bounds.width);
				int height = Math.max(1,bounds.height);
				
				fContentBuffer = Image.createImage(width, height);
				fGraphics      = new Graphics(FormContentComponent.this);
				
				OS.SetWindowPos(fHandle, 0, bounds.x, bounds.y, bounds.width, bounds.height, 0);
			}
		});
	}

	public void dispose() {
		fDisposed = true;
		Device.removeEventListener(this, fHandle);
		// The window is destroyed later on the UI thread, while the graphics and buffer below are
		// released at once on the calling thread.
		Device.asyncExec(new Runnable() {
			public void run() {
				if (fHandle != 0) {
					OS.DestroyWindow(fHandle);
					// Zeroing the handle makes any later queued destroy do nothing.
					fHandle = 0;			
				}
			}
		});
		
		if (fGraphics != null) {
			fGraphics.dispose();
			fGraphics = null;
		}

		if (fContentBuffer != null) {
			fContentBuffer.dispose();
			fContentBuffer = null;
		}
	}

	/**
	 * Show or hide the content window.
	 */
	public void setVisible(boolean visible) {
		int cmdShow = visible ? 5 : 0;
		OS.ShowWindow(fHandle, cmdShow);
	}

	/**
	 * Return the graphics of the content buffer.
	 */
	public Graphics getGraphics() {
		return fGraphics;
	}	

	/**
	 * Create a thread safe graphics on the UI thread.
	 */
	public GraphicsThreadsafe getDisplayGraphics() {
		// A one-element array carries the result out of the runnable; it is read only after
		// syncExec returns.
		final GraphicsThreadsafe[] g = new GraphicsThreadsafe[1];
		Device.syncExec(new Runnable() {
			public void run() {
				g[0] = new GraphicsThreadsafe(FormContentComponent.this);		
			}
		});
		return g[0];
	}
}
