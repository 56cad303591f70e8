/*
 * Draws the MIDlet chooser inside the emulated phone screen: a scrollable ListComponent above a
 * label in the command strip. _open builds the widgets, parseJad fills the list, and show makes
 * this composite the view's screen. It also routes the view's keys to the list and its soft
 * commands to this object.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Label;

public class NativeAppManagerPhone extends NativeAppManager implements
		ViewCommandListener {
	private ScrollComposite scroll;

	private ListComponent list;

	protected void _open() {
		scroll = new ScrollComposite(this);

		setBackground(NativeLcdUIImpl.bgColor);
		setForeground(NativeLcdUIImpl.fgColor);
		scroll.setBackground(NativeLcdUIImpl.bgColor);
		scroll.setForeground(NativeLcdUIImpl.fgColor);
		list = new ListComponent(scroll.getInner());

		parseJad();

		Rectangle rect = ICommandComponent.BOUNDS;
		Label label = new Label(this, SWT.NONE);
		label.setFont(ICommandComponent.COMMAND_FONT);
		label.setText(MidpMsg.getString("MIDP020")); //$NON-NLS-1$
		label.pack();
		Rectangle bounds = label.getBounds();
		label.setBounds(rect.x + 5, rect.y, bounds.width, bounds.height);
		label.setBackground(NativeLcdUIImpl.bgColor);
		label.setForeground(NativeLcdUIImpl.fgColor);

		list.pack();
		scroll.getInner().pack();
		// The command bar height is left out, so the bottom strip stays free for the label placed
		// at ICommandComponent.BOUNDS.
		scroll.setBounds(0, 0, NativeLcdUIImpl.WIDTH, NativeLcdUIImpl.HEIGHT
				- NativeLcdUIImpl.HEIGHT_COMMAND);
		// This comes after both pack calls, so the scroll bars are computed from the final list
		// size.
		list.setScrollParent(scroll);
		scroll.computeBars();

		show();
	}

	public void _show() {
		setVisible(true);
		NativeLcdUIImpl.view.setLcd(this);
		NativeLcdUIImpl.view.setViewKeyListener(list);
		NativeLcdUIImpl.view.setViewCommandListener(this);
	}

	void setItems(String[] names, Image[] images) {
		list.init(names, images);
		list.highlightItem(0);
	}

	public void commandActivated(int index) {
		if (index == 0) {
			leftCommand();
		} else {
			rightCommand();
		}
	}

	/**
	 * Detaches the view listeners before launching, so the started MIDlet's keys and commands no
	 * longer reach the chooser. The selected index plus one gives the MIDlet number.
	 */
	public void leftCommand() {
		setVisible(false);
		NativeLcdUIImpl.view.setViewCommandListener(null);
		NativeLcdUIImpl.view.setViewKeyListener(null);
		int nr = list.getSelectedItem();
		String className = getClassName(nr + 1);
		launch(className);
	}

	/**
	 * The right command is handed to the list itself.
	 */
	public void rightCommand() {
		list.right();
	}
}
