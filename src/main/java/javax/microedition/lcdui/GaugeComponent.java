package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * A MIDP Gauge is implemented with a custom SWT canvas. Since the job of a
 * Gauge is simple, a custom canvas gives a good approximation of a Gauge with
 * ease.
 * 
 */
class GaugeComponent extends org.eclipse.swt.widgets.Canvas implements Listener {

	/**
	 * Amount that the value of the Gauge is increased/decreased if the user
	 * presses the up/down arrows.
	 */
	private final static int INCREMENT = 1;

	/**
	 * Width of the little box contianing the +/- symbols
	 */
	private final static int BUTTON_WIDTH = 10;

	/**
	 * Horizontal gap between inner and outer rectangle
	 */
	private final static int HGAP = 4;

	/**
	 * The area used by both little buttons
	 */
	private final static int BUTTON_AREA = BUTTON_WIDTH + HGAP;

	/**
	 * The height of a label
	 */
	private static int labelHeight = -1;

	/**
	 * Current value of the gauge. This value is drawn the screen.
	 */
	private int value;

	/**
	 * Maximal value of this gauge. If this value is 0 the gauge is considered
	 * to be idef.
	 */
	private int maxValue;

	/**
	 * <code>true</code> if it handles mouse events.
	 */
	private boolean interactive;

	/**
	 * The model on what this view is based.
	 */
	private Gauge gaugeItem;

	/**
	 * Constructs a new gauge containing a handle to the gauge item that on
	 * wichis is based on.
	 * 
	 * @param parent
	 * @see javax.microedition.lcdui.Gauge
	 */
	public GaugeComponent(Composite parent, Gauge gaugeItem) {
		super(parent, SWT.NONE);
		this.gaugeItem = gaugeItem;
		this.interactive = gaugeItem.interactive;

		addListener(SWT.Paint, this);
		addListener(SWT.Dispose, this);
		// MouseDown is registered only for interactive gauges; onDispose removes it under the same
		// condition.
		if (interactive)
			addListener(SWT.MouseDown, this);

		// These colors are created here and released in onDispose.
		foreground = new Color(parent.getDisplay(), 0, 0, 0);
		background = new Color(parent.getDisplay(), 255, 255, 255);

		// The maximum is set before the value so setValue checks against it instead of the initial
		// 0.
		setMax(gaugeItem.getMaxValue());
		setValue(gaugeItem.getValue());
		setBackground(NativeLcdUIImpl.bgColor);
		setForeground(NativeLcdUIImpl.fgColor);
		pack();
	}

	/**
	 * Size computation for a single line of text.
	 * 
	 * @return height of a label for a single line of text
	 */
	int getLabelHeight() {
		// Return size if already calculated
		if (labelHeight == -1) {
			// Create a label and measure the text height
			Label l = new Label(this, 4);
			l.setVisible(false);
			l.setText("M"); //$NON-NLS-1$
			// Measured once and shared by all gauges through the static field; -1 means not yet
			// measured.
			labelHeight = l.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
			// Dispose label
			l.dispose();
		}
		return labelHeight;
	}

	/**
	 * The brush used to draw the foreground
	 */
	private Color foreground;

	/**
	 * The brush used to draw the background
	 */
	private Color background;

	/**
	 * Sets the value of this gauge to <CODE>value</CODE>. The value will be
	 * drawn instantly on the screen.
	 * 
	 * @param value
	 *            the new value of this gauge
	 * @see #getValue
	 */
	public void setValue(int value) {
		// Values above a nonzero maximum are ignored, not clamped; with a maximum of 0 any value
		// is taken.
		if (maxValue != 0 && value > maxValue)
			return;
		// A smaller value shortens the bar, so the area beyond it must be erased; a larger one
		// only paints more.
		boolean clear = value < this.value;
		this.value = value;

		drawInside(clear);
	}

	/**
	 * Gets the value of this gauge.
	 * 
	 * @return the value of this gauge
	 * @see #setValue
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Sets the max value of this gauge to <CODE>maxValue</CODE>. The inside
	 * of the gauge will be repainted.
	 * 
	 * @param maxValue
	 *            the new max value of this gauge
	 * @see #setValue
	 */
	public void setMax(int maxValue) {
		if (this.maxValue != maxValue) {
			// A larger maximum shortens the bar for the same value, so the old part is erased.
			// Value 5 drops from half to a quarter when the maximum goes from 10 to 20. Raising it
			// from 0 needs no clearing, since nothing was drawn.
			boolean clear = maxValue > this.maxValue && this.maxValue != 0;
			this.maxValue = maxValue;
			drawInside(clear);
		}
	}

	/**
	 * Handle MouseDown and paint events.
	 * 
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event event) {
		switch (event.type) {
			case SWT.Paint:
				onPaint(event);
				break;
			case SWT.MouseDown:
				onDown(event);
				break;
			case SWT.Dispose:
				onDispose(event);
				break;
		}
	}

	/**
	 * Dispose brushes and remove the listener.
	 * 
	 * @param e
	 */
	private void onDispose(Event e) {
		foreground.dispose();
		background.dispose();
		removeListener(SWT.Paint, this);
		removeListener(SWT.Dispose, this);
		if (interactive)
			removeListener(SWT.MouseDown, this);
	}

	/**
	 * Paint the progresbar on the screen
	 * 
	 * @param e
	 */
	private void onPaint(Event e) {
		GC gc = e.gc;

		Rectangle outerBounds = getBounds();
		int progressbarWidth = outerBounds.width;
		int progressbarHeight = outerBounds.height;

		// Interactive gauges draw an arrow box BUTTON_WIDTH wide at each end. The frame always
		// sits between the two BUTTON_AREA margins, so at width 100 it spans x = 14 to 85.
		if (interactive) {
			// Little box left
			gc.drawLine(0, outerBounds.height / 2, BUTTON_WIDTH, 0);
			gc.drawLine(BUTTON_WIDTH, 0, BUTTON_WIDTH, progressbarHeight);
			gc.drawLine(BUTTON_WIDTH, progressbarHeight, 0,
					progressbarHeight / 2);
			// Little box right
			gc.drawLine(progressbarWidth - BUTTON_WIDTH - 1, 0,
					progressbarWidth - BUTTON_WIDTH - 1, progressbarHeight);
			gc.drawLine(progressbarWidth - BUTTON_WIDTH - 1, progressbarHeight,
					progressbarWidth - 1, progressbarHeight / 2);
			gc.drawLine(progressbarWidth - 1, progressbarHeight / 2,
					progressbarWidth - BUTTON_WIDTH - 1, 0);
		}

		// Big box
		gc.drawRectangle(BUTTON_AREA, 0, progressbarWidth - 2 * BUTTON_AREA - 1,
				progressbarHeight - 1);

		// If we're idef do not draw inside
		if (maxValue == 0)
			return;

		// Draw inside the progressbar
		drawInside(gc, progressbarWidth, progressbarHeight, false);
	}

	/**
	 * Draws the inside of the gauge. If <CODE>clear</CODE> is <CODE>true</CODE>
	 * the part beyond the bar is painted in the background color, otherwise the
	 * bar is painted in the foreground color.
	 * 
	 * @param clear
	 *            if <CODE>true</CODE> the part beyond the bar is cleared, else
	 *            the bar is painted
	 */
	void drawInside(boolean clear) {
		Rectangle bounds = getBounds();
		GC gc = new GC(this);

		drawInside(gc, bounds.width, bounds.height, clear);

		// Dispose the GC
		gc.dispose();
	}

	/**
	 * Draws the inside of the gauge. If <CODE>clear</CODE> is <CODE>true</CODE>
	 * the part beyond the bar is painted in the background color, otherwise the
	 * bar is painted in the foreground color.
	 * <CODE>totalWidth</CODE> and <CODE>totalHeight</CODE> are the width
	 * and height of the gauge.
	 * 
	 * @param gc
	 *            The GC used to draw the inside
	 * @param totalWidth
	 *            The width of this gauge
	 * @param totalHeight
	 *            the height of this gauge
	 * @param clear
	 *            if <CODE>true</CODE> the part beyond the bar is cleared, else
	 *            the bar is painted
	 */
	void drawInside(GC gc, int totalWidth, int totalHeight, boolean clear) {
		// Calculate the length of the foreground progressbar
		int barLength;
		if (value == maxValue) {
			// A full gauge uses the whole inner width directly instead of scaling.
			barLength = totalWidth - 2 * BUTTON_AREA - 2;
		} else {
			// The inner width excludes both button areas and the border. With a width of 100 that
			// is 100 - 28 - 2 = 70 pixels, and value 3 of 10 gives a bar of 21.
			barLength = (int) ((long) ((totalWidth - 2 * BUTTON_AREA - 2) * value) / maxValue);

		}

		// If clear is true paint the old part in the background color
		if (clear) {
			// Clearing erases from just past the bar to the right edge of the frame. With a bar of
			// 21 in a 100 pixel gauge that is x = 36, width 49, ending at 85.
			gc.fillRectangle(barLength + 1 + BUTTON_AREA, 1, totalWidth
					- barLength - 2 * BUTTON_AREA - 2, totalHeight - 2);

		}
		// Else paint the bar in the foreground color
		else {
			// fillRectangle paints with the GC background, so it is set to the widget foreground
			// to draw the bar.
			gc.setBackground(getForeground());
			gc.fillRectangle(BUTTON_AREA + 1, 1, barLength, totalHeight - 1);
		}
	}

	/**
	 * When a mouse down event occures adjust the value.
	 * 
	 * @param e
	 */
	private void onDown(Event e) {
		Rectangle bounds = getBounds();
		Rectangle buttonArea = new Rectangle(0, 0, BUTTON_WIDTH, bounds.height);
		// The left button covers x from 0 to BUTTON_WIDTH - 1, and the value never goes below 0.
		if (buttonArea.contains(e.x, e.y) && value - INCREMENT >= 0) {
			value -= INCREMENT;
			gaugeItem.itemStateChanged();
			GC gc = new GC(this);
			drawInside(gc, bounds.width, bounds.height, true);
			gc.dispose();
		} else {
			buttonArea.x = bounds.width - BUTTON_WIDTH;
			buttonArea.y = 0;
			buttonArea.width = BUTTON_WIDTH;
			buttonArea.height = bounds.height;
			// The right button covers the last BUTTON_WIDTH pixels, and the value never exceeds
			// maxValue.
			if (buttonArea.contains(e.x, e.y) && value + INCREMENT <= maxValue) {
				value += INCREMENT;
				gaugeItem.itemStateChanged();
				GC gc = new GC(this);
				drawInside(gc, bounds.width, bounds.height, false);
				gc.dispose();
			}
		}
	}

	/**
	 * Compure the computation size of the Gauge. If no height hint or width
	 * hint are given it returns a width of 100 pixels (at most the display
	 * width) and a height of one line text.
	 * 
	 * @param wHint
	 *            specifies the preferred width in pixels.
	 * @param hHint
	 *            specifies the preferred height in pixels.
	 * @param changed
	 *            true if bounds invalid, else false
	 */
	public Point computeSize(int wHint, int hHint, boolean changed) {
		// Without a hint the width is 100 pixels, narrowed to the display width on smaller
		// screens; the height is one line of text.
		int width = wHint == SWT.DEFAULT ? Math.min(100, org.eclipse.swt.widgets.Display.getDefault()
				.getBounds().width) : wHint;
		int height = hHint == SWT.DEFAULT ? getLabelHeight() : hHint;
		return new Point(width, height);
	}
}
