/*
 * Typed view over a 20-byte gadget record in native memory: a 16-bit ID, an embedded attribute
 * word, an embedded rectangle, a data pointer and a handler pointer. Embedded parts are returned
 * as views built from this object plus their offset. Pointer fields are read with
 * OSBase.getPointer, and the address found there is wrapped in a new object.
 */
package com.ibm.oti.palmos;

public class FormGadgetType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 20;	
	public static final int id = 0; /* word */	
	public static final int attr = 2; /* FormGadgetAttrType */	
	public static final int rect = 4; /* RectangleType */	
	public static final int data = 12; /* void* */	
	public static final int handler = 16; /* void** */

	public static final FormGadgetType NULL = new FormGadgetType(0);
	public FormGadgetType() { alloc(sizeof); }
	public static FormGadgetType newArray(int nrElements)
	{
		FormGadgetType _obj = new FormGadgetType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormGadgetType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormGadgetType(int otherPointer)  { super(otherPointer); }
	public FormGadgetType(MemPtr otherObj)  { super(otherObj); }

	/**
	 * Steps by the 20-byte record size, so index 3 is based at byte offset 60 of this object; no
	 * bound is checked against the allocated count.
	 */
	public FormGadgetType getElementAt(int index) {
		FormGadgetType _obj = new FormGadgetType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	public void setId(int _arg)
	{
		OSBase.setUShort(pointer + id, _arg);
	}
	public int getId()
	{
		return OSBase.getUShort(pointer + id);
	}
	public FormGadgetAttrType getAttr() { return new FormGadgetAttrType(this, attr); }
	public RectangleType getRect() { return new RectangleType(this, rect); }
	public void setData(MemPtr _arg)
	{
		// Stores only the address taken from _arg; a null _arg throws NullPointerException.
		OSBase.setPointer(pointer + data, _arg.pointer);
	}
	public MemPtr getData() { return new MemPtr(OSBase.getPointer(pointer + data)); }
	public void setHandler(Callback _arg)
	{
		OSBase.setPointer(pointer + handler, _arg.pointer);
	}
	public Callback getHandler() { return new Callback(OSBase.getPointer(pointer + handler)); }
}
