/*
 * Base for the widget behind one item: subclasses supply minimum content sizes and disposal, while
 * size, focus and repaint requests go through the owning ItemComponent in fItemComponent.
 * Preferred content size defaults to the minimum. Preferred-size and label changes invalidate the
 * component, so cached sizes are recomputed and the displayable lays out again.
 */
package javax.microedition.lcdui;

abstract class ItemPeer extends Component {
	ItemComponent fItemComponent;
	Item fItem;
	
	abstract int getMinContentWidth();
	abstract int getMinContentHeight();
	abstract void dispose();
		
	ItemPeer(Item item) {
		fItem = item;
	}
	void clearCachedSizes() {}
	/**
	 * The point is in this peer's own coordinates; the right and bottom edges are excluded.
	 */
	boolean contains(int x, int y) {
		if (x < 0 || x >= fWidth || y < 0 || y >= fHeight)
			return false;
		return true;
	}
	void repaint() {
		fItemComponent.repaintItemPeer(0, 0, fWidth, fHeight);		
	}
	void repaint(int x, int y, int width, int height) {
		fItemComponent.repaintItemPeer(x, y, width, height);		
	}
	int getPrefContentWidth() {
		return getMinContentWidth();
	}
	int getPrefContentHeight() {
		return getMinContentHeight();
	}
	final int getMinimumWidth() {
		return fItemComponent.getMinimumWidth();
	}
	final int getMinimumHeight() {
		return fItemComponent.getMinimumHeight();
	}	
	final int getPreferredWidth() {
		return fItemComponent.getPreferredWidth();
	}
	final int getPreferredHeight() {
		return fItemComponent.getPreferredHeight();
	}
	/**
	 * True only when the item component has focus and has chosen this peer as its focused part.
	 */
	boolean hasFocus() {
		if (fItemComponent.hasFocus() && fItemComponent.fFocusComponent == this)
			return true;
		return false;
	}
	void invalidate() {
		if (fItemComponent != null)
			fItemComponent.invalidate();
	}
	/**
	 * Clamps the item's stored preferred size: a height below the minimum becomes the minimum, and
	 * a width above the content width or below the minimum is moved to that bound; -1 leaves a
	 * dimension alone. The minimum-width check runs last, so it wins when the content area is
	 * narrower.
	 */
	void setPreferredSize(int width, int height) {
		int minHeight = getMinimumHeight();
		if (height != -1 && height < minHeight)
			fItem.fPreferredHeight = minHeight;
		int maxWidth = fItemComponent.getMaxContentWidth();
		if (width > maxWidth)
			fItem.fPreferredWidth = maxWidth;
		int minWidth = getMinimumWidth();
		if (width != -1 && width < minWidth)
			fItem.fPreferredWidth = minWidth;
		invalidate();
	}
	// notification methods
	void showNotify() {}
	void sizeChanged(int width, int height) {}
	/**
	 * Needs a command peer: refreshes and repaints it, then has the displayable's command manager
	 * update with -1.
	 */
	void updateCommands() {
		fItemComponent.fCommandComponent.update();
		fItemComponent.fCommandComponent.repaint();
		fItemComponent.fDisplayablePeer.fCommandManager.updateCommands(-1);
	}
	boolean isEditable() {
		return true;
	}
	/**
	 * Replaces the label component, or removes it for null, then invalidates; does nothing before
	 * a component is attached.
	 */
	void setLabel(String label) {
		if (fItemComponent != null) {
			if (label == null) {
				fItemComponent.fLabelComponent = null;
			} else {
				fItemComponent.fLabelComponent = new LabelComponent(fItemComponent.fDisplayablePeer, fItem);
			}
			fItemComponent.invalidate();
		}
	}
	void updatePosition() {}
	void updateValue() {}
}
