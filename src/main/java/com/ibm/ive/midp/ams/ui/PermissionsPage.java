/*
 * Presents one permission as a form on which the user picks an interaction option, and stores that
 * choice. The constructor records the MIDlet's name, vendor and protection domain. buildForm then
 * creates a PermissionsGroupChoice, which reads the domain's default and highest levels for the
 * permission, appends a bold label and an exclusive ChoiceGroup, and remembers the ChoiceGroup's
 * index in the form. Save has the group write the choice to suite metadata and the permission mode
 * through MidletLoader before going back; Cancel only goes back. A permission whose highest level
 * is 5 or 1 gets no question, and nothing is saved for it.
 */
package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.IMIDletPermissions;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.PermissionMsg;
import com.ibm.ive.midp.ams.MidletEntry;
import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.security.midp.ProtectionDomain;
import com.ibm.oti.security.midp.SecurityPolicy;
import com.ibm.oti.vm.VM;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

class PermissionsPage extends Form implements CommandListener, IMIDletPermissions {

    protected Command fSaveCommand;
    protected Command fCancelCommand;
    protected Command fBackCommand;
    protected String fMidletName;
    protected String fMidletVendor;
    protected Display fDisplay;
    protected Displayable fPreviousDisplayable;
	protected ProtectionDomain	fDomain;
	protected String fPermission;
	protected PermissionsGroupChoice group;
    
    /** Constructor. */
    public PermissionsPage(Display display, Displayable previous, MidletEntry me , String perm) {
        super(MidpMsg.getString("PermissionsPage.constructor.title"));
        // Throws SecurityException before any field is set unless VM.callerIsBootstrap returns
        // true.
        if (!VM.callerIsBootstrap()) throw new SecurityException();

        fDisplay             = display;
        fPreviousDisplayable = previous;
		fPermission = perm;
		String securityDomain = me.getSecurityDomain();
        fDomain = SecurityPolicy.getInstance().getProtectionDomain(securityDomain);
		fMidletName = me.getName();
		fMidletVendor = me.getVendor();
        
        // build up the form
        buildForm();
    } 
    
    protected void buildForm() {
        deleteAll();
        // Builds the group before the commands are added; the group appends its items straight
        // into this form.
        buildChoices();

        //
        // Create the commands.
        //

        // save/cancel
        fSaveCommand = new Command(MidpMsg.getString("PermissionsPage.buildForm.command.save"), Command.SCREEN, 0);
        addCommand(fSaveCommand);
        fCancelCommand = new Command(MidpMsg.getString("PermissionsPage.buildForm.command.cancel"), Command.SCREEN, 1);
        addCommand(fCancelCommand);

        // commands are directed to our commandAction()
        setCommandListener(this);
    }
    
    /** Build up the ChoiceGroups for this permission*/
    protected void buildChoices() {
		group = new PermissionsGroupChoice(fPermission);
    }


    /** CommandListener. */
    public void commandAction(Command cmd, Displayable d) {
        if (cmd == fCancelCommand ) {
            handleCancel();
			return;
        }
        
        if (cmd ==  fSaveCommand) {
            handleSave();
			return;
        }

        if ( cmd ==  fBackCommand){
            handleCancel();
			return;
        } 		
    }

    protected void handleCancel(){
        returnToPreviousDisplayable();
    }

    protected void returnToPreviousDisplayable(){
	    fDisplay.setCurrent(fPreviousDisplayable);
    }

    protected void handleSave() {
		if (group != null) {
			group.saveUserChoices();
		}
        returnToPreviousDisplayable();
	}
	
	/**
	 * An inner class, so its append and get calls act on the enclosing form, and it reads fDomain,
	 * fMidletName, fMidletVendor and fPermission from the page.
	 */
	class PermissionsGroupChoice {
		private FastVector fPermissions;
		private int fDefaultPermission;
		private int fHighestPermission; 
		private boolean fAllowedPermission = false;
		private boolean fDeniedPermission = false;
		private int fQuestionNumber; // index of this question within the form
		private Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

		private PermissionsGroupChoice(){
		}
		
		PermissionsGroupChoice(String perm){
			init(perm);
			
			//create the permission label
			String permNotHere = "pref_"+perm;
			// The label key is "pref_" followed by the permission name, formatted with the MIDlet
			// name as its only argument.
			String permName = PermissionMsg.getString(permNotHere, new String[]{fMidletName});
			addChoiceGroup(permName);
		}
	
		void init(String perm){
			fDefaultPermission = fDomain.getDefaultPermissionLevel(perm);
			fHighestPermission = fDomain.getHighestPermissionLevel(perm);
			// A highest level of 5 or 1 sets one of the two flags, and both addChoiceGroup and
			// saveUserChoices then skip this permission.
			if (fHighestPermission == 5){
				fAllowedPermission = true;
			}
			if (fHighestPermission == 1){
				fDeniedPermission = true;
			}
			fPermissions = new FastVector();
			fPermissions.addElement(perm);
		}
		
		/**
		 * Adds perm to this group only when both its default and highest levels match those read
		 * in init; it returns whether perm was added.
		 */
		public boolean addPermission(String perm){
			int d = fDomain.getDefaultPermissionLevel(perm);
			int h = fDomain.getHighestPermissionLevel(perm);
			if ((d == fDefaultPermission) && 
				(h == fHighestPermission)) {
					fPermissions.addElement(perm);
					return true;
				}
			return false;
		}

		void addChoiceGroup(String permName){
			if (!fAllowedPermission && !fDeniedPermission) {

				// add Question dependant upon permission level
				String[] values = new String[2];
				if (fHighestPermission == 4) {
					String[] allowedvalues = new String[4];
					allowedvalues[3] =  PermissionMsg.getString("interaction_blanket");
					allowedvalues[2] =  PermissionMsg.getString("interaction_session");
					values = allowedvalues;
				}
				else if (fHighestPermission == 3) {
					String[] sessionvalues = new String[3];
					sessionvalues[2] =  PermissionMsg.getString("interaction_session");
					values = sessionvalues;
				}

				values[0] =  PermissionMsg.getString("interaction_deny");
				values[1] =  PermissionMsg.getString("interaction_oneshot");
				
				// Deny is selected unless a choice is found below
				int selectedChoice = 0;

				// Check the suite metadata for a user permission choice
				String selLevelString = MidletLoader.getMetadataEntry(MidletLoader.getMidletSuiteId(fMidletName, fMidletVendor), "com.ibm.ive.midp.IMIDletPermissions", fPermission);

				// The stored value is the option index that saveUserChoices wrote earlier, not a
				// level. An empty string is treated as no saved choice.
				if (selLevelString != null && selLevelString.length() > 0) {
					// The user has made some choice previously
					selectedChoice = Integer.parseInt(selLevelString);
				} else {
					// as a last choice, set the default based on the
					// default level from the security domain policy
					if (fDefaultPermission == 4) {
						selectedChoice = 3;
					} else if (fDefaultPermission == 3) {
						selectedChoice = 2;
					} else if (fDefaultPermission == 2) {
						selectedChoice = 1;
					} else {
						selectedChoice = 0;
					}
				}

				// Create a label for the question
				StringItem groupLabel = new StringItem(null, permName);
				groupLabel.setFont(boldFont);
				append(groupLabel);
				
				ChoiceGroup cg = 
				  new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, values,
								  null);
				cg.setSelectedIndex(selectedChoice,true);
				// append returns the item's index in the form, which saveUserChoices later passes
				// to get to find this ChoiceGroup.
				fQuestionNumber = append(cg);
			}
			
		}
		
		public void saveUserChoices(){
			if (fAllowedPermission || fDeniedPermission) {
				return;
			}
		
			ChoiceGroup cg = (ChoiceGroup) get(fQuestionNumber);
			int selectedChoice = cg.getSelectedIndex();

			// convert GUI choice to permission level
			int selectedLevelInt = 0;
			// Only option 0 maps to level 1 and option 3 maps to level 5; options 1 and 2 leave
			// the level at 0. For example, picking option 3 stores "3" in the metadata and sets
			// the mode to 5.
			if (selectedChoice == 0) {
				selectedLevelInt = 1;	 
			} else if (selectedChoice == 3) {
				selectedLevelInt = 5;	 
			} 

			String midletInternalNameAndVersion = MidletLoader.getMidletSuiteId(fMidletName, fMidletVendor);

			// Get the choice currently stored in the metadata
			String oldSelLevelString = MidletLoader.getMetadataEntry(midletInternalNameAndVersion, "com.ibm.ive.midp.IMIDletPermissions", fPermission);

			// if the user changed it, save the new choice in the metadata
			if (oldSelLevelString == null || 
			  selectedChoice != Integer.parseInt(oldSelLevelString)) {
				MidletLoader.setMetadataEntry(midletInternalNameAndVersion,  "com.ibm.ive.midp.IMIDletPermissions", fPermission, Integer.toString(selectedChoice));
			}

			// Get the current protection domain permission level
			int currentSelLevelInt = MidletLoader.getPermissionMode(midletInternalNameAndVersion, fPermission);

			// The permission mode is written only when it differs from the value MidletLoader
			// currently reports.
			if (selectedLevelInt != currentSelLevelInt) {
				MidletLoader.setPermissionMode(midletInternalNameAndVersion, fPermission, selectedLevelInt);
			}
			
		}
	}

 }
