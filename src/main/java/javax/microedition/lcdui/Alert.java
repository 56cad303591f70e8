package javax.microedition.lcdui;

import com.ibm.oti.lcdui.MidpMsg;

/**
 * Alert is a screen that is shown to the user for a particular length of time
 * and can be dismissed prematurely. This allows other components to change the
 * display. Alert can also be made permanent.
 */
public class Alert extends Screen {
	/**
	 * Used to indicate an alert that will not
	 * automatically dismiss, or has no timeout
	 */
	public static final int FOREVER = -2;

	/**
	 * The default timeout is FOREVER, so an alert without setTimeout closes only through the
	 * dismiss command.
	 */
	private int DEFAULT_TIMEOUT = -2;

	/**
	 * Milliseconds to wait before showing the previous display
	 */
	private int timeout = DEFAULT_TIMEOUT;

	/**
	 * Image to appear with alert
	 */
	private Image image;

	/**
	 * String to appear with alert
	 */
	private String text;

	private AlertType type;

	/**
	 * All alerts share this single command, and sendCommandAction recognises it by reference.
	 */
	static final Command dismissCommand = new Command(MidpMsg.getString("MIDP001"), Command.SCREEN, 0);//$NON-NLS-1$

	/**
	 * Displayable to activate when we are finished, this is set when beforeActivation() is called.
	 */
	Displayable previousDisplayable;

	private Alarm alarm;

	/**
	 * Creates a new alert with the specified title
	 * @param title the title of this alert
	 */
	public Alert(String title) {
		this(title, null, null, null);
	}

	/**
	 * Creates a fully specified alert
	 *
	 * @param title title of the Alert screen
	 * @param text of the Alert
	 * @param image image to appear with alert
	 * @param type type of alert
	 */
	public Alert(String title, String text, Image image, AlertType type) {

		super(title == null ? "" : title); //$NON-NLS-1$
		if (image != null && image.isMutable()) {
			throw new IllegalArgumentException("Image passed to Alert is mutable"); //$NON-NLS-1$
		}
		this.image = image;
		this.text = text;
		this.type = type;
		// super.addCommand is called because this class's own addCommand always throws.
		super.addCommand(dismissCommand);
	}

	/**
	 * Applications cannot add commands, so the dismiss command is the only one an Alert has.
	 */
	public void addCommand(Command Cmd) throws IllegalStateException {
		throw new IllegalStateException();
	}

	/**
	 * Gets the default timeout property
	 * @return the default timeout property
	 */
	public int getDefaultTimeout() {
		return DEFAULT_TIMEOUT;
	}

	/**
	 * Gets the Image in this Alert
	 * @return image associated with this alert
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Gets the String assosiated with the Alert
	 * @return the text in this alert
	 */
	public String getString() {
		return text;
	}

	/**
	 * Gets the timeout value.
	 * @return The timeout, measured in milliseconds
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Gets the type of this alert
	 * @return the Alert type
	 */
	public AlertType getType() {
		return type;
	}

	/**
	 * Adds a <code>CommandListener</code>.
	 * Because an <code>Alert</code> is a special kind of <code>Screen</code>, the 
	 * behavior of <code>setCommandListener</code> differs for this class.
	 * @param l The listen to be added
	 */
	public void setCommandListener(CommandListener l)
		throws IllegalStateException {
		throw new IllegalStateException();
	}

	/**
	 * Sets the image.  Once the Alert has been shown, the image may be
	 * changed and the image displayed will be updated. To remove the image
	 * from an <code>Alert</code>, set the image to <code>null</code>.
	 * @param image image to appear with the alert
	 */
	public void setImage(Image image) {
		if (image != null && image.isMutable()) {
			throw new IllegalArgumentException("Image passed to Alert is mutable");  //$NON-NLS-1$
		}
		this.image = image;

	  NativeAlert.setImage(id, image); 
	}

	/**
	 * Sets the text of the alert.
	 * @param text the text string
	 */
	public void setString(String text) {
		this.text = text;

		NativeAlert.setString(id, text); 
	}

	/**
	 * Sets the timeout property.
	 * @param time the new timeout property in milliseconds or the <code>FOREVER</code> constant
	 * @exception  IllegalArgumentException Thrown if <code>time</code> is not positive.
	 */
	public void setTimeout(int time) {
		// Zero and every negative value other than FOREVER are rejected.
		if (time != FOREVER && time <= 0) {
			throw new IllegalArgumentException();
		}
		this.timeout = time;
	}

	/**
	 * Sets the type of the Alert.
	 *  @param type type of alert
	 */
	public void setType(AlertType type) {
		this.type = type;
	}

	/**
	 * Dismiss the dialog and show the previous dialog for the dismiss command,
	 * otherwise pass the command on
	 * @param cmd the command
	 */
	void sendCommandAction(Command cmd) {
		if (cmd == dismissCommand){
			if(alarm!=null){
				alarm.cancel();
			}
			// The alarm is cancelled first so it cannot switch the display a second time after the
			// user has dismissed the alert.
			myDisplay.setCurrent(previousDisplayable);
		}else{
			super.sendCommandAction(cmd);
		}
	}

	void dismiss() {
		super.dismiss();
		if (alarm != null) {
			alarm.cancel();
			alarm = null;
		}
	}


	void registerToShow() {

		// The native alert is shown before registration. When the native side reports it as modal,
		// no alarm is started.
		boolean modal = NativeAlert.showAlert(id, text, image, type);

		super.registerToShow();
		
		// A timer runs only for a finite timeout on a non-modal alert.
		if (timeout != FOREVER && !modal) {
			alarm = new Alarm(timeout, this);
			alarm.start();
		}
		
	}

	/**
	 * Alarm time out
	 */
	void alarm() {
		myDisplay.setCurrent(previousDisplayable);

	}

	void beforeActivation() {
		// The current screen is captured before the alert replaces it, so dismissal or timeout
		// returns to it.
		previousDisplayable = myDisplay.getCurrent();
	}

	/**
	 * One-shot timer thread. cancel only sets a flag, so a sleeping alarm still wakes up but then
	 * does nothing.
	 */
	static class Alarm extends Thread {
		private int timeout;
		private Alert alert;
		private boolean cancelled = false;

		Alarm(int timeout, Alert alert) {
			this.timeout = timeout;
			this.alert = alert;
		}

		public void cancel(){
			cancelled = true;
		}

		public void run() {
			try {
				// An interrupt ends the wait early, and the alarm still fires unless it was
				// cancelled.
				Thread.sleep(timeout);
			} catch (InterruptedException e) {
			}
			if (!cancelled)
			  alert.alarm();
		}
	}

}
