/*
 * Connects a CustomItem to the form's layout and drawing. It paints a focus border, fills the
 * content area white and calls the item's paint, and forwards pointer, key and traversal events.
 * It also relays size queries and visibility changes. A border of BORDER_WIDTH pixels on each side
 * separates the peer's size from the item's content size: measurements add BORDER_WIDTH_TIMES_TWO,
 * sizeChanged subtracts it, and pointer coordinates are shifted by BORDER_WIDTH. Each call into
 * the custom item is wrapped so that an exception it throws is printed rather than passed on to
 * the form.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.IMediaContainerListener;
import com.ibm.ive.midp.MsgDrawnCommon;

class CustomItemPeer extends ItemPeer 
{
	
	private static final int LINE_WIDTH = 1;
	static final int BORDER_WIDTH = 2;
	static final int BORDER_WIDTH_TIMES_TWO = BORDER_WIDTH * 2;

	private static final boolean SUPPORT_H_TRAVERSAL = true;
	private static final boolean SUPPORT_V_TRAVERSAL = true;

    /**
     * The item this peer serves; the constructor also stores this peer in the item's fPeer, and
     * dispose clears that link.
     */
    CustomItem fCustomItem;

    // control + peer lifecycle
    CustomItemPeer(CustomItem customItem) 
    {
    	super(customItem);
    	
    	fCustomItem = customItem;
    	fCustomItem.fPeer = this;
    }
    
    FormPeer getForm() {
    	return (FormPeer)fItemComponent.fDisplayablePeer;
    }

    /**
     * The content area is the current clip inset by the border on all sides and also limited by
     * the restricted clip; a clip width of 100 with a restricted width of 80 gives w 76. The
     * origin moves by the border so the item paints from 0,0 of its content.
     */
    void paint(Graphics g) {
		paintBorder(g);
		int x = g.fClipRect.x + BORDER_WIDTH;
		int y = g.fClipRect.y + BORDER_WIDTH;
		int w = Math.min(g.fClipRect.width, g.fRestrictedClipWidth) - BORDER_WIDTH_TIMES_TWO;
		int h = Math.min(g.fClipRect.height, g.fRestrictedClipHeight) - BORDER_WIDTH_TIMES_TWO;

	int lineWidth = BORDER_WIDTH;

	g.setColor(0xffffff);
    g.fillRect(x, y, w, h);
    g.setClip(x, y, w, h);
    g.translate(lineWidth, lineWidth);
    g.restrictClip(g.fRestrictedClipX + x, g.fRestrictedClipY + y, w, h);

	g.setColor(0);
	g.setStrokeStyle(Graphics.SOLID);
	g.setFont(Font.getDefaultFont());
	try {
	    fCustomItem.paint(g, w, h);
	} catch (Exception e) {
	    System.err.println(MsgDrawnCommon.getString("CustomItemPeer.UncaughtExceptionInPaint")); //$NON-NLS-1$
	    e.printStackTrace();
	}
	// The stroke style is reset after the item's paint so a style it set does not carry over into
	// later drawing with the same graphics.
	g.setStrokeStyle(Graphics.SOLID);
	}

	/**
	 * The border is a one-pixel rectangle around the whole peer, drawn only while the peer has
	 * focus; without focus nothing is drawn.
	 */
	void paintBorder(Graphics g) {
		if ( hasFocus() ) {
			g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
			g.setStrokeStyle(Graphics.SOLID);
			g.drawRect(0, 0, fWidth - 1, fHeight - 1);
		}
	}

   /**
    * Expects the origin and clip already set by CustomItemComponent.setOriginAndClip. Only the
    * clipped area is filled white, but the item is told its full content size.
    */
   void paintContent(Graphics g) {
	int w = fWidth - BORDER_WIDTH_TIMES_TWO;
	int h = fHeight - BORDER_WIDTH_TIMES_TWO;
        
        
	g.setColor(0xffffff);
    g.fillRect(g.fClipRect.x, g.fClipRect.y, g.fClipRect.width, g.fClipRect.height);
    
	g.setColor(0);
	g.setStrokeStyle(Graphics.SOLID);
	g.setFont(Font.getDefaultFont());
	try {
	    fCustomItem.paint(g, w, h);
	} catch (Exception e) {
	    System.err.println(MsgDrawnCommon.getString("CustomItemPeer.UncaughtExceptionInPaint")); //$NON-NLS-1$
	    e.printStackTrace();
	}
	g.setStrokeStyle(Graphics.SOLID);
    }

	static int getGameAction(int keyCode) {
		return CanvasPeer.getGameAction(keyCode);
    }

	private static int gInteractionModes;
	/**
	 * The mask is computed once and cached. Key press and release are always added, so the value
	 * is nonzero after the first call and the zero check marks "not yet computed". Pointer, drag
	 * and repeat modes depend on what the device reports.
	 */
	static synchronized int getInteractionModes() {
		if ( 0 == gInteractionModes )
		{
			gInteractionModes |= CustomItem.KEY_PRESS | CustomItem.KEY_RELEASE;
			
			if ( Device.hasPointerEvents() )
			{
				gInteractionModes |= CustomItem.POINTER_PRESS | CustomItem.POINTER_RELEASE;
			}				
			
		    if ( Device.hasPointerDragEvents() )
		    {
		    	gInteractionModes |= CustomItem.POINTER_DRAG;
		    }
		    
		    if ( Device.hasKeyRepeatEvents() )
		    {
		    	gInteractionModes |= CustomItem.KEY_REPEAT;
		    }
			
			gInteractionModes |= (SUPPORT_H_TRAVERSAL ? CustomItem.TRAVERSE_HORIZONTAL : 0);
			gInteractionModes |= (SUPPORT_V_TRAVERSAL ? CustomItem.TRAVERSE_VERTICAL : 0);
		}
		
		return gInteractionModes;
    }

	// input events
	boolean pointerPressed(int x, int y) {
		x -= BORDER_WIDTH;
		y -= BORDER_WIDTH;
	
		try {
		    fCustomItem.pointerPressed(x, y);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    return true;
    }
    
	boolean pointerReleased(int x, int y) {
		x -= BORDER_WIDTH;
		y -= BORDER_WIDTH;
	
		try {
		    fCustomItem.pointerReleased(x, y);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return true;
    }

	boolean pointerDragged(int x, int y) {
		x -= BORDER_WIDTH;
		y -= BORDER_WIDTH;
	
		try {
		    fCustomItem.pointerDragged(x, y);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return true;
    }

	/**
	 * Key codes pass through unchanged and are always reported as consumed.
	 */
	boolean keyPressed(int keyCode) {
		try {
		    fCustomItem.keyPressed(keyCode);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return true;
    }

	boolean keyReleased(int keyCode) {
		try {
		    fCustomItem.keyReleased(keyCode);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return true;
    }

	boolean keyRepeated(int keyCode) {
		try {
		    fCustomItem.keyRepeated(keyCode);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return true;
    }
  
	void dispose() {
			fCustomItem.fPeer = null;
	}

    // Device, Graphics, Fonts, and Images
    GraphicsThreadsafe getDisplayGraphics() {
		GraphicsThreadsafe g = fItemComponent.fDisplayablePeer.getDisplayGraphics();

		fItemComponent.setOriginAndClip(g, this);

		int x = fX + BORDER_WIDTH;
		int y = fY + BORDER_WIDTH;
		int w = fWidth - BORDER_WIDTH_TIMES_TWO;
		int h = fHeight - BORDER_WIDTH_TIMES_TWO;

		int lineWidth = BORDER_WIDTH;

	g.translate(lineWidth, lineWidth);
    g.restrictClip(g.fRestrictedClipX + x, g.fRestrictedClipY + y, w, h);
    g.setClip(x, y, w, h);

		return g;
    }

    // Measurement
   int getMinContentHeight() {
    	// Sizes from the item are enlarged by the border on both sides, so a minimum height of 20
    	// becomes 24; if the item throws, 0 is returned with no border added.
    	try {
    		return fCustomItem.getMinContentHeight() + BORDER_WIDTH_TIMES_TWO;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return 0;
    	}
    }

    int getMinContentWidth() {
    	try {
	    	return fCustomItem.getMinContentWidth() + BORDER_WIDTH_TIMES_TWO;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return 0;
		}
    }

    /**
     * Preferred height is requested for the item's stored preferred width, and preferred width
     * below for its stored preferred height.
     */
    int getPrefContentHeight() {
		try {
		    return fCustomItem.getPrefContentHeight(fCustomItem.fPreferredWidth) + BORDER_WIDTH_TIMES_TWO;
		} catch (Exception e) {
		    e.printStackTrace();
		    return 0;
		}
    }

    int getPrefContentWidth() {
    	try {
			return fCustomItem.getPrefContentWidth(fCustomItem.fPreferredHeight) + BORDER_WIDTH_TIMES_TWO;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return 0;
		}
    }

    // Listener notification
    void sizeChanged(int w, int h) {
		// The peer size is converted back to content size before notifying; 100x50 becomes 96x46.
		w -= BORDER_WIDTH_TIMES_TWO;
		h -= BORDER_WIDTH_TIMES_TWO;
	
		try {
		    fCustomItem.sizeChanged(w, h);
		} catch (Exception e) {
		    e.printStackTrace();
		}
    }
   
    public Graphics getGraphics() {
		return fItemComponent.fDisplayablePeer.getGraphics();
    }

    // Delegates keyboard traversal to the custom item.
	protected boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout,
	                                        int unused1, int unused2) {

		// The in-out visible rectangle goes straight to the item, which may update it; an
		// exception from the item yields false.
		boolean ret;
		try {
		    ret = fCustomItem.traverse(dir, viewportWidth, viewportHeight, visRect_inout);
		} catch (Exception e) {
		    e.printStackTrace();
		    ret = false;
		}
	    return ret;
    }

	protected void traverseOut() {
		try {
		    fCustomItem.traverseOut();
			
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Keeps showNotify and hideNotify paired: a repeated show or hide does nothing until the
	 * opposite call arrives, so the item and any media are notified once per change.
	 */
	boolean fShown = false;
 
	void showNotify() 
	{
		if ( !fShown )
		{
			fShown = true;
			
			try 
			{
				fCustomItem.showNotify();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
	        // Media items also get their area shown at the peer's full size, even if showNotify
	        // threw.
	        if (fCustomItem.isMediaItem)
	        {
				((IMediaContainerListener)fCustomItem).showMedia(0, 0, fWidth, fHeight);
	        }
		}
	}

	void hideNotify() 
	{
		if ( fShown )
		{
			fShown = false;
			
			try 
			{
		    	fCustomItem.hideNotify();
			} 
			catch (Exception e) 
			{
			    e.printStackTrace();
			}
			
	        if (fCustomItem.isMediaItem) ((IMediaContainerListener)fCustomItem).hideMedia();
		}
	}
}
