package javax.microedition.lcdui;

/**
 * Delegates Alert operations to the SWT implementation of Alert.
 */
abstract class NativeAlert extends NativeScreen {
	
	/**
	 * Shows the alert with the given content through the SWT implementation.
	 * @param id platform specific value for resource control id's.  Used for 
	 * linking to the created platform specific J2ME resources.
	 * @param text String to show
	 * @param image Image to show
	 * @param type type of the alert
	 * @return the result of laying out the alert content
	 */
    static boolean showAlert(int id, String text, Image image, AlertType type) { 
    	// Callers may be on any thread. NativeAlertImpl moves the work onto the SWT display
    	// thread.
    	return NativeAlertImpl.showAlert(id, text, image, type);
    }
    
    /**
     * Sets the text of the alert through the SWT implementation.
     * @param id platform specific value for resource control id's.  Used for 
     * linking to the created platform specific J2ME resources.
     * @param text new String representation to set
     */
    static void setString(int id, String text) {
		NativeAlertImpl.setString(id, text);
    }
    
    /**
     * Sets the image of the alert through the SWT implementation.
     * @param id platform specific value for resource control id's.  Used for 
     * linking to the created platform specific J2ME resources.
     * @param img new Image representation to set
     */
    static void setImage(int id, Image img) {
		NativeAlertImpl.setImage(id, img);
    }
    
}
