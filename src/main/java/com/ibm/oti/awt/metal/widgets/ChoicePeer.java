/*
 * Backs a drop-down choice with a native combo whose list subcontrol holds the items. Every native
 * call runs under the application lock, except in _setBounds, which takes no lock of its own.
 * computeSize builds a preferred width from an arrow width, which is measured once and cached for
 * all instances, plus the pixel width of one item chosen by getLongestItem. Index-taking methods
 * check bounds against the native item count before acting. The native activated signal is routed
 * back to activated, which posts an AWT item event.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Point;

public class ChoicePeer extends ComponentPeer {
	/**
	 * -1 marks the width as not yet measured; the first computeSize call on any instance fills it
	 * in.
	 */
	static int arrowWidth = -1;

	public ChoicePeer(ContainerPeer parent, int style) {
		super(parent, style);
	}

	public ChoicePeer(ContainerPeer parent) {
		this(parent, 0);
	}

	/**
	 * Answer no children.
	 */
	ComponentPeer[] _getChildren() {
		// The non-user-visible list subcontrol belonging to a Choice should not be returned.
		return new ComponentPeer[0];
	}

	public Point computeSize(int wHint, int hHint, boolean changed) {
		checkWidget();
		int height, width, borderWidth;
		OS.lock(Device.qApp);
		try {
			int bufferArea = 15;
			// On the first call only, a throwaway combo with one empty item selected is measured
			// and then freed, together with every native size, rect and string made here. Later
			// calls measure this combo's own top handle instead.
			if (arrowWidth == -1) {
				int tempHandle = OS.a1044(true, parent.handle, null);
				int nullString = OS.a1267("");

				OS.a1050(tempHandle, nullString, 0);
				OS.a1054(tempHandle, 0);

				int emptyComboQSize = OS.a1317(tempHandle);
				int comboWidth = OS.a1266(emptyComboQSize);
				int styleHandle = OS.a1319(tempHandle);
				int focusRect = OS.a1276(styleHandle, 0, 0, comboWidth, 30);
				int widthDifference = OS.a1247(focusRect);

				// Worked example: comboWidth 60 and widthDifference 40 give arrowWidth 60 - 40 +
				// 15 = 35.
				arrowWidth = comboWidth - widthDifference + bufferArea;
				height = OS.a1265(emptyComboQSize);

				OS.a1264(emptyComboQSize);
				OS.a1245(focusRect);
				OS.a1268(nullString);
				OS.a1046(tempHandle);
			} else {
				int comboQSize = OS.a1317(topHandle());
				height = OS.a1265(comboQSize);
				OS.a1264(comboQSize);
			}

			int itemCount = OS.a1048(handle);
			if (itemCount > 0) {
				String longestString = getLongestItem(itemCount);

				int qPainter = GraphicsPeer.b1340(handle);
				int qString = OS.a1267(longestString);
				int flags = 97;
				// The text is measured in an unbounded rect, so its width is never clipped.
				int qRect = GraphicsPeer.b1345(qPainter, 0, 0,
					Integer.MAX_VALUE,
					Integer.MAX_VALUE, flags, qString,
					-1);
				int stringWidth = OS.a1247(qRect);

				OS.a1245(qRect);
				OS.a1268(qString);
				GraphicsPeer.b1356(qPainter);
				GraphicsPeer.b1341(qPainter);

				// With stringWidth 80 and arrowWidth 35, width is 115. With no items the fallback
				// is 35 + 15 = 50, so the buffer is counted twice.
				width = stringWidth + arrowWidth;
			} else {
				width = arrowWidth + bufferArea;
			}
			borderWidth = _getBorderWidth();
		} finally {
			OS.unlock(Device.qApp, false);
		}

		// A hint of -1 keeps the measured value. Any other hint replaces it, plus twice the
		// border, so wHint 100 with border 2 gives 102.
		if (wHint != -1)
			width = wHint + 2 * borderWidth;
		if (hHint != -1)
			height = hHint + 2 * borderWidth;
		return new Point(width, height);
	}

	/**
	 * Tracks the longest and second-longest items by character count. If the longest exceeds the
	 * runner-up by more than 15 characters, the runner-up is returned, so lengths 40 and 20 yield
	 * the 20-character item. An item equal in length to the current longest never replaces it.
	 */
	String getLongestItem(int numItems) {
		if (numItems == 1) {
			return this.getItem(0);
		}
		String longestString = "";
		String secondLongestString = "";
		for (int i = 0; i < numItems; i++) {
			String currentItem = this.getItem(i);
			if (currentItem.length() > longestString.length()) {
				secondLongestString = longestString;
				longestString = currentItem;
			} else if (currentItem.length() > secondLongestString.length()) {
				secondLongestString = currentItem;
			}
		}
		if (longestString.length() > secondLongestString.length() + 15) {
			return secondLongestString;
		}
		return longestString;
	}

	void createHandle(int index) {
		state |= 0x800;
		boolean rw = false;
		byte[] name = null;

		OS.lock(Device.qApp);
		try {
			handle = OS.a1044(rw, parent.handle, name);
			if (handle == 0)
				WidgetPeer.error(2);

			// The activated(I)V entry is what makes the native combo call activated(int) on this
			// peer.
			OS.a1045(handle, this,
				new String[] { "event(I)Z"
					, "activated(I)V" });
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	void destroyWidget() {
		OS.lock(Device.qApp);
		try {
			OS.a1046(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	void setFocusPolicy() {
		setClickFocusPolicy();
	}

	int getBackgroundColorRole() {
		return 1;
	}

	int getForegroundColorRole() {
		return 6;
	}

	/**
	 * Answer the border width of the combo's list box.
	 */
	int _getBorderWidth() {
		int listBoxHandle = OS.a1052(topHandle());
		return OS.a1094(listBoxHandle);
	}

	public void add(String string) {
		checkWidget();
		if (string == null)
			WidgetPeer.error(4);
		OS.lock(Device.qApp);
		try {
			int qString = OS.a1267(string);

			OS.a1050(handle, qString, -1);
			OS.a1268(qString);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	/**
	 * Unlike add(String), -1 is rejected here. Otherwise 0 through itemCount is accepted, so with
	 * 3 items index 3 appends and index 4 is an error.
	 */
	public void add(String string, int index) {
		checkWidget();
		if (string == null)
			WidgetPeer.error(4);
		if (index == -1)
			WidgetPeer.error(6);
		OS.lock(Device.qApp);
		try {
			// 0 <= index <= length() is valid for _insert_ position
			// If combo was non-empty initially, after adding the item
			// its index will become the current index again.
			int itemCount = OS.a1048(handle);
			if (index < 0 || index > itemCount)
				WidgetPeer.error(6);

			int qString = OS.a1267(string);
			OS.a1050(handle, qString, index);
			OS.a1268(qString);

			// Example: with item 1 selected, inserting at 1 pushes that item to 2, so the
			// selection is moved to 2 and stays on it.
			if (itemCount > 0 && OS.a1049(handle) == index) {
				OS.a1054(handle, index + 1);
			}
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	public void remove(int index) {
		checkWidget();
		OS.lock(Device.qApp);
		try {
			int itemCount = OS.a1048(handle);
			if (index < 0 || index >= itemCount)
				WidgetPeer.error(6);
			OS.a1053(handle, index);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	public void removeAll() {
		checkWidget();
		OS.lock(Device.qApp);
		try {
			OS.a1047(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	public void select(int index) {
		checkWidget();
		OS.lock(Device.qApp);
		try {
			// Negative indices are ignored silently, and no upper bound is checked here.
			if (index >= 0)
				OS.a1054(handle, index);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	/**
	 * Sets the receiver's position and size to the rectangle
	 * specified in the parameters.
	 *
	 * @param x the new x coordinate for the receiver
	 * @param y the new y coordinate for the receiver
	 * @param width the new width for the receiver
	 * @param height the new height for the receiver
	 */
	void _setBounds(int x, int y, int width, int height) {
		/* The height is limited to the combo's preferred height. */
		OS.a1051(handle);
		// Example: preferred height 24 with border 2 caps the height at 28, so a requested 40
		// becomes 28.
		int qSize = OS.a1317(topHandle());
		int preferredHeight = OS.a1265(qSize);
		OS.a1264(qSize);

		//Compensate for the combox's border width
		preferredHeight += 2 * _getBorderWidth();
		if(height > preferredHeight) height = preferredHeight;

		super._setBounds(x, y, width, height);
	}

	boolean _shouldGeneratePaintOnFocusChange() {
		return false;
	}

	public int getSelectionIndex() {
		checkWidget();
		int index = 0;
		OS.lock(Device.qApp);
		try {
			int itemCount = OS.a1048(handle);
			if (itemCount == 0)
				return -1;
			index = OS.a1049(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}

		return index;
	}

	/**
	 * A non-editable combo notifies of the selected item when the user changes the
	 * selection.  This handler is registered for the Qt activated(int) signal.
	 */
	void activated(int index) {
		// Nothing is posted when no data object is attached.
		if (getData() == null)
			return;
		IEventPoster awtEventPoster = Util.getEventPoster();
		awtEventPoster.postChoiceItemEvent(getData());
	}

	public String getItem(int index) {
		checkWidget();
		OS.lock(Device.qApp);
		try {
			return _getItem(index);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	String _getItem(int index) {
		String text = null;
		int itemCount = OS.a1048(handle);
		// An empty combo and an out-of-range index raise different errors. The native string is
		// freed once it has been converted.
		if (itemCount == 0)
			WidgetPeer.error(8);
		if (index < 0 || index >= itemCount)
			WidgetPeer.error(6);
		int listHandle = OS.a1052(handle);
		int qString = OS.a1142(listHandle, index);
		text = Converter.qStringToString(qString);
		OS.a1268(qString);
		return text;
	}

} //ChoicePeer
