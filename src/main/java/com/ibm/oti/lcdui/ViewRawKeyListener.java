package com.ibm.oti.lcdui;

/**
 * This class listens on the Canvas for raw key pressed events.
 */
public interface ViewRawKeyListener {

	/**
	 * Keydown event listener
	 */
	public void pressed(int keyCode);

	/**
	 * KeyUp event listener
	 */
	public void released(int keyCode);

}
