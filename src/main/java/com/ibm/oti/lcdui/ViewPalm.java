/*
 * Adapts the generic View to a Palm-style screen: a static block sizes the LCD area from the
 * platform shell, and init sets colours, fonts, the title and a shell key listener. Key presses
 * reach keyPressed through handleEvent, while mapKeyEvent separately turns SWT events into integer
 * key codes. bHeight is static state written by init and read by getHeightCommand, so init must
 * run first.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * View for Palm devices
 */
public class ViewPalm extends View {

	/**
	 * Stays 0 until init measures a button.
	 */
	static int bHeight = 0; //height of command button

	static {
		WIDTH = PlatformSupport.getShellWidth();
		HEIGHT = PlatformSupport.getShellHeight();

		style = 2;
		// The LCD area covers the whole shell.
		lcdBounds = new Rectangle(X, Y, WIDTH, HEIGHT);
	}

	public void init(Display swtDisplay, Shell shell) {
		super.init(swtDisplay, shell);

		VIEW_TITLE = MidpMsg.getString("MIDP021"); //$NON-NLS-1$

		fgColor = new Color(swtDisplay, 0, 0, 0);
		bgColor = new Color(swtDisplay, 255, 255, 255);

		// Selected items use the same colours as normal drawing.
		fgSelectColor = fgColor;
		bgSelectColor = bgColor;

		defaultFont = new Font(swtDisplay, "stdFont", 10, SWT.NORMAL); //$NON-NLS-1$
		titleFont = new Font(swtDisplay, "boldFont", 11, SWT.BOLD); //$NON-NLS-1$
		labelFont = defaultFont;

		shell.setBackground(bgColor);
		shell.setForeground(fgColor);
		shell.setText(VIEW_TITLE);
		shell.addListener(SWT.KeyDown, this);

		// A temporary push button is created only to measure its preferred height, then disposed
		// so it never stays on the shell.
		Button b = new Button(shell, SWT.PUSH);
		b.setText("Ag"); //$NON-NLS-1$
		bHeight = b.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		b.dispose();
	}

	/**
	 * Additional height reserved for the commands.
	 * 
	 * @return reserved height
	 */
	public int getHeightCommand() {
		// Adds two pixels to the measured button height; before init runs this yields 2.
		return bHeight + 2;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
			case SWT.KeyDown : {
				keyPressed(e);
				break;
			}
		}
	}

	public void keyPressed(Event e) {
		// check keyListener is not empty and logical action exists
		if (viewKeyListener != null) {
			if (e.keyCode == SWT.ARROW_LEFT) {
				viewKeyListener.left();
				// Clearing doit stops SWT's default handling once the listener has acted on the
				// arrow.
				e.doit = false;
			} else if (e.keyCode == SWT.ARROW_RIGHT) {
				viewKeyListener.right();
				e.doit = false;
			} else if (e.keyCode == SWT.ARROW_UP) {
				viewKeyListener.up();
				e.doit = false;
			} else if (e.keyCode == SWT.ARROW_DOWN) {
				viewKeyListener.down();
				e.doit = false;
			}
		}
		// HOME is checked even without a key listener; stopMidlet runs whenever an application
		// manager exists, even if no view is current.
		if (e.keyCode == SWT.HOME) {
			// HOME key stops the running MIDlet
			if (View.current != null) {
				e.doit = false;
			}
			if (NativeAppManager.getAppManager() != null) {
				NativeAppManager.getAppManager().stopMidlet(true);
			}
		}
	}

	/**
	 * Hide the current shell
	 */
	public void hideCurrent() {
		if (View.current != null) {
			// With several shells the whole parent shell is hidden and disposed; with a single
			// shell only the current view is disposed, so the shell stays.
			if (!PlatformSupport.hasSingleShell()) {
				View.current.getParent().setVisible(false);
				View.current.getParent().dispose();
			} else {
				View.current.dispose();
			}

			View.current = null;
		}
	}

	public int mapKeyEvent(Event e) {
		int key;

		// digit characters are passed through
		if (e.character >= '0' && e.character <= '9') {
			// For example '5' returns 53, its character code.
			return e.character;
		} else {
			// device keys and arrow keys
			e.doit = false;
			switch (e.keyCode) {
				case 261 :
					key = 121;
					break;

				case 266 :
					key = 122;
					break;

				case 267 :
					key = 125;
					break;

				case 516 :
					key = 123;
					break;

				case 519 :
					key = 124;
					break;

				// Arrow keys become 100 to 103: left, right, up, down.
				case SWT.ARROW_UP :
					key = 102;
					break;

				case SWT.ARROW_DOWN :
					key = 103;
					break;

				case SWT.ARROW_LEFT :
					key = 100;
					break;

				case SWT.ARROW_RIGHT :
					key = 101;
					break;

				default :
					e.doit = true;

					switch (e.character) {
						// # key (ASCII Keyboard)
						case '#' :
							return '#';
							// * key (ASCII Keyboard)
						case '*' :
							return '*';
					}
					// Any key not listed and not '#' or '*' yields -1.
					key = -1;
			}
			return key;
		}
	}

	void openKeyPick() {
	}

	public boolean hasPickList() {
		return false;
	}

}
