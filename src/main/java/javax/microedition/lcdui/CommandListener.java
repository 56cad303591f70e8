package javax.microedition.lcdui;

/**
 * Receives the commands invoked on a Displayable.
 */
public interface CommandListener {

	public void commandAction(Command c, Displayable d);
}
