/*
 * Read-only view of a record with an address at offset 0, a getUChar byte at 4 and a getUShort
 * value at 6.
 */
package com.ibm.oti.palmos;

public class WriteByteProcPtr extends MemPtr {
	
	public static final int
		theQ = 0,
		theByte = 4,
		lineErrs = 6;
	
	public WriteByteProcPtr(int otherPointer) {
		super(otherPointer);
	}
	
	public MemPtr getTheQ() {
		return new MemPtr(OSBase.getPointer(pointer + theQ));
	}
	
	public int getTheByte() {
		return OSBase.getUChar(pointer + theByte);
	}
	
	public int getLineErrs() {
		return OSBase.getUShort(pointer + lineErrs);
	}
	
}
