package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.Util;
import com.ibm.ive.midp.win.LOGFONT;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.SIZE;
import com.ibm.ive.midp.win.TEXTMETRIC;
import com.ibm.oti.vm.VM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class represents the platform's font. It wraps the native font
 * and keeps a cache of font peers. It is needed for implementing the
 * MIDP Font class.
 */
class FontPeer {

	private int fHandle; // GDI handle to the font
	private int fHeight; // maximum height of any character in this font

	private static Hashtable gCache; // Cache of FontPeer objects.

	static {
		// On shutdown, the GDI handle of every cached peer is deleted. Peers built from a raw
		// handle are never put in the cache, so they are not reached here.
		AppManager.addShutdownRunnable(new Runnable(){
			public void run() {
				if (gCache == null || gCache.size() == 0) return;

				final Enumeration enumeration = gCache.elements();
				while (enumeration.hasMoreElements()) {
					final FontPeer f = (FontPeer) enumeration.nextElement();
					f.dispose();
				}
			}
		});
	}
	
	int getHandle() {
		return fHandle;
	}

	void dispose() {
		OS.DeleteObject(fHandle);
	}

	protected FontPeer(int handle){
		// Only bootstrap classes may wrap an arbitrary GDI handle. That handle is later deleted by
		// dispose().
		if (!VM.callerIsBootstrap()) {
			throw new SecurityException();
		}

		fHandle = handle; // protected constructor for special cases (default font)
		setHeight();
	}

	private FontPeer(int face, int style, int size) {
		LOGFONT logfont = new LOGFONT();
    logfont.lfCharSet = OS.DEFAULT_CHARSET;
    
    // set up the font face.
		String faceName;
		switch(face) {
			case Font.FACE_MONOSPACE:
				faceName = Device.getMonospaceFontName();
				break;
			case Font.FACE_PROPORTIONAL:
				faceName = Device.getProportionalFontName();
				break;
			case Font.FACE_SYSTEM:
			default:
				faceName = Device.getSystemFontName();
				break;
		}
	
		// set the lfFaceName field, a TCHAR array
		// NOTE: 32 is LF_FACESIZE.
		char[] buf = new char[32];
		final int len = faceName.length();
		// At most 31 chars are copied, so buf[31] stays zero and the 32-char face name is always
		// null-terminated. For example, a 40-char name keeps its first 31 chars.
		faceName.getChars(0, (len <= 31) ? len : 31, buf, 0);
		logfont.lfFaceName0 = buf[0];
		logfont.lfFaceName1 = buf[1];
		logfont.lfFaceName2 = buf[2];
		logfont.lfFaceName3 = buf[3];
		logfont.lfFaceName4 = buf[4];
		logfont.lfFaceName5 = buf[5];
		logfont.lfFaceName6 = buf[6];
		logfont.lfFaceName7 = buf[7];
		logfont.lfFaceName8 = buf[8];
		logfont.lfFaceName9 = buf[9];
		logfont.lfFaceName10 = buf[10];
		logfont.lfFaceName11 = buf[11];
		logfont.lfFaceName12 = buf[12];
		logfont.lfFaceName13 = buf[13];
		logfont.lfFaceName14 = buf[14];
		logfont.lfFaceName15 = buf[15];
		logfont.lfFaceName16 = buf[16];
		logfont.lfFaceName17 = buf[17];
		logfont.lfFaceName18 = buf[18];
		logfont.lfFaceName19 = buf[19];
		logfont.lfFaceName20 = buf[20];
		logfont.lfFaceName21 = buf[21];
		logfont.lfFaceName22 = buf[22];
		logfont.lfFaceName23 = buf[23];
		logfont.lfFaceName24 = buf[24];
		logfont.lfFaceName25 = buf[25];
		logfont.lfFaceName26 = buf[26];
		logfont.lfFaceName27 = buf[27];
		logfont.lfFaceName28 = buf[28];
		logfont.lfFaceName29 = buf[29];
		logfont.lfFaceName30 = buf[30];
		logfont.lfFaceName31 = buf[31];
		
    final int nHeight;
    switch(size) {
        // GDI reads a positive lfHeight as the cell height in pixels. Any unknown size is treated
        // as medium.
        case Font.SIZE_SMALL:  nHeight = 12;  break;
        case Font.SIZE_MEDIUM: nHeight = 16;  break;
        case Font.SIZE_LARGE:  nHeight = 24;  break;
        default:               nHeight = 16;  break;
     }
    logfont.lfHeight = nHeight;
    
    if ((style & Font.STYLE_BOLD) != 0)
      logfont.lfWeight = OS.FW_BOLD;
    else
      logfont.lfWeight = 0;
    
    if ((style & Font.STYLE_ITALIC) != 0)
        logfont.lfItalic = 1;
    else
        logfont.lfItalic = 0;
    
    if ((style & Font.STYLE_UNDERLINED) != 0)
      logfont.lfUnderline = 1;  
    else
      logfont.lfUnderline = 0;
    
		fHandle = OS.CreateFontIndirectW(logfont);
   
    // If the font cannot be created, the error is fatal. There is no fallback face.
    if (fHandle == 0) {
      Util.fatalError(MidpMsg.getString("FontPeer.constructor.fatalError")); //$NON-NLS-1$
    }

    setHeight();
	}

	TEXTMETRIC getFontMetrics() {
		// Uses the screen DC with this font selected, and releases the DC before returning.
		final int hdc = getDC();
		final TEXTMETRIC textmetric = new TEXTMETRIC();
		OS.GetTextMetricsW(hdc, textmetric);
		OS.ReleaseDC(0, hdc);
		return textmetric;
	}

	private void setHeight() {
		TEXTMETRIC tm = getFontMetrics();
		
		fHeight = tm.tmHeight;
	}

	int getHeight() {
		return fHeight;
	}

	/**
	 * Return the FontPeer instance for this set of font parameters.
	 * When there is a font cache miss, the peer is created and put in the cache.
	 */
	static FontPeer getFont(int face, int style, int size) {
		if (gCache == null) {
			gCache = new Hashtable();
		}
		// The cache is never trimmed. Each distinct key keeps one peer and its GDI font until
		// shutdown.
		final Integer key = hashCode(face, style, size);
		
		if (gCache.containsKey(key)) {
			return (FontPeer)gCache.get(key);
		}

		FontPeer newPeer = new FontPeer(face, style, size);
		gCache.put(key, newPeer);
		return newPeer;
	}

	/**
	 * A unique hash code for a set of font parameters.
	 */
	static Integer hashCode(int face, int style, int size) {
		// Packs the low byte of each argument, so face 64, style 1, size 16 gives 0x400110. Values
		// above 255 lose their high bits.
		int hashcode = ((int) (face & 0x000000FF) << 16) |
			((int) (style & 0x000000FF) << 8) |
			(size & 0x000000FF);

		return (new Integer(hashcode));
	}

	Font getMidpFont() {
		return new Font(this);
	}

	/**
	 * Calculates the width (screen pixels) of the string in the font.
	 */
	int getStringWidth(String str){
		final int hdc = getDC();
		// If no DC is available, the width is reported as 0.
		if (hdc == 0) return 0;
		
		final SIZE sizeResult = new SIZE();
		final int n = str.length();
    char[] tmpbuf = new char[n];
    str.getChars(0, n, tmpbuf, 0);
		OS.GetTextExtentPoint32W(hdc, tmpbuf, n, sizeResult);
		OS.ReleaseDC(0, hdc);
		return sizeResult.cx;
	}

	/**
	 * Calculates the offset from the top of the bounding box of a string
	 * to the baseline of the font.
	 */
	int getBaselinePosition(){
		final int hdc = getDC();
		if (hdc == 0) return 0;
		
		final TEXTMETRIC metric = new TEXTMETRIC();
		OS.GetTextMetricsW(hdc, metric);
		OS.ReleaseDC(0, hdc);
		// Height minus descent is the distance from the top of the cell to the baseline.
		return metric.tmHeight - metric.tmDescent;
	}
	
	private static FontPeer getSystemFont() {
    int hfont = 0;
    // Falls back to SYSTEM_FONT, and returns null if neither stock font is available. Each call
    // builds a new peer that is not cached.
    hfont = OS.GetStockObject(OS.DEFAULT_GUI_FONT);
    if (hfont == 0){
      hfont = OS.GetStockObject(OS.SYSTEM_FONT);
      if (hfont == 0){
        return null;
      }
    }
    return new FontPeer(hfont);
	}

	static FontPeer getSpecifiedInputTextFont() {
		return getSystemFont();
	}

	static FontPeer getSpecifiedStaticTextFont() {
		return getSystemFont();
	}
	
	/**
	 * The caller must release the returned DC with ReleaseDC(0, hdc).
	 */
	private int getDC() {
		// screen DC with this font selected into it
    int hdc = OS.GetDC(0);
    OS.SelectObject(hdc, fHandle);
    return hdc;
	}
}
