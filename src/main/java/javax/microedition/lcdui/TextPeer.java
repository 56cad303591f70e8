package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.IEventListener;
import com.ibm.ive.midp.OS;

/**
 * Native edit control for a TextField or TextBox. While attached, it is where its TextImpl reads
 * the text.
 */
class TextPeer extends WinItemPeer implements IEventListener
{
    static final int TEXTFIELD_TYPE = 0;
    static final int TEXTBOX_TYPE = 1;

    /* 
     * The TextImpl holds the contents of the TextField/TextBox; its fContents
     * is updated from the native control when this peer is disposed.
     */
    TextImpl fTextImpl;
    
    TextField fTextField;
    
    // Parent Displayable
    DisplayablePeer fDisplayablePeer;    
    
    boolean fIsTextBox;

    // Is this Text digits only?
    boolean fIsNumeric;
    
	// Numeric states
	private static final int STATE_START        = 0x00;
	private static final int STATE_AFTER_MINUS  = 0x01;
	private static final int STATE_FRACTION     = 0x02;
	private static final int STATE_NUMBER       = 0x03;

    TextPeer(TextField textField, TextImpl textImpl, int type)
    {
        super(textField);
        fIsTextBox = type == TEXTBOX_TYPE;

		// Save the TextImpl instance
        fTextImpl = textImpl;
        
        // Save the instance of the TextField
        fTextField = textField;
        
        // Cache whether the numeric flag is currently set
        fIsNumeric = isNumericFlagSet();
        
        // Cache a copy of the Displayable peer
        fDisplayablePeer = textField.fScreen.fPeer;
        
        createHandle();
        
        // fTextImpl.fPeer is still unset here, so getString returns the stored fContents and not
        // the empty new control.
        setText(fTextImpl.getString());
        setConstraints(fTextImpl.getConstraints());
        
        // Attached only after the control holds the text. From here on, TextImpl reads go to the
        // control.
        textImpl.fPeer = this;
        
        // Registered after the handle exists, because events are keyed by the handle.
        Device.addEventListener( this, fHandle );
    }
    
    void createHandle()
    {
        if (fIsTextBox)
        {
            fHandle = createText( fDisplayablePeer.getWindowHandle(), getFlags() );
        }
        else
        {
            // A TextField's control is a child of the form's content component; this cast only
            // succeeds when the parent peer is a FormPeer.
            fHandle = createText( ( ( FormPeer )fDisplayablePeer ).fContentComponent.fHandle, getFlags() );
        }
        // Caps typing in the native control at the TextImpl's maximum size.
        OS.SendMessageW( fHandle, OS.EM_LIMITTEXT, fTextImpl.getMaxSize(), 0 );
    }
    
    boolean isNumericFlagSet()
    {
        if((fTextImpl.getConstraints() & TextField.NUMERIC) != 0)
            return true;
        else
            return false;
    }

    int getFlags()
    {
        int flags = OS.WS_CHILD | OS.WS_VISIBLE | OS.WS_BORDER | OS.WS_TABSTOP;
        
        if ((fTextImpl.getConstraints() & TextField.NUMERIC) != 0)
            flags |= OS.ES_NUMBER;

        if (fIsTextBox)
        {
            // 0x140: ES_AUTOVSCROLL | ES_NOHIDESEL
            flags |= OS.ES_MULTILINE | OS.WS_VSCROLL | 0x140; 
        }
        else
        {
            flags |= OS.ES_AUTOHSCROLL;
        }

        return flags;
    }
    
    void dispose()
    {
        Device.syncExec(new Runnable()
        {
            public void run()
            {
                // The zero-handle check makes a second dispose do nothing.
                if (fHandle != 0)
                {
                    // The text is copied back before detaching, so the TextImpl keeps the contents
                    // after the control is destroyed.
                    fTextImpl.fContents = getText();
                    fTextImpl.fPeer = null;
                    OS.DestroyWindow(fHandle);
                    Device.removeEventListener(TextPeer.this, fHandle);
                    fHandle = 0;
                }
            }
        });
    }
    
    /**
     * Get the minimum height for the TextField handle
     * @return int : the minimum height
     */
    int getMinContentHeight()
    {
        return 20;
    }
    
    /**
     * Get the minimum width for the TextField handle
     * @return int : the minimum width
     */
    int getMinContentWidth()
    {
        return 120;
    }
    
    /**
     * Get the preferred height for the TextField
     * @return int : the preferred height for this TextField
     */
    int getPrefContentHeight()
    {
        // Also records the width as a side effect.
        fWidth = fItemComponent.getMaxContentWidth();
        
        int maxHeight = fItemComponent.getMaxContentHeight();
        
		if ( this.fIsTextBox ) {
			return maxHeight;
		}
		else {
	        int minHeightForField = this.getMinContentHeight();
			return minHeightForField;
		}
    }
    
    /**
     * Get the preferred width for the TextField
     * @return int : the preferred width for this TextField
     */
    int getPrefContentWidth()
    {
        if (fIsTextBox)
            return fItemComponent.getMaxContentWidth(); // maximum width for a TextBox
        else
            return (fItemComponent.getMaxContentWidth() * 3) / 4;  // 75% of maximum width for a TextField
    }
    
    /**
     * Get the caret position, counting each "\r\n" before it as one character
     */
    public int getCaretPosition()
    {
        final String[] textRet = new String[1];
        final int start[] = new int[1];
        final int end[] = new int[1];
	    Device.syncExec(new Runnable()
	    {
	        public void run()
	        {
                textRet[0] = OS.GetWindowText(fHandle);
                OS.SendMessageW(fHandle, OS.EM_GETSEL, start, end);
	        }
	    });
	    String text = textRet[0];
	    int pos = start[0];
	    // The control counts each "\r\n" as two characters. Example: in "a\r\nb" with the caret
	    // after 'b', the control reports 4 and this returns 3.
	    int offset = text.indexOf("\r\n");
        while (offset != -1 && offset < start[0]) {
            pos--;
            offset = text.indexOf("\r\n", offset + 1);
        }
        return pos;
    }

    /*
     * Set the constraints on the text control
     */
    void setConstraints(final int constraints)
    {
	    Device.syncExec(new Runnable()
	    {
	        public void run()
	        {
                // ES_NUMBER is fixed when the control is created, so a change to the NUMERIC bit
                // means destroying and rebuilding the control. dispose() saves the text into
                // fContents, which setText then restores.
                if (isNumericFlagSet() != fIsNumeric)
                {
                    dispose();                  // Destroy the existing text handle
                    createHandle();             // Create a new one
                    setText(fTextImpl.getString());      // Set the text into the text control
                    fTextImpl.fPeer = TextPeer.this;     // Attach the new control, as the constructor does
                    Device.addEventListener(TextPeer.this, fHandle);
                    show();                     // Show it (since the flags are asymmetric)                              
                    sizeChanged(fWidth, fHeight);
                    if (hasFocus())
                        OS.SetFocus(fHandle);
                    // Flipped after rebuilding so the cached flag matches the new control.
                    fIsNumeric = !fIsNumeric;
                }
                                
        		boolean isReadOnly = (constraints & TextField.UNEDITABLE) != 0; 
        		int flag = isReadOnly ? 1 : 0;
		        // 207: EM_SETREADONLY
		        OS.SendMessageW( fHandle, 207, flag, 0 );

        		if ((constraints & TextField.PASSWORD) != 0)
                    OS.SendMessageW(fHandle, OS.EM_SETPASSWORDCHAR, '*', 0);

				// Only the mask bits choose the input mode; any unlisted mode leaves the control's
				// input mode unchanged.
				if(OS.IsSP)
				{
					int mode;

					switch(constraints & TextField.CONSTRAINT_MASK)
					{
						case TextField.ANY:
						case TextField.URL:
						case TextField.EMAILADDR:
							mode = 0;
							break;

						case TextField.DECIMAL:
						case TextField.PHONENUMBER:
						case TextField.NUMERIC:
							mode = 2;
							break;

						default:
							mode = -1;							
					}

					if( mode != -1 )
						OS.Edit_SetInputMode( fHandle, mode );
				}
	        }
	    });
    }

    /*
     * Set the maximum size on the text control
     */
    void setMaxSize(final int maxSize)
    {
	    Device.syncExec(new Runnable()
	    {
	        public void run()
	        {
                OS.SendMessageW( fHandle, OS.EM_LIMITTEXT, maxSize, 0 );
	        }
	    });
    }
    
    /**
     * Set the text in the TextField handle (does not change fContents)
     * @param text : String - the text to set
     */
    public void setText(String text)
    {
        // The control holds the real text; in password mode EM_SETPASSWORDCHAR masks it.
        // The native control needs "\r\n" line breaks, so put a '\r' before each lone '\n'
        for (int offset = text.indexOf( '\n' ); offset != -1; offset = text.indexOf( '\n', offset ))
		{
			int leadChar;
			
			if (offset != 0) // Lead character is not \n?
			{
				leadChar = text.charAt( offset - 1 );
				if (leadChar != '\r')
				{
					text = text.substring(0, offset)+'\r'+text.substring(offset);
					offset+=2;
				}
				else // Lead character is \r?
				{
					offset++;
				}
			}
			else // If string starts with \n
			{
				text = '\r'+text;
				offset = 2;
			}
		}        		
        
        super.setText(text);
        // Puts the caret at the end of the text just set.
        final int caretPos = text.length();
        
        Device.syncExec(new Runnable()
        {
            public void run()
            {
                OS.SendMessageW(fHandle, OS.EM_SETSEL, caretPos, caretPos);
            }
        });
    }
    
    /**
     * Traverse the peer
     */
    boolean traverse(int type, int keyCode, int stateMask, int[] tmpRect, int clientWidth, int clientHeight)
    {
        // While focused, returning true keeps the key inside the control and false lets traversal
        // leave. UP and DOWN stay in a TextBox and leave a TextField. LEFT at the start leaves
        // only a TextField. RIGHT at the end leaves both.
        if (hasFocus()) 
        {
            switch (type) 
            {
                case Canvas.UP:
                    if( !fIsTextBox )
                        return false;
                    else
                        return true;
                case Canvas.LEFT:
                    int curCaretPos = getCaretPosition();
                    
                    if( curCaretPos <= 0 )
                        return fIsTextBox;
                    else
                        return true;
                case Canvas.RIGHT:
                    if(getCaretPosition() >= getText().length())
                        return false;
                    else
                        return true;
                case Canvas.DOWN:
                    if( !fIsTextBox )
                        return false;
                    else
                        return true;
            }
        }
    
        // Not focused yet: this traversal gives the control focus and repaints it.
        OS.SetFocus(fHandle);
        OS.InvalidateRect(fHandle, true);
        return true;
    }
    
    void traverseOut()
    {
        // Focus moves only if this control holds it, and it goes to the parent window that the
        // control was created in.
        boolean focus = OS.GetFocus() == fHandle;
        
        if (focus)
        {
            if (fIsTextBox)
            {
                OS.SetFocus(fDisplayablePeer.getWindowHandle());
            }
            else
            {
                OS.SetFocus(((FormPeer)fDisplayablePeer).fContentComponent.fHandle);
            }
        }
    }
    
    static native int createText(int parentHandle, int flags);

    /**
     *	Check decimal string with  "(-)(digits)(.)(digits)" format
     */
    boolean checkDecimal( int keyCode )
    {
        // Quick check for digits (fast path)
		if( keyCode >= '0' && keyCode <= '9' )
		    return true;

		// Fill in a local buffer with the text
		int current_state = STATE_START;
		String text = getText() + String.valueOf((char)keyCode);

		for( int t = 0; t < text.length(); t++ ) 
		{
			char c = text.charAt( t );
			switch( current_state )
			{
				case STATE_START:
					if( c == '-' )
					{
						current_state = STATE_AFTER_MINUS;
						break;
					}
				case STATE_AFTER_MINUS:
				case STATE_NUMBER:
					if( c == '.' )
					{
						current_state = STATE_FRACTION;
					}
					else if( Character.isDigit( c ) )
					{
						current_state = STATE_NUMBER;
					}
					else
						return false;
					break;
				case STATE_FRACTION:
					if( !Character.isDigit( c ) )
						return false;
					break;
				default:
					break;
			}
		}
		
		// A lone '-', '.' or "-." is accepted, being the start of a decimal still being typed.
		return true;
    }

    /**
     * Check that a character is numeric
     */
    boolean checkNumeric( int keyCode )
    {
	    // Also allow sign
	    if( keyCode == 45)
	        return true;
	        
	    if( keyCode >= 48 && keyCode <= 57)
	        return true;
	    else
	        return false;
    }
    
    /**
     * Check the constraints for this character
     */
    boolean checkConstraints( int keyCode )
    {
        // Can we edit this?
        if((fTextImpl.getConstraints() & TextField.UNEDITABLE) > 0)
            return false;
            
        // An unknown mode accepts nothing.
        switch(fTextImpl.getConstraints() & TextField.CONSTRAINT_MASK)
        {
            case TextField.ANY:
            case TextField.URL:
            case TextField.PHONENUMBER:
            case TextField.EMAILADDR:
                return true;
            case TextField.DECIMAL:
                return checkDecimal( keyCode );
            case TextField.NUMERIC:
                return checkNumeric( keyCode );
            default:
                return false;
        }
    }

    /**
     * Returns true for a character the constraints reject and false otherwise. Key-down and key-up
     * also go to the display peer.
     */
    public boolean dispatchEvent( Event event )
    {
	    // Check for a character
	    if( event.fType == OS.WM_CHAR ) 
	    {
	        // Convert to unicode key (because of internationalization)
		    int unicode = DisplayPeer.convertKey(event.fKeyCode);
			
			switch( unicode )
			{
				// These codes only notify a TextField's state change and are never checked against
				// the constraints.
				case -12:
				case -11:
    				if( !fIsTextBox )
	        		    fItem.notifyStateChanged();
                    return false;
                    
                case -4:
                case -3:
				    return false;
				    
				   
				default: 
    	            boolean accept = checkConstraints( unicode );
    	            // Only accepted characters in a TextField send a state-change notice.
    	            if( accept && !fIsTextBox )
		                fTextField.notifyStateChanged();
                    return !accept;
	        }
		}
		else if ( event.fType == OS.WM_KEYDOWN || event.fType == OS.WM_KEYUP )
		{
		    fDisplayablePeer.fDisplay.fPeer.dispatchEvent( event );
		}
		return false;
	}

    /**
     * Send a pointer event to the Display handler
     */
    public boolean dispatchPointerEvent( Event event )
    {
        // Get the event offset into the Hefesto canvas
        event.fX += fItemComponent.getOriginX(this);
        event.fY += fItemComponent.getOriginY(this);
        
        return fDisplayablePeer.fDisplay.fPeer.dispatchPointerEvent( event );
    }
    
    public boolean getAllowMenuEvents()
    {
        return false;
    }
    
    /**
     * These codes are kept from the superclass and return false; all others go through it.
     */
    boolean keyPressed(int keyCode)
    {        switch (keyCode)
        {
            case -12:
	        case -11:
	        case -4:
    	    case -3:
	        {
                return false;
            } 
	    }
        return super.keyPressed(keyCode);
    }
    
    /*
     * Get the number of characters in this TextField
     */
    public int size()
    {
        return getText().length();
    }


    /**
     * The size of the TextField changed - refresh this TextField
     */
    void sizeChanged( int width, int height )
    {
        super.sizeChanged( width, height );
        // The text is set again later on the UI thread, after this resize has been handled.
        Device.asyncExec( new Runnable()
        {
            public void run()
            {
                setText( getText() );
            }
        } );
    }
}
