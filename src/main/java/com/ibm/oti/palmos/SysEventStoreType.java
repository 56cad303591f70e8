/*
 * Views a 28-byte native structure that embeds a complete 24-byte event followed by a 4-byte id.
 * The event is reached as a SysEventType view over the same memory rather than through a pointer.
 */
package com.ibm.oti.palmos;

public class SysEventStoreType extends MemPtr {

	public static final int sizeof = 28;

	/**
	 * The event occupies bytes 0 to 23, which is exactly SysEventType.sizeof, so id follows at 24.
	 */
	public static final int event = 0;
	public static final int id = 24;
		
	public static final SysEventStoreType NULL = new SysEventStoreType(0);

	public SysEventStoreType() { 
		alloc(sizeof); 
	}

	public static SysEventStoreType newArray(int nrElements) {
		SysEventStoreType _obj;
		_obj = new SysEventStoreType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysEventStoreType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SysEventStoreType(int otherPointer) {
		super(otherPointer);
	}

	public SysEventStoreType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public SysEventStoreType getElementAt(int index) {
		SysEventStoreType _obj;
		_obj = new SysEventStoreType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	/**
	 * Returns a view based on this object, not a copy, so setters called on the result change this
	 * structure's own bytes.
	 */
	public SysEventType getEvent() {
		return new SysEventType(this, event);
	}

	public void setId(int _arg) {
		OSBase.setULong(pointer + id, _arg);
	}
	
	public int getId() {
		return OSBase.getULong(pointer + id);
	}
		
}
