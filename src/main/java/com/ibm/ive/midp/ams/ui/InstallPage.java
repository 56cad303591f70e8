package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.InstallProcess;
import com.ibm.ive.midp.ams.MidletCatalog;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * This page is a panel that contains information for the end user to be able to
 * install a MIDlet.
 */
class InstallPage extends Form implements CommandListener, ItemStateListener {
	/**
	 * The text field the user inputs the URL into
	 */
	protected TextField fLocationEntry;

	/**
	 * The completions
	 */
	protected ChoiceGroup fCompletions;

	/**
	 * The completions strings
	 */
	protected final static String[] COMPLETIONS = new String[] {
			"...", "http://", "www.", ".com", ".net", ".org", "/" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	/**
	 * The command to perform the actual install
	 */
	protected Command fActionCommand;

	/**
	 * The command to cancel the install process
	 */
	protected Command fCancelCommand;

	/**
	 * The command to display the history list of URLs
	 */
	protected Command fHistoryCommand;

	/**
	 * The midlet list that was showing before this page
	 */
	protected MidletList fMidletList;

	/**
	 * The application display
	 */
	protected Display fDisplay;

	/**
	 * The catalog to load the midlet into
	 */
	protected MidletCatalog fCatalog;

	/**
	 * Constructor
	 * 
	 * @param display
	 *            the display of the midlet suite
	 * 
	 * @param midletList
	 *            the midletlist that was shown before this page
	 * 
	 * @param catalog
	 *            the catalog where the midlet will be placed
	 */
	public InstallPage(Display display, MidletList midletList,
			MidletCatalog catalog) {
		// The form starts with no title; the localized title is set right after.
		super(null);
		setTitle(MidpMsg.getString("InstallPage.constructor.title")); //$NON-NLS-1$
		fCatalog = catalog;
		fDisplay = display;
		fMidletList = midletList;
		buildForm();
	}

	/**
	 * Builds the form
	 */
	protected void buildForm() {
		// Removes any items already on the form before appending; commands are not removed here.
		deleteAll();

		StringItem item = new StringItem(null, MidpMsg
				.getString("InstallPage.buildForm.instructions.header")); //$NON-NLS-1$
		item.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		append(item);

		item = new StringItem(null, MidpMsg
				.getString("InstallPage.buildForm.instructions.message")); //$NON-NLS-1$
		append(item);

		// Holds at most 1000 characters under the URL input constraint; a null initial value
		// leaves it empty.
		fLocationEntry = new TextField("URL:", null, 1000, TextField.URL); //$NON-NLS-1$
		append(fLocationEntry);

		// Entry 0, "...", is a placeholder that itemStateChanged ignores; every other entry is
		// appended to the URL text.
		fCompletions = new ChoiceGroup(null, ChoiceGroup.POPUP, COMPLETIONS,
				null);
		append(fCompletions);
		// Without this listener, choosing a completion would not reach itemStateChanged.
		setItemStateListener(this);

		// Priorities 0, 1 and 2 rank install, cancel and history in that order; in MIDP a lower
		// value means higher priority.
		fActionCommand = new Command(MidpMsg
				.getString("InstallPage.buildForm.command.install"), //$NON-NLS-1$
				Command.SCREEN, 0);
		addCommand(fActionCommand);

		fCancelCommand = new Command(MidpMsg
				.getString("InstallPage.buildForm.command.cancel"), //$NON-NLS-1$
				Command.SCREEN, 1);
		addCommand(fCancelCommand);

		fHistoryCommand = new Command(MidpMsg
				.getString("InstallPage.buildForm.command.history"), //$NON-NLS-1$
				Command.SCREEN, 2);
		addCommand(fHistoryCommand);

		setCommandListener(this);
	}

	/**
	 * Handles the commands active in the page
	 * 
	 * @see CommandListener#commandAction(Command, Displayable)
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (command == fCancelCommand) {
			fDisplay.setCurrent(fMidletList);
		} else if (command == fActionCommand) {
			startInstallProcess();
		} else if (command == fHistoryCommand) {
			// An empty history shows an info alert instead of a history page; the alert then
			// returns to this page.
			if (HistoryPage.emptyHistory()) {
				Alert alert = new Alert(
						MidpMsg.getString("InstallPage.commandAction.empty.history.title"), //$NON-NLS-1$
						MidpMsg.getString("InstallPage.commandAction.empty.history.message"), //$NON-NLS-1$
						null, AlertType.INFO);
				fDisplay.setCurrent(alert);
			} else {
				HistoryPage historyP = new HistoryPage(fDisplay, displayable,
						fLocationEntry);
				fDisplay.setCurrent(historyP);
			}
		}
	}

	/**
	 * Performs the installation
	 */
	protected void startInstallProcess() {
		// The status page gets the midlet list and this page as the screens it can return to.
		ActionStatus status = new ActionStatus(fMidletList, this, fDisplay);

		InstallProcess process = new InstallProcess(fLocationEntry
				.getString(), 17, status, fCatalog);

		// The status page becomes current before the thread starts, so it is showing before the
		// process can report anything.
		status.showStatusPage(MidpMsg.getString(
				"InstallPage.startInstallProcess.message", //$NON-NLS-1$
				fLocationEntry.getString()));

		// The install runs off the command-listener thread so the UI keeps responding during the
		// install.
		Thread thread = new Thread(process);
		thread.start();
	}

	/**
	 * Appends the selected completion to the URL field.
	 * 
	 * @see javax.microedition.lcdui.ItemStateListener#itemStateChanged(javax.microedition.lcdui.Item)
	 */
	public void itemStateChanged(Item item) {
		if (item == fCompletions) {
			int i = fCompletions.getSelectedIndex();
			if (i != 0) {
				String completion = fCompletions.getString(i);
				// Inserts at size(), the end of the text; per MIDP, insert throws
				// IllegalArgumentException if the result exceeds the 1000-character limit.
				fLocationEntry.insert(completion, fLocationEntry.size());
			}
			// Focus returns to the URL field after any choice, including the placeholder.
			fDisplay.setCurrentItem(fLocationEntry);
		}
	}

}
