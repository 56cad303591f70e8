package com.ibm.oti.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * The application manager that runs MIDlets for the native application manager.
 */
public interface IApplicationManager {

	/**
	 * Starts the MIDlet.
	 */
	public void startMidlet(MIDlet m);

	/**
	 * true shows the launcher again in place of the running MIDlet; false hides the launcher.
	 */
	public void setVisible(boolean mode);

	/**
	 * Stops the running MIDlet; true also calls its destroyApp.
	 */
	public void stopMidlet(boolean mode);
}
