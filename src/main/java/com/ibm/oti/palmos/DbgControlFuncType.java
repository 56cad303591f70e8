/*
 * Read-only view of a native debug-control argument block: a 32-bit handler ID at 0, a 16-bit op
 * at 4, then pointers at 6 and 10 wrapped as MemPtr and Int32Ptr.
 */
package com.ibm.oti.palmos;

/**
 * DbgControlFuncType struct
 */
public class DbgControlFuncType extends MemPtr {
	/**
	 * struct offsets
	 */
	public static final int handlerID=0, op=4, paramP=6, dwParamP=10;

	public DbgControlFuncType(int ptr) {super(ptr);}
	public int getHandlerID() {
		return (OSBase.getULong(pointer + 0));
	}
	public int getOp() {
		return (OSBase.getUShort(pointer + 4));
	}
	public MemPtr getParamP() {return new MemPtr(OSBase.getPointer(pointer + 6));}
	public Int32Ptr getDwParamP() {
		return new Int32Ptr(OSBase.getPointer(pointer + 10));
	}

}
