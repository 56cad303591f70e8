package javax.microedition.lcdui;

/**
 * Told when the user changes an interactive item of a Form.
 */
public interface ItemStateListener {

	public void itemStateChanged(Item item);
}
