/*
 * Pairs two unsigned 16-bit IDs in a 4-byte record, a control ID at offset 0 and a list ID at
 * offset 2, both read and written through OSBase.
 */
package com.ibm.oti.palmos;

public class FormPopupType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 4;	
	public static final int controlID = 0; /* word */	
	public static final int listID = 2; /* word */

	public static final FormPopupType NULL = new FormPopupType(0);
	public FormPopupType() { alloc(sizeof); }
	public static FormPopupType newArray(int nrElements)
	{
		FormPopupType _obj = new FormPopupType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormPopupType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormPopupType(int otherPointer)  { super(otherPointer); }
	public FormPopupType(MemPtr otherObj)  { super(otherObj); }

	public FormPopupType getElementAt(int index) {
		FormPopupType _obj = new FormPopupType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	public void setControlID(int _arg)
	{
		// IDs are stored as unsigned 16 bits, so the range is 0 to 65535 and getControlID never
		// returns a negative value.
		OSBase.setUShort(pointer + controlID, _arg);
	}
	public int getControlID()
	{
		return OSBase.getUShort(pointer + controlID);
	}
	public void setListID(int _arg)
	{
		OSBase.setUShort(pointer + listID, _arg);
	}
	public int getListID()
	{
		return OSBase.getUShort(pointer + listID);
	}
}
