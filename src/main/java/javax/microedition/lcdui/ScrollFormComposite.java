package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.ScrollComposite;

import java.util.Vector;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A ScrollComposite that traverses the items of a form.
 */
class ScrollFormComposite extends ScrollComposite {
	/**
	 * -1 means no item is selected; otherwise this indexes itemVector. itemActive is true while
	 * that item is selected. traversingChoiceGroup is true while the item handles keys itself.
	 */
	int index;
	private boolean traversingChoiceGroup = false;
	private boolean itemActive = false;
	private Vector itemVector;
	int maxJump;
	
	Color prevFgColor, prevBgColor;
    
    /** 
     * Construct a scroll composite widget.
     */
    public ScrollFormComposite(Composite parent) {
        super(parent);
        index = -1;
        // The largest scroll distance jumpToItem will make in one step.
        maxJump = increment;
    }
     
    /**
     * Computes whether the scroll bars should be shown or not.
     */
    public boolean computeBars() {
    	
    	// With nothing selected yet, the first selectable item is picked. If it cannot be reached,
    	// index becomes 0 without selecting anything, and the view scrolls back to the top in both
    	// cases.
    	if (index == -1) {
    		int newIndex = findItem(0,true);
    		if (newIndex != -1) {
    			if (jumpToItem(newIndex)) {
    				selectItem(newIndex);
    			}
                else { 
                    index = 0; 
                }
    			jumpToItem(0);
    		}
    	} 
    	
        return super.computeBars();
    }
    
    /**
     * Get the control component of the item at the given index
     */
    private Control getControl(int index) {
        Item item = (Item) itemVector.elementAt(index);
        return (Control) NativeLcdUIImpl.getNative(item.id);
    }    
    
    /**
     * Find the next item in the direction specified (true is down)
     * Returns the item index if it is selectable 
     * Returns -1 if there is no selectable item in the direction specified
     */
    public int findItem(int start, boolean down) {
        if(itemVector == null)
            return -1;
        int newIndex = start;
        int maxIndex = itemVector.size() - 1;
        
        if (maxIndex == -1) {
            return -1;
        }
        
        if (newIndex < 0) {
        	newIndex = 0;
        }
        
        if (newIndex > maxIndex) {
            newIndex = maxIndex;
        }
        
        boolean foundSelectable = false;
        
        while(newIndex <= maxIndex && newIndex >= 0) {
            foundSelectable = ((Item) itemVector.elementAt(newIndex)).isSelectable();
            if(foundSelectable) // Found a selectable item 
            	break;
            else if(down)
                newIndex ++;
            else
                newIndex --;
        }
        
        if (!foundSelectable) return -1;
        
        return newIndex;
    }

    /** 
     * Scroll to the item specified
     * Does not change the index; returns false if it can't scroll 
     */
    public boolean jumpToItem(int newIndex) {

        // Without a visible bar everything fits, so any item counts as reachable.
        if ((bar == null) || (bar.getVisible() == false))
            return true;
        
        // Control component where the destination component is found. 
        Control newTopControl = getControl(newIndex);
       
        if(newTopControl == null)
            return false; 
        
        Rectangle bounds = newTopControl.getBounds();
        int selection = bounds.y - 15; // Top of the selectable item 
        int maxSelection = bar.getMaximum() - bar.getThumb();
        // The target is clamped to maximum minus thumb, the largest valid selection.
        if (selection > maxSelection)
        	selection = maxSelection;

        int oldSelection = bar.getSelection();

        // When the item's top is too far away, its bottom is tried instead, for items taller than
        // maxJump. If that is still too far, this refuses and the caller scrolls one step. For
        // example, maxJump 20, selection 0, item y=100, height 60: 85 and 145 both fail.
        if(Math.abs(selection - oldSelection) > maxJump) {
            bounds = newTopControl.getBounds();
            selection = bounds.y + bounds.height - 15; // Bottom of selectable item (sel. item heigh > scroll max jump)
            if (selection > maxSelection)
            	selection = maxSelection;

            if(Math.abs(selection - oldSelection) > maxJump)
                return false;
        }

        if (selection < bar.getMinimum())
        	selection = bar.getMinimum();

        bar.setSelection(selection); 
        bounds = inner.getBounds();

        // The inner composite is moved up by the selection to scroll its contents.
        inner.setBounds(0, -selection, bounds.width, bounds.height);
        return true;
    }
    
    /**
     * Ensure that the control specified is visible
     */
    public void ensureVisible(Control control) {
    	// Bounds are made relative to the parent's parent by adding the parent's origin, one level
    	// only.
    	Rectangle rect = control.getBounds();
    	Control parent = control.getParent();
    	Rectangle parentBounds = parent.getBounds();
    	rect.x += parentBounds.x;
    	rect.y += parentBounds.y;
    	ensureVisible(rect);
    }
    
    
    /**
     * Unselects the item if applicable
     */
    public void unselectItem(int index) {
       // Ignores -1 and indexes beyond the current vector.
       if (index != -1 && index < itemVector.size()) {
           Item item = (Item)itemVector.elementAt(index);
           if (item != null)  item.unselectItem();
       }
    }

    public void hide() {
        unselectItem(index);
        setVisible(false);
        
    }
    
    /**
     * Select the item of the index specified
     */
    public void selectItem(int newIndex) {
        unselectItem(index);
        index = newIndex;
        
        if (index != -1) {
            Item item = (Item) itemVector.elementAt(index);
            // true means the item keeps the arrow keys for its own internal traversal.
            if (item != null) traversingChoiceGroup = item.selectItem();
            if (item != null && item.container != null) item.container.focused = item;
            
            // Place the control within the item if it is a choice group.
            if (item instanceof ChoiceGroup) {
            	ChoiceComponent cc = (ChoiceComponent)NativeLcdUIImpl.getNative(item.id);
            	if (cc != null) cc.setScrollParent(this);
            }
            
            itemActive = true;
        }
    }
    
    /**
     * Set the new form root item where traversal starts from.
     */
    public void setItemVector(Vector itemVector) {
        this.itemVector = itemVector;
        
		// Reset index to start from the top
        if(index != -1) {
			unselectItem(index);
        	index = -1;
        } 
        // With index -1, computeBars reselects the first selectable item.
        computeBars();        
    }    
    
    public void up() {
		if (traversingChoiceGroup) {

			if (index == -1) return;
			Item item = (Item) itemVector.elementAt(index);
			if (item == null) return;
			traversingChoiceGroup = item.selectPrev();
			
			if (!traversingChoiceGroup) { // Leave the choice group
				// Leaving the group moves to the previous reachable item. If there is none, the
				// view scrolls and deselects, and index steps back so the next search starts one
				// item higher. At index 0 focus stays in the group.
				int newIndex = findItem(index - 1,false);
				if (newIndex != -1 && jumpToItem(newIndex)) {
					selectItem(newIndex);
				} else {					
					if (index > 0) { // Not top of screen, scroll
					    super.up();
					    traversingChoiceGroup = false;
					    if (itemActive) {
					        unselectItem(index);
					        itemActive = false;
					        --index;
					    }
					} else {
					    traversingChoiceGroup = true; //we don't want to leave the choicegroup here
					}
				}
			}
		
		} else {
		
			int newIndex;
			
			// While an item is active the search starts above it; otherwise index already points
			// at the next candidate.
			if (itemActive)	{
				newIndex = findItem(index - 1,false);
			}
			else {
				newIndex = findItem(index,false);
			}
			
			if (newIndex != -1 && jumpToItem(newIndex)) {
				selectItem(newIndex);
			} else {
			   // No reachable item, so scroll one step and drop the selection.
			   super.up();
               if (itemActive) {
                   unselectItem(index);
                   itemActive = false;
                   --index;
               }
			}
		
		}
    }

    public void down() {
		
		if (traversingChoiceGroup) {
            if (index == -1) return;
			Item item = (Item) itemVector.elementAt(index);
			if (item == null) return;
			traversingChoiceGroup = item.selectNext();
			
			if (!traversingChoiceGroup) { 
				// Mirror of up(). At the last item focus stays in the group.
				int newIndex = findItem(index + 1,true);
				if (newIndex != -1 && jumpToItem(newIndex)) {
					selectItem(newIndex);
				} else {
                    if (index < itemVector.size() - 1) {
						super.down();
						traversingChoiceGroup = false;
                        if (itemActive) {
                            unselectItem(index);
                            itemActive = false;
                            ++index;
                        }
					} else {
					    traversingChoiceGroup = true;  //we don't want to leave the choicegroup here                    
                    }
                }
		    }
        } else {
		
			int newIndex;

			if (itemActive)	{
				newIndex = findItem(index + 1,true);
				if (newIndex == index) { // Last item stays selected; scroll to show the rest
					super.down();
					return;
				}
			} else {
				newIndex = findItem(index,true);
			}
			
			if (newIndex != -1 && jumpToItem(newIndex)) {
				selectItem(newIndex);
			} else {
			    super.down();
                if (itemActive) {
                    unselectItem(index);
                    itemActive = false;
                    ++index;
                }
			}
		}
    }
    
    /**
     * left and right go to the item's own selection, and its result decides whether the item keeps
     * traversing.
     */
    public void left() {
        if (index == -1) return;
    	Item item = (Item) itemVector.elementAt(index);
        if (item != null) traversingChoiceGroup = item.selectPrev();
    }
    
    public void right() {
        if (index == -1) return;
    	Item item = (Item) itemVector.elementAt(index);
        if (item != null) traversingChoiceGroup = item.selectNext();
    }
    
    public void select() {
        if (index == -1 || !itemActive) return;
    	Item item = (Item) itemVector.elementAt(index);
        if (item != null) item.selectCurrent();
    }
}
