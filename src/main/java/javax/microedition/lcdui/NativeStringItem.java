/*
 * Static pass-through for a string item's native label. Creation, text and font go to
 * NativeStringItemImpl, while position and size use NativeItemImpl, all keyed by the int handle
 * that create returns.
 */
package javax.microedition.lcdui;

/**
 * Native peer for stringitems.
 */
abstract class NativeStringItem extends NativeItem {
	
	static int create(String label, String text){
		return NativeStringItemImpl.create(label, text);
	}

	static void setLocation(int stringItemId, int x, int y) {
		NativeItemImpl.setLocation(stringItemId, x, y);
	}
	
	static int getWidth(int stringItemId) {
		return NativeItemImpl.getWidth(stringItemId);
	}
	
	static int getHeight(int stringItemId) {
		return NativeItemImpl.getHeight(stringItemId);
	}
	
	static void setText(int stringItemId, String s){
		NativeStringItemImpl.setText(stringItemId, s);
	}

	static void setFont(int stringItemId, Font font){
		NativeStringItemImpl.setFont(stringItemId, font);
	}
}
