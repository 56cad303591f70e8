/*
 * Wraps an 8-byte block as two 4-byte words, high at offset 0 and low at offset 4. Both are read
 * and written with OSBase getLong/setLong.
 */
package com.ibm.oti.palmos;

public class FlpLongDouble extends MemPtr {
	public static final int sizeof = 8;

	public static final int high = 0;
	public static final int low = 4;

	public FlpLongDouble() {
		this.alloc(FlpLongDouble.sizeof);
	}

	public static FlpLongDouble newArray(int nrElements) {
		FlpLongDouble _obj = new FlpLongDouble(0);
		_obj.alloc(FlpLongDouble.sizeof * nrElements);
		return _obj;
	}

	public FlpLongDouble(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FlpLongDouble(int otherPointer) {
		super(otherPointer);
	}

	public FlpLongDouble(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Element i starts 8 * i bytes past this object's base, so element 3 is at byte 24.
	 */
	public FlpLongDouble getElementAt(int index) {
		FlpLongDouble _obj = new FlpLongDouble(0);
		_obj.baseOn(this, (index * FlpLongDouble.sizeof));
		return _obj;
	}

	public void setHigh(int _arg) {
		OSBase.setLong(pointer + high, _arg);
	}
	
	public int getHigh() {
		return OSBase.getLong(pointer + high);
	}
	
	public void setLow(int _arg) {
		OSBase.setLong(pointer + low, _arg);
	}
	
	public int getLow() {
		return OSBase.getLong(pointer + low);
	}
	
	public static final FlpLongDouble NULL = new FlpLongDouble(0);
}
