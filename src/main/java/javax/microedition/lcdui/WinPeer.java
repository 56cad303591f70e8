package javax.microedition.lcdui;

import com.ibm.ive.midp.Callback;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.Util;
import com.ibm.ive.midp.win.DLLVERSIONINFO;
import com.ibm.ive.midp.win.LOGFONT;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.RECT;
import com.ibm.ive.midp.win.TCHAR;
import com.ibm.ive.midp.win.WNDCLASS;

abstract class WinPeer {
    int fHandle;
    int fParentHandle;
    int fStyle;
    
    /**
     * Callback used to hook into this widget's wndProc.
     */
    Callback fCallback;

    /**
     * Constant for this process' HINSTANCE.
     */
    static final int hInstance;
    
    /**
     * Window class associated with MIDP MainMenu.
     */
    static TCHAR gMidpWindowClass;    
    
    /**
	Static  initilization code block to handle nonSP windows
	implementations.
	 */
	static {
	    if (!OS.IsSP) {
	    	/* InitCommonControlsEx is only available with comctl32.dll version 4.71 or greater */
	    	DLLVERSIONINFO dvi = new DLLVERSIONINFO ();
	    	// cbSize must be the struct size: five DWORDs, 20 bytes.
	    	dvi.cbSize = 20;
	    	dvi.dwMajorVersion = 4;
	    	dvi.dwMinorVersion = 0;
	    	TCHAR lpLibFileName = new TCHAR(0, "comctl32.dll", true);
	    	int hModule = OS.LoadLibrary (lpLibFileName);
	    	if (hModule != 0) {
	    		// The trailing NUL makes the byte array a terminated ANSI name for GetProcAddress.
	    		String name = "DllGetVersion\0"; //$NON-NLS-1$
	    		byte[] lpProcName = new byte[name.length()];
	    		for (int i = 0; i < lpProcName.length; i++) lpProcName[i] = (byte)name.charAt(i);
	    		int DllGetVersion = OS.GetProcAddress (hModule, lpProcName);
	    		if (DllGetVersion != 0) OS.Call (DllGetVersion, dvi);
	    		OS.FreeLibrary (hModule);
	    	}
	    	// The version is packed as major<<16|minor, so 4.71 becomes 262215. If DllGetVersion
	    	// is absent, the preset 4.0 stays and the warning is printed. Startup still continues
	    	// either way.
	    	if (!OS.IsWinCE && (dvi.dwMajorVersion << 16 | dvi.dwMinorVersion) < (4 << 16 | 71)) {
	    		System.out.println(MidpMsg.getString("WinPeer.clinit.requires") + " comctl32.dll " + MidpMsg.getString("WinPeer.clinit.version") + " 4.71 " + MidpMsg.getString("WinPeer.clinit.orGreater")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	    		System.out.println(MidpMsg.getString("WinPeer.clinit.detected") + dvi.dwMajorVersion + "." + dvi.dwMinorVersion);	    		 //$NON-NLS-1$ //$NON-NLS-2$
	    	}
	    }
	    OS.InitCommonControls(); 
	    hInstance = OS.GetModuleHandle (null);
	}
    
    WinPeer(WinPeer parent) {
    	// Integer.MIN_VALUE is CW_USEDEFAULT, so Windows picks the position and size.
    	this(parent, Integer.MIN_VALUE, 0, Integer.MIN_VALUE, 0, 0);
    }
    
    WinPeer(WinPeer parent, int style) {
    	this(parent, Integer.MIN_VALUE, 0, Integer.MIN_VALUE, 0, style);
    }
    
    WinPeer(WinPeer parent, int x, int y, int width, int height) {
    	this(parent, x, y, width, height, 0);
    }
    
    WinPeer(WinPeer parent, int x, int y, int width, int height, int style) {
        fStyle = style;
        if (parent != null){
            fParentHandle = parent.fHandle;
        }
        // This runs from the constructor, so subclass overrides of createHandle, getWindowClass,
        // widgetStyle and getWindowCallback run before the subclass's own field initializers.
        createWidget(x, y, width, height);
    }
    
    public void setFocus() {
        OS.SetFocus(fHandle);
    }

    public void dispose() {
        // Disposing a peer twice, or one that never got a handle, is fatal.
        if (fHandle == 0) {
            Util.fatalError(MidpMsg.getString("WinPeer.dispose.fatalError"));
        }
        boolean disposed = OS.DestroyWindow(fHandle);
        if (disposed) {
            fHandle = 0;
            if (fCallback != null) {
                // The handle is cleared and the callback released only if DestroyWindow succeeds,
                // and only after it. This way the callback address is never freed while the window
                // can still receive messages.
                fCallback.dispose();
            }
        }
    }

    // The following method is a hook to allow common creation
    // functionality for subclasses of WinPeer.  Subclasses may override
    // this method, but they should call super.createHandle in that overriding
    // method.
    //
    void createHandle(int x, int y, int width, int height) {
        int hwndParent = fParentHandle;
        fHandle = OS.CreateWindowEx(
            widgetExtStyle(),
            getWindowClass(),
            null, 
            widgetStyle(),
            x,
            y,
            width,
            height,
            hwndParent,
            getMenuId(),
            hInstance,
            null); //not supplying any WM_CREATE params
        if (fHandle == 0) {
            Util.fatalError(MidpMsg.getString("WinPeer.createHandle.fatalError"));
        }
        // Child windows use their own handle as the control id (GWL_ID)
        int bits = OS.GetWindowLongW(fHandle,OS.GWL_STYLE);
        if ((bits & OS.WS_CHILD) != 0) {
            OS.SetWindowLongW(fHandle, -12, fHandle);
        }
        
        // Enable IME by adding lp_immAssociateContext.
        // Apply the parent handle of the form to the item sub-handle if it's a form item.
        if (OS.IsDBLocale && fParentHandle != 0) {
            int hwndParent1 = fParentHandle;
            int lp_immCtx = OS.ImmGetContext(hwndParent1);
            OS.ImmAssociateContext(fHandle, lp_immCtx);
            OS.ImmReleaseContext(hwndParent1, lp_immCtx);
        }
    }


    int getMenuId() {
        return 0;
    }

    void createWidget(int x, int y, int width, int height) {
        createHandle(x, y, width, height);
        
        fCallback = getWindowCallback();
        if (fCallback != null) {
            // The window procedure is replaced only after CreateWindowEx returns. Messages sent
            // during creation reach the class procedure, not this callback.
            OS.SetWindowLongW(fHandle, OS.GWL_WNDPROC, fCallback.getAddress());
        }
    }

    /**
     * Each widget will have a hook for window messages.  We can use this
     * hook by doing a setLongPtr on the widgets window (using GWL_WNDPROC).
     *
     * Subclasses can override this method to provide unique wndProcs
     * for their particular instance.
     *
     */
    Callback getWindowCallback() {
        return null;
    }

    abstract TCHAR getWindowClass();

    int widgetExtStyle() {
        return 0;
    }

    int widgetStyle() {
        return OS.WS_CHILD | OS.WS_TABSTOP | OS.WS_VISIBLE | fStyle;

    }

    void setBounds(int x, int y, int width, int height) {
        int flags = OS.SWP_NOZORDER | OS.SWP_DRAWFRAME | OS.SWP_NOACTIVATE;
        if (OS.IsWinCE) {
            if ((flags & OS.SWP_NOSIZE) != 0) {
                flags &= ~OS.SWP_DRAWFRAME;
            }
        }
        
        OS.SetWindowPos (fHandle, 0, x, y, width, height, flags);
   }

   RECT getWindowBounds() {
        /*
         * The following algorithm will return the bounds of a child window
         * relative to the top left of its parent's client area.
         */

        RECT childRect = new RECT();
        OS.GetWindowRect(fHandle, childRect);
        
        int parentHandle = OS.GetParent(fHandle);
        // A window without a parent keeps its screen coordinates.
        if (parentHandle == 0) {
            return childRect;
        } else {            
            RECT clientRect = new RECT();
            RECT parentRect = new RECT();

            OS.GetWindowRect(parentHandle, parentRect);
            OS.GetClientRect(parentHandle, clientRect);
            
            childRect.top -= parentRect.top + clientRect.top;
            childRect.bottom -= parentRect.top + clientRect.top;
            childRect.left -= parentRect.left + clientRect.left;
            childRect.right -= parentRect.left + clientRect.left;
            return childRect;
        }
    }

    
    int getWidth() {
        RECT rect = new RECT();
        OS.GetClientRect(fHandle, rect);
        return rect.right - rect.left;
    }
    
    int getHeight() {
        RECT rect = new RECT();
        OS.GetClientRect(fHandle, rect);
        return rect.bottom - rect.top;
    }
    
    
    static int getHeapString(int heap, String string) {
        TCHAR str = new TCHAR(0, string, true);
        int size = str.length() * TCHAR.sizeof;
        // The caller owns this block and must release it with freeHeapString on the same heap.
        int pszText = OS.HeapAlloc(heap, OS.HEAP_ZERO_MEMORY, size);    
        OS.MoveMemory(pszText, str, size);
        return pszText;            
    }

    static void freeHeapString(int heap, int pszString) {
        // A zero pointer is ignored.
        if (pszString != 0) {
            OS.HeapFree(heap, 0, pszString);
        }
    }
    
    public void setText(String text) {
        TCHAR szText = new TCHAR(0, text, true);
        OS.SetWindowText(fHandle, szText);
        
    }

	   /**
     * Returns integer character set code page from font of associated window.
     */
    protected int getCodePage() {

    	/* Get the character set from the parent font */
    	int hFont = OS.SendMessageW(fParentHandle, OS.WM_GETFONT, 0, 0);
    	LOGFONT logFont = new LOGFONT();
    	OS.GetObjectW(hFont, LOGFONT.sizeof, logFont);
    	
    	// Masking keeps a character set of 128 as 128 if the field is read as a signed byte
    	// (-128).
    	int cs = logFont.lfCharSet & 0xFF;
    	
    	// The eight ints match CHARSETINFO, and index 1 is ciACP.
    	int [] lpCs = new int [8];
    	if (OS.TranslateCharsetInfo(cs, lpCs, OS.TCI_SRCCHARSET)) {
    		return lpCs[1];
    	}
    	
    	// Falls back to the system ANSI code page when the character set cannot be mapped.
    	return OS.GetACP(); 
    }


	protected void performRepaint(int x, int y, int width, int height) {

		RECT rect = new RECT();
		rect.left = x;
		rect.top = y;
		// Right and bottom are exclusive. x=10 with width=5 gives right=15.
		rect.right = x + width;
		rect.bottom = y + height;

		// false leaves the background unerased, so only painting changes the area.
		OS.InvalidateRect(fHandle, rect, false);

		// Force the WM_PAINT for the invalidated area
		OS.UpdateWindow(fHandle);
	}
	protected int getBackgroundColor () {
		// On SP and PPC this returns a stock brush handle, and elsewhere a system colour index.
		// Both are stored in hbrBackground.
		if (OS.IsSP || OS.IsPPC) return OS.GetStockObject (OS.WHITE_BRUSH);
		
		return OS.COLOR_WINDOW;

	}

	protected short hiword(int l) {
		// For 0x00C80064, hiword is 200 and loword is 100. The short cast makes 0xFFFF read as -1,
		// so signed coordinates survive.
		return (short) (( l >> 16) & 0xFFFF);
	}

	protected short loword(int l) {
		return (short)(l & 0xFFFF);
	}
	
	TCHAR getMidpWindowClass() {
	    // The class is registered once and shared by every peer that asks for it. Its windowProc
	    // callback is bound to the first peer that created it.
	    if (gMidpWindowClass == null) {
	        gMidpWindowClass = createWindowClass(AppManager.getMidletWindowClassName());
	    }
	    return gMidpWindowClass;
	}
	
	/**
	 * Window class associated with the first shell. This class should be created separately
	 * so that this first window can have a seperate wndProc from the window created from MainMenu.
	 */
	TCHAR getFirstShellWindowClass() {
	    // Unlike getMidpWindowClass, each call registers the class again with a new callback.
	    return createWindowClass(AppManager.getFirstShellWindowClassName());
	}
	
	/*
	 * Create an exclusive window class for a specific class name.
	 */
	private TCHAR createWindowClass(String className) {
		int hHeap = OS.GetProcessHeap();
	    TCHAR windowClass = new TCHAR(0,className,true);
	    
	    // The 4 arguments are hwnd, msg, wParam and lParam of the window procedure.
	    Callback callback = new Callback(this, "windowProc",4); //$NON-NLS-1$
	    WNDCLASS lpWndClass = new WNDCLASS ();
	    lpWndClass.hInstance = hInstance;
	    lpWndClass.lpfnWndProc = callback.getAddress();
	    lpWndClass.hbrBackground = getBackgroundColor();
	    lpWndClass.style = 0x2008; // CS_DBLCLKS | CS_BYTEALIGNWINDOW
	    lpWndClass.hCursor = OS.LoadCursorW (0, OS.IDC_ARROW);
	    int byteCount = windowClass.length() * TCHAR.sizeof;
	    int lpszClassName = OS.HeapAlloc (hHeap, OS.HEAP_ZERO_MEMORY, byteCount);
	    lpWndClass.lpszClassName = lpszClassName;
	    OS.MoveMemory(lpszClassName, windowClass, byteCount);
	    OS.RegisterClassW(lpWndClass);
	    
	    return windowClass;
	}
}
