/*
 * Describes a 6-byte record header: a 4-byte signature at 0, then two single-byte fields,
 * bDataOffset at 4 and reserved at 5. The getters and setters move values between Java ints and
 * those offsets through OSBase, and SndMidiRecType embeds this layout at its own offset 0.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SndMidiRecHdrType */
public class SndMidiRecHdrType extends MemPtr {
	public static final int sizeof = 6;
	public static final int signature = 0;
	public static final int bDataOffset = 4;
	public static final int reserved = 5;
	public static final SndMidiRecHdrType NULL = new SndMidiRecHdrType((int) 0);

	public SndMidiRecHdrType() {
		alloc(6);
	}

	public static SndMidiRecHdrType newArray(int nrElements) {
		SndMidiRecHdrType obj = new SndMidiRecHdrType((int) 0);
		obj.alloc(6*nrElements);
		return obj;
	}

	public SndMidiRecHdrType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SndMidiRecHdrType(int otherPointer) {
		super(otherPointer);
	}

	public SndMidiRecHdrType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Steps in 6-byte strides, so element 3 begins 18 bytes past this pointer.
	 */
	public SndMidiRecHdrType getElementAt(int index) {
		SndMidiRecHdrType obj = new SndMidiRecHdrType((int) 0);
		obj.baseOn(this, index * 6);
		return obj;
	}

	public void setSignature(int value) {
		OSBase.setULong(pointer+0, value);
	}

	public int getSignature() {
		return OSBase.getULong(pointer+0);
	}

	/**
	 * Stored with setUChar, so only one byte is written here.
	 */
	public void setBDataOffset(int value) {
		OSBase.setUChar(pointer+4, value);
	}

	public int getBDataOffset() {
		return OSBase.getUChar(pointer+4);
	}

	public void setReserved(int value) {
		OSBase.setUChar(pointer+5, value);
	}

	public int getReserved() {
		return OSBase.getUChar(pointer+5);
	}


}
