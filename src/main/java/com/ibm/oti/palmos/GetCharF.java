/*
 * Wraps an address and reads the pointer stored at its offset 0.
 */
package com.ibm.oti.palmos;

public class GetCharF extends MemPtr {

	public GetCharF(int otherPointer) {
		super(otherPointer);
	}

	public static final int a0 = 0;
	public MemPtr getA0() {
		return new MemPtr(OSBase.getPointer(pointer + 0));
	}
}
