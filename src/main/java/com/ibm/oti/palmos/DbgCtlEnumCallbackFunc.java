/*
 * Read-only accessors over a native callback argument block: a data pointer at 0, a 32-bit handler
 * ID at 4, and a function pointer at 8 wrapped as Callback.
 */
package com.ibm.oti.palmos;

/**
 * DbgCtlEnumCallbackFunc struct
 */
public class DbgCtlEnumCallbackFunc extends MemPtr {
	/**
	 * struct offsets
	 */
	public static final int callbackDataP=0, handlerID=4, handlerFuncP=8;

	public DbgCtlEnumCallbackFunc(int ptr) {super(ptr);}
	public MemPtr getCallbackDataP() {return new MemPtr(OSBase.getPointer(pointer + 0));}
	public int getHandlerID() {
		return (OSBase.getULong(pointer + 4));
	}
	public Callback getHandlerFuncP() {return new Callback(OSBase.getPointer(pointer + 8));}

}
