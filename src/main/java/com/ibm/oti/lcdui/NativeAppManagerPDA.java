/*
 * Shows the JAD's MIDlets as a plain single-selection SWT list without icons, and starts the
 * selected MIDlet whenever the list fires a selection event. _open builds the list, fills it
 * through parseJad and setItems, then calls show.
 */
package com.ibm.oti.lcdui;

import javax.microedition.midlet.MIDlet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;

public class NativeAppManagerPDA extends NativeAppManager implements Listener {
	private List list;

	/**
	 * False, so parseJad skips icon loading and setItems gets null images.
	 */
	boolean displaysImages() {
		return false;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
		case SWT.Selection:
			leftCommand();
		}
	}

	protected void _open() {
		list = new List(this, SWT.SINGLE | SWT.V_SCROLL);
		parseJad();
		list.setBounds(0, 0, NativeLcdUIImpl.WIDTH, NativeLcdUIImpl.HEIGHT);
		list.addListener(SWT.Selection, this);
		
		setBounds(0, 0, NativeLcdUIImpl.WIDTH, NativeLcdUIImpl.HEIGHT);
		show();
	}
	
	public void setVisible(boolean b) {
		// With several shells, the whole shell is hidden or shown rather than only this composite.
		if (!PlatformSupport.hasSingleShell()) {
			NativeLcdUIImpl.getShell().setVisible(b);
		} else {
			super.setVisible(b);
		}
	}

	/* start selected Midlet */
	public void leftCommand() {
		// MIDlet entries are numbered from 1, so list index 0 maps to MIDlet-1.
		int nr = list.getSelectionIndices()[0];
		String className = getClassName(nr + 1);
		try {
			MIDlet m = (MIDlet) Class.forName(className).newInstance();
			NativeAppManager.appManager.startMidlet(m);
		} catch (Exception e) {
			System.err.println("Exception while running " + className + "\n" + e);
			e.printStackTrace();
		}
	}

	/* dummy - do nothing */
	public void rightCommand() {
	}

	void setItems(String[] names, Image[] images) {
		list.setItems(names);
		// A new int[1] holds {0}, so the first MIDlet starts out selected.
		list.setSelection(new int[1]);
	}

	public void _show() {
		NativeLcdUIImpl.getShell().setText(NativeLcdUIImpl.view.getViewTitle());
		list.setVisible(true);
		setVisible(true);
	}
}
