package com.ibm.oti.lcdui;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/**
 * A composite that shows the elements of a List as a sequence of controls.
 * 
 * It is normally contained in an instance of ScrollComposite but differs from 
 * normal widgets in that it has no absoulte bounds. Its size will grow as its
 * content grows.
 * 
 * This composite is the parent for the element controls that it positions and
 * lays out within the container.
 */
class ListComponent extends Composite implements ViewKeyListener, Listener {

	private Displayable displayable;
	
	private ScrollComposite scrollParent;

	private Control last;
	private int type;
	private Vector choices = new Vector();
	/**
	 * Index of the highlighted choice. It can become -1 through next on an empty list.
	 */
	private int highlighted = 0;
	
	int hgap = 5;
	int vgap = 2;

	public ListComponent(Composite parent) {
		super(parent, 0);

		// Starts with zero size, and pack grows it as choices are added.
		setBounds(0, 0, 0, 0);
		setBackground(NativeLcdUIImpl.bgColor);
		setForeground(NativeLcdUIImpl.fgColor);
	}

	/**
	 * defined in @see com.ibm.oti.lcdui.ViewKeyListener
	 * 
	 * Does nothing.
	 */
	public void highlightItem(Highlightable h) {
		return;
	}

	/**
	 * Set the element at the given position of the list. The element and all
	 * elements after it are laid out again, wrapping to a new row when they do
	 * not fit.
	 * 
	 * @param position
	 *            the index of the element.
	 * @param element
	 *            the string element to show.
	 * @param image
	 *            the image to show preceeding the element.
	 */
	public void setChoice(int position, String element, Image image) {

		// The slot at position must already exist, because setElementAt does not grow the vector.
		// init inserts a null slot first.
		Control choice =  createControl(element, image);

		// The choice is sized with a FORM_WIDTH hint, so its text wraps at the form width.
		Point size = choice.computeSize(NativeLcdUIImpl.FORM_WIDTH, -1);
		Rectangle bounds = choice.getBounds();
		choice.setBounds(bounds.x, bounds.y, size.x, size.y);
		
		choices.setElementAt(choice, position);
		
		// last is null only on the first call. That choice is placed at the origin and
		// highlighted.
		if (last != null) {

			Control previous = null;
			int max = choices.size();
			// Re-places every choice from position to the end. A choice stays on the row of the
			// one before it only if it ends strictly inside WIDTH. With the previous choice at x 0
			// and 60 wide, a 50 wide choice ends at 115.
			for (int index = position; index < max; index++) {
					Control current = (Control) choices.elementAt(index);
					
					if(index == 0){
						/* On the first only we will align to the left */
						bounds = current.getBounds();
						current.setBounds(0,0,bounds.width,bounds.height);
						/* Save the last bounds*/
						previous = current;
					} else {
						// For a nonzero position the choice before it must already be set. init
						// fills slots in order, so it is.
						if (previous == null) {									
							previous = (Control) choices.elementAt(index - 1);
						}

						Rectangle recChoice = current.getBounds();
						Rectangle recLast = previous.getBounds();

						if (recLast.x + recLast.width + hgap + recChoice.width < NativeLcdUIImpl.WIDTH) {									
							current.setBounds(recLast.x + recLast.width + hgap, recLast.y,
									recChoice.width, recChoice.height);
						} else {										
							// Otherwise it starts a new row, vgap below the previous choice.
							current.setBounds(0, recLast.y + recLast.height + vgap,
									recChoice.width, recChoice.height);
						}
					previous = current;
					}			
			}
		} else {
			/* Unconditionally align elements to the left */
			choice.setBounds(0,0,size.x,size.y);
			highlightItem(0);
		}

		last = choice;

		// This composite grows to fit its children first, then the scroll parent's inner area and
		// bars follow.
		pack();
		if(scrollParent != null){
			scrollParent.inner.pack();
			scrollParent.computeBars();
		}
		
	}

	/**
	 * Returns the currently selected item
	 * 
	 * @return selected_index
	 */
	public int getSelectedItem() {
		return highlighted;
	}
	
	/**
	 * Highlight or unhighlight the currently selected item.
	 */	
	public void highlight(boolean value){
		// false restores normal colors but keeps the index.
		if(value){
			this.highlightItem(highlighted);
		} else {
			if(highlighted < 0) return;
			if (highlighted < choices.size()) {
				Control choice = (Control) choices.elementAt(highlighted);
				if (choice != null) {
					choice.setForeground(NativeLcdUIImpl.fgColor);
					choice.setBackground(NativeLcdUIImpl.bgColor);
				}
			}
		}
	}
	
	/**
	 * Highlight an element in teh list. Unhighlight the previously highlightes.
	 * Item.  
	 * 
	 * @param index the index of the element to highlight.
	 */
	public void highlightItem(int i){
		// Out-of-range indexes are ignored. This method never changes highlighted, so callers must
		// assign it themselves.
		if (i < 0 || i >= choices.size()) return; 
		
		if (highlighted >= 0 && highlighted < choices.size()) {
			Control choice = (Control) choices.elementAt(highlighted);
			if (choice != null) {
				choice.setForeground(NativeLcdUIImpl.fgColor);
				choice.setBackground(NativeLcdUIImpl.bgColor);				
			}
		}
		Control choice = (Control) choices.elementAt(i);
		if (choice != null) {
			choice.setForeground(NativeLcdUIImpl.fgSelectColor);
			choice.setBackground(NativeLcdUIImpl.bgSelectColor);						
			// Focus moves to the choice only when type is not 1.
			if(type != 1){
				choice.setFocus();
			}
			if(scrollParent != null) scrollParent.ensureVisible(choice);
		}
	}

	/**
	 * Check to see if the element at the given position is selected.
	 * 
	 * @param position the index in the choice list of the choice to test for selection. 
	 * @return true if the choice is highlighted, false otherwise.
	 */
	public boolean isSelected(int position) {
		if (position == highlighted) {
			return true;
		}
		return false;
	}

	/**
	 * Retrieve the number of elements in the list.
	 * 
	 * @return the number of elements.
	 */
	public int size(){
		return choices.size();
	}
	
	/**
	 * Change the foreground color of this composite and all its elements.
	 * 
	 * @param color the new foreground color. 
	 */
	public void setForeground(Color color) {
		super.setForeground(color);
		for (int i = 0; i < choices.size(); i++) {
			((Control)choices.elementAt(i)).setForeground(color);
		}
	}

	/**
	 * defined in @see com.ibm.oti.lcdui.ViewKeyListener Move the "cursor" to
	 * the next element
	 * 
	 * @return false if the cursor was already at the last element, true otherwise
	 */
	public boolean next() {
		// The index stops at the last choice and returns false. On an empty list it becomes -1.
		boolean result = true;
		int newHighlight = highlighted + 1;
		if(newHighlight > choices.size() - 1){
			newHighlight = choices.size() - 1;
			result = false;
		}
		highlightItem(newHighlight);
		highlighted = newHighlight;
		
		return result;
	}

	/**
	 * defined in @see com.ibm.oti.lcdui.ViewKeyListener Move the "cursor" to
	 * the previous element
	 * 
	 * @return false if the cursor was already at the first element, true otherwise
	 */
	public boolean prev() {
		boolean result = true;		
		int newHighlight = highlighted - 1;
		// The index stops at 0 and returns false.
		if(newHighlight < 0){
			newHighlight = 0;
			result = false;
		}
		highlightItem(newHighlight);		
		highlighted = newHighlight;
		
		return result;
	}

	/** defined in @see com.ibm.oti.lcdui.ViewKeyListener */
	public void up() {
		prev();
	}	
	/** defined in @see com.ibm.oti.lcdui.ViewKeyListener */
	public void down() {
		next();
	}	
	/** defined in @see com.ibm.oti.lcdui.ViewKeyListener */
	public void left() {
	}	
	/** defined in @see com.ibm.oti.lcdui.ViewKeyListener */
	public void right() {
	}	
	
	/** defined in @see com.ibm.oti.lcdui.ViewKeyListener */
	public void select() {
	}

	/**
	 * defined in @see com.ibm.oti.lcdui.ViewKeyListener
	 * 
	 * Set the displayable this list belongs to.
	 */
	public void setCommandListener(Displayable d) {
		this.displayable = d;
	}
	
	public void setScrollParent(ScrollComposite parent){
		this.scrollParent = parent;
	}

    public Control createControl(String text, Image image) {

        CLabel control = new CLabel(this, SWT.NONE);                
        control.setBackground(NativeLcdUIImpl.bgColor);
        control.setForeground(NativeLcdUIImpl.fgColor);
        control.setFont(NativeLcdUIImpl.view.getDefaultFont());    
        if(text != null){
        	control.setText(text);
        }
        control.setImage(image);
        
        return control;
    }

	public void init(String[] elements, Image[] images) {
				
		// elements must be non-null. images may be null or shorter, and missing images count as
		// null.
		int max = elements.length;
		for(int i = 0; i < max; i++) {
			choices.insertElementAt(null, i);
			if (images != null && i < images.length) {
				setChoice(i, elements[i], images[i]);
			} else {
				setChoice(i, elements[i], null);
			}	
		}
	}

	public boolean setFocus(){
		checkWidget ();
		return forceFocus ();
	}

	public void handleEvent(Event e){
		Widget source = e.widget;
		// Each choice is given the event source, so only the clicked radio button stays selected.
		// Every element must be a CButton here.
		if(e.type == SWT.Selection){
			int max = choices.size();
			for(int i = 0; i < max; i++){
				((CButton)choices.elementAt(i)).setSelectionFor(source);
			}
			return;
		}
		
		if(e.type == SWT.KeyDown){
			// Only the up and down arrows move the highlight.
			if(e.keyCode == SWT.ARROW_DOWN){
				down();
			} else if (e.keyCode == SWT.ARROW_UP){
				up();
			}
		}	
	}
}
