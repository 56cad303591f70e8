/*
 * Receives navigation and select callbacks, plus item highlight notices, from a view;
 * ScrollComposite implements it.
 */
package com.ibm.oti.lcdui;

public interface ViewKeyListener
{
	public void left ();
	public void right ();
	public void up ();
	public void down ();
	public void select ();
	public void highlightItem(Highlightable h);
}
