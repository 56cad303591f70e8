package com.ibm.oti.palmos;

/**
 * Notification parameter block.
 */
public class SysNotifyParamType extends MemPtr {

	/* structure size */
	public static final int sizeof = 18;

	/** Type of notification.*/
	public static final int notifyType = 0;
	/** Creator ID of the broadcaster of this message.*/
	public static final int broadcaster = 4;
	/** Pointer to a notification-specific parameter block.*/
	public static final int notifyDetailsP = 8;
	/** Cookie passed as entry value at notification registration.*/
	public static final int userDataP = 12;
	/** Flag to indicate the message has been handled.*/
	public static final int handled = 16;
	/** Reserved byte*/
	public static final int reserved2 = 17;

	/* Null pointer */
	public static final SysNotifyParamType NULL = new SysNotifyParamType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysNotifyParamType() {

	// Allocates 18 bytes: four 4-byte fields at 0 to 15, then the handled byte at 16 and a
	// reserved byte at 17.
	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysNotifyParamType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysNotifyParamType newArray(int nrElements) {

	SysNotifyParamType obj = new SysNotifyParamType(0);
	// Elements use an 18-byte stride. For example, element 2's handled byte is at 2 * 18 + 16 =
	// 52.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysNotifyParamType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysNotifyParamType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysNotifyParamType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysNotifyParamType pointing to the desired element in the array.
 */
public SysNotifyParamType getElementAt(int index) {

	SysNotifyParamType obj = new SysNotifyParamType(0);
	obj.baseOn(this, index * sizeof);
	return obj;
}
/**
 * Sets type of notification.
 */
public void setNotifyType(int value) {
	OSBase.setULong(pointer + notifyType, value);
}
/**
 * Returns type of notification.
 */
public int getNotifyType() {
	return OSBase.getULong(pointer + notifyType);
}
/**
 * Sets creator ID of the broadcaster of this message.
 */
public void setBroadcaster(int value) {
	OSBase.setULong(pointer + broadcaster, value);
}
/**
 * Returns creator ID of the broadcaster of this message.
 */
public int getBroadcaster() {
	return OSBase.getULong(pointer + broadcaster);
}
/**
 * Sets pointer to a notification-specific parameter block.
 */
public void setNotifyDetailsP(MemPtr value) {
	// Stores only the address of value, so the block it points to must stay allocated while this
	// structure is read. A Java null throws NullPointerException.
	OSBase.setPointer(pointer + notifyDetailsP, value.pointer);
}
/**
 * Returns pointer to a notification-specific parameter block.
 */
public MemPtr getNotifyDetailsP() {
	// The result carries only an address. Wrap it in the matching details type, such as
	// SysNotifyDBInfoType or SysNotifyDisplayChangeDetailsType, to read its fields.
	return new MemPtr(OSBase.getPointer(pointer + notifyDetailsP));
}
/**
 * Sets cookie passed as entry value at notification registration.
 */
public void setUserDataP(MemPtr value) {
	OSBase.setPointer(pointer + userDataP, value.pointer);
}
/**
 * Returns cookie passed as entry value at notification registration.
 */
public MemPtr getUserDataP() {
	// Returns the registered address as given, wrapped as a plain MemPtr.
	return new MemPtr(OSBase.getPointer(pointer + userDataP));
}
/**
 * Sets flag to indicate the message has been handled.
 */
public void setHandled(int value) {
	// handled is a single byte, so only 0 to 255 fits. The reserved byte at 17 is not touched.
	OSBase.setUChar(pointer + handled, value);
}
/**
 * Returns flag to indicate the message has been handled.
 */
public int getHandled() {
	return OSBase.getUChar(pointer + handled);
}
/**
 * Sets reserved byte
 */
public void setReserved2(int value) {
	OSBase.setUChar(pointer + reserved2, value);
}
/**
 * Returns reserved byte
 */
public int getReserved2() {
	return OSBase.getUChar(pointer + reserved2);
}
}
