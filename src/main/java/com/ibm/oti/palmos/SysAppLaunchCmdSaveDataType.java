/*
 * Views a 2-byte native structure of two single-byte fields, each accessed at its offset from the
 * wrapped pointer through OSBase's byte calls. Instances either allocate their own two bytes, get
 * an array from newArray, or view memory someone else owns.
 */
package com.ibm.oti.palmos;

public class SysAppLaunchCmdSaveDataType extends MemPtr {

	/**
	 * One byte for uiComing and one for reserved1, with no padding between them.
	 */
	public static final int sizeof = 2;
	
	public static final int uiComing = 0;
	public static final int reserved1 = 1;
	
	public static final SysAppLaunchCmdSaveDataType NULL = new SysAppLaunchCmdSaveDataType(0);
	
	public SysAppLaunchCmdSaveDataType() {
		alloc(sizeof);
	}
	
	public static SysAppLaunchCmdSaveDataType newArray(int nrElements) {
		SysAppLaunchCmdSaveDataType _obj;
		_obj = new SysAppLaunchCmdSaveDataType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysAppLaunchCmdSaveDataType(MemPtr otherObj, int offset) { 
		super(otherObj, offset); 
	}

	public SysAppLaunchCmdSaveDataType(int otherPointer) { 
		super(otherPointer); 
	}

	public SysAppLaunchCmdSaveDataType(MemPtr otherObj) { 
		super(otherObj); 
	}
	
	/**
	 * The returned object shares this block; index 5 starts at byte 10, which must fall inside the
	 * allocated array.
	 */
	public SysAppLaunchCmdSaveDataType getElementAt(int index) {
		SysAppLaunchCmdSaveDataType _obj;
		_obj = new SysAppLaunchCmdSaveDataType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	/**
	 * Writes a single byte at offset 0 and leaves the reserved byte at offset 1 untouched.
	 */
	public void setUiComing(int _arg) {
		OSBase.setUChar(pointer + uiComing, _arg);
	}

	public int getUiComing() {
		return OSBase.getUChar(pointer + uiComing);
	}
	
	public void setReserved1(int _arg) {
		OSBase.setUChar(pointer + reserved1, _arg);
	}

	public int getReserved1() {
		return OSBase.getUChar(pointer + reserved1);
	}

}
