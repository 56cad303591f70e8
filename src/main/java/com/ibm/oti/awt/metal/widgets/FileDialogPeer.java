/*
 * Shows a native file chooser for an AWT FileDialog and reports the outcome back to it. Settings
 * such as filter path, file name, filters and bounds are stored first, then open creates either of
 * two native dialog kinds depending on OS.QPE, applies those settings, positions it using
 * Display's static trim sizes, registers dialogClosed as the native callback and shows it. When
 * native code calls dialogClosed, the chosen path is split into file name and directory, and a
 * WINDOW_CLOSING event is posted for the FileDialog set by setData. A handle of 0 means no native
 * dialog, which isDisposed reports.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

public class FileDialogPeer extends PlatformDialog {
	/**
	 * Native dialog handle; 0 before open and after dispose.
	 */
	int handle;
	FileDialog data;
	String [] filterNames = new String [0];
	String [] filterExtensions = new String [0];
	String filterPath = ""; //$NON-NLS-1$
	/**
	 * Holds at most one name in practice; a cancel leaves one null entry, so getFileName returns
	 * null.
	 */
	String [] fileNames = new String[0];
	static final String FILTER = "*"; //$NON-NLS-1$

	/**
	 * All -1 until setBounds; adjustBounds then fills any non-positive size from the screen size.
	 */
	int x = -1;
	int y = -1;
	int width = -1;
	int height = -1;
	
	/**
	 * Style bits tested against style: SAVE picks the save variant of one dialog kind, OPEN sets
	 * mode 1 for the other.
	 */
	public static final int OPEN		= 1<<12;
	public static final int SAVE		= 1<<13;

	public FileDialogPeer (WindowPeer peerParent, int style) {
		super (peerParent, style);
	}

	public void setFilterPath (String string) {
		filterPath = string;
	}

	public void setFileName (String string) {
		// Reuses the array when it already has exactly one slot.
		if (fileNames.length != 1) fileNames = new String[1];
		fileNames[0] = string;
	}

	void adjustBounds () {
		// In full-screen behavior the stored bounds are ignored. Otherwise the outer bounds are
		// shrunk to the client area: with bounds 10,20,200,300, border 4 and title 20, the dialog
		// gets 14,40,192,276; a width left at -1 becomes -9 and falls back to the screen width
		// minus x minus the border.
		if (Util.gFullScreenWindowBehavior) {
			OS.a1071(handle, true);
		} else {
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			/* adjust to the area inside the window decoration */
			width  -= Display.borderTrimWidth*2;
			height -= Display.titleTrimHeight + Display.borderTrimHeight;
			x += Display.borderTrimWidth;
			y += Display.titleTrimHeight;
			if (width <=0) width=dim.width-x-Display.borderTrimWidth;
			if (height <=0) height=dim.height-y-Display.borderTrimHeight;	
			
			OS.a1070(handle, x, y, width, height);
		}
	}

	public boolean open () {
		int parentHandle = 0;
		if (parent != null) {
			parentHandle = parent.shellHandle;
		}
		// Always modal, and the method returns true whether or not a file is chosen; the result
		// arrives later through dialogClosed.
		boolean modal = true;
		OS.lock(Device.qApp);
		try {
			handle = OS.QPE ? _openSlFileDialog (parentHandle, modal) : _openQFileDialog (parentHandle, modal);
			adjustBounds();
			// The callback must be registered before a1072 runs so the close is reported back to
			// this peer.
			OS.a1069(handle, this, new String[] { "dialogClosed(ZI)V" }); //$NON-NLS-1$	
			OS.a1072 (handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
		return true;
	}
	
	Object getData () {
		return data;
	}
	
	/**	
	 * Posts an AWT window event with the given id for the dialog's data.
	 */
	 void sendAWTWindowEvent (int awtEventID) {
		// Without a FileDialog from setData there is no AWT target, so nothing is posted.
		if (getData() == null) return;
		IEventPoster awtEventPoster = Util.getEventPoster();
		awtEventPoster.postWindowEvent(getData(), awtEventID);
	 }

	/**
	 * Called from native code when the dialog is closed.
	 */
	public void dialogClosed(boolean canceled, int qFileName) { 
		// A cancel clears both the file name and the directory, so getFilterPath returns an empty
		// string afterwards.
		if (canceled) {
			fileNames = new String[1];
			filterPath = ""; //$NON-NLS-1$
		} else {
			fileSelected(qFileName);
		}	
		sendAWTWindowEvent(WindowEvent.WINDOW_CLOSING);		
	}

	void releaseHandle () {
		handle = 0;
	}

	/**
	 * Throws error 24 once the handle is 0, so dispose on an already disposed peer fails rather
	 * than passing 0 to native code.
	 */
	void checkWidget () {
		if (isDisposed()) error (24);
	}

	public boolean isDisposed () {
		if (handle !=0) return false;
		return true;
	}

	public void dispose (){
		checkWidget();
		OS.lock(Device.qApp);
		try {
			OS.a1278(handle,false);
		} finally {
			OS.unlock(Device.qApp, false);
		}
		releaseHandle ();
	}

	public void setData(FileDialog  data) {
		this.data = data;
	}

	/* Stores the selected file name and its directory. */
	void fileSelected (int absPathFile) {
		String absPath = ""; //$NON-NLS-1$
		
		OS.lock(Device.qApp);
		try {
			/* get absoluteFilePath */
			absPath = Converter.qStringToString(absPathFile);
			// The native string is released right after conversion, the same way open releases
			// each string it builds.
			OS.a1268(absPathFile);
		} finally {
			OS.unlock(Device.qApp, false);
		}

		// For /home/u/a.txt the name is a.txt and the directory /home/u.
		String fileName = _getFileName(absPath);
		fileNames = new String [] {fileName};
		
		/* save curent directory */
		filterPath = _getDirectory (absPath); 
	}	
	
	/**
	 * Expects at least one '/'; with none, substring(0, -1) throws.
	 */
	String _getDirectory(String absPath) {
		int lastSeparator = absPath.lastIndexOf('/');
		return absPath.substring(0, lastSeparator);
	}
	
	/**
	 * With no '/', lastIndexOf gives -1 and the whole path is returned.
	 */
	String _getFileName(String absPath) { 
		int lastSeparator = absPath.lastIndexOf('/');
		return absPath.substring(lastSeparator + 1);
	}


	int _openSlFileDialog (int parentHandle, boolean modal) {
		// SAVE in style selects the save-as variant of this dialog kind.
		boolean saveAs = ((style & SAVE) != 0);
		int handle = OS.a1068(saveAs, parentHandle, null, modal);
			if (handle == 0) error (2);
			
			if (title != null) {
				int qString = OS.a1267(title); 
				OS.a1299(handle, qString);
				OS.a1268(qString);;
			}

			/* now handle filterpath, filename, filter list */	
			if (filterPath != null) {
				int path = OS.a1267(filterPath); 
				OS.a1073(handle, path);
				OS.a1268(path);
			}
			if (fileNames.length > 0 && fileNames[0] != null) {		
				int file = OS.a1267(fileNames[0]);
				OS.a1074(handle, file);
				OS.a1268(file);
			}

			int filterList = OS.a1271();
			if (filterNames == null) filterNames = new String [0];
			if (filterExtensions == null) filterExtensions = new String [0];
			// Each filter reads name (extension), and the extension doubles as the name when names
			// run out: extensions *.txt and *.java with names Text give Text (*.txt) and *.java
			// (*.java).
			for (int i=0; i<filterExtensions.length; i++) {		
				String filterName = filterExtensions[i];
				if (i<filterNames.length) filterName = filterNames [i];
				String strFilter = filterName+" ("+filterExtensions[i]+")";
				int filter = OS.a1267(strFilter);
				OS.a1273(filterList, filter);
				OS.a1268(filter);
			}
			// With no extensions a single match-all filter is added, so the list is never empty.
			if (filterExtensions.length == 0) {
				String strFilter = "* (*)";	
				int filter = OS.a1267(strFilter);
				OS.a1273(filterList, filter);
				OS.a1268(filter);
			}
			return handle;
	}

	/**
	 * Same setup as _openSlFileDialog, except the filter list is attached to the dialog and a mode
	 * is set from the style bits.
	 */
	int _openQFileDialog (int parentHandle, boolean modal) {
		int handle = OS.a1063 (parentHandle, null, modal);
		if (handle == 0) error (2);
		
		if (title != null) {
			int qString = OS.a1267(title); 
			OS.a1299(handle, qString);
			OS.a1268(qString);;
		}
		/* now handle filterpath, filename, filter list */	
		if(filterPath != null) {
			int path = OS.a1267(filterPath); 
			OS.a1064(handle, path);
			OS.a1268(path);;
		}
		if (fileNames.length > 0 && fileNames[0] != null) {
			int file = OS.a1267(fileNames[0]);
			OS.a1067(handle, file);
			OS.a1268(file);;
		}

		int filterList = OS.a1271(); 
		if (filterNames == null) filterNames = new String [0];
		if (filterExtensions == null) filterExtensions = new String [0];
		for (int i=0; i<filterExtensions.length; i++) {
			/* provide default name if none was supplied for an spcific extension */
			String filterName = filterExtensions[i];	
			if (i<filterNames.length) filterName = filterNames[i];
			String strFilter = filterName+" ("+filterExtensions[i]+")";
			int filter = OS.a1267(strFilter);
			OS.a1273(filterList, filter);
			OS.a1268(filter);;
		}
		
		/* add '*' filter everything */		
		if (filterExtensions.length == 0) {
			String strFilter = "* (*)";
			int filter = OS.a1267(strFilter);
			OS.a1273(filterList, filter);
			OS.a1268(filter);;
		}
		OS.a1065(handle, filterList);

		// Mode stays 0 unless OPEN is in style.
		int mode = 0;
		
		/* open dialog */
		if ((style & OPEN) != 0) 	{
			mode = 1;
		}

		OS.a1066(handle, mode);

		return handle;
	}

	/**
	 * Returns the directory of the file that was
	 * selected in the dialog.
	 */
	public String getFilterPath () {		 
		// The directory of the last selection, whatever setFilterPath stored before that, or an
		// empty string after a cancel.
		return filterPath; 
	}

	/**
	 * Returns the file name of the first file that was
	 * selected in the dialog, or null if none was.
	 */
	public String getFileName () {
		if (fileNames.length == 0) return null;
		return fileNames[0]; 
	}

	/**
	 * Only records the values; they take effect in adjustBounds during the next open.
	 */
	public void setBounds (int x, int y, int width, int height) {
		this.x = x; 
		this.y = y; 
		this.width = width; 
		this.height = height;
	}
	
	/* an empty title is replaced by a single space */
	public void setTitle (String string) {
		// A null title is forwarded unchanged.
		super.setTitle("".equals(string) ? " " :  string);
	}
}
