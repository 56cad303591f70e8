package com.ibm.oti.palmos;

/**
 * Details of a display change notification.
 */
public class SysNotifyDisplayChangeDetailsType extends MemPtr {

	/* structure size */
	public static final int sizeof = 8;

	/**
	 * oldDepth and newDepth are 4 bytes each, giving 4 + 4 = 8 = sizeof.
	 */
	public static final int oldDepth = 0;
	public static final int newDepth = 4;

	/* Null pointer */
	public static final SysNotifyDisplayChangeDetailsType NULL = new SysNotifyDisplayChangeDetailsType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysNotifyDisplayChangeDetailsType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysNotifyDisplayChangeDetailsType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysNotifyDisplayChangeDetailsType newArray(int nrElements) {

	SysNotifyDisplayChangeDetailsType obj = new SysNotifyDisplayChangeDetailsType(0);
	// For example, 2 elements take 2 * 8 = 16 bytes, with element 1's oldDepth at offset 8.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysNotifyDisplayChangeDetailsType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysNotifyDisplayChangeDetailsType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysNotifyDisplayChangeDetailsType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysNotifyDisplayChangeDetailsType pointing to the desired element in the array.
 */
public SysNotifyDisplayChangeDetailsType getElementAt(int index) {

	SysNotifyDisplayChangeDetailsType obj = new SysNotifyDisplayChangeDetailsType(0);
	// Element i starts i * 8 bytes past this address. The index must be within the allocated
	// count.
	obj.baseOn(this, index * sizeof);
	return obj;
}
/**
 * Sets the oldDepth field.
 */
public void setOldDepth(int value) {
	// Writes only the 4 bytes at offset 0; newDepth at offset 4 is left unchanged.
	OSBase.setULong(pointer + oldDepth, value);
}
/**
 * Returns the oldDepth field.
 */
public int getOldDepth() {
	return OSBase.getULong(pointer + oldDepth);
}
/**
 * Sets the newDepth field.
 */
public void setNewDepth(int value) {
	OSBase.setULong(pointer + newDepth, value);
}
/**
 * Returns the newDepth field.
 */
public int getNewDepth() {
	return OSBase.getULong(pointer + newDepth);
}
}
