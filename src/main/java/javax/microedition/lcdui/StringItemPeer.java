/*
 * Lays out and draws a StringItem as plain text, a hyperlink, or a button. Text and font changes
 * reset the cached preferred width and margin height to -1 and mark the wrapped lines stale.
 * sizeChanged then calls parseStrings, which re-wraps the text into fFormattedText for paint to
 * draw. The item counts as interactive only when it has both a command listener and a default
 * command. Interactive items track a pressed state from the select key (-5) or the pointer and
 * fire the default command.
 */
package javax.microedition.lcdui;

class StringItemPeer extends ItemPeer {

    ////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////

    StringItemPeer(StringItem stringItem) {
	super(stringItem);
	fStringItem = stringItem;
	stringItem.fPeer = this;

	fFont = stringItem._getFont();
	setText(stringItem.fText);
	// Interactivity is recomputed by updateCommands whenever the item's commands change.
	fInteractive = fStringItem.fCommandListener != null && fStringItem.fDefaultCommand != null;
    }

    ////////////////////////////////////////////////////////////////////////////
    // API Methods
    ////////////////////////////////////////////////////////////////////////////

    void dispose() {
	fStringItem.fPeer = null;
    }

    int getPrefContentHeight() {
	// Height is the line count times the row height. For example, 3 wrapped lines of a plain,
	// non-interactive item with a 12-pixel font that breaks after its label give 3 × (12 + 4) =
	// 48.
	return (calculateLines(fStrippedText, fFont, getPrefContentWidth(), fStringItem.fAppearanceMode) * getDrawnRowHeight());
    }

    int getPrefContentWidth() {
	// -1 means the cached width is stale. Text containing a newline takes the full maximum width.
	// Otherwise the text width plus its margin is capped at the maximum: a 50-wide hyperlink gives
	// 54, or 40 if the maximum is 40.
	if (fPrefContentWidth == -1) {
	    int maxContentWidth = fItemComponent.getMaxContentWidth();
	    if (fStrippedText == null) {
		fPrefContentWidth = 0;
	    } else {
		if (fStrippedText.indexOf("\n") != -1) {
		    fPrefContentWidth = maxContentWidth;
		} else {
		    fPrefContentWidth = fFont.getStringWidth(fStrippedText);
		    if (fStringItem.fAppearanceMode == Item.HYPERLINK) {
			fPrefContentWidth += HYPERLINK_MARGIN_WIDTH;
		    } else if (fInteractive || fStringItem.fAppearanceMode == Item.BUTTON) {
			fPrefContentWidth += BUTTON_MARGIN_WIDTH;
		    }
		    if (fPrefContentWidth > maxContentWidth) {
			fPrefContentWidth = maxContentWidth;
		    }
		}
	    }
	}
	return fPrefContentWidth;
    }

    public int getMinContentWidth() {
	int maxContentWidth = fItemComponent.getMaxContentWidth();
	// The minimum is the smaller of half the maximum width and the text width plus its margin. A
	// maximum of 200 with 60-wide text gives 60; null text gives 100. Here a non-interactive
	// BUTTON gets no margin.
	int min = maxContentWidth / 2;
	if (fStrippedText == null) {
	    return min;
	}

	int currentWidth = fFont.getStringWidth(fStrippedText);
	if (fStringItem.fAppearanceMode == Item.HYPERLINK) {
	    currentWidth += HYPERLINK_MARGIN_WIDTH;
	} else if (fInteractive) {
	    currentWidth += BUTTON_MARGIN_WIDTH;
	}

	return Math.min(min, currentWidth);
    }

    public int getMinContentHeight() {
	return getDrawnRowHeight();
    }

    public void setText(String text) {
	fStrippedText = Component.stripNewlines(text);
	// Clearing these caches forces the next size queries and parseStrings to recompute.
	fPrefContentWidth = -1;
	fTotalMarginHeight = -1;
	fInvalidParsedStrings = true;
	invalidate();
    }

    void setFont(Font font) {
	fFont = font;
	fPrefContentWidth = -1;
	fTotalMarginHeight = -1;
	fInvalidParsedStrings = true;
	invalidate();
    }

    void sizeChanged(int w, int h) {
	// Only a real size change marks the lines stale; parseStrings is still called but does nothing
	// unless they are stale.
	if (w != fCachedWidth || h != fCachedHeight) {
	    fInvalidParsedStrings = true;
	    fCachedWidth = w;
	    fCachedHeight = h;
	}
	parseStrings();
	fButtonWidth = 0;
	fHyperlinkWidth = 0;
	// Hit widths are the text width plus margin, capped at w. Null text makes the whole width
	// active.
	if (fStringItem.fAppearanceMode == Item.HYPERLINK) {
	    if (fStrippedText == null) {
		fHyperlinkWidth = w;
	    } else {
		fHyperlinkWidth = Math.min(w, fFont.getStringWidth(fStrippedText) + HYPERLINK_MARGIN_WIDTH);
	    }
	} else if (fInteractive) {
	    if (fStrippedText == null) {
		fButtonWidth = w;
	    } else {
		fButtonWidth = Math.min(w, fFont.getStringWidth(fStrippedText) + BUTTON_MARGIN_WIDTH);
	    }
	}
    }

    ////////////////////////////////////////////////////////////////////////////
    // Layout/paint routines
    ////////////////////////////////////////////////////////////////////////////
    void parseStrings() {
	if (fInvalidParsedStrings) {
	    // For example, height 50, margin 4 and a 12-pixel font allow 3 rows. Buttons and
	    // interactive plain items keep at least one row, so their text is still drawn when the
	    // item is shorter than a line.
	    fMaxDisplayableRows = (fHeight - fTotalMarginHeight) / fFont.getHeight();
	    if (fStringItem.fAppearanceMode == Item.BUTTON || (fStringItem.fAppearanceMode == Item.PLAIN && fInteractive)) {
		fMaxDisplayableRows = Math.max(1, fMaxDisplayableRows);
	    }
	    fInvalidParsedStrings = false;
	    int start = 0;
	    String string;
	    int lineNum = 0;
	    fFormattedText = new String[DEFAULT_TEXT_STORE_SIZE];
	    fFormattedTextLength = 0;
	    // Wrapping width leaves room for the hyperlink or button margin.
	    int width = fWidth;
	    if (fStringItem.fAppearanceMode == Item.HYPERLINK) {
		width -= HYPERLINK_MARGIN_WIDTH;
	    } else if (fInteractive) {
		width -= BUTTON_MARGIN_WIDTH;
	    }
	    // Wrapping stops when getNextLine yields null or an empty line; rows past the limit are
	    // dropped.
	    while (((string = fFont.getNextLine(fStrippedText, start, width)) != null) && (string.length() != 0)) {
		lineNum++;
		if (lineNum > fMaxDisplayableRows) {
		    break;
		}
		start = start + string.length();
		if (string.endsWith("\n")) {
		    string = string.substring(0, string.length() - 1);
		}
		// On the last visible row, when text remains, the line is passed through Component.format
		// against the full item width.
		if (lineNum == fMaxDisplayableRows && start < fStrippedText.length()) {
		    string = Component.format(string, fWidth, fFont);
		}
		addString(string);
	    }
	}
    }

    protected void paint(Graphics g) {
	int textY = 0;
	int topMargin = fFont.getBaselinePosition() + 1;
	int textX = 0;
	int tabWidth = 0;

	g.setFont(fFont);
	g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
	// The background is cleared first because every mode draws over the whole item area.
	g.fillRect(0, 0, this.fWidth, this.fHeight);
	boolean hasFocus = hasFocus();

	if (fStringItem.fAppearanceMode == Item.HYPERLINK) {
	    if (hasFocus) {
		g.setStrokeStyle(Graphics.DOTTED);
		g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
		g.drawRect(0, 0, fWidth - 1, fHeight - 1);
		g.setStrokeStyle(Graphics.SOLID);
	    }
	    if (fPressed) {
		g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_HYPERLINK_RGB);
	    } else {
		g.setColor(DisplayPeer.COLOR_HYPERLINK_RGB);
	    }
	} else {
	    // Leave the affordance as the foreground color
	    if (fStringItem.fAppearanceMode == Item.BUTTON || fInteractive) {
		// Only an interactive item fills its highlight. A non-interactive BUTTON keeps the border
		// but uses no highlight colour when focused.
		if ((hasFocus || fPressed) && fInteractive) // If it's interactive and has the focus, fill it in
		{
		    g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_BACKGROUND_RGB);
		    g.fillRoundRect(0, 0, fButtonWidth, fHeight, 8, 8);
		}

		g.setColor(DisplayPeer.COLOR_BORDER_RGB);
		g.drawRoundRect(0, 0, fButtonWidth - 1, fHeight - 1, 8, 8);
		if (hasFocus || fPressed) {
		    if (fInteractive) {
			g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_FOREGROUND_RGB);
		    }
		} else {
		    g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
		}
		// Buttons draw only the first wrapped line and return before the multi-line loop.
		g.drawStringWithTabExpansion(fFormattedText[0], BUTTON_MARGIN_WIDTH / 2, MARGIN_HEIGHT, tabWidth);
		return;
	    } else if (hasFocus) {
		// A focused non-interactive item shows a dotted border only when it has commands.
		if (!(fItem.fCommands == null))
		{
		    g.setStrokeStyle(Graphics.DOTTED);
		    g.setColor(DisplayPeer.COLOR_BORDER_RGB);
		    g.drawRect(0, 0, fWidth - 1, fHeight - 1);
		    g.setStrokeStyle(Graphics.SOLID);
		}
	    }

	    g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
	}

	if (fFormattedText == null) {
	    return;
	}

	// A top margin is added only when the item doesn't start on a new line after its label.
	if (!fItemComponent.willBreakAfterLabel())
	{
	    textY += MARGIN_HEIGHT;
	}

	// Align each line according to the item's layout
	int excessWidth;
	// With width 100, a 60-wide line and a hyperlink offset of 2: centred x is (100 - 64) / 2 =
	// 18, right-aligned x is 36, and left x is 2.
	int excessHortOffset = fStringItem.fAppearanceMode == Item.HYPERLINK ? HYPERLINK_MARGIN_WIDTH / 2 : 0;
	for (int i = 0; i < fFormattedTextLength; i++) {
	    if ((fStringItem.fLayout & Item.LAYOUT_CENTER) == Item.LAYOUT_CENTER) {
		excessWidth = (fWidth - (fFont.getStringWidth(fFormattedText[i]) + (excessHortOffset * 2))) / 2;
		textX = excessWidth;
	    } else if ((fStringItem.fLayout & Item.LAYOUT_RIGHT) == Item.LAYOUT_RIGHT) {
		excessWidth = fWidth - (fFont.getStringWidth(fFormattedText[i]) + (excessHortOffset * 2));
		textX = excessWidth;
	    } else {
		textX = excessHortOffset;
	    }

	    g.drawStringWithTabExpansion(fFormattedText[i], textX, textY, tabWidth);
	    // The underline sits one pixel below the baseline and spans the text width; empty lines
	    // get none.
	    if (fStringItem.fAppearanceMode == Item.HYPERLINK && fFormattedText[i].length() > 0) {
		g.drawLine(textX, textY + topMargin, textX + fFont.getStringWidth(fFormattedText[i]), textY + topMargin);
	    }

	    textY += (fFont.getHeight() + MARGIN_HEIGHT);
	}
    }

    private int calculateLines(String string, Font font, int width, int appearanceMode) {
	int lines = 0;

	// Buttons and interactive plain items always count as one line, or zero for empty text,
	// matching their single-row drawing.
	if ((appearanceMode == Item.BUTTON) || (appearanceMode == Item.PLAIN && fInteractive)) {
	    if (string != null && string.length() > 0) {
		lines++;
	    }
	    return lines;
	} else if (appearanceMode == Item.PLAIN) {
	    width -= 0;
	} else // appearanceMode == Item.HYPERLINK
	{
	    width -= HYPERLINK_MARGIN_WIDTH;
	}

	int start = 0;
	String string2;

	// Break the string into lines that fit within the given width
	while (((string2 = font.getNextLine(string, start, width)) != null) && (string2.length() != 0)) {
	    lines++;
	    start = start + string2.length();
	}
	return lines;
    }

    boolean traverse(int traversalDirection, int viewportWidth, int viewportHeight, int[] traverseBounds, int outerX, int outerY) {

	// The whole item fits in the traversal bounds
	if (traverseBounds[2] == fWidth && traverseBounds[3] == fHeight) {
	    // If we're inside, turn off
	    if (hasFocus()) {
		return false;
	    } else if (fInteractive) {
		repaint();
		return true;
	    } else if (fItem.fCommands == null)
	    {
		return false;
	    }
	    return true;
	} else // The item is larger than the traversal bounds
	{
	    // On entering a tall item, NONE, RIGHT and DOWN show its top, while UP and LEFT show its
	    // bottom. Bounds smaller than the viewport are grown to the viewport size.
	    if (!hasFocus()) {
		// Regardles of the direction, turn on.

		switch (traversalDirection) {
		case CustomItem.NONE:
		case Canvas.RIGHT:
		case Canvas.DOWN:
		    if (traverseBounds[2] < viewportWidth) {
			traverseBounds[2] = viewportWidth;
		    }
		    if (traverseBounds[3] < viewportHeight) {
			traverseBounds[3] = viewportHeight;
		    }
		    traverseBounds[0] = 0;
		    traverseBounds[1] = 0; // Default to the top
		    return true;

		case Canvas.UP:
		case Canvas.LEFT:
		    if (traverseBounds[2] < viewportWidth) {
			traverseBounds[2] = viewportWidth;
		    }
		    if (traverseBounds[3] < viewportHeight) {
			traverseBounds[3] = viewportHeight;
		    }
		    traverseBounds[0] = fWidth - viewportWidth;
		    traverseBounds[1] = fHeight - viewportHeight; // Default to the bottom
		    return true;
		}
	    }
	}

	// Scroll within the item
	switch (traversalDirection) {
	case CustomItem.NONE:
	    return true;

	case Canvas.RIGHT:
	case Canvas.DOWN:
	    // Scrolling moves half a viewport and is clamped. With item height 300 and viewport 100,
	    // offset 0 moves to 50. At offset 200 the bottom is reached (200 + 100 = 300), so
	    // traversal leaves.
	    if ((traverseBounds[1] + traverseBounds[3]) == fHeight) {
		return false;
	    }

	    traverseBounds[1] = Math.min(traverseBounds[1] + viewportHeight / 2, fHeight - viewportHeight);
	    traverseBounds[3] = viewportHeight;
	    return true;

	case Canvas.UP:
	case Canvas.LEFT:
	    if (traverseBounds[1] == 0) {
		return false;
	    }

	    traverseBounds[1] = Math.max(traverseBounds[1] - viewportHeight / 2, 0);
	    traverseBounds[3] = viewportHeight;
	    return true;

	default:
	    return false;
	}
    }

    void traverseOut() {
	// Redraw without the focus highlight
	this.repaint();
    }

    int getDrawnRowHeight() {
	// Bordered rows are font height plus 3. Plain rows add 4 when the item breaks after its label
	// and 2 otherwise, and that margin is cached.
	if (fStringItem.fAppearanceMode == Item.BUTTON || fStringItem.fAppearanceMode == Item.HYPERLINK || fInteractive) {
	    return MARGIN_HEIGHT + 1 + fFont.getHeight();
	}

	if (fTotalMarginHeight == -1) {
	    fTotalMarginHeight = fItemComponent.willBreakAfterLabel() ? 2 * MARGIN_HEIGHT : MARGIN_HEIGHT;
	}
	return fFont.getHeight() + fTotalMarginHeight;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Event handlers
    ////////////////////////////////////////////////////////////////////////////
    boolean keyPressed(int keyCode) {
	// The command fires on press; release only clears the pressed look.
	if (fInteractive && keyCode == -5) {
	    fPressed = true;
	    repaint();
	    fItem.fireCommand(fItem.fDefaultCommand);
	    return true;
	}
	return false;
    }

    boolean keyReleased(int keyCode) {
	if (fInteractive && keyCode == -5) {
	    fPressed = false;
	    repaint();
	    return true;
	}
	return false;
    }

    boolean pointerPressed(int x, int y) {
	if (fInteractive && contains(x, y)) {
	    fPressed = true;
	    repaint();
	    return true;
	}
	return false;
    }

    boolean pointerDragged(int x, int y) {
	// Dragging across the item edge toggles the pressed state, so a release outside the item does
	// not fire the command.
	if (fInteractive && fPressed !=contains(x, y)) {
	    fPressed = !fPressed;
	    repaint();
	    return true;
	}
	return false;
    }

    boolean pointerReleased(int x, int y) {
	// The command fires only if the pointer is still pressed, that is, still inside the item.
	if (fPressed) {
	    fItem.fireCommand(fItem.fDefaultCommand);
	    fPressed = false;
	    repaint();
	    return true;
	}
	return false;
    }

    void updateCommands() {
	boolean oldInteractive = fInteractive;
	boolean isInteractive = (fStringItem.fCommandListener != null) && (fStringItem.fDefaultCommand != null);
	if (isInteractive != oldInteractive) {
	    // A plain item's wrap width, row limit and drawing depend on interactivity, so it is
	    // re-parsed when that flips.
	    if (fStringItem.fAppearanceMode == Item.PLAIN) {
		fInvalidParsedStrings = true;
		invalidate();
	    }
	}
	fInteractive = isInteractive;
	super.updateCommands();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Utility routines
    ////////////////////////////////////////////////////////////////////////////
    void addString(String string) {
	// A full store doubles in size, for example from 4 to 8 slots, keeping the existing lines.
	if (fFormattedTextLength == fFormattedText.length) {
	    String temp[] = new String[fFormattedText.length * 2];
	    System.arraycopy(fFormattedText, 0, temp, 0, fFormattedText.length);
	    fFormattedText = temp;
	}
	fFormattedText[fFormattedTextLength] = string;
	fFormattedTextLength++;
    }

    boolean contains(int x, int y) {
	if (fStringItem.fAppearanceMode == Item.HYPERLINK) {
	    // Hyperlinks and interactive items hit-test against their own measured widths rather than
	    // the full item width.
	    if (x >= 0 && x < fHyperlinkWidth && y >= 0 && y < fHeight) {
		return true;
	    }
	    return false;
	} else if (!fInteractive)
	{
	    return super.contains(x, y);
	}
	if (x >= 0 && x < fButtonWidth && y >= 0 && y < fHeight) {
	    return true;
	}
	return false;
    }

    boolean isEditable() {
	return fInteractive;
    }

    void clearCachedSizes() {
	// Setting the cached size to -1 makes the next sizeChanged treat any size as new and re-wrap
	// the text.
	fPrefContentWidth = -1;
	fCachedWidth = -1;
	fCachedHeight = -1;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Instance Variables
    ////////////////////////////////////////////////////////////////////////////
    static final int DEFAULT_TEXT_STORE_SIZE = 4;

    Font fFont = Component.gFont;

    /**
     * Holds the wrapped lines; only the first fFormattedTextLength entries are valid.
     */
    String[] fFormattedText = new String[DEFAULT_TEXT_STORE_SIZE];

    int fFormattedTextLength = 0;

    StringItem fStringItem;

    String fStrippedText;

    /**
     * -1 means not yet computed; it is filled in by getDrawnRowHeight.
     */
    int fTotalMarginHeight;

    /**
     * -1 means stale; the constructor's setText call sets it to -1 before first use.
     */
    int fPrefContentWidth;

    int fMaxDisplayableRows = 0;

    int fButtonWidth;

    int fHyperlinkWidth;

    int fCachedWidth;

    int fCachedHeight;

    boolean fPressed = false;

    /**
     * When true, the next parseStrings call rebuilds fFormattedText.
     */
    boolean fInvalidParsedStrings = false;

    private boolean fInteractive;

    static final int BUTTON_MARGIN_WIDTH = 8;

    static final int HYPERLINK_MARGIN_WIDTH = 4;

    static final int MARGIN_HEIGHT = 2;
}
