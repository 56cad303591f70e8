/*
 * Forwards item label, visibility, disposal and focus calls to NativeItemImpl.
 */
package javax.microedition.lcdui;

abstract class NativeItem extends NativeLcdUI {

	static void setLabel(int id, String label) {
		NativeItemImpl.setLabel(id, label);
	}

	static boolean isShown(int id) {
		return NativeItemImpl.isShown(id);
	}

	static void dispose(int id) {
		NativeItemImpl.dispose(id);
	}

	static void highlight(int id) {
		NativeItemImpl.highlight(id);
	}
}
