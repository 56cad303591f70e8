package javax.microedition.lcdui;

import com.ibm.ive.midp.win.DRAWITEMSTRUCT;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.RECT;

import java.util.Vector;

/**
 * ButtonChoiceGroupPeer 
 * 
 * Implements ChoiceGroup Form items using buttons.
 */
class ButtonChoiceGroupPeer extends ChoiceGroupPeer {
	
	/**
	 * One ButtonPeer per element. The position in this vector equals the element index and the
	 * button's window id.
	 */
	protected Vector fButtons;
	
	private final static int CHECKBOX_HEIGHT = 16;
		
	public ButtonChoiceGroupPeer(WinPeer parent, ChoiceGroup choiceGroup) {
		super(parent, choiceGroup);	
	}
	
	public ButtonChoiceGroupPeer(FormPeer parent, ChoiceGroup choiceGroup) {
		super(parent, choiceGroup);
	}
	
	/**
	 * Create and populate underlying win32 controls with data from ChoiceGroup object.
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#syncWithGroup()
	 */
	protected void syncWithGroup() {
		// Replaced before super.syncWithGroup(), because the per-element methods here index into
		// it.
		fButtons = new Vector(fChoice.size());
		super.syncWithGroup();
	}
	
	/**
	 * Return a button style suitable for this ChoiceGroup.
	 * @return a button style suitable for this ChoiceGroup.
	 */
	protected int getButtonStyle() {
		// Check boxes for MULTIPLE, radio buttons for every other type.
		int style = fChoice.fType == Choice.MULTIPLE ? 2 : 4; // BS_CHECKBOX : BS_RADIOBUTTON
		style |= 0x4000; // BS_NOTIFY
		return style;
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#delete(int)
	 */
	public void delete(int elementIndex) {
		ButtonPeer peer;
		
		// Ids are renumbered before the removal so each id keeps matching its position. Deleting 1
		// of 4 turns buttons 2 and 3 into ids 1 and 2.
		for (int i=elementIndex + 1; i < fButtons.size(); i++) {
			//adjust the numeric id of all buttons with indexes greater than elementIndex
			peer = (ButtonPeer)fButtons.elementAt(i);
			peer.setId(i-1);
		}
		
		peer = (ButtonPeer)fButtons.elementAt(elementIndex);
		peer.dispose();
		fButtons.removeElementAt(elementIndex);
		if (fForm != null) {
			fForm.layout();			
		}
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#insert(int, java.lang.String, javax.microedition.lcdui.Image)
	 */
	public void insert(int elementIndex, String elementName, Image image) {
		ButtonPeer peer = new ButtonPeer(this, 0x400B); // BS_NOTIFY | BS_OWNERDRAW
		peer.setId(elementIndex);
		// Reads the state from fChoice, so the element must already be at elementIndex in the
		// choice.
		peer.setSelected(fChoice.isSelected(elementIndex));
		
		peer.setText(elementName);
		
		int systemFont = OS.GetStockObject(OS.DEFAULT_GUI_FONT);
		OS.SendMessageW(peer.fHandle, OS.WM_SETFONT, systemFont, 0);
					
		//have to adjust the id of all elements which we inserted before.
		if (elementIndex != fChoice.size()) {
			// Buttons at or after the insertion point move up one id, matching their new
			// positions.
			for (int i=elementIndex; i < fButtons.size(); i++) {		
				ButtonPeer tempPeer = (ButtonPeer)fButtons.elementAt(i);
				tempPeer.setId(i+1);
			}
		}

		fButtons.insertElementAt(peer, elementIndex);
		
		if (fForm != null) {
			fForm.layout();			
		}
	}
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#deleteAll()
	 */
	public void deleteAll() {
		for (int i=0; i < fButtons.size(); i++) {		
			ButtonPeer peer = (ButtonPeer)fButtons.elementAt(i);
			peer.dispose();
		}
		
		fButtons.removeAllElements();
			
		if (fForm != null) {
			fForm.layout();			
		}
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#setSelectedIndex(int, boolean)
	 */
	public void setSelectedIndex(int elementIndex, boolean isSelected) {
		ButtonPeer peer = (ButtonPeer)fButtons.elementAt(elementIndex);
		
		if (fChoice.fType == Choice.EXCLUSIVE) {
			// In exclusive mode isSelected is ignored. Selecting the current element does nothing,
			// and selecting another clears the previous one.
			int previousSelection = fChoice.getSelectedIndex();
			
			if (previousSelection == elementIndex) {
				return;
			}
			
			fChoice.updateSelectionIndex(elementIndex);
			peer.setSelected(true);
			
			peer = (ButtonPeer)fButtons.elementAt(previousSelection);
			peer.setSelected(false);
		} else {
			fChoice.updateSelectionList(elementIndex, isSelected);
			peer.setSelected(isSelected);
		}
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#set(int, java.lang.String, javax.microedition.lcdui.Image)
	 */
	public void set(int elementIndex, String elementName, Image image) {
		ButtonPeer peer = (ButtonPeer)fButtons.elementAt(elementIndex);
		peer.setText(elementName);
		
		if (fForm != null) {
			fForm.layout();
		}
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#setBounds(int, int, int, int)
	 */
	void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);	
		
		// Buttons are stacked from the top of the group at full width, each at its preferred
		// height.
		int currentY = 0;
		
		for (int i = 0; i < fButtons.size(); i++) {
			int buttonHeight = getPreferredItemHeight(i, width);
			
			ButtonPeer peer = (ButtonPeer)fButtons.elementAt(i);
			peer.setBounds(0, currentY, width, buttonHeight);
			currentY += buttonHeight;
		}
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#getPreferredItemHeight(int, int)
	 */
	int getPreferredItemHeight(int index, int width) {		
		// The text gets the width minus the 16-pixel box, and a row is never shorter than the box.
		// At width 100, the text is measured at 84.
		int itemHeight = super.getPreferredItemHeight(index, width - CHECKBOX_HEIGHT);
		
		return itemHeight < CHECKBOX_HEIGHT ? CHECKBOX_HEIGHT : itemHeight;		
	}
	
	/**
	 * Set the selection status for an element of the ChoiceGroup when its corresponding button
	 * is selected.
	 * @param button the index of the button being clicked
	 */
	protected void handleButtonClicked(int button) {
		ButtonPeer peer = (ButtonPeer)fButtons.elementAt(button);	
		// Toggles the element. In exclusive mode, clicking the selected button leaves it selected.
		boolean selection = fChoice.isSelected(button);
		setSelectedIndex(button, !selection);
		fireStateChanged();
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#setFocusedItem(int)
	 */
	protected void setFocusedItem(int itemNum) {
		ButtonPeer peer = (ButtonPeer)fButtons.elementAt(itemNum);
		
		// Clicks are ignored while focus moves, so a focus change is not taken as a selection.
		ignoreClicks = true;
		peer.setFocus();
		ignoreClicks = false;
	}
	
	/**
	 * In this case since buttons are used for the actual checkboxes we need to add to the canvas
	 * window painting for these controls themselves as well.  We then call the super class's 
	 * drawItem() for the actual text.
	 * 
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#drawItem(com.ibm.ive.midp.win.DRAWITEMSTRUCT)
	 */
	protected void drawItem(DRAWITEMSTRUCT struct) {
		RECT rect = new RECT();
		// A 16x16 box at the left edge. The text is then drawn to its right.
		OS.SetRect(rect, struct.left, struct.top, struct.left + CHECKBOX_HEIGHT, 
				struct.top + CHECKBOX_HEIGHT);
		int uState = fChoice.fType == Choice.EXCLUSIVE ? 4 : 0; // DFCS_BUTTONRADIO
		
		// CtlID is the element index, because ids follow button positions.
		if (fChoice.isSelected(struct.CtlID)) {   
			uState |= 0x400; // DFCS_CHECKED
		}
		
		OS.DrawFrameControl(struct.hDC, rect, 4, uState); // DFC_BUTTON
		struct.left += CHECKBOX_HEIGHT;
		super.drawItem(struct);			
	}

	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#traverse(int, int, int, int[])
	 */
	public boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect) {
		if (fChoice.size() == 0) {
			return false;
		}
		
		int focusedIndex = -1;
		int focusedButton = OS.GetFocus();
		
		for (int i = 0; i < fButtons.size(); i++) {
			ButtonPeer peer = (ButtonPeer)fButtons.elementAt(i);
			if (peer.fHandle == focusedButton) {
				focusedIndex = i;
				break;
			}
		}
		
		// direction 2 moves forward through the buttons, any other direction moves backward
		if (focusedIndex == -1) {
			if (dir == 2) {
				focusedIndex = 0;
			} else {
				focusedIndex = fButtons.size() - 1;
			}
		} else if (dir == 2){
			focusedIndex++;
			if (focusedIndex == fButtons.size()) {
				focusedIndex = -1;
			}	
		} else {	
			focusedIndex--;
		}
		
		// Stepping past either end returns false, so traversal leaves this group.
		if (focusedIndex == -1) {
			return false;
		} else if (focusedIndex >= fChoice.size()) { 
			return false;
		}

		setFocusedItem(focusedIndex);
			
		ButtonPeer peer = (ButtonPeer)fButtons.elementAt(focusedIndex);
		RECT rect = peer.getWindowBounds();
		// visRect is filled as x, y, width, height of the focused button.
		visRect[0] = rect.left;
		visRect[1] = rect.top;
		visRect[2] = rect.right - rect.left;
		visRect[3] = rect.bottom - rect.top;
		
		return true;
	}

	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#dispose()
	 */
	public void dispose() {
		for (int i=0; i < fButtons.size(); i++) {
			ButtonPeer buttonPeer = (ButtonPeer)fButtons.elementAt(i);
			buttonPeer.dispose();
		}
		
		fButtons.removeAllElements();
		
		super.dispose();
	}
	
	/**
	 * @see javax.microedition.lcdui.ChoiceGroupPeer#getMinimumItemHeight()
	 */
	protected int getMinimumItemHeight() {
		int itemHeight = super.getMinimumItemHeight();
		
		return itemHeight < CHECKBOX_HEIGHT ? CHECKBOX_HEIGHT : itemHeight;
	}
}
