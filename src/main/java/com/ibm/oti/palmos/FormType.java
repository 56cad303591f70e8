/*
 * Maps a 68-byte form record. It holds an embedded window in bytes 0 to 39, a 16-bit form ID and
 * an embedded 4-byte attribute block. Next come pointers to a saved window and a handler, five
 * unsigned 16-bit words, and a pointer to the object list at 64. Embedded parts come back as views
 * on this object plus their offset, while pointer fields are dereferenced and wrapped in new
 * objects. The object count and the list pointer are separate fields, so code that replaces the
 * list must update the count itself.
 */
package com.ibm.oti.palmos;

public class FormType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 68;	
	/**
	 * The window takes 40 bytes, which is why formId sits at offset 40.
	 */
	public static final int window = 0; /* WindowType */	
	public static final int formId = 40; /* word */	
	public static final int attr = 42; /* FormAttrType */	
	public static final int bitsBehindForm = 46; /* WindowType* */	
	public static final int handler = 50; /* void** */	
	public static final int focus = 54; /* word */	
	public static final int defaultButton = 56; /* word */	
	public static final int helpRscId = 58; /* word */	
	public static final int menuRscId = 60; /* word */	
	public static final int numObjects = 62; /* word */	
	public static final int objects = 64; /* FormObjListType* */

	public static final FormType NULL = new FormType(0);
	public FormType() { alloc(sizeof); }
	public static FormType newArray(int nrElements)
	{
		// newArray(2) allocates 136 bytes, two forms of 68.
		FormType _obj = new FormType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormType(int otherPointer)  { super(otherPointer); }
	public FormType(MemPtr otherObj)  { super(otherObj); }

	public FormType getElementAt(int index) {
		FormType _obj = new FormType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	public WindowType getWindow() { return new WindowType(this, window); }
	public void setFormId(int _arg)
	{
		OSBase.setUShort(pointer + formId, _arg);
	}
	public int getFormId()
	{
		return OSBase.getUShort(pointer + formId);
	}
	public FormAttrType getAttr() { return new FormAttrType(this, attr); }
	public void setBitsBehindForm(WindowType _arg)
	{
		OSBase.setPointer(pointer + bitsBehindForm, _arg.pointer);
	}
	/**
	 * Dereferences the stored address, unlike getWindow, which views the embedded window at offset
	 * 0.
	 */
	public WindowType getBitsBehindForm() { return new WindowType(OSBase.getPointer(pointer + bitsBehindForm)); }
	public void setHandler(Callback _arg)
	{
		OSBase.setPointer(pointer + handler, _arg.pointer);
	}
	public Callback getHandler() { return new Callback(OSBase.getPointer(pointer + handler)); }
	public void setFocus(int _arg)
	{
		OSBase.setUShort(pointer + focus, _arg);
	}
	public int getFocus()
	{
		return OSBase.getUShort(pointer + focus);
	}
	public void setDefaultButton(int _arg)
	{
		OSBase.setUShort(pointer + defaultButton, _arg);
	}
	public int getDefaultButton()
	{
		return OSBase.getUShort(pointer + defaultButton);
	}
	public void setHelpRscId(int _arg)
	{
		OSBase.setUShort(pointer + helpRscId, _arg);
	}
	public int getHelpRscId()
	{
		return OSBase.getUShort(pointer + helpRscId);
	}
	public void setMenuRscId(int _arg)
	{
		OSBase.setUShort(pointer + menuRscId, _arg);
	}
	public int getMenuRscId()
	{
		return OSBase.getUShort(pointer + menuRscId);
	}
	public void setNumObjects(int _arg)
	{
		// Writes only the count; the list set by setObjects is neither resized nor checked against
		// it.
		OSBase.setUShort(pointer + numObjects, _arg);
	}
	public int getNumObjects()
	{
		return OSBase.getUShort(pointer + numObjects);
	}
	public void setObjects(FormObjListType _arg)
	{
		OSBase.setPointer(pointer + objects, _arg.pointer);
	}
	/**
	 * Wraps the list's stored address; later entries are reached with getElementAt at 6-byte
	 * steps, so index 4 is at byte 24.
	 */
	public FormObjListType getObjects() { return new FormObjListType(OSBase.getPointer(pointer + objects)); }
}
