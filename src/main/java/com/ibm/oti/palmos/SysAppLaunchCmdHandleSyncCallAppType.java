/*
 * Gives typed access to a 28-byte native structure: each getter and setter reads or writes one
 * field at the wrapper's base address plus a fixed byte offset, using OSBase's width-specific
 * calls. An instance either allocates its own block through the no-argument constructor or
 * newArray, or views memory that another MemPtr or a raw address already owns. getElementAt yields
 * further views into the same block, so all of them share one piece of memory.
 */
package com.ibm.oti.palmos;

public class SysAppLaunchCmdHandleSyncCallAppType extends MemPtr {

	/**
	 * Total byte length, matching the offsets below: ushort at 0, ushort at 2, pointer at 4, ulong
	 * at 8, pointer at 12, two single bytes at 16 and 17, ushort at 18, and ulongs at 20 and 24,
	 * ending at 28.
	 */
	public static final int sizeof = 28;
	
	public static final int pbSize = 0;
	public static final int action = 2;
	public static final int paramP = 4;
	public static final int dwParamSize = 8;
	public static final int dlRefP = 12;
	public static final int handled = 16;
	public static final int reserved1 = 17;
	public static final int replyErr = 18;
	public static final int dwReserved1 = 20;
	public static final int dwReserved2 = 24;
	
	/**
	 * Shared static instance built on address 0, so nothing should ever be written through it.
	 */
	public static final SysAppLaunchCmdHandleSyncCallAppType NULL = new SysAppLaunchCmdHandleSyncCallAppType(0);
	
	public SysAppLaunchCmdHandleSyncCallAppType() {
		alloc(sizeof);
	}
	
	/**
	 * Starts from the int constructor so that only one block is allocated, sized for every
	 * element; for example, newArray(4) allocates 4 * 28 = 112 bytes.
	 */
	public static SysAppLaunchCmdHandleSyncCallAppType newArray(int nrElements) {
		SysAppLaunchCmdHandleSyncCallAppType _obj;
		_obj = new SysAppLaunchCmdHandleSyncCallAppType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysAppLaunchCmdHandleSyncCallAppType(MemPtr otherObj, int offset) { 
		super(otherObj, offset); 
	}

	public SysAppLaunchCmdHandleSyncCallAppType(int otherPointer) { 
		super(otherPointer); 
	}

	public SysAppLaunchCmdHandleSyncCallAppType(MemPtr otherObj) { 
		super(otherObj); 
	}
	
	/**
	 * Returns a view into this block rather than a copy; index 2 starts at byte 2 * 28 = 56. The
	 * index must stay below the number of elements actually allocated.
	 */
	public SysAppLaunchCmdHandleSyncCallAppType getElementAt(int index) {
		SysAppLaunchCmdHandleSyncCallAppType _obj;
		_obj = new SysAppLaunchCmdHandleSyncCallAppType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	public void setPbSize(int _arg) {
		OSBase.setUShort(pointer + pbSize, _arg);
	}

	public int getPbSize() {
		return OSBase.getUShort(pointer + pbSize);
	}
	
	public void setAction(int _arg) {
		OSBase.setUShort(pointer + action, _arg);
	}

	public int getAction() {
		return OSBase.getUShort(pointer + action);
	}

	/**
	 * Stores only the address held by _arg, so the memory it points to must outlive this
	 * structure; a Java null here throws NullPointerException, so pass NULL to store address 0.
	 */
	public void setParamP(MemPtr _arg) {
		OSBase.setPointer(pointer + paramP, _arg.pointer);
	}

	/**
	 * Each call wraps the stored address in a new MemPtr, which allocates nothing.
	 */
	public MemPtr getParamP() {
		return new MemPtr(OSBase.getPointer(pointer + paramP));
	}

	public void setDwParamSize(int _arg) {
		OSBase.setULong(pointer + dwParamSize, _arg);
	}

	public int getDwParamSize() {
		return OSBase.getULong(pointer + dwParamSize);
	}

	public void setDlRefP(MemPtr _arg) {
		OSBase.setPointer(pointer + dlRefP, _arg.pointer);
	}

	public MemPtr getDlRefP() {
		return new MemPtr(OSBase.getPointer(pointer + dlRefP));
	}

	/**
	 * The handled field is one byte wide, and reserved1 fills the byte after it so that replyErr
	 * starts on an even offset.
	 */
	public void setHandled(int _arg) {
		OSBase.setUChar(pointer + handled, _arg);
	}

	public int getHandled() {
		return OSBase.getUChar(pointer + handled);
	}
	
	public void setReserved1(int _arg) {
		OSBase.setUChar(pointer + reserved1, _arg);
	}

	public int getReserved1() {
		return OSBase.getUChar(pointer + reserved1);
	}
	
	public void setReplyErr(int _arg) {
		OSBase.setUShort(pointer + replyErr, _arg);
	}

	public int getReplyErr() {
		return OSBase.getUShort(pointer + replyErr);
	}
	
	public void setDwReserved1(int _arg) {
		OSBase.setULong(pointer + dwReserved1, _arg);
	}

	public int getDwReserved1() {
		return OSBase.getULong(pointer + dwReserved1);
	}

	public void setDwReserved2(int _arg) {
		OSBase.setULong(pointer + dwReserved2, _arg);
	}

	public int getDwReserved2() {
		return OSBase.getULong(pointer + dwReserved2);
	}

}
