/*
 * Creates gauges in two stages and drives them on the display thread. The first create only
 * reserves a handle bound to null, and the second builds a GaugeComponent and binds it to that
 * handle once the form supplies a parent. Each accessor checks for null, so calls made before the
 * widget exists or after it is disposed do nothing, and the value query returns -1 in that case.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.PlatformSupport;

import org.eclipse.swt.widgets.Composite;

class NativeGaugeImpl extends NativeItemImpl {

	/**
	 * Reserves a handle bound to null; the label and range are taken from the Gauge object when
	 * the widget is built.
	 */
	static int create(String label, boolean interactive, int max, int init) {
		return storeNative(null);
	}

	public static void create(final int id, final Composite parent, final Gauge gauge) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_create(id, parent, gauge);
				}
			});
			return;
		}
		_create(id, parent, gauge);
	}

	static void _create(int id, Composite parent, Gauge gauge) {
		/* Construct the gauge component, hidden until shown */
		GaugeComponent gaugeComponent = new GaugeComponent(parent, gauge);
		// The gauge stays hidden until the form has positioned it and calls setVisible.
		gaugeComponent.setVisible(false);
		replaceNative(id, gaugeComponent);
	}

	static void setMaxValue(final int id, final int max) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setMaxValue(id, max);
				}
			});
			return;
		}
		_setMaxValue(id, max);
	}

	static void _setMaxValue(int id, int max) {
		GaugeComponent gc = (GaugeComponent)getNative(id);
		if (gc != null) gc.setMax(max);
	}

	static void setValue(final int id, final int val) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setValue(id, val);
				}
			});
			return;
		}
		_setValue(id, val);
	}

	static void _setValue(int id, int val) {
		GaugeComponent gc = (GaugeComponent)getNative(id);
		if (gc != null) gc.setValue(val);
	}

	static int getValue(final int id) {
		final int result[] = new int[1];
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _getValue(id);
				}
			});
			return result[0];
		}
		return _getValue(id);
	}

	static int _getValue(int id) {
		GaugeComponent gc = (GaugeComponent)getNative(id);
		if(gc != null)
			return gc.getValue();
		// -1 signals that no component is bound, for example before the form is shown or after
		// dispose.
		return -1;
	}

	public static void highlight(final int id, final boolean value) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_highlight(id, value);
				}
			});
			return;
		}
		_highlight(id, value);
	}

	static void _highlight(int id, boolean value) {
		// On Windows CE the colors are left unchanged, so highlighting has no effect there.
		if (PlatformSupport.getPlatform() != PlatformSupport.WINDOWS_CE) {
			GaugeComponent gc = (GaugeComponent)getNative(id);
			if (gc == null) return;

			if (value) {
				gc.setBackground(bgSelectColor);
				gc.setForeground(fgSelectColor);
			} else {
				gc.setBackground(bgColor);
				gc.setForeground(fgColor);
			}
		}
	}
}
