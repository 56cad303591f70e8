/*
 * Backs a ChoiceGroup on a form with a native drop-down combo box created as a child of the form's
 * content window. The constructor fills the box from the ChoiceImpl model, applies the model's
 * selection, and registers itself as both the model's peer and the listener for the box's native
 * events. Model edits arrive through the IChoicePeer methods and are posted with Device.asyncExec.
 * Reads of native state use Device.syncExec, which stores the result in a one-element array that
 * is returned after the call. selectionChanged copies the box's index back into the model, and
 * dispose undoes the registration and destroys the window.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.IEventListener;
import com.ibm.ive.midp.OS;

class PopupChoice extends WinItemPeer implements IChoicePeer, IEventListener {

	////////////////////////////////////////////////////////////////////////////
	// Instance Variables
	////////////////////////////////////////////////////////////////////////////

	FormPeer fFormPeer;	
	ChoiceImpl fChoice;
	ChoiceGroup fChoiceGroup;	// the item this peer belongs to
	
	int fPrefContentHeight = -1;
	
        static final int MAGIC_HEIGHT = 125;

	//////////////////////////////////////////////////////////////////////////////////
	
	PopupChoice(FormPeer formPeer, ChoiceGroup choiceGroup, ChoiceImpl choiceImpl) {
		super(choiceGroup);
		fFormPeer 	= formPeer;
		fChoice		= choiceImpl;
		fChoiceGroup 	= choiceGroup;
		
		// Create the combo box handle
		fHandle = createComboBox(fFormPeer.fContentComponent.fHandle, getFlags());
		
		// An empty model adds no strings and skips the initial selection; the selection call is
		// itself posted asynchronously after the strings are added.
		if (fChoice.size() > 0 ) {
			createElements();
			
			int selectedIndex = fChoice.getSelectedIndex();
			setSelectedIndex(selectedIndex, true);
		}

		fChoice.fPeer = this;

		Device.addEventListener(this, fHandle);
	}

        // Loads the choice strings into the combo box
	void createElements() {
		// Strings are appended in model order, so combo indexes match model indexes.
		for(int i=0; i<fChoice.size(); i++) {
                        String text = (String)fChoice.fStrings.elementAt(i);
			OS.SendMessageW(fHandle, OS.CB_ADDSTRING, 0, text);
		}
	}
	
	int getMinContentWidth() {
		return 120; 
	}
	
	int getPrefContentWidth() { 
		// Takes the widest item string, with a floor of 120, plus 10 padding. For example, item
		// widths 90 and 150 give 160; a single 60-wide item gives 130.
		int textMax = getMinContentWidth();

                for ( int i = 0 ; i < fChoice.size() ; ++i )
                        textMax = Math.max( textMax, fChoice.getFont( i ).stringWidth( fChoice.getString( i ) ) );

                return textMax + 10;
	}
	
	int getMinContentHeight() {
		final int[] retValue = new int[1];
		// The height is read from the native window inside syncExec, so the caller blocks until it
		// is available.
		Device.syncExec(new Runnable() { public void run() {
			retValue[0] = OS.GetWindowHeight(fHandle);
		}});
		return retValue[0];
	}
	
	void dispose() {
		// A zero handle marks the peer as already disposed, so a second call does nothing.
		if (fHandle != 0) {
			fChoice.fPeer = null;
			
			Device.removeEventListener(this, fHandle);
			
			// Kill the widget
			OS.DestroyWindow(fHandle);
			fHandle = 0;
		}
	}
	
	// From: IChoicePeer
	public void	insert(final int elementNum, final String stringPart, final Image imagePart) {
		// After inserting, the combo's current selection is reset to the model's fSelectedIndex,
		// read at the moment the runnable executes.
		Device.asyncExec(new Runnable() { public void run() {
			OS.SendMessageW(
				fHandle, 
				OS.CB_INSERTSTRING, 
				elementNum, 
				stringPart);
				
			OS.SendMessageW(
				fHandle, 
				OS.CB_SETCURSEL, 
				fChoice.fSelectedIndex, 
				0);
		}});
	}
	
	public void	delete(final int elementNum) {
		Device.asyncExec(new Runnable() { public void run() {
			OS.SendMessageW(fHandle, OS.CB_DELETESTRING, elementNum, 0);
		}});
	}
	
	public void	deleteAll() {
		Device.asyncExec(new Runnable() { public void run() {
			OS.SendMessageW(fHandle, OS.CB_RESETCONTENT, 0, 0);
		}});
	}
	
	public void	set(int elementNum, String stringPart, Image imagePart) {
		// Replacement is a posted delete followed by a posted insert at the same index; the image
		// part is ignored by insert.
		delete(elementNum);
		insert(elementNum, stringPart, imagePart);
	}
	
	/**
	 * Per-element fonts are not applied to the native box.
	 */
	public void	setFont(int elementNum, Font font) {
	}	
	
	int getSelectedIndex() {
		final int[] retValue = new int[1];
		Device.syncExec(new Runnable() { public void run() {
			retValue[0] = OS.SendMessageW(fHandle, OS.CB_GETCURSEL, 0, 0);
		}});
		return retValue[0];
	}

	public void setSelectedIndex(final int elementNum, final boolean selected) {
		Device.asyncExec(new Runnable() { public void run() {
			OS.SendMessageW(fHandle, OS.CB_SETCURSEL, elementNum, 0);
		}});
	}
	
	int getFlags() {
		// Window styles of the drop-down list combo box
		return 0x54000000 | 0x100000 | 0x200000 | 0x2200440 | 3;
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Event processing
	////////////////////////////////////////////////////////////////////////////
	
	public boolean dispatchEvent(Event e) {
		// For event types 256 and 257, a clone is forwarded to the display peer and consumed only
		// while the drop-down list is closed. While the list is open, false is returned so the
		// combo box keeps the event.
		if ((e.fType == 256) || (e.fType == 257)) {
			Event newEvent = e.clone();
			boolean isCLosed = (0 == OS.SendMessageW(fHandle, OS.CB_GETDROPPEDSTATE, 0, 0));
			if (isCLosed) {
				fFormPeer.fDisplay.fPeer.dispatchEvent(newEvent);
				return true;
			}
		}
		return false;
	}
	
	public boolean dispatchPointerEvent(Event e) {
		// A pointer event with fArg1 0 and fArg2 -1 is not handled here.
		if (e.fArg1 == 0 && e.fArg2 == -1) {
			return false;
		}

		// The Pointer event comes in relative to the FormPeer.  We need to
		// convert it to be relative to this item.
		e.fX = fItemComponent.getOriginX(this) + e.fX;
		e.fY = fItemComponent.getOriginY(this) + e.fY;
		return fFormPeer.fDisplay.fPeer.dispatchPointerEvent(e);
	}	

	boolean keyPressed(int keyCode) {
		// The select key (-5) opens a closed drop-down list; an already open list, or any other
		// key, goes to the superclass.
		if (keyCode == -5) {
			if (0 == OS.SendMessageW(fHandle, OS.CB_GETDROPPEDSTATE, 0, 0)) {
				OS.SendMessageW(fHandle, OS.CB_SHOWDROPDOWN, 1, 0);
				return true;
			}
		}
		return super.keyPressed(keyCode);
	}
	
	public boolean getAllowMenuEvents() {
		return false;
	}
	
	void updatePosition() {

		// The item origin is read when the runnable runs, so it reflects the layout at that time
		// rather than when the call was made.
		Device.asyncExec(new Runnable() { public void run() {
			// Use the width that is valid but use a fixed height
			int X = fItemComponent.getOriginX(PopupChoice.this);
			int Y = fItemComponent.getOriginY(PopupChoice.this);
			OS.SetWindowPos(
				fHandle, 
				0,
				X,
				Y,
				fWidth,
				PopupChoice.this.getHeight(),
				52);		
		}});
	}
	
	int getHeight() {
		// Fixed height of the combo box including its drop-down list
		return MAGIC_HEIGHT;
	}
	
	boolean traverse(int traversalDirection, int value, int refHeight, int[] traverseBounds, int axisHorizontal, int axisVertical) {
		// While focused, UP and DOWN stay inside the item only if the list is dropped, so the
		// arrows move within the list. Otherwise false lets focus leave. Any other case takes
		// native focus, repaints the box and keeps traversal here.
		if (hasFocus()) {
			switch (traversalDirection) {
			case Canvas.UP:
			case Canvas.DOWN:
				if (1 == OS.SendMessageW(fHandle, OS.CB_GETDROPPEDSTATE, 0, 0)) {
					return true;
				}
				return false;
			default:
				break;
			}
		}
		
		OS.SetFocus(fHandle);
		
		OS.InvalidateRect(fHandle, true);
		return true;
	}
	
	void traverseOut() {
		// Focus goes back to the form content window only if the combo box currently holds it.
		if (OS.GetFocus() == fHandle) {	
			OS.SetFocus(fFormPeer.fContentComponent.fHandle);
		}
	}
	
	public void selectionChanged() {
		// Update the selection held by the choice model
		int selectedIndex = getSelectedIndex();
		// The index is read through syncExec, so the model matches the native box when this
		// returns.
		fChoice.fSelectedIndex = selectedIndex;
	}

	void handleResize() {
		// The message is sent only when the preferred width exceeds the width the layout assigned.
		if (getPrefContentWidth() > fWidth) {
			OS.SendMessageW(fHandle, 350, getPrefContentWidth() + 10, 0);
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// Peer routines
	////////////////////////////////////////////////////////////////////////////

	native int createComboBox( int parent, int flags );
}
