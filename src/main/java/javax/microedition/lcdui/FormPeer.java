package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

/**
 * Peer implementation of Form.
 */
class FormPeer extends DisplayablePeer {

	static int INITIAL_LAYOUT_DIRECTION = 1; 
	
	/** Flattened list of peers */
	ItemComponent[] fItemComponents = new ItemComponent[20];

	/** Count of ItemComponents */
	int fItemComponentsLength = 0;

	/** The rows, in terms of a list of peers */
	Row[] fRows = new Row[20];

	/** Count of rows */
	int fRowsLength = 0;

	/** The real content height */
	int fLayoutHeight = 0;

	/** The control containing the form Items */
	FormContentComponent fContentComponent;

	/** Form update flags */
	static final int ITEMS_APPENDED      = 1 << 0;
	static final int ITEMS_INSERTED      = 1 << 1;
	static final int ITEMS_SET           = 1 << 2;
	static final int ITEMS_DELETED       = 1 << 3;
	static final int ITEM_VALUE_CHANGED  = 1 << 4;
	static final int ITEM_LAYOUT_CHANGED = 1 << 5;
	static final int COMMANDS_CHANGED    = 1 << 6;
	/**
	 * Any one of these makes update discard and recreate every item peer.
	 */
	static final int ITEMS_CHANGED       = ITEMS_APPENDED|ITEMS_INSERTED|ITEMS_SET|ITEMS_DELETED;
	
	int fUpdateType;
	
	/**
	 * Construct a FormPeer for the specified
	 * Form.
	 */
	public FormPeer(Display display, Screen screen, int x, int y, int width, int height) {
		super(display, screen, x, y, width, height);
		screen.fFormPeer = this;
	}

	/**
	 * Add a new item component to this screen.
	 */
	void addItemComponent(ItemComponent itemComponent) {
		// Capacity doubles when full; for example the 21st add grows 20 slots to 40.
		if (fItemComponentsLength == fItemComponents.length) {
			ItemComponent[] old = fItemComponents;
			fItemComponents = new ItemComponent[old.length * 2];
			System.arraycopy(old, 0, fItemComponents, 0, old.length);
		}
		fItemComponents[fItemComponentsLength] = itemComponent;
		fItemComponentsLength++;
	}
		
	/**
	 * Insert an Item component at a specified
	 * index.
	 */
	void insertItemComponent(int index, ItemComponent itemComponent) {
		// The count is raised before the capacity check, so the shift below has room for the last
		// element. A negative index appends at the end.
		fItemComponentsLength++;
		if (fItemComponentsLength > fItemComponents.length) {
			ItemComponent[] old = fItemComponents;
			fItemComponents = new ItemComponent[old.length * 2];
			System.arraycopy(old, 0, fItemComponents, 0, old.length);
		}

		if (index < 0) {
			index = fItemComponentsLength - 1;
		}

		// Entries from index up move one slot toward the end; index must not exceed the old count.
		for (int i = fItemComponentsLength - 1; i > index; i--) {
			fItemComponents[i] = fItemComponents[i - 1];
		}
		
		fItemComponents[index] = itemComponent;
	}

	/**
	 * Remove the ItemComponent at index 'index.'
	 */
	void removeItemComponent(int index) {
		// The removed component is disposed first; later entries move down one slot.
		fItemComponents[index].dispose();
		fItemComponentsLength--;
		for (int i = index; i < fItemComponentsLength; i++) {
			fItemComponents[i] = fItemComponents[i + 1];
		}
	}

	/**
	 * Paint the form contents
	 */
	void paintContents(boolean doFill, boolean doActivate) {
		if (fDisposed) {
			return;
		}
		Row[] rowLocal = fRows;					// grab local reference to array (off stack var)
		int rowLenLocal = fRowsLength;	// grab local reference to row length (off stack var)
		if (rowLocal == null)
			return;
		for (int i = 0; i < rowLenLocal; i++) { // always upate the visiblity
			Row row = rowLocal[i];
			if (!row.isVisible(fContentScrollX, fContentScrollY, fContentBounds.width, fContentBounds.height)) {
				row.hideNotify();			
			}
		}

		Graphics graphics = getContentGraphics();
		// When the content graphics differs from this peer's fGraphics, it is always activated and
		// flushed, whatever the caller passed.
		if (graphics != fGraphics) {
			doActivate = true;
		}
		
		if (doActivate) {
			graphics.activate();
		}

		// Translation is reset to 0,0 and the clip to the peer size before the background fill.
		setOriginAndClip(graphics);

		if (doFill){
			// Fill the background of the content area.
			graphics.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
			graphics.fillRect(fContentBounds.x, fContentBounds.y, fContentBounds.width, fContentBounds.height);
		}

		for (int i = 0; i < rowLenLocal; i++){
			Row row = rowLocal[i];
			if (row.isVisible(fContentScrollX, fContentScrollY, fContentBounds.width, fContentBounds.height)) {
				row.showNotify();
				row.paintPeers(graphics);	
			}
		}
		
		if (doActivate) {
			graphics.flush(fContentBounds);
		}
	}

	/**
	 * Get the currently selected item.
	 */
	Item getSelectedItem() {
		if (fFocusComponent instanceof ItemComponent) {
			return ((ItemComponent)fFocusComponent).fItem;
		}
		return null;
	}

	/**
	 * Returns true if the form's visual rep is inscrollable state.
	 * False otherwise.
	 */
	boolean isScrollable() {
		if (fLayoutHeight > fContentBounds.height) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the form can scroll upwards.
	 */
	boolean canScrollUp() {
		if (fContentScrollY > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the form can scroll downwards
	 */
	boolean canScrollDown() {
		// For example offset 100 with a 200 high viewport and a 350 high layout can still scroll
		// down.
		if ((fContentScrollY + fContentBounds.height) < fLayoutHeight) {
			return true;
		}
		return false;
	}

	/**
	 * Handle initial text field focus after a form is shown or when updating the form.
	 */
	void handleInitialTextFieldFocus(int dir)  {
		if (fItemComponentsLength == 0) {
			return;
		}
		// Walks from the first component in direction dir. It stops at the first editable item
		// that is not a text field, and at an item whose visible height is zero or less.
		ItemComponent item = fItemComponents[0];
		while(item != null) {
			int[] clip = getVisibleRect(item);
			
			int width  = Math.min(item.fWidth,  fContentBounds.width);
			int height = Math.min(item.fHeight, fContentBounds.height);
			
			if (height <= 0) {
				return;
			}
			
			if (item.fItemPeer instanceof TextPeer) {
				if (item.traverse(dir, width, height, clip, 0, 0)) {
					fFocusComponent = item;
					
					fFocusComponent.repaint();
					fCommandManager.focusChanged(item,null);
					return;
				}
			} else {
				if (item.fItemPeer.isEditable()) {				
					return;
				}
			} 
			
			// getItem returns null past the last item, which ends the loop; the cast expects
			// layout entries to be ItemComponents.
			item = (ItemComponent)getItem(item, dir);
		}
	}

	/**
	 * Allow the initial focus to be set correctly
	 */
	void setInitialFocus() {
		
		// A current item set on the Form takes precedence over every other focus rule.
		if (((Form)fDisplayable).fCurrentItem != null) {
			scrollSelectedItemIntoView();
			traverse(((Form)fDisplayable).fCurrentItem.getItemPeer().fItemComponent, 0, true);
			return;
		}
		
		if (fRowsLength == 0) {
			return;
		}

		if (fFocusComponent != null) {		
			traverse(fFocusComponent, 0, true);
			return;
		}

		// Traverse left for rows with alignment 2, otherwise right
		int dir = 5;
		if (fRows[0].fAlignment == 2)
			dir = 2;
		
		// Devices that do not require initial focus only ever focus a leading text field.
		// Otherwise the first item, or with no items the command manager, takes focus.
		if (!Device.getRequiresInitialFocus()) {
			handleInitialTextFieldFocus(dir);
			return;
		}
		
		if (fItemComponentsLength == 0) {
			fCommandManager.traverse(dir, this);				
		} else {
			traverse(fItemComponents[0], dir, false);
		}
	}
	
	/**
	 * @see DisplayablePeer#createContents
	 */
	void createContents() {
		
		fContentComponent = new FormContentComponent(this);
		
		// Initialize item component peers		
		Item[] items = getItems();
		int length   = numItems();
		
		// A null item array returns after the content window exists but before the update runnable
		// is set.
		if (items == null) {
			return;
		}		
			
		for (int i = 0; i < length; i++) {
			addItemComponent(createItemPeer(items[i]));
		}		
		
		// Device holds a single update runnable, so the most recently created form peer receives
		// scheduled updates.
		Device.gFormUpdateRunnable = new Runnable() {
			public void run() {
				update();
			}				
		};
		
	}

	/**
	 * Get the vector of items contained by this screen.
	 */	
	Item[] getItems() {
		return ((Form)fDisplayable).fItems;
	}

	/**
	 * Return the number of items
	 */
	int numItems() {
		return ((Form)fDisplayable).fItemsLength;
	}
	
	/**
	 * Get the height of the layout contents
	 */
	int getContentHeight() {
		return fLayoutHeight;
	}

	/**
	 * setOriginAndClip.
	 */
	void setOriginAndClip(Graphics graphics) {
		if (graphics == null) {
			return;
		}
		graphics.fData.fTranslateX = 0;
		graphics.fData.fTranslateY = 0;
		graphics.setClip(0, 0, fWidth, fHeight);
	}

	/**
	 * @see DisplayablePeer#getPeer
	 */
	DisplayableComponent getPeer(int x, int y) {
		DisplayableComponent peer = super.getPeer(x, y);
		if (peer != null) {
			return peer;
		}

		// now handle the form stuff
		if (fContentBounds.contains(x, y)) {

			if (fRowsLength == 0) {
				return null;
			}
			
			// Peer coordinates become layout coordinates; for example y 50 with content y 20 and
			// scroll 100 gives 130.
			int local_x = (x - fContentBounds.x + fContentScrollX);
			int local_y = (y - fContentBounds.y + fContentScrollY);

			Row row = getRowAt(local_x, local_y);
			return row == null ? null : row.getPeerAt(local_x, local_y);
		}
		return null;
	}

	/**
	 * @see Peer#dispose()
	 */
	void dispose() {
		if (fItemComponents != null) {
			for (int i = 0; i < fItemComponentsLength; i++) {
				fItemComponents[i].dispose();
			}
			// Zeroing the count keeps later loops off the disposed components, since update calls
			// dispose and then create.
			fItemComponentsLength = 0;
		}
				
		if (fContentComponent != null) {
			fContentComponent.dispose();
			fContentComponent = null;
		}
		
		super.dispose();
	}

	/**
	 * getLastContentPeer
	 */
	DisplayableComponent getLastContentPeer() {
		// Take the last peer of the last row
		if (fRowsLength == 0) {
			return null;
		}
		Row row = fRows[fRowsLength - 1];
		if (row.fComponentsLength == 0) {
			return null;
		}
		return row.fComponents[row.fComponentsLength - 1];	
	}

	/**
	 * getFirstContentPeer
	 */
	DisplayableComponent getFirstContentPeer() {
		// Take the first peer of the first row
		if (fRowsLength == 0) {
			return null;
		}
		Row row = fRows[0];
		if (row.fComponentsLength == 0) {
			return null;
		}
		return row.fComponents[0];
	}

	/**
	 * Create a peer that corresponds to the input item. Some types of items do not produce
	 * a peer.
	 *@return the peer for the input item or <code>null</code> if the item does not produce a peer.
	 */	
	ItemComponent createItemPeer(Item item) {

		// Types outside 0 to 7 give null.
		switch (item.getType()) {
			case 0:
				StringItemPeer stringItemPeer = new StringItemPeer((StringItem)item);
				return new ItemComponent(this, item, stringItemPeer);
				
			case 1:
				ImageItemPeer imageItemPeer = new ImageItemPeer((ImageItem)item);
				return new ItemComponent(this, item, imageItemPeer);
			
			case 2:
				SpacerPeer spacerItemPeer = new SpacerPeer((Spacer)item);
				return new ItemComponent(this, item, spacerItemPeer);
						
			case 3:
				CustomItemPeer customItemPeer = new CustomItemPeer((CustomItem)item);
				
				return new CustomItemComponent(this, item, customItemPeer);	
						
			case 4: {
				ChoiceGroup choiceGroup = (ChoiceGroup)item;
				
				boolean isPopup = choiceGroup.fChoice.fType == Choice.POPUP;
				
				if (isPopup) {
					PopupChoice choiceItemPeer = new PopupChoice(this, choiceGroup, choiceGroup.fChoice);
					return new ItemComponent(this, item, choiceItemPeer);					
				} else {
					ChoiceComponent choiceItemPeer = new ChoiceComponent(choiceGroup, choiceGroup.fChoice);
					return new ItemComponent(this, item, choiceItemPeer);
				} 
			}
	
			case 5:
				DateFieldPeer dateItemPeer = new DateFieldPeer((DateField)item);
				return new ItemComponent(this, item, dateItemPeer);
				
			case 6:
				TextPeer tfPeer = new TextPeer(((TextField)item), ((TextField)item).fText,0);
				return new ItemComponent(this, item, tfPeer);
				
			case 7:
				GaugePeer gaugePeer = new GaugePeer((Gauge)item);
				return new ItemComponent(this, item, gaugePeer);
		}
		return null;
	}

	/**
	 * Scroll the form so that the current item is visible.
	 */
	public void scrollSelectedItemIntoView() {

		// When the whole layout fits, the offset goes back to the top without a scroll call and
		// without looking at the current item.
		if (getContentHeight() < fContentBounds.height) {
			fContentScrollY = 0;
			return;
		}

		Item current = ((Form)fDisplayable).fCurrentItem;
		if (current == null) {
			return;
		}

		ItemComponent item = current.getItemPeer().fItemComponent;
		
		int itemY        = item.fY - fContentScrollY + fContentBounds.y;
		int itemHeight   = item.fHeight;
		
		if (itemY < fContentBounds.y) {
			scroll(0, itemY - fContentBounds.y);	
		} else {	
			int bottomDist = (itemY + itemHeight);
			if (bottomDist > fContentBounds.height) {
				
				int scrollHeight = (bottomDist - fContentBounds.height);

				// Scrolling is capped so the item's top stays visible when the item is taller than
				// the viewport; for example fY 300, offset 200 and a wanted 150 is cut to 100.
				if (fContentScrollY + scrollHeight > item.fY) {
					scrollHeight = item.fY - fContentScrollY;
				}
			
				scroll(0, scrollHeight);
			}
		}
	}
	
	/**
	 * addRow.
	 */
	void addRow(Row row) {
		if (fRowsLength == fRows.length) {
			Row[] old = fRows;
			fRows = new Row[old.length * 2];
			System.arraycopy(old, 0, fRows, 0, old.length);
		}
		fRows[fRowsLength] = row;
		fRowsLength++;
		
		// Each row is laid out as it is appended, and fLayoutHeight becomes the bottom of the last
		// row added, so rows must be added top to bottom.
		row.layoutPeers();
		fLayoutHeight = row.fY + row.fCurrentHeight;
	}

	/**
	 * breakRow.
	 */
	Row breakRow(Row row, ItemComponent peer) {
		if (row.fComponentsLength == 0) {
			// An empty row ended by a break still takes one font height, so explicit blank lines
			// keep their space.
			row.fCurrentHeight = Component.FONT_HEIGHT;
		}
		addRow(row);
		row = row.createNextRow(row.fAlignment);
		return row;
	}

	/**
	 * Locate the ItemPeer in the layout.
	 */
	boolean locateItem(Component peer, int[] rowIndex, int[] index) {
		for (int i = 0; i < fRowsLength; i++) {
			Row row = fRows[i];
			if (row.contains(peer)) {
				rowIndex[0] = i;
				index[0] = row.getIndex(peer);
				return true;
			}
		}
		return false;
	}

	/**
	 * Traverse in a particular direction within the form.
	 */
	DisplayableComponent getItem(Component component, int dir) {
		int[] iptr = new int[1];
		int[] jptr = new int[1];
		// If the component is not found, both indices stay 0 and the search starts at the first
		// row's first slot.
		locateItem(component, iptr, jptr);
		
		int i = iptr[0];
		int j = jptr[0];
		
		switch (dir) {

			case 2 :		// left
				if (j > 0) {
					return fRows[i].fComponents[--j];
				}
				do {
					if (i <= 0) {
						return null;
					}
					Row row = fRows[--i];
					if (row.fComponentsLength > 0) {
						return row.fComponents[row.fComponentsLength - 1];
					}
				} while (true);

			case 5 : {		// right

				Row row = fRows[i];
				if (row == null) {
					return null;
				}
				
				if (j + 1 < row.fComponentsLength) {
					j++;
					return row.fComponents[j];
				}
				i++;
				do {
					if (i >= fRowsLength) {
						return null;
					}
					row = fRows[i];
					if (row.fComponentsLength > 0) {
						return row.fComponents[0];
					}
					i++;
				} while (true);
			}	

			case 1: {		// up
				// Handle case of finding the default element.
				if (component == null && fRowsLength > 0) {
					return (fRows[i].fComponentsLength > 0 ? fRows[i].fComponents[0] : null);
				}
				// Iterate until we find the previous item.
				do {
					if (i <= 0) {
						return null;
					}
					Row row = fRows[--i];
					// The peer nearest the current x in the row above is chosen; rows yielding
					// none are skipped.
					ItemComponent item = row.getNearestPeer(component.fX);
					if (item != null) {
						return item;
					}
				} while (true);
			}

			case 6: {		// down
				// Handle case of finding the default element.
				if (component == null && fRowsLength > 0) {
					return (fRows[i].fComponentsLength > 0 ? fRows[i].fComponents[0] : null);
				}
				// Iterate until we find the next item.
				do {
					if (i + 1 >= fRowsLength) {
						return null;
					}
					Row row = fRows[++i];
					ItemComponent item = row.getNearestPeer(component.fX);
					if (item != null) {
						return item;
					}
				} while (true);
			}
		}
		return null;
	}

	/**
	 * layoutItems.
	 */
	void layoutItems() {
		// Rows are rebuilt from scratch; only the count is reset, and older entries past it stay
		// in the array.
		fRowsLength = 0;
		fLayoutHeight = 0;

		// Build the set of stripes for this screen
		Row row = new Row(0, 0, fContentBounds.width, INITIAL_LAYOUT_DIRECTION);
		for (int i = 0; i < fItemComponentsLength; i++) {
			ItemComponent peer = fItemComponents[i];

			// Rules for the TextField label/StringItem
			// bind rules. If we are on a line by ourself
			// and we have a label, then add the field
			// to the line just as we might for
			// a plain peer without a label. If we are
			// not on line by ourself, then break
			// the line.
			if (peer.fLabelComponent != null && row.fComponentsLength > 0) {
				row = breakRow(row, peer);
			}

			// These rules govern the placement of the next
			// Component onto the current line.			
			// If it says a line break is required and the
			// current row is not empty, break the row.
			if (peer.newlineBefore() && row.fComponentsLength > 0) {
				row = breakRow(row, peer);
			}
		
			// Try to add a Peer to the current Row. If
			// the Row returns false, this means no more
			// space is available. Otherwise, it worked
			// we are done.
			if (!row.addPeer(peer)) {
				// A peer that does not fit starts a new row using the peer's own alignment; the
				// second add is not checked, so an over-wide peer still lands in that row.
				addRow(row);
				row = row.createNextRow(peer.getHAlignment());
				row.addPeer(peer);
			}

			// If a newline is required after the 
			// Component, finish the current row and
			// start a new one.
			if (peer.newlineAfter()) {
				row = breakRow(row, peer);
			}
		}

		// At the end, push back the last row
		if (row.fComponentsLength > 0) {
			addRow(row);
		}
	}

	/**
	 * layoutContents.
	 */
	void layoutContents() {
		if (fItemComponents == null) {
			return;
		}
		
		layoutItems();
		// After relayout the offset is pulled back so the layout bottom meets the viewport bottom;
		// for example layout 500, viewport 200 and offset 400 becomes 300, and a shorter layout
		// gives 0.
		if (fLayoutHeight - fContentScrollY < fContentBounds.height) {
			fContentScrollY = Math.max(0, fLayoutHeight - fContentBounds.height);
		}
	}

	/**
	 * Return the row given screen coordinates
	 */
	Row getRowAt(int x, int y) {
		for (int i = 0; i < fRowsLength; i++) {
			Row row = (Row)fRows[i];
			// Both bounds are inclusive, so a y on the line between two rows matches the upper
			// one.
			if (y >= row.fY && y <= (row.fY + row.fCurrentHeight)) {
				return row;
			}
		}
		return null;
	}

	public void hideNotify() {
		int len         = fRowsLength; // grab local reference from global
		Row[] framelist = fRows;  	
		
		for (int i = 0; i < len; i++) {
			Row r = framelist[i];
			r.hideNotify();
		}
	}

	void showContents() {
		fContentComponent.setVisible(true);
		
		for (int i = 0; i < fItemComponentsLength; i++) {
			fItemComponents[i].show();
		}	
	}
	
	void hideContents() {
		fContentComponent.setVisible(false);
		
		for (int i = 0; i < fItemComponentsLength; i++) {
			fItemComponents[i].hide();
		}
	}
	
	void scrollContents() {
		
		for (int i=0;i<fItemComponentsLength;i++) {
			fItemComponents[i].fItemPeer.updatePosition();
		}		
	}
	
	void initializeContentBounds() {
		if (fContentComponent == null) {
			return;
		}
		
		super.initializeContentBounds();

		// The content window is given this peer's fContentBounds object itself.
		fContentComponent.setBounds(fContentBounds);
	}	
	
	public Graphics getContentGraphics() {
		return fContentComponent.getGraphics();
	}
	
	public void resize(int x, int y) {
		if (fDisposed) return;
		// force layout recalcuation
		for (int i = 0; i < fItemComponentsLength; i++) {
			fItemComponents[i].clearCachedSizes();
		}

		super.resize(x,y);
		
		if (fContentBounds == null) {
			return;
		}
		
		scrollSelectedItemIntoView();

	}

	public GraphicsThreadsafe getDisplayGraphics()
	{
		return fContentComponent.getDisplayGraphics();
	}
	
	public void setCurrentItem(final Item item) {
		Device.syncExec(new Runnable() {
			public void run() {
				if (fFocusComponent != null) fFocusComponent.traverseOut();
				
				// The item must already have a peer component.
				ItemComponent fc = item.getItemPeer().fItemComponent;
				fFocusComponent = fc;
				
				int[] rect = new int[4];
				
				// The traversal rectangle covers the whole item, with its origin at 0,0.
				rect[2] = fc.fWidth;
				rect[3] = fc.fHeight;
				fc.traverse(0,0,0,rect,fc.fItemPeer.fX , fc.fItemPeer.fY);
				
				scrollSelectedItemIntoView();
				
				
			} 
		});
	}

	public void addCommand(Command c, int index) {
		scheduleUpdate(COMMANDS_CHANGED);
	}

	public void removeCommand(Command c, int index) {
		scheduleUpdate(COMMANDS_CHANGED);
	}
		
	public void scheduleUpdate(int type) {
		// Only requests that add a new flag schedule another update.
		if ((fUpdateType & type) == type) return;
		
		fUpdateType |= type;
		
		Device.scheduleFormUpdate();
	}

	public void update() {
		synchronized (Device.gDisplayableLock) {

			if (fDisposed) return;

			// Cleared before the work, so a request of any type made meanwhile schedules again.
			int type = fUpdateType;
			fUpdateType = 0;

			if ((type & ITEMS_CHANGED) != 0) {
				dispose();
				create();
				// Marked shown after recreation so the rebuilt peer is handled as visible.
				fShown = true;
			}
			
			if ((type & ITEM_VALUE_CHANGED) != 0) {
				for (int i=0;i<fItemComponentsLength;i++) {
					fItemComponents[i].fItemPeer.updateValue();
				}
			}
			
			if ((type & COMMANDS_CHANGED) != 0 && fCommandManager != null) {
				fCommandManager.updateCommands(-1);
			}
				
			layout(false);	

			setInitialFocus();

			repaintContents();							
	
			if (fScrollBarComponent != null) {
				fScrollBarComponent.repaint();
			}
		}
	}	
}
