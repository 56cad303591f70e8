/*
 * Shows text in a native STATIC window, either as a form item label when no Item is given or as a
 * StringItem's content, and measures it for layout. Labels use one shared bold font and wrap to a
 * width hint; string items use their item's font and measure as a single line. Each measurement
 * borrows the window's device context, selects the window's font into it and restores the old font
 * before releasing the context.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.win.LOGFONT;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.RECT;
import com.ibm.ive.midp.win.TCHAR;
import com.ibm.ive.midp.win.TEXTMETRIC;

class LabelPeer extends ItemPeer {

    private boolean fLabel;
    private String fText;
    /**
     * Shared by all label peers and created on first use; zero means not yet made.
     */
    private static int fBoldSystemFont;
    static final TCHAR StringItemClass = new TCHAR(0, "STATIC", true);
	
    public LabelPeer(WinPeer parent, String text, int style, Item item) {
        super(parent, item, style);
        init(text, item);
    }

	public LabelPeer(FormPeer parent, String text, int style, Item item) {
		super(parent, item, style);
		init(text, item);
	}
	
	private void init(String text, Item item) {
		if (item == null) {
			fLabel = true;

			// Make label font a bit bolder.
			if (fBoldSystemFont == 0) {
				// Copies the stock font's description, raises its weight and creates the bold font
				// from it.
				int systemFont = OS.GetStockObject(13);
				LOGFONT logFont = new LOGFONT();
				OS.GetObjectW(systemFont, LOGFONT.sizeof, logFont);
				logFont.lfWeight = 700;
				fBoldSystemFont = OS.CreateFontIndirectW(logFont);
			}
			OS.SendMessageW(fHandle, OS.WM_SETFONT, fBoldSystemFont, 0);
		}
		else if (item instanceof StringItem) {
			StringItem sItem = (StringItem)item;
			Font font = sItem.getFont();
			int fontHandle = font.fPeer.getHandle();
			OS.SendMessageW(fHandle, OS.WM_SETFONT, fontHandle, 0);
		}
		
		// Items that are neither null nor a StringItem keep the window's default font; fText is
		// kept for width measurement.
		fText = text;
		
		setText(text);
	}
	
	public int getNativePreferredHeight(int widthHint) {
        int hDC;

		int newFont, oldFont = newFont = 0;
		
		hDC = OS.GetDC(fHandle);
		
		// Get the current font for the window
		newFont = OS.SendMessageW(fHandle, OS.WM_GETFONT, 0, 0);

		oldFont = OS.SelectObject(hDC, newFont);

		int height;
		if (fLabel) {
			RECT rect = new RECT();
			int flags = 11344;
			// Only the right edge comes from widthHint; the height is then read back from the
			// rectangle DrawText leaves.
			rect.right = widthHint;
			int length = OS.GetWindowTextLengthW(fHandle);		
			TCHAR buffer = new TCHAR(getCodePage(), length + 1);
			OS.GetWindowText(fHandle, buffer, length + 1);
			OS.DrawText(hDC, buffer, length, rect, flags);
			int width = rect.right - rect.left;
			height = rect.bottom - rect.top;	
			// Empty text gives zero height, so one line of the font's height is used instead.
			if (height == 0) {
				TEXTMETRIC tm = new TEXTMETRIC();
				OS.GetTextMetricsW(hDC, tm);
				height = tm.tmHeight;
			}
		}
		else {
			TEXTMETRIC tm = new TEXTMETRIC();
			OS.GetTextMetricsW(hDC, tm);
			height = tm.tmHeight;
		}
				
		// The old font is restored only when the window reported a font.
		if (newFont != 0) {
			OS.SelectObject(hDC, oldFont);
		}
		OS.ReleaseDC(fHandle, hDC);
		return height;
	}

    public int getWidth() {
		if (fLabel) {
			// Labels use the window's own width; string items are measured from their text.
			return super.getWidth();			
		}
		return getWidth(fText, fHandle, OS.SendMessageW(fHandle, OS.WM_GETFONT, 0, 0));
	}
    
	TCHAR getWindowClass() {
		return StringItemClass; 
	}

	/**
	 * DT_CALCRECT only measures and DT_NOPREFIX keeps ampersands literal; the rectangle starts at
	 * zero, so its width is the single-line text width.
	 */
	static int getWidth(String label, int hWnd, int newFont) {
        int hDC;
		hDC = OS.GetDC(hWnd);
		int oldFont = OS.SelectObject(hDC, newFont);
		RECT rect = new RECT();
        OS.DrawText(hDC, new TCHAR(0, label, true), label.length(), rect, OS.DT_CALCRECT | OS.DT_LEFT | OS.DT_SINGLELINE | OS.DT_NOPREFIX);
		if (newFont != 0) {
			OS.SelectObject(hDC, oldFont);
		}
		OS.ReleaseDC(hWnd, hDC);
		return rect.right - rect.left;		
	}

	int getMinimumHeight() {
		if (fLabel) {
			return getHeight();
		}
		// For the stringItem return the height of one line.
		int hDC = OS.GetDC(fHandle);
		
		// Get the current font for the window
		int newFont = OS.SendMessageW(fHandle, OS.WM_GETFONT, 0, 0);

		// Select the new font into the DC
		int oldFont = OS.SelectObject(hDC, newFont);

		TEXTMETRIC tm = new TEXTMETRIC();
		OS.GetTextMetricsW(hDC, tm);
		int height = tm.tmHeight;
		
		if (newFont != 0) {
			OS.SelectObject(hDC, oldFont);
		}
		OS.ReleaseDC(fHandle, hDC);
		return height;				
	}

	int getMinimumWidth() {
		if (fLabel) {
			return getWidth();
		}
		return getWidth(fText, fHandle, OS.SendMessageW(fHandle, OS.WM_GETFONT, 0, 0));
	}
	
	/**
	 * Returning false means the peer has no internal traversal to perform.
	 */
	public boolean traverse(int dir, int viewportWidth, int viewportHeight,
			int[] visRect_inout) {
		return false;
	}
}
