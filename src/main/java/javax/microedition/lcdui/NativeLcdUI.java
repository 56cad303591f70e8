/*
 * Forwards the start of the event loop to NativeLcdUIImpl.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

abstract class NativeLcdUI {

	static void runEventLoop() {
		NativeLcdUIImpl.runEventLoop();
	}
}
