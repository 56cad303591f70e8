package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Point;
import java.awt.Rectangle;

public class TextAreaPeer extends AbstractTextComponentPeer {
	
	// constructors ------------------------------------
	public TextAreaPeer(ContainerPeer parent) {
		// Style 0 sets none of the read-only, wrap or scroll bar bits that createHandle and
		// createScrollBars test.
		this(parent, 0);
	}

	public TextAreaPeer(ContainerPeer parent, int style) {
		super(parent, style);
	}
	
	// implementation of abstract TextComponentPeer -----------------------------
	int _getText() {
		return OS.a1189(handle);
	}
	
	int _widgetFlags() {
		return super._widgetFlags() | 0x100 | 8;
	}

/**
 * Appends the specified string to the text of the receiver.
 *
 * @param string the string to be appended
 */
public void append (String string) {
	
	checkWidget ();
	// A null string fails with error code 4 before the lock is taken, so the text is never
	// touched.
	if (string == null) error (4);
		
	OS.lock(Device.qApp);	
	try {		
		int qString = OS.a1267(string);
		// The current line count is passed as the row to a1182 before a1175 inserts qString; a1182
		// takes the same row and column arguments as in _setSelection(int).
		int numLines = OS.a1179(handle);
		OS.a1182(handle, numLines, 0, false);
		OS.a1171(handle, false);
		OS.a1175(handle, qString);
		// qString is handed to a1268 only after its last use by a1175.
		OS.a1268(qString);
	} finally {
		OS.unlock(Device.qApp, false);
	}
	
	// textChanged runs after the unlock, outside the Qt lock.
	textChanged ();
}
void createHandle (int index) {
	state |= HANDLE;

	int parentHandle = parent.handle;

	OS.lock(Device.qApp);
	try {
		handle = OS.a1166(parentHandle, null, 0);
		if (handle == 0)
			error(2);

		// Each signature in this array names a method of this peer: event(I)Z and textChanged()V.
		OS.a1167(handle, this, new String[] { "event(I)Z", "textChanged()V" });
		
		// Style bit 8 is the read-only bit; _setEditable passes the inverse of its argument to the
		// same a1183 call.
		OS.a1183(handle, (style & 8) != 0);
		boolean wrap = (style & 0x40) != 0;
		OS.a1187(handle, wrap ? 1 : 0);
		OS.a1181(handle, 8);
		
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
void createScrollBars() {
	OS.lock(Device.qApp);
	try {		
		int flags = OS.a1188(handle);
		// The low four bits are cleared so that only the bits 2 and 1 set below remain, one for
		// each bar that exists.
		flags &= ~0xf;
		OS.a1170(handle);
		
		if ((style & 0x100) != 0) {
			int horizBarHandle = OS.a1174(handle);
			// _primComputeTrim later reads horizontalBar.handle and verticalBar.handle, so each
			// bar keeps the handle obtained here.
			horizontalBar = new ScrollBar (this, 256, horizBarHandle);
			flags |= 2;
		}
		if ((style & 0x200) != 0) {
			int vertBarHandle = OS.a1191(handle);
			verticalBar = new ScrollBar (this, 512, vertBarHandle);
			flags |=  1;
		}
		OS.a1185(handle, flags);
	
	} finally {
		OS.unlock(Device.qApp, false);
	}
}
void destroyWidget () {
	OS.lock(Device.qApp);
	try {
		OS.a1168(handle);
	} finally {
		OS.unlock(Device.qApp, false);
	}
}

/**
 * Returns the number of characters.
 *
 * @return number of characters in the widget
 */
int _getCharCount() {
	return OS.a1176(handle);
}

/**
 * Inserts the specified string.
 * <p>
 * Inserts the specified string into the text of the receiver, replacing any text 
 * that is currently selected.
 * </p>
 * 
 * @param string the string to be inserted
 */
public void insert (String string) {
	checkWidget ();
	if (string == null) error (4);
	OS.lock(Device.qApp);
	try {
		_insert(string);
	} finally {	
		OS.unlock(Device.qApp, false);
	}
	textChanged();
}
void _insert(String string) {
	int qString = OS.a1267(string);
	OS.a1175(handle, qString);
	OS.a1268(qString);
}
/**
 * Makes the receiver only allow editing of the text if the argument 
 * is true. If the argument is false, the text cannot be edited 
 * by the user.
 * 
 * @param value false sets the field to read-only, true sets the 
 * widget to editable
 */
void _setEditable(boolean value) {
	OS.a1183(handle, !value);
}
/**
 * Sets the content of the receiver to be the text argument.
 *
 * @param string the string representing the new content
 */
void _setText(String string) {
	int qString = OS.a1267(string);
	OS.a1186(handle, qString);
	// After the text is replaced, row 0, column 0 is passed to a1182.
	OS.a1182(handle, 0, 0, false);
	OS.a1268(qString);
}
int _getLineHeight () {
	return OS.a1169(handle);
}

/**
 * Selects all the text in the receiver.
 */
void _selectAll () {
	OS.a1171(handle, false);
	OS.a1180(handle);
}
/**
 * Sets the selection to the range starting at the given
 * index and covering the given number of characters.
 * <p>
 * Indexing is zero based.
 * </p>
 *
 * @param start the start of the range
 * @param end the end of the range (not used)
 * @param nCount the number of characters in the range
 */
void _setSelection (int start, int end, int nCount) {
	// The flat start offset becomes a row and column by subtracting whole line lengths. Example:
	// lines of length 5 and 4, start 7 gives row 1, column 2. The last line is never subtracted,
	// so an offset past the end stays on the last row with a large column.
	int row_from = 0;
	int col_from;
	
	int numLines = OS.a1179(handle);
	for (int i = 0; i < numLines - 1; ++i) {
		int lineLength = OS.a1177(handle, i);
		if (start < lineLength)
			break;
		start -= lineLength;
		++row_from;
	}
	col_from = start;
	
	int row_to = row_from;
	nCount += col_from;
	// Full line lengths are subtracted from nCount starting at row_from. Example: start 7, nCount
	// 3, lines 5 and 4 gives row_to 1, col_to 5.
	for (int i = row_from; i < numLines - 1; ++i) {
		int lineLength = OS.a1177(handle, i);
		if (nCount < lineLength)
			break;
		nCount -= lineLength;
		++row_to;
	}
		
	// end is not read; the end column is whatever remains of nCount, which included col_from.
	int col_to = nCount;
	
	OS.a1184(handle, row_from, col_from, row_to, col_to);
}
/**
 * Moves the caret to the given single index.
 * <p>
 * Indexing is zero based.
 * </p>
 *
 * @param start the position of the text
 */
void _setSelection (int start) {
	int row = 0;
	int col;
	
	int numLines = OS.a1179(handle);
	for (int i = 0; i < numLines - 1; ++i) {
		int lineLength = OS.a1177(handle, i);
		if (start < lineLength)
			break;
		start -= lineLength;
		++row;
	}
	col = start;
			
	OS.a1182(handle, row, col, false);
}
int _getCaretPosition() {	
	int[] line = new int[1];
	int[] col = new int[1];
	OS.a1172(handle, line, col);
	// This reverses the offset walk: the column plus the lengths of all earlier lines. Example:
	// line 1, column 2, line 0 length 5 gives 7.
	int position = col[0];
	for (int i = 0; i < line[0]; ++i) {
		position += OS.a1177(handle, i);
	}
	return position;
}
int _getMarkedText () {
	return OS.a1178(handle);
}
boolean _hasMarkedText () {
	return OS.a1173(handle);
}
boolean showEvent(int eventPtr) {	
    OS.a1190(handle);	
	return false; // let Qt handle event
}
/*
 * Retuns the preferred size of the control as a two-dimensional rectangle
 * <code>Point</code>.
 * 
 * @param wHint The preferred width of the control.
 * @param hHint The preferred Height of the control.
 * 
 * @return A two-dimensional rectangle <code>Point</code> representing the
 * preferred size of the control.
 */
Point _textComputeSize(int wHint, int hHint) {
	Point computedSize = super._textComputeSize(wHint, hHint);
	
	// widen to accomodate scrollbars
	Rectangle trim = _primComputeTrim (0, 0, 0, 0);
	computedSize.x += trim.width;
	computedSize.y += trim.height;
		
	return computedSize;
}
/**
 * Adds the space taken by the scrollbars.
 * 
 * @param cx Client area horizontal position
 * @param cy Client area vertical position
 * @param cwidth Client area width
 * @param cheight Client area Height
 * 
 * @return A Rectangle including the scrollbars.
 */
Rectangle _primComputeTrim (int cx, int cy, int cwidth, int cheight) {
	// Each bar adds only across its own direction: the horizontal bar adds height, the vertical
	// bar adds width.
	if (horizontalBar != null) {
		cheight += OS.a1280(horizontalBar.handle);
	}
	if (verticalBar != null) {
		cwidth += OS.a1323(verticalBar.handle);
	}
	return new Rectangle (cx, cy, cwidth, cheight);
}
}
