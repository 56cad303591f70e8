package javax.microedition.lcdui;

import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.RECT;
import com.ibm.ive.midp.win.TCHAR;
import com.ibm.ive.midp.win.TEXTMETRIC;
import com.ibm.ive.midp.win.WNDCLASS;

/**
 * ButtonPeer 
 * 
 * Abstraction of access to a button control in the win32 interface.
 */
class ButtonPeer extends WinPeer {
	
	private int fImageHandle;
	
	private final static int BM_SETSTATE = 0x00f3;
	
	/**
	 * The stock BUTTON window procedure, looked up once when the class loads.
	 */
	final static int ButtonProc;
	final static TCHAR ButtonClass = new TCHAR(0, "BUTTON", true); //$NON-NLS-1$
	
	static {
		WNDCLASS lpWndClass = new WNDCLASS();
		OS.GetClassInfo(0, ButtonClass, lpWndClass);
		ButtonProc = lpWndClass.lpfnWndProc;
	}	
	
	/**
	 * Constructor for ButtonPeer.
	 * 
	 * @param parent the parent WinPeer for this peer
	 */
	public ButtonPeer(WinPeer parent) {
		this(parent, 0);
	}
	
	/**
	 * Constructor for ButtonPeer.
	 * 
	 * @param parent the parent WinPeer for this peer
	 * @param style the style for this button
	 */
	public ButtonPeer(WinPeer parent, int style) {
		super(parent, 0x8000 | style);
	}
	
	/**
	 * Set the ID for this button.  This could be used later in command dispatching
	 * to differentiate buttons.
	 * 
	 * @param id this button's id
	 */
	public void setId(int id) {
		// The id is later reported back as the control id, for example in DRAWITEMSTRUCT.CtlID.
		OS.SetWindowLongW(fHandle, OS.GWL_ID, id);
	}
	
	/**
	 * Sends BM_SETSTATE on and then off to the control; the selected flag
	 * itself is not passed to the control.
	 * 
	 * @param selected the new selection state of this checkbox/radio button
	 */
	public void setSelected(boolean selected) {
		OS.SendMessageW(fHandle, BM_SETSTATE, 1, 0);
		OS.SendMessageW(fHandle, BM_SETSTATE, 0, 0);
	}

	/**
	 * @see javax.microedition.lcdui.WinPeer#getWindowClass()
	 */
	TCHAR getWindowClass() {
		return ButtonClass;
	}
	
	/**
	 * @see javax.microedition.lcdui.WinPeer#getSize()
	 */
	int[] getSize() {
		// Size is the single-line text extent in the control's font plus an edge on each side. A
		// 50x13 text with a 2-pixel edge gives 54x17.
		int border = OS.GetSystemMetrics(45); // SM_CXEDGE
		int height = 0, width = 0;
		int oldFont = 0;    				
		// The control's font is selected into the DC for measuring. It is restored only if one was
		// selected, and the DC is always released.
		int hDC = OS.GetDC(fHandle);
		int newFont = OS.SendMessageW(fHandle, OS.WM_GETFONT, 0, 0);
		if (newFont != 0) {
			oldFont = OS.SelectObject(hDC, newFont);
		}
							
		TEXTMETRIC lptm = new TEXTMETRIC();
		OS.GetTextMetricsW(hDC, lptm);
	
		
		int length = OS.GetWindowTextLengthW(fHandle);		
		if (length == 0) {
			//no text to measure
			height += lptm.tmHeight;
		} else {
			if (8 <= lptm.tmAveCharWidth ) {
				int tmAveCharWidth = lptm.tmAveCharWidth;
			}			
			
			// Figure out how much space the text needs
			TCHAR buffer = new TCHAR(getCodePage(), length + 1);
			OS.GetWindowText(fHandle, buffer, buffer.length());
									
			RECT rect = new RECT();
			int flags = 1056; // DT_CALCRECT | DT_SINGLELINE
			OS.DrawText(hDC, buffer, length, rect, flags);
			width += rect.right - rect.left;
			height += rect.bottom - rect.top;
		}
	
		// Clean up
		if (newFont != 0) {
			OS.SelectObject(hDC, oldFont);
		}
		OS.ReleaseDC(fHandle, hDC);
		
		// add the edge on both sides
		return new int[] {width + (2 * border), height + (2 * border)};
	}
	
	/**
	 * Total height of the control.
	 * 
	 * @return the total height of the control.
	 */
	public int getHeight() {
		// Returns the font's line height only, with no border and regardless of the text.
		int oldFont = 0;    				
		int hDC = OS.GetDC(fHandle);
		int newFont = OS.SendMessageW(fHandle, OS.WM_GETFONT, 0, 0);
		if (newFont != 0) {
			oldFont = OS.SelectObject(hDC, newFont);
		}
			
		TEXTMETRIC lptm = new TEXTMETRIC();
		OS.GetTextMetricsW(hDC, lptm);
		
		int height = lptm.tmHeight;
		
		if (newFont != 0) {
			OS.SelectObject(hDC, oldFont);
		}
		
		OS.ReleaseDC(fHandle, hDC);
		
		return height;
	}
	
}
