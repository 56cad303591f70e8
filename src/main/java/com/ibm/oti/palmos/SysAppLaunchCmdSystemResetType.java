/*
 * Views a 2-byte native structure holding two single-byte flags, read and written through OSBase
 * at offsets 0 and 1 from the wrapped pointer. Allocation works the same way as in the other
 * wrappers: the no-argument constructor allocates one element, newArray allocates a run of them,
 * and the other constructors view existing memory.
 */
package com.ibm.oti.palmos;

public class SysAppLaunchCmdSystemResetType extends MemPtr {

	/**
	 * Covers just the two byte-wide flags, so array elements are packed two bytes apart.
	 */
	public static final int sizeof = 2;
	
	public static final int hardReset = 0;
	public static final int createDefaultDB = 1;
	
	public static final SysAppLaunchCmdSystemResetType NULL = new SysAppLaunchCmdSystemResetType(0);
	
	public SysAppLaunchCmdSystemResetType() {
		alloc(sizeof);
	}
	
	/**
	 * The int constructor skips the single-element allocation that the no-argument constructor
	 * makes, so newArray(8) allocates exactly 16 bytes.
	 */
	public static SysAppLaunchCmdSystemResetType newArray(int nrElements) {
		SysAppLaunchCmdSystemResetType _obj;
		_obj = new SysAppLaunchCmdSystemResetType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysAppLaunchCmdSystemResetType(MemPtr otherObj, int offset) { 
		super(otherObj, offset); 
	}

	public SysAppLaunchCmdSystemResetType(int otherPointer) { 
		super(otherPointer); 
	}

	public SysAppLaunchCmdSystemResetType(MemPtr otherObj) { 
		super(otherObj); 
	}
	
	public SysAppLaunchCmdSystemResetType getElementAt(int index) {
		SysAppLaunchCmdSystemResetType _obj;
		_obj = new SysAppLaunchCmdSystemResetType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	public void setHardReset(int _arg) {
		OSBase.setUChar(pointer + hardReset, _arg);
	}
	
	/**
	 * Returns the raw byte read through getUChar; this class does not interpret it as a boolean.
	 */
	public int getHardReset() {
		return OSBase.getUChar(pointer + hardReset);
	}

	public void setCreateDefaultDB(int _arg) {
		OSBase.setUChar(pointer + createDefaultDB, _arg);
	}

	public int getCreateDefaultDB() {
		return OSBase.getUChar(pointer + createDefaultDB);
	}

}
