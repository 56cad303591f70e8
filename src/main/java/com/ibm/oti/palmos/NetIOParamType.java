package com.ibm.oti.palmos;

/**
 * Packed 18-byte layout with 4-byte pointers and 2-byte lengths: addrP at 0, addrLen at 4, iov at
 * 6, iovLen at 10, accessRights at 12 and accessRightsLen at 16. The offsets and sizeof must
 * change together.
 */
public class NetIOParamType extends MemPtr {
	public static final int sizeof = 18;

	public static final int addrP = 0;
	public static final int addrLen = 4;
	public static final int iov = 6;
	public static final int iovLen = 10;
	public static final int accessRights = 12;
	public static final int accessRightsLen = 16;

	public static final NetIOParamType NULL = new NetIOParamType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetIOParamType() {
		alloc(sizeof);
	}
	/**
	 * Allocate an array and return an reference to the first element alloc increment * nrElements * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public static NetIOParamType newArray(int nrElements) {
		NetIOParamType obj = new NetIOParamType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetIOParamType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetIOParamType(int otherPointer) {
		super(otherPointer);
	}

	public NetIOParamType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * There is no bounds check. Index 2 starts 36 bytes past this element, so index must stay
	 * below the count given to newArray.
	 */
	public NetIOParamType getElementAt(int index) {
		NetIOParamType obj = new NetIOParamType(0);
		obj.baseOn(this, (index * sizeof));
		return obj;
	}

	/**
	 * Only the address is copied in. A Java null value throws NullPointerException, so a null
	 * pointer needs a wrapper around address 0.
	 */
	public void setAddrP(Int8Ptr value) {
		OSBase.setPointer(pointer + addrP, value.pointer);
	}

	public Int8Ptr getAddrP() {
		return new Int8Ptr(OSBase.getPointer(pointer + addrP));
	}

	public void setAddrLen(int value) {
		OSBase.setUShort(pointer + addrLen, value);
	}

	public int getAddrLen() {
		return OSBase.getUShort(pointer + addrLen);
	}

	public void setIov(NetIOVecType value) {
		OSBase.setPointer(pointer + iov, value.pointer);
	}

	public NetIOVecType getIov() {
		return new NetIOVecType(OSBase.getPointer(pointer + iov));
	}

	public void setIovLen(int value) {
		OSBase.setUShort(pointer + iovLen, value);
	}

	public int getIovLen() {
		return OSBase.getUShort(pointer + iovLen);
	}

	public void setAccessRights(Int8Ptr value) {
		OSBase.setPointer(pointer + accessRights, value.pointer);
	}

	public Int8Ptr getAccessRights() {
		return new Int8Ptr(OSBase.getPointer(pointer + accessRights));
	}

	public void setAccessRightsLen(int value) {
		OSBase.setUShort(pointer + accessRightsLen, value);
	}

	public int getAccessRightsLen() {
		return OSBase.getUShort(pointer + accessRightsLen);
	}
}
