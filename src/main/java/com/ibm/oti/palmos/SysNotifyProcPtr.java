package com.ibm.oti.palmos;

/**
 * Notification callback arguments.
 */
public class SysNotifyProcPtr extends MemPtr {

	/** Pointer to a SysNotifyParamType structure*/
	public static final int notifyParamsP = 0;

/**
 * Constructs an object that points to a specific address in native memory.
 * @param pointer int
 */
public SysNotifyProcPtr(int pointer) {
	super(pointer);
}
/**
 * Pointer to a SysNotifyParamType structure
 */
public SysNotifyParamType getNotifyParamsP() {
	// Follows the pointer stored at offset 0, so the result addresses the parameter block itself
	// and not this argument record.
	return new SysNotifyParamType(OSBase.getPointer(pointer + notifyParamsP));
}
}
