package javax.microedition.lcdui;

import com.ibm.ive.midp.Callback;
import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.IAppManager;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.Util;
import com.ibm.ive.midp.win.NMHDR;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.RECT;
import com.ibm.ive.midp.win.SHMENUBARINFO;
import com.ibm.ive.midp.win.TBBUTTON;
import com.ibm.ive.midp.win.TBBUTTONINFO;
import com.ibm.ive.midp.win.TCHAR;
import com.ibm.ive.midp.win.TEXTMETRIC;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

class ShellPeer extends WinPeer {
	/**
	 * These ids start just above WM_USER (1024), which keeps them apart from system messages. They
	 * are handled in windowProc.
	 */
	public static final int MIDP_MSG_SET_CURRENT = 1025;
	public static final int MIDP_MSG_PERFORM_REPAINT = 1026;
	public static final int MIDP_MSG_UPDATE_COMMANDS = 1027;
	public static final int MIDP_MSG_UPDATE_TICKER = 1028;
	public static final int MIDP_MSG_UPDATE_PEER_WINDOW = 1029;
	public static final int MIDP_MSG_CONNECTION_STATUS = 1034;

	Display fCurrentDisplay;
	DisplayablePeer fCurrentPeer;
	Displayable fDisplayable; // same as the currentPeer's fDisplayable
	Animator fAnimator;
    private boolean fInSetCurrent; // true if we are in the middle of a "setCurrent"
    
	private boolean fInitialized = false;
	private static final int TICKER_HEIGHT = 15;

	private TickerPeer fTickerPeer;
	private boolean fIsDisposed;

	private int fMainMenu; // the visible part of the menu
	private int fMenuBar; // the menu and command bar for the smartphone platform

	private int fMenuBarButtonCount; // PPC: menu button count

	private Vector fScreenButtons;
	private int fButtonHeight;
	private int fTickerHeight;

	static final int ID_PPC = 100; // ID for the PPC menubar resource
	static final int ID_SPMM = 102;
	static final int ID_SPBM = 103;
	static final int ID_SPMB = 104;
	static final int ID_SPBB = 105;
	static final int ID_SPSOFTKEY0 = 106;
	static final int ID_SPSOFTKEY1 = 107;

	static final int BUTTON_SPACING = 3;
	static TCHAR ShellClass;

	private IAppManager fAppManager;
	private MIDlet fMidlet;

	// id to command object mapping for this shell. contains commands of all
	// tabs
	private Hashtable fCommandLookup;

	private static boolean gFirstShellCreated = false;
	
	/**
	 * Constructor for ShellPeer
	 */
	public ShellPeer(IAppManager theAppManager, MIDlet theMidlet) {
		super(null);
		fIsDisposed = false;

		fAppManager = theAppManager;
		fMidlet = theMidlet;
	}

	
	/**
	 * Returns the animator of the current display, creating it on first use.
	 */
	protected Animator getAnimator() {
		if( fAnimator == null ) {
			fAnimator = Animator.getAnimator(fCurrentDisplay);
		}
		return fAnimator;
	}
	
	/**
	 * Close the window.
	 */
	public void close() {
        OS.PostMessageW(fHandle, OS.WM_CLOSE, 0, 0);
	}

	/**
	 * Sets the fCurrentDisplay.
	 * @param display The fCurrentDisplay to set
	 */
	void setDisplay(Display display) {
		fCurrentDisplay = display;
		display.fPeer = new DisplayPeer(this);
	}

	/**
	 * Returns the fCurrentDisplay.
	 * @return Display
	 */
	Display getDisplay() {
		return fCurrentDisplay;
	}

	/**
	 * Returns the thread that paints are done in.
	 */
	Thread getPaintThread() {
		return ((AppManager) fAppManager).getSerialEventThread();
	}
    
	
	boolean isDisposed() {
		return fIsDisposed;
	}

	/**
	 * Refresh the ticker display.
	 */
	private void refreshTicker(Ticker ticker) {
		int oldTickerHeight = fTickerHeight;
		if (ticker == null) {
			if (fTickerPeer != null) {
				// Removing the ticker keeps its peer, collapses it to zero height and stops it, so
				// a later ticker reuses the peer.
				fTickerHeight = 0;
				RECT rect = new RECT();
				OS.GetWindowRect(fTickerPeer.fHandle, rect);
				fTickerPeer.setBounds(
					rect.left,
					rect.top,
					rect.right - rect.left,
					fTickerHeight);
				fTickerPeer.stopAnimating();
			}
		} else {
			// A new ticker starts half a screen across, while an existing one keeps its position.
			int x = getWidth() / 2;
			if (fTickerPeer != null) {
				x = fTickerPeer.getX();
			}
			if (fTickerPeer == null) {
				fTickerPeer = new TickerPeer(this, ticker, getAnimator());
				// The ticker is at least 15 pixels tall plus 2, and sits right below the
				// displayable area.
				fTickerHeight = Math.max(TICKER_HEIGHT, fTickerPeer.getTextHeight()) + 2;
				fTickerPeer.setBounds(
					x,
                    getDisplayableHeight(),
                    Math.max(getWidth(), fTickerPeer.getTextWidth()),
					fTickerHeight);
			} else {
				fTickerHeight = Math.max(TICKER_HEIGHT, fTickerPeer.getTextHeight()) + 2;
				fTickerPeer.setBounds(
					x,
                    getDisplayableHeight(),
                    Math.max(getWidth(), fTickerPeer.getTextWidth()),
					fTickerHeight);
				fTickerPeer.startAnimating();
            }
		}
		
		boolean updateDisplayable = fTickerHeight != oldTickerHeight;
		if (updateDisplayable && ! fInSetCurrent) {
            // ticker height has changed
            // update the displayable to shrink for the ticker
            // unless we're in setCurrent, in which case we'll do it later
			setDisplayableBounds();
		}
	}

    private void setDisplayableBounds() {
        fCurrentPeer.setBounds(0, 0, getWidth(), getDisplayableHeight());
    }
    
	private static int gMidpVersion = 0;
	
	static int getMidpVersion() {
		if( gMidpVersion == 0 ) {
			gMidpVersion = AppManager.getMidpVersion();
		}
		return gMidpVersion;
	}
	
	/**
	 * Get the height available for displaying a displayable. 
	 * If the displayable is a Canvas in a 1.0 app, it always gets this height.
	 * This is a height that it can always fit in.
	 */
	private int getDisplayableHeight() {
		// This needs fCurrentPeer to be set. A 1.0 Canvas gets the fixed minimum height, so its
		// size does not change when commands or a ticker come and go.
		if (getMidpVersion() == 1 && fCurrentPeer.fDisplayable.getDisplayableType() == 0) { // 0: canvas
			return getMinDisplayableHeight();
		} else {
			return getHeight() - fButtonHeight - fTickerHeight;
		}
	}

	private static int gMaxTickerCommandHeight = 0;

	/* 
	 * Combined height of the button area and a ticker.
	 */
	private static int getMaxTickerCommandHeight() {
		// Zero marks "not yet computed", as with the other cached statics here. A result of 0
		// would simply be recomputed on every call.
		if( gMaxTickerCommandHeight == 0 ) {
			gMaxTickerCommandHeight = (getButtonAreaHeight() + TICKER_HEIGHT + 2);
		}
		return gMaxTickerCommandHeight;
	}
	
	private static int gMinDisplayableHeight = 0;
	
	/* 
	 * Height of the display less the room for ticker and commands;
	 * a 2.0 app gets that room added back.
	 */
	static int getMinDisplayableHeight() {
		if( gMinDisplayableHeight == 0 ) {
			// For a 1.0 app this leaves room for a ticker and a button row. A 2.0 app gets the
			// same amount added back, so the result is the full display height. With a 320 pixel
			// display and a 19 pixel button area, that is 320 - 36 = 284, or 320.
			gMinDisplayableHeight = (Device.getDisplayHeight() - getMaxTickerCommandHeight());
			if( getMidpVersion() == 2) {
				gMinDisplayableHeight += (getButtonAreaHeight() + TICKER_HEIGHT + 2);
			}
		}
		return gMinDisplayableHeight;
	}
	
	/**
	 * Build the command bar for the given commandable
	 */
	private void setupCommands(boolean fullScreen) { 
		// Remove the existing menu bar and all buttons
		if (fMainMenu != 0) {
			// Only a previously built menu is torn down, since fMainMenu stays 0 until createMenu
			// runs.
			destroyMenu();
			destroyButtons();
		}
		// Set the button and ticker heights back to default
		fButtonHeight = 0;
		// The ticker height is cleared too, so displayTicker must run after this to restore it.
		// refreshTicker then sees a change from 0.
		fTickerHeight = 0;
		
		// only add menu elements if there is at least one command
		if(fDisplayable.numTotalCommands() > 0) {
            createMenu();
            displayCommands(fullScreen);
        }
	}
	
	
	/**
	 * Display the commands.
	 */
	private void displayCommands(boolean fullScreen) {
		// Buttons appear only outside full screen and never on the smartphone platform, where
		// commands are reached through the softkey menu.
		if (!fullScreen && !OS.IsSP) {
			createButtons(this);
		}
	}

	/**
	 * Show the ticker, or remove it in full screen mode.
	 */
	private void displayTicker(boolean fullScreen) {
		if (!fullScreen) {
			refreshTicker(fDisplayable.getTicker());
		} else if (fTickerPeer != null) {
			// Full screen drops the ticker peer entirely, unlike refreshTicker, which keeps it.
			fTickerPeer.dispose();

			fTickerPeer = null;

			// re-enable redraw
			OS.SendMessageW(fHandle, OS.WM_SETREDRAW, 1, 0);
		}
	}

    protected void handleConnectionStatusChange(int status, int id) {
        String msg = null;
        switch (status) {
        case 37:
            msg = MidpMsg.getString("ShellPeer.handleConnectionStatusChange.25"); //$NON-NLS-1$
            break;
        case 38:
            msg = MidpMsg.getString("ShellPeer.handleConnectionStatusChange.26"); //$NON-NLS-1$
            break;
        case 64:
            msg = MidpMsg.getString("ShellPeer.handleConnectionStatusChange.40"); //$NON-NLS-1$
            break;
        case 65:
            msg = MidpMsg.getString("ShellPeer.handleConnectionStatusChange.41"); //$NON-NLS-1$
            break;
        case 66:
            msg = MidpMsg.getString("ShellPeer.handleConnectionStatusChange.42"); //$NON-NLS-1$
            break;
        default:
            // restore the title of the displayable
            if (fDisplayable != null) {
                msg = fDisplayable.getDisplayReadyTitle();
            }
            break;
        }

        if (msg != null) {
            setText(msg);
        }
    }  

    int fLastFocusBeforeSymbolScreen = 0;

    
	protected int windowProc(
		int hwnd,
		int msg,
		int wparam,
		int lparam) {

		switch (msg) {
            case OS.WM_ACTIVATE: {
				if( fMidlet == null ) {
					return 0; // MIDlet destroyed already
				}
			
        		if( PermissionDialog.isShowing()) {
		    	    	return 0; // ignore messages if in an OS level dialog
        		}
        		
				int active = loword(wparam);
				// state: 0: WA_INACTIVE, 1: WA_ACTIVE, 2: WA_CLICKACTIVE
                
				// Check for symbol picker activated 
				if( OS.IsSP && active == OS.WA_INACTIVE  ) {
					String symbolTitle = getSymbolPickerTitle();
					// lparam is the window on the other side of the activation change. When it is
					// not one of our shells and its title starts with the symbol picker title, the
					// MIDlet is not paused and the focused window is remembered.
					if( ((AppManager) fAppManager).findShell(lparam) == null ) {
						// This is not one of our screens
						int len = symbolTitle.length()+1;
						TCHAR deactivatingTitle = new TCHAR(0, len);
						OS.GetWindowText(lparam, deactivatingTitle, len );

						String dt = deactivatingTitle.toString();
						
						if( dt.startsWith(symbolTitle) ) {
							fLastFocusBeforeSymbolScreen = OS.GetFocus();
							return 0;
							
						}
					}
				}

				switch (active) {
					case OS.WA_INACTIVE :
						fAppManager.requestPauseApp(fMidlet);
						return OS.DefWindowProcW(hwnd, msg, wparam, lparam);
					case OS.WA_ACTIVE :
					case OS.WA_CLICKACTIVE :
						fAppManager.requestStartApp(fMidlet);
						return OS.DefWindowProcW(hwnd, msg, wparam, lparam);
					default : {
						return OS.DefWindowProcW(hwnd, msg, wparam, lparam);
					}
				}
			}
			case OS.WM_SETFOCUS :
				if( fCurrentPeer != null ) {
					fCurrentPeer.setFocus();
					return 0;
				}
				break;
			case OS.WM_CLOSE : {
				// Returning 0 without reaching DefWindowProcW keeps the window open.
				boolean isSafeToClose = fAppManager.requestDestroyApp(fMidlet);
				if( ! isSafeToClose ) {
					// the MIDlet refused to be destroyed; keep the window
					return 0;
				}

				if (fCurrentPeer != null) {
					disposeCurrentDisplayable();
				}

				if (fAnimator != null) {
					fAnimator.shutdown(fCurrentDisplay);
				}
                fIsDisposed = true;
                
                destroyButtons();

				if( fTickerPeer != null ) {
					fTickerPeer.dispose();
				}				

				fAppManager.midletDestroyed(fMidlet);
				// Breaking out lets DefWindowProcW handle WM_CLOSE after the MIDlet has been
				// reported destroyed.
				break;
			}
			case OS.WM_NOTIFY :
				if (fCurrentPeer != null) {
					if (fCurrentPeer.wantsNotifyMessages()) {
						NMHDR controlEvent = new NMHDR();
						// The 12 bytes are the NMHDR header: source handle, control id and
						// notification code.
						OS.MoveMemory(controlEvent, lparam, 12);
						int notifyHwnd = controlEvent.hwndFrom;
						if (notifyHwnd != 0
							&& fCurrentPeer.fHandle == notifyHwnd
						) {
							fCurrentPeer.parentNotified(controlEvent.code, lparam);
							break;
						} else {
							// When the current peer takes notifications, those from any other
							// window are swallowed here.
							return 0;
						}
					}
				}
				break;
			case OS.WM_COMMAND : {
				short id = loword(wparam);
				if (fCurrentPeer != null) {
					Displayable prevCurrent = fCurrentDisplay.getCurrent();

					Command command = lookupCommand(id);
					if (command != null) {
						// Shifting the id back recovers the tab index set by registerCommand, so
						// id 513 reports tab 2.
						fDisplayable.commandPressed(command, ((id >> 8) & 0xff));

						Displayable currDisp = fCurrentDisplay.getCurrent();
						// Focus goes back to the peer only when this is the last shell and the
						// command left the same displayable current.
						if( ((AppManager) fAppManager).isLastShell(this) ) {
							if (prevCurrent == currDisp) {
								fCurrentPeer.setFocus();
							}
						}
					}
				}
				break;
			}
			case OS.WM_INITMENUPOPUP : {
                if (fDisplayable.getDisplayableType() == 0) { // 0: canvas
                    if (!OS.IsWinCE) {
                        ((Canvas)fDisplayable).callHideNotify(fCurrentDisplay);
                    }
				}
				break;
            }
			case OS.WM_MENUSELECT : {
				short wHi = hiword(wparam);
				// menu closed
				if (wHi == -1 && lparam == 0 && fDisplayable.getDisplayableType() == 0) {
                    if (!OS.IsWinCE) {
                        ((Canvas) fDisplayable).callShowNotify(fCurrentDisplay);
                    }
				}
				break;
            }
			case OS.WM_HOTKEY : {
				// back key (27) released
				if (hiword(lparam) == 27 && (0x1000 & loword(lparam)) != 0) {
					if (fCurrentPeer != null) {
						fCurrentPeer.handleBackKey(msg, wparam, lparam);
						break;
					}
					// With no current peer, the back key falls through to system navigation.
					OS.SHNavigateBack();
				}
				break;
			}
			case MIDP_MSG_SET_CURRENT : {
			    // While this flag is set, refreshTicker leaves the displayable bounds alone. They
			    // are set once below, after the ticker height is known.
			    fInSetCurrent = true;
                // disable redraw during the switch
                // we will re-enable it at the end of WM_SET_CURRENT processing
                OS.SendMessageW(fHandle, OS.WM_SETREDRAW, 0, 0);
                // dispose the current peer
                if (fDisplayable != null) {
                    disposeCurrentDisplayable();
                }
                // get current and cache it, so that we only read its value
                // once per this one setCurrent.
                Displayable closingDisplayable = fDisplayable; 
                fDisplayable = fCurrentDisplay.getCurrent();
                boolean fullScreen = false;
                if (fDisplayable.getDisplayableType() == 0) { // 0: canvas
                    fullScreen = ((Canvas) fDisplayable).isFullScreen();
                }
                // Commands come first so that fButtonHeight is final before the ticker is placed
                // and the bounds are set.
                setupCommands(fullScreen);
                setText(fDisplayable.getDisplayReadyTitle());                                        
                DisplayablePeer newPeer = PeerFactory.getPeer(fDisplayable, this, 0, 0, getWidth(), getHeight());
                
                // claim focus the first time, and afterwards only
                // when the shell is in the foreground
                if (!fInitialized || OS.GetForegroundWindow() == fHandle) {
                	fInitialized = true;
                	newPeer.setFocus();
                }

                // fCurrentPeer must be set before displayTicker, because refreshTicker and
                // getDisplayableHeight read it.
                fCurrentPeer = newPeer;
                displayTicker(fullScreen);
                fDisplayable.isOpening(fCurrentDisplay);
                setDisplayableBounds();
                OS.SendMessageW(fHandle, OS.WM_SETREDRAW, 1, 0);
                if (OS.IsWinCE) {
                    OS.InvalidateRect(fHandle, null, true);
                }
                else {
                    int flags = OS.RDW_ALLCHILDREN | OS.RDW_ERASE | OS.RDW_INVALIDATE | OS.RDW_FRAME; 
                    OS.RedrawWindow(fHandle, null, 0, flags);
                }
                // The old displayable gets isClosing only after the new one has been opened and
                // redrawn.
                if (closingDisplayable != null) {
                    closingDisplayable.isClosing(fCurrentDisplay);
                }
                fInSetCurrent = false;
				return 0;
			}
			case MIDP_MSG_PERFORM_REPAINT : {
				if (fCurrentPeer != null) {
					int x = hiword(wparam);
					int y = loword(wparam);
					int width = hiword(lparam);
					int height = loword(lparam);
					fCurrentPeer.performRepaint(x, y, width, height);
				}
				return 0;
			}
			case MIDP_MSG_UPDATE_COMMANDS : {
				// disable redraw until menus are added so that we do not try to paint menu before
				// menu items have been populated
				OS.SendMessageW(fHandle, OS.WM_SETREDRAW, 0, 0);
                boolean fullScreen = false;
                if (fDisplayable.getDisplayableType() == 0) { // 0: canvas
                    fullScreen = ((Canvas) fDisplayable).isFullScreen();
                }
				setupCommands(fullScreen);
                // this gracefully handles the case of full screen --> normal
				displayTicker(fullScreen);
				setDisplayableBounds();
                OS.SendMessageW(fHandle, OS.WM_SETREDRAW, 1, 0);
				if (OS.IsWinCE) {
                    OS.InvalidateRect(fHandle, null, true);
                }
                else {
                    int flags = OS.RDW_ALLCHILDREN | OS.RDW_ERASE | OS.RDW_INVALIDATE | OS.RDW_FRAME; 
                    OS.RedrawWindow(fHandle, null, 0, flags);
                }
				return 0;
			}
			case MIDP_MSG_UPDATE_TICKER : {
				refreshTicker(fDisplayable.getTicker());
				return 0;
			}
			case MIDP_MSG_UPDATE_PEER_WINDOW : {
				OS.UpdateWindow(wparam);
				return 0;
			}

			case MIDP_MSG_CONNECTION_STATUS : {
					handleConnectionStatusChange(wparam, lparam);
					// After the title is updated, the message still goes to DefWindowProcW.
					return OS.DefWindowProcW(hwnd, msg, wparam, lparam);
			}
			default :
				break;
		}
        return OS.DefWindowProcW(hwnd, msg, wparam, lparam);
	}

	private String getSymbolPickerTitle() {
		String title = MidpMsg.getString("ShellPeer.getSymbolPickerTitle"); //$NON-NLS-1$
		return title;
	}
	
	void updateCommands() {
		// The message is posted, so the rebuild runs later in windowProc, not inside this call.
		OS.PostMessageW(fHandle, MIDP_MSG_UPDATE_COMMANDS, 0, 0);
	}
	
	void postRepaintMessage(int x, int y, int width, int height) {
		// Each 16-bit half carries one value, and windowProc splits them again with hiword and
		// loword. For example, x 10 and y 20 give 0x000A0014. Coordinates and sizes must fit in 16
		// bits.
		int wparam = ((x & 0xffff) << 16) | (y & 0xffff);
		int lparam = ((width & 0xffff) << 16) | (height & 0xffff);
		OS.PostMessageW(fHandle, MIDP_MSG_PERFORM_REPAINT, wparam, lparam);
	}
	
	/**
	 * Disposes the current DisplayablePeer
	 */
	protected void disposeCurrentDisplayable() {
		DisplayablePeer closingPeer = fCurrentPeer;
		// The field is cleared before dispose, so messages handled during disposal see no current
		// peer. A current peer must exist when this is called.
		fCurrentPeer = null;
		closingPeer.dispose();
	}
	
    void redrawMenu() {
        if(!OS.IsSP && ! OS.IsPPC) {
            OS.DrawMenuBar(fHandle);
        }
    }
	
	private int createMenuBar(int resourceID) {
		SHMENUBARINFO mbi = new SHMENUBARINFO();
		mbi.cbSize = SHMENUBARINFO.sizeof; 
		mbi.hwndParent = fHandle;
		mbi.nToolBarId = resourceID;
		mbi.hInstRes = OS.GetLibraryHandle();
		boolean createMenuBarResult = OS.SHCreateMenuBar(mbi);
		if(!createMenuBarResult) {
			Util.fatalError(MidpMsg.getString("ShellPeer.createMenuBar.fatalError")); //$NON-NLS-1$
		}
		return mbi.hwndMB;
	}


    
	private void createMenu() {
		if (OS.IsSP) {
			fMenuBar = createMenuBar(ID_SPBM);

			// override the back key (27) on the menu bar
			int wParam = 3;
			// Both halves hold 3, so (3 << 16) + 3 = 196611.
			wParam = (wParam << 16) + wParam;
			OS.SendMessageW(fMenuBar, 1427, 27, wParam );
			
			// get the submenu of the right softkey
			fMainMenu = OS.SendMessageW(fMenuBar, 1425, 0, ID_SPSOFTKEY1);

			boolean removeMenuResult = OS.RemoveMenu(fMainMenu, 0, OS.MF_BYPOSITION);
			if(!removeMenuResult) {
				Util.fatalError(MidpMsg.getString("ShellPeer.createMenu.fatalError1")); //$NON-NLS-1$
			}

			// get the string before calling this api
			TCHAR buffer = new TCHAR(0, MidpMsg.getString("ShellPeer.createMenu.menuTitle"), true); //$NON-NLS-1$
			int hHeap = OS.GetProcessHeap();
			// TCHAR.sizeof scales the character count to bytes for the heap copy.
			int byteCount = buffer.length() * TCHAR.sizeof;
			int pszText = OS.HeapAlloc(hHeap, OS.HEAP_ZERO_MEMORY, byteCount);
			OS.MoveMemory(pszText, buffer, byteCount);
			TBBUTTONINFO buttonInfo = new TBBUTTONINFO();
			buttonInfo.cbSize = 32;
			buttonInfo.dwMask = OS.TBIF_TEXT;
			buttonInfo.pszText = pszText;
			int setButtonInfoResult = OS.SendMessageW(fMenuBar, OS.TB_SETBUTTONINFO, ID_SPSOFTKEY1, buttonInfo );
			if (setButtonInfoResult == 0) {
				Util.fatalError(MidpMsg.getString("ShellPeer.createMenu.fatalError2")); //$NON-NLS-1$
			}
			if (pszText != 0) {
				// The toolbar already has the text at this point, so the heap copy is freed right
				// away.
				OS.HeapFree(hHeap, 0, pszText);
			}
		} else if (OS.IsPPC) {
			// This is reset because each rebuild starts a new menu bar, and addSubmenu counts
			// button ids up from 108 again.
			fMenuBarButtonCount = 0;
			fMenuBar = createMenuBar(ID_PPC);
			fMainMenu = fMenuBar;
			
			// delete the first toolbar button
			OS.SendMessageW(fMainMenu, 1046, 0, 0 );
		} else {
			fMainMenu = OS.CreateMenu();
			OS.SetMenu(fHandle, fMainMenu);
		}
		populateMenus();
        redrawMenu();
	}
	
	private void destroyMenu() {
		if( OS.IsSP || OS.IsPPC) {
			OS.CommandBar_Destroy(fMenuBar);
		}
		else {
			OS.DestroyMenu(fMainMenu);
		}
	}
	


	
	// generic addSubmenu for addSubmenu in DisplayablePeer
	void addSubmenu(int menuHandle, String label, boolean enabled) {
		if(OS.IsPPC) {
			// strip out any ampersands
			if ( label.indexOf('&') != -1 ) {
				int len = label.length();
				char newStr[] = new char[len];
				label.getChars(0, len, newStr, 0);
				int i = 0, j = 0;
				
				// Characters are compacted in place, so "&File" becomes "File". A new string is
				// built only when j has fallen behind i.
				for ( i = 0; i < len; i++ ) {
					if ( newStr[i] != '&' ) {
						newStr[j++] = newStr[i];
					}
				}
				if ( j < i ) {
					label =new String( newStr, 0, j );
				}
			}
			int hHeap = OS.GetProcessHeap();
			int pszString = WinPeer.getHeapString( hHeap, label );

			// add a button
			TBBUTTON lpButton = new TBBUTTON();
			// Ids start at 108, just past ID_SPSOFTKEY1. The same id is used for the text and
			// submenu messages below.
			lpButton.idCommand = fMenuBarButtonCount +108;
			lpButton.fsStyle = -104;
			lpButton.fsState = 4;
			lpButton.iBitmap= -2;
			
			if( OS.SendMessageW( fMainMenu, OS.TB_INSERTBUTTON, fMenuBarButtonCount, lpButton) != 0 ) {
			
			}
			
			
			// now add the string that will be showed on the button
			TBBUTTONINFO buttonInfo = new TBBUTTONINFO();
			buttonInfo.cbSize = 32;
			buttonInfo.dwMask = OS.TBIF_TEXT;
			buttonInfo.pszText = pszString;

			if( OS.SendMessageW(fMainMenu, OS.TB_SETBUTTONINFO, fMenuBarButtonCount + 108, buttonInfo) != 0 ) {
			
			}
						
			// attach the submenu to the button
			OS.SendMessageW(fMainMenu, 1424, fMenuBarButtonCount + 108, menuHandle);			

			++fMenuBarButtonCount;
			WinPeer.freeHeapString(hHeap, pszString);
		}
		else {
			// add submenu representing the strategy tab to the main menu
			int style = OS.MF_BYPOSITION | OS.MF_POPUP;
			if( ! enabled ) {
				style |= OS.MF_GRAYED;
			}
			// Position -1 with MF_BYPOSITION appends the submenu after the existing ones, which
			// keeps tab order.
			OS.InsertMenu(fMainMenu, -1, style, menuHandle, new TCHAR(0, label, true));
		}
	}
    
    private void destroyButtons() {
        if (fScreenButtons == null) {
            return;
        }
        
        int size = fScreenButtons.size();
        
        if (size == 0) {
            return;
        }
        
        // Walking backwards keeps removeElementAt from shifting elements not yet visited.
        for (int i = size -1; i >= 0; i--) {
            ((ButtonPeer) fScreenButtons.elementAt(i)).dispose();
            fScreenButtons.removeElementAt(i);
        }
        
        fButtonHeight = 0;
        OS.InvalidateRect(fHandle, null, true);
    }
    
	// Add command buttons along the bottom of the shell
	private void createButtons(WinPeer parent) {
		Vector allCmds = fDisplayable.getAllCommands();
		if (allCmds == null || allCmds.size() == 0) return;
		
		// Construct the buttons
		int totalWidth = getWidth();
		int totalHeight = getHeight();
		int x = BUTTON_SPACING;
		int i = 0;
		int maxHeight = 0;
		int size[];
        int cmdIndex;
		Vector sortedCmds;
		ButtonPeer button;
		Command command;
		
        sortedCmds = fDisplayable.getPriorityCommands();
		
        if (fScreenButtons == null) {
            fScreenButtons = new Vector();
        }
        
        int buttonCount = sortedCmds.size();
        
        if (buttonCount > 0) {
			// Set the button area height
			fButtonHeight = getButtonAreaHeight();
		} else {
            // no buttons to draw
            return;
        }
		// Buttons register under a tab index one past the last menu tab, so their ids never clash
		// with menu item ids. With three tabs the buttons get 769, 770 and so on.
		cmdIndex = fDisplayable.getCommandStrategy().length;
		
		for( i = 0 ; i < buttonCount; i++) {
			command = (Command) sortedCmds.elementAt(i);
			button = new ButtonPeer(parent);
			button.setId(registerCommand(cmdIndex, i, command));
			button.setText(command.getLabel());
			size = button.getSize();
			
			// The first button that does not fit ends the row. It and every later command get no
			// button, though they stay in the menus.
			if (x + size[0] + BUTTON_SPACING >= totalWidth) {
				button.dispose();
				return; // back out, button too big and don't even add this one
			}
			// Buttons sit in the strip of height fButtonHeight at the bottom, one pixel below its
			// top edge.
			button.setBounds(x, totalHeight - fButtonHeight + 1, size[0], size[1]);
			x += size[0] + BUTTON_SPACING; 
			maxHeight = maxHeight > size[1] ? maxHeight : size[1];
			
			// keep track of buttons
			fScreenButtons.addElement(button);
		}
	}
	
	private static int gButtonAreaHeight = 0;
	private static int getButtonAreaHeight() {
		// The smartphone platform has no button row, so it reports 0 without caching. Elsewhere
		// the height is measured once; for example, a 13 pixel font gives a 19 pixel area.
		if (OS.IsSP) {
			return 0;
		}
		if (gButtonAreaHeight == 0) {
			// Calculate the area for this strategy
			int oldFont = 0;
			int font = 0;
			int hDC = OS.CreateCompatibleDC(0);
			// Get the stock system font
			font = OS.GetStockObject(13);
			if (font != 0) {
				oldFont = OS.SelectObject(hDC, font);
			}
			TEXTMETRIC lptm = new TEXTMETRIC();
			OS.GetTextMetricsW(hDC, lptm);
			// The height of the button will be the height of the 
			// selected font plus 6 pixels for spacing, contour and
			// underline
			gButtonAreaHeight = lptm.tmHeight + 6;
			// The original font is selected back before the DC is deleted.
			OS.SelectObject(hDC, oldFont);
			OS.DeleteDC(hDC);
		}
		return gButtonAreaHeight;
	}

    // Assumes that existing commands and menu holders have already been removed
	void populateMenus() {
		Vector allCmds = fDisplayable.getAllCommands();
		// If there aren't any commands, build nothing.
		if (allCmds == null) {
			return;
		}

        // retrieve command strategies and individual sorts
		Object[][] rootspec = fDisplayable.getCommandStrategy();
		// A new table is made per build, so ids from an earlier menu no longer resolve.
		// createButtons registers into this same table, so menus must be built first.
		fCommandLookup = new Hashtable(allCmds.size());

		// iterate over all command strategies for this commandable and lay them out as submenus
		for( int i = 0 ; i < rootspec.length; i++ ) {

			int[] sort = (int[]) rootspec[i][1];
			// Use the sort to get a sub-sorted list of commands
			Vector sortedCmds = fDisplayable.getSortedCommands(allCmds, sort);
			
			// build a single submenu
			int popupmenu = buildSubmenu(sortedCmds, i);

			// an empty submenu is disabled
			boolean enabled = sortedCmds.size() != 0;
			String submenuName = (String)rootspec[i][0];
			addSubmenu(popupmenu, submenuName, enabled);
		}
	}
	
	
	
	/* 
	 *	build a single unique popup menu for each command submenu tab
	 */
	public int buildSubmenu( Vector sortedCmds, int index ) {
		
		int popupmenu = OS.CreatePopupMenu();
		int size = sortedCmds.size();

		for( int cmdindex = 0; cmdindex < size; cmdindex++) {
			Command command = (Command) sortedCmds.elementAt(cmdindex);
			int id = registerCommand(index , cmdindex, command);
			insertCommand(popupmenu, cmdindex, command, id);
		}
		return popupmenu;
	}
	

	/*
	 * Look up the command that corresponds to the given menu item id
	 */
	protected Command lookupCommand( int id) {
		// This returns null for unregistered ids, which WM_COMMAND ignores.
		return (Command) fCommandLookup.get(new Integer(id));
	}	


	void insertCommand(int menu, int i, Command command, int id) {
		// Use the long label if one is present
		String commandLabel = command.getLongLabel();
		if( commandLabel == null ) {
			commandLabel = command.getLabel();
		}

		TCHAR label = new TCHAR(0, commandLabel, true);
		
		OS.InsertMenu(menu, i, OS.MF_BYPOSITION, id, label);
	}

	
	int registerCommand(int index, int cmdindex, Command command) {
		// The id encodes both the tab order and the command order
		cmdindex++;	// so that we never end up with 0 again
		// The id packs the tab index into bits 8-15 and cmdindex+1 into bits 0-7, so tab 2's first
		// command gives (2 << 8) + 1 = 513. Only cmdindex 0 to 254 stay distinct, since 255 + 1
		// masks to 0.
		int id = ((index&0xFF) << 8) + (cmdindex&0xff);
		
		fCommandLookup.put( new Integer(id), command );
		
		return id;
	}



	/**
	 * Forward a traversal event to the current peer.
	 */
	public boolean handleTraversalEvent(boolean up) {
		if (fCurrentPeer == null)
			return false;
		return fCurrentPeer.handleTraversalEvent(up);
	}
	
	TCHAR getWindowClass() {
		// Only the first shell created in the process gets the first-shell window class; every
		// later one gets the MIDP class.
		if (!gFirstShellCreated) {
			gFirstShellCreated = true;
			return getFirstShellWindowClass();
		}
		return getMidpWindowClass();
	}

	
	int widgetStyle() {
		int bits = OS.WS_VISIBLE;
				
        // Only plain shells get a caption and system menu.
        if( ! OS.IsWinCE ) {
        	bits |= OS.WS_CAPTION | OS.WS_SYSMENU;
    	}
        return bits;
	}

    Callback getWindowCallback() {
        // The argument count 4 matches windowProc(hwnd, msg, wparam, lparam).
        return new Callback(this, "windowProc", 4);
    }

}
