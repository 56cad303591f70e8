/*
 * Maps a 10-byte record: an embedded attribute word at offset 0 and an embedded 8-byte rectangle
 * at offset 2. It has no setters of its own. Both parts are reached only through the views from
 * getAttr and getRect, each built on this object plus the part's offset.
 */
package com.ibm.oti.palmos;

public class FormRectangleType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 10;	
	public static final int attr = 0; /* FormObjAttrType */	
	public static final int rect = 2; /* RectangleType */

	public static final FormRectangleType NULL = new FormRectangleType(0);
	public FormRectangleType() { alloc(sizeof); }
	public static FormRectangleType newArray(int nrElements)
	{
		FormRectangleType _obj = new FormRectangleType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormRectangleType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormRectangleType(int otherPointer)  { super(otherPointer); }
	public FormRectangleType(MemPtr otherObj)  { super(otherObj); }

	public FormRectangleType getElementAt(int index) {
		FormRectangleType _obj = new FormRectangleType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	public FormObjAttrType getAttr() { return new FormObjAttrType(this, attr); }
	public RectangleType getRect() { return new RectangleType(this, rect); }
}
