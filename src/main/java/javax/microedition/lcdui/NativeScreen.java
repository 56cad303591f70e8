/*
 * Static pass-through that sends a screen's title and ticker requests, with the screen named by
 * its int handle, to NativeScreenImpl.
 */
package javax.microedition.lcdui;

/**
 * Native peer for screens.
 */
abstract class NativeScreen extends NativeDisplayable {

	static void setTitle(int resource, String title){
		NativeScreenImpl.setTitle(resource, title);
	}

	static void setTicker(int scr){
		NativeScreenImpl.setTicker(scr);
	}

	static void removeTicker(int scr){
		NativeScreenImpl.removeTicker(scr);
	}

}
