package com.ibm.oti.palmos;

/**  A pointer to a comparison callback function. 
*/
public class CmpFuncPtr extends MemPtr {  //a callback
	/**
	 * struct offsets
	 */
	public static final int a0=0, a1=4,other=8;
	public CmpFuncPtr(int ptr) {super(ptr);}
	/**
	 * Dereferences: returns the address stored at offset a0, not an address inside this struct.
	 */
	public MemPtr getA0() {return new MemPtr(OSBase.getPointer(pointer + a0));}
	public MemPtr getA1() {return new MemPtr(OSBase.getPointer(pointer + a1));}
	public int  getOther() {return OSBase.getLong(pointer +other);}

}
