package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.AmsException;
import com.ibm.ive.midp.ams.Autotester;
import com.ibm.ive.midp.ams.InstallProcess;
import com.ibm.ive.midp.ams.LaunchConfiguration;
import com.ibm.ive.midp.ams.MidletCatalog;
import com.ibm.ive.midp.ams.MidletEntry;
import com.ibm.ive.midp.ams.MidpStatus;
import com.ibm.ive.midp.ext.OS;
import com.ibm.ive.midp.ext.ProgramLauncher;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.ViewImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Process UEI arguments.
 */
class UEIHandler implements Runnable {

	protected AmsMidlet	fMidlet;
	protected String [] fCommands;

	protected final static String
					COMMAND_QUERY = "-Xquery", // system query command
					COMMAND_JAM = "-Xjam", // jam operation request
					COMMAND_DEBUG = "-Xdebug", // debugging request
					COMMAND_DEBUG_ARGS = "-Xrunjdwp", // debugging args
					COMMAND_VERSION = "-version", // show version
					COMMAND_DESCRIPTOR = "-Xdescriptor", // install command
					COMMAND_RDBG_INFO = "-Xrdbginfo"; // rdbg info command
	
	// JAM command operations
	protected final static String
					JAM_INSTALL = "install",
					JAM_FORCE = "force", // force an overwrite or install
					JAM_LIST = "list", // list midlets
					JAM_STORAGE_NAMES = "storageNames", // list midlets
					JAM_RUN = "run", // run (launch) a midlet
					JAM_REMOVE = "remove", // remove (uninstall) a midlet
					JAM_TRANSIENT = "transient"; // install, run then remove a midlet

	protected static final String	DEBUG_ADDRESS = "address",
						DEBUG_TRANSPORT = "transport",
						DEBUG_SERVER = "server",
						DEBUG_SUSPEND = "suspend";

	// JAM options
	protected final static String 
					JAM_SHOWUI = "showUI",
					JAM_AUTOTEST = "autotest";
					
	protected final static String
					JAM_CONSTANTS_TRUE = "true";

	/**
	 * Constructor.
	 */
	public UEIHandler(AmsMidlet midlet, String[] args) {
		fMidlet = midlet;
		fCommands = args;
	}

	/**
	 * Process UEI arguments. Processing stops at the first argument that has been fully handled.
	 */
	public void run() {
		try {
			// Stops at the first argument that reports it was fully handled. Debug arguments,
			// unknown JAM options and unrecognized arguments return false, so the arguments after
			// them are still processed.
			for (int j = 0; j < fCommands.length; j++ ) {
				if (handleArgument(fCommands[j])) {
					break;
				}
			}

			if (AmsMidlet.fMidletList != null)
				AmsMidlet.fMidletList.rebuildPage();
		}
		catch (Throwable e) {
			System.err.println(MidpMsg.getString("UEIHandler.run.error.throwable_caught"));
			e.printStackTrace();
		}

		final Display display = Display.getDisplay(fMidlet);
		// if we didn't display a UI, we should exit without the user noticing, but still
		// launch other midlets. A screen set above is current once its queued setCurrent
		// has run, so this looks after it, also after a failed command.
		display.callSerially(new Runnable() {
			public void run() {
				if (display.getCurrent() == null)
					fMidlet.notifyDestroyed();
			}
		});
	}

	
	/**
	 * @param arg the argument to handle
	 * @return <code>true</code> when no further arguments should be processed.
	 */
	protected boolean handleArgument(String arg) {
		if (arg.equals(COMMAND_VERSION)) {
			handleVersion();
			return true;
		} else if (arg.equals(COMMAND_QUERY)) {
			handleQuery();
			return true;
		} else if (arg.startsWith(COMMAND_DESCRIPTOR + ":")) { // install a midlet
			handleDescriptorRequest(arg.substring(COMMAND_DESCRIPTOR.length() + 1));
			return true;
		} else if (arg.startsWith(COMMAND_JAM + ":")) { // process a JAM request
			return processJamRequest(arg.substring(COMMAND_JAM.length() + 1));
		} else if (!arg.startsWith(COMMAND_DEBUG) && !arg.startsWith(COMMAND_DEBUG_ARGS) && !arg.startsWith(COMMAND_RDBG_INFO + ":")) {
			error(
				MidpMsg.getString("UEIHandler.handleArgument.unrecognizedArg")
					+ ": "
					+ arg);
			return false;
		}

		return false;
	}

	/**
	 * Reads the stream to its end into an exactly sized array. available() may report 0, so the
	 * buffer then starts at 1024 bytes.
	 */
	static byte[] getByteArray(InputStream in) throws java.io.IOException {
		int len = in.available();
		if (len == 0) len = 1024;
		byte[] temp = new byte[len];
		int read = 0;
		int total = 0;
		while ((read = in.read(temp, total, temp.length - total)) != -1) {
			total += read;
			// Grows the buffer as soon as it fills, so the next read never asks for zero bytes. A
			// zero-length read returns 0 rather than -1 and would loop forever. Example: 1024
			// bytes read grows the buffer to 2048 before the next read.
			if (total == temp.length) {
				byte[] temp2 = new byte[temp.length << 1];
				System.arraycopy(temp, 0, temp2, 0, total);
				temp = temp2;
			}
		}
		byte[] result = new byte[total];
		System.arraycopy(temp, 0, result, 0, result.length);
		return result;
	}
	
	/**
	 * Display version information.
	 */
	protected void handleVersion() {
		System.out.println("IBM MIDP 2.0 Emulator; version: 2.2");
		System.out.println("Configuration: CLDC-1.1");
		System.out.println("Profile: MIDP-1.0, MIDP-2.0");
		// The build version resource is optional. If it is missing, or a read error occurs, the
		// build line is not printed.
		InputStream in = getClass().getResourceAsStream("/build_version.txt");
		if (in != null) {
			try {
				byte[] b = getByteArray(in);
				String date = new String(b);
				System.out.println("Build date: " + date);
			} catch (java.io.IOException e) {
			} finally {
				try { in.close(); } catch (java.io.IOException e) {}
			}
		}
	}

	/**
	 * Handle a query request.
	 */
	protected void handleQuery() {
		System.out.println("uei.arguments: Xjam, Xdebug, Xrunjdwp, Xrdbginfo");
		String deviceName = getDeviceName();
		System.out.println("device.list: " + deviceName);
		System.out.println(deviceName + ".screen.width: " + NativeLcdUIImpl.WIDTH);
		System.out.println(deviceName + ".screen.height: " + NativeLcdUIImpl.HEIGHT);
		System.out.println(deviceName + ".screen.isTouch: " + (NativeLcdUIImpl.view.getStyle() == ViewImpl.VIEW_PDA));
	}

	/**
	 * Handle a descriptor request.
	 */
	protected void handleDescriptorRequest(String s) {
		if (s == null || s.length() == 0) {
			error(
				MidpMsg.getString(
					"UEIHandler.handleDescriptorRequest.missing_descriptor",
					COMMAND_DESCRIPTOR));
		}
		else {
			// A descriptor request is a transient install, run and uninstall of the given path,
			// prefixed with "file:".
			handleTransient("file:" + s);
		}
	}
	
	/**
	 * Get the name of the device.
	 * @return The device name.
	 */
	protected String getDeviceName() {
		if (OS.isPocketPC())
			return MidpMsg.getString("UEIHandler.getDeviceName.PocketPC");
		else if (OS.isSmartPhone())
			return MidpMsg.getString("UEIHandler.getDeviceName.Smartphone");
		else
			return MidpMsg.getString("UEIHandler.getDeviceName.Win32");
	}

	/**
	 * Handle a JAM request.
	 * 
	 *  Command is one of:
	 *   - "list" or "storageNames"
	 *   - "install" [ =<jad URL> ]
	 *   - "remove[=<suite name>]"
	 *   - "run[=[<suite names]"
	 *   - "transient[=jad style arg]"
	 *   - "autotest=jad style arg"
	 * 
	 * @param command the command to execute
	 */
	protected boolean processJamRequest(String command) {
		// Install, run, remove, autotest and transient are matched by prefix, so "run=2" and "run"
		// both reach performRun. List and storageNames must match exactly.
		if (command.equals(JAM_STORAGE_NAMES) || command.equals(JAM_LIST)) {
			handleStorageNames();
			return true;
		}
		else if (command.startsWith(JAM_INSTALL)) {
			performInstall(parseOutApplication(command));
			return true;
		}
		else if (command.startsWith(JAM_RUN)) {
			performRun(parseOutApplication(command));
			return true;
		}
		else if (command.startsWith(JAM_REMOVE)) {
			performRemove(parseOutApplication(command));
			return true;
		}
		else if (command.startsWith(JAM_AUTOTEST)) {
			handleAutotest(parseOutApplication(command));
			return true;
		}
		else if (command.startsWith(JAM_TRANSIENT)) {
			handleTransient(parseOutApplication(command));
			return true;
		}
		else {
			// Option flags such as showUI or force also end up here, because they match no
			// command. They still take effect because isJamFlagTrue scans every argument.
			warning(MidpMsg.getString("UEIHandler.processJamRequest.unknown_command", command));			
			return false;
		}
	}

	/**
	 * Get the jad name from the different overloads of JAM commands.
	 * @param parameter The parameter to parse.
	 * @return Returns the application description or <code>null</code> if none is specified.
	 */
	protected String parseOutApplication(String parameter) {
		int index = parameter.indexOf('=');
		
		if (index == -1)
			return null;

		// Everything after the first '=' is the value, so "run=" yields "" rather than null.
		return parameter.substring(index + 1);
	}

	/**
	 * Run the install process.
	 */
	protected MidletEntry performInstall(String url) {
		// "install" with no '=' shows the list and installs nothing, so handleTransient sees null
		// and stops.
		if (url == null) { // -Xjam:install with no arguments
			showMidletList();
			return null;
		}
		
		MidpStatus status;
		
		String title = MidpMsg.getString("UEIHandler.performInstall.installing", url);

		if (isJamFlagTrue(JAM_SHOWUI)) {
			// install with the same UI as the normal AMS install
			Display display = Display.getDisplay(fMidlet);
			MidletList midletList = showMidletList();
			ActionStatus actionStatus = new ActionStatus(midletList, midletList, display);
			Displayable displayable = actionStatus.showStatusPage(title);
			// Polls every 100 ms until the status page is shown, then waits for one serial
			// callback so that the page has been activated before the install begins.
			while (true) {
				if (displayable.isShown()) {
					// wait a little for the current display to be activated.  A callSerially in AmsMidlet should
					// have timed it to be at least activated, but then the midlet is immediately switched out 
					// for the current window.
					final Object lock = new Object();
					// The lock is taken before callSerially, so the runnable's notifyAll blocks
					// until wait() releases the lock. The notification therefore cannot arrive
					// before the wait starts.
					synchronized(lock) {
						display.callSerially(new Runnable() {
							public void run() {
								synchronized (lock) {
									lock.notifyAll();
								}
							}});
						try { lock.wait(); } catch (InterruptedException e) {}
						break;
					}
				}
				try { Thread.sleep(100); } catch (InterruptedException e) { }
			}
			status = actionStatus;
		} else {
			// status lines will be echoed to console
			System.out.println(title);
			// Without showUI, progress goes to the console. The force flag decides how install
			// questions are answered.
			status = new TextBasedStatus(isJamFlagTrue(JAM_FORCE));
		}

		InstallProcess process = new InstallProcess(url, 17, status, getCatalog());
		return process.performAction(17, url);
	}

	/**
	 * Show the midlet list.
	 * @return The MidletList that has been created and shown
	 */
	protected MidletList showMidletList() {
		Display display = Display.getDisplay(fMidlet);
		MidletList list = AmsMidlet.getMidletList(display);
		display.setCurrent(list);
		return list;
	}

	/**
	 * Check if the value of the given parameter is considered a true value.
	 * @return Return <code>true</code> if the value is considered true or <code>false</code> otherwise.
	 */
	protected boolean isJamFlagTrue(String key) {
		String value = getJamOptionArgument(key);

		if (value == null) // not true if not present
			return false;
		
		// just the argument name means true
		if (value.equals(""))
			return true;
		
		// otherwise set only if true
		if (value.equals(JAM_CONSTANTS_TRUE))
			return true;
		
		return false;
	}

	/**
	 *  Check if the given argument is present.
	 */
	protected boolean hasArgument(String s) {
		for (int i = 0; i < fCommands.length; i++) {
			if (fCommands[i].equals(s))
				return true;
		}
		return false;
	}
	
	/**
	 * Return all arguments that start with the given string.
	 * @param prefix The prefix to use.
	 * @return Return an array that contains all arguments that start with the given prefix.
	 */
	protected String[] findArgumentsThatStartWith(String prefix) {
		FastVector matches = new FastVector();
		
		for (int i = 0; i < fCommands.length; i++) {
			String argument = fCommands[i];
			if (argument.startsWith(prefix))
				matches.addElement(argument);
		}
		
		String[] result = new String[matches.size()];
		matches.copyInto(result);
		return result;
	}
	
	/**
	 * Get the value of the named option.  Whether or not a particular option is set even if it
	 * doesn't have an explicit value is given by this method.  This method can also be used
	 * to get the value of an option other than the standard <code>true</code> or <code>false</code>.
	 * @return Return the argument(s) of the specified JAM flag or the empty string if it is present
	 * but does not have a value. Return <code>null</code> if the flag is not present at all on the commands line.
	 */
	protected String getJamOptionArgument(String key) {
		// The first argument matching this key wins. An exact match gives "" and "key=value" gives
		// the value.
		String flag = COMMAND_JAM + ":" + key;
		for (int i = 0; i < fCommands.length; i++) {
			String arg = fCommands[i];
			if (arg.equals(flag))
				return ""; // in this case, the flag is set but has no value
			if (arg.startsWith(flag + '='))
				return arg.substring(arg.indexOf('=') + 1); // in this case, the flag has a value
		}
		
		return null; // flag wasn't present
	}

	/**
	 * Run a midlet(s) by name, number or if <code>null</code> show a menu.
	 * @return <code>true</code> when midlet launched successfully or when showing the menu.
	 * <code>false</code> when the midlet failed to run or to be found.
	 */
	protected boolean performRun(String midletSpecifiers) {
		// An empty string is not null, so "run=" goes on to findMidlet instead of showing the
		// list.
		if (midletSpecifiers == null) { // -Xjam:run with no arguments
			showMidletList();
			return true;
		}
		else {
			MidletEntry toLaunch = findMidlet(midletSpecifiers);
			if (toLaunch != null)
				return launchMidlet(toLaunch);
			return false;
		}
	}

	/**
	 * Run uninstall.
	 * @return <code>true</code> when the midlet was removed or when showing the menu.
	 */
	protected boolean performRemove(String midletSpecifiers) {
		if (midletSpecifiers == null) { // -Xjam:remove with no arguments
			showMidletList();
			return true;
		}
		MidletEntry toLaunch = findMidlet(midletSpecifiers);
		if (toLaunch != null) {
			try {
				getCatalog().uninstallMidlet(toLaunch);
				return true;
			}
			catch (AmsException e) {
				error(MidpMsg.getString("UEIHandler.performRemove.error.uninstall_failed", e.getMessage()));
				return false;
			}
		}
		return false;
	}

	/**
	 * Install a midlet, launch it and then remove it again.
	 */
	protected boolean handleTransient(String path) {
		if (path == null) {
			error(MidpMsg.getString("UEIHandler.handleTransient.error.missing_url"));
			return false;
		}
		
		MidletEntry entry = performInstall(path);
		if (entry == null) // null if it failed
			return false;

		boolean returnCode = true;
		// The suite is uninstalled even when the launch fails. A failed uninstall returns false
		// whatever the launch result was.
		if (!launchMidlet(entry)) {
			returnCode = false;
		}
		
		try {
			getCatalog().uninstallMidlet(entry);
		} catch (AmsException e) {
			error(MidpMsg.getString("UEIHandler.handleTransient.error.midlet_failed_to_uninstall"));
			return false;
		}
		return returnCode;
	}

	/**
	 * Launch a midlet using the command line debug arguments.
	 * @param entry the midlet to launch.
	 * @return Whether or not the launch succeeded.
	 */
	protected boolean launchMidlet(MidletEntry entry) {
		LaunchConfiguration config = new LaunchConfiguration();
		// set up a midlet with a debugger
		ProgramLauncher launcher = new ProgramLauncher();
		String debugArgs = getDebugArguments();
		// A non-zero result from launchProgram is treated as a successful launch.
		if (launcher.launchProgram(config.getProgramName(), config.getProgramArguments(entry, debugArgs), true) != 0)
			return true;

		return false;
	}
	
	/**
	 * Get the debug arguments to be put on a command line.
	 * @return The arguments to add to the command or the empty string if none.
	 */
	protected String getDebugArguments() {
		// Debug options are used only when the exact argument -Xdebug is present. A -Xrunjdwp
		// argument alone has no effect.
		if (!hasArgument(COMMAND_DEBUG))
			return "";

		String[] matches = findArgumentsThatStartWith(COMMAND_DEBUG_ARGS);
		Hashtable table = parseDebugArgs(matches);
		
		String codedAddress = (String)table.get(DEBUG_ADDRESS);
		if (codedAddress == null || codedAddress.length() == 0) {
			warning(MidpMsg.getString("UEIHandler.getDebugArguments.missing_Xrunjdwp_arg"));
			return "";
		}
		String address = "localhost";
		// The address is either "port" or "host:port" and is split at the first colon. Example:
		// "8000" gives "localhost:8000", and "dbg:8000" gives host "dbg" and port 8000.
		int colonIndex = codedAddress.indexOf(':');
		String portString = null;
		if (colonIndex == -1) {
			portString = codedAddress;
			// address stays at localhost
		}
		else {
			address = codedAddress.substring(0, colonIndex);
			portString = codedAddress.substring(colonIndex + 1);
		}
		
		int port = 0;
		try {
			// The port is parsed as an int, so "08000" is emitted as 8000.
			port = Integer.parseInt(portString);
		}
		catch (NumberFormatException e) {
			warning(MidpMsg.getString("UEIHandler.getDebugArguments.invalid_Xrunjdwp_address_format"));
			return "";
		}

		// Of the JDWP options only address, server=y and suspend=y are carried over. Example:
		// address=dbg:8000,server=y,suspend=n gives "-debug:address=dbg:8000,server=y".
		String debugArgs = "-debug:address="+address+":"+port;
		
		String server = (String)table.get(DEBUG_SERVER);
		String suspend = (String)table.get(DEBUG_SUSPEND);
		
		if (server != null && server.equals("y")) {
			debugArgs += ",server=y";
		}
		
		if (suspend != null && suspend.equals("y")) {
			debugArgs += ",suspend=y";
		}
		
		// add the rdbg options
		String[] rdbgInfo = findArgumentsThatStartWith(COMMAND_RDBG_INFO + ":");
		if (rdbgInfo.length > 0) {
			for (int i = 0; i < rdbgInfo.length; i++) {
				debugArgs += ' ' + rdbgInfo[i];
			}
		}
		
		return debugArgs;
	}
	
	/**
	 * Parse the jdwp debug options.
	 * @param options The options as per the JDWP.
	 */
	protected Hashtable parseDebugOptions(String options) {
		Hashtable table = new Hashtable();
		
		// Splits on commas and skips, with a warning, any entry that has no '=', an empty name, a
		// name already seen or an empty value. The first definition of a name wins. Only the first
		// '=' splits, so a value may itself contain '='.
		while (options.length() > 0) {
			int commaIndex = options.indexOf(',');
			String subCommand;
			if (commaIndex == -1) {
				subCommand = options;
				options = "";
			} else {
				subCommand = options.substring(0, commaIndex);
				options = options.substring(commaIndex + 1);
			}

			int equalsIndex = subCommand.indexOf('=');
			if (equalsIndex == -1) {
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.missing_value", subCommand));
				continue;
			}
			String name = subCommand.substring(0, equalsIndex);
			if (name.length() == 0) {
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.missing_name", subCommand));
				continue;
			}
			if (table.get(name) != null) {
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.key_already_defined", new String[] { subCommand, name }));
				continue;
			}
			String value = subCommand.substring(equalsIndex + 1, subCommand.length());
			if (value.length() == 0) {
				warning(MidpMsg.getString("UEIHandler.parseDebugOptions.error.empty_value", subCommand));
				continue;
			}
			table.put(name, value);
		}
		return table;
	}
	
	/**
	 * @return Parse the arguments as a hashtable, empty if there are no command args.
	 */
	protected Hashtable parseDebugArgs(String[] options) {
		// Only the first -Xrunjdwp argument is parsed. Later ones just produce a warning.
		if (options.length == 0) { // no command args found
			return new Hashtable();
		}
		
		// warn if there are extra args
		if (options.length > 1) {
			for (int i = 1; i < options.length; i++)
				warning(MidpMsg.getString("UEIHandler.parseDebugArgs.error.extra_argument", options[i]));
		}
		
		// build up the parameters
		String argument = options[0];
		// Drops "-Xrunjdwp" and the single separator after it. Example: "-Xrunjdwp:address=8000"
		// gives "address=8000".
		if (argument.length() <= COMMAND_DEBUG_ARGS.length())
			return new Hashtable();
		return parseDebugOptions(argument.substring(COMMAND_DEBUG_ARGS.length() + 1));
	}
	
	/**
	 * Warn a user about a command parsing error.
	 */
	protected void warning(String s) {
		System.err.println(MidpMsg.getString("UEIHandler.warning.warning", s));
	}

	/**
	 * Report an error to the user.
	 */
	protected void error(String s) {
		System.err.println(MidpMsg.getString("UEIHandler.error.error", s));
	}

	/**
	 * Find a midlet by number or storage name.
	 * @returns Either the midlet or <code>null</code> if not found.
	 */
	protected MidletEntry findMidlet(String specifier) {
		MidletCatalog catalog = getCatalog();
		try {
			// first try using a number
			int midletNumber = Integer.parseInt(specifier);
			if (midletNumber <= 0) {
				error(MidpMsg.getString("UEIHandler.findMidlet.error.negative_midlet_number"));
				return null;
			}
			else if (midletNumber > catalog.getMidletCount()) {
				error(MidpMsg.getString("UEIHandler.findMidlet.error.midlet_number_out_of_range", new String[] { Integer.toString(midletNumber), Integer.toString(catalog.getMidletCount()) }));
				return null;
			}
			return catalog.getMidlet(midletNumber - 1);
		}
		catch (NumberFormatException e) {
			// Only reached for non-numeric specifiers. They are compared with the storage name
			// built by getStorageName.
			for (int i = 0; i < catalog.getMidletCount(); i++) {
				MidletEntry m = catalog.getMidlet(i);
				if (getStorageName(m).equals(specifier)) {
					return m;
				}
			}
		}

		error(MidpMsg.getString("UEIHandler.findMidlet.error.storage_name_not_found", specifier));
		return null;
	}

	/**
	 * Handle autotest options.
	 * @param path the descriptor to test.
	 */
	protected void handleAutotest(String path) {
		if (path == null) { 
			error(MidpMsg.getString("UEIHandler.handleAutotest.error.missing_url"));
		} else {
			Autotester tester = new Autotester(getCatalog(), new LaunchConfiguration(), getDebugArguments());
			tester.runTests(path);
		}
	}
	
	/**
	 * Print the storage names for each installed suite.
	 */
	protected void handleStorageNames() {
		MidletCatalog catalog = getCatalog();
		// Prints in catalog order, so line n is the suite that findMidlet selects with the number
		// n.
		for (int i = 0; i < catalog.getMidletCount(); i++) {
			MidletEntry m = catalog.getMidlet(i);
			System.out.println(getStorageName(m));
		}
	}
	
	/**
	 * @return the storage name of a suite as used by the RMS.
	 */
	protected String getStorageName(MidletEntry suite) {
		// Example: name "Demo" and vendor "Vendor" give "Demo_Vendor".
		return suite.getName() + '_' + suite.getVendor();
	}
	
	/**
	 * Get the <code>MidletCatalog</code> to use.
	 */
	protected MidletCatalog getCatalog() {
		return MidletCatalog.getDefault();
	}
	
	class TextBasedStatus implements MidpStatus {
		protected boolean fForce;
		protected MidletEntry fInstalledMidlet;
		
		public TextBasedStatus(boolean force) {
			fForce = force;
		}

		/**
		 * Null until installSucceded has been called.
		 */
		public MidletEntry getInstalledMidlet() { return fInstalledMidlet; }
		
		public void installFailed(AmsException e) { error(MidpMsg.getString("UEIHandler.installFailed.failed", e.getMessage())); }
		
		public void installSucceded(MidletEntry midlet, boolean update) { 
			System.out.println(MidpMsg.getString("UEIHandler.installSucceded.success"));
			fInstalledMidlet = midlet;
		}
		
		public boolean isCancelled() { return false; }
		public boolean canShowUI() { return false; }
		public void postActiveTask(int taskName) { }
		public void postBytesDownloaded(int totalBytes, int bytesDownloaded) { 
			// A zero total prints the download heading. Every other call prints one dot.
			if (totalBytes == 0) {
				System.out.println();
				System.out.println(MidpMsg.getString("UEIHandler.postBytesDownloaded.downloading"));					
			} else {
				System.out.print(".");
			}
		}
		public boolean promptForAnswer(MidletEntry midlet, int question) {
			// Question 268435456 is always answered yes. Every other question is answered yes only
			// when force was given.
			switch (question) {
			case 268435456:
				return true;
			default:
				if (fForce)
					return true;
			}
			return false;
		}
		/**
		 * Credentials cannot be entered in console mode, so an error is printed and null is
		 * returned.
		 */
		public String[] promptForUserAndPassword(String job) {
			error(MidpMsg.getString("UEIHandler.promptForUserAndPassword.username_password_required"));
			return null;
		}
	}


}
