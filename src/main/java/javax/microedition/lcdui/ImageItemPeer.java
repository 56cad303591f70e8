/*
 * Paints an ImageItem and handles its input, drawing the image inset by MARGIN inside a column
 * that starts at fImageX and is fImageWidth wide. sizeChanged computes that column from the layout
 * flags, and paint, contains and the pointer handlers all use it. The item counts as interactive
 * only when both a default command and a listener are set. Key, pointer and traversal events
 * switch fHighlighted and fPressed, repaint the item, and fire the default command.
 */
package javax.microedition.lcdui;

class ImageItemPeer extends ItemPeer {
	ImageItem fImageItem;
	static final int MARGIN = 4;
	static final int TOTAL_MARGIN = MARGIN * 2;
	static int ARC = 8;
	boolean fInteractive;
	boolean fPressed;
	boolean fHighlighted;
	int fImageX;
	int fImageWidth;
	
	public ImageItemPeer(ImageItem imageItem) {
		super(imageItem);
		fImageItem = imageItem;
		fImageItem.fPeer = this;
		// This is recomputed in updateCommands whenever the item's commands change.
		fInteractive = fImageItem.fDefaultCommand != null && fImageItem.fCommandListener != null;
	}

	void dispose() {
		fImageItem.fPeer = null;
	}
	
	public void setImage(Image image) {
		invalidate();
	}
	
	protected void paint(Graphics g) {
		if (fImageItem.fImage == null) {
			return;
		}
		boolean hasFocus = hasFocus();
		
		g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
		g.fillRect(0, 0, fWidth, fHeight);
		
		// A hyperlink gets a square highlight and a dotted focus box. A button, or any item with a
		// default command, always gets a rounded border. Otherwise only a focused item that has
		// commands gets a dotted box.
		if (fImageItem.fAppearanceMode == Item.HYPERLINK) {
			if (fHighlighted) {
				g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_BACKGROUND_RGB);
				g.fillRect(fImageX, 0, fImageWidth, fHeight);
			}
			if (hasFocus) {
				g.setStrokeStyle(Graphics.DOTTED);
				g.setColor(DisplayPeer.COLOR_BORDER_RGB);
				g.drawRect(fImageX, 0, fImageWidth - 1, fHeight - 1);
				// The stroke is reset to SOLID so that later drawing on the same Graphics does not
				// stay dotted.
				g.setStrokeStyle(Graphics.SOLID);
			}
		} else if (fImageItem.fAppearanceMode == Item.BUTTON || fItem.fDefaultCommand != null) {
			if (fHighlighted) {
				g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_BACKGROUND_RGB);
				g.fillRoundRect(fImageX, 0, fImageWidth, fHeight, ARC, ARC);
			}
			g.setColor(DisplayPeer.COLOR_BORDER_RGB);
			g.drawRoundRect(fImageX, 0, fImageWidth - 1, fHeight - 1, ARC, ARC);
		} else if (hasFocus && fItem.fCommands != null) {
			g.setStrokeStyle(Graphics.DOTTED);
			g.setColor(DisplayPeer.COLOR_BORDER_RGB);
			g.drawRect(fImageX, 0, fImageWidth - 1, fHeight - 1);
			g.setStrokeStyle(Graphics.SOLID);
		}

		g.drawImage(fImageItem.fImage, fImageX + MARGIN, MARGIN, 0);
	}
	
	int getMinContentHeight() {
		if (fImageItem == null || fImageItem.fImage == null) {
			return 0;
		} else {
			// Adds MARGIN on both sides; a 20-pixel-tall image needs 28. With no image the result
			// is 0.
			return TOTAL_MARGIN + fImageItem.fImage.getHeight();
		}
	}
		
	int getMinContentWidth() {
		if (fImageItem == null || fImageItem.fImage == null) {
			return 0;
		} else {
			return TOTAL_MARGIN + fImageItem.fImage.getWidth();
		}
	}
	
	boolean keyPressed(int keycode) {
		// The command fires as soon as the key goes down, so keyReleased only clears the
		// highlight.
		if (keycode == -5 && fInteractive) {
			fHighlighted = true;
			fPressed = true;
			repaint();
			fItem.fireCommand(fItem.fDefaultCommand);
			return true;
		} else {
			return false;
		}
	}
	
    boolean keyReleased(int keycode) {
    	if(keycode == -5 && fInteractive){
    		fHighlighted = false;
			fPressed = false;
			repaint();
    		return true;
    	} else {
			return false;
		}
    }

	boolean pointerPressed(int x, int y) {
		if(fInteractive){
			fHighlighted = true;
			fPressed = true;
			repaint();
			return true;
		} else {
			return false;
		}
	}
	
	boolean pointerDragged(int x, int y) {
		if (!fInteractive) {
			return false;
		} else if (fPressed != contains(x, y)) {
			fPressed = !fPressed;
			fHighlighted = fPressed;
			repaint();
			return true;
		} else {
			return false;
		}
	}
		
	boolean pointerReleased(int x, int y) {
		// The command fires only when the pointer is released while still pressed, that is, while
		// it is still inside the image.
		if(fPressed){
			fItem.fireCommand(fItem.fDefaultCommand);
			fHighlighted = false;
			fPressed = false;
			repaint();
			return true;
		} else {
			return false;
		}
	}
		
	boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect, int fullScroll, int vertical) {
		// visRect holds the visible x, y, width and height in item coordinates. When the whole
		// item is visible, no scrolling is needed and only focus is decided.
		if (visRect[2] == fWidth && visRect[3] == fHeight) {
			if (hasFocus()) {
				return false;
			} else if (fInteractive) {
				fHighlighted = true;
				repaint();
				return true;
			} else if (fItem.fCommands != null) {
				return true;
			} else {
				return false;
			}
		}
		
		if (!hasFocus()) {
			switch (dir) {
			case CustomItem.NONE:
			case Canvas.RIGHT:
			case Canvas.DOWN: // Traverse from top to bottom (downward)
				if (visRect[2] < viewportWidth)
					visRect[2] = viewportWidth;
				if (visRect[3] < viewportHeight)
					visRect[3] = viewportHeight;

				// Scroll to top of item
				visRect[0] = 0;
				visRect[1] = 0;

				fHighlighted = true;

				return true;
			case Canvas.LEFT:
			case Canvas.UP: // Traverse from bottom to top (upward)
				if (visRect[2] < viewportWidth)
					visRect[2] = viewportWidth;
				if (visRect[3] < viewportHeight)
					visRect[3] = viewportHeight;

				// Scroll to bottom of item
				visRect[0] = fWidth - viewportWidth;
				visRect[1] = fHeight - viewportHeight;

				fHighlighted = true;

				return true;
			default:
				break;
			}
		}

		switch (dir) {
		case CustomItem.NONE:
			return true;
		case Canvas.DOWN: // Traverse down
		case Canvas.RIGHT:
			if (visRect[1] + visRect[3] == fHeight)
				return false;

			// Scrolls by half a viewport, but never past the bottom. For example, with fHeight
			// 300, viewportHeight 100 and y 150, y becomes min(200, 200) = 200; the next DOWN then
			// sees 200 + 100 == 300 and returns false so focus can leave.
			visRect[1] = Math.min(visRect[1] + (viewportHeight / 2), fHeight - viewportHeight);
			visRect[3] = viewportHeight;
			return true;
		case Canvas.LEFT: // Traverse up
		case Canvas.UP:
			if (visRect[1] == 0)
				return false;

			// Scrolls up by half a viewport, clamped at 0; from y 30 with viewportHeight 100 it
			// goes to max(-20, 0) = 0.
			visRect[1] = Math.max(visRect[1] - (viewportHeight / 2), 0);
			visRect[3] = viewportHeight;
			return true;
		}
		return false;
	}
	
	void traverseOut() {
		fHighlighted = false;
		repaint();
	}
	
	void updateCommands() {
		fInteractive = fItem.fDefaultCommand != null && fItem.fCommandListener != null;
		super.updateCommands();
	}
	
	void sizeChanged(int w, int h) {
		fImageWidth = getMinContentWidth();
		// LAYOUT_CENTER combines the LEFT and RIGHT bits, so it has to be tested first with an
		// exact mask. Width 100 with a 40-pixel image gives fImageWidth 48 and fImageX 26 when
		// centered, or 52 when right-aligned.
		if ((fImageItem.fLayout & Item.LAYOUT_CENTER) == Item.LAYOUT_CENTER) {
			fImageX = (fWidth - fImageWidth) / 2;
		} else if ((fImageItem.fLayout & Item.LAYOUT_RIGHT) > 0) {
			fImageX = fWidth - fImageWidth;
		} else {
			fImageX = 0;
		}
	}
	
	boolean contains(int x, int y) {
		if (!fInteractive) {
			return super.contains(x, y);
		} else if (x >= fImageX && x < fImageX + fImageWidth && y >= 0 && y < fHeight) {
			return true;
		} else {
			return false;
		}
	}
	
	boolean isEditable() {
		return fInteractive;
	}
}
