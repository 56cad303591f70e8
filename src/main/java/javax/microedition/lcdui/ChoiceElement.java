package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

/**
 * One entry of a choice group. It holds its text split into lines, an optional image and its
 * bounds, and paints itself. setText derives fHeight from the lines and the image.
 */
class ChoiceElement
{
    /**
     * The type of choice group
     */
    int fType;

    /**
     * The image
     */
    Image fImage;

    /**
     * Type of font to paint element in.
     */
    Font fFont;

    /**
     * Should the choice element be painted in this cycle?
     */
    boolean fPaint;

    /**
     * One entry per line (no newlines)
     */
    String[] fLines = new String[4];
    
    /**
     * The number of valid entries in fLines
     */
    int fLineCount = 0;

    /**
     * The height of each line, including inter-line spacing.
     */
    int fLineHeight;

    /**
     * X position
     */
    int fX;

    /**
     * Y position
     */
    int fY;

    /**
     * Width
     */
    int fWidth;

    /**
     * Height
     */
    int fHeight;

    /**
     * The width/height of the popup indicator
     */
    static final int POPUP_INDICATOR_WIDTH = 9;

    static final int INDENT = 15;
    
    /**
     * The width/height of a selection indicator
     */
    static final int SELECTION_INDICATOR_WIDTH = 10;
    static final int SELECTION_INDICATOR_HEIGHT = 10;

    /**
     * The width reserved for the right side selection indicator
     */
    static final int SELECTION_RIGHT = 18;

    /**
     * The maximum width of any image
     */
    static final int IMAGE_WIDTH = Device.getIconWidth();

    /**
     * The maximum height of any image
     */
    static final int IMAGE_HEIGHT = Device.getIconHeight();

    ChoiceElement(int cgType, String text, Image image, Font font, int x, int y, int width, int textWrap)
    {
        fType = cgType;
        fImage = image;
        fFont = font;
        fPaint = false;
        // The default font uses the cached height constant instead of asking the font.
        if (fFont == Component.gFont)
            fLineHeight = Component.FONT_HEIGHT;
        else
            fLineHeight = fFont.getHeight();

        // When we create a ChoiceElement width doesn't have the selection
        //   indicator width subtracted.  setText does that.
        fX = x;
        fY = y;
        fWidth = width;

        setText(text, width, textWrap);
    }

    void setText(String text, int width, int textWrap)
    {
        fLineCount = 0;
        // Right indicator space is taken from every line. For example width 120 leaves 102 for
        // text.
        width -= SELECTION_RIGHT;
        // With wrapping off only one line is kept, fitted to the width by Component.format.
        if (textWrap == Choice.TEXT_WRAP_OFF)
        {
            fLines[0] = Component.format(Component.formatLine(text), width, fFont);
            fLineCount = 1;
            fHeight = fLineHeight;
        }
        else
        {
            String line;
            int offset = 0;
            // For IMPLICIT, lines after the first are INDENT narrower, matching the indent paint
            // uses. With 102 available they get 87.
            int lineWidth = width - INDENT;
            while ((line = fFont.getNextLine(text, offset, 
            		                   (fType == Choice.IMPLICIT && fLineCount != 0 ? lineWidth : width))) != null)
            {
                int index = line.indexOf('\n');
                
                // Capacity doubles when full: 4, 8, 16.
                if (fLineCount == fLines.length)
                    growLinesArray();
                
                // Only the part before the first newline is stored, but offset advances past the
                // whole line, newline included.
                fLines[fLineCount++] = (index == -1 ? line : line.substring(0, index));
                offset += line.length();
            }

            // If getNextLine returns null at once there are no lines and the height is 0, before
            // the image rule below.
            fHeight = fLineCount * fLineHeight;
        }

        // With an image the height is at least the height of the lines and at least one line or
        // the image height capped at IMAGE_HEIGHT. For example a single 12 line height, a 20 high
        // image and an IMAGE_HEIGHT of 16 give 16.
        if (fImage != null)
            fHeight = Math.max(fHeight, Math.min(IMAGE_HEIGHT, Math.max(fLineHeight, fImage.getHeight())));
    }

    void growLinesArray()
    {
        final String[] newLines = new String[fLines.length << 1];
        System.arraycopy(fLines, 0, newLines, 0, fLines.length);
        fLines = newLines;
    }

    /**
     * Draw the selection indicator.
     *
     * @return the x location for the image or text
     */
     int drawSelection(Graphics g, int x, int y, boolean state, boolean isActiveChoice, boolean hasFocus, int choiceType)
     {
        // IMPLICIT and POPUP draw no indicator and leave x unchanged.
        if (choiceType == Choice.IMPLICIT)
            return x; // no indicator

        if (choiceType == Choice.POPUP)
            return x; // no indicator

        // Centers the 10-pixel indicator in one line. A line height of 16 gives 3.
        int adjust = (fLineHeight - SELECTION_INDICATOR_HEIGHT) / 2;
        switch (choiceType)
        {
            case Choice.MULTIPLE:
                g.setColor(DisplayPeer.COLOR_BACKGROUND_RGB);
                g.fillRect(x, y + adjust, SELECTION_INDICATOR_WIDTH, SELECTION_INDICATOR_HEIGHT);

                g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
                g.drawRect(x, y + adjust, SELECTION_INDICATOR_WIDTH, SELECTION_INDICATOR_HEIGHT);

                // The check mark is three 1-pixel strokes stacked to make it 3 pixels thick.
                if (state || isActiveChoice)
                {
                    g.drawLine(x + 2, y + 4 + adjust, x + 4, y + 6 + adjust);
                    g.drawLine(x + 2, y + 5 + adjust, x + 4, y + 7 + adjust);
                    g.drawLine(x + 2, y + 6 + adjust, x + 4, y + 8 + adjust);

                    g.drawLine(x + 4, y + 6 + adjust, x + 8, y + 2 + adjust);
                    g.drawLine(x + 4, y + 7 + adjust, x + 8, y + 3 + adjust);
                    g.drawLine(x + 4, y + 8 + adjust, x + 8, y + 4 + adjust);
                }

                // The image or text starts 4 pixels after the indicator, at x + 14.
                return x + SELECTION_INDICATOR_WIDTH + 4;

            case Choice.EXCLUSIVE:
                g.setColor(DisplayPeer.COLOR_BACKGROUND_RGB);
                // inner fill
                g.fillRoundRect(x + 1, y + adjust + 1, SELECTION_INDICATOR_WIDTH - 2,
                      SELECTION_INDICATOR_HEIGHT - 2, SELECTION_INDICATOR_WIDTH, SELECTION_INDICATOR_HEIGHT);

                g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
                g.drawRoundRect(x, y + adjust, SELECTION_INDICATOR_WIDTH - 1, SELECTION_INDICATOR_HEIGHT - 1,
                        SELECTION_INDICATOR_WIDTH, SELECTION_INDICATOR_HEIGHT);

                // The dot depends only on isActiveChoice, and state is not consulted for
                // EXCLUSIVE.
                if (isActiveChoice)
                {
                    // inner fill - foreground color
                    int outerWidth = 5;
                    int outerHeight = 5;
                    g.fillRoundRect(x + 3, y + 3 + adjust, outerWidth - 1, outerHeight - 1,
                            outerWidth, outerHeight);
                }

                return x + SELECTION_INDICATOR_WIDTH + 4;

                // Any other type is drawn like MULTIPLE.
                default:
                    g.setColor(DisplayPeer.COLOR_BACKGROUND_RGB);
                    g.fillRect(x, y + adjust, SELECTION_INDICATOR_WIDTH, SELECTION_INDICATOR_HEIGHT);

                    g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
                    g.drawRect(x, y + adjust, SELECTION_INDICATOR_WIDTH, SELECTION_INDICATOR_HEIGHT);

                    if (state || isActiveChoice)
                    {
                        g.drawLine(x + 2, y + 4 + adjust, x + 4, y + 6 + adjust);
                        g.drawLine(x + 2, y + 5 + adjust, x + 4, y + 7 + adjust);
                        g.drawLine(x + 2, y + 6 + adjust, x + 4, y + 8 + adjust);

                        g.drawLine(x + 4, y + 6 + adjust, x + 8, y + 2 + adjust);
                        g.drawLine(x + 4, y + 7 + adjust, x + 8, y + 3 + adjust);
                        g.drawLine(x + 4, y + 8 + adjust, x + 8, y + 4 + adjust);
                    }

                    return x + SELECTION_INDICATOR_WIDTH + 4;

        }
    }

    /**
     * Draw the image (after the selection indicator)
     *
     * @return the x location for the text.
     */
    int drawImage(Graphics g, int x, int y)
    {
        if (fImage == null)
            return x;

        // save the clipping, it is restored after the image is drawn
        int oldX = g.getClipX();
        int oldY = g.getClipY();
        int oldWidth = g.getClipWidth();
        int oldHeight = g.getClipHeight();

        int imgHeight = Math.min(fImage.getHeight(), IMAGE_HEIGHT);

        // Centers on the element height. For example fHeight 20 and a 12 high image give 4.
        int adjust = (fHeight - imgHeight) / 2; // center images vertically

        // Larger images are cropped to IMAGE_WIDTH by IMAGE_HEIGHT, then the caller's clip is
        // restored.
        g.setClip(x, y + adjust, IMAGE_WIDTH, IMAGE_HEIGHT);
        g.drawImage(fImage, x, y + adjust, 0);

        g.setClip(oldX, oldY, oldWidth, oldHeight);

        // Advances by the drawn image width plus 4 pixels of spacing.
        return x + Math.min(fImage.getWidth(), IMAGE_WIDTH) + 4; // space after image
    }

    /**
     * Draw the element, used only with MIDP10 popups.
     *
     * @param g             the graphics context
     * @param highlighted   true to paint the element with the highlight colors
     */
    void paintPopup(Graphics g, boolean popupSelected, boolean highlighted, boolean popupForeign)
    {
        // Make the height >= the minimum number of pixels required for a popup
        fHeight = Math.max(fHeight, getMinPopupHeight());
        
        // fill the background
        if (highlighted)
            g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_BACKGROUND_RGB);
        else
            g.setColor(DisplayPeer.COLOR_BACKGROUND_RGB);
        // fHeight has just been raised to the popup minimum and stays raised after this call.
        g.fillRect(fX, fY, fWidth, fHeight);

        int x = fX;

        // Draw the popup indicator triangle
        x += 3;
        if (highlighted)
            g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_FOREGROUND_RGB);
        else
            g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
        int y = fY + (fHeight / 2) - 1;
        // Downward triangle 6 wide and 3 high, centred vertically. POPUP_INDICATOR_WIDTH then
        // reserves its space.
        g.fillTriangle(x, y, x + 6, y, x + 3, y + 3);
        x += POPUP_INDICATOR_WIDTH;

        // Draw the image
        final int textTop = fY + ((fHeight - fFont.getHeight()) / 2);
        x += 3; // space after 
        // The image starts 15 pixels after fX: a 3 margin, the 9 indicator and a 3 gap.
        x = drawImage(g, x, fY);

        // Draw the string
		 g.setFont(Component.gFont);

        // Popups show only the first line.
        g.drawStringWithTabExpansion(fLines[0], x, textTop, 0);
    }

    /**
     * Draw the element
     *
     * @param g          the graphics context
     * @param font       the font to draw the text with
     * @param choiceType the type of the choice group
     */
    void paint(Graphics g, Font font, boolean state, boolean hasFocus, boolean paintAsSelected, boolean isActiveChoice, int choiceType)
    {
        int selectionY = fY;

        int outerX = fX;

        // indent from table
        outerX += 4;

        // show state & selection
        int innerX = drawSelection(g, outerX, selectionY, 
        		          state, isActiveChoice, hasFocus, choiceType);

        if (paintAsSelected)
            g.setColor(DisplayPeer.COLOR_LIST_SOFT_HIGHLIGHTED_BACKGROUND_RGB);
        else if (hasFocus)
            g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_BACKGROUND_RGB);
        else
            g.setColor(DisplayPeer.COLOR_BACKGROUND_RGB);
        g.fillRect(innerX, selectionY, fWidth - (innerX - 8) - 1, fHeight);

        if (paintAsSelected)
            g.setColor(DisplayPeer.COLOR_LIST_SOFT_HIGHLIGHTED_FOREGROUND_RGB);
        else if (hasFocus)
            g.setColor(DisplayPeer.COLOR_HIGHLIGHTED_FOREGROUND_RGB);
        else
            g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);

        // Image and text are drawn after the background fill so they sit on top of it.
        innerX = drawImage(g, innerX, selectionY);
        g.setFont(font);
        int indentX = innerX + INDENT;
        int y = selectionY;
        for (int i = 0; i < fLineCount; i++)
        {
            // Lines after the first of an IMPLICIT element are indented by INDENT, matching the
            // narrower wrap width in setText.
            g.drawStringWithTabExpansion(fLines[i], (fType == Choice.IMPLICIT && i != 0) ? indentX : innerX, y, 0);
            y += fLineHeight;
        }
    }

    /**
     * Preferred width of the MIDP10 pull-down menu element
     * width = popup indicator + image + space + string + blank space
     */
    int getPrefPopupWidth()
    {
        // Indicator, then the image plus a 4 gap if present, then the text and 8 trailing pixels.
        // Text 50 wide with no image gives 9 + 50 + 8 = 67.
        if (fImage != null)
            return POPUP_INDICATOR_WIDTH + IMAGE_WIDTH + 4
                    + fFont.getStringWidth(fLines[0]) + 8;
        else
            return POPUP_INDICATOR_WIDTH + fFont.getStringWidth(fLines[0]) + 8;
    }
    
    /**
     * minimum width of the MIDP10 pull-down menu element = W...
     */
    int getMinPopupWidth()
    {
        // The width of "W..." stands for the narrowest truncated label.
        if (fImage != null)
            return POPUP_INDICATOR_WIDTH + IMAGE_WIDTH
                    + 4 + fFont.getStringWidth("W...") + 8;
        else
            return POPUP_INDICATOR_WIDTH + fFont.getStringWidth("W...") + 8;
    }

    /**
     * @return the minimum height needed of the MIDP10 pull-down menu element
     */
    int getMinPopupHeight()
    {
        // Image popups need IMAGE_HEIGHT + 6, text popups the font height + 3.
        if (fImage != null)
            return (IMAGE_HEIGHT + 6);
        else
            return fFont.getHeight() + 3;
    }

    /**
     * Whether or not the given coordinates are contained within this ChoiceElement.
     */
    boolean contains(int x, int y)
    {
        // Coordinates are relative to the element's top-left corner, not fX and fY. The right and
        // bottom edges are excluded.
        return x >= 0 && x < fWidth && y >= 0 && y < fHeight;
    }

}
