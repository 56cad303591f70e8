/*
 * Runs the Qt-backed display that owns the native application and its event loop. openDisplay
 * starts a dedicated thread, builds the Display there and keeps that thread in runEventLoop, which
 * repeatedly calls readAndDispatch to pump native events and drain runnables queued by asyncExec,
 * then sleeps when nothing was run. init captures the default palette, system colors and window
 * trim sizes once, under the qApp lock. Static trim values are shared with other peers such as
 * FileDialogPeer. release undoes this in order: it disposes owned windows, flushes pending work,
 * drops the synchronizer, then releases the palette and colors.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.graphics.ColorPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.GraphicsData;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Rectangle;

public class Display extends Device {
	/**
	 * Static, so one flag governs every Display; createDisplay, destroyDisplay and wake each
	 * branch on it.
	 */
	public static boolean embedded;
	/**
	 * Set in create to the thread that built the display; isValidThread and getThread compare
	 * against it.
	 */
	Thread thread;
	/**
	 * Native object registered in embedded mode only; it stays 0 otherwise and is reset to 0 after
	 * destroyDisplay.
	 */
	int wakeObject;
	
	transient WindowPeer mainWidget;	
	WindowPeer lastActiveShell;
	
/**
 * Synchronized so the Java field and the native main widget are updated together; null clears
 * both, passing handle 0 to native code.
 */
public synchronized void setMainWidget (WindowPeer mw){
	mainWidget = mw;
	
	// This local shadows the field; from here on mainWidget means the native handle, not the
	// WindowPeer.
	int mainWidget = 0;
	
	if (mw != null){
		mainWidget = mw.topHandle();
	} else {
		mainWidget = 0;
	}
	
	OS.a1021(OS.a1008(), mainWidget);
}
public WindowPeer getMainWidget() {
	return mainWidget;
}
/**
 * Compares by reference, so only the exact peer passed to setMainWidget matches; null never
 * matches.
 */
public boolean isMainWidget(WindowPeer wp) {
	if (wp == null) {
		return false;
	}
	if (mainWidget == wp) {
		return true;
	}
	
	return false;
}

public boolean hasMainWidget() {
	if (mainWidget != null) {
		return true;
	}
	return false;
}
/**
 * Static and -1 until _initTrimValues runs in init; FileDialogPeer.adjustBounds and getBounds read
 * them directly.
 */
static int 
		/*
		 * window decoration.
		 * border is the small frame around the edges of a window,
		 * trim contains the title.
		 */
		borderTrimWidth 		=-1, 
		borderTrimHeight 	=-1,	
		titleTrimWidth 		=-1, 
		titleTrimHeight	=-1; 	


/**
 * Taken from the application in init and handed back to native code in release.
 */
int defaultPalette;
/**
 * Holds runnables from asyncExec until runAsyncMessages drains them; it is null after release, so
 * asyncExec and readAndDispatch must not run then.
 */
Synchronizer synchronizer = new Synchronizer(this);

/**
 * Built from the native palette roles in _initSystemColors and only dropped, not disposed, in
 * releaseSystemColors.
 */
ColorPeer
	COLORROLE_BACKGROUND,
	COLORROLE_FOREGROUND,
	COLORROLE_BASE,
	COLORROLE_TEXT,
	COLORROLE_BUTTON,
	COLORROLE_BUTTONTEXT,
	COLORROLE_LIGHT,
	COLORROLE_MIDLIGHT,
	COLORROLE_DARK,
	COLORROLE_MID,
	COLORROLE_SHADOW,
	COLORROLE_HIGHLIGHT,
	COLORROLE_HIGHLIGHTEDTEXT,
	COLORROLE_BRIGHTTEXT;

/**
 * Fixed RGB colors created here rather than read from the palette, so releaseSystemColors disposes
 * them explicitly.
 */
ColorPeer
	CUSTOMCOLOR_DESKTOP,
	CUSTOMCOLOR_ACTIVE_CAPTION,
	CUSTOMCOLOR_INFO,
	CUSTOMCOLOR_GRAY,
	CUSTOMCOLOR_LIGHTGRAY;

/* native key codes mapped to AWT virtual key codes; the first match wins */
static int [][]KeyTable = {
	{4131,	18},
	{4128,	16},
	{4129,	17},
	{4097,	9},
	{32,	32},
	{4099,	8},
	{58,	513},
	{59,	59},
	{44,	44},
	{92,	92},
	{34,	152},
	{96,	192},
	{95,	523},
	{125,	162},
	{123,	161},
	{41,	522},
	{40,	519},
	{91,	91},
	{93,	93},
	{33,	517},
	{35,	520},
	{36,	515},
	{38,	150},
	{161,	518},
	{39,	222},
	{60,	153},
	{61,	61},
	{62,	160},
	{64,	512},
	{94,	514},
	{96,	160},
	{124,	160},
	{126,	131},
	{4115,	38},
	{4117,	40},
	{4114,	37},
	{4116,	39},
	{4118,	33},
	{4119,	34},
	{4112,	36},
	{4113,	35},
	{4102,	155},
	{4103,	127},
	{4144,	112},
	{4145,	113},
	{4146,	114},
	{4147,	115},
	{4148,	116},
	{4149,	117},
	{4150,	118},
	{4151,	119},
	{4152,	120},
	{4153,	121},
	{4154,	122},
	{4155,	123},
	{43,	521},
	{45,	45},
	{42,	151},
	{47,	47},
	{46,	46},
	{4100,	10},
	{4101,	10},
	{48,	48},
	{49,	49},
	{50,	50},
	{51,	51},
	{52,	52},
	{53,	53},
	{54,	54},
	{55,	55},
	{56,	56},
	{57,	57},
	{65,	65},
	{65,	97},
	{66,	66},
	{66,	98},
	{67,	67},
	{67,	99},
	{68,	68},
	{68,	100},
	{69,	69},
	{69,	101},
	{70,	70},
	{70,	102},
	{71,	71},
	{71,	103},
	{72,	72},
	{72,	104},
	{73,	73},
	{73,	105},
	{74,	74},
	{74,	106},
	{75,	75},
	{75,	107},
	{76,	76},
	{76,	108},
	{77,	77},
	{77,	109},
	{78,	78},
	{78,	110},
	{79,	79},
	{79,	111},
	{80,	80},
	{80,	112},
	{81,	81},
	{81,	113},
	{82,	82},
	{82,	114},
	{83,	83},
	{83,	115},
	{84,	84},
	{84,	116},
	{85,	85},
	{85,	117},
	{86,	86},
	{86,	118},
	{87,	87},
	{87,	119},
	{88,	88},
	{88,	120},
	{89,	89},
	{89,	121},
	{90,	90},
	{90,	122}
};
/**
 * Linear scan of KeyTable returning the second column of the first row whose first column equals
 * key, for example 4115 gives 38; an unmatched key gives 0.
 */
static int translateKey (int key) {
	for (int i=0; i<KeyTable.length; i++) {
		if (KeyTable [i][0] == key) return KeyTable [i][1];
	}
	return 0;
}

/**
 * The returned Display belongs to the new thread, which then stays inside runEventLoop until
 * Util.keepAWTEventLoopRunning turns false.
 */
public static Display openDisplay () {
	/* the display is created on the same thread that runs the event loop */
	final Display[] holder = new Display[1];
	Thread dispatcher = new Thread("Display") { //$NON-NLS-1$
		public void run(){
			Display d;
			// Locks the same object the caller holds, so this block can only run after the
			// caller's wait has released the lock; the notifyAll therefore cannot be missed.
			synchronized (this) {
				d = new Display();
				holder[0] = d;
				notifyAll();
			}
			d.runEventLoop();
		}
	}; 
	synchronized (dispatcher) {
		dispatcher.start();
		try {
			// If this wait is interrupted, the trace is printed and holder[0] may still be null
			// when returned.
			dispatcher.wait();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	return holder[0];
}
/**
 * The palette, colors and trims are read under the qApp lock because they call into the shared
 * native application.
 */
protected void init () {
	super.init();
	OS.lock(qApp);
	try {
		defaultPalette = OS.a1017(qApp);
		_initSystemColors();
		_initTrimValues();
	} finally {
		OS.unlock(qApp, false);
	}
}

/**
 * Measures decoration by creating a temporary native shell and reading its offsets: y becomes the
 * title height, x serves for border width, border height and title width; the shell is passed to
 * a1146 afterwards.
 */
protected void _initTrimValues() {
	/* query shell for distances between a shells drawing area 
	 * and it's top/bottom/left/right.
	 */
	int shellHandle = OS.a1144(0, new byte[0], 32);
	int shellX = OS.a1324(shellHandle);
	int shellY = OS.a1325(shellHandle);
	titleTrimHeight = shellY;
	borderTrimWidth = shellX;
	borderTrimHeight = shellX;
	titleTrimWidth = shellX;
	OS.a1146(shellHandle);
}
protected void _initSystemColors() {
	// Reads a palette, takes a color group from it and wraps one role per field; the numeric role
	// ids go straight to the native call.
	int palette = OS.a1017(0);
	int group = OS.a1206(palette);
	COLORROLE_BACKGROUND = ColorPeer.qt_new(this, OS.a1042(group, 10) );
	COLORROLE_FOREGROUND = ColorPeer.qt_new(this, OS.a1042(group, 0) );
	COLORROLE_BASE = ColorPeer.qt_new(this, OS.a1042(group, 9) );
	COLORROLE_TEXT = ColorPeer.qt_new(this, OS.a1042(group, 6) );
	COLORROLE_BUTTON = ColorPeer.qt_new(this, OS.a1042(group, 1) );
	COLORROLE_BUTTONTEXT = ColorPeer.qt_new(this, OS.a1042(group, 8) );
	COLORROLE_LIGHT = ColorPeer.qt_new(this, OS.a1042(group, 2) );
	COLORROLE_MIDLIGHT = ColorPeer.qt_new(this, OS.a1042(group, 3) );
	COLORROLE_DARK = ColorPeer.qt_new(this, OS.a1042(group, 4) );
	COLORROLE_MID = ColorPeer.qt_new(this, OS.a1042(group, 5) );
	COLORROLE_SHADOW = ColorPeer.qt_new(this, OS.a1042(group, 11) );
	COLORROLE_HIGHLIGHT = ColorPeer.qt_new(this, OS.a1042(group, 12) );
	COLORROLE_HIGHLIGHTEDTEXT = ColorPeer.qt_new(this, OS.a1042(group, 13) );
	COLORROLE_BRIGHTTEXT = ColorPeer.qt_new(this, OS.a1042(group, 7) );
	
	/* fixed cross-platform awt colors */
	CUSTOMCOLOR_DESKTOP = new ColorPeer(this, 0,     92,    92); // teal		
	CUSTOMCOLOR_ACTIVE_CAPTION = new ColorPeer(this, 0,     0,    128); // dark blue
	CUSTOMCOLOR_INFO = new ColorPeer(this, 224,   224,    0); // yellow
	CUSTOMCOLOR_GRAY = new ColorPeer(this, 128,   128,    128); // grey
	CUSTOMCOLOR_LIGHTGRAY = new ColorPeer(this, 192,   192,    192); // lightgrey
	// Hands the palette back through the same call release uses for defaultPalette.
	OS.a1205(palette);
}

/**
 * Reuses the graphics' handle unless it is disposed, in which case a new painter comes from b1339;
 * either way the painter is bound to a fresh target, and GraphicsData is only created the first
 * time.
 */
public int initGraphicsPeer(GraphicsPeer graphics) { 
	checkDevice();
	int painter = graphics.isDisposed() ? GraphicsPeer.b1339() : graphics.handle;
	int newTarget = OS.a1012();
	GraphicsPeer.b1344(painter, newTarget);
	if (graphics.data == null) {
		graphics.data = new GraphicsData();
		graphics.data.init(this, newTarget, newTarget, getSystemFont());
	}
	
	return painter;
}
protected void runEventLoop () {
	while (Util.keepAWTEventLoopRunning()) {
		try {
			// When readAndDispatch ran nothing, the loop waits 50 ms; any Throwable is swallowed
			// so one failing event cannot end the loop.
			if (!readAndDispatch ()) sleep ();
		} catch (Throwable exception) {
		}
	}
}

protected void create () {
	super.create();
	// Recording the thread here is what makes isValidThread true only on the thread that created
	// the display.
	thread = Thread.currentThread();
	createDisplay();
}

void createDisplay() {
	if (embedded) {
		wakeObject = OS.a1192(0, null);
		// In embedded mode the wake object is bound back to this display with an event(I)Z
		// callback; wake later posts to it.
		OS.a1193(wakeObject, this,  new String[]{"event(I)Z"}); 
	}
}

protected void destroy () {
	destroyDisplay();
	super.destroy();
}

/**
 * The nonzero check and the reset to 0 make a repeated destroy a no-op.
 */
void destroyDisplay() {
	if (embedded && wakeObject != 0) {
		OS.a1194(wakeObject);
		wakeObject = 0;
	}
}

public void beep () {
	checkDevice();
	OS.lock(qApp);
	try {
		OS.a1326();
	} finally {
		OS.unlock(qApp, false);
	}
}

/**
 * Unlike isValidPeerThread, this skips checkDevice, so it can be called on a disposed device.
 */
public boolean isValidThread() {
	if (thread==Thread.currentThread()) {
		return true;
	}
	return false;
}
/**
 * Returns the thread the receiver was created on.
 */
public Thread getThread() {
	checkDevice();
	return thread;
}

public boolean isValidPeerThread() {
	Thread displayThread = getThread();
	Thread currentThread = Thread.currentThread();
	return currentThread.equals(displayThread);
}
/**
 * Starts from the device bounds and, only on Zaurus, subtracts the title trim height from the
 * height.
 */
public java.awt.Rectangle getBounds() {
	java.awt.Rectangle bounds = super.getBounds();
	/* on Zaurus the height is reduced by the title trim height */
	int taskbarAdjustment = AWTPeer.isZaurus() ? titleTrimHeight : 0;
	bounds.height -= taskbarAdjustment;
	return bounds;
}


/**
 * Returns an array containing all shells which have not been disposed
 * and have the receiver as their display.
 */
public WindowPeer[] getWindows () {
	checkDevice();
	int count = 0;
	// Two passes: the first counts live windows of this display, the second copies them. If every
	// window qualifies, the table's own array is returned; with three windows and one disposed, a
	// new array of two is built.
	WindowPeer[] shells = WidgetTable.allWindows();
	for (int i=0; i<shells.length; i++) {
		WindowPeer shell = shells [i];
		if (!shell.isDisposed() && this == shell.getDisplay()) {
			count++;
		}
	}
	if (count == shells.length) return shells;
	int index = 0;
	WindowPeer [] result = new WindowPeer [count];
	for (int i=0; i<shells.length; i++) {
		WindowPeer shell = shells [i];
		if (!shell.isDisposed() && this == shell.getDisplay()) {
			result [index++] = shell;
		}
	}
	return result;	
}
/**
 * Reads the focus handle under the lock, then maps it through WidgetTable; returns null when the
 * handle is 0 or belongs to a widget that is not a ComponentPeer.
 */
public ComponentPeer getFocusControl () {
	checkDevice();
	int handle;	
	OS.lock(qApp);
	try {
		handle = OS.a1014(qApp);
	} finally {
		OS.unlock(qApp, false);
	}
	
	if (handle != 0) {
		WidgetPeer widget = WidgetTable.get(handle);
		if (widget instanceof ComponentPeer) {
			return (ComponentPeer) widget;
		}
	}
	return null;
 }

/**
 * Maps ids 0 to 25 onto shared color fields, several ids sharing one object (3, 5 and 6 all give
 * light gray); any other id, or any id after release, yields null.
 */
public ColorPeer getSystemColor(int id) { 
	checkDevice();
	switch (id) {
		case 0:
			return CUSTOMCOLOR_DESKTOP;
		case 1:
			return CUSTOMCOLOR_ACTIVE_CAPTION;
		case 2:
			return COLORROLE_BRIGHTTEXT;
		case 3:
			return CUSTOMCOLOR_LIGHTGRAY;
		case 4:
			return CUSTOMCOLOR_GRAY;
		case 5:
			return CUSTOMCOLOR_LIGHTGRAY;
		case 6:
			return CUSTOMCOLOR_LIGHTGRAY;
		case 7:
			return COLORROLE_BACKGROUND;
		case 8:
			return COLORROLE_SHADOW;
		case 9:
			return COLORROLE_TEXT;
		case 10:
			return COLORROLE_BUTTON;
		case 11:
			return COLORROLE_TEXT;
		case 12:
			return COLORROLE_BRIGHTTEXT;
		case 13:
			return COLORROLE_TEXT;
		case 14:
			return COLORROLE_HIGHLIGHT;
		case 15:
			return COLORROLE_HIGHLIGHTEDTEXT;
		case 16:
			return CUSTOMCOLOR_GRAY;
		case 17:
			return COLORROLE_BUTTON;
		case 18:
			return COLORROLE_TEXT;
		case 19:
			return COLORROLE_MIDLIGHT;
		case 20:
			return COLORROLE_LIGHT;
		case 21:
			return COLORROLE_DARK;
		case 22:
			return COLORROLE_SHADOW;
		case 23:
			return COLORROLE_MID;
		case 24:
			return CUSTOMCOLOR_INFO;
		case 25:
			return COLORROLE_TEXT;
	}
	return null;
 }


/**
 * Windows are disposed before the final event pass so their teardown events are pumped, and the
 * synchronizer is only dropped after its last queued runnables ran.
 */
protected void release () {
   super.release();
	WindowPeer[] shells = WidgetTable.allWindows();
	for (int i=0; i<shells.length; i++) {
		WindowPeer shell = shells [i];
		if (!shell.isDisposed() && this == shell.getDisplay()) {
			shell.dispose();
		}
	}
	OS.lock(qApp);
	try {
		OS.a1019(qApp);
		runDeferredEvents ();
		runAsyncMessages ();
	} finally {
		OS.unlock(qApp, false);
	}
	synchronizer.releaseSynchronizer();
	synchronizer = null;
	
	OS.lock(qApp);
	try {
		OS.a1205(defaultPalette);
	} finally {
		OS.unlock(qApp, false);
	}
	
	releaseSystemColors();
}
protected void releaseSystemColors() {
	COLORROLE_BRIGHTTEXT = null;
	COLORROLE_HIGHLIGHTEDTEXT = null;
	COLORROLE_HIGHLIGHT = null;
	COLORROLE_SHADOW = null;
	COLORROLE_MID = null;
	COLORROLE_DARK = null;
	COLORROLE_MIDLIGHT = null;
	COLORROLE_LIGHT = null;
	COLORROLE_BUTTONTEXT = null;
	COLORROLE_BUTTON = null;
	COLORROLE_TEXT = null;
	COLORROLE_BASE = null;
	COLORROLE_FOREGROUND = null;
	COLORROLE_BACKGROUND = null;
	
	// Only the fixed custom colors are disposed; the palette-role colors are just dereferenced.
	CUSTOMCOLOR_DESKTOP.dispose();
	CUSTOMCOLOR_ACTIVE_CAPTION.dispose();
	CUSTOMCOLOR_INFO.dispose();
	CUSTOMCOLOR_GRAY.dispose();
	CUSTOMCOLOR_LIGHTGRAY.dispose();
	
	CUSTOMCOLOR_LIGHTGRAY = null;
	CUSTOMCOLOR_GRAY = null;
	CUSTOMCOLOR_INFO = null;
	CUSTOMCOLOR_ACTIVE_CAPTION = null;
	CUSTOMCOLOR_DESKTOP = null;
}
boolean runAsyncMessages () {
	return synchronizer.runAsyncMessages();
}
/**
 * Always reports true; there is no deferred queue to run.
 */
boolean runDeferredEvents () {
	return true;
}
/**
 * Pumps native events once under the lock and returns whether any queued runnable ran, which
 * decides whether runEventLoop sleeps.
 */
public boolean readAndDispatch () {
	checkDevice();
	boolean more = false;
	OS.lock(qApp);
	try {
		OS.a1019(qApp);
		more = runAsyncMessages ();
	} finally {
		OS.unlock(qApp, false);
	}
	return more;
}
/**
 * A fixed 50 ms pause; interruption is ignored and the result is always true.
 */
public boolean sleep () {
	checkDevice();
	try {
		Thread.sleep(50);
	} catch (Exception anyException) {
	}
	return true;
}
/**
 * Runs the runnable immediately on the calling thread, with no hand-off to the display thread.
 */
public void syncExec(Runnable runnable) {
	checkDevice();
	runnable.run();
}
/**
 * Only queues the runnable; it runs on the next readAndDispatch or in release.
 */
public void asyncExec(Runnable runnable) {
	checkDevice();
	synchronizer.asyncExec(runnable);
}

public void wake() {
	checkDevice();
	OS.lock(qApp);
	try {
		// Embedded displays are woken by posting a native event to wakeObject, others through the
		// application object.
		if (embedded) {
			int  event = OS.a1061(1000);
			OS.a1018(wakeObject, event);
		} else {
			OS.a1024(qApp);
		}
	} finally {
		OS.unlock(qApp, false);
	}
}
}
