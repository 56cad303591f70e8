package com.ibm.oti.palmos;

/**
 * 70-byte buffer: a 14-byte NetServInfoType at 0, then inline storage. name takes 16 bytes at 14,
 * two 4-byte alias pointers at 30, 15 alias bytes at 38, protoName 16 bytes at 53, and one
 * reserved byte at 69.
 */
public class NetServInfoBufType extends MemPtr {
	public static final int sizeof = 70;

	public static final int servInfo = 0;
	public static final int name = 14;
	public static final int nameLength = 16;
	public static final int aliasList = 30;
	public static final int aliasListLength = 2;
	public static final int aliases = 38;
	public static final int aliasesLength = 15;
	public static final int protoName = 53;
	public static final int protoNameLength = 16;
	public static final int reserved = 69;

	public static final NetServInfoBufType NULL = new NetServInfoBufType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetServInfoBufType() {
		alloc(sizeof);
	}
	/**
	 * Allocate an array and return an reference to the first element alloc increment * nrElements * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public static NetServInfoBufType newArray(int nrElements) {
		NetServInfoBufType obj = new NetServInfoBufType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetServInfoBufType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetServInfoBufType(int otherPointer) {
		super(otherPointer);
	}

	public NetServInfoBufType(MemPtr otherObj) {
		super(otherObj);
	}

	public NetServInfoBufType getElementAt(int index) {
		NetServInfoBufType obj = new NetServInfoBufType(0);
		obj.baseOn(this, (index * sizeof));
		return obj;
	}

	/**
	 * These getters return views inside this buffer rather than reading stored pointers. The views
	 * must not be freed, and the Length limits are not checked.
	 */
	public NetServInfoType getServInfo() {
		return new NetServInfoType(this, servInfo);
	}

	public CharPtr getName() {
		CharPtr obj = new CharPtr(this, name);
		return obj;
	}

	public PtrPtr getAliasList() {
		PtrPtr obj = new PtrPtr(this, aliasList);
		return obj;
	}

	public CharPtr getAliases() {
		CharPtr obj = new CharPtr(this, aliases);
		return obj;
	}

	public CharPtr getProtoName() {
		CharPtr obj = new CharPtr(this, protoName);
		return obj;
	}

	public void setReserved(int value) {
		OSBase.setUChar(pointer + reserved, value);
	}

	public int getReserved() {
		return OSBase.getUChar(pointer + reserved);
	}
}
