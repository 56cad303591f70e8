package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.AmsException;
import com.ibm.ive.midp.ams.MidletEntry;
import com.ibm.ive.midp.ams.MidpStatus;
import com.ibm.oti.vm.VM;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;

/**
 * Uses a progress bar to provide download progress
 * information to the user
 */
public class ActionStatus implements MidpStatus, CommandListener {
	/**
	 * The gague displays progress of the download
	 */
	protected Gauge fGauge;

	/**
	 * The display the progress actions are routed to.
	 */
	protected Display fDisplay;

	/**
	 * The screen to go to when installation succeeds
	 */
	protected Displayable fSuccessPage;

	/**
	 * The sceen to go to if installation fails.
	 */
	protected Displayable fFailPage;

	/**
	 * True if the user cancelled the download. When the
	 * downloading object calls isCancelled(), we will return this
	 * value.
	 */
	protected boolean fCancelled = false;

	/**
	 * showStatusPage must run before any progress report, because postBytesDownloaded uses the
	 * gauge that it creates.
	 */
	public ActionStatus(Displayable successPage, Displayable failPage, Display display) {
		fDisplay = display;
		fSuccessPage = successPage;
		fFailPage = failPage;
	}

	/**
	 * Create and show a new status page
	 */
	public Displayable showStatusPage(String postPrompt) {
		Displayable ds = createWidgets(postPrompt);
		fDisplay.setCurrent(ds);
		return ds;
	}

	/**
	 * Create the form with the progress gauge and cancel command.
	 */
	protected Displayable createWidgets(String postPrompt) {
		// main screen
		Form form = new Form(MidpMsg.getString("ActionStatus.createWidgets.title"));

		// instructions
		form.append(postPrompt);

		// gauge
		fGauge = new Gauge(MidpMsg.getString("ActionStatus.createWidgets.progress.label"), false, 10, 0);
		// The gauge starts with a maximum of 10. The first progress report replaces that with the
		// real total.
		form.append(fGauge);

		// command
		form.addCommand(new Command(MidpMsg.getString("ActionStatus.createWidgets.command.cancel"), Command.CANCEL, 0));

		form.setCommandListener(this);

		return form;
	}

	/**
	 * returns if the operation has been cancelled
	 */
	public boolean isCancelled() {
		// check caller
		if (!VM.callerIsBootstrap())
			throw new SecurityException();
		// Each callback here throws SecurityException unless VM.callerIsBootstrap() holds. This
		// class only ever sets the flag to true, from the cancel command.
		return fCancelled;
	}

	/**
	 * Post active file being downloaded
	 */
	public void postActiveTask(int task) {
		// check caller
		if (!VM.callerIsBootstrap())
			throw new SecurityException();
	}

	/**
	 * Post total downloaded
	 */
	public void postBytesDownloaded(int bytesSent, int totalBytes) {
		// check caller
		if (!VM.callerIsBootstrap())
			throw new SecurityException();

		// make sure the max is correct
		if (fGauge.getMaxValue() != totalBytes)
			fGauge.setMaxValue(totalBytes);

		// update progress
		fGauge.setValue(bytesSent);
	}

	/**
	 * Prompt the user for user name and password
	 */
	public String[] promptForUserAndPassword(String site) {
		// check caller
		if (!VM.callerIsBootstrap())
			throw new SecurityException();
		// prompt
		NamePasswordPrompt p = new NamePasswordPrompt(site);
		return p.openPrompt(fDisplay);
	}

	/**
	 * Ask the user a yes/no question about a midlet.
	 * Return true if yes is chosen.
	 * @param the midlet for this question. It will not be stored or
	 * changed. It will only be used to request data
	 * @param the type of question
	 */
	public boolean promptForAnswer(MidletEntry me, int reason) {
		// check caller
		// this dialog will allow a new trusted midlet into the system.
		if (!VM.callerIsBootstrap())
			throw new SecurityException();

		String sPrompt = null;
		// Each pair of codes shares one message, and any other reason leaves sPrompt null. me is
		// read only for the details prompt.
		switch (reason) {
			case 4097 :
			case 69633 :
				sPrompt = MidpMsg.getString("ActionStatus.promptForAnswer.same_version_exists");
				break;
			case 4098 :
			case 69634 :
				sPrompt = MidpMsg.getString("ActionStatus.promptForAnswer.older_version_exists");
				break;
			case 4100 :
			case 69636 :
				sPrompt = MidpMsg.getString("ActionStatus.promptForAnswer.newer_version_exists");
				break;
			case 268435456 :
				sPrompt = MidpMsg.getString("ActionStatus.promptForAnswer.untrusted_midlet");
				break;
			case 536870912 :
				sPrompt = MidpMsg.getString("ActionStatus.promptForAnswer.midlet_details", new String[] { me.getName(), me.getVersion(), me.getJarSize(), me.getVendor() });
				break;
		}
		// prompt
		QuestionPrompt p = new QuestionPrompt(MidpMsg.getString("ActionStatus.promptForAnswer.title"), sPrompt);
		p.addResponse(MidpMsg.getString("ActionStatus.promptForAnswer.no"), 1, 1); // Two, No (if user hits ENTER, should default back safely to 1, NO)
		p.addResponse(MidpMsg.getString("ActionStatus.promptForAnswer.yes"), 0, 0); // One, Yes 
		int result = p.openPrompt(fDisplay);
		// Only the yes response, id 0, returns true. No, or any other result, counts as no.
		if (result == 0) {
			return true;
		}
		return false;
	}

	/**
	 *Install failed. This will show an error dialog which
	 * will return to the fail screen.
	 */
	public void installFailed(AmsException e) {

		// check caller
		if (!VM.callerIsBootstrap())
			throw new SecurityException();

		// if cancelled, we have alreay shown the cancelled page.
		if (e.getStatus() == 13) {
			// Status 13 skips the error alert and goes straight to the fail page.
			fDisplay.setCurrent(fFailPage);
		} else {
			Alert alert = new Alert(MidpMsg.getString("ActionStatus.installFailed.error.title"), e.getMessage(), null, AlertType.ERROR);
			// After the alert is dismissed, the display moves to fFailPage.
			fDisplay.setCurrent(alert, fFailPage);
		}
	}

	/**
	 * Install suceeded, show a dialog with install succeded on
	 */
	public void installSucceded(MidletEntry me, boolean bUpgrade) {
		// check caller
		// this dialog will allow a new trusted midlet into the system.
		if (!VM.callerIsBootstrap())
			throw new SecurityException();

		// the midlet list
		MidletList ml = AmsMidlet.getMidletList(fDisplay);
		// re initialize the midlet list.
		ml.rebuildPage();
		// The list is rebuilt before the alert, so it already shows the installed or updated
		// midlet.
		String dMsg = null;
		if (bUpgrade) {
			// upgrade success
			dMsg = MidpMsg.getString("ActionStatus.installSucceded.update.message", me.getName());
		} else {
			// install sucess
			dMsg = MidpMsg.getString("ActionStatus.installSucceded.install.message", me.getName());
		}
		// show the dialog and then return to the success screen
		Alert a = new Alert(MidpMsg.getString("ActionStatus.installSucceded.title"), dMsg, null, AlertType.INFO);
		fDisplay.setCurrent(a, fSuccessPage);
	}

	public boolean canShowUI() {
		return true;
	}

	/**
	 * CommandListener interface
	 */

	public void commandAction(Command command, Displayable displayable) {
		if (!VM.callerIsBootstrap())
			throw new SecurityException();

		// if cancel button, just cancell
		if (command.getCommandType() == Command.CANCEL) {
			// Only CANCEL is handled, and other commands are ignored. The flag is reported through
			// isCancelled, and the screen moves to fFailPage at once.
			fCancelled = true;
			// reset screen
			fDisplay.setCurrent(fFailPage);
		}
	}
}
