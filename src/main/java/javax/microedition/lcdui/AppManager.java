package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.IAppManager;
import com.ibm.ive.midp.IMIDletAccessor;
import com.ibm.ive.midp.MIDletManager;
import com.ibm.ive.midp.MIDletSuite;
import com.ibm.ive.midp.MidletProperties;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.OS;
import com.ibm.oti.connection.file.FileInputStream;
import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.security.midp.PermissionManager;
import com.ibm.oti.vm.VM;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Manages a MIDlet suite.
 * It contains the main() method to start the AppManager
 * and loads the suite's properties from the arguments passed to it.
 */
class AppManager implements IAppManager {
	static AppManager gAppManager;

	String fMIDletName;
	String fVendorName;

	static MidletProperties gProperties;
	MIDlet[] fMidletTable;
	Display fDisplayLookup[];

	private int fInstanceCount;
	private Display fLastDisplay;

	private static int gMidpVersion = 0;
	private static boolean gMidpVersionKnown = false;
	private static boolean gMidpIs10 = false;

	private static final String
		UNTRUSTED_SECURITY_DOMAIN = "untrusted";

	static boolean gEventLoopRunning = false;

	private boolean fSplashScreenDisposed;

	private static boolean gFirstWindowClassNameRequest = true;

	static String DEFAULT_WINDOW_CLASS_NAME = "IBM-MIDP";

	static {
		try {
			VM.loadLibrary("ivemidp20_22");
			VM.addShutdownClass(new Runnable() {
				public void run() {
					if (gAppManager != null) gAppManager.dispose();
				}
			});
		} catch (IOException e) {
		}
	}

/**
 * Plain old constructor
 */
public AppManager() {
	super();

	// Initialize MIDletManager factory
	MIDletManager.initialize(this);
}
/**
 * Returns the names of the MIDlets in the current suite
 */
public String[] getMIDletNames() {
	FastVector v = new FastVector();
	int i = 1;
	String name;
	while ((name = (String)gProperties.get("MIDlet-" + i)) != null) {
		int comma = name.indexOf(',');
		v.addElement(name.substring(0, comma));
		i++;
	}

	String[] names = new String[v.size()];
	v.copyInto(names);
	return names;

}
/**
 * Returns the icon names of the MIDlets in the current suite
 */
public String[] getMIDletIconNames() {
	FastVector v = new FastVector();
	int i = 1;
	String name;
	while ((name = (String)gProperties.get("MIDlet-" + i)) != null) {
		int comma = name.indexOf(',') + 1;
		int comma2 = name.indexOf(',', comma);
		name = name.substring(comma, comma2).trim();
		if (name.length() == 0)
			name = null;
		v.addElement(name);
		i++;
	}

	String[] icons = new String[v.size()];
	v.copyInto(icons);

	return icons;

}
/**
 * Determine if we can instantiate another MIDlet.
 * @return true if an additional MIDlet can be instantiated
 */
public boolean instantiationAllowed() {
	if (fInstanceCount <= 1)
		return true;

	return false;

}
/**
 * Notification that a MIDlet was started.
 */
public void incrementInstanceCount() {
	fInstanceCount++;
}
/**
 * Call before instantiating an unknown MIDlet.
 */
private void allowInstantiation() {
	fInstanceCount = 0;
}
/**
 * Returns the manifest properties of this MIDlet suite.
 */
public Hashtable getProperties() {
	return gProperties;
}
void initializeProperties(String jadName, String jarName) {
	InputStream jad = null, jar = null;
	if (jadName != null) {
		try {
			jad = new FileInputStream(jadName);
		} catch (ConnectionNotFoundException e) {
		}
		if (jad == null)
			jad = getClass().getResourceAsStream("/" + jadName);
	}
	if (jad == null) {
		String name = getJadFileName();
		jad = getClass().getResourceAsStream("/" + name);
	}
	if (jarName != null) {
		byte mf[] = VM.manifestFromZip(jarName);
		if (mf != null)
			jar = new ByteArrayInputStream(mf);
	} else {
		jar = VM.getManifest();
	}
	gProperties = new MidletProperties();
	gProperties.loadProperties(jad, jar);

	String profile = (String)gAppManager.getProperties().get("MicroEdition-Profile");

	gMidpIs10 = profile != null && profile.toUpperCase().equals ("MIDP-1.0");

	fMIDletName = (String)gProperties.get("MIDlet-Name");
	fVendorName = (String)gProperties.get("MIDlet-Vendor");
	MidletLoader.init(fMIDletName, fVendorName);
}

static boolean isMidp10() {
	if (!gMidpVersionKnown) {
		gMidpIs10 = getMidpVersion() == 1;
		gMidpVersionKnown = true;
	}

	return gMidpIs10;
}
/**
 * Launches a MIDlet from the list of MIDlets defined in this MIDlet suite's
 * MANIFEST, or brings it to the top if it is already running.
 */
public void launch(int number) {
	MIDlet dlet = null;
	if (fMidletTable != null && fMidletTable.length > number)
		dlet = fMidletTable[number];
	if (dlet == null) {
		String className = getClassName(number + 1);
		try {
			allowInstantiation();
			dlet = (MIDlet) Class.forName(className).newInstance();
			IMIDletAccessor acc = MIDletManager.getAccessor(dlet);
			acc.setId(number);
			if (fMidletTable == null)
				fMidletTable = new MIDlet[number + 1];
			else if (fMidletTable.length <= number) {
				MIDlet newTable[] = new MIDlet[number + 1];
				System.arraycopy(fMidletTable, 0, newTable, 0, fMidletTable.length);
				fMidletTable = newTable;
			}
			fMidletTable[number] = dlet;
			launch(dlet, acc);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (java.lang.NoClassDefFoundError e) {
			e.printStackTrace();
		}
	} else {
		IMIDletAccessor acc = MIDletManager.getAccessor(dlet);
		if (acc.getState() == 2)	// destroyed
			launch(dlet);
		else
			Display.getDisplay(dlet).fPeer.bringToTop();
	}
}
void launch(MIDlet midlet) {
	launch(midlet, MIDletManager.getAccessor(midlet));
}
void launch(final MIDlet midlet, final IMIDletAccessor accessor) {
	VM.stopExit();
	Display display = Display.getDisplay(midlet);
	if (fDisplayLookup == null)
		fDisplayLookup = new Display[gAppManager.getMIDletNames().length + 1];
	fDisplayLookup[accessor.getId()] = display;
	setSecurity();
	(new Thread() {
		public void run() {
			int state;
			startMidlet(midlet, accessor);

			state = accessor.getState();
			if (state == 1) {	// paused
				try {
					accessor.destroyApp(true);
					accessor.setState(2);
				} catch (MIDletStateChangeException e) {
					// The only shot we could get this is if another thread changed its state
					// after we tested for it above.  If this other thread decided the MIDlet
					// is paused, then we wouldn't get here, so we have to assume the other
					// thread decided its destroyed.  Fall through to next if test
				}
			}

			state = accessor.getState();
			if (state == 2) {	// destroyed
				/* proper cleanup for a destroyed midlet */
				midletDestroyed(midlet);
				Device.stopEventLoop(); /* post a runnable queue wake-up message */
				Device.flushRunnableQueue();
				return;
			}
		}
	}).start();
	midletLaunched(midlet);
}
static int getMidpVersion() {
	if (gMidpVersion == 0) {
		String profile = (String)gProperties.get("MicroEdition-Profile");
		if (profile == null)
			gMidpVersion = 2;
		else {
			int ver = profile.charAt (profile.indexOf('-') + 1);
			switch (ver) {
			case '1':
				gMidpVersion = 1;
				break;
			default:
				gMidpVersion = 2;
				break;
			}
		}
	}
	return gMidpVersion;
}
public void startMidlet(MIDlet midlet, IMIDletAccessor acc) {
	try {
		callStartApp(midlet, acc);
	} catch (MIDletStateChangeException e) {
		e.printStackTrace();
	} catch (RuntimeException e) {
		try {
			e.printStackTrace();
			acc = MIDletManager.getAccessor(midlet);
			acc.destroyApp(true);		/* don't prompt if we're forcing this */
			acc.setState(2);
		} catch (MIDletStateChangeException e2) {
		}
	}
}
/**
 * Cleans up after a destroyed MIDlet and stops the event loop
 * once no display is left.
 */
public void midletDestroyed(MIDlet dlet) {
	IMIDletAccessor acc = MIDletManager.getAccessor (dlet);
	acc.setState(2);

	int id = acc.getId();
	if (fMidletTable != null && id < fMidletTable.length)
		fMidletTable[id] = null;

	if (fDisplayLookup == null)
		return;

	Display d = fDisplayLookup[id];
	if (d != null) {
		fDisplayLookup[id] = null;
		d.fPeer.dispose();
		d.fPeer = null;
	}

	for (int i = 0; i < fDisplayLookup.length; i++)
		if (fDisplayLookup[i] != null)
			return;

	Device.stopEventLoop();		/* wake up the UI queue */
	Device.flushRunnableQueue();
}
public void callStartApp (MIDlet ml, IMIDletAccessor ida) throws MIDletStateChangeException {
	if (ida == null)
		ida = MIDletManager.getAccessor(ml);

	ida.setState (0);
	ida.startApp();
}
public void callPauseApp (MIDlet ml, IMIDletAccessor ida) {
	if (ida == null)
		ida = MIDletManager.getAccessor(ml);

	ida.setState (1);
	ida.pauseApp();
}
public boolean midletDisplayClosing(MIDlet dlet) {
	IMIDletAccessor ida = MIDletManager.getAccessor (dlet);
	try {
		ida.destroyApp(false);
	} catch (MIDletStateChangeException e) {
		return false;
	}
	ida.setState(2);
	return true;
}
/**
 * MIDlet suite entry point
 */
public void open() {
	if (bringRunningMIDletSuiteToFront()) {
		disposeSplashScreen();
	} else if (getClassName(2) == null)	// If single suite mode
		launch(0);
	else {
		allowInstantiation();
		launch(new MIDletSuite(this));
	}

	VM.allowMidpExit();
	System.exit(0);
}
/**
 * Tell the UI Thread's dispatch loop to run if it isn't running already
 */
public void midletLaunched(MIDlet dlet) {
	if (MIDletManager.getAccessor(dlet).getState() == 2)
		return;

	Display da = Display.getDisplay(dlet);
	if (da.getCurrent() != null)
		fLastDisplay = da;

	if (!gEventLoopRunning) {
		gEventLoopRunning = true;
		runEventLoop();
	}
}
public void runEventLoop() {
	Device.runEventLoop();
}
void dispose() {
	// This can be called during the shutdown sequence, when native
	// resources may already be gone, so catch all errors.

	try {
		Image.disposeAll();
	} catch (Throwable ignore) {}
	try {
		Font.disposeAll();
	} catch (Throwable ignore) {}
	try {
		Graphics.disposeAll();
	} catch (Throwable ignore) {}
	try {
		Device.dispose();
	} catch (Throwable ignore) {}
}
/*
 * Returns the full qualified class name of a particular MIDlet within this suite
 */
String getClassName(int i) {
 	String name = (String)gProperties.get("MIDlet-" + i);
	if (name == null)
		return null;
	int comma = name.lastIndexOf(',');
	return name.substring(comma + 1).trim();
}
private static boolean lookFor(String atom, InputStream in) throws IOException {
	boolean found = false;

	while (!found) {
		int i, alen = atom.length();
		for (i = 0; i < alen; i++) {
			int c = in.read();
			if (c == -1)
				return found;
			if (c != atom.charAt(i))
				break;
		}

		found = i == alen;
	}

	return found;
}
protected static StringBuffer getJxeName(InputStream mf) throws IOException {
	/* Read the file a character at a time
	 * trying to find the string jxeName.
	 */
	if (lookFor("jxeName ", mf)) {
		StringBuffer name = new StringBuffer ();
		for (int c = mf.read(); c != -1 && c != '\r' && c != '\n'; c = mf.read())
			name.append((char) c);
		int len = name.length() - 1;
		if (name.charAt(len) <= ' ')
			name.deleteCharAt(len);
		return name;
	}

	return null;
}
public static void main(String[] args) {
	if (!OS.IsSP) {
		int[] mutex = new int[1];
		boolean hasMutex = Device.isMidpAlreadyRunning(mutex, 
			MidpMsg.getString("AppManager.midpRunningTitle"), 
			MidpMsg.getString("AppManager.midpRunningMessage"));

		if (hasMutex)
			return;
		Device.gMidpMutex = mutex[0];
	}
	
	// Extract the JAD and JAR names from the argument list
	String[] jadJar = parseArgs (args);

	gAppManager = new AppManager();
	gAppManager.initializeProperties(jadJar[0], jadJar[1]);

	// Now do necessary OS initialization
	OS.init();

	// Now that the OS is initialized, we can initialize the Device
	Device.init (getShellWindowClassName());

	// save the thread at which IVE-MIDP is running
	Device.gUiThread = Thread.currentThread();

	// Finally, open the AppManager
	gAppManager.open();

	if (!OS.IsSP)
		Device.midpClosing (Device.gMidpMutex);
}
/**
 * Looks at the first two arguments and returns the JAD name at index 0
 * and the JAR name (given as -jar:name) at index 1; missing entries are null.
 */
static String[] parseArgs(String[] names) {
	String[] args = new String[2];

	for (int i = 0; i < names.length && i < args.length; i++) {
		String name = names[i];

		if (name.length() > 5 && name.startsWith("-jar:")) {
			if (args[1] == null)
				args[1] = name.substring(5, name.length());
		} else if (args[0] == null)
			args[0] = name;
	}

	return args;
}
/**
 * called to determine if this display is the most recently active display
 * @param d - display to test
 * @return true if display is the most recently active display. false else
 * returns false also if no display has been active.
 */
boolean isLastDisplay(Display d) {
	if (d == fLastDisplay)
		return true;
	return false;
}
/**
 * Returns the most recently active display.
 * @return most recently active Display or null
 */
static Display getLastDisplay() {
	return gAppManager.fLastDisplay;
}
/**
 * Kills the application
 */
public void killApplication() {
	dispose();
	VM.allowMidpExit();
	System.exit(-1);
}
public void midletPaused(MIDlet dlet) {
}
public boolean requestDestroyApp(MIDlet dlet) {
	return true;
}
public void requestPauseApp(MIDlet dlet) {
}
public void requestStartApp(MIDlet dlet) {
}
public void handleException(String msg, Throwable t) {
	System.err.println(msg);
	t.printStackTrace();
}
native void disposeSplashScreenImpl();
/**
 * Disposes the splash screen on Windows CE, at most once.
 */
public void disposeSplashScreen() {
	if (OS.IsWinCE) {
		if (!fSplashScreenDisposed) {
			disposeSplashScreenImpl();
			fSplashScreenDisposed = true;
		}
	}
}
private void tokenizeProperty(String str, Vector v) {
	int start = 0;
	while (start < str.length()) {
		// skip leading spaces
		while (str.charAt(start)==' ' ||
			str.charAt(start)=='\t') {
			start++;
		}

		int end = str.indexOf(',', start + 1);
		if (end == -1) {
			end = str.length();
		}

		// skip trailing spaces
		while (str.charAt(end-1)==' ' ||
			str.charAt(end-1)=='\t') {
			end--;
		}

		v.addElement (str.substring(start, end));

		start = end + 1;
	}
}

/**
 * Looks at the JAD properties MIDlet-Permissions and
 * MIDlet-Permissions-Opt and returns a list containing all
 * the permissions requested in both properties.
 *
 * This list is checked at runtime to see if a given permission
 * should be allowed or not.
 *
 * @return a list containing all the permissions requested,
 *         if no permissions were requested then the list will be empty
 */
private String [] parseJadPermissions() {
	Vector v = new Vector();

	String property;
	property = (String)gProperties.get("MIDlet-Permissions");
	if (property != null) {
		if (property.length () != 0) {
			tokenizeProperty (property, v);
		}
	}
	property = (String)gProperties.get("MIDlet-Permissions-Opt");
	if (property != null) {
		if (property.length () != 0) {
			tokenizeProperty (property, v);
		}
	}

	String [] permissions = new String[v.size ()];
	v.copyInto (permissions);
	return permissions;
}

String getSecurityDomain(String midletName, String vendorName) {
	MidletLoader.Metadata md;
	String domain = null;

	if (midletName == null)
		return UNTRUSTED_SECURITY_DOMAIN;

	md = MidletLoader.getMetadataClass(null, "AMS");
	if (md == null)
		return UNTRUSTED_SECURITY_DOMAIN;

	domain = md.getEntry("domain");
	if (domain != null)
		return domain;

	domain = System.getProperty("jad2prc.verify.protectiondomain");
	if (domain != null) {
		md.setEntry("domain", domain);
			try {
				md.save();
			} catch (IOException e) {
				System.err.println("Save error: " + e.getMessage());
			}
		return domain;
	}

	return UNTRUSTED_SECURITY_DOMAIN;
}

public String getSecurityDomain() {
	return getSecurityDomain(fMIDletName, fVendorName);
}


private void setSecurity() {
	// parse MIDlet-Permissions and MIDlet-Permissions-Opt JAD properties
	String [] permissionsRequested = parseJadPermissions ();

	if("AMSMidlet".equals (fMIDletName)) {
		// grant all permissions to AMS
		return;
	}

	// force calculation of the security domain/trust level
	// here so that all the information required to create
	// PermissionManager is available
	String domain = getSecurityDomain();

	UserPermission user = new UserPermission (fVendorName);
	PermissionManager.setManager (
		new PermissionManager (
			fMIDletName, permissionsRequested, domain, user));
}


// Returns the jxeName from /META-INF/JXE.MF suffixed with ".jad" if that resource exists,
// otherwise "examples.jad"
public static String getJadFileName () {
	String name = "examples.jad";

	try {
		InputStream jam = name.getClass().getResourceAsStream("/META-INF/JXE.MF");
		if (jam != null) {
			StringBuffer jad;
			try {
				jad = getJxeName(jam);
			} finally {
				jam.close();
			}
			if (jad != null) {
				String jadname = jad.append(".jad").toString();
				if((jam = jadname.getClass().getResourceAsStream("/" + jadname)) != null) {
					jam.close();
					name = jadname;
				}
			}
		}
	} catch (Exception e) {
	}

	return name;
}

/**
 * If this MIDlet suite is already running, brings its window
 * to the top
 */
boolean bringRunningMIDletSuiteToFront() {
	String className = getShellWindowClassName();
	int window = OS.FindWindow (className, null);
	boolean bringToFront = window != 0;
	if (bringToFront) {
		OS.BringWindowToTop (window);
		OS.SetForegroundWindow (window);
	}

	return bringToFront;
}

/**
 * Returns the shell window class name of the format:
 *		IBM-MIDP-${midletname}
 * where midletname is the MIDlet-Name determined from the Manifest/JAD file
 */
static String getShellWindowClassName() {
	String midletName = (String)gAppManager.getProperties().get ("MIDlet-Name");

	StringBuffer className = new StringBuffer ("IBM-MIDP");
	className.append ('-');
	className.append (midletName);

	return className.toString ();
}

/**
 * The first request returns the IBM-MIDP-${midletname} shell window class name;
 * all later requests return the default IBM-MIDP name.
 *
 * The distinct name lets startup code issue a FindWindow() call to
 * determine if a midlet suite is already running.
 */
static String getWindowClassName() {
	if (gFirstWindowClassNameRequest) {
		gFirstWindowClassNameRequest = false;
		return getShellWindowClassName();
	}

	return DEFAULT_WINDOW_CLASS_NAME;
}
}
