package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.InstallProcess;
import com.ibm.ive.midp.ams.MidletCatalog;
import com.ibm.ive.midp.ams.MidletEntry;
import com.ibm.oti.lcdui.NativeAppManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The application manager, run as the MIDlet of its own suite. Started with UEI arguments after
 * its JAD, it carries them out; otherwise it shows the list of installed suites.
 */
public class AmsMidlet extends MIDlet {
	/**
	 * The list of installed suites, once shown
	 */
	public static MidletList fMidletList;

	/**
	 * The running application manager
	 */
	protected static AmsMidlet gAmsMidlet;

	/**
	 * Whether startApp has run, so that resuming starts nothing again
	 */
	protected boolean fStarted;

	public AmsMidlet() {
		gAmsMidlet = this;
	}

	protected void startApp() {
		if (fStarted)
			return;
		fStarted = true;
		// The program's arguments are the JAD, then those meant for this MIDlet.
		String[] arguments = NativeAppManager.arguments;
		if (arguments.length > 1) {
			String[] commands = new String[arguments.length - 1];
			System.arraycopy(arguments, 1, commands, 0, commands.length);
			new Thread(new UEIHandler(this, commands)).start();
		} else {
			Display display = Display.getDisplay(this);
			display.setCurrent(getMidletList(display));
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Returns the list of installed suites, created on first use.
	 */
	public static MidletList getMidletList(Display display) {
		if (fMidletList == null)
			fMidletList = new MidletList(display, gAmsMidlet);
		return fMidletList;
	}

	/**
	 * Installs the suite again from where it came from, a newer version without asking, and
	 * shows the progress; the list follows when it is done.
	 */
	public static void startUpdateProcess(MidletEntry entry, MidletCatalog catalog, Display display) {
		String url = entry.getJadURL() != null ? entry.getJadURL() : entry.getJarURL();
		ActionStatus status = new ActionStatus(getMidletList(display), display.getCurrent(), display);
		InstallProcess process = new InstallProcess(url, 18, status, catalog);
		status.showStatusPage(MidpMsg.getString("AmsMidlet.startUpdateProcess.message", url));
		new Thread(process).start();
	}
}
