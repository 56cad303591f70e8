/*
 * Wraps a 14-byte native structure made of a pointer and three numeric fields. Each accessor reads
 * or writes at the base pointer plus the field's offset through OSBase. Memory comes from the
 * allocating constructor, from newArray, or from an existing MemPtr or address that the wrapper
 * then views.
 */
package com.ibm.oti.palmos;

public class SysAppLaunchCmdInitDatabaseType extends MemPtr {

	/**
	 * The fields are a 4-byte pointer and two 4-byte ulongs followed by a 2-byte ushort, so 4 + 4
	 * + 4 + 2 = 14 with no trailing padding. Array elements therefore fall 14 bytes apart.
	 */
	public static final int sizeof = 14;
	
	public static final int dbP = 0;
	public static final int creator = 4;
	public static final int type = 8;
	public static final int version = 12;
	
	public static final SysAppLaunchCmdInitDatabaseType NULL = new SysAppLaunchCmdInitDatabaseType(0);
	
	public SysAppLaunchCmdInitDatabaseType() {
		alloc(sizeof);
	}
	
	/**
	 * One allocation covers every element, for example 3 * 14 = 42 bytes for three.
	 */
	public static SysAppLaunchCmdInitDatabaseType newArray(int nrElements) {
		SysAppLaunchCmdInitDatabaseType _obj;
		_obj = new SysAppLaunchCmdInitDatabaseType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysAppLaunchCmdInitDatabaseType(MemPtr otherObj, int offset) { 
		super(otherObj, offset); 
	}

	public SysAppLaunchCmdInitDatabaseType(int otherPointer) { 
		super(otherPointer); 
	}

	public SysAppLaunchCmdInitDatabaseType(MemPtr otherObj) { 
		super(otherObj); 
	}
	
	public SysAppLaunchCmdInitDatabaseType getElementAt(int index) {
		SysAppLaunchCmdInitDatabaseType _obj;
		_obj = new SysAppLaunchCmdInitDatabaseType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	/**
	 * Writes only _arg's address into the first four bytes and never copies the memory it points
	 * to.
	 */
	public void setDbP(MemPtr _arg) {
		OSBase.setPointer(pointer + dbP, _arg.pointer);
	}
	
	public MemPtr getDbP() {
		return new MemPtr(OSBase.getPointer(pointer + dbP));
	}
	
	public void setCreator(int _arg) {
		OSBase.setULong(pointer + creator, _arg);
	}

	public int getCreator() {
		return OSBase.getULong(pointer + creator);
	}
	
	public void setType(int _arg) {
		OSBase.setULong(pointer + type, _arg);
	}

	public int getType() {
		return OSBase.getULong(pointer + type);
	}
	
	public void setVersion(int _arg) {
		OSBase.setUShort(pointer + version, _arg);
	}
	
	public int getVersion() {
		return OSBase.getUShort(pointer + version);
	}

}
