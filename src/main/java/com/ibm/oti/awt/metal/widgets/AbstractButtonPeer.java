package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

/**
 * Common abstract superclass for button-like peers. It does not provide
 * any event actions itself; subclasses override
 * {@link AbstractButtonPeer#sendAWTEventForClick()} accordingly.
 */
public abstract class AbstractButtonPeer extends ComponentPeer {

	boolean blockPaints = false;
	
	/**
	 * Constructs a new instance of this class, given its parent
	 * and a style value describing its behavior and appearance.
	 *
	 * @param parent a composite control which will be the parent
	 * @param style the style of control to construct
	 */
	public AbstractButtonPeer (ContainerPeer parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Takes focus before the press is handled. blockPaints makes the next paintEvent be skipped.
	 */
	boolean mouseButtonPressEvent(int mouseEventPointer) {
		if (! hasFocus()) {
			forceFocus();
		}
		// record paint to prevent invisible flickering between press event and release event
		blockPaints = true;
		return super.mouseButtonPressEvent(mouseEventPointer);
	}

	boolean mouseButtonReleaseEvent(int mouseEventPointer) {
		// record paint to prevent invisible flickering between press event and release event
		blockPaints = true;
		return super.mouseButtonReleaseEvent(mouseEventPointer);
	}
	
	/**
	 * Exceptions from the subclass handler go to handleNativeException instead of escaping the
	 * click callback.
	 */
	void clicked() {
		try {
			// send the AWT event for this click
			sendAWTEventForClick();
		} catch (Exception e) {
			handleNativeException(e);
		}
	}

	/**
	 * Implements this method to send the appropriate {@link java.awt.event.ActionEvent} 
	 * or {@link java.awt.event.ItemEvent} to the AWT object.
	 */
	abstract void sendAWTEventForClick();
	
	/**
	 * Returns the label of this ButtonPeer.
	 * @return the {@link String} representation of the button peer's label
	 */
	public String getLabel() {
		checkWidget();
		String result = null;
		OS.lock(Device.qApp);
		try {
			// The native label string is freed after conversion.
			int qLabel = OS.a1026(handle);
			result = Converter.qStringToString(qLabel);
			OS.a1268(qLabel);
		} finally {
			OS.unlock(Device.qApp, false);
		}		
		return result;
	}
	
	/**
	 * Sets the label of this ButtonPeer.
	 * @param string the new label
	 */
	public void setLabel(String string) {
		checkWidget();
		// A null label reports error 4 before the lock is taken.
		if (string == null) WidgetPeer.error(4);
		OS.lock(Device.qApp);
		try {
			// The flag is set before the label changes, so the repaint that follows is skipped.
			blockPaints = true;
			int qLabel = OS.a1267(string);
			OS.a1025(handle, qLabel);		
			OS.a1268(qLabel);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}	
	
	/**
	 * @param selected <code>true</code> for selection state, <code>false</code> otherwise.
	 */
	public void setSelection(boolean selected){
		
	}
	
	/**
	 * Each flag skips exactly one paint: it is reset here, and later paints go through.
	 */
	boolean paintEvent(int qPaintEvent){
		// skip one paint after a flagged change
		if (blockPaints) {
			blockPaints = false;
			return false;
		}
		return super.paintEvent(qPaintEvent);
	}
	
	/**
	 * Querys if this peer is in selected state.
	 * @return <code>true</code>if selected, <code>false</code> otherwise.
	 */
	public abstract boolean getSelection();
	
	/**
	 * Sends a corresponding AWT checkbox item event to the AWT peer.
	 */
	protected void sendAWTCheckboxItemEvent(){
		// Without attached AWT data, no event is posted.
		if (getData() == null) return;
		IEventPoster poster = Util.getEventPoster();
		poster.postCheckboxItemEvent(getData());
	}
	
	void setFocusPolicy(){
		setClickFocusPolicy();
	}
	
}
