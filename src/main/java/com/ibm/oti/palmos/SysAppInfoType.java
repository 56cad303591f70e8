/*
 * Describes a 60-byte application info record as a mix of 2- and 4-byte integers and 4-byte
 * addresses. Setters for pointer-typed fields store the address held by the argument's pointer
 * field, and getters read that address back and wrap it in a new MemPtr, MemHand, Int8Ptr or
 * SysAppInfoType without checking it. getRootP and setRootP link this record to another of the
 * same layout, so records can be walked as a chain.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SysAppInfoType */
public class SysAppInfoType extends MemPtr {
	public static final int sizeof = 60;
	public static final int cmd = 0;
	/**
	 * cmdPBP is a 4-byte address in bytes 2 to 5, so launchFlags starts at 6 and taskID at 8.
	 */
	public static final int cmdPBP = 2;
	public static final int launchFlags = 6;
	public static final int taskID = 8;
	public static final int codeH = 12;
	public static final int dbP = 16;
	public static final int stackP = 20;
	public static final int globalsChunkP = 24;
	public static final int memOwnerID = 28;
	/**
	 * dmAccessP spans bytes 30 to 33, leaving dmLastErr at 34 and the remaining addresses on
	 * 4-byte steps from 36 up to extraP at 56, which ends at byte 60.
	 */
	public static final int dmAccessP = 30;
	public static final int dmLastErr = 34;
	public static final int errExceptionP = 36;
	public static final int a5Ptr = 40;
	public static final int stackEndP = 44;
	public static final int globalEndP = 48;
	public static final int rootP = 52;
	public static final int extraP = 56;
	public static final SysAppInfoType NULL = new SysAppInfoType((int) 0);

	public SysAppInfoType() {
		alloc(60);
	}

	public static SysAppInfoType newArray(int nrElements) {
		SysAppInfoType obj = new SysAppInfoType((int) 0);
		obj.alloc(60*nrElements);
		return obj;
	}

	public SysAppInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SysAppInfoType(int otherPointer) {
		super(otherPointer);
	}

	public SysAppInfoType(MemPtr otherObj) {
		super(otherObj);
	}

	public SysAppInfoType getElementAt(int index) {
		SysAppInfoType obj = new SysAppInfoType((int) 0);
		obj.baseOn(this, index * 60);
		return obj;
	}

	/**
	 * cmd alone goes through setShort and getShort, not the unsigned short calls used for
	 * launchFlags, memOwnerID and dmLastErr.
	 */
	public void setCmd(int value) {
		OSBase.setShort(pointer+0, value);
	}

	public int getCmd() {
		return OSBase.getShort(pointer+0);
	}

	public void setCmdPBP(MemPtr value) {
		OSBase.setPointer(pointer+2, value.pointer);
	}

	/**
	 * Every call builds a new wrapper, so when the stored address is 0 the result is not the same
	 * object as NULL and an identity check against NULL will not match it.
	 */
	public MemPtr getCmdPBP() {
		return new MemPtr(OSBase.getPointer(pointer+2));
	}

	public void setLaunchFlags(int value) {
		OSBase.setUShort(pointer+6, value);
	}

	public int getLaunchFlags() {
		return OSBase.getUShort(pointer+6);
	}

	public void setTaskID(int value) {
		OSBase.setULong(pointer+8, value);
	}

	public int getTaskID() {
		return OSBase.getULong(pointer+8);
	}

	/**
	 * Like every pointer setter here, this reads value.pointer, so passing null throws
	 * NullPointerException before anything is written.
	 */
	public void setCodeH(MemHand value) {
		OSBase.setPointer(pointer+12, value.pointer);
	}

	public MemHand getCodeH() {
		return new MemHand(OSBase.getPointer(pointer+12));
	}

	public void setDbP(MemPtr value) {
		OSBase.setPointer(pointer+16, value.pointer);
	}

	public MemPtr getDbP() {
		return new MemPtr(OSBase.getPointer(pointer+16));
	}

	public void setStackP(Int8Ptr value) {
		OSBase.setPointer(pointer+20, value.pointer);
	}

	public Int8Ptr getStackP() {
		return new Int8Ptr(OSBase.getPointer(pointer+20));
	}

	public void setGlobalsChunkP(Int8Ptr value) {
		OSBase.setPointer(pointer+24, value.pointer);
	}

	public Int8Ptr getGlobalsChunkP() {
		return new Int8Ptr(OSBase.getPointer(pointer+24));
	}

	public void setMemOwnerID(int value) {
		OSBase.setUShort(pointer+28, value);
	}

	public int getMemOwnerID() {
		return OSBase.getUShort(pointer+28);
	}

	public void setDmAccessP(MemPtr value) {
		OSBase.setPointer(pointer+30, value.pointer);
	}

	public MemPtr getDmAccessP() {
		return new MemPtr(OSBase.getPointer(pointer+30));
	}

	public void setDmLastErr(int value) {
		OSBase.setUShort(pointer+34, value);
	}

	public int getDmLastErr() {
		return OSBase.getUShort(pointer+34);
	}

	public void setErrExceptionP(MemPtr value) {
		OSBase.setPointer(pointer+36, value.pointer);
	}

	public MemPtr getErrExceptionP() {
		return new MemPtr(OSBase.getPointer(pointer+36));
	}

	public void setA5Ptr(Int8Ptr value) {
		OSBase.setPointer(pointer+40, value.pointer);
	}

	public Int8Ptr getA5Ptr() {
		return new Int8Ptr(OSBase.getPointer(pointer+40));
	}

	public void setStackEndP(Int8Ptr value) {
		OSBase.setPointer(pointer+44, value.pointer);
	}

	public Int8Ptr getStackEndP() {
		return new Int8Ptr(OSBase.getPointer(pointer+44));
	}

	public void setGlobalEndP(Int8Ptr value) {
		OSBase.setPointer(pointer+48, value.pointer);
	}

	public Int8Ptr getGlobalEndP() {
		return new Int8Ptr(OSBase.getPointer(pointer+48));
	}

	public void setRootP(SysAppInfoType value) {
		OSBase.setPointer(pointer+52, value.pointer);
	}

	/**
	 * Wrapping the stored address in a new SysAppInfoType lets the caller use the same accessors
	 * on the record it points to.
	 */
	public SysAppInfoType getRootP() {
		return new SysAppInfoType(OSBase.getPointer(pointer+52));
	}

	public void setExtraP(MemPtr value) {
		OSBase.setPointer(pointer+56, value.pointer);
	}

	public MemPtr getExtraP() {
		return new MemPtr(OSBase.getPointer(pointer+56));
	}


}
