/*
 * Provides five shared AlertType instances, each a distinct object with no state, so alert kinds
 * differ only by identity.
 */
package javax.microedition.lcdui;

/**
 * The nature of an Alert.
 */
public class AlertType {

	public static final AlertType INFO = new AlertType();
	public static final AlertType WARNING = new AlertType();
	public static final AlertType ERROR = new AlertType();
	public static final AlertType ALARM = new AlertType();
	public static final AlertType CONFIRMATION = new AlertType();

	/**
	 * Protected, so only subclasses or this package can create further kinds.
	 */
	protected AlertType() {
	}
}
