/*
 * Shows a screen that lists every permission name in a MIDlet's protection domain, sorted by
 * display label, and opens a page for the one the user selects. The constructor looks up the
 * domain from the entry's security domain and then builds the list. buildPermList fills fPermList
 * in label order by insertion and appends the labels in that same order, so a list index maps
 * straight to fPermList. Select pushes a PermissionsPage with this list as its previous screen,
 * and Back restores the displayable that was passed to the constructor.
 */
package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.IMIDletPermissions;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.PermissionMsg;
import com.ibm.ive.midp.ams.MidletEntry;
import com.ibm.oti.security.midp.ProtectionDomain;
import com.ibm.oti.security.midp.SecurityPolicy;
import com.ibm.oti.vm.VM;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class PermissionsList extends List implements CommandListener, IMIDletPermissions {
    
    protected Command    fBackCommand;
    protected Command    fSelectCommand;

    protected MidletEntry       fMidletEntry;
    protected Display           fDisplay;
    protected Displayable       fPreviousDisplayable;
    protected ProtectionDomain	fDomain;
    /**
     * Holds the raw permission names in the same order as the visible items, because commandAction
     * reads this vector with the list's selected index.
     */
    protected Vector            fPermList;
    
    /**
     * Prepended to a permission name to build the message key for its label; the raw name is
     * passed to PermissionMsg.getString along with the key.
     */
    String LABEL_PREFIX = "label_";
    /** Constructor. */
    public PermissionsList(Display display, Displayable previous, MidletEntry me) {
        super(MidpMsg.getString("PermissionsList.constructor.title"), List.IMPLICIT);
        // The constructor throws SecurityException unless VM.callerIsBootstrap returns true, and
        // this check runs before any field is assigned.
        if (!VM.callerIsBootstrap()) throw new SecurityException();

        fDisplay             = display;
        fPreviousDisplayable = previous;
		fMidletEntry = me;
		String securityDomain = me.getSecurityDomain();
		fDomain = SecurityPolicy.getInstance().getProtectionDomain(securityDomain);
		
		// create menu items
        buildPermList();

        // commands
        fBackCommand = new Command(MidpMsg.getString("PermissionsList.constructor.command.back"), Command.BACK, 0);
        addCommand(fBackCommand);
        fSelectCommand = new Command(MidpMsg.getString("PermissionsList.constructor.command.select"), Command.ITEM, 1);
        addCommand(fSelectCommand);
        setSelectCommand(fSelectCommand);

        // commands are directed to our commandAction()
        setCommandListener(this);
    } 
    
	/** 
	 * from the protection domain create the permissions List
	 */
	protected void buildPermList() {
		// Removes any existing items so that calling this again does not leave duplicate entries.
		deleteAll();
		
		// Collect the permission names from the protection domain in a vector
		Enumeration names = fDomain.getPermissionNames();
		fPermList = new Vector();
		// Seeds the vector with the first name so insert always has a last element to compare
		// against; an empty enumeration leaves both the vector and the list empty.
		if (names.hasMoreElements()){
			fPermList.addElement(names.nextElement());
		}
		while(names.hasMoreElements()){
			//get the lexographically sorted permissions
			insert((String)names.nextElement());
		}
		
		// Add the permissions to the list
		int permSize = fPermList.size();
		for (int i = 0; i < permSize; i++) {
			Object name = fPermList.elementAt(i); 
			String displayName = PermissionMsg.getString(LABEL_PREFIX+fPermList.elementAt(i), name);
			append(displayName, null);
		}
	}
	
	/** place the permission in the vector, ordered by its label */
	private void insert(String p1){
		// Walks backward from the last element while that element's label sorts after the new one.
		// For example, with labels Alpha and Gamma, inserting Beta passes Gamma at index 1, stops
		// at Alpha at index 0, and inserts at index 1.
		int permSize = fPermList.size() - 1;
		String p = (String)fPermList.elementAt(permSize);
		String name1 = PermissionMsg.getString(LABEL_PREFIX+p, p);
		while(name1.compareTo(PermissionMsg.getString(LABEL_PREFIX+p1, p1)) > 0){
			permSize = permSize-1;
			if(permSize >= 0){
			p = (String)fPermList.elementAt(permSize);
			name1 = PermissionMsg.getString(LABEL_PREFIX+p, p);
			}
			else {
				// When every label sorts after the new one, the index reaches -1 and the insertion
				// below lands at index 0.
				break;
			}
		}
		// Inserts just after the last element whose label is not greater, so names with equal
		// labels keep the order in which they arrived.
		fPermList.insertElementAt(p1, permSize+1);
	}

    /** CommandListener */
    public void commandAction(Command c, Displayable d) {
        if ( c == fBackCommand) {
            handleReturn();
        }

        if (c == fSelectCommand) {
			// Run the permissions page
			PermissionsPage pp = 
				new PermissionsPage(fDisplay, d, fMidletEntry, (String)fPermList.elementAt(getSelectedIndex()));
			fDisplay.setCurrent(pp);
		}
    }
    
    /** Return to the previously seen Displayable. */
    private void handleReturn(){
        fDisplay.setCurrent(fPreviousDisplayable);
    }
}
