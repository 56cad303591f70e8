/*
 * Views a 20-byte control record with unsigned short ids at offsets 0, 10 and 12, single bytes at
 * offsets 16 through 19, and two embedded structures: a RectangleType at offset 2 and a
 * ControlAttrType at offset 14. Scalar fields have getters and setters over OSBase. The embedded
 * structures have only getters, which build a typed object on this record at the field's offset.
 */
package com.ibm.oti.palmos;

public class GraphicControlType extends MemPtr {
	
	public static final int sizeof = 20;
	
	public GraphicControlType() {
		alloc(sizeof);
	}
	
	public static GraphicControlType newArray(int nrElements) {
		GraphicControlType _obj = new GraphicControlType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public GraphicControlType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public GraphicControlType(int otherPointer) {
		super(otherPointer);
	}
	
	public GraphicControlType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public GraphicControlType getElementAt(int index) {
		GraphicControlType _obj = new GraphicControlType(0);
		// Index 1 starts 20 bytes past this object's address.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	public static final int id = 0;
	/**
	 * @param id ushort
	 */
	public void setId(int _arg) {
		OSBase.setUShort(pointer + 0, _arg);
	}

	public int getId() {
		return OSBase.getUShort(pointer + 0);
	}
	
	public static final int bounds = 2;
	/**
	 * @param bounds RectangleType
	 */
	public RectangleType getBounds() {
		// Bounds fill bytes 2 through 9, since the next field starts at 10. This class has no
		// setter for it, so the rectangle is handled through the returned RectangleType.
		return new RectangleType(this, bounds);
	}
	
	public static final int bitmapID = 10;
	/**
	 * @param bitmapID ushort
	 */
	public void setBitmapID(int _arg) {
		OSBase.setUShort(pointer + 10, _arg);
	}

	public int getBitmapID() {
		return OSBase.getUShort(pointer + 10);
	}

	public static final int selectedBitmapID = 12;
	/**
	 * @param selectedBitmapID ushort
	 */
	public void setSelectedBitmapID(int _arg) {
		OSBase.setUShort(pointer + 12, _arg);
	}

	public int getSelectedBitmapID() {
		return OSBase.getUShort(pointer + 12);
	}
	
	public static final int attr = 14;
	/**
	 * @param attr ControlAttrType
	 */
	public ControlAttrType getAttr() {
		// Attr takes bytes 14 and 15, ahead of style at 16.
		return new ControlAttrType(this, attr);
	}
	
	public static final int style = 16;
	/**
	 * @param style uchar
	 */
	public void setStyle(int _arg) {
		// The uchar accessors read and write one byte, so the four byte fields at 16-19 close the
		// record at sizeof 20.
		OSBase.setUChar(pointer + 16, _arg);
	}

	public int getStyle() {
		return OSBase.getUChar(pointer + 16);
	}
	
	public static final int unused = 17;
	/**
	 * @param unused uchar
	 */
	public void setUnused(int _arg) {
		OSBase.setUChar(pointer + 17, _arg);
	}

	public int getUnused() {
		return OSBase.getUChar(pointer + 17);
	}
	
	public static final int group = 18;
	/**
	 * @param group uchar
	 */
	public void setGroup(int _arg) {
		OSBase.setUChar(pointer + 18, _arg);
	}

	public int getGroup() {
		return OSBase.getUChar(pointer + 18);
	}
	
	public static final int reserved = 19;
	/**
	 * @param reserved uchar
	 */
	public void setReserved(int _arg) {
		OSBase.setUChar(pointer + 19, _arg);
	}

	public int getReserved() {
		return OSBase.getUChar(pointer + 19);
	}
	
	
	
	public static final GraphicControlType NULL = new GraphicControlType(0);
	
}
