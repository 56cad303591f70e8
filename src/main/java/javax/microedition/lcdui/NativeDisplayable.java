package javax.microedition.lcdui;

/**
 * Static facade for displayables. Every call is forwarded unchanged to NativeDisplayableImpl.
 */
abstract class NativeDisplayable extends NativeLcdUI {

	static int create() {
		return NativeDisplayableImpl.create();
	}

	static int createCommandArea(int id, Displayable displayable) {
		return NativeDisplayableImpl.createCommandArea(id, displayable);
	}

	static void addCommand(int id, int commandId, Command command, boolean shown) {
		NativeDisplayableImpl.addCommand(id, commandId, command, shown);
	}

	static void removeCommand(int id, int commandId, Command command) {
		NativeDisplayableImpl.removeCommand(id, commandId, command);
	}

	/**
	 * commandId is -1 when the displayable has no command area.
	 */
	static void show(int id, int commandId) {
		NativeDisplayableImpl.show(id, commandId);
	}

	static void hide(int id) {
		NativeDisplayableImpl.hide(id);
	}
}
