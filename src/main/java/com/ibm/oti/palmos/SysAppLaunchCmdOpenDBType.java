/*
 * Views a 6-byte native structure holding a 2-byte card number followed by a 4-byte database ID.
 * Both are read and written at fixed offsets from the wrapped pointer through OSBase.
 */
package com.ibm.oti.palmos;

public class SysAppLaunchCmdOpenDBType extends MemPtr {

	/**
	 * Because dbID starts right after the 2-byte cardNo, the total is 2 + 4 = 6, and the ulong
	 * sits at offset 2 instead of 4.
	 */
	public static final int sizeof = 6;
	
	public static final int cardNo = 0;
	public static final int dbID = 2;
	
	public static final SysAppLaunchCmdOpenDBType NULL = new SysAppLaunchCmdOpenDBType(0);
	
	public SysAppLaunchCmdOpenDBType() {
		alloc(sizeof);
	}
	
	public static SysAppLaunchCmdOpenDBType newArray(int nrElements) {
		SysAppLaunchCmdOpenDBType _obj;
		_obj = new SysAppLaunchCmdOpenDBType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysAppLaunchCmdOpenDBType(MemPtr otherObj, int offset) { 
		super(otherObj, offset); 
	}

	public SysAppLaunchCmdOpenDBType(int otherPointer) { 
		super(otherPointer); 
	}

	public SysAppLaunchCmdOpenDBType(MemPtr otherObj) { 
		super(otherObj); 
	}
	
	/**
	 * Elements are packed at 6-byte steps, so index 3 views bytes 18 to 23 of this block and
	 * shares that memory with it.
	 */
	public SysAppLaunchCmdOpenDBType getElementAt(int index) {
		SysAppLaunchCmdOpenDBType _obj;
		_obj = new SysAppLaunchCmdOpenDBType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	public void setCardNo(int _arg) {
		OSBase.setUShort(pointer + cardNo, _arg);
	}

	public int getCardNo() {
		return OSBase.getUShort(pointer + cardNo);
	}

	public void setDbID(int _arg) {
		OSBase.setULong(pointer + dbID, _arg);
	}

	public int getDbID() {
		return OSBase.getULong(pointer + dbID);
	}

}
