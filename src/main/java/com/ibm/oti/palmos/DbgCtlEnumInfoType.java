/*
 * Holds two four-byte pointers in an 8-byte native record: an enumeration callback at 0 and its
 * data at 4. Setters store only the wrapped object's address, and getters wrap the stored address
 * in a new Callback or MemPtr.
 */
package com.ibm.oti.palmos;

/**
 * DbgCtlEnumInfoType struct
 */
public class DbgCtlEnumInfoType extends MemPtr {
	/**
	 * struct offsets
	 */
	public static final int enumFuncP=0, callbackDataP=4, sizeof = 8;
	public static final DbgCtlEnumInfoType NULL = new DbgCtlEnumInfoType(0);

	public DbgCtlEnumInfoType() {this.alloc(sizeof);}
	public static DbgCtlEnumInfoType newArray(int nrElements){
		DbgCtlEnumInfoType obj = new DbgCtlEnumInfoType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public DbgCtlEnumInfoType(MemPtr base, int off) 	{super(base,off);}
	public DbgCtlEnumInfoType(int ptr) {super(ptr);}
	public DbgCtlEnumInfoType(MemPtr base) {super(base);}
	public DbgCtlEnumInfoType getElementAt(int i){
		DbgCtlEnumInfoType obj = new DbgCtlEnumInfoType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	/**
	 * Passing null for v throws NullPointerException, because v.pointer is read before anything is
	 * stored.
	 */
	public void setEnumFuncP(Callback v) {
		OSBase.setPointer(pointer + enumFuncP, v.pointer);
	}
	public Callback getEnumFuncP() {return new Callback(OSBase.getPointer(pointer + enumFuncP));}
	public void setCallbackDataP(MemPtr v) {
		OSBase.setPointer(pointer + callbackDataP, v.pointer);
	}
	public MemPtr getCallbackDataP() {return new MemPtr(OSBase.getPointer(pointer + callbackDataP));}

}
