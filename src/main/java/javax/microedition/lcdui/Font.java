package javax.microedition.lcdui;

/**
 * A Font is used to specify attributes for TextField, Item, and the ability to
 * layout Strings.
 */
public final class Font {
	/**
	 * The system font face.
	 */
	public final static int FACE_SYSTEM = 0;
	
	/**
	 * The monospace font face.
	 */
	public final static int FACE_MONOSPACE = 32;
	
	/**
	 * The proportional font face.
	 */
	public final static int FACE_PROPORTIONAL = 64;
	
	/**
	 * The plain font style.
	 */
	public final static int STYLE_PLAIN = 0;
	
	/**
	 * The bold font style.
	 */
	public final static int STYLE_BOLD = 1;
	
	/**
	 * The italic font style.
	 */
	public final static int STYLE_ITALIC = 2;
	
	/**
	 * The underlined font style.
	 */
	public final static int STYLE_UNDERLINED = 4;
	
	/**
	 * The small font size.
	 */
	public final static int SIZE_SMALL = 8;
	
	/**
	 * The medium font size.
	 */
	public final static int SIZE_MEDIUM = 0;
	
	/**
	 * The large font size.
	 */
	public final static int SIZE_LARGE = 16;

	/** The default font used when nothing else is described. */
	static final Font FONT_DEFAULT = getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	/** The face of this font .*/
	private int face;

	/** The style of this font.*/
	private int style;

	/** The size of this font.*/
	private int size;

	/**
	 * Private constructor used internally to create a new font using the
	 * <code>getFont</code> static factory method.
	 */
	private Font(int face, int style, int size) {

		// Fields are set before validation. An invalid argument still throws, so no invalid Font
		// is returned.
		this.face = face;
		this.style = style;
		this.size = size;
		
		// Faces are 0, 32 and 64.
		if (face != Font.FACE_MONOSPACE && face != Font.FACE_PROPORTIONAL && face != Font.FACE_SYSTEM) {
			throw new IllegalArgumentException("illegal font face");
		}

		if (style != Font.STYLE_PLAIN) {
			if ((style & Font.STYLE_BOLD) == 0 && (style & Font.STYLE_ITALIC) == 0 && (style & Font.STYLE_UNDERLINED) == 0) {
				throw new IllegalArgumentException("illegal font style");
			}
		}

		// Rejects any bit of value 8 or above, and negative styles. Together with the check above,
		// styles 0–7 are accepted; e.g. 3 is bold and italic, 8 throws.
		if (style >> 3 != 0)
			throw new IllegalArgumentException("illegal font style");

		// Sizes are 0, 8 and 16.
		if (size != Font.SIZE_LARGE && size != Font.SIZE_MEDIUM && size != Font.SIZE_SMALL) {
			throw new IllegalArgumentException("illegal font size");
		}
	}

	/**
	 * Get the advance width of character ch when rendered in this Font.
	 * @param character The character to process
	 * @return The advance width of this char.
	 */
	public int charWidth(char character) {
		return NativeFont.getCharWidth(this, character);
	}

	/**
	 * The advance width of all of the characters in the given array when
	 * rendered in this Font.
	 * @param characters The characters to be contained in the string width.
	 * @param offset The index of the first character to be included.
	 * @param length The number of characters to be included.
	 * @return The total advance width for showing the given characters.
	 */
	public int charsWidth(char[] characters, int offset, int length) {
		if (characters == null) {
			throw new NullPointerException();
		}

		// offset may equal the array length when length is 0. E.g. length 5, offset 5 and count 0
		// is accepted.
		if (offset < 0 || offset > characters.length || length < 0 || length > characters.length - offset) {
			throw new ArrayIndexOutOfBoundsException();
		}

		// The characters are measured as one String through stringWidth.
		String s = new String(characters, offset, length);
		return stringWidth(s);
	}

	/**
	 * Get the baselinePosition of text rendered in this Font. The
	 * baseline is the y coordinate used to place the Font onto a line.
	 *
	 * @return The y coordinate of the baseline for this font.
	 */
	public int getBaselinePosition() {
		return NativeFont.getBaselinePosition(this);
	}

    /**
     * Return the default Font. The default Font has
     * Font.FACE_SYSTEM, Font.STYLE_PLAIN, and Font.SIZE_MEDIUM
     * @return The default font
     */
    public static Font getDefaultFont() {
        // A single shared instance. getFont builds a new object on each call, and this class
        // defines no equals, so fonts with equal attributes are distinct objects.
        return FONT_DEFAULT;
    }

	/**
	 * Returns the face of this font.
	 * @return The face of this font.
	 */
	public int getFace() {
		return face;
	}

	/**
	 * Get a font object with the given attributes.
	 * @param face The face of the font.
	 * @param style The style for the font
	 * @param size The size of the font.
	 * @return The Font created.
	 * @throws IllegalArgumentException if the face, style or size is not
	 *             valid.
	 */
	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	/**
	 * Get the height of this font.
	 * @return The height of this font..
	 */
	public int getHeight() {
		return NativeFont.getHeight(this);
	}

	/**
	 * Returns the size of this font.
	 * @return The size of this font.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Returns the style of this font.
	 * @return The style of this font.
	 */
	public int getStyle() {
		return style;
	}

	/**
	 * Returns whether the font is bold.
	 * @return true if the font is bold, false otherwise.
	 */
	public boolean isBold() {
		if ((style & STYLE_BOLD) != 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Returns whether this font is italic.
	 * @return true if the font is italic, false otherwise.
	 */
	public boolean isItalic() {
		if ((style & STYLE_ITALIC) != 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Returns whether this font is plain.
	 * @return true if the font is plain, false otherwise.
	 */
	public boolean isPlain() {
		// Since the constructor limits style to 0–7, this holds only for STYLE_PLAIN.
		if ((style & (STYLE_ITALIC | STYLE_BOLD | STYLE_UNDERLINED)) == 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Returns whether this font is underlined.
	 * @return true if the font is underlined, false otherwise.
	 */
	public boolean isUnderlined() {
		if ((style & STYLE_UNDERLINED) != 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * The advance width of the specified String when rendered in this Font.
	 * @param aString The String to be measured.
	 * @return the advance width of the String in this Font.
	 * @throws NullPointerException if aString is null.
	 */
	public int stringWidth(String aString) {
		if (aString == null) {
			throw new NullPointerException();
		}
		return NativeFont.getStringWidth(this, aString);
	}

	/**
	 * The advance width of the specified substring of the provided String
	 * when rendered in this Font.
	 * @param aString The basic String passed in to get info on.
	 * @param offset The index of the first character to be included.
	 * @param len The number of characters to be included.
	 * @return The advance width of the substring given the provided dimensions.
	 * @throws NullPointerException if aString is null.
	 * @throws StringIndexOutOfBoundsException if offset or len is less than
	 *             zero or offset+len is greater than the length of aString.
	 */
	public int substringWidth(String aString, int offset, int len) {
		
		if (aString == null) {
			throw new NullPointerException();
		}

		int arrayLength = aString.length();

		// offset may equal the string length; with len 0 the empty substring is measured.
		if (offset < 0 || offset > arrayLength) {
			throw new StringIndexOutOfBoundsException();
		}

		if (len < 0 || offset + len > arrayLength) {
			throw new StringIndexOutOfBoundsException();
		}
		aString = aString.substring(offset, offset + len);

		return stringWidth(aString);
	}
}
