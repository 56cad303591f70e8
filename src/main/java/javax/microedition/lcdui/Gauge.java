package javax.microedition.lcdui;

/**
 * A gauge is an item that displays an integer value. The application sets the
 * maximum and current values. The range of the current value is always from
 * zero to the maximum value (inclusive).
 * 
 */
public class Gauge extends Item {
	int max;
	int value;
	boolean interactive;

	/**
	 * Create a new Gauge by specifying its label, type, maximum value, and
	 * initial value. The maximum value must be greater than zero, or an
	 * IllegalArgumentException is thrown. The initial value is clamped to the
	 * range zero to maxValue (inclusive); values less than zero are clamped to
	 * zero, and values greater than maxValue are clamped to maxValue.
	 * 
	 * @param gaugeLabel
	 * @param interactive
	 * @param max
	 * @param init
	 */
	public Gauge(String gaugeLabel, boolean interactive, int max, int init) {
		super(gaugeLabel);
		this.interactive = interactive;
		this.max = max;
		this.value = init;
		validate();
		this.id = NativeGauge.create(gaugeLabel, interactive, max, this.value);
	}

	/**
	 * Returns the maximum value of this Gauge.
	 * 
	 * @return the maximum value of this Gauge
	 */
	public int getMaxValue() {
		return this.max;
	}

	/**
	 * Returns the current value of this Gauge.
	 * 
	 * @return the current value of this Gauge
	 */
	public int getValue() {
		getState();
		return value;
	}

	/**
	 * Returns true if the Gauge user-manipulatable.
	 * 
	 * @return true if the Gauge is user-manipulatable, false if it is not.
	 */
	public boolean isInteractive() {
		return interactive;
	}

	/**
	 * Implement the setMaxValue method from the specification.
	 * 
	 * @see javax.microedition.lcdui.Gauge#setMaxValue(int)
	 */
	public void setMaxValue(int max) {
		// Reading the native value first keeps any change the user made; validate then clamps it
		// to the new maximum, so value 8 with a new max of 5 becomes 5.
		getState();
		this.max = max;
		validate();
		setState();
	}

	/**
	 * Implement the setValue method from the specification.
	 * 
	 * @see javax.microedition.lcdui.Gauge#setValue(int)
	 */
	public void setValue(int value) {
		this.value = value;
		validate();
		setState();
	}

	/*
	 * The following methods are not defined in the MIDP specification but are
	 * used by the implementation.
	 */

	/**
	 * Set the location of the this item
	 */
	void setLocation(int x, int y) {
		NativeGauge.setLocation(id, x, y);
	}

	/**
	 * Return the height of this item
	 * 
	 * @see javax.microedition.lcdui.Gauge#getHeight()
	 */
	int getHeight() {
		return NativeGauge.getHeight(id);
	}

	/**
	 * Return the width of this item
	 * 
	 * @see javax.microedition.lcdui.Gauge#getWidth()
	 */
	int getWidth() {
		return NativeGauge.getWidth(id);
	}

	/**
	 * Validate the internal state.
	 */
	private void validate() {
		if (max <= 0)
			throw new IllegalArgumentException("max should be larger than zero");
		// Out-of-range values are clamped, not rejected: -3 becomes 0.
		if (value < 0)
			value = 0;
		if (value > max)
			value = max;
	}

	/**
	 * Get the state of the Gauge.
	 */
	private void getState() {
		int newValue = NativeGauge.getValue(id);
		// A -1 from the native side means no value is available, and the cached value is kept.
		if (newValue != -1)
			value = newValue;
	}

	/**
	 * Set the state of the Gauge.
	 */
	private void setState() {
		NativeGauge.setValue(id, value);
		NativeGauge.setMaxValue(id, max);
	}

	/**
	 * Check if the state of the Gauge is selectable. 
	 */
	boolean isSelectable() {
		return interactive;
	}

	/**
	 * Select the next element of the Gauge.
	 */
	boolean selectNext() {
		if (interactive) {
			getState();
			// setValue clamps, so at the maximum the value stays put, yet the listener is still
			// notified; false is returned either way.
			setValue(value + 1);
			itemStateChanged();
		}
		return false;
	}

	/**
	 * Select the previous element of the Gauge.
	 */
	boolean selectPrev() {
		if (interactive) {
			getState();
			setValue(value - 1);
			itemStateChanged();
		}
		return false;
	}

	/**
	 * Select the Gauge
	 */
	boolean selectItem() {
		NativeGauge.highlight(id, true);
		return super.selectItem();
	}

	/**
	 * Unselect the Gauge
	 */
	void unselectItem() {
		NativeGauge.highlight(id, false);
		super.unselectItem();
	}
}
