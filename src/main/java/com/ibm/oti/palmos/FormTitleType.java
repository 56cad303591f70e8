/*
 * Maps a 12-byte title record: an embedded 8-byte rectangle at offset 0 and a text pointer at
 * offset 8. getRect returns a view on the embedded rectangle, while getText reads the stored
 * address and wraps it in a CharPtr.
 */
package com.ibm.oti.palmos;

public class FormTitleType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 12;	
	public static final int rect = 0; /* RectangleType */	
	public static final int text = 8; /* char* */

	public static final FormTitleType NULL = new FormTitleType(0);
	public FormTitleType() { alloc(sizeof); }
	public static FormTitleType newArray(int nrElements)
	{
		FormTitleType _obj = new FormTitleType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormTitleType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormTitleType(int otherPointer)  { super(otherPointer); }
	public FormTitleType(MemPtr otherObj)  { super(otherObj); }

	public FormTitleType getElementAt(int index) {
		FormTitleType _obj = new FormTitleType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	public RectangleType getRect() { return new RectangleType(this, rect); }
	public void setText(CharPtr _arg)
	{
		// Stores only the address, so the characters stay where _arg points; a null _arg throws
		// NullPointerException.
		OSBase.setPointer(pointer + text, _arg.pointer);
	}
	public CharPtr getText() { return new CharPtr(OSBase.getPointer(pointer + text)); }
}
