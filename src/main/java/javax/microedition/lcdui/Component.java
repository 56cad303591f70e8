/*
 * Abstract base for UI components: it holds bounds in the fields, a font and font height shared by
 * all components, and default input and traversal handlers that return false, which subclasses
 * override only for events they handle. Preferred size falls back to the minimum size. Static
 * helpers trim newlines from text and shorten a string with an ellipsis to fit a pixel width.
 */
package javax.microedition.lcdui;

// UI component base
abstract class Component {
	// top left location
	int fX;
	int fY;
	
	// width, height
	int fWidth;
	int fHeight;
	
	// cached font object and font height
	static final Font gFont = Font.getDefaultFont();
	/**
	 * Computed once at class load from the shared default font.
	 */
	static final int FONT_HEIGHT = gFont.getHeight();
	abstract int getMinimumWidth();
	abstract int getMinimumHeight();
	abstract boolean hasFocus();
	abstract void paint(Graphics g);
	abstract void repaint();
	abstract void repaint(int x, int y, int w, int h);
	abstract void dispose();

	boolean getShowsFocus() {
		return true;
	}

	int getPreferredWidth() {
		return getMinimumWidth();
	}

	int getPreferredHeight() {
		return getMinimumHeight();
	}

	boolean pointerPressed(int x, int y) {
		return false;
	}
	boolean pointerReleased(int x, int y) {
		return false;
	}

	boolean pointerDragged(int x, int y) {
		return false;
	}

	boolean keyPressed(int keycode) {
		return false;
	}
	boolean keyReleased(int keycode) {
		return false;
	}
	boolean keyRepeated(int keycode) {
		return false;
	}
	boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout, int numSkips, int numWraps) {
		return false;
	}
	void traverseOut() { }
	
	/**
	 * Deletes newlines at each end while stepping over spaces, so spaces stay: "\n a\n " becomes "
	 * a ".
	 */
	static String stripNewlines(String text) {
		if(text == null) { 
			return text;
		}
		StringBuffer buf = new StringBuffer(text);
		int start = 0;
		while (start <= buf.length() - 1) {
			char ch = buf.charAt(start);
			if (ch == '\n') {
				buf.deleteCharAt(start);
			} else if (ch == ' ') {
				start++;
			} else {
				break;
			}
		}
		int end = buf.length() - 1;
		while (end >= 0) {
			char ch = buf.charAt(end);
			if (ch == '\n') {
				buf.deleteCharAt(end--);
			} else if (ch == ' ') {
				end--;
			} else {
				break;
			}
		}
		return buf.toString();
	}
	
	/**
	 * Strips leading and trailing newlines but never the last character, so a lone "\n" is turned
	 * into "" afterwards; "\n\nab\n" becomes "ab".
	 */
	static String formatLine(String line) { 
    	if (line == null) {
    		return line;
    	}
    	while (line.length() > 1 && line.startsWith("\n")) {
    		line = line.substring(1);
    	}
    	while (line.length() > 1 && line.endsWith("\n")) {
    		line = line.substring(0, line.length() - 1);
    	}
    	if (line.length() == 1 && line.equals("\n")) {
    		line = "";
    	}
    	return line;
    }

    // Remove all line breaks
    static String removeLineBreaks(String s) {
        return s.replace('\n', ' ');
    }

	static String format(String text, int space, Font f) {
		final String ellipsis = "...";
		final int ellipsisWidth = f.getStringWidth(ellipsis);

		int width = f.getStringWidth(text);
		int nlPos = text.indexOf('\n');

        // Most commmon case: no ellipsis
        if (width <= space && nlPos == -1) {
            return text;
        }

        // Only the first line is kept, and it always gets "..." even if it fits: "ab\ncd" gives
        // "ab...".
        if (nlPos != -1) {
            text = text.substring(0, nlPos);
            width = f.getStringWidth(text);
        }
		// If space drops below zero, the loop still keeps one character.
		space -= ellipsisWidth;

		while (width > space && text.length() > 1) {
			text = text.substring(0, text.length() - 1);
			width = f.getStringWidth(text);
		}

		return text + ellipsis;
	}
	
	void show() { }
	void hide() { }
}
