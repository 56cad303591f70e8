/*
 * Describes an 8-byte record that starts with the 6-byte SndMidiRecHdrType and continues with a
 * 2-byte name at offset 6. Instead of copying values, getHdr and getName return typed views
 * positioned inside this record.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SndMidiRecType */
public class SndMidiRecType extends MemPtr {
	public static final int sizeof = 8;
	public static final int hdr = 0;
	public static final int name = 6;
	/**
	 * Six header bytes plus this two-byte name fill the 8 bytes given by sizeof exactly.
	 */
	public static final int nameLength = 2;
	public static final SndMidiRecType NULL = new SndMidiRecType((int) 0);

	public SndMidiRecType() {
		alloc(8);
	}

	public static SndMidiRecType newArray(int nrElements) {
		SndMidiRecType obj = new SndMidiRecType((int) 0);
		obj.alloc(8*nrElements);
		return obj;
	}

	public SndMidiRecType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SndMidiRecType(int otherPointer) {
		super(otherPointer);
	}

	public SndMidiRecType(MemPtr otherObj) {
		super(otherObj);
	}

	public SndMidiRecType getElementAt(int index) {
		SndMidiRecType obj = new SndMidiRecType((int) 0);
		obj.baseOn(this, index * 8);
		return obj;
	}

	/**
	 * Offset 0 makes the header view share its address with this record, so header setters write
	 * straight into it.
	 */
	public SndMidiRecHdrType getHdr() {
		return new SndMidiRecHdrType(this, 0);
	}

	public CharPtr getName() {
		CharPtr obj = new CharPtr(this, 6);
		return obj;
	}


}
