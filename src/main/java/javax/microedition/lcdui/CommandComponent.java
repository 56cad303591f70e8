package javax.microedition.lcdui;

import org.eclipse.swt.widgets.Composite;

/**
 * The area of a Displayable that shows its commands.
 */
abstract class CommandComponent extends Composite {

	CommandComponent(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Adds a command; with showMessage the area is laid out again at once.
	 */
	abstract void addCommand(Command command, boolean showMessage);

	abstract void removeCommand(Command command);

	abstract void layoutCommands();
}
