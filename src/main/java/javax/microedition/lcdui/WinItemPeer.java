package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.OS;

/**
 * This is the peer class for base standard items.
 */
abstract class WinItemPeer extends ItemPeer {
/**
 * A handle of 0 means there is no window, and getText then reads the TextField contents instead.
 */
int fHandle; // HWND

/**
 * Construct the capability for the specified item.
 *
 * @param item  The item associated with this peer.
 */
WinItemPeer(Item item) {
	super(item);
}

/**
 * Paint the component
 */
void paint(Graphics g) {
	// The Graphics argument is unused. The window is only invalidated later on the UI thread, and
	// the system repaints it.
	Device.asyncExec(new Runnable() {
		public void run() {
			OS.InvalidateRect(fHandle, true);
		}
	});
}

/**
 * Show the component in the current position.
 */
void show() {
	OS.ShowWindow(fHandle, 5); // SW_SHOW
}

/**
 * Hide the component
 */
void hide() {
	OS.ShowWindow(fHandle, 0); // SW_HIDE
}

/**
 * Update the display size and then update the peer as needed to track
 * the dispaly position.
 */
void sizeChanged(final int width, final int height) {
	// This needs to be called asynchronously, as it may be called from
	// the user interface, at which point we don't want to call
	// displays callback listener.
	Device.asyncExec(new Runnable() {
		public void run () {
			// Set the size.
			final int swpFlags = 52;
			int curent_flags = swpFlags;
			if (OS.IsWinCE && ((swpFlags & 1) != 0)) {
				curent_flags = (swpFlags & ~0x20);
			}
			int x = fItemComponent.getOriginX(WinItemPeer.this);
			int y = fItemComponent.getOriginY(WinItemPeer.this);
			// The height argument is ignored. The window height comes from getHeight(), which
			// subclasses may override.
			OS.SetWindowPos(fHandle, 0, x, y, width, getHeight(), curent_flags);
			// handleResize runs after the window has its new bounds and before it is shown.
			handleResize();
			show();
		}
	});
}

void handleResize() {
}

int getHeight() {
	return fHeight;
}

void updatePosition() {
	Device.asyncExec(new Runnable() {
		public void run() {
			final int swpFlags = 52;
			// Update the position of the window relative to the display.
			int x = fItemComponent.getOriginX(WinItemPeer.this);
			int y = fItemComponent.getOriginY(WinItemPeer.this);
			OS.SetWindowPos(fHandle, 0, x, y, fWidth, getHeight(), swpFlags);
		}
	});
}

/**
 * Query the current text.
 * Text must be associated either with a label or with a field.
 */
public String getText() {
	final String[] textRet = new String[1];
	// The one-element array carries the result out of the anonymous Runnable.
	Device.syncExec(new Runnable() {
		public void run() {
			if (fHandle == 0) {
				// This path requires fItem to be a TextField. Any other item type fails the cast.
				textRet[0] = ((TextField) fItem).fText.fContents;
			}
			else {
				String text = OS.GetWindowText(fHandle);
				textRet[0] = text;
			}
		}
	});
	String result = textRet[0];
	// MS windows returns a CR LF combination, the CR needs to be stripped
	int i = result.indexOf("\r\n"); //$NON-NLS-1$
	// Drops the CR of each CR LF pair, so "a\r\nb" becomes "a\nb".
	while (i != -1) {
		result = result.substring(0, i) + result.substring(i + 1);
		i = result.indexOf("\r\n"); //$NON-NLS-1$
	}
	return result;
}

/**
 * Set the current text.
 * Text must be associated either with a label or with a field.
 */
public void setText(final String label) {
	Device.syncExec(new Runnable() {
		public void run() {
			OS.SetWindowText(fHandle, label);
		}
	});
}

}
