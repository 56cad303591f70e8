/*
 * Describes a 4-byte sort record: a single-byte attributes field at 0 followed by a 3-byte
 * uniqueID at 1. attributes is read and written through OSBase as one unsigned byte, while
 * getUniqueID returns an Int8Ptr view over the three bytes.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SortRecordInfoType */
public class SortRecordInfoType extends MemPtr {
	public static final int sizeof = 4;
	public static final int attributes = 0;
	public static final int uniqueID = 1;
	/**
	 * One attributes byte plus these three ID bytes account for the full 4 bytes of sizeof.
	 */
	public static final int uniqueIDLength = 3;
	public static final SortRecordInfoType NULL = new SortRecordInfoType((int) 0);

	public SortRecordInfoType() {
		alloc(4);
	}

	public static SortRecordInfoType newArray(int nrElements) {
		SortRecordInfoType obj = new SortRecordInfoType((int) 0);
		obj.alloc(4*nrElements);
		return obj;
	}

	public SortRecordInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SortRecordInfoType(int otherPointer) {
		super(otherPointer);
	}

	public SortRecordInfoType(MemPtr otherObj) {
		super(otherObj);
	}

	public SortRecordInfoType getElementAt(int index) {
		SortRecordInfoType obj = new SortRecordInfoType((int) 0);
		obj.baseOn(this, index * 4);
		return obj;
	}

	public void setAttributes(int value) {
		OSBase.setUChar(pointer+0, value);
	}

	public int getAttributes() {
		return OSBase.getUChar(pointer+0);
	}

	/**
	 * This class gives uniqueID no setter; its bytes are reached through the returned Int8Ptr,
	 * whose base is offset 1 of this record.
	 */
	public Int8Ptr getUniqueID() {
		Int8Ptr obj = new Int8Ptr(this, 1);
		return obj;
	}


}
