/*
 * Maps a 14-byte label record: an unsigned ID at 0, signed X and Y positions at 2 and 4, an
 * embedded attribute word at 6, font and reserved bytes at 8 and 9, and a text pointer at 10.
 * Scalar accessors go straight to OSBase at pointer plus the field offset. getAttr hands back a
 * FormObjAttrType view on this record, and getText wraps the stored address in a CharPtr.
 */
package com.ibm.oti.palmos;

public class FormLabelType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 14;	
	public static final int id = 0; /* word */	
	public static final int posX = 2; /* signed word */	
	public static final int posY = 4; /* signed word */	
	public static final int attr = 6; /* FormObjAttrType */	
	public static final int fontID = 8; /* byte */	
	public static final int reserved = 9; /* byte */	
	public static final int text = 10; /* char* */

	public static final FormLabelType NULL = new FormLabelType(0);
	public FormLabelType() { alloc(sizeof); }
	/**
	 * Allocates one block of sizeof times nrElements bytes, 14 per label, so 5 labels take 70
	 * bytes; each entry is then reached with getElementAt.
	 */
	public static FormLabelType newArray(int nrElements)
	{
		FormLabelType _obj = new FormLabelType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormLabelType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormLabelType(int otherPointer)  { super(otherPointer); }
	public FormLabelType(MemPtr otherObj)  { super(otherObj); }

	public FormLabelType getElementAt(int index) {
		FormLabelType _obj = new FormLabelType(0);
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
	public void setPosX(int _arg)
	{
		OSBase.setShort(pointer + posX, _arg);
	}
	public int getPosX()
	{
		// Read as signed 16-bit, so a stored 0xFFFF comes back as -1; getId would return 65535 for
		// the same bits.
		return OSBase.getShort(pointer + posX);
	}
	public void setPosY(int _arg)
	{
		OSBase.setShort(pointer + posY, _arg);
	}
	public int getPosY()
	{
		return OSBase.getShort(pointer + posY);
	}
	public FormObjAttrType getAttr() { return new FormObjAttrType(this, attr); }
	public void setFontID(int _arg)
	{
		OSBase.setUChar(pointer + fontID, _arg);
	}
	public int getFontID()
	{
		// Single unsigned byte, from 0 to 255.
		return OSBase.getUChar(pointer + fontID);
	}
	public void setReserved(int _arg)
	{
		OSBase.setUChar(pointer + reserved, _arg);
	}
	public int getReserved()
	{
		return OSBase.getUChar(pointer + reserved);
	}
	public void setText(CharPtr _arg)
	{
		OSBase.setPointer(pointer + text, _arg.pointer);
	}
	public CharPtr getText() { return new CharPtr(OSBase.getPointer(pointer + text)); }
}
