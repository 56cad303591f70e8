package javax.microedition.lcdui;

import java.util.Vector;

import com.ibm.oti.lcdui.Phone;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the UI tests launch: it records its life cycle and the commands it gets.
 */
public class TestMidlet extends MIDlet implements CommandListener {

	static TestMidlet running;
	static Vector events = new Vector();
	static boolean endsAtStart;

	/**
	 * Shows a form titled with the MIDlet's entry in the JAD, or ends at once when endsAtStart.
	 */
	protected void startApp() {
		running = this;
		events.addElement("start");
		if (endsAtStart) {
			notifyDestroyed();
			return;
		}
		display().setCurrent(new Form(this instanceof SecondMidlet ? "Second" : "First"));
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		events.addElement("destroy " + unconditional);
	}

	public void commandAction(Command c, Displayable d) {
		events.addElement(c.getLabel());
	}

	Display display() {
		return Display.getDisplay(this);
	}

	/**
	 * Launches the MIDlet at this place of the launcher's list.
	 */
	static TestMidlet launch(int place) throws Exception {
		running = null;
		events.removeAllElements();
		for (int i = 0; i < place; i++)
			Phone.down();
		Phone.softLeft();
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return running != null;
			}
		});
		return running;
	}

	/**
	 * Shows the displayable and waits until it is shown.
	 */
	static void show(final Displayable d) throws Exception {
		running.display().setCurrent(d);
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return d.isShown();
			}
		});
		Phone.settle();
	}

	/**
	 * Ends the running MIDlet, if any, and waits for the launcher.
	 */
	static void exit() throws Exception {
		if (running == null)
			return;
		running.notifyDestroyed();
		running = null;
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return Phone.texts().startsWith("[First]");
			}
		});
	}

	static void waitForEvent(final String event) throws Exception {
		try {
			Phone.waitFor(new Phone.Condition() {
				public boolean holds() {
					return events.contains(event);
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError(event + " not in " + events);
		}
	}
}
