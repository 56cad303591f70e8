/*
 * Maps a 40-byte record in block memory onto typed accessors, each reading or writing at this
 * instance's pointer plus a fixed field offset through OSBase. Short and address fields are copied
 * in and out by value. The embedded flags, rectangle and frame fields come back as views on this
 * same memory, so writes through them land in this record. Records can be allocated singly or as a
 * contiguous array and visited by index.
 */
package com.ibm.oti.palmos;

public class WindowType extends MemPtr {
	
	public static final int
		sizeof = 40;
	
	/**
	 * Offsets follow field widths: each rectangle field takes 8 bytes (10 to 18, 18 to 26), and
	 * nextWindow at 36 plus a 4-byte address ends exactly at sizeof, 40.
	 */
	public static final int
		displayWidthV20 = 0,
		displayHeightV20 = 2,
		displayAddrV20 = 4,
		windowFlags = 8,
		windowBounds = 10,
		clippingBounds = 18,
		bitmapP = 26,
		frameType = 30,
		drawStateP = 32,
		nextWindow = 36;
	
	public static final WindowType NULL = new WindowType(0);
	
	public WindowType() {
		alloc(sizeof);
	}
	
	public static WindowType newArray(int nrElements) {
		WindowType _obj = new WindowType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	
	/**
	 * Instantiates an array or structure instance starting at the given offset into given array or structure.
	 * @param otherObj the accompanying MemPtr object describing the block-memory.
	 * @param offset instance data inside accompanying data starts at this offset.
	 */
	public WindowType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	public WindowType(int otherPointer) {
		super(otherPointer);
	}
	
	public WindowType(MemPtr otherObj) {
		super(otherObj);
	}
	
	/**
	 * Index 3 gives a view at byte offset 3 * 40 = 120 of this block; the index is not checked
	 * against the number of elements allocated.
	 */
	public WindowType getElementAt(int index) {
		WindowType _obj = new WindowType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	
	public void setDisplayWidthV20(int _arg) {
		OSBase.setShort(pointer + displayWidthV20, _arg);
	}
	
	public int getDisplayWidthV20() {
		return OSBase.getShort(pointer + displayWidthV20);
	}
	
	public void setDisplayHeightV20(int _arg) {
		OSBase.setShort(pointer + displayHeightV20, _arg);
	}
	
	public int getDisplayHeightV20() {
		return OSBase.getShort(pointer + displayHeightV20);
	}
	
	public void setDisplayAddrV20(MemPtr _arg) {
		OSBase.setPointer(pointer + displayAddrV20, _arg.pointer);
	}
	
	public MemPtr getDisplayAddrV20() {
		return new MemPtr(OSBase.getPointer(pointer + displayAddrV20));
	}
	
	public WindowFlagsType getWindowFlags() {
		return new WindowFlagsType(this, windowFlags);
	}
	
	public RectangleType getWindowBounds() {
		return new RectangleType(this, windowBounds);
	}
	
	public AbsRectType getClippingBounds() {
		return new AbsRectType(this, clippingBounds);
	}
	
	public void setBitmapP(BitmapType _arg) {
		OSBase.setPointer(pointer + bitmapP, _arg.pointer);
	}
	
	public BitmapType getBitmapP() {
		// Wraps the address stored in the field, so the result refers to memory elsewhere, not to
		// a view inside this record.
		return new BitmapType(OSBase.getPointer(pointer + bitmapP));
	}
	
	public FrameBitsType getFrameType() {
		return new FrameBitsType(this, frameType);
	}
	
	public void setDrawStateP(DrawStateType _arg) {
		OSBase.setPointer(pointer + drawStateP, _arg.pointer);
	}
	
	public DrawStateType getDrawStateP() {
		return new DrawStateType(OSBase.getPointer(pointer + drawStateP));
	}
	
	public void setNextWindow(WindowType _arg) {
		OSBase.setPointer(pointer + nextWindow, _arg.pointer);
	}
	
	public WindowType getNextWindow() {
		return new WindowType(OSBase.getPointer(pointer + nextWindow));
	}
	
}
