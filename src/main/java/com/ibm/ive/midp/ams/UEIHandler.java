package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.ui.ActionStatus;
import com.ibm.ive.midp.ams.ui.AmsMidlet;
import com.ibm.ive.midp.ams.ui.MidletList;
import com.ibm.ive.midp.ext.OS;
import com.ibm.ive.midp.ext.ProgramLauncher;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.ViewImpl;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * This class holds methods which process the UEI specified arguments.
 */
public class UEIHandler implements Runnable {
	
	protected AmsMidlet fMidlet;
	
	protected String[] fCommands;

	protected static final String COMMAND_QUERY = "-Xquery";
	protected static final String COMMAND_JAM = "-Xjam";
	protected static final String COMMAND_DEBUG = "-Xdebug";
	protected static final String COMMAND_DEBUG_ARGS = "-Xrunjdwp";
	protected static final String COMMAND_VERSION = "-version";
	protected static final String COMMAND_DESCRIPTOR = "-Xdescriptor";
	protected static final String COMMAND_RDBG_INFO = "-Xrdbginfo";

	protected static final String JAM_INSTALL = "install";
	protected static final String JAM_FORCE = "force";
	protected static final String JAM_LIST = "list";
	protected static final String JAM_STORAGE_NAMES = "storageNames";
	protected static final String JAM_RUN = "run";
	protected static final String JAM_REMOVE = "remove";
	protected static final String JAM_TRANSIENT = "transient";

	protected static final String DEBUG_ADDRESS = "address";
	protected static final String DEBUG_TRANSPORT = "transport";
	protected static final String DEBUG_SERVER = "server";
	protected static final String DEBUG_SUSPEND = "suspend";

	protected static final String JAM_SHOWUI = "showUI";
	protected static final String JAM_AUTOTEST = "autotest";

	/**
	 * The value that marks a JAM flag as set to true.
	 */
	protected static final String JAM_CONSTANTS_TRUE = "true";

	
	public UEIHandler(AmsMidlet midlet, String[] arguments) {
		fMidlet = midlet;
		fCommands = arguments;
	}
	
	/* Processes the commands */
	public void run() {
		try {
			// give the commands a chance to be processed; stop at the first one that was handled
			for (int i = 0; i < fCommands.length; i++) {
				// Only the first argument that reports itself handled is acted on. Option-only
				// arguments such as -Xjam:force or -Xjam:showUI are not handled on their own: they
				// produce an unknown-command warning and the loop moves on.
				if (handleArgument(fCommands[i])) {
					break;
				}
			}
			
			// If the current displayable has not been set by our handlers, then shutdown the system.
			final Display d = Display.getDisplay(fMidlet);
			// Handlers that leave a displayable on screen, such as the MIDlet list, keep the
			// MIDlet alive. Otherwise the AMS exits once the arguments are processed.
			if (d.getCurrent() == null) {
				fMidlet.notifyDestroyed();
			}
		} catch (Throwable e) {
			// Something is really wrong. Display the error on the console.
			System.err.println(MidpMsg.getString("UEIHandler.run.error.throwable_caught")); //$NON-NLS-1$
			// After a throwable, the AMS exits unless a displayable is on screen.
			e.printStackTrace();
			if (Display.getDisplay(fMidlet).getCurrent() == null) {
				fMidlet.notifyDestroyed();
			}
			return;
		}
	}


	/* Processes one command. */
	protected boolean handleArgument(String arg) {
		if (arg.equals(COMMAND_VERSION)) {
			handleVersion();
			return true;
		} else if (arg.equals(COMMAND_QUERY)) {
			// process the query
			handleQuery();
			return true;
		} else if (arg.startsWith(COMMAND_DESCRIPTOR + ":")) { //$NON-NLS-1$
			// We need to extract the file after the ":"
			String descriptor = arg.substring(COMMAND_DESCRIPTOR.length()+1);
			handleDescriptorRequest(descriptor);
			return true;
		} else if (arg.startsWith(COMMAND_JAM + ":")) { //$NON-NLS-1$
			// We can only process specific JAM parameters
			String jamArg = arg.substring(COMMAND_JAM.length() + 1);
			return processJamRequest(jamArg);
		}
		// Returning false lets run() try the next argument.
		return false;
	}

	/** 
	 * This command prints out a version string to the console.
	 */
	protected void handleVersion() {
		System.out.println("IBM MIDP 2.0 Emulator; version: 2.1"); //$NON-NLS-1$
		System.out.println("Configuration: CLDC-1.02"); //$NON-NLS-1$
		System.out.println("Profile: MIDP-1.0, MIDP-2.0"); //$NON-NLS-1$
	}

	/* This method prints out the information required to compile against
	 * us at development time. */
	protected void handleQuery() {
		// substring(1) drops the leading '-', so the line reads "uei.arguments: Xjam, Xdebug,
		// Xrunjdwp, Xrdbginfo".
		System.out.println("uei.arguments: " + COMMAND_JAM.substring(1) +", " + COMMAND_DEBUG.substring(1) + ", " + COMMAND_DEBUG_ARGS.substring(1) + ", " + COMMAND_RDBG_INFO.substring(1)); //$NON-NLS-1$ //$NON-NLS-2$
		String deviceName = getDeviceName();
		System.out.println("device.list: " + deviceName); //$NON-NLS-1$
		System.out.println(deviceName + ".screen.width: " + NativeLcdUIImpl.WIDTH); //$NON-NLS-1$
		System.out.println(deviceName + ".screen.height: " + NativeLcdUIImpl.HEIGHT); //$NON-NLS-1$
		System.out.println(deviceName + ".screen.isTouch: " + (NativeLcdUIImpl.view.getStyle() == ViewImpl.VIEW_PDA)); //$NON-NLS-1$
	}

	/* This command is called when a program is launched with a descriptor file to
	 * run at the commandline. */
	protected void handleDescriptorRequest(String descriptor) {
		if (descriptor == null || descriptor.length() == 0) {
			error(MidpMsg.getString("UEIHandler.handleDescriptorRequest.missing_descriptor", COMMAND_DESCRIPTOR)); //$NON-NLS-1$
			return;
		}
		
		// The "file:" prefix turns the descriptor path into a URL. The install is always forced
		// and the MIDlet is removed again after the run.
		handleTransient("file:" + descriptor); //$NON-NLS-1$
	}

	/* Returns a string that explains our device to the world. */
	protected String getDeviceName() {
		if (OS.isPocketPC()) {
			return MidpMsg.getString("UEIHandler.getDeviceName.PocketPC"); //$NON-NLS-1$
		}
		if (OS.isSmartPhone()) {
			return MidpMsg.getString("UEIHandler.getDeviceName.Smartphone"); //$NON-NLS-1$
		}
		return MidpMsg.getString("UEIHandler.getDeviceName.Win32"); //$NON-NLS-1$
	}

	/* Checks the JAM command in more detail. There could be a suboption. */
	protected boolean processJamRequest(String jamArg) {
		// The two listing names must match exactly. The remaining subcommands use prefix matching,
		// so anything starting with "install", such as "install=url", takes the install path. The
		// order of the checks decides which prefix wins.
		if (jamArg.equals(JAM_STORAGE_NAMES) || jamArg.equals(JAM_LIST)) {
			// show the installed MIDLets and their respective storage name
			handleStorageNames();
			return true;
		}
		if (jamArg.startsWith(JAM_INSTALL)) {
			// We need to perform an install!
			performInstall(parseOutApplication(jamArg), isJamFlagTrue(JAM_FORCE));
			return true;
		}
		if (jamArg.startsWith(JAM_RUN)) {
			performRun(parseOutApplication(jamArg));
			return true;
		}
		if (jamArg.startsWith(JAM_REMOVE)) {
			performRemove(parseOutApplication(jamArg));
			return true;
		}
		if (jamArg.startsWith(JAM_AUTOTEST)) {
			handleAutotest(parseOutApplication(jamArg));
			return true;
		}
		if (jamArg.startsWith(JAM_TRANSIENT)) {
			handleTransient(parseOutApplication(jamArg));
			return true;
		}
		warning(MidpMsg.getString("UEIHandler.processJamRequest.unknown_command", jamArg)); //$NON-NLS-1$
		return false;
	}



	/** This returns the value of the parameter, if specified. 
	 * Otherwise, this returns <code>null</code>. */
	protected String parseOutApplication(String arg) {
		int equalsIndex = arg.indexOf('=');
		if (equalsIndex == -1) {
			return null;
		}
		return arg.substring(equalsIndex+1);
	}

	/* Installation request occured. If application is null, launch the AppManager
	 * so the user can make their intentions known. */
	protected MidletEntry performInstall(String url, boolean force) {
		// With no URL the list is shown for the user and null is returned, so no install takes
		// place.
		if (url == null) {
			showMidletList();
			return null;
		}
		String installString = MidpMsg.getString("UEIHandler.performInstall.installing", url); //$NON-NLS-1$

		MidpStatus status;
		// Decide if we should show the user an install page with the MIDletList.
		if (isJamFlagTrue(JAM_SHOWUI)) {
			// Retrieve the current display.
			final Display d = Display.getDisplay(fMidlet);
			MidletList list = showMidletList();
			status = new ActionStatus(list, list, d);
			Displayable statusPage = ((ActionStatus)status).showStatusPage(installString);
			// Polls every 100 ms until the status page is actually on screen. Interrupts are
			// ignored, so the loop only ends once isShown() is true.
			next : while (true) {
				if (statusPage.isShown()) {
					// We have waited for statusPage to be current after show status page is called.
					break next;
				}
				// Busy wait until the status page is shown.
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
			
			// Wait for the display's event queue to be flushed before returning.
			// Create a synchronous lock.
			final Object lock = new Object();
			// The lock is taken before callSerially so the callback's notifyAll cannot run before
			// this thread reaches wait(). The callback blocks on the same lock until wait()
			// releases it. Once this thread wakes, every display event queued ahead of the
			// callback has been processed.
			synchronized (lock) {
				d.callSerially(new Runnable(){
					public void run() {
						// This block waits for the poster to enter wait(), which releases the
						// lock.
						synchronized (lock) {
							// Notify the waiting thread that it is ok to continue.
							lock.notifyAll();
							}
					}
					});
				// This is the waiting thread.
				try {
					lock.wait();
				} catch (InterruptedException e) {
					// Ignore this
				}
			}
		} else {
			// Display the installation string
			System.out.println(installString);
			// Create the status.
			status = new TextBasedStatus(force);
		}

		// Perform the actual installation
		InstallProcess process = new InstallProcess(url, 17, status, getCatalog());
		MidletEntry midlet = process.performAction(17, url);
		return midlet;

	}

	/* Displays the MidletList and returns the usable object */
	protected MidletList showMidletList() {
		Display d = Display.getDisplay(fMidlet);
		MidletList list = AmsMidlet.getMidletList(d);
		d.setCurrent(list);
		return list;
	}

	/* Looks through the commands and returns <code>true</code> if the JAM command 
	 * has the desired flag set to True or if it is set to true with no value. */
	protected boolean isJamFlagTrue(String flag) {
		// A flag is true when it is present with no value or with exactly "true". Values such as
		// "TRUE" or "yes" count as false.
		String option = getJamOptionArgument(flag);
		if (option == null) {
			return false;
		}
		// We need to figure out what it comes out to be!
		if (option.equals("")) {
			return true;
		}
		if (option.equals(JAM_CONSTANTS_TRUE)) {
			return true;
		}
		return false;
	}

	/* Checks to see if an argument is declared. */
	protected boolean hasArgument(String argument) {
		for (int i = 0; i < fCommands.length; i++) {
			String string = fCommands[i];
			if (string.equals(argument)) {
				return true;
			}
		}
		return false;
	}
	
	
	protected String[] findArgumentsThatStartWith(String startsWith) {
		Vector list = new Vector();

		// Arguments are returned in command-line order.
		for (int i = 0; i < fCommands.length; i++) {
			String string = fCommands[i];
			if (string.startsWith(startsWith)) {
				list.addElement(string);
			}
		}
		
		// this will convert our Vector to a String array.
		String[] returnValue = new String[list.size()];
		list.copyInto(returnValue);
		return returnValue;
	}
	
	/* Retrieves the command and returns the associated argument, such
	 * as -Xjam:debug, -Xjam:debug=true. This returns "" if the value exists 
	 * with no assigned value. This returns null if the argument is not
	 * declared.
	 */
	protected String getJamOptionArgument(String flag) {
		// Only the first matching argument counts. For example, with flag "force", "-Xjam:force"
		// yields "" and "-Xjam:force=true" yields "true".
		String flagArgument = COMMAND_JAM + ':' + flag;
		for (int i = 0; i < fCommands.length; i++) {
			String string = fCommands[i];
			if (string.equals(flagArgument)) {
				return ""; //$NON-NLS-1$
			}
			if (string.startsWith(flagArgument + '=')) {
				return string.substring(string.indexOf('=') + 1);
			}
		}
		return null;
	}


	/* Handles the "run" option. */
	protected boolean performRun(String app) {
		if (app == null) {
			showMidletList();
			return true;
		}
		MidletEntry entry = findMidlet(app);
		if (entry != null) {
			return launchMidlet(entry);
		}
		return false;
	}

	/* Handles the "remove" option. */
	protected boolean performRemove(String app) {
		if (app == null) {
			showMidletList();
			return true;
		}
		MidletEntry entry = findMidlet(app);
		if (entry != null) {
			// do an uninstall
			try {
				getCatalog().uninstallMidlet(entry);
				return true;
			} catch (AmsException e) {
				// We could not uninstall the application!
				error(MidpMsg.getString("UEIHandler.performRemove.error.uninstall_failed", e.getMessage())); //$NON-NLS-1$
				return false;
			}
		}
		return false;
	}

	/**
	 *  This controls using a URL or descriptor file and running it.
	 */
	protected boolean handleTransient(String app) {
		// We need to see if an app was specified.
		if (app == null) {
			error(MidpMsg.getString("UEIHandler.handleTransient.error.missing_url")); //$NON-NLS-1$
			return false;
		}

		// We need to perform the install and then run it.
		MidletEntry entry = performInstall(app, true);

		// If the install failed, we cannot run it.
		if (entry == null) {
			return false;
		}

		// Attempt to run the application.
		boolean returnValue = true;
		if (!launchMidlet(entry)) {
			returnValue = false;
		}
		// Remove the midlet from the catalog again
		try {
			getCatalog().uninstallMidlet(entry);
		} catch (AmsException e) {
			error(MidpMsg.getString("UEIHandler.handleTransient.error.midlet_failed_to_uninstall")); //$NON-NLS-1$
			return false;
		}

		return returnValue;
	}

	/* Tries to launch the MidletEntry */
	protected boolean launchMidlet(MidletEntry entry) {
		LaunchConfiguration config = new LaunchConfiguration();
		ProgramLauncher launch = new ProgramLauncher();
		
		String debugArgs = getDebugArguments();
		// A return code of 0 from launchProgram counts as a failed launch, and any other value
		// counts as success.
		int rc = launch.launchProgram(config.getProgramName(), config.getProgramArguments(entry, debugArgs), true);
		if (rc == 0) {
			return false;
		}
		return true;
	}
	
	/* Returns the command line arguments that should be passed to the java command-line debugger */
	protected String getDebugArguments() {
		// check to see if we are in debug mode.
		if (!hasArgument(COMMAND_DEBUG)) {
			// Debug flag was unspecified, so don't bother to display a warning.
			return ""; //$NON-NLS-1$
		}
		// yes we are in debug mode. See if we need to attach a debugger.
		String[] debugArgs = findArgumentsThatStartWith(COMMAND_DEBUG_ARGS);
		Hashtable args = parseDebugArgs(debugArgs);
		// Only the address, server and suspend options are passed on.
		String address = (String)args.get(DEBUG_ADDRESS);
		// Without a usable address no debug arguments are produced at all, even though -Xdebug was
		// given.
		if (address == null || address.length() == 0) {
			// Missing Xrunjdwp argument.
			warning(MidpMsg.getString("UEIHandler.getDebugArguments.missing_Xrunjdwp_arg")); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		} else {
			// use the parameters.
			String host;
			String portString;
			// "8000" becomes host localhost with port 8000, and "host:8000" splits at the first
			// colon. The port is rebuilt from the parsed int, so "08000" is passed on as 8000.
			int colonIndex = address.indexOf(':');
			if (colonIndex == -1) {
				// tag on localhost
				host = "localhost"; //$NON-NLS-1$
				portString = address;
			} else {
				host = address.substring(0, colonIndex);
				portString = address.substring(colonIndex+1);
			}
			int port;
			try {
				port = Integer.parseInt(portString);
			} catch (NumberFormatException e) {
				warning(MidpMsg.getString("UEIHandler.getDebugArguments.invalid_Xrunjdwp_address_format")); //$NON-NLS-1$
				return ""; //$NON-NLS-1$
			}
			String returnValue = "-debug:address=" + host + ":" + port; //$NON-NLS-1$ //$NON-NLS-2$
			// see if there is a "server" address
			String serverArg = (String)args.get(DEBUG_SERVER);
			// Only the exact value "y" turns on server or suspend. Any other value leaves the
			// option out.
			if (serverArg != null && serverArg.equals("y")) { //$NON-NLS-1$
				returnValue += ",server=y"; //$NON-NLS-1$
			}
			
			String suspendArg = (String)args.get(DEBUG_SUSPEND);
			if (suspendArg != null && suspendArg.equals("y")) { //$NON-NLS-1$
				returnValue += ",suspend=y"; //$NON-NLS-1$
			}
			
			// For supporting RDBG, we need some extra parameters thrown onto the command line.

			// Note: we are not properly parsing the HashTable format
			// of the comma separated value name=value pairs from the
			// hashtable.  We are simply passing this on as is.
			String[] rdbgArgs = findArgumentsThatStartWith(COMMAND_RDBG_INFO+":"); //$NON-NLS-1$
			if (rdbgArgs.length > 0) {
				// transfer the arguments from rdbg directly to the commandline.
				for (int i = 0; i < rdbgArgs.length; i++) {
					returnValue += ' ' + rdbgArgs[i];
				}
			}

			return returnValue;
		}
	}
	/* Extracts the name/value pairs */
	protected Hashtable parseDebugOptions(String arg) {
		Hashtable table = new Hashtable();
		// Splits at commas and keeps the first value for each key. Segments without '=', with an
		// empty key or value, or with a repeated key are warned about and skipped. For example,
		// "transport=dt_socket,address=8000" gives two entries. A trailing comma ends the loop
		// without an extra segment.
		while (arg.length() > 0) {
			String keyValue;
			// We need to look for a comma
			int commaIndex = arg.indexOf(',');
			if (commaIndex == -1) {
				keyValue = arg;
				arg = ""; //$NON-NLS-1$
			} else {
				keyValue = arg.substring(0, commaIndex);
				arg = arg.substring(commaIndex + 1);
			}
			//	  <keyValueRest ::== <keyValuePair> <keyValueRest>|<empty>
			//	  <keyValuePair> ::==<key>=<value>
			//	  <key> ::==<char> { <key> }|<empty>
			//	  <value> ::==<char> { <value> }|<empty>

			// keyValue will hold the name=value string
			int equalsIndex = keyValue.indexOf('=');
			if (equalsIndex == -1) {
				// missing the "equals" sign
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.missing_value", keyValue)); //$NON-NLS-1$
				continue;
			}

			// Get the key
			String key = keyValue.substring(0, equalsIndex);
			if (key.length() == 0) {
				// The key portion is missing.
				// Probable cause: "=value"
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.missing_name", keyValue)); //$NON-NLS-1$
				continue;
			}
			if (table.get(key) != null) {
				// We cannot define the same key twice.
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.key_already_defined", new String[] { keyValue, key }));					 //$NON-NLS-1$
				continue;
			}
			
			// Get the value
			String value = keyValue.substring(equalsIndex+1, keyValue.length());
			if (value.length() == 0) {
				// The value portion is missing.
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.empty_value", keyValue)); //$NON-NLS-1$
				continue;
			}						
			table.put(key, value);
		}
		return table;
	}

	/* Tries to interpet the "-Xrunjdwp:key=value,key=value..." */
	protected Hashtable parseDebugArgs(String[] args) {
		String keyValue;
		if (args.length == 0) {
			return new Hashtable();
		}
		// Only the first -Xrunjdwp argument is used, and any others only trigger warnings.
		if (args.length > 1) {
			// We have arguments that don't matter.
			for (int i = 1; i < args.length; i++) {
				warning(MidpMsg.getString("UEIHandler.parseDebugArgs.error.extra_argument", args[i])); //$NON-NLS-1$
			}
		}
		// Use only the first argument
		keyValue = args[0].substring(COMMAND_DEBUG_ARGS.length()+1);
		return parseDebugOptions(keyValue);
	}

	/*
	 * Prints out a warning string to the console, with respect to internationalization. */
	protected void warning(String warning) {
		System.err.println(MidpMsg.getString("UEIHandler.warning.warning", warning)); //$NON-NLS-1$
	}

	/* Displays an error on the console */
	protected void error(String error) {
		System.err.println(MidpMsg.getString("UEIHandler.error.error", error)); //$NON-NLS-1$
	}
	
	/* Retrieve the specified MIDlet based on either index or name */
	protected MidletEntry findMidlet(String app) {
		MidletCatalog catalog = getCatalog();
		
		try {
			// A numeric argument is taken as a 1-based catalog position, so "2" returns
			// getMidlet(1). Because the number is tried first, a storage name made only of digits
			// can never be matched by name.
			int midletNum = Integer.parseInt(app);
			// Zero and negative positions are rejected, as are positions above the current count.
			if (midletNum <= 0) {
				error(MidpMsg.getString("UEIHandler.findMidlet.error.negative_midlet_number")); //$NON-NLS-1$
				return null;
			}
			if (midletNum > catalog.getMidletCount()) {
				String[] params = { Integer.toString(midletNum), Integer.toString(catalog.getMidletCount()) };
				String error = MidpMsg.getString("UEIHandler.findMidlet.error.midlet_number_out_of_range", params); //$NON-NLS-1$
				error(error);
				return null;
			}
			return catalog.getMidlet(midletNum-1);
		} catch (NumberFormatException e) {
			// We need to loop through the catalog to find the name
			for (int i = 0; i < catalog.getMidletCount(); i++) {
				MidletEntry entry = catalog.getMidlet(i);
				String storageName = getStorageName(entry);
				if (storageName.equals(app)) {
					return entry;
				}
			}
			error(MidpMsg.getString("UEIHandler.findMidlet.error.storage_name_not_found", app)); //$NON-NLS-1$
			return null;
		}
	} 

	/*
	 * Runs the automated tests for the given URL.
	 */
	protected void handleAutotest(String url) {
		if (url == null) {
			error(MidpMsg.getString("UEIHandler.handleAutotest.error.missing_url")); //$NON-NLS-1$
			return;
		}

		Autotester tester = new Autotester(getCatalog(), new LaunchConfiguration(), getDebugArguments());
		tester.runTests(url);
	}

	/* Shows the entries in the AMS */
	protected void handleStorageNames() {
		MidletCatalog catalog = getCatalog();
		for (int i = 0; i < catalog.getMidletCount(); i++) {
			MidletEntry entry = catalog.getMidlet(i);
			System.out.println(getStorageName(entry));
		}
	}
	
	/* Returns a storage name. */
	protected String getStorageName(MidletEntry entry) {
		// For example, name "Game" and vendor "Acme" give "Game_Acme", which is the form
		// -Xjam:run= and -Xjam:remove= match against.
		return entry.getName() + '_' + entry.getVendor();
	}

	/* Returns the catalog object */
	protected MidletCatalog getCatalog() {
		return MidletCatalog.getDefault();
	}
	
	/**
	 * The TextBasedStatus class shows the results or failure of an installation to the STDOUT.
	 */
	class TextBasedStatus implements MidpStatus {
		protected boolean fForce;
		protected MidletEntry fInstalledMidlet;
		
		public TextBasedStatus(boolean force) {
			fForce = force;
		}
		
		public MidletEntry getInstalledMidlet() {
			return fInstalledMidlet;
		}

		public void installFailed(AmsException reason) {
			error(MidpMsg.getString("UEIHandler.installFailed.failed",reason.getMessage())); //$NON-NLS-1$
		}

		public void installSucceded(MidletEntry newMidlet, boolean updated) {
			System.out.println(MidpMsg.getString("UEIHandler.installSucceded.success")); //$NON-NLS-1$
			fInstalledMidlet = newMidlet;
		}

		public boolean isCancelled() {
			return false;
		}

		public boolean canShowUI() {
			return false;
		}

		public void postActiveTask(int taskID) {
		}

		public void postBytesDownloaded(int bytes, int totalSize) {
			// A count of 0 starts a fresh "downloading" line, and each later report adds a single
			// dot.
			if (bytes == 0) {
				System.out.println();
				System.out.print(MidpMsg.getString("UEIHandler.postBytesDownloaded.downloading")); //$NON-NLS-1$
			} else {
				System.out.print("."); //$NON-NLS-1$
			}
		}

		public boolean promptForAnswer(MidletEntry entry, int question) {
			switch (question) {
				// This one question is answered yes whatever the force setting. All other
				// questions follow the force flag.
				case 268435456:
				{return true;	// Always answer yes to this question.
				}
				default: {
					if (fForce) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
		
		/**
		 * No credentials can be entered in text mode, so an error is printed and null is returned.
		 */
		public String[] promptForUserAndPassword(String realm) {
			error(MidpMsg.getString("UEIHandler.promptForUserAndPassword.username_password_required")); //$NON-NLS-1$
			return null;
		}
	}
}
