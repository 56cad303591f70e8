/*
 * Wraps an address and returns the pointer stored at offset theQ as a MemPtr.
 */
package com.ibm.oti.palmos;

public class GetSizeProcPtr extends MemPtr {
	
	public GetSizeProcPtr(int otherPointer) {
		super(otherPointer);
	}

	public static final int theQ = 0;
	
	public MemPtr getTheQ() {
		return new MemPtr(OSBase.getPointer(pointer + theQ));
	}

}
