package javax.microedition.lcdui;

import java.util.Vector;

/**
 * Static facade for forms. Every call is forwarded unchanged to NativeFormImpl.
 */
abstract class NativeForm extends NativeScreen {

	static int create(int id) {
		return NativeFormImpl.create(id);
	}

	static void show(int id, int formId, Vector items) {
		NativeFormImpl.show(id, formId, items);
	}

	static int getWidth(int id) {
		return NativeFormImpl.getWidth(id);
	}

	static void setItemsSize(Form form, int id, int formId, int w, int h) {
		NativeFormImpl.setItemsSize(form, id, formId, w, h);
	}
}
