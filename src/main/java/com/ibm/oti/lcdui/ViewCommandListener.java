/*
 * Callback that receives the number of an activated command.
 */
package com.ibm.oti.lcdui;

public interface ViewCommandListener
{
	public void commandActivated (int number);
}
