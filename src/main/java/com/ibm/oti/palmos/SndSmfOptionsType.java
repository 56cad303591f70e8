/*
 * Describes a 16-byte options record: start and end times as 4-byte values at 0 and 4, a 2-byte
 * amplitude at 8, single-byte interruptible and reserved1 at 10 and 11, and a 4-byte reserved
 * value at 12. Each accessor maps one field to its offset through OSBase, with the width matching
 * the gap between neighbouring offsets.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SndSmfOptionsType */
public class SndSmfOptionsType extends MemPtr {
	public static final int sizeof = 16;
	public static final int dwStartMilliSec = 0;
	public static final int dwEndMilliSec = 4;
	/**
	 * The 2 bytes from 8 to 10 hold amplitude, which is why setUShort and getUShort are used for
	 * it.
	 */
	public static final int amplitude = 8;
	/**
	 * interruptible and reserved1 take one byte each, so reserved begins at 12 and the record ends
	 * at 16.
	 */
	public static final int interruptible = 10;
	public static final int reserved1 = 11;
	public static final int reserved = 12;
	public static final SndSmfOptionsType NULL = new SndSmfOptionsType((int) 0);

	public SndSmfOptionsType() {
		alloc(16);
	}

	public static SndSmfOptionsType newArray(int nrElements) {
		SndSmfOptionsType obj = new SndSmfOptionsType((int) 0);
		obj.alloc(16*nrElements);
		return obj;
	}

	public SndSmfOptionsType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SndSmfOptionsType(int otherPointer) {
		super(otherPointer);
	}

	public SndSmfOptionsType(MemPtr otherObj) {
		super(otherObj);
	}

	public SndSmfOptionsType getElementAt(int index) {
		SndSmfOptionsType obj = new SndSmfOptionsType((int) 0);
		// Element 2 of an array begins 32 bytes past this pointer.
		obj.baseOn(this, index * 16);
		return obj;
	}

	public void setDwStartMilliSec(int value) {
		OSBase.setULong(pointer+0, value);
	}

	public int getDwStartMilliSec() {
		return OSBase.getULong(pointer+0);
	}

	public void setDwEndMilliSec(int value) {
		OSBase.setULong(pointer+4, value);
	}

	public int getDwEndMilliSec() {
		return OSBase.getULong(pointer+4);
	}

	public void setAmplitude(int value) {
		OSBase.setUShort(pointer+8, value);
	}

	public int getAmplitude() {
		return OSBase.getUShort(pointer+8);
	}

	public void setInterruptible(int value) {
		OSBase.setUChar(pointer+10, value);
	}

	public int getInterruptible() {
		return OSBase.getUChar(pointer+10);
	}

	public void setReserved1(int value) {
		OSBase.setUChar(pointer+11, value);
	}

	public int getReserved1() {
		return OSBase.getUChar(pointer+11);
	}

	public void setReserved(int value) {
		OSBase.setULong(pointer+12, value);
	}

	public int getReserved() {
		return OSBase.getULong(pointer+12);
	}


}
