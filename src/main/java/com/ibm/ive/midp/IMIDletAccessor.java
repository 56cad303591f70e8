package com.ibm.ive.midp;

import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Gives access to a MIDlet's lifecycle methods and state.
 * 
 */
public interface IMIDletAccessor {

	/**
	 * Call the MIDlet's destroyApp() method.
	 */
	void destroyApp(boolean unconditional)throws MIDletStateChangeException ;

	/**
	 * Call the MIDlet's pauseApp() method.
	 */
	void pauseApp();

	/**
	 * Call the MIDlet's startApp() method.
	 */
	void startApp()throws MIDletStateChangeException ;
	
	/**
	 * State values are plain ints, and this interface defines no constants for them.
	 */
	public int getState();
	public void setState(int state);
	public int getId();
	public void setId(int midletID);
	public void setAppManager(IAppManager appManager);

}
