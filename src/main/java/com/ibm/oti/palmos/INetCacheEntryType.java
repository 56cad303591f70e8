/*
 * Views a 20-byte record with two pointers to Int8Ptr data, each followed by an unsigned short,
 * then two 32-bit unsigned longs. The pointer setters store the argument's address, and the
 * pointer getters wrap the stored address in a new Int8Ptr. Scalar fields go through OSBase
 * getters and setters at pointer plus the field offset.
 */
package com.ibm.oti.palmos;

public class INetCacheEntryType extends MemPtr {
	
	/**
	 * The fields are packed, 4+2+4+2+4+4 = 20, so the pointer at offset 6 is not 4-byte aligned.
	 */
	public static final int sizeof = 20;
	
	public INetCacheEntryType() {
		alloc(sizeof);
	}
	
	public static INetCacheEntryType newArray(int nrElements) {
		INetCacheEntryType _obj = new INetCacheEntryType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public INetCacheEntryType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	public INetCacheEntryType(int otherPointer) {
		super(otherPointer);
	}
	
	public INetCacheEntryType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public INetCacheEntryType getElementAt(int index) {
		INetCacheEntryType _obj = new INetCacheEntryType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	public static final int urlP = 0;
	/**
	 * @param URLP Int8Ptr
	 */
	public void setUrlP(Int8Ptr _arg) {
		// A null argument throws NullPointerException before anything is written.
		OSBase.setPointer(pointer + 0, _arg.pointer);
	}

	public Int8Ptr getUrlP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 0));
	}
	
	public static final int urlLen = 4;
	/**
	 * @param urlLen ushort
	 */
	public void setUrlLen(int _arg) {
		OSBase.setUShort(pointer + 4, _arg);
	}

	public int getUrlLen() {
		return OSBase.getUShort(pointer + 4);
	}

	public static final int titleP = 6;
	/**
	 * @param titleP Int8Ptr 
	 */
	public void setTitleP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 6, _arg.pointer);
	}

	public Int8Ptr getTitleP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 6));
	}
	
	public static final int titleLen = 10;
	/**
	 * @param titleLen ushort
	 */
	public void setTitleLen(int _arg) {
		OSBase.setUShort(pointer + 10, _arg);
	}

	public int getTitleLen() {
		return OSBase.getUShort(pointer + 10);
	}
	
	public static final int lastViewed = 12;
	/**
	 * @param lastViewed ulong
	 */
	public void setLastViewed(int _arg) {
		// A Java int carries this unsigned 32-bit value, so values above 0x7fffffff read back
		// negative.
		OSBase.setULong(pointer + 12, _arg);
	}

	public int getLastViewed() {
		return OSBase.getULong(pointer + 12);
	}

	public static final int firstViewed = 16;
	/**
	 * @param firstViewed ulong
	 */
	public void setFirstViewed(int _arg) {
		OSBase.setULong(pointer + 16, _arg);
	}

	public int getFirstViewed() {
		return OSBase.getULong(pointer + 16);
	}
	
	public static final INetCacheEntryType NULL = new INetCacheEntryType(0);
}
