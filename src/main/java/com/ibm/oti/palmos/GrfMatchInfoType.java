/*
 * Views a 10-byte record made of an unsigned count at offset 0, followed by a block of 2-byte
 * GrfMatchType entries starting at offset 2.
 */
package com.ibm.oti.palmos;

public class GrfMatchInfoType extends MemPtr {
	
	public static final int sizeof = 10;
	
	public GrfMatchInfoType() {
		alloc(sizeof);
	}
	
	public static GrfMatchInfoType newArray(int nrElements) {
		GrfMatchInfoType _obj = new GrfMatchInfoType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public GrfMatchInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public GrfMatchInfoType(int otherPointer) {
		super(otherPointer);
	}
	
	public GrfMatchInfoType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public GrfMatchInfoType getElementAt(int index) {
		GrfMatchInfoType _obj = new GrfMatchInfoType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	public static final int numMatches = 0;
	/**
	 * @param numMatches ushort
	 */
	public void setNumMatches(int _arg) {
		OSBase.setUShort(pointer + 0, _arg);
	}

	public int getNumMatches() {
		return OSBase.getUShort(pointer + 0);
	}
	
	public static final int match = 2;
	/**
	 * @param match GrfMatchType 
	 */
	public GrfMatchType getMatch() {
		// Builds a GrfMatchType on this record at offset 2, the first entry of the block.
		return new GrfMatchType(this, match);
	}

	/**
	 * This is the entry count of the block: 2 + 4 * GrfMatchType.sizeof of 2 = 10, which matches
	 * sizeof.
	 */
	public static final int matchLength = 4;
	
	public static final GrfMatchInfoType NULL = new GrfMatchInfoType(0);
	
}
