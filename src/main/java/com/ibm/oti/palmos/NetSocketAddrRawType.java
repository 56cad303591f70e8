package com.ibm.oti.palmos;

public class NetSocketAddrRawType extends NetSocketAddrType {
	public static final int sizeof = 8;

	public static final int family = 0;
	public static final int ifInstance = 2;
	public static final int ifCreator = 4;

	public static final NetSocketAddrRawType NULL = new NetSocketAddrRawType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetSocketAddrRawType() {
		// The parent's int constructor is used so that only 8 bytes are allocated here, not the
		// parent's 16 as well.
		super(0);
		alloc(sizeof);
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetSocketAddrRawType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetSocketAddrRawType(int otherPointer) {
		super(otherPointer);
	}

	public NetSocketAddrRawType(MemPtr otherObj) {
		super(otherObj);
	}

	public void setFamily(int value) {
		OSBase.setShort(pointer + family, value);
	}

	public int getFamily() {
		return OSBase.getShort(pointer + family);
	}

	public void setIfInstance(int value) {
		OSBase.setUShort(pointer + ifInstance, value);
	}

	public int getIfInstance() {
		return OSBase.getUShort(pointer + ifInstance);
	}

	public void setIfCreator(int value) {
		OSBase.setULong(pointer + ifCreator, value);
	}

	/**
	 * The unsigned 32-bit field comes back as a Java int, so values from 2^31 up read as negative.
	 */
	public int getIfCreator() {
		return OSBase.getULong(pointer + ifCreator);
	}
}
