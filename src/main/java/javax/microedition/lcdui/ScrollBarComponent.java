/*
 * Drives a native scroll bar owned by a displayable's window. A form uses its content component's
 * handle; any other displayable uses its own window handle. Values reach the native side through
 * setValues, which posts the call asynchronously. Dispose and hide both zero all three values.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

class ScrollBarComponent extends DisplayableComponent {

	////////////////////////////////////////////////////////////////////////////
	// Constants
	////////////////////////////////////////////////////////////////////////////
	
	public static int 	TOTAL_WIDTH	= 0;
	public static int 	TOTAL_HEIGHT 	= 0;

	////////////////////////////////////////////////////////////////////////////
	// Instance Variables
	////////////////////////////////////////////////////////////////////////////
	
	int fHandle;
	
	/**
	 * The handle is fixed at construction, so a form's content component must already exist.
	 */
	public ScrollBarComponent(DisplayablePeer peer) {
		super(peer);

		if (peer instanceof FormPeer) {
			fHandle = ((FormPeer)peer).fContentComponent.fHandle;
		}
		else {
			fHandle = peer.getWindowHandle();
		}
	}

	static boolean isAlwaysVisible() {
 		return false;
	}

	void dispose() {
		setValues(0, 0, 0);
	} 

	int getMinimumHeight() {
		return 0;
	}
	
	int getMinimumWidth() {
		return 0;
	}
	
	void paint(Graphics g) {
	}

	void setValues(final int max, final int y, final int visible) {
		Device.asyncExec(new Runnable() { public void run(){
			ScrollBarComponent.this.setValues(fHandle, max, y, visible);
		}});
	}

	native void setValues(int handle, int max, int y, int visible);

	void show() {
	}

	void hide() {
		// Unlike dispose, this calls the native method directly instead of posting it.
		setValues(fHandle, 0, 0, 0);
	}
}
