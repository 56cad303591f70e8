package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.MidletCatalog;
import com.ibm.ive.midp.ams.MidletEntry;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Displays information about a selected MIDlet, providing various options to
 * the user.
 */
class MidletInfoPage implements CommandListener {
	/**
	 * The back command
	 */
	protected Command fBackCommand;

	/**
	 * The update command
	 */
	protected Command fUpdateCommand;

	/**
	 * The permissions command
	 */
	protected Command fPermissionsCommand;

	/**
	 * The midlet to show information for
	 */
	protected MidletEntry fMidletEntry;

	/**
	 * The catalog the midlet is located in
	 */
	protected MidletCatalog fCatalog;

	/**
	 * The previous displayable
	 */
	protected Displayable fPreviousDisplayable;

	/**
	 * The display
	 */
	protected Display fDisplay;

	/**
	 * Constructor
	 * 
	 * @param midletEntry
	 *            the midlet to get information about
	 * 
	 * @param catalog
	 *            the catalog that midlet is located in
	 */
	public MidletInfoPage(MidletEntry midletEntry, MidletCatalog catalog) {
		// Not a Displayable itself: each show() builds a new Form and remembers the screen to go
		// back to.
		fMidletEntry = midletEntry;
		fCatalog = catalog;
	}

	/**
	 * Builds the form that displays the information
	 * 
	 * @return the built form ready to be displayed
	 */
	protected Form buildForm() {
		Form form = new Form(MidpMsg.getString("MidletInfoPage.buildForm.title")); //$NON-NLS-1$

		// The info items are appended before the commands are added.
		addInfoItems(form);

		// Priorities 1, 2 and 4 rank back, update and permissions in that order.
		fBackCommand = new Command(MidpMsg
				.getString("MidletInfoPage.buildForm.command.back"), //$NON-NLS-1$
				Command.SCREEN, 1);
		form.addCommand(fBackCommand);

		fUpdateCommand = new Command(MidpMsg
				.getString("MidletInfoPage.buildForm.command.update"), //$NON-NLS-1$
				Command.SCREEN, 2);
		form.addCommand(fUpdateCommand);

		fPermissionsCommand = new Command(MidpMsg
				.getString("MidletInfoPage.buildForm.command.permissions"), //$NON-NLS-1$
				Command.SCREEN, 4);
		form.addCommand(fPermissionsCommand);

		form.setCommandListener(this);
		return form;
	}

	/**
	 * Adds the various information items to the form
	 * 
	 * @param form
	 *            the form to add the items to
	 */
	protected void addInfoItems(Form form) {
		// The entry's properties table must be non-null; a missing key falls back to localized
		// placeholder text.
		String version = fMidletEntry.getVersion();
		Hashtable table = fMidletEntry.getProperties();
		StringItem item;

		String name = fMidletEntry.getName();
		item = new StringItem(MidpMsg
				.getString("MidletInfoPage.addInfoItems.name"), name); //$NON-NLS-1$
		form.append(item);

		// "MIDlet-Description" is the standard MIDP suite attribute; when it is absent, the
		// no-description message is shown.
		String description = (String) table.get("MIDlet-Description"); //$NON-NLS-1$
		if (description == null)
			description = MidpMsg
					.getString("MidletInfoPage.addInfoItems.no_description"); //$NON-NLS-1$
		item = new StringItem(MidpMsg
				.getString("MidletInfoPage.addInfoItems.description"), //$NON-NLS-1$
				description);
		form.append(item);

		item = new StringItem(MidpMsg
				.getString("MidletInfoPage.addInfoItems.version"), version); //$NON-NLS-1$
		form.append(item);

		// Same fallback for the standard "MIDlet-Info-URL" attribute.
		String infoURL = (String) table.get("MIDlet-Info-URL"); //$NON-NLS-1$
		if (infoURL == null)
			infoURL = MidpMsg
					.getString("MidletInfoPage.addInfoItems.no_info_url"); //$NON-NLS-1$
		item = new StringItem(MidpMsg
				.getString("MidletInfoPage.addInfoItems.info_url"), infoURL); //$NON-NLS-1$
		form.append(item);

		item = new StringItem(MidpMsg
				.getString("MidletInfoPage.addInfoItems.vendor"), fMidletEntry //$NON-NLS-1$
				.getVendor());
		form.append(item);

		String securityDomain = fMidletEntry.getSecurityDomain();
		// The security domain must be non-null; only "untrusted" is replaced by localized text,
		// and any other domain name is shown as is.
		if (securityDomain.equals("untrusted")) //$NON-NLS-1$
			securityDomain = MidpMsg.getString("UntrustedSecurityDomain"); //$NON-NLS-1$
		item = new StringItem(MidpMsg
				.getString("MidletInfoPage.addInfoItems.security_domain"), //$NON-NLS-1$
				securityDomain);
		form.append(item);
	}

	/**
	 * Displays the page to the user
	 * 
	 * @param display
	 *            the display to show on
	 */
	public void show(Display display) {
		fDisplay = display;
		// The current screen is captured before it is replaced, so Back returns to it.
		fPreviousDisplayable = fDisplay.getCurrent();
		fDisplay.setCurrent(buildForm());
	}

	/**
	 * Handles the various commands active on the page
	 * 
	 * @see CommandListener#commandAction(Command, Displayable)
	 */
	public void commandAction(Command command, Displayable page) {
		if (command == fBackCommand) {
			fDisplay.setCurrent(fPreviousDisplayable);
		} else if (command == fUpdateCommand) {
			AmsMidlet.startUpdateProcess(fMidletEntry, fCatalog, fDisplay);
		} else if (command == fPermissionsCommand) {
			// The permissions list gets the info form as its page to return to.
			PermissionsList permList = new PermissionsList(fDisplay, page,
					fMidletEntry);
			fDisplay.setCurrent(permList);
		}
	}

}
