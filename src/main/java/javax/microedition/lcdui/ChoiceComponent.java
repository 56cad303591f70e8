package javax.microedition.lcdui;

import com.ibm.oti.lcdui.CButton;
import com.ibm.oti.lcdui.CLabel;
import com.ibm.oti.lcdui.Highlightable;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;
import com.ibm.oti.lcdui.ScrollComposite;
import com.ibm.oti.lcdui.ViewKeyListener;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/**
 * Holds one child control per element, stacked top to bottom with vgap between them. An index into
 * choices is the element number, and highlighted is the index of the highlighted element.
 */
class ChoiceComponent extends Composite implements ViewKeyListener, Listener {
	private Displayable displayable;
	private ScrollComposite scrollParent;
	private Control last;

	private int type;

	private Vector choices = new Vector();
	private int highlighted = 0;
	private Item source;
	
	int hgap = 5;
	int vgap = 2;

	public ChoiceComponent(Composite parent, int type, Item source) {
		super(parent, SWT.NONE);

		// The composite has zero size until the first layout in setChoice or setChoices sizes it.
		setBounds(0, 0, 0, 0);
		setBackground(NativeLcdUIImpl.bgColor);
		setForeground(NativeLcdUIImpl.fgColor);
		this.type = type;
		this.source = source;
	}

	public void removeChoice(int position) {
		Control itemToRemove = (Control) choices.elementAt(position);
		
		//If we are removing the highlighted item that is not the last item, we simply move down one.
		if(position == highlighted)
		{
			
			// When the highlighted element 0 is removed and more follow, element 1 is highlighted
			// and the index is reset to 0, because element 1 becomes element 0 after removal.
			// Otherwise the highlight moves up one, or down one from position 0.
			if(position == 0 && position < size()-1)
			{
				highlightItem(position+1);
				highlighted = 0;
			} //we need special logic to handle the situation when position is 0 but smaller than the list size
			else if(position != 0)
			{
				//If we are removing the highlighted item that is the last item, we simply move up one.
				//This also works if we have just 1 item on the list
				highlightItem(position-1);
			}
			else if(position < size()-1)
			{
				//If we are removing the highlighted item that is 0 and the list size
				//is greater than 0, we simply move down one.
				highlightItem(position+1);
			}
		}
		else if(highlighted > position)
		{
			// Elements after the removed one shift down by one, so the index follows the same
			// element.
			highlighted--;
		}
		
		itemToRemove.dispose();
		choices.removeElementAt(position);

		// Find starting Y coordinate to refresh...
		int currY = 0; // starting y
		// The layout resumes just below the preceding element, or at the top when the first
		// element was removed.
		if (position != 0) {
			Rectangle tempRect = ((Control) choices.elementAt(position - 1)).getBounds();
			currY = tempRect.y + tempRect.height + vgap;
		}
		int max = choices.size();		
		for (int index = position; index < max ; index++) {
			Highlightable current = (Highlightable) choices.elementAt(index);			
			// Update the position
			Rectangle tempRect = current.getBounds();
			current.setLocation(0, currY);
			currY += tempRect.height + vgap; // update the starting Y
		}
	}

	public void insertChoice(int position, String element, org.eclipse.swt.graphics.Image image) {
		// The null placeholder makes setChoice create a new control in that slot.
		choices.insertElementAt(null, position);
		setChoice(position, element, image);
        // Inserting at or before the highlight shifts the highlighted element up by one, so
        // highlighting highlighted+1 keeps the same element highlighted. Appending at the end is
        // skipped.
        if(position <= highlighted && position != choices.size()-1)
        {
            highlightItem(highlighted + 1);
        }
	}

	public void setChoice(int position, String element, org.eclipse.swt.graphics.Image image) {
		Highlightable choice = (Highlightable) choices.elementAt(position);
		if (choice == null) {
			choice = (Highlightable) createControl(element, image);
		} else {
			updateControl(choice, element, image);
		}
		choices.setElementAt(choice, position);

		// Re organize the components
		int currY = 0; // starting y
		for (int index = 0; index < choices.size(); index++) {
			choice = (Highlightable) choices.elementAt(index);
			Rectangle tempRect;
			// Update the position
			if (index == position) {
				// Compute the size of the changed element
				Point size = choice.computeInnerBounds(NativeFormImpl.WIDTH, -1);
				choice.setBounds(0, currY, size.x, size.y);
				tempRect = new Rectangle(0, currY, size.x, size.y);
			} else {
				tempRect = choice.getBounds();
			}
			// Fix location of the elements after this position
			if (index > position) {
				choice.setLocation(0, currY);

			}
			currY += tempRect.height + vgap; // update the starting Y
		}

		Rectangle tempRect = getBounds();
		// The composite is resized only when its width or total height changes. The scroll
		// parent's inner area gets the same size so its scroll bars match.
		if (tempRect.width != NativeFormImpl.WIDTH || tempRect.height != currY) {
			if (scrollParent != null) {
				scrollParent.inner.setBounds(tempRect.x, tempRect.y, NativeFormImpl.WIDTH, currY);
				scrollParent.computeBars();
			}
			setBounds(tempRect.x, tempRect.y, NativeFormImpl.WIDTH, currY);
		}
		// If there is only one choice and this is an implicit choice we need to
		// highlight it.
		if (type == Choice.IMPLICIT && position == 0 && choices.size() == 1) {
			highlightItem(choice);
		}
		
	}

	public void setChoices(String[] elements, Image[] images) {
		choices.ensureCapacity(elements.length);
		int currY = 0;
		int max = elements.length;
		for (int i = 0;i< max;i++) {
			Image image;
			// images may be null or shorter than elements; elements without an image get none.
			if (images != null && i < images.length) {
				image = images[i];
				if (image != null) image._lock();
			} else {
				image = null;
			}
			Highlightable choice = (Highlightable) createControl(elements[i], image == null ? null : image._getSwtImage());
			choices.addElement(choice);
			Point size = choice.computeInnerBounds(NativeFormImpl.WIDTH, -1);
			choice.setBounds(0, currY, size.x, size.y);
			currY += size.y + vgap;
		}

		Rectangle tempRect = getBounds();
		if (tempRect.width != NativeFormImpl.WIDTH || tempRect.height != currY) {
			if (scrollParent != null) {
				scrollParent.inner.setBounds(tempRect.x, tempRect.y, NativeFormImpl.WIDTH, currY);
				scrollParent.computeBars();
			}
			setBounds(tempRect.x, tempRect.y, NativeFormImpl.WIDTH, currY);
		}
	}

	/**
	 * For an IMPLICIT list we return "highlighted" as selection index.
	 */

	public int getSelectedItem() {

		// For IMPLICIT, the highlight is the selection; an empty list falls through and returns
		// -1.
		if (type == Choice.IMPLICIT && choices.size() != 0) {
			return highlighted;
		} else {
			int max = choices.size();
			for (int i = 0; i < max; i++) {
				// Non-implicit types hold CButtons. The first selected one wins, and -1 means none
				// is selected.
				CButton currentChoice = (CButton) choices.elementAt(i);

				if (currentChoice != null && currentChoice.getSelection()) {
					return i;
				}
			}

		}

		return -1;
	}

	public void selectItem(int i) {
		if (type == Choice.IMPLICIT) {
			// error
			return;
		}
		if (type == Choice.EXCLUSIVE) {

			int max = choices.size();

			// Exactly element i ends up selected and all others are cleared.
			for (int j = 0; j < max; j++)
				((CButton) choices.elementAt(j)).setSelection(i == j);

			return;
		}
		// else multiple
		CButton choice = (CButton) choices.elementAt(i);
		if (choice != null) choice.setSelection(true);
	}

	public void swapSelectItem(int i) {
		if (type == Choice.IMPLICIT) {
			// error
			return;
		}
		CButton choice = (CButton) choices.elementAt(i);
		if (choice != null) choice.setSelection(!choice.getSelection());
	}

	public void deselectItem(int i) {
		if (type == Choice.IMPLICIT) {
			// error
			return;
		}
		CButton choice = (CButton) choices.elementAt(i);
		if (choice != null) choice.setSelection(false);
	}

	public void highlight(boolean value) {
		if (value) {
			highlightItem(highlighted);
		} else {
			// -1 means no highlight, so there is nothing to clear.
			if (highlighted < 0) {
				return;
			}
            if(highlighted < choices.size())
            {
			Highlightable choice = (Highlightable) choices.elementAt(highlighted);
			if (choice != null) choice.highlight(false, NativeLcdUIImpl.fgColor, NativeLcdUIImpl.bgColor);
        }
		}
	}

	/**
	 * Highlights the componet at this index.
	 * 
	 * @param i the index of this component to highlight.
	 */
	public void highlightItem(int i) {

		if (i < 0 || i >= choices.size()) {
			// error
			return;
		}

		highlightItem((Highlightable) choices.elementAt(i));
	}

	public void highlightItem(Highlightable item) {
		// The previous element is unhighlighted first. The bounds check guards a highlighted index
		// left past the end after a removal.
		if (highlighted < choices.size()) {
			Highlightable choice = (Highlightable) choices.elementAt(highlighted);
			if (choice != null) choice.highlight(false, NativeLcdUIImpl.fgColor, NativeLcdUIImpl.bgColor);
		}
		if (item != null) {
			if (scrollParent != null) scrollParent.ensureVisible(item);

			// Every platform except Windows CE shows the highlight. On Windows CE only IMPLICIT
			// lists show it.
			if (
					
				(type == Choice.IMPLICIT || PlatformSupport.getPlatform() != PlatformSupport.WINDOWS_CE)
				
			    ) {
				item.highlight(true, NativeLcdUIImpl.fgSelectColor, NativeLcdUIImpl.bgSelectColor);
			}

			//If we are of type EXCLUSIVE we do not use the focus as a highlight. It also would
			//bring up complexities with getSelectedItem();
			if (type != Choice.EXCLUSIVE) {
				item.setFocus();
			}
			

			// highlighted follows the item's position; an item not in the list gives -1.
			highlighted = choices.indexOf(item);
		} else {
			highlighted = 0;
		}
	}

	public boolean isSelected(int i) {
		if (type == Choice.IMPLICIT) {
			return (i == highlighted);
		}
		return ((CButton) choices.elementAt(i)).getSelection();
	}

	public String getString(int index) {
		if (type == Choice.IMPLICIT) {
			return ((CLabel) choices.elementAt(index)).getText();
		} else {
			return ((CButton) choices.elementAt(index)).getText();
		}
	}

	public org.eclipse.swt.graphics.Image getImage(int index) {
		if (type == Choice.IMPLICIT) {
			return ((CLabel) choices.elementAt(index)).getImage();
		} else {
			return ((CButton) choices.elementAt(index)).getImage();
		}
	}

	public int size() {
		return choices.size();
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		for (int i = 0; i < choices.size(); i++) {
			Control elem = (Control) choices.elementAt(i);
			elem.setForeground(color);
		}
	}

	public boolean next() {
		boolean result = true;
		int newHighlight = highlighted + 1;

		// The highlight clamps at the last element, and false reports that it was already at the
		// end. On an empty list, highlightItem(-1) changes nothing.
		if (newHighlight > choices.size() - 1) {
			newHighlight = choices.size() -1;
			result = false;
		}
		highlightItem(newHighlight);
		return result;
	}

	public boolean prev() {
		boolean result = true;
		int newHighlight = highlighted - 1;

		// The highlight clamps at element 0, and false reports that it was already at the top.
		if (newHighlight < 0) {
			newHighlight = 0;
			result = false;
		}
		highlightItem(newHighlight);
		return result;
	}

	/**
	 * callbacks by keyboard, this just moves the
	 * "current item"
	 */

	public void up() {
		// for all types, we just move the current item up.
		prev();
	}

	public void down() {
		// for all types, we just move the current item down.
		next();
	}

	public void left() {}

	public void right() {}

	public void select() {
		switch (type) {
			// For IMPLICIT, selectItem and deselectItem return early, so the fall-through changes
			// no selection after the select command is sent.
			case Choice.IMPLICIT :
				// if the list is implicit then the select command is sent
				selectItem(highlighted);

				if (displayable != null) {
					displayable.sendCommandAction(List.SELECT_COMMAND);
				}
                //Fall Through
			case Choice.EXCLUSIVE :
				// change the selected to the highlighted
				int selected = getSelectedItem();
				if (selected != -1) {
					deselectItem(selected);
				}
				selectItem(highlighted);
				break;

			case Choice.MULTIPLE :
				// swap the highlight
				if (highlighted != -1) {
					swapSelectItem(highlighted);
				}
				break;

		}

		// The owning item is told of the change for every type.
		if (source != null) 
            source.itemStateChanged();
	}

	/**
	 * set the commandlistener to d this allows us to make call backs to remote
	 * listeners.
	 */

	public void setCommandListener(Displayable d) {
		displayable = d;
	}

	/**
	 * Sets the scroll composite that contains this component.
	 * 
	 * @param parent the containing scroll composite
	 */

	public void setScrollParent(ScrollComposite parent) {
		scrollParent = parent;
	}

	public Control createControl(String text, org.eclipse.swt.graphics.Image image) {
		Control control = null;
		switch (type) {
			case Choice.EXCLUSIVE :
				control = new CButton(this, SWT.RADIO);
				break;
			case Choice.MULTIPLE :
				control = new CButton(this, SWT.CHECK);
				break;
			case Choice.IMPLICIT :
				control = new CLabel(this, SWT.NONE);
				break;
		}
		// type must be one of the three Choice constants, or control is still null here.
		control.setBackground(NativeLcdUIImpl.bgColor);
		control.setForeground(NativeLcdUIImpl.fgColor);
		control.setFont(NativeLcdUIImpl.view.getDefaultFont());

		updateControl(control, text, image);
		
		return control;
	}

	public void updateControl(Control control, String text, org.eclipse.swt.graphics.Image image) {
		if (control instanceof CButton) {
			CButton b = (CButton) control;
			// A null text keeps the existing text, but the image is always replaced, so a null
			// image removes it.
			if (text != null) b.setText(text);
			b.setImage(image);
		} else if (control instanceof CLabel) {
			CLabel l = (CLabel) control;
			if (text != null) l.setText(text);
			l.setImage(image);
		}
	}

	public boolean setFocus() {
		checkWidget();
		// The composite takes focus itself instead of handing it to a child.
		return forceFocus();
	}

	public void handleEvent(Event e) {
		Widget source = e.widget;
		if (e.type == SWT.Selection) {
			int max = choices.size();			
			// Selection events only come from CButtons, so this cast holds for non-implicit lists
			// only.
			for (int i = 0 ; i < max ; i++) {
				((CButton)choices.elementAt(i)).setSelectionFor(source);
			}
		} else if (e.type == SWT.KeyDown) {

			if (e.keyCode == SWT.ARROW_DOWN) {
				// Inside a form, the arrow keys scroll the form instead of moving the highlight
				// directly.
				if (scrollParent instanceof ScrollFormComposite)
					scrollParent.down();
				else
					down();

			} else if (e.keyCode == SWT.ARROW_UP) {
				if (scrollParent instanceof ScrollFormComposite)
					scrollParent.up();
				else
					up();

			} else if (e.character == SWT.CR) {
				select();
			}

		}
	}

}
