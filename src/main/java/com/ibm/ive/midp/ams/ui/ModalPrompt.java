/*
 * Shows a subclass's displayable and blocks the caller in showDialog until another thread calls
 * unlock(), then restores the previous screen.
 */
package com.ibm.ive.midp.ams.ui;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

abstract class ModalPrompt {
	private Object fLock;

	protected void unlock() {
		Object lock = fLock;
		if (lock == null)
			return;
		synchronized (lock) {
			lock.notifyAll();
			// Clears fLock only if it is still this lock, so a newer showDialog's lock is kept.
			if (fLock == lock)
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
		Object lock = new Object();
		fLock = lock;

		oldPage = display.getCurrent();
		display.setCurrent(getDisplayable());

		synchronized (lock) {
			// Waits until unlock() clears fLock; wakeups without that keep waiting.
			while (fLock == lock) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		display.setCurrent(oldPage);
	}
}
