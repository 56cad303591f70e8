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

	protected AlertType() {
	}

	/**
	 * Alerts the user with the device's sound.
	 *
	 * @return true, as a sound was played
	 * @exception NullPointerException if display is null
	 */
	public boolean playSound(Display display) {
		if (display == null)
			throw new NullPointerException();
		NativeAlertImpl.beep(1);
		return true;
	}
}
