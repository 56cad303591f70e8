/*
 * Views a 12-byte record with two pointers to DrawStateType at offsets 0 and 4, a signed short at
 * offset 8 and an unsigned short at offset 10. The pointer setters store the argument's address.
 * The pointer getters wrap the stored address in a new DrawStateType on each call.
 */
package com.ibm.oti.palmos;

public class GraphicStateType extends MemPtr {
	
	public static final int sizeof = 12;
	
	public GraphicStateType() {
		alloc(sizeof);
	}
	
	public static GraphicStateType newArray(int nrElements) {
		GraphicStateType _obj = new GraphicStateType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public GraphicStateType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public GraphicStateType(int otherPointer) {
		super(otherPointer);
	}
	
	public GraphicStateType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public GraphicStateType getElementAt(int index) {
		GraphicStateType _obj = new GraphicStateType(0);
		_obj.baseOn(this, index * sizeof);
		// Index 2 maps to offset 24.
		return _obj;
	}

	public static final int drawStateP = 0;
	/**
	 * @param DrawStateP DrawStateType 
	 */
	public void setDrawStateP(DrawStateType _arg) {
		// Only the address is stored; a null argument throws NullPointerException when its pointer
		// field is read.
		OSBase.setPointer(pointer + 0, _arg.pointer);
	}

	public DrawStateType getDrawStateP() {
		// Two calls give different objects even when the stored address is the same.
		return new DrawStateType(OSBase.getPointer(pointer + 0));
	}

	public static final int drawStateStackP = 4;
	/**
	 * @param DrawStateStackP DrawStateType 
	 */
	public void setDrawStateStackP(DrawStateType _arg) {
		OSBase.setPointer(pointer + 4, _arg.pointer);
	}

	public DrawStateType getDrawStateStackP() {
		return new DrawStateType(OSBase.getPointer(pointer + 4));
	}

	public static final int drawStateIndex = 8;
	/**
	 * @param drawStateIndex short
	 */
	public void setDrawStateIndex(int _arg) {
		OSBase.setShort(pointer + 8, _arg);
	}

	public int getDrawStateIndex() {
		return OSBase.getShort(pointer + 8);
	}
	
	public static final int screenLockCount = 10;
	/**
	 * @param screenLockCount ushort
	 */
	public void setScreenLockCount(int _arg) {
		OSBase.setUShort(pointer + 10, _arg);
	}

	public int getScreenLockCount() {
		return OSBase.getUShort(pointer + 10);
	}

	
	
	public static final GraphicStateType NULL = new GraphicStateType(0);
	
}
