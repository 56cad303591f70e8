/*
 * Lays out a 568-byte block that holds a host info record followed by inline storage: a 256-byte
 * name, a 2-entry alias pointer table, 256 bytes of alias text, a 4-entry address pointer table
 * and four 32-bit addresses. Every getter returns a view into this block at a fixed offset, and
 * nothing is dereferenced, so all reads and writes go straight into the buffer.
 */
package com.ibm.oti.palmos;

public class NetHostInfoBufType extends MemPtr {
	public NetHostInfoBufType() {
		super();
		alloc(sizeof);
	}
	public static NetHostInfoBufType newArray(int nrElements) {
		NetHostInfoBufType obj = new NetHostInfoBufType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public NetHostInfoBufType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public NetHostInfoBufType(int otherPointer) {
		super(otherPointer);
	}
	public NetHostInfoBufType(MemPtr otherObj) {
		super(otherObj);
	}
	public NetHostInfoBufType getElementAt(int index) {
		NetHostInfoBufType obj = new NetHostInfoBufType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	/**
	 * The offsets chain with 4-byte table entries: hostInfo fills bytes 0 to 15
	 * (NetHostInfoType.sizeof), name 16 to 271, aliasList 272 to 279, aliases 280 to 535,
	 * addressList 536 to 551 and address 552 to 567.
	 */
	public static final int hostInfo = 0;
	public static final int name = 16;
	public static final int nameLength = 256;
	public static final int aliasList = 272;
	public static final int aliasListLength = 2;
	public static final int aliases = 280;
	public static final int aliasesLength = 256;
	public static final int addressList = 536;
	public static final int addressListLength = 4;
	public static final int address = 552;
	public static final int addressLength = 4;
	public NetHostInfoType getHostInfo() {
		return new NetHostInfoType(this, hostInfo);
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
	public PtrPtr getAddressList() {
		PtrPtr obj = new PtrPtr(this, addressList);
		return obj;
	}
	public Int32Ptr getAddress() {
		Int32Ptr obj = new Int32Ptr(this, address);
		return obj;
	}
	/**
	 * The address offset (552) plus 4 entries of 4 bytes.
	 */
	public static final int sizeof = 568;
	public static final NetHostInfoBufType NULL = new NetHostInfoBufType(0);
}
