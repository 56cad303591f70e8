package javax.microedition.lcdui;

import com.ibm.ive.midp.IMIDletPermissions;
import com.ibm.ive.midp.PermissionMsg;
import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.security.midp.UserPermissionAgent;
import com.ibm.oti.vm.VM;

/**
 * UserPermission class represents logic for displaying custom dialogs
 */
class UserPermission extends UserPermissionAgent implements IMIDletPermissions {

    private String fMidletVendor;
	
    /**
     * Constructor.
     * Checks if caller is the Bootstrap
     * @param midletVendor the vendor of the MIDlet suite
     */
    UserPermission(String midletVendor) {
        fMidletVendor = midletVendor;
        // Only callers for which VM.callerIsBootstrap() holds may create this agent. Any other
        // caller gets a SecurityException, so no instance reaches it.
        if (!VM.callerIsBootstrap())
        	throw new SecurityException();
    }
        
    /**
     * Asks the user for permission to use a resource, unless the suite's
     * metadata says the user need not be asked.
     *
     * @param midletName This is the name of the MIDlet accessing the resource
     * @param resource This is the resource which the MIDlet is attempting to access.
     * @param allowedValues the values that the user can possibly choose from
     * @param defaultValue the default value that the user should initially choose
     * @return the value the user selected
     */
    public int checkPermission(String midletName, String resource, int[] allowedValues, int defaultValue) {
    	// get the permission META-DATA entry of the MIDlet suite
    	String securityValue = MidletLoader.getMetadataEntry(MidletLoader.getMidletSuiteId(midletName, fMidletVendor),
    			"com.ibm.ive.midp.IMIDletPermissions", resource); //$NON-NLS-1$
    	// if there is something in the metadata
    	if (securityValue != null) {
    		// decode the value and set the default value of the permission per the metadata
    		int securityLevelInt = Integer.parseInt(securityValue);
    		// Maps the metadata level to a default: 0 to 1, 1 to 3, 2 to 4 and 3 to 5. Any other
    		// level keeps the caller's default. A non-numeric entry has already thrown
    		// NumberFormatException above.
    		switch (securityLevelInt) {
    		    case 0:
    		       defaultValue = 1;
    		       break;
    		    case 1:
    		       defaultValue = 3;
    		       break;
    		    case 2:
    		       defaultValue = 4;
    		       break;
    		    case 3:
    		       defaultValue = 5;
    		       break;
    		}
    	}
    	
    	// for the default values 5 and 1 there is no need to query the user
        if ((defaultValue != 5) && (defaultValue != 1)) {
	        // query user
   		    String message = ""; //$NON-NLS-1$
   		    String[] buttonTexts;
		    int[] buttonValues = allowedValues;
		    int index = 0;
        	
            // "y" shows one button per allowed value, any other value shows a yes/no dialog
   		    if (PermissionMsg.getString("query_allow_interaction_mode").equals("y")) { //$NON-NLS-1$ //$NON-NLS-2$
	   		    message = PermissionMsg.getIndirectString("query_" + resource, new String[] {midletName}); //$NON-NLS-1$
	
			    // There is one button per allowed value, in the same order, so the chosen button
			    // index maps straight back through buttonValues, which is allowedValues here.
			    buttonTexts = new String[allowedValues.length];
			    
				// label each button and preselect the default value
				for (int i = 0; i < allowedValues.length; i++) {
				    // A value outside 1 to 6 leaves a null label for its button.
				    switch (allowedValues[i]) {
					    case 1 :
						    buttonTexts[i] = PermissionMsg.getString("user_deny"); //$NON-NLS-1$
						    break;
					    case 2 :
						    buttonTexts[i] = PermissionMsg.getString("user_deny_once"); //$NON-NLS-1$
						    break;
					    case 3 :
						    buttonTexts[i] = PermissionMsg.getString("user_grant_once"); //$NON-NLS-1$
						    break;
					    case 4 :
						    buttonTexts[i] = PermissionMsg.getString("user_grant_session"); //$NON-NLS-1$
						    break;
					    case 5 :
						    buttonTexts[i] = PermissionMsg.getString("user_blanket"); //$NON-NLS-1$
						    break;
					    case 6 :
						    buttonTexts[i] = PermissionMsg.getString("user_deny_session"); //$NON-NLS-1$
						    break;
				    }
				    
					// If the default is not among allowedValues, the first button stays
					// preselected. If it appears twice, the last match wins.
					if (allowedValues[i] == defaultValue) {
					    index = i;
				    }
			    }
            } else {
          // ask with a yes/no dialog
		        buttonTexts = new String[] {PermissionMsg.getString("yes"), PermissionMsg.getString("no")}; //$NON-NLS-1$ //$NON-NLS-2$

			    // Button 0 is "yes" and button 1 is "no", so the grant value must come first and
			    // the deny value second in buttonValues.
			    if (defaultValue == 4 || defaultValue == 6) {
						message = PermissionMsg.getIndirectString("query_session_" + resource, new String[] {midletName}); //$NON-NLS-1$
				        buttonValues = new int[] { 4, 6 };
				        
				}
			    // A default outside 2, 3, 4 and 6 leaves the message empty and maps yes and no to
			    // allowedValues[0] and allowedValues[1].
			    if (defaultValue == 2 || defaultValue == 3) {
			        	message = PermissionMsg.getIndirectString("query_oneshot_" + resource, new String[] {midletName}); //$NON-NLS-1$
					    buttonValues = new int[] { 3, 2 };
				}
	       }

	      // Actually query
		  int userQueryResponse = PermissionDialog.open(message, buttonTexts, index);
		  // convert the resulting button index into the value for the permission
		 return buttonValues [userQueryResponse];
        }
        else
           // the user should not be asked for permission,
           // so final permission (per the default value) is returned. No user PermissionDialog is shown
        	return defaultValue;
    }
}
