/*
 * Views a 4-byte record whose only field is a 32-bit long at offset 0. The constructors and
 * newArray allocate or wrap such records, and getElementAt indexes into a run of them.
 */
package com.ibm.oti.palmos;

public class HostFILE extends MemPtr {
	
	public static final int sizeof = 4;
	
	public HostFILE() {
		alloc(sizeof);
	}
	
	public static HostFILE newArray(int nrElements) {
		HostFILE _obj = new HostFILE(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public HostFILE(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public HostFILE(int otherPointer) {
		super(otherPointer);
	}
	
	public HostFILE(MemPtr otherObj) {
		super(otherObj);
	}
	
	public HostFILE getElementAt(int index) {
		HostFILE _obj = new HostFILE(0);
		_obj.baseOn(this, index * sizeof);
		// Element i sits i * 4 bytes from this address.
		return _obj;
	}

	public static final int _field = 0;
	/**
	 * @param _field long
	 */
	public void set_field(int _arg) {
		OSBase.setLong(pointer + 0, _arg);
	}

	public int get_field() {
		return OSBase.getLong(pointer + 0);
	}

	public static final HostFILE NULL = new HostFILE(0);
}
