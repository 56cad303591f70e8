package com.ibm.oti.palmos;

/**
 * family sits at 0 as in the parent, so the same memory can be read through either type.
 */
public class NetSocketAddrINType extends NetSocketAddrType {
	public static final int sizeof = 8;

	public static final int family = 0;
	public static final int port = 2;
	public static final int addr = 4;

	public static final NetSocketAddrINType NULL = new NetSocketAddrINType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetSocketAddrINType() {
		// Calling super(0) avoids the parent's default constructor, which would allocate its own
		// 16 bytes, so only this 8-byte layout is allocated.
		super(0);
		alloc(sizeof);
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetSocketAddrINType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetSocketAddrINType(int otherPointer) {
		super(otherPointer);
	}

	public NetSocketAddrINType(MemPtr otherObj) {
		super(otherObj);
	}

	public void setFamily(int value) {
		OSBase.setShort(pointer + family, value);
	}

	public int getFamily() {
		return OSBase.getShort(pointer + family);
	}

	public void setPort(int value) {
		OSBase.setUShort(pointer + port, value);
	}

	public int getPort() {
		return OSBase.getUShort(pointer + port);
	}

	public void setAddr(int value) {
		OSBase.setULong(pointer + addr, value);
	}

	/**
	 * The value comes back as a Java int, so addresses at or above 2^31 read as negative.
	 */
	public int getAddr() {
		return OSBase.getULong(pointer + addr);
	}
}
