/*
 * Gives Java code read and write access to a 224-byte native progress record held at the address
 * in pointer. Each accessor adds a fixed byte offset from the constants below to that address and
 * passes the read or write to an OSBase call of the matching width. Pointer fields are stored as
 * raw addresses and come back wrapped in a new object. The message, control label and title arrays
 * sit inside the record itself and come back as views into it.
 */
package com.ibm.oti.palmos;

public class ProgressType extends MemPtr {
	/**
	 * Total size in bytes: userDataP starts at 220 and holds a 4-byte pointer, so 220 + 4 = 224.
	 */
	public final static int sizeof = 224;

	public final static int frmP = 0;
	public final static int timeout = 4;
	// The following five bit fields share the 16-bit word at offset 8.
	public final static int needUpdate = 8;
	public final static int cancel = 8;
	public final static int waitingForOK = 8;
	public final static int showDetails = 8;
	public final static int messageChanged = 8;
	/**
	 * error follows the 2-byte flag word, so it starts at 8 + 2 = 10.
	 */
	public final static int error = 10;
	public final static int stage = 12;
	/**
	 * message is an inline character array of messageLength bytes, so it runs from 14 through 142,
	 * and reserved1 takes offset 143.
	 */
	public final static int message = 14;
	public final static int messageLength = 129;
	public final static int reserved1 = 143;
	public final static int lastBitmapID = 144;
	/**
	 * ctlLabel holds ctlLabelLength bytes inline, 146 through 153, so serviceNameP starts at 154.
	 */
	public final static int ctlLabel = 146;
	public final static int ctlLabelLength = 8;
	public final static int serviceNameP = 154;
	public final static int lastBarMaxValue = 158;
	public final static int lastBarCurValue = 162;
	public final static int oldDrawWinH = 166;
	public final static int oldActiveWinH = 170;
	public final static int oldFrmP = 174;
	public final static int oldInsPtState = 178;
	public final static int reserved2 = 179;
	public final static int oldInsPtPosX = 180;
	public final static int oldInsPtPosY = 182;
	public final static int textCallback = 184;
	/**
	 * title holds titleLength bytes inline, 188 through 219, just before the 4-byte userDataP at
	 * 220.
	 */
	public final static int title = 188;
	public final static int titleLength = 32;
	public final static int userDataP = 220;

	/**
	 * One shared instance whose address is 0, giving callers a null record of this type.
	 */
	public final static ProgressType NULL = new ProgressType(0);
	
	public ProgressType () {
	  // Allocates storage for one record through MemPtr.alloc, whereas the other constructors
	  // point at memory that already exists.
	  alloc (sizeof);
	}
	
	/**
	 * Constructs an instance of ProgressType which refers to an array of 
	 * elements of the type. <code>nrElements</code> is the number of
	 * elements in the array. ProgressType.newArray(...).getElementAt(index) 
	 * gets the element at the index in the array.
	 */
	public static ProgressType newArray(int nrElements) {
		ProgressType instance = new ProgressType(0);
		// Allocates a single block of sizeof * nrElements bytes, so three elements take 3 * 224 =
		// 672 bytes.
		instance.alloc(sizeof * nrElements);
		return instance;
	}
	
	/**
	 * Constructs an instance at <code>offset</code> within another object.
	 */
	public ProgressType(MemPtr other, int offset) {
		super(other, offset);
	}
	
	/**
	 * Constructs an instance for the given pointer.
	 */
	public ProgressType(int pointer) {
		super(pointer);
	}
	
	/**
	 * Constructs an instance referring to the same memory as another object.
	 */
	public ProgressType(MemPtr other) {
	  super(other);
	}
	
	/**
	 * Constructs an instance which refers to the element of the array at the 
	 * position <code>index</code> 
	 */
	public ProgressType getElementAt(int index) {
		ProgressType p = new ProgressType(0);
		// Rebases the new instance index * 224 bytes into this block, so index 2 lands at offset
		// 448; nothing here checks index against the element count given to newArray.
		p.baseOn(this, index * ProgressType.sizeof);
		return p;
	}

	public void setFrmP (FormType frm) {
	  // Stores only the form's address; passing Java null throws NullPointerException because
	  // frm.pointer is read.
	  OSBase.setPointer (pointer + frmP, frm.pointer);
	}
	public FormType getFrmP () {
	  // Each call wraps the stored address in a fresh FormType, so repeated calls return distinct
	  // objects for the same address.
	  return new FormType (OSBase.getPointer (pointer + frmP));
	}

	public void setTimeout (int value) {
	  OSBase.setULong (pointer + timeout, value);
	}
	public int getTimeout () {
	  return OSBase.getULong (pointer + timeout);
	}

	public void setNeedUpdate (int set) {
	  // Read-modify-write of the shared flag word: clears bit 15 and then ORs in set shifted to
	  // bit 15, leaving the other four flags intact when set is 0 or 1.
	  OSBase.setInt (pointer + needUpdate, set << 15 | OSBase.getInt (pointer + needUpdate) & ~0x8000);
	}
	public int getNeedUpdate () {
	  // Masks bit 15 and shifts it down, so a word of 0xC000 yields 1 here and also 1 from
	  // getCancel.
	  return (OSBase.getInt (pointer + needUpdate) & 0x8000) >>> 15;
	}

	public void setCancel (int set) {
	  // Same read-modify-write as setNeedUpdate, using bit 14 (mask 0x4000).
	  OSBase.setInt (pointer + cancel, set << 14 | OSBase.getInt (pointer + cancel) & ~0x4000);
	}
	public int getCancel () {
	  return (OSBase.getInt (pointer + cancel) & 0x4000) >>> 14;
	}

	public void setWaitingForOK (int set) {
	  OSBase.setInt (pointer + waitingForOK, set << 13 | OSBase.getInt (pointer + waitingForOK) & ~0x2000);
	}
	public int getWaitingForOK () {
	  return (OSBase.getInt (pointer + waitingForOK) & 0x2000) >>> 13;
	}

	public void setShowDetails (int set) {
	  OSBase.setInt (pointer + showDetails, set << 12 | OSBase.getInt (pointer + showDetails) & ~0x1000);
	}
	public int getShowDetails () {
	  return (OSBase.getInt (pointer + showDetails) & 0x1000) >>> 12;
	}

	public void setMessageChanged (int set) {
	  // messageChanged uses bit 11 (mask 0x800), the lowest of the five flags; with set values of
	  // 0 or 1, no flag setter changes bits 0 through 10 of the word.
	  OSBase.setInt (pointer + messageChanged, set << 11 | OSBase.getInt (pointer + messageChanged) & ~0x800);
	}
	public int getMessageChanged () {
	  return (OSBase.getInt (pointer + messageChanged) & 0x800) >>> 11;
	}

	public void setError (int value) {
	  // error and stage are each stored as 2-byte unsigned values.
	  OSBase.setUShort (pointer + error, value);
	}
	public int getError () {
	  return OSBase.getUShort (pointer + error);
	}

	public void setStage (int value) {
	  OSBase.setUShort (pointer + stage, value);
	}
	public int getStage () {
	  return OSBase.getUShort (pointer + stage);
	}

	public CharPtr getMessage () {
	  // Returns a view of the inline message bytes at offset 14 of this record, not a pointer read
	  // from it.
	  CharPtr p = new CharPtr (this, message);
	  return p;
	}

	public void setReserved1 (int value) {
	  OSBase.setUChar (pointer + reserved1, value);
	}
	public int getReserved1 () {
	  return OSBase.getUChar (pointer + reserved1);
	}

	public void setLastBitmapID (int value) {
	  OSBase.setUShort (pointer + lastBitmapID, value);
	}
	public int getLastBitmapID () {
	  return OSBase.getUShort (pointer + lastBitmapID);
	}

	public CharPtr getCtlLabel () {
	  CharPtr p = new CharPtr (this, ctlLabel);
	  return p;
	}

	public void setServiceNameP (CharPtr name) {
	  // Unlike message, serviceNameP is a stored 4-byte address, so this records where the name
	  // lives.
	  OSBase.setPointer (pointer + serviceNameP, name.pointer);
	}
	public CharPtr getServiceNameP () {
	  return new CharPtr (OSBase.getPointer (pointer + serviceNameP));
	}

	public void setLastBarMaxValue (int value) {
	  OSBase.setULong (pointer + lastBarMaxValue, value);
	}
	public int getLastBarMaxValue () {
	  return OSBase.getULong (pointer + lastBarMaxValue);
	}

	public void setLastBarCurValue (int value) {
	  OSBase.setULong (pointer + lastBarCurValue, value);
	}
	public int getLastBarCurValue () {
	  return OSBase.getULong (pointer + lastBarCurValue);
	}

	public void setOldDrawWinH (WindowType win) {
	  OSBase.setPointer (pointer + oldDrawWinH, win.pointer);
	}
	public WindowType getOldDrawWinH () {
	  return new WindowType (OSBase.getPointer (pointer + oldDrawWinH));
	}

	public void setOldActiveWinH (WindowType win) {
	  OSBase.setPointer (pointer + oldActiveWinH, win.pointer);
	}
	public WindowType getOldActiveWinH () {
	  return new WindowType (OSBase.getPointer (pointer + oldActiveWinH));
	}

	public void setOldFrmP (FormType frm) {
	  OSBase.setPointer (pointer + oldFrmP, frm.pointer);
	}
	public FormType getOldFrmP () {
	  return new FormType (OSBase.getPointer (pointer + oldFrmP));
	}

	public void setOldInsPtState (int value) {
	  OSBase.setUChar (pointer + oldInsPtState, value);
	}
	public int getOldInsPtState () {
	  return OSBase.getUChar (pointer + oldInsPtState);
	}

	public void setReserved2 (int value) {
	  OSBase.setUChar (pointer + reserved2, value);
	}
	public int getReserved2 () {
	  return OSBase.getUChar (pointer + reserved2);
	}

	public void setOldInsPtPosX (int x) {
	  // The saved insertion point coordinates are signed 16-bit values and are read back through
	  // getShort.
	  OSBase.setShort (pointer + oldInsPtPosX, x);
	}
	public int getOldInsPtPosX () {
	  return OSBase.getShort (pointer + oldInsPtPosX);
	}

	public void setOldInsPtPosY (int y) {
	  OSBase.setShort (pointer + oldInsPtPosY, y);
	}
	public int getOldInsPtPosY () {
	  return OSBase.getShort (pointer + oldInsPtPosY);
	}

	public void setTextCallback (Callback callback) {
	  OSBase.setPointer (pointer + textCallback, callback.pointer);
	}
	public Callback getTextCallback () {
	  return new Callback (OSBase.getPointer (pointer + textCallback));
	}

	public CharPtr getTitle () {
	  // View of the inline 32-byte title, built the same way as getMessage.
	  CharPtr p = new CharPtr (this, title);
	  return p;
	}

	public void setUserDataP (MemPtr data) {
	  OSBase.setPointer (pointer + userDataP, data.pointer);
	}
	public MemPtr getUserDataP () {
	  // Wraps the stored address as a plain MemPtr, with no layout attached to it.
	  return new MemPtr (OSBase.getPointer (pointer + userDataP));
	}
}
