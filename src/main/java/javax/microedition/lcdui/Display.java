package javax.microedition.lcdui;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * This class represents the top level manager for the gui related tasks.
 *
 * Display represents the physical screen on the device; in addition it provides
 * access to the device's input devices as well.
 *
 * The default behavior of GUI in this implemetnation is the same as
 * the methods in the API. That is the calls are actually asynchronious
 * and the next Display will eventually be shown. But all calls, including
 * the isShown are buffered thus the last call will always determine
 * the Displayable that is shown.
 *
 * @see NativeDisplay
 */
public class Display {
	// The current diplayable shown.
	private Displayable current = null;
	private static Display display = null;
	/**
	 * Holds one Display per MIDlet, keyed by the MIDlet.
	 */
	private static Hashtable mids = new Hashtable();

	/**
	 * The Midlet that this Display belongs to.
	 */
	private MIDlet midlet;

	/**
	 * The address of the native display.
	 */
	int id;

	/**
	 * Private constructor. Create a new display.
	 * @param m The midlet that owns this display.
	 */
	private Display(MIDlet m) {
		midlet = m;
		// Get the display.
		id = NativeDisplay.getDisplay();
	}

	/**
	 * Returns the currently active UI element on this display.
	 * @return the currently active Displayable object on this
	 * display
	 */
	public Displayable getCurrent() {
		return current;
	}

	/**
	 * Returns the Display object of the given MIDlet, creating it if needed.
	 * @param midlet the MIDlet that wants to access the display
	 * @return the Display object
	 */
	public static Display getDisplay(MIDlet midlet) {
		// The lock makes concurrent first calls for one MIDlet share a single Display.
		synchronized (mids) {
			if (midlet == null)
				throw new NullPointerException();

			Display display = (Display) mids.get(midlet);
			if (display == null) {
				display = new Display(midlet);
				mids.put(midlet, display);
			}
			return display;
		}
	}

	/**
	 * Tells whether the display has color.
	 * @return true if the display supports color
	 */
	public boolean isColor() {
		return NativeDisplay.isColor();
	}

	/**
	 * Returns the number of colors or gray levels available on this
	 * Display.
	 * @return the number of colors or gray levels
	 */
	public int numColors() {
		return NativeDisplay.numColors();
	}

	/**
	 * Sets nextDisplayable as the current Displayable and then shows the
	 * given Alert on top of it.
	 *
	 * @param alert Alert object to show prior to next screen to show.
	 * @param nextDisplayable Screen to show next.
	 * @throws IllegalArgumentException if nextDisplayable is an instance of Alert
	 * @throws NullPointerException - if alert or nextDisplayable is null
	 */
	public void setCurrent(Alert alert, Displayable nextDisplayable) {
		// An Alert as nextDisplayable throws IllegalArgumentException before the null checks run.
		if (nextDisplayable != null) {
			if (nextDisplayable instanceof Alert)
				throw new IllegalArgumentException();
		}

		if (nextDisplayable != null && alert != null) {
			// Both changes are queued in order, so the alert is applied last and ends up current.
			setCurrent(nextDisplayable);
			setCurrent(alert);
		}
		else {
			throw new NullPointerException();
		}
	}
	
	/**
	 * Shows the form that holds the item and gives the item the focus.
	 * @param item the item to show
	 * @throws IllegalStateException if the item is in no form
	 */
	public void setCurrentItem(final Item item) {
		final Form form = item.getContainer();
		if (form == null)
			throw new IllegalStateException();
		setCurrent(form);
		callSerially(new Runnable() {
			public void run() {
				form.focus(item);
			}
		});
	}

	/**
	 * Sets a new Displayable object for a device.
	 * @param newDisplayable new screen in the display to show
	 */
	public void setCurrent(final Displayable newDisplayable) {
		// create an anonymous runnable, which calls
		// setCurrentAsync() (see below) on the UI thread.
		callSerially(new Runnable() {
			// setCurrent returns before this runs. A null displayable is queued and then ignored.
			public void run() {
				setCurrentAsync(newDisplayable);
			}}
		);
	}
	
	/**
	 * Internal implementation of setCurrent.
	 */
	void setCurrentAsync(Displayable newDisplayable) {
		// A null displayable, or the one already current, changes nothing.
		if (newDisplayable != null && current != newDisplayable) {

			// The display is set first so displayId is valid for the later steps.
			newDisplayable.setDisplay(this);
			newDisplayable.beforeActivation();
			if (current != null) {
				// The old displayable is hidden natively and marked not shown before current is
				// replaced.
				current.dismiss();

				// Notify a canvas that it is hidden.
				if (current instanceof Canvas) {
					((Canvas) current).hideNotify();
				}
			}

			current = newDisplayable;

			// Notify a canvas that it is shown, or tell a form its items changed.
			if (newDisplayable instanceof Canvas) {
				((Canvas) newDisplayable).showNotify();
			}
			else if (newDisplayable instanceof Form) {
				((Form) newDisplayable).itemsChanged(true);
			}

			// Set it in the SWT world as well.
			NativeDisplay.setCurrent(newDisplayable);
			// Runs after NativeDisplay.setCurrent and marks the displayable shown.
			newDisplayable.registerToShow();
		}
	}

	/**
	 * Runs the given Runnable later on the SWT user interface thread.
	 * callSerially() returns immediately and does not wait until the call to run() has completed.
	 *
	 * @param runnable The Runnable whose run() method will be called.
	 */
	public void callSerially(Runnable runnable) {
		// A null runnable is ignored rather than throwing.
		if (runnable == null)
			return;
		// asyncExec queues the runnable for the SWT user interface thread and returns at once.
		org.eclipse.swt.widgets.Display.getDefault().asyncExec(runnable);
	}
}
