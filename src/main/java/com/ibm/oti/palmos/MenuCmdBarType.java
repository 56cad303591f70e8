/*
 * Maps a 20-byte command bar record that holds a saved-window pointer, a timeout tick, two shorts,
 * three single-byte fields and a pointer to button records. Scalar fields are read and written in
 * place through OSBase. getButtonsData wraps the stored address, and callers step through the
 * buttons with getElementAt in 28-byte strides.
 */
package com.ibm.oti.palmos;

public class MenuCmdBarType extends MemPtr {
	public MenuCmdBarType() {
		super();
		alloc(sizeof);
	}
	public static MenuCmdBarType newArray(int nrElements) {
		MenuCmdBarType obj = new MenuCmdBarType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public MenuCmdBarType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public MenuCmdBarType(int otherPointer) {
		super(otherPointer);
	}
	public MenuCmdBarType(MemPtr otherObj) {
		super(otherObj);
	}
	public MenuCmdBarType getElementAt(int index) {
		MenuCmdBarType obj = new MenuCmdBarType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	public static final int bitsBehind = 0;
	public static final int timeoutTick = 4;
	public static final int top = 8;
	public static final int numButtons = 10;
	public static final int insPtWasEnabled = 12;
	public static final int gsiWasEnabled = 13;
	/**
	 * Byte 15 lies between feedbackMode and buttonsData and has no accessor.
	 */
	public static final int feedbackMode = 14;
	public static final int buttonsData = 16;
	public void setBitsBehind(WindowType value) {
		OSBase.setPointer(pointer + bitsBehind, value.pointer);
	}
	public WindowType getBitsBehind() {
		return new WindowType(OSBase.getPointer(pointer + bitsBehind));
	}
	public void setTimeoutTick(int value) {
		OSBase.setLong(pointer + timeoutTick, value);
	}
	public int getTimeoutTick() {
		return OSBase.getLong(pointer + timeoutTick);
	}
	public void setTop(int value) {
		OSBase.setShort(pointer + top, value);
	}
	public int getTop() {
		return OSBase.getShort(pointer + top);
	}
	public void setNumButtons(int value) {
		OSBase.setShort(pointer + numButtons, value);
	}
	public int getNumButtons() {
		return OSBase.getShort(pointer + numButtons);
	}
	public void setInsPtWasEnabled(int value) {
		OSBase.setUChar(pointer + insPtWasEnabled, value);
	}
	public int getInsPtWasEnabled() {
		return OSBase.getUChar(pointer + insPtWasEnabled);
	}
	public void setGsiWasEnabled(int value) {
		OSBase.setUChar(pointer + gsiWasEnabled, value);
	}
	public int getGsiWasEnabled() {
		return OSBase.getUChar(pointer + gsiWasEnabled);
	}
	public void setFeedbackMode(int value) {
		OSBase.setUChar(pointer + feedbackMode, value);
	}
	public int getFeedbackMode() {
		return OSBase.getUChar(pointer + feedbackMode);
	}
	public void setButtonsData(MenuCmdBarButtonType value) {
		// Stores only the address of value, not the button records, so the buttons stay wherever
		// value points.
		OSBase.setPointer(pointer + buttonsData, value.pointer);
	}
	public MenuCmdBarButtonType getButtonsData() {
		// The result points at the first button; getElementAt(i) on it moves by
		// MenuCmdBarButtonType.sizeof, so i = 2 starts at byte 56.
		return new MenuCmdBarButtonType(OSBase.getPointer(pointer + buttonsData));
	}
	/**
	 * The buttonsData offset (16) plus a 4-byte pointer.
	 */
	public static final int sizeof = 20;
	public static final MenuCmdBarType NULL = new MenuCmdBarType(0);
}
