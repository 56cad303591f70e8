package javax.microedition.lcdui;

import com.ibm.oti.lcdui.ICommandComponent;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The SWT side of displayables: each one is a hidden composite on the shell (or on a shell of its
 * own where the platform has several), shown in the view's LCD area, with an optional command area
 * at its bottom. Public entry points run their underscore twin on the SWT display thread.
 */
class NativeDisplayableImpl extends NativeLcdUIImpl {

	/**
	 * Maps a displayable id (Integer) to the id of its command area (Integer).
	 */
	static Hashtable commandAreas = new Hashtable();

	static int create() {
		final int[] result = new int[1];
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _create();
				}
			});
			return result[0];
		}
		return _create();
	}

	static int _create() {
		Composite parent = getShell();
		if (!PlatformSupport.hasSingleShell())
			parent = new Shell(getSwtDisplay(), PlatformSupport.getShellStyle());
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setVisible(false);
		composite.setBackground(bgColor);
		composite.setForeground(fgColor);
		return storeNative(composite);
	}

	static int createCommandArea(final int id, final Displayable displayable) {
		final int[] result = new int[1];
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _createCommandArea(id, displayable);
				}
			});
			return result[0];
		}
		return _createCommandArea(id, displayable);
	}

	static int _createCommandArea(int id, Displayable displayable) {
		Composite composite = (Composite) getNative(id);
		CommandComponentPhone commands = new CommandComponentPhone(composite, SWT.NONE, displayable);
		commands.setBounds(ICommandComponent.BOUNDS);
		commands.setBackground(bgColor);
		commands.setForeground(fgColor);
		int commandId = storeNative(commands);
		commandAreas.put(new Integer(id), new Integer(commandId));
		return commandId;
	}

	/**
	 * Whether the displayable has a command area, which takes HEIGHT_COMMAND at the bottom.
	 */
	static boolean hasCommand(int id) {
		return commandAreas.containsKey(new Integer(id));
	}

	static void addCommand(final int id, final int commandId, final Command command, final boolean shown) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_addCommand(id, commandId, command, shown);
				}
			});
			return;
		}
		_addCommand(id, commandId, command, shown);
	}

	static void _addCommand(int id, int commandId, Command command, boolean shown) {
		((CommandComponent) getNative(commandId)).addCommand(command, shown);
	}

	static void removeCommand(final int id, final int commandId, final Command command) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_removeCommand(id, commandId, command);
				}
			});
			return;
		}
		_removeCommand(id, commandId, command);
	}

	static void _removeCommand(int id, int commandId, Command command) {
		((CommandComponent) getNative(commandId)).removeCommand(command);
	}

	static void show(final int id, final int commandId) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_show(id, commandId);
				}
			});
			return;
		}
		_show(id, commandId);
	}

	/**
	 * Puts the displayable in the LCD area and hands the soft keys to its command area.
	 */
	static void _show(int id, int commandId) {
		Composite composite = (Composite) getNative(id);
		view.setLcd(composite);
		composite.setVisible(true);
		if (!PlatformSupport.hasSingleShell())
			composite.getShell().open();
		if (commandId == -1) {
			view.setViewCommandListener(null);
		} else {
			CommandComponentPhone commands = (CommandComponentPhone) getNative(commandId);
			commands.layoutCommands();
			view.setViewCommandListener(commands);
		}
	}

	static void hide(final int id) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_hide(id);
				}
			});
			return;
		}
		_hide(id);
	}

	/**
	 * Hides the displayable; the keypad no longer goes to a canvas until one is shown again.
	 */
	static void _hide(int id) {
		Composite composite = (Composite) getNative(id);
		if (!composite.isDisposed())
			composite.setVisible(false);
		view.setCanvas(null, null);
	}
}
