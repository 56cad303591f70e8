/*
 * Describes a line form object as a 10-byte record: an attribute word at offset 0, then two
 * endpoints, each a signed 16-bit X and Y. Each coordinate is read and written on its own through
 * OSBase, and nothing relates the two points to each other.
 */
package com.ibm.oti.palmos;

public class FormLineType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 10;	
	public static final int attr = 0; /* FormObjAttrType */	
	public static final int point1X = 2; /* signed word */	
	public static final int point1Y = 4; /* signed word */	
	public static final int point2X = 6; /* signed word */	
	public static final int point2Y = 8; /* signed word */

	public static final FormLineType NULL = new FormLineType(0);
	public FormLineType() { alloc(sizeof); }
	/**
	 * newArray(4) allocates 40 bytes, and getElementAt(i) bases entry i at byte i*10.
	 */
	public static FormLineType newArray(int nrElements)
	{
		FormLineType _obj = new FormLineType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormLineType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormLineType(int otherPointer)  { super(otherPointer); }
	public FormLineType(MemPtr otherObj)  { super(otherObj); }

	public FormLineType getElementAt(int index) {
		FormLineType _obj = new FormLineType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	/**
	 * The attribute is embedded, not pointed to, so the view is built from this object and offset
	 * 0 rather than from a dereferenced address.
	 */
	public FormObjAttrType getAttr() { return new FormObjAttrType(this, attr); }
	public void setPoint1X(int _arg)
	{
		// Written as a signed 16-bit value, so the intended range is -32768 to 32767.
		OSBase.setShort(pointer + point1X, _arg);
	}
	public int getPoint1X()
	{
		return OSBase.getShort(pointer + point1X);
	}
	public void setPoint1Y(int _arg)
	{
		OSBase.setShort(pointer + point1Y, _arg);
	}
	public int getPoint1Y()
	{
		return OSBase.getShort(pointer + point1Y);
	}
	public void setPoint2X(int _arg)
	{
		OSBase.setShort(pointer + point2X, _arg);
	}
	public int getPoint2X()
	{
		return OSBase.getShort(pointer + point2X);
	}
	public void setPoint2Y(int _arg)
	{
		OSBase.setShort(pointer + point2Y, _arg);
	}
	public int getPoint2Y()
	{
		return OSBase.getShort(pointer + point2Y);
	}
}
