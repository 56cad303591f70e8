/*
 * Views a 2-byte record of two unsigned bytes, glyphID at offset 0 and unCertainty at offset 1,
 * accessed through OSBase uchar getters and setters.
 */
package com.ibm.oti.palmos;

public class GrfMatchType extends MemPtr {
	
	public static final int sizeof = 2;
	
	public GrfMatchType() {
		alloc(sizeof);
	}
	
	public static GrfMatchType newArray(int nrElements) {
		GrfMatchType _obj = new GrfMatchType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public GrfMatchType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public GrfMatchType(int otherPointer) {
		super(otherPointer);
	}
	
	public GrfMatchType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public GrfMatchType getElementAt(int index) {
		GrfMatchType _obj = new GrfMatchType(0);
		// With sizeof 2, element 4 starts 8 bytes past this object's address. GrfMatchInfoType
		// lays out entries of this type from its offset 2.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	public static final int glyphID = 0;
	/**
	 * @param glyphID uchar
	 */
	public void setGlyphID(int _arg) {
		OSBase.setUChar(pointer + 0, _arg);
	}

	public int getGlyphID() {
		return OSBase.getUChar(pointer + 0);
	}
	
	public static final int unCertainty = 1;
	/**
	 * @param unCertainty uchar
	 */
	public void setUnCertainty(int _arg) {
		OSBase.setUChar(pointer + 1, _arg);
	}

	public int getUnCertainty() {
		return OSBase.getUChar(pointer + 1);
	}
	
	
	/**
	 * Wraps address 0 and owns no allocation.
	 */
	public static final GrfMatchType NULL = new GrfMatchType(0);
	
}
