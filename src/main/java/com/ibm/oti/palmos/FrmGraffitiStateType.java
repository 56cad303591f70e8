/*
 * Views a 4-byte record holding two signed 16-bit values, posX at offset 0 and posY at offset 2,
 * which are read and written through OSBase short accessors.
 */
package com.ibm.oti.palmos;

public class FrmGraffitiStateType extends MemPtr {
	
	public static final int sizeof = 4;
	
	public FrmGraffitiStateType() {
		alloc(sizeof);
	}
	
	public static FrmGraffitiStateType newArray(int nrElements) {
		FrmGraffitiStateType _obj = new FrmGraffitiStateType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public FrmGraffitiStateType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public FrmGraffitiStateType(int otherPointer) {
		super(otherPointer);
	}
	
	public FrmGraffitiStateType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public FrmGraffitiStateType getElementAt(int index) {
		FrmGraffitiStateType _obj = new FrmGraffitiStateType(0);
		// The byte offset is the index times sizeof, so element 3 starts 12 bytes past this
		// object's address.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	public static final int posX = 0;
	/**
	 * @param posX short
	 */
	public void setPosX(int _arg) {
		OSBase.setShort(pointer + 0, _arg);
	}

	public int getPosX() {
		return OSBase.getShort(pointer + 0);
	}
	
	public static final int posY = 2;
	/**
	 * @param posY short
	 */
	public void setPosY(int _arg) {
		OSBase.setShort(pointer + 2, _arg);
	}

	public int getPosY() {
		return OSBase.getShort(pointer + 2);
	}
	
	
	/**
	 * Wraps address 0 and allocates nothing.
	 */
	public static final FrmGraffitiStateType NULL = new FrmGraffitiStateType(0);
	
}
