package com.ibm.oti.palmos;

/**
 * In a Palm OS application, this interface is implemented by a class which wishes to process
 * launch requests.
 */
public interface Launchable {
    
	/**
	 * Processes a launch request.
	 * 
	 * @param launch  is a Launch object 
	 * 
	 * @see Launch
	 */
	public void launch(Launch launch);

}
