/*
 * Maps an 8-byte form bitmap entry. The attribute at offset 0 is returned as a FormObjAttrType
 * view, and X and Y positions at 2 and 4 use getShort/setShort. A 2-byte resource ID at 6 uses
 * getUShort/setUShort.
 */
package com.ibm.oti.palmos;

public class FormBitmapType extends MemPtr {
	public static final int sizeof = 8;

	public static final int attr = 0;
	public static final int posX = 2;
	public static final int posY = 4;
	public static final int rscID = 6;

	public FormBitmapType() {
		this.alloc(FormBitmapType.sizeof);
	}

	public static FormBitmapType newArray(int nrElements) {
		FormBitmapType _obj = new FormBitmapType(0);
		_obj.alloc(FormBitmapType.sizeof * nrElements);
		return _obj;
	}

	public FormBitmapType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FormBitmapType(int otherPointer) {
		super(otherPointer);
	}

	public FormBitmapType(MemPtr otherObj) {
		super(otherObj);
	}

	public FormBitmapType getElementAt(int index) {
		FormBitmapType _obj = new FormBitmapType(0);
		_obj.baseOn(this, (index * FormBitmapType.sizeof));
		return _obj;
	}

	/**
	 * attr has no setter; it changes through the returned view, which is built on this object at
	 * offset 0.
	 */
	public FormObjAttrType getAttr() {
		return new FormObjAttrType(this, attr);
	}
	
	public void setPosX(int _arg) {
		OSBase.setShort(pointer + posX, _arg);
	}
	
	public int getPosX() {
		return OSBase.getShort(pointer + posX);
	}
	
	public void setPosY(int _arg) {
		OSBase.setShort(pointer + posY, _arg);
	}
	
	public int getPosY() {
		return OSBase.getShort(pointer + posY);
	}
	
	public void setRscID(int _arg) {
		OSBase.setUShort(pointer + rscID, _arg);
	}
	
	public int getRscID() {
		return OSBase.getUShort(pointer + rscID);
	}
	
	public static final FormBitmapType NULL = new FormBitmapType(0);
}
