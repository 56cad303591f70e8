package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 */
public class IrCallBack extends MemPtr {

	/** Field index (in bytes). */
	public static final int a0 = 0;
	/** Field index (in bytes). */
	public static final int a1 = 0 + 4;

	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public IrCallBack(int otherPointer) {
		// This only wraps an existing address: there is no size constant, no NULL and no
		// allocating constructor.
		super(otherPointer);
	}
	

	// Member access

	/**
	 * Returns the a0 member. 
	 */
	public IrConnect getA0() {
		// a0 and a1 are consecutive 4-byte addresses, and each is dereferenced again on every
		// call.
		return new IrConnect(OSBase.getPointer(pointer + 0));
	}

	/**
	 * Returns the a1 member. 
	 */
	public IrCallBackParms getA1() {
		return new IrCallBackParms(OSBase.getPointer(pointer + 4));
	}
}
