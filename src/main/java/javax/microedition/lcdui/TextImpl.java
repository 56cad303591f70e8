/*
 * Holds a text item's string, maximum size and input constraints, and keeps them in step with an
 * attached TextPeer. While fPeer is set, getString and size read the native control, and setString
 * updates both fContents and the peer; otherwise fContents alone is used. Every edit (delete,
 * insert, replace, setChars) builds the whole new string and passes it to setString, which checks
 * the length against fMaxSize and the text against the NUMERIC or DECIMAL format. setConstraints
 * checks the mode and the reserved bits, and empties text that fails the new constraints.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.MidpMsg;

/**
 * The constructor must call setConstraints before setString: fContents is still null then, so
 * setConstraints stores the bits and returns early, and setString checks the text against them.
 */
class TextImpl
{
	// Numeric states
	private static final int STATE_START        = 0x00;
	private static final int STATE_AFTER_MINUS  = 0x01;
	private static final int STATE_FRACTION     = 0x02;
	private static final int STATE_NUMBER       = 0x03;

	String	fContents;
	private int		fMaxSize;
	private int		fConstraints;
	TextPeer	fPeer;

	// All constraint bits that are not reserved
	private static final int ALL_CONTRAINTS = 0x3fffff;

	public TextImpl(String text, int maxSize, int constraints)
	{
		if (text == null)
			text = "";
		if (maxSize <= 0)
			throw new IllegalArgumentException(MidpMsg.getString("TextImpl.constructor.MaxSize"));
		fMaxSize = maxSize;
		setConstraints(constraints);
        setString(text);
	}

	/**
	 * The check allows an offset plus length up to size(); for "abc", delete(1, 2) leaves "a".
	 */
	public void delete(
		int offset,
		int length){
		if (offset + length > size()){
			throw new StringIndexOutOfBoundsException();
		}
		StringBuffer buf = new StringBuffer(getString());
		buf.delete(offset, offset + length);
		setString(buf.toString());
	}

	/**
	 * Without a peer there is no caret, so the result is 0.
	 */
	public int getCaretPosition()
	{
	    int pos = 0;
	    if(fPeer != null)
	        pos = fPeer.getCaretPosition();
	    return pos;
	}
	
	/**
	 * Copies the characters of this object into the character array provided.
	 *
	 * @param data   the character array to receive the characters of this object.
	 *
	 * @return    the number of characters of the string that are now in the
	 *            specified character array.
	 * @see       #setChars
	 */
    public int getChars( char[] data )
    {
		if ( data == null ) throw new NullPointerException();
        String s = getString();
		if ( data.length < s.length() ) throw new ArrayIndexOutOfBoundsException();
		s.getChars( 0, s.length(), data, 0 );
        return s.length();
    }

	public int getConstraints()
	{
		return fConstraints;
	}

	public int getMaxSize()
	{
		return fMaxSize;
	}

	public String getString()
	{
		if ( fPeer != null )
		{
			return fPeer.getText();
		}
		else
		{
			return fContents;
		}
	}

	/**
	 * String.valueOf raises StringIndexOutOfBoundsException for a bad offset or length; it is
	 * rethrown as ArrayIndexOutOfBoundsException.
	 */
	public void insert(char[] data, int offset, int length, int position){
		if (data == null)
			throw new NullPointerException(); 
		try {
			insert(String.valueOf(data, offset, length), position);
		}
		catch (StringIndexOutOfBoundsException e){
			throw new ArrayIndexOutOfBoundsException(e.getMessage());
		}
	}

	/**
	 * A position at or past the end appends, and a negative one inserts at the front; with "abc",
	 * insert("X", 9) gives "abcX" and insert("X", -2) gives "Xabc".
	 */
	public void insert(
    String	text,
	int	position)
	{
		if (text == null){
			throw new NullPointerException();
		}
		if (position >= size()){
			setString(getString() + text);
			return;
		}
		if (position < 0){
			position = 0;
		}
		StringBuffer buf = new StringBuffer( getString() );
		buf.insert(position, text);
		setString(buf.toString());
	}

	public void setChars(char[] data, int offset, int length)
	{
		if (data == null)
			setString(null);
		else {
			try {
			    setString(String.valueOf(data, offset, length));
			}
			catch (StringIndexOutOfBoundsException e){
				throw new ArrayIndexOutOfBoundsException(e.getMessage());
			}
		}
	}
    
    
    
	/**
	 * Only the six listed modes pass; any other value under CONSTRAINT_MASK throws before
	 * fConstraints changes.
	 */
	public void setConstraints(int constraints)
	{
		switch(constraints & TextField.CONSTRAINT_MASK)
		{
			default:
				throw new IllegalArgumentException();
		
			case TextField.NUMERIC:
			case TextField.DECIMAL:
			case TextField.ANY:
			case TextField.EMAILADDR:
			case TextField.URL:
			case TextField.PHONENUMBER:

                /* Check for reserved constraint bits */
		        if ( ( constraints & ~ALL_CONTRAINTS ) != 0)
			        throw new IllegalArgumentException();

                fConstraints = constraints;
			
				String text = getString();

				if (getString() == null)
					return;

				// If the current text fails the new constraints, it is replaced by "" rather than
				// throwing; for example, "abc" switched to NUMERIC is cleared.
				try {
					checkConstraints(text);
					if (fPeer != null)
						fPeer.setConstraints(fConstraints);
				}
				catch (IllegalArgumentException e) {
					// Current contents violate the new constraints
					setString("");				
					if (fPeer != null)
						fPeer.setConstraints(fConstraints);
				}
				break;
		}
	}

	public void setInitialInputMode(String characterSubset)
	{
	}

	/**
	 * The new limit is sent to the native control, which caps further typing.
	 */
	public int setMaxSize(int maxSize)
	{		
		if (maxSize <= 0) 
			throw new IllegalArgumentException();
		String current = getString();
		// Text longer than the new limit is cut to its first maxSize characters; "hello" with
		// maxSize 3 becomes "hel".
		if (maxSize < current.length()){
				setString(current.substring(0, maxSize));
				fMaxSize = maxSize;
				
		}		
		fMaxSize = maxSize;			
		if (fPeer != null)		
			fPeer.setMaxSize(maxSize);
		return maxSize;	
	}

	/**
	 * A null string becomes "" and skips both the length and the constraint checks. Other text
	 * longer than fMaxSize throws and leaves the contents unchanged.
	 */
	public void setString(String text)
	{
	    // Special case -- for MIDP compatibility
		if (text == null)
		    fContents = "";
		else if ( text.length() > fMaxSize ) {
	        throw new IllegalArgumentException(MidpMsg.getString("TextImpl.setString.Length"));
		}
		else
		{
			checkConstraints(text);
	        fContents = text;
		}	

		if (fPeer != null)
			fPeer.setText(fContents);
	}

	public int size()
	{
		if ( fPeer != null )
			return fPeer.size();
		else
			return fContents.length();
	}

    private void checkConstraints(String text)
    {
        // The empty string passes every mode, so a NUMERIC or DECIMAL field can be cleared.
        if ( text.length() == 0 )
            return;

        switch (fConstraints & TextField.CONSTRAINT_MASK)
        {
        case TextField.NUMERIC:
			checkNumeric(text);
			break;
		case TextField.DECIMAL:
			checkDecimal(text);
			break;
		default: 
		    break;
		}
	}
	/**
	 *	Check decimal string with  "(-)(digits)(.)(digits)" format
	 */
	private void checkDecimal(String text)
	{
		char c;
		// A small state machine: an optional leading '-', then digits, then at most one '.'
		// followed by digits only. Tracing "-1.5": '-' gives AFTER_MINUS, '1' gives NUMBER, '.'
		// gives FRACTION, '5' stays in FRACTION, and it is accepted.
		int current_state = STATE_START;
		boolean hasNumber = false, hasFraction = false;

		for (int t = 0; t < text.length(); t++){
			c = text.charAt(t);
			switch (current_state){
				// When the first character is not '-', control falls through so the digit and '.'
				// checks apply to it.
				case STATE_START:
					if (c == '-') {
						current_state = STATE_AFTER_MINUS;
						break;
					}
				case STATE_AFTER_MINUS:
				case STATE_NUMBER:
					if (c == '.')
						current_state = STATE_FRACTION;
					else if (Character.isDigit(c)) {
						current_state = STATE_NUMBER;
						hasNumber = true;
					}
					else
						throw new IllegalArgumentException();
					break;
				case STATE_FRACTION:
					if (!Character.isDigit(c))
						throw new IllegalArgumentException();
					else				
						hasFraction = true;
					break;
				default:
					break;
			}
		}
		// At least one digit is needed on either side of the point, so "1." and ".5" pass but "-",
		// "." and "-." throw.
		if (!(hasFraction || hasNumber))
			throw new IllegalArgumentException();
	}

	private void checkNumeric(String text)
	{
	    try
	    {
	        // parseInt keeps values within the int range, so "-42" passes but "2147483648", "-"
	        // and "1.0" are rejected.
	        Integer.parseInt(text);
	    }
	    catch ( NumberFormatException e)
	    {
	        throw new IllegalArgumentException();
	    }
	}

	/**
	 * Replace a range of characters with the specified String.
	 * startPosition is inclusive; endPosition is exclusive.
	 */
    void replace(int startPosition, int endPosition, String string)
    {
	    // The order is delete, insert, then check; for "hello", replace(1, 3, "EY") gives "hEYlo".
	    // A failing check throws before the contents change.
	    StringBuffer buf = new StringBuffer(getString());

        // delete range and insert new string
        buf.delete( startPosition, endPosition );
        buf.insert( startPosition, string );

        // Check constraints
        String text = buf.toString();
        checkConstraints(text);

        // Update contents
        setString(text);
    }
}
