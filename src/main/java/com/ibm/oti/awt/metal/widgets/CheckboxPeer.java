package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

/**
 * A click on this button is reported as a checkbox item event.
 */
public class CheckboxPeer extends AbstractButtonPeer {

	//constructors

	/**
	 * Construct a check box style control with the given parent.
	 */
	public CheckboxPeer(ContainerPeer parent, int style) {
		super(parent, style);
	}

	/**
	 * Constructs a check box style control with the given parent.
	 */
	public CheckboxPeer(ContainerPeer parent) {
		this(parent, 0);
	}

	/**
	 * create the widget within the parent.
	 */
	void createHandle(int index) {
		state |= 0x800;
		OS.lock(Device.qApp);
		try {
			handle = OS.a1027(parent.handle, null);
			if (handle == 0)
				WidgetPeer.error(2);
			OS.a1028(handle, this, new String[] { "event(I)Z"
						, "clicked()V"});
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	void destroyWidget() {
		OS.lock(Device.qApp);
		try {
			OS.a1029(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	/**
	 * Set the checked state of the checkbox.
	 */
	public void setSelection(boolean checked) {
		checkWidget();
		OS.lock(Device.qApp);
		try {
			OS.a1031(handle, checked);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}

	/**
	 * Answers the checked state of the checkbox.
	 */
	public boolean getSelection() {
		checkWidget();
		boolean isSelected = false;
		OS.lock(Device.qApp);
		try {
			isSelected = OS.a1030(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}
		return isSelected;
	}

	/**
	 * A checkbox click is reported as an item event, not as a button action.
	 */
	void sendAWTEventForClick() {
		sendAWTCheckboxItemEvent();
	} //sendAWTEventForClick()

} //CheckBoxPeer
