/*
 * Defers work to the thread that runs this window's procedure by posting custom messages to a
 * zero-sized window, whose procedure opens the permission dialog, reports a launched MIDlet to the
 * app manager, or just returns for a wake message.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Callback;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.TCHAR;

import javax.microedition.midlet.MIDlet;

class MessageOnlyWindow extends WinPeer {

	// This is the list of window messages used by the MessageOnlyWindow.
	static final int MIDP_MSG_OPEN_PERMISSION_DIALOG = OS.WM_USER + 1;
	static final int MIDP_MSG_MIDLET_LAUNCHED = OS.WM_USER + 2;
	static final int MIDP_MSG_WAKE = OS.WM_USER + 3;

	private MIDlet fMidletToBeLaunched = null;

	public MessageOnlyWindow() {
		super(null, 0, 0, 0, 0);
	}

	TCHAR getWindowClass() {
		return getMidpWindowClass();
	}

	Callback getWindowCallback() {
		return new Callback(this, "windowProc", 4);
	}

	int widgetStyle() {
		return 0;
	}

	void wakeup() {
		OS.PostMessageW(fHandle, MIDP_MSG_WAKE, 0, 0);
	}

	void midletLaunched(MIDlet midlet) {
		// The MIDlet travels in this field, not the message, so a second call before delivery
		// replaces it.
		fMidletToBeLaunched = midlet;
		OS.PostMessageW(fHandle, MIDP_MSG_MIDLET_LAUNCHED, 0, 0);
	}

	int windowProc(int hwnd, int msg, int wparam, int lparam) {
		switch (msg) {
			case MIDP_MSG_OPEN_PERMISSION_DIALOG :
				PermissionDialog.openFromWindowProc();
				return 0;

			case MIDP_MSG_MIDLET_LAUNCHED :
				AppManager.gAppManager.midletLaunched(fMidletToBeLaunched);
				return 0;
				
			case MIDP_MSG_WAKE :
				// Wake carries no work; its delivery is the whole effect.
				return 0;

			default :
				return OS.DefWindowProcW(hwnd, msg, wparam, lparam);
		}
	}
}
