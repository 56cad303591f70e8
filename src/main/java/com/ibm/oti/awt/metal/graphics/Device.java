package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.qt.OS;
import com.ibm.oti.awt.metal.widgets.Display;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

/**
 * qApp is static, so every Device shares it; destroying one makes isDisposed true for all.
 */
public abstract class Device implements Drawable {

	public static int qApp;

	ColorPeer fDefaultBack, fDefaultFore;
    FontPeer systemFont;

    // Load the Display class before this Device class is used.
	static {
		// Forces the Display class to load first; any failure is ignored.
		try {
			Class.forName("com.ibm.oti.awt.metal.widgets.Display"); //$NON-NLS-1$
		} catch (Throwable e) {
		}
	}

	protected void init() {
		OS.lock(qApp);
		try {
			int qFont = OS.a1077();
			systemFont = FontPeer.qt_new(this, qFont);
			// The system font is wrapped before the call that follows.
			OS.a1006(qApp);
		}
		finally {
			OS.unlock(qApp, true);
		}
	}

	public GraphicsPeer newGraphicsPeer(){
	    return new GraphicsPeer(this);
	}

	public void graphicsPeerDisposed(){
		// nothing to do
	}

	public FontPeer getSystemFont(){
		return systemFont;
	}

	public boolean isDisposed(){
	    if (qApp == 0) return true;
	    return false;
	}

	public Rectangle getBounds() {
	    checkDevice();
	    Rectangle ret = null;
		OS.lock(qApp);
	    try {
    		int screen = OS.a1012();
    		ret = new Rectangle(0, 0, OS.a1323(screen), OS.a1280(screen));
	    }
	    finally {
	    	OS.unlock(qApp, true);
	    }
		return ret;
	}

    public ColorModel getDefaultColorModel(){
        // RGB 565 in 16 bits: red 5 bits (0xF800), green 6 bits (0x7E0), blue 5 bits (0x1F). White
        // is 0xFFFF.
        ColorModel model = new DirectColorModel(16, 0xF800, 0x7E0, 0x1F);
        return model;
    }

	public ColorPeer getDefaultBackground(){
		// Created on first use, then the same instance is returned.
		if (fDefaultBack == null) fDefaultBack = new ColorPeer(this, 0xFF, 0xFF, 0xFF);
		return fDefaultBack;
	}

	public ColorPeer getDefaultForeground(){
		if (fDefaultFore == null) fDefaultFore = new ColorPeer(this, 0x0, 0x0, 0x0);
		return fDefaultFore;
	}

	public int getDefaultFontSize(){
		int fontSize = 0;
		OS.lock(qApp);
		try {
			// Get the point size of the default font
			int qFont = OS.a1015(0);
			fontSize = OS.a1079(qFont);
		}
		finally{
			OS.unlock(qApp, false);
		}
		// Convert points to pixels
		fontSize = (int)Math.ceil((float)fontSize * Util.getFontDPI() / 72.0f);
		return fontSize;
	}

	public Point getDPI(){
	    Point ret = null;
	    // Returns a fixed 96x96 before checkDevice, so this answers even after disposal.
	    if (com.ibm.oti.awt.metal.AWTPeer.isZaurus()) return new Point(96, 96);
		checkDevice();

		OS.lock(qApp);
		try {
			int x = 0, y = 0;
			int screen = OS.a1012();
			int metrics = OS.a1200(screen);
			x = OS.a1202(metrics);
			y = OS.a1203(metrics);
			// The metrics handle is released before the result is built.
			OS.a1201(metrics);
			ret = new Point(x, y);
		}
		finally {
			OS.unlock(qApp, false);
		}
		return ret;
	}

	public Device() {
		// create must run before init, because init uses qApp.
		create();
		init();
	}

	public abstract int initGraphicsPeer(GraphicsPeer gc);

	public void dispose() {
		// A second dispose is a no-op. release runs while qApp is still nonzero.
		if (isDisposed()) return;
		checkDevice ();
		release();
		destroy();
	}

	protected void release() {
		systemFont.dispose();
	}

	protected void destroy() {
	    /*
	     * Delete qApp and set it to zero, "destroyed".
	     */
		OS.lock(qApp);
        OS.a1020(qApp);
		// Zeroing the static handle marks every Device as disposed.
		qApp = 0;
	}

	protected void checkDevice() {
		if (isDisposed()) AWTPeer.error(45);
	}

	protected void create() {
		int guiType = 1; // GUI
		// Any value of the QTqws property selects QWS, type 2.
		String qws = System.getProperty("QTqws");
		if (qws != null) guiType = 2; // QWS

		/* When embedded, use the existing application handle */
		if(com.ibm.oti.awt.metal.widgets.Display.embedded){
		    // When embedded, the existing application handle is reused and no arguments are built.
		    qApp = OS.a1008();
		} else {
		    String[] qArgs = null;
            // With gQApplication 0, or -1 on QPE, the arguments carry no -qws flag.
            if (Util.gQApplication == 0 || (Util.gQApplication == -1 && OS.QPE)) {
                qArgs = createQPEApplicationArgs();
            } else {
                qArgs = createQPEApplicationArgs(guiType);
            }

            // no application is created without arguments
            if (qArgs != null) {
                qApp = OS.a1005(qArgs.length, qArgs, guiType);
            }
		}
	}

	String[] createQPEApplicationArgs() {
		// builds the arguments without a GUI type flag
		return createQPEApplicationArgs(-1);
	}

	String[] createQPEApplicationArgs(int type) {
	    // app [-qcop channel] [-display display] [-qws]
		int numArgs = 1;
		// When no qcop argument is set, a default built from the app name is stored back into
		// Util.gQCopArg, so a qcop argument is always counted.
		if (Util.gQCopArg != null && Util.gQCopArg != "") { //$NON-NLS-1$
			numArgs++;
		} else if (Util.gQCopArg == null || Util.gQCopArg == "") {
			// assume we want to be in QPE env't by default
		    Util.gQCopArg = new StringBuffer("/tmp/qcop-msg-").append(Util.gQPEApplication_AppName).toString();
			numArgs++;
		}

		if (Util.gDisplayArg != null && Util.gDisplayArg != "") { //$NON-NLS-1$
			numArgs++;
		}

		if (type != -1) {
		    if (type == 2) numArgs++;
		}

		// Layout: app name, then "-qcop X", an optional "-display Y", and an optional "-qws".
		// Example: app foo with type 2 and no display gives 3 entries.
		String[] qArgs = new String[numArgs];

		qArgs[0] = Util.gQPEApplication_AppName;

        // The body fills every remaining slot in one pass by advancing i itself, so it runs at
        // most once.
        for (int i = 1; i < qArgs.length; i++) {
            if (Util.gQCopArg != null && Util.gQCopArg != "") {
                qArgs[i++] = new StringBuffer("-qcop ").append(Util.gQCopArg).toString(); //$NON-NLS-1$
            }

            if (Util.gDisplayArg != null && Util.gDisplayArg != "") {
                qArgs[i++] = new StringBuffer("-display ").append(Util.gDisplayArg).toString(); //$NON-NLS-1$
            }

            if (type != -1) {
                if (type == 2) {
                    qArgs[i++] = "-qws"; //$NON-NLS-1$
                }
            }
        }

		return qArgs;
	}

	/**
	 * Get the list of font families, optionally restricted to one face name.
	 * @param faceName the font name, or <code>null</code> for all families
	 * @param scalable whether to list scalable or non-scalable fonts
	 * @return list of matching font family names
	 */
	public String[] getFontList(String faceName, boolean scalable){
	    checkDevice();
	    String[] ret = null;
	    OS.lock(qApp);
	    try {
    	    // Get the font families from the font database
    	    int fontDB = OS.a1082();
    	    int qStrList = OS.a1084(fontDB, false);
    	    int size = OS.a1275(qStrList);
    	    String[] fonts = new String[size];
    	    // keep the fonts matching the scalability and face name
    	    int count = 0;
    	    for (int i = 0; i < size; i++) {
    	        int qStrAt = OS.a1274(qStrList, i);
    	        if (scalable == OS.a1085(fontDB, qStrAt)) {
    	            // if faceName is NULL, return all families, otherwise
    	            // only the families that match faceName
    	            String fontName = Converter.qStringToString(qStrAt);
    	            // Face names match case-insensitively.
    	            if (faceName == null || faceName.equalsIgnoreCase(fontName)) {
        	            fonts[count++] = fontName;
    	            }
    	        }
    	        // Each family string is released whether it matched or not.
    	        OS.a1268(qStrAt);
    	    }
    	    OS.a1272(qStrList);
    	    OS.a1083(fontDB);

    	    // trim trailing NULLs
    	    if (count == size) {
    	        ret = fonts;
    	    } else {
    	        String[] trimmedFonts = new String[count];
    	        System.arraycopy(fonts, 0, trimmedFonts, 0, count);
    	        ret = trimmedFonts;
            }
    	}
	    finally{
	    	OS.unlock(qApp, true);
	    }

	    return ret;
	}
}
