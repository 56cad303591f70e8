/*
 * Maps a 14-byte frame record: a 2-byte ID at 0, an attribute view at 2, a rectangle view at 4 and
 * a 2-byte frame type at 12.
 */
package com.ibm.oti.palmos;

public class FormFrameType extends MemPtr {
	public static final int sizeof = 14;

	public static final int id = 0;
	public static final int attr = 2;
	/**
	 * The rectangle covers offsets 4 to 11, the 8 bytes up to frameType at 12.
	 */
	public static final int rect = 4;
	public static final int frameType = 12;

	public FormFrameType() {
		this.alloc(FormFrameType.sizeof);
	}

	public static FormFrameType newArray(int nrElements) {
		FormFrameType _obj = new FormFrameType(0);
		_obj.alloc(FormFrameType.sizeof * nrElements);
		return _obj;
	}

	public FormFrameType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FormFrameType(int otherPointer) {
		super(otherPointer);
	}

	public FormFrameType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Element i begins 14 * i bytes past this base, so index 2 is at byte 28. The index is not
	 * checked against the allocated count.
	 */
	public FormFrameType getElementAt(int index) {
		FormFrameType _obj = new FormFrameType(0);
		_obj.baseOn(this, (index * FormFrameType.sizeof));
		return _obj;
	}

	public void setId(int _arg) {
		OSBase.setUShort(pointer + id, _arg);
	}
	
	public int getId() {
		return OSBase.getUShort(pointer + id);
	}
	
	public FormObjAttrType getAttr() {
		return new FormObjAttrType(this, attr);
	}
	
	public RectangleType getRect() {
		return new RectangleType(this, rect);
	}
	
	public void setFrameType(int _arg) {
		OSBase.setUShort(pointer + frameType, _arg);
	}
	
	public int getFrameType() {
		return OSBase.getUShort(pointer + frameType);
	}
	
	public static final FormFrameType NULL = new FormFrameType(0);
}
