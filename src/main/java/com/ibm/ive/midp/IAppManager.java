package com.ibm.ive.midp;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * AppManager instances serve to manage the lifecycle of MIDlets in the
 * system.
 * 
 */
public interface IAppManager
{	
    /**
     * The array this returns is not tied to the launch ids in any way this interface defines.
     */
    String [] getMIDletNames();

    /**
     * The pairing of these icon names with getMIDletNames is not fixed by this interface.
     */
    String[] getMIDletIconNames();
    
    /**
     * Launch the MIDlet with the given id.
     * 
     * @param midletID 
     */
	void launch(int midletID);

    /**
     * Notify this manager that the MIDlet has been destroyed.
     * 
     * @param midlet the MIDlet
     */
    void midletDestroyed(MIDlet midlet);
    
    /**
     * Notify this manager that the MIDlet has entered the paused state.
     * 
     * @param midlet the MIDlet
     */
    void midletPaused(MIDlet midlet);

    /**
     * Return the application properties.
     */
    Hashtable getProperties() ;
        

     /**
    * Return true if this AMS state indicates new MIDlet instantiations are
    * allowed.
    * 
    * @return true if new MIDlets may be instantiated, false otherwise
    */
    boolean instantiationAllowed();
    
    /**
     * Increment the number of instances of this application.
     */
    void incrementInstanceCount();

    /**
     * Called by a midlet to request to reenter the active state.
     * 
     * @param midlet
     */
    void requestStartApp(MIDlet midlet);
    
    /**
     * Called by a midlet to give up its active state and reenter the paused state.  
     * Before this method is called, the Midlet performs any cleanup necessary 
     * including cancelling threads that have been created by or that are deemed
     * to be dependent upon the Midlet.
     * 
     * @param midlet
     */
    void requestPauseApp(MIDlet midlet);

    /**
     * Called by a midlet to destroy itself (i.e. to exit).
     * 
     * @param midlet
     * @return whether the destruction is allowed
     */
    boolean requestDestroyApp(MIDlet midlet);

    /**
    * Earmark this application to be killed.
    */
    void killApplication();
    
    /**
     * Get the security domain of this MIDlet (if one is set) 
     */
    String getSecurityDomain();
}
