package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

import java.io.IOException;

class GaugePeer extends ItemPeer
{
	/* (non-Javadoc)
     * @see javax.microedition.lcdui.ItemPeer#getPrefContentWidth()
     */
    int getPrefContentWidth()
    {
        // Defaults to the full content width of the displayable. It shrinks only when a label sits
        // beside the gauge and enough room remains.
        int prefContentWidth = fItemComponent.fDisplayablePeer.fContentBounds.width;
        
        if (fItemComponent.fLabelComponent != null)
        {
            // The 3 is the gap kept between the label and the gauge.
            int prefWidth = prefContentWidth - fItemComponent.fLabelComponent.fWidth - 3;

            // if the resulting width leaves enough room for the gauge (greater than
            // GAUGE_ITEM_WIDTH), then set pref content width to the resulting
            // value, otherwise stick with pref width being full display width
            if (prefWidth > getMinContentWidth())
            {
                prefContentWidth = prefWidth;
            }
        }
        
        return prefContentWidth;
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.ItemPeer#isEditable()
     */
    boolean isEditable()
    {
        return fGauge.fInteractive;
    }

    /**
     * Rounds the font height up to an odd number, so GAUGE_HEIGHT (this minus 4) is odd too and
     * GAUGE_HEIGHT/2 falls on a single middle row. For example, height 12 gives (13/2)*2-1 = 11,
     * and height 13 gives (14/2)*2-1 = 13.
     */
    static final int GAUGE_ITEM_HEIGHT = ((Font.getDefaultFont().getHeight() + 1) / 2) * 2 - 1; // ensures odd number

	static final int CONTINUOUS_GAUGE_ITEM_HEIGHT = GAUGE_ITEM_HEIGHT * 2;
	/**
	 * Half the display width. This is also the minimum content width, which decides in
	 * getPrefContentWidth whether the gauge shares a row with its label.
	 */
	static final int GAUGE_ITEM_WIDTH = Device.getDisplayWidth() / 2;

	static final int V_PADDING = 2;
	static final int TOTAL_V_PADDING = 2*V_PADDING;

	static final int H_PADDING = 2;
	static final int TOTAL_H_PADDING = 2*H_PADDING;

    // Arrows are squares about the same size as the height of the gauge
	static final int ARROW_WIDTH = GAUGE_ITEM_HEIGHT - TOTAL_V_PADDING;

    static final int GAUGE_HEIGHT = GAUGE_ITEM_HEIGHT - TOTAL_V_PADDING;
    static final int GAUGE_VALUE_HEIGHT = GAUGE_HEIGHT - 2;

	/**
	 * Track starts after the left padding and the left arrow. For example, with an ARROW_WIDTH of
	 * 9, GAUGE_X is 13.
	 */
	static final int GAUGE_X = TOTAL_H_PADDING + ARROW_WIDTH;
	static final int NON_INTERACTIVE_GAUGE_X = 2;
    static final int GAUGE_VALUE_X = GAUGE_X + 1;
    static final int GAUGE_Y = 2;
    static final int GAUGE_VALUE_Y = GAUGE_Y + 1;    

	/**
	 * The left arrow is drawn from ARROW_X - ARROW_WIDTH, which equals H_PADDING. That matches the
	 * hit box in isInLeftArrowField.
	 */
	static final int ARROW_X = GAUGE_X - 2;

    static final int V_MIDPOINT = V_PADDING + GAUGE_HEIGHT/2;
    
    static final int ARROW_BOTTOM = V_PADDING + GAUGE_HEIGHT - 1;

    static final int GAUGE_BACKGROUND_RGB = 0x00e5e5e5;
    static final int GAUGE_FOREGROUND_RGB = 0x00b0b0ff; 

    Gauge fGauge;

    GaugeThread fGaugeThread;

    // local graphical state
    int fGaugeWidth = 0;
    int fHighlightBoxWidth = 0;
    int fGaugeValueWidth = 0;
    
    int fArrow2X = 0;
    
    boolean fHighlighted       = false;
    boolean fLeftPressed       = false;
    boolean fRightPressed      = false;

    /**
     * Value at the last pointer press. Drag and release notify listeners only when the value
     * differs from this.
     */
    int fOldGaugeValue;
    
    /**
     * Construct Gauge Peer
     * 
     * @param gauge
     *            Gauge to peer
     */
    GaugePeer(Gauge gauge)
    {
        super(gauge);

        fGauge = gauge;

        // Back-link from the Gauge to its peer. dispose clears it again.
        fGauge.fPeer = this;
        
        // A gauge created already in the continuous-running state starts animating at once. The
        // direction flag is ignored in that mode.
        if (isContinuousRunning())
        {
            startGaugeThread(false);
        }
    }

    /**
     * Override dispose() to stop running continuous Gauges safely
     * 
     * @see javax.microedition.lcdui.ItemPeer#dispose()
     */
    void dispose()
    {
        // Stops the animation/repeat thread so it no longer ticks this peer after disposal.
        stopGaugeThread();
        
        fGauge.fPeer = null;
    }
	
    //
    // Thread methods
    //
    
    void startGaugeThread(boolean direction)
    {
        // true makes the thread step the value up every tick, false steps it down. Continuous
        // gauges only advance the animation frame.
        fGaugeThread = new GaugeThread(this, direction);
        fGaugeThread.start();
    }
    
    void stopGaugeThread()
    {
        // safely stop the thread if it was started
        if (fGaugeThread != null)
        {
            // Flag and notify happen under the thread's monitor, so a thread blocked in wait()
            // wakes up. It then leaves the inner loop, and the outer loop sees fRunning false. A
            // sleeping thread sees the flag under gDisplayableLock after its sleep and returns.
            synchronized(fGaugeThread)
            {
                fGaugeThread.fRunning = false;

                // make sure that a suspended thread is running
                // and is interruptable
                fGaugeThread.notify();

                // release the reference to the thread to it can 
                // be GC-ed
                fGaugeThread = null;                
            }
        }
    }
    
    void suspendGaugeThread()
    {
        if (fGaugeThread != null)
        {
            // Only sets the flag. The thread parks itself in wait() at the top of its loop or
            // right after its next sleep.
            fGaugeThread.fSuspended = true;
        }
    }

    void resumeGaugeThread()
    {
        // if there is a suspended gauge -> resume it
        if (fGaugeThread != null && fGaugeThread.fSuspended)
        {
            // Cleared before notify. After wait() returns, the thread restarts its loop and would
            // wait again if the flag were still set.
            fGaugeThread.fSuspended = false;

            synchronized(fGaugeThread)
            {
                fGaugeThread.notify();
            }
        }
    }

	static class GaugeThread extends Thread
	{
	    final GaugePeer peer;
		
	    boolean fRunning;

	    boolean fSuspended;
	    
		boolean fDirection;

		public GaugeThread(GaugePeer peer, boolean direction)
		{
			this.peer = peer;

            fRunning = true;
            fSuspended = false;
            
            fDirection = direction;
		}

		/**
		 * Ticks every 300 ms while fRunning. Each tick runs under Device.gDisplayableLock and
		 * rechecks fRunning and fSuspended after the sleep, so a stop or suspend issued during the
		 * sleep takes effect before any update. An InterruptedException just restarts the loop.
		 */
		public void run()
		{
            while (fRunning)
            {
                try
                {
                    for (;;)
                    {
                        if (fSuspended)
                        {
                            synchronized(this)
                            {
                                while (fSuspended && fRunning)
                                {
                                    wait();
                                }
                            }
                            
                            break;
                        }
                        
                        Thread.sleep(300);

                        synchronized (Device.gDisplayableLock)
                        {
                            if (!fRunning)
                            {
                                return;
                            }
                            
                            if (fSuspended)
                            {
                                break;
                            }

                            if (peer.isContinuousRunning())
                            {
                                // Cycles the hourglass frame through 0..3. That is the range paint
                                // and paintHourglass handle.
                                if (++peer.fContinuousAnimationState >= 4)
                                {
                                    peer.fContinuousAnimationState = 0;
                                }
                                
                                peer.repaint();
                            }
                            else 
                            {
                                if (fDirection)
                                {
                                    peer.incrementGaugeValue();
                                }
                                else
                                {
                                    peer.decrementGaugeValue();
                                }
                            }
                        }                    
                    } 
                }
                catch (InterruptedException e)
                {
                }
            }
		}
	}

    //
    // Internal methods
    //

    // Returns true if gauge is a continuous gauge that is
    // currently running
    boolean isContinuousRunning()
    {
        // True only for a non-interactive INDEFINITE gauge whose value is CONTINUOUS_RUNNING.
        if (indefiniteGaugeStylesApply() && fGauge.fValue == Gauge.CONTINUOUS_RUNNING)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /*
     * Increment the gauge's value, and update the display
     */
    void incrementGaugeValue()
    {
        fGauge._setValue(fGauge.fValue + 1);
    }
    
    /*
     * Decrement the gauge's value, and update the display
     */
    void decrementGaugeValue()
    {
        fGauge._setValue(fGauge.fValue - 1);
    }

    /**
     * @see javax.microedition.lcdui.ItemPeer#traverse(int,
     *      int, int, int[], int, int)
     */
    boolean traverse(int direction, int viewportWidth, int viewportHeight,
                     int[] visRect_inout, int currentWidth, int currentHeight)
    {
        // Asks for the whole viewport to be visible.
        visRect_inout[0] = 0;
        visRect_inout[1] = 0;
        visRect_inout[2] = viewportWidth;
        visRect_inout[3] = viewportHeight;

        // The first traversal into the item only highlights it and consumes the event.
        if (!hasFocus())
        {
            fHighlighted = true;
            repaint();
            return true;
        }

        // if traversing in the appropriate direction, send a Key event
        // to the implicit key listener
        if (fGauge.fInteractive)
        {
            // Once focused, LEFT/RIGHT change the value through keyPressed. These codes must map
            // back to LEFT and RIGHT via CustomItemPeer.getGameAction. Other directions, or a
            // non-interactive gauge, return false so traversal can leave the item.
            switch (direction)
            {
                case Canvas.LEFT:
                    keyPressed(-3);
                    return true;

                case Canvas.RIGHT:
                    keyPressed(-4);
                    return true;
            }
        }
        
        return false;
    }

    /**
     * @see javax.microedition.lcdui.ItemPeer#traverseOut()
     */
    void traverseOut()
    {
        fHighlighted = false;
        repaint();
    }

    /**
     * Arrows are square, so same width as the height of the gauge, and if
     * they're in the right place.
     * 
     * @param x
     * @param y
     * @return true if in the left hand arrow field (when gauge is interactive)
     */
    boolean isInLeftArrowField(int x, int y)
    {
        // Hit box is the left arrow square: x in [H_PADDING, H_PADDING + ARROW_WIDTH), y in
        // [V_PADDING, V_PADDING + GAUGE_HEIGHT).
        if (y < V_PADDING) 
            return false;
        if (y < V_PADDING + GAUGE_HEIGHT)
        {
            if (x < H_PADDING)
                return false;
            if (x < H_PADDING + ARROW_WIDTH)
                return true;
        }
        
        return false;
    }

    /**
     * Arrows are square, so same width as the height of the gauge,
     * and if they're in the right place.
     * 
     * @param x
     * @param y
     * @return true if in the right hand arrow key field (when gauge is interactive)
     */
    boolean isInRightArrowField(int x, int y)
    {
        if (y < V_PADDING) 
            return false;

        if (y < V_PADDING + GAUGE_HEIGHT)
        {
            // Mirror of the left hit box, measured from the right edge. For example, with fWidth
            // 100 and ARROW_WIDTH 9, x is in [89, 98).
            if (x >= fWidth - H_PADDING - ARROW_WIDTH)
            {
                if (x < fWidth - H_PADDING)
                {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * This method attempts to find the new value for the gauge controlled
     * by a pointer event on the gauge.
     * 
     * @param x
     * @param y
     * @return true if x y was on the gauge (meaning the value may have been
     *         changed)
     */
    boolean handleOnGaugePress(int x, int y)
    {
        // x1..x2 is the track between the two arrows.
        int x1 = V_PADDING + ARROW_WIDTH;
        int x2 = fWidth - V_PADDING - ARROW_WIDTH;

        if (y >= V_PADDING && y < V_PADDING + GAUGE_HEIGHT)
        {
            if (x <= x2 && x >= x1)
            {
                // s is the number of pixels per value step. Adding s/2 rounds to the nearest step
                // rather than down. For example, with x1=9, x2=91 and fMax=10: s=8, and x=50 gives
                // (50+4-9)*10/82 = 5. Both divisions need a nonzero fMax.
                int s = (x2 - x1) / fGauge.fMax;

                int value = (x + s / 2 - x1) * fGauge.fMax / (x2 - x1);

                fGauge._setValue(value);

                return true;
            }
        }

        return false;
    }
    
	// ItemPeer overrides

	/* (non-Javadoc)
     * @see javax.microedition.lcdui.ItemPeer#getMinContentHeight()
     */
    int getMinContentHeight()
    {
        if (indefiniteGaugeStylesApply() && isContinuous())
        {
            return CONTINUOUS_GAUGE_ITEM_HEIGHT;
        }
        else
        {
            return GAUGE_ITEM_HEIGHT;
        }
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.ItemPeer#getMinContentWidth()
     */
    int getMinContentWidth()
    {
        return GAUGE_ITEM_WIDTH;
    }

    /*
     * @see javax.microedition.lcdui.ItemPeer#keyPressed(int)
     *  
     */
	boolean keyPressed(int keyCode)
	{
		if (!fGauge.fInteractive)
		{
			// Returning false leaves the key unconsumed.
			return false; // all unprocessed keys
		}
		
		int origValue = fGauge.fValue;
		
		switch (CustomItemPeer.getGameAction(keyCode))
		{
			case Canvas.LEFT:
				fGauge._setValue(fGauge.fValue - 1);
				break;

			case Canvas.RIGHT:
				fGauge._setValue(fGauge.fValue + 1);
				break;

			default:
				// Other game actions are consumed without changing the value.
				return true; // unprocessed game key
		}

		// notify if the value changed
		if (fGauge.fValue != origValue)
		{
			fGauge.notifyStateChanged();
		}
		
		return true;
	}

	/*
     * @see javax.microedition.lcdui.ItemPeer#keyRepeated(int)
     * 
     * The key press semantics are the same for Gauges for both key pressed and
     * repeated events
     */
    boolean keyRepeated(int keyCode)
    {
        return keyPressed(keyCode);
    } 

    boolean pointerPressed(int x, int y)
    {
        if (fGauge.fInteractive)
        {
            // Recorded before any change, so later notifications compare against the value at the
            // moment of the press.
            fOldGaugeValue = fGauge.fValue;
            
            if (isInLeftArrowField(x, y))
            {
                // An arrow press steps the value once immediately, then the thread repeats the
                // step every 300 ms while the arrow is held.
                decrementGaugeValue();
                fLeftPressed = true;
                startGaugeThread(false);
            }
            else if (isInRightArrowField(x, y))
            {
                incrementGaugeValue();
                fRightPressed = true;
                startGaugeThread(true);
            }
            else if (handleOnGaugePress(x, y) && fGauge.fValue != fOldGaugeValue)
            {
                fGauge.notifyStateChanged();
            }
        }
        
        return true;
    }

    boolean pointerDragged(int x, int y)
    {
        if (fGauge.fInteractive)
        {
            // Staying on the pressed arrow resumes repeating. Dragging onto the track sets the
            // value directly. Anywhere else pauses repeating until the pointer returns.
            if ((fLeftPressed && isInLeftArrowField(x, y)) ||
                (fRightPressed && isInRightArrowField(x, y)))
            {
                resumeGaugeThread();
            }
            else if (handleOnGaugePress(x, y))
            {
                suspendGaugeThread();

                if (fGauge.fValue != fOldGaugeValue)
                {
                    fGauge.notifyStateChanged();
                }
            }
            else if (fGaugeThread != null)
            {
                suspendGaugeThread();
            }
        }
        
        return true;
    }

    boolean pointerReleased(int x, int y)
    {
        // Only acts after an arrow press, the only pointer path that creates the thread. Track
        // presses notify during press and drag instead.
        if (fGauge.fInteractive && fGaugeThread != null)
        {
            stopGaugeThread();
            
            fRightPressed = false;
            fLeftPressed = false;
            
            if (fGauge.fValue != fOldGaugeValue)
            {
                fGauge.notifyStateChanged();
            }
        }
        
        return true;
    }    
    
    final static int HOURGLASS_Y = GAUGE_Y;
    int fHourglassW, fHourglassH, fHourglassX;
    int fHourglassX1, fHourglassX2, fHourglassX3, fHourglassX4, fHourglass5, fHourglassX6;
    int fHourglassY1, fHourglassY15, fHourglassY2, fHourglassY3, fHourglassY4, fHourglassY45, fHourglassY5, fHourglassY6;

    // animation frame for continuous gauges
    int fContinuousAnimationState = 0;
    int fIncrementalAnimationState = 0;
    
    // frame counter for filled area's animation of incremental gauges
    static final int MAX_INCREMENTAL_ANIMATION_STATE = 10;

    // hourglass animation frames, these are shared between all
	// gauge peers
    static Image[] gHourglassImages;
    static Image gGaugeImage = null;
    static boolean gHourglassLoadAttempted = false;
    static boolean gHourglassLoaded = false;
    static boolean gGaugeImageLoadAttempted = false;

    static final String INCREMENTAL_GAUGE_FILE =  "images/gauge.png";
	static final String CONTINUOUS_GAUGE_FILE  =  "images/hourglass";
	

    /**
     * Recalculate all important hourglass values
     */
    void recalculateHourglassValues()
    {
        // The hourglass is a square CONTINUOUS_GAUGE_ITEM_HEIGHT - 4 wide, centred horizontally,
        // with grid lines at sixths, quarters, thirds and halves. For example, a side of 22 gives
        // X1..X5 at X+3, X+7, X+11, X+14 and X+18. Multiplying before dividing keeps 2/3 and 5/6
        // from truncating to 0.
        fHourglassW = CONTINUOUS_GAUGE_ITEM_HEIGHT - 4;
        fHourglassH = fHourglassW;

        fHourglassX  = (fWidth - fHourglassW) / 2;
        
        fHourglassX1 = fHourglassX + fHourglassW / 6;
        fHourglassX2 = fHourglassX + fHourglassW / 3;
        fHourglassX3 = fHourglassX + fHourglassW / 2;
        fHourglassX4 = fHourglassX + fHourglassW * 2 / 3;
        fHourglass5  = fHourglassX + fHourglassW * 5 / 6;
        fHourglassX6 = fHourglassX + fHourglassW;

        fHourglassY1 = HOURGLASS_Y + fHourglassH / 6;
        fHourglassY15 = HOURGLASS_Y + fHourglassH / 4;
        fHourglassY2 = HOURGLASS_Y + fHourglassH / 3;
        fHourglassY3 = HOURGLASS_Y + fHourglassH / 2;
        fHourglassY4 = HOURGLASS_Y + fHourglassH * 2 / 3;
        fHourglassY45 = HOURGLASS_Y + fHourglassH * 3 / 4;
        fHourglassY5 = HOURGLASS_Y + fHourglassH * 5 / 6;
        fHourglassY6 = HOURGLASS_Y + fHourglassH;
    }
    
    void sizeChanged(int w, int h)
    {
        // Uses fWidth rather than w. The track width is the item width minus padding and an arrow
        // on each side. For example, with fWidth 100 and GAUGE_X 13, fGaugeWidth is 74 and
        // fArrow2X is 88, so the right arrow is drawn from 89 up to the right padding.
        this.fGaugeWidth = fWidth - 2 * GAUGE_X;
        
        this.fHighlightBoxWidth = fWidth;

        fArrow2X = GAUGE_X + this.fGaugeWidth + H_PADDING - 1;
        
        // The value bar and hourglass depend on fWidth, so they must be recomputed after it
        // changes.
        setGaugeValueWidth();
        
        recalculateHourglassValues();
    }
    
    //
    // Event methods
    //
    
    // update the display & possibly start/stop/update animation
    void newMaxValue(int maxValue)
    {
        // only update the gauge state if the gauge hasn't indefinate
        // content styles
        if (!indefiniteGaugeStylesApply())
        {
            // if a continuous gauge has a maxValue != Gauge.INDEFINATE
            // it will be treated as an incremental gauge
            stopGaugeThread();
            
            // For indefinite styles the value encodes an animation state, not a position, so no
            // bar width is derived.
            setGaugeValueWidth();
        }

        repaint();
    }

	void setGaugeValueWidth()
	{
        // calculate the new gauge value width for incremental gauges
        if (fGauge.fMax == Gauge.INDEFINITE)
        {
            // indefinite gauge values are never shown
            fGaugeValueWidth = fGaugeWidth - 2;
        }
        else 
        {
            if (fGauge.fInteractive)
            {
                // Proportional to the track inside its 1-pixel outline. For example, with
                // fGaugeWidth 74, value 3 and max 10, the width is 72*3/10 = 21.
                fGaugeValueWidth = (fGaugeWidth - 2) * fGauge.fValue / fGauge.fMax;
            }
            else
            {
                // Non-interactive gauges have no arrows, so the bar spans nearly the full item
                // width.
                fGaugeValueWidth = (fWidth - TOTAL_H_PADDING - 1) * fGauge.fValue / fGauge.fMax;
            }
        }
	}

    // update the display & possibly start/stop/update animation
    void newValue(int value)
    {
        // when non-interactive (incremental or countinuous) update the display as well.
        if (indefiniteGaugeStylesApply())
        {
            if (value == Gauge.INCREMENTAL_UPDATING)
            {
                // Each INCREMENTAL_UPDATING call advances the stripe frame by one and wraps at
                // MAX_INCREMENTAL_ANIMATION_STATE. No thread is used for this style.
                stopGaugeThread();

                if (++fIncrementalAnimationState >= MAX_INCREMENTAL_ANIMATION_STATE)
                {
                    fIncrementalAnimationState = 0;
                }
            }
            else if (value == Gauge.CONTINUOUS_RUNNING)
            {
                // Starts the thread only if none is running, so repeated CONTINUOUS_RUNNING values
                // do not add threads.
                if (fGaugeThread == null || !fGaugeThread.fRunning)
                {
                    startGaugeThread(false);
                }
            }
            else // (value == Gauge.CONTINUOUS_IDLE || value == Gauge.INCREMENTAL_IDLE)
            {
                stopGaugeThread();
            }
        }
        else // non-indefinate gauges 
        {
            setGaugeValueWidth();
        }
        
        // Schedules a form update instead of repainting directly, unlike updateValue.
        fItem.fScreen.fFormPeer.scheduleUpdate(16);
    }

    //
    // Painting methods
    //
    
    private void paintIncremental(Graphics g)
    {
        int incrementalAnimationState = 
            fGauge.fValue == Gauge.INCREMENTAL_UPDATING ?
            fIncrementalAnimationState : 0;

        g.drawRect(GAUGE_X, GAUGE_Y, 
                fGaugeWidth - 1, GAUGE_HEIGHT - 1);

        final int GAUGE_END_VALUE_X = GAUGE_X + fGaugeWidth - 2;

        // The clip keeps stripes that start left of the track, or run past its end, inside the
        // outline.
        g.setClip(GAUGE_X, GAUGE_Y, 
                fGaugeWidth - 1, GAUGE_HEIGHT - 1);

        // draw vertical lines within the gauge, incremental animation 
        // is obtained by shifting them by the animation state
        final int STEP = 5;
        final int FILL_WIDTH = 3; 
        
        // Stripes 3 px wide every 5 px start 10 px to the left and shift right by the frame
        // number, so they appear to slide along the track.
        for (int x = GAUGE_VALUE_X + incrementalAnimationState - STEP * 2; 
        x <= GAUGE_END_VALUE_X; x += STEP)
        {
            g.fillRect(x, GAUGE_VALUE_Y, FILL_WIDTH, GAUGE_VALUE_HEIGHT);
        }
    }
    
    private void paintHourglass(Graphics g)
    {
        // Frames 0–2 show the upright hourglass emptying top to bottom. Frame 3 shows it turned on
        // its side.
        if (fContinuousAnimationState != 3)
        {
            //  draw the upright hourglass outline
            g.drawLine(fHourglassX1, HOURGLASS_Y, fHourglass5, fHourglassY6);
            g.drawLine(fHourglass5,  HOURGLASS_Y, fHourglassX1, fHourglassY6);
            
            g.drawLine(fHourglassX1, HOURGLASS_Y, fHourglass5,  HOURGLASS_Y);
            g.drawLine(fHourglassX1, fHourglassY6, fHourglass5, fHourglassY6);
        }
        else
        {
            //  draw the hourglass outline turned on its side
            g.drawLine(fHourglassX, fHourglassY1, fHourglassX6, fHourglassY5);
            g.drawLine(fHourglassX, fHourglassY5, fHourglassX6, fHourglassY1);

            g.drawLine(fHourglassX, fHourglassY1, fHourglassX,  fHourglassY5);
            g.drawLine(fHourglassX6, fHourglassY1, fHourglassX6,  fHourglassY5);
        }

        switch (fContinuousAnimationState)
        {
            case 0:

                //	Fill the top triangle
                g.fillTriangle(fHourglassX1, HOURGLASS_Y, fHourglass5, HOURGLASS_Y, fHourglassX3, fHourglassY3);

                //  Draw the thin line
                g.setStrokeStyle(Graphics.DOTTED);
                g.drawLine(fHourglassX3, fHourglassY3, fHourglassX3, fHourglassY6);
                g.setStrokeStyle(Graphics.SOLID);
                break;

            case 1:

                //  Draw the filled hour-glass with the thin line
                g.fillTriangle(fHourglassX2, fHourglassY15, fHourglassX4, fHourglassY15, fHourglassX3, fHourglassY3);
                g.setStrokeStyle(Graphics.DOTTED);
                g.drawLine(fHourglassX3, fHourglassY3, fHourglassX3, fHourglassY45);
                g.setStrokeStyle(Graphics.SOLID);
                g.fillTriangle(fHourglassX3, fHourglassY45, fHourglassX2, fHourglassY6, fHourglassX4, fHourglassY6);
                break;

            case 2:

                //  Draw the bottom triangle 
                g.fillTriangle(fHourglassX3, fHourglassY3, fHourglassX1, fHourglassY6, fHourglass5, fHourglassY6);
                break;

            case 3:

                //  Fill the left-hand triangle
                g.fillTriangle(fHourglassX, fHourglassY1, fHourglassX, fHourglassY5, fHourglassX3, fHourglassY3);
                break;
        } 
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see javax.microedition.lcdui.ItemPeer#paint(javax.microedition.lcdui.Graphics)
     */
    protected void paint(Graphics g)
    {
        // Centres the gauge vertically when the item is taller than the gauge.
        int paddingTop = (fHeight - GAUGE_HEIGHT - TOTAL_V_PADDING) / 2;
        
        g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
        g.fillRect(0, 0, fWidth, fHeight);
        
        g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
        
        if (fHighlighted)
        {
            g.setStrokeStyle(Graphics.DOTTED);
            g.drawRect(0, 0, fHighlightBoxWidth - 1, fHeight - 1);
            g.setStrokeStyle(Graphics.SOLID);
        }
        
        if (indefiniteGaugeStylesApply())
        {
            if (isContinuous())
            {
                loadHourglassImages();

                // Images are used only if all four frames loaded. Otherwise the hourglass is drawn
                // with lines and triangles.
                if (gHourglassLoaded)
                {
                    // Guards the index into the 4-element frame array.
                    if (fContinuousAnimationState < 4)
                    {
                        g.drawImage(gHourglassImages[fContinuousAnimationState], fHourglassX1, HOURGLASS_Y, 0);
                    }
                }
                else
                {
                    paintHourglass(g);
                }
            }
            else
            {
                loadIncrementalGaugeImage();
                
                if (gGaugeImage != null)
                {
                    // calculate image offset based on fIncrementalAnimationState
                    int offset = (fGauge.fValue == Gauge.INCREMENTAL_UPDATING ? fWidth * fIncrementalAnimationState / MAX_INCREMENTAL_ANIMATION_STATE : 0);
                    
                    int clipWidth = g.getClipWidth();
                    int clipHeight = g.getClipHeight();
                    
                    // (we make some assumptions about the size of gGaugeImage)  
                    int h = gGaugeImage.getHeight();
                    int y1 = (fHeight - h) / 2;
                    
                    g.drawImage(gGaugeImage, offset + 2, y1, 0);

                    g.setColor(GAUGE_FOREGROUND_RGB);
                    g.fillRect(2, y1, offset, h);

                    g.setColor(GAUGE_BACKGROUND_RGB);
                    int w = gGaugeImage.getWidth();
                    g.fillRect(2 + offset + w, y1, fWidth - (4 + offset + w), h);

                    g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BORDER_RGB);
                    g.drawRect(2, y1, fWidth - 4 - 1, h);
                }
                else 
                {
                    paintIncremental(g);
                }
            }
        }
        else
        {
            final int ARROW_HEIGHT = ARROW_WIDTH;

            g.setColor(GAUGE_BACKGROUND_RGB);

            if (fGauge.fInteractive)
            {
                // draw empty gauge with arrows
                g.fillRoundRect(GAUGE_X + 1, GAUGE_Y + paddingTop, fGaugeWidth - 2, GAUGE_HEIGHT - 1, GAUGE_HEIGHT, GAUGE_HEIGHT);
                
                // draw shaded larger progress level
                g.setColor(GAUGE_FOREGROUND_RGB);
                g.fillRoundRect(GAUGE_VALUE_X, GAUGE_Y + 1 + paddingTop, fGaugeValueWidth, GAUGE_VALUE_HEIGHT, GAUGE_VALUE_HEIGHT, GAUGE_HEIGHT);
                
                // outline the gauge
                g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BORDER_RGB);
                g.drawRoundRect(GAUGE_X, GAUGE_Y + paddingTop, fGaugeWidth - 1, GAUGE_HEIGHT - 1, GAUGE_HEIGHT, GAUGE_HEIGHT);

                // outline the left-hand arrow 
                g.drawRoundRect(ARROW_X - ARROW_WIDTH, GAUGE_Y + paddingTop, ARROW_WIDTH - 1, ARROW_HEIGHT - 1, ARROW_HEIGHT - 1, ARROW_HEIGHT - 1);
                g.drawLine (ARROW_X - ARROW_WIDTH + 2, GAUGE_Y + paddingTop + ARROW_WIDTH/2, ARROW_X - 3, GAUGE_Y + paddingTop + ARROW_WIDTH/2);
                
                // outline the right-hand arrow 
                g.drawRoundRect(fArrow2X + 1, GAUGE_Y + paddingTop, ARROW_WIDTH - 1, ARROW_HEIGHT - 1, ARROW_HEIGHT - 1, ARROW_HEIGHT - 1);
                g.drawLine (fArrow2X + 2 + 1, GAUGE_Y + paddingTop + ARROW_WIDTH/2, fArrow2X + ARROW_WIDTH - 2, GAUGE_Y + paddingTop + ARROW_WIDTH/2);
                g.drawLine (fArrow2X + ARROW_WIDTH/2 + 1, GAUGE_Y + paddingTop + 2, fArrow2X + ARROW_WIDTH/2 + 1, GAUGE_Y + paddingTop + ARROW_WIDTH - 3);
            }
            else
            {
                // draw empty gauge
                g.fillRoundRect(NON_INTERACTIVE_GAUGE_X, GAUGE_Y + paddingTop, fWidth - TOTAL_H_PADDING - 1, GAUGE_HEIGHT - 1, GAUGE_HEIGHT, GAUGE_HEIGHT);
                
                // draw shaded progress
                g.setColor(GAUGE_FOREGROUND_RGB);
                g.fillRoundRect(NON_INTERACTIVE_GAUGE_X, GAUGE_Y + 1 + paddingTop, fGaugeValueWidth, GAUGE_VALUE_HEIGHT, GAUGE_VALUE_HEIGHT, GAUGE_HEIGHT);
                
                // outline the gauge
                g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BORDER_RGB);
                g.drawRoundRect(NON_INTERACTIVE_GAUGE_X - 1, GAUGE_Y + paddingTop, fWidth - TOTAL_H_PADDING, GAUGE_HEIGHT - 1, GAUGE_HEIGHT, GAUGE_HEIGHT);
            }
        }
    }

    //
    // Utility methods
    //

    /**
     * Returns true if a Gauge is a continuous gauge, or false if it is
     * an incremental gauge.
     * 
     * @return
     */
    boolean isContinuous()
    {
        // Judged from the value alone. This is meaningful only when indefiniteGaugeStylesApply is
        // true.
        if (fGauge.fValue == Gauge.CONTINUOUS_IDLE || fGauge.fValue == Gauge.CONTINUOUS_RUNNING)
        {
            return true;
        }
        
        return false;
    }

    /**
     * Returns true if the Gauge has either a continuous style or an incremental
     * non-interactive style.
     * 
     * @return
     */
    boolean indefiniteGaugeStylesApply()
    {
        if (fGauge.fMax == Gauge.INDEFINITE && !fGauge.fInteractive)
        {
            return true;
        }
        
        return false;
    }

    /**
     * Load a set of images (specified by CONTINUOUS_GAUGE_FILE), wrapped 
     * in a shared static array and only loaded once for all gauge items.
     * 
     * These images will be used for a continuous gauge that has
     * a continuous or incremental non-interactive style.
     */
    static void loadHourglassImages()
    {
        // Attempted once per run, even on failure, so a missing resource is not retried on every
        // paint.
        if (!gHourglassLoadAttempted)
        {
            gHourglassLoadAttempted = true;
            gHourglassImages = new Image[4];
            
            int i = 0;
	        try
	        {
	            for (i = 0; i < gHourglassImages.length; i++)
	            {
					// Loads CONTINUOUS_GAUGE_FILE with suffixes 1..4 and ".png".
					gHourglassImages[i] = Image.createImage(
						 new StringBuffer(CONTINUOUS_GAUGE_FILE)
						.append(i + 1)
						.append(".png").toString());
	            }
	            
	            gHourglassLoaded = true;
	        }
	        catch (IOException e)
	        {
	            // just render continuous gauges in a standard style if the
	            // frame images fail to load
	            while (i > 0)
                {
	                gHourglassImages[i - 1] = null;
	                i--;
                }
	        }	        
        }
	}

    static void loadIncrementalGaugeImage()
    {
        if (!gGaugeImageLoadAttempted)
        {
            gGaugeImageLoadAttempted = true;

            // just render incremental gauges in a standard style if the
            // image fails to load
            try
	        {
	            // On failure gGaugeImage stays null and paint uses paintIncremental.
	            gGaugeImage = Image.createImage(INCREMENTAL_GAUGE_FILE);
	        }
	        catch (IOException e)
	        {
	        }	        
        }
	}

    //
    // updateValue: updates the gauge's state, suspends/resumes the thread
    // if need be, forces a repaint()
    //
    
    void updateValue()
    {
        // Same state handling as newValue, but repaints directly instead of scheduling a form
        // update.
        int value = ((Gauge)fItem).fValue;

        if (indefiniteGaugeStylesApply())
        {
            if (value == Gauge.INCREMENTAL_UPDATING)
            {
                stopGaugeThread();
                
                if (++fIncrementalAnimationState >= MAX_INCREMENTAL_ANIMATION_STATE)
                {
                    fIncrementalAnimationState = 0;
                }
            }
            else if (value == Gauge.CONTINUOUS_RUNNING)
            {
                // start the thread if it is not running
                if (fGaugeThread == null || !fGaugeThread.fRunning)
                {
                    startGaugeThread(false);
                }
            }
            else // (value == Gauge.CONTINUOUS_IDLE || value == Gauge.INCREMENTAL_IDLE)
            {
                // stop the thread, the gauge is not animating
                stopGaugeThread();
            }
        }
        else // non-indefinate gauges 
        {
            setGaugeValueWidth();
        }
        
        repaint();
    }
}
