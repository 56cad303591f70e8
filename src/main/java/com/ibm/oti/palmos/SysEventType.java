/*
 * Views a 24-byte native event record: a fixed header of type, pen state, tap count and screen
 * coordinates, followed by a data area at offset 8. Many accessors map onto that same data area,
 * which works like a union. Which of them give meaningful values depends on the event's type, and
 * writing one overwrites every other accessor that covers the same bytes.
 */
package com.ibm.oti.palmos;

public class SysEventType extends MemPtr {

	/**
	 * An 8-byte header plus a data area running from offset 8 to byte 23.
	 */
	public static final int sizeof = 24;

	public static final int eType = 0;
	public static final int penDown = 2;
	public static final int tapCount = 3;
	public static final int screenX = 4;
	public static final int screenY = 6;
	
	/**
	 * All data constants start at or after offset 8 and overlap one another.
	 */
	public static final int dataGenericDatum = 8;
	/**
	 * Length passed for the generic datum; it is numerically the same as its offset, but the two
	 * mean different things.
	 */
	public static final int dataGenericDatumLength = 8;
	/**
	 * Pen-up coordinates take four signed shorts at offsets 8, 10, 12 and 14.
	 */
	public static final int dataPenUpStartX = 8;
	public static final int dataPenUpStartY = 10;
	public static final int dataPenUpEndX = 12;
	public static final int dataPenUpEndY = 14;
	/**
	 * The key-down fields reuse offsets 8, 10 and 12, so they alias the pen-up start and end
	 * coordinates.
	 */
	public static final int dataKeyDownChr = 8;
	public static final int dataKeyDownKeyCode = 10;
	public static final int dataKeyDownModifiers = 12;
	/**
	 * The window-enter and window-exit variants each hold two 4-byte pointers, at offsets 8 and
	 * 12.
	 */
	public static final int dataWinEnterEnterWindow = 8;
	public static final int dataWinEnterExitWindow = 12;
	public static final int dataWinExitEnterWindow = 8;
	public static final int dataWinExitExitWindow = 12;
	/**
	 * The text pointer is at 8 and the form ID at 12; the two button and mode IDs reuse offset 8.
	 */
	public static final int dataTsmConfirmYomiText = 8;
	public static final int dataTsmConfirmFormID = 12;
	public static final int dataTsmFepButtonButtonID = 8;
	public static final int dataTsmFepModeMode = 8;

	
	public static final SysEventType NULL = new SysEventType(0);

	public SysEventType() { 
		alloc(sizeof); 
	}

	/**
	 * For example, newArray(5) allocates 5 * 24 = 120 bytes in a single block.
	 */
	public static SysEventType newArray(int nrElements) {
		SysEventType _obj;
		_obj = new SysEventType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysEventType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SysEventType(int otherPointer) {
		super(otherPointer);
	}

	public SysEventType(MemPtr otherObj) {
		super(otherObj);
	}
	
	/**
	 * Index 1 views bytes 24 to 47 of this block.
	 */
	public SysEventType getElementAt(int index) {
		SysEventType _obj;
		_obj = new SysEventType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	public void setEType(int _arg) {
		OSBase.setUShort(pointer + eType, _arg);
	}
	
	public int getEType() {
		return OSBase.getUShort(pointer + eType);
	}

	public void setPenDown(int _arg) {
		OSBase.setUChar(pointer + penDown, _arg);
	}

	public int getPenDown() {
		return OSBase.getUChar(pointer + penDown);
	}

	public void setTapCount(int _arg) {
		OSBase.setUChar(pointer + tapCount, _arg);
	}

	public int getTapCount() {
		return OSBase.getUChar(pointer + tapCount);
	}

	/**
	 * The coordinates are read and written as signed shorts, unlike the unsigned header fields
	 * before them.
	 */
	public void setScreenX(int _arg) {
		OSBase.setShort(pointer + screenX, _arg);
	}
	
	public int getScreenX() {
		return OSBase.getShort(pointer + screenX);
	}

	public void setScreenY(int _arg) {
		OSBase.setShort(pointer + screenY, _arg);
	}
	
	public int getScreenY() {
		return OSBase.getShort(pointer + screenY);
	}
	
	/**
	 * Returns an Int16Ptr view at offset 8 based on this object, giving raw access to the whole
	 * data area regardless of which variant is in use.
	 */
	public Int16Ptr getDataGenericDatum() {
		return new Int16Ptr(this, dataGenericDatum);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataPenUpStartX(int _arg) {
		// Writes a signed short at offset 8, which overwrites the key-down character, the first
		// window pointer, the text pointer, the button ID and the mode value.
		OSBase.setShort(pointer + dataPenUpStartX, _arg);
	}
	
	public int getDataPenUpStartX() {
		return OSBase.getShort(pointer + dataPenUpStartX);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataPenUpStartY(int _arg) {
		OSBase.setShort(pointer + dataPenUpStartY, _arg);
	}
	
	public int getDataPenUpStartY() {
		return OSBase.getShort(pointer + dataPenUpStartY);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataPenUpEndX(int _arg) {
		OSBase.setShort(pointer + dataPenUpEndX, _arg);
	}
	
	public int getDataPenUpEndX() {
		return OSBase.getShort(pointer + dataPenUpEndX);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataPenUpEndY(int _arg) {
		OSBase.setShort(pointer + dataPenUpEndY, _arg);
	}
	
	public int getDataPenUpEndY() {
		return OSBase.getShort(pointer + dataPenUpEndY);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataKeyDownChr(int _arg) {
		// The same offset 8 is written here, but as an unsigned short, so it replaces the pen-up
		// start X.
		OSBase.setUShort(pointer + dataKeyDownChr, _arg);
	}
	
	public int getDataKeyDownChr() {
		return OSBase.getUShort(pointer + dataKeyDownChr);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataKeyDownKeyCode(int _arg) {
		OSBase.setUShort(pointer + dataKeyDownKeyCode, _arg);
	}
	
	public int getDataKeyDownKeyCode() {
		return OSBase.getUShort(pointer + dataKeyDownKeyCode);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataKeyDownModifiers(int _arg) {
		OSBase.setUShort(pointer + dataKeyDownModifiers, _arg);
	}
	
	public int getDataKeyDownModifiers() {
		return OSBase.getUShort(pointer + dataKeyDownModifiers);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataWinEnterEnterWindow(WindowType _arg) {
		// Stores only the window's address, as 4 bytes, which covers both pen-up start
		// coordinates.
		OSBase.setPointer(pointer + dataWinEnterEnterWindow, _arg.pointer);
	}
	
	public WindowType getDataWinEnterEnterWindow() {
		return new WindowType(OSBase.getPointer(pointer + dataWinEnterEnterWindow));
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataWinEnterExitWindow(WindowType _arg) {
		OSBase.setPointer(pointer + dataWinEnterExitWindow, _arg.pointer);
	}
	
	public WindowType getDataWinEnterExitWindow() {
		return new WindowType(OSBase.getPointer(pointer + dataWinEnterExitWindow));
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataWinExitEnterWindow(WindowType _arg) {
		OSBase.setPointer(pointer + dataWinExitEnterWindow, _arg.pointer);
	}
	
	public WindowType getDataWinExitEnterWindow() {
		return new WindowType(OSBase.getPointer(pointer + dataWinExitEnterWindow));
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataWinExitExitWindow(WindowType _arg) {
		OSBase.setPointer(pointer + dataWinExitExitWindow, _arg.pointer);
	}
	
	public WindowType getDataWinExitExitWindow() {
		return new WindowType(OSBase.getPointer(pointer + dataWinExitExitWindow));
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataTsmConfirmYomiText(CharPtr _arg) { 
		// Stores only the address of the text; the characters themselves stay in the memory _arg
		// refers to.
		OSBase.setPointer(pointer + dataTsmConfirmYomiText, _arg.pointer);
	}
	
	public CharPtr getDataTsmConfirmYomiText() {
		return new CharPtr(OSBase.getPointer(pointer + dataTsmConfirmYomiText));
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataTsmConfirmFormID(int _arg) { 
		// Writes 2 bytes at offset 12, which partly overwrites the second window pointer and the
		// pen-up end X.
		OSBase.setUShort(pointer + dataTsmConfirmFormID, _arg);
	}
	
	public int getDataTsmConfirmFormID() {
		return OSBase.getUShort(pointer + dataTsmConfirmFormID);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataTsmFepButtonButtonID(int _arg) { 
		OSBase.setUShort(pointer + dataTsmFepButtonButtonID, _arg);
	}
	
	public int getDataTsmFepButtonButtonID() {
		return OSBase.getUShort(pointer + dataTsmFepButtonButtonID);
	}
	
	/**@see #getDataGenericDatum()
	 */
	public void setDataTsmFepModeMode(int _arg) { 
		OSBase.setUShort(pointer + dataTsmFepModeMode, _arg);
	}
	
	public int getDataTsmFepModeMode() {
		return OSBase.getUShort(pointer + dataTsmFepModeMode);
	}

	
}
