/*
 * Reserves a handle for an image item, and later builds an ImageComponent on the display thread
 * and binds it to that handle. An image is locked with _lock before its SWT image is passed to the
 * component. A null image is passed on as a null SWT image.
 */
package javax.microedition.lcdui;

import org.eclipse.swt.widgets.Composite;

class NativeImageItemImpl extends NativeItemImpl {

	static int create(String labelString, Image image) {
		return storeNative(null);
	}

	static void create(final int id, final Composite parent, final Image image) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_create(id, parent, image);
				}
			});
			return;
		}
		_create(id, parent, image);
	}

	static void _create(int id, Composite parent, Image image) {
		// Locking happens before _getSwtImage is read.
		if (image != null) image._lock();
		ImageComponent ic = new ImageComponent(parent, image == null ? null : image._getSwtImage());
		ic.setVisible(false);
		replaceNative(id, ic);
	}

	static void setImage(final int id, final Image image) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setImage(id, image);
				}
			});
			return;
		}
		_setImage(id, image);
	}

	static void _setImage(int id, Image image) {
		// -1 is treated as a handle with no widget, so the call returns immediately.
		if (id == -1) return;
		ImageComponent ic = (ImageComponent)getNative(id);
		if (image != null) {
			image._lock();
		}
		// A null image clears the component's image; with no component bound, only the lock is
		// applied.
		if (ic != null) ic.setImage(image == null ? null : image._getSwtImage());
	}
}
