package javax.microedition.lcdui;

/**
 * A semantic action, such as "Back" or "Save", that the device maps onto its soft keys or menu.
 * Commands are ordered by priority: a lower value comes first.
 */
public class Command {

	public static final int SCREEN = 1;
	public static final int BACK = 2;
	public static final int CANCEL = 3;
	public static final int OK = 4;
	public static final int HELP = 5;
	public static final int STOP = 6;
	public static final int EXIT = 7;
	public static final int ITEM = 8;

	private String label;
	private int commandType;
	private int priority;

	/**
	 * @exception NullPointerException if label is null
	 * @exception IllegalArgumentException if commandType is not one of the types above
	 */
	public Command(String label, int commandType, int priority) {
		if (label == null)
			throw new NullPointerException();
		if (commandType < SCREEN || commandType > ITEM)
			throw new IllegalArgumentException();
		this.label = label;
		this.commandType = commandType;
		this.priority = priority;
	}

	/**
	 * A command with a short label and a long label; the soft keys and the menu show the short one.
	 * @exception NullPointerException if shortLabel is null
	 * @exception IllegalArgumentException if commandType is not one of the types above
	 */
	public Command(String shortLabel, String longLabel, int commandType, int priority) {
		this(shortLabel, commandType, priority);
	}

	public String getLabel() {
		return label;
	}

	public int getCommandType() {
		return commandType;
	}

	public int getPriority() {
		return priority;
	}
}
