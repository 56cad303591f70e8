package javax.microedition.lcdui;

/**
 * A <code>TextField</code> is an editable text component that may be placed 
 * into a <code>Form</code>. 
 * A <code>TextField</code> object has 
 * <ul>
 * <li> a piece of text that is the contents of the 
 * <code>TextField</code>, and </li>
 * <li> a maximum size, in characters.</li>
 * </ul>
 * The current size cannot be greater than the maximum size.
 * The initial contents may be specified. The maximum size is specified at 
 * the time the <code>TextField</code> object is created.
 */
public class TextField extends Item {
    /**
     * 
     * A mask that can be used with the constraints to obtain the value of 
     * constraint only.
     */
    public static final int CONSTRAINT_MASK = 0x0000FFFF;


    /**
     * 
     * Editing constraint allowing editing of text using any character set.
     * This is the default.
     */
    public static final int ANY = 0x00000000;


    /**
     * 
     * Editing constraint for entering an email address.
     */
    public static final int EMAILADDR = 0x00000001;


    /**
     * 
     * Editing constraint for entering an integer number.
     */
    public static final int NUMERIC = 0x00000002;


    /**
     * 
     * Editing constraint for entering a phone number.
     */
    public static final int PHONENUMBER = 0x00000003;


    /**
     * 
     * Editing constraint for entering a URL.
     */
    public static final int URL = 0x00000004;


    /**
     * 
     * An Editing constraint indicating that the text entered is private data
     * that should be confidential, such as a password.
     */
    public static final int PASSWORD = 0x00010000;

    /**
     * The content of this TextField.
     */
    StringBuffer content;

    /**
     * The maximum number of characters for this TextField.
     */
    int max;

    /**
     * The current constraint for this TextField.
     */
    int constraints;

    /**
     * Create a new <code>TextField</code> with the given  
     * label, initial contents, maximum size in characters, and constraints.
     * @param label the <code>TextField</code> label.
     * @param text the <code>TextField</code> text.
     * @param maxSize the maximum size in characters of the <code>TextField</code>
     * @param constraints the constraints.
     * 
     * @throws IllegalArgumentException if <code>constraints</code> is invalid
     * 
     * @throws java.lang.IllegalArgumentException if maxSize is zero or less
     * @throws java.lang.IllegalArgumentException if the initial contents
     * string is longer than maxSize
     * or does not match the specified constraints
     */
    public TextField(String label, String text, int maxSize,
            int constraints) {
        super(label);
        // Each field gets its own native counterpart, whose handle is stored in the inherited id.
        needsUpdate = false;

        if (maxSize <= 0)
            throw new IllegalArgumentException();
        max = maxSize;

        // Only the low 16 bits (CONSTRAINT_MASK) are tested, so PASSWORD | NUMERIC, 0x00010002, is
        // accepted as NUMERIC.
        if (!isValid(constraints))
            throw new IllegalArgumentException();
        // Must be stored before the isCompatible check below, which reads it through
        // getConstraints().
        this.constraints = constraints;
        if (text != null && !isCompatible(text, 0, text.length()))
            throw new IllegalArgumentException();
        if (text != null && text.length() > maxSize)
            throw new IllegalArgumentException();

        // A null text skips both checks above and becomes empty content.
        String textString = text == null ? "" : text;
        content = new StringBuffer(textString);
        // All later native calls use this handle.
        id = NativeTextField.create(label, textString, maxSize, constraints);
    }


    /**
     * Delete characters from the <code>TextField</code>.
     * @param offset the beginning of the region to be deleted
     * @param length the number of characters to be deleted
     * 
     * @throws StringIndexOutOfBoundsException if offset and length do not 
     * specify a valid range within the contents of the <code>TextField</code>
     */
    public void delete(int offset, int length) {
        // Refresh first so the range matches the text currently on screen. Example: "12345" with
        // delete(1, 2) leaves "145"; delete(4, 2) throws.
        getContent();
        if (offset < 0 || length < 0 || length + offset > content.length()) {
            throw new StringIndexOutOfBoundsException();
        }
        content.delete(offset, offset + length);
        setContent();
    }


    /**
     * Gets the current input position.When called on a <code>TextField</code> 
     * already shown on the display, this 
     * method returns an up-to-date value for the caret position.
     * @return the current caret position
     */
    public int getCaretPosition() {
        // Read directly from the native field; no caret is kept locally.
        return NativeTextField.getCaretPosition(id);
    }


    /**
     * Copies the contents of the <code>TextField</code> into a character 
     * array starting at index zero. Array elements beyond the characters copied 
     * are left unchanged.
     * @param data the array to be filled in with characters from the 
     * <code>TextField</code>. 
     * @return Number of characters in the <code>TextField</code>.
     * 
     * @throws java.lang.NullPointerException if <code>data</code> is 
     * <code>null</code>
     * @throws java.lang.ArrayIndexOutOfBoundsException if the 
     * <code>TextField's</code> contents cannot fit into the array
     */
    public int getChars(char[] data) {
        if (data == null) {
            throw new NullPointerException();
        }
        // Refreshed only after the null check, so a null array never reaches the native field.
        getContent();
        // The array may be longer than the text; elements past the copied characters keep their
        // old values.
        if (data.length < content.length()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        content.getChars(0, content.length(), data, 0);
        return content.length();
    }


    /**
     * Gets the constraints of the <code>TextField</code>.
     * @return <code>int</code> representing the current constraints
     */
    public int getConstraints() {
        return constraints;
    }


    /**
     * Gets the maximum size (number of characters) that can be stored by the 
     * <code>TextField</code>.
     * 
     * @return the maximum size allocated for the <code>TextField</code>.
     */
    public int getMaxSize() {
        return max;
    }


    /**
     * Gets the contents of the <code>TextField</code> as a string value.
     * @return the contents of the <code>TextField</code>.
     */
    public String getString() {
        getContent();
        return content.toString();
    }


    /**
     * Inserts a subrange of an array of characters into the contents of the 
     * <code>TextField</code>.
     * @param data the source array of characters
     * @param offset the first character in the subrange to be inserted
     * @param length the number of characters to be inserted
     * @param position the insertion position in the <code>TextField</code>
     * 
     * @throws java.lang.NullPointerException if <code>data</code> is 
     * <code>null</code>
     * @throws java.lang.ArrayIndexOutOfBoundsException if  
     * offset and length do not specify a valid range within the data 
     * array.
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
        // Delegates, so clamping, size and constraint rules are applied in one place.
        String str = new String(data, offset, length);
        insert(str, position);
    }


    /**
     * Inserts a string into the contents of the <code>TextField</code>.
     * A position outside the current contents is clamped to the nearest end.
     * @param substr the <code>String</code> to be inserted
     * @param pos the insertion position in the <code>TextField</code>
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
        // Out-of-range positions are clamped: -1 becomes 0, and 50 on a 4-character text becomes
        // 4.
        if (pos > content.length()) {
            pos = content.length();
        } else if (pos < 0) {
            pos = 0;
        }
        // Compared with the refreshed length, so characters typed by the user count toward the
        // maximum.
        if (substr.length() + content.length() > getMaxSize()) {
            throw new IllegalArgumentException();
        }

        // Built on a copy; content changes only once the result has passed the constraint check.
        StringBuffer temp =
            new StringBuffer(content.toString()).insert(pos, substr);

        // The full result is checked because the sign rule depends on position: "+" inserted at 0
        // into "555" passes for PHONENUMBER, at 2 it fails.
        if (!isCompatible(temp.toString(), 0, temp.length())) {
            throw new IllegalArgumentException();
        }
        content = temp;

        // Here the whole text is pushed to the native field, replacing whatever it held.
        setContent();
    }


    /**
     * Sets the contents of the <code>TextField</code> from a character array. 
     * A <code>null</code> array clears the contents.
     * @param data the source of character data for the new contents
     * @param offset the first index to be used from data
     * @param length the number of characters used from data
     * 
     * @throws java.lang.ArrayIndexOutOfBoundsException if  
     * offset and length do not specify a valid range within the 
     * data array.
     * @throws java.lang.IllegalArgumentException if the length is 
     * greater than the maxSize of the <code>TextField</code> or
     * the resulting contents would not match the specified constraints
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
            // The limit applies to length alone, since the old content is replaced rather than
            // extended.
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
     * Sets the current constraints of the <code>TextField</code>.
     * If the contents of the <code>TextField</code> do not match the new 
     * constraints, the content is set to an empty string.
     * @param constraints an <code>int</code> representing the 
     * newly desired constraints
     * 
     * @throws IllegalArgumentException if <code>constraints</code> is invalid
     */
    public void setConstraints(int constraints) {
        if (!isValid(constraints))
            throw new IllegalArgumentException();
        // Stored before the check so the current text is tested against the new constraints.
        this.constraints = constraints;
        getContent();
        if (!isCompatible(content.toString(), 0, content.length())) {
            // Clears local and native text; empty text passes every constraint, so this cannot
            // throw.
            setString(null);
        }
        // The native field is told after the content is settled.
        NativeTextField.setConstraints(id, this.constraints, this);
    }


    /**
     * Sets the maximum size (number of characters) that can be 
     * contained in this <code>TextField</code>.  If the current content of the 
     * <code>TextField</code> is 
     * larger than maxSize, the content is truncated to fit.  The methods
     * <code>insert()</code>, <code>setChars()</code>, and <code>setString()
     * </code> will throw IllegalArgumentException if their resulting contents,
     * would be larger than the maximum size.
     * @param maxSize the desired maximum size allocated for the contents of 
     * the <code>TextField</code>.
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
            // shortened text is pushed before the native limit changes.
            content.setLength(maxSize);
            setContent();
        }
        NativeTextField.setMaxSize(id, max);
        return max;
    }


    /**
     * Sets the contents of the <code>TextField</code>.
     * A <code>null</code> value clears the contents.
     * @param text the new contents of the <code>TextField</code>.
     * 
     * @throws IllegalArgumentException if <code>text</code> is longer than 
     * getMaxSize, or does not conform to the current constraints
     */
    public void setString(String text) {
        // null is treated like "", so setString(null) empties the field.
        String textString = text == null ? "" : text;
        if (textString.length() > getMaxSize())
            throw new IllegalArgumentException();
        if (!isCompatible(textString, 0, textString.length()))
            throw new IllegalArgumentException();

        content = new StringBuffer(textString);
        setContent();
    }


    /**
     * Gets the number of characters in the current contents of this
     * <code>TextField</code>.
     * 
     * @return the number of characters in the contents
     */
    public int size() {
        // Refreshes first, so the count includes edits made on screen.
        getContent();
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
        NativeTextField.setLocation(id, x, y);
    }


    /**
     * Return the width of the text field
     *
     * @return the width of the text field
     */
    int getWidth() {
        return NativeTextField.getWidth(id);
    }


    /**
     * Return the height of the text field
     *
     * @return the height of the text field
     */
    int getHeight() {
        return NativeTextField.getHeight(id);
    }


    /**
     * Pushes the local contents to the native text field.
     */
    void setContent() {
        // Callers validate content before calling this; nothing is checked here.
        NativeTextField.setContent(id, content.toString());
    }


    void getContent() {
        String result = NativeTextField.getContent(id);

        // only change content string if the current value
        // can be retrieved correctly
        if (result != null) {
            // A null result keeps the last known content instead of clearing it.
            content = new StringBuffer(result);
        }
    }


    void dispose() {
        // The text typed on the widget is kept before the widget goes.
        getContent();
        super.dispose();
    }


    /**
     * Check if a subset of the given string is compatible
     * with the current constraints
     * set to this text field.
     * @param data the source of character data for the new contents
     * @param offset the first index to be used from data
     * @param length the number of characters used from data
     * 
     * @return true if the string content matches with the text field constraints.
     */
    private boolean isCompatible(String data, int offset, int length) {
        return this
               .isCompatible(data.toCharArray(), offset, length);
    }


    /**
     * Check if a subset of the given array of characters is compatible
     * with the current constraints
     * set to this text field.
     * @param data the source of character data for the new contents
     * @param offset the first index to be used from data
     * @param length the number of characters used from data
     * 
     * @return true if the array content matches with the text field constraints.
     */
    private boolean isCompatible(char[] data, int offset, int length) {
        // check if contents matches with constraints
        if ((getConstraints() & CONSTRAINT_MASK) == TextField.NUMERIC) {
            // Only indexes offset to offset+length-1 are checked; an empty range and a lone "-"
            // both pass. 0x30 to 0x39 are '0' to '9'.
            for (int i = offset; i < (length + offset); i++) {
                char ch = data[i];
                if (i == offset) {
                    if (ch != '-' && (ch < 0x30 || ch > 0x39))
                        return false;
                } else if (ch < 0x30 || ch > 0x39)
                    return false;
            }
        } else if ((getConstraints() & CONSTRAINT_MASK) == TextField.PHONENUMBER) {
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
     * @param constraint provided in the TextField constructor
     * @return true if constraints is valid
     */
    private boolean isValid(int constraint) {
        // PASSWORD on its own masks to 0 and is accepted as ANY; flag bits above the mask are not
        // validated.
        switch (constraint & CONSTRAINT_MASK) {
            case ANY:
            case EMAILADDR:
            case NUMERIC:
            case PHONENUMBER:
            case URL:
            case PASSWORD:
                return true;
            default:
                return false;
        }
    }


    boolean selectItem() {
        // The native highlight is set before the Item's own selection handling and receives the
        // current constraints.
        NativeTextField.highlight(id, this, true, constraints);
        return super.selectItem();
    }


    void unselectItem() {
        // Mirrors selectItem: native highlight off first, then the Item's own handling.
        NativeTextField.highlight(id, this, false,constraints);
        super.unselectItem();
    }


    boolean verify(String text) {
        // Package-private hook; text must not be null, since its length is read directly.
        return this.isCompatible(text, 0, text.length());
    }
}
