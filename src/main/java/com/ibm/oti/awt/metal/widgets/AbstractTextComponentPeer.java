package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Common abstract superclass for text component peers.
 */
public abstract class AbstractTextComponentPeer  extends ScrollablePeer  { 

	boolean blockPaints = false;
	
	/**
	 * Style bits: READ_ONLY is bit 3 (value 8) and WRAP is bit 6 (value 64).
	 */
	public final static int
		READ_ONLY = 1 << 3,
		WRAP = 1 << 6;
		
	public AbstractTextComponentPeer(ContainerPeer parent, int style){
		super(parent, style);
	}
	
	int getBackgroundColorRole(){
		return 9;
	}
	
	int getForegroundColorRole(){
		return 6;
	}
	
	/**
	 * Sets the editability state of this native TextComponentPeer instance.
	 * @param editable <code>true</code> if editable, <code>false</code> otherwise
	 */
	public void setEditable(boolean editable){
		checkWidget();
		OS.lock(Device.qApp);
		try {
			_setEditable(editable);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	abstract void _setEditable(boolean editable);
	
	public void setSelection(int pos){
		checkWidget();
		OS.lock(Device.qApp);
		try {
			_setSelection(pos);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	abstract void _setSelection(int pos);
	
	/**
	 * Selects all characters of the text.
	 */
	public void selectAll(){
		checkWidget();
		OS.lock(Device.qApp);
		try {
			_selectAll();
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	/**
	 * @see #selectAll
	 */
	abstract void _selectAll();
	
	/**
	 * Returns the selection region of this peer.  The text of this peer is logically
	 * indexed between 0 and the number of characters in the text.  The end of the
	 * returned range is the index of the last selected character.
	 * This method expects a return type of <code>Point</code> to provide the start and
	 * the end position of the selection.
	 * If there is no selection, the start and end positions are both the caret position.
	 * 
	 * @return this peer's selection
	 */
	public Point getSelection(){
		// With marked text, the marked string is looked for first ending at the caret and then
		// starting at it. The end is inclusive. For text "hello world", marked "world" and caret
		// 11: posWithoutText is 6, the region matches, and the result is (6, 10). If neither match
		// holds, the result is (0, 0), not the caret.
		checkWidget();
		OS.lock(Device.qApp);
		Point p;
		try {
			if (_hasMarkedText()) {
				int qTexthandle = _getText();
				int qMarkedText = _getMarkedText();
				int position = _getCaretPosition();
				String text = Converter.qStringToString(qTexthandle);
				String markedText = Converter.qStringToString(qMarkedText);
				OS.a1268(qTexthandle);
				OS.a1268(qMarkedText);
				int oldLength = markedText.length();
				int posWithoutText = position - oldLength;
				// The match is case-sensitive. A negative offset (caret before the marked length)
				// makes regionMatches return false, so the second test is tried.
				if (markedText.regionMatches(false, 0, text, posWithoutText, oldLength)) {
					p = new Point(posWithoutText, posWithoutText + oldLength - 1);
				} else if (markedText.regionMatches(false, 0, text, position, oldLength)) {
					p = new Point(position, position + oldLength - 1);
				} else {
					p = new Point(0, 0);
				}				
			} else {
				int pos = _getCaretPosition();
				p = new Point(pos, pos);
			}
		} finally {
			OS.unlock(Device.qApp, false);
		}		
		return p;
	}
	
	abstract boolean _hasMarkedText();
	
	abstract int _getMarkedText();
	
	/**
	 * Sets the text of this native TextComponentPeer instance.
	 * @param text	the new text of the label
	 */
	public void setText(String text){
		checkWidget();
		// A null text reports error 4 before the lock is taken.
		if (text == null){
			WidgetPeer.error(4);
		}	
		// record paint to prevent execution of a couple of unneeded paint operations
		blockPaints = true;
		OS.lock(Device.qApp);
		try {
			
			// turn off painting in widget while setting text
			OS.a1312(handle, false);
			_setText(text);
			// turn on painting again
			OS.a1312(handle, true);
			
			// The flag is set again here, because a paint handled during _setText would have
			// cleared the first one.
			blockPaints = true;
			OS.a1295(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	/**
	 * @see #setText
	 * Subclasses override this method to change the internal text state.
	 */
	abstract void _setText(String text);

	
	boolean paintEvent(int qPaintEvent){
		// ignore paints of this particular width
		Rectangle paintRect = paintRectangle(qPaintEvent);
	    // This check runs before blockPaints is tested, so such a paint does not use up the skip
	    // flag.
	    if(paintRect.width == 5){
	    	return false;
	    }
		// skip one paint after a flagged change
		if (blockPaints) {
			blockPaints = false;
			return false;
		}
		return super.paintEvent(qPaintEvent);
	}
	/**
	 * Returns the currently selected text.
	 * @return			the selection region's text.
	 */
	public String getSelectionText(){
		checkWidget();
		String text;
		OS.lock(Device.qApp);
		try {
			int qString = _getMarkedText();
			text = Converter.qStringToString(qString);
			// The native string is freed after conversion.
			OS.a1268(qString);
		} finally {			
			OS.unlock(Device.qApp, false);
		 }	
		return text;
	}
	
	/**
	 * Gets the number of characters in this widget.
	 * @return the number of characters
	 */
	public int getCharCount(){
		checkWidget();
		int value;
		OS.lock(Device.qApp);
		try {
			value = _getCharCount();
		} finally {
			OS.unlock(Device.qApp, false);
		}
		return value;
	}
	
	abstract int _getCharCount();
	

	/**
	 * Returns the height of a text line of this instance
	 */
	public int getLineHeight(){
		checkWidget ();
		OS.lock(Device.qApp);
		try {
			return _getLineHeight();
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	abstract int _getLineHeight ();
	
	/**
	 * Returns the caret offset in this widget.
	 *
	 * @return the caret offset
	 *
	 */
	public int getCaretPosition (){
		checkWidget ();
		int position;
		OS.lock(Device.qApp);
		try{
			position = _getCaretPosition();
		} finally {
			OS.unlock(Device.qApp, false);
		}
		return position;		
	}
	
	
	/*
	 * Returns the native caret offset of this native TextComponentPeer instance.
	 */
	abstract int _getCaretPosition();
	
	/**
	 * Computes the size of the control based on given hints and returns it.
	 * 
	 * @param wHint the width hint
	 * @param hHint the height hint
	 * @return the computed width and height
	 */
	public Point computeSize (int wHint, int hHint, boolean changed){
		checkWidget ();
		OS.lock(Device.qApp);
			try {
			return _textComputeSize(wHint, hHint);
		} finally {
			OS.unlock(Device.qApp, false);
		}		
	}

	/*
	 * @see #computeSize
	 */
	Point _textComputeSize (int wHint, int hHint){
		// Empty text takes the widget's own metrics. Otherwise the text is measured in an
		// unbounded rectangle, then padded by 4 plus the border on both sides. For text measuring
		// 100x14 with border 2, the result is 108x22.
		int qString = _getText();
		int width = 0;
		int height = 0;
		int length = OS.a1269(qString);

		/* Empty text: use the widget's own size */
		if (length == 0){
			int pPaintDeviceMetrics = OS.a1317(handle);
		    width = OS.a1266(pPaintDeviceMetrics);
		    height = OS.a1265(pPaintDeviceMetrics);
			OS.a1264(pPaintDeviceMetrics);
		} else {
			int flags = _widgetFlags();
			int qPainter = GraphicsPeer.b1340(handle);
			int pRect = GraphicsPeer.b1345(qPainter, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE, flags, qString, -1);
			width = OS.a1247(pRect);
			height = OS.a1246(pRect);
			OS.a1245(pRect);
			GraphicsPeer.b1356(qPainter);
			GraphicsPeer.b1341(qPainter);

			int extra_width = 4;
			int extra_height = 4;
			width += extra_width + 2 * _getBorderWidth();
			height += extra_height + 2 * _getBorderWidth();      	
		}

		// The text string is freed once, whichever branch ran.
		OS.a1268(qString);
		// A hint of -1 means no hint. Any other hint replaces the measured size, plus the border
		// on both sides: wHint 50 with border 2 gives width 54.
		if (wHint != -1){
			width = wHint + 2 * _getBorderWidth();
		}
		if (hHint != -1){
			height = hHint + 2 * _getBorderWidth();
		}
		return new Point(width, height);
	}

	/**
	 * Set the controls focus policy to accept the focus by clicks.
	 */
	void setFocusPolicy(){
		setClickFocusPolicy();
	}
	
	/**
	 * Returns the widget flags to be used for this text widget.
	 */
	int _widgetFlags(){
		return 1;
	}
	
	/**
	 * Returns the Text String of the widget
	 */
	abstract int _getText();
	
	/**
	 * Returns the text of this native TextComponentPeer instance.
	 */
	public String getText(){
		checkWidget();		
		String text;
		OS.lock(Device.qApp);
		try {
			int qString = _getText();
			text = Converter.qStringToString(qString);
			OS.a1268(qString);
		} finally{
			OS.unlock(Device.qApp, false);
		}
		return text;
	}		
	
	/**
	 * Internal method that sends a corresponding event to the AWT peer.
	 */
	void textChanged(){
		// The flag is set before the null check, so the next paint is skipped even without an
		// attached AWT object.
		blockPaints = true;
		Object obj = getData();
		// no AWT object attached
		if (obj == null) return;
		IEventPoster poster = Util.getEventPoster();
		poster.postTextChangedEvent(obj);
	}
	
	/**
	 * Sets the selection region of this peer's text.  The text of this peer is logically
	 * indexed between 0 and the number of characters in the text.  The range is
	 * clamped to the text and the passed length includes both end positions.
	 * 
	 * @param start 	the beginning of the selection
	 * @param end		the end of the selection
	 */
	public void setSelection(int start, int end) {
		// Arguments may come in either order. Start is clamped to 0 or more, and end to at most
		// the char count. Length counts both ends: start 7, end 3 with 10 characters gives nStart
		// 3, nEnd 7, length 5. getCharCount takes the lock itself, so it runs before this method
		// locks.
		checkWidget();
		int nStart = Math.max(Math.min(start, end), 0);
		int nEnd = Math.min(Math.max(start, end), getCharCount());		
		int length = nEnd - nStart + 1;
		OS.lock(Device.qApp);
		try{
			_setSelection(nStart, nEnd, length);		
		} finally{
			OS.unlock(Device.qApp, false);
		}		
	}
	
	abstract void _setSelection(int start, int end, int length);
}
