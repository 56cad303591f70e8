/*
 * Forwards ImageItem creation and image changes to NativeImageItemImpl, and placement and size
 * queries to NativeItemImpl.
 */
package javax.microedition.lcdui;

abstract class NativeImageItem extends NativeItem {

	static int create(String labelString, Image image) {
		return NativeImageItemImpl.create(labelString, image);
	}

	static void setLocation(int id, int x, int y) {
		NativeItemImpl.setLocation(id, x, y);
	}

	static int getWidth(int id) {
		return NativeItemImpl.getWidth(id);
	}

	static int getHeight(int id) {
		return NativeItemImpl.getHeight(id);
	}

	static void setImage(int id, Image image) {
		NativeImageItemImpl.setImage(id, image);
	}
}
