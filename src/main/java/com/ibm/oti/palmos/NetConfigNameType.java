/*
 * Wraps a fixed 32-byte character buffer with no other fields; getName returns a CharPtr over the
 * buffer itself, so writing through it changes this record.
 */
package com.ibm.oti.palmos;

public class NetConfigNameType extends MemPtr {
	public NetConfigNameType() {
		super();
		alloc(sizeof);
	}
	public static NetConfigNameType newArray(int nrElements) {
		NetConfigNameType obj = new NetConfigNameType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public NetConfigNameType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public NetConfigNameType(int otherPointer) {
		super(otherPointer);
	}
	public NetConfigNameType(MemPtr otherObj) {
		super(otherObj);
	}
	public NetConfigNameType getElementAt(int index) {
		NetConfigNameType obj = new NetConfigNameType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	public static final int name = 0;
	public static final int nameLength = 32;
	public CharPtr getName() {
		// The literal 0 is the same offset as the name constant.
		CharPtr obj = new CharPtr(this, 0);
		return obj;
	}
	/**
	 * The buffer is the whole record, so the size is just nameLength, 32 bytes.
	 */
	public static final int sizeof = nameLength 
		+ 0;
	public static final NetConfigNameType NULL = new NetConfigNameType(0);
}
