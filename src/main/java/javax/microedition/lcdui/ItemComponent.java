/*
 * Lays out and paints one form item as a box holding an optional label, the item's peer and an
 * optional command peer, and routes focus, key and pointer events to whichever of the two peers
 * holds focus. Size queries are cached in fields that stay -1 until first computed;
 * clearCachedSizes resets them, and invalidate then asks the displayable peer to lay out again.
 * setBounds places the label at the box origin and the command peer along the bottom, and gives
 * the item peer the space left over. Painting converts this box's coordinates to screen
 * coordinates by adding the content bounds origin and subtracting the content scroll offsets.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Rectangle;

class ItemComponent extends DisplayableComponent {
	/**
	 * Gap between the label and the item peer when they share a row; it is added to every width
	 * computed with the label beside the item.
	 */
	static final int LABEL_RIGHT_MARGIN = 3;
	LabelComponent fLabelComponent;
	Item fItem;
	ItemPeer fItemPeer;
	/**
	 * Which of fItemPeer or fCommandComponent holds focus inside this item, or null; key and
	 * pointer events are forwarded only to it.
	 */
	ItemPeer fFocusComponent;
	ItemCommandPeer fCommandComponent;
	/**
	 * Cached sizes: -1 means not yet computed, and the getters fill them on first use until
	 * clearCachedSizes resets them.
	 */
	int fPreferredHeight = -1;
	int fPreferredWidth = -1;
	int fMinimumHeight = -1;
	int fMinimumWidth = -1;
	Object fInternalFocus;	
	
	ItemComponent(DisplayablePeer peer, Item item, ItemPeer itemPeer) {
		super(peer);
		fItem = item;
		fItemPeer = itemPeer;
		// The back-link lets the peer's repaint, size and focus queries reach this component.
		fItemPeer.fItemComponent = this;
		if (fItem.fLabel != null && fItem.fLabel.length() > 0)
			fLabelComponent = new LabelComponent(fDisplayablePeer, fItem);
		if (fItem.fCommands != null && fItem.fCommands.size() > 0) {
			boolean createCommand = true;
			int type = fItem.getType();
			// item types 1 and 0 need no command peer when their only command is the default one
			if (type == 1 || type == 0)
				createCommand = fItem.fCommands.size() > 1 || fItem.fCommands.elementAt(0) != fItem.fDefaultCommand;
			if (createCommand) {
				fCommandComponent = new ItemCommandPeer(fItem);
				fCommandComponent.fItemComponent = this;
			}
		}
	}
	/**
	 * Disposes each child that exists and clears its field.
	 */
	void dispose() {
		super.dispose();
		if (fLabelComponent != null) {
			fLabelComponent.dispose();
			fLabelComponent = null;
		}
		if (fItemPeer != null) {
			fItemPeer.dispose();
			fItemPeer = null;
		}
		if (fCommandComponent != null) {
			fCommandComponent.dispose();
			fCommandComponent = null;
		}
	}
	/**
	 * True when label and item cannot share a row: label width plus the item's preferred content
	 * width plus the margin exceeds the content width. Example: label 40, item 70 and margin 3 in
	 * a 100-wide content area give 113 > 100, so the item goes below the label. Always false
	 * without a label.
	 */
	boolean willBreakAfterLabel() {
		if (fLabelComponent != null && fLabelComponent.fWidth + fItemPeer.getPrefContentWidth() + LABEL_RIGHT_MARGIN > fDisplayablePeer.fContentBounds.width)
			return true;
		return false;
	}
	/**
	 * The label and margin are added only when they share the item's row; when the label breaks
	 * above, the item's width alone counts.
	 */
	int getMinimumWidth() {
		if (fMinimumWidth != -1)
			return fMinimumWidth;
		fMinimumWidth = fItemPeer.getMinContentWidth();
		if (willBreakAfterLabel() == false && fLabelComponent != null)
			fMinimumWidth += fLabelComponent.fWidth + LABEL_RIGHT_MARGIN;
		return fMinimumWidth;
	}
	/**
	 * Stacks the label height above the item when it breaks, otherwise takes the taller of the
	 * two, and a command peer adds its own height below. A true willBreakAfterLabel implies a
	 * label exists, so the first branch never sees a null label.
	 */
	int getMinimumHeight() {
		if (fMinimumHeight != -1)
			return fMinimumHeight;
		fMinimumHeight = fItemPeer.getMinContentHeight();
		if (willBreakAfterLabel())
			fMinimumHeight += fLabelComponent.getMinimumHeight();
		else if (fLabelComponent != null)
			fMinimumHeight = Math.max(fMinimumHeight, fLabelComponent.getMinimumHeight());		
		if (fCommandComponent != null)
			fMinimumHeight += fCommandComponent.getMinContentHeight();
		return fMinimumHeight;
	}
	/**
	 * An explicit width set on the item overrides the peer's preferred content width. The label is
	 * then added when it shares the row, and the command peer can only widen the result.
	 */
	int getPreferredWidth() {
		if (fPreferredWidth != -1)
			return fPreferredWidth;
		
		if (fItem.fPreferredWidth != -1)
			fPreferredWidth = fItem.fPreferredWidth;
		else
			fPreferredWidth = fItemPeer.getPrefContentWidth();
		
		if (willBreakAfterLabel() == false && fLabelComponent != null)
			fPreferredWidth += fLabelComponent.getPreferredWidth() + LABEL_RIGHT_MARGIN;
		
		if (fCommandComponent != null)
			fPreferredWidth = Math.max(fCommandComponent.getPrefContentWidth(), fPreferredWidth);
			
		return fPreferredWidth;
	}
	/**
	 * Built like the minimum height, but from the item's explicit preferred height when it is set,
	 * and from the command peer's current height rather than its minimum.
	 */
	int getPreferredHeight() {
		if (fPreferredHeight != -1)
			return fPreferredHeight;
		
		if (fItem.fPreferredHeight == -1)
			fPreferredHeight = fItemPeer.getPrefContentHeight();
		else
			fPreferredHeight =  fItem.fPreferredHeight;
		
		if (willBreakAfterLabel())
			fPreferredHeight += fLabelComponent.getPreferredHeight();
		else if (fLabelComponent != null)
			fPreferredHeight = Math.max(fPreferredHeight, fLabelComponent.getPreferredHeight());		
		
		if (fCommandComponent != null)
			fPreferredHeight += fCommandComponent.fHeight;
			
		return fPreferredHeight;
	}
	/**
	 * Repaints a region given in the item peer's own coordinates and flushes it to the screen.
	 * Does nothing while the displayable is hidden or the peer is gone. The flush position adds
	 * this box's and the peer's offsets and subtracts the scroll.
	 */
	void repaintItemPeer(int x, int y, int width, int height) {
		if (fDisplayablePeer.isShown() == false || fItemPeer == null)
			return;
		Graphics g = fDisplayablePeer.getContentGraphics();
		g.activate();
		setOriginAndClip(g, fItemPeer, x, y, width, height);
		fItemPeer.paint(g);
		g.resetClipRestriction();
		Rectangle clip = fDisplayablePeer.fContentBounds;
		g.flush(clip.x + fX + fItemPeer.fX + x - fDisplayablePeer.fContentScrollX,
				clip.y + fY + fItemPeer.fY + y - fDisplayablePeer.fContentScrollY,
				width, height);
	}
	/**
	 * Each child gets its own origin and clip before painting, and the clip restriction is lifted
	 * at the end.
	 */
	void paint(Graphics g) {
		if (fLabelComponent != null)
			fLabelComponent.paint(g);
		setOriginAndClip(g, fItemPeer);
		fItemPeer.paint(g);
		if (fCommandComponent != null) {
			setOriginAndClip(g, fCommandComponent);
			fCommandComponent.paint(g);
		}
		g.resetClipRestriction();
	}
	int getMaxContentWidth() {
		return fDisplayablePeer.fContentBounds.width;
	}
	int getMaxContentHeight() {
		return fDisplayablePeer.fContentBounds.height;
	}
	/**
	 * An item starts a new row when its layout asks for it, when it is of type 4 to 7 and LAYOUT_2
	 * is clear, or when it is type 0 text whose first non-space character is a newline. Example: "
	 * \nabc" gives true, while " abc" and text of only spaces give false.
	 */
	boolean newlineBefore() {
		if ((fItem.fLayout & Item.LAYOUT_NEWLINE_BEFORE) != 0)
			return true;
		if ((fItem.fLayout & Item.LAYOUT_2) == 0) {
			switch (fItem.getType()) {
				case 4:
				case 5:
				case 6:
				case 7:
					return true;
				default:
					break;
			}
		}
		if (fItem.getType() == 0) {
			String text = ((StringItem)fItem).fText;
			if (text == null)
				return false;
			int length = text.length();
			for (int i = 0; i < length; i++) {
				char ch = text.charAt(i);
				if (ch == '\n')
					return true;
				else if (ch != ' ')
					return false;
			}
		}
		return false;
	}
	/**
	 * Mirrors newlineBefore but scans the text from its end, so "abc\n " forces a break after the
	 * item.
	 */
	boolean newlineAfter() {
		if ((fItem.fLayout & Item.LAYOUT_NEWLINE_AFTER) != 0)
			return true;
		if ((fItem.fLayout & Item.LAYOUT_2) == 0) {
			switch (fItem.getType()) {
				case 4:
				case 5:
				case 6:
				case 7:
					return true;
				default:
					break;
			}
		}
		if (fItem.getType() == 0) {
			String text = ((StringItem)fItem).fText;
			if (text == null)
				return false;
			for (int i = text.length() - 1; i >= 0; i--) {
				char ch = text.charAt(i);
				if (ch == '\n')
					return true;
				else if (ch != ' ')
					return false;
			}
		}
		return false;		
	}
	/**
	 * Clears the region of this box to the background colour, paints label, peer and command peer
	 * over it, then flushes the region at its screen position.
	 */
	void repaint(int x, int y, int width, int height) {
		if (fDisplayablePeer.isShown() == false)
			return;
		Graphics g = fDisplayablePeer.getContentGraphics();
		g.activate();
		setOriginAndClip(g, x, y, width, height);		
		g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
		g.fillRect(x, y, width, height);
		paint(g);
		Rectangle clip = fDisplayablePeer.fContentBounds;
		g.flush(clip.x + fX + x - fDisplayablePeer.fContentScrollX,
				clip.y + fY + y - fDisplayablePeer.fContentScrollY,
				width, height);
	}
	/**
	 * Flushes the whole area of one child peer, using the same screen conversion as
	 * repaintItemPeer.
	 */
	void flush(Graphics g, ItemPeer itemPeer) {
		Rectangle clip = fDisplayablePeer.fContentBounds;
		g.flush(clip.x + fX + itemPeer.fX - fDisplayablePeer.fContentScrollX,
				clip.y + fY + itemPeer.fY - fDisplayablePeer.fContentScrollY,
				itemPeer.fWidth, itemPeer.fHeight);
	}
	/**
	 * Type 1 items without LAYOUT_2 report 0; otherwise the low two layout bits are returned.
	 */
	int getHAlignment() {
		if (fItem.getType() == 1 && (fItem.fLayout & Item.LAYOUT_2) == 0)
			return 0;
		return fItem.fLayout & 3;
	}
	/**
	 * The vertical shrink flag counts only when LAYOUT_2 is also set.
	 */
	boolean canVShrink() {
		if ((fItem.fLayout & (Item.LAYOUT_2 | Item.LAYOUT_VSHRINK)) == (Item.LAYOUT_2 | Item.LAYOUT_VSHRINK))
			return true;
		return false;		
	}
	/**
	 * The vertical expand flag likewise needs LAYOUT_2.
	 */
	boolean canVExpand() {
		if ((fItem.fLayout & (Item.LAYOUT_2 | Item.LAYOUT_VEXPAND)) == (Item.LAYOUT_2 | Item.LAYOUT_VEXPAND))
			return true;
		return false;		
	}
	/**
	 * Type 1 items without LAYOUT_2 may always shrink; other items need both LAYOUT_SHRINK and
	 * LAYOUT_2.
	 */
	boolean canShrink() {
		if (fItem.getType() == 1 && (fItem.fLayout & Item.LAYOUT_2) == 0)
			return true;
		if ((fItem.fLayout & (Item.LAYOUT_SHRINK | Item.LAYOUT_2)) == (Item.LAYOUT_SHRINK | Item.LAYOUT_2))
			return true;
		return false;
	}
	boolean canExpand() {
		if ((fItem.fLayout & (Item.LAYOUT_EXPAND | Item.LAYOUT_2)) == (Item.LAYOUT_EXPAND | Item.LAYOUT_2))
			return true;
		return false;
	}
	/**
	 * Returns the layout bits under mask 0x30 in place, without shifting them.
	 */
	public int getVAlignment() {
		return fItem.fLayout & 0x30;
	}
	/**
	 * When the label breaks, the item peer starts below it and loses its height; otherwise the
	 * item starts after the label width plus the margin. The command peer keeps its height, sits
	 * at the bottom at full width, and that height is taken from the item's share. Example: a
	 * 100x60 box, a 30x12 breaking label and a 16-high command give the item y 12 and height 32.
	 * The item width is capped at its preferred content width.
	 */
	void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		int iX = 0;
		int iY = 0;
		int iWidth = fWidth;
		int iHeight = fHeight;
		if (fLabelComponent != null) {
			fLabelComponent.fX = 0;
			fLabelComponent.fY = 0;
			if (willBreakAfterLabel()) {
				iY += fLabelComponent.fHeight;
				iHeight -= fLabelComponent.fHeight;
			} else {
				iX += fLabelComponent.fWidth + LABEL_RIGHT_MARGIN;
				iWidth -= fLabelComponent.fWidth + LABEL_RIGHT_MARGIN;
			}
		}
		if (fCommandComponent != null) {
			fCommandComponent.fX = 0;
			fCommandComponent.fY = fHeight - fCommandComponent.fHeight;
			fCommandComponent.fWidth = fWidth;
			fCommandComponent.fHeight = fCommandComponent.fHeight;
			fCommandComponent.sizeChanged(fWidth, fCommandComponent.fHeight);
			iHeight -= fCommandComponent.fHeight;				
		}
		fItemPeer.fX = iX;
		fItemPeer.fY = iY;
		fItemPeer.fWidth = Math.min(fItemPeer.getPrefContentWidth(), iWidth);
		fItemPeer.fHeight = iHeight;
		fItemPeer.sizeChanged(fItemPeer.fWidth, fItemPeer.fHeight);
	}
	/**
	 * Screen position of a child peer's origin, with the same conversion that flush uses.
	 */
	int getOriginY(ItemPeer itemPeer) {
		return fDisplayablePeer.fContentBounds.y + fY + itemPeer.fY - fDisplayablePeer.fContentScrollY;
	}
	int getOriginX(ItemPeer itemPeer) {
		return fDisplayablePeer.fContentBounds.x + fX + itemPeer.fX - fDisplayablePeer.fContentScrollX;
	}
	/**
	 * Translation is zeroed first so setClip works in screen coordinates. The clip is the content
	 * area, and the origin then moves to this box's top-left.
	 */
	void setOriginAndClip(Graphics g) {
		Rectangle clip = fDisplayablePeer.fContentBounds;
		g.fData.fTranslateX = 0;
		g.fData.fTranslateY = 0;
		g.setClip(clip.x, clip.y, clip.width, clip.height);
		g.translate(
				clip.x + fX - fDisplayablePeer.fContentScrollX,	
				clip.y + fY - fDisplayablePeer.fContentScrollY);
	}
	void setOriginAndClip(Graphics g, Component component) {
		setOriginAndClip(g, component, 0, 0, component.fWidth, component.fHeight);
	}
	/**
	 * Restricts drawing to the part of the child inside the content area, then translates to the
	 * child's origin and sets the requested rectangle as the clip in child coordinates. Example
	 * with no scroll: content at x 0 width 100, box x 0, child x 80 width 40 and x 10 give transX
	 * 80, right min(120,100)=100, clipX 90 and a clip width of 10.
	 */
	void setOriginAndClip(Graphics g, Component component, int x, int y, int width, int height) {
		Rectangle clip = fDisplayablePeer.fContentBounds;
		g.fData.fTranslateX = 0;
		g.fData.fTranslateY = 0;
		int transX = clip.x + fX + component.fX - fDisplayablePeer.fContentScrollX;
		int transY = clip.y + fY + component.fY - fDisplayablePeer.fContentScrollY;
		int right = Math.min(transX + component.fWidth, clip.x + clip.width);
		int bottom = Math.min(transY + component.fHeight, clip.y + clip.height);			
		int clipX = transX + x;
		int clipY = transY + y;
		int clipWidth = right - clipX;
		clipWidth = Math.min(clipWidth, right - clip.x);
		clipWidth = Math.max(0, clipWidth);
		int clipHeight = bottom - clipY;
		clipHeight = Math.min(clipHeight, bottom - clip.y);
		clipHeight = Math.max(0, clipHeight);
		g.restrictClip(Math.max(clipX, clip.x), Math.max(clipY, clip.y), clipWidth, clipHeight);
		g.translate(transX, transY);
		g.setClip(x, y, width, height);
	}
	/**
	 * Same as the child version but for the whole box: the restriction covers the visible part of
	 * the box, and the requested region is the clip in box coordinates.
	 */
	void setOriginAndClip(Graphics g, int x, int y, int width, int height) {
		Rectangle clip = fDisplayablePeer.fContentBounds;
		g.fData.fTranslateX = 0;
		g.fData.fTranslateY = 0;
		int transX = clip.x + fX - fDisplayablePeer.fContentScrollX;
		int transY = clip.y + fY - fDisplayablePeer.fContentScrollY;
		int right = Math.min(transX + fWidth, clip.x + clip.width);
		int bottom = Math.min(transY + fHeight, clip.y + clip.height);			
		int clipWidth = right - transX;
		clipWidth = Math.min(clipWidth, right - clip.x);
		clipWidth = Math.max(0, clipWidth);
		int clipHeight = bottom - transY;
		clipHeight = Math.min(clipHeight, bottom - clip.y);
		clipHeight = Math.max(0, clipHeight);			
		g.restrictClip(Math.max(transX, clip.x), Math.max(transY, clip.y), clipWidth, clipHeight);
		g.translate(transX, transY);
		g.setClip(x, y, width, height);
	}
	/**
	 * Intersects rect (x, y, width, height in this box's coordinates) with the child's bounds and
	 * returns a new array holding the overlap in child coordinates, with size 0 when they do not
	 * overlap. Example: rect 10,10,50,50 and a 30x100 child at 20,0 give 0,10,30,50.
	 */
	int[] translateComponentRectToChildRect(Component component, int[] rect) {
		int[] out = new int[4];
		int rectRight = rect[0] + rect[2];
		int rectBottom = rect[1] + rect[3];
		int componentRight = component.fX + component.fWidth;
		int componentBottom = component.fY + component.fHeight;
		int right = componentRight < rectRight ? componentRight : rectRight;
		int bottom = componentBottom < rectBottom ? componentBottom : rectBottom;							
		out[0] = rect[0] > component.fX ? rect[0] - component.fX : 0;
		out[1] = rect[1] > component.fY ? rect[1] - component.fY : 0;
		int width = right - component.fX - out[0];
		int height = bottom - component.fY - out[1];
		out[2] = width < 0 ? 0 : width;
		out[3] = height < 0 ? 0 : height;
		return out;
	}
	/**
	 * Moves the child rect back into box coordinates, but uses the given width and height instead
	 * of the child rect's own size.
	 */
	void translateChildRectToComponentRect(Component component, int[] childRect, int width, int height, int[] out) {
		out[0] = childRect[0] + component.fX;
		out[1] = childRect[1] + component.fY;
		out[2] = width;
		out[3] = height;
	}
	boolean contains(int[] container, int[] rect) {
		if (rect[0] < container[0]) return false;
		if (rect[1] < container[1]) return false;
		if (rect[0] + rect[2] > container[0] + container[2]) return false;
		if (rect[1] + rect[3] > container[1] + container[3]) return false;
		return true;
	}
	/**
	 * Clamps the viewport size to the child's size and lets the child traverse in its own
	 * coordinates; on success the child gets focus. rect is rewritten only when the rect the child
	 * chose falls outside it.
	 */
	boolean traverseComponent(ItemPeer itemPeer, int dir, int width, int height, int[] rect, int inside1, int inside2) {
		int[] componentRect = translateComponentRectToChildRect(itemPeer, rect);
		if (itemPeer.traverse(dir, width > itemPeer.fWidth ? itemPeer.fWidth : width, height > itemPeer.fHeight ? itemPeer.fHeight : height, componentRect, inside1, inside2)) {
			if (fFocusComponent != itemPeer)
				fFocusComponent = itemPeer;		
			if (contains(rect, componentRect) == false)
				translateChildRectToComponentRect(itemPeer, componentRect, width, height, rect);
			return true;
		}
		return false;
	}	
	/**
	 * Without inner focus, direction 0 enters the peer under the point (inside1, inside2), or the
	 * item peer when both are -1. Directions 1 and 2 try the command peer first, and 5 and 6 the
	 * item peer first. With focus, the focused peer traverses first; if it declines, 1 and 2 move
	 * from the command peer to the item peer and 5 and 6 the other way, traversing out of the peer
	 * left behind.
	 */
	boolean traverse(int dir, int width, int height, int[] rect, int inside1, int inside2) {
		if (hasFocus() == false || fFocusComponent == null) {
			switch (dir) {
			case 0:
				if (inside1 == -1 && inside2 == -1) {
					if (traverseComponent(fItemPeer, dir, width, height, rect, inside1, inside2))
						return true;
					return false;
				}
				ItemPeer itemPeer = getPeer(inside1, inside2);
				if (itemPeer == null)
					return false;
				if (traverseComponent(itemPeer, dir, width, height, rect, inside1, inside2))
					return true;
				return false;
			case 1:
			case 2:
				if (fCommandComponent != null && traverseComponent(fCommandComponent, dir, width, height, rect, inside1, inside2))
					return true;
				if (traverseComponent(fItemPeer, dir, width, height, rect, inside1, inside2))
					return true;
				return false;
			case 5:
			case 6:
				if (traverseComponent(fItemPeer, dir, width, height, rect, inside1, inside2))
					return true;
				if (fCommandComponent != null && traverseComponent(fCommandComponent, dir, width, height, rect, inside1, inside2))
					return true;
				return false;				
			}
		}
		if (traverseComponent(fFocusComponent, dir, width, height, rect, inside1, inside2))
			return true;
		switch (dir) {
		case 0:
			return false;
		case 1:
		case 2:
			if (fFocusComponent == fCommandComponent && traverseComponent(fItemPeer, dir, width, height, rect, inside1, inside2)) {
				fCommandComponent.traverseOut();
				return true;
			}
			return false;
		case 5:
		case 6:
			if (fFocusComponent == fItemPeer) {
				if (fCommandComponent == null)	// no focusable command exists
					return false;
				if (traverseComponent(fCommandComponent, dir, width, height, rect, inside1, inside2)) {
					fItemPeer.traverseOut();
					return true;
				}
				return false;
			}
		}
		return false;
	}
	/**
	 * Takes focus from the focused peer and forgets it, then repaints.
	 */
	void traverseOut() {
		if (fFocusComponent != null) {
			fFocusComponent.traverseOut();
			fFocusComponent = null;
		}
		repaint();
	}
	/**
	 * Resets all four cached sizes and lets the peer drop its own.
	 */
	void clearCachedSizes() {
		fPreferredWidth = fPreferredHeight = fMinimumWidth = fMinimumHeight = -1;
		fItemPeer.clearCachedSizes();
	}
	/**
	 * Caches must be cleared before the displayable lays out again, or layout would read stale
	 * sizes.
	 */
	void invalidate() {
		clearCachedSizes();
		fDisplayablePeer.layoutChanged(this);		
	}
	/**
	 * Hit-tests a point in this box's coordinates, item peer first; returns null over the label or
	 * outside both peers.
	 */
	ItemPeer getPeer(int x, int y) {
		if (fItemPeer.contains(x - fItemPeer.fX, y - fItemPeer.fY))
			return fItemPeer;
		if (fCommandComponent != null && fCommandComponent.contains(x - fCommandComponent.fX, y - fCommandComponent.fY))
			return fCommandComponent;
		return null;
	}
	/**
	 * A press on a different peer moves focus: the old peer traverses out, and the new one is
	 * entered with direction 0, a rect covering the whole peer and the press point. A press
	 * outside both peers clears focus and returns false.
	 */
	boolean pointerPressed(int x, int y) {
		ItemPeer peer = getPeer(x, y);
		if (fFocusComponent != peer) {
			if (fFocusComponent != null)
				fFocusComponent.traverseOut();
			if (peer != null) {
				int[] rect = new int[4];
				rect[2] = peer.fWidth;
				rect[3] = peer.fHeight;
				peer.traverse(0, peer.fWidth, peer.fHeight, rect, x, y);
			}
			fFocusComponent = peer;
		}
		if (fFocusComponent != null)
			return fFocusComponent.pointerPressed(x - fFocusComponent.fX, y - fFocusComponent.fY);
		return false;
	}
	/**
	 * Release, drag and key events go only to the focused peer, with positions shifted into its
	 * coordinates; without focus they return false.
	 */
	boolean pointerReleased(int x, int y) {
		if (fFocusComponent != null)
			return fFocusComponent.pointerReleased(x - fFocusComponent.fX, y - fFocusComponent.fY);
		return false;
	}
	boolean pointerDragged(int x, int y) {
		if (fFocusComponent != null)
			return fFocusComponent.pointerDragged(x - fFocusComponent.fX, y - fFocusComponent.fY);
		return false;
	}
	boolean keyPressed(int keyCode) {
		if (fFocusComponent != null)
			return fFocusComponent.keyPressed(keyCode); 
		return false;
	}
	boolean keyReleased(int keyCode) {
		if (fFocusComponent != null)
			return fFocusComponent.keyReleased(keyCode);
		return false;
	}
	boolean keyRepeated(int keyCode) {
		if (fFocusComponent != null)
			return fFocusComponent.keyRepeated(keyCode);
		return false;
	}
	/**
	 * Visibility goes only to the item peer, not to the label or command peer.
	 */
	void show() {
		fItemPeer.show();
	}
	void hide() {
		fItemPeer.hide();
	}
}
