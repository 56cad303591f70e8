/*
 * Wraps a 22-byte block holding only an inline array of 11 two-byte values, which getData exposes
 * as an Int16Ptr view at offset 0.
 */
package com.ibm.oti.palmos;

public class FormActiveStateType extends MemPtr {
	public static final int sizeof = 22;

	public static final int data = 0;
	/**
	 * This is an element count, not a byte count: 11 * 2 = 22, the whole of sizeof.
	 */
	public static final int dataLength = 11;

	public FormActiveStateType() {
		this.alloc(FormActiveStateType.sizeof);
	}

	public static FormActiveStateType newArray(int nrElements) {
		FormActiveStateType _obj = new FormActiveStateType(0);
		_obj.alloc(FormActiveStateType.sizeof * nrElements);
		return _obj;
	}

	public FormActiveStateType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FormActiveStateType(int otherPointer) {
		super(otherPointer);
	}

	public FormActiveStateType(MemPtr otherObj) {
		super(otherObj);
	}

	public FormActiveStateType getElementAt(int index) {
		FormActiveStateType _obj = new FormActiveStateType(0);
		_obj.baseOn(this, (index * FormActiveStateType.sizeof));
		return _obj;
	}

	/**
	 * The Int16Ptr is built on this object at offset 0, so it addresses the array inside the
	 * record.
	 */
	public Int16Ptr getData() {
		Int16Ptr _obj = new Int16Ptr(this, data);
		return _obj;
	}
	
	public static final FormActiveStateType NULL = new FormActiveStateType(0);
}
