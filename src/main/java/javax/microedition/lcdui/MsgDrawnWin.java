package javax.microedition.lcdui;

import com.ibm.oti.util.MsgHelp;

import java.io.IOException;
import java.util.Hashtable;

/** 
 * Provides access to the messages loaded from the resource bundle.
 */

class MsgDrawnWin {

	/**
	 * Stays null when the bundle failed to load, and every lookup then returns the key.
	 */
	private static Hashtable messages = null;

	static {
        try {
            // A load failure is ignored, so class initialisation never fails here.
            messages = MsgHelp.loadMessages("javax/microedition/lcdui/ExternalMessagesDrawnPalm");
        } catch (IOException e) {
            // Do nothing, resource file doesn't exist or is corrupt
        }
    }

    /** 
     * Returns the message for the key, or the key itself if no message is found.
     */
    public static String getString(String key) {
        if(messages == null) {
            return key;
        }
        String val = (String)messages.get(key);
        return val != null?val:key;
    }

    /** 
     * Returns the message for the key with a single format component,
     * using the key itself if no message is found.
     */
    public static String getString(String key, Object insert1) {
    	// Wraps the single insert in an array for the general overload.
    	return getString(key, new Object[] { insert1 });
    }
    
    /** 
     * Returns the message for the key with a single format component,
     * using the key itself if no message is found.
     */    
    public static String getString(String key, int insert1) {
    	// int and char inserts are turned into Strings before formatting.
    	return getString(key, new Object[] { Integer.toString(insert1) });
    }
    
    /** 
     * Returns the message for the key with a single format component,
     * using the key itself if no message is found.
     */    
    public static String getString(String key, char insert1) {
    	return getString(key, new Object[] { String.valueOf(insert1) });
    }
    
    /** 
     * Returns the message for the key with two format components,
     * using the key itself if no message is found.
     */    
    public static String getString(String key, Object insert1, Object insert2) {
    	return getString(key, new Object[] { insert1, insert2 });
    }
    
    /** 
     * Returns the message for the key with optional format components,
     * using the key itself if no message is found.
     */    
    public static String getString(String key, Object[] args) {
    	// A missing key becomes the pattern passed to MsgHelp.format.
    	String origString = key;
        if(messages != null) {
        	origString = (String)messages.get(key);
        	if (origString == null) origString = key;
        }
    	return MsgHelp.format(origString, args);
    }
    
}
