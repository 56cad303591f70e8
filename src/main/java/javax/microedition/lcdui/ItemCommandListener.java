package javax.microedition.lcdui;

/**
 * Told when the user invokes a command of an Item.
 */
public interface ItemCommandListener {

	public void commandAction(Command c, Item item);
}
