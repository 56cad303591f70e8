package javax.microedition.lcdui;

/**
 * A Screen
 * that contains an editable text field.
 */
public class TextBox extends Screen {

    /**
     * 
     * The content of this TextBox.
     */
    StringBuffer content;


    /**
     * 
     * The maximum number of characters for this TextBox.
     */
    int max;


    /**
     * 
     * The current constraint for this TextBox.
     */
    int constraints;


    /**
     * 
     * The underlying native TextBox.
     */
    int textBoxId = -1;


    /**
     * Create a new <code>TextBox</code> with the given
     * title, initial contents, maximum size in characters, and constraints.
     * @param title the Screen title
     * @param text the initial contents of the text editing area, null may 
     * be used to indicate that no initial content is desired
     * @param maxSize the maximum capacity in characters
     * @param initialConstraints see the <code>TextField</code> 
     * constraints
     * 
     * @throws java.lang.IllegalArgumentException if maxSize is zero or 
     * less, if the <code>constraints</code> parameter is invalid, or if the 
     * initial contents string is longer than maxSize or does not match the 
     * specified constraints
     */
    public TextBox(String title, String text, int maxSize,
            int initialConstraints) {
        super(title);

        if (maxSize <= 0)
            throw new IllegalArgumentException();
        max = maxSize;

        // Only the low 16 bits select the constraint type; higher bits are flags. For example
        // 0x00010002 masks to 2, which is NUMERIC, and is accepted.
        if (!isValid(initialConstraints))
            throw new IllegalArgumentException();
        // Must be stored before the isCompatible check below, which reads the current constraints
        // through getConstraints().
        constraints = initialConstraints;
        if (text != null && !isCompatible(text, 0, text.length()))
            throw new IllegalArgumentException();
        if (text != null && text.length() > maxSize)
            throw new IllegalArgumentException();

        // A null text skips both checks and becomes empty content, which every constraint accepts.
        String textString = text == null ? "" : text;
        content = new StringBuffer(textString);
        // The inherited id identifies the screen and textBoxId the native editor inside it.
        // Content, caret, constraint and limit calls use textBoxId; location, width and height use
        // id.
        textBoxId =
            NativeTextBox.create(id, textString, maxSize, initialConstraints,
                    this);
    }


    /**
     * Delete characters from the <code>TextBox</code>.
     * @param offset the beginning of the region to be deleted
     * @param length the number of characters to be deleted
     * 
     * @throws StringIndexOutOfBoundsException if offset and length do not 
     * specify a valid range within the contents of the <code>TextBox</code>
     */
    public void delete(int offset, int length) {
        // Refresh first so the range is checked against what the user may have typed since the
        // last sync. Example: "12345" with delete(1, 2) leaves "145".
        getContent();
        if (offset < 0 || length < 0 || length + offset > content.length()) {
            throw new StringIndexOutOfBoundsException();
        }
        content.delete(offset, offset + length);
        setContent();
    }


    /**
     * Gets the current input position.
     * When called on a <code>TextBox</code> already shown on the display, this 
     * method returns an up-to-date value for the caret position.
     * @return the current caret position
     */
    public int getCaretPosition() {
        // Read straight from the native box; the caret is never cached locally.
        return NativeTextBox.getCaretPosition(textBoxId);
    }


    /**
     * Copies the contents of the <code>TextBox</code> into a character 
     * array starting at index zero. Array elements beyond the characters copied 
     * are left unchanged.
     * @param data the array to be filled in with characters from the 
     * <code>TextBox</code>. 
     * @return Number of characters in the <code>TextBox</code>.
     * 
     * @throws java.lang.NullPointerException if <code>data</code> is 
     * <code>null</code>
     * @throws java.lang.ArrayIndexOutOfBoundsException if the 
     * <code>TextBox's</code> contents cannot fit into the array
     */
    public int getChars(char[] data) {
        if (data == null) {
            throw new NullPointerException();
        }
        // Refreshed only after the null check, so a null array fails without touching the native
        // box.
        getContent();
        // The array may be longer than the text; for "abc" in a 5-element array, elements 3 and 4
        // keep their old values and 3 is returned.
        if (data.length < content.length()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        content.getChars(0, content.length(), data, 0);
        return content.length();
    }


    /**
     * Gets the constraints of the <code>TextBox</code>.
     * @return <code>int</code> representing the current constraints
     */
    public int getConstraints() {
        return constraints;
    }


    /**
     * Gets the maximum size (number of characters) that can be stored by the 
     * <code>TextBox</code>.
     * 
     * @return the maximum size allocated for the <code>TextBox</code>.
     * @see #setMaxSize(int)
     */
    public int getMaxSize() {
        return max;
    }


    /**
     * Gets the contents of the <code>TextBox</code> as a string value.
     * @return the contents of the <code>TextBox</code>.
     */
    public String getString() {
        getContent();
        return content.toString();
    }


    /**
     * Inserts a subrange of an array of characters into the contents of the 
     * <code>TextBox</code>.
     * @param data the source array of characters
     * @param offset the first character in the subrange to be inserted
     * @param length the number of characters to be inserted
     * @param position the insertion position in the <code>TextBox</code>
     * 
     * @throws java.lang.NullPointerException if <code>data</code> is 
     * <code>null</code>
     * @throws java.lang.ArrayIndexOutOfBoundsException if  
     * <code>offset</code> and <code>length</code> do not specify a 
     * valid range within the <code>data</code> array
     * @throws java.lang.IllegalArgumentException if the resulting contents 
     * would be too large for the underlying implementation or the resulting 
     * contents would not match the specified constraints
     */
    public void insert(char[] data, int offset, int length, int position) {
        if (data == null) {
            throw new NullPointerException();
        }
        if (length < 0 || length > data.length || offset < 0 ||
                offset > data.length || offset+length > data.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // Delegates, so the clamping, size and constraint rules are enforced in one place.
        String str = new String(data, offset, length);
        this.insert(str, position);
    }


    /**
     * Inserts a string into the contents of the <code>TextBox</code>.
     * A position outside the current contents is clamped to the nearest end.
     * @param substr the <code>String</code> to be inserted
     * @param pos the insertion position in the <code>TextBox</code>
     * 
     * @throws java.lang.NullPointerException if <code>substr</code> is 
     * <code>null</code>
     * @throws java.lang.IllegalArgumentException if the resulting contents 
     * would be larger than the maximum size
     * or the resulting contents would not match the specified constraints
     */
    public void insert(String substr, int pos) {
        if (substr == null) {
            throw new NullPointerException();
        }
        getContent();
        // Out-of-range positions are clamped, never rejected: -5 becomes 0, and 99 on a
        // 3-character text becomes 3.
        if (pos > content.length()) {
            pos = content.length();
        } else if (pos < 0) {
            pos = 0;
        }
        // Checked against the refreshed length, so text the user typed counts toward the maximum.
        if (substr.length() + content.length() > getMaxSize()) {
            throw new IllegalArgumentException();
        }

        // Built on a copy so that a failed constraint check leaves content untouched.
        StringBuffer temp =
            new StringBuffer(content.toString()).insert(pos, substr);

        // The whole result is checked, not just substr, because NUMERIC and PHONENUMBER allow a
        // sign only at index 0. Inserting "-" at 0 into "12" gives "-12" and passes; at 1 it gives
        // "1-2" and fails.
        if (!isCompatible(temp.toString(), 0, temp.length())) {
            throw new IllegalArgumentException();
        }
        content = temp;

        // Only the inserted text is sent, at the clamped position, rather than the whole content
        // as setContent() would send.
        NativeTextBox.insert(textBoxId, pos, substr);
    }


    /**
     * Sets the contents of the <code>TextBox</code> from a character array. 
     * A <code>null</code> array clears the contents.
     * @param data the source of character data for the new contents
     * @param offset the first index to be used from <code>data</code>
     * @param length the number of characters used from <code>data</code>
     * 
     * @throws java.lang.ArrayIndexOutOfBoundsException if  
     * <code>offset</code> and <code>length</code> do not specify a 
     * valid range within the <code>data</code> array
     * @throws java.lang.IllegalArgumentException if the <code>length</code>
     * is greater than the <code>maxSize</code> or the resulting contents 
     * would not match the specified constraints
     */
    public void setChars(char[] data, int offset, int length) {
        // A null array clears the content with no range, size or constraint check.
        if (data == null) {
            content = new StringBuffer("");
        } else {
            if (offset < 0 || offset > data.length ||
                    length < 0 || length > data.length ||
                    length+offset > data.length) {
                throw new ArrayIndexOutOfBoundsException();
            }
            if (length > getMaxSize()) {
                throw new IllegalArgumentException();
            }
            if (!isCompatible(data, offset, length)) {
                throw new IllegalArgumentException();
            }
            content = new StringBuffer(new String(data, offset, length));
        }
        this.setContent();
    }


    /**
     * Sets the current constraints of the <code>TextBox</code>.
     * If the contents of the <code>TextBox</code> do not match the new 
     * constraints, the content is set to an empty string.
     * @param constraints an <code>int</code> representing the 
     * newly desired constraints
     * 
     * @throws IllegalArgumentException if <code>constraints</code> is invalid
     */
    public void setConstraints(int constraints) {
        if (!isValid(constraints))
            throw new IllegalArgumentException();
        // Stored before the check so isCompatible tests the current text against the new
        // constraints.
        this.constraints = constraints;
        getContent();
        if (!isCompatible(content.toString(), 0, content.length())) {
            // Clears both the local and native text; empty text passes every constraint, so this
            // cannot throw.
            setString(null);
        }
        // The native box learns the new constraints only after the content has been settled.
        NativeTextBox.setConstraints(textBoxId, constraints, this);
    }


    /**
     * Sets the maximum size (number of characters) that can be 
     * contained in this TextBox.  If the current content of the TextBox is 
     * larger than maxSize, the content is truncated to fit.  The methods
     * <code>insert()</code>, <code>setChars()</code>, and <code>setString()
     * </code> will throw IllegalArgumentException if their resulting contents,
     * would be larger than the maximum size.
     * @param maxSize the desired maximum size allocated for the contents of 
     * the <code>TextBox</code>.
     * @return the maximum size allocated for the contents
     * 
     * @throws IllegalArgumentException if <code>maxSize</code> is zero or less
     * @see #getMaxSize()
     */
    public int setMaxSize(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException();
        }
        max = maxSize;
        getContent();

        if (content.length() > maxSize) {
            // Keeps the first maxSize characters: "abcdef" with setMaxSize(4) becomes "abcd". The
            // shortened text is pushed before the native limit is lowered.
            content.setLength(maxSize);
            setContent();
        }
        NativeTextBox.setMaxSize(textBoxId, maxSize);
        return max;
    }


    /**
     * Sets the contents of the <code>TextBox</code>.
     * A <code>null</code> value clears the contents.
     * @param text the new contents of the <code>TextBox</code>.
     * 
     * @throws IllegalArgumentException if <code>text</code> is longer than 
     * getMaxSize, or does not conform to the current constraints
     */
    public void setString(String text) {
        // null is treated exactly like "", so setString(null) clears the box.
        String textString = text == null ? "" : text;
        if (textString.length() > getMaxSize())
            throw new IllegalArgumentException();
        if (!isCompatible(textString, 0, textString.length()))
            throw new IllegalArgumentException();

        content = new StringBuffer(textString);
        setContent();
    }


    /**
     * Gets the number of characters in the locally held contents of this
     * <code>TextBox</code>.
     * 
     * @return the number of characters in the contents
     */
    public int size() {
        // Unlike getString(), this does not refresh from the native box first.
        return content.length();
    }


    /**
     * Notify Item at the new location
     *
     * @param x the x coordinate of the new location 
     * @param y the y coordinate of the new location 
     *
     */
    void setLocation(int x, int y) {
        NativeTextBox.setLocation(id, x, y);
    }


    /**
     * Return the width of the text box
     *
     * @return the width of the text box
     */
    int getWidth() {
        return NativeTextBox.getWidth(id);
    }


    /**
     * Return the height of the text box
     *
     * @return the height of the text box
     */
    int getHeight() {
        return NativeTextBox.getHeight(id);
    }


    /**
     * Refreshes the local contents from the native text box.
     */
    void getContent() {
        String result = NativeTextBox.getContent(textBoxId);

        // only change content string if the current value
        // can be retrieved correctly
        if (result != null) {
            content = new StringBuffer(result);
        }
    }


    /**
     * Overwrites the native text with the local buffer; callers validate the buffer before calling
     * this.
     */
    void setContent() {
        NativeTextBox.setContent(textBoxId, content.toString());
    }


    /**
     * Show the screen (register it to be drawn in the main loop).
     */
    void registerToShow() {
        super.registerToShow();
        // The native editor is shown after the screen registers, with the current constraints.
        NativeTextBox.show(id, textBoxId, constraints);
    }


    void dismiss() {
        super.dismiss();
        NativeTextBoxImpl.hide(id, textBoxId);
    }


    /**
     * Check if a string is compatible with the current constraints
     * set to this text box.
     * @param strBuffer string to verify
     * @param offset the first index to be used from <code>strBuffer</code>
     * @param length the number of characters used from <code>strBuffer</code>
     * 
     * @return true if the string content matches with the text box 
     * constraints.
     */
    private boolean isCompatible(String strBuffer, int offset, int length) {
        return this
                .isCompatible(strBuffer.toCharArray(), offset, length);
    }


    /**
     * Check if a subset of the given array of characters is compatible
     * with the current constraints
     * set to this text box.
     * @param data the source of character data for the new contents
     * @param offset the first index to be used from <code>data</code>
     * @param length the number of characters used from <code>data</code>
     * 
     * @return true if the array content matches with the text box constraints.
     */
    private boolean isCompatible(char[] data, int offset, int length) {
        // check if contents matches with constraints
        if ((getConstraints() & 0x0000FFFF) == TextField.NUMERIC) {
            // Checks indexes offset to offset+length-1 only; an empty range and a lone "-" both
            // pass. 0x30 to 0x39 are the characters '0' to '9'.
            for (int i = offset; i < (length + offset); i++) {
                char ch = data[i];
                if (i == offset) {
                    if (ch != '-' && (ch < 0x30 || ch > 0x39))
                        return false;
                } else if (ch < 0x30 || ch > 0x39)
                    return false;
            }
        } else if ((getConstraints() & 0x0000FFFF) == TextField.PHONENUMBER) {
            for (int i = offset; i < (length + offset); i++) {
                char ch = data[i];
                if (i == offset) {
                    // Same rule as NUMERIC, but the optional leading sign is '+'.
                    if (ch != '+' && (ch < 0x30 || ch > 0x39))
                        return false;
                } else if (ch < 0x30 || ch > 0x39)
                    return false;
            }
        }
        // no check defined for any other constraint type.
        return true;
    }


    /**
     * Check if provided constraints are valid.
     * 
     * @param constraint provided in the TextBox constructor
     * 
     * @return true if constraints is valid
     */
    private boolean isValid(int constraint) {
        // PASSWORD on its own masks to 0 and is accepted as ANY; the flag bits above the mask are
        // ignored here.
        switch (constraint & 0x0000FFFF) {
            case TextField.ANY:
            case TextField.EMAILADDR:
            case TextField.NUMERIC:
            case TextField.PHONENUMBER:
            case TextField.URL:
            case TextField.PASSWORD:
                return true;
            default:
                return false;
        }
    }


    /**
     * Verify if the string is compatible with the text box constraints.
     * 
     * @return true if it is compatible with the text box constraints,
     * false otherwise.
     */
    boolean verify(String text) {
        // Package-private hook for checking text against the current constraints; text must not be
        // null, since its length is read directly.
        return isCompatible(text, 0, text.length());
    }
}
