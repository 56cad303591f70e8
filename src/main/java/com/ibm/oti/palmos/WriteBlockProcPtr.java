/*
 * Reads a parameter record through pointer-plus-offset getters: addresses stored at offsets 0 and
 * 4 are wrapped as pointer objects, and offsets 8 and 10 are read with getUShort.
 */
package com.ibm.oti.palmos;

public class WriteBlockProcPtr extends MemPtr {
	
	public static final int
		theQ = 0,
		bufP = 4,
		size = 8,
		lineErrs = 10;
	
	public WriteBlockProcPtr(int otherPointer) {
		super(otherPointer);
	}
	
	public MemPtr getTheQ() {
		return new MemPtr(OSBase.getPointer(pointer + theQ));
	}
	
	public Int8Ptr getBufP() {
		return new Int8Ptr(OSBase.getPointer(pointer + bufP));
	}
	
	public int getSize() {
		return OSBase.getUShort(pointer + size);
	}
	
	public int getLineErrs() {
		return OSBase.getUShort(pointer + lineErrs);
	}
	
}
