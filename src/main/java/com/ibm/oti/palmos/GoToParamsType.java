/*
 * Views an 18-byte record at fixed byte offsets: a signed short, four unsigned shorts and two
 * 32-bit unsigned longs. Each is accessed through the matching OSBase getter and setter at pointer
 * plus the offset named by its constant. The no-arg constructor allocates one record, newArray
 * allocates a run of them, and getElementAt addresses one record by index.
 */
package com.ibm.oti.palmos;

public class GoToParamsType extends MemPtr {
	
	/**
	 * This is the sum of the field widths, 2+2+4+2+2+2+4 = 18, with no padding before the 4-byte
	 * fields at offsets 4 and 14.
	 */
	public static final int sizeof = 18;
	
	public GoToParamsType() {
		alloc(sizeof);
	}
	
	public static GoToParamsType newArray(int nrElements) {
		GoToParamsType _obj = new GoToParamsType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public GoToParamsType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public GoToParamsType(int otherPointer) {
		super(otherPointer);
	}
	
	public GoToParamsType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public GoToParamsType getElementAt(int index) {
		GoToParamsType _obj = new GoToParamsType(0);
		// Element 2 begins 2 * 18 = 36 bytes past this object's address.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	public static final int searchStrLen = 0;
	/**
	 * @param searchStrLen short
	 */
	public void setSearchStrLen(int _arg) {
		OSBase.setShort(pointer + 0, _arg);
	}

	public int getSearchStrLen() {
		return OSBase.getShort(pointer + 0);
	}
	
	public static final int dbCardNo = 2;
	/**
	 * @param dbCardNo ushort
	 */
	public void setDbCardNo(int _arg) {
		OSBase.setUShort(pointer + 2, _arg);
	}

	public int getDbCardNo() {
		return OSBase.getUShort(pointer + 2);
	}

	public static final int dbID = 4;
	/**
	 * @param dbID ulong
	 */
	public void setDbID(int _arg) {
		// A Java int carries this 32-bit unsigned value, so values above 0x7fffffff read back
		// negative.
		OSBase.setULong(pointer + 4, _arg);
	}

	public int getDbID() {
		return OSBase.getULong(pointer + 4);
	}
	
	public static final int recordNum = 8;
	/**
	 * @param recordNum ushort
	 */
	public void setRecordNum(int _arg) {
		OSBase.setUShort(pointer + 8, _arg);
	}

	public int getRecordNum() {
		return OSBase.getUShort(pointer + 8);
	}
	
	public static final int matchPos = 10;
	/**
	 * @param matchPos ushort
	 */
	public void setMatchPos(int _arg) {
		OSBase.setUShort(pointer + 10, _arg);
	}

	public int getMatchPos() {
		return OSBase.getUShort(pointer + 10);
	}

	public static final int matchFieldNum = 12;
	/**
	 * @param matchFieldNum ushort
	 */
	public void setMatchFieldNum(int _arg) {
		OSBase.setUShort(pointer + 12, _arg);
	}

	public int getMatchFieldNum() {
		return OSBase.getUShort(pointer + 12);
	}
	
	public static final int matchCustom = 14;
	/**
	 * @param matchCustom ulong
	 */
	public void setMatchCustom(int _arg) {
		OSBase.setULong(pointer + 14, _arg);
	}

	public int getMatchCustom() {
		return OSBase.getULong(pointer + 14);
	}

	
	
	public static final GoToParamsType NULL = new GoToParamsType(0);
	
}
