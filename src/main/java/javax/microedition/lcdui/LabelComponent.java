/*
 * Shows an item's label as one line of bold text. The constructor removes line breaks and formats
 * the label to the peer's maximum width, then sizes the component from that text; paint centres it
 * vertically.
 */
package javax.microedition.lcdui;

class LabelComponent extends DisplayableComponent {
	static final Font BOLD_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM); 
	static final int V_MARGIN = 2;
	static final int MIN_HEIGHT = BOLD_FONT.getHeight()  + V_MARGIN*2;
	String fFormattedText;
    Item fItem;
    
    public LabelComponent(DisplayablePeer displayablePeer, Item item) {
		super(displayablePeer);
		this.fItem = item;
		int labelMaxWidth = fDisplayablePeer.getMaxWidth(this);
		String label = removeLineBreaks(item.fLabel); 		
		fFormattedText = format(label, labelMaxWidth, BOLD_FONT);
		fHeight = getMinimumHeight();
		fWidth = getMinimumWidth();
	}

	void paint(Graphics g) {
		// Extra height is split evenly above the text; e.g. fHeight 20 with a MIN_HEIGHT of 16
		// gives 2 + 2 = 4, and because 20 is even the offset becomes 5.
		int voffset = V_MARGIN + (fHeight - MIN_HEIGHT)/2;
		if ((fHeight &1) == 0) voffset++;

        g.setFont(BOLD_FONT);
        g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
		g.drawString(fFormattedText, 0, voffset, 0);
	}
		
	int getMinimumHeight() {
		if (fFormattedText == null || fFormattedText.length() == 0)
			return 0;
		return MIN_HEIGHT;
	}
	
	int getMinimumWidth() {
		if (fFormattedText == null) {
			return 0;
		}
		return BOLD_FONT.getStringWidth(fFormattedText);
	}
	
	// Doesn't do anything special, just determines if it has focus
	boolean traverse(int traversalCode, int clientWidth, int clientHeight, int[] visRect, int start, int order) {
		// visRect holds x, y, width and height. If it already covers the client area, nothing
		// changes and false is returned; otherwise it is widened to the whole client area.
		if (visRect[2] >= clientWidth && visRect[3] >= clientHeight)
			return false;// Is visible
		
		visRect[0] = 0;
		visRect[1] = 0;
		visRect[2] = clientWidth;
		visRect[3] = clientHeight;
		return true;
	}
}
