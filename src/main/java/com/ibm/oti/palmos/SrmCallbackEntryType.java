/*
 * Describes an 8-byte callback entry: a function pointer at 0 and a 4-byte userRef at 4. Unlike
 * the other record classes here, it has no newArray or getElementAt, so the only ways to get one
 * are the no-argument constructor, which allocates 8 bytes, or wrapping an existing address.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SrmCallbackEntryType */
public class SrmCallbackEntryType extends MemPtr {
	public static final int sizeof = 8;
	public static final int funcP = 0;
	public static final int userRef = 4;
	public static final SrmCallbackEntryType NULL = new SrmCallbackEntryType((int) 0);

	public SrmCallbackEntryType() {
		alloc(8);
	}

	public SrmCallbackEntryType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SrmCallbackEntryType(int otherPointer) {
		super(otherPointer);
	}

	public SrmCallbackEntryType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Only the address in value.pointer is stored, and a null value throws NullPointerException
	 * when that field is read.
	 */
	public void setFuncP(Callback value) {
		OSBase.setPointer(pointer+0, value.pointer);
	}

	/**
	 * A new Callback object wraps whatever address sits at offset 0, so a stored zero yields a
	 * Callback with pointer 0 instead of failing.
	 */
	public Callback getFuncP() {
		return new Callback(OSBase.getPointer(pointer+0));
	}

	public void setUserRef(int value) {
		OSBase.setULong(pointer+4, value);
	}

	public int getUserRef() {
		return OSBase.getULong(pointer+4);
	}


}
