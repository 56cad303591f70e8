package com.ibm.oti.palmos;

/**
 * 6-byte layout: a 4-byte buffer pointer at 0, then an unsigned 16-bit length at 4, with no
 * padding.
 */
public class NetIOVecType extends MemPtr {
	public static final int sizeof = 6;

	public static final int bufP = 0;
	public static final int bufLen = 4;

	public static final NetIOVecType NULL = new NetIOVecType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetIOVecType() {
		alloc(sizeof);
	}
	/**
	 * Allocate an array and return an reference to the first element alloc increment * nrElements * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public static NetIOVecType newArray(int nrElements) {
		NetIOVecType obj = new NetIOVecType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetIOVecType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetIOVecType(int otherPointer) {
		super(otherPointer);
	}

	public NetIOVecType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Steps by 6 bytes without a bounds check, so index 3 starts 18 bytes past this element.
	 */
	public NetIOVecType getElementAt(int index) {
		NetIOVecType obj = new NetIOVecType(0);
		obj.baseOn(this, (index * sizeof));
		return obj;
	}

	/**
	 * Only the address is stored, so the buffer must outlive this entry.
	 */
	public void setBufP(Int8Ptr value) {
		OSBase.setPointer(pointer + bufP, value.pointer);
	}

	public Int8Ptr getBufP() {
		return new Int8Ptr(OSBase.getPointer(pointer + bufP));
	}

	public void setBufLen(int value) {
		OSBase.setUShort(pointer + bufLen, value);
	}

	public int getBufLen() {
		return OSBase.getUShort(pointer + bufLen);
	}
}
