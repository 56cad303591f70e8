package javax.microedition.lcdui;

import java.util.Vector;

/**
 * A form is used to show a collection of items to the user of the application.
 * 
 */
public class Form extends Screen {

	// Internal shadow list
	private Vector shadow;

	// List of dummy items
	private Vector collapsedItems;

	// Native list of items
	private int formId;

	// Listener that is to be called when a changed event occur.
	private ItemStateListener itemListener;

	// List of items in the form
	private Vector items;

	/**
	 * The item that has the focus, or null.
	 */
	Item focused;

	/**
	 * Create an empty form with the given title.
	 * <p>
	 * <i>Note:</i> A null title is allowed. This is not recommended.
	 * </p>
	 * 
	 * @param formTitle
	 */
	public Form(String formTitle) {
		this(formTitle, null);
	}

	/**
	 * Create a <code>Form</code> with a given initial set of items. A
	 * <code>NullPointerException</code> is thrown if any of the elements in the
	 * item array is null. An <code>IllegalStateException</code> is thrown if
	 * any of the elements in the item array is already owned by a container.
	 * 
	 * @param formTitle
	 * @param initItems
	 * @exception NullPointerException
	 *                if initItems is non-null and contains null elements
	 * @exception IllegalStateException
	 *                if any element of initItems is already owned
	 */
	public Form(String formTitle, Item[] initItems) {
		super(formTitle);
		this.formId = NativeForm.create(this.id);
		if (initItems != null) {
			this.items = new Vector(initItems.length);

			for (int i = 0; i < initItems.length; i++) {
				Item currentItem = initItems[i];
				if (currentItem == null) {
					this.items = new Vector();
					throw new NullPointerException();
				}
				// Checked before the item is taken, so an element owned elsewhere is not
				// reassigned.
				if (currentItem.getContainer() != null)
					throw new IllegalStateException();
				currentItem.setContainer(this);
				this.items.addElement(currentItem);
			}
		} else
			this.items = new Vector();
	}

	/**
	 * Append (add to the end) the given Image to the form. A
	 * NullPointerException is thrown if the image is null. An
	 * IllegalArgumentException is thrown if the image is mutable. Appending a
	 * mutable image would open up the possibility of multiple threads accessing
	 * it simultaneously, so only immutable images may be used in Form elements.
	 * Returns the assigned index of the item. .
	 * 
	 * @param image
	 * @return the assigned index of the item
	 * @exception NullPointerException
	 *                if image is null
	 * @exception IllegalArgumentException
	 *                if image is mutable
	 */
	public int append(Image image) {
		checkArgument(image);
		if (image.isMutable())
			throw new IllegalArgumentException("Image must be imutable.");
		// A layout of 0 sets neither bit requiresNewLine tests, so the image breaks a line only
		// for a pending break.
		return append(new ImageItem(null, image, 0, null));
	}

	/**
	 * Append (add to the end) the given Item to the form. A NullPointerException
	 * is thrown if the item is null. An IllegalStateException is thrown if the
	 * item is already owned by a container. Returns the assigned index of the
	 * item.
	 * 
	 * @param item
	 * @return the assigned index of the item
	 * @exception NullPointerException
	 *                -- if item is null
	 * @exception IllegalStateException
	 *                -- if item is already owned
	 */
	public int append(Item item) {
		checkArgument(item);
		if (item.getContainer() != null)
			throw new IllegalStateException();
		item.setContainer(this);
		this.items.addElement(item);

		Item prevItem = null;
		if (items.size() > 1)
			prevItem = (Item) items.elementAt(items.size() - 2);

		// With a collapsed list in use the new item goes at its end; without one, its collapsed
		// position equals its index.
		if (shadow != null) {
			item.collapsedIndex = shadow.size();
			shadow.addElement(item);
		} else {
			item.collapsedIndex = items.size() - 1;
		}

		// Only two adjacent StringItems can merge, so only then is the collapsed list rebuilt;
		// otherwise the new item is added as it stands.
		if (prevItem == null || !(prevItem instanceof StringItem && item instanceof StringItem)) {
			NativeFormImpl.append(this.formId, shadow == null ? items : shadow);
		} else {
			// Collapse vector
			this.shadow = collapseVector(this.items);
			NativeFormImpl.append(this.formId, this.shadow);
		}

		// The returned index is the position in items, not in the collapsed list; with three items
		// already present it is 3.
		return this.items.size() - 1;
	}

	/**
	 * Append (add to the end) the given String to the form. A NullPointerException
	 * is thrown if the string is null. Returns the assigned index of the item.
	 * 
	 * @param string
	 * @return the assigned index of the item
	 * @exception NullPointerException
	 *                if string is null
	 */
	public int append(String string) {
		checkArgument(string);

		return append(new StringItem(null, string));
	}

	/**
	 * Delete the item at the given index. An IndexOutOfBoundsException is thrown
	 * when the index is not a value between 0 and size()-1.
	 * 
	 * @param index
	 * @exception IndexOutOfBoundsException
	 *                if index is not in the range 0..size()-1
	 */
	public void delete(int index) {
		Item anItem = (Item) this.items.elementAt(index);
		// Clearing the container lets the removed item be added to a form again.
		anItem.setContainer(null);
		anItem.dispose();
		this.items.removeElementAt(index);
		itemsChanged(true);
	}

	/**
	 * Delete every item of the form.
	 */
	public void deleteAll() {
		for (int i = size() - 1; i >= 0; i--)
			delete(i);
	}

	/**
	 * Gives the item the focus, as traversing to it would.
	 */
	void focus(Item item) {
		NativeFormImpl.focus(formId, item.collapsedIndex);
	}

	/**
	 * A command of the item that has the focus goes to that item's listener.
	 */
	void sendCommandAction(Command c) {
		Item item = focused;
		if (item != null && item.commandListener != null && item.commands.contains(c))
			item.commandListener.commandAction(c, item);
		else
			super.sendCommandAction(c);
	}

	/**
	 * Get the item at the given index. An IndexOutOfBoundsException is thrown
	 * when the index is not a value between 0 and size()-1.
	 * 
	 * @param index
	 * @return the item at the given index
	 * @exception IndexOutOfBoundsException
	 *                if index is not in the range 0..size()-1
	 */
	public Item get(int index) {
		return (Item) this.items.elementAt(index);
	}

	/**
	 * Insert the given Item into the form at the given index. The index of the
	 * first item is zero. A NullPointerException is thrown if the item is
	 * null. An IllegalStateException is thrown if the item is already owned by
	 * a container. An IndexOutOfBoundsException is thrown when the index is
	 * not a value between 0 and size(), inclusive. Other items, if any, at
	 * equal or greater indices, are shifted upward to accommodate the new item.
	 * 
	 * @param index
	 * @param item
	 * @exception NullPointerException
	 *                - if item is null
	 * @exception IllegalStateException
	 *                - if item is already owned
	 * @exception IndexOutOfBoundsException
	 *                - if index is not a value between 0 and size(), inclusive
	 */
	public void insert(int index, Item item) {
		checkArgument(item);
		if (item.getContainer() != null)
			throw new IllegalStateException();

		// Appending at the end reuses append, which repeats the ownership check before taking the
		// item.
		if (index == size())
			append(item);
		else {
			item.setContainer(this);
			this.items.insertElementAt(item, index);

			// The new item takes the collapsed position of the item now following it, so it lands
			// just before that entry in the shadow list.
			int collapsedIndex = index;
			if (shadow != null) {
				if (index < items.size() - 1)
					collapsedIndex = ((Item) items.elementAt(index + 1)).collapsedIndex;
				else
					collapsedIndex = shadow.size();
				shadow.insertElementAt(item, collapsedIndex);
			}
			item.collapsedIndex = collapsedIndex;
			for (int i = index + 1; i < items.size(); i++)
				((Item) items.elementAt(i)).collapsedIndex++;
			Item prev = index > 0 ? (Item) items.elementAt(index - 1) : null;
			Item next = index < items.size() - 1 ? (Item) items.elementAt(index + 1) : null;
			// A non-string item placed between two StringItems can split a combined entry, so the
			// whole list is collapsed again instead of inserting one entry.
			if (!(item instanceof StringItem) && prev instanceof StringItem && next instanceof StringItem) {
				itemsChanged(true);
			} else
				NativeFormImpl.insert(formId, item.collapsedIndex, shadow == null ? items : shadow);
		}
	}

	/**
	 * Set an item at the given index in the form. A NullPointerException is
	 * thrown if the item is null. An IllegalStateException is thrown if the item
	 * is already owned by another container. An IndexOutOfBoundsException is
	 * thrown when the index is not a value between 0 and size()-1. If a prior
	 * item exists at the given index, it is lost.
	 * 
	 * @param index
	 * @param item
	 * @exception NullPointerException
	 *                -- if item is null
	 * @exception IllegalStateException
	 *                -- if item is already owned
	 * @exception IndexOutOfBoundsException
	 *                -- if index is not in the range 0..size()-1
	 */
	public void set(int index, Item item) {
		checkArgument(item);
		if (item.getContainer() != null)
			throw new IllegalStateException();
		item.setContainer(this);
		Item oldItem = (Item) this.items.elementAt(index);
		if (oldItem != null) {
			oldItem.setContainer(null);
			oldItem.dispose();
		}
		this.items.setElementAt(item, index);
		// The replaced item may have been part of a combined string, so the collapsed list is
		// always rebuilt.
		itemsChanged(true);
	}

	/**
	 * Set an ItemStateListener for this Form. ItemStateListener can be
	 * unregistered by setting null reference.
	 * 
	 * @param listener
	 */
	public void setItemStateListener(ItemStateListener listener) {
		this.itemListener = listener;
	}

	/**
	 * Call ItemStateChanged on the listener
	 * 
	 * @param item
	 */
	void callItemStateChanged(Item item) {
		if (itemListener != null)
			itemListener.itemStateChanged(item);
	}

	/**
	 * The number of items in the form. Note that the number of items is
	 * returned, not the size of the combined list of items in the form.
	 * 
	 * @return size of form
	 */
	public int size() {
		return items.size();
	}

	/**
	 * Prepares the form for showing and selects the first selectable item.
	 */
	void registerToShow() {
		super.registerToShow();
		boolean hasSelectedElement = false;
		// Only the first selectable item is selected; the flag ends the loop once one is found.
		for (int i = 0, max = this.items.size(); i < max && !hasSelectedElement; i++) {
			Item item = (Item) this.items.elementAt(i);
			if (item.isSelectable()) {
				hasSelectedElement = true;
				item.selectItem();
			}
		}
	}

	/**
	 * Only the form currently shown on its display is pushed to the native side; otherwise a
	 * requested rebuild of the collapsed list is left until the form is shown.
	 */
	void itemsChanged(boolean collapse) {
		// Return if this screen is not current
		if (myDisplay == null || myDisplay.getCurrent() != this) {
			if (collapse)
				this.shadow = null;
			return;
		}
		if (collapse || shadow == null) {
			this.shadow = collapseVector(this.items);
		}
		// Layout runs over the same shadow list that was shown, so item positions match the native
		// entries.
		NativeForm.show(this.id, this.formId, this.shadow);
		layoutItems(this.shadow);
	}

	/**
	 * Called when the current form session ends.
	 */
	void dismiss() {
		super.dismiss();
	}

	/**
	 * Find out whether a string item at a given index can be combined with a neighbour
	 */
	private boolean canBeCombined(int id, int size) {
		// Out of bound
		if (id >= size)
			return false;

		// If this item is not a StringItem return false
		Item item = (Item) items.elementAt(id);
		// Only unlabeled StringItems merge; because an index past the end yields false, callers
		// may probe i + 1 at the last item.
		if (!(item instanceof StringItem))
			return false;

		// If a label is present return false
		if (item.getLabel() != null || ((StringItem) item).font != null)
			return false;

		// Othervise return true
		return true;
	}

	/**
	 * Collapse vector for better text wrapping
	 * 
	 * @param items
	 * @return
	 */
	private Vector collapseVector(Vector items) {
		// Rebuilds the displayed list. Each run of two or more adjacent unlabeled StringItems
		// becomes one new StringItem with the texts joined by single spaces. Every original in the
		// run gets the run's position as its collapsedIndex. For example "a", "b", "c" followed by
		// a Gauge gives two entries: "a b c" at 0 and the Gauge at 1.
		int size = items.size();
		Vector newShadow = new Vector(size);
		// Combined items from the previous pass belong only to this form, so they are disposed
		// before being replaced.
		if (collapsedItems != null)
			for (int i = collapsedItems.size() - 1; i >= 0; i--)
				((Item) collapsedItems.elementAt(i)).dispose();

		collapsedItems = new Vector();
		for (int i = 0; i < size; i++) {
			Item obj = (Item) items.elementAt(i);
			obj.unselectItem();
			if (obj instanceof StringItem) {
				// A StringItem with a label, or one with no mergeable neighbour after it, is kept
				// as it is.
				if (canBeCombined(i, size) && canBeCombined(i + 1, size)) {
					int index = i;
					StringBuffer str = new StringBuffer();

					// Build the string
					while (canBeCombined(index + 1, size)) {
						StringItem currentItem = (StringItem) items.elementAt(index);
						currentItem.collapsedIndex = newShadow.size();
						str.append(currentItem.getText());
						str.append(" ");
						index++;
						currentItem.dispose();
					}
					StringItem currentItem = (StringItem) items.elementAt(index);
					currentItem.collapsedIndex = newShadow.size();
					str.append(currentItem.getText());
					currentItem.dispose();

					StringItem newStringItem = new StringItem(null, str.toString());
					newShadow.addElement(newStringItem);
					collapsedItems.addElement(newStringItem);
					// Skip past the items just merged; the loop increment then moves to the first
					// item after the run.
					i = index;
				} else
					newShadow.addElement(obj);
			} else
				newShadow.addElement(obj);
			obj.collapsedIndex = newShadow.size() - 1;
		}
		return newShadow;
	}

	/**
	 * Check if an argument is <code>null</code>, if it is throw a NullPointerException
	 * 
	 * @param arg argument to be checked for null
	 * @throws NullPointerException if argument is <code>null</code>
	 */
	private void checkArgument(Object arg) throws NullPointerException {
		if (arg == null)
			throw new NullPointerException();
	}

	/**
	 * The next item must be inserted on a new line.
	 */
	private boolean nextNeedsNewLine = false;

	/**
	 * Checks if the item must be added a on a new line
	 * 
	 * @param item the item to be added
	 * @return <code>true</code> if it must be on a new line otherwise <code>false</code>
	 */
	private boolean requiresNewLine(Item item) {
		// The pending break is read and cleared on every call, so this must be called once per
		// item and in display order.
		boolean return_value = nextNeedsNewLine;
		nextNeedsNewLine = false;

		// A labeled item starts a new line and also pushes the following item onto a new line.
		if (item.getLabel() != null) {
			// Label focres new line
			nextNeedsNewLine = true;
			return true;

		} else if (item instanceof ImageItem) {
			// Image
			ImageItem imageItem = (ImageItem) item;

			// New line after
			if ((imageItem.layoutNumber & 0x200) != 0)
				nextNeedsNewLine = true;

			// New line before
			if ((imageItem.layoutNumber & 0x100) != 0)
				return true;

			return return_value;
		} else if (item instanceof StringItem)
			return return_value;
		else
			return true;
	}

	/**
	 * Layout Items in the form so that no overlapping occures
	 * 
	 * @param items
	 */
	private void layoutItems(Vector items) {
		int maxX = NativeForm.getWidth(id);
		int hgap = 2;
		int vgap = 4;

		int ncomponents = items.size();
		int startX = 0;
		int y = 0;
		int rowMaxHeight = 0;
		int start = 0;
		for (int i = 0; i < ncomponents; i++) {
			Item item = (Item) items.elementAt(i);
			int width = item.getWidth();
			int height = item.getHeight();
			// An item wraps when it does not fit on a row that already has content, or when
			// requiresNewLine asks for it. The first item of a row is never wrapped for width, so
			// an overly wide item sits alone.
			if ((requiresNewLine(item)) || (startX != 0) && (startX + width > maxX)) {
				// Closes the finished row, items start to i - 1, before the current item opens the
				// next one.
				alignComponents(items, hgap, y, maxX - startX, rowMaxHeight, start, i, hgap);
				startX = width;
				// Rows are separated by vgap: rows 20 and 15 high put the second row at y = 24.
				y += vgap + rowMaxHeight;
				rowMaxHeight = height;
				start = i;
			} else {
				if (startX > 0) {
					startX += hgap;
				}
				startX += width;
				rowMaxHeight = Math.max(rowMaxHeight, height);
			}
		}
		alignComponents(items, hgap, y, maxX - startX, rowMaxHeight, start, ncomponents, hgap);
		// No gap follows the last row, so in that example the total height is 39.
		y += rowMaxHeight;

		NativeForm.setItemsSize(this, this.id, this.formId, maxX, y);
	}

	/**
	 * Align Components to a line
	 * 
	 * @param items
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param rowStart
	 * @param rowEnd
	 * @param hgap
	 */
	private void alignComponents(Vector items, int x, int y, int width, int height, int rowStart, int rowEnd,
			int hgap) {
		for (int i = rowStart; i < rowEnd; i++) {
			Item item = (Item) items.elementAt(i);
			// Items are centered vertically in their row: a 10 pixel item in a 20 pixel row is
			// placed 5 pixels down.
			item.setLocation(x, y + ((height - item.getHeight()) / 2));
			x += item.getWidth() + hgap;
		}
	}
}
