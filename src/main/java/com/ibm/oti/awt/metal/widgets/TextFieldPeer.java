/*
 * Wraps a native single-line text widget as a text-component peer. createHandle builds it while
 * holding the lock on Device.qApp, connects the slot names event, textChanged, returnPressed and
 * voidPaintEvent to this object, and applies the read-only style bit. Paint requests come in
 * through voidPaintEvent and are passed on as AWT paint events unless dropped. The underscore
 * methods take no lock themselves, unlike setEchoChar, createHandle and destroyWidget.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Rectangle;

public class TextFieldPeer extends AbstractTextComponentPeer {

	public TextFieldPeer(ContainerPeer parent, int style) {
		super(parent, style);
	}

	public TextFieldPeer(ContainerPeer parent) {
		this(parent, 0);
	}

	// implementation of abstract TextComponentPeer members -----------------------------
	int _getText() {
		return OS.a1122(handle);
	}
	boolean _hasMarkedText () {
		return OS.a1112(handle);
	}
	int _getMarkedText () {
		return OS.a1113(handle);
	}

	boolean paintEvent(int eventPtr) {
		// painting is handled through voidPaintEvent
		return false;
	}

	void voidPaintEvent(int eventPtr) {
		Rectangle rect = null;
		OS.lock(Device.qApp);
		try {
			rect = _paintRectangle(eventPtr);
		} finally {
			OS.unlock (Device.qApp, false);
		}
		
		// A rectangle exactly 5 wide ends here without sending an AWT paint event or clearing
		// blockPaints.
		if (rect.width == 5)
			return;
		
		// skip one paint when requested
		if (blockPaints) {
			blockPaints = false;
			return;
		}

		// Call the AWT Paint handler
		sendAWTPaintEvent (rect.x, rect.y, rect.width, rect.height);
	}

	void createHandle(int index) {
		state |= HANDLE;

		int parentHandle = parent.handle;
		OS.lock(Device.qApp);
		try {
			handle = OS.a1107(parentHandle,	null, 0);
			// A zero handle stops creation before any slot is connected.
			if (handle == 0)
				error(2);
			// Each string names a method of this class with its JVM descriptor, so
			// voidPaintEvent(I)V matches voidPaintEvent(int).
			String[] strPaintSlots = new String[] { "event(I)Z", "textChanged()V",
					"returnPressed()V", "voidPaintEvent(I)V" };

			OS.a1108(handle, this, strPaintSlots);
			// Style bit 8 is the read-only flag, the same value _setEditable sets inverted.
			boolean readOnly = (style & 8) != 0;
			OS.a1119(handle, readOnly);
			OS.a1115(handle, 8);
			OS.a1118(handle, true);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	void createScrollBars () {
	}

	/**
	 * Without attached data nothing is posted; any exception is handed to handleNativeException
	 * instead of propagating.
	 */
	void returnPressed() {
		try {
			Object obj = getData();
			if (obj == null) return;	
			IEventPoster awtEventPoster = Util.getEventPoster();
			awtEventPoster.postTextActionEvent(obj, 0);
		} catch (Exception ex) {
			handleNativeException(ex);
		}
	}

	void destroyWidget() {
		OS.lock(Device.qApp);
		try {
			OS.a1109(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	int _widgetFlags() {
		return super._widgetFlags() | 0x40 | 0x20;
	}
	/**
	 * Returns the number of characters.
	 *
	 * @return number of characters in the widget
	 */
	int _getCharCount() {
		int value = 0;
		int qString = OS.a1122(handle);
		value = OS.a1269(qString);
		OS.a1268(qString);
		return value;
	}
	/**
	 * Sets the echo character.
	 *
	 * <p>If the argument is the zero character, the widget displays
	 * the text that the user enters.</p>
	 *
	 * @param echo the new echo character
	 */
	public void setEchoChar (char echo) {
		// Only a mode reaches the widget: 0 when echo is '\0', 2 for any other character.
		int mode = echo == '\0' ? 0 : 2;
		OS.lock(Device.qApp);	
		try {			
			OS.a1117(handle, mode);
		} finally {
			OS.unlock(Device.qApp, false);
		}			
	}

	void _setEditable(boolean value) {
		OS.a1119(handle, !value);
	}
	void _setText(String string) {
		int qString = OS.a1267(string);
		OS.a1121(handle, qString);
		
		// After new text is set the caret goes back to position 0.
		OS.a1116(handle, 0);
		OS.a1268(qString);
	}

	int _getLineHeight () {
		int height = 0;
		int qPainter = GraphicsPeer.b1340(handle);
		int qFontMetrics = GraphicsPeer.b1358(qPainter);
		height = OS.a1089(qFontMetrics);
		OS.a1086(qFontMetrics);
		GraphicsPeer.b1356(qPainter);
		GraphicsPeer.b1341(qPainter);
		// The border counts twice, top and bottom: a font height of 14 with a border of 2 gives
		// 18.
		return height + 2 * _getBorderWidth();
	}

	int _getBorderWidth() {
		int value = 0;
		boolean bHasFrame = OS.a1111(handle);
		if (true == bHasFrame) {
			// Without a frame the width stays 0.
			int style = OS.a1319(handle);
			
			value = OS.a1277(style);
		}
		return value;
	}
	void _setSelection (int start) {
		OS.a1116(handle, start);
	}
	void _setSelection (int start, int end, int nCount) {
		// The range covers nCount characters from start, then the caret moves to end + 1, e.g.
		// start 2, nCount 3, end 4 puts it at 5.
		OS.a1120(handle, start, nCount);
		OS.a1116(handle, end + 1);
	}	
	void _selectAll () {
		OS.a1114(handle);
	}

	int _getCaretPosition() {
		return OS.a1110(handle);
	}
}
