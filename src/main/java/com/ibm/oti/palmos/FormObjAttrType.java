/*
 * Holds the 2-byte attribute word shared by several form records, with a usable flag in bit 15 and
 * a 15-bit reserved field below it. Each setter reads the word, clears its mask, ORs in the
 * shifted value and casts the result to short before storing it.
 */
package com.ibm.oti.palmos;

public class FormObjAttrType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 2;	
	public static final int usable = 0; /* word */	
	public static final int reserved = 0; /* word */

	public static final FormObjAttrType NULL = new FormObjAttrType(0);
	public FormObjAttrType() { alloc(sizeof); }
	public static FormObjAttrType newArray(int nrElements)
	{
		FormObjAttrType _obj = new FormObjAttrType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormObjAttrType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormObjAttrType(int otherPointer)  { super(otherPointer); }
	public FormObjAttrType(MemPtr otherObj)  { super(otherObj); }

	public FormObjAttrType getElementAt(int index) {
		FormObjAttrType _obj = new FormObjAttrType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	public void setUsable(int _arg)
	{
		// Example: word 0x0003 with setUsable(1) gives 0x8003, which the short cast stores as
		// -32765. getUsable then masks with 0x8000, so the sign-extended read still yields 1.
		OSBase.setShort(pointer + 0, (short) ((_arg << 15) | (OSBase.getShort(pointer + 0) & (~0x8000) )));
	}
	public int getUsable()
	{
		return (OSBase.getShort(pointer + 0) & (0x8000)) >>> 15;
	}
	public void setReserved(int _arg)
	{
		OSBase.setShort(pointer + 0, (short) ((_arg << 0) | (OSBase.getShort(pointer + 0) & (~0x7fff) )));
	}
	public int getReserved()
	{
		return (OSBase.getShort(pointer + 0) & (0x7fff)) >>> 0;
	}
}
