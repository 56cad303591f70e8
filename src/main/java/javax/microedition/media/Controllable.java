package javax.microedition.media;

/**
 * An object with controls, obtained by the name of their interface.
 */
public interface Controllable {

	/**
	 * The control of this type, such as "VolumeControl", or null if there is none.
	 */
	public Control getControl(String controlType);

	public Control[] getControls();
}
