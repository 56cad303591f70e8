package com.ibm.oti.palmos;

/**
 * 14-byte layout: name pointer at 0, alias-list pointer at 4, unsigned 16-bit port at 8 and
 * protocol pointer at 10, with no padding.
 */
public class NetServInfoType extends MemPtr {
	public static final int sizeof = 14;

	public static final int nameP = 0;
	public static final int nameAliasesP = 4;
	public static final int port = 8;
	public static final int protoP = 10;

	public static final NetServInfoType NULL = new NetServInfoType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetServInfoType() {
		alloc(sizeof);
	}
	/**
	 * Allocate an array and return an reference to the first element alloc increment * nrElements * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public static NetServInfoType newArray(int nrElements) {
		NetServInfoType obj = new NetServInfoType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetServInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetServInfoType(int otherPointer) {
		super(otherPointer);
	}

	public NetServInfoType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Steps by 14 bytes without a bounds check, so index 2 starts at byte 28.
	 */
	public NetServInfoType getElementAt(int index) {
		NetServInfoType obj = new NetServInfoType(0);
		obj.baseOn(this, (index * sizeof));
		return obj;
	}

	/**
	 * A Java null value throws NullPointerException.
	 */
	public void setNameP(CharPtr value) {
		OSBase.setPointer(pointer + nameP, value.pointer);
	}

	/**
	 * Reads the stored address and wraps it. A stored 0 gives a wrapper of address 0, not a Java
	 * null.
	 */
	public CharPtr getNameP() {
		return new CharPtr(OSBase.getPointer(pointer + nameP));
	}

	public void setNameAliasesP(PtrPtr value) {
		OSBase.setPointer(pointer + nameAliasesP, value.pointer);
	}

	public PtrPtr getNameAliasesP() {
		return new PtrPtr(OSBase.getPointer(pointer + nameAliasesP));
	}

	public void setPort(int value) {
		OSBase.setUShort(pointer + port, value);
	}

	public int getPort() {
		return OSBase.getUShort(pointer + port);
	}

	public void setProtoP(CharPtr value) {
		OSBase.setPointer(pointer + protoP, value.pointer);
	}

	public CharPtr getProtoP() {
		return new CharPtr(OSBase.getPointer(pointer + protoP));
	}
}
