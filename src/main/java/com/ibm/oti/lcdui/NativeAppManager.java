/*
 * Loads MIDlet properties into one shared static table, first from the manifest and then from a
 * JAD resource. It then either launches the only listed MIDlet directly or lets a platform
 * subclass show a chooser, and runs the SWT event loop until the shell is disposed. init must run
 * first, because getClassName, getName and getIconName all read the table it fills.
 * getNativeAppManager picks the subclass for the platform by reflection. Subclasses override
 * _open, _show, setItems and the command methods, while parseJad turns the numbered "MIDlet-n"
 * entries into the names and icons passed to setItems.
 */
package com.ibm.oti.lcdui;

import com.ibm.ive.midp.MidletProperties;
import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.vm.VM;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * contract for all platform specific MIDP emulator
 */
public class NativeAppManager extends Composite implements ViewCommandListener {
	static String jadFile;

	/**
	 * Shared by all instances and static readers; readMetaInf loads it from the manifest and
	 * readJad then loads the JAD into it.
	 */
	static MidletProperties prop = new MidletProperties();

	/**
	 * Must be set through setAppManager before any MIDlet is launched, since launch and the
	 * subclasses call startMidlet on it directly.
	 */
	static IApplicationManager appManager;

	/**
	 * The arguments the program was started with: the JAD, then those meant for its MIDlet.
	 */
	public static String[] arguments = new String[0];

	/**
	 * Set by open when the JAD lists only one MIDlet; show then disposes the shell instead of
	 * redisplaying a chooser.
	 */
	protected static boolean standAlone = false;

	public NativeAppManager() {
		super(NativeLcdUIImpl.getShell(), SWT.NONE);
	}

	public static String getAppProperty(String name) {
		if (prop != null) {
			return (String) prop.get(name);
		}

		return null;
	}

	public boolean hasJad() {
		return false;
	}

	boolean displaysImages() {
		return true;
	}

	/**
	 * The order matters: the manifest is read first, then the JAD is looked up from the classpath
	 * root, so "app.jad" becomes "/app.jad". MidletLoader then gets the name and vendor that were
	 * just read.
	 */
	public static void init(String jadFile) {
		NativeAppManager.jadFile = jadFile;
		readMetaInf();
		InputStream is = NativeAppManager.class.getResourceAsStream("/" + jadFile);
		if (is == null) {
			System.err.println("Cannot find jadFile (" + jadFile
					+ ") on classpath");
			System.exit(0);
		}
		readJad(is);
		MidletLoader.init((String) prop.get("MIDlet-Name"),
				(String) prop.get("MIDlet-Vendor"));
		VM.stopExit();
	}

	public static void setAppManager(IApplicationManager am) {
		appManager = am;
	}

	public static IApplicationManager getAppManager() {
		return appManager;
	}

	/**
	 * Picks the class name from the platform and instantiates it reflectively; if that fails it
	 * prints the error and returns null, so callers receive null.
	 */
	public static NativeAppManager getNativeAppManager() {
		String name;
		if (PlatformSupport.getPlatform() == PlatformSupport.PALMOS) {
			name = "com.ibm.oti.lcdui.NativeAppManagerPalmOS";
		} else if (PlatformSupport.getPlatform() == PlatformSupport.WINDOWS_CE) {
			name = "com.ibm.oti.lcdui.NativeAppManagerPDA";
		} else {
			name = "com.ibm.oti.lcdui.NativeAppManagerPhone";
		}
		NativeAppManager nam = null;
		try {
			nam = (NativeAppManager) Class.forName(name).newInstance();
		} catch (Exception e) {
			System.err.println("Exception while initializing " + name + "\n"
					+ e);
			e.printStackTrace();
		}

		return nam;

	}

	protected void _open() {
	};

	public void open() {

		// No "MIDlet-2" entry means at most one MIDlet. If "MIDlet-1" is missing too, launch gets
		// null, Class.forName throws, and launch's catch reports it.
		if (getClassName(2) == null) {
			// only a single midlet to run
			standAlone = true;
			launch(getClassName(1));
		} else {
			_open();
		}

		Shell s = NativeLcdUIImpl.getShell();
		Display d = NativeLcdUIImpl.getSwtDisplay();
		// A standalone MIDlet on a platform with several shells never opens this shell, nor does
		// one that ended during startApp.
		if ((PlatformSupport.hasSingleShell() || !standAlone) && !s.isDisposed()) {
			s.open();
		}
		// Blocks the calling thread until the shell is disposed, either by show in standalone mode
		// or when the window is closed.
		while (!s.isDisposed()) {
			if (!d.readAndDispatch())
				d.sleep();
		}
	}

	protected void _show() {
	};

	/**
	 * In standalone mode, disposing the shell ends the loop in open. SWT widgets may only be
	 * touched on the display thread, so other threads go through syncExec.
	 */
	public void show() {
		if (standAlone) {
			if (NativeLcdUIImpl.isDisplayThread()) {
				NativeLcdUIImpl.getShell().dispose();
			} else {
				NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
					public void run() {
						NativeLcdUIImpl.getShell().dispose();
					}
				});
			}

		} else {
			_show();
		}
	}

	/**
	 * Takes the text after the last comma, so "Game, /g.png, com.x.Game" gives "com.x.Game";
	 * without a comma, lastIndexOf is -1 and the whole trimmed entry is returned.
	 */
	String getClassName(int nr) {
		String s = (String) prop.get("MIDlet-" + nr);
		if (s == null) {
			return null;
		}

		return s.substring(s.lastIndexOf(',') + 1).trim();
	}

	String getIconName(int nr) {
		String s = (String) prop.get("MIDlet-" + nr);
		if (s == null) {
			return null;
		}

		int comma1Index = s.indexOf(',');
		int comma2Index = s.lastIndexOf(',');
		// For "Game,,com.x.Game" the commas are adjacent and there is no icon; for "Game, /g.png,
		// com.x.Game" the text between them, trimmed, gives "/g.png".
		if (comma1Index + 1 == comma2Index) {
			// we have Name,Class entry
			return null;
		}

		return s.substring(comma1Index + 1, comma2Index).trim();
	}

	String getName(int nr) {
		String s = (String) prop.get("MIDlet-" + nr);
		if (s == null) {
			return null;
		}

		return s.substring(0, s.indexOf(','));
	}

	public static void readMetaInf() {
		try {
			prop.loadProperties(null, NativeAppManager.class.getResourceAsStream(
					"/META-INF/MANIFEST.MF"));
		} catch (Exception e) {
			System.err.println("Unable to load /META-INF/MANIFEST.MF");
		}
	}

	public static void readJad(InputStream is) {
		if (is == null) {
			System.err.println("Cannot find jad file");
			System.exit(-1);
		}

		if (!prop.loadProperties(null, is)) {
			System.err.println("Exception parsing JAD file");
		}
	}

	/**
	 * Reads entries from MIDlet-1 upward and stops at the first missing number, so a gap hides
	 * every later entry.
	 */
	void parseJad() {
		int nr = 1;
		boolean containsOneImage = false;
		String name;
		Vector midletNames = new Vector();
		Vector midletIcons = new Vector();

		while ((name = getName(nr)) != null) {
			midletNames.addElement(name);
			if (displaysImages()) {
				Image i = null;
				try {
					// A failed load leaves a null entry, which keeps the icon indices aligned with
					// the names.
					i = new Image(getDisplay(), NativeAppManager.class
							.getResourceAsStream(getIconName(nr)));
					containsOneImage = true;
				} catch (Exception e) {
				}
				midletIcons.addElement(i);
			}
			nr++;
		}

		String[] names = new String[midletNames.size()];
		midletNames.copyInto(names);

		Image[] images = null;
		// If no icon loaded at all, setItems receives null rather than an array of nulls.
		if (containsOneImage) {
			images = new Image[midletIcons.size()];
			midletIcons.copyInto(images);
		}

		setItems(names, images);
	}

	void setItems(String[] names, Image[] images) {
	}

	/**
	 * Index 0 is the left command; any other index is the right one.
	 */
	public void commandActivated(int index) {
		if (index == 0) {
			leftCommand();
		} else {
			rightCommand();
		}
	}

	/**
	 * The class needs a public no-argument constructor. In standalone mode with several shells, a
	 * failure calls show, which disposes the never-opened shell so that open skips its event loop.
	 */
	public void launch(String className) {
		try {
			MIDlet m = (MIDlet) Class.forName(className).newInstance();
			appManager.startMidlet(m);
		} catch (Exception e) {
			System.err.println("Exception while running " + className + "\n"
					+ e);
			e.printStackTrace();
			if (standAlone && !PlatformSupport.hasSingleShell()) {
				show();
			}
		}
	}

	/**
	 * No-op here; subclasses supply the real behavior.
	 */
	public void leftCommand() {
	}

	/* dummy - do nothing */
	public void rightCommand() {
	}
}
