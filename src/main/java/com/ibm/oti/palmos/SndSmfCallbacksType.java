/*
 * Groups three SndCallbackInfoType slots in a 24-byte block, completion at 0, blocking at 8 and
 * reserved at 16. This class has no scalar accessors of its own; every getter returns a
 * SndCallbackInfoType view based on this block at one of those offsets.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SndSmfCallbacksType */
public class SndSmfCallbacksType extends MemPtr {
	public static final int sizeof = 24;
	public static final int completion = 0;
	public static final int blocking = 8;
	public static final int reserved = 16;
	public static final SndSmfCallbacksType NULL = new SndSmfCallbacksType((int) 0);

	public SndSmfCallbacksType() {
		alloc(24);
	}

	public static SndSmfCallbacksType newArray(int nrElements) {
		SndSmfCallbacksType obj = new SndSmfCallbacksType((int) 0);
		obj.alloc(24*nrElements);
		return obj;
	}

	public SndSmfCallbacksType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SndSmfCallbacksType(int otherPointer) {
		super(otherPointer);
	}

	public SndSmfCallbacksType(MemPtr otherObj) {
		super(otherObj);
	}

	public SndSmfCallbacksType getElementAt(int index) {
		SndSmfCallbacksType obj = new SndSmfCallbacksType((int) 0);
		obj.baseOn(this, index * 24);
		return obj;
	}

	/**
	 * Each slot sits 8 bytes past the previous one, so the views from getCompletion, getBlocking
	 * and getReserved never overlap within the 24 bytes.
	 */
	public SndCallbackInfoType getCompletion() {
		return new SndCallbackInfoType(this, 0);
	}

	public SndCallbackInfoType getBlocking() {
		return new SndCallbackInfoType(this, 8);
	}

	public SndCallbackInfoType getReserved() {
		return new SndCallbackInfoType(this, 16);
	}


}
