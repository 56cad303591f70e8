/*
 * Contract for platform views. It defines the logical key codes, the text-entry modes that getKey
 * takes, the view styles that getStyle returns, and the colour, font, geometry, listener and
 * key-mapping operations that View implements.
 */
package com.ibm.oti.lcdui;

import javax.microedition.lcdui.Canvas;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public interface ViewImpl
{
	// Keys
	static final int KEY_LEFT = 100;
	static final int KEY_RIGHT = 101;
	static final int KEY_UP = 102;
	static final int KEY_DOWN = 103;		
	static final int KEY_ON = 104;
	static final int KEY_OFF = 105;
	static final int KEY_CLEAR = 106;	
	static final int KEY_MENU_LEFT = 107;
	static final int KEY_MENU_RIGHT = 108;

	// Modes	
	static final int ALPHA_MODE = 1;	
	static final int NUMERIC_MODE = 2;
	static final int DATE_TIME_MODE = 3;
	static final int PHONE_NUMBER_MODE = 4;
	
	// Views
	static final int VIEW_EMULATED_PHONE = 1;
	static final int VIEW_PDA = 2;

	public Color getFgColor ();
    public Color getBgColor ();
    public Color getFgSelectColor ();
    public Color getBgSelectColor ();
    public int getX ();
    public int getY ();
    public int getWidth ();    
    public int getHeight ();    
    public int getHeightCommand (); 
    public String getViewTitle ();
    public Font getDefaultFont ();
    public Font getLabelFont ();
    public int getStyle ();
    public Font getTitleFont ();	
	public boolean hasPickList();
	public void setLcd (Composite c);	
	public void setCanvas (Canvas c, ViewRawKeyListener l);
	public ViewKeyListener setViewKeyListener (ViewKeyListener l);
	public ViewRawKeyListener setViewRawKeyListener (ViewRawKeyListener l);
	public ViewCommandListener setViewCommandListener (ViewCommandListener l);
	public void hideCurrent();
	public boolean displaysTitle();
    public int getGameAction (int keyCode);
    public int getKeyCode (int gameAction);
    public String getKeyName (int keyCode);
    public boolean isPrintable (int key);
	public char getKey (int code, int index, int mode);
    public int mapKeyEvent (Event e);
}
