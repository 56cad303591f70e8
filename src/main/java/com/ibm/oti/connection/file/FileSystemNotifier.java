package com.ibm.oti.connection.file;

import com.ibm.oti.vm.VM;

import javax.microedition.io.file.FileSystemListener;

/**
 * Notifies the registered listeners (if any)
 * whenever a change in the file system occurs.
 */
public class FileSystemNotifier extends Thread {
	/** Constants indicating which change occurred. */
	private static final int ROOT_REMOVED_IMPL = 1;
	/**
	 * Any state other than ROOT_ADDED_IMPL, including 0, is reported by run as ROOT_REMOVED.
	 */
	private static final int ROOT_ADDED_IMPL = 2;

	/** Type and parameter of event. */
	private static int newState = 0;
	/**
	 * These are static, so they are shared by every notifier instance. run reads them only after
	 * newFileSystemChange returns true.
	 */
	private static int newRootRefNum = 0;
	private static String newRoot = "";

	static {
		// This is registered once, at class initialization. Native listening is then stopped at VM
		// shutdown even if run's loop is still going.
		VM.addShutdownClass(
			new Runnable() {
				public void run() {
					// Stop listening when the VM shuts down
					stopListeningFileSystemChanges();
				}
			}
		);
	}

	/**
	 * Primary constructor for the notifier.
	 */
	public FileSystemNotifier() {
		// Call standard constructor
		super();
	}

	/**
	 * Main body of the thread. It checks whether a file system change
	 * has occurred every 100 ms. and notifies the listeners if so.
	 */
	public void run() {
		// A notifier started while an older one still runs waits here until the older one has
		// stopped native listening, so only one polls at a time.
		synchronized (FileSystemNotifier.class) {
			// Start the listening process
			startListeningFileSystemChanges();

			// Exit when appropriate
			while (FileSystemRegistryImpl.listenersExist()) {
				// Check if there is an event to notify
				if (newFileSystemChange(newState, newRootRefNum)) {
					// Decide which notification to issue
					if (newState == ROOT_ADDED_IMPL) {
						// Notify the static part of the registry
						FileSystemRegistryImpl.notifyRootChanged(
							FileSystemListener.ROOT_ADDED, newRoot
						);
					} else {
						// Notify the static part of the registry
						FileSystemRegistryImpl.notifyRootChanged(
							FileSystemListener.ROOT_REMOVED, newRoot
						);
					}
				}

				// Whether a change occurred or not, wait 100 milliseconds
				try {
					// This is the polling interval. An interrupt is ignored, and the loop simply
					// checks listenersExist again.
					Thread.sleep(100);
				} catch (InterruptedException interrupted) {
				}
			}

			// Stop the listening process
			setRootChangeInfo(0, 0, "");
			// The fields are reset first, so the next notifier passes state 0, reference 0 and an
			// empty root to newFileSystemChange.
			stopListeningFileSystemChanges();
		}
	}

	/**
	 * Set the information about the most recent root change.
	 *
	 * @param state The type of change that occurred.
	 * @param rootReferenceNumber The reference number of the file.
	 *    root associated with the change.
	 * @param currentRoot The current root name.
	 */
	private static void setRootChangeInfo(int state, int rootReferenceNumber, String currentRoot) {
		// Assign values to global attributes
		newState = state;
		newRootRefNum = rootReferenceNumber;
		newRoot = currentRoot;
	}

	/**
	 * Determine whether a new file system change occurred.
	 * The new root filed is only altered when new data is read.
	 *
	 * @param state The type of change that occurred.
	 * @param rootReferenceNumber The reference number of the file.
	 *    root associated with the change.
	 *
	 * @return <code>true</code> when there is a new change to be notified.
	 *   <code>false</code> otherwise.
	 */
	private native boolean newFileSystemChange(int state, int rootReferenceNumber);

	/**
	 * Start the listening thread.
	 */
	private static native void startListeningFileSystemChanges();

	/**
	 * Stop the listening thread.
	 */
	private static native void stopListeningFileSystemChanges();
}
