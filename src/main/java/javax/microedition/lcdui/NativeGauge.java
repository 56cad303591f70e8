/*
 * Forwards Gauge operations to NativeGaugeImpl, and generic placement and size queries to
 * NativeItemImpl.
 */
package javax.microedition.lcdui;

abstract class NativeGauge extends NativeItem {

	/**
	 * The returned handle is bound to no widget until the form adds the gauge.
	 */
	static int create(String gaugeLabel, boolean interactive, int max, int init) {
		return NativeGaugeImpl.create(gaugeLabel, interactive, max, init);
	}

	static void setLocation(int id, int x, int y) {
		NativeItemImpl.setLocation(id, x, y);
	}

	static void setMaxValue(int id, int max) {
		NativeGaugeImpl.setMaxValue(id, max);
	}

	static void setValue(int id, int val) {
		NativeGaugeImpl.setValue(id, val);
	}

	static int getValue(int id) {
		return NativeGaugeImpl.getValue(id);
	}

	static int getWidth(int id) {
		return NativeItemImpl.getWidth(id);
	}

	static int getHeight(int id) {
		return NativeItemImpl.getHeight(id);
	}

	static void highlight(int id, boolean value) {
		NativeGaugeImpl.highlight(id, value);
	}
}
