/*
 * Peer for a Spacer that takes no input and paints only background. Its minimum content size comes
 * straight from the spacer's fMinWidth and fMinHeight. setMinimumSize caps those values at the
 * item component's maximum content size and then invalidates the layout.
 */
package javax.microedition.lcdui;

class SpacerPeer extends ItemPeer {

	////////////////////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////////////////////
	
	SpacerPeer(Spacer spacer) {
		super(spacer);
		spacer.fPeer = this;		
	}
		
	////////////////////////////////////////////////////////////////////////////
	// API Methods
	////////////////////////////////////////////////////////////////////////////
	
	void dispose() {
	}
        
	void setMinimumSize(int width, int height) {
		// Only a dimension that exceeds its maximum is written back, clamped to that maximum. For
		// example, with a maximum width of 200, a request of 300 stores 200, while a request of
		// 150 leaves fMinWidth unchanged.
		int maxWidth  = fItemComponent.getMaxContentWidth();
		int maxHeight = fItemComponent.getMaxContentHeight();
		Spacer spacer = (Spacer)fItem;
		
		if (width > maxWidth) {
			spacer.fMinWidth = maxWidth;
		}
		if (height > maxHeight) {
			spacer.fMinHeight = maxHeight;
		}
		
		invalidate();
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Layout/paint routines
	////////////////////////////////////////////////////////////////////////////

	void paint(Graphics g) {
		// Fills the whole item so no stale pixels remain where the spacer sits.
		g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
		g.fillRect(0, 0, fWidth, fHeight);
	}
	
	int getMinContentHeight() {
		return ((Spacer)fItem).fMinHeight;
	}
	
	int getMinContentWidth() {
		return ((Spacer)fItem).fMinWidth;
	}

	boolean isEditable() {
		return false;
	}
}
