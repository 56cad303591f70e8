package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.MidpMsg;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Prompts for a user name and password. Calling openPrompt() blocks the
 * calling thread until the user logs in or cancels.
 */
class NamePasswordPrompt extends ModalPrompt implements CommandListener {
	/**
	 * The realm the user name and password are requested for; shown in the
	 * prompt message.
	 */
	protected String fRealm;

	/**
	 * The user name text field in the page
	 */
	protected TextField fUserField;

	/**
	 * The password text field in the page
	 */
	protected TextField fPasswordField;

	/**
	 * The login command
	 */
	protected Command fLoginCommand;

	/**
	 * The cancel command
	 */
	protected Command fCancelCommand;

	/**
	 * Flag that indicates whether the dialog is cancelled
	 */
	protected boolean fCanceled;

	/**
	 * Constructor
	 * 
	 * @param realm
	 *            the realm to request a username and password from
	 */
	public NamePasswordPrompt(String realm) {
		fRealm = realm;
	}

	/**
	 * Returns the form asking for a username and password
	 * 
	 * @return the form asking for a username and password
	 */
	protected Displayable getDisplayable() {
		// A new form and new fields are built on every showDialog, so each prompt starts with
		// empty fields.
		Form form = new Form(MidpMsg.getString("NamePasswordPrompt.getDisplayable.title")); //$NON-NLS-1$

		form.append(MidpMsg.getString("NamePasswordPrompt.getDisplayable.message", //$NON-NLS-1$
				fRealm));

		// Both fields take at most 50 characters; the password field masks its input.
		fUserField = new TextField(MidpMsg.getString("NamePasswordPrompt.getDisplayable.username"), "", 50, TextField.ANY); //$NON-NLS-1$ //$NON-NLS-2$
		form.append(fUserField);

		fPasswordField = new TextField(MidpMsg.getString("NamePasswordPrompt.getDisplayable.password"), "", 50, TextField.PASSWORD); //$NON-NLS-1$ //$NON-NLS-2$
		form.append(fPasswordField);

		fLoginCommand = new Command(MidpMsg.getString("NamePasswordPrompt.getDisplayable.command.login"), Command.OK, 0); //$NON-NLS-1$
		form.addCommand(fLoginCommand);

		fCancelCommand = new Command(MidpMsg.getString("NamePasswordPrompt.getDisplayable.command.cancel"), Command.CANCEL, 1); //$NON-NLS-1$
		form.addCommand(fCancelCommand);

		form.setCommandListener(this);
		return form;
	}

	/**
	 * Records whether the prompt was cancelled and releases the waiting thread.
	 * 
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command,
	 *      javax.microedition.lcdui.Displayable)
	 */
	public void commandAction(Command command, Displayable displayable) {
		// Any command other than cancel counts as login; both release the thread waiting in
		// showDialog.
		if (command == fCancelCommand)
			fCanceled = true;
		unlock();
	}

	/**
	 * Displays the form and returns the provided values.
	 * 
	 * @param display
	 *            the display to be presented on
	 * 
	 * @return the user name/pass word pair of strings
	 */
	String[] openPrompt(Display display) {
		// Reset before showing, so an earlier cancel does not carry over to this prompt.
		fCanceled = false;
		super.showDialog(display);
		// Cancelling returns null, and callers must handle that.
		if (fCanceled) {
			return null;
		} else {
			try {
				// short pause before handing back the entered values
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Index 0 holds the user name and index 1 the password; either may be an empty string.
			String[] nameAndPassword = new String[2];
			nameAndPassword[0] = fUserField.getString();
			nameAndPassword[1] = fPasswordField.getString();
			return nameAndPassword;
		}
	}
}
