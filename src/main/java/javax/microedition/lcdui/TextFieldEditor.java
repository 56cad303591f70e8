/*
 * Runs native text dialogs for the text peer in the static fTextPeer, which must be set before
 * editText or phoneLookup is called. editText chooses a keyboard from the field's constraints and
 * a key code, then passes the highlight and caret to the native editor in a shared array.
 * phoneLookup asks a native lookup for a phone number or email address and, for phone fields,
 * keeps only its digits. Both calls restore the GSI position and state afterwards when GSI is
 * enabled.
 */
package javax.microedition.lcdui;

class TextFieldEditor {
	
	static TextPeer fTextPeer;
	
	private static native String popupEditor(int formPtr,
					String initialString,
					boolean autoShift,
					boolean numbersOnly,
					int maxLength,
					int keyboardButton,
					int highlightRegion[]);

	private static native String phoneLookupImpl(int formPtr, String initString, int maxLength, boolean formatNumber);
		

	private TextFieldEditor(){
	}
	
	static void editText(int keyBoardMode){
			
		// Slots 0 and 1 hold the highlight range, or 0 and 0 with no highlight, and slot 2 holds
		// the caret. The native editor rewrites them in place for changeTextAndHighlighting.
		int highlightRegion[] = new int[3];
	
		if(fTextPeer != null && fTextPeer.isEditable()){
	
			DisplayPeer dPeer = fTextPeer.fItemComponent.fItem.fScreen.fPeer.fDisplay.fPeer;
				
			int constraints = fTextPeer.fTextField.fText.getConstraints();
			boolean autoShift = (constraints & TextField.INITIAL_CAPS_SENTENCE) == TextField.INITIAL_CAPS_SENTENCE;
			int typedConstraints = constraints & TextField.TYPE_MASK;
			boolean numericKeyboard = false;			

			// Numeric, decimal and phone fields always get keyboard 1 and ignore keyBoardMode.
			// Otherwise key code -21 maps to 0, -22 to 1 and any other code to 255.
			if(typedConstraints == TextField.NUMERIC || typedConstraints == TextField.DECIMAL|| typedConstraints == TextField.PHONENUMBER)
				numericKeyboard = true;
			else if(keyBoardMode == -21)
				keyBoardMode = 0;
			else if(keyBoardMode == -22)
				keyBoardMode = 1;
			else
				keyBoardMode = 255;
			
			if(fTextPeer.isHighlighted()){
				fTextPeer.getHighlightRange(highlightRegion);
			}else{
				highlightRegion[0] = 0;
				highlightRegion[1] = 0;
			}
			
			highlightRegion[2] = fTextPeer.fCaretPosition;
			String result = popupEditor(
						dPeer.fOnScreenForm,
						fTextPeer.fRawText,
						autoShift,
						false,
						fTextPeer.fTextImpl.getMaxSize(),
						numericKeyboard ? 1:keyBoardMode,
						highlightRegion);
		
			// A null result leaves the text and highlight untouched.
			if(result != null){
				fTextPeer.changeTextAndHighlighting(result, highlightRegion);
			}
		
			// Re-applies the saved GSI position and state after the native dialog closes.
			if(ScrollBarComponent.gGsiEnabledState){
				DisplayPeer.setGSILocation(ScrollBarComponent.gGsiXPosition, ScrollBarComponent.gGsiYPosition);	
				DisplayPeer.enableGSI(ScrollBarComponent.gGsiEnabledState);
			}
		}
	
	}


	/**
	 * Called when the Address Lookup key is pressed in the phone keypad dialog.
	 * Returns a phone number by updating fText.
	 */
	static void phoneLookup() {
		if (fTextPeer == null || !fTextPeer.isEditable()) return;

		int constraints = fTextPeer.fTextField.fText.getConstraints();
		int typedConstraints = constraints & TextField.TYPE_MASK; 
		// Only phone-number and email fields offer a lookup.
		if (typedConstraints != TextField.PHONENUMBER && 
			typedConstraints != TextField.EMAILADDR) return; 
			
		String result = null;
		try {
			DisplayPeer dPeer = fTextPeer.fItemComponent.fItem.fScreen.fPeer.fDisplay.fPeer;
			
			result = phoneLookupImpl(dPeer.fOnScreenForm, fTextPeer.fRawText, fTextPeer.fTextImpl.getMaxSize(), (typedConstraints == TextField.PHONENUMBER));
			
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
		if (result != null) {

		// For example, "(555) 123-4567" becomes "5551234567".
		if (typedConstraints == TextField.PHONENUMBER) result = parsePhoneNumber(result);
		// Setting the peer's caret position variable will cause the cursor to update in the peer's
		// changeText method.
		fTextPeer.fSetCursorToEnd = true;
		// Clears the cursor flag when changeText reports false, so the flag does not carry over to
		// a later change.
		if (!fTextPeer.changeText(result, true)) fTextPeer.fSetCursorToEnd = false;
		}
		if(ScrollBarComponent.gGsiEnabledState){
			DisplayPeer.setGSILocation(ScrollBarComponent.gGsiXPosition, ScrollBarComponent.gGsiYPosition);	
			DisplayPeer.enableGSI(ScrollBarComponent.gGsiEnabledState);
		}
	
	}

	/**
	 * Remove all non-digits from the original string.
	 * Null safe.
	 */
	static String parsePhoneNumber(String originalString){
		// Null passes through unchanged, and an input with no digits gives an empty string.
		if(originalString == null) return originalString;
	
		char array[] = originalString.toCharArray();
		StringBuffer buf = new StringBuffer();
	
		for(int i=0 ; i<array.length ; i++){
			if(Character.isDigit(array[i]))
				buf.append(array[i]);
		}
	
		return buf.toString();
	}

	

}
