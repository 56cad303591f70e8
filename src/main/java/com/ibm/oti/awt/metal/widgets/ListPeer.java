package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Rectangle;

/**
 * A selectable user interface object that displays a list of
 * strings and issues notificationwhen a string is selected. 
 * List entries may be either single or multiple selection.
 * 
 */

public class ListPeer extends ScrollablePeer {

	public ListPeer(ContainerPeer parent, int style) {
		super(parent,style);
	}
	
	public ListPeer(ContainerPeer parent) {
		super(parent);
	}

	/**
	Adds the argument to the end of the receiver's list.

	@param string a new appened item
	 */
	public void add(String string) {
		checkWidget ();
		if (string == null) WidgetPeer.error (4);
		OS.lock(Device.qApp); try {
			int qString = OS.a1267(string);
			// -1 appends at the end of the list.
			OS.a1132(handle,qString,-1);
			OS.a1268(qString);
		} finally { OS.unlock(Device.qApp, false); }
	}

	/**
	Adds the argument to the receiver's list at the given
	zero-relative index.

	@param string a new appened item
	@param index the index for the insertion.
	 */
	public void add(String string, int index) {
		checkWidget ();
		if (string == null) WidgetPeer.error (4);
		// -1 is refused explicitly because add(String) passes -1 to the same call to append, so it
		// would not be treated as a position.
		if (index == -1) WidgetPeer.error (6);		
		OS.lock(Device.qApp); try {		
			int itemCount = OS.a1129(handle);
			// index == itemCount is allowed and appends; the count is read under the same lock as
			// the insert.
			if (index < 0 || index > itemCount) WidgetPeer.error (6);
			int qString = OS.a1267(string);
			OS.a1132(handle,qString,index);
			OS.a1268(qString);
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	void createHandle(int index) {
		state |= 0x800;

		byte[] name = null;
		int flags = 0;
		
		OS.lock(Device.qApp); try {
			handle = OS.a1123(parent.handle,name,flags);
			if (handle == 0) WidgetPeer.error(2);
			
			// Each entry names a method of this class with its JVM signature; renaming a method or
			// changing its parameter type breaks that callback.
			OS.a1124(handle,this
				,new String[] {
				"event(I)Z" 
				,"selected(I)V"
				,"selectionChanged(I)V" 
				,"viewportMousePressEvent(I)V"
				,"viewportMouseReleaseEvent(I)V"
				,"viewportMouseMoveEvent(I)V"
				,"nativeEnterEvent(I)V"
				,"nativeLeaveEvent(I)V"
			});
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	void setFocusPolicy () {
		setClickFocusPolicy ();
	}

	void viewportMousePressEvent(int eventPtr) {
		mouseButtonPressEvent(eventPtr);
	}
	
	void viewportMouseReleaseEvent(int eventPtr) {
			mouseButtonReleaseEvent(eventPtr);
	}

	void viewportMouseMoveEvent(int eventPtr) {
			mouseMoveEvent(eventPtr);
	}
	
	void nativeEnterEvent(int eventPtr) {
		enterEvent(eventPtr);
	}
	
	void nativeLeaveEvent(int eventPtr) {
		exitEvent(eventPtr);
	}

	
	/**
	Deselects the item at the given zero-relative index in the receiver.  If the item at the index
	was already deselected, it remains deselected.

	@param index the index of the item to deselect
	 */
	public void deselect(int index) {
		checkWidget ();
		OS.lock(Device.qApp); try {
			OS.a1138(handle,index,false);
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	/**
	Deselects all items in the receiver.
	 */
	public void deselectAll() {
		checkWidget ();
		OS.lock(Device.qApp); try {
			OS.a1128(handle);
		} finally { OS.unlock(Device.qApp, false); }
	}

	int getBackgroundColorRole () {return 9;}
	
	int getForegroundColorRole () {return 6;}

	void destroyWidget () {
		OS.lock(Device.qApp); try {
			OS.a1125(handle);
		} finally { OS.unlock(Device.qApp, false); }		
	}
	
	int _getBorderWidth() {
		int magic = 3;
		// Example: an inherited border width of 2 gives 5.
		return super._getBorderWidth() + magic;
	}
	
    Rectangle _computeTrim(int x, int y, int width, int height) {
    	return _primComputeTrim(x, y, width, height);
    }

    /**
	 * Create the scroll bars for the receiver by wrapping the
	 * native list box's scroll bars for the requested styles.
	 */
	void createScrollBars() {
		OS.lock(Device.qApp); try {
			// Style bits 0x100 and 0x200 map to bars created with the same values, 256 and 512.
			if ((style & 0x100) != 0) {
				OS.a1137(handle, 2);
				int hScrollbarHandle = OS.a1131(handle);
				horizontalBar = new ScrollBar(this, 256, hScrollbarHandle);
			}
			if ((style & 0x200) != 0) {
				OS.a1141(handle, 2);
				int vScrollbarHandle = OS.a1143(handle);
				verticalBar = new ScrollBar(this, 512, vScrollbarHandle);
			}

		} finally { OS.unlock(Device.qApp, false); }		
	}
	
	/**
	Returns an array of <code>String</code> that are currently
	in the receiver, in list order.

	@return the items in the receiver's list
	 */
	public String[] getItems() {
		checkWidget ();
		OS.lock(Device.qApp); try {		
			int itemCount = OS.a1129(handle);
			String[] result = new String[itemCount];
			
			for (int i = 0; i < itemCount; i++) {
				// Each native string is released right after conversion, before the next one is
				// fetched.
				int qString = OS.a1142(handle,i);
				result[i] = Converter.qStringToString(qString);
				OS.a1268(qString);
			}
			return result;
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	/**
	Returns the height of the area which would be used to
	display <em>one</em> of the items in the list.

	@return the height of one item
	 */
	public int getItemHeight() {
		checkWidget ();
		OS.lock(Device.qApp); try {
			int itemCount = OS.a1129(handle);
			// An empty list has no row to measure, so an empty item is added at 0, measured, and
			// removed again with the same call remove() uses; the item count is unchanged on
			// return.
			if (itemCount == 0) {
				/*Add a single item*/
				int qString = OS.a1267("");
				OS.a1132(handle,qString,0);
				OS.a1268(qString);
				int height = OS.a1134(handle,0);
				OS.a1135(handle,0);
				return height;
			} else {
				return OS.a1134(handle,0);
			} 
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	
	/**
	Returns the number of selected items contained in the receiver.

	@return the number of selected items
	 */
	public int getSelectionCount() {
		checkWidget ();
		int selectionCount = 0;
		OS.lock(Device.qApp); try {
			int itemCount = OS.a1129(handle);
			// One native query per item, all under a single lock so the count stays consistent.
			for (int i = 0; i < itemCount; i++) {
				if (OS.a1133(handle,i)) {
					selectionCount++;
				}
			}
			return selectionCount;
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	/**
	Returns the zero-relative index of the item which is currently selected in the receiver,
	as reported by the native list box.

	@return the index of the selected item
	 */
	public int getSelectionIndex() {
		checkWidget ();
		OS.lock(Device.qApp); try {
			return OS.a1130(handle);
		} finally { OS.unlock(Device.qApp, false); }
	}
	/**
	Returns an array containing the zero-relative indices of all of the selected items in the receiver.

	@return an array representing the selection indices
	 */
	public int[] getSelectionIndices() {
		checkWidget ();
		int selectionCount = 0;
		int itemCount = 0; 
		OS.lock(Device.qApp); try {
			itemCount = OS.a1129(handle);
			// Sized for the worst case and trimmed afterwards. Example: 5 items with 1 and 3
			// selected fill [1,3,0,0,0], returned as [1,3]; when every item is selected the array
			// is returned without a copy.
			int[] indices = new int[itemCount];
			for (int i = 0; i < itemCount; i++) {
				if (OS.a1133(handle,i)) {
					indices[selectionCount++] = i;
				}
			}
			if (itemCount == selectionCount) {
				return indices;
			} else {
				int[] newIndices = new int[selectionCount];
				System.arraycopy(indices,0,newIndices,0,selectionCount);
				return newIndices;
			}
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	/**
	
	@param index the index of the item
		
	@return <code>true</code> if the item is selected, and <code>false</code> if not
	 */
	public boolean isSelected(int index) {
		checkWidget();
		OS.lock(Device.qApp); try {
			return OS.a1133(handle,index);
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	/**
	Removes the item from the receiver at the given zero-relative index.

	@param index the index for the deletion
	 */
	public void remove(int index) {
		checkWidget ();
		OS.lock(Device.qApp); try {
			int itemCount = OS.a1129(handle);
			// Checked under the lock so the count cannot change between the test and the removal.
			if (index < 0 || index >= itemCount) {
				WidgetPeer.error(6);
			}
			OS.a1135(handle,index);
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	/**
	Removes all of the items from the receiver.
	 */
	public void removeAll() {
		checkWidget();
		OS.lock(Device.qApp); try {
			OS.a1127(handle);
		} finally { OS.unlock(Device.qApp, false); }
	}
	/**
	Selects the item at the given zero-relative index in the receiver.  If the item at the index
	was already selected, it remains selected. Negative indices are ignored.

	@param index the index of the item to select
	 */
	public void select(int index) {
		checkWidget ();
		OS.lock(Device.qApp); try {
			// Only negative indices are filtered here; there is no upper bound check.
			if (index >= 0) {
				OS.a1136(handle,index);
			}
		} finally { OS.unlock(Device.qApp, false); }
	}
	/**
	Selects the items at the given zero-relative indices in the receiver.
	Indices that are out of range are ignored.

	@param indices the array of indices for the items to select
	 */
	public void select(int[] indices) {
		checkWidget();
		if (indices == null) WidgetPeer.error(4);
		OS.lock(Device.qApp); try {
			int itemCount = OS.a1129(handle);
			for (int i = 0; i < indices.length; i++) {
				int index = indices [i];
				// Out-of-range entries are skipped rather than raising an error; each kept index
				// gets the a1138 call deselect() uses, with true, then the a1136 call select(int)
				// uses.
				if (index < 0 || index >= itemCount) continue;			
				OS.a1138(handle, index, true);
				OS.a1136(handle,index);
			}
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	 
	void selected(int qListBoxItem) {
		Object obj = getData();
		// No event is posted until a data object has been set on this peer.
		if (obj == null) return;
		IEventPoster awtEventPoster=Util.getEventPoster();
		awtEventPoster.postListActionEvent(obj,qListBoxItem);	    	
	}
	
	void selectionChanged(int qListBoxItem) {
		Object obj=getData();
		// As in selected(), events are dropped while getData() is null.
		if (obj==null) return;
		IEventPoster awtEventPoster=Util.getEventPoster();
		awtEventPoster.postListItemEvent(obj,qListBoxItem);	    	
	}
	
	
	/**
	Sets the text of the item in the receiver's list at the given zero-relative index to the string
	argument.

	@param index the index for the replace
	@param string the new text
	 */
	public void setItem(int index, String string) {
		checkWidget ();
		if (string == null) WidgetPeer.error (4);
		OS.lock(Device.qApp); try {
			int itemCount = OS.a1129(handle);
			// Unlike add, index == itemCount is rejected: only existing items can be replaced.
			if (index < 0 || index >= itemCount) WidgetPeer.error (6);
			int qString = OS.a1267(string);
			OS.a1126(handle,qString,index);
			OS.a1268(qString);
		} finally { OS.unlock(Device.qApp, false); }
	}
	
	/**
	Sets the zero-relative index of the item which is currently
	at the top of the receiver. This index can change when
	items are scrolled or new items are added or removed.

	@param index the index
	 */
	public void setTopItem(int index) {
		OS.lock(Device.qApp); try {
			OS.a1140(handle,index);
		} finally { OS.unlock(Device.qApp, false); }
	}	
	

	/**
	 * If the argument is true, places the receiver in 
	 * multi-selection mode.  If the argument is false,
	 * places the receiver in single selection mode. 
	 *
	 * @param multipleMode true if this list is multi select.
	 */
	public void setMultipleMode(boolean multipleMode) {
		// Selection is cleared before leaving multi-select so no multiple selection carries over
		// into single mode.
		if (!multipleMode) deselectAll();
		OS.lock(Device.qApp); try {
			OS.a1139(handle,multipleMode ? 1 : 0);
		} finally { OS.unlock(Device.qApp, false); }
	}



}
