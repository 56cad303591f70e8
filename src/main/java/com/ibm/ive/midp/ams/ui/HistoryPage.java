/*
 * Shows the saved install-location history as a selectable list and copies the chosen entry into
 * the caller's text field before returning to the previous screen. The constructor reads the
 * "ams.history" record store once into both the list and the parallel items array, then adds the
 * OK, Cancel and Clear commands. commandAction relies on list indexes matching items indexes.
 * emptyHistory lets callers check for records without building the page.
 */
package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.MidpMsg;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class HistoryPage extends List implements CommandListener {

	// the display used to control the UI
	protected Display fDisplay;
	// the page to return to
	protected Displayable fPreviousDisplayable;
	// the text field that receives the selected history entry
	protected TextField fLocationEntry;

	//
	// COMMAND POINTERS
	//
	protected Command fOkCommand;
	protected Command fCancelCommand;
	protected Command fClearCommand;

	/**
	 * buildHistory runs before the commands are added, so the list is filled before it can receive
	 * events.
	 */
	public HistoryPage(Display display, Displayable previousDisplayable, TextField locationEntry) {
		super(MidpMsg.getString("HistoryPage.constructor.title"), List.IMPLICIT);
		fDisplay = display;
		fPreviousDisplayable = previousDisplayable;
		fLocationEntry = locationEntry;
		// contents
		buildHistory();
		// ok command
		fOkCommand = new Command(MidpMsg.getString("HistoryPage.constructor.command.ok"), Command.OK, 0);
		addCommand(fOkCommand);
		// cancel
		fCancelCommand = new Command(MidpMsg.getString("HistoryPage.constructor.command.cancel"), Command.CANCEL, 1);
		addCommand(fCancelCommand);
		// clear history
		fClearCommand = new Command(MidpMsg.getString("HistoryPage.constructor.command.clear_history"), Command.SCREEN, 2);
		addCommand(fClearCommand);

		setCommandListener(this);
	}
	// ----------------
	// RMS stuff
	// ----------------
	public static final String HISTORY_RMS = "ams.history";
	public static final int Histsize = 20;
	private RecordStore historyRMS;
	/**
	 * Parallel to the list entries, so a selected list index reads the matching text here; it
	 * stays null when the store has no records.
	 */
	private String[] items;

	private void buildHistory() {
		try {
			historyRMS = RecordStore.openRecordStore(HISTORY_RMS, true);
			int numRecords = historyRMS.getNumRecords();
			if (numRecords > 0) {
				RecordEnumeration re = historyRMS.enumerateRecords(null, null, false);
				items = new String[numRecords];
				while (re.hasNextElement()) {
					// Filling from the end reverses enumeration order: records enumerated A, B, C
					// become items C, B, A. Bytes are decoded with the platform default encoding.
					items[--numRecords] = new String(re.nextRecord());
				}
				for (int i = 0; i < items.length; i++)
					append(items[i], null);
			}
		} catch (RecordStoreException e) {
			System.err.println("RecordStoreException during building AMS install History");
			System.err.println(e.getMessage() + e.toString());
		} finally {
			try {
				// Closing here matters because deleteRecordStore in the clear command fails while
				// the store is still open.
				historyRMS.closeRecordStore();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns true if the history RMS is missing or has no records.
	 */
	static boolean emptyHistory() {

		boolean empty = true;
		RecordStore rs = null;

		try {
			// Passing false creates nothing, so a missing store throws and empty stays true.
			rs = RecordStore.openRecordStore(HISTORY_RMS, false);
			if (rs.getNumRecords() > 0) {
				empty = false;
			}
		} catch (Exception e) {
			// Nothing
		} finally {
			try {
				rs.closeRecordStore();
			} catch (Exception e) { // nothing
			}
		}
		return empty;
	}

	// -------------------------
	// Listener
	// -------------------------
	public void commandAction(Command c, Displayable d) {
		// An IMPLICIT list reports a chosen item as SELECT_COMMAND, so both paths copy the text.
		if (c == fOkCommand || c == List.SELECT_COMMAND) {
			int selectedIndex = this.getSelectedIndex();
			// The index is -1 when the list is empty, so nothing is copied.
			if (selectedIndex >= 0) {
				fLocationEntry.setString(items[selectedIndex]);
			}
			fDisplay.setCurrent(fPreviousDisplayable);
		} else if (c == fCancelCommand) {
			fDisplay.setCurrent(fPreviousDisplayable);
		} else if (c == fClearCommand) {
			try {
				// The page stays on screen after clearing. If deletion throws, deleteAll is
				// skipped and the list keeps its entries.
				RecordStore.deleteRecordStore(HISTORY_RMS);
				this.deleteAll();
			} catch (Exception e) {
			}
		}
	}
}
