/*
 * Maps a 16-byte host info record: a name pointer, a pointer to the alias pointer list, two 16-bit
 * fields for address type and length, and a pointer to the address pointer list. Setters store
 * only the address from the given wrapper, and getters wrap the stored address, so the names and
 * lists pointed to live outside this record. NetHostInfoBufType embeds one of these records at its
 * start.
 */
package com.ibm.oti.palmos;

public class NetHostInfoType extends MemPtr {
	public NetHostInfoType() {
		super();
		alloc(sizeof);
	}
	public static NetHostInfoType newArray(int nrElements) {
		NetHostInfoType obj = new NetHostInfoType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public NetHostInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public NetHostInfoType(int otherPointer) {
		super(otherPointer);
	}
	public NetHostInfoType(MemPtr otherObj) {
		super(otherObj);
	}
	public NetHostInfoType getElementAt(int index) {
		NetHostInfoType obj = new NetHostInfoType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	public static final int nameP = 0;
	public static final int nameAliasesP = 4;
	/**
	 * The two 16-bit fields at 8 and 10 fill the gap between the second and third pointers.
	 */
	public static final int addrType = 8;
	public static final int addrLen = 10;
	public static final int addrListP = 12;
	public void setNameP(CharPtr value) {
		OSBase.setPointer(pointer + nameP, value.pointer);
	}
	public CharPtr getNameP() {
		return new CharPtr(OSBase.getPointer(pointer + nameP));
	}
	public void setNameAliasesP(PtrPtr value) {
		// A null value throws NullPointerException because value.pointer is read.
		OSBase.setPointer(pointer + nameAliasesP, value.pointer);
	}
	public PtrPtr getNameAliasesP() {
		return new PtrPtr(OSBase.getPointer(pointer + nameAliasesP));
	}
	public void setAddrType(int value) {
		OSBase.setUShort(pointer + addrType, value);
	}
	public int getAddrType() {
		return OSBase.getUShort(pointer + addrType);
	}
	public void setAddrLen(int value) {
		OSBase.setUShort(pointer + addrLen, value);
	}
	public int getAddrLen() {
		return OSBase.getUShort(pointer + addrLen);
	}
	public void setAddrListP(PtrPtr value) {
		OSBase.setPointer(pointer + addrListP, value.pointer);
	}
	public PtrPtr getAddrListP() {
		return new PtrPtr(OSBase.getPointer(pointer + addrListP));
	}
	/**
	 * The addrListP offset (12) plus its 4-byte pointer, giving 16.
	 */
	public static final int sizeof = addrListP 
		+ 4;
	public static final NetHostInfoType NULL = new NetHostInfoType(0);
}
