/*
 * Views a 4-byte record holding one signed 32-bit value at offset 0, read and written through
 * OSBase long accessors. The no-arg constructor allocates one record and newArray allocates
 * several.
 */
package com.ibm.oti.palmos;

public class HostControlParamsType extends MemPtr {
	
	public static final int sizeof = 4;
	
	public HostControlParamsType() {
		alloc(sizeof);
	}
	
	public static HostControlParamsType newArray(int nrElements) {
		HostControlParamsType _obj = new HostControlParamsType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public HostControlParamsType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public HostControlParamsType(int otherPointer) {
		super(otherPointer);
	}
	
	public HostControlParamsType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public HostControlParamsType getElementAt(int index) {
		HostControlParamsType _obj = new HostControlParamsType(0);
		_obj.baseOn(this, index * sizeof);
		// Index 3 maps to offset 12, since sizeof is 4.
		return _obj;
	}

	public static final int unused = 0;
	/**
	 * @param unused long
	 */
	public void setUnused(int _arg) {
		OSBase.setLong(pointer + 0, _arg);
	}

	public int getUnused() {
		return OSBase.getLong(pointer + 0);
	}
	
	
	/**
	 * Wraps address 0 and allocates nothing.
	 */
	public static final HostControlParamsType NULL = new HostControlParamsType(0);
	
}
