/*
 * Acts as the screen peer for a Canvas. It places one CanvasComponent over the content bounds, and
 * drops the title, ticker and command decorations while in full screen. It routes key events to
 * the canvas callbacks, and for a GameCanvas it also feeds hidden key state and can swallow game
 * keys. It paints application content through callPaint. createContents installs the repaint and
 * flush runnables into static Device fields, and dispose clears them while holding
 * Device.gCallbackLock. The repaint runnable takes the dirty rectangle under a lock on the
 * displayable's peer.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.MsgDrawnCommon;

import javax.microedition.lcdui.game.GameCanvas;

class CanvasPeer extends DisplayablePeer
{

    /**
     * Holds the value of whether or not the canvas is full screen mode.
     */
    boolean fFullScreen;
    /**
     * Read once from the canvas at construction; when true, game keys on a GameCanvas are consumed
     * after the hidden key state update and never reach keyPressed, keyRepeated or keyReleased.
     */
    boolean fSuppressGameKeys;
    GameCanvas fGameCanvas;
    boolean fIsGameCanvas = false;

    /**
     * Components
     */
    CanvasComponent fCanvasComponent;

    // used for repaint(), input is used in a thread safe way
    boolean fDirty;
    /**
     * Pending dirty rectangle in content coordinates; the repaint runnable copies it and clears
     * fDirty while holding the displayable's peer lock.
     */
    int fDirtyX, fDirtyY, fDirtyW, fDirtyH;

    /**
     * Constructor for fullscreen or non-fullscreen mode.
     */
    public CanvasPeer(Display display, Canvas canvas, int x, int y, int width, int height)
    {
        super(display, canvas, x, y, width, height);
        fFullScreen = canvas.isFullScreen();
        fIsGameCanvas =false;
        fSuppressGameKeys = false;
        if (canvas instanceof GameCanvas) {
        	fIsGameCanvas = true;
        	fGameCanvas  =(GameCanvas) canvas;
        	fSuppressGameKeys = canvas.isKeySuppressed(fGameCanvas);
        }
    }

    /**
     * @see DisplayablePeer#createTicker
     */
    void createTicker()
    {
        // setFullScreenMode(false) clears fFullScreen before calling this, so leaving full screen
        // recreates the ticker.
        if (!fFullScreen)
            super.createTicker();
    }

    /**
     * @see DisplayablePeer#createTitle
     */
    void createTitle()
    {
        if (!fFullScreen)
            super.createTitle();
    }

    /**
     * There's no scrollbar attached to a CanvasPeer.
     */
    void createScrollBar()
    {
    }

    /**
     * Whether or not the given key code maps to a game action.
     */
    private boolean isGameKey(int keyCode)
    {
    	try{
    		// getGameAction returns 0 for unmapped codes and throws for code 0, so both count as
    		// not a game key; for example -5 maps to FIRE and gives true, while 49 maps to 0 and
    		// gives false.
    		if (getGameAction(keyCode)!=0) {
    			return true;
    		}
    	}
    	catch(IllegalArgumentException iae) {
    	}
    	return false;
    }
    
    /**
     * @see DisplayablePeer#dispatchKeyEvent
     */
    boolean dispatchKeyEvent(Event event)
    {
        Canvas canvas = (Canvas) fDisplayable;

        // Make sure that input focus is on the canvas component
        if (!fCanvasComponent.hasFocus())
            return super.dispatchKeyEvent(event);
        
        // For a GameCanvas, call hiddenKeyDown with the game key.
        if (fIsGameCanvas && isGameKey(event.fKeyCode))
        { 
        	// -1: pressed, -3: repeated
        	if (event.fType == -1 || event.fType == -3)
        		canvas.callHiddenKeyDown(fGameCanvas, event.fKeyCode);
        	// With suppression on, a released game key is swallowed here too, even though only
        	// pressed and repeated events update the hidden key state.
        	if (fSuppressGameKeys) return true;
        }

        // Event types are -1 pressed, -2 released and -3 repeated; any other type returns false so
        // the caller can handle it.
        switch (event.fType)
        {
            case -3 : // repeated
                canvas.keyRepeated(event.fKeyCode);
                return true;
            case -2 : // released
                canvas.keyReleased(event.fKeyCode);
                return true;
            case -1 : // pressed
                canvas.keyPressed(event.fKeyCode);
                return true;
        }
        return false;
    }

    /**
     * @see DisplayablePeer#showNotify
     */
    void showNotify()
    {
        ((Canvas) fDisplayable).fMediaAccessor.showMedia(fContentBounds.x, fContentBounds.y,
                fContentBounds.width, fContentBounds.height);
        // Media is shown first, then a GameCanvas gets its hidden show notification.
        if (fIsGameCanvas) {
        	((Canvas)fDisplayable).callHiddenShowNotify((GameCanvas)fDisplayable);
        }
    }

    /**
     * @see DisplayablePeer#hideNotify
     */
    void hideNotify()
    {
        ((Canvas) fDisplayable).fMediaAccessor.hideMedia();
        if (fIsGameCanvas) {
        	((Canvas)fDisplayable).callHiddenHideNotify((GameCanvas)fDisplayable);
        }
    }

    /**
     * Get the key code for the given game key.
     */
    static int getKeyCode(int gameAction)
    {
        // Inverse of getGameAction: arrow and fire actions map to negative codes -1 to -5, and
        // GAME_A to GAME_D map to 65 to 68; any other action throws IllegalArgumentException.
        switch (gameAction)
        {
        case Canvas.UP :
            return -1;
        case Canvas.DOWN :
            return -2;
        case Canvas.LEFT :
            return -3;
        case Canvas.RIGHT :
            return -4;
        case Canvas.FIRE :
            return -5;
        case Canvas.GAME_A :
            return 65;
        case Canvas.GAME_B :
            return 66;
        case Canvas.GAME_C :
            return 67;
        case Canvas.GAME_D :
            return 68;
        default :
            throw new IllegalArgumentException();
        }
    }

    /**
     * Get the game key for the given key code.
     */
    static int getGameAction(int keyCode)
    {
        // Codes 65 to 68 and 97 to 100 both map to GAME_A to GAME_D, so
        // getGameAction(getKeyCode(a)) == a holds for all nine actions; code 0 throws, and any
        // other unmapped code returns 0.
        switch (keyCode)
        {
        case -1 :
            return Canvas.UP;
        case -2 :
            return Canvas.DOWN;
        case -3 :
            return Canvas.LEFT;
        case -4 :
            return Canvas.RIGHT;
        case -5 :
            return Canvas.FIRE;
        case 65 :
        case 97 :
            return Canvas.GAME_A;
        case 66 :
        case 98 :
            return Canvas.GAME_B;
        case 67 :
        case 99 :
            return Canvas.GAME_C;
        case 68 :
        case 100 :
            return Canvas.GAME_D;            
        case 0:
        	throw new IllegalArgumentException();        	
        default :
            return 0;
        }
    }

    /**
     * @see DisplayablePeer#setInitialFocus
     */
    void setInitialFocus()
    {
        // Initial focus on the canvas component is what lets dispatchKeyEvent pass keys to the
        // canvas rather than to the base class.
        fFocusComponent = fCanvasComponent;
    }
    
    /**
     * Set the Canvas peer up in fullscreen mode.  This removes the Title, Ticker, and command
     * buttons from view and allows the underlying Canvas component to expand to fill the
     * remaining screen space.
     */
    void setFullScreenMode(boolean value)
    {
        // Returning when the mode is unchanged avoids disposing or recreating decorations that are
        // already in the right state.
        if (value == fFullScreen)
            return;

        // Must be set before the createTicker and createTitle calls below, because both test this
        // flag.
        fFullScreen = value;

        if (value)
        {
            // Dispose of the decorations when going to full screen.
            if (fTitleComponent != null)
            {
                fTitleComponent.dispose();
                fTitleComponent = null;
            }
            if (fTickerComponent != null)
            {
                fTickerComponent.dispose();
                fTickerComponent = null;
            }
            fCommandManager.dispose();
        }
        else // exit full screen
        {
            // Re-create the decorations if we want to exit full screen mode.
            // The CanvasComponent will use the new layout values.
            createTicker();
            createTitle();
            createCommandManager();
            // The recreated decorations are laid out before the whole peer is relaid out and
            // repainted.
            fLayout.layoutDecorations(this);
        }

        layout(true);

        repaint();        
    }

    /**
     * Clamps the requested rectangle to the canvas area and paints it through the application; for
     * example, with a display width of 100, x=-5,w=20 becomes x=0,w=15 and x=90,w=20 becomes w=10.
     */
    void callPaint(int x, int y, int w, int h)
    {
        final Graphics graphics = fGraphics;

        int displayW = getWidth();
        int displayH = getHeight();
        int originX = fContentBounds.x;
        int originY = fContentBounds.y;
        int contentW = fContentBounds.width;
        int contentH = fContentBounds.height;

        // Translation and restricted clip are set to the content bounds before paint, so
        // application drawing at (0,0) lands at the content origin and stays inside it.
        graphics.fData.fTranslateX = originX;
        graphics.fRestrictedClipX = originX;
        graphics.fData.fTranslateY = originY;
        graphics.fRestrictedClipY = originY;
        graphics.fRestrictedClipWidth = contentW;
        graphics.fRestrictedClipHeight = contentH;

        if (x < 0)
        {
            w += x;
            x = 0;
        }
        if (y < 0)
        {
            h += y;
            y = 0;
        }
        if (x + w > displayW)
            w = displayW - x;
        if (y + h > displayH)
            h = displayH -y;

        // A rectangle lying wholly outside the canvas ends here, so paint is not called at all.
        if (w <= 0 || h <= 0) // don't paint and don't flush
            return;

        graphics.fClipRect.x = x;
        graphics.fClipRect.y = y;
        graphics.fClipRect.width = w;
        graphics.fClipRect.height = h;

        // The clip handed to initGraphics is in absolute coordinates, so the content origin is
        // added back.
        graphics.initGraphics(Font.getDefaultFont(), x + originX, y + originY, w, h);

        // An exception from the application's paint is printed and swallowed, so the clip reset
        // and stroke restore below still run.
        try
        {
            ((Canvas) fDisplayable).paint(graphics);
        }
        catch (Exception e)
        {
            System.err.println(MsgDrawnCommon.getString("CanvasPeer.UncaughtExceptionInPaint"));
            e.printStackTrace();
        }

        // Lifts the content restriction so later decoration painting on the same Graphics is not
        // confined to the content area.
        graphics.resetClipRestriction();

        if (graphics.fData.fStrokeStyle != Graphics.SOLID)
            graphics.setStrokeStyle(Graphics.SOLID);
    }
    
    int getHeight()
    {
        // Full screen reports the whole peer height, otherwise only the content height.
        return fFullScreen ? fHeight : fContentBounds.height;
    }

    /**
     * Fills the whole peer, paints title, ticker and commands, then flushes only the strips above
     * and below the content; for example, with fHeight 320 and content at y 20 with height 260, it
     * flushes rows 0 to 20 and 280 to 320.
     */
    Runnable getRepaintRunnable()
    {
        return new Runnable()
        {
            public void run()
            {
                // The runnable may still be queued after the peer is disposed, so it does nothing
                // then.
                if (fDisposed)
                    return;

                fGraphics.activate();

                // Translates to the peer origin and clips to the full peer before drawing the
                // background.
                fGraphics.fData.fTranslateX = fX;
                fGraphics.fData.fTranslateY = fY;
                fGraphics.setClip(0, 0, fWidth, fHeight);
                fGraphics.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
                fGraphics.fillRect(0, 0, fWidth, fHeight);

                if (fTitleComponent != null)
                {
                    fTitleComponent.setOriginAndClip(fGraphics);
                    fTitleComponent.paint(fGraphics);
                }

                if (fTickerComponent != null)
                {
                    fTickerComponent.setOriginAndClip(fGraphics);
                    fTickerComponent.paint(fGraphics);
                }

                fCommandManager.paintComponents(fGraphics);

                if (fContentBounds.y > 0)
                    fGraphics.flush(0, 0, fWidth, fContentBounds.y);
               
                int contentBottom = fContentBounds.y + fContentBounds.height;
                if (contentBottom < fHeight)
                    fGraphics.flush(0, contentBottom, fWidth, fHeight - contentBottom);
            }
        };
    }

    /**
     * Asks the underlying Canvas instance to repaint its contents.
     */
    void paintContents(boolean nativeRequest, boolean appRequest)
    {
        ((Canvas) fDisplayable).repaint();
    }

    /**
     * The canvas component covers exactly the content bounds.
     */
    void layoutContents()
    {
        fCanvasComponent.setBounds(fContentBounds.x, fContentBounds.y,
                fContentBounds.width, fContentBounds.height);
    }

    /**
     * Runs only the base-class create, without this class's contents.
     */
    void createDisplayablePeerOnly()
    {
        super.create();
    }

    /**
     * Skips this class's dispose, so the Device runnables and the canvas component are left in
     * place.
     */
    void disposeDisplayablePeerOnly()
    {
        super.dispose();
    }

    /**
     * Holding gCallbackLock keeps the repaint and flush callbacks from being swapped or run while
     * the peer is being torn down.
     */
    void dispose()
    {
        synchronized (Device.gCallbackLock)
        {
            // to prevent the repaint from being run off of the event queue after the peer is disposed
            Device.gPerformCanvasRepaint = false;
            Device.gRepaintCanvasRunnable = null;

            Device.gCanvasFlushNeeded = false;
            Device.gCanvasFlushRunnable = null;

            // Base disposal happens before the canvas component is disposed, both under the same
            // lock.
            super.dispose();

            if (fCanvasComponent != null)
            {
                fCanvasComponent.dispose();
                fCanvasComponent = null;
            }
        }
    }

    /**
     * @see DisplayablePeer#createContents
     */
    void createContents()
    {
        // The static Device runnables are overwritten here, so they always refer to the peer whose
        // contents were created last.
        fCanvasComponent = new CanvasComponent(this);

        // Copies the dirty rectangle and clears fDirty under the lock, then paints outside it, so
        // a repaint request made during paint records a fresh region.
        Device.gRepaintCanvasRunnable = new Runnable()
        {
            public void run()
            {
                if (!isShown())
                    return;

                int x, y, w, h;
                synchronized (fDisplayable.fPeer)
                {
                    x = fDirtyX;
                    y = fDirtyY;
                    w = fDirtyW;
                    h = fDirtyH;
                    fDirty = false;
                }
                callPaint(x, y, w, h);
            }
        };

        // Flushes the whole peer area to the screen while the canvas is shown.
        Device.gCanvasFlushRunnable = new Runnable()
        {
            public void run()
            {
                if (!isShown())
                    return;

                fGraphics.flush(0, 0, fWidth, fHeight);
            }
        };
    }

    /**
     * @see DisplayablePeer#getComponentX
     */
    int getComponentX(Component component, int ownerX)
    {
        // Converts to canvas-local x by subtracting the content origin; for example, ownerX 30
        // with content x 10 gives 20.
        if (component == fCanvasComponent)
            return ownerX - fContentBounds.x;
        return super.getComponentX(component, ownerX);
    }

    /**
     * @see DisplayablePeer#getComponentY
     */
    int getComponentY(Component component, int ownerY)
    {
        if (component == fCanvasComponent)
            return ownerY - fContentBounds.y;
        return super.getComponentY(component, ownerY);
    }

    /**
     * @see DisplayablePeer#getPeer
     */
    DisplayableComponent getPeer(int x, int y)
    {
        // Decorations are hit-tested first; the canvas component is tried only if none matches.
        DisplayableComponent peer = super.getPeer(x, y);
        if (peer != null)
            return peer;
        if (fCanvasComponent.contains(x, y))
            return fCanvasComponent;
        return null;
    }

    public void resize(int width, int height)
    {
        // Non-positive or unchanged sizes are ignored; a new size is stored even when hidden, and
        // layout waits until the canvas is shown.
        if (width <= 0 || height <= 0)
            return;

        if (width == fWidth && height == fHeight)
            return;

        fWidth = width;
        fHeight = height;

        if (!isShown())
            return;

        // After relayout, the peer decorations and the application canvas are both asked to
        // repaint.
        layout(true);

        if (fGraphics != null) // could be disposed already if displayable is no longer current
            fGraphics.resetClipRestriction();
        repaint();

        ((Canvas) fDisplayable).repaint();
    }

    static int getDisplayableHeight(String title, Ticker ticker, FastVector elements, boolean fullScreenMode)
    {
        int height = DisplayablePeer.getDisplayableHeight();

        if (fullScreenMode)
            return height;

        // The title term is 0 in both cases, so only a ticker reduces the height, by
        // TICKER_MIN_HEIGHT.
        int topBarsHeight = Math.max((title != null) ? 0 : 0, (ticker != null) ? TickerPeer.TICKER_MIN_HEIGHT : 0);
        height -= topBarsHeight;

        // In MIDP 1.0 mode the fixed command area is also subtracted.
        if (AppManager.isMidp10())
            height -= CommandManager.getFixedDisplayHeight();

        return height;
    }

    static int getDisplayableWidth(String title, Ticker ticker, FastVector elements, boolean fullScreenMode)
    {
        // Always the full display width, whatever the title, ticker or mode.
        return Device.getDisplayWidth();
    }

    void dispatchCommand(Command command)
    {
        super.dispatchCommand(command);

        // After a command runs on a shown canvas, focus leaves the command buttons and returns to
        // the canvas, so the following keys reach the application.
        if (isShown())
        {
            fCommandManager.traverseOut();
            fFocusComponent = fCanvasComponent;
        }
    }

}
