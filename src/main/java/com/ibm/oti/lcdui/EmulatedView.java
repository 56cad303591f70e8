/*
 * Drives an emulated phone whose skin image is painted on the shell and whose keys are rectangles
 * on that skin. mapMouseEvent maps mouse presses and releases on the shell to key codes. Digits,
 * '*' and '#' use their character codes, and the other skin keys use 100 to 108. Presses and
 * releases go to the keypad and raw key listeners, and releases also drive navigation, the two
 * menu commands and the on and off keys. The static key rectangles are shared by all instances and
 * must be assigned before any mouse event arrives, since mapMouseEvent calls contains on them.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

public abstract class EmulatedView extends View {

	protected String skinImage;

	/**
	 * Hit areas of the skin keys in shell coordinates, compared against the mouse event position.
	 */
	protected static Rectangle key1;
	protected static Rectangle key2;
	protected static Rectangle key3;
	protected static Rectangle key4;
	protected static Rectangle key5;
	protected static Rectangle key6;
	protected static Rectangle key7;
	protected static Rectangle key8;
	protected static Rectangle key9;
	protected static Rectangle key0;
	protected static Rectangle keyClear;
	protected static Rectangle keyLeft;
	protected static Rectangle keyRight;
	protected static Rectangle keyUp;
	protected static Rectangle keyDown;
	protected static Rectangle keyOn;
	protected static Rectangle keyOff;
	protected static Rectangle keyMenuLeft;
	protected static Rectangle keyMenuRight;
	protected static Rectangle keyStar;
	protected static Rectangle keyPound;
	/**
	 * Drawn at the shell origin on every paint. While it is null nothing is painted.
	 */
	protected static Image phoneImage;

	static {
		// Runs once when the class is loaded, before init is called on any instance.
		View.style = 1;
	}

	public void init(Display swtDisplay, Shell shell) {
		super.init(swtDisplay, shell);

		VIEW_TITLE = MidpMsg.getString("MIDP026"); //$NON-NLS-1$
		
		// The shell itself receives the paint, key, mouse and close events, and each is routed to
		// this view as listener.
		shell.addListener(SWT.Paint, this);
		shell.addListener(SWT.KeyDown, this);
		shell.addListener(SWT.KeyUp, this);
		shell.addListener(SWT.MouseDown, this);
		shell.addListener(SWT.MouseUp, this);
		shell.addListener(SWT.Close, this);
	}
	
	public boolean displaysTitle(){
		return false;
	}

	/**
	 * Codes 48 to 57, 42 and 35 are the character codes of the digits, '*' and '#'. Codes 100 to
	 * 108 are the special keys produced by mapMouseEvent. Any other code, such as the game keys of
	 * the keyboard, is named by View.
	 */
	public String getKeyName(int keyCode) {
		switch (keyCode) {
			case 48:
				return "0"; //$NON-NLS-1$
			case 49:
				return "1"; //$NON-NLS-1$
			case 50:
				return "2"; //$NON-NLS-1$
			case 51:
				return "3"; //$NON-NLS-1$
			case 52:
				return "4"; //$NON-NLS-1$
			case 53:
				return "5"; //$NON-NLS-1$
			case 54:
				return "6"; //$NON-NLS-1$
			case 55:
				return "7"; //$NON-NLS-1$
			case 56:
				return "8"; //$NON-NLS-1$
			case 57:
				return "9"; //$NON-NLS-1$
			case 42:
				return "*"; //$NON-NLS-1$
			case 35:
				return "#"; //$NON-NLS-1$
			case 106:
				return "clear"; //$NON-NLS-1$
			case 100:
				return MidpMsg.getString("MIDP011"); //$NON-NLS-1$
			case 101:
				return MidpMsg.getString("MIDP012"); //$NON-NLS-1$
			case 102:
				return MidpMsg.getString("MIDP013"); //$NON-NLS-1$
			case 103:
				return MidpMsg.getString("MIDP014"); //$NON-NLS-1$
			case 104:
				return "on"; //$NON-NLS-1$
			case 105:
				return "off"; //$NON-NLS-1$
			case 107:
				return "left menu"; //$NON-NLS-1$
			case 108:
				return "right menu"; //$NON-NLS-1$
		}
		return super.getKeyName(keyCode);
	}

	/**
	 * The current view is hidden and the canvas cleared before the view is disposed. The launcher
	 * stays, when a MIDlet ends before it showed a screen.
	 */
	public void hideCurrent() {		
		if (View.current != null && !View.current.isDisposed() && !(View.current instanceof NativeAppManager)) {
			View.current.setVisible(false);
			setCanvas (null, null);
			View.current.dispose();
		}
	}
	
	/* Map a click on the phone skin to the code of the key under it, or -1 */
	int mapMouseEvent(Event e){
		// The rectangles are tested in a fixed order and the first hit wins. A point inside both
		// keyClear and keyDown yields 106.
		Point p = new Point(e.x, e.y);
		int key = -1;
		if (keyMenuLeft.contains(p)) {
			key = 107;
		} else if (keyMenuRight.contains(p)) {
			key = 108;
		} else if (keyClear.contains(p)) {
			key = 106;
		} else if (keyDown.contains(p)) {
			key = 103;
		} else if (keyUp.contains(p)) {
			key = 102;
		} else if (keyLeft.contains(p)) {
			key = 100;
		} else if (keyRight.contains(p)) {
			key = 101;
		} else if (key1.contains(p)) {
			key = 49;
		} else if (key2.contains(p)) {
			key = 50;
		} else if (key3.contains(p)) {
			key = 51;
		} else if (key4.contains(p)) {
			key = 52;
		} else if (key5.contains(p)) {
			key = 53;
		} else if (key6.contains(p)) {
			key = 54;
		} else if (key7.contains(p)) {
			key = 55;
		} else if (key8.contains(p)) {
			key = 56;
		} else if (key9.contains(p)) {
			key = 57;
		} else if (keyStar.contains(p)) {
			key = 42;
		} else if (key0.contains(p)) {
			key = 48;
		} else if (keyPound.contains(p)) {
			key = 35;
		} else if (keyOn.contains(p)) {
			key = 104;
		} else if (keyOff.contains(p)) {
			key = 105;
		}
		// Stays -1 when no key area contains the point.
		return key;

	}
	
	public void mouseDown(Event e){
		int key = mapMouseEvent(e);
	
		// The keypad listener only hears real keys, while the raw key listener also receives -1
		// for clicks outside every key.
		if (keyPadListener != null && key != -1) {
			keyPadListener.pressed(key);
		}
		if(viewRawKeyListener != null){
			viewRawKeyListener.pressed(key);
		}
	}
	
	public void mouseUp(Event e){
		int key = mapMouseEvent(e);
		
		if (keyPadListener != null && key != -1) {
			keyPadListener.released(key);
		}
		if(viewRawKeyListener != null){
			viewRawKeyListener.released(key);
		}

		// Navigation reacts only on release. 100 to 103 map to left, right, up and down, and both
		// 104 and 106 call select.
		if(viewKeyListener != null){

			if(key == 100){
				viewKeyListener.left();
			} else if(key == 101){
				viewKeyListener.right();
			} else if(key == 102){
				viewKeyListener.up();
			} else if(key == 103){
				viewKeyListener.down();
			} else if(key == 104){
				viewKeyListener.select();
			} else if(key == 106){
				viewKeyListener.select();
			}		
		}
		
		// The left menu key activates command 0 and the right menu key command 1.
		if(viewCommandListener != null){
			if(key == 107){
				viewCommandListener.commandActivated(0);
			}
			if(key == 108){
				viewCommandListener.commandActivated(1);
			}
		}
				
		// The off key hides the current view and stops the running MIDlet. The on key below only
		// makes the current view visible again.
		if(key == 105) {
			if (View.current != null) {
				View.current.setVisible(false);
			}
			if(NativeAppManager.getAppManager() != null){
				NativeAppManager.getAppManager().stopMidlet(true);
			}
		}
		if(key == 104) {
			if(View.current != null){
				View.current.setVisible(true);
			}
		}	
	}
	
	public void paintControl(Event e){
		if(EmulatedView.phoneImage != null){
			e.gc.drawImage(EmulatedView.phoneImage, 0, 0);
		}
	}
	
	/**
	 * View.current must not be null here, because it is resized to View.lcdBounds right after the
	 * superclass call.
	 */
	public void setLcd(Composite c){
		super.setLcd(c);
		View.current.setBounds(View.lcdBounds.x, View.lcdBounds.y, View.lcdBounds.width, View.lcdBounds.height);
	}
}
