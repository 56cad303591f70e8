package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.AmsException;
import com.ibm.ive.midp.ams.LaunchConfiguration;
import com.ibm.ive.midp.ams.MidletCatalog;
import com.ibm.ive.midp.ams.MidletEntry;
import com.ibm.ive.midp.ext.ProgramLauncher;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.ViewImpl;
import com.ibm.oti.vm.VM;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

/**
 * Lists the catalog's midlets in catalog order, so a list index is also a catalog index.
 */
public class MidletList extends List implements CommandListener {
	protected MidletCatalog fCatalog;

	/**
	 * The application display
	 */
	protected Display fDisplay;

	/**
	 * The MIDlet suite
	 */
	protected MIDlet famsMidlet;

	/**
	 * The configuration
	 */
	protected LaunchConfiguration fConfiguration;

	/**
	 * The install command
	 */
	protected Command fInstallCommand;

	/**
	 * The delete command
	 */
	protected Command fDeleteCommand;

	/**
	 * The launch command
	 */
	protected Command fLaunchCommand;

	/**
	 * The details command
	 */
	protected Command fDetailsCommand;

	/**
	 * The command to update the selected MIDlet.
	 */
	protected Command fUpdateCommand;

	/**
	 * The permissions command
	 */
	protected Command fPermissionsCommand;

	/**
	 * The exit command
	 */
	protected Command fExitCommand;

	public MidletList(final Display display, MIDlet amsMidlet) {
		super(MidpMsg.getString("MidletList.constructor.title"), List.IMPLICIT); //$NON-NLS-1$

		// Construction fails with SecurityException unless VM.callerIsBootstrap() is true.
		if (!VM.callerIsBootstrap())
			throw new SecurityException();

		fDisplay = display;
		famsMidlet = amsMidlet;
		setCommandListener(this);

		// The list is filled at once, so the per-entry commands exist before the list is first
		// shown.
		setMidletRepository(MidletCatalog.getDefault());

		// Install and exit are always present; rebuildPage adds the other commands only when
		// entries exist.
		fInstallCommand = new Command(MidpMsg
				.getString("MidletList.constructor.command.install"), //$NON-NLS-1$
				Command.SCREEN, 0);
		addCommand(fInstallCommand);

		fExitCommand = new Command(MidpMsg
				.getString("MidletList.constructor.command.exit"), //$NON-NLS-1$
				Command.ITEM, 5);
		addCommand(fExitCommand);
	}

	protected void setMidletRepository(MidletCatalog catalog) {
		fCatalog = catalog;
		rebuildPage();
	}

	public void rebuildPage() {
		// With no catalog, the list is left unchanged.
		if (fCatalog == null)
			return;
		deleteAll();
		int midletCount;
		// Holds the same catalog lock that deletion, details and launch hold, so the count and the
		// entries stay consistent while appending.
		synchronized (fCatalog) {
			midletCount = fCatalog.getMidletCount();
			for (int i = 0; i < midletCount; i++)
				append(getMidletString(fCatalog.getMidlet(i)), null);
		}

		// Per-entry commands exist only while count > 0. The null checks add each one once across
		// rebuilds; the else branch removes and nulls them so the next non-empty rebuild recreates
		// them. Deleting the last entry, for example, drops them and shows the install ticker.
		if (midletCount > 0) {
			if (fDeleteCommand == null) {
				fDeleteCommand = new Command(MidpMsg
						.getString("MidletList.rebuildPage.command.delete"), //$NON-NLS-1$
						Command.SCREEN, 4);
				addCommand(fDeleteCommand);
			}

			if (fLaunchCommand == null) {
				fLaunchCommand = new Command(MidpMsg
						.getString("MidletList.rebuildPage.command.launch"), //$NON-NLS-1$
						Command.SCREEN, 2);
				addCommand(fLaunchCommand);
			}

			if (fDetailsCommand == null) {
				fDetailsCommand = new Command(MidpMsg
						.getString("MidletList.rebuildPage.command.details"), //$NON-NLS-1$
						Command.SCREEN, 3);
				addCommand(fDetailsCommand);
			}

			if (fUpdateCommand == null) {
				fUpdateCommand = new Command(MidpMsg
						.getString("MidletList.rebuildPage.command.update"), //$NON-NLS-1$
						MidpMsg
								.getString("MidletList.rebuildPage.command.update"), //$NON-NLS-1$
						Command.ITEM, 3);
				addCommand(fUpdateCommand);
			}

			if (fPermissionsCommand == null) {
				fPermissionsCommand = new Command(
						MidpMsg
								.getString("MidletList.rebuildPage.command.permissions"), //$NON-NLS-1$
						MidpMsg
								.getString("MidletList.rebuildPage.command.permissions"), //$NON-NLS-1$
						Command.ITEM, 3);
				addCommand(fPermissionsCommand);
			}

			setTicker(null);
		} else {
			if (fDeleteCommand != null) {
				removeCommand(fDeleteCommand);
				fDeleteCommand = null;
			}

			if (fLaunchCommand != null) {
				removeCommand(fLaunchCommand);
				fLaunchCommand = null;
			}

			if (fDetailsCommand != null) {
				removeCommand(fDetailsCommand);
				fDetailsCommand = null;
			}

			if (fUpdateCommand != null) {
				removeCommand(fUpdateCommand);
				fUpdateCommand = null;
			}

			if (fPermissionsCommand != null) {
				removeCommand(fPermissionsCommand);
				fPermissionsCommand = null;
			}

			setTicker(new Ticker(
					MidpMsg
							.getString("MidletList.rebuildPage.install_midlet_instructions"))); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the list label of a midlet: its name and version.
	 * 
	 * @param info
	 *            the midlet entry
	 * @return the list label
	 */
	protected String getMidletString(MidletEntry info) {
		String name = info.getName();
		String version = info.getVersion();
		// For example, name "Game" and version "1.0" give "Game - 1.0".
		return name + " - " + version; //$NON-NLS-1$
	}

	/**
	 * Handles the commands active in the page
	 * 
	 * @see CommandListener#commandAction(Command, Displayable)
	 */
	public void commandAction(Command command, Displayable page) {
		// On devices with pointer events, selecting does not launch; launching goes through the
		// launch command.
		if (command == List.SELECT_COMMAND && NativeLcdUIImpl.view.getStyle() != ViewImpl.VIEW_PDA) {
			launchMidlet();
		} else if (command == fInstallCommand) {
			InstallPage installPage = new InstallPage(fDisplay, this, fCatalog);
			fDisplay.setCurrent(installPage);
		} else if (command == fDeleteCommand) {
			handleDeletion();
		} else if (command == fLaunchCommand) {
			launchMidlet();
		} else if (command == fDetailsCommand) {
			handleDetails();
		} else if (command == fUpdateCommand) {
			// The selected list index is used directly as the catalog index; this command exists
			// only while the list has entries.
			AmsMidlet.startUpdateProcess(fCatalog.getMidlet(getSelectedIndex()),
					fCatalog, fDisplay);
		} else if (command == fPermissionsCommand) {
			PermissionsList permList = new PermissionsList(fDisplay, page, fCatalog
					.getMidlet(getSelectedIndex()));
			fDisplay.setCurrent(permList);
		} else if (command == fExitCommand) {
			famsMidlet.notifyDestroyed();
		}
	}

	/**
	 * Displays the MIDlet info page for the currently selected midlet.
	 */
	protected void handleDetails() {
		synchronized (fCatalog) {
			MidletEntry midlet = fCatalog.getMidlet(getSelectedIndex());
			MidletInfoPage infoPage = new MidletInfoPage(midlet, fCatalog);
			infoPage.show(fDisplay);
		}
	}

	/**
	 * Handles the deletion of a midlet. Asks the user for confirmation and, if
	 * confirmed, deletes the midlet. Afterwards the list of midlets is
	 * displayed again.
	 */
	protected void handleDeletion() {
		// openPrompt blocks until the prompt is answered, so it runs on its own thread rather than
		// the command-listener thread.
		new Thread() {
			public void run() {
				String prompt = MidpMsg.getString("MidletList.confirmDelete", //$NON-NLS-1$
						fCatalog.getMidlet(getSelectedIndex()).getName());

				QuestionPrompt questionPopup = new QuestionPrompt(MidpMsg
						.getString("ActionStatus.promptForAnswer.title"), prompt); //$NON-NLS-1$
				// The yes response is added with 0, and only a result of 0 from openPrompt leads
				// to deletion.
				questionPopup.addResponse(MidpMsg
						.getString("ActionStatus.promptForAnswer.no"), //$NON-NLS-1$
						1, 1);
				questionPopup.addResponse(MidpMsg
						.getString("ActionStatus.promptForAnswer.yes"), //$NON-NLS-1$
						0, 0);

				if (questionPopup.openPrompt(fDisplay) == 0)
					deleteMidlet();
				// The list is shown again whatever the answer.
				fDisplay.setCurrent(MidletList.this);
			}
		}.start();
	}

	/**
	 * Deletes the currently selected midlet. An uninstall error is printed.
	 * After the deletion attempt completes, the midlet list is refreshed.
	 */
	protected void deleteMidlet() {
		// An AmsException from uninstalling is only printed; the list is rebuilt either way.
		synchronized (fCatalog) {
			MidletEntry midlet = fCatalog.getMidlet(getSelectedIndex());
			try {
				fCatalog.uninstallMidlet(midlet);
			} catch (AmsException e) {
				e.printStackTrace();
			}
		}
		rebuildPage();
	}

	/**
	 * Returns the configuration
	 * 
	 * @return the configuration
	 */
	protected LaunchConfiguration getLaunchConfiguration() {
		// Created on first use and reused for every launch.
		if (fConfiguration == null)
			fConfiguration = new LaunchConfiguration();
		return fConfiguration;
	}

	/**
	 * The program shows every display in its one SWT shell, which the launch disables through
	 * NativeLcdUIImpl; there is no window handle to hand on.
	 */
	int getDisplayPeerHandle(Display display) {
		return 0;
	}

	/**
	 * Launches the midlet. The list window is disabled while the midlet runs
	 * and re-enabled and brought to the front afterwards.
	 */
	protected void launchMidlet() {
		// The list window is disabled before the launcher thread starts, and it stays disabled
		// until launchProgram returns.
		final int handle = getDisplayPeerHandle(fDisplay);
		NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
			public void run() {
				NativeLcdUIImpl.getShell().setEnabled(false);
			}
		});
		new Thread() {
			public void run() {
				// The catalog lock is held across launchProgram, so rebuilds, deletions and detail
				// views wait until it returns.
				synchronized (fCatalog) {
					MidletEntry midlet = fCatalog.getMidlet(getSelectedIndex());
					LaunchConfiguration configuration = getLaunchConfiguration();
					int exitCode = new ProgramLauncher().launchProgram(
							configuration.getProgramName(), configuration
									.getProgramArguments(midlet, null), true);
					// Re-enables the list window and brings it to the front once the program has
					// returned.
					NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
						public void run() {
							NativeLcdUIImpl.getShell().setEnabled(true);
							NativeLcdUIImpl.getShell().forceActive();
						}
					});
					if (exitCode == 0) {
						Alert alert = new Alert(
								MidpMsg
										.getString("MidletList.launchMidlet.error.title"), //$NON-NLS-1$
								MidpMsg
										.getString("MidletList.launchMidlet.error.message", //$NON-NLS-1$
												midlet.getName()), null,
								AlertType.ERROR);
						// The alert returns to this list when dismissed.
						fDisplay.setCurrent(alert, MidletList.this);
					}
				}
			}
		}.start();
	}

}
