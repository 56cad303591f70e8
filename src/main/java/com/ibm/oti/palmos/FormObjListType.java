/*
 * Describes one 6-byte entry of a form's object list: a one-byte type code, a reserved byte and a
 * 4-byte object slot at offset 2. getObject returns a FormObjectType view on that slot, and the
 * slot is read as a label, field or other kind through that view.
 */
package com.ibm.oti.palmos;

public class FormObjListType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 6;	
	public static final int objectType = 0; /* byte */	
	public static final int reserved = 1; /* byte */	
	public static final int object = 2; /* FormObjectType */

	public static final FormObjListType NULL = new FormObjListType(0);
	public FormObjListType() { alloc(sizeof); }
	public static FormObjListType newArray(int nrElements)
	{
		FormObjListType _obj = new FormObjListType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormObjListType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormObjListType(int otherPointer)  { super(otherPointer); }
	public FormObjListType(MemPtr otherObj)  { super(otherObj); }

	/**
	 * The stride is 6 bytes, so entry 2 of a list starts at byte 12.
	 */
	public FormObjListType getElementAt(int index) {
		FormObjListType _obj = new FormObjListType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	public void setObjectType(int _arg)
	{
		OSBase.setUChar(pointer + objectType, _arg);
	}
	public int getObjectType()
	{
		// Unsigned byte; nothing here checks that it matches the kind later read through
		// getObject.
		return OSBase.getUChar(pointer + objectType);
	}
	public void setReserved(int _arg)
	{
		OSBase.setUChar(pointer + reserved, _arg);
	}
	public int getReserved()
	{
		return OSBase.getUChar(pointer + reserved);
	}
	public FormObjectType getObject() { return new FormObjectType(this, object); }
}
