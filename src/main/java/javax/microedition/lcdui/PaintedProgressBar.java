/*
 * Draws a gauge as a custom item: a framed bar filled in proportion to value over max, with a left
 * and right arrow button at the ends when interactive. Arrow presses and left/right keys change
 * the owning Gauge by one, notify its listeners and repaint only the strip between the old and new
 * fill edges. Sizes and colors are fixed once for all bars, and partial repaints take effect only
 * after sizeChanged has supplied the width and height they use.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

class PaintedProgressBar extends CustomItem implements IProgressBar {

    private static int gPrefHeight;
    private static int gPrefWidth;

    private static int gBarColor;
    private static int gBorderColor;
    private static int gBackColor;

    private static final int BLUE = 0x0000ff;
    private static final int BLACK = 0x000000;
    private static final int WHITE = 0xffffff;
    private static final int GRAY = 0x808080;

    private static final int ARROW_BUTTON_WIDTH = 12;		

    static {
        // Preferred height is one line of static text plus 2; width is two thirds of the display,
        // e.g. 160 on a 240-pixel display.
        Font font = Font.getFont(Font.FONT_STATIC_TEXT);
        gPrefHeight = font.getHeight() + 2;
        gPrefWidth = 2 * Device.getDisplayWidth() / 3;
        // The blue fill is used only on displays with more than two colors; otherwise the fill is
        // black.
        if (Device.getNumColors() > 2) {
            gBarColor = BLUE;
            gBorderColor = BLACK;
            gBackColor = WHITE;
        }
        else {
            gBarColor = BLACK;
            gBorderColor = BLACK;
            gBackColor = WHITE;
        }
    }

    private int fMax;
    private int fValue;
    private boolean fInteractive;  	// e.g. Gauge component in a Form
    private boolean fHasFocus;

    private Gauge fGauge;
    private int fRightArrowX;
    private int fWidth;
    private int fHeight;

    public PaintedProgressBar(Gauge gauge, int max, int value, boolean interactive) {
        super("");
        fGauge = gauge;
        fMax = max;
        fValue = value;
        fInteractive = interactive;
        fHasFocus = false;
    }

    protected int getMinContentHeight() {
        return gPrefHeight;
    }

    protected int getMinContentWidth() {
        return gPrefWidth;
    }

    protected int getPrefContentHeight(int width) {
        return gPrefHeight;
    }

    protected int getPrefContentWidth(int height) {
        return gPrefWidth;
    }

    protected void paint(Graphics g, int width, int height) {
        if (fInteractive) {
            g.setColor(gBackColor);
            g.fillRect(0, 0, width, height);

            g.setColor(gBorderColor);

            int htemp = height - 1;
            g.drawRect(0, 0, width - 1, htemp);

            // Draw the clickable arrow buttons on each end.
            g.drawLine(12, 0, 12, htemp);
            g.drawLine(fRightArrowX, 0, fRightArrowX, htemp);

            // Draw arrows inside the button
            g.fillTriangle(2, height/2, 10, 2, 9, height-2);  // facing left
            g.fillTriangle(width-2, height/2, width-10, 2, width-9, height-2);  // facing right

            // Draw the current progress value.
            int barWidth = ((width - ARROW_BUTTON_WIDTH * 2 - 2 * 2) * fValue) / fMax;
            g.setColor(gBarColor);
            g.fillRect(ARROW_BUTTON_WIDTH + 2, 2, barWidth, height - 2 * 2);
        }
        else {
            drawBar(g, 0, 0, width, height);
        }
    }
    
    private void drawBar(Graphics g, int x, int y, int width, int height) {
		g.setColor(gBackColor);
		g.fillRect(x, y, width, height);

		g.setColor(gBorderColor);
		g.drawRect(x, y, width - 1, height - 1);

		// Draw the bar.
		int barWidth = ((width - 2 * 2) * fValue) / fMax;
		g.setColor(gBarColor);
		g.fillRect(x + 2, y + 2, barWidth, height - (2 * 2));
	}

    public void setMax(int max) {
        fMax = max;
		repaint();
    }

    public void setValue(int value) {
        fValue = value;
        repaint();
    }

    public void increment() {
        int oldValue = fValue;		
        fValue++;
        // Wraps past the maximum back to zero, e.g. with max 3 a value of 3 becomes 0.
        if (fValue > fMax) {
            fValue = 0;
        }
		int newValue = fValue;
        repaintBar(oldValue, newValue);
    }

    protected void pointerPressed(int x, int y) {
        if (!fInteractive) {
            return;
        }

        // Presses in the left button area step down, presses right of fRightArrowX step up, and
        // the bar area between is ignored.
        if (x < ARROW_BUTTON_WIDTH) {
            valueChanged(-1);
        }
        else if (x > fRightArrowX) {
            valueChanged(1);
        }
    }

    protected void keyPressed(int keycode) {
        if (!fInteractive) {
            return;
        }

        // left and right arrow key codes
        if (keycode == -3) {
            valueChanged(-1);
        }
        else if (keycode == -4) {
            valueChanged(1);
        }
    }

    private void valueChanged(int increment) {
        int oldValue = fGauge.getValue();
        int newValue = oldValue + increment;
        fGauge.setValue(newValue);

        // Listeners are notified before the changed strip is redrawn from the requested value.
        fGauge.notifyStateChanged();
         
        repaintBar(oldValue, newValue);
    }

	private void repaintBar(int oldValue, int newValue) {
		if (oldValue == newValue) {
			return;
		}
		
		// Converts both values to pixel edges and orders them so the repaint width is positive;
		// nothing is redrawn before sizeChanged has given a height.
		int x1 = getX(oldValue);
		int x2 = getX(newValue);
		if (x1 > x2) {
			int temp = x1;
			x1 = x2;
			x2 = temp;
		}
		if (fHeight > 0) {
			repaint(x1, 0, x2 - x1, fHeight);
		}
	}
	
	private int getX(int value) {
        // Mirrors the fill geometry of paint and drawBar, but from the size recorded by
        // sizeChanged.
        int innerWidth = fInteractive ? fWidth - ARROW_BUTTON_WIDTH * 2 - 2 * 2 : fWidth - 2 * 2;
        int x = 2 + (innerWidth * value) / fMax;
		if (fInteractive) {
			x += ARROW_BUTTON_WIDTH;
		}
		return x;
    }

    protected void sizeChanged(int width, int height) {
        fWidth = width;
        fHeight = height;
        
        // The right button starts 12 pixels from the right edge; paint and pointerPressed both
        // rely on this.
        fRightArrowX = fWidth - ARROW_BUTTON_WIDTH;
    }

    protected boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
        return false;
    }

    /**
     * Reports the owning Gauge rather than this custom item.
     */
    Item getSelectedItem() {
        return fGauge;
    }
}
