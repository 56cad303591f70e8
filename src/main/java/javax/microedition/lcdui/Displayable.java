package javax.microedition.lcdui;

import java.util.Vector;

/**
 * An object that has the ability to be placed on the display.
 *
 * The default behavior of GUI in this implemetnation is the same as
 * the methods in the API. That is the calls are actually asynchronious
 * and the next Display will eventually be shown. But all calls, including
 * the isShown are buffered thus the last call will always determine
 * the Displayable that is shown.
 */
public abstract class Displayable {
	/**
	 * The address of the native Displayable.
	 */
	int id;

	/**
	 * The address of the native CmdComp.
	 */
	int commandId = -1;

	/**
	 * The address of the native display.
	 */
	int displayId;

	/**
	 * The commandListener registered for this displayable.
	 */
	CommandListener listener = null;

	/**
	 * The list of commands added to this displayable.
	 */
	Vector commands = new Vector();

	/**
	 * The display owning this diplayable.
	 */
	Display myDisplay = null;

	/**
	 * State (shown or not) of this diplayable.
	 */
	private boolean stateVisible = false;

	/**
	 * Package-scope constructor
	 */
	Displayable() {
		// Get the display.
		displayId = NativeDisplay.getDisplay();
		// Every displayable gets its native counterpart at construction.
		id = NativeDisplayable.create();
	}
	/**
	 * Add a Command to this Displayable.
	 * @param command Command to be added.
	 */
	public void addCommand(Command command) {

		if (command == null)
			throw new NullPointerException();
		if (commandId == -1) {
			// The command area is created on the first addCommand. Until then commandId stays -1,
			// and registerToShow passes it as is.
			commandId = NativeDisplayable.createCommandArea(id, this);
		}
		// Add each command only once.
		if (!commands.contains(command)) {
			commands.addElement(command);
			// Duplicates are filtered above, so the native area receives each command once.
			NativeDisplayable.addCommand(id, commandId, command, isShown());
		}
	}

	/**
	 * Returns if this Displayable is currently shown.
	 * @return true if displayable is visible.
	 */
	public boolean isShown() {
		return stateVisible;
	}

	/**
	 * Remove a Command from this Displayable.
	 * @param command Command to be removed.
	 */
	public void removeCommand(Command command) {
		if (command == null) {
			return;
		}
		int index;
		if((index = commands.indexOf(command)) != -1) {
			commands.removeElementAt(index);
			// The native area is kept in step with the Java list, whether shown or not.
			NativeDisplayable.removeCommand(id, commandId, command);
		}
	}

	/**
	 * Set a listener for Commands to this Displayable, replacing any previous
	 * CommandListener.
	 * @param listener A listener to be called when a Command has been invoked.
	 */
	public void setCommandListener(CommandListener listener) {
		this.listener = listener;
		if (this instanceof List) {
			List list = (List) this;
			// For a List, the native list is also given this displayable.
			NativeList.setCommandListener(list.listId, this);
		}
	}

	/**
	 * Set display for this displayable.
	 */
	void setDisplay(Display display) {
		myDisplay = display;
		// Replaces the id read from NativeDisplay in the constructor.
		displayId = display.id;
	}

	/**
	 * Change the state (shown or not) of this dsiplayable.
	 */
	void notifyShown(boolean shown) {
		stateVisible = shown;
	}

	/**
	 * This method registers this Displayable to be shown by the
	 * NativeDisplay and marks it as shown.
	 */
	void registerToShow() {
		NativeDisplayable.show(id, commandId);
		notifyShown(true);

	}

	/**
	 * Send a CommandAction to this Displayable.
	 * @param c The Command to send.
	 */
	void sendCommandAction(Command c) {
		if (listener != null) {
			// Without a listener, the command is dropped.
			listener.commandAction(c, this);
		}
	}

	/**
	 * Hide this displayable.
	 */
	void dismiss() {
		NativeDisplayable.hide(id);
		notifyShown(false);
	}

	/**
	 * Called by Display.setCurrentAsync before the previous displayable is dismissed. Subclasses
	 * may override it.
	 */
	void beforeActivation() {}
}
