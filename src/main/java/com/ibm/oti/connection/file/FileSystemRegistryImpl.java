package com.ibm.oti.connection.file;

import java.util.Vector;

import javax.microedition.io.file.FileSystemListener;

/**
 * <p>The FileSystemRegistry allows an application to listen
 * for file system events, such as an unmounted SDCard. Change
 * notification events include:
 *
 * <ul>
 *   <li> Root added - A new root (also known as a mount point or mounted
 *     device, such as an SDCard) is accessible </li>
 *   <li> Root removed - A root (mount point or mounted volume)
 *     is not available to an application </li>
 * </ul>
 *
 * <p>A FileSystemListener is used with the FileSystemRegistry object to
 * support file system change notification events. The notification
 * event has two parts:
 *
 * <ul>
 *   <li> The type of change, which is described by an event ID </li>
 *   <li> The name of the associated "root"
 *     (also known as a mount point or mounted
 *     volume) </li>
 * </ul>
 */
public class FileSystemRegistryImpl
{
	/** Registered listeners for rootChanged events. */
	private static Vector listeners = new Vector(); 

	/** Flag indicating whether the notifier has started. */
	private static boolean isInitialized = false;
	/**
	 * This lock guards the test and set of isInitialized, so two concurrent adds cannot both see
	 * it false and both start a notifier.
	 */
	private static Object initLock = new Object();

	/**
	 * Add a file system change listener to the registry.
	 * A single listener cannot be registered more than once.
	 *
	 * @param listener the listener to be added
	 *
	 * @return <code>true</code> if the listener was successfully added,
	 *   <code>false</code> if the listener has already been added
	 *
	 * @exception NullPointerException if listener is <code>null</code>
	 */
	public static boolean addFileSystemListener(FileSystemListener listener) {
		// Avoid null listeners
		if (listener == null) {
			// The check happens before the Vector is touched, so a null add never starts a
			// notifier.
			throw new NullPointerException();
		}

		// Avoid duplicate listeners
		if (listeners.contains(listener)) {
			// contains compares with equals, so an equal listener is never stored twice and gets
			// each event only once.
			return false;
		}

		// Add the new listener
		listeners.addElement(listener);

		// If the notifier is not running, start it
		synchronized (initLock) {
			// The notifier exits by itself once listeners is empty. removeFileSystemListener then
			// clears this flag so the next add starts a new thread.
			if (!isInitialized) {
				// Start the thread
				new FileSystemNotifier().start();

				// At this point the notifier running
				isInitialized = true;
			}
		}

		// Return in all normal situations
		return true;
	}

	/**
	 * Remove a file system change listener from the registry.
	 *
	 * @param listener the listener to be removed
	 *
	 * @return true if the listener was in the registry and
	 *   has been successfully removed, false if the listener was
	 *   not found
	 *
	 * @throws NullPointerException if listener is null
	 */
	public static boolean removeFileSystemListener(FileSystemListener listener) {
		int index = -1;

		// Avoid null listeners
		if (listener == null) {
			throw new NullPointerException();
		}

		// Find the index of the given listener
		index = listeners.indexOf(listener);

		// If the listener was not found, return
		if (index == -1) {
			// An unknown listener leaves both the Vector and isInitialized untouched.
			return false;
		}

		// Listener was found, remove it from the vector
		listeners.removeElementAt(index);

		// If the listener is empty, the notifier thread should stop
		synchronized (initLock) {
			// After the last removal, the running notifier sees the empty Vector within about 100
			// ms and stops itself.
			if (listeners.isEmpty()) {
				isInitialized = false;
			}
		}

		// Return in normal cases
		return true;
	}

	/**
	* Notify to all listeners that something has changed.
	*/
	static void notifyRootChanged(int change, String root) {
		// This runs on the notifier thread, and listeners are called in registration order.
		FileSystemListener[] snapshot;
		synchronized (listeners) {
			snapshot = new FileSystemListener[listeners.size()];
			listeners.copyInto(snapshot);
		}
		for (int index=0; index < snapshot.length; index++) {
			// Find the requested listener
			FileSystemListener listener = snapshot[index];

			// Notify the listener
			try {
				// An exception from one listener is swallowed, so later listeners still get the
				// event and the notifier loop keeps running.
				listener.rootChanged(change, root);
			} catch (Exception e) {
			}
		}
	}

	/** Check whether there are any listeners. */
	static boolean listenersExist() {
		// Returning false here ends the notifier's run loop.
		if (listeners == null || listeners.isEmpty()) {
			return false;
		}

		// In all other cases return true
		return true;
	}
}
