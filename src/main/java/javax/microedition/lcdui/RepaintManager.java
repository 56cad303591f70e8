/*
 * Merges repaint requests for a Canvas into one dirty rectangle, painted by a single asyncExec
 * task on the display thread, and lets other threads block until that paint has run.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import org.eclipse.swt.graphics.Rectangle;

class RepaintManager {
	
	private Canvas fCanvas;
	private Rectangle fDirtyRectangle;
	
	public RepaintManager(Canvas canvas) {
		fCanvas = canvas;
		fDirtyRectangle = null;

	}
	
	private void performRepaint() {
		Rectangle dirtyRectangle = null;
		synchronized (this) {
			if (fDirtyRectangle == null) return;
			dirtyRectangle = fDirtyRectangle;
			// Taken and cleared under the lock but painted outside it, so later requests start a
			// fresh rectangle and task.
			fDirtyRectangle = null;
		}
		fCanvas.performRepaint(dirtyRectangle.x, dirtyRectangle.y,
				dirtyRectangle.width, dirtyRectangle.height);
	}
	
	public void scheduleRepaint(int x, int y, int w, int h) {
		boolean wasClean = false;
		synchronized (this) {
			if (fDirtyRectangle == null) {
				fDirtyRectangle = new Rectangle(x, y, w, h);
				wasClean = true;
			} else {
				// E.g. (0,0,10,10) then (5,5,10,10) unite to (0,0,15,15); only the first request
				// after a clean state posts a task.
				fDirtyRectangle = fDirtyRectangle.union(new Rectangle(x, y, w,
						h));
			}
		}
		if (!wasClean) return;
		final org.eclipse.swt.widgets.Display display = NativeLcdUIImpl
				.getSwtDisplay();
		if (display.isDisposed())
			return;
		
		display.asyncExec(new Runnable() {
			public void run() {
				performRepaint();
			}
		});
	}
	
	public void waitForRepaints() {
		synchronized (this) {
			if (fDirtyRectangle == null) {
				return;
			}
		}
		final Object[] waiter = new Object[1];
		final org.eclipse.swt.widgets.Display display = NativeLcdUIImpl
				.getSwtDisplay();
		// A call on the display thread returns without waiting.
		if (!display.getThread().equals(Thread.currentThread())) {
			// Queued behind the pending repaint; wakes the caller once it is waiting
			display.asyncExec(new Runnable() {
				public void run() {
					while (true) {
						synchronized (waiter) {
							if (waiter[0] != null) break;
						}
						try {Thread.sleep(100);} catch (InterruptedException ie) {}
					}
					synchronized (waiter) {
						waiter.notifyAll();
					}
				}
			});
			try {
				synchronized (waiter) {
					// Setting the flag and waiting inside one monitor means the task's notifyAll
					// cannot come before the wait.
					waiter[0] = new Object();
					waiter.wait();
				}
			} catch (InterruptedException ie) {}
		}
	}
	
	
}
