/*
 * Describes a 2-byte pair of channel numbers, bFirstChan at byte 0 and bLastChan at byte 1.
 * Through getElementAt and newArray, arrays of these records sit packed at 2-byte strides.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SndSmfChanRangeType */
public class SndSmfChanRangeType extends MemPtr {
	public static final int sizeof = 2;
	public static final int bFirstChan = 0;
	public static final int bLastChan = 1;
	public static final SndSmfChanRangeType NULL = new SndSmfChanRangeType((int) 0);

	public SndSmfChanRangeType() {
		alloc(2);
	}

	public static SndSmfChanRangeType newArray(int nrElements) {
		SndSmfChanRangeType obj = new SndSmfChanRangeType((int) 0);
		obj.alloc(2*nrElements);
		return obj;
	}

	public SndSmfChanRangeType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SndSmfChanRangeType(int otherPointer) {
		super(otherPointer);
	}

	public SndSmfChanRangeType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Element 5 starts 10 bytes past this pointer.
	 */
	public SndSmfChanRangeType getElementAt(int index) {
		SndSmfChanRangeType obj = new SndSmfChanRangeType((int) 0);
		obj.baseOn(this, index * 2);
		return obj;
	}

	/**
	 * The value goes through setUChar, so only one byte of the int is stored in this slot.
	 */
	public void setBFirstChan(int value) {
		OSBase.setUChar(pointer+0, value);
	}

	public int getBFirstChan() {
		return OSBase.getUChar(pointer+0);
	}

	public void setBLastChan(int value) {
		OSBase.setUChar(pointer+1, value);
	}

	public int getBLastChan() {
		return OSBase.getUChar(pointer+1);
	}


}
