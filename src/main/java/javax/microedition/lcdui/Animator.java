/*
 * Runs animation callbacks for each Display on one worker thread per Display, and keeps the
 * Display and Animator pairs in parallel static arrays. getAnimator finds or creates the pair. add
 * registers a runnable and starts the thread when none is running. The thread runs every
 * registered runnable under fSyncObject, sleeps TIMEOUT milliseconds, and ends once it finds the
 * list empty; a later add then starts a fresh thread.
 */
package javax.microedition.lcdui;

/**
 * Animates items in a Display.
 */
final class Animator implements Runnable {

	/**
	 * Milliseconds to wait between animation passes.
	 */
	private static final int TIMEOUT = 200;

	/**
	 * The array doubles when full, and only the first fRunnablesLength slots are live.
	 */
	private Runnable[] fRunnables = new Runnable[10];
	private int fRunnablesLength = 0;
	private boolean fRunning;
	private Thread fThread;
	/**
	 * Guards the list and serves as the monitor for wait and notify.
	 */
	private Object fSyncObject = this;
	
	private Animator() {}
	
	public void run() {
		waitForRunnables();
		while (fRunning) {
			if (fRunnablesLength != 0) {
				synchronized (fSyncObject) {
					// Runnables run while the lock is held, so add and remove block until the pass
					// finishes.
					for (int i = 0, length = fRunnablesLength; i < length; i++) fRunnables[i].run();
				}
				try {
					Thread.sleep(TIMEOUT);
				} catch (InterruptedException ex) {
					// ignore
				}
			} else {
				synchronized (fSyncObject) {
					// The empty check is repeated under the lock, so a runnable added in between
					// keeps the loop alive.
					if (fRunnablesLength == 0) fRunning = false;
				}
			}
		}
	}
	private void start() {
		if (!fRunning) {
			fThread = new Thread(this);
			fRunning = true;
			fThread.start();
		}
	}
	private void stop() {
		synchronized (fSyncObject) {
			fRunning = false;
			fThread = null;
			// Clearing fRunning lets the run loop exit after its current pass.
			fRunnables = null;
			fRunnablesLength = 0;
			fSyncObject.notifyAll();
		}
	}
	private void waitForRunnables() {
		synchronized (fSyncObject) {
			while (fRunnables == null || fRunnablesLength == 0) try {
				fSyncObject.wait();
			} catch (InterruptedException ex) {
				// ignore
			}
		}
	}
	
	/**
	 * Adds a runnable to be run on each animation pass.
	 */
	void add(Runnable runnable) {
		synchronized (fSyncObject) {
			// Read under the lock, so it decides whether a new thread is needed.
			boolean wasEmpty = fRunnablesLength == 0;
			if (fRunnablesLength == fRunnables.length) {
				// Capacity doubles, for example from 10 to 20.
				Runnable[] runnables = new Runnable[fRunnables.length * 2];
				System.arraycopy(fRunnables, 0, runnables, 0, fRunnables.length);
				fRunnables = runnables;
			}
			fRunnables[fRunnablesLength++] = runnable;
			fSyncObject.notifyAll();
			// A thread is started only when the list was empty and no thread is running.
			if (wasEmpty && !fRunning) start();
		}
	}
	void remove(Runnable runnable) {
		// This early return reads the length without the lock.
		if (fRunnablesLength == 0) return;
		synchronized (fSyncObject) {
			for (int i = 0, length = fRunnablesLength; i < length; i++) {
				if (fRunnables[i] == runnable) {
					fRunnablesLength--;
					// Only the first identical reference is removed, and later entries shift left
					// to fill the gap.
					for (int j = i; j < fRunnablesLength; j++) {
						fRunnables[j] = fRunnables[j + 1];
					}
					return;
				}
			}
		}
	}
	
	/**
	 * Stops this animator and unregisters it for the given display.
	 */
	void shutdown(Display display) {
		stop();
		for (int i = 0, length = gDisplaysLength; i < length; i++) {
			if (gDisplays[i] == display) {
				gDisplaysLength--;
				// Both arrays shift together so that each index still pairs a Display with its
				// Animator.
				for (int j = i; j < gDisplaysLength; j++) {
					gDisplays[j] = gDisplays[j + 1];
					gAnimators[j] = gAnimators[j + 1];
				}
				return;
			}
		}
	}
	
	static Animator[] gAnimators = new Animator[10];
	static Display[] gDisplays = new Display[gAnimators.length];
	static int gDisplaysLength = 0;
	
	static Animator getAnimator(Display display) {
		for (int i = 0, length = gDisplaysLength; i < length; i++) {
			// Displays are matched by identity through a linear scan.
			if (gDisplays[i] == display) return gAnimators[i];
		}
		Animator animator = new Animator();
		if (gDisplaysLength == gDisplays.length) {
			Display[] displays = new Display[gDisplays.length * 2];
			System.arraycopy(gDisplays, 0, displays, 0, gDisplays.length);
			gDisplays = displays;
			Animator[] animators = new Animator[gAnimators.length * 2];
			System.arraycopy(gAnimators, 0, animators, 0, gAnimators.length);
			gAnimators = animators;
		}
		gDisplays[gDisplaysLength] = display;
		gAnimators[gDisplaysLength] = animator;
		gDisplaysLength++;
		return animator;
	}
}
