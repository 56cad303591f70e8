package com.ibm.ive.midp.ams.ui;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

abstract class ModalPrompt {
	private Object fLock;

	protected void unlock() {
		synchronized (fLock) {
			fLock.notifyAll();
			fLock = null;
		}
	}

	protected abstract Displayable getDisplayable();

	/**
	 * Shows the prompt and blocks the caller until unlock() runs, then restores the previous
	 * screen.
	 */
	protected void showDialog(Display display) {
		Displayable oldPage;
		fLock = new Object();

		oldPage = display.getCurrent();
		display.setCurrent(getDisplayable());

		if (fLock != null)
			synchronized (fLock) {
				try {
					if (fLock != null)
						fLock.wait();
				} catch (InterruptedException e) {
				}
			}

		display.setCurrent(oldPage);
	}
}
