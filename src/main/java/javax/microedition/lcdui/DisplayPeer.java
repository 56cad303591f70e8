/*
 * DisplayPeer owns the native top-level window behind a Display and controls which Displayable is
 * on screen in it. Every setCurrent overload ends in the seven-argument form. That form opens the
 * window if needed and posts a runnable which, under Device.gCallbackLock and then
 * Device.gDisplayableLock, retires the old peer (disposing it or caching it), builds and shows a
 * peer for the new displayable. create registers this object as listener for fHandle, so native
 * messages arrive in dispatchEvent and dispatchPointerEvent. Those methods rewrite them to
 * negative internal event types and forward them to the current displayable's peer. fDisplayable,
 * fCachedDisplayable and fHandle are shared by all these paths, and fHandle stays 0 until create's
 * asynchronous runnable has run.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.IEventListener;
import com.ibm.ive.midp.OS;

import javax.microedition.midlet.MIDlet;

class DisplayPeer implements IEventListener {
	// Our set of default colours
	static int COLOR_FOREGROUND_RGB = 0;

	static int COLOR_BACKGROUND_RGB = 0xffffff;

	static int COLOR_BORDER_RGB = 0;

	static int COLOR_HIGHLIGHTED_BACKGROUND_RGB = 0x000080;

	static int COLOR_HIGHLIGHTED_FOREGROUND_RGB = 0xffffff;

	static int COLOR_HYPERLINK_RGB = 0x0000ff;

	static int COLOR_HIGHLIGHTED_HYPERLINK_RGB = 0xff0000;

	static int COLOR_TEXT_HIGHLIGHT_RGB = 0xffff00;

	/**
	 * Copied once at class initialisation, so assigning COLOR_FOREGROUND_RGB later does not change
	 * this value; the same holds for the two fields below.
	 */
	static int COLOR_TEXT_HIGHLIGHT_FOREGROUND_RGB = COLOR_FOREGROUND_RGB;
	
	static int COLOR_DISPLAYABLE_BACKGROUND_RGB = COLOR_BACKGROUND_RGB;

	static int COLOR_DISPLAYABLE_BORDER_RGB = COLOR_BORDER_RGB;

	static int COLOR_TICKER_BACKGROUND = 0xdddddd;

	static int COLOR_TICKER_FOREGROUND = 0x666666;

	static final int COLOR_MENU_BACKGROUND_RGB = 0xc0c0c0;

	static final int COLOR_MENU_FOREGROUND_RGB = 0x000000;

	static final int COLOR_MENU_HIGHLIGHTED_BACKGROUNG_RGB = 0x000080;

	static final int COLOR_MENU_HIGHLIGHTED_FOREGROUND_RGB = 0xffffff;
	
	/**
	 * No initialiser, so this stays 0 (black) until something assigns it.
	 */
	static int COLOR_LIST_SOFT_HIGHLIGHTED_BACKGROUND_RGB;
	
	static int COLOR_LIST_SOFT_HIGHLIGHTED_FOREGROUND_RGB;

	static int COLOR_COMMAND_BACKGROUND_RGB = 0xbfbfa0;

	Display fDisplay;

	/** Current displayable, guarded by gDisplayableLock */
	Displayable fDisplayable;

	/**
	 * Previous displayable whose peer was kept alive instead of disposed, for example the screen
	 * behind an alert; setting it current again reuses that peer through restoreDisplayable.
	 */
	Displayable fCachedDisplayable;

	int fHandle;

	GraphicsThreadsafe fDisplayGraphics;

	boolean fClosing = false;

	boolean fMousePressed = false;

	boolean fIsOpen = false;

	/**
	 * Native wParam key codes that convertKey folds into MIDP codes: both fire values become -5,
	 * the star and pound values become the Canvas key constants.
	 */
	static final int WPARAM_DESK_FIRE = 0x20;

	static final int WPARAM_WINCE_FIRE = 0x0d;

	static final int WPARAM_SP_STAR = 0x77;

	static final int WPARAM_SP_POUND = 0x78;
	
	/** Off-screen buffer sized to the display */
	Image fOffscreenBuffer;

	static int getSpecifiedColor(int key) {
		return 0;
	}

	void setCurrent(Displayable displayable) {
		// Returning to the cached displayable reuses its existing peer rather than building a new
		// one, and the cache slot is then cleared.
		if (displayable == fCachedDisplayable) {
			restoreDisplayable(displayable);
			fCachedDisplayable = null;
		} else {
			// Get rid of any previously stored
			// displayable
			if (fCachedDisplayable != null) {
				// Any other cached displayable will not come back through this path, so its peer
				// is released here.
				if (fCachedDisplayable.fPeer != null) {
					fCachedDisplayable.fPeer.dispose();
				}
				fCachedDisplayable = null;
			}
			// type 3 is an alert
			boolean isAlert = displayable.getDisplayableType() == 3;
			// On SP the old screen is always disposed. Elsewhere, showing an alert (type 3) passes
			// disposeOld=false and oldIsStillValid=true, so the screen behind is cached without
			// being hidden. Any other type passes disposeOld=true.
			if (OS.IsSP)
				setCurrent(displayable, true, false);
			else
				setCurrent(displayable, !isAlert, isAlert);
		}
	}

	void setCurrent(Displayable displayable, boolean disposeOld) {
		setCurrent(displayable, disposeOld, false);
	}
	
	void setCurrent(Displayable displayable, boolean disposeOld, boolean oldIsStillValid) {
		// When the window's client area reports zero width or height, the full device display size
		// is used instead, with the new peer placed at origin 0,0.
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0) {
			width = Device.getDisplayWidth();
			height = Device.getDisplayHeight();
		}		
		setCurrent(displayable, disposeOld, oldIsStillValid, 0, 0, width, height);
	}
	
	void setCurrent(Displayable displayable, boolean disposeOld, int x, int y, int width, int height) {
		setCurrent(displayable, disposeOld, false, x, y, width, height);
	}
		
	void setCurrent(final Displayable displayable, final boolean disposeOld, final boolean oldIsStillValid, 
			final int x, final int y, final int width, final int height) {
		// The first setCurrent shows the window; open sets fIsOpen synchronously, so later calls
		// skip this.
		if (!fIsOpen) {
			open();
		}

		Device.postRunnable(new Runnable() {
			public void run() {
				Device.syncExec(new Runnable() {
					public void run() {
						synchronized (Device.gCallbackLock) {
							synchronized (Device.gDisplayableLock) {
								// Unlock old
								Displayable old = fDisplayable;

								if (old != null) {
									// A peer replaced while still valid, as behind an alert, keeps
									// fInvalidated false so it can be shown again without
									// rebuilding.
									old.fPeer.fInvalidated = !oldIsStillValid;
									if (disposeOld) {
										old.fPeer.dispose();
										old.fPeer = null;
										// A Screen may also hold a separate form peer, which is
										// invalidated and disposed together with the main peer.
										if (old instanceof Screen)
											if (((Screen) old).fFormPeer != null) {
												((Screen) old).fFormPeer.fInvalidated = !oldIsStillValid;
												((Screen) old).fFormPeer.dispose();
												((Screen) old).fFormPeer = null;
											}
									} else {
										// Not disposed: the old displayable is kept with its peer
										// so setCurrent(Displayable) can restore it later, and it
										// is hidden unless it stays visually valid.
										fCachedDisplayable = old;
										if (!oldIsStillValid)
											old.fPeer.hide();
									}
								}

								// Set
								fDisplayable = displayable;
								displayable.fPeer = createDisplayablePeer(fDisplay,
										fDisplayable, x, y, width, height);
								displayable.fPeer.create();

								// Alerts leave the window title unchanged, so the title of the
								// screen behind stays in place.
								if (displayable.getDisplayableType() != 3)
									updateTitle();
								// Show
								displayable.fPeer.show();
							}
						}
					}
				});
			}
		});
	}

	static DisplayablePeer createDisplayablePeer(Display display, Displayable d, 
				int x, int y, int width, int height) {
		// Displayable type codes are 0 canvas, 1 list, 2 form, 3 alert, 4 text box; any other code
		// gives null.
		switch (d.getDisplayableType()) {
		case 0:
			return new CanvasPeer(display, (Canvas) d, x, y, width, height);
		case 1:
			return new ListPeer(display, (List) d, x, y, width, height);
		case 2:
			return new FormPeer(display, (Form) d, x, y, width, height);
		case 3:
			return new AlertPeer(display, (Alert) d, x, y, width, height);
		case 4:
			return new TextBoxPeer(display, (TextBox) d, x, y, width, height);
		default:
			return null;
		}
	}

	/**
	 * Disposes the peer currently shown, then re-lays out the cached peer's decorations and
	 * contents, marks it valid, updates the title and shows it, all under gDisplayableLock only.
	 */
	void restoreDisplayable(final Displayable displayable) {
		Device.postRunnable(new Runnable() {
			public void run() {
				synchronized (Device.gDisplayableLock) {
					if (fDisplayable != null && fDisplayable.fPeer != null)
						fDisplayable.fPeer.dispose();
					fDisplayable = displayable;
					displayable.fPeer.fLayout.layoutDecorations(displayable.fPeer);
					displayable.fPeer.layout(false);
					displayable.fPeer.fInvalidated = false;
					updateTitle();
					fDisplayable.fPeer.show();
				}
			}
		});
	}

	int getHeight() {
		// The one-element array lets the anonymous Runnable hand its result back, because captured
		// locals must be final; it is read after syncExec returns.
		final int[] height = new int[1];

		Device.syncExec(new Runnable() {
			public void run() {
				height[0] = OS.GetClientHeight(fHandle);
			}
		});

		return height[0];
	}

	int getWidth() {
		final int[] width = new int[1];

		Device.syncExec(new Runnable() {
			public void run() {
				width[0] = OS.GetClientWidth(fHandle);
			}
		});

		return width[0];
	}

	boolean isObscured() {
		return false;
	}

	void bringToTop() {
		Device.asyncExec(new Runnable() {
			public void run() {
				OS.BringWindowToTop(fHandle);
			}
		});
	}

	native int createImpl(String className, int x, int y, int width, int height);

	/**
	 * Runs asynchronously, so fHandle is 0 until the runnable executes. Registering the listener
	 * for the new handle is what routes that window's messages to dispatchEvent.
	 */
	void create() {
		Device.asyncExec(new Runnable() {
			public void run() {
				fHandle = createImpl(AppManager.getWindowClassName(), 0, 0,
						Device.getShellWidth(), Device.getShellHeight());

				Device.addEventListener(DisplayPeer.this, fHandle);
			}
		});
	}

	void open() {
		fIsOpen = true;

		Device.asyncExec(new Runnable() {
			public void run() {
				// 5 is SW_SHOW
				OS.ShowWindow(fHandle, 5);
				bringToTop();

				// Once the main window is shown and brought forward, the splash screen is no
				// longer needed.
				AppManager.gAppManager.disposeSplashScreen();
			}
		});
	}

	void dispose() {
		Device.syncExec(new Runnable() {
			public void run() {
				synchronized (Device.gDisplayableLock) {
					synchronized (Device.gCallbackLock) {

						if (fDisplayable != null) {
							fDisplayable.fPeer.dispose();
							fDisplayable.fPeer = null;
						}
						if (fCachedDisplayable != null
								&& fCachedDisplayable.fPeer != null) {
							fCachedDisplayable.fPeer.dispose();
							fCachedDisplayable.fPeer = null;
						}
						// Checking fHandle keeps the window from being destroyed or unregistered
						// twice, since close also sets it to 0.
						if (fHandle != 0) {
							OS.DestroyWindow(fHandle);
							Device.removeEventListener(DisplayPeer.this,
									fHandle);
							fHandle = 0;
						}
					}
				}
			}
		});
	}

	native int createMenuBar(int hwnd, int hinstance);

	static native void init();

	static {
		init();
	}

	/**
	 * Maps native key codes to MIDP codes. Arrow keys 38/40/37/39 become -1/-2/-3/-4, both fire
	 * codes become -5 and backspace becomes -11. Letters a to d in either case give the uppercase
	 * code, so 'b' (98) returns 66. Digits return their own character code, so '7' returns 55. Any
	 * other code passes through unchanged.
	 */
	static int convertKey(int keyCode) {
		switch (keyCode) {
		case 38: // up
			return -1;
		case 40: // down
			return -2;
		case 37: // left
			return -3;
		case 39: // right
			return -4;
		case WPARAM_DESK_FIRE:
			return -5;
		case WPARAM_WINCE_FIRE:
			return -5;
		case 8: // backspace
			return -11;
		case 'a':
		case 'A':
			return 65;
		case 'b':
		case 'B':
			return 66;
		case 'c':
		case 'C':
			return 67;
		case 'd':
		case 'D':
			return 68;
		case '0':
			return 48;
		case '1':
			return 49;
		case '2':
			return 50;
		case '3':
			return 51;
		case '4':
			return 52;
		case '5':
			return 53;
		case '6':
			return 54;
		case '7':
			return 55;
		case '8':
			return 56;
		case '9':
			return 57;
		case '*':
		case WPARAM_SP_STAR:
			return Canvas.KEY_STAR;
		case '#':
		case WPARAM_SP_POUND:
			return Canvas.KEY_POUND;
		default:
			return keyCode;
		}
	}

	/**
	 * Display.gDisplays and Display.gMIDlets are parallel arrays; the MIDlet at the matching index
	 * is returned, or null when this display is not registered.
	 */
	MIDlet getMIDlet() {
		MIDlet midlet = null;
		for (int i = 0; i < Display.gDisplays.length; i++) {
			if (Display.gDisplays[i] == fDisplay) {
				midlet = Display.gMIDlets[i];
				break;
			}
		}
		return midlet;
	}

	/**
	 * Always returns false. Without a registered MIDlet nothing is destroyed and the window stays.
	 * Otherwise the MIDlet is reported destroyed, the window is removed, and fIsOpen is cleared so
	 * a later setCurrent calls open again.
	 */
	boolean close() {
		fClosing = true;

		MIDlet midlet = getMIDlet();
		if (midlet == null)
			return false;

		AppManager.gAppManager.midletDestroyed(midlet);
		OS.DestroyWindow(fHandle);
		Device.removeEventListener(this, fHandle);

		fHandle = 0;
		fIsOpen = false;

		return false;
	}

	boolean handleWmSize(Event event) {
		// 1 is SIZE_MINIMIZED
		if (OS.IsPPC && event.fArg1 == 1) {
			return close();
		}
		DisplayablePeer peer = getCurrentDisplayablePeer();
		if (peer != null) {
			peer.resize(event.fX, event.fY);
		}
		return false;
	}

	boolean handleWmPaint(Event event) {
		// Painting of the visible peer is bracketed by BeginPaint and EndPaint on the window
		// handle.
		int hdc = OS.BeginPaint(fHandle);

		DisplayablePeer paintDisplayablePeer = getPaintPeer();
		if (paintDisplayablePeer != null) {
			paintDisplayablePeer.paint();
		}

		OS.EndPaint(fHandle, hdc);

		return false;
	}

	public boolean dispatchEvent(Event event) {
		try {
			switch (event.fType) {

			case -11: // pause request
				if (Device.gEnablePauseBehavior) {
					AppManager.gAppManager.requestPauseApp(getMIDlet());
				}
				return false;

			case -10: // resume request
				if (Device.gEnablePauseBehavior) {
					AppManager.gAppManager.requestStartApp(getMIDlet());
				}
				return false;

			case 16: // WM_CLOSE
				return close();

			case 5: { // WM_SIZE
				// gDisplayableLock is taken here only when the event does not arrive while a UI
				// runnable is being dispatched.
				if (Device.gDispatchingUIRunnable) {
					return handleWmSize(event);	
				} else {
					synchronized (Device.gDisplayableLock) {
						return handleWmSize(event);
					}
				}
			}
				
			case 15: { // WM_PAINT
				if (Device.gDispatchingUIRunnable) {
					return handleWmPaint(event);
				} else {
					synchronized (Device.gDisplayableLock) {
						return handleWmPaint(event);
					}
				}
			}	

			case 256: // WM_KEYDOWN
				// Bit 30 of the key message's second argument marks a key that was already down,
				// so the event becomes a repeat (-3) rather than a press (-1).
				if ((event.fArg2 & (1 << 30)) != 0) {
					event.fType = -3;
				} else {
					event.fType = -1;
				}
				// Key codes 0, 132, 133 and 134 are dropped, and keys reach the peer only while
				// the current displayable is shown.
				if (event.fKeyCode != 134
						&& event.fKeyCode != 133
						&& event.fKeyCode != 132
						&& event.fKeyCode != 0) {
					if (fDisplayable != null && fDisplayable._isShown()) {
						event.fKeyCode = convertKey(event.fKeyCode);
						return fDisplayable.fPeer.dispatchKeyEvent(event);
					}
				}
				
				return false;

			case 257: // WM_KEYUP
				event.fType = -2;
				if (event.fKeyCode != 134
						&& event.fKeyCode != 133
						&& event.fKeyCode != 132
						&& event.fKeyCode != 0) {
					if (fDisplayable != null && fDisplayable._isShown()) {
						event.fKeyCode = convertKey(event.fKeyCode);
						return fDisplayable.fPeer.dispatchKeyEvent(event);
					}
				}
				
				return false;

			case 273: { // WM_COMMAND
				if (fDisplayable != null && fDisplayable._isShown()) {
					// menu item selection (as opposed to accelerator/control
					// selection in input field)
					if (((event.fArg1) & (0xffff << 16)) == 0)
					{
						// -9 is the internal menu command type handed to the displayable's peer.
						event.fType = -9;
						fDisplayable.fPeer.dispatchEvent(event);
					}
				}

				return false;
			}

			case 277: { // WM_VSCROLL
				if (fDisplayable != null && fDisplayable._isShown()) {
					// The scroll bar reports an absolute position, turned here into a relative
					// step: selection 40 with fContentScrollY 25 scrolls by 15.
					final int scrollBy = event.fSelectionIndex
							- fDisplayable.fPeer.fContentScrollY;
					fDisplayable.fPeer.scroll(0, scrollBy);
				}
				return false;
			}
				
			case 7: // WM_SETFOCUS
				// Keyboard focus given to the window is passed on to the native control of the
				// focused item, when that item is backed by a WinItemPeer.
				if (fDisplayable != null && fDisplayable.fPeer != null) {
					if(fDisplayable.fPeer.fFocusComponent != null) {
						if(fDisplayable.fPeer.fFocusComponent instanceof ItemComponent) {
							ItemComponent itemComponent = (ItemComponent) fDisplayable.fPeer.fFocusComponent;
							ItemPeer itemPeer = itemComponent.fItemPeer;
							if(itemPeer instanceof WinItemPeer) {
								WinItemPeer winItemPeer = (WinItemPeer) itemPeer;
								OS.SetFocus(winItemPeer.fHandle);
							}
						}
					}					
				}
				return false;

			case 786: { // WM_HOTKEY
				if (!OS.IsSP) {
					return false;
				}
			
					// The high word of the second argument carries the virtual key code and the
					// low word the modifiers.
					int vk = (event.fArg2 >> 16) & 0xFFFF;
					int modifiers = (event.fArg2) & 0xFFFF;
					// 27 is the back key
					if (vk == 27) {
						DisplayablePeer peer = getCurrentDisplayablePeer();
						if (peer != null && peer.fFocusComponent != null && peer.fFocusComponent instanceof ItemComponent) {
							ItemPeer ip = ((ItemComponent) peer.fFocusComponent).fItemPeer;
							if (ip instanceof TextPeer) {
								// A focused text item gets the back key sent back
								// to the focus window
								OS.SHSendBackToFocusWindow(
										event.fType,
										event.fArg1,
										event.fArg2);
								return true;
							} 
						}
						OS.SHNavigateBack();
						
						if (OS.IsSP) {
							return close();
						} else {
							return true;
						}
					}
				}
			}

		} catch (Throwable t) {
			System.err.println("Error handling event: " + event.fType);
			t.printStackTrace();
		}

		return false;
	}

	public boolean dispatchPointerEvent(Event event) {
		switch (event.fType) {
		case 512: // WM_MOUSEMOVE
			// Mouse moves are forwarded as drags (-6) only between a left-button press (-4) and
			// release (-5), tracked by fMousePressed.
			if (!fMousePressed) {
				return false;
			}
			event.fType = -6;
			if (fDisplayable != null && fDisplayable._isShown()) {
				return fDisplayable.fPeer.dispatchPointerEvent(event);
			}
			return false;

		case 513: // WM_LBUTTONDOWN
			fMousePressed = true;
			event.fType = -4;
			if (fDisplayable != null && fDisplayable._isShown()) {
				return fDisplayable.fPeer.dispatchPointerEvent(event);
			}
			return false;

		case 514: // WM_LBUTTONUP
			fMousePressed = false;
			event.fType = -5;
			if (fDisplayable != null && fDisplayable._isShown()) {
				return fDisplayable.fPeer.dispatchPointerEvent(event);
			}
			return false;
		}

		return false;
	}

	public boolean getAllowMenuEvents() {
		return false;
	}

	public void updateTitle() {
		Device.asyncExec(new Runnable() {
			public void run() {
				OS.SetWindowText(fHandle, fDisplayable.getDisplayReadyTitle());
			}
		});
	}

	DisplayablePeer getCurrentDisplayablePeer() {
		if (fDisplayable != null) {
			// While an alert is current, resize and paint go to the cached screen behind it. The
			// result is null when nothing is cached or when no peer exists.
			if (fDisplayable.getDisplayableType() == 3) {
				// An alert is showing; use the displayable behind it
				if (fCachedDisplayable != null) {
					return fCachedDisplayable.fPeer;
				}
			} else {
				if (fDisplayable.fPeer != null) {
					return fDisplayable.fPeer;
				}
			}
		}
		return null;
	}

	DisplayablePeer getPaintPeer() {
		DisplayablePeer dp = null;
		if (fDisplayable != null && fDisplayable._isShown()) {
			dp = getCurrentDisplayablePeer();
		}
		return dp;
	}

	public int getX() {
		return OS.GetWindowX(fHandle);
	}

	public int getY() {
		return OS.GetWindowY(fHandle);
	}

	DisplayPeer(Display display) {
		// The off-screen buffer has the full device display size; create then only schedules
		// building the native window.
		fOffscreenBuffer = Image.createImage(Device.getDisplayWidth(), Device.getDisplayHeight());
		fDisplay = display;
		create();
	}
}
