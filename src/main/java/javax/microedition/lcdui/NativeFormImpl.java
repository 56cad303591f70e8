/*
 * Builds and lays out the SWT scrolling composite that holds a form's items, stacking each item's
 * widgets vertically inside an inner composite. Each public entry point checks whether it is on
 * the SWT display thread and otherwise runs its underscore twin through syncExec, blocking the
 * caller until it finishes. _create registers a ScrollFormComposite under a handle, _show adds
 * widgets for every item, _insert and _append place one item below its predecessor and grow the
 * inner composite, and _setItemsSize sizes the scroll area. Items are addressed by the integer
 * handles of storeNative and getNative, and the item Vector is passed to the scrollable after each
 * change.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.PlatformSupport;
import com.ibm.oti.lcdui.ScrollComposite;

import java.util.Vector;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

class NativeFormImpl extends NativeScreenImpl {
	protected static final int WIDTH = FORM_WIDTH;

	public static int create(final int id) {
		// A one-element array lets the anonymous Runnable hand its result back, because captured
		// locals must be final.
		final int[] result = new int[1];	
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _create(id);
				}
			});
			// syncExec returns only after run has finished, so result[0] is already filled in
			// here.
			return result[0];
		}
		return _create(id);
	}

	/**
	 * Looks up the parent Composite by handle, builds the scroll form in it with the shared
	 * colors, and returns the new handle that storeNative allocates.
	 */
	public static int _create(int id) {
		Composite parent = (Composite)getNative(id);

		ScrollFormComposite scrollable = new ScrollFormComposite(parent);
		scrollable.setBackground(bgColor);
		scrollable.setForeground(fgColor);
		return storeNative(scrollable);
	}

	public static void insert(final int formId, final int index, final Vector items) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_insert(formId, index, items);
				}
			});
			return;
		}
		_insert(formId, index, items);
	}

	static void _insert(int formId, int index, Vector items) {
		ScrollFormComposite scrollable = (ScrollFormComposite)getNative(formId);
		Composite inner = scrollable.getInner();
		// A hidden inner composite means the form is not on screen, so no widgets are made now;
		// _show adds them when the form is shown.
		if (inner.isVisible() == false) return;
		Item item = (Item)items.elementAt(index);

		// The new item starts at the bottom edge of the previous item's combined label and control
		// bounds; for example, a previous item at y=40 with height 20 gives currY 60, and index 0
		// starts at 0.
		int currY = 0;
		if (index > 0) {
			int id = ((Item)items.elementAt(index - 1)).id;
			Rectangle tempRect = NativeItemImpl.getBounds(id);
			currY = tempRect.y + tempRect.height;
		}

		NativeItemImpl.addItem(inner, item, scrollable);

		// Positioning must follow addItem, because the item's widgets exist only after that call.
		NativeItemImpl.setLocation(item.id, 0, currY);
		int itemHeight = NativeItemImpl.getHeight(item.id);

		// Shift the following items down by the overlap with the inserted item
		int deltaHeight = 1;
		int max = items.size();
		for (int i = index + 1; i < max; i++) {
			if (deltaHeight <= 0) break;
			int id = ((Item)items.elementAt(i)).id;
			Rectangle tempRect = NativeItemImpl.getBounds(id);
			if (i == index + 1) {
				if (currY + itemHeight > tempRect.y) 
					deltaHeight = Math.abs(currY + itemHeight - tempRect.y);
				else
					deltaHeight = 0;
			}			
			NativeItemImpl.setLocation(id, tempRect.x, tempRect.y + deltaHeight);
		}

		// The inner composite grows by the shift so that the scroll range still reaches the moved
		// items.
		Rectangle tempRect = inner.getBounds();
		inner.setBounds(tempRect.x, tempRect.y, tempRect.width, tempRect.height + deltaHeight);
		// Gives the scrollable the updated item list, which it uses for jumpToItem and selectItem
		// by index.
		scrollable.setItemVector(items);
		// Visibility is set last, once the widgets, which are created hidden, have been
		// positioned.
		NativeItemImpl.setVisible(item.id, true);
		
	}
	public static void append(final int formId, final Vector items) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_append(formId, items);
				}
			});
			return;
		}
		_append(formId, items);
	}

	/**
	 * Places the last element of the Vector directly below the second-to-last one.
	 */
	static void _append(int formId, Vector items) {
		ScrollFormComposite scrollable = (ScrollFormComposite)getNative(formId);
		Composite inner = scrollable.getInner();
		if (inner.isVisible() == false) return;
		
		int currY = 0;
		int itemsLength = items.size();
		
		// With an empty Vector, elementAt(-1) throws ArrayIndexOutOfBoundsException.
		Item item = ((Item)items.elementAt(itemsLength - 1));
		if (itemsLength > 1)
		{
			Item previousItem = ((Item)items.elementAt(itemsLength - 2));
			Rectangle tempRect = NativeItemImpl.getBounds(previousItem.id);
			currY = tempRect.y + tempRect.height;
		}
		NativeItemImpl.addItem(inner, item, scrollable);
		int itemHeight = NativeItemImpl.getHeight(item.id);
		
		NativeItemImpl.setLocation(item.id, 0, currY);
		
		Rectangle tempRect = inner.getBounds();
		// The inner composite only grows here; for example, currY 60 plus height 30 gives 90,
		// which replaces a height of 80 but leaves a height of 100 unchanged.
		if (currY + itemHeight > tempRect.height) 
			inner.setBounds(tempRect.x, tempRect.y, tempRect.width, currY + itemHeight);
		
		scrollable.setItemVector(items);
		NativeItemImpl.setVisible(item.id, true);
	}

	public static void show(final int id, final int formId, final Vector items) {

		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_show(id, formId, items);
				}
			});
			return;
		}
		_show(id, formId, items);
	}

	/**
	 * addItem returns at once for items that already have a widget, so showing the form again does
	 * not duplicate widgets; it only makes them visible again.
	 */
	public static void _show(int id, int formId, Vector items) {
		Composite composite = (Composite)getNative(id);
		ScrollFormComposite scrollable = (ScrollFormComposite)getNative(formId);
		Composite inner = scrollable.getInner();

		Item item = null;
		for (int i = 0; i < items.size(); i++) {
			item = (Item)items.elementAt(i);  
			NativeItemImpl.addItem(inner, item, scrollable);
			NativeItemImpl.setVisible(item.id, true);
		}
		scrollable.setItemVector(items);

		scrollable.resetScroll();

		inner.setBackground(bgColor);
		inner.setForeground(fgColor);

		// Routes the view's key events to this form's scrollable.
		view.setViewKeyListener(scrollable);
	}

	/**
	 * Off the display thread, this method calls itself through syncExec, so the second pass passes
	 * the thread check and does the work.
	 */
	static void focus(final int formId, final int index) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					focus(formId, index);
				}
			});
			return;
		}
		ScrollFormComposite scrollable = (ScrollFormComposite)getNative(formId);
		scrollable.jumpToItem(index);
		scrollable.selectItem(index);
	}

	public static void hide(final int formId) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_hide(formId);
				}
			});
			return;
		}
		_hide(formId);
	}

	public static void _hide( int formId) {
		ScrollFormComposite scrollable = (ScrollFormComposite)getNative(formId);
		scrollable.hide();
	}

	/**
	 * The width is the same for every handle.
	 */
	public static int getWidth(int id) {
		return FORM_WIDTH;
	}

	public static int getHeight(int id) {
		return HEIGHT - HEIGHT_COMMAND;
	}

	static void setItemsSize(final Form form, final int id, final int formId, final int w, final int h) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setItemsSize(form, id, formId, w, h);
				}
			});
			return;
		}
		_setItemsSize(form, id, formId, w, h);
	}

	/**
	 * The outer scrollable takes the inner bounds of screen id, and the inner composite becomes w
	 * wide and h plus two border widths high before the scroll bars are recomputed.
	 */
	static void _setItemsSize(Form form, int id, int formId, int w, int h) {
		ScrollComposite scrollable = (ScrollComposite)getNative(formId);
		Composite inner = scrollable.getInner();
		
		Rectangle innerBounds = getInnerBounds(id);
		
		scrollable.setBounds(innerBounds);
		inner.setBounds(0,0,w, h + 2 * PlatformSupport.getBorderWidth());		
		
		scrollable.computeBars();
	}
}
