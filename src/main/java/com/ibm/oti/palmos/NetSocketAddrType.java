package com.ibm.oti.palmos;

/**
 * 16-byte generic address: a signed 16-bit family at 0, then 14 raw bytes. The IN and Raw
 * subclasses keep family at 0 and fit in the first 8 bytes.
 */
public class NetSocketAddrType extends MemPtr {
	public static final int sizeof = 16;

	public static final int family = 0;
	public static final int data = 2;
	public static final int dataLength = 14;

	public static final NetSocketAddrType NULL = new NetSocketAddrType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetSocketAddrType() {
		alloc(sizeof);
	}
	/**
	 * Allocate an array and return an reference to the first element alloc increment * nrElements * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public static NetSocketAddrType newArray(int nrElements) {
		NetSocketAddrType obj = new NetSocketAddrType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetSocketAddrType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetSocketAddrType(int otherPointer) {
		super(otherPointer);
	}

	public NetSocketAddrType(MemPtr otherObj) {
		super(otherObj);
	}

	public NetSocketAddrType getElementAt(int index) {
		NetSocketAddrType obj = new NetSocketAddrType(0);
		obj.baseOn(this, (index * sizeof));
		return obj;
	}

	public void setFamily(int value) {
		OSBase.setShort(pointer + family, value);
	}

	public int getFamily() {
		return OSBase.getShort(pointer + family);
	}

	/**
	 * Returns a view over the 14 inline data bytes, not a dereferenced pointer, so it must not be
	 * freed.
	 */
	public Int8Ptr getData() {
		Int8Ptr obj = new Int8Ptr(this, data);
		return obj;
	}
}
