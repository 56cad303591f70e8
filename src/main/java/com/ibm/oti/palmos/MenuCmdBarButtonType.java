/*
 * Maps one 28-byte command bar button record: a bitmap id, an inline 20-byte name, two single-byte
 * fields and a 4-byte result, each accessed through OSBase at pointer plus its offset.
 */
package com.ibm.oti.palmos;

public class MenuCmdBarButtonType extends MemPtr {
	public MenuCmdBarButtonType() {
		super();
		alloc(sizeof);
	}
	public static MenuCmdBarButtonType newArray(int nrElements) {
		MenuCmdBarButtonType obj = new MenuCmdBarButtonType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public MenuCmdBarButtonType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public MenuCmdBarButtonType(int otherPointer) {
		super(otherPointer);
	}
	public MenuCmdBarButtonType(MemPtr otherObj) {
		super(otherObj);
	}
	public MenuCmdBarButtonType getElementAt(int index) {
		MenuCmdBarButtonType obj = new MenuCmdBarButtonType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	public static final int bitmapId = 0;
	/**
	 * The name is stored inline rather than as a pointer, in bytes 2 to 21, so resultType follows
	 * at 22.
	 */
	public static final int name = 2;
	public static final int nameLength = 20;
	public static final int resultType = 22;
	public static final int reserved = 23;
	public static final int result = 24;
	public void setBitmapId(int value) {
		OSBase.setUShort(pointer + bitmapId, value);
	}
	public int getBitmapId() {
		return OSBase.getUShort(pointer + bitmapId);
	}
	public CharPtr getName() {
		// The returned CharPtr views bytes inside this record, so writing through it changes the
		// button itself; nothing here limits writes to nameLength bytes.
		CharPtr obj = new CharPtr(this, name);
		return obj;
	}
	public void setResultType(int value) {
		OSBase.setUChar(pointer + resultType, value);
	}
	public int getResultType() {
		return OSBase.getUChar(pointer + resultType);
	}
	public void setReserved(int value) {
		OSBase.setUChar(pointer + reserved, value);
	}
	public int getReserved() {
		return OSBase.getUChar(pointer + reserved);
	}
	public void setResult(int value) {
		OSBase.setULong(pointer + result, value);
	}
	public int getResult() {
		return OSBase.getULong(pointer + result);
	}
	/**
	 * The result offset (24) plus 4 bytes gives 28.
	 */
	public static final int sizeof = 28;
	public static final MenuCmdBarButtonType NULL = new MenuCmdBarButtonType(0);
}
