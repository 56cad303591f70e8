package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The <code>GameCanvas</code> class provides a low-level graphical
 * user interface component. It also provides easy access to events that
 * occur on the device. <code>GameCanvas</code> provides an alternative
 * to the <code>Canvas</code> class.
 */
public abstract class GameCanvas extends Canvas {

	/**
	 * Bit mask for the primary secondary game action 0 button.
	 */
	public static final int GAME_A_PRESSED = 0x200;

	/**
	 * Bit mask for the primary secondary game action 1 button.
	 */
	public static final int GAME_B_PRESSED = 0x400;

	/**
	 * Bit mask for the primary secondary game action 2 button.
	 */
	public static final int GAME_C_PRESSED = 0x800;

	/**
	 * Bit mask for the primary secondary game action 3 button.
	 */
	public static final int GAME_D_PRESSED = 0x1000;

	/**
	 * Bit value indicating that the LEFT is currently in a "pressed" state.
	 */
	public static final int LEFT_PRESSED = 0x00000004;
	
	/**
	 * Bit value indicating that the RIGHT is currently in a "pressed" state.
	 */
	public static final int RIGHT_PRESSED = 0x00000020;

	/**
	 * Bit value indicating that the UP is currently in a "pressed" state.
	 */
	public static final int UP_PRESSED = 0x00000002;

	/**
	 * Bit value indicating that the DOWN is currently in a "pressed" state.
	 */
	public static final int DOWN_PRESSED = 0x00000040;

	/**
	 * Bit value indicating that the FIRE is currently in a "pressed" state.
	 */
	public static final int FIRE_PRESSED = 0x00000100;

	/**
	 * This is the offscreen buffer to which drawing is done
	 */ 
	private Image fOffscreenBuffer;
	
	/**
	 * Keys are suppressed or not
	 */ 
	private boolean fKeysSuppressed;
	
	/**
	 * Current key states (bitmask of game actions)
	 */
	private int fKeyStates;
	
	/**
	 * Used for throttling flushes.
	 */
	long fLastFlush;  // timeMillis of last flush

	/**
	 * Held while flushing, so flushes don't overlap.
	 */
	private Object fFlushLock = new Object();
	
	/**
	 * Creates a new <code>GameCanvas</code>.
	 * @param suppressKeyEvents if true the key events will be suppressed when the canvas is shown
	 * @see Canvas#getGameAction
	 */
	protected GameCanvas(boolean suppressKeyEvents) {
		// The buffer is sized to the canvas once, at construction, and is never resized
		// afterwards.
		fOffscreenBuffer = Image.createImage(getWidth(), getHeight());
		fKeysSuppressed = suppressKeyEvents;
	}
/**
 * For GameCanvas.  This is a hidden message to GameCanvas, since we have
 * no corresponding method in the real API.
 * 
 * @param keyCode the key that was pressed.
 * 
 * @return true indicates that the result has been consumed by the canvas
 * 
 */
private boolean hiddenKeyDown(int keyCode) {
    try {
        int gameAction = getGameAction(keyCode);
        // A key with no game action is not consumed, so normal key handling still sees it.
        if (gameAction == 0) return false;
        synchronized (this) {
            // The bit position is the game action code. For example, LEFT (2) gives 1 << 2 = 0x4 =
            // LEFT_PRESSED, and FIRE (8) gives 0x100. Bits are ORed in and stay set until
            // getKeyStates clears them, so a short press is not missed.
            fKeyStates |= 1 << gameAction;
        }
        return true;
    } catch (IllegalArgumentException e) {
        return false;
    }
}
    
	/**
	 * Allows a graphics update operation ({@linkplain #getGraphics getGraphics}...{@linkplain #flushGraphics flushGraphics}) to be executed.
	 * Flushes the graphics drawn to this
	 * <code>GameCanvas</code>. Application programs must call this to make the
	 * graphics visible on the display. There is no guarantee that
	 * the content of this <code>Canvas</code> has been copied to
	 * the screen, until this method returns.
	 * This method must not be called if a graphic update operation 
	 * is already in progress, for example from <code>paint</code>
	 */
	public void flushGraphics() {
		flushGraphics(0, 0, getWidth(), getHeight());
	}

	/**
	 * Allows a graphics update operation ({@linkplain #getGraphics getGraphics}...{@linkplain #flushGraphics flushGraphics}) to be executed.
	 * Flushes a specified region of the
	 * <code>GameCanvas</code>. Application programs must call this method to make the
	 * graphics that it has drawn visible. Note that there is no
	 * guarantee that the content of this <code>Canvas</code> has been copied to
	 * the screen, until this method returns.
	 * Does nothing if width or height is less than 1.
	 * This method must not be called if a graphic update operation 
	 * is already in progress, for example from <code>paint</code>
	 *
	 * @param x The x coordinate of the region to be flushed.
	 * @param y The y coordinate of the region to be flushed.
	 * @param width The width of the region to be flushed.
	 * @param height The height of the region to be flushed.
	 */
	public void flushGraphics(final int x, final int y, final int width, final int height) {
		// An empty or negative region returns before the lock is taken.
		if (width < 1 || height < 1) return;
		// Flush the content to the screen.
		synchronized(fFlushLock) { // to make sure flushes don't overlap in copying drawing commands to the offscreen buffer and rendering results to screen
			// While the canvas is hidden nothing is flushed and fLastFlush is left unchanged.
			if (!isShown()) return;
			{ // throttle to at most one flush per 50ms
				long now = System.currentTimeMillis();
				// For example, after a flush at 1000 ms, one at 1051 flushes at once, while a call at
				// 1040 is deferred: the Canvas repaints the region later, without waiting for it.
				if (now - fLastFlush >  50) {
					flushGraphicsImpl(fOffscreenBuffer, x, y, width, height, false);
					fLastFlush = now;
				} else
					repaint(x, y, width, height);
			}
		}
	}
	/**
	 * x2 and y2 receive the width and height from flushGraphics, not corner coordinates. The
	 * buffer reaches the screen through paint, which draws it.
	 */
	void flushGraphicsImpl(Image backBuffer, int x1, int y1, int x2, int y2, boolean canvasIsFlushed) {
		repaint(x1, y1, x2, y2);
		serviceRepaints();
	}
		
	/** 
	 * Gets the Graphics object for this <code>GameCanvas</code>,
	 * which draws to its offscreen buffer. It is not
	 * guaranteed that consecutive calls to this method will return the same 
	 * <code>Graphics</code> object.
	 * @see #paint
	 * @return The <code>Graphics</code> object for drawing.
	 */
	protected Graphics getGraphics() {
		// Clip, translation and colour set on one returned Graphics need not carry over to the
		// next call.
		return fOffscreenBuffer.getGraphics();
	}

	/**
	 * <P>Obtains state of the game keys. Multiple keys can be queried
	 * at the same time to detect multiple simultaneous key
	 * events. Each bit tested is logical one if corresponding key was
	 * pressed since last call of this method.  Otherwise the
	 * bit is zero. Returns 0 when the canvas is not shown.</P>
	 *
	 * <P>The key state is represented with a bitmap.  To determine if a key
	 * was pressed, bitwise AND the return value with the bit mask
	 * associated with that game action key.  For example,</P>
	 *
	 * <PRE>
	 *
	 * int state = getKeyStates();
	 * if ((state & LEFT_PRESSED) != 0) {
	 *	 moveLeft();
	 * }
	 *
	 * </PRE>
	 *
	 * @see #DOWN_PRESSED
	 * @see #UP_PRESSED
	 * @see #LEFT_PRESSED
	 * @see #RIGHT_PRESSED
	 * @see #FIRE_PRESSED
	 * @see #GAME_A_PRESSED
	 * @see #GAME_B_PRESSED
	 * @see #GAME_C_PRESSED
	 * @see #GAME_D_PRESSED
	 * @see #getGameAction
	 * @return A bitmask of the keys that were pressed.
	 */
	public int getKeyStates() {
		synchronized (this) {
			// A hidden canvas reports 0 but keeps the latched bits.
			if (!isShown()) return 0;
			// Reading and clearing under one lock means a press recorded by hiddenKeyDown cannot
			// fall between the read and the clear.
			int keyStates = fKeyStates;
			fKeyStates = 0;
			return keyStates;
		}
	}

	/**
	 * <P>This method is called by the system to tell the Canvas to 
	 *  render itself; this method should never be called by the application program.</P>
	 *
	 * <P>The offscreen buffer is drawn at (0, 0) using the provided
	 * <code>Graphics</code> object.</P>
	 *
	 * @param g The <code>Graphics</code> object to be used for rendering the <code>Canvas</code>
	 *
	 */
	public void paint(Graphics g) {
		hiddenPaint(g);
	}
private void hiddenPaint (Graphics g) {
	if (g == null) throw new NullPointerException();
	// Anchor 0 is treated as top-left, so buffer pixel (0, 0) lands on the canvas origin.
	g.drawImage(fOffscreenBuffer, 0, 0, 0);
}
/**
 * For GameCanvas.  This is a hidden message to GameCanvas. It is sent 
 * whenever the Canvas is shown and clears the key states.
 */
private void hiddenShowNotify() {
	// Clears presses latched before the canvas was shown, so they are not reported after it.
	fKeyStates = 0;
}
/**
 * For GameCanvas.  This is a hidden message to GameCanvas. It is sent 
 * whenever the Canvas is hidden and does nothing.
 * 
 */
private void hiddenHideNotify() {
}
}
