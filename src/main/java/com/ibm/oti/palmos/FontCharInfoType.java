/*
 * Wraps a 2-byte record of two one-byte fields, offset at byte 0 and width at byte 1, accessed
 * through OSBase getChar/setChar.
 */
package com.ibm.oti.palmos;

public class FontCharInfoType extends MemPtr {
	public static final int sizeof = 2;

	/**
	 * This constant has the same name as the offset parameter of the (MemPtr, int) constructor, so
	 * inside that constructor the parameter hides it.
	 */
	public static final int offset = 0;
	public static final int width = 1;

	public FontCharInfoType() {
		this.alloc(FontCharInfoType.sizeof);
	}

	public static FontCharInfoType newArray(int nrElements) {
		FontCharInfoType _obj = new FontCharInfoType(0);
		_obj.alloc(FontCharInfoType.sizeof * nrElements);
		return _obj;
	}

	public FontCharInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FontCharInfoType(int otherPointer) {
		super(otherPointer);
	}

	public FontCharInfoType(MemPtr otherObj) {
		super(otherObj);
	}

	public FontCharInfoType getElementAt(int index) {
		FontCharInfoType _obj = new FontCharInfoType(0);
		_obj.baseOn(this, (index * FontCharInfoType.sizeof));
		return _obj;
	}

	public void setOffset(int _arg) {
		OSBase.setChar(pointer + offset, _arg);
	}
	
	public int getOffset() {
		return OSBase.getChar(pointer + offset);
	}
	
	public void setWidth(int _arg) {
		OSBase.setChar(pointer + width, _arg);
	}
	
	public int getWidth() {
		return OSBase.getChar(pointer + width);
	}
	
	public static final FontCharInfoType NULL = new FontCharInfoType(0);
}
